/*
 * Lets the user pick a gateway found on the local network to replace the home's first gateway,
 * then restores that gateway's backup onto the chosen device and waits for the restore to finish.
 * initView starts a 121-second countdown whose ticks call searchGateway about every five seconds,
 * merging results by MAC into the list behind the adapter. A bind tap sets currGatewayBean and
 * runs a chain of calls: the home's gateway list, the replace request, the backup list, then the
 * local restore command. A background thread then polls receiveData, which the all-topics listener
 * fills from progress messages, and posts the outcome to the main-thread handler. The listener is
 * registered in onBindView and removed on back, on success and in onDestroy.
 */
package com.vallavel.debugtreasure.ui.project.gateway;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.adapter.ReplaceGatewayAdapter;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityReplaceSearchGatewayBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.bean.ProgressBean;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.utils.AppManagerUtils;
import com.vallavel.debugtreasure.utils.CommonUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.home.HDLLinkPMHome;
import com.vallavel.linkpm.sdk.home.bean.GatewayInfoBean;
import com.vallavel.linkpm.sdk.workbench.databackup.HDLPMDataBackup;
import com.vallavel.linkpm.sdk.workbench.databackup.bean.GatewayBackupBean;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.bean.response.BaseLocalResponse;
import com.vallavel.sdk.link.core.callback.GatewayCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;

import java.util.ArrayList;
import java.util.List;

public class ReplaceSearchGateway extends BaseActivity {
    private static final String TAG = "ReplaceSearchGateway";
    private ActivityReplaceSearchGatewayBinding viewBinding;
    private ReplaceGatewayAdapter mGatewayAdapter;
    /**
     * Filled from the "oldgateway" intent extra, or an empty bean when the extra is absent; only
     * its oid is read, and only for the restore request.
     */
    private GatewayBean oldGatewayBean;// 旧网关
    /**
     * Set when a row's bind button is tapped; its IP and MAC address the restore command, and
     * handleLinkResponse drops every message while it is still null.
     */
    private GatewayBean currGatewayBean;// 选中的网关
    /**
     * Discovery results, kept unique by device MAC; the adapter is built on this same instance, so
     * the list is changed in place and never reassigned.
     */
    private List<GatewayBean> mSearchGatewayList = new ArrayList<>();// 网关列表
    private List<GatewayBean> mGatewayList = new ArrayList<>();
    /**
     * Starts true because initView starts the countdown; both restart handlers check it so a tap
     * during a running countdown does nothing, and onFinish clears it.
     */
    private boolean mInSearch = true;// 是否正在搜索网关
    private String mHomeId;
    private boolean inBindGateway = false;// 是否正在绑定网关

    /**
     * Latest restore step from the progress topic, written by the listener callback and read by
     * the polling thread in sendLinkGateway; volatile makes each write visible to that thread,
     * which resets it to "" after each value other than "100".
     */
    private volatile String receiveData = "";
    private EventListener allTopicsListener;

    @Override
    public Object getContentView() {
        viewBinding = ActivityReplaceSearchGatewayBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
        initListener();

        registerAllTopicsListener();
    }

    private void initView() {
        // 清空之前添加的网关列表
        mSearchGatewayList.clear();

        mHomeId = HDLHomeDataManager.getInstance().getCurrentHome().getHomeId();

        // The empty fallback bean lets getGatewayBackupDataList call getOid without a null check
        // when the extra is missing.
        oldGatewayBean = (GatewayBean) getIntent().getSerializableExtra("oldgateway");
        if (oldGatewayBean == null) {
            oldGatewayBean = new GatewayBean();
        }


        // The adapter shares mSearchGatewayList, so searchGateway only has to add to the list and
        // call notifyDataSetChanged.
        mGatewayAdapter = new ReplaceGatewayAdapter(mSearchGatewayList);
        viewBinding.replaceGatewayListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        viewBinding.replaceGatewayListView.setAdapter(mGatewayAdapter);

        //拿到当前手机连接的wifi名字
        String wifiName = CommonUtils.wifiName();
        viewBinding.replaceGatewayWifiNameTv.setText(wifiName);
        viewBinding.replaceGatewaySearchOptionsTip1.titleTv.setText(getString(R.string.search_options_msg_tip1));
        viewBinding.replaceGatewaySearchOptionsTip2.titleTv.setText(getString(R.string.search_options_msg_tip2));
        viewBinding.replaceGatewaySearchOptionsTip2.iconTv.setText("2");
        viewBinding.replaceGatewaySearchOptionsTip3.titleTv.setText(getString(R.string.search_options_msg_tip3));
        viewBinding.replaceGatewaySearchOptionsTip3.iconTv.setText("3");
        viewBinding.replaceGatewaySearchOptionsTip4.titleTv.setText(getString(R.string.search_options_msg_tip4));
        viewBinding.replaceGatewaySearchOptionsTip4.iconTv.setText("4");
        refreshContentView();

        // Opens the first search window; the first tick falls on a multiple of five seconds, so a
        // search starts right away.
        countDownTimer.start();
    }


