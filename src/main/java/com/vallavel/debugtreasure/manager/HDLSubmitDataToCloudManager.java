/*
 * Pushes a locally prepared house backup to the cloud in three stages on one background thread:
 * register the house as a home, bind its master gateway, then start bulk uploads of devices,
 * functions, scenes, logic, rooms and security entries. The first two stages wrap callback-based
 * SDK calls and block the worker by polling a shared AtomicBoolean finish flag every 10 ms, so
 * they must run off the main thread and in that order. The gateway id returned by binding is
 * written into the DataBackupBean and into HDLLinkConfig, and the upload stage reads it from both.
 * Upload results are not awaited: the caller hears success once binding succeeds, and upload
 * failures show up only as toasts.
 */
package com.vallavel.debugtreasure.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.callback.ICompleteConfigCallback;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomBean;
import com.vallavel.debugtreasure.ui.project.home.bean.UserTemplateProgressBean;
import com.vallavel.debugtreasure.ui.workbench.bean.DataBackupBean;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.device.HDLLinkPMDevice;
import com.vallavel.linkpm.sdk.device.bean.DeviceOidInfoBean;
import com.vallavel.linkpm.sdk.device.bean.FunctionInfoBaseBean;
import com.vallavel.linkpm.sdk.home.HDLLinkPMHome;
import com.vallavel.linkpm.sdk.home.bean.GatewayBindBean;
import com.vallavel.linkpm.sdk.home.bean.GatewayInfoBean;
import com.vallavel.linkpm.sdk.home.bean.HomeInfoBean;
import com.vallavel.linkpm.sdk.project.HDLLinkPMProject;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;
import com.vallavel.sdk.link.bean.LinkCreateSceneBean;
import com.vallavel.sdk.link.bean.LinkCreateSceneImageToCloudBean;
import com.vallavel.sdk.link.bean.LinkLogicBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HDLSubmitDataToCloudManager {

    private static final String TAG = "HDLSubmitDataToCloudManager";
    /**
     * Nothing in this class sets this flag, so showErrorTip always toasts; the gateway binding
     * failures call ToastUtils directly and are not governed by it.
     */
    private boolean isShowErrorTip = true;
    /**
     * Used to resolve string resources for the upload failure toasts and for the HDLException
     * handed to the caller.
     */
    private Context mContext;

    public HDLSubmitDataToCloudManager(Context context) {
        mContext = context;
    }

    /**
     * String overload for SDK messages; the int overload below takes a resource id. Both are gated
     * by the same flag.
     */
    private void showErrorTip(String msg) {
        if (isShowErrorTip) {
            ToastUtils.getInstance().showFailed(msg);
        }
    }

    private void showErrorTip(int msg) {
        if (isShowErrorTip) {
            ToastUtils.getInstance().showFailed(msg);
        }
    }

    /**
     * Reports progress 0 on the calling thread before any null check, so callBack must not be
     * null. The rest runs on a single-thread pool. Progress goes 0, then 10 once the home exists,
     * then 100 with onSuccess. The result reflects only the house sync and the gateway binding:
     * once binding succeeds, onSuccess follows even though the uploads started by submitData are
     * still in flight.
     */
    public void completeDebugging(DataBackupBean dataBackupBean, ICompleteConfigCallback callBack) {
        callBack.onProgress(0);
        // One flag shared by both blocking steps; each step resets it to false before issuing its
        // SDK call.
        final AtomicBoolean isFinish = new AtomicBoolean(false);

        ThreadToolUtils.getInstance().newFixedThreadPool(1).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AtomicBoolean isSuccess = new AtomicBoolean(false);
                    // case one 创建house到home
                    isSuccess = synchHouseToHomeAwait(isFinish, dataBackupBean);
                    if (isSuccess.get()) {
                        if (callBack != null) {
                            callBack.onProgress(10);
                        }
                        // case two 绑定网关
                        String[] gatewayIds = {""};
                        // gatewayIds is a one-element out parameter because the anonymous callback
                        // cannot assign a local. It receives the raw id from the bind response,
                        // which can be empty even when HDLLinkConfig was given the MAC instead.
                        isSuccess = bindGateway(isFinish, dataBackupBean, gatewayIds);
                        if (isSuccess.get()) {
                            // submitData passes this id to the function and security uploads, so
                            // it has to be set before that call.
                            dataBackupBean.setGatewayId(gatewayIds[0]);
                            submitData(dataBackupBean);
                        }
                    }

                    // isSuccess holds the outcome of the last step run: the house sync's false if
                    // that failed, otherwise the binding result.
                    if (callBack != null) {
                        if (isSuccess.get()) {
                            callBack.onProgress(100);
                            callBack.onSuccess();
                        } else {
                            callBack.onFailure(new HDLException(-10, mContext.getString(R.string.operation_failure)));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFailure(new HDLException(-10, mContext.getString(R.string.operation_failure)));
                    }
                }
            }
        });
    }

    /**
     * Turns the callback-based synchHouseToHome into a blocking call. The SDK's code 10409 is
     * counted as success and logged as such; any other failure shows the error tip. The wait loop
     * has no timeout, so the method returns only after one of the callbacks raises isFinish; an
     * interrupt is printed and polling continues.
     */
    private AtomicBoolean synchHouseToHomeAwait(AtomicBoolean isFinish, DataBackupBean dataBackupBean) {
        isFinish.set(false);
        AtomicBoolean isSuccess = new AtomicBoolean(false);
        HomeInfoBean homeInfoBean = new HomeInfoBean(dataBackupBean.getHouseId(), dataBackupBean.getHouseName(), "A");
        HDLLinkPMHome.getInstance().synchHouseToHome(homeInfoBean, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "创建home表成功");
                isSuccess.set(true);
                // isSuccess is set before isFinish, so the polling thread never sees the flag
                // raised alongside a stale result.
                isFinish.set(true);
            }

            @Override
            public void onFailure(HDLException e) {
                if (e.getCode() == 10409) {
                    isSuccess.set(true);
                    LogUtils.i(TAG, "创建home表成功");
                } else {
                    isSuccess.set(false);
                    showErrorTip(e.getMsg());
                    LogUtils.e(TAG, "创建home表失败");
                }
                isFinish.set(true);
            }
        });
        while (!isFinish.get()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return isSuccess;
    }

    /**
     * Binds the backup's master gateway to the house and blocks until the SDK answers. With no
     * master gateway it shows a tip and returns false at once, without calling the SDK or waiting.
     * On success, gatewayIds[0] and the backup's GatewayBean both receive the returned id.
     */
    private AtomicBoolean bindGateway(AtomicBoolean isFinish, DataBackupBean dataBackupBean, String[] gatewayIds) {
        isFinish.set(false);
        AtomicBoolean isSuccess = new AtomicBoolean(false);
        GatewayBean gatewayBean = dataBackupBean.getMasterGatewayBean();
        if (gatewayBean == null) {
            showErrorTip(R.string.you_have_not_set_master_gateway);
            return isSuccess;
        }
        GatewayBindBean bindBean = new GatewayBindBean();
        bindBean.setHomeId(dataBackupBean.getHouseId());
        bindBean.setMac(gatewayBean.getDevice_mac());
        bindBean.setGatewayName(gatewayBean.getDevice_name());
        bindBean.setGatewayType(gatewayBean.getGatewayType());


        HDLLinkPMHome.getInstance().bindGateway(bindBean, new IResponseCallBack<GatewayInfoBean>() {
            @Override
            public void onSuccess(GatewayInfoBean bean) {
                // Updates and saves the uploaded house's own file.
                HomeDataEntity home = HomeDataEntity.getHome(dataBackupBean.getHouseId());
                if (home != null) {
                    home.getMasterGatewayBean().setGatewayId(bean.getGatewayId());
                    home.saveHome();
                }
                // An empty gatewayId in the response makes HDLLinkConfig fall back to the MAC,
                // while gatewayIds[0] below still receives the empty id.
                String gatewayId = TextUtils.isEmpty(bean.getGatewayId()) ? bean.getMac() : bean.getGatewayId();
                HDLLinkConfig.getInstance().setGatewayId(gatewayId);
                gatewayIds[0] = bean.getGatewayId();
                gatewayBean.setGatewayId(bean.getGatewayId());
                isSuccess.set(true);
                isFinish.set(true);
                LogUtils.i(TAG, "绑定网关成功");
            }

            @Override
            public void onFailure(HDLException e) {
                // Error code 10510 retries with forceBindGateway on the same house and MAC. On
                // that path gatewayIds[0] and HDLLinkConfig are set the same way.
                if (e.getCode() == 10510) {
                    HDLLinkPMHome.getInstance().forceBindGateway(dataBackupBean.getHouseId(), bindBean.getMac(), new IResponseCallBack<GatewayInfoBean>() {
                        @Override
                        public void onSuccess(GatewayInfoBean bean) {
                            // Unlike the first bind, this path does not update the saved
                            // HomeDataEntity's master gateway.
                            String gatewayId = TextUtils.isEmpty(bean.getGatewayId()) ? bean.getMac() : bean.getGatewayId();
                            HDLLinkConfig.getInstance().setGatewayId(gatewayId);
                            gatewayIds[0] = bean.getGatewayId();
                            gatewayBean.setGatewayId(bean.getGatewayId());
                            isSuccess.set(true);
                            isFinish.set(true);
                            LogUtils.i(TAG, "绑定网关成功");
                        }

                        @Override
                        public void onFailure(HDLException e) {
                            // isSuccess already starts false, so raising isFinish first cannot let
                            // the poller read a success.
                            isFinish.set(true);
                            isSuccess.set(false);
                            ToastUtils.getInstance().showFailed(e.getMsg());
                            LogUtils.e(TAG, "绑定网关失败");
                        }
                    });
                } else {
                    isFinish.set(true);
                    isSuccess.set(false);
                    ToastUtils.getInstance().showFailed(e.getMsg());
                    LogUtils.e(TAG, "绑定网关失败");
                }
            }
        });
        // Same polling wait as the house sync, with no timeout and interrupts ignored.
        while (!isFinish.get()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    /**
     * Starts every upload without waiting for results. Failures of the device, function, scene,
     * logic, room and security uploads show a toast.
     */
    private void submitData(DataBackupBean backupBean) {
        // The stored home supplies the room bindings used to attach uids. A fresh empty entity
        // stands in when none is saved, and it is saved at the end as well.
        HomeDataEntity homeDataEntity = HomeDataEntity.getHome(backupBean.getHouseId());
        if (homeDataEntity == null) {
            homeDataEntity = new HomeDataEntity();
        }

        // All uploads and the template cleanup sit inside this check, so a backup with no devices
        // uploads nothing, saves nothing and leaves template progress untouched.
        if (backupBean.getmLinkOidList().size() > 0) {
            Type deviceType = new TypeToken<List<DeviceOidInfoBean>>() {
            }.getType();
            // copyProperties converts the backup's device entries to the SDK's DeviceOidInfoBean
            // type; a null result becomes an empty list, and an empty array is then sent.
            List<DeviceOidInfoBean> deviceOidInfoBeans = (List<DeviceOidInfoBean>) GsonConvert.copyProperties(backupBean.getmLinkOidList(), deviceType);
            if (deviceOidInfoBeans == null) {
                deviceOidInfoBeans = new ArrayList<>();
            }
            for (int i = 0; i < deviceOidInfoBeans.size(); i++) {
                // Only an exactly empty name is replaced by the model; a null name stays null.
                if ("".equals(deviceOidInfoBeans.get(i).getDevice_name())) {
                    deviceOidInfoBeans.get(i).setDevice_name(deviceOidInfoBeans.get(i).getDevice_model());
                }

            }
            JsonArray deviceArray = HDLGsonUtils.toJsonArray(deviceOidInfoBeans);

            // The SDK call returns before the upload finishes; success is ignored and failure only
            // toasts.
            HDLLinkPMProject.getInstance().fullUpdateDeviceInfo(backupBean.getHouseId(), deviceArray, new IDefaultCallBack() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(HDLException e) {
                    ToastUtils.getInstance().showFailed(mContext.getString(R.string.data_upload_failure) + "\r\n" + e.getMsg());
                }
            });
            //上传绑定了uid的设备
            if (backupBean.getmLinkFunctionList().size() > 0) {
                Type functionType = new TypeToken<List<FunctionInfoBaseBean>>() {
                }.getType();
                List<FunctionInfoBaseBean> functionInfoBaseBeans = (List<FunctionInfoBaseBean>) GsonConvert.copyProperties(backupBean.getmLinkFunctionList(), functionType);
                List<LinkRoomBindBean> linkRoomBindBeans = homeDataEntity.getRoomBindList();
                // Each function collects the uid of every room whose bound functions share its
                // sid. A function bound in two rooms gets two uids, and a sid listed twice in one
                // room adds that room's uid twice.
                for (int i = 0; i < functionInfoBaseBeans.size(); i++) {
                    for (int j = 0; j < linkRoomBindBeans.size(); j++) {
                        for (int k = 0; k < linkRoomBindBeans.get(j).getFunctions().size(); k++) {
                            if (functionInfoBaseBeans.get(i).getSid().equals(linkRoomBindBeans.get(j).getFunctions().get(k).getSid())) {
                                functionInfoBaseBeans.get(i).getUids().add(linkRoomBindBeans.get(j).getUid());
                            }
                        }

                    }
                }
                // Uses the raw gateway id set by completeDebugging, not the HDLLinkConfig value
                // with its MAC fallback.
                HDLLinkPMDevice.getInstance().fullAddFunctionList(backupBean.getHouseId(), backupBean.getGatewayId(), functionInfoBaseBeans, new IDefaultCallBack() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        ToastUtils.getInstance().showFailed(mContext.getString(R.string.data_upload_failure) + "\r\n" + e.getMsg());
                    }
                });
            }

            //处理sceneImages
            if (backupBean.getmLinkSceneList().size() > 0) {
                List<LinkCreateSceneBean> createSceneBeans = new ArrayList<>();
                for (LinkSceneBean linkSceneBean : backupBean.getmLinkSceneList()) {
                    // These setters change the scene objects inside backupBean. The value is
                    // HDLLinkConfig's id, which is the MAC when binding returned no gateway id.
                    linkSceneBean.setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
                    linkSceneBean.getDetailInfo().setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
                    createSceneBeans.add(linkSceneBean.getDetailInfo());
                }
                // Image entries and uids below are added to copies, not to backupBean's scene details.
                List<LinkCreateSceneBean> copyList = GsonConvert.copyProperties(createSceneBeans, new TypeToken<List<LinkCreateSceneBean>>() {
                }.getType());
                // If the copy yields null, the original detail objects are used, and the image and
                // uid additions below then land on backupBean's scenes.
                if (copyList != null) {
                    createSceneBeans = copyList;
                }
                for (int i = 0; i < createSceneBeans.size(); i++) {
                    // Only the first function's scene image is used; scenes without functions keep
                    // their image fields as they were.
                    if (createSceneBeans.get(i).getFunctions() != null && createSceneBeans.get(i).getFunctions().size() > 0) {
                        LinkCreateSceneImageToCloudBean  imageBean = new LinkCreateSceneImageToCloudBean();
                        imageBean.setImageId(createSceneBeans.get(i).getFunctions().get(0).getSceneImage().getId());
                        imageBean.setCloudUrl(createSceneBeans.get(i).getFunctions().get(0).getSceneImage().getUrl());
                        imageBean.setLocalUrl(createSceneBeans.get(i).getFunctions().get(0).getSceneImage().getLocal());
                        createSceneBeans.get(i).getImageBeans().add(imageBean);
                        createSceneBeans.get(i).setImage(createSceneBeans.get(i).getFunctions().get(0).getSceneImage().getUrl());
                    }
                }

                List<LinkRoomBindBean> linkRoomBindBeans = homeDataEntity.getRoomBindList();
                // Same sid-to-room matching as for functions, this time against each room's bound
                // scenes.
                for (int i = 0; i < createSceneBeans.size(); i++) {
                    for (int j = 0; j < linkRoomBindBeans.size(); j++) {
                        for (int k = 0; k < linkRoomBindBeans.get(j).getScenes().size(); k++) {
                            if (createSceneBeans.get(i).getSid().equals(linkRoomBindBeans.get(j).getScenes().get(k).getSid())) {
                                createSceneBeans.get(i).getUids().add(linkRoomBindBeans.get(j).getUid());
                            }
                        }

                    }
                }

                // Serialises the list after the image and uid additions, so both are part of the
                // upload.
                JsonArray sceneArray = HDLGsonUtils.toJsonArray(createSceneBeans);

                HDLLinkPMProject.getInstance().fullUpdateSceneInfo(backupBean.getHouseId(), sceneArray, new IDefaultCallBack() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        ToastUtils.getInstance().showFailed(mContext.getString(R.string.data_upload_failure) + "\r\n" + e.getMsg());
                    }
                });
            }

            if (backupBean.getmLinkLogicList().size() > 0) {
                List<Object> logicBeanList = new ArrayList<>();
                // Only the detail objects are uploaded, after their gateway id is overwritten the
                // same way as the scenes'.
                for (LinkLogicBean linkLogicBean : backupBean.getmLinkLogicList()) {
                    linkLogicBean.setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
                    linkLogicBean.getDetailInfo().setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
                    logicBeanList.add(linkLogicBean.getDetailInfo());
                }
                JsonArray logicArray = HDLGsonUtils.toJsonArray(logicBeanList);

                HDLLinkPMProject.getInstance().fullUpdateLogicInfo(backupBean.getHouseId(), logicArray, new IDefaultCallBack() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        ToastUtils.getInstance().showFailed(mContext.getString(R.string.data_upload_failure) + "\r\n" + e.getMsg());
                    }
                });
            }

            if (backupBean.getmRoomList().size() > 0) {
                List<RoomBean> uidInfoBeans = new ArrayList<>();
                // The new list holds the same RoomBean objects, so the rename below also changes
                // backupBean's rooms.
                for (RoomBean roomBean : backupBean.getmRoomList()) {
                    uidInfoBeans.add(roomBean);
                }
                for (RoomBean bindBean : uidInfoBeans) {
                    // Copies each room's name into roomName before the list is serialised.
                    bindBean.setRoomName(bindBean.getName());
                }
                JsonArray roomArray = HDLGsonUtils.toJsonArray(uidInfoBeans);

                HDLLinkPMProject.getInstance().fullUpdateUidInfo(backupBean.getHouseId(), roomArray, new IDefaultCallBack() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        ToastUtils.getInstance().showFailed(mContext.getString(R.string.data_upload_failure) + "\r\n" + e.getMsg());
                    }
                });
            }

            if (backupBean.getmLinkSecurityList().size() > 0) {
                List<Object> securityInfoBeanList = new ArrayList<>();
                // Security entries are LinkLogicBean as well and get the same gateway id rewrite.
                // Unlike the logic upload, this call also receives the backup's raw gateway id.
                for (LinkLogicBean bean : backupBean.getmLinkSecurityList()) {
                    bean.setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
                    bean.getDetailInfo().setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
                    securityInfoBeanList.add(bean.getDetailInfo());
                }
                JsonArray logicArray = HDLGsonUtils.toJsonArray(securityInfoBeanList);

                HDLLinkPMProject.getInstance().fullUpdateSecuritysListInfo(backupBean.getHouseId(), backupBean.getGatewayId(), logicArray, new IDefaultCallBack() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(HDLException e) {
                        ToastUtils.getInstance().showFailed(mContext.getString(R.string.data_upload_failure) + "\r\n" + e.getMsg());
                    }
                });

            }
            // Runs right after the uploads are started, not after they complete. This method only
            // reads homeDataEntity, so the save stores it as loaded, or stores the fresh empty
            // entity.
            homeDataEntity.saveHome();

            //清除正在进行中的模板配置
            List<UserTemplateProgressBean> userTemplateProgressList = HDLHomeDataManager.getInstance().getCurrentHome().getUserTemplateProgressList();
            // An empty list returns early, without saving.
            if (userTemplateProgressList.size() == 0) {
                return;
            }
            // Removes only the first entry for this house and then stops, so indices never shift
            // mid-loop. If no entry matches, the unchanged list is still saved.
            for (int j = 0; j < userTemplateProgressList.size(); j++) {
                if (userTemplateProgressList.get(j).getHomeId().equals(backupBean.getHouseId())) {
                    userTemplateProgressList.remove(j);
                    break;
                }
            }
            HDLHomeDataManager.getInstance().getCurrentHome().saveUserTemplateProgress(userTemplateProgressList);
        }
    }
}
