/*
 * Provides one TCP client per gateway IP address on a fixed port, building it on first lookup with
 * a message encoder, a connection-status listener and a heartbeat. When a client starts
 * connecting, the shared status listener sends the gateway broadcast request over UDP, using
 * device info from HDLLinkConfig. Each heartbeat builds a small JSON body with a fresh ID and
 * timestamp and sends it through a one-shot HDLConnectHelper on the TCP path.
 */
package com.vallavel.sdk.link.core.connect;

import com.google.gson.JsonObject;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.IdUtils;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;
import com.vallavel.sdk.link.core.bean.LinkRequest;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.bean.request.BroadcastRequest;
import com.vallavel.sdk.link.core.callback.HDLLinkResponseCallBack;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.protocol.LinkMessageEncoder;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;
import com.vallavel.sdk.link.socket.SocketOptions;
import com.vallavel.sdk.link.socket.TcpSocketBoot;
import com.vallavel.sdk.link.socket.client.IHeartbeat;
import com.vallavel.sdk.link.socket.client.TcpClient;
import com.vallavel.sdk.link.socket.codec.MessagePipeLine;
import com.vallavel.sdk.link.socket.listener.ConnectStatusListener;

public class HDLTcpConnect {
    private static final int TCP_PORT = 8586;


    /**
     * Holder class: the instance is created when getInstance first touches it, and class
     * initialisation makes that happen once.
     */
    private static class SingletonInstance {
        private static final HDLTcpConnect INSTANCE = new HDLTcpConnect();
    }

    private HDLTcpConnect() {
    }

    static int dddd;
    /**
     * One listener object shared by every TCP client that initTcp creates.
     */
    private ConnectStatusListener statusListener = new ConnectStatusListener() {
        @Override
        public void onConnecting() {
            // The broadcast goes out when connecting starts; onConnected does nothing.
            broadcastRequest();
        }

        @Override
        public void onConnectFailed() {
        }

        @Override
        public void onConnected() {

        }
    };

    private void broadcastRequest() {
        final String timeStamp = String.valueOf(System.currentTimeMillis());
        // Without device info set on HDLLinkConfig, nothing is broadcast and the event is only
        // logged.
        if (HDLLinkConfig.getInstance().getDeviceInfoBean() == null) {
            LogUtils.i("DeviceInfoBean为空，请设置当前对象");
            return;
        }
        BroadcastRequest broadcastRequest = new BroadcastRequest(IdUtils.getUUId(),
                timeStamp, HDLLinkConfig.getInstance().getDeviceInfoBean(),
                "200");
        // The same serialized request goes to the broadcast topic three times over UDP. Only the
        // middle send has a callback, which logs success and ignores errors.
        HDLUdpConnect.getInstance().udpSendMsg("/user/all/custom/gateway/broadcast", GsonConvert.getGson().toJson(broadcastRequest), true);
        HDLUdpConnect.getInstance().udpSendMsg("/user/all/custom/gateway/broadcast", GsonConvert.getGson().toJson(broadcastRequest), true, new HDLLinkResponseCallBack() {
            @Override
            public void onSuccess(LinkResponse linkResponse) {
                LogUtils.i("广播信息给主网关成功！");
            }

            @Override
            public void onError(HDLLinkException e) {

            }
        });
        HDLUdpConnect.getInstance().udpSendMsg("/user/all/custom/gateway/broadcast", GsonConvert.getGson().toJson(broadcastRequest), true);
    }

    public static HDLTcpConnect getInstance() {
        return SingletonInstance.INSTANCE;
    }


    /**
     * Same as initTcp. Both methods are synchronized on the class, so concurrent lookups for a new
     * address cannot build two clients at once.
     */
    public synchronized static TcpSocketBoot getTcpSocketBoot(String ipAddress) {
        return HDLTcpConnect.initTcp(ipAddress);
    }


    public synchronized static TcpSocketBoot initTcp(String ipAddress) {
        // Reuses the client already known for this address and port; the setup below runs only
        // when none is found.
        TcpSocketBoot tcpBoot = TcpSocketBoot.getByEndPoint(ipAddress, TCP_PORT);
        if (tcpBoot == null) {
            SocketOptions tcpOptions = new SocketOptions();
            MessagePipeLine tcpPipeLine = new MessagePipeLine();
            tcpPipeLine.add(new LinkMessageEncoder());
            tcpOptions.setHandleMessage(tcpPipeLine);
            tcpOptions.addConnectStatusListener(getInstance().statusListener);
            tcpBoot = TcpClient.init(ipAddress, TCP_PORT, tcpOptions);
            tcpBoot.SetHeartbeat(new IHeartbeat() {
                @Override
                public void heartbeat() {
                    final String timeStamp = String.valueOf(System.currentTimeMillis());
                    JsonObject sub = new JsonObject();
                    sub.addProperty("id", IdUtils.getUUId());
                    sub.addProperty("time_stamp", timeStamp);
                    // The gateway is looked up with the IP address; if none matches, this
                    // heartbeat is skipped.
                    GatewayBean gatewayBean = HDLLinkLocalGateway.getInstance().getGatewayByOidOrGatewayId(ipAddress);
                    if (gatewayBean == null) {
                        return;
                    }
                    // Built from the gateway's oid, so oid "abc" gives
                    // "/user/abc/custom/gateway/heartbeat". The topic ends with heartbeat, so
                    // HDLConnectHelper does not log it and never sends it to the cloud.
                    final String topic = String.format("/user/%s/custom/gateway/heartbeat", gatewayBean.getOid());
                    LinkRequest linkRequest = new LinkRequest(topic, sub.toString(), false);
                    //发送心跳包
                    HDLConnectHelper helper = new HDLConnectHelper(ipAddress, linkRequest, null, true);
                    helper.send();
                }
            });

        }


        return tcpBoot;
    }


}
