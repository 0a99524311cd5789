/*
 * Forwards Zigbee responses either to a uni-app mini program as events or over MQTT to a PC,
 * through one shared instance. registerThroughListener builds a single listener and hands it to
 * HDLZigbeeConnect. Each ZigbeeResponse is wrapped with its topic and data, and the topic chooses
 * the event name. The isUni flag chooses where it goes. removeThroughListener unregisters the
 * listener and clears it so it can be registered again.
 */
package com.vallavel.debugtreasure.device;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.vallavel.debugtreasure.config.HDLUniMP;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.test.UniAppMqtt;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.core.bean.ZigbeeResponse;
import com.vallavel.sdk.link.core.connect.HDLZigbeeConnect;

/**
 * =============================================
 * 功能描述 设备透传协议
 * =============================================
 */
public class Through {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile Through instance;
    final String tag = Through.class.getName();
    EventListener throughEventListener;
    private boolean isUni = true;

    public static Through getInstance() {
        if (instance == null) {
            synchronized (Through.class) {
                // The second check inside the lock stops two racing threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new Through();
                }
            }
        }

        return instance;
    }

    public void registerThroughListener() {
        // Guard keeps repeated calls from registering a second listener.
        if (throughEventListener == null) {
            throughEventListener = new EventListener() {
                @Override
                public void onMessage(Object b) {
                    if (b instanceof ZigbeeResponse) {
                        ZigbeeResponse data = (ZigbeeResponse) b;
                        try {
                            HDLUniMP.UniCallBackBaseBean response = new HDLUniMP.UniCallBackBaseBean();
                            response.setTopic(data.getTopic());
                            response.setData(data.getData());
                            // Topics starting with "ZbDataPassthrough" win first; otherwise any
                            // topic containing "DeviceStatusReport/" matches; all others are
                            // dropped.
                            if (data.getTopic().startsWith("ZbDataPassthrough")) {
                                if (isUni()) {
                                    HDLUniMPSDKManager.getInstance().sendUniMPEvent("__UNI__APPID", "uni_ZigBeePassthrough", JSONObject.toJSON(response));
                                } else {
                                    // The MQTT topic is AndroidToPC/<current millis>/<event name>,
                                    // so every publish gets a distinct topic.
                                    UniAppMqtt.getInstance().publish(String.format("AndroidToPC/%s/%s", System.currentTimeMillis(), "uni_ZigBeePassthrough"), JSONObject.toJSON(response).toString());
                                }
                            } else if (data.getTopic().contains("DeviceStatusReport/")) {
                                if (isUni()) {
                                    HDLUniMPSDKManager.getInstance().sendUniMPEvent("__UNI__APPID", "DeviceStatusReportPassthrough", JSONObject.toJSON(response));
                                } else {
                                    UniAppMqtt.getInstance().publish(String.format("AndroidToPC/%s/%s", System.currentTimeMillis(), "DeviceStatusReportPassthrough"), JSONObject.toJSON(response).toString());
                                }
                            }
                        } catch (Exception e) {
                            // Errors are only logged, so a bad message does not escape onMessage.
                            Log.e(tag, "Failed to forward through event", e);
                        }
                    }
                }
            };

            HDLZigbeeConnect.getInstance().registerListener(throughEventListener);
        }
    }

    public void removeThroughListener() {
        HDLZigbeeConnect.getInstance().removeListener(throughEventListener);
        // Clearing the field lets registerThroughListener create and register a fresh listener.
        throughEventListener = null;
    }

    public boolean isUni() {
        return isUni;
    }

    /**
     * Read on every message, so a switch applies to the next message without re-registering.
     */
    public void setUni(boolean uni) {
        isUni = uni;
    }
}
