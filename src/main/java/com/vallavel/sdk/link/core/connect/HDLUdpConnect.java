/*
 * Manages one shared UDP socket and the local-network flows built on it: gateway authentication,
 * gateway search and sending routed messages. Authentication waits for one network-access
 * broadcast, sends the authenticate request to the IP in that broadcast, and stores the returned
 * secret, gateway ID and IP in the shared link config. A search resends a request once a second
 * from a background thread until a matching reply arrives, the attempt limit is reached or a newer
 * search begins. A permanent listener on the same reply route keeps the stored gateway IP and
 * encryption flag current and passes gateway IPs to the TCP connect.
 */
package com.vallavel.sdk.link.core.connect;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vallavel.sdk.link.common.event.EventDispatcher;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.common.exception.HDLLinkCode;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.IdUtils;
import com.vallavel.sdk.link.common.utils.IpUtils;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;
import com.vallavel.sdk.link.core.bean.LinkRequest;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.bean.request.AuthenticateRequest;
import com.vallavel.sdk.link.core.bean.response.AuthenticateResponse;
import com.vallavel.sdk.link.core.bean.response.BaseLocalResponse;
import com.vallavel.sdk.link.gateway.bean.GatewaySearchBean;
import com.vallavel.sdk.link.core.bean.response.NetworkAccessBroadcastResponse;
import com.vallavel.sdk.link.core.callback.BaseCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkResponseCallBack;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.protocol.LinkMessageEncoder;
import com.vallavel.sdk.link.socket.client.UdpClient;
import com.vallavel.sdk.link.socket.codec.MessagePipeLine;
import com.vallavel.sdk.link.socket.udp.UdpSocketBoot;
import com.vallavel.sdk.link.socket.udp.UdpSocketOptions;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * UDP连接类
 * UDP核心可以看 UdpSocketBoot 这个类
 */
public class HDLUdpConnect {

    /**
     * Destination used by searchGatewayMulticast; the broadcast search computes its address at
     * call time instead.
     */
    private static final String UDP_GROUP_IP = "239.0.168.188";//UDP组播地址
    /**
     * Used both as the local bind port in initUdp and as the destination port of every search.
     */
    public static final int UDP_PORT = 8585;//UDP端口
    /**
     * Attempt limit per search; with the one-second sleep, a search that gets no reply sends ten
     * requests and reports a timeout after roughly ten seconds.
     */
    private static final int MAX_SEARCH_COUNT = 10;//查询网关最大次数
    /**
     * Callback of the most recent search; each searchGateway call overwrites it, and both the
     * reply listener and the timeout read it when they fire.
     */
    private SearchGatewayCallBack mSearchGatewayCallBack;
    /**
     * Attempts sent in the current search; reset to 0 by each search and pushed past the limit by
     * the reply listener to stop the send loop.
     */
    private final AtomicInteger searchGatewayCount = new AtomicInteger(0);
    //当前搜索网关的序号
    private final AtomicInteger searchGatewayGeneration = new AtomicInteger(0);
    //是否查询网关成功
    private final AtomicBoolean isSearchGatewaySuccess = new AtomicBoolean(true);
    /**
     * ID that a search reply's gateway ID must contain; replaced by each searchGateway call.
     */
    private String searchGatewayId = "";
    /**
     * Built once in the constructor and then registered and removed for each search, so removal
     * targets this same instance.
     */
    private EventListener searchGatewayEvent;//用于搜索网关的事件

    /**
     * Runs once, through getInstance; registers the permanent reply listener and prepares the
     * per-search listener.
     */
    private HDLUdpConnect() {
        initListenerGatewayEvent();
        initSearchGatewayEvent();
    }

    private static volatile HDLUdpConnect instance;
    /**
     * Static and lazily created by initUdp; kept for reuse after a successful bind and dropped
     * again if creation or bind throws.
     */
    private static UdpSocketBoot udpSocketBoot;
    private static final String TAG = "HDLAuth";

    /**
     * The first call builds the instance, which also registers the permanent search-reply listener
     * as a side effect.
     */
    public static synchronized HDLUdpConnect getInstance() {
        if (instance == null) {
            synchronized (HDLLinkConfig.class) {
                if (instance == null) {
                    instance = new HDLUdpConnect();
                }
            }
        }
        return instance;
    }

