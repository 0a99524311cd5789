/*
 * Keeps the app's current home in a lazily created singleton and fills it from the home's gateways
 * through the local Link SDK. A background task lists each gateway's Zigbee sub-devices. On a
 * master gateway of this home it then loads object IDs, functions and their attributes, rooms and
 * room bindings, scenes, automations and security entries, one request at a time, each step
 * blocking on a shared AtomicBoolean until its callback arrives. Zigbee pairing also runs from
 * here: a search command starts a one-second CountDownTimer that posts sticky countdown events and
 * keeps a device-join listener until the timer ends or stopSearchDevice runs. Zigbee template
 * command and response payloads are saved to and read back from private files, as a directory file
 * of comma lines plus one data file per topic.
 */
package com.vallavel.debugtreasure.manager;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.ui.project.home.bean.HomeDataEntity;
import com.vallavel.debugtreasure.ui.project.home.bean.RoomBean;
import com.vallavel.debugtreasure.ui.project.home.event.AddDeviceCountDownEvent;
import com.vallavel.debugtreasure.ui.project.home.event.NewZBDeviceEvent;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.SPUtils;
import com.vallavel.debugtreasure.utils.TemplateZBSettingFileUtils;
import com.vallavel.linkpm.sdk.template.bean.TemplateDeviceExtInfoBean;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.bean.LinkCreateLogicBean;
import com.vallavel.sdk.link.bean.LinkCreateSceneBean;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkLogicBean;
import com.vallavel.sdk.link.bean.LinkOidBean;
import com.vallavel.sdk.link.bean.LinkRoomBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;
import com.vallavel.sdk.link.core.bean.ZigbeeResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.GatewayCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkTCallBack;
import com.vallavel.sdk.link.core.callback.ZigbeeCallBack;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.connect.HDLZigbeeConnect;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;
import com.vallavel.sdk.link.zigbee.HDLLinkLocalZigBee;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;
import com.vallavel.sdk.link.zigbee.callback.ZBDeviceListCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * 家庭数据管理
 */
public class HDLHomeDataManager {

    /**
     * Home that every loader writes into. getCurrentHome creates an empty one on first use, but
     * the loaders and pairing code read this field directly, so it must be set or created before
     * they run.
     */
    private HomeDataEntity currentHome;
    private List<HomeDataEntity> homeList;
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built manager
     * to other threads.
     */
    private volatile static HDLHomeDataManager instance;

