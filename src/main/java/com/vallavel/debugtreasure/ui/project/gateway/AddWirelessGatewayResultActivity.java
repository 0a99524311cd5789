/*
 * Last step of adding a wireless gateway. It shows the Wi-Fi network the phone is currently on and
 * offers a shortcut to the system Wi-Fi settings. On Next, it opens SearchGatewayActivity for the
 * current home and closes itself.
 */
package com.vallavel.debugtreasure.ui.project.gateway;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityAddWirelessGatewayResultBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.utils.CommonUtils;

public class AddWirelessGatewayResultActivity extends BaseActivity {

    private static final String TAG = "AddWirelessGatewayResultActivity";
    private ActivityAddWirelessGatewayResultBinding viewBinding;
    @Override
    public Object getContentView() {
        viewBinding = ActivityAddWirelessGatewayResultBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        //进来的时候去判断当前已连接的wifi名称
        String currentWifi = CommonUtils.wifiName();
        viewBinding.wifiNanmeTv.setText(currentWifi);
        viewBinding.topBarView.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.gotoWifiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        viewBinding.nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去搜索网关

                Intent intent = new Intent(AddWirelessGatewayResultActivity.this, SearchGatewayActivity.class);
                // The current home's id is read at click time and passed as the homeId extra.
                intent.putExtra("homeId",HDLHomeDataManager.getInstance().getCurrentHome().getHomeId());
                startActivity(intent);
                // Finishing removes this page, so going back from the search screen skips it.
                finish();
            }
        });
    }
}
