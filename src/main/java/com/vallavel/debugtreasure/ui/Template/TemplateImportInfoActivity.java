/*
 * Runs a template import onto the current home's gateway as a chain of asynchronous steps and
 * shows its progress on screen. On open, a saved upload record for this home whose end time has
 * not passed only resumes a countdown. Otherwise a background pass maps each template function sid
 * to a real device sid. Then gateway search, sid renaming, rooms with their sid bindings, scenes,
 * security rules, automations and, when a local zip exists, a chunked file upload follow one
 * another through callbacks. The upload is driven by gateway messages on a shared topic listener,
 * and five completion flags let the retry button resume at the first step that did not finish.
 */
package com.vallavel.debugtreasure.ui.Template;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.vallavel.debugtreasure.HDLApp;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityTemplateImportInfoBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.debugtreasure.ui.project.home.bean.UserTemplateProgressBean;
import com.vallavel.debugtreasure.utils.CommonUtils;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.TemplateZBSettingFileUtils;
import com.vallavel.linkpm.sdk.template.bean.TemplateBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateDeviceBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateFunctionBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateLogicBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateRoomPackBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSceneBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSecurityBean;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.bean.LinkCreateLogicBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicCycleBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicInputBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicInputConditionBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicOutputBean;
import com.vallavel.sdk.link.bean.LinkCreateLogicOutputStatusBean;
import com.vallavel.sdk.link.bean.LinkCreateSceneBean;
import com.vallavel.sdk.link.bean.LinkCreateSceneFunctionBean;
import com.vallavel.sdk.link.bean.LinkCreateSceneFunctionStatusBean;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkRoomBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;
import com.vallavel.sdk.link.bean.LinkSidUidBean;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.ByteUtils;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.bean.response.BaseLocalResponse;
import com.vallavel.sdk.link.core.callback.GatewayCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkTCallBack;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemplateImportInfoActivity extends BaseActivity {

    private static final String TAG = "TemplateImportInfoActivity";

    private ActivityTemplateImportInfoBinding viewBinding;
    /**
     * Registered in onBindView for every SDK topic and removed in onDestroy; it routes the
     * gateway's upload replies into SendZbDataMd5 and SendZbDataFiles.
     */
    private EventListener allTopicsListener;

    /**
     * 设备导入过程中所需字段
     */
    //进度
    private int mCurProgress = 0;
    //网关连接
    private boolean mConnectGateway = false;
    //房间加载完成
    private boolean mFinishRoom = false;
    //场景加载完成
    private boolean mFinishScene = false;
    //自动化加载完成
    private boolean mFinishLogic = false;
    //安防加载完成
    private boolean mFinishSecurity = false;
    //私有协议加载完成
    private boolean mFinishZbData = false;

    HashMap<String, TemplateFunctionBean> tempSidMap = new HashMap<>();
    /**
     * Filled on the background mapping thread with one entry for every matched temp/real sid pair,
     * holding the real sid and the template function's name. modifySidRemark later sends it in
     * batches; searchGateway starts only after the mapping loop ends, so the list is complete
     * before it is read.
     */
    List<JsonObject> jsonObjectList = new ArrayList<>();

    /**
     * Ticks once per second and is replaced by setUserTemplateProgressList with a timer sized from
     * the template's file count; onDestroy cancels whichever instance the field holds at that
     * point.
     */
    private CountDownTimer countDownTimer = new CountDownTimer((30 * 60) * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String time_tip = "";
            // Above 60 seconds the remaining time is rounded up to whole minutes: 125000 ms gives
            // seconds 125, minute 2 and a tip of 3 minutes. At 60000 ms or less the seconds text
            // is used, so exactly 60 seconds shows as 60 seconds rather than 1 minute.
            long seconds = millisUntilFinished / 1000;
            long minute = seconds / 60;
            if (seconds > 60) {
                time_tip = String.format(_mActivity.getResources().getString(R.string.estimated_remaining_time), "" + (minute + 1));
            } else {
                time_tip = String.format(_mActivity.getResources().getString(R.string.estimated_remaining_time_s), "" + seconds);
            }
            viewBinding.timeTv.setText(time_tip);
        }

        @Override
        public void onFinish() {
            // The Handler is bound to the looper of the thread that runs onFinish, so the
            // navigation to the completion screen runs after this callback returns rather than
            // inside it.
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(TemplateImportInfoActivity.this._mActivity, TemplateImportCompletedActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    };

    /**
     * Countdown used only when a saved upload for this home is still inside its end time;
     * onDestroy cancels it so its onFinish cannot open the completion screen after this screen is
     * gone.
     */
    private CountDownTimer cdt;
    /**
     * Lazy cache of the template zip, filled by getZbDataBytes. The MD5 step sends this array's
     * length, and every chunk request slices this same array.
     */
    private byte[] zbDataBytes;
    /**
     * Seconds left until the saved upload's end time, computed in onBindView from the stored end
     * time and the current epoch second.
     */
    long datePart = 0;

    @Override
    public Object getContentView() {
        // Every later UI update goes through this binding, so it must be created here before
        // onBindView runs.
        viewBinding = ActivityTemplateImportInfoBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Picks the Chinese or the English illustration according to the app locale.
        if (HDLApp.isZh()) {
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info, viewBinding.homeInfoIv);
        } else {
            GlideUtils.LoadImg(_mActivity, R.drawable.i18n_ic_home_info_en, viewBinding.homeInfoIv);
        }

        viewBinding.topBarView.topBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The header shows the current home's name and, only when a layout name exists, that
        // layout prefixed by the home_unit string; otherwise the layout row is removed from the
        // layout entirely.
        viewBinding.homeNameTv.setText(HDLHomeDataManager.getInstance().getCurrentHome().getHouseName());
        if (!TextUtils.isEmpty(HDLHomeDataManager.getInstance().getCurrentHome().getHouseLayoutName())) {
            String layout_text = getString(R.string.home_unit) + HDLHomeDataManager.getInstance().getCurrentHome().getHouseLayoutName();
            viewBinding.homeModelTv.setText(layout_text);
            viewBinding.homeModelTv.setVisibility(View.VISIBLE);
        } else {
            viewBinding.homeModelTv.setVisibility(View.GONE);
        }

        String wifi_name = CommonUtils.wifiName();
        viewBinding.wifiNanmeTv.setText(wifi_name);


        // Looks for a saved upload record belonging to the current home and considers only the
        // first match. If its end time is still ahead, the screen is put into its final uploading
        // state, only a countdown runs, and the method returns before the topic listener is
        // registered or any import step starts. If the time has passed, the loop breaks and a
        // fresh import proceeds.
        for (UserTemplateProgressBean bean : HDLHomeDataManager.getInstance().getCurrentHome().getUserTemplateProgressList()) {
            if (bean.getHomeId().equals(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId())) {
                // Epoch seconds come from java.time, which needs API 26. Below that nowTime stays
                // 0, so datePart equals the stored end time itself.
                long nowTime = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Instant instant = Instant.now();
                    nowTime = instant.getEpochSecond();
                }
                datePart = bean.getTimeEnd() - nowTime;
                if (datePart >= 0) {
                    // Example: datePart of 150 seconds shows 150 / 60 = 2 minutes until the first
                    // timer tick replaces the text.
                    String time_tip = String.format(_mActivity.getResources().getString(R.string.estimated_remaining_time), "" + datePart / 60);
                    viewBinding.timeTv.setText(time_tip);

                    //设置进度
                    setCurProgress(100 - 10);

                    //设置展示
                    viewBinding.tip1Iv.setBackground(getDrawable(R.drawable.ic_success));
                    // Every earlier step is shown as done. The bar is set to 90 directly through
                    // setCurProgress, which leaves mCurProgress at 0.
                    viewBinding.tip1Tv.setTextColor(getResources().getColor(R.color.black_65));
                    viewBinding.tip2Iv.setBackground(getDrawable(R.drawable.ic_success));
                    viewBinding.tip2Tv.setTextColor(getResources().getColor(R.color.black_65));
                    viewBinding.tip3Iv.setBackground(getDrawable(R.drawable.ic_success));
                    viewBinding.tip3Tv.setTextColor(getResources().getColor(R.color.black_65));
                    viewBinding.tip4Iv.setBackground(getDrawable(R.drawable.ic_success));
                    viewBinding.tip4Tv.setTextColor(getResources().getColor(R.color.black_65));
                    viewBinding.tipSecurityIv.setBackground(getDrawable(R.drawable.ic_success));
                    viewBinding.tipSecurityTv.setTextColor(getResources().getColor(R.color.black_65));

                    // The last row switches to the spinner, the same look SendZbDataFiles gives it
                    // after a successful upload.
                    viewBinding.loadingPb.setVisibility(View.VISIBLE);
                    viewBinding.tip5Iv.setVisibility(View.GONE);
                    viewBinding.tip5Tv.setTextColor(getResources().getColor(R.color.black_65));

                    // Counts down the saved remaining seconds; datePart 150 gives a 150000 ms
                    // timer. Its tick text follows the same minute/second rule as the other
                    // timers, and its onFinish opens the completion screen.
                    cdt = new CountDownTimer(datePart * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String time_tip = "";
                            long seconds = millisUntilFinished / 1000;
                            long minute = seconds / 60;
                            if (seconds > 60) {
                                time_tip = String.format(_mActivity.getResources().getString(R.string.estimated_remaining_time), "" + (minute + 1));
                            } else {
                                time_tip = String.format(_mActivity.getResources().getString(R.string.estimated_remaining_time_s), "" + seconds);
                            }
                            viewBinding.timeTv.setText(time_tip);
                        }

                        @Override
                        public void onFinish() {
                            final Handler handler = new Handler();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(TemplateImportInfoActivity.this._mActivity, TemplateImportCompletedActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    };
                    cdt.start();

                    // Returning here skips listener registration, the sid mapping and the whole
                    // import chain while a previous upload is still being timed.
                    return;
                }
                break;
            }

        }

        // Raises progress only when it would move forward. Topic 65531_770 starts the MD5 step,
        // 65531_1029 hands the response bytes to SendZbDataFiles, and 65531_1026 only raises the
        // bar to 70. Data that is not a LinkResponse is ignored.
        allTopicsListener = new EventListener() {
            @Override
            public void onMessage(Object data) {
                if (data instanceof LinkResponse) {
                    LinkResponse response = (LinkResponse) data;
                    LogUtils.i("Topic：" + response.getTopic());
                    // The topic string is compared with equals, so a null topic would throw here.
                    if (response.getTopic().equals("65531_770")) {
                        SendZbDataMd5();
                        if (mCurProgress < 50) {
                            setCurProgress(50);
                            mCurProgress = 50;
                        }
                    } else if (response.getTopic().equals("65531_1026")) {
                        LogUtils.i("");
                        if (mCurProgress < 70) {
                            setCurProgress(70);
                            mCurProgress = 70;
                        }
                    } else if (response.getTopic().equals("65531_1029")) {
                        LogUtils.i("Topic：拉取文件通知");
                        SendZbDataFiles(response.getByteData());
                        if (mCurProgress < 80) {
                            setCurProgress(80);
                            mCurProgress = 80;
                        }
                    }
                }
            }
        };
        // Registered before the import starts so that gateway replies to the upload commands reach
        // the handler above.
        HDLLinkLocalSdk.getInstance().registerAllTopicsListener(allTopicsListener);

        /**
         * 模版导入
         */
        showDeviceLoading(getString(R.string.template_importing2));

        //私有协议过滤temp_mac和real_mac，只制作列表展示
        ThreadToolUtils.getInstance().newFixedThreadPool(1).execute(new Runnable() {
            // Runs on a single-thread pool because it walks the device, ZigBee module and function
            // lists of the whole home. For each template device with a real MAC it finds the
            // module with that address and that MAC's oid, then collects every real function sid
            // with that oid. It pairs those sids with the template functions of the template
            // device's oid, and writes each pair into the template's sidMap as temp sid to real
            // sid. Every later step uses that map to rewrite sids.
            @Override
            public void run() {
                List<String> tempSidList = new ArrayList<>();
                int m = 0;
                for (TemplateDeviceBean templateDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getDeviceList()) {
                    // Devices with an empty real MAC are skipped and are not counted in m.
                    if (templateDeviceBean.getRealDeviceMac().equals("")) continue;
                    m++;
                    String realMac = templateDeviceBean.getRealDeviceMac();
                    //将real_id所匹配上的oid取出来
                    ZBDeviceBean zbDeviceBean = null;
                    for (ZBDeviceBean bean : HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()) {
                        if (bean.getDeviceAddr().equals(realMac)) {
                            zbDeviceBean = bean;
                            break;
                        }
                    }

                    // A MAC with no matching module adds nothing. If the address map has no oid
                    // for the MAC, no function oid can equal it and tempSidList stays empty.
                    if (zbDeviceBean != null) {
                        LogUtils.i("" + m + "--");
                        LogUtils.i("" + m + "--" + zbDeviceBean.getData().getDeviceName());
                        String oid = HDLHomeDataManager.getInstance().getCurrentHome().getDeviceMapForAddresses().get(realMac);
                        LogUtils.i("" + m + "--" + oid);
                        //再将对应的sid取出来
                        for (LinkFunctionBean functionBean : HDLHomeDataManager.getInstance().getCurrentHome().getLinkFunctionList()) {
                            if (functionBean.getOid().equals(oid)) {
                                tempSidList.add(functionBean.getSid());
                            }
                        }


                        //取出模板中该设备的功能列表
                        List<TemplateFunctionBean> templateFunctionBeanList = new ArrayList<>();
                        for (TemplateFunctionBean functionBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getFunctionList()) {
                            if (functionBean.getOid().equals(templateDeviceBean.getLinkOid())) {
                                templateFunctionBeanList.add(functionBean);
                            }
                        }

                        // Every real sid is tried against every template function of the device. A
                        // match compares characters 15 to 23 of both sids, so each sid must be at
                        // least 24 characters long or substring throws. When several real sids
                        // match one template sid, the last put wins in sidMap, while
                        // jsonObjectList keeps an entry for every match.
                        for (String sid : tempSidList) {
                            for (TemplateFunctionBean functionBean : templateFunctionBeanList) {

                                //类型匹配
                                if (sid.substring(15, 24).equals(functionBean.getSid().substring(15, 24))) {
                                    //以temp_sid为key存入sidMap <temp_sid,real_sid>
                                    HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getSidMap().put(functionBean.getSid(), sid);

                                    //同步到备注
                                    JsonObject jsonObject = new JsonObject();
                                    jsonObject.addProperty("", sid);
                                    jsonObject.addProperty("name", functionBean.getName());
                                    jsonObjectList.add(jsonObject);
                                }
                            }
                        }

                        // Both lists live outside the device loop, so they are cleared here to
                        // start the next device empty.
                        tempSidList.clear();
                        templateFunctionBeanList.clear();
                    }
                }

                // Called from the pool thread only after every mapping is stored, so sidMap and
                // jsonObjectList are complete when the gateway step uses them.
                searchGateway();
            }
        });

        // Initial estimate shown until a step or a countdown replaces the text.
        String time_tip = String.format(_mActivity.getResources().getString(R.string.estimated_remaining_time), "32");
        viewBinding.timeTv.setText(time_tip);

        // Abandons the template. It clears the template bean and flag, resets the template marks
        // on every module and gateway, saves the home and returns to the home details screen.
        viewBinding.manualDebuggingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HDLHomeDataManager.getInstance().getCurrentHome().setTemplateBean(new TemplateBean());
                HDLHomeDataManager.getInstance().getCurrentHome().setTemplateFlag(false);
                for (ZBDeviceBean zbDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()) {
                    zbDeviceBean.setTemplateSettingFlag(false);
                    zbDeviceBean.setTemplateAddr("");
                }
                for (GatewayBean gatewayBean : HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList()) {
                    gatewayBean.setTemplateSettingFlag(false);
                    gatewayBean.setTemplateAddr("");
                }
                HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                Intent intent = new Intent(TemplateImportInfoActivity.this._mActivity, HomeDetailsActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Performs the same reset and navigation as the manual debugging button, reached from the
        // settings icon.
        viewBinding.settingConfigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HDLHomeDataManager.getInstance().getCurrentHome().setTemplateBean(new TemplateBean());
                HDLHomeDataManager.getInstance().getCurrentHome().setTemplateFlag(false);
                for (ZBDeviceBean zbDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()) {
                    zbDeviceBean.setTemplateSettingFlag(false);
                    zbDeviceBean.setTemplateAddr("");
                }
                for (GatewayBean gatewayBean : HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList()) {
                    gatewayBean.setTemplateSettingFlag(false);
                    gatewayBean.setTemplateAddr("");
                }
                HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                Intent intent = new Intent(TemplateImportInfoActivity.this._mActivity, HomeDetailsActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Retry resumes at the first step whose flag is still false, in chain order: room, scene,
        // security, logic, then private-protocol data. Each step continues the chain from there.
        // When all flags are true, only the loading dialog is shown again and the option panel is
        // hidden.
        viewBinding.reimportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeviceLoading(getString(R.string.template_importing2));
                viewBinding.optionCl.setVisibility(View.GONE);
                if (!mConnectGateway) {
                    searchGateway();
                } else if (!mFinishRoom) {
                    SendTemplateRoomListInfo();
                } else if (!mFinishScene) {
                    SendTemplateSceneListInfo();
                } else if (!mFinishSecurity) {
                    SendTemplateSecurityListInfo();
                } else if (!mFinishLogic) {
                    SendTemplateLogicListInfo();
                } else if (!mFinishZbData) {
                    SendZbDataUseInfo();
                }
            }
        });
    }

    /**
     * Moves the bar only forward but always updates the loading text. Example: with mCurProgress
     * at 50, a call with 40 leaves the bar at 50 and still shows the given text.
     */
    private void updateProgressInformation(String progressText, int value) {
        if (mCurProgress < value) {
            setCurProgress(value);
            mCurProgress = value;
        }
        showDeviceLoading(progressText);
    }

    //STEP1:搜索网关
    private void searchGateway() {
        // Refreshes the gateways of the current home. Only the first success marks step one, sends
        // the sid names and starts the room step on the UI thread. An error marks the step failed,
        // hides loading and shows the retry panel.
        HDLLinkLocalSdk.getInstance().refreshGatewayByHome(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), new GatewayCallBack() {
            @Override
            public void onSuccess(List<GatewayBean> list) {
                // The flag stops a second success callback from restarting the chain and tells the
                // retry button that this step is done.
                if (!mConnectGateway) {
                    mConnectGateway = true;
                    TemplateImportInfoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewBinding.tip1Iv.setBackground(getDrawable(R.drawable.ic_success));
                            viewBinding.tip1Tv.setTextColor(getResources().getColor(R.color.black_65));
                            viewBinding.tip1TvMsg.setTextColor(getResources().getColor(R.color.black_65));
                            updateProgressInformation("正在配置设备信息",10);
                            // The rename requests are fired without waiting for their results
                            // before rooms are sent.
                            modifySidRemark();
                            updateProgressInformation("正在加载房间信息",15);
                            SendTemplateRoomListInfo();
                        }
                    });
                }
            }

            @Override
            public void onError(HDLLinkException e) {
                ThreadToolUtils.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewBinding.tip1Iv.setBackground(getDrawable(R.drawable.ic_fail));
                        hideDeviceLoading();
                        viewBinding.optionCl.setVisibility(View.VISIBLE);
                    }
                });

            }
        });
    }

    //STEP1.1:给likeid备注添加名称
    private void modifySidRemark() {
        // Sends jsonObjectList to editSidName in batches of ten: a batch is flushed once it
        // reaches 10 entries, and the remainder is flushed after the loop. Example: 23 entries
        // give requests of 10, 10 and 3. The results of the requests are not checked.
        List<JsonObject> sidList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjectList) {
            sidList.add(jsonObject);
            if (sidList.size() > 9) {
                BaseLocalResponse<List<JsonObject>> response = new BaseLocalResponse();
                response.setObjects(sidList);
                HDLLinkLocalSdk.getInstance().editSidName(response, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String list) {
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                    }
                });

                sidList.clear();
            }
        }
        if (sidList.size() > 0) {
            BaseLocalResponse<List<JsonObject>> response = new BaseLocalResponse();
            response.setObjects(sidList);
            HDLLinkLocalSdk.getInstance().editSidName(response, new HDLLinkTCallBack<String>() {
                @Override
                public void onSuccess(String list) {
                }

                @Override
                public void onError(HDLLinkException e) {
                }
            });
            sidList.clear();
        }
    }

    //STEP2:模版导入房间
    private void SendTemplateRoomListInfo() {
        // Replaces the gateway's rooms with the template rooms, then binds each room uid to the
        // real sids of the template functions whose uid list contains it. Success and failure of
        // either call both continue to scenes. A failure only clears mFinishRoom and marks the
        // step as failed, so retry can resend it.
        List<LinkRoomBean> roomBeanList = initRoomData();
        updateProgressInformation("正在配置房间信息",15);

        HDLLinkLocalSdk.getInstance().coverAddRoomList(roomBeanList, new HDLLinkCallBack() {
            @Override
            public void onSuccess(String s) {
                LogUtils.i("");
                mFinishRoom = true;
                viewBinding.tip2Iv.setBackground(getDrawable(R.drawable.ic_success));
                viewBinding.tip2Tv.setTextColor(getResources().getColor(R.color.black_65));
                updateProgressInformation("",20);

                //将房间uid与功能的真实sid关联起来
                List<LinkSidUidBean> linkSidUidBeans = new ArrayList<>();
                // One binding entry is built per room, even when no function belongs to it. A
                // template sid missing from sidMap yields a null real sid in the entry.
                for (LinkRoomBean bean : roomBeanList) {
                    LinkSidUidBean linkSidUidBean = new LinkSidUidBean();
                    linkSidUidBean.setUid(bean.getUid());

                    for (TemplateFunctionBean templateFunctionBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getFunctionList()) {
                        for (String uid : templateFunctionBean.getUids()) {
                            if (uid.equals(bean.getUid())) {
                                String real_id = HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getSidMap().get(templateFunctionBean.getSid());
                                linkSidUidBean.getFunctions().add(new LinkSidStrBean(real_id));
                            }
                        }
                    }
                    linkSidUidBeans.add(linkSidUidBean);

                }
                updateProgressInformation("",27);
                // On failure the chain still moves on to scenes; only the room row and its flag
                // record the error.
                HDLLinkLocalSdk.getInstance().sidBindUid(linkSidUidBeans, new HDLLinkTCallBack<String>() {
                    @Override
                    public void onSuccess(String list) {
                        updateProgressInformation("",30);
                        SendTemplateSceneListInfo();
                    }

                    @Override
                    public void onError(HDLLinkException e) {
                        mFinishRoom = false;
                        viewBinding.tip2Iv.setBackground(getDrawable(R.drawable.ic_fail));
                        updateProgressInformation("",30);
                        SendTemplateSceneListInfo();
                    }
                });
            }

            @Override
            public void onError(HDLLinkException e) {
                mFinishRoom = false;
                viewBinding.tip2Iv.setBackground(getDrawable(R.drawable.ic_fail));
                viewBinding.optionCl.setVisibility(View.VISIBLE);
                updateProgressInformation("",30);
                SendTemplateSceneListInfo();
            }
        });
    }

    //STEP3:模版导入场景
    private void SendTemplateSceneListInfo() {
        // An empty scene list counts as success without calling the gateway. On error the chain
        // still proceeds to security, with the flag cleared and the retry panel shown.
        List<LinkCreateSceneBean> createSceneBeanList = initSceneData();
        updateProgressInformation("正在配置场景信息",35);

        if (createSceneBeanList.size() == 0) {
            mFinishScene = true;
            viewBinding.tip3Iv.setBackground(getDrawable(R.drawable.ic_success));
            viewBinding.tip3Tv.setTextColor(getResources().getColor(R.color.black_65));
            updateProgressInformation("",40);
            SendTemplateSecurityListInfo();
        } else {
            HDLLinkLocalSdk.getInstance().createScene(createSceneBeanList, new HDLLinkTCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    LogUtils.i("");
                    mFinishScene = true;
                    viewBinding.tip3Iv.setBackground(getDrawable(R.drawable.ic_success));
                    viewBinding.tip3Tv.setTextColor(getResources().getColor(R.color.black_65));
                    updateProgressInformation("",40);
                    SendTemplateSecurityListInfo();
                }

                @Override
                public void onError(HDLLinkException e) {
                    updateProgressInformation("",40);
                    SendTemplateSecurityListInfo();
                    mFinishScene = false;
                    viewBinding.tip3Iv.setBackground(getDrawable(R.drawable.ic_fail));
                    viewBinding.optionCl.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    // STEP3.1:模板导入安防
    private void SendTemplateSecurityListInfo() {
        // Same pattern as scenes: an empty list counts as success, and both outcomes of
        // createSecurity move on to automations at 50 percent.
        List<LinkCreateLogicBean> createLogicBeanList = initSecurityData();
        updateProgressInformation("正在配置安防信息",45);
        if (createLogicBeanList.size() > 0) {
            HDLLinkLocalSdk.getInstance().createSecurity(createLogicBeanList, new HDLLinkTCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    mFinishSecurity = true;
                    viewBinding.tipSecurityIv.setBackground(getDrawable(R.drawable.ic_success));
                    viewBinding.tipSecurityTv.setTextColor(getResources().getColor(R.color.black_65));
                    updateProgressInformation("正在初始化自动化信息",50);
                    SendTemplateLogicListInfo();
                }

                @Override
                public void onError(HDLLinkException e) {
                    mFinishSecurity = false;
                    viewBinding.tipSecurityIv.setBackground(getDrawable(R.drawable.ic_fail));
                    viewBinding.optionCl.setVisibility(View.VISIBLE);
                    updateProgressInformation("正在初始化自动化信息",50);
                    SendTemplateLogicListInfo();
                }
            });
        } else {
            mFinishSecurity = true;
            viewBinding.tipSecurityIv.setBackground(getDrawable(R.drawable.ic_success));
            viewBinding.tipSecurityTv.setTextColor(getResources().getColor(R.color.black_65));
            updateProgressInformation("正在初始化自动化信息",50);
            SendTemplateLogicListInfo();
        }
    }

    // STEP4:模板导入自动化
    private void SendTemplateLogicListInfo() {
        // After automations the chain either starts the private-protocol upload, when a zip exists
        // for the template's local id, or ends here. Ending clears the template state and opens
        // the completion screen only when all five flags are true; otherwise the retry panel stays
        // visible.
        List<LinkCreateLogicBean> logicBeanList = initLogicData();
        if (logicBeanList.size() > 0) {
            HDLLinkLocalSdk.getInstance().createLogic(logicBeanList, new HDLLinkTCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    mFinishLogic = true;
                    viewBinding.tip4Iv.setBackground(getDrawable(R.drawable.ic_success));
                    viewBinding.tip4Tv.setTextColor(getResources().getColor(R.color.black_65));

                    if (TemplateZBSettingFileUtils.ExistsZbData(HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getLocalId())) {
                        updateProgressInformation("正在初始化私有协议信息",55);
                        SendZbDataUseInfo();
                    } else {
                        mFinishZbData = true;
                        viewBinding.loadingPb.setVisibility(View.VISIBLE);
                        viewBinding.tip5Iv.setVisibility(View.GONE);
                        viewBinding.tip5Tv.setTextColor(getResources().getColor(R.color.black_65));
                        viewBinding.optionCl.setVisibility(View.VISIBLE);

                        if (mCurProgress < 100) {
                            setCurProgress(100);
                            mCurProgress = 100;
                        }
                        hideDeviceLoading();

                        // Requires every earlier step to have succeeded. A failed room, scene or
                        // security step leaves the template data in place so that retry can resend
                        // it.
                        if (mFinishRoom && mFinishScene && mFinishSecurity && mFinishLogic && mFinishZbData) {
                            HDLHomeDataManager.getInstance().getCurrentHome().setTemplateBean(new TemplateBean());
                            HDLHomeDataManager.getInstance().getCurrentHome().setTemplateFlag(false);

                            //清除设备和网关的模板信息
                            for (ZBDeviceBean zbDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()) {
                                zbDeviceBean.setTemplateSettingFlag(false);
                                zbDeviceBean.setTemplateAddr("");
                            }
                            for (GatewayBean gatewayBean : HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList()) {
                                gatewayBean.setTemplateSettingFlag(false);
                                gatewayBean.setTemplateAddr("");
                            }
                            HDLHomeDataManager.getInstance().getCurrentHome().saveHome();

                            Intent intent = new Intent(TemplateImportInfoActivity.this._mActivity, TemplateImportCompletedActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            viewBinding.optionCl.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(HDLLinkException e) {
                    mFinishLogic = false;
                    viewBinding.tip4Iv.setBackground(getDrawable(R.drawable.ic_fail));
                    viewBinding.optionCl.setVisibility(View.VISIBLE);

                    // On failure the upload still runs when zip data exists. The floor of 40 has
                    // no effect once the security step has already reached 50.
                    if (TemplateZBSettingFileUtils.ExistsZbData(HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getLocalId())) {
                        if (mCurProgress < 40) {
                            setCurProgress(40);
                            mCurProgress = 40;
                        }
                        SendZbDataUseInfo();
                    } else {
                        hideDeviceLoading();
                    }
                }
            });
        } else {
            // No automations counts as success, and the flow then matches the success branch
            // above.
            mFinishLogic = true;
            viewBinding.tip4Iv.setBackground(getDrawable(R.drawable.ic_success));
            viewBinding.tip4Tv.setTextColor(getResources().getColor(R.color.black_65));
            if (TemplateZBSettingFileUtils.ExistsZbData(HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getLocalId())) {
                if (mCurProgress < 40) {
                    setCurProgress(40);
                    mCurProgress = 40;
                }
                SendZbDataUseInfo();
            } else {
                viewBinding.optionCl.setVisibility(View.VISIBLE);

                // Here mFinishZbData is set only when progress was still below 100.
                if (mCurProgress < 100) {
                    setCurProgress(100);
                    mCurProgress = 100;
                    mFinishZbData = true;
                }
                hideDeviceLoading();

                if (mFinishRoom && mFinishScene && mFinishSecurity && mFinishLogic && mFinishZbData) {
                    HDLHomeDataManager.getInstance().getCurrentHome().setTemplateBean(new TemplateBean());
                    HDLHomeDataManager.getInstance().getCurrentHome().setTemplateFlag(false);

                    for (ZBDeviceBean zbDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()) {
                        zbDeviceBean.setTemplateSettingFlag(false);
                        zbDeviceBean.setTemplateAddr("");
                    }
                    for (GatewayBean gatewayBean : HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList()) {
                        gatewayBean.setTemplateSettingFlag(false);
                        gatewayBean.setTemplateAddr("");
                    }
                    HDLHomeDataManager.getInstance().getCurrentHome().saveHome();

                    startActivity(new Intent(_mActivity, TemplateImportCompletedActivity.class));
                    finish();
                } else {
                    viewBinding.optionCl.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // STEP4.1:模板导入私有协议数据
    private void SendZbDataUseInfo() {
        // Builds a map from template address to real MAC out of the template devices; a later
        // device with the same template address overwrites the earlier MAC. The map and the
        // template's local id go to UnZipFolder, and an exception there is only printed before the
        // command is still sent.
        HashMap<String, String> mac = new HashMap<>();
        int m = 0;
        for (TemplateDeviceBean templateDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getDeviceList()) {
            mac.put(templateDeviceBean.getTemplateDeviceOidAddr(), templateDeviceBean.getRealDeviceMac());
            LogUtils.i("" + m, templateDeviceBean.getTemplateDeviceOidAddr() + "--Temp::--Real--" + templateDeviceBean.getRealDeviceMac());
            m++;
        }

        try {
            TemplateZBSettingFileUtils.UnZipFolder(HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getLocalId(), mac);
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateProgressInformation("正在配置私有协议MD5信息",60);
        // The command is the ASCII bytes of "hex", four fixed bytes, a four-byte big-endian
        // length, a four-byte type of 3, then the name text. The name text is 54 bytes, so
        // stateByte is 58 (the name plus the four type bytes) and the whole message is 3 + 4 + 4 +
        // 4 + 54 = 69 bytes.
        String fileName = "\r\nzb_data_template.zip";

        int relatively = 3;//同步设备包
        String fileNameStr = fileName + "\r\n" + "ConfigRecoveryForZigbeeDevices";
        int stateByte = fileNameStr.getBytes().length + 4;
        byte[] stage = intToByteArray1(stateByte);//文件的第一部分所占字节的长度

        byte[] data = intToByteArray1(relatively);
        byte[] name = fileNameStr.getBytes();

        byte[] head = "hex".getBytes();
        byte[] bytesMsgPartFirst = ByteUtils.concatBytes(head, new byte[]{0x00, 0x01, 0x03, 0x01});
        byte[] bytesMsg = ByteUtils.concatBytes(bytesMsgPartFirst, stage);
        byte[] bytesMsgPartSecond = ByteUtils.concatBytes(bytesMsg, data);
        byte[] bytesMsgFile = ByteUtils.concatBytes(bytesMsgPartSecond, name);


        // The gateway answers with topic 65531_770 on the listener, which calls SendZbDataMd5. A
        // send error is turned into a failed result so the retry panel appears.
        HDLLinkLocalSdk.getInstance().sendFileCommand(bytesMsgFile, 0x0301, new HDLLinkCallBack() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(HDLLinkException e) {
                SendZbDataFiles("failed".getBytes()); // shown as the gateway's "failed"
            }
        });
    }


    //STEP4.2:发送私有协议文件长度和MD5信息
    private void SendZbDataMd5() {
        // Announces the zip. The payload is type 3 (4 bytes), the file name wrapped in CRLF (24
        // bytes), the file length as 4 big-endian bytes, then CRLF and the MD5 text. With a
        // 32-character digest the payload is 4 + 24 + 4 + 34 = 66 bytes.
        updateProgressInformation("正在配置私有协议数据包",65);

        //文件长度
        byte[] fileLen = intToByteArray1(getZbDataBytes().length);
        // fileLen above calls getZbDataBytes, which loads and caches the zip that later chunk
        // requests slice.
        String fileName = "\r\nzb_data_template.zip";
        //文件MD5值
        String md5 = TemplateZBSettingFileUtils.getZbDateTemplateFileMD5(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId());
        md5 = "\r\n" + md5;

        String head = "hex";
        byte[] useCommandHead = ByteUtils.concatBytes(head.getBytes(), new byte[]{0x00, 0x01, 0x04, 0x01});

        int relatively = 3;
        byte[] intToByteArray = intToByteArray1(relatively);//类型
        byte[] name = (fileName + "\r\n").getBytes();
        byte[] bytes2 = ByteUtils.concatBytes(intToByteArray, name);
        byte[] bytes3 = ByteUtils.concatBytes(bytes2, fileLen);
        byte[] pay_data = ByteUtils.concatBytes(bytes3, md5.getBytes());
        // The length field counts only pay_data, not the hex header or the length field itself; in
        // the example above it holds 66.
        byte[] send_data = ByteUtils.concatBytes(useCommandHead, intToByteArray1(pay_data.length));
        send_data = ByteUtils.concatBytes(send_data, pay_data);//指令

        // After this command, requests for file data arrive on topic 65531_1029 and reach
        // SendZbDataFiles.
        HDLLinkLocalSdk.getInstance().sendFileCommand(send_data, 0x0401, new HDLLinkCallBack() {
            @Override
            public void onSuccess(String s) {
                LogUtils.i("");
            }

            @Override
            public void onError(HDLLinkException e) {
                SendZbDataFiles("failed".getBytes()); // shown as the gateway's "failed"
            }
        });

    }


    //STEP4.3:上传模板文件
    private void SendZbDataFiles(byte[] data) {
        // Handles the gateway's reply bytes, decoded with the default charset. Text containing
        // failed ends the upload with the flag cleared, text containing success finishes the
        // import, and anything else is treated as a chunk request. Send errors in this file call
        // this method with the bytes of failed.
        String resultMsg = new String(data);
        if (resultMsg.contains("failed")) {
            mFinishZbData = false;
            //通知失败
            hideDeviceLoading();
            TemplateImportInfoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows the retry panel when any of the room, scene, logic or data flags is
                    // false.
                    if (!(mFinishRoom && mFinishScene && mFinishLogic && mFinishZbData)) {
                        viewBinding.optionCl.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else if (resultMsg.contains("success")) {
            // On success with every flag true, it records an upload-progress entry and starts its
            // countdown, switches the last row to the spinner, and clears the template bean, the
            // flag and the device and gateway marks. It then forces a home refresh and saves. The
            // countdown's end opens the completion screen. With any flag false, only the retry
            // panel appears.
            mFinishZbData = true;
            //通知成功
            TemplateImportInfoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sets the bar directly to 90 without updating mCurProgress.
                    setCurProgress(90);
                    if (mFinishRoom && mFinishScene && mFinishSecurity && mFinishLogic && mFinishZbData) {
                        setUserTemplateProgressList(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(),
                                HDLHomeDataManager.getInstance().getCurrentHome().getHouseName(),
                                HDLHomeDataManager.getInstance().getCurrentHome().getCommunityName(),
                                HDLHomeDataManager.getInstance().getCurrentHome().getLocalSecret(),
                                HDLHomeDataManager.getInstance().getCurrentHome().getCommunityCode(),
                                HDLHomeDataManager.getInstance().getCurrentHome().getDebugStatus()
                        );

                        //估算时间提示
                        String time_tip = String.format(_mActivity.getResources().getString(R.string.estimated_remaining_time), "30");
                        viewBinding.timeTv.setText(time_tip);

                        viewBinding.loadingPb.setVisibility(View.VISIBLE);
                        viewBinding.tip5Iv.setVisibility(View.GONE);
                        HDLHomeDataManager.getInstance().getCurrentHome().setTemplateBean(new TemplateBean());
                        HDLHomeDataManager.getInstance().getCurrentHome().setTemplateFlag(false);

                        for (ZBDeviceBean zbDeviceBean : HDLHomeDataManager.getInstance().getCurrentHome().getZBDeviceModuleList()) {
                            zbDeviceBean.setTemplateSettingFlag(false);
                            zbDeviceBean.setTemplateAddr("");
                        }

                        for (GatewayBean gatewayBean : HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList()) {
                            gatewayBean.setTemplateSettingFlag(false);
                            gatewayBean.setTemplateAddr("");
                        }

                        // The refresh flag is set before saving so that the saved home carries it.
                        HDLHomeDataManager.getInstance().getCurrentHome().setForceRefresh(true);
                        HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                    } else {
                        viewBinding.optionCl.setVisibility(View.VISIBLE);
                    }
                }
            });
            hideDeviceLoading();
        } else {
            // A chunk request must hold at least 23 bytes. It carries a four-byte file uid at
            // offset 11, the skip offset at 15 and the requested length at 19, all big-endian.
            // Shorter replies are ignored and nothing is sent back.
            if (data.length < 23) {
                return;
            }
            byte[] head = "hex".getBytes();
            byte[] paybody = ByteUtils.concatBytes(head, new byte[]{0x00, 0x01, 0x04, 0x06});

            byte[] fileUidSize = new byte[4];
            System.arraycopy(data, 11, fileUidSize, 0, 4);

            byte[] skipSize = new byte[4];
            System.arraycopy(data, 15, skipSize, 0, 4);
            int skipNo = byteArrayToInt(skipSize);

            byte[] loadSize = new byte[4];
            System.arraycopy(data, 19, loadSize, 0, 4);
            int loadSize_i = byteArrayToInt(loadSize);
            int loadSkipSize = byteArrayToInt(skipSize);

            // Rejects an offset outside the cached zip or a negative length, then trims the length
            // to the bytes left after the offset. Example: a 10000-byte zip with skip 8192 and
            // length 4096 is trimmed to 1808.
            if (skipNo < 0 || skipNo > getZbDataBytes().length || loadSize_i < 0) {
                return;
            }

            if (loadSize_i > getZbDataBytes().length - skipNo) {
                loadSize_i = getZbDataBytes().length - skipNo;
            }

            if (loadSize_i > getZbDataBytes().length) {
                loadSize_i = getZbDataBytes().length;
            }

            //内容
            byte[] send_data = new byte[loadSize_i];
            // Copies from loadSkipSize, which is decoded from the same bytes as skipNo and so
            // holds the same value.
            System.arraycopy(getZbDataBytes(), loadSkipSize, send_data, 0, loadSize_i);
            // The length field counts the twelve echoed header bytes plus the data, so 1808 data
            // bytes give 1820. The echoed length field is the request as received, not the trimmed
            // value.
            loadSize_i += 12;

            // The reply is hex, four fixed bytes, the length, then the file uid, skip and
            // requested length copied from the request, followed by the data slice.
            byte[] bytes1 = ByteUtils.concatBytes(paybody, intToByteArray1(loadSize_i));
            byte[] bytes2 = ByteUtils.concatBytes(bytes1, fileUidSize);//byte[4]
            byte[] bytes3 = ByteUtils.concatBytes(bytes2, skipSize);//byte[4]
            byte[] bytes4 = ByteUtils.concatBytes(bytes3, loadSize);//byte[4]
            byte[] sendData2 = ByteUtils.concatBytes(bytes4, send_data);//指令


            HDLLinkLocalSdk.getInstance().sendFileCommand(sendData2, 0x0406, new HDLLinkCallBack() {
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onError(HDLLinkException e) {
                    SendZbDataFiles("failed".getBytes()); // shown as the gateway's "failed"
                }
            });
        }
    }

    // 按大端字节序将4字节转为int
    public int byteArrayToInt(byte[] bytes) {
        return ((bytes[0] & 0xff) * 256 * 256 * 256) + ((bytes[1] & 0xff) * 256 * 256) + ((bytes[2] & 0xff) * 256) + (bytes[3] & 0xff);
    }

    /**
     * Writes the int as four big-endian bytes by shifting and truncating. For example, 300 becomes
     * 00 00 01 2C and 58 becomes 00 00 00 3A. Negative values keep their two's-complement bytes.
     */
    public byte[] intToByteArray1(int i) {
        return new byte[]{
                (byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) i
        };
    }


    /**
     * Posts to the UI thread, so SDK callbacks and the mapping thread may call it. The label is
     * centred over the bar position: a 400 px bar gives 4 px per percent, so at 50 percent the
     * label's centre sits at 200 px plus a 15 dp offset. Integer division drops remainders, so a
     * 250 px bar uses 2 px per percent. Before layout both widths are 0 and the label sits at the
     * offset alone.
     */
    private void setCurProgress(final int progress) {
        TemplateImportInfoActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewBinding.progressValueTv.setText(progress + "%");
                int progressValueTvChildWidth = viewBinding.progressValueTv.getWidth() / 2;
                int itemWidth = viewBinding.progressPb.getWidth() / 100;
                viewBinding.progressValueTv.setX((itemWidth * progress) - progressValueTvChildWidth + dip2px(15));
                viewBinding.progressPb.setProgress(progress);
            }
        });
    }


    /**
     * 初始化场景数据
     */
    private List<LinkCreateSceneBean> initSceneData() {
        // Copies each template scene into an SDK scene bean. The scene's own sid and uids are kept
        // as in the template, while each function sid is replaced through sidMap and becomes null
        // when unmapped. Every function of a scene that has images gets that scene's first image.
        List<LinkCreateSceneBean> sceneArray = new ArrayList<>();
        for (TemplateSceneBean sceneBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getSceneList()) {
            LinkCreateSceneBean createSceneBean = new LinkCreateSceneBean();
            createSceneBean.setCan_delete("" + sceneBean.isCan_delete());
            createSceneBean.setDelay(sceneBean.getDelay());
            createSceneBean.setUids(sceneBean.getUids());
            createSceneBean.setSid(sceneBean.getSid());
            createSceneBean.setImage(sceneBean.getImage());
            createSceneBean.setName(sceneBean.getName());
            for (TemplateSceneBean.TemplateSceneFunctionBean functionBean : sceneBean.getFunctions()) {
                LinkCreateSceneFunctionBean createFunctionBean = new LinkCreateSceneFunctionBean();
                //图片
                if (sceneBean.getImageBeans().size() > 0) {
                    createFunctionBean.getSceneImage().setId(sceneBean.getImageBeans().get(0).getImageId());
                    createFunctionBean.getSceneImage().setLocal(sceneBean.getImageBeans().get(0).getLocalUrl());
                    createFunctionBean.getSceneImage().setUrl(sceneBean.getImageBeans().get(0).getCloudUrl());
                }
                createFunctionBean.setDelay(functionBean.getDelay());
                String sid = HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getSidMap().get(functionBean.getSid());
                createFunctionBean.setSid(sid);

                for (TemplateSceneBean.TemplateSceneFunctionStateBean stateBean : functionBean.getStatus()) {
                    LinkCreateSceneFunctionStatusBean createFunctionStatusBean = new LinkCreateSceneFunctionStatusBean();
                    createFunctionStatusBean.setKey(stateBean.getKey());
                    createFunctionStatusBean.setValue(stateBean.getValue());

                    createFunctionBean.getStatus().add(createFunctionStatusBean);
                }
                createSceneBean.getFunctions().add(createFunctionBean);
            }
            sceneArray.add(createSceneBean);
        }
        return sceneArray;
    }

    /**
     * Builds one rule with status disable per template security entry. Input and output sids are
     * rewritten through sidMap, every input is marked bypass true, and conditions and status
     * key/value pairs are copied one to one.
     */
    private List<LinkCreateLogicBean> initSecurityData() {
        List<LinkCreateLogicBean> logicBeanList = new ArrayList<>();
        for (TemplateSecurityBean securityBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getSecurityList()) {
            LinkCreateLogicBean logicBean = new LinkCreateLogicBean();
            logicBean.setSid(securityBean.getSid());
            logicBean.setName(securityBean.getName());
            logicBean.setStatus("disable");
            securityBean.getDelay();
            securityBean.getOutput_delay();

            List<LinkCreateLogicInputBean> inputList = new ArrayList<>();
            for (TemplateSecurityBean.SecurityInput inputBean : securityBean.getInput()) {
                LinkCreateLogicInputBean linkCreateLogicInputBean = new LinkCreateLogicInputBean();
                String real_id = HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getSidMap().get(inputBean.getSid());
                linkCreateLogicInputBean.setSid(real_id);
                linkCreateLogicInputBean.setBypass("true");

                ArrayList<LinkCreateLogicInputConditionBean> conditionList = new ArrayList<>();
                for (TemplateSecurityBean.SecurityInput.InputCondition conditionBean : inputBean.getCondition()) {
                    LinkCreateLogicInputConditionBean conditionBean1 = new LinkCreateLogicInputConditionBean();
                    conditionBean1.setKey(conditionBean.getKey());
                    conditionBean1.setComparator(conditionBean.getComparator());
                    conditionBean1.setData_type(conditionBean.getData_type());
                    conditionBean1.setValue(conditionBean.getValue());
                    conditionList.add(conditionBean1);
                }
                linkCreateLogicInputBean.setCondition(conditionList);

                List<LinkCreateSceneFunctionStatusBean> statusList = new ArrayList<>();
                for (TemplateSecurityBean.SecurityInput.InputStatus statusBean : inputBean.getStatus()) {
                    LinkCreateSceneFunctionStatusBean linkCreateSceneFunctionStatusBean = new LinkCreateSceneFunctionStatusBean();
                    linkCreateSceneFunctionStatusBean.setKey(statusBean.getKey());
                    linkCreateSceneFunctionStatusBean.setValue(statusBean.getValue());

                    statusList.add(linkCreateSceneFunctionStatusBean);
                }
                linkCreateLogicInputBean.setStatus(statusList);
                inputList.add(linkCreateLogicInputBean);
            }
            logicBean.setInput(inputList);

            List<LinkCreateLogicOutputBean> outputList = new ArrayList<>();
            for (TemplateSecurityBean.SecurityOutput outputBean : securityBean.getOutput()) {
                LinkCreateLogicOutputBean linkCreateLogicOutputBean = new LinkCreateLogicOutputBean();
                String real_id = HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getSidMap().get(outputBean.getSid());
                linkCreateLogicOutputBean.setSid(real_id);
                linkCreateLogicOutputBean.setTarget_type(outputBean.getTarget_type());


                List<LinkCreateLogicOutputStatusBean> statusList = new ArrayList<>();
                for (TemplateSecurityBean.SecurityOutput.OutputStatus statusBean : outputBean.getStatus()) {
                    LinkCreateLogicOutputStatusBean createLogicOutputStatusBean = new LinkCreateLogicOutputStatusBean();
                    createLogicOutputStatusBean.setKey(statusBean.getKey());
                    createLogicOutputStatusBean.setValue(statusBean.getValue());

                    statusList.add(createLogicOutputStatusBean);
                }
                linkCreateLogicOutputBean.setStatus(statusList);
                outputList.add(linkCreateLogicOutputBean);
            }
            logicBean.setOutput(outputList);


            logicBeanList.add(logicBean);
        }

        return logicBeanList;
    }

    /**
     * 初始化自动化数据
     */
    private List<LinkCreateLogicBean> initLogicData() {
        // Builds enabled automations, with relation and cycle copied from the template. Input sids
        // that are unmapped or empty become the empty string. Output sids are taken from sidMap as
        // they are, so an unmapped output sid stays null.
        List<LinkCreateLogicBean> logicArray = new ArrayList<>();
        for (TemplateLogicBean templateLogicBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getLogicList()) {
            LinkCreateLogicBean logicBean = new LinkCreateLogicBean();
            logicBean.setSid(templateLogicBean.getSid());
            logicBean.setEnable("true");
            logicBean.setName(templateLogicBean.getName());
            logicBean.setRelation(templateLogicBean.getRelation());
            LinkCreateLogicCycleBean linkLogicCycleBean = new LinkCreateLogicCycleBean();
            linkLogicCycleBean.setType(templateLogicBean.getCycle().getType());
            linkLogicCycleBean.setValue(templateLogicBean.getCycle().getValue());
            logicBean.setCycle(linkLogicCycleBean);

            List<LinkCreateLogicInputBean> inputBeanList = new ArrayList<>();
            for (TemplateLogicBean.TemplateLogicInputBean templateLogicInputBean : templateLogicBean.getInput()) {
                LinkCreateLogicInputBean logicInputBean = new LinkCreateLogicInputBean();
                String sid = HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getSidMap().get(templateLogicInputBean.getSid());
                if (sid == null || sid.equals("")) sid = "";
                logicInputBean.setSid(sid);
                logicInputBean.setCondition_type(templateLogicInputBean.getCondition_type());
                List<LinkCreateLogicInputConditionBean> conditionBeanList = new ArrayList<>();
                for (TemplateLogicBean.TemplateLogicInputConditionBean inputConditionBean : templateLogicInputBean.getCondition()) {
                    LinkCreateLogicInputConditionBean inputConditionBean1 = new LinkCreateLogicInputConditionBean();
                    inputConditionBean1.setKey(inputConditionBean.getKey());
                    inputConditionBean1.setValue(inputConditionBean.getValue());
                    inputConditionBean1.setComparator(inputConditionBean.getComparator());
                    inputConditionBean1.setData_type(inputConditionBean.getData_type());
                    conditionBeanList.add(inputConditionBean1);
                }
                logicInputBean.setCondition(conditionBeanList);
                inputBeanList.add(logicInputBean);
            }
            logicBean.setInput(inputBeanList);

            List<LinkCreateLogicOutputBean> linkOutputBeanList = new ArrayList<>();
            for (TemplateLogicBean.TemplateLogicOutputBean templateOutputBean : templateLogicBean.getOutput()) {
                LinkCreateLogicOutputBean outputBean = new LinkCreateLogicOutputBean();
                String sid = HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getSidMap().get(templateOutputBean.getSid());
                outputBean.setSid(sid);
                outputBean.setTarget_type(templateOutputBean.getTarget_type());

                List<LinkCreateLogicOutputStatusBean> statusBeanList = new ArrayList<>();
                for (TemplateLogicBean.TemplateLogicOutputStatusBean outputStatusBean : templateOutputBean.getStatus()) {
                    LinkCreateLogicOutputStatusBean statusBean = new LinkCreateLogicOutputStatusBean();
                    statusBean.setKey(outputStatusBean.getKey());
                    statusBean.setValue(outputStatusBean.getValue());
                    statusBeanList.add(statusBean);
                }
                outputBean.setStatus(statusBeanList);
                linkOutputBeanList.add(outputBean);
            }
            logicBean.setOutput(linkOutputBeanList);
            logicArray.add(logicBean);
        }
        return logicArray;
    }

    /**
     * 初始化房间数据
     */
    private List<LinkRoomBean> initRoomData() {
        // Room uids are kept from the template because SendTemplateRoomListInfo matches them
        // against each template function's uid list when binding sids.
        List<LinkRoomBean> roomlist = new ArrayList<>();
        for (TemplateRoomPackBean.TemplateRoomInfoBean roomBean : HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getRoomList()) {
            LinkRoomBean roomBean1 = new LinkRoomBean();
            roomBean1.setName(roomBean.getName());
            roomBean1.setRoomType(roomBean.getRoomType());
            roomBean1.setParentId(roomBean.getParentId());
            roomBean1.setUid(roomBean.getUid());
            roomlist.add(roomBean1);
        }
        return roomlist;
    }


    @Override
    protected void onDestroy() {
        // Removing the listener stops later gateway messages from reaching this screen. Cancelling
        // both countdowns keeps their onFinish from opening the completion screen after this
        // activity is gone.
        super.onDestroy();
        HDLLinkLocalSdk.getInstance().removeAllTopicsListener(allTopicsListener);
        if (countDownTimer != null) countDownTimer.cancel();
        if (cdt != null) cdt.cancel();
    }

    public byte[] getZbDataBytes() {
        // Reads the zip once on first use and returns the same array afterwards. If the reader
        // returns null, it is read again on the next call.
        if (zbDataBytes == null) {
            zbDataBytes = TemplateZBSettingFileUtils.readTemplateZipData(HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean());
        }
        return zbDataBytes;
    }

    /**
     * Estimates two seconds per file in the template folder: 90 files give an end time 180 seconds
     * after now and a 180-second countdown. The first existing entry for this home id is removed
     * before the new one is added and the list is saved. onBindView reads that entry to resume the
     * countdown when the screen is reopened.
     */
    private void setUserTemplateProgressList(String homeId, String homeName, String communityName, String localSecret, String communityCode, String debugStatus) {
        int fileSize = TemplateZBSettingFileUtils.GetFileCount(HDLHomeDataManager.getInstance().getCurrentHome().getTemplateBean().getLocalId());
        long time1 = Instant.now().getEpochSecond();
        long time2 = time1 + fileSize * 2;
        List<UserTemplateProgressBean> list = HDLHomeDataManager.getInstance().getCurrentHome().getUserTemplateProgressList();
        for (int i = 0; i < list.size(); i++) {
            if (homeId.equals(list.get(i).getHomeId())) {
                list.remove(i);
                break;
            }
        }
        UserTemplateProgressBean userTemplateProgressBean = new UserTemplateProgressBean(time1, time2, homeId, homeName, 0, communityName, localSecret, communityCode, debugStatus);
        list.add(userTemplateProgressBean);
        HDLHomeDataManager.getInstance().getCurrentHome().saveUserTemplateProgress(list);

        countDownTimer = new CountDownTimer((fileSize * 2) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time_tip = "";
                long seconds = millisUntilFinished / 1000;
                long minute = seconds / 60;
                if (seconds > 60) {
                    time_tip = String.format(_mActivity.getResources().getString(R.string.estimated_remaining_time), "" + (minute + 1));
                } else {
                    time_tip = String.format(_mActivity.getResources().getString(R.string.estimated_remaining_time_s), "" + (seconds));
                }

                viewBinding.timeTv.setText(time_tip);
            }

            @Override
            public void onFinish() {
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(TemplateImportInfoActivity.this._mActivity, TemplateImportCompletedActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        };
        countDownTimer.start();
    }
}