    /**
     * Double-checked locking: the unlocked test skips the monitor once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each creating a
     * manager.
     */
    public static HDLHomeDataManager getInstance() {
        if (instance == null) {
            synchronized (HDLHomeDataManager.class) {
                if (instance == null) {
                    instance = new HDLHomeDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never returns null. The first call without an earlier setCurrentHome stores a blank
     * HomeDataEntity, so every later call returns that same object.
     */
    public HomeDataEntity getCurrentHome() {
        if (currentHome == null) {
            currentHome = new HomeDataEntity();
        }
        return currentHome;
    }

    /**
     * Replaces the current home, then stores a counter for the security, automation and scene
     * lists, each under its own SharedPreferences key and each taken from the last entry's sid. An
     * empty list leaves its stored value untouched. A null home throws NullPointerException at the
     * first list access.
     */
    public void setCurrentHome(HomeDataEntity currentHome) {
        this.currentHome = currentHome;
        TemplateZBSettingFileUtils.createOrExistsPrivateFolder(); //检测保存zb配置文件的私有目录
        //记录SID  SP记录
        if (this.currentHome.getmLinkSecurityList().size() > 0) {
            // Only the last list element is read, so the stored value follows whatever order the
            // list arrived in.
            String safeSid = this.currentHome.getmLinkSecurityList().get(this.currentHome.getmLinkSecurityList().size() - 1).getSid();
            // Characters 20 to 23 of the sid are parsed as base 16, so "00ff" gives 255. A sid
            // shorter than 24 characters throws StringIndexOutOfBoundsException, non-hex text
            // throws NumberFormatException, and both reach the caller.
            int fromX = Integer.parseInt(safeSid.substring(20, 24), 16);
            SPUtils.put("sidSecurity", fromX);
            fromX = SPUtils.getInt("sidSecurity");
        }
        if (this.currentHome.getLinkLogicList().size() > 0) {
            String logicSid = this.currentHome.getLinkLogicList().get(this.currentHome.getLinkLogicList().size() - 1).getSid();
            // Same four-character base-16 parse as for security entries, stored under the
            // automation key.
            int fromX = Integer.parseInt(logicSid.substring(20, 24), 16);
            SPUtils.put("sidLogic", fromX);
            fromX = SPUtils.getInt("sidLogic");
        }
        if (this.currentHome.getLinkSceneList().size() > 0) {
            String sceneSid = this.currentHome.getLinkSceneList().get(this.currentHome.getLinkSceneList().size() - 1).getSid();
            // Same parse again, applied to the last scene and stored under the scene key.
            int fromX = Integer.parseInt(sceneSid.substring(20, 24), 16);
            SPUtils.put("sidScene", fromX);
            fromX = SPUtils.getInt("sidScene");
        }
    }

    /**
     * 从网关获取当前家庭的所有数据(根据家庭ID)
     */
    public void getHomeDataFromGateway(HDLLinkCallBack callBack) {
        //保留本地FunctionList中的show
        List<LinkFunctionBean> localFunctionList = JSON.parseArray(JSON.toJSONString(currentHome.getLinkFunctionList()), LinkFunctionBean.class);
        // The JSON round trip just above gives a separate copy of the function list, so the show
        // flags survive when the gateway's list replaces the home's list. The home ID and local
        // secret are written to HDLLinkConfig before the background task starts, so they are in
        // place for every request it makes.
        String homeId = currentHome.getHomeId();
        HDLLinkConfig.getInstance().setHomeId(homeId);
        HDLLinkConfig.getInstance().setLocalSecret(currentHome.getLocalSecret());
        // All gateway work runs off the calling thread, because each step below blocks in a sleep
        // loop until its callback fires. Results reach callBack through runOnUiThread.
        ThreadToolUtils.getInstance().newFixedThreadPool(1).execute(new Runnable() {
            @Override
            public void run() {
                //获取所有的网关
                HDLLinkLocalGateway.getInstance().refreshGatewayByHome(currentHome.getHomeId(), false, new GatewayCallBack() {
                    @Override
                    public void onSuccess(List<GatewayBean> dataBeanList) {
                        //没有网关，无法获取其他数据
                        if (dataBeanList.size() == 0) {
                            // An empty gateway list ends the load with a bare HDLLinkException. At
                            // that point the gateway and device lists of the home have not been
                            // touched.
                            if (callBack != null) {
                                HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callBack.onError(new HDLLinkException());
                                    }
                                });
                            }
                            return;
                        }
                        currentHome.setGatewayList(dataBeanList);

                        // isFinish tracks one gateway's device-list request. isGetDataFinish is
                        // passed to every awaited loader, and each loader resets it to false
                        // before its own request, so one flag serves the whole sequence.
                        AtomicBoolean isFinish = new AtomicBoolean(false);
                        AtomicBoolean isGetDataFinish = new AtomicBoolean(false);//true,表示这个过程完成
                        // Cleared once, then each gateway's devices are appended. The list ends up
                        // holding the sub-devices of all gateways, in loop order.
                        currentHome.getZBDeviceList().clear();
                        // Iterates over an array copy, so changes to the gateway list object while
                        // requests are pending do not disturb the loop.
                        for (GatewayBean gatewayBean : dataBeanList.toArray(new GatewayBean[dataBeanList.size()])) {
                            isFinish.set(false);
                            //获取网关的子设备列表
                            HDLLinkLocalZigBee.getInstance().getZigBeeDeviceList(gatewayBean.getOid(), new ZBDeviceListCallBack() {
                                @Override
                                public void onSuccess(List<ZBDeviceBean> zbDeviceBeanList) {
                                    currentHome.getZBDeviceList().addAll(zbDeviceBeanList);
                                    isFinish.set(true);
                                }

                                @Override
                                public void onError(HDLLinkException exception) {
                                    // A failed device list still counts as done. An unreachable
                                    // gateway only leaves its devices out instead of stalling the
                                    // loop.
                                    isFinish.set(true);
                                }
                            });

                            // Polls every 400 ms until either callback runs. The wait has no
                            // timeout, and an interrupt is only printed before the wait resumes.
                            while (!isFinish.get()) {
                                try {
                                    Thread.sleep(400);//线程睡眠400毫秒
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Only a gateway whose master field is exactly the string "true" and
                            // whose homeId equals the current home's triggers the full load. With
                            // several matching gateways the load runs once per match, and later
                            // results replace earlier ones.
                            if (gatewayBean.getMaster().equals("true") && currentHome.getHomeId().equals(gatewayBean.getHomeId())) {
                                LogUtils.i("找到主网关，记录网关信息");
                                // The gateway ID is used when it is non-empty. A null or empty ID
                                // falls back to the device MAC as the gateway ID kept in
                                // HDLLinkConfig.
                                String oid = TextUtils.isEmpty(gatewayBean.getGatewayId()) ? gatewayBean.getDevice_mac() : gatewayBean.getGatewayId();
                                HDLLinkConfig.getInstance().setGatewayId(oid);
                                HDLLinkConfig.getInstance().setIpAddress(gatewayBean.getIp_address());
                                // The loaders below must run in this order. Attributes are
                                // requested by the sids of the function list loaded just before
                                // them, and room bindings by the uids of the room list. Scene,
                                // automation and security details use the sids of their own lists,
                                // so each detail call has to follow its list call.
                                HDLLinkConfig.getInstance().setLocalEncrypt(gatewayBean.getIsLocalEncrypt());
                                //获取Oid列表
                                getOidListAwait(isGetDataFinish);
                                //获取功能列表
                                getFunctionListAwait(isGetDataFinish);
                                //让本地的functionList中的show关联起来
                                for (int j = 0; j < currentHome.getLinkFunctionList().size(); j++) {
                                    // For every function now in the home, the first saved copy
                                    // with the same sid hands over its show flag. Functions the
                                    // gateway newly reports keep their default flag. This must run
                                    // after getFunctionListAwait, because that call replaces the
                                    // list.
                                    for (int k = 0; k < localFunctionList.size(); k++) {
                                        if (currentHome.getLinkFunctionList().get(j).getSid().equals(localFunctionList.get(k).getSid())) {
                                            currentHome.getLinkFunctionList().get(j).setShow(localFunctionList.get(k).getShow());
                                            break;
                                        }
                                    }
                                }
                                //获取功能属性列表
                                getFunctionAttribute(isGetDataFinish);
                                //获取房间列表
                                getRoomListAwait(isGetDataFinish);
                                //获取房间绑定关系列表
                                getRoomBindListAwait(isGetDataFinish);
                                //获取场景列表
                                getSceneListAwait(isGetDataFinish);
                                //获取场景详情
                                getSceneDetail(isGetDataFinish);
                                //获取自动化列表
                                getLogicListAwait(isGetDataFinish);
                                //获取自动化详情
                                getLogicDetail(isGetDataFinish);
                                //获取安防列表
                                getSecurityListAwait(isGetDataFinish);
                                //获取安防列表详情
                                getSecurityDetail(isGetDataFinish);
                            }
                        }
                        // Success is reported even when single loaders failed, because their error
                        // callbacks only release the wait. The home then keeps whatever those
                        // lists held before.
                        if (callBack != null) {
                            HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onSuccess("true");
                                }
                            });
                        }
                    }

                    // Only a failure of the gateway refresh itself reaches this branch, and the
                    // SDK exception is passed on unchanged.
                    @Override
                    public void onError(HDLLinkException exception) {
                        if (callBack != null) {
                            HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onError(exception);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * 根据传入的网关列表获取当前家庭的所有数据
     */
    public void getHomeDataFromCloudGateway(List<GatewayBean> dataBeanList, HDLLinkCallBack callBack) {
        //保留本地FunctionList中的show
        List<LinkFunctionBean> localFunctionList = JSON.parseArray(JSON.toJSONString(currentHome.getLinkFunctionList()), LinkFunctionBean.class);
        // Same load as getHomeDataFromGateway, except the gateway list comes from the caller
        // rather than a local refresh. An empty list therefore reports success without loading
        // anything. The show-flag copy above is taken on the calling thread before the task
        // starts.
        String homeId = currentHome.getHomeId();
        HDLLinkConfig.getInstance().setHomeId(homeId);
        HDLLinkConfig.getInstance().setLocalSecret(currentHome.getLocalSecret());
        ThreadToolUtils.getInstance().newFixedThreadPool(1).execute(new Runnable() {
            @Override
            public void run() {
                // Any exception thrown during the load, such as from a null gateway list or a null
                // master field, becomes a bare HDLLinkException delivered on the UI thread. Data
                // already written to the home stays.
                try {
                    currentHome.setGatewayList(dataBeanList);
                    AtomicBoolean isFinish = new AtomicBoolean(false);
                    AtomicBoolean isGetDataFinish = new AtomicBoolean(false);//true,表示这个过程完成
                    currentHome.getZBDeviceList().clear();
                    for (GatewayBean gatewayBean : dataBeanList.toArray(new GatewayBean[dataBeanList.size()])) {
                        isFinish.set(false);
                        //获取网关的子设备列表
                        HDLLinkLocalZigBee.getInstance().getZigBeeDeviceList(gatewayBean.getOid(), new ZBDeviceListCallBack() {
                            @Override
                            public void onSuccess(List<ZBDeviceBean> zbDeviceBeanList) {
                                currentHome.getZBDeviceList().addAll(zbDeviceBeanList);
                                isFinish.set(true);
                            }

                            @Override
                            public void onError(HDLLinkException exception) {
                                isFinish.set(true);
                            }
                        });

                        while (!isFinish.get()) {
                            try {
                                Thread.sleep(400);//线程睡眠400毫秒
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        if (gatewayBean.getMaster().equals("true") && currentHome.getHomeId().equals(gatewayBean.getHomeId())) {
                            LogUtils.i("找到主网关，记录网关信息");
                            String oid = TextUtils.isEmpty(gatewayBean.getGatewayId()) ? gatewayBean.getDevice_mac() : gatewayBean.getGatewayId();
                            // Unlike the local path, only the gateway ID is stored in
                            // HDLLinkConfig. The IP address and local-encryption settings are left
                            // as they were.
                            HDLLinkConfig.getInstance().setGatewayId(oid);
                            //获取Oid列表
                            getOidListAwait(isGetDataFinish);
                            //获取功能列表
                            getFunctionListAwait(isGetDataFinish);
                            //让本地的functionList中的show关联起来
                            for (int j = 0; j < currentHome.getLinkFunctionList().size(); j++) {
                                // Same sid match as the local path: the first saved function with
                                // an equal sid gives its show flag.
                                for (int k = 0; k < localFunctionList.size(); k++) {
                                    if (currentHome.getLinkFunctionList().get(j).getSid().equals(localFunctionList.get(k).getSid())) {
                                        currentHome.getLinkFunctionList().get(j).setShow(localFunctionList.get(k).getShow());
                                        break;
                                    }
                                }
                            }
                            //获取功能属性列表
                            getFunctionAttribute(isGetDataFinish);
                            //获取房间列表
                            getRoomListAwait(isGetDataFinish);
                            //获取房间绑定关系列表
                            getRoomBindListAwait(isGetDataFinish);
                            //获取场景列表
                            getSceneListAwait(isGetDataFinish);
                            //获取场景详情
                            getSceneDetail(isGetDataFinish);
                            //获取自动化列表
                            getLogicListAwait(isGetDataFinish);
                            //获取自动化详情
                            getLogicDetail(isGetDataFinish);
                            //获取安防列表
                            getSecurityListAwait(isGetDataFinish);
                            //获取安防列表详情
                            getSecurityDetail(isGetDataFinish);
                        }
                    }
                    if (callBack != null) {
                        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess("true");
                            }
                        });
                    }
                } catch (Exception e) {
                    if (callBack != null) {
                        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onError(new HDLLinkException());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 获取Oid列表
     */
    private void getOidListAwait(AtomicBoolean isGetDataFinish) {
        // Every awaited loader follows this pattern: reset the shared flag, issue the SDK request,
        // then sleep in 10 ms steps until success or error sets the flag. The calling worker
        // thread stays blocked for the whole request, with no timeout.
        isGetDataFinish.set(false);
        HDLLinkLocalSdk.getInstance().getDeviceList(new HDLLinkTCallBack<List<LinkOidBean>>() {
            @Override
            public void onSuccess(List<LinkOidBean> linkOidBeanList) {
                LogUtils.i("#################################################");
                LogUtils.i("获取Oid列表成功：" + linkOidBeanList.size());
                LogUtils.i("获取Oid列表成功：" + JSON.toJSONString(linkOidBeanList));
                LogUtils.i("#################################################");
                // Replaces the home's object list. On error the previous list is kept.
                currentHome.setLinkOidList(linkOidBeanList);
                isGetDataFinish.set(true);
            }

            @Override
            public void onError(HDLLinkException exception) {
                LogUtils.e("获取Oid列表失败：" + exception.getMsg());
                isGetDataFinish.set(true);
            }
        });

        while (!isGetDataFinish.get()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取功能列表
     */
    private void getFunctionListAwait(AtomicBoolean isGetDataFinish) {
        // Loads the full function list. Its sids are the input for getFunctionAttribute and for
        // the show-flag merge done by the callers.
        isGetDataFinish.set(false);
        HDLLinkLocalSdk.getInstance().getFunctionList(new HDLLinkTCallBack<List<LinkFunctionBean>>() {
            @Override
            public void onSuccess(List<LinkFunctionBean> functionBeanList) {
                LogUtils.i("获取功能列表成功：" + functionBeanList.size());
                // The old list is cleared before the new one is set. The callers' JSON copy, taken
                // earlier, is what keeps the old show flags available after this.
                currentHome.getLinkFunctionList().clear();
                currentHome.setLinkFunctionList(functionBeanList);
                isGetDataFinish.set(true);
            }

            @Override
            public void onError(HDLLinkException exception) {
                // On error the function list stays as it was, and the attribute step works from
                // that older list.
                isGetDataFinish.set(true);
            }
        });

        while (!isGetDataFinish.get()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取功能属性列表
     */
    private void getFunctionAttribute(AtomicBoolean isGetDataFinish) {
        // Requests attributes in batches of at most ten sids and waits for each batch before
        // sending the next. With no functions it returns before any request; the next loader
        // resets the flag anyway.
        isGetDataFinish.set(false);
        //分批获取，每批10个
        int sidCount = getCurrentHome().getLinkFunctionList().size();
        LogUtils.i("sidCount:" + sidCount);
        if (sidCount < 1) {
            return;
        }
        // limit drops to sidCount for small lists, so the division below yields one batch. For
        // example, 7 functions give limit 7 and a single batch of indexes 0 to 6.
        int limit = 10;
        if (limit > sidCount) {
            limit = sidCount;
        }
        // Floor division counts full batches, and the last batch stretches to the end of the list.
        // For example, 23 functions give 2 batches, indexes 0 to 9 and 10 to 22. The last batch
        // can therefore hold up to 19 sids; 39 functions give a final batch of 20 to 38.
        int resultCount = sidCount / limit;//向下取整
        LogUtils.i("resultCount:" + resultCount);
        AtomicInteger startIndex = new AtomicInteger(0);//开始下标
        AtomicInteger endIndex = new AtomicInteger(0);//结束下标
        List<String> sidList = new ArrayList<>();
        for (int i = 1; i <= resultCount; i++) {
            isGetDataFinish.set(false);
            // The same list object is reused for every batch. It is cleared only after the
            // previous batch's wait has ended.
            sidList.clear();
            startIndex.set((i - 1) * limit);
            endIndex.set(limit * i - 1);
            if (i == resultCount) {//如果到了最后一批
                endIndex.set(sidCount - 1);
            }
            for (int j = startIndex.get(); j <= endIndex.get(); j++) {
                // Skips indexes beyond the current list size, so a shorter list yields a smaller
                // batch instead of an exception.
                if (getCurrentHome().getLinkFunctionList().size() > j) {
                    sidList.add(getCurrentHome().getLinkFunctionList().get(j).getSid());
                }
            }
            LogUtils.i("startIndex:" + startIndex + "  endIndex:" + endIndex);
            LogUtils.i("第【" + i + "】次查询sid列表：" + HDLGsonUtils.getGson().toJson(sidList));
            HDLLinkLocalSdk.getInstance().getFunctionAttribute(sidList, new HDLLinkTCallBack<List<LinkFunctionBean>>() {
                @Override
                public void onSuccess(List<LinkFunctionBean> t) {
                    LogUtils.i("获取功能属性列表成功：" + t.size());
                    //更新到对应的数据集合中
                    for (LinkFunctionBean linkFunctionBean : t) {
                        // Each returned entry sets the attributes of the first function with the
                        // same sid. Returned sids that are not in the list are ignored, and
                        // functions missing from the reply keep their old attributes.
                        for (LinkFunctionBean function : getCurrentHome().getLinkFunctionList()) {
                            if (linkFunctionBean.getSid().equals(function.getSid())) {
                                function.setAttributes(linkFunctionBean.getAttributes());
                                break;
                            }
                        }
                    }
                    isGetDataFinish.set(true);
                }

                @Override
                public void onError(HDLLinkException exception) {
                    // A failed batch only ends its wait; later batches are still requested.
                    isGetDataFinish.set(true);
                }
            });
            while (!isGetDataFinish.get()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 获取房间列表
     */
    private void getRoomListAwait(AtomicBoolean isGetDataFinish) {
        // Loads rooms, whose uids getRoomBindListAwait then uses, so this must finish first.
        isGetDataFinish.set(false);
        HDLLinkLocalSdk.getInstance().getRoomList(new HDLLinkTCallBack<List<LinkRoomBean>>() {
            @Override
            public void onSuccess(List<LinkRoomBean> objectList) {
                LogUtils.i("获取房间列表成功：" + objectList.size());
                // The SDK room beans are converted into the app's RoomBean type by copying
                // properties through Gson.
                List<RoomBean> roomBeans = GsonConvert.copyProperties(objectList, new TypeToken<List<RoomBean>>() {
                }.getType());
                // A null conversion result becomes an empty list, so the binding step always has a
                // room list to read.
                if (roomBeans == null) {
                    roomBeans = new ArrayList<>();
                }
                currentHome.setRoomList(roomBeans);
                isGetDataFinish.set(true);
            }

            @Override
            public void onError(HDLLinkException exception) {
                // On failure the previous room list stays, and the binding step uses its uids.
                LogUtils.e("获取房间列表失败：" + exception.getMsg());
                isGetDataFinish.set(true);
            }
        });

        while (!isGetDataFinish.get()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取房间绑定关系列表
     */
    private void getRoomBindListAwait(AtomicBoolean isGetDataFinish) {
        // Collects uids from the room list loaded just before. getInstance returns this same
        // singleton, so the rooms come from the same current home. An empty room list sends an
        // empty uid list.
        List<String> roomUidList = new ArrayList<>();
        for (RoomBean roomBean : HDLHomeDataManager.getInstance().getCurrentHome().getRoomList()) {
            roomUidList.add(roomBean.getUid());
        }
        isGetDataFinish.set(false);
        HDLLinkLocalSdk.getInstance().getRoomBindList(new HDLLinkTCallBack<List<LinkRoomBindBean>>() {
            @Override
            public void onSuccess(List<LinkRoomBindBean> bindBeanList) {
                LogUtils.i("获取房间绑定关系列表成功：" + bindBeanList.size());
                // Replaces the bindings. On error the previous bindings are kept.
                currentHome.setRoomBindList(bindBeanList);
                isGetDataFinish.set(true);
            }

            @Override
            public void onError(HDLLinkException exception) {
                LogUtils.e("获取房间绑定关系列表失败：" + exception.getMsg());
                isGetDataFinish.set(true);
            }
        },roomUidList);

        while (!isGetDataFinish.get()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取场景列表
     */
    private void getSceneListAwait(AtomicBoolean isGetDataFinish) {
        // Replaces the scene list on success. Its sids drive getSceneDetail, and setCurrentHome
        // reads the last one for the scene counter.
        isGetDataFinish.set(false);
        HDLLinkLocalSdk.getInstance().getSceneList(new HDLLinkTCallBack<List<LinkSceneBean>>() {
            @Override
            public void onSuccess(List<LinkSceneBean> objectList) {
                LogUtils.i("获取场景列表成功：" + objectList.size());
                currentHome.setLinkSceneList(objectList);
                isGetDataFinish.set(true);
            }

            @Override
            public void onError(HDLLinkException exception) {
                LogUtils.e("获取场景列表失败：" + exception.getMsg());
                isGetDataFinish.set(true);
            }
        });

        while (!isGetDataFinish.get()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取场景详情列表
     */
    private void getSceneDetail(AtomicBoolean isGetDataFinish) {
        // Uses the same batch arithmetic as getFunctionAttribute, but wraps each sid in a
        // LinkSidStrBean. The returned scene definition is attached to the matching scene.
        isGetDataFinish.set(false);
        //分批获取，每批10个
        int sidCount = getCurrentHome().getLinkSceneList().size();
        LogUtils.i("sidCount:" + sidCount);
        if (sidCount < 1) {
            return;
        }
        int limit = 10;
        if (limit > sidCount) {
            limit = sidCount;
        }
        int resultCount = sidCount / limit;//向下取整
        LogUtils.i("resultCount:" + resultCount);
        AtomicInteger startIndex = new AtomicInteger(0);//开始下标
        AtomicInteger endIndex = new AtomicInteger(0);//结束下标
        List<LinkSidStrBean> sidList = new ArrayList<>();
        for (int i = 1; i <= resultCount; i++) {
            isGetDataFinish.set(false);
            sidList.clear();
            startIndex.set((i - 1) * limit);
            endIndex.set(limit * i - 1);
            if (i == resultCount) {//如果到了最后一批
                endIndex.set(sidCount - 1);
            }
            for (int j = startIndex.get(); j <= endIndex.get(); j++) {
                if (getCurrentHome().getLinkSceneList().size() > j) {
                    sidList.add(new LinkSidStrBean(getCurrentHome().getLinkSceneList().get(j).getSid()));
                }
            }
            LogUtils.i("startIndex:" + startIndex + "  endIndex:" + endIndex);
            LogUtils.i("第【" + i + "】次查询场景列表：" + HDLGsonUtils.getGson().toJson(sidList));
            HDLLinkLocalSdk.getInstance().getSceneDetail(sidList, new HDLLinkTCallBack<List<LinkCreateSceneBean>>() {
                @Override
                public void onSuccess(List<LinkCreateSceneBean> t) {
                    LogUtils.i("获取功能属性列表成功：" + t.size());
                    //更新到对应的数据集合中
                    for (LinkCreateSceneBean linkCreateSceneBean : t) {
                        for (LinkSceneBean scene : getCurrentHome().getLinkSceneList()) {
                            // Matched by sid, first hit wins. Scenes without a returned definition
                            // keep their earlier detail info.
                            if (linkCreateSceneBean.getSid().equals(scene.getSid())) {
                                scene.setDetailInfo(linkCreateSceneBean);
                                break;
                            }
                        }
                    }
                    isGetDataFinish.set(true);
                }

                @Override
                public void onError(HDLLinkException exception) {
                    isGetDataFinish.set(true);
                }
            });
            while (!isGetDataFinish.get()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取自动化列表
     */
    private void getLogicListAwait(AtomicBoolean isGetDataFinish) {
        // Replaces the automation list. Its sids drive getLogicDetail, and setCurrentHome reads
        // the last one for the automation counter.
        isGetDataFinish.set(false);
        HDLLinkLocalSdk.getInstance().getLogicList(new HDLLinkTCallBack<List<LinkLogicBean>>() {
            @Override
            public void onSuccess(List<LinkLogicBean> objectList) {
                LogUtils.i("获取自动化列表成功：" + objectList.size());
                currentHome.setLinkLogicList(objectList);
                isGetDataFinish.set(true);
            }

            @Override
            public void onError(HDLLinkException exception) {
                LogUtils.e("获取自动化列表失败：" + exception.getMsg());
                isGetDataFinish.set(true);
            }
        });

        while (!isGetDataFinish.get()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取自动化列表详情
     */
    private void getLogicDetail(AtomicBoolean isGetDataFinish) {
        // Same batching for automations. An exact multiple splits evenly: 30 automations give
        // limit 10, three batches, and indexes 0 to 9, 10 to 19 and 20 to 29.
        isGetDataFinish.set(false);
        //分批获取，每批10个
        int sidCount = getCurrentHome().getLinkLogicList().size();
        LogUtils.i("sidCount:" + sidCount);
        if (sidCount < 1) {
            return;
        }
        int limit = 10;
        if (limit > sidCount) {
            limit = sidCount;
        }
        int resultCount = sidCount / limit;//向下取整
        LogUtils.i("resultCount:" + resultCount);
        AtomicInteger startIndex = new AtomicInteger(0);//开始下标
        AtomicInteger endIndex = new AtomicInteger(0);//结束下标
        List<LinkSidStrBean> sidList = new ArrayList<>();
        for (int i = 1; i <= resultCount; i++) {
            isGetDataFinish.set(false);
            sidList.clear();
            startIndex.set((i - 1) * limit);
            endIndex.set(limit * i - 1);
            if (i == resultCount) {//如果到了最后一批
                endIndex.set(sidCount - 1);
            }
            for (int j = startIndex.get(); j <= endIndex.get(); j++) {
                if (getCurrentHome().getLinkLogicList().size() > j) {
                    sidList.add(new LinkSidStrBean(getCurrentHome().getLinkLogicList().get(j).getSid()));
                }
            }
            LogUtils.i("startIndex:" + startIndex + "  endIndex:" + endIndex);
            LogUtils.i("第【" + i + "】次查询自动化列表：" + HDLGsonUtils.getGson().toJson(sidList));
            HDLLinkLocalSdk.getInstance().getLogicDetail(sidList, new HDLLinkTCallBack<List<LinkCreateLogicBean>>() {
                @Override
                public void onSuccess(List<LinkCreateLogicBean> t) {
                    LogUtils.i("获取功能属性列表成功：" + t.size());
                    //更新到对应的数据集合中
                    for (LinkCreateLogicBean linkCreateLogicBean : t) {
                        for (LinkLogicBean scene : getCurrentHome().getLinkLogicList()) {
                            // Each returned definition replaces the detail info of the automation
                            // entry with the same sid. Entries missing from the reply are left
                            // unchanged.
                            if (linkCreateLogicBean.getSid().equals(scene.getSid())) {
                                scene.setDetailInfo(linkCreateLogicBean);
                                break;
                            }
                        }
                    }
                    isGetDataFinish.set(true);
                }

                @Override
                public void onError(HDLLinkException exception) {
                    isGetDataFinish.set(true);
                }
            });
            while (!isGetDataFinish.get()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取安防列表
     */
    private void getSecurityListAwait(AtomicBoolean isGetDataFinish) {
        // Security entries use the automation bean type LinkLogicBean, but are stored in the
        // separate security list that getSecurityDetail and setCurrentHome read.
        isGetDataFinish.set(false);
        HDLLinkLocalSdk.getInstance().getSecurityList(new HDLLinkTCallBack<List<LinkLogicBean>>() {
            @Override
            public void onSuccess(List<LinkLogicBean> objectList) {
                LogUtils.i("获取安防列表成功：" + objectList.size());
                currentHome.setmLinkSecurityList(objectList);
                isGetDataFinish.set(true);
            }

            @Override
            public void onError(HDLLinkException exception) {
                LogUtils.e("获取安防列表失败：" + exception.getMsg());
                isGetDataFinish.set(true);
            }
        });

        while (!isGetDataFinish.get()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取安防列表详情
     */
    private void getSecurityDetail(AtomicBoolean isGetDataFinish) {
        // Same batching again, applied to the security list, with details of type
        // LinkCreateLogicBean matched by sid.
        isGetDataFinish.set(false);
        //分批获取，每批10个
        int sidCount = getCurrentHome().getmLinkSecurityList().size();
        LogUtils.i("sidCount:" + sidCount);
        if (sidCount < 1) {
            return;
        }
        int limit = 10;
        if (limit > sidCount) {
            limit = sidCount;
        }
        int resultCount = sidCount / limit;//向下取整
        LogUtils.i("resultCount:" + resultCount);
        AtomicInteger startIndex = new AtomicInteger(0);//开始下标
        AtomicInteger endIndex = new AtomicInteger(0);//结束下标
        List<LinkSidStrBean> sidList = new ArrayList<>();
        for (int i = 1; i <= resultCount; i++) {
            isGetDataFinish.set(false);
            sidList.clear();
            startIndex.set((i - 1) * limit);
            endIndex.set(limit * i - 1);
            if (i == resultCount) {//如果到了最后一批
                endIndex.set(sidCount - 1);
            }
            for (int j = startIndex.get(); j <= endIndex.get(); j++) {
                if (getCurrentHome().getmLinkSecurityList().size() > j) {
                    sidList.add(new LinkSidStrBean(getCurrentHome().getmLinkSecurityList().get(j).getSid()));
                }
            }
            LogUtils.i("startIndex:" + startIndex + "  endIndex:" + endIndex);
            LogUtils.i("第【" + i + "】次查询安防列表：" + HDLGsonUtils.getGson().toJson(sidList));
            HDLLinkLocalSdk.getInstance().getSecurityDetail(sidList, new HDLLinkTCallBack<List<LinkCreateLogicBean>>() {
                @Override
                public void onSuccess(List<LinkCreateLogicBean> t) {
                    LogUtils.i("获取功能属性列表成功：" + t.size());
                    //更新到对应的数据集合中
                    for (LinkCreateLogicBean linkCreateLogicBean : t) {
                        for (LinkLogicBean scene : getCurrentHome().getmLinkSecurityList()) {
                            if (linkCreateLogicBean.getSid().equals(scene.getSid())) {
                                scene.setDetailInfo(linkCreateLogicBean);
                                break;
                            }
                        }
                    }
                    isGetDataFinish.set(true);
                }

                @Override
                public void onError(HDLLinkException exception) {
                    isGetDataFinish.set(true);
                }
            });
            while (!isGetDataFinish.get()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /***************************zigbee设备的配网***************************/
    private AtomicInteger countDownTime = new AtomicInteger(0);//倒计时
    /**
     * Pending pairing countdown. It is replaced on each new search and cancelled and cleared by
     * stopSearchDevice.
     */
    private CountDownTimer countDownTimer;//配网的倒计时
    /**
     * Device-join listener. It is kept in this field so that the next registration or any stop can
     * remove it from HDLZigbeeConnect.
     */
    EventListener DeviceInComingResponEventListener;

    /**
     * Remaining pairing seconds, 0 when no search is running. Callers get the live AtomicInteger,
     * so they see later updates.
     */
    public AtomicInteger getCountDownTime() {
        return countDownTime;
    }

    /**
     * 设置网关允许设备入网
     */
    public void setDeviceJoiningMode(String oid, int time, ZigbeeCallBack callBack) {
        // Passes straight through to the Zigbee SDK. No countdown or listener is started here.
        HDLLinkLocalZigBee.getInstance().setDeviceJoiningMode(oid, time, callBack);
    }

    /**
     * 开始配网
     */
    public void startSearchDevice(int time, String gatewayOid, ZigbeeCallBack callBack) {
        // The search command always passes 120 to the SDK, while the local countdown and the
        // listener's lifetime come from time. The countdown starts only after the gateway
        // confirms; a failure starts no timer.
        HDLLinkLocalZigBee.getInstance().sendSearchDevice(gatewayOid, 120, new ZigbeeCallBack() {
            @Override
            public void onSuccess(String json) {
                LogUtils.i("startSearchDevice 成功");
                startSearchCountDownTimer(time, gatewayOid);
                if (callBack != null)
                    callBack.onSuccess(json);
            }

            @Override
            public void onError(HDLLinkException exception) {
                if (callBack != null)
                    callBack.onError(exception);
                LogUtils.i("startSearchDevice 失败：" + exception.getMsg());
            }
        });
    }

    /**
     * 开始配网倒计时
     */
    private void startSearchCountDownTimer(int time, String gatewayOid) {
        // Any earlier timer is cancelled first, so the old countdown stops posting before the new
        // one begins.
        if (countDownTimer != null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
        // Counts time seconds with a one-second tick. The product is int arithmetic, so time must
        // stay below 2,147,484 to avoid overflow.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds one to the whole seconds left so the display counts down from time. For
                // example, 119,600 ms left shows 120, and 400 ms left shows 1.
                int second = (int) (millisUntilFinished / 1000 + 1);
                LogUtils.i(second + "秒");
                countDownTime.set(second);
                // Sticky posts let a screen that subscribes mid-search read the latest remaining
                // seconds at once.
                EventBus.getDefault().postSticky(new AddDeviceCountDownEvent(second));//发送倒计时事件
            }

            @Override
            public void onFinish() {
                // At the end the count drops to 0 and a sticky 0 is posted. The gateway is then
                // told to stop searching, and the join listener is removed. The stop result is
                // only logged.
                countDownTime.set(0);
                EventBus.getDefault().postSticky(new AddDeviceCountDownEvent(0));
                //倒计时结束，自动停止
                HDLLinkLocalZigBee.getInstance().stopSearchDevice(gatewayOid, new ZigbeeCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtils.i("stopSearchDevice 成功");
                    }

                    @Override
                    public void onError(HDLLinkException exception) {
                        LogUtils.i("stopSearchDevice 失败：" + exception.getMsg());
                    }
                });
                removeDeviceInComingListener();
            }
        };
        // The counter is set to time right after start, so stopSearchDevice sees a positive count
        // at once. The join listener is registered last.
        countDownTimer.start();
        countDownTime.set(time);
        registerDeviceInComingListener();
    }


    private void registerDeviceInComingListener() {
        // Each search gets a new listener. Removal runs later on another thread, so the removal
        // of the previous listener (at the stop before this search) cannot remove this one.
        removeDeviceInComingListener();
        // Ignores anything that is not a ZigbeeResponse, and any topic other than
        // DeviceInComingRespon.
        DeviceInComingResponEventListener = new EventListener() {
            @Override
            public void onMessage(Object event) {
                if (!(event instanceof ZigbeeResponse)) {
                    return;
                }
                ZigbeeResponse messageBean = (ZigbeeResponse) event;
                if (messageBean.getTopic().equals("DeviceInComingRespon")) {
                    // The message data is parsed into a ZBDeviceBean and tagged with the oid of
                    // the gateway that sent it before being stored and announced. A null parse
                    // result is dropped.
                    ZBDeviceBean deviceBean = GsonConvert.getGson().fromJson(messageBean.getData(), new TypeToken<ZBDeviceBean>() {
                    }.getType());
                    if (deviceBean != null) {
                        deviceBean.setGatewayMac(messageBean.getOid());
                        findNewDevice(deviceBean);
                    }
                }
            }
        };
        HDLZigbeeConnect.getInstance().registerListener(DeviceInComingResponEventListener);
    }

    /**
     * Adds the device to the current home, then posts a non-sticky NewZBDeviceEvent, so only
     * subscribers registered at that moment receive it. The log line reads getData(), so a device
     * without data throws before it is stored.
     */
    private void findNewDevice(ZBDeviceBean deviceBean) {
        LogUtils.i("findNewDevice:" + deviceBean.getData().getModelIdentifier() + "地址：" + deviceBean.getDeviceAddr() + "端点：" + deviceBean.getEpoint());
        //更新到本地数据
        currentHome.addNewZBDeviceBean(deviceBean);
        //发送新设备入网的事件
        EventBus.getDefault().post(new NewZBDeviceEvent(deviceBean));
    }

    /**
     * The field still points at the old listener after removal, so a later stop or registration
     * asks HDLZigbeeConnect to remove it again.
     */
    private void removeDeviceInComingListener() {
        if (DeviceInComingResponEventListener != null) {
            HDLZigbeeConnect.getInstance().removeListener(DeviceInComingResponEventListener);
        }
    }

    /**
     * 停止配网(通过取消命令)
     */
    public void stopSearchDevice(String gatewayOid, ZigbeeCallBack callBack) {
        // The gateway stop command is sent, and callBack invoked, only while a countdown is
        // running. Otherwise callBack is never called, though the timer and the listener are still
        // cleared.
        if (countDownTime.get() > 0) {
            countDownTime.set(0);
            EventBus.getDefault().postSticky(new AddDeviceCountDownEvent(0));
            HDLLinkLocalZigBee.getInstance().stopSearchDevice(gatewayOid, callBack);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        removeDeviceInComingListener();
        LogUtils.i("stopSearchDevice");
    }


    /*************************本地保存zb文件数据**start*************************/

    public synchronized void SaveTemplateData(String text) {
        // Takes one JSON object holding a command topic and a response topic (a key ending in
        // "/respon"), each with its payload. It records a directory line for them in a .txt file
        // named from the command topic, then writes each payload to its own .json file. Any
        // exception is logged and swallowed. Both save overloads are synchronized on this
        // instance, so two saves never read and rewrite a directory file at once.
        try {
            Map<String, Object> subParameter1 = (Map<String, Object>) JSON.parse(text);

            String subCommand = "";
            String subRespon = "";
            String subCommand1 = "";
            String subRespon1 = "";

            if (subParameter1 == null) {
                return;
            }

            // 提取主题和数据，如果传递的是一条包含订阅跟发布
            for (Map.Entry<String, Object> entry : subParameter1.entrySet()) {
                // Keys and values both pass through toJSONString, so each topic string keeps its
                // surrounding double quotes and each payload is stored as JSON text. If several
                // keys of one kind exist, the last one iterated wins.
                if (entry.getKey().endsWith("/respon")) {
                    subRespon = JSON.toJSONString(entry.getKey());
                    subRespon1 = JSON.toJSONString(entry.getValue());
                } else {
                    subCommand = JSON.toJSONString(entry.getKey());
                    subCommand1 = JSON.toJSONString(entry.getValue());
                }
            }

            // Both a command and a response entry are required. An object with only one of them is
            // dropped without writing anything.
            if (subCommand.equals("") || subRespon.equals("") || subCommand1.equals("") || subRespon1.equals("")) {
                return;
            }

            // The directory file name is the second slash-separated part of the quoted command
            // topic, plus .txt. A topic without a slash throws here, and the catch below logs it.
            String name = subCommand.split("/")[1] + ".txt";

            // Data file names drop every slash from the quoted topic and add .json.
            String subCommand2 = subCommand.replace("/", "") + ".json";
            String subRespon2 = subRespon.replace("/", "") + ".json";

            // The first topic segment, with its quote characters blanked and trimmed, becomes the
            // fourth field of the directory line. The single value BindSetBind_Respon is rewritten
            // to Bind/SetBind_Respon.
            String trim = subCommand.split("/")[0].replace('"', ' ').trim();
            if (trim.equals("BindSetBind_Respon")) {
                trim = "Bind/SetBind_Respon";
            }

            //写入到文件列表中
            String content = "1,none," + subCommand2 + "," + trim + "," + subRespon2;

            // Directory lines have five comma fields, "1,none,<command file>,<topic
            // prefix>,<response file>". readTemplateData later reads fields 2 and 4 as file names.
            List<String> dataList = new ArrayList<>();

            List<String> data = TemplateZBSettingFileUtils.readTemplateDeviceSettingDataDirFromFile(name);

            //判断重复数据，重复时不再写入目录文件
            if (!data.contains(content)) {
                // A new line that contains Remove or remove goes to the front of the directory;
                // any other new line is appended at the end. An identical existing line leaves the
                // directory file untouched, but the data files below are still rewritten.
                if (content.contains("Remove") || content.contains("remove")) {
                    dataList.add(content);
                    dataList.addAll(data);
                } else {
                    data.add(content);
                    dataList = data;
                }

                //写入目录文件
                TemplateZBSettingFileUtils.writeTemplateSettingDirFromFile(name, dataList);
            }

            // 写入订阅命令
            TemplateZBSettingFileUtils.writeTemplateSettingDataFromFile(subCommand2, subCommand1);

            //写入查询返回命令
            TemplateZBSettingFileUtils.writeTemplateSettingDataFromFile(subRespon2, subRespon1);
        } catch (Exception ex) {
            LogUtils.e("保存zb数据异常:" + ex.getMessage());
        }
    }

    /**
     * 保存命令到本地文件，一个订阅指令，一个查询指令
     */
    public synchronized void SaveTemplateData(TemplateDeviceExtInfoBean extInfoBean) {

        // Unlike the String overload, this one has no try/catch, so errors reach the caller. Its
        // file names carry no .txt or .json suffix.
        Map<String, Object> subParameter1 = (Map<String, Object>) JSON.parse(HDLGsonUtils.toJson(extInfoBean));

        String subCommand = "";
        String subRespon = "";
        String subCommand1 = "";
        String subRespon1 = "";

        // 提取主题和数据，如果传递的是一条包含订阅跟发布
        int index = 0;
        // The first entry of getDeviceCommand becomes the command, and each later entry overwrites
        // the response, so the last entry ends up as the response. The result depends on the map's
        // iteration order. With an empty map both stay empty, and the split below throws
        // ArrayIndexOutOfBoundsException.
        for (Map.Entry<String, String> entry : extInfoBean.getDeviceCommand().entrySet()) {
            if (index == 0) {
                subCommand = entry.getKey().toString();
                subCommand1 = entry.getValue().toString();
                index++;
                continue;
            }

            subRespon = entry.getKey().toString();
            subRespon1 = entry.getValue().toString();
        }

        //订阅前缀
        String name = subCommand.split("/")[1];

        String subCommand2 = subCommand.replace("/", "");
        String subRespon2 = subRespon.replace("/", "");

        // Same prefix rule as the String overload, including the Bind/SetBind_Respon rewrite.
        String trim = subCommand.split("/")[0].replace('"', ' ').trim();
        if (trim.equals("BindSetBind_Respon")) {
            trim = "Bind/SetBind_Respon";
        }

        //写入到文件列表中
        String content = "1,none," + subCommand2 + "," + trim + "," + subRespon2;

        List<String> dataList = new ArrayList<>();

        // A new line is always appended at the end here, with no front placement for removal
        // lines. Duplicates still skip the directory write while the data files are rewritten.
        List<String> data = TemplateZBSettingFileUtils.readTemplateDeviceSettingDataDirFromFile(name);

        //判断重复数据，重复时不再写入目录文件
        if (!data.contains(content)) {
            data.add(content);
            dataList = data;

            //写入目录文件
            TemplateZBSettingFileUtils.writeTemplateSettingDirFromFile(name, dataList);
        }

        // 写入订阅命令
        TemplateZBSettingFileUtils.writeTemplateSettingDataFromFile(subCommand2, subCommand1);

        //写入查询返回命令
        TemplateZBSettingFileUtils.writeTemplateSettingDataFromFile(subRespon2, subRespon1);

    }

    /**
     * 获取保存的zb数据，通过解析文件里面的订阅命令
     */
    public TemplateDeviceExtInfoBean readTemplateData(String fileName) {

        // Rebuilds a TemplateDeviceExtInfoBean from a directory file. The directory lines are kept
        // as they are. For each line, the files named in fields 2 and 4 are read and put into
        // getDeviceCommand under those names. fileName must match the name used by the save.
        TemplateDeviceExtInfoBean extInfoBean = new TemplateDeviceExtInfoBean();

        List<String> dataDirList = TemplateZBSettingFileUtils.readTemplateDeviceSettingDataDirFromFile(fileName);
        extInfoBean.setDeviceDir(dataDirList);

        for (String data : dataDirList) {
            //解析到订阅与查询命令
            String[] arr = data.split(",");
            // A line with fewer than five comma fields throws ArrayIndexOutOfBoundsException, and
            // nothing here catches it.
            String sub = arr[2];
            String sub1 = arr[4];

            String sub0 = TemplateZBSettingFileUtils.readTemplateSettingDataFromFile(sub);
            String sub2 = TemplateZBSettingFileUtils.readTemplateSettingDataFromFile(sub1);

            // Lines that share a file name put the same key again, so the map holds one entry per
            // distinct file name, with the last content read.
            extInfoBean.getDeviceCommand().put(sub, sub0);
            extInfoBean.getDeviceCommand().put(sub1, sub2);
        }

        return extInfoBean;
    }

    /*************************本地保存zb文件数据**end*************************/

}
