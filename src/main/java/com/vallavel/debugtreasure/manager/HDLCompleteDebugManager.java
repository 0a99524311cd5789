/*
 * Uploads a locally prepared home to the cloud as one ordered sequence: creating the home, binding
 * its master gateway, then uploading rooms, device OIDs, functions, scenes, logic and security
 * lists. completeDebugging runs the steps on a worker thread and calls the next step only when the
 * previous one returns true, reporting progress from 0 to 100 through the callback. Each step
 * starts an asynchronous SDK call and then polls a shared AtomicBoolean every 10 ms until the SDK
 * callback marks it finished. The gateway id found while binding is passed to the function and
 * security uploads, and is stored in HDLLinkConfig, which the scene, logic and security steps
 * read.
 */
package com.vallavel.debugtreasure.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.callback.ICompleteConfigCallback;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.home.bean.UserTemplateProgressBean;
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
import com.vallavel.linkpm.sdk.home.bean.RoomInfoBean;
import com.vallavel.linkpm.sdk.home.callback.IAddRoomListCallBack;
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

/**
 * <P>描述：完成调试</P>
 */
public class HDLCompleteDebugManager {

    private static final String TAG = "HDLCompleteDebugManager";

    /**
     * Used only to resolve the operation_failure string that is sent to onFailure.
     */
    private Context mContext;

    /**
     * 错误提示，在发生错误的时候，指定是否显示错误提示
     */
    private boolean isShowErrorTip = true;

    /**
     * The context is kept for the whole life of the manager so that failure messages can be built
     * later on the worker thread.
     */
    public HDLCompleteDebugManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 上传结果时候出现错误提示.
     *
     * @param text 错误的文字
     */
    private void showErrorTip(String text) {
        if (isShowErrorTip) {
            ToastUtils.getInstance().showFailed(text);
        }
    }

