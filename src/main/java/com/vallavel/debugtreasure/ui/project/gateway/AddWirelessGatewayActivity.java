/*
 * Waits for the phone to join a gateway's own Wi-Fi network, recognised by an SSID starting with
 * "hdlZigbeeGW", and then opens a TCP link to the gateway. If that network is already joined on
 * entry, the link starts at once. Otherwise a 121-second countdown polls the current SSID about
 * every five seconds and starts the link when the SSID matches. The link runs on a background
 * thread that retries once a second until it connects, sends the link data, and then on the UI
 * thread opens AddWirelessGatewayWifiChooseActivity and finishes. When the countdown runs out, the
 * page switches to a retry state; onDestroy cancels the countdown and interrupts the thread.
 */
package com.vallavel.debugtreasure.ui.project.gateway;

import com.vallavel.debugtreasure.config.HDLConfig;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityAddWirelessGatewayBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.gateway.tcpClient.AddWirelessGatewayTcpClient;
import com.vallavel.debugtreasure.utils.CommonUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加无线网关的wifi查询页
 */
public class AddWirelessGatewayActivity extends BaseActivity{

    private static final String TAG = "AddWirelessGatewayActivity";

    private ActivityAddWirelessGatewayBinding viewBinding;

    /**
     * Last SSID read from CommonUtils.wifiName(). The prefix test on this value decides whether
     * the link starts.
     */
    private String mWifiSsid = "";

    List<CommonUtils.MyWifiInfo> wifiList = new ArrayList<>();

    /**
     * True while the countdown runs; the two retry listeners restart it only when this is false,
     * which onFinish sets. If the link starts on entry, the countdown never runs and this stays
     * true.
     */
    private boolean mInSearch = true;

    private String mHomeId;

    /**
     * Kept so that onDestroy can interrupt the retry loop.
     */
    private Thread mConnectThread;
    /**
     * Runs for 121 seconds and ticks once a second, updating the seconds label on each tick.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(121 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            viewBinding.countDownTv.setText(millisUntilFinished / 1000 + "s");
            // Whole seconds left. The SSID is polled on ticks where this is a multiple of five:
            // 115 gives 115 % 5 == 0 and reads the SSID, while 114 does not.
            int time = (int) millisUntilFinished / 1000;
            int temp = time % 5;
            LogUtils.i("倒计时工具:"+temp);
            if (temp == 0) {
                //去获取wifi的名称，判断一下当前连接wifi的名称
                mWifiSsid = CommonUtils.wifiName();
                viewBinding.wifiNanmeTv.setText(mWifiSsid);
                //如果获取到可进行配网的wifi，直接去连接
                if(mWifiSsid.startsWith("hdlZigbeeGW")){
                    // The countdown is cancelled so later polls start no further connect thread.
                    cancel();
                    connectGatewayWifi();
                }
            }
        }

        @Override
        public void onFinish() {
            // When time is up, the page shows the searched state and the retry icon. mInSearch
            // becomes false, so a tap can restart the countdown.
            viewBinding.searchingPb.setVisibility(View.INVISIBLE);
            viewBinding.countDownTv.setText(getString(R.string.re_search));
            viewBinding.reSearchIv.setVisibility(View.VISIBLE);
            mInSearch = false;
            viewBinding.searchStatusTv.setText(getString(R.string.searched));
        }
    };

    @Override
    public Object getContentView() {
        viewBinding = ActivityAddWirelessGatewayBinding.inflate(getLayoutInflater());
        mWifiSsid = CommonUtils.wifiName();
        viewBinding.wifiNanmeTv.setText(mWifiSsid);
        viewBinding.searchOptionsTip1.titleTv.setText(getString(R.string.add_wireless_gateway_tip1));
        viewBinding.searchOptionsTip2.titleTv.setText(getString(R.string.add_wireless_gateway_tip2));
        viewBinding.searchOptionsTip2.iconTv.setText("2");
        viewBinding.searchOptionsTip3.titleTv.setText(getString(R.string.add_wireless_gateway_tip3));
        viewBinding.searchOptionsTip3.iconTv.setText("3");
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mHomeId = HDLHomeDataManager.getInstance().getCurrentHome().getHomeId();
        viewBinding.topBarView.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewBinding.searchOptionsTip2.titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system Wi-Fi settings so the user can join the gateway's network. The
                // countdown keeps polling, so joining there is detected on a later five-second
                // tick.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


        //倒计时结束后，点击重新开始查询
        viewBinding.reSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener and the countdown-text listener run the same restart, and only
                // outside an active search, so a tap during a search does nothing.
                if (!mInSearch) {
                    viewBinding.searchStatusTv.setText(getString(R.string.searching_gateway));
                    mInSearch = true;
                    viewBinding.searchingPb.setVisibility(View.VISIBLE);
                    viewBinding.countDownTv.setText(120 + "s");
                    viewBinding.reSearchIv.setVisibility(View.INVISIBLE);
                    viewBinding.noGatewayTipLl.setVisibility(View.GONE);
                    countDownTimer.start();
                }
            }
        });
        viewBinding.countDownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mInSearch) {
                    viewBinding.searchStatusTv.setText(getString(R.string.searching_gateway));
                    mInSearch = true;
                    viewBinding.searchingPb.setVisibility(View.VISIBLE);
                    viewBinding.countDownTv.setText(120 + "s");
                    viewBinding.reSearchIv.setVisibility(View.INVISIBLE);
                    viewBinding.noGatewayTipLl.setVisibility(View.GONE);
                countDownTimer.start();
                }
            }
        });
        //进来的时可能处于wifi 已连接的情况，这里需要去判断一下wifi的名称，判断是否可进行配网
        if (mWifiSsid.startsWith("hdlZigbeeGW")) {
            connectGatewayWifi();
        } else {
            countDownTimer.start();
        }
    }

    private void connectGatewayWifi() {
        mConnectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass first checks and clears the interrupt flag, so interrupting the thread
                // ends the loop at the next pass.
                while (true) {
                    if (Thread.interrupted()) {
                        break;
                    }
                    try {
                        // The access point address and port are HDLConfig settings. An IOException from connect leads to the
                        // one-second pause and another attempt.
                        AddWirelessGatewayTcpClient.getInstance().connect(HDLConfig.getGatewayApHost(), HDLConfig.getGatewayApPort());
                        // connect returning without an exception is not enough on its own; the
                        // singleton's isConnect flag decides whether the link data is sent.
                        if (AddWirelessGatewayTcpClient.getInstance().isConnect) {
                            AddWirelessGatewayTcpClient.getInstance().sendLinkData();
                            LogUtils.i("LinkWirelessGateway Sussessed!!!!!!!!!!!!!!!!!!!!!");
                            // Starting the next activity and finishing run on the UI thread, and
                            // the background loop breaks right after posting this.
                            ThreadToolUtils.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // A failure to start the next screen is only logged, and
                                        // the page still finishes.
                                        startActivity(AddWirelessGatewayWifiChooseActivity.class);
                                    } catch (Exception e) {
                                        LogUtils.e(e.getMessage());
                                    }
                                    finish();
                                    Thread.interrupted();
                                }
                            });
                            break;
                        }

                    } catch (IOException e) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                            // sleep clears the interrupt flag when it throws, so it is set again
                            // here; the check at the top of the loop then ends the loop.
                            Thread.currentThread().interrupt();
                        }
                    }

                }

            }
        });
        mConnectThread.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so no SSID poll or connect starts after the page is
        // gone. The interrupt ends the retry loop at its next check or during its sleep.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mConnectThread != null) {
            mConnectThread.interrupt();
        }
        super.onDestroy();
    }



}
