/*
 * Binds a flat list of CategoryInfo items into the adapter_category_item layout, putting each
 * category's name in tv_name and loading its icon into iv_url through GlideUtils.LoadDeviceImg.
 */
package com.vallavel.debugtreasure.ui.project.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.linkpm.sdk.device.bean.CategoryInfo;

public class CategoryAdapter extends BaseQuickAdapter<CategoryInfo, BaseViewHolder> {


    public CategoryAdapter() {
        // Every row uses this one layout, so no view-type handling is needed.
        super(R.layout.adapter_category_item);

    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryInfo data) {

        holder.setText(R.id.tv_name,data.getCategoryName());
        GlideUtils.LoadDeviceImg(getContext(),data.getCategoryIcon(),holder.getView(R.id.iv_url));

    }



}