    private void initListener() {
        //列表点击------------------------------------------------------
        mGatewayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.bind_btn) {
                    // The position indexes mSearchGatewayList directly because that list is the
                    // adapter's data.
                    currGatewayBean = mSearchGatewayList.get(position);
                    sendReplaceGateway();
                }
            }
        });

        viewBinding.replaceGatewayTopBarView.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is registered in onBindView and removed here, on a successful
                // restore and at destroy.
                removeAllTopicsListener();
                finish();
            }
        });

        viewBinding.replaceGatewayCountDownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts only after the previous countdown has finished; the found list is not
                // cleared, so the new search merges into the earlier results.
                if (!mInSearch) {
                    viewBinding.replaceGatewaySearchStatusTv.setText(getString(R.string.searching_gateway));
                    mInSearch = true;
                    viewBinding.replaceGatewaySearchingPb.setVisibility(View.VISIBLE);
                    viewBinding.replaceGatewayCountDownTv.setText("120s");
                    viewBinding.replaceGatewayReSearchIv.setVisibility(View.INVISIBLE);
                    viewBinding.replaceGatewayNoGatewayTipLl.setVisibility(View.GONE);
                    countDownTimer.start();
                }
            }
        });

        // Same restart as tapping the countdown text, reached through the re-search icon that
        // onFinish makes visible.
        viewBinding.replaceGatewayReSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mInSearch) {
                    viewBinding.replaceGatewaySearchStatusTv.setText(getString(R.string.searching_gateway));
                    mInSearch = true;
                    viewBinding.replaceGatewaySearchingPb.setVisibility(View.VISIBLE);
                    viewBinding.replaceGatewayCountDownTv.setText("120s");
                    viewBinding.replaceGatewayReSearchIv.setVisibility(View.INVISIBLE);
                    viewBinding.replaceGatewayNoGatewayTipLl.setVisibility(View.GONE);
                    countDownTimer.start();
                }
            }
        });

        viewBinding.replaceGatewayOptionTipLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingGatewayMasterDialog settingGatewayMasterDialog = new SettingGatewayMasterDialog(_mActivity);
                settingGatewayMasterDialog.show();
                settingGatewayMasterDialog.initHelpView();
            }
        });
    }


    /**
     * 发现网关
     */
    private void searchGateway() {
        HDLLinkLocalSdk.getInstance().refreshGatewayByHome(mHomeId, new GatewayCallBack() {
            @Override
            public void onSuccess(List<GatewayBean> data) {
                // While inBindGateway is true, a whole result batch is discarded before the list
                // is touched.
                if (inBindGateway) return;//绑定网关时停止搜索
                // Each result is added unless a stored gateway has the same MAC; for example, with
                // [A] stored and a batch [A, B], only B is added. Duplicates inside one batch are
                // also dropped, because the first copy is already in the list when the second is
                // checked.
                for (GatewayBean gatewayBean : data) {
                    if (mSearchGatewayList.size() == 0) {
                        mSearchGatewayList.add(gatewayBean);
                    } else {
                        boolean IsExist = false;
                        for (GatewayBean existBean : mSearchGatewayList) {
                            if (existBean.getDevice_mac().equals(gatewayBean.getDevice_mac())) {
                                IsExist = true;
                            }
                        }
                        if (!IsExist) {
                            mSearchGatewayList.add(gatewayBean);
                        }
                    }
                }

                // The view refresh is posted with runOnUiThread, so the views are updated on the
                // main thread whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshContentView();
                        mGatewayAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(HDLLinkException e) {
            }
        });
    }

    /**
     * Shows the loading dialog, then chains the cloud calls. Every failure callback hides the
     * dialog and shows the error message and code as a toast.
     */
    private void sendReplaceGateway() {
        showDeviceLoading(getResources().getString(R.string.master_gateway_replacement));

        // 获取homeID下面第一个网关
        HDLLinkPMHome.getInstance().getGatewayList(mHomeId, new IResponseCallBack<List<GatewayInfoBean>>() {
            @Override
            public void onSuccess(List<GatewayInfoBean> list) {
                // The first gateway in the home's list is the one being replaced; its id is reused
                // for the backup lookup.
                if (list != null && list.size() > 0) {
                    // Pairs the existing gateway id with the MAC of the selected local gateway;
                    // only when this call succeeds is the backup list fetched.
                    HDLPMDataBackup.getInstance().getGatewayReplace(mHomeId, list.get(0).getGatewayId(), currGatewayBean.getDevice_mac(), new IResponseCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            getGatewayBackupDataList(list.get(0).getGatewayId());
                        }

                        @Override
                        public void onFailure(HDLException e) {
                            ToastUtils.showToast(e.getMsg() + "(" + e.getCode() + ")");
                            hideDeviceLoading();
                        }
                    });
                }
            }

            @Override
            public void onFailure(HDLException e) {
                ToastUtils.showToast(e.getMsg() + "(" + e.getCode() + ")");
                hideDeviceLoading();
            }
        });
    }

    private void getGatewayBackupDataList(String masterGatewayId) {
        HDLPMDataBackup.getInstance().getGatewayBackupDataList(mHomeId, masterGatewayId, new IResponseCallBack<List<GatewayBackupBean>>() {

            @Override
            public void onSuccess(List<GatewayBackupBean> list) {
                // Only the first backup record is restored; an empty or null list shows the
                // no-backup toast with code 0 instead.
                if (list != null && list.size() > 0) {
                    JsonArray jsonArray = new JsonArray();
                    JsonObject jsonObject = new JsonObject();
                    try {
                        // The record id is joined with "" so that it is sent as a JSON string
                        // property.
                        jsonObject.addProperty("backupFileId", list.get(0).getRecordId() + "");
                        jsonObject.addProperty("url", list.get(0).getBackupFileUrl());
                        jsonObject.addProperty("oid", oldGatewayBean.getOid());
                        jsonObject.addProperty("homeId", mHomeId);
                        jsonArray.add(jsonObject);
                    } catch (Exception e) {
                    }

                    // The payload is a one-element array holding the backup id, file URL, old
                    // gateway oid and home id.
                    sendLinkGateway("/base/%s/device/backup/restore/down", jsonArray);
                } else {
                    ToastUtils.showToast(getString(R.string.gateway_on_backup) + "(0)");
                    hideDeviceLoading();
                }
            }

            @Override
            public void onFailure(HDLException e) {
                ToastUtils.showToast(e.getMsg() + "(" + e.getCode() + ")");
                hideDeviceLoading();
            }
        });
    }


    /**
     * 发送数据到link网关
     *
     * @param topic
     * @param data
     */

    private void sendLinkGateway(String topic, Object data) {
        // Sends to the IP and MAC of the gateway chosen in the list; success only means the
        // command was delivered, so completion is then awaited through the progress topic.
        HDLLinkLocalGateway.getInstance().sendDataToLinkGateway(currGatewayBean.getIp_address(), currGatewayBean.getDevice_mac(), false, topic, data, "ReplaceSearchGateway->sendLinkGateway", new HDLLinkCallBack() {
            @Override
            public void onSuccess(String s) {
                //在子线程中等待恢复进度上报
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        long startTime= System.currentTimeMillis(); // 获取开始时间
                        boolean result = false;
                        // Spins until 60 seconds pass with no new progress value, since each step
                        // other than "100" restarts the window. For example, a step "40" at 50 s
                        // moves the deadline to 110 s, while "100" ends the loop with result true.
                        while (( System.currentTimeMillis() - startTime) <  60*1000 ){
                            if (!TextUtils.isEmpty(receiveData)){
                                if (receiveData.equals("100")){
                                    result = true;
                                    break;
                                }else {
                                    receiveData = "";
                                    startTime = System.currentTimeMillis();
                                }
                            }
                        }

                        // After a successful restore the thread waits a further 5000*10 = 50,000
                        // ms before reporting, so the loading dialog stays up meanwhile.
                        if (result){
                            try {
                                sleep(5000*10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // The code 10 is the only one handleMessage acts on; the boolean goes in
                        // obj as a boxed Boolean and is unboxed there.
                        Message message = Message.obtain();
                        message.what = 10;
                        message.obj = result;
                        handler.sendMessage(message);

                    }
                };
                thread.start();
            }

            @Override
            public void onError(HDLLinkException e) {
                ToastUtils.showToast(e.getMsg() + "(" + e.getCode() + ")");
                hideDeviceLoading();
            }
        });
    }


    /**
     * 121000 ms total with a 1000 ms interval. A tick at 119,999 ms left shows "119s" and gives
     * 119 % 5 = 4, so no search; a tick at 114,999 ms gives 114 % 5 = 4, while one at 115,xxx ms
     * gives 115 and triggers searchGateway.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(121000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            viewBinding.replaceGatewayCountDownTv.setText(millisUntilFinished / 1000 + "s");
            int s = (int) (millisUntilFinished / 1000);
            int time = s % 5;
            LogUtils.i("倒计时工具:" + time);
            if (time == 0) {
                if (!inBindGateway) {
                    LogUtils.i("再次搜索网关");
                    searchGateway();
                }
            }
        }

        @Override
        public void onFinish() {
            viewBinding.replaceGatewaySearchingPb.setVisibility(View.INVISIBLE);
            viewBinding.replaceGatewayCountDownTv.setText(getString(R.string.re_search));
            viewBinding.replaceGatewayReSearchIv.setVisibility(View.VISIBLE);
            mInSearch = false;
            viewBinding.replaceGatewaySearchStatusTv.setText(getString(R.string.searched));
            if (mSearchGatewayList.size() == 0) {
                viewBinding.replaceGatewayNoGatewayTipLl.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 刷新发现网关界面的布局显示
     */
    private void refreshContentView() {
        // With no results, the search tips and option help are shown and the list area is hidden.
        if (mSearchGatewayList.size() == 0) {
            viewBinding.replaceGatewaySearchTipLl.setVisibility(View.VISIBLE);
            viewBinding.replaceGatewaySearchTipTv.setText(getString(R.string.search_option_tip));
            viewBinding.replaceGatewayTipView.setVisibility(View.VISIBLE);
            viewBinding.replaceGatewayOptionTipLl.setVisibility(View.VISIBLE);
            viewBinding.replaceGatewayListBaseView.setVisibility(View.GONE);
        } else {
            // When results exist, the search tip row depends on mGatewayList instead of the found
            // list.
            if (mGatewayList.size() > 0) {
                viewBinding.replaceGatewaySearchTipLl.setVisibility(View.VISIBLE);
                viewBinding.replaceGatewaySearchTipTv.setText(getString(R.string.serarch_option_title));
            } else {
                viewBinding.replaceGatewaySearchTipLl.setVisibility(View.GONE);
                viewBinding.replaceGatewayListBaseView.setVisibility(View.GONE);
            }
            viewBinding.replaceGatewayTipView.setVisibility(View.GONE);
            viewBinding.replaceGatewayOptionTipLl.setVisibility(View.GONE);
            // Runs after either branch, so the list area always ends up visible whenever any
            // gateway was found, overriding the GONE set just above.
            viewBinding.replaceGatewayListBaseView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the main looper so that the polling thread's result reaches the views and activity
     * methods on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10){
                boolean result = (boolean) msg.obj;
                hideDeviceLoading();
                if (result){
                    removeAllTopicsListener();
                    // Closes any open HomeDetailsActivity and starts a new one before this screen
                    // finishes.
                    AppManagerUtils.getAppManager().finishActivity(HomeDetailsActivity.class);
                    Intent homeIntent = new Intent(getApplicationContext(), HomeDetailsActivity.class);
                    startActivity(homeIntent);
                    finish();
                }else {
                    // On failure the screen stays open, so the user can pick a gateway and try
                    // again.
                    ToastUtils.showToast(getResources().getString(R.string.gateway_data_restoration_failed));
                }
            }

        }
    };


    @Override
    protected void onDestroy() {
        //销毁定时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (handler != null){
            // Drops a pending result message so that handleMessage does not run against an
            // activity that has been destroyed.
            handler.removeCallbacksAndMessages(null);
        }

        // However the screen is left, the SDK no longer holds the listener (or this activity).
        removeAllTopicsListener();
        super.onDestroy();
    }

    private void registerAllTopicsListener() {
        allTopicsListener = new EventListener() {
            @Override
            public void onMessage(Object message) {
                if (message instanceof LinkResponse) {
                    LinkResponse rpMessage = (LinkResponse) message;

                    handleLinkResponse(rpMessage);
                }
            }
        };
        HDLLinkLocalSdk.getInstance().registerAllTopicsListener(allTopicsListener);
    }


    private void handleLinkResponse(LinkResponse rpMessage) {
        if (rpMessage == null) {
            return;
        }
        if (rpMessage.getTopic() == null) {
            return;
        }
        if (currGatewayBean == null) {
            return;
        }

        // Only restore progress messages matter; the topic is matched by suffix, so any gateway
        // prefix in the topic is accepted.
        if (rpMessage.getTopic().endsWith("/device/backup/restore/progress/up")) {
            if (!TextUtils.isEmpty(rpMessage.getData())) {
                BaseLocalResponse<List<ProgressBean.Objects>> baseLocalResponse = GsonConvert.getGson().fromJson(rpMessage.getData(), (new TypeToken<BaseLocalResponse<List<ProgressBean.Objects>>>() {
                }).getType());
                // The step of the first object becomes the shared progress value; an empty objects
                // list leaves receiveData unchanged.
                if (baseLocalResponse.getObjects().size() > 0){
                    receiveData = baseLocalResponse.getObjects().get(0).getStep();
                }
            }


        }
    }

    private void removeAllTopicsListener() {
        // Removes the same listener instance that registerAllTopicsListener stored, which is why
        // the field holds it.
        HDLLinkLocalSdk.getInstance().removeAllTopicsListener(allTopicsListener);
    }

}
