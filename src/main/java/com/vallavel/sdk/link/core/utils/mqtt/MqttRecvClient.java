/*
 * Keeps one process-wide MQTT connection that receives encrypted messages for a gateway and
 * publishes outgoing ones. init stores the broker and credentials in static fields, and create
 * builds the singleton, whose constructor starts a thread that runs connect, so the client appears
 * some time after create returns. On each connect or automatic reconnect,
 * checkAndsubscribeAllTopics subscribes to the gateway's topics and records the confirmed ones in
 * lastTopicFilters, which connectionLost clears. Incoming payloads are AES-CBC decrypted with a
 * home-derived or configured key, then handed to LinkMessageDecoder or queued. stop disconnects
 * and clears the singleton.
 */
package com.vallavel.sdk.link.core.utils.mqtt;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.core.bean.LinkPacket;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.connect.HDLConnectHelper;
import com.vallavel.sdk.link.core.protocol.LinkMessageDecoder;
import com.vallavel.sdk.link.core.utils.QueueUtils;
import com.vallavel.sdk.link.socket.bean.Packet;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttRecvClient {
    /**
     * Set by init and read later by connect on the background thread; being static, they outlive
     * any one instance.
     */
    private static String mUserName;
    private static String mPassWord;
    private static String mClientId;
    private static String mBroker;
    /**
     * Stays null until the background thread's connect builds it, so calls made right after create
     * can find it null.
     */
    private MqttAsyncClient sampleClient;
    private final String TAG = "MqttRecvClient";
    /**
     * Returned by getInstance; null before create and after stop.
     */
    private static MqttRecvClient mqttRecvClient;
    private MemoryPersistence persistence = new MemoryPersistence();
    private MqttConnectOptions connOpts;
    /**
     * Holds the topics the broker confirmed. It is shared by the subscribe callbacks,
     * connectionLost and removeAllTopic, all of which lock on the list itself.
     */
    private static List<String> lastTopicFilters = new ArrayList<>();
    private final int[] qos = {0};

    /**
     * Starts the connection thread at once, so construction returns before connect has run.
     */
    private MqttRecvClient() {
        connOpts = new MqttConnectOptions();
        if (mqttThread == null) mqttThread = new MqttThread();
        mqttThread.start();
    }

    private MqttThread mqttThread;

    /**
     * 初始化配置
     *
     * @param context
     * @param broker
     * @param clientId
     * @param userName
     * @param passWord
     */
    public static void init(Context context, String broker, String clientId, String userName, String passWord) {
        // Settings are stored before create, so a new thread sees them. If an instance already
        // exists, create keeps it, and new values take effect only after stop and another init.
        mClientId = clientId;
        mBroker = broker;
        mUserName = userName;
        mPassWord = passWord;
        create();
    }


    /**
     * 发送消息
     */
    public void send(String topic, byte[] msg) {
        // Subscribes any missing topics first, which does nothing while disconnected, then
        // publishes. An MqttException is printed and not rethrown.
        try {
            checkAndsubscribeAllTopics();
            publish(topic, msg);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布消息
     *
     * @param topic
     * @param msg
     * @throws MqttException
     */
    public void publish(String topic, byte[] msg) throws MqttException {
        // Uses the singleton's client; until connect has built it, the call fails with the
        // client-not-connected reason.
        if (mqttRecvClient.sampleClient == null) throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
        // Sends with QoS 1, not retained. The call returns at once and the listener ignores the
        // outcome, so later delivery failures are not reported to the caller.
        mqttRecvClient.sampleClient.publish(topic, msg, 1, false, null, new IMqttActionListener() {

            @Override
            public void onSuccess(IMqttToken iMqttToken) {
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
            }
        });
    }


    /**
     * 创建对象
     */
    public static void create() {
        // Only the first call builds an instance; later calls keep it until stop resets the field
        // to null.
        if (mqttRecvClient == null) {
            mqttRecvClient = new MqttRecvClient();
        }
    }

    /**
     * 获取对象
     *
     * @return
     */
    public static MqttRecvClient getInstance() {
        return mqttRecvClient;
    }

    /**
     * 连接
     */
    private void connect() {
        try {

            // Closes any client this instance already holds before replacing it.
            if (this.sampleClient != null) this.sampleClient.close();

            this.sampleClient = new MqttAsyncClient(mBroker, mClientId, persistence);
            connOpts.setUserName(mUserName);
            // A null password throws here; the outer catch prints it and no connection is
            // attempted.
            connOpts.setPassword(mPassWord.toCharArray());
            // With clean sessions the broker forgets subscriptions on disconnect, which is why
            // connectionLost clears lastTopicFilters and connectComplete subscribes again.
            connOpts.setCleanSession(true);
            connOpts.setKeepAliveInterval(10);
            connOpts.setAutomaticReconnect(true);
            connOpts.setConnectionTimeout(10);
            // 4 selects MQTT 3.1.1 in Paho.
            connOpts.setMqttVersion(4);
            sampleClient.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean b, String s) {

                    // Runs after the first connect and after every automatic reconnect, so
                    // subscriptions are restored each time.
                    LogUtils.d(TAG, "connect success");
                    checkAndsubscribeAllTopics();
                }

                @Override
                public void connectionLost(Throwable throwable) {
                    LogUtils.d(TAG, "连接断开");
                    // Empties the record so the next subscribe pass sends every topic again.
                    synchronized (lastTopicFilters) {
                        lastTopicFilters.clear();
                    }

                }

                @Override
                public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {//接收消息回调
                    managerMqttMsg(topic, mqttMessage);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

                }
            });

            // Automatic reconnect covers only a lost connection: a first connect that fails starts its cycle here.
            this.sampleClient.connect(connOpts, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    try {
                        sampleClient.reconnect();
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    //	----------------------接收从服务器直接过来的协议---------------------------
    public void managerMqttMsg(String topic, MqttMessage mqttMessage) throws Exception {
        // While connected locally, cloud messages are dropped without being decrypted.
        if (HDLConnectHelper.isLocal()) return;

        // A leading slash gives an empty first part: "/user/G1/x" splits into "", "user", "G1" and
        // "x", so part 2 is "G1".
        String[] topicParts = topic.split("/");
        if (topicParts.length < 3) return;
        String homeid_sub = topicParts[2];
        String aes = "";
        // A segment equal to the configured home id selects the key derived from it; any other
        // value selects the configured AES key.
        if (homeid_sub.equals(HDLLinkConfig.getInstance().getHomeId())) {
            aes = getHomeAES();
        } else {
            aes = HDLLinkConfig.getInstance().getAesKey();
        }

        // With no key, for example an empty home id making getHomeAES return null, the message is
        // dropped.
        if (TextUtils.isEmpty(aes)) return;
        // The key string's bytes serve as both key and IV, so only a 16-byte key decrypts.
        byte[] ret = com.vallavel.sdk.link.core.utils.mqtt.AesUtil.aesDecrypt(mqttMessage.getPayload(), aes);
        // Null means decryption failed, and AesUtil has already logged it.
        if (ret == null) return;
        LogUtils.d(TAG, "----》来自服务器的消息" + topic + "\r\n" + (new String(ret)));
        // Status pushes are decoded at once; any other topic is queued as a LinkPacket together
        // with its topic.
        if (topic.contains("/native/a/") && topic.contains("/slaveoid/")) {
            // 推送实时状态
            LinkMessageDecoder.getInstance().read(new Packet(ret));
        } else {
            LinkPacket linkPacket = new LinkPacket(topic, ret, true);
            QueueUtils.getInstance().add(linkPacket);
        }
    }

    /**
     * 订阅主题,连接成功后，需要重新订阅一次
     */
    public synchronized void checkAndsubscribeAllTopics() {
        // Synchronized, so overlapping callers run one pass at a time. While disconnected nothing
        // is sent, and connectComplete does the work later.
        if (sampleClient == null || !sampleClient.isConnected()) return;

        try {
            //公网常规要订阅的主题
            for (String nativeAndLinkTopic : nativeAndLinkTopic()) {
                boolean subscribed;
                synchronized (lastTopicFilters) {
                    // The list lock is held only for the check. A topic is recorded only in
                    // onSuccess, so one whose subscription failed stays absent and is retried on
                    // the next pass.
                    subscribed = lastTopicFilters.contains(nativeAndLinkTopic);
                }
                if (!subscribed) {
                    LogUtils.d(TAG, "订阅主题" + nativeAndLinkTopic);
                    this.sampleClient.subscribe(nativeAndLinkTopic, 0, null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken iMqttToken) {
                            synchronized (lastTopicFilters) {
                                if (!lastTopicFilters.contains(nativeAndLinkTopic))
                                    lastTopicFilters.add(nativeAndLinkTopic);
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {

                        }
                    });

                }

            }

        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    private String[] nativeAndLinkTopic() {
        // Two wildcard filters per gateway id: gateway "G1" gives "/user/G1/#" and "/base/G1/#".
        return new String[]{String.format("/user/%s/#", HDLLinkConfig.getInstance().getGatewayId()), String.format("/base/%s/#", HDLLinkConfig.getInstance().getGatewayId())};
    }

    private String getHomeAES() {
        // Gives the same result as HouseIdSecretUtil.getSecret for a non-empty id, so "987" gives
        // "7890000000000000". An empty or null id gives null.
        String str = HDLLinkConfig.getInstance().getHomeId();
        if (TextUtils.isEmpty(str)) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = str.length() - 1; i >= 0; i--) {
            sb.append(str.charAt(i));
            // Stops at 16 characters, so a longer id contributes only its last 16 characters, in
            // reverse order.
            if (sb.length() == 16) break;
        }
        return PadRight(sb.toString(), 16, "0");
    }

    private String PadRight(String str, int allLength, String addStr) {
        // Strings already at or beyond allLength come back unchanged.
        if (allLength > str.length()) {
            StringBuilder sb = new StringBuilder();
            int size = allLength - str.length();
            for (int i = 0; i < size; i++) {
                sb.append(addStr);
            }
            str += sb;
        }
        return str;
    }


    /**
     * 删除所有已经订阅的主题
     */
    public void removeAllTopic() {
        if (!sampleClient.isConnected()) return;
        try {
            synchronized (lastTopicFilters) {
                // Unsubscribes every recorded topic in one request and clears the record without
                // waiting for the broker's reply, so the next subscribe pass sends them again.
                if (lastTopicFilters.size() == 0) return;
                LogUtils.d(TAG, "移除主题:\r\n" + JSON.toJSONString(lastTopicFilters));
                sampleClient.unsubscribe(lastTopicFilters.toArray(new String[lastTopicFilters.size()]));
                lastTopicFilters.clear();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }


    /**
     * 关闭对象
     *
     */
    public void stop() {
        // Does nothing if no instance exists; if the instance has no client yet, the singleton is
        // kept.
        if (mqttRecvClient == null) return;
        try {
            if (mqttRecvClient.sampleClient != null) {
                try {
                    // Blocks until the disconnect finishes; a failure is printed and close is
                    // still attempted.
                    mqttRecvClient.sampleClient.disconnect().waitForCompletion();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
                try {
                    mqttRecvClient.sampleClient.close();
                } finally {
                    mqttRecvClient = null;
                }
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }


    /**
     * Runs connect once, off the caller's thread.
     */
    class MqttThread extends Thread {
        public void run() {
            super.run();
            connect();
        }

    }


}
