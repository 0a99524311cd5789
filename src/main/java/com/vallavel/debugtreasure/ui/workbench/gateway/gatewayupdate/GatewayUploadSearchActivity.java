/*
 * Searches the local network for gateways during a two-minute countdown and lists them so one can
 * be picked for a driver upgrade. onBindView wires the views and starts the shared countDownTimer.
 * On ticks where the remaining whole seconds are even, the timer calls searchGateway, whose SDK
 * callback merges results into mSearchGatewayList by device MAC and then refreshes the layout and
 * adapter five seconds later on the main thread. mInSearch stops the re-search controls from
 * restarting the countdown while one is running. Picking a gateway stops the timer, puts the views
 * into the finished state and opens the type-list screen with the bean stored under "gateDate".
 */
package com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivitySearchGatewayUploadBinding;
import com.vallavel.debugtreasure.utils.CommonUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.GatewayCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：网关升级搜索页面
 */
public class GatewayUploadSearchActivity extends BaseActivity {

    private static final String TAG = "SearchGatewayActivity";
    private ActivitySearchGatewayUploadBinding viewBinding;
    /**
     * The adapter is built on this same list, and searchGateway appends to it in place, so it
     * needs notifyDataSetChanged after each merge.
     */
    private List<GatewayBean> mSearchGatewayList = new ArrayList<>();
    private GatewayDriverUploadAdapter mGatewayAdapter;
    /**
     * Starts true because onBindView starts the countdown straight away, so the re-search controls
     * do nothing until onFinish or a gateway pick clears it.
     */
    private boolean mInSearch = true;

