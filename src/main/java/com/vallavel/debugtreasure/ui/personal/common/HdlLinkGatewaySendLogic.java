/*
 * Thin wrappers route sends to the link-gateway SDK or to the Zigbee connection, and the class
 * keeps at most one registered listener for each of the two. registerAllTopicsListener filters SDK
 * messages down to LinkResponse values with a topic and forwards topic and data to a
 * caller-supplied globalEventListener. The listener fields are shared instance state, so a
 * register call replaces the earlier listener, and the remove methods act on whatever each field
 * currently holds. checkZigbeeDataTopic splits a "topic {json}" string and returns the JSON part
 * only when the prefix starts with the given topic.
 */
package com.vallavel.debugtreasure.ui.personal.common;

import android.text.TextUtils;

import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.ZigbeeResponse;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.callback.ZigbeeCallBack;
import com.vallavel.sdk.link.core.connect.HDLZigbeeConnect;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;

public class HdlLinkGatewaySendLogic {
    /**
     * Lazily created shared instance; getInstance holds the class lock for the entire check.
     */
    private static HdlLinkGatewaySendLogic sHdlLinkGatewaySendLogic = null;
    /**
     * The listener currently registered with HDLLinkLocalSdk, kept so it can be removed or
     * replaced later.
     */
    private EventListener allTopicsListener;
    /**
     * The listener currently registered with HDLZigbeeConnect; removeListener passes this field,
     * which may still be null.
     */
    private EventListener zigBeeEventListener;

    public static HdlLinkGatewaySendLogic getInstance() {
        synchronized (HdlLinkGatewaySendLogic.class) {
            if (sHdlLinkGatewaySendLogic == null) {
                synchronized (HdlLinkGatewaySendLogic.class) {
                    if (sHdlLinkGatewaySendLogic == null) {
                        sHdlLinkGatewaySendLogic = new HdlLinkGatewaySendLogic();
                    }
                }
            }
            return sHdlLinkGatewaySendLogic;
        }
    }


    /**
     * 发送数据给网关
     *
     * @param gatewayIp     网关ip地址
     * @param gatewayMac    网关Mac地址
     * @param isPlaintext   是否是明文(false：密文；true：明文)
     * @param urlFormat     URL地址
     * @param dataArray     数据
     * @param from          isWhere
     * @param linkCallback  回调事件
     */
    public void sendDataToLinkGateway(String gatewayIp, String gatewayMac, boolean isPlaintext,
                                      String urlFormat, Object dataArray, String from, HDLLinkCallBack linkCallback) {
        HDLLinkLocalGateway.getInstance().sendDataToLinkGateway(
                gatewayIp,
                gatewayMac,
                isPlaintext,
                urlFormat,
                dataArray,
                from,
                linkCallback
        );
    }

    /**
     * 发送数据仅仅给网关
     *
     * @param GatewayIP    网关的IP
     * @param Topic        网关的主题
     * @param Data         指定要发送的数据
     * @param ResultHandle 回调
     */
    public void SendDataToLinkGatewayOnly(String GatewayIP, String Topic, String Data, ZigbeeCallBack ResultHandle) {
        // Passes all four arguments straight to HDLZigbeeConnect, with no check or formatting.
        HDLZigbeeConnect.getInstance().Send(GatewayIP, Topic, Data, ResultHandle);
    }

    /**
     * 注册监听所有事件的监听器
     *
     * @param callbackListener 回调
     */
    public void registerAllTopicsListener(HdlLinkGatewaySendLogic.globalEventListener callbackListener) {
        // Each call replaces the previously registered allTopicsListener. Messages that are not
        // LinkResponse are ignored.
        if (allTopicsListener != null) {
            HDLLinkLocalSdk.getInstance().removeAllTopicsListener(allTopicsListener);
        }
        // The lambda captures callbackListener, so replacing the listener is the only way to
        // change the receiver.
        allTopicsListener = (message -> {
            if (message instanceof LinkResponse) {
                handleLinkResponse((LinkResponse) message, callbackListener);
            }
        });
        HDLLinkLocalSdk.getInstance().registerAllTopicsListener(allTopicsListener);
    }

    private void handleLinkResponse(LinkResponse linkResponse, globalEventListener callbackListener) {
        // Messages with no topic, and any call made with a null callback, are dropped without
        // notice.
        if (linkResponse == null) return;
        if (linkResponse.getTopic() == null) return;
        if (callbackListener == null) return;
        callbackListener.onMessage(linkResponse.getTopic(), linkResponse.getData());
    }

    public void registerAllZigbeeDataTopicsListener() {
        // Each call replaces the previously registered zigBeeEventListener.
        removeListener();
        zigBeeEventListener = new EventListener() {
            @Override
            public synchronized void onMessage(Object message) {
                if (message instanceof ZigbeeResponse) {
                    ZigbeeResponse linkResponse = (ZigbeeResponse) message;
                }
            }
        };
        //注册监听所有事件的回调
        HDLZigbeeConnect.getInstance().registerListener(zigBeeEventListener);
    }

    /**
     * 移除监听所有事件的监听器
     */
    public void removeAllTopicsListener() {
        // The field is passed even if nothing was registered, and it is not cleared afterwards.
        HDLLinkLocalSdk.getInstance().removeAllTopicsListener(allTopicsListener);
    }

    public void removeListener() {
        HDLZigbeeConnect.getInstance().removeListener(zigBeeEventListener);
    }

    // 判断是否符合当前的数据类型
    public String checkZigbeeDataTopic(String topic, String dataStr) {
        if (TextUtils.isEmpty(topic))
            return "";
        // For "ZbDataPassthrough {\"a\":1}", the brace is at index 18, the trimmed prefix is
        // "ZbDataPassthrough", and "{\"a\":1}" is returned when topic is "ZbDataPassthrough".
        int dataIndex = dataStr.indexOf("{");
        // A missing brace (-1) or a brace at index 0 both return "". A null dataStr throws here
        // once topic is non-empty.
        if (dataIndex <= 0)
            return "";
        String str = dataStr.substring(0, dataIndex).trim();
        String dataParse = dataStr.substring(dataIndex);
        // The check is by prefix only, so a shorter topic such as "Zb" also matches.
        return str.startsWith(topic) ? dataParse : "";
    }

    /**
     * 回调接口
     */
    public interface globalEventListener {
        /**
         * Receives the LinkResponse topic and its data; this method is reached only when both the
         * response and its topic are non-null.
         */
        void onMessage(String topic, String data);
    }
}
