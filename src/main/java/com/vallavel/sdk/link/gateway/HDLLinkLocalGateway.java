/*
 * Keeps an in-memory list of gateways found on the local network and sends JSON requests to single
 * gateways by IP. A search broadcasts a request five times while a listener on the search-reply
 * topic parses each reply into a GatewayBean, merges it by MAC into a result list and, for
 * home-filtered refreshes, into the shared list too. After the broadcasts the listener is removed
 * and the callback gets the collected list or an error. The other request methods build a body
 * with objects, time_stamp and id, send it to one gateway and map success or failure onto an
 * HDLLinkCallBack.
 */
package com.vallavel.sdk.link.gateway;

import android.text.TextUtils;

import com.google.gson.JsonArray;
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
import com.vallavel.sdk.link.core.bean.response.BaseLocalResponse;
import com.vallavel.sdk.link.core.callback.GatewayCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.connect.HDLConnectHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HDLLinkLocalGateway {
    /**
     * Lazily created singleton; volatile so a thread that reads a non-null value also sees the
     * fully built object.
     */
    private static volatile HDLLinkLocalGateway instance;

    /**
     * Shared gateway list read by the lookup methods and written by home-filtered search
     * listeners; CopyOnWriteArrayList lets the lookups iterate a stable snapshot while a reply on
     * another thread replaces or appends entries.
     */
    private final List<GatewayBean> gatewayBeanList = new CopyOnWriteArrayList<>();

    /**
     * Every call takes the class lock before checking, so at most one instance is ever created.
     */
    public static HDLLinkLocalGateway getInstance() {
        synchronized (HDLLinkLocalGateway.class) {
            if (instance == null) {
                synchronized (HDLLinkLocalGateway.class) {
                    if (instance == null) {
                        instance = new HDLLinkLocalGateway();
                    }
                }
            }
            return instance;
        }
    }

    public List<GatewayBean> getGatewayList() {
        // Returns the live shared list, not a copy, so callers see later search results and any
        // change they make affects the lookups below.
        return gatewayBeanList;
    }

    /**
     * Matches the key against oid, gatewayId, MAC and IP in that order per entry; the first entry
     * in list order that matches on any of them wins, and a null or empty key returns null without
     * scanning.
     */
    public GatewayBean getGatewayByOidOrGatewayId(String oidOrGatewayId) {
        if (TextUtils.isEmpty(oidOrGatewayId)) return null;
        for (GatewayBean gatewayBean : gatewayBeanList) {
            if (oidOrGatewayId.equals(gatewayBean.getOid()) || oidOrGatewayId.equals(gatewayBean.getGatewayId()) ||
                oidOrGatewayId.equals(gatewayBean.getDevice_mac()) || oidOrGatewayId.equals(gatewayBean.getIp_address())) {
                return gatewayBean;
            }
        }
        return null;
    }

    /**
     * Matches on IP only; null or empty input returns null, and if several entries share an IP the
     * earliest one is returned.
     */
    public GatewayBean getGatewayByIpAddress(String ipAddress) {
        if (TextUtils.isEmpty(ipAddress)) {
            return null;
        }
        for (GatewayBean gatewayBean : gatewayBeanList) {
            if (ipAddress.equals(gatewayBean.getIp_address())) {
                return gatewayBean;
            }
        }
        return null;
    }

    /**
     * Compares the argument with each entry's gateway type and returns a new list, which is empty
     * for null or empty input or when nothing matches.
     */
    public List<GatewayBean> getGatewayBySpk(String spk) {
        List<GatewayBean> gatewayBeans = new ArrayList<>();
        if (TextUtils.isEmpty(spk)) return gatewayBeans;
        for (GatewayBean gatewayBean : gatewayBeanList) {
            if (spk.equals(gatewayBean.getGatewayType())) {
                gatewayBeans.add(gatewayBean);
            }
        }
        return gatewayBeans;
    }

    //发送搜索网关指令
    public void serchGatewayOneTime() {
        // A fresh time stamp and id per call keep each of the repeated broadcasts a distinct
        // request.
        String time_stamp = String.valueOf(System.currentTimeMillis());
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("id", IdUtils.getUUId());
        dataObject.addProperty("time_stamp", time_stamp);
        LinkRequest linkRequest = new LinkRequest("/user/all/custom/gateway/search", dataObject.toString(), false);
        String broadcastAddress = IpUtils.getBroadcastAddress();
        // Sent to the subnet broadcast address so every gateway on the LAN can receive it; no
        // reply is read here, because replies arrive as events on the search_reply topic handled
        // by the listeners below.
        new HDLConnectHelper(1, broadcastAddress, linkRequest, false).send();
    }


    /**
     * 刷新网关
     */
    public void refreshGatewayByHome(String currentHomeId, GatewayCallBack callBack) {
        // Defaults to also accepting gateways that report no home id.
        refreshGatewayByHome(currentHomeId, true, callBack);
    }

    /**
     * 刷新网关
     */
    public void refreshGatewayByHome(String currentHomeId, boolean needEmptyHomeIdGateway, GatewayCallBack callBack) {
        // Limits the collected result to gateways whose type is "AGATEWAY"; the shared list still
        // receives every accepted type from the home.
        refreshGatewayByHomeIdAndSpk(currentHomeId, new ArrayList<String>() {
            {
                add("AGATEWAY");
            }
        }, needEmptyHomeIdGateway, callBack);
    }

    /**
     * Asynchronous: returns at once, and the callback later runs on the worker thread with only
     * the replies that passed both the home filter and the type filter.
     */
    public void refreshGatewayByHomeIdAndSpk(String currentHomeId, List<String> spk, boolean needEmptyHomeIdGateway, GatewayCallBack callBack) {
        List<GatewayBean> tempGatewayBeanList = new ArrayList<>();
        // Plain ArrayList filled by the listener and read by the worker after the broadcast loop,
        // so its contents are only final once the listener has been removed.
        EventListener searchGatewayEvent = getSearchGatewayEvent(currentHomeId, spk, needEmptyHomeIdGateway, tempGatewayBeanList);
        // Registered before the first broadcast so replies to it are not missed.
        EventDispatcher.getInstance().register("/user/all/custom/gateway/search_reply", searchGatewayEvent);
        // A new single-thread pool per call, so concurrent refreshes run in parallel, each with
        // its own listener and result list.
        ThreadToolUtils.getInstance().newFixedThreadPool(1).execute(new Runnable() {
            @Override
            public void run() {
                // Five broadcasts 300 ms apart give a listening window of about 1.5 s; a reply
                // counts only if it arrives before the listener is removed.
                for (int i = 5; i > 0; i--) {
                    try {
                        serchGatewayOneTime();
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only printed; the loop goes on and still sends
                        // the remaining broadcasts.
                        e.printStackTrace();
                    }
                }
                // Removing the listener ends collection; later replies no longer reach this call's
                // lists.
                EventDispatcher.getInstance().remove("/user/all/custom/gateway/search_reply", searchGatewayEvent);
                if (callBack != null) {
                    // No matching reply within the window is reported as a get-gateway failure
                    // rather than an empty success.
                    if (tempGatewayBeanList.size() == 0) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_GET_GATEWAY_FAILURE_ERROR));
                    } else {
                        callBack.onSuccess(tempGatewayBeanList);
                    }
                }
            }
        });
    }


    /**
     * 刷新网关
     */
    public void refreshGateway(GatewayCallBack callBack) {
        // Unlike the home-filtered refresh, this collects every AGATEWAY reply regardless of home
        // id, never writes the shared list and does not mark gateways online.
        List<GatewayBean> tempGatewayBeanList = new ArrayList<>();
        EventListener searchGatewayEvent = getSearchGatewayEvent(new ArrayList<String>() {
            {
                add("AGATEWAY");
            }
        }, tempGatewayBeanList);
        EventDispatcher.getInstance().register("/user/all/custom/gateway/search_reply", searchGatewayEvent);
        ThreadToolUtils.getInstance().newFixedThreadPool(1).execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 5; i > 0; i--) {
                    try {
                        serchGatewayOneTime();
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                EventDispatcher.getInstance().remove("/user/all/custom/gateway/search_reply", searchGatewayEvent);
                if (callBack != null) {
                    if (tempGatewayBeanList.size() == 0) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_GET_GATEWAY_FAILURE_ERROR));
                    } else {
                        callBack.onSuccess(tempGatewayBeanList);
                    }
                }
            }
        });
    }


    /**
     * Listener for home-filtered searches; unparseable replies are dropped, and accepted ones are
     * marked online and local before being merged.
     */
    private EventListener getSearchGatewayEvent(String currentHomeId, List<String> spk, boolean needEmptyHomeIdGateway, List<GatewayBean> tempGatewayBeanList) {
        return new EventListener() {
            @Override
            public void onMessage(Object data) {
                if (!(data instanceof LinkResponse)) return;
                GatewayBean gatewayBeanByResponse = getGatewayBeanByResponse((LinkResponse) data);
                if (gatewayBeanByResponse == null) return;
                gatewayBeanByResponse.setOnline(true);
                gatewayBeanByResponse.setIsLocalGateWay(true);
                // && binds tighter than ||, so a reply is accepted when its home id equals the
                // current one, or when it has no home id and needEmptyHomeIdGateway is true; e.g.
                // current "h1", reply home "" and flag true → accepted, flag false → ignored.
                if (currentHomeId.equals(gatewayBeanByResponse.getHomeId()) || needEmptyHomeIdGateway && TextUtils.isEmpty(gatewayBeanByResponse.getHomeId())) {
                    // Locks the shared list so the two-pass merge in updateGatewayList is not
                    // interleaved with another search listener merging into the same list.
                    synchronized (gatewayBeanList) {
                        updateGatewayList(gatewayBeanList, gatewayBeanByResponse);
                    }
                    // The per-call result list only keeps gateways whose type is in the requested
                    // list, while the shared list keeps every accepted gateway of the home.
                    if (spk.contains(gatewayBeanByResponse.getGatewayType())) {
                        updateGatewayList(tempGatewayBeanList, gatewayBeanByResponse);
                    }
                }
            }
        };
    }

    /**
     * Listener for the unfiltered refresh; it merges only into the per-call list and leaves the
     * online flag unchanged.
     */
    private EventListener getSearchGatewayEvent(List<String> spk, List<GatewayBean> tempGatewayBeanList) {
        return new EventListener() {
            @Override
            public void onMessage(Object data) {
                if (!(data instanceof LinkResponse)) return;
                GatewayBean gatewayBeanByResponse = getGatewayBeanByResponse((LinkResponse) data);
                if (gatewayBeanByResponse == null) return;
                gatewayBeanByResponse.setIsLocalGateWay(true);
                if (spk.contains(gatewayBeanByResponse.getGatewayType())) {
                    updateGatewayList(tempGatewayBeanList, gatewayBeanByResponse);
                }
            }
        };
    }

    /**
     * Merges one gateway into the given list, keyed by MAC. A bean with an empty oid or MAC is
     * logged and dropped, so every entry this method adds has both set.
     */
    void updateGatewayList(List<GatewayBean> gatewayBeanListTemp, GatewayBean gatewayBeanByResponse) {
        if (TextUtils.isEmpty(gatewayBeanByResponse.getOid()) || TextUtils.isEmpty(gatewayBeanByResponse.getDevice_mac())) {
            LogUtils.e("网关Mac或者Oid为空，无效网关");
            return;
        }

        // Set when an entry with the same MAC was found and replaced; the bean is appended only if
        // it stays false, so e.g. list [A(mac m1)] plus reply B(m1) gives [B], while a reply C(m2)
        // gives [A, C].
        boolean canAdd = false;

        //如果网关已经存在本地时，更新数据
        for (int i = 0; i < gatewayBeanListTemp.size(); i++) {
            if (gatewayBeanListTemp.get(i).getDevice_mac().equals(gatewayBeanByResponse.getDevice_mac())) {
                gatewayBeanListTemp.set(i, gatewayBeanByResponse);
                canAdd = true;
            }
        }

        // Removes entries with the same MAC but a different oid; i is stepped back after each
        // removal so the element that shifts into slot i is also checked.
        for (int i = 0; i < gatewayBeanListTemp.size(); i++) {
            if (gatewayBeanListTemp.get(i).getDevice_mac().equals(gatewayBeanByResponse.getDevice_mac())) {
                if (!gatewayBeanListTemp.get(i).getOid().equals(gatewayBeanByResponse.getOid())) {
                    gatewayBeanListTemp.remove(i);
                    i--;
                }
            }
        }

        //如果网关本地不存在
        if (!canAdd) {
            gatewayBeanListTemp.add(gatewayBeanByResponse);
        }
    }


    /**
     * Expects the reply data to be a JSON BaseLocalResponse whose objects field is a single
     * GatewayBean; empty data, a null parse result or a parse exception all yield null, which the
     * listeners skip.
     */
    private GatewayBean getGatewayBeanByResponse(LinkResponse linkResponse) {
        String data = linkResponse.getData();
        if (!TextUtils.isEmpty(data)) {
            Type type = new TypeToken<BaseLocalResponse<GatewayBean>>() {
            }.getType();
            try {
                BaseLocalResponse<GatewayBean> baseLocalResponse = GsonConvert.getGson().fromJson(data, type);
                return baseLocalResponse == null ? null : baseLocalResponse.getObjects();
            } catch (Exception e) {
                LogUtils.e("search reply parse error: " + e.getMessage());
                return null;
            }
        } else {
            return null;
        }
    }


    //设置网关远程连接
    public void SetGatewayRemoteInfo(final String remote, String deviceLinkOid, final String server_addr, String localGatewayIp, boolean isAes, final HDLLinkCallBack callBack) {
        // Inserts the oid into the path. Only the exact string "true" enables remote access with
        // the given server address; any other value sends an empty address and "false".
        String path = String.format("/user/%s/custom/gateway/remote/edit", deviceLinkOid);
        JsonObject objects = new JsonObject();
        if (remote.equals("true")) {
            objects.addProperty("server_addr", server_addr);
            objects.addProperty("remote", "true");
        } else {
            objects.addProperty("server_addr", "");
            objects.addProperty("remote", "false");
        }


        JsonObject jsonObject = new JsonObject();
        jsonObject.add("objects", objects);
        jsonObject.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        jsonObject.addProperty("id", IdUtils.getUUId());

        String sendData = jsonObject.toString();

        LinkRequest linkRequest = new LinkRequest(path, sendData, isAes);

        // The callback reports "1" on any success without reading the reply, and maps every
        // failure code to a timeout error.
        HDLConnectHelper connectHelper = new HDLConnectHelper(localGatewayIp, linkRequest, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object data) {
                if (callBack == null) {
                    return;
                }
                callBack.onSuccess("1");
            }

            @Override
            public void onFailure(HDLLinkCode e) {
                if (callBack == null) {
                    return;
                }
                callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_TIMEOUT_ERROR));
            }
        }, true);
        connectHelper.send();
    }

    //绑定网关
    public void bindGateway(final String server_addr, String mac_addr, final String homeId, String remote, String localGatewayIp, boolean isAes, final HDLLinkCallBack callBack) {
        // Uses the same remote/edit endpoint, with the MAC in the oid slot of the path; only
        // homeId goes into the body.
        String path = String.format("/user/%s/custom/gateway/remote/edit", mac_addr);
        JsonObject objects = new JsonObject();
        objects.addProperty("homeId", homeId);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("objects", objects);
        jsonObject.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        jsonObject.addProperty("id", IdUtils.getUUId());

        String sendData = jsonObject.toString();

        LinkRequest linkRequest = new LinkRequest(path, sendData, isAes);

        HDLConnectHelper connectHelper = new HDLConnectHelper(localGatewayIp, linkRequest, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object data) {
                if (callBack == null) {
                    return;
                }
                callBack.onSuccess("1");
            }

            @Override
            public void onFailure(HDLLinkCode e) {
                if (callBack == null) {
                    return;
                }
                callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_TIMEOUT_ERROR));
            }
        }, true);
        connectHelper.send();
    }

    //初始化网关
    public void initializeGateway(String device_mac, String deviceLinkOid, String localGatewayIp, boolean isAes, final HDLLinkCallBack callBack) {

        // Asks the gateway identified by the oid to initialize, sending the MAC in the body; the
        // result is reported as "1" or a timeout error, like the other commands.
        String path = String.format("/user/%s/custom/gateway/initialize", deviceLinkOid);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        jsonObject.addProperty("id", IdUtils.getUUId());

        JsonObject objects = new JsonObject();
        objects.addProperty("device_mac", device_mac);

        jsonObject.add("objects", objects);

        String sendData = jsonObject.toString();

        LinkRequest linkRequest = new LinkRequest(path, sendData, isAes);

        HDLConnectHelper connectHelper = new HDLConnectHelper(localGatewayIp, linkRequest, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object data) {
                if (callBack == null) {
                    return;
                }
                callBack.onSuccess("1");
            }

            @Override
            public void onFailure(HDLLinkCode e) {
                if (callBack == null) {
                    return;
                }
                callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_TIMEOUT_ERROR));
            }
        }, true);
        connectHelper.send();
    }

    //设置主从网管
    public void setMasterGateway(final String iserver_Addr, String localGatewayIp, String gateway_Oid, final String ismaster, boolean isAes, final HDLLinkCallBack callBack) {
        // Sets only the master flag on the gateway; the remote-server settings are sent as a
        // second request once this one succeeds.
        String path = String.format("/user/%s/custom/gateway/edit", gateway_Oid);
        JsonObject objects = new JsonObject();
        objects.addProperty("master", ismaster);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("objects", objects);
        jsonObject.addProperty("time_stamp", String.valueOf((System.currentTimeMillis())));
        jsonObject.addProperty("id", IdUtils.getUUId());
        String sendData = jsonObject.toString();
        LinkRequest linkRequest = new LinkRequest(path, sendData, isAes);
        HDLConnectHelper connectHelper = new HDLConnectHelper(localGatewayIp, linkRequest, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object data) {
                if (callBack == null) {
                    return;
                }
                // The caller is told of success before the chained remote-info request is sent, so
                // its outcome never reaches the caller; with no callback the chained request is
                // not sent at all.
                callBack.onSuccess("1");
                // Reuses the master flag as the remote flag: "true" makes the gateway
                // remote-enabled with the given server address, any other value clears it.
                HDLLinkLocalGateway.this.SetGatewayRemoteInfo(ismaster, gateway_Oid, iserver_Addr, localGatewayIp, isAes, new HDLLinkCallBack() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onError(HDLLinkException error) {

                    }
                });
            }

            @Override
            public void onFailure(HDLLinkCode e) {
                if (callBack == null) {
                    return;
                }
                callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_TIMEOUT_ERROR));
            }
        }, true);
        connectHelper.send();
    }

    //网关授权
    public void AuthGateway(String localGatewayIp, String gateway_Oid) {
        // Fire-and-forget: the request is always sent with isAes false, and both outcomes are
        // ignored, so the caller gets no result.
        String path = String.format("/user/%s/custom/device/auth_gateway", gateway_Oid);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        jsonObject.addProperty("id", IdUtils.getUUId());
        JsonObject objects = new JsonObject();
        objects.addProperty("spk", "LINKDEVICE");
        objects.addProperty("time", "120");

        jsonObject.add("objects", objects);

        String send_data = jsonObject.toString();
        LinkRequest linkRequest = new LinkRequest(path, send_data, false);

        HDLConnectHelper connectHelper = new HDLConnectHelper(localGatewayIp, linkRequest, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object data) {
            }

            @Override
            public void onFailure(HDLLinkCode e) {
            }
        }, true);
        connectHelper.send();
    }

    /**
     * 查询下网关信息，当前是否设置了远程ip
     */
    public void getGatewayInfo(String localGatewayIp, String gateway_Oid, boolean isAes, final HDLLinkCallBack callBack) {
        // The raw reply is passed to the caller as a string.
        String path = String.format("/user/%s/custom/gateway/remote/get", gateway_Oid);
        // The body carries only time_stamp and id, with no objects field.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("time_stamp", String.valueOf((System.currentTimeMillis())));
        jsonObject.addProperty("id", IdUtils.getUUId());
        String sendData = jsonObject.toString();
        LinkRequest linkRequest = new LinkRequest(path, sendData, isAes);
        HDLConnectHelper connectHelper = new HDLConnectHelper(localGatewayIp, linkRequest, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object data) {
                if (callBack == null) {
                    return;
                }
                callBack.onSuccess(data.toString());
            }

            @Override
            public void onFailure(HDLLinkCode e) {
                if (callBack == null) {
                    return;
                }
                callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_TIMEOUT_ERROR));
            }
        }, true);
        connectHelper.send();
    }


    //***************************************************  通用方法类 ******
    //发送本地数据，Json类型和不确定返回(字符串等)
    public void sendDataToLinkGateway(String localGatewayIp, String deviceLinkOid, boolean isAes, String path, Object jsonData, final String lableStr, final HDLLinkCallBack callBack) {
        // Replaces every "%s" in the path with the oid, e.g. "/user/%s/custom/x" with "abc"
        // becomes "/user/abc/custom/x"; a path without "%s" is sent unchanged.
        String url = path.replace("%s", deviceLinkOid);
        //还需要组装成ApiStruct
        String send_data = createSendData(jsonData);
        LogUtils.i("sendDataToLinkGateway->" + lableStr + "->本地发送\r\n" + url + "\r\n" + send_data);

        LinkRequest linkRequest = new LinkRequest(url, send_data, isAes);

        HDLConnectHelper connectHelper = new HDLConnectHelper(localGatewayIp, linkRequest, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object data) {
                if (callBack == null) {
                    return;
                }
                callBack.onSuccess(data.toString());
            }

            @Override
            public void onFailure(HDLLinkCode e) {
                if (callBack == null) {
                    return;
                }
                callBack.onError(HDLLinkException.getErrorWithCode(HDLLinkCode.HDL_TIMEOUT_ERROR));
                // Logged after the error callback, so it still runs if the callback returns
                // normally.
                LogUtils.i("sendDataToLinkGateway->" + lableStr + "->本地接收数据->失败(-200)");
            }
        }, true);
        connectHelper.send();
    }


    //组装 发送数据
    public String createSendData(Object jsonData) {
        // Only a JsonObject or JsonArray becomes the objects field; null or any other type gives a
        // body with just time_stamp and id, e.g. a Map argument is dropped silently.
        JsonObject jsonObject = new JsonObject();

        if (jsonData != null) {
            if (jsonData instanceof JsonObject) {
                jsonObject.add("objects", (JsonObject) jsonData);
            } else if (jsonData instanceof JsonArray) {
                jsonObject.add("objects", (JsonArray) jsonData);
            }
        }

        //时间戳和Id
        jsonObject.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        jsonObject.addProperty("id", IdUtils.getUUId());

        String send_data = jsonObject.toString();
        return send_data;
    }


}
