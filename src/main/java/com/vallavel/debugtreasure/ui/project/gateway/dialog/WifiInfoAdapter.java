/*
 * Shows each nearby Wi-Fi network's SSID in a row and hands the tapped network to the
 * ClickListener supplied at construction.
 */
package com.vallavel.debugtreasure.ui.project.gateway.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.CommonUtils;

import java.util.List;

public class WifiInfoAdapter extends BaseQuickAdapter<CommonUtils.MyWifiInfo, BaseViewHolder> {
    private Context mContext;
    private List<CommonUtils.MyWifiInfo> dataList;
    private ClickListener mListener;

    public WifiInfoAdapter(Context context, List<CommonUtils.MyWifiInfo> data, ClickListener listener){
        super(R.layout.item_wifi_info,data);
        this.mContext =  context;
        this.dataList = data;
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonUtils.MyWifiInfo item) {
        helper.setText(R.id.title_tv, item.getSSID());
        ImageView wifiLevel = helper.getView(R.id.wifi_level_iv);
        ConstraintLayout gatewayBg = helper.getView(R.id.wifi_info_cell);
        // The whole cell is the click target; the adapter keeps no selection of its own and leaves
        // what happens next to the listener, which must be non-null.
        gatewayBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.itemClick(item);
            }
        });
    }

    /**
     * Receives the tapped row's network object; WifiListDialog uses it to pass the choice on and
     * then close itself.
     */
    public interface ClickListener{
        void itemClick(CommonUtils.MyWifiInfo wifiInfo);
    }
}