    /**
     * Creates a fresh pipeline holding a single LinkMessageEncoder; only the first successful
     * initUdp call actually uses it.
     */
    private UdpSocketOptions getUdpOptions() {
        UdpSocketOptions options = new UdpSocketOptions();
        MessagePipeLine handleMessage = new MessagePipeLine();
        handleMessage.add(new LinkMessageEncoder());
        options.setHandleMessage(handleMessage);
        return options;
    }

    /**
     * 获取UDP bootstrap
     *
     * @return 返回UdpSocketBoot
     */
    public synchronized UdpSocketBoot getUdpBoot() {
        // Delegates to initUdp, so a failed bind returns null here and the next call tries again.
        if (initUdp() == null) {
            return null;
        }
        return udpSocketBoot;
    }

    /**
     * Set to true after the first successful bind; the failure path in initUdp does not assign it.
     */
    private static boolean bindSuccess = false;

    public static boolean isBindSuccess() {
        return bindSuccess;
    }

    /**
     * 初始化UDP
     *
     * @return 返回UDP bootstrap
     */
    public synchronized UdpSocketBoot initUdp() {
        try {
            // Only a call that finds no socket creates and binds one; later calls return the
            // existing boot without rebinding.
            if (udpSocketBoot == null) {
                // The wildcard address binds every local interface, so packets to this port arrive
                // whatever interface they come in on.
                udpSocketBoot = UdpClient.init("0.0.0.0", UDP_PORT, getUdpOptions());
                udpSocketBoot.bind();
                bindSuccess = true;
            }
        } catch (Exception e) {
            LogUtils.e("初始化网关失败:" + e.getMessage());
            // Discards a partly initialised boot so that the next call starts over.
            udpSocketBoot = null;
            return null;
        }
        return udpSocketBoot;
    }


    /**
     * 开始认证
     * 正常流程调用顺序
     * 1  startAuthenticateRequest
     * 2  sendAuthenticateRequest
     *
     * @param authenticateRequest 认证bean
     * @param callBack            认证耗时操作界面接口
     */
    public void startAuthenticateRequest(AuthenticateRequest authenticateRequest, HDLLinkCallBack callBack) {
        // Earlier configuration is cleared before any broadcast arrives, so a flow that never
        // completes leaves nothing stored from the old one.
        HDLLinkConfig.getInstance().clearConfig();//开始认证清空之前的配置
        //开始认证，初始化socket
        getUdpBoot();
        //监听开始认证广播，网关入网广播
        EventDispatcher.getInstance().register("/user/all/custom/device/network_access/broadcast", new EventListener() {
            @Override
            public void onMessage(Object msg) {
                //拿到广播的IP地址
                NetworkAccessBroadcastResponse accessBroadcastResponse = getNetworkAccessBroadcastResponse(msg);
                if (accessBroadcastResponse != null) {
                    LogUtils.i(TAG, "网关入网广播IP: " + accessBroadcastResponse.getIPAddress());
                    String ipAddress = accessBroadcastResponse.getIPAddress();
                    if (!TextUtils.isEmpty(ipAddress)) {
                        sendAuthenticateRequest(ipAddress, authenticateRequest, callBack);
                    }
                }
                // Removal runs whether or not a request was sent, so a second broadcast is not
                // handled.
                EventDispatcher.getInstance().remove("/user/all/custom/device/network_access/broadcast");
                LogUtils.i(TAG, "移除监听 authEvent");
            }
        });

    }

    /**
     * 结束认证
     */
    public void endAuthenticateRequest() {
        // Only stops waiting for the broadcast; an authenticate request that is already in flight
        // still reports to its callback.
        EventDispatcher.getInstance().remove("/user/all/custom/device/network_access/broadcast");
    }