    private void initData() {
        mGatewayAdapter = new GatewayDriverUploadAdapter(_mActivity, mSearchGatewayList, new GatewayDriverUploadAdapter.GatewayDriverUploadListener() {
            @Override
            public void chooseGateWay(GatewayBean gatewayBean) {
                // cancel stops further ticks, and with them further searches. CountDownTimer does
                // not call onFinish after cancel, so the lines below set the finished-state views
                // themselves, copying onFinish.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                viewBinding.searchingPb.setVisibility(View.INVISIBLE);
                viewBinding.countDownTv.setText(getString(R.string.re_search));
                viewBinding.reSearchIv.setVisibility(View.VISIBLE);
                mInSearch = false;
                viewBinding.searchStatusTv.setText(getString(R.string.searched));
                if (mSearchGatewayList.size() == 0) {
                    viewBinding.noGatewayTipLl.setVisibility(View.VISIBLE);
                }
                Intent intent = new Intent(_mActivity, GateWayDriverUploadTypeListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("gateDate", gatewayBean);
                intent.putExtras(bundle);
                _mActivity.startActivity(intent);
            }
        });
        viewBinding.gatewayListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.gatewayListView.setAdapter(mGatewayAdapter);
    }

    @Override
    public Object getContentView() {
        viewBinding = ActivitySearchGatewayUploadBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle bundle) {
        initData();
        String ssid = CommonUtils.wifiName();
        viewBinding.wifiNanmeTv.setText(ssid);
        viewBinding.searchOptionsTip1.titleTv.setText(getString(R.string.search_options_msg_tip2));
        viewBinding.topBarView.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.topBarView.topTitleTv.setText(_mActivity.getResources().getString(R.string.gateway_driver_upload_title));

        viewBinding.countDownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mInSearch) {
                    viewBinding.searchStatusTv.setText(getString(R.string.searching_gateway));
                    /*搜索网关 */
                    mInSearch = true;
                    viewBinding.searchingPb.setVisibility(View.VISIBLE);
                    // Matches the timer's 120000 ms length, so the label is correct before the
                    // first tick replaces it.
                    viewBinding.countDownTv.setText("120s");
                    viewBinding.reSearchIv.setVisibility(View.INVISIBLE);
                    /*重置布局*/
                    viewBinding.noGatewayTipLl.setVisibility(View.GONE);
                    // Restarts the same timer instance from the full 120 seconds.
                    countDownTimer.start();
                }
            }
        });

        // Does the same as the countDownTv handler, so a change to one should be made to both.
        viewBinding.reSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mInSearch) {
                    viewBinding.searchStatusTv.setText(getString(R.string.searching_gateway));
                    /*搜索网关 */
                    mInSearch = true;
                    viewBinding.searchingPb.setVisibility(View.VISIBLE);
                    viewBinding.countDownTv.setText("120s");
                    viewBinding.reSearchIv.setVisibility(View.INVISIBLE);
                    /*重置布局*/
                    viewBinding.noGatewayTipLl.setVisibility(View.GONE);
                    countDownTimer.start();
                }
            }
        });
        // On first bind the list is still empty, so this shows the search tips and hides the list.
        refreshContentView();
        countDownTimer.start();
    }

    private void searchGateway() {
        HDLLinkLocalSdk.getInstance().refreshGateway(new GatewayCallBack() {
            @Override
            public void onSuccess(List<GatewayBean> list) {
                // A bean is added only when no stored entry has an equal device MAC, and an empty
                // list takes the bean directly. Example: stored [A], results [A2 with A's MAC, B]
                // gives [A, B]. Two equal MACs in one result are also merged, because the first
                // one is already stored when the second is checked.
                for (GatewayBean bean : list) {
                    if (mSearchGatewayList.size() == 0) {
                        mSearchGatewayList.add(bean);
                    } else {
                        boolean isExit = false;
                        for (GatewayBean s : mSearchGatewayList) {
                            if (s.getDevice_mac().equals(bean.getDevice_mac())) {
                                isExit = true;
                            }
                        }
                        if (!isExit) {
                            mSearchGatewayList.add(bean);
                        }
                    }
                }
                //搜索完成 显示界面和列表
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The Handler is created on the main thread, so its runnable runs there
                        // after 5000 ms. Searches repeat every two seconds, so several delayed
                        // refreshes can be waiting at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the update if the activity reference has been cleared
                                // while the delay was pending.
                                if (_mActivity != null) {//检查页面是否还在
                                    refreshContentView();
                                    mGatewayAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 5000);
                    }
                });
            }

            // Failures are ignored, which leaves the list and the views unchanged until the next
            // search.
            @Override
            public void onError(HDLLinkException e) {

            }
        });
    }

    /**
     * Switches between the empty-state tips and the gateway list, depending only on whether any
     * gateway has been stored.
     */
    private void refreshContentView() {
        if (mSearchGatewayList.size() == 0) {
            //如果没有
            viewBinding.searchTipLl.setVisibility(View.VISIBLE);
            viewBinding.searchTipTv.setText(getString(R.string.search_option_tip));
            viewBinding.tipView.setVisibility(View.VISIBLE);
            viewBinding.gatewayListBaseView.setVisibility(View.GONE);
        } else {
            viewBinding.gatewayListBaseView.setVisibility(View.VISIBLE);
            viewBinding.tipView.setVisibility(View.GONE);
            viewBinding.searchTipLl.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索倒计时,一次操作两分钟
     */
    private CountDownTimer countDownTimer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds. For example, 117400 ms shows "117s", and 117
            // is odd, so no search runs. A tick that lands in the 116-second range starts a
            // search.
            viewBinding.countDownTv.setText(millisUntilFinished / 1000 + "s");
            int num = (int) (millisUntilFinished / 1000);
            int i = num % 2;
            /*每隔两秒再次搜索网关*/
            LogUtils.i("倒计时工具:" + i);
            if (i == 0) {
                LogUtils.i("再次搜索网关");
                searchGateway();
            }
        }

        @Override
        public void onFinish() {
            // Runs only when the full countdown ends. Clearing mInSearch here lets either
            // re-search control start a new round, and the no-gateway tip appears only if nothing
            // was found.
            viewBinding.searchingPb.setVisibility(View.INVISIBLE);
            viewBinding.countDownTv.setText(getString(R.string.re_search));
            viewBinding.reSearchIv.setVisibility(View.VISIBLE);
            mInSearch = false;
            viewBinding.searchStatusTv.setText(getString(R.string.searched));
            if (mSearchGatewayList.size() == 0) {
                viewBinding.noGatewayTipLl.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The field is set when the activity is constructed and is nulled here after cancel, which
        // stops pending ticks from searching after the activity is destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
