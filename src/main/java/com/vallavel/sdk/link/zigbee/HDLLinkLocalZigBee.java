/*
 * Builds ZigBee gateway commands as JSON and sends them through the HDLZigbeeConnect singleton,
 * addressed by gateway mac and a topic. Most methods build a JsonObject with Cluster_ID and
 * Command keys, plus DeviceAddr, Epoint, SendMode or a nested Data object where needed, and pass
 * the caller's callback on unchanged. getZigBeeDeviceList works differently. It registers a
 * temporary event listener, sends the request, collects DeviceInfoRespon reports into one list,
 * and uses a rolling five-second idle timer on a separate scheduler to remove the listener and
 * report failure if the list never completes.
 */
package com.vallavel.sdk.link.zigbee;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.common.exception.HDLLinkCode;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;
import com.vallavel.sdk.link.core.bean.ZigbeeResponse;
import com.vallavel.sdk.link.core.callback.ZigbeeCallBack;
import com.vallavel.sdk.link.core.connect.HDLZigbeeConnect;
import com.vallavel.sdk.link.zigbee.bean.PanelVibrationBean;
import com.vallavel.sdk.link.zigbee.bean.TimeDataBean;
import com.vallavel.sdk.link.zigbee.bean.ZBBaseSendBean;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;
import com.vallavel.sdk.link.zigbee.callback.ZBDeviceListCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class HDLLinkLocalZigBee {
    /**
     * volatile so the instance written inside the lock is fully visible to every thread that reads
     * it.
     */
    private static volatile HDLLinkLocalZigBee instance;

    /**
     * The whole body runs under the class lock, so concurrent first calls still create only one
     * instance.
     */
    public static HDLLinkLocalZigBee getInstance() {
        synchronized (HDLLinkLocalZigBee.class) {
            if (instance == null) {
                synchronized (HDLLinkLocalZigBee.class) {
                    if (instance == null) {
                        instance = new HDLLinkLocalZigBee();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Every command below goes through here; sn is the gateway mac, and callBack may be null for
     * fire-and-forget commands.
     */
    public void sendData(String sn, String topic, String data, ZigbeeCallBack
            callBack) {
        HDLZigbeeConnect.getInstance().Send(sn, topic, data, callBack);
    }


    /**
     * JSON key names shared by every command payload built in this class.
     */
    private static final String Cluster_ID = "Cluster_ID";
    private static final String Command = "Command";

    /**
     * 定位网关
     */
    public void locationGateway(String mac, ZigbeeCallBack callBack) {
        JsonObject sendData = new JsonObject();
        sendData.addProperty(Cluster_ID, 0);
        sendData.addProperty(Command, 0x55);
        sendData(mac, "GwLinuxLocate_Respon", sendData.toString(), callBack);
    }

    /**
     * 设置设备入网模式
     */
    public void setDeviceJoiningMode(String mac, int mode, ZigbeeCallBack callBack) {
        // With mode 1 the payload is {"Cluster_ID":0,"Command":180,"Data":{"mode":1}}, since Gson
        // writes the 0xB4 int in decimal.
        JsonObject sendData = new JsonObject();
        sendData.addProperty(Cluster_ID, 0);
        sendData.addProperty(Command, 0xB4);
        JsonObject modeObject = new JsonObject();
        modeObject.addProperty("mode", mode);
        sendData.add("Data", modeObject);
        sendData(mac, "SetJoiningMode_Respon", sendData.toString(), callBack);
    }

    /**
     * Time 单位：秒 表示设置搜索多长时间 范围 0~255 0：表示停止搜索
     *
     * @param mac      网关mac
     * @param time     单位：秒 表示设置搜索多长时间 范围 0~255  0：表示停止搜索
     * @param callBack 网关回调
     */
    public void sendSearchDevice(String mac, int time, ZigbeeCallBack callBack) {
        // Unlike the other commands, the payload is a Gson-serialized ZBBaseSendBean, so its field
        // names come from that bean's mapping. time is not range-checked here.
        ZBBaseSendBean searchDevice = new ZBBaseSendBean(0, 0x5E, new TimeDataBean(time));
        String json = GsonConvert.getGson().toJson(searchDevice);
        sendData(mac, "Device/SearchNewDevice", json, callBack);
    }

    /**
     * 开启新设备索引
     *
     * @param mac      网关mac
     * @param callBack 网关回调
     */
    public void startSearchDevice(String mac, ZigbeeCallBack callBack) {
        // 0xFF is 255 seconds, the top of the documented 0 to 255 range.
        sendSearchDevice(mac, 0xFF, callBack);
    }

    /**
     * 停止设备索引
     *
     * @param mac      网关mac
     * @param callBack 网关回调
     */
    public void stopSearchDevice(String mac, ZigbeeCallBack callBack) {
        // A time of 0 stops a running search, as documented above.
        sendSearchDevice(mac, 0, callBack);
    }

    /**
     * 快速点位设备 让灯快速闪烁
     *
     * @param mac        网关mac
     * @param deviceAddr 点位的设备地址
     * @param epoint     点位的点位地址
     */
    public void locationDevice(String mac, String deviceAddr, int epoint) {
        // No callback is passed, so the caller gets no result for this command; SendMode and Time
        // are fixed values.
        JsonObject sendData = new JsonObject();
        sendData.addProperty("DeviceAddr", deviceAddr);
        sendData.addProperty("Epoint", epoint);
        sendData.addProperty(Cluster_ID, 0x03);
        sendData.addProperty(Command, 0);
        sendData.addProperty("SendMode", 2);
        JsonObject data = new JsonObject();
        data.addProperty("Time", 0x05);
        sendData.add("Data", data);
        sendData(mac, "Identify", sendData.toString(), null);
    }

    /**
     * 移除设备
     *
     * @param mac           网关mac
     * @param compelClear   1：强制网关删除主机上的设备，无论网关在线与否，或删除是否成功。
     *                      0：根据网关状态是否在线，清除主机上的设备。
     * @param deviceAddrs   需要删除到设备地址的集合
     * @param zigbeeCallBack 网关回调
     */
    public void removeDevice(String mac, int compelClear, List<String> deviceAddrs, ZigbeeCallBack zigbeeCallBack) {
        // A null or empty list only logs; nothing is sent and the callback is never called.
        if (deviceAddrs == null || deviceAddrs.size() == 0) {
            LogUtils.e("没有要删除到数据");
            return;
        }
        // Each address becomes its own object, for example ["A","B"] gives
        // [{"DeviceAddr":"A"},{"DeviceAddr":"B"}] under DeviceAddrList.
        JsonArray devices = new JsonArray();
        for (String deviceAddr : deviceAddrs) {
            JsonObject deviceAddrData = new JsonObject();
            deviceAddrData.addProperty("DeviceAddr", deviceAddr);
            devices.add(deviceAddrData);
        }
        JsonObject sendData = new JsonObject();
        sendData.addProperty(Cluster_ID, 0x00);
        sendData.addProperty(Command, 0x63);
        JsonObject data = new JsonObject();
        data.addProperty("CompelClear", compelClear);
        data.add("DeviceAddrList", devices);
        sendData.add("Data", data);
        sendData(mac, "RemoveDeviceRespon", sendData.toString(), zigbeeCallBack);
    }


    /**
     * 获取网关Zigbee 设备列表
     *
     * @param mac 设备mac
     */
    public void getZigBeeDeviceList(String mac, final ZBDeviceListCallBack callback) {
        JsonObject sendData = new JsonObject();
        sendData.addProperty(Cluster_ID, 0x00);
        sendData.addProperty(Command, 0x5D);
        // The flag, the counter and the list are shared by the listener thread and the timer
        // thread; the atomics let the timer see completion and resets.
        AtomicBoolean isSuccess = new AtomicBoolean(false);
        AtomicInteger timeOut = new AtomicInteger(0);
        List<ZBDeviceBean> list = new ArrayList<>();
        // onMessage is synchronized so reports arriving concurrently on this listener append to
        // the list one at a time.
        EventListener zigBeeEventListener = new EventListener() {
            @Override
            public synchronized void onMessage(Object message) {
                if (message instanceof ZigbeeResponse) {
                    ZigbeeResponse zigbeeResponse = (ZigbeeResponse) message;
                    // Every other message type and topic is ignored, so unrelated gateway traffic
                    // passes through without effect.
                    if (zigbeeResponse.getTopic().equals("DeviceInfoRespon")) {
                        ZBDeviceBean zbDeviceBean = GsonConvert.getGson().fromJson(zigbeeResponse.getData(), new TypeToken<ZBDeviceBean>() {
                        }.getType());
                        // A report that does not deserialize is logged and skipped without
                        // touching the idle timer.
                        if (zbDeviceBean == null) {
                            LogUtils.i("获取到的Zigbee设备列表反系列化失败:\r\n" + zigbeeResponse.getData());
                            return;
                        }
                        // Each bean is tagged with the gateway that sent it, taken from the
                        // response's oid.
                        zbDeviceBean.setGatewayMac(zigbeeResponse.getOid());
                        LogUtils.i("zigbeeResponse ZBDeviceBean:" + zbDeviceBean.getDeviceAddr() + "：" + zbDeviceBean.getEpoint());
                        // A TotalNum of 0 means the gateway has no devices: the list is emptied
                        // and the callback gets an empty list. The timer then runs out on its own,
                        // and the success flag stops onError.
                        if (zbDeviceBean.getData().getTotalNum() == 0) {
                            list.clear();
                            if(callback != null){
                                callback.onSuccess(list);
                            }
                            HDLZigbeeConnect.getInstance().removeListener(this);
                            isSuccess.set(true);
                            return;
                        }
                        list.add(zbDeviceBean);
                        // Each accepted report restarts the five-second idle window, so a slow but
                        // steady stream of reports does not time out.
                        timeOut.set(0);
                        // The list completes when a report's DeviceNum equals its TotalNum. For
                        // example, with TotalNum 3 and reports carrying DeviceNum 1, 2 and 3, the
                        // third report delivers a list of three beans.
                        if (zbDeviceBean.getData().getDeviceNum() == zbDeviceBean.getData().getTotalNum()) {
                            if(callback != null){
                                callback.onSuccess(list);
                            }
                            HDLZigbeeConnect.getInstance().removeListener(this);
                            isSuccess.set(true);
                            LogUtils.i("getZigBeeDeviceList读取完成");
                            // Pushing the counter past the loop limit of 5 ends the timer loop at
                            // its next check instead of waiting out the rest of the window.
                            timeOut.set(6);
                        }
                    }
                }
            }
        };
        // The listener is registered before sending so that a fast first response is not missed.
        HDLZigbeeConnect.getInstance().registerListener(zigBeeEventListener);
        // Empty topic and null callback: results arrive only through the listener above.
        sendData(mac, "", sendData.toString(), null);
        ScheduledExecutorService scheduledExecutorService = ThreadToolUtils.getInstance().newScheduledThreadPool(1);
        // A one-thread scheduler is created per call and shut down at the end of the run. The
        // first check starts one second after sending.
        scheduledExecutorService.schedule(new Runnable() {
            @Override
            public void run() {
                // Each pass adds one and sleeps a second. With no reports the counter goes 1
                // through 5, so the wait ends about six seconds after the send.
                while (timeOut.get() < 5) {
                    try {
                        timeOut.incrementAndGet();
                        LogUtils.i("getZigBeeDeviceList 计时：" + timeOut.get() + "s");
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The listener is removed on every exit path, even if the success path already
                // removed it.
                HDLZigbeeConnect.getInstance().removeListener(zigBeeEventListener);
                // onError fires only if no completing report arrived before the idle window ran
                // out; reports already collected are not delivered.
                if (!isSuccess.get()) {
                    if(callback != null){
                        callback.onError(HDLLinkException
                                .getErrorWithCode(HDLLinkCode.HDL_GET_Zigbee_DEVICE_LIST_FAILURE_ERROR));
                    }
                }
                LogUtils.i("getZigBeeDeviceList 5s倒计时结束");
                scheduledExecutorService.shutdownNow();
            }
        }, 1, TimeUnit.SECONDS);
    }

    /**
     * 重命名设备名字
     *
     * @param mac        网关mac
     * @param deviceAddr 设备地址
     * @param epoint     点位地址
     * @param deviceName 点位名称
     * @param callBack   回调
     */
    public void renameDeviceName(String mac, String deviceAddr, int epoint, String deviceName, ZigbeeCallBack
            callBack) {
        // DeviceAddr and Epoint sit at the top level while the new name goes inside Data, the same
        // layout the other per-point commands use.
        JsonObject sendData = new JsonObject();
        sendData.addProperty("DeviceAddr", deviceAddr);
        sendData.addProperty("Epoint", epoint);
        sendData.addProperty(Cluster_ID, 0x00);
        sendData.addProperty(Command, 0x60);
        JsonObject data = new JsonObject();
        data.addProperty("DeviceName", deviceName);
        sendData.add("Data", data);
        sendData(mac, "DeviceRenameRespon", sendData.toString(), callBack);
    }

    /**
     * 快速重置某个点对的功能类型
     *
     * @param mac            mac
     * @param deviceAddr     设备地址
     * @param epoint         点位地址
     * @param functionType   0xFF：点位权限还原为默认状态 0xFE：点位权限锁定为默认状态 不锁定
     * @param callBack       回调
     */
    public void setEPDeviceFunctionType(String mac, String deviceAddr, int epoint, int functionType, ZigbeeCallBack
            callBack) {
        // functionType is sent as given; the documented values are 0xFF and 0xFE.
        JsonObject sendData = new JsonObject();
        sendData.addProperty("DeviceAddr", deviceAddr);
        sendData.addProperty("Epoint", epoint);
        sendData.addProperty(Cluster_ID, 0x00);
        sendData.addProperty(Command, 0x6E);
        JsonObject data = new JsonObject();
        data.addProperty("FunctionType", functionType);
        sendData.add("Data", data);
        sendData(mac, "Device/SetEPDeviceFunctionType", sendData.toString(), callBack);
    }

    /**
     * 开关控制开关开关量继电器触点
     *
     * @param mac
     * @param cmd    0x01:发送参数给开关开关量继电器触点打开 0x03:发送参数给开关开关量继电器触点关闭:
     *               0x04：表示开关开关量继电器触点自动敲判断打开 0x02:发送参数给开关开关量继电器触点闪烁:
     * @param bean   设备信息
     */
    public void switchControl(String mac, int cmd, ZBDeviceBean bean) {
        // bean must be non-null, since its address and point are read directly. cmd is used as the
        // Command value unchecked.
        JsonObject sendData = new JsonObject();
        sendData.addProperty("DeviceAddr", bean.getDeviceAddr());
        sendData.addProperty("Epoint", bean.getEpoint());
        sendData.addProperty(Cluster_ID, 0x06);
        sendData.addProperty(Command, cmd);
        sendData.addProperty("SendMode", 2);
        // Sent with an empty topic and no callback, so the caller gets no result for the switch
        // command.
        sendData(mac, "", sendData.toString(), null);
    }

    public void getPanelVibrationInfo(String mac, String deviceAddr, int epoint, String sn,
                                      ZigbeeCallBack callBack) {

    }

    public void setPanelVibrationInfo(String mac, String deviceAddr, PanelVibrationBean bean,
                                      ZigbeeCallBack callBack) {

    }

}
