/*
 * Binds each driver version row: the version code as its name, and either the download or the
 * delete button, chosen by the item's exit flag so that only one of them is visible.
 */
package com.vallavel.debugtreasure.ui.workbench.gateway.gatewaydrive;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.linkpm.sdk.project.bean.DriveDetailBean;

public class GateWayDriverDetailListAdapter extends BaseQuickAdapter<DriveDetailBean, BaseViewHolder> {

    public GateWayDriverDetailListAdapter() {
        super(R.layout.item_driver_detail);
        // Registering these ids is what makes the activity's child click listener fire for them.
        addChildClickViewIds(R.id.download_tv, R.id.delete_tv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DriveDetailBean item) {
        helper.setText(R.id.name_tv, item.getDriverVersionCode());
        if (item.isExit()){
            helper.getView(R.id.download_tv).setVisibility(View.GONE);
            helper.getView(R.id.delete_tv).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.download_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.delete_tv).setVisibility(View.GONE);
        }
    }
}
