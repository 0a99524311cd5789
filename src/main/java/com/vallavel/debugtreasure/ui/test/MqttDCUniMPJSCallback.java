/*
 * Turns the uni-app mini-program JS callback into a MqttCallBack: whatever data the base class
 * passes to invoke is handed to the registered listener.
 */
package com.vallavel.debugtreasure.ui.test;

import com.vallavel.debugtreasure.ui.test.callback.MqttCallBack;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

public class MqttDCUniMPJSCallback extends DCUniMPJSCallback {

    public MqttDCUniMPJSCallback() {
        super("a", "b", "c");
    }

    MqttCallBack mqttCallBack;

    public void setMqttCallBack(MqttCallBack mqttCallBack) {
        this.mqttCallBack = mqttCallBack;
    }

    @Override
    public void invoke(Object data) {
        // With no listener set, the data is silently dropped.
        if (mqttCallBack != null)
            mqttCallBack.onResult(data);
    }
}
