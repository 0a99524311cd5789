/*
 * Routes Zigbee traffic between the app and local gateways over a shared event bus. The single
 * instance subscribes one listener to the gateway upload topics, in both host and slaveoid form.
 * That listener splits each payload into a topic prefix and a JSON body, maps the sender id to the
 * gateway's oid and republishes the result as a ZigbeeResponse on the "/Zigbee" topic. Send picks
 * the host or slaveoid down topic, registers a one-shot listener on "/Zigbee" for the expected
 * reply topic, arms a five-second timeout, and only then transmits. A shared flag lets the
 * caller's callback see at most one of success or timeout.
 */
package com.vallavel.sdk.link.core.connect;

import android.text.TextUtils;

import com.vallavel.sdk.link.common.event.EventDispatcher;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.common.exception.HDLLinkCode;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;
import com.vallavel.sdk.link.core.bean.LinkRequest;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.ZigbeeResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.ZigbeeCallBack;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HDLZigbeeConnect {
    private static HDLZigbeeConnect instance;
    /**
     * Internal bus topic that carries every parsed ZigbeeResponse; app listeners and pending Send
     * calls both subscribe here.
     */
    private final String zigbeeAllTopic = "/Zigbee";

    /**
     * Creating the instance also subscribes it to the gateway upload topics; later calls reuse it,
     * so that subscription is made once.
     */
    public static HDLZigbeeConnect getInstance() {
        if (instance == null) {
            instance = new HDLZigbeeConnect();
            instance.initEventListener();
        }
        return instance;
    }
  /**
   * Subscribes an app listener to every parsed ZigbeeResponse, including replies that a pending
   * Send also consumes; a null listener is ignored.
   */
  public void registerListener(EventListener listener) {
    if (listener == null) return;
    EventDispatcher.getInstance().register(zigbeeAllTopic, listener);
  }

  public void removeListener(EventListener listener) {
    if (listener == null) return;
    EventDispatcher.getInstance().remove(zigbeeAllTopic, listener);
  }

    /**
     * 初始化zigbee通信事件
     */
    private void initEventListener() {

        EventListener eventListener = new EventListener() {
            @Override
            public void onMessage(Object Event) {
                try {
                    if (Event instanceof LinkResponse) {

                        LinkResponse linkResponse = (LinkResponse) Event;

                        String data = linkResponse.getData();

                        // The payload is expected as a topic prefix followed by JSON: 'dev/read
                        // {"a":1}' gives topic 'dev/read' and data '{"a":1}'. If there is no
                        // brace, or the brace is at index 0 so there is no prefix, the message is
                        // dropped.
                        int jsonindex = data.indexOf("{");
                        if (jsonindex <= 0) return;
                        String topic = data.substring(0, jsonindex).trim();
                        String jsondata = data.substring(jsonindex);

                        ZigbeeResponse zigbeeResponse = new ZigbeeResponse();
                        zigbeeResponse.setTopic(topic);
                        zigbeeResponse.setData(jsondata);

                        String fromoid;
                        // Splitting on '/' leaves an empty first element, so
                        // '/user/X/custom/native/zigbee/up' yields X at index 2 and
                        // '.../up/slaveoid/Y' yields Y at index 8.
                        if (linkResponse.getTopic().contains("/slaveoid/")) {
                            fromoid = linkResponse.getTopic().split("/")[8];
                        } else {
                            fromoid = linkResponse.getTopic().split("/")[2];
                        }
                        zigbeeResponse.setOid(fromoid);

                        List<GatewayBean> gatewayList = HDLLinkLocalGateway.getInstance().getGatewayList();
                        for (GatewayBean gatewayBean : gatewayList) {
                            String gatewayId = gatewayBean.getGatewayId();
                            String oid = gatewayBean.getOid();
                            String device_mac = gatewayBean.getDevice_mac();

                            // The sender may be named by gateway id, MAC or oid. The first gateway
                            // matching any of them rewrites it to that gateway's oid; otherwise
                            // the raw id stays.
                            if (fromoid.equals(gatewayId) || fromoid.equals(device_mac) || fromoid.equals(oid)) {
                                zigbeeResponse.setOid(gatewayBean.getOid());
                                break;
                            }
                        }

                        EventDispatcher.getInstance().post(zigbeeAllTopic, zigbeeResponse);
                    }
                } catch (Exception e) {
                    // Any failure, such as null data or a topic with too few segments, is logged
                    // and the message is dropped.
                    LogUtils.e(e.getMessage());
                }
            }
        };

    /**
     * 同时订阅 /user/+/custom/native/zigbee/up
     * 和 /user/+/custom/native/zigbee/up/slaveoid/+
     */
    String topic = String.format("/user/%s/custom/native/zigbee/up", "+");
    // Both registrations share one listener, so host and relay uploads go through identical
    // parsing.
    registerListener(topic, eventListener);

    topic = String.format("/user/%s/custom/native/zigbee/up/slaveoid/%s", "+", "+");
    registerListener(topic, eventListener);

    }

    public void Send(String oid, String responeTopic, String data, ZigbeeCallBack zigbeeCallBack) {
        // The oid may be a gateway oid or a gateway id. An unknown one fails at once through
        // onError, without registering a listener or sending.
        GatewayBean gatewayBean = HDLLinkLocalGateway.getInstance().getGatewayByOidOrGatewayId(oid);
        if (gatewayBean == null) {
            LogUtils.i("找不到网关，Oid是" + oid);
            if (zigbeeCallBack != null) {
                zigbeeCallBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_GATEWAY_NOT_EXIST));
            }
            return;
        }
        String cloudTopic = String.format("/user/%s/custom/native/zigbee/down", oid);


        // The cloud topic given here is replaced below by one of the two branches.
        LinkRequest linkRequest = new LinkRequest(cloudTopic, data, gatewayBean.getIsLocalEncrypt());

        /** 区分是host还是中继网关, 中继网关需要增加slaveoid:
         * host: /user/mac网关/custom/native/zigbee/down
         * 中继：/user/mac网关/custom/native/zigbee/down/slaveoid/设备oid
         * */
        String gatewayMac = HDLLinkConfig.getInstance().getGatewayId();
        // Only the string "true" marks a host; any other value, including null, takes the relay
        // form with the target oid appended. Both forms use the configured gateway id in the
        // /user/ segment.
        if ("true".equals(gatewayBean.getMaster())) {
            linkRequest.setCloudTopic(String.format("/user/%s/custom/native/zigbee/down", gatewayMac));
        } else {
            linkRequest.setCloudTopic(String.format("/user/%s/custom/native/zigbee/down/slaveoid/%s", gatewayMac, oid));
        }

        // The one-element array lets the reply listener and the timeout task share a mutable flag.
        // Whichever sets it first under the lock delivers the callback, and the other stays
        // silent.
        final boolean[] isCallBack = {false};
        EventListener eventListener = new EventListener() {
            @Override
            public void onMessage(Object Event) {
                if (Event instanceof ZigbeeResponse) {
                    ZigbeeResponse zigbeeResponse = (ZigbeeResponse) Event;

                    // A reply is matched by exact comparison with the topic prefix parsed by the
                    // bus listener. Replies for other requests are ignored, and the listener keeps
                    // waiting.
                    if (responeTopic.equals(zigbeeResponse.getTopic())) {
                        synchronized (isCallBack) {
                            if (isCallBack[0]) return;
                            isCallBack[0] = true;
                        }
                        // Unregistering stops later matching replies from reaching this closure.
                        removeListener(zigbeeAllTopic, this);
                        if (zigbeeCallBack != null) {
                            zigbeeCallBack.onSuccess(zigbeeResponse.getData());
                        }
                    }
                }
            }
        };
        // The listener is registered before transmitting so that a fast reply cannot arrive
        // unobserved.
        registerListener(zigbeeAllTopic, eventListener);

        // Each call gets its own one-thread scheduler, which is shut down once the timeout task
        // runs.
        ScheduledExecutorService scheduledExecutorService = ThreadToolUtils.getInstance().newScheduledThreadPool(1);
        scheduledExecutorService.schedule(new Runnable() {
            @Override
            public void run() {
                // This task runs five seconds after sending even when a reply already came; only
                // the flag decides whether onError fires.
                removeListener(zigbeeAllTopic, eventListener);
                scheduledExecutorService.shutdownNow();
                boolean timedOut;
                synchronized (isCallBack) {
                    timedOut = !isCallBack[0];
                    isCallBack[0] = true;
                }
                if (timedOut) {
                    if (zigbeeCallBack != null) {
                        zigbeeCallBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_GET_Zigbee_FAILURE_ERROR));
                    }
                }
            }
        }, 5, TimeUnit.SECONDS);

        new HDLConnectHelper(gatewayBean.getIp_address(), linkRequest, true).send();
    }

    public void SendThrough(String oid, String responeTopic, String data, ZigbeeCallBack callBack) {

    }

    private static String getZigbeeData(String fromoid, LinkResponse Event) {
        if (TextUtils.isEmpty(fromoid)) return null;
        String data = Event.getData();
        int jsonindex = data.indexOf("{");
        if (jsonindex <= 0) return null;
        String topic = data.substring(0, jsonindex).trim();
        String jsondata = data.substring(jsonindex);

        if (!topic.startsWith(fromoid)) return null;
        return jsondata;
    }

    /**
     * These static overloads take an explicit topic and ignore null or empty ones; the instance
     * methods above fix the topic to the Zigbee bus topic.
     */
    static void registerListener(String topic, EventListener listener) {
        if (TextUtils.isEmpty(topic)) return;
        EventDispatcher.getInstance().register(topic, listener);
    }

    static void removeListener(String topic, EventListener listener) {
        if (TextUtils.isEmpty(topic)) return;
        EventDispatcher.getInstance().remove(topic, listener);
    }

}
