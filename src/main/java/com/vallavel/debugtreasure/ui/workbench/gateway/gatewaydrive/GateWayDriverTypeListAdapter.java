/*
 * Binds each driver type row with its name, code and brand, taking the English or the Chinese name
 * from the system locale.
 */
package com.vallavel.debugtreasure.ui.workbench.gateway.gatewaydrive;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.LocalManageUtil;
import com.vallavel.linkpm.sdk.project.bean.DriveTypeBean;

public class GateWayDriverTypeListAdapter extends BaseQuickAdapter<DriveTypeBean, BaseViewHolder> {

    public GateWayDriverTypeListAdapter() {
        super(R.layout.item_driver_type);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DriveTypeBean item) {
        // Any language other than "zh" gets the English name; a "zh" locale in any region shows
        // the Chinese name, because only the language part is compared.
        if (!LocalManageUtil.getSystemLocale(getContext()).getLanguage().equals("zh")) {
            helper.setText(R.id.name_tv, item.getDriverNameEn());

        } else {
            helper.setText(R.id.name_tv, item.getDriverNameCn());
        }
        helper.setText(R.id.oeder_tv, item.getDriverCode());
        helper.setText(R.id.brand_tv, item.getBrandName());

    }
}
