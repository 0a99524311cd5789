/*
 * Binds each EmployeeInfoBean to an adapter_debug_list_child row, showing the account name, the
 * user account and a round avatar.
 */
package com.vallavel.debugtreasure.ui.project.debuger;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.debugtreasure.widget.CircleImageView;
import com.vallavel.linkpm.sdk.project.bean.EmployeeInfoBean;

public class DebugerListAdapter extends BaseQuickAdapter<EmployeeInfoBean, BaseViewHolder> {

    public DebugerListAdapter() {
        super(R.layout.adapter_debug_list_child);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmployeeInfoBean item) {
        holder.setText(R.id.tv_name, item.getAccountName());
        holder.setText(R.id.tv_phone, item.getUserAccount());
        CircleImageView header = holder.getView(R.id.iv_header);
        // The avatar URL is loaded only when it is non-empty and contains "http". An empty or any
        // other value falls back to ic_header_default, so every bound row gets an image set.
        if (TextUtils.isEmpty(item.getHeadIcon())) {
            GlideUtils.LoadImg(getContext(), R.drawable.ic_header_default, header);
        } else {
            if (item.getHeadIcon().contains("http")) {
                GlideUtils.LoadImg(getContext(), item.getHeadIcon(), header);
            } else {
                GlideUtils.LoadImg(getContext(), R.drawable.ic_header_default, header);
            }
        }
    }

}
