/*
 * Shows each DemoBean as a demo_item row whose tv_title text is the bean's name.
 */
package com.vallavel.debugtreasure.ui.test;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;

import java.util.List;

public class DemoAdapter extends BaseMultiItemQuickAdapter<DemoBean, BaseViewHolder> {
    public DemoAdapter(List<DemoBean> data) {
        super(data);
        // Only type 0 is registered, so each bean must report item type 0 to get this layout.
        addItemType(0, R.layout.demo_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, DemoBean item) {
        holder.setText(R.id.tv_title, item.getName());
    }
}
