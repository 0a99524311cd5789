/*
 * Runs a two-minute local scan for gateways of the current home and sorts what it finds into
 * gateways already bound to the home and gateways still free to bind. Before moving on, it makes
 * sure one bound gateway is the master. A CountDownTimer drives the scan: on every fifth second it
 * calls searchGateway, whose callback merges results into three lists deduplicated by device MAC
 * and then calls refreshContentView to redraw. GatewayAdapter callbacks move a gateway from the
 * free list to the bound list and pause scanning while a bind is in progress. completeEvent checks
 * master status, may set it through the local gateway SDK and records the chosen gateway in
 * HDLLinkConfig, then skipHomeDetailsActivity leaves for the next screen.
 */
package com.vallavel.debugtreasure.ui.project.gateway;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.adapter.BindedGatewayAdapter;
import com.vallavel.debugtreasure.adapter.GatewayAdapter;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivitySearchGatewayBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.Template.TemplateDataMatchingActivity;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.utils.AppManagerUtils;
import com.vallavel.debugtreasure.utils.CommonUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.GatewayCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;

import java.util.ArrayList;
import java.util.List;

public class SearchGatewayActivity extends BaseActivity {

    private static final String TAG = "SearchGatewayActivity";

    private ActivitySearchGatewayBinding viewBinding;
    /**
     * Every gateway seen in any scan, deduplicated by device MAC. Whether it is empty decides if
     * the help tips or the result lists are shown, and if the no-gateway tip appears when the
     * timer ends.
     */
    private List<GatewayBean> mSearchGatewayList = new ArrayList<>();
    /**
     * Scanned gateways whose home id differs from mHomeId, shown by GatewayAdapter as candidates
     * to bind.
     */
    private List<GatewayBean> mGatewayList = new ArrayList<>();
    /**
     * Gateways bound to this home, either found with a matching home id or moved here after a bind
     * succeeds. This is the list stored on the current home when leaving.
     */
    private List<GatewayBean> mBindGatewayList = new ArrayList<>();
    private GatewayAdapter mGatewayAdapter;
    private BindedGatewayAdapter mBindGatewayAdapter;
    private String mHomeId;
    /**
     * Starts true because onBindView starts the timer at once. The re-search handlers only restart
     * the timer while this is false.
     */
    private boolean mInSearch = true;
    /**
     * Set once a bind succeeds, so the back button goes through completeEvent instead of just
     * finishing.
     */
    private boolean mChanged = false;
    /**
     * True between the adapter's onBindClick and its success or cancel callback. While set, timed
     * scans are skipped and scan results are dropped, so the lists do not change under an ongoing
     * bind.
     */
    private boolean inBindGateway = false;

