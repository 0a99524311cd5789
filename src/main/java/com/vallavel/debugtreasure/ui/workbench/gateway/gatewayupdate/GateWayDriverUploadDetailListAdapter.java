/*
 * Binds each stored driver version as a row that shows its version code. The divider is hidden on
 * the last row, and the button's label depends on the entry's install flag. The constructor
 * registers bind_btn as a child-click view, so clicks on it reach the activity's child-click
 * listener.
 */
package com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.linkpm.sdk.project.bean.DriveDetailBean;

public class GateWayDriverUploadDetailListAdapter extends BaseQuickAdapter<DriveDetailBean, BaseViewHolder> {


    public GateWayDriverUploadDetailListAdapter() {
        super(R.layout.item_driver_update_detail);
        addChildClickViewIds(R.id.bind_btn);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DriveDetailBean driveDetailBean) {

        baseViewHolder.setText(R.id.name_tv, driveDetailBean.getDriverVersionCode());
        TextView bindBtn= (TextView) baseViewHolder.getView(R.id.bind_btn);
        // Compares the row's adapter position with the last data index, so only the final row
        // loses its divider line.
        if(baseViewHolder.getAdapterPosition()==getData().size()-1){
            baseViewHolder.getView(R.id.line_view).setVisibility(View.GONE);
        }else {
            baseViewHolder.getView(R.id.line_view).setVisibility(View.VISIBLE);

        }
        // The flag is set by the detail activity: true means the gateway reports a current
        // version, so the button offers upload; otherwise it offers install.
        if(driveDetailBean.isInstall()){
            bindBtn.setText(getContext().getResources().getString(R.string.gateway_driver_upload));
        }else {

            bindBtn.setText(getContext().getResources().getString(R.string.gateway_driver_install));
        }

    }


}