    private void showErrorTip(int textId) {
        if (isShowErrorTip) {
            ToastUtils.getInstance().showFailed(textId);
        }
    }
    /**
     * 完成调试
     */
    public void completeDebugging(HomeDataEntity homeDataEntity, ICompleteConfigCallback callback) {
        // The zero progress is reported on the caller's thread before any work is queued, so the
        // UI can show the start right away.
        callback.onProgress(0);

        // One flag is shared by all steps. Each step sets it back to false when it starts, which
        // works only because the steps run one after another on the same worker.
        AtomicBoolean isFinish = new AtomicBoolean(false);
        // Each step blocks while it polls, so the whole chain runs on a worker from
        // ThreadToolUtils and never on the calling thread.
        ThreadToolUtils.getInstance().newFixedThreadPool(1).execute(() -> {
            try {
                AtomicBoolean result = new AtomicBoolean(false);
                // The steps are nested so that the first step returning false ends the chain.
                // result then holds that false, and the code after the nesting reports failure.
                result = synchHouseToHomeAwait(isFinish, homeDataEntity);
                if (result.get()) {
                    if (callback != null) {
                        callback.onProgress(10);
                    }
                    // A one-element array lets the bind callback hand the gateway id back out of
                    // the anonymous class. It is filled on both the direct and the force bind
                    // success paths. The function and security steps
                    // read it.
                    String[] gatewayId = {""};
                    // This step must succeed before the later uploads, because it stores the
                    // gateway id in HDLLinkConfig, which the scene, logic and security steps read.
                    result = bindGateway(isFinish, homeDataEntity, gatewayId);
                    if (result.get()) {
                        if (callback != null) {
                            callback.onProgress(20);
                        }
                        result = fullAddOrEditRoomList(isFinish, homeDataEntity);
                        if (result.get()) {
                            if (callback != null) {
                                callback.onProgress(30);
                            }
                            result = fullAddDeviceOidList(isFinish, homeDataEntity);
                            if (result.get()) {
                                if (callback != null) {
                                    callback.onProgress(40);
                                }
                                // gatewayId[0] still holds the raw id from the bind response here.
                                // It may be empty even where HDLLinkConfig fell back to the MAC.
                                result = fullAddFunctionList(isFinish, homeDataEntity, gatewayId[0]);
                                if (result.get()) {
                                    if (callback != null) {
                                        callback.onProgress(50);
                                    }
                                    result = fullAddSceneList(isFinish, homeDataEntity);
                                    if (result.get()) {
                                        if (callback != null) {
                                            callback.onProgress(65);
                                        }
                                        result = fullAddLogicList(isFinish, homeDataEntity);
                                        if (result.get()) {
                                            if (callback != null) {
                                                callback.onProgress(80);
                                            }
                                            result = fullAddSecurityList(isFinish, homeDataEntity, gatewayId[0]);
                                            if (result.get()) {
                                                if (callback != null) {
                                                    callback.onProgress(100);

                                                    // Once every step has succeeded, this home's saved
                                                    // template progress entry is removed, so the home no
                                                    // longer shows as a template in progress.
                                                    List<UserTemplateProgressBean> templateList = HDLHomeDataManager.getInstance().getCurrentHome().getUserTemplateProgressList();
                                                    // Only the first entry whose home id matches is
                                                    // removed, and the loop stops there. The list is
                                                    // saved again only when it was not empty.
                                                    if (templateList.size() > 0) {
                                                        for (int i = 0; i < templateList.size(); i++) {
                                                            if (templateList.get(i).getHomeId().equals(homeDataEntity.getHomeId())) {
                                                                templateList.remove(i);
                                                                break;
                                                            }
                                                        }
                                                        HDLHomeDataManager.getInstance().getCurrentHome().saveUserTemplateProgress(templateList);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // result holds the outcome of the last step that ran. Any failed step leaves it
                // false and jumps here, while full success reports 100 again and then onSuccess.
                if (callback != null) {
                    if (result.get()) {
                        callback.onProgress(100);
                        callback.onSuccess();
                    } else {
                        // Every failure, whichever step it came from, reaches the caller as the
                        // same code -10 with one generic message. The step's own message was
                        // already shown as a toast.
                        callback.onFailure(new HDLException(-10, mContext.getString(R.string.operation_failure)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure(new HDLException(-10, mContext.getString(R.string.operation_failure)));
                }
            }
        });
    }

    /**
     * 创建home表
     */
    private AtomicBoolean synchHouseToHomeAwait(AtomicBoolean isFinish, HomeDataEntity homeDataEntity) {
        // The flag may still be true from an earlier call, so it is reset before the request is
        // sent. Otherwise the wait loop would return at once.
        isFinish.set(false);
        AtomicBoolean result = new AtomicBoolean(false);
        // The home is created with the local home id and house name, and with the fixed third
        // argument "A".
        HomeInfoBean infoBean = new HomeInfoBean(homeDataEntity.getHomeId(), homeDataEntity.getHouseName(), "A");
        HDLLinkPMHome.getInstance().synchHouseToHome(infoBean, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "创建home表成功");
                result.set(true);
                isFinish.set(true);
            }

            @Override
            public void onFailure(HDLException e) {
                // Error code 10409 is treated as success, exactly like onSuccess, so the chain
                // moves on to binding the gateway.
                if (e.getCode() == 10409) {
                    result.set(true);
                    LogUtils.i(TAG, "创建home表成功");
                } else {
                    result.set(false);
                    showErrorTip(e.getMsg());
                    LogUtils.e(TAG, "创建home表失败");
                }
                isFinish.set(true);
            }
        });
        // The loop exits only after one of the two callbacks sets isFinish. The result is read
        // after that, so it matches the callback's decision.
        while (isFinish.get() == false) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 绑定网关
     */
    private AtomicBoolean bindGateway(AtomicBoolean isFinish, HomeDataEntity homeDataEntity, String[] gatewayId) {
        isFinish.set(false);
        AtomicBoolean result = new AtomicBoolean(false);

        GatewayBean masterGatewayBean = homeDataEntity.getMasterGatewayBean();

        // Without a master gateway no request is sent and the wait loop is skipped, so the method
        // returns false at once and the chain stops.
        if (masterGatewayBean == null) {
            showErrorTip(R.string.you_have_not_set_master_gateway);
        } else {
            GatewayBindBean bindBean = new GatewayBindBean();
            bindBean.setHomeId(homeDataEntity.getHomeId());
            bindBean.setMac(masterGatewayBean.getDevice_mac());
            bindBean.setGatewayName(masterGatewayBean.getDevice_name());
            bindBean.setGatewayType(masterGatewayBean.getGatewayType());
            HDLLinkPMHome.getInstance().bindGateway(bindBean, new IResponseCallBack<GatewayInfoBean>() {
                @Override
                public void onSuccess(GatewayInfoBean gatewayInfoBean) {
                    // Writes the new id in three places: the caller's array slot, the gateway bean
                    // handed in, and the current home's master gateway, which is then saved to
                    // disk.
                    gatewayId[0] = gatewayInfoBean.getGatewayId();
                    masterGatewayBean.setGatewayId(gatewayInfoBean.getGatewayId());
                    //更新首页的本地数据
                    HDLHomeDataManager.getInstance().getCurrentHome().getMasterGatewayBean().setGatewayId(gatewayInfoBean.getGatewayId());
                    HDLHomeDataManager.getInstance().getCurrentHome().saveHome();

                    // If the response has an empty gateway id, the MAC is used instead. For
                    // example, id "" and MAC "AA01" store "AA01" in HDLLinkConfig, which later
                    // scenes and logic carry as their gateway id.
                    String index = TextUtils.isEmpty(gatewayInfoBean.getGatewayId()) ? gatewayInfoBean.getMac() : gatewayInfoBean.getGatewayId();
                    HDLLinkConfig.getInstance().setGatewayId(index);
                    result.set(true);
                    isFinish.set(true);
                    LogUtils.i(TAG, "绑定网关成功");
                }

                @Override
                public void onFailure(HDLException e) {
                    // Only code 10510 leads to the force bind. The outer onFailure sets neither
                    // flag in that case, so the wait loop keeps polling until the force bind
                    // callback finishes.
                    if (e.getCode() == 10510) {
                        HDLLinkPMHome.getInstance().forceBindGateway(homeDataEntity.getHomeId(), bindBean.getMac(), new IResponseCallBack<GatewayInfoBean>() {
                            @Override
                            public void onSuccess(GatewayInfoBean gatewayInfoBean) {
                                // The force bind success path updates the same state as a direct
                                // bind, so later steps cannot tell which path was taken.
                                gatewayId[0] = gatewayInfoBean.getGatewayId();
                                masterGatewayBean.setGatewayId(gatewayInfoBean.getGatewayId());
                                HDLHomeDataManager.getInstance().getCurrentHome().getMasterGatewayBean().setGatewayId(gatewayInfoBean.getGatewayId());
                                HDLHomeDataManager.getInstance().getCurrentHome().saveHome();
                                String index = TextUtils.isEmpty(gatewayInfoBean.getGatewayId()) ? gatewayInfoBean.getMac() : gatewayInfoBean.getGatewayId();
                                HDLLinkConfig.getInstance().setGatewayId(index);
                                result.set(true);
                                isFinish.set(true);
                                LogUtils.i(TAG, "绑定网关成功");
                            }

                            @Override
                            public void onFailure(HDLException e) {
                                isFinish.set(true);
                                result.set(false);
                                ToastUtils.getInstance().showFailed(e.getMsg());
                                LogUtils.e(TAG, "绑定网关失败");
                            }
                        });
                    } else {
                        isFinish.set(true);
                        result.set(false);
                        ToastUtils.getInstance().showFailed(e.getMsg());
                        LogUtils.e(TAG, "绑定网关失败");
                    }
                }
            });

            // The wait sits inside the else branch, so it runs only when a bind request was
            // actually sent.
            while (isFinish.get() == false) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * 创建/更新房间列表
     */
    private AtomicBoolean fullAddOrEditRoomList(AtomicBoolean isFinish, HomeDataEntity homeDataEntity) {
        isFinish.set(false);
        AtomicBoolean result = new AtomicBoolean(false);

        Type type = new TypeToken<List<RoomInfoBean>>() {
        }.getType();
        // The name is copied into roomName on the home's own room objects before conversion, so
        // the converted RoomInfoBean list carries it. This changes the home's data too.
        for (int i = 0; i < homeDataEntity.getRoomList().size(); i++) {
            homeDataEntity.getRoomList().get(i).setRoomName(homeDataEntity.getRoomList().get(i).getName());
        }


        // Converts the rooms through Gson into the SDK's room type. A null result is replaced by
        // an empty list, so the call is still made, with no rooms.
        List<RoomInfoBean> roomInfoBeans = GsonConvert.copyProperties(homeDataEntity.getRoomList(), type);

        if (roomInfoBeans == null) {
            roomInfoBeans = new ArrayList<>();
        }

        HDLLinkPMHome.getInstance().fullAddOrEditRoomList(homeDataEntity.getHomeId(), roomInfoBeans, new IAddRoomListCallBack() {
            @Override
            public void onSuccess(Boolean isLanApi) {
                result.set(true);
                isFinish.set(true);
                LogUtils.i(TAG, "房间列表上传成功");
            }

            @Override
            public void onFailure(HDLException e) {
                isFinish.set(true);
                showErrorTip(e.getMsg());
                LogUtils.e(TAG, "房间列表上传失败");
            }
        });
        while (isFinish.get() == false) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return result;

    }

    /**
     * 全量添加Oid列表
     */
    private AtomicBoolean fullAddDeviceOidList(AtomicBoolean isFinish, HomeDataEntity homeDataEntity) {
        isFinish.set(false);
        AtomicBoolean result = new AtomicBoolean(false);

        Type type = new TypeToken<List<DeviceOidInfoBean>>() {
        }.getType();

        List<DeviceOidInfoBean> oidList = GsonConvert.copyProperties(homeDataEntity.getLinkOidList(), type);

        if (oidList == null) {
            oidList = new ArrayList<>();
        }

        // Only names that are exactly "" take the device model, for example "" with model "X1"
        // becomes "X1". A null name is left as it is. The changes apply to the converted copies.
        for (int i = 0; i < oidList.size(); i++) {
            if ("".equals(oidList.get(i).getDevice_name())) {
                oidList.get(i).setDevice_name(oidList.get(i).getDevice_model());
            }
        }

        HDLLinkPMDevice.getInstance().fullAddDeviceOidList(homeDataEntity.getHomeId(), oidList, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                result.set(true);
                isFinish.set(true);
                LogUtils.i(TAG, "Oid列表上传成功");
            }

            @Override
            public void onFailure(HDLException e) {
                isFinish.set(true);
                showErrorTip(e.getMsg());
                LogUtils.e(TAG, "Oid列表上传失败");
            }
        });
        while (isFinish.get() == false) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return result;

    }

    /**
     * 全量添加Sid列表
     */
    private AtomicBoolean fullAddFunctionList(AtomicBoolean isFinish, HomeDataEntity homeDataEntity, String gatewayId) {
        isFinish.set(false);
        AtomicBoolean result = new AtomicBoolean(false);

        Type type = new TypeToken<List<FunctionInfoBaseBean>>() {
        }.getType();

        List<FunctionInfoBaseBean> linkFunctionList = GsonConvert.copyProperties(homeDataEntity.getLinkFunctionList(), type);
        if (linkFunctionList == null) {
            linkFunctionList = new ArrayList<>();
        }

        // getRoomBindList and each room's getFunctions are used without a null check, so both must
        // be non-null. The same holds for each function's getUids list.
        List<LinkRoomBindBean> roomBindList = homeDataEntity.getRoomBindList();

        // For each function, every room is searched for a matching sid, and each match adds that
        // room's uid. For example, sid "s1" bound in rooms u1 and u2 gets uids [u1, u2]. A sid
        // listed twice in one room adds that uid twice.
        for (int i = 0; i < linkFunctionList.size(); i++) {
            for (int x = 0; x < roomBindList.size(); x++) {
                for (int y = 0; y < roomBindList.get(x).getFunctions().size(); y++) {
                    if (linkFunctionList.get(i).getSid().equals(roomBindList.get(x).getFunctions().get(y).getSid())) {
                        linkFunctionList.get(i).getUids().add(roomBindList.get(x).getUid());
                    }
                }
            }

        }


        HDLLinkPMDevice.getInstance().fullAddFunctionList(homeDataEntity.getHomeId(), gatewayId, linkFunctionList, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                result.set(true);
                isFinish.set(true);
                LogUtils.i(TAG, "Sid列表上传成功");
            }

            @Override
            public void onFailure(HDLException e) {
                isFinish.set(true);
                showErrorTip(e.getMsg());
                LogUtils.e(TAG, "Sid列表上传失败");
            }
        });
        while (isFinish.get() == false) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return result;

    }

    /**
     * 全量添加场景列表
     */
    private AtomicBoolean fullAddSceneList(AtomicBoolean isFinish, HomeDataEntity homeDataEntity) {
        isFinish.set(false);
        AtomicBoolean result = new AtomicBoolean(false);

        List<LinkCreateSceneBean> list = new ArrayList<>();
        // The gateway id from HDLLinkConfig is written onto the home's own scene beans and their
        // details, so this change stays in the home's data.
        for (LinkSceneBean linkSceneBean : homeDataEntity.getLinkSceneList()) {
            linkSceneBean.setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
            linkSceneBean.getDetailInfo().setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
            list.add(linkSceneBean.getDetailInfo());
        }

        // Image entries and uids below are added to copies, not to the home's own scene details.
        List<LinkCreateSceneBean> copyList = GsonConvert.copyProperties(list, new TypeToken<List<LinkCreateSceneBean>>() {
        }.getType());
        // If the copy fails, the original detail objects are used, and the image and uid additions
        // below then change the home's own data.
        if (copyList != null) {
            list = copyList;
        }

        for (int i = 0; i < list.size(); i++) {
            // Only scenes that have functions get an image. The first function's scene image
            // provides the id, cloud URL and local path, and its URL becomes the scene image.
            if (list.get(i).getFunctions() != null && list.get(i).getFunctions().size() > 0) {
                LinkCreateSceneImageToCloudBean imageToCloudBean = new LinkCreateSceneImageToCloudBean();
                imageToCloudBean.setImageId(list.get(i).getFunctions().get(0).getSceneImage().getId());
                imageToCloudBean.setCloudUrl(list.get(i).getFunctions().get(0).getSceneImage().getUrl());
                imageToCloudBean.setLocalUrl(list.get(i).getFunctions().get(0).getSceneImage().getLocal());
                list.get(i).getImageBeans().add(imageToCloudBean);
                list.get(i).setImage(list.get(i).getFunctions().get(0).getSceneImage().getUrl());
            }

        }


        List<LinkRoomBindBean> roomBindList = homeDataEntity.getRoomBindList();

        // Same room matching as for functions, but against each room's scenes, so a scene gets the
        // uid of every room it is bound to.
        for (int i = 0; i < list.size(); i++) {
            for (int x = 0; x < roomBindList.size(); x++) {
                for (int y = 0; y < roomBindList.get(x).getScenes().size(); y++) {
                    if (list.get(i).getSid().equals(roomBindList.get(x).getScenes().get(y).getSid())) {
                        list.get(i).getUids().add(roomBindList.get(x).getUid());

                    }
                }
            }

        }

        // The whole list is sent as one JSON array in a full update for the home.
        JsonArray array = HDLGsonUtils.toJsonArray(list);
        HDLLinkPMProject.getInstance().fullUpdateSceneInfo(homeDataEntity.getHomeId(), array, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                result.set(true);
                isFinish.set(true);
                LogUtils.i(TAG, "Sid列表上传成功");
            }

            @Override
            public void onFailure(HDLException e) {
                isFinish.set(true);
                showErrorTip(e.getMsg());
                LogUtils.e(TAG, "Sid列表上传失败");
            }
        });
        while (isFinish.get() == false) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return result;

    }

    /**
     * 全量添加逻辑列表
     */
    private AtomicBoolean fullAddLogicList(AtomicBoolean isFinish, HomeDataEntity homeDataEntity) {
        isFinish.set(false);
        AtomicBoolean result = new AtomicBoolean(false);


        // The list is raw because it only holds the details for JSON conversion. Its elements are
        // whatever getDetailInfo returns.
        List list = new ArrayList<>();


        // Unlike scenes, nothing is copied here. The gateway id is written straight onto the
        // home's logic beans and their details.
        for (LinkLogicBean linkLogicBean : homeDataEntity.getLinkLogicList()) {
            linkLogicBean.setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
            linkLogicBean.getDetailInfo().setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
            list.add(linkLogicBean.getDetailInfo());
        }

        JsonArray array = HDLGsonUtils.toJsonArray(list);
        HDLLinkPMProject.getInstance().fullUpdateLogicInfo(homeDataEntity.getHomeId(), array, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                result.set(true);
                isFinish.set(true);
                LogUtils.i(TAG, "Sid列表上传成功");
            }

            @Override
            public void onFailure(HDLException e) {
                isFinish.set(true);
                showErrorTip(e.getMsg());
                LogUtils.e(TAG, "Sid列表上传失败");
            }
        });

        while (isFinish.get() == false) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return result;

    }

    /**
     * 全量添加安防列表
     */
    private AtomicBoolean fullAddSecurityList(AtomicBoolean isFinish, HomeDataEntity homeDataEntity, String gatewayId) {
        isFinish.set(false);
        AtomicBoolean result = new AtomicBoolean(false);


        List list = new ArrayList<>();


        // Each security entry's details are collected in order without copying, and the gateway id
        // change stays on the home's own beans.
        for (LinkLogicBean linkLogicBean : homeDataEntity.getmLinkSecurityList()) {
            linkLogicBean.setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
            linkLogicBean.getDetailInfo().setGateWayId(HDLLinkConfig.getInstance().getGatewayId());
            list.add(linkLogicBean.getDetailInfo());
        }

        JsonArray array = HDLGsonUtils.toJsonArray(list);
        HDLLinkPMProject.getInstance().fullUpdateSecuritysListInfo(homeDataEntity.getHomeId(), gatewayId, array, new IDefaultCallBack() {
            @Override
            public void onSuccess() {
                result.set(true);
                isFinish.set(true);
                LogUtils.i(TAG, "Sid列表上传成功");
            }

            @Override
            public void onFailure(HDLException e) {
                isFinish.set(true);
                showErrorTip(e.getMsg());
                LogUtils.e(TAG, "Sid列表上传失败");
            }
        });


        // This is the last step. Its result decides whether completeDebugging reports success and
        // removes the template progress entry.
        while (isFinish.get() == false) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return result;

    }
}
