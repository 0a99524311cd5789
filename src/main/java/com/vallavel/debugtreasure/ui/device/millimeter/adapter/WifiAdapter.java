/*
 * Binds nearby Wi-Fi entries into item_wifi_infos rows that show each SSID; registering
 * wifi_info_cc as a child click view is what lets WifiListDialog receive row taps through its item
 * child click listener.
 */
package com.vallavel.debugtreasure.ui.device.millimeter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.CommonUtils;

import java.util.List;

public class WifiAdapter extends BaseQuickAdapter<CommonUtils.MyWifiInfo, BaseViewHolder> {

    public WifiAdapter(List<CommonUtils.MyWifiInfo> data){
        super(R.layout.item_wifi_infos, data);
        addChildClickViewIds(R.id.wifi_info_cc);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonUtils.MyWifiInfo myWifiInfo) {
        baseViewHolder.setText(R.id.wifi_ssid_tv,myWifiInfo.getSSID());
    }

}