    /**
     * 发送认证接口，耗时等待
     *
     * @param ipAddress           认证的IP地址
     * @param authenticateRequest 认证bean
     * @param callBack            认证耗时操作界面接口
     */
    public void sendAuthenticateRequest(String ipAddress, AuthenticateRequest authenticateRequest, HDLLinkCallBack callBack) {
        // A null request fails at once with a data-null error, before any packet is sent.
        if (authenticateRequest == null) {
            callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_DATA_NULL_ERROR));
            return;
        }
        //获取bean的json字符串
        String data = new Gson().toJson(authenticateRequest);
        // The third argument is false here, whereas the other sends pass the config's
        // local-encrypt flag.
        LinkRequest linkRequest = new LinkRequest("/user/all/custom/device/network_access/request", data, false);
        // The helper sends the request and reports either the parsed reply or a failure code to
        // this listener.
        new HDLConnectHelper(ipAddress, linkRequest, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object response) {
                if (callBack == null) {
                    return;
                }
                try {
                    AuthenticateResponse authenticateResponse = getAuthenticateResponseBean(response);
                    if (authenticateResponse != null) {
                        // Code "200" means success and "14013" means a MAC/key mismatch. Any other
                        // code is logged and reported as a generic auth error. A null code throws
                        // and is reported through the catch as a data error.
                        if (authenticateResponse.getCode().equals("200")) {
                            String localSecret = "";
                            String gatewayId = "";
                            String getIPAddress = "";
                            //认证成功，获取localSecret
                            AuthenticateResponse.Auth auth = authenticateResponse.getAuth();
                            if (auth != null) {
                                localSecret = authenticateResponse.getAuth().getLocalSecret();
                            }
                            if (authenticateResponse.getObjects() != null) {
                                gatewayId = authenticateResponse.getObjects().getGatewayID();
                                getIPAddress = authenticateResponse.getObjects().getIPAddress();
                            }
                            // Success requires both a non-empty local secret and a non-empty
                            // gateway ID, while the IP may be empty. For example, code "200" with
                            // a secret but no objects block is reported as gateway-not-registered.
                            if (!TextUtils.isEmpty(localSecret) && !TextUtils.isEmpty(gatewayId)) {
                                //保存localSecret、网关ID和IP地址
                                HDLLinkConfig.getInstance().saveConfig(localSecret, gatewayId, getIPAddress);
                                callBack.onSuccess("认证成功");
                            } else {
                                callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_AUTH_ERROR_GATEWAY_NOT_REGISTERED));
                            }
                        } else if (authenticateResponse.getCode().equals("14013")) {
                            //认证失败，MAC 和 KEY 错误
                            callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_AUTH_MAC_KEY_ERROR));
                        } else {
                            LogUtils.e("认证失败，错误码：" + authenticateResponse.getCode());
                            callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_AUTH_ERROR));
                        }
                    } else {
                        // Reached when the reply is not a LinkResponse or its data is empty.
                        callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_DATA_ERROR));
                    }
                } catch (Exception exception) {
                    // Malformed JSON or a null code also ends up here as a data error.
                    callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_DATA_ERROR));
                }
            }

            @Override
            public void onFailure(HDLLinkCode code) {
                LogUtils.i(TAG, "onFailure: ");
                if (callBack == null) {
                    return;
                }
                // Every failure code from the helper is reported to the caller as a timeout error.
                callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_TIMEOUT_ERROR));
            }
        }, false).send();
    }

    /**
     * 组播搜索网关
     * 用于指定网关搜索
     *
     * @param callBack 搜索网关回调
     */
    public void searchGatewayMulticast(SearchGatewayCallBack callBack) {
        //组播地址
        searchGateway(HDLLinkConfig.getInstance().getGatewayId(), UDP_GROUP_IP, UDP_PORT, callBack);
    }

    /**
     * 广播搜索网关，需先认证
     *
     * @param callBack 搜索网关回调
     */
    public void searchGatewayBroadcast(SearchGatewayCallBack callBack) {
        // Unlike the multicast search, the broadcast search first checks certification and reports
        // unauthorized without sending anything.
        if (!HDLLinkConfig.getInstance().checkIfCertified()) {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_UNAUTHORIZED_ERROR));
            }
            return;
        }
        //获取广播地址，192.168.1.255
        String broadcastAddress = IpUtils.getBroadcastAddress();
        //广播地址 broadcastAddress
        searchGateway(HDLLinkConfig.getInstance().getGatewayId(), broadcastAddress, UDP_PORT, callBack);
    }

    /**
     * UDP发送消息
     *
     * @param router        发送消息路由
     * @param jsonStr       发送消息
     * @param isBroadcast   是否广播发送
     * @param callBack      回调
     */
    public void udpSendMsg(String router, String jsonStr, boolean isBroadcast, HDLLinkResponseCallBack callBack) {
        // Empty input is rejected before the certification check, so it always produces a
        // data-null error.
        if (TextUtils.isEmpty(router) || TextUtils.isEmpty(jsonStr)) {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_DATA_NULL_ERROR));
            }
            return;
        }
        //检测是否认证，没认证返回
        if (!HDLLinkConfig.getInstance().checkIfCertified()) {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_UNAUTHORIZED_ERROR));
            }
            return;
        }
        // The encryption flag is read at send time, so a later search reply or gateway broadcast
        // that changes it affects the sends that follow.
        LinkRequest request = new LinkRequest(router, jsonStr, HDLLinkConfig.getInstance().isLocalEncrypt());
        //获取IP地址
        String ipAddress = HDLLinkConfig.getInstance().getIpAddress();
        // A broadcast send ignores the stored gateway IP completely.
        if (isBroadcast) {
            //获取广播地址
            ipAddress = IpUtils.getBroadcastAddress();
        }
        new HDLConnectHelper(ipAddress, request, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object msg) {
                if (callBack == null) {
                    return;
                }
                // The reply is passed through as a LinkResponse without parsing its data.
                callBack.onSuccess((LinkResponse) msg);
            }

            @Override
            public void onFailure(HDLLinkCode code) {
                if (callBack == null) {
                    return;
                }
                // As in authentication, any failure code is reported as a timeout.
                callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_TIMEOUT_ERROR));
            }
        }, false).send();

    }

    /**
     * udp框架发送消息
     *
     * @param router        发送消息路由
     * @param jsonStr       发送消息
     * @param isBroadcast   是否广播发送
     */
    public void udpSendMsg(String router, String jsonStr, boolean isBroadcast) {
        // Fire-and-forget variant: rejected input or a missing certification is only logged, and
        // the caller gets no signal.
        if (TextUtils.isEmpty(router) || TextUtils.isEmpty(jsonStr)) {
            LogUtils.e("udpSendMsg", "参数不能为空");
            return;
        }
        //检测是否认证，没认证返回
        if (!HDLLinkConfig.getInstance().checkIfCertified()) {
            LogUtils.e("udpSendMsg", "未认证，请先认证");
            return;
        }
        LinkRequest request = new LinkRequest(router, jsonStr, HDLLinkConfig.getInstance().isLocalEncrypt());
        //获取IP地址
        String ipAddress = HDLLinkConfig.getInstance().getIpAddress();
        if (isBroadcast) {
            //获取广播地址
            ipAddress = IpUtils.getBroadcastAddress();
        }
        // No listener is attached, so replies and timeouts for this request are not observed.
        new HDLConnectHelper(ipAddress, request, false).send();
    }


    //搜索网关
    public interface SearchGatewayCallBack extends BaseCallBack {
        /**
         * Success delivers the parsed search reply; errors arrive through the inherited onError,
         * as the certification check and the timeout show.
         */
        void onSuccess(GatewaySearchBean gatewaySearchBean);
    }

    //获取搜索网关bean
    private GatewaySearchBean getGatewaySearchBean(Object message) {
        // Returns only the objects part of the reply. It returns null when the message is not a
        // LinkResponse or its data is empty, and malformed JSON throws to the caller.
        if (!(message instanceof LinkResponse)) {
            return null;
        }
        LinkResponse messageLocalBean = (LinkResponse) message;
        String msg = messageLocalBean.getData();
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        BaseLocalResponse<GatewaySearchBean> baseLocalResponse = GsonConvert.getGson().fromJson(msg, new TypeToken<BaseLocalResponse<GatewaySearchBean>>() {
        }.getType());
        return baseLocalResponse.getObjects();
    }

    //获取认证的Bean
    private AuthenticateResponse getAuthenticateResponseBean(Object message) {
        // Same unwrapping as for search replies, except that the whole data JSON is mapped to the
        // response type.
        if (!(message instanceof LinkResponse)) {
            return null;
        }
        LinkResponse messageLocalBean = (LinkResponse) message;
        String msg = messageLocalBean.getData();
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        return GsonConvert.getGson().fromJson(msg, new TypeToken<AuthenticateResponse>() {
        }.getType());
    }

    //获取开始认证广播bean
    private NetworkAccessBroadcastResponse getNetworkAccessBroadcastResponse(Object message) {
        // Extracts the broadcast payload that carries the gateway IP used for authentication.
        if (!(message instanceof LinkResponse)) {
            return null;
        }
        LinkResponse messageCloudBean = (LinkResponse) message;
        String msg = messageCloudBean.getData();
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        return GsonConvert.getGson().fromJson(msg, new TypeToken<NetworkAccessBroadcastResponse>() {
        }.getType());
    }

    private void initSearchGatewayEvent() {
        LogUtils.i("搜索网关", "initSearchGatewayEvent");
        searchGatewayEvent = new EventListener() {
            @Override
            public void onMessage(Object msg) {
                try {
                    GatewaySearchBean gatewaySearchBean = getGatewaySearchBean(msg);
                    // A reply with no gateway ID is ignored and the search keeps sending.
                    if (gatewaySearchBean == null || TextUtils.isEmpty(gatewaySearchBean.getGatewayId())) {
                        return;
                    }
                    //是searchGatewayId中的网关才返回
                    if (gatewaySearchBean.getGatewayId().contains(searchGatewayId)) {
                        // Removed first, so later replies to the same search do not reach the
                        // callback again.
                        removeSearchGatewayEvent();
                        isSearchGatewaySuccess.set(true);
                        // The success flag and the count past the limit together stop the send
                        // loop at its next check, and the success flag also suppresses the
                        // timeout.
                        searchGatewayCount.set(MAX_SEARCH_COUNT + 1);
                        // The flag is stored before the callback runs, so sends made from the
                        // callback already use the reply's encryption setting.
                        HDLLinkConfig.getInstance().setLocalEncrypt(gatewaySearchBean.isLocalEncrypt());
                        if (mSearchGatewayCallBack != null) {
                            // Called directly from the listener, whereas the timeout is posted to
                            // the UI thread.
                            mSearchGatewayCallBack.onSuccess(gatewaySearchBean);
                        }
                    }
                } catch (Exception e) {
                }
            }
        };
    }

    /**
     * 初始化网关广播监听
     */
    @SuppressWarnings("unchecked")
    private void initListenerGatewayEvent() {
        LogUtils.i("初始化永久监听网关广播事件，不用移除此事件");
        // Stays registered for the life of the singleton and shares the search-reply route with
        // the per-search listener.
        EventListener gatewayEvent = new EventListener() {
            @Override
            public void onMessage(Object msg) {
                try {
                    if (!(msg instanceof LinkResponse)) {
                        return;
                    }
                    LinkResponse cloudBean = (LinkResponse) msg;
                    String msgJson = cloudBean.getData();
                    if (TextUtils.isEmpty(msgJson)) {
                        return;
                    }
                    // Any exception here or later, such as malformed JSON or a null field in the
                    // checks below, is swallowed, and the whole message is dropped, including the
                    // TCP step.
                    BaseLocalResponse<GatewayBean> baseLocalResponse = GsonConvert.getGson().fromJson(msgJson, new TypeToken<BaseLocalResponse<GatewayBean>>() {
                    }.getType());
                    if (baseLocalResponse == null) {
                        return;
                    }
                    GatewayBean gatewayBean = baseLocalResponse.getObjects();
                    if (gatewayBean == null) {
                        return;
                    }
                    //校验网关ID、是否总网关及网关是否相等
                    if (!TextUtils.isEmpty(HDLLinkConfig.getInstance().getGatewayId())
                            && !TextUtils.isEmpty(HDLLinkConfig.getInstance().getHomeId())
                            && "true".equals(gatewayBean.getMaster().toLowerCase())
                            && (gatewayBean.getGatewayId().equals(HDLLinkConfig.getInstance().getGatewayId())
                            || gatewayBean.getDevice_mac().equals(HDLLinkConfig.getInstance().getGatewayId())
                            || gatewayBean.getOid().equals(HDLLinkConfig.getInstance().getGatewayId())
                            || gatewayBean.getHomeId().equals(HDLLinkConfig.getInstance().getHomeId()))) {
                        //存放是否加密
                        HDLLinkConfig.getInstance().setLocalEncrypt(gatewayBean.getIsLocalEncrypt());
                        // Updates happen only when a gateway ID and a home ID are stored, master
                        // equals "true" ignoring case, and gateway ID, MAC or oid matches the
                        // stored gateway ID, or the home IDs match. For example, master "TRUE"
                        // with a matching oid updates the IP even if the gateway ID differs.
                        HDLLinkConfig.getInstance().setIpAddress(gatewayBean.getIp_address());
                        // Persists the encryption flag and IP that were just updated.
                        HDLLinkConfig.getInstance().reSaveConfig();
                    }
                    //将ip存入TCP中用于后期连接TCP
                    if (TextUtils.isEmpty(gatewayBean.getHomeId())
                            || gatewayBean.getHomeId().equals(HDLLinkConfig.getInstance().getHomeId())) {
                        // This step is independent of the master check: any reply with no home ID
                        // or a matching home ID, master or not, passes its IP to TCP
                        // initialisation.
                        HDLTcpConnect.initTcp(gatewayBean.getIp_address());
                    }
                } catch (Exception e) {
                }
            }
        };
        // The listener is attached to the search-reply route with no removal anywhere in this
        // class.
        EventDispatcher.getInstance().registerIo("/user/all/custom/gateway/search_reply", gatewayEvent);
    }

    /**
     * 搜索网关
     *
     * @param gatewayId 搜索网关ID
     * @param ip        搜索IP
     * @param port      端口
     * @param callBack  监听
     */
    public void searchGateway(String gatewayId, String ip, int port, SearchGatewayCallBack callBack) {
        // Incrementing the generation makes any older search thread exit its loop and skip its
        // timeout. For example, if search A (generation 1) is replaced by search B (generation 2)
        // after three seconds, A stops after its current sleep and reports nothing, and B starts
        // again from 0.
        final int generation = searchGatewayGeneration.incrementAndGet();
        this.searchGatewayId = gatewayId;
        this.mSearchGatewayCallBack = callBack;
        searchGatewayCount.set(0);
        isSearchGatewaySuccess.set(false);
        // The ID and timestamp are created once per search, so all of its attempts send an
        // identical request.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", IdUtils.getUUId());  //请求ID
        jsonObject.addProperty("time_stamp", timeStamp);  //时间戳
        String gatewaySearch = jsonObject.toString();
        final LinkRequest message = new LinkRequest("/user/all/custom/gateway/search", gatewaySearch, false);

        // Registered before the first send, so even the earliest reply reaches the listener.
        registerSearchGatewayEvent();
        //搜索网关，重复搜索10次
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop stops on the attempt limit, on success, or when a newer search has
                // replaced this one.
                while (searchGatewayCount.get() < MAX_SEARCH_COUNT && !isSearchGatewaySuccess.get()
                        && generation == searchGatewayGeneration.get()) {
                    try {
                        // The count rises before each send: the first attempt logs 1, and after
                        // the tenth the count is 10 and the loop ends.
                        searchGatewayCount.set(searchGatewayCount.get() + 1);
                        LogUtils.i("搜索网关第" + searchGatewayCount.get() + "次");
                        // Each attempt uses a new helper without a listener, so replies arrive
                        // only through searchGatewayEvent.
                        new HDLConnectHelper(ip, message, false).send();
                        //睡眠1秒
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed and the loop continues, so it cannot cancel
                        // the search.
                        e.printStackTrace();
                    }
                }
                // No timeout is reported when the search succeeded or a newer search has replaced
                // this one.
                if (!isSearchGatewaySuccess.get() && generation == searchGatewayGeneration.get()) {
                    callBackSearchGatewayTimeout();
                    LogUtils.e("搜索" + MAX_SEARCH_COUNT + "次，指定网关都没回复，回调超时");
                }
            }
        }).start();
    }

    /**
     * The same listener instance is registered again for each search.
     */
    private void registerSearchGatewayEvent() {
        LogUtils.i("注册搜索网关监听");
        EventDispatcher.getInstance().registerIo("/user/all/custom/gateway/search_reply", searchGatewayEvent);
    }

    private void removeSearchGatewayEvent() {
        LogUtils.i("搜索网关", "移除搜索网关监听");
        EventDispatcher.getInstance().remove("/user/all/custom/gateway/search_reply", searchGatewayEvent);
    }

    /**
     * Removes the listener on the search thread, then posts the error to the UI thread and reads
     * the callback field at the moment that posted task runs.
     */
    private void callBackSearchGatewayTimeout() {
        removeSearchGatewayEvent();
        //返回到主线程
        ThreadToolUtils.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSearchGatewayCallBack != null) {
                    mSearchGatewayCallBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_SEARCH_GATEWAY_TIMEOUT_ERROR));
                }
            }
        });
    }

    public void endSearchAllGateway() {
    }
}
