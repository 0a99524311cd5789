/*
 * Binds each driver type as a row with a name chosen by device language, the driver code, the
 * brand, and a marker shown only when the type is installed on the gateway.
 */
package com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.LocalManageUtil;
import com.vallavel.linkpm.sdk.project.bean.DriveTypeBean;

public class GateWayDriverUploadTypeListAdapter extends BaseQuickAdapter<DriveTypeBean, BaseViewHolder> {


    public GateWayDriverUploadTypeListAdapter() {
        super(R.layout.item_driver_update_type);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DriveTypeBean driveTypeBean) {

        // Any system language other than "zh" gets the English name; Chinese locales get the
        // Chinese name.
        if (!LocalManageUtil.getSystemLocale(getContext()).getLanguage().equals("zh")) {
            baseViewHolder.setText(R.id.name_tv, driveTypeBean.getDriverNameEn());
        } else {
            baseViewHolder.setText(R.id.name_tv, driveTypeBean.getDriverNameCn());
        }

        baseViewHolder.setText(R.id.oeder_tv, driveTypeBean.getDriverCode());
        baseViewHolder.setText(R.id.brand_tv, driveTypeBean.getBrandName());
        // isExit is set in the type list activity when the type's driver code matches one reported
        // by the gateway.
        if (driveTypeBean.isExit()) {
            baseViewHolder.getView(R.id.tie_tv).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.tie_tv).setVisibility(View.GONE);
        }
    }


}