    private void initData() {
        // Decides which scanned gateways count as bound, and is also passed to the SDK refresh
        // call.
        mHomeId = HDLHomeDataManager.getInstance().getCurrentHome().getHomeId();
        mGatewayAdapter = new GatewayAdapter(_mActivity, mGatewayList, mHomeId, new GatewayAdapter.OnGatewayBindListener() {
            @Override
            public void bindedSuccess(GatewayBean gatewayBean) {
                mChanged = true;
                boolean mExit = false;
                // Duplicate check by device MAC, since a scan may already have placed this gateway
                // in the bound list.
                for (GatewayBean mGateway : mBindGatewayList) {
                    if (mGateway.getDevice_mac().equals(gatewayBean.getDevice_mac())) {
                        mExit = true;
                    }
                }
                if (!mExit) {
                    mBindGatewayList.add(gatewayBean);
                }
                // Takes the newly bound gateway out of the candidate list so it appears only in
                // the bound section.
                mGatewayList.remove(gatewayBean);

                // Clears the bind flag so the next fifth-second tick can scan again.
                inBindGateway = false;
                refreshContentView();
                mGatewayAdapter.notifyDataSetChanged();
                mBindGatewayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onBindClick() {
                inBindGateway = true;
            }

            @Override
            public void onCanel() {
                inBindGateway = false;
            }
        });
        viewBinding.gatewayListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.gatewayListView.setAdapter(mGatewayAdapter);
        mBindGatewayAdapter = new BindedGatewayAdapter(_mActivity, mBindGatewayList, mHomeId);
        viewBinding.bindGatewayListCl.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.bindGatewayListCl.setAdapter(mBindGatewayAdapter);
    }

    @Override
    public Object getContentView() {
        // initData in onBindView uses viewBinding, so the binding has to be created here first.
        viewBinding = ActivitySearchGatewayBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Adapters are attached before refreshContentView and the first timer tick, so later
        // notifyDataSetChanged calls have a view to update.
        initData();
        String wifiName = CommonUtils.wifiName();
        viewBinding.wifiNanmeTv.setText(wifiName);
        viewBinding.searchOptionsTip1.titleTv.setText(getString(R.string.search_options_msg_tip1));
        viewBinding.searchOptionsTip2.titleTv.setText(getString(R.string.search_options_msg_tip2));
        // Only tips 2 to 4 get an explicit number here.
        viewBinding.searchOptionsTip2.iconTv.setText("2");
        viewBinding.searchOptionsTip3.titleTv.setText(getString(R.string.search_options_msg_tip3));
        viewBinding.searchOptionsTip3.iconTv.setText("3");
        viewBinding.searchOptionsTip4.titleTv.setText(getString(R.string.search_options_msg_tip4));
        viewBinding.searchOptionsTip4.iconTv.setText("4");

        viewBinding.topBarView.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no successful bind there is nothing to confirm, so the screen just closes.
                if (mChanged) {
                    completeEvent();
                } else {
                    finish();
                }
            }
        });

        viewBinding.countDownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a scan is running. Otherwise it resets the status text, spinner,
                // counter and tips to their scanning state and restarts the timer, which scans
                // again every fifth second.
                if (!mInSearch) {
                    viewBinding.searchStatusTv.setText(getString(R.string.searching_gateway));
                    mInSearch = true;
                    viewBinding.searchingPb.setVisibility(View.VISIBLE);
                    viewBinding.countDownTv.setText("120s");
                    viewBinding.reSearchIv.setVisibility(View.INVISIBLE);
                    viewBinding.noGatewayTipLl.setVisibility(View.GONE);
                    countDownTimer.start();
                }
            }
        });
        // Same restart as the countdown text, so either control can begin a new scan once the
        // timer has finished.
        viewBinding.reSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mInSearch) {
                    viewBinding.searchStatusTv.setText(getString(R.string.searching_gateway));
                    mInSearch = true;
                    viewBinding.searchingPb.setVisibility(View.VISIBLE);
                    viewBinding.countDownTv.setText("120s");
                    viewBinding.reSearchIv.setVisibility(View.INVISIBLE);
                    viewBinding.noGatewayTipLl.setVisibility(View.GONE);
                    countDownTimer.start();
                }
            }
        });

        viewBinding.optionTipLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingGatewayMasterDialog settingGatewayMasterDialog = new SettingGatewayMasterDialog(_mActivity);
                settingGatewayMasterDialog.show();
                settingGatewayMasterDialog.initHelpView();
            }
        });

        viewBinding.completeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeEvent();
            }
        });
        refreshContentView();
        // Starts the first scan cycle; mInSearch is already true to match.
        countDownTimer.start();
    }

    private void completeEvent() {
        // A single bound gateway must end up as master before leaving, either because it already
        // is or after the user confirms in the dialog.
        if (mBindGatewayList.size() == 1) {
            GatewayBean gatewayBean = mBindGatewayList.get(0);
            if (gatewayBean.getMaster().equals("true")) {
                LogUtils.i("记录网关信息");
                // Falls back to the device MAC when the gateway id is empty, e.g. an empty id with
                // MAC X records X as the gateway id.
                String gatewayId = TextUtils.isEmpty(gatewayBean.getGatewayId()) ? gatewayBean.getDevice_mac() : gatewayBean.getGatewayId();
                HDLLinkConfig.getInstance().setGatewayId(gatewayId);
                HDLLinkConfig.getInstance().setIpAddress(gatewayBean.getIp_address());
                HDLLinkConfig.getInstance().setLocalEncrypt(gatewayBean.getIsLocalEncrypt());
                HDLHomeDataManager.getInstance().getCurrentHome().setGatewayList(mBindGatewayList);
                skipHomeDetailsActivity();
            } else {
                // Cancel still leaves for the next screen without a master, while confirm asks the
                // local gateway SDK to set the master flag.
                SettingGatewayMasterDialog settingGatewayMasterDialog = new SettingGatewayMasterDialog(_mActivity, gatewayBean, new SettingGatewayMasterDialog.ClickListener() {
                    @Override
                    public void onCancel() {
                        skipHomeDetailsActivity();
                    }

                    @Override
                    public void onConfirm() {
                        showDeviceLoading(getString(R.string.setting_master_gateway));
                        com.vallavel.sdk.link.common.utils.LogUtils.i("设置主网关。。。。。。。。。。。");
                        // Arguments are the user's region URL, the gateway IP and MAC, the master
                        // value "true" and the gateway's local encryption setting.
                        HDLLinkLocalGateway.getInstance().setMasterGateway(HDLLinkPMUser.getInstance().getUserRegionUrl(), gatewayBean.getIp_address(), gatewayBean.getDevice_mac(), "true", gatewayBean.getIsLocalEncrypt(), new HDLLinkCallBack() {
                            @Override
                            public void onSuccess(String s) {
                                com.vallavel.sdk.link.common.utils.LogUtils.i("设置主网关成功。。。。。。。。。");
                                // Marks the local copy as master so it matches the gateway, then
                                // records it exactly as the already-master branch does.
                                gatewayBean.setMaster("true");
                                hideDeviceLoading();
                                LogUtils.i("记录网关信息");
                                String gatewayId = TextUtils.isEmpty(gatewayBean.getGatewayId()) ? gatewayBean.getDevice_mac() : gatewayBean.getGatewayId();
                                HDLLinkConfig.getInstance().setGatewayId(gatewayId);
                                HDLLinkConfig.getInstance().setIpAddress(gatewayBean.getIp_address());
                                HDLLinkConfig.getInstance().setLocalEncrypt(gatewayBean.getIsLocalEncrypt());
                                HDLHomeDataManager.getInstance().getCurrentHome().setGatewayList(mBindGatewayList);
                                skipHomeDetailsActivity();
                            }

                            @Override
                            public void onError(HDLLinkException e) {
                                com.vallavel.sdk.link.common.utils.LogUtils.i("设置主网关失败。。。。。。。。。");
                                // On failure the loading view is hidden and the user stays on this
                                // screen and can confirm again.
                                ToastUtils.showToast(getString(R.string.failed_to_set_the_master_slave_gateway_flag));
                                hideDeviceLoading();
                            }
                        });
                    }
                });
                settingGatewayMasterDialog.show();
                settingGatewayMasterDialog.initView();
            }
        } else {
            // With zero or several bound gateways, any one already marked master is enough to
            // leave directly.
            boolean isExitMasterGateway = false;
            for (GatewayBean mGateway : mBindGatewayList) {
                if (mGateway.getMaster().equals("true")) {
                    isExitMasterGateway = true;
                    break;
                }
            }
            if (!isExitMasterGateway) {
                // With no master among them, the dialog gets the first bound gateway plus the full
                // list. Cancel resumes scanning if the timer had stopped, and confirm leaves.
                SettingGatewayMasterDialog settingGatewayMasterDialog = new SettingGatewayMasterDialog(_mActivity, mBindGatewayList.get(0), new SettingGatewayMasterDialog.ClickListener() {
                    @Override
                    public void onCancel() {
                        if (!mInSearch) {
                            viewBinding.searchStatusTv.setText(getString(R.string.searching_gateway));
                            mInSearch = true;
                            viewBinding.searchingPb.setVisibility(View.VISIBLE);
                            viewBinding.countDownTv.setText("120s");
                            viewBinding.reSearchIv.setVisibility(View.INVISIBLE);
                            viewBinding.noGatewayTipLl.setVisibility(View.GONE);
                            countDownTimer.start();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        skipHomeDetailsActivity();
                    }
                });
                settingGatewayMasterDialog.show();
                settingGatewayMasterDialog.initView(mBindGatewayList);

            } else {
                skipHomeDetailsActivity();
            }
        }
    }

    private void skipHomeDetailsActivity() {
        // Stored here as well because the cancel and multi-gateway paths reach this method without
        // recording the list.
        HDLHomeDataManager.getInstance().getCurrentHome().setGatewayList(mBindGatewayList);
        // Closes the guide screen and any existing home details screen, so the back stack does not
        // keep an old copy once the next screen starts.
        AppManagerUtils.getAppManager().finishActivity(GuideBindGatewayActivity.class);
        AppManagerUtils.getAppManager().finishActivity(HomeDetailsActivity.class);
        // Homes created from a template go to data matching instead of the details screen.
        if (HDLHomeDataManager.getInstance().getCurrentHome().isTemplateFlag()) {
            startActivity(new Intent(_mActivity, TemplateDataMatchingActivity.class));
        } else {
            startActivity(new Intent(_mActivity, HomeDetailsActivity.class));
        }
        finish();
    }

    /**
     * Runs for 121000 ms (two minutes plus one second) and ticks about once per second.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60 * 2 + 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, e.g. 87500 ms gives "87s".
            viewBinding.countDownTv.setText(millisUntilFinished / 1000 + "s");
            // Seconds left modulo 5, so a scan fires only when this is 0. For example, 115 gives 0
            // and scans, while 114 gives 4 and does not.
            int flag = (int) (millisUntilFinished / 1000) % 5;
            LogUtils.i("倒计时工具:" + flag);
            if (flag == 0) {
                // Skips this scan while a bind is in progress.
                if (inBindGateway) {
                    return;
                }
                LogUtils.i("再次搜索网关");
                searchGateway();
            }
        }

        @Override
        public void onFinish() {
            // Switches to the finished state: spinner hidden, counter turned into a re-search
            // label, and mInSearch cleared so the restart handlers respond again.
            viewBinding.searchingPb.setVisibility(View.INVISIBLE);
            viewBinding.countDownTv.setText(getString(R.string.re_search));
            viewBinding.reSearchIv.setVisibility(View.VISIBLE);
            mInSearch = false;
            viewBinding.searchStatusTv.setText(getString(R.string.searched));
            // The no-gateway tip shows only if no scan on this screen found anything, because this
            // code only ever adds to mSearchGatewayList.
            if (mSearchGatewayList.size() == 0) {
                viewBinding.noGatewayTipLl.setVisibility(View.VISIBLE);
            }
        }
    };

    private void searchGateway() {
        // Results arrive through a callback. The lists are updated inside it, and the view refresh
        // is posted with runOnUiThread.
        HDLLinkLocalSdk.getInstance().refreshGatewayByHome(mHomeId, new GatewayCallBack() {
            @Override
            public void onSuccess(List<GatewayBean> list) {
                // Drops results that arrive after a bind has started.
                if (inBindGateway) {
                    return;
                }
                // Each gateway is added to mSearchGatewayList if its MAC is new there. It then
                // goes to the bound list when its home id equals mHomeId, or to the candidate list
                // otherwise, again only if its MAC is new in that list.
                for (GatewayBean gatewayBean : list) {
                    if (mSearchGatewayList.size() == 0) {
                        mSearchGatewayList.add(gatewayBean);
                    } else {
                        boolean mExit = false;
                        for (GatewayBean mGateway : mSearchGatewayList) {
                            if (mGateway.getDevice_mac().equals(gatewayBean.getDevice_mac())) {
                                mExit = true;
                            }
                        }
                        if (!mExit) {
                            mSearchGatewayList.add(gatewayBean);
                        }
                    }
                    if (gatewayBean.getHomeId().equals(mHomeId)) {
                        if (mBindGatewayList.size() == 0) {
                            mBindGatewayList.add(gatewayBean);
                        } else {
                            boolean mExit = false;
                            for (GatewayBean mGateway : mBindGatewayList) {
                                if (mGateway.getDevice_mac().equals(gatewayBean.getDevice_mac())) {
                                    mExit = true;
                                }
                            }
                            if (!mExit) {
                                mBindGatewayList.add(gatewayBean);
                            }
                        }
                    } else {
                        boolean mExit = false;
                        for (GatewayBean mGateway : mGatewayList) {
                            if (mGateway.getDevice_mac().equals(gatewayBean.getDevice_mac())) {
                                mExit = true;
                            }
                        }
                        if (!mExit) {
                            mGatewayList.add(gatewayBean);
                        }
                    }
                }
                // Visibility changes and adapter notifications touch views, so they run on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshContentView();
                        mGatewayAdapter.notifyDataSetChanged();
                        mBindGatewayAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(HDLLinkException exception) {

            }
        });
    }


    /**
     * Chooses between the help layout and the result layout from the three list sizes. It is
     * called at start, after each scan result and after each successful bind.
     */
    private void refreshContentView() {

        // Nothing found yet: show the search tip with option help and hide the result lists.
        if (mSearchGatewayList.size() == 0) {
            viewBinding.searchTipLl.setVisibility(View.VISIBLE);
            viewBinding.searchTipTv.setText(getString(R.string.search_option_tip));
            viewBinding.tipView.setVisibility(View.VISIBLE);
            viewBinding.optionTipLl.setVisibility(View.VISIBLE);
            viewBinding.gatewayListBaseView.setVisibility(View.GONE);
        } else {

            // The candidate heading shows only when there are unbound gateways to offer.
            if (mGatewayList.size() > 0) {
                viewBinding.searchTipLl.setVisibility(View.VISIBLE);
                viewBinding.searchTipTv.setText(getString(R.string.serarch_option_title));
            } else {
                viewBinding.searchTipLl.setVisibility(View.GONE);
                viewBinding.gatewayListBaseView.setVisibility(View.GONE);
            }

            // The complete button and bound section appear only once at least one gateway is
            // bound, so this button reaches completeEvent only with a non-empty bound list.
            if (mBindGatewayList.size() == 0) {
                viewBinding.completeBtn.setVisibility(View.GONE);
                viewBinding.bindGatewayListBaseCl.setVisibility(View.GONE);
            } else {
                viewBinding.completeBtn.setVisibility(View.VISIBLE);
                viewBinding.bindGatewayListBaseCl.setVisibility(View.VISIBLE);
            }

            viewBinding.tipView.setVisibility(View.GONE);
            viewBinding.optionTipLl.setVisibility(View.GONE);
            viewBinding.gatewayListBaseView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        // The timer is set to null after cancelling, hence the null check. Cancelling stops ticks
        // from touching viewBinding after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
