/*
 * Single-method listener receiving a result object from an asynchronous callback.
 */
package com.vallavel.debugtreasure.ui.test.callback;

public interface MqttCallBack {
    void onResult(Object payload);
}
