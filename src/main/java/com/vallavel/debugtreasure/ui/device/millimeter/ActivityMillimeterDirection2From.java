/*
 * Step two polls the phone's current Wi-Fi SSID while a two-minute countdown runs, and moves to
 * step three as soon as the SSID starts with hdlZigbeeGW. The CountDownTimer drives all of it:
 * each tick updates the seconds label, sometimes re-reads the SSID and checks the prefix. When the
 * timer finishes, mInSearch turns false and the label becomes a retry control. Tapping the label
 * then restarts the same timer, and onDestroy cancels it.
 */
package com.vallavel.debugtreasure.ui.device.millimeter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityMillimeterDirection2FromBinding;
import com.vallavel.debugtreasure.ui.device.WIFIUtils;

/**
 * 第2页面: 等待手机连接hdlZigbeeGW的Wi-Fi
 * */
public class ActivityMillimeterDirection2From extends BaseActivity {
    private ActivityMillimeterDirection2FromBinding viewBinding;
    //是否在搜索中
    private boolean mInSearch = true;
    //计时器
    private CountDownTimer countDownTimer = new CountDownTimer(121000,1000){

        @Override
        public void onTick(long millisUntilFinished) {
            if (mInSearch){
                int secondCount = (int)(millisUntilFinished/1000);
                String countTimeText = secondCount + "s";
                viewBinding.countTimeTv.setText(countTimeText);
                //每8秒(最后25秒内每秒)更新一次当前连接的Wi-Fi
                if (secondCount%8 ==0 || (secondCount/5 < 5)){
                    String wifiSsid = WIFIUtils.getConnectWifiSsid();
                    viewBinding.currentWifiTv.setText(wifiSsid);
                }
                // The prefix check runs on every tick against the label text, so a match already
                // shown by initView or an earlier refresh moves on at once.
                if (viewBinding.currentWifiTv.getText().toString().startsWith("hdlZigbeeGW")){
                    ActivityMillimeterDirection2From.this.startActivity(ActivityMillimeterDirection3From.class);
                    ActivityMillimeterDirection2From.this.finish();
                }
            }
        }

        @Override
        public void onFinish() {
            viewBinding.searchingPb.setVisibility(View.INVISIBLE);
            viewBinding.stopSearchIv.setVisibility(View.VISIBLE);
            viewBinding.countTimeTv.setText(getString(R.string.re_search));
            mInSearch =false;
        }
    };

    @Override
    public Object getContentView() {
        viewBinding = ActivityMillimeterDirection2FromBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initTopBarView();
        initView();
        initEvent();
        countDownTimer.start();
    }

    private void initEvent() {
        viewBinding.topBarView.topBackBtn.setOnClickListener(v -> finish());
        viewBinding.countTimeTv.setOnClickListener(v -> {
            if (!mInSearch){
                mInSearch = true;
                viewBinding.searchingPb.setVisibility(View.VISIBLE);
                viewBinding.stopSearchIv.setVisibility(View.GONE);
                // Replaces the retry text with the starting value until the restarted timer's
                // ticks overwrite it.
                viewBinding.countTimeTv.setText("120s");
                countDownTimer.start();
            }
        });
    }

    private void initView() {
        String currentWifiSsid = WIFIUtils.getConnectWifiSsid();
        viewBinding.currentWifiTv.setText(currentWifiSsid);
    }

    @Override
    protected void onDestroy() {
        // The ticks touch viewBinding and start activities, so the timer is stopped before the
        // activity goes; nulling it makes a second pass through this check skip the cancel.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void initTopBarView() {

    }
}
