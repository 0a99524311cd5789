/*
 * Keeps one process-wide MQTT client that relays messages between a broker and a uni-app
 * mini-program. initMqtt builds the client once, connects with automatic reconnect, and on each
 * connection subscribes to the given topics. Each incoming message goes to sendMqttToZigbee, which
 * hands the parsed JSON to the current DeviceListFragment with a callback. When the mini-program
 * answers, the reply is published on the mirrored topic. subscribe, publish, unsubscribe and
 * disconnect all act on mClient, so initMqtt must have created it before they are called.
 */
package com.vallavel.debugtreasure.ui.test;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.vallavel.debugtreasure.ui.project.home.DeviceListFragment;
import com.vallavel.debugtreasure.ui.test.callback.MqttCallBack;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class UniAppMqtt {
    private static volatile UniAppMqtt instance;
    final String tag = UniAppMqtt.class.getName();
    MqttAndroidClient mClient;
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    /**
     * Lazily creates the single instance. The method itself is synchronized, and it also checks
     * twice around a block locked on HDLLinkConfig.class.
     */
    public static synchronized UniAppMqtt getInstance() {
        if (UniAppMqtt.instance == null) {
            synchronized (HDLLinkConfig.class) {
                if (UniAppMqtt.instance == null) {
                    UniAppMqtt.instance = new UniAppMqtt();
                }
            }
        }
        return UniAppMqtt.instance;
    }

    public void initMqtt(Context context, String host, String clientId, String[] topics) throws MqttException {
        // Once a client exists, later calls are ignored along with their host, clientId and
        // topics. mClient only goes back to null when connect throws.
        if (mClient != null) {
            return;
        }
        //构造一个MQTT
        this.clientId = clientId;
        mClient = new MqttAndroidClient(context, host, clientId);
        // The callback is set before connecting, so connectComplete also fires for the very first
        // connection.
        mClient.setCallback(new MqttCallbackExtended() {

            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // Runs on the first connection and after each automatic reconnect. Because the
                // session is clean, the broker keeps no subscriptions, so they are made again
                // here. A failed subscribe is logged and the loop goes on to the next topic.
                for (String topic : topics) {
                    try {
                        subscribe(topic);
                    } catch (MqttException e) {
                        LogUtils.e(tag, "订阅主题失败" + topic);
                    }
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                LogUtils.e(tag, "测试mqtt断开");
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {

                // The payload bytes are decoded with the platform default charset.
                sendMqttToZigbee(topic, new String(message.getPayload()));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        // A clean session means nothing survives a disconnect on the broker side, which is why
        // connectComplete resubscribes.
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        connect(options);
    }

    private void connect(MqttConnectOptions options) throws MqttException {
        try {
            mClient.connect(options, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtils.i(tag, "mqtt连接成功");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtils.e(tag, "mqtt连接失败");
                }
            });
        } catch (MqttException e) {
            LogUtils.e(tag, e.getMessage());
            // A client whose connect threw is discarded, so a later initMqtt can build a fresh
            // one. The exception is logged rather than rethrown.
            mClient = null;
        }
    }

    public void subscribe(final String topic) throws MqttException {
        // Subscribes at QoS 2. The outcome is only logged.
        mClient.subscribe(topic, 2, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                LogUtils.i(tag, "订阅主题" + topic);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                LogUtils.e(tag, "订阅主题失败" + topic);
            }
        });
    }


    public void publish(final String topic, final String message) throws MqttException {
        // Replies go out on the opposite-direction topic: a/PCToAndroid/uni_x becomes
        // a/AndroidToPC/uni_x. Every occurrence is replaced, and a topic without the marker is
        // published unchanged. Messages are sent at QoS 1 and are not retained.
        String pubTopic = topic.replace("PCToAndroid", "AndroidToPC");
        mClient.publish(pubTopic,
                message.getBytes(),
                1,
                false,
                null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {

                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                    }
                });
    }

    public void unsubscribe(String topic) throws MqttException {
        mClient.unsubscribe(topic, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {

            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

            }
        });
    }

    public void disconnect() throws MqttException {
        mClient.disconnect(null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                LogUtils.e(tag, "断开连接");
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

            }
        });
    }


    /**
     * Takes the first topic segment starting with uni_ as the target id. For a/b/uni_x/c the id is
     * uni_x. With no such segment, id stays null and is still passed on.
     */
    void sendMqttToZigbee(String topic, String msg) {

        if (topic == null || msg == null)
            return;
        String[] split = topic.split("/");
        String id = null;
        for (int i = 0; i < split.length; i++) {
            if (split[i].startsWith("uni_")) {
                id = split[i];
                break;
            }
        }

        // A fresh callback for each message binds the reply to this message's topic, so each
        // answer goes back to where its request came from.
        MqttDCUniMPJSCallback callback = new MqttDCUniMPJSCallback();
        callback.setMqttCallBack(new MqttCallBack() {
            @Override
            public void onResult(Object msg) {
                // A null reply publishes nothing. A publish error is logged and swallowed here.
                if (msg != null) {
                    try {
                        //有response
                        publish(topic, msg.toString());
                    } catch (Exception e) {
                        LogUtils.e(tag, "publish failed " + topic + " " + e.getMessage());
                    }

                }
            }
        });
        // msg is parsed as JSON before it reaches the fragment, so a payload fastjson cannot parse
        // throws at this point.
        DeviceListFragment.getCurrentDeviceListFragment().onOtherUniMPEventReceive("__UNI__F86DFCD", id, JSON.parse(msg), callback);

    }
}
