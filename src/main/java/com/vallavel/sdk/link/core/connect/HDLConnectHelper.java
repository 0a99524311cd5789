/*
 * Sends one LinkRequest to a gateway on a fixed schedule and repeats it until a reply arrives or
 * the attempt count runs out, then reports the outcome to an optional HdlSocketListener. The
 * constructor registers an event listener on the request's reply topic with EventDispatcher. send
 * then starts a single-thread scheduled executor that transmits by UDP, or by TCP with a fallback
 * to the MQTT cloud client when the TCP link is down. A reply, or running out of attempts with no
 * reply, stops the executor and removes the registration, so one helper instance handles one
 * request.
 */
package com.vallavel.sdk.link.core.connect;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.vallavel.sdk.link.common.event.EventDispatcher;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.common.exception.HDLLinkCode;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;
import com.vallavel.sdk.link.core.bean.LinkRequest;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.utils.EncryptUtil;
import com.vallavel.sdk.link.core.utils.mqtt.MqttRecvClient;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class HDLConnectHelper {

    /**
     * Defaults used by the shorter constructors: one attempt, 8000 ms between attempts, and port
     * 8586 for TCP or 8585 for UDP.
     */
    private static final int DEF_MAX_RETRY = 1;
    private static final Long DEF_SEND_TIMEOUT = 8000L;
    private static final int DEF_SEND_ONE = 1;
    private static final int UDP_PORT = 8585;
    private static final int TCP_PORT = 8586;
    /**
     * Attempts made so far, compared with maxRetry on each scheduled tick.
     */
    private final AtomicInteger sendNumber = new AtomicInteger(0);
    /**
     * Set by the reply listener; once true, the scheduled task stops transmitting and no timeout
     * is reported.
     */
    private final AtomicBoolean isSend = new AtomicBoolean(false);
    private final Long sendAwaitTime;
    private ScheduledExecutorService sendThread;
    private final int maxRetry;
    private String replyTopic;
    private HdlSocketListener listener;
    private String ipAddress;
    private int port;
    private final LinkRequest linkRequest;
    private boolean isTcp;
    private final EventListener eventListener;
    private String protocolType;

    /**
     * @param sendAwaitTime 发送的超时时间
     * @param maxRetry      发送重试次数(包含第一次发送 >= 1)
     * @param linkRequest   发送的数据包 包含需要监听的主题以及发送的主题和内容
     * @param listener      响应回调
     * @param ipAddress     socket连接的ip地址
     * @param port          socket连接的端口
     */
    public HDLConnectHelper(Long sendAwaitTime, int maxRetry, String ipAddress, int port, LinkRequest linkRequest, HdlSocketListener listener, boolean isTcp) {
        this.sendAwaitTime = sendAwaitTime;
        this.maxRetry = maxRetry;
        this.ipAddress = ipAddress;
        this.port = port;
        this.linkRequest = linkRequest;
        this.replyTopic = linkRequest.getReplyTopic();
        this.listener = listener;
        this.isTcp = isTcp;
        // Inside this anonymous class, listener is the constructor parameter, not the field, so
        // notifyFailure clearing the field does not change this null check.
        eventListener = new EventListener() {
            @Override
            public void onMessage(Object object) {
                // Set before anything else, so later ticks neither resend nor take the timeout
                // branch.
                isSend.set(true);
                if (listener != null) {
                    if (object instanceof LinkResponse) {
                        LinkResponse linkResponse = (LinkResponse) object;
                        try {
                            // Success is decided by the code in the reply's JSON data. A missing
                            // code, "200" or "0" succeeds, so {"code":"500"} fails and {"id":"x"}
                            // succeeds. Data that cannot be parsed fails through the catch. Every
                            // failure here is reported with the timeout code.
                            String code = JSON.parseObject(linkResponse.getData()).getString("code");
                            if (code != null && !code.equals("200") && !code.equals("0")) {
                                notifyFailure();
                            } else {
                                listener.onSucceed(object);
                            }
                        } catch (Exception e) {
                            notifyFailure();
                        }
                    } else {
                        notifyFailure();
                    }
                } else {
                    notifyFailure();
                }

                ScheduledExecutorService thread = sendThread;
                if (thread != null) {
                    thread.shutdownNow();
                }
                removeListener();
            }
        };
        registerListener();
    }


    /**
     * @param maxRetry    最大的重试次数(包含第一次发送)
     * @param ipAddress   socket连接的ip地址
     * @param port        socket连接的端口
     * @param linkRequest 请求数据封装类
     * @param listener    响应回调
     */
    public HDLConnectHelper(int maxRetry, String ipAddress, int port, LinkRequest linkRequest, HdlSocketListener listener, boolean isTcp) {
        this(DEF_SEND_TIMEOUT, maxRetry, ipAddress, port, linkRequest, listener, isTcp);
    }

    /**
     * @param maxRetry    最大的重试次数(包含第一次发送)
     * @param ipAddress   socket连接的ip地址
     * @param linkRequest TCP请求体
     * @param isTcp       是否tcp协议，否则为UDP协议
     */
    public HDLConnectHelper(int maxRetry, String ipAddress, LinkRequest linkRequest, boolean isTcp) {
        // No listener is passed, so registerListener skips registration and isSend never turns
        // true. With maxRetry n, the request is sent on n ticks, one interval apart, and the next
        // tick ends the schedule.
        this(maxRetry, ipAddress, linkRequest, null, isTcp);
    }

    /**
     * @param maxRetry    最大的重试次数(包含第一次发送)
     * @param ipAddress   socket连接的ip地址
     * @param linkRequest 请求数据封装类
     * @param listener    响应回调
     * @param isTcp       是否Tcp
     */
    public HDLConnectHelper(int maxRetry, String ipAddress, LinkRequest linkRequest, HdlSocketListener listener, boolean isTcp) {
        this(maxRetry, ipAddress, isTcp ? TCP_PORT : UDP_PORT, linkRequest, listener, isTcp);
    }

    /**
     * 其余参数，最大重试次数1，超时8s，端口由isTcp决定(TCP 8586，UDP 8585)
     *
     * @param ipAddress   socket连接的ip地址
     * @param linkRequest 请求数据封装类
     * @param listener    响应回调
     */
    public HDLConnectHelper(String ipAddress, LinkRequest linkRequest, HdlSocketListener listener, boolean isTcp) {
        this(DEF_SEND_TIMEOUT, DEF_SEND_ONE, ipAddress, isTcp ? TCP_PORT : UDP_PORT, linkRequest, listener, isTcp);
    }

    /**
     * 其余参数，最大重试次数1，超时8s，端口由isTcp决定(TCP 8586，UDP 8585)
     *
     * @param ipAddress   socket连接的ip地址
     * @param linkRequest 请求数据封装类
     * @param isTcp       是否Tcp
     */
    public HDLConnectHelper(String ipAddress, LinkRequest linkRequest, boolean isTcp) {
        this(DEF_SEND_TIMEOUT, DEF_SEND_ONE, ipAddress, isTcp ? TCP_PORT : UDP_PORT, linkRequest, null, isTcp);
    }

    /**
     * 其余参数，最大重试次数1，超时8s
     *
     * @param ipAddress   socket连接的ip地址
     * @param port        socket连接的端口
     * @param linkRequest 请求数据封装类
     * @param listener    响应回调
     */
    public HDLConnectHelper(String ipAddress, int port, LinkRequest linkRequest, HdlSocketListener listener, boolean isTcp) {
        this(DEF_MAX_RETRY, ipAddress, port, linkRequest, listener, isTcp);
    }

    private void registerListener() {
        // Registration needs both a reply topic and a listener; without either, no reply is
        // observed.
        if (!TextUtils.isEmpty(replyTopic) && this.listener != null) {
            EventDispatcher.getInstance().register(replyTopic, eventListener);
        }
    }

    private void removeListener() {
        if (!TextUtils.isEmpty(replyTopic)) {
            EventDispatcher.getInstance().remove(replyTopic, eventListener);
        }
    }


    /**
     * Counts as local when a TCP client for the configured IP address reports connected; the
     * lookup creates a client for that address if none exists yet.
     */
    public static boolean isLocal() {
        String ipAddress = HDLLinkConfig.getInstance().getIpAddress();
        if (ipAddress == null) {
            return false;
        }
        return HDLTcpConnect.getTcpSocketBoot(ipAddress).isConnected();

    }

    public void send() {
        // The first tick runs at once, then one runs every sendAwaitTime ms. With the defaults of
        // one attempt and 8000 ms, the send at 0 ms raises sendNumber to 1. The tick at 8000 ms
        // finds 1 >= 1 with no reply and reports HDL_TIMEOUT_ERROR.
        this.getSendThread().scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (sendNumber.get() < maxRetry) {
                    try {
                        if (!isSend.get()) {
                            // Counted before transmitting, so an attempt that throws or is skipped
                            // still uses up one of maxRetry.
                            sendNumber.set(sendNumber.get() + 1);
                            if (isTcp) {
                                // The direct TCP link is used only when an address is known and
                                // its client is connected; otherwise the request goes to the
                                // cloud.
                                if (!TextUtils.isEmpty(ipAddress) && HDLTcpConnect.getTcpSocketBoot(ipAddress).isConnected()) {
                                    if (!linkRequest.getTopic().endsWith("heartbeat")) {
                                        LogUtils.i("发送数据：" + "\r\n" + new String(linkRequest.getSendBytes()));
                                    }
                                    // Local sends encrypt the whole request with getEncryBytes,
                                    // while the cloud path encrypts getCloudSendBytes with the
                                    // configured AES key.
                                    HDLTcpConnect.getTcpSocketBoot(ipAddress).sendMsg(EncryptUtil.getEncryBytes(linkRequest));
                                } else {
                                    // Heartbeats are never routed to the cloud; the attempt is
                                    // dropped but still counted.
                                    if (linkRequest.getTopic().endsWith("heartbeat")) {
                                        return;
                                    }
                                    LogUtils.i("发送数据：" + "\r\n" + new String(linkRequest.getCloudSendBytes()));
                                    String cloudTopic = linkRequest.getCloudTopic();
                                    byte[] msg = EncryptUtil.encryBytes(linkRequest.getCloudSendBytes(), HDLLinkConfig.getInstance().getAesKey());
                                    MqttRecvClient.getInstance().send(cloudTopic, msg);
                                }
                            } else {
                                // UDP uses this helper's own address and port, without checking
                                // any connection state.
                                HDLUdpConnect.getInstance().getUdpBoot().sendMsg(ipAddress, port, EncryptUtil.getEncryBytes(linkRequest));
                            }
                        }
                    } catch (Exception e) {
                        // An error in one attempt is only printed; the next tick sends again if
                        // attempts remain.
                        e.printStackTrace();
                    }
                } else {
                    // Reached only after maxRetry attempts; if no reply came, this ends the
                    // schedule and notifies the listener.
                    if (!isSend.get()) {
                        notifyFailure();
                    }
                }
            }
        }, 0, sendAwaitTime, TimeUnit.MILLISECONDS);
    }

    private ScheduledExecutorService getSendThread() {
        if (sendThread == null) {
            sendThread = ThreadToolUtils.getInstance().newScheduledThreadPool(1);
        }
        return sendThread;
    }


    /**
     * Removes the registration, stops the schedule and calls the listener at most once, because
     * the field is cleared after the call; later failures no longer reach the listener.
     */
    private void notifyFailure(HDLLinkCode code) {
        removeListener();
        if (sendThread != null) {
            sendThread.shutdownNow();
            sendThread = null;
        }
        if (listener != null) {
            listener.onFailure(code);
            listener = null;
        }
    }

    private void notifyFailure() {
        notifyFailure(HDLLinkCode.HDL_TIMEOUT_ERROR);
    }

    /**
     * onSucceed receives the LinkResponse from the reply event; onFailure receives an error code,
     * which this class always sets to HDL_TIMEOUT_ERROR.
     */
    public interface HdlSocketListener {
        void onSucceed(Object object);

        void onFailure(HDLLinkCode code);
    }


}
