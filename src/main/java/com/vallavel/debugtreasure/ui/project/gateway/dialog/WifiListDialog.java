/*
 * Lists nearby Wi-Fi networks in a dialog and reports the one the user taps. initView must run
 * before show, since it inflates the layout, reads the network list from CommonUtils and attaches
 * WifiInfoAdapter. A tap forwards the network to the Listener and then closes the dialog.
 */
package com.vallavel.debugtreasure.ui.project.gateway.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.CommonUtils;

import java.util.List;

public class WifiListDialog extends Dialog {

    private Context mContext;
    private View mView;
    private WifiInfoAdapter wifiInfoAdapter;
    public WifiListDialog(Context context) {
        super(context, R.style.dialog_alert_style_wifi_list);
        this.mContext = context;
    }

    public void initView(Listener listener) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_wifi_list, null);
        setContentView(mView);
        // The networks are fetched once, at the time initView runs.
        List<CommonUtils.MyWifiInfo> wifiDeviceInfos = CommonUtils.getAroundWifiDeviceInfo();
        wifiInfoAdapter = new WifiInfoAdapter(mContext, wifiDeviceInfos, new WifiInfoAdapter.ClickListener() {
            @Override
            public void itemClick(CommonUtils.MyWifiInfo myWifiInfo) {
                // The listener is told first and the dialog closes afterwards, so Click runs while
                // the dialog is still showing.
                listener.Click(myWifiInfo);
                WifiListDialog.this.dismiss();
            }
        });
        RecyclerView recyclerView = mView.findViewById(R.id.wifi_list_cl);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wifiInfoAdapter);
        // Closing through close_tv dismisses without calling the listener, so the caller gets no
        // result when the choice is cancelled.
        TextView cancel = mView.findViewById(R.id.close_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               WifiListDialog.this.dismiss();
            }
        });
    }

    public interface Listener{
        void Click(CommonUtils.MyWifiInfo  wifiInfo);
    }
}
