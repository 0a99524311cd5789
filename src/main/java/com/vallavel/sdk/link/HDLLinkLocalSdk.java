/*
 * Provides one shared entry point that turns app calls into requests to a local gateway. Most
 * request methods follow the same path: read the gateway id, IP address and encryption flag from
 * HDLLinkConfig; wrap the payload in an envelope with a fresh id and a millisecond time_stamp;
 * build a LinkRequest on a topic under /user/<gatewayId>/custom/ or /base/<gatewayId>/thing/; and
 * hand it to a new HDLConnectHelper. Each helper reports back through a listener, which turns a
 * LinkResponse into typed beans, the string "Success" or the raw response text, and turns any
 * failure into HDL_SEND_ERROR. Discovery, authentication and raw UDP sends are forwarded to the
 * HDLUdpConnect singleton, and gateway list refreshes go to HDLLinkLocalGateway. init must run
 * before getContext or isZh is used, and the gateway-id based calls need a non-empty id in
 * HDLLinkConfig or they answer HDL_GATEWAY_NOT_EXIST.
 */
package com.vallavel.sdk.link;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vallavel.sdk.link.bean.LinkCreateLogicBean;
import com.vallavel.sdk.link.bean.LinkCreateSceneBean;
import com.vallavel.sdk.link.bean.LinkEnableLogicBean;
import com.vallavel.sdk.link.bean.LinkEnableSecurityBean;
import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkLogicBean;
import com.vallavel.sdk.link.bean.LinkOidBean;
import com.vallavel.sdk.link.bean.LinkReNameGWBean;
import com.vallavel.sdk.link.bean.LinkResponseBean;
import com.vallavel.sdk.link.bean.LinkRoomBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.bean.LinkSidStrBean;
import com.vallavel.sdk.link.bean.LinkSidUidBean;
import com.vallavel.sdk.link.common.event.EventDispatcher;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.common.exception.HDLLinkCode;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.IdUtils;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;
import com.vallavel.sdk.link.core.bean.FileRequest;
import com.vallavel.sdk.link.core.bean.LinkRequest;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.bean.request.AuthenticateRequest;
import com.vallavel.sdk.link.core.bean.request.DeviceControlRequest;
import com.vallavel.sdk.link.core.bean.request.FunctionAttributeRequest;
import com.vallavel.sdk.link.core.bean.request.PropertyReadRequest;
import com.vallavel.sdk.link.core.bean.response.BaseLocalResponse;
import com.vallavel.sdk.link.core.callback.GatewayCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkResponseCallBack;
import com.vallavel.sdk.link.core.callback.HDLLinkTCallBack;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.connect.HDLConnectHelper;
import com.vallavel.sdk.link.core.connect.HDLUdpConnect;
import com.vallavel.sdk.link.core.utils.LinkResponseUtils;
import com.vallavel.sdk.link.gateway.HDLLinkLocalGateway;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.vallavel.sdk.link.common.exception.HDLLinkCode.HDL_DATA_PARSING_ERROR;
import static com.vallavel.sdk.link.common.exception.HDLLinkCode.HDL_GATEWAY_NOT_EXIST;
import static com.vallavel.sdk.link.common.exception.HDLLinkCode.HDL_SEND_ERROR;

/**
 * Callers reach one shared instance through getInstance. It keeps only the application Context.
 * Every other value a request needs (gateway id, IP, encryption flag) is read from HDLLinkConfig
 * at the moment each method runs, so a change in that config takes effect on the next call without
 * touching this object.
 */
public class HDLLinkLocalSdk {

    /**
     * Application Context stored by init. It stays null until init has run, so getContext returns
     * null and isZh throws a NullPointerException if either is used first.
     */
    private Context             context;

    /**
     * Declared volatile so that a thread reading a non-null reference also sees a fully built
     * object. The double-checked locking in getInstance depends on this.
     */
    private static volatile HDLLinkLocalSdk instance;

    /**
     * The first null check skips the lock once the instance exists. The second check, made while
     * holding the class lock, stops two threads that both saw null from each creating their own
     * instance.
     */
    public static HDLLinkLocalSdk getInstance() {
        if (instance == null) {
            synchronized (HDLLinkLocalSdk.class) {
                if (instance == null) {
                    instance = new HDLLinkLocalSdk();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application Context instead of the one passed in, so an Activity handed to
        // init is not held for the life of this singleton. A null argument throws here.
        this.context = context.getApplicationContext();
    }
    public Context getContext() {
        return context;
    }

    public boolean isZh() {
        // Takes the language code of the current configuration locale, for example "zh" for zh_CN
        // or "en" for en_US. The check uses endsWith, so any language code ending in "zh" also
        // counts as Chinese.
        String language = getContext().getResources().getConfiguration().locale.getLanguage();
        if (language.endsWith("zh")) {
            return true;
        }
        return false;
    }

    public void setLogEnabled(boolean flag) {
        // Forwards the flag to LogUtils.setEnabled. Nothing is stored in this class.
        LogUtils.setEnabled(flag);
    }

    /**
     * Synchronized on this instance, so a register and a remove made through this facade never
     * overlap. The listener is handed to the shared EventDispatcher for every topic.
     */
    public synchronized void registerAllTopicsListener(EventListener listener) {
        EventDispatcher.getInstance().registerAllTopicsListener(listener);
    }

    public synchronized void removeAllTopicsListener(EventListener listener) {
        // A null listener returns here and is never passed to the dispatcher's remove method.
        if (listener == null) {
            return;
        }
        EventDispatcher.getInstance().removeAllTopicsListener(listener);
    }

    // 是否认证
    public boolean checkIfCertified() {
        // The certification state lives in HDLLinkConfig; this class only reads it and keeps no
        // copy.
        return HDLLinkConfig.getInstance().checkIfCertified();
    }

    // 发起认证
    public void startAuthenticateRequest(AuthenticateRequest request, HDLLinkCallBack callBack) {
        // Passes the request and callback unchanged to the HDLUdpConnect singleton, which owns the
        // UDP side of authentication.
        HDLUdpConnect.getInstance().startAuthenticateRequest(request, callBack);
    }

    // 发起认证
    public void sendAuthenticateRequest(String serverIP, AuthenticateRequest request, HDLLinkCallBack callBack) {
        // Same hand-off as startAuthenticateRequest, except the caller names the server IP that
        // HDLUdpConnect should use.
        HDLUdpConnect.getInstance().sendAuthenticateRequest(serverIP, request, callBack);
    }

    // 组播扫描网关
    public void searchGatewayMulticast(HDLUdpConnect.SearchGatewayCallBack callBack) {
        // Discovery by multicast is delegated to HDLUdpConnect; found gateways are reported
        // through its SearchGatewayCallBack type.
        HDLUdpConnect.getInstance().searchGatewayMulticast(callBack);
    }

    // 广播扫描网关
    public void searchGatewayBroadcast(HDLUdpConnect.SearchGatewayCallBack callBack) {
        // Broadcast counterpart of searchGatewayMulticast. It reports through the same callback
        // type.
        HDLUdpConnect.getInstance().searchGatewayBroadcast(callBack);
    }

    // 获取网关子设备
    public void getDeviceList(HDLLinkTCallBack<List<LinkOidBean>> callBack) {
        // A null callback ends the call before anything is built or sent, because every result in
        // this method is reported only through the callback. The same guard opens each of the
        // gateway request methods below.
        if (callBack == null) {
            return;
        }
        // The gateway id is read fresh from HDLLinkConfig on every call. A null or empty id skips
        // the request entirely, and the else branch reports HDL_GATEWAY_NOT_EXIST.
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            // The time_stamp is the current epoch milliseconds written as a decimal string. The id
            // comes from IdUtils.getUUId, so repeated calls send different ids.
            String timeMillis = String.valueOf(System.currentTimeMillis());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", IdUtils.getUUId());
            jsonObject.addProperty("time_stamp", timeMillis);
            // The topic embeds the gateway id; for example, id "gw1" gives
            // "/user/gw1/custom/device/list/get". List requests like this one send only id and
            // time_stamp, with no objects field. Whether the payload is encrypted follows
            // isLocalEncrypt in HDLLinkConfig.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/device/list/get", gatewayId),
                    jsonObject.toString(),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            // A new helper is built for each request and aimed at the gateway IP from
            // HDLLinkConfig. Calling send() starts the exchange, and the outcome arrives later on
            // the anonymous listener.
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    // The listener acts only on a LinkResponse; any other message object passes
                    // through without calling the callback.
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("getDeviceList onSuccess");
                        // The TypeToken keeps the full generic type
                        // BaseLocalResponse<List<LinkOidBean>> at runtime, so LinkResponseUtils
                        // can parse the objects list into LinkOidBean items. A null result becomes
                        // HDL_DATA_PARSING_ERROR rather than an empty success.
                        Type type = new TypeToken<BaseLocalResponse<List<LinkOidBean>>>() {}.getType();
                        List<LinkOidBean> beans = LinkResponseUtils.convertLinkResponse(msg, type);
                        if (beans == null) {
                            callBack.onError(HDLLinkException.getErrorWithCode(HDL_DATA_PARSING_ERROR));
                        } else {
                            callBack.onSuccess(beans);
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    // The helper's own failure code is not passed on; the caller always receives
                    // HDL_SEND_ERROR, whatever went wrong on the connection.
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 网关改名
    public void changeGWName(String name, HDLLinkTCallBack<String> callBack) {
        // Without a callback the rename is never sent, because the guard returns before the
        // request is built.
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            // The body reuses BaseLocalResponse as the outgoing envelope, with objects set to a
            // single LinkReNameGWBean. For example, name "Hall" is serialized by the shared Gson
            // instance as objects with device_name "Hall".
            BaseLocalResponse<LinkReNameGWBean> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);
            LinkReNameGWBean sendBean = new LinkReNameGWBean();
            sendBean.setDevice_name(name);
            linkResponse.setObjects(sendBean);

            // Rename goes to the gateway/edit topic under the configured gateway id, and the body
            // is the Gson JSON of the envelope above.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/gateway/edit", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            Type type = new TypeToken<BaseLocalResponse<LinkResponseBean>>() {}.getType();
                            // The reply is converted with a LinkResponseBean type, but the caller
                            // is always told the fixed string "Success" once any LinkResponse
                            // arrives.
                            LinkResponseBean bean = LinkResponseUtils.convertLinkResponse(msg, type);
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 网关改名
    public void changeCongGWName(String name, String oid, String ip,HDLLinkTCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }
        // Unlike changeGWName, this method checks the oid argument, not the configured gateway id.
        // An empty or null oid reports HDL_GATEWAY_NOT_EXIST and sends nothing.
        if (!TextUtils.isEmpty(oid)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<LinkReNameGWBean> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);
            LinkReNameGWBean sendBean = new LinkReNameGWBean();
            sendBean.setDevice_name(name);
            linkResponse.setObjects(sendBean);

            // The body is the same single-LinkReNameGWBean envelope changeGWName builds, but the
            // edit topic carries the oid where the gateway id would normally go.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/gateway/edit", oid),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            // The cloud topic nests the oid under the configured gateway id. For example, gateway
            // id "gw1" and oid "sub2" give "/user/gw1/custom/native/a/down/slaveoid/sub2".
            linkRequest.setCloudTopic(String.format("/user/%s/custom/native/a/down/slaveoid/%s", HDLLinkConfig.getInstance().getGatewayId(), oid));
            // The request goes to the ip argument rather than the configured gateway address, so
            // the caller chooses which device receives it.
            new HDLConnectHelper(ip, linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            Type type = new TypeToken<BaseLocalResponse<LinkResponseBean>>() {}.getType();
                            LinkResponseBean bean = LinkResponseUtils.convertLinkResponse(msg, type);
                            // As in changeGWName, any LinkResponse is reported as "Success".
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // uid绑定sid
    public void sidBindUid(List<LinkSidUidBean> list,HDLLinkTCallBack<String> callBack) {
        // Binding requests are sent only when a callback is present; a null callback ends the call
        // here.
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkSidUidBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // The caller's list of LinkSidUidBean becomes the objects array, in the same order. An
            // empty list still sends a request, with an empty objects array.
            linkResponse.setObjects(list);

            // Bindings are added through the room/bind/add topic. sidDeleteUid sends the same bean
            // shape to room/bind/delete.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/room/bind/add", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            Type type = new TypeToken<BaseLocalResponse<LinkResponseBean>>() {}.getType();
                            LinkResponseBean bean = LinkResponseUtils.convertLinkResponse(msg, type);
                            // Success is reported as the fixed string "Success"; none of the
                            // reply's content reaches the caller.
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // uid解绑sid
    public void sidDeleteUid(List<LinkSidUidBean> list,HDLLinkTCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkSidUidBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // Same envelope as sidBindUid: the objects field holds the caller's LinkSidUidBean
            // list, and the envelope gets a new id and a current time_stamp.
            linkResponse.setObjects(list);

            // Removal uses the room/bind/delete topic under the configured gateway id.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/room/bind/delete", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            // This method does not convert the reply; it reports "Success" as soon
                            // as a LinkResponse arrives.
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 创建场景
    public void createScene(List<LinkCreateSceneBean> list,HDLLinkTCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkCreateSceneBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // Each LinkCreateSceneBean in the list becomes one entry of objects, so several scenes
            // can be created in a single request.
            linkResponse.setObjects(list);

            // New scenes go to scene/add; editScene sends the same bean type to scene/edit.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/scene/add", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            // Any LinkResponse counts as success here, and the string "Success" is
                            // passed on.
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 覆盖场景
    public void editScene(List<LinkCreateSceneBean> list, HDLLinkTCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkCreateSceneBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // The caller's scene list becomes objects before the loop below runs. Any change the
            // loop makes is therefore what Gson serializes into the request body.
            linkResponse.setObjects(list);

            // The edit topic is built before the request so that the loop below can adjust the
            // beans first.
            String url = String.format("/user/%s/custom/scene/edit", gatewayId);

            // 空的 functions / uids 置为 null，不随请求发送
            for (int i = 0; i < linkResponse.getObjects().size(); i++) {
                // Every scene must have non-null functions and uids lists, because size() is
                // called on them directly. For example, a scene with functions [] and uids ["u1"]
                // leaves with functions set to null and uids kept.
                if (linkResponse.getObjects().get(i).getFunctions().size() == 0) {
                    linkResponse.getObjects().get(i).setFunctions(null);
                }
                if (linkResponse.getObjects().get(i).getUids().size() == 0) {
                    linkResponse.getObjects().get(i).setUids(null);
                }
            }
            LinkRequest linkRequest = new LinkRequest(
                    url,
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            // Logs the whole LinkRequest, topic and payload included, as Gson JSON under the tag
            // LinkRequestLinkRequest.
            LogUtils.d("LinkRequestLinkRequest", GsonConvert.getGson().toJson(linkRequest));
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            // Once the gateway replies, the caller receives "Success" without any
                            // parsed scene data.
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 删除场景
    public void deleteScene(List<LinkSidStrBean> list,HDLLinkTCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkSidStrBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // Scenes to delete are identified by LinkSidStrBean entries, the same bean type
            // getSceneDetail uses to pick scenes.
            linkResponse.setObjects(list);

            // Deletion goes to scene/delete under the configured gateway id.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/scene/delete", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            // Any LinkResponse is reported as "Success".
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 获取逻辑
    public void getLogicList(HDLLinkTCallBack<List<LinkLogicBean>> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", IdUtils.getUUId());
            jsonObject.addProperty("time_stamp", timeMillis);
            // The logic list request has the same shape as the device list: only id and
            // time_stamp, posted to logic/list/get.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/logic/list/get", gatewayId),
                    jsonObject.toString(),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("getSceneList onSuccess");
                        if (callBack != null) {
                            // The reply is parsed as a list of LinkLogicBean. A null conversion
                            // result is reported as HDL_DATA_PARSING_ERROR.
                            Type type = new TypeToken<BaseLocalResponse<List<LinkLogicBean>>>() {}.getType();
                            List<LinkLogicBean> beans = LinkResponseUtils.convertLinkResponse(msg, type);
                            if (beans == null) {
                                callBack.onError(HDLLinkException.getErrorWithCode(HDL_DATA_PARSING_ERROR));
                            } else {
                                callBack.onSuccess(beans);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();
        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 获取逻辑详情
    public void getLogicDetail(List<LinkSidStrBean> list, HDLLinkTCallBack<List<LinkCreateLogicBean>> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkSidStrBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // The LinkSidStrBean list selects which logic entries to fetch, one entry per logic.
            linkResponse.setObjects(list);

            // Details come from logic/get, and the selectors are carried in objects.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/logic/get", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("getSceneList onSuccess");
                        if (callBack != null) {
                            // Details are parsed as LinkCreateLogicBean, the same type createLogic
                            // sends, so a fetched entry has the shape expected when sending it
                            // back.
                            Type type = new TypeToken<BaseLocalResponse<List<LinkCreateLogicBean>>>() {}.getType();
                            List<LinkCreateLogicBean> bean = LinkResponseUtils.convertLinkResponse(msg, type);
                            if (bean == null) {
                                callBack.onError(HDLLinkException.getErrorWithCode(HDL_DATA_PARSING_ERROR));
                            } else {
                                callBack.onSuccess(bean);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 添加逻辑
    public void createLogic(List<LinkCreateLogicBean> list,HDLLinkTCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkCreateLogicBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            linkResponse.setObjects(list);

            // Logic entries are written through the logic/edit topic, carrying the caller's
            // LinkCreateLogicBean list as objects.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/logic/edit", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            // The result is the fixed "Success" string; the reply body is not
                            // handed to the caller.
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 逻辑使能
    public void enableLogic(List<LinkEnableLogicBean> list,HDLLinkTCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkEnableLogicBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // Each LinkEnableLogicBean becomes one entry of objects, so several logic entries can
            // be switched in one request.
            linkResponse.setObjects(list);

            // Enable state is written to logic/enable/edit under the configured gateway id.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/logic/enable/edit", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 删除逻辑
    public void deleteLogic(List<LinkSidStrBean> list,HDLLinkTCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkSidStrBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // Logic entries to remove are named by LinkSidStrBean, the same selector type
            // getLogicDetail takes.
            linkResponse.setObjects(list);

            // Removal goes to logic/delete.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/logic/delete", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 获取安防逻辑列表
    public void getSecurityList(HDLLinkTCallBack<List<LinkLogicBean>> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", IdUtils.getUUId());
            jsonObject.addProperty("time_stamp", timeMillis);
            // The security list request carries only id and time_stamp and goes to
            // security/list/get.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/security/list/get", gatewayId),
                    jsonObject.toString(),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("getSceneList onSuccess");
                        if (callBack != null) {
                            // Security entries are parsed into LinkLogicBean, the same bean type
                            // as the logic list. A null result becomes HDL_DATA_PARSING_ERROR.
                            Type type = new TypeToken<BaseLocalResponse<List<LinkLogicBean>>>() {}.getType();
                            List<LinkLogicBean> beans = LinkResponseUtils.convertLinkResponse(msg, type);
                            if (beans == null) {
                                callBack.onError(HDLLinkException.getErrorWithCode(HDL_DATA_PARSING_ERROR));
                            } else {
                                callBack.onSuccess(beans);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 获取安防逻辑详情
    public void getSecurityDetail(List<LinkSidStrBean> list,HDLLinkTCallBack<List<LinkCreateLogicBean>> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkSidStrBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // The LinkSidStrBean list picks which security entries to fetch.
            linkResponse.setObjects(list);

            // Details are requested from security/get.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/security/get", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("getSceneList onSuccess");
                        if (callBack != null) {
                            // The reply is parsed as LinkCreateLogicBean, the type createSecurity
                            // sends, just as getLogicDetail pairs with createLogic.
                            Type type = new TypeToken<BaseLocalResponse<List<LinkCreateLogicBean>>>() {}.getType();
                            List<LinkCreateLogicBean> bean = LinkResponseUtils.convertLinkResponse(msg, type);
                            if (bean == null) {
                                callBack.onError(HDLLinkException.getErrorWithCode(HDL_DATA_PARSING_ERROR));
                            } else {
                                callBack.onSuccess(bean);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 添加安防管家场景
    public void createSecurity(List<LinkCreateLogicBean> list,HDLLinkTCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkCreateLogicBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            linkResponse.setObjects(list);

            // Security entries are written to security/edit using the same LinkCreateLogicBean
            // payload as createLogic.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/security/edit", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            // Reported as "Success" once the gateway answers with a LinkResponse.
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 删除安防管家场景
    public void deleteSecurity(List<LinkSidStrBean> list,HDLLinkTCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkSidStrBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            linkResponse.setObjects(list);

            // Security entries are deleted through security/delete, with LinkSidStrBean selectors
            // in objects.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/security/delete", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 安防管家使能
    public void enableSecurity(List<LinkEnableSecurityBean> list,HDLLinkTCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkEnableSecurityBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // Each LinkEnableSecurityBean in the list becomes one element of objects.
            linkResponse.setObjects(list);

            // The status change goes to security/status/set, which differs from the
            // logic/enable/edit topic that enableLogic uses.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/security/status/set", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 获取功能模块列表
    public void getFunctionList(HDLLinkTCallBack<List<LinkFunctionBean>> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", IdUtils.getUUId());
            jsonObject.addProperty("time_stamp", timeMillis);
            // The function list request carries only id and time_stamp and goes to
            // function/list/get.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/function/list/get", gatewayId),
                    jsonObject.toString(),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            // Entries are parsed as LinkFunctionBean, the same type
                            // getFunctionAttribute returns. A null result becomes
                            // HDL_DATA_PARSING_ERROR.
                            Type type = new TypeToken<BaseLocalResponse<List<LinkFunctionBean>>>() {}.getType();
                            List<LinkFunctionBean> bean = LinkResponseUtils.convertLinkResponse(msg, type);
                            if (bean == null) {
                                callBack.onError(HDLLinkException.getErrorWithCode(HDL_DATA_PARSING_ERROR));
                            } else {
                                callBack.onSuccess(bean);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 修改功能模块名称
    public void editSidName(BaseLocalResponse<List<JsonObject>> linkResponse,HDLLinkTCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }
        // The caller supplies the whole envelope. Its id, time_stamp and objects are serialized
        // exactly as given, because this method adds none of its own.
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String.valueOf(System.currentTimeMillis());

            // The caller's JsonObject entries are written to function/attribute/edit.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/function/attribute/edit", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            Type type = new TypeToken<BaseLocalResponse<LinkResponseBean>>() {}.getType();
                            LinkResponseBean bean = LinkResponseUtils.convertLinkResponse(msg, type);
                            // The reply is converted, but the caller always receives "Success".
                            callBack.onSuccess("Success");
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 获取功能模块属性
    public void getFunctionAttribute(List<String> list, HDLLinkTCallBack<List<LinkFunctionBean>> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<FunctionAttributeRequest>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);
            // Each sid is wrapped in its own FunctionAttributeRequest, keeping the input order;
            // for example, ["s1","s2"] gives two objects. A null list throws at the loop, and an
            // empty list sends empty objects.
            List<FunctionAttributeRequest> attributeRequests = new ArrayList<>();
            for (String sid : list) {
                attributeRequests.add(new FunctionAttributeRequest(sid));
            }
            linkResponse.setObjects(attributeRequests);

            // Attributes are requested from function/attribute/get.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/function/attribute/get", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("getFunctionAttribute onSuccess");
                        if (callBack != null) {
                            // The reply is parsed into LinkFunctionBean items. A null result
                            // becomes HDL_DATA_PARSING_ERROR instead of an empty success.
                            Type type = new TypeToken<BaseLocalResponse<List<LinkFunctionBean>>>() {}.getType();
                            List<LinkFunctionBean> beans = LinkResponseUtils.convertLinkResponse(msg, type);
                            if (beans == null) {
                                callBack.onError(HDLLinkException.getErrorWithCode(HDL_DATA_PARSING_ERROR));
                            } else {
                                callBack.onSuccess(beans);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();
        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 控制功能模块
    public void propertyDown(List<DeviceControlRequest> list,HDLLinkCallBack callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<DeviceControlRequest>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // The DeviceControlRequest list becomes objects unchanged, one entry per control
            // command.
            linkResponse.setObjects(list);

            // Control goes to /base/<gatewayId>/thing/property/down, outside the /user/.../custom
            // topics that the configuration calls use.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/base/%s/thing/property/down", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            // HDLLinkCallBack receives msg.toString() of the LinkResponse rather
                            // than a parsed bean, so the caller reads the reply text itself.
                            callBack.onSuccess(msg.toString());
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();
        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 查询功能模块
    public void propertyRead(List<String> list, HDLLinkCallBack callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<PropertyReadRequest>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);
            // Each sid becomes one PropertyReadRequest, in input order. A null list throws at the
            // loop.
            List<PropertyReadRequest> readRequests = new ArrayList<>();
            for (String sid : list) {
                readRequests.add(new PropertyReadRequest(sid));
            }
            linkResponse.setObjects(readRequests);

            // Reads go to /base/<gatewayId>/thing/property/read, the same base tree as
            // propertyDown.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/base/%s/thing/property/read", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            // As with propertyDown, the caller gets the response's toString()
                            // output.
                            callBack.onSuccess(msg.toString());
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();
        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 获取场景
    public void getSceneList(HDLLinkTCallBack<List<LinkSceneBean>> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", IdUtils.getUUId());
            jsonObject.addProperty("time_stamp", timeMillis);
            // The scene list request carries only id and time_stamp and goes to scene/list/get.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/scene/list/get", gatewayId),
                    jsonObject.toString(),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("getSceneList onSuccess");
                        if (callBack != null) {
                            // Scenes are parsed as LinkSceneBean. A null result becomes
                            // HDL_DATA_PARSING_ERROR.
                            Type type = new TypeToken<BaseLocalResponse<List<LinkSceneBean>>>() {}.getType();
                            List<LinkSceneBean> beans = LinkResponseUtils.convertLinkResponse(msg, type);
                            if (beans == null) {
                                callBack.onError(HDLLinkException.getErrorWithCode(HDL_DATA_PARSING_ERROR));
                            } else {
                                callBack.onSuccess(beans);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 获取场景详情
    public void getSceneDetail(List<LinkSidStrBean> list, HDLLinkTCallBack<List<LinkCreateSceneBean>> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkSidStrBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // The LinkSidStrBean selectors name the scenes whose details are wanted.
            linkResponse.setObjects(list);

            // Details come from scene/get.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/scene/get", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("getSceneList onSuccess");
                        if (callBack != null) {
                            // Details are parsed as LinkCreateSceneBean, the type createScene and
                            // editScene send, so a fetched scene can be passed back to editScene.
                            Type type = new TypeToken<BaseLocalResponse<List<LinkCreateSceneBean>>>() {}.getType();
                            List<LinkCreateSceneBean> bean = LinkResponseUtils.convertLinkResponse(msg, type);
                            if (bean == null) {
                                callBack.onError(HDLLinkException.getErrorWithCode(HDL_DATA_PARSING_ERROR));
                            } else {
                                callBack.onSuccess(bean);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 控制场景
    public void controlScene(List<String> list,HDLLinkCallBack callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<PropertyReadRequest>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);
            // Scene ids are wrapped in PropertyReadRequest, the same wrapper propertyRead builds
            // from sids, one object per id in input order.
            List<PropertyReadRequest> sceneRequests = new ArrayList<>();
            for (String sid : list) {
                sceneRequests.add(new PropertyReadRequest(sid));
            }
            linkResponse.setObjects(sceneRequests);

            // Execution goes to scene/execute under the configured gateway id.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/scene/execute", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            // The caller receives the response's toString() output rather than a
                            // parsed result.
                            callBack.onSuccess(msg.toString());
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();
        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }


    // udpSend
    public void udpSendMsg(String ip, String msg, HDLLinkResponseCallBack callBack) {
        // The boolean false is the only difference from udpBroadcastSendMsg, which passes true to
        // the same HDLUdpConnect method.
        HDLUdpConnect.getInstance().udpSendMsg(ip, msg,false, callBack);
    }

    // udpBroSend
    public void udpBroadcastSendMsg(String ip, String msg, HDLLinkResponseCallBack callBack) {
        // The same UDP send with the flag set to true; ip, msg and callBack pass through
        // unchanged.
        HDLUdpConnect.getInstance().udpSendMsg(ip, msg,true, callBack);
    }

    // TCPSendMsg
    public void tcpSendMsg(String topic, String msg, HDLLinkCallBack callBack) {
        // The caller supplies topic and payload exactly as they will be sent. No envelope, id or
        // timestamp is added, and no gateway id check is made before sending.
        LinkRequest linkRequest = new LinkRequest(topic, msg, HDLLinkConfig.getInstance().isLocalEncrypt());
        // Unlike the gateway request methods, callBack may be null here. The listener checks it
        // before each call, so a null callback simply drops the result.
        HDLConnectHelper connectHelper = new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object msg) {
                if (msg instanceof LinkResponse) {
                    LogUtils.i("sendMsg onSuccess");
                    if (callBack != null) {
                        callBack.onSuccess(msg.toString());
                    }
                }
            }

            @Override
            public void onFailure(HDLLinkCode code) {
                if (callBack != null) {
                    callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                }
            }
        }, true);
        // The helper is kept in a local variable before send(). The flow is otherwise the same as
        // the inline new HDLConnectHelper(...).send() used elsewhere.
        connectHelper.send();
    }

    public void tcpSendMsg(String topic, String msg) {
        // Builds the raw request the same way as the overload above.
        LinkRequest linkRequest = new LinkRequest(topic, msg, HDLLinkConfig.getInstance().isLocalEncrypt());
        // Uses the helper constructor that takes no listener, so nothing about the outcome reaches
        // the caller.
        HDLConnectHelper connectHelper = new HDLConnectHelper(1, HDLLinkConfig.getInstance().getIpAddress(), linkRequest, true);
        connectHelper.send();
    }

    public void refreshGatewayByHome(String homeId, GatewayCallBack callBack) {
        // Gateway refresh for a given home is handled by the HDLLinkLocalGateway singleton, which
        // reports through GatewayCallBack.
        HDLLinkLocalGateway.getInstance().refreshGatewayByHome(homeId, callBack);
    }

    public void refreshGateway(GatewayCallBack callBack) {
        // Refresh without a home id, also delegated to HDLLinkLocalGateway.
        HDLLinkLocalGateway.getInstance().refreshGateway(callBack);
    }

    public List<GatewayBean> getGatewayByHome() {
        // Returns the list HDLLinkLocalGateway currently holds. The method takes no home argument
        // and starts no refresh.
        return HDLLinkLocalGateway.getInstance().getGatewayList();
    }

    //region 网关房间
    // 获取房间列表
    public void getRoomList(HDLLinkTCallBack<List<LinkRoomBean>> callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", IdUtils.getUUId());
            jsonObject.addProperty("time_stamp", timeMillis);
            // The room list request carries only id and time_stamp and goes to room/list/get.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/room/list/get", gatewayId),
                    jsonObject.toString(),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("getRoomList onSuccess");
                        // Rooms are parsed as LinkRoomBean. A null result becomes
                        // HDL_DATA_PARSING_ERROR.
                        Type type = new TypeToken<BaseLocalResponse<List<LinkRoomBean>>>() {}.getType();
                        List<LinkRoomBean> beans = LinkResponseUtils.convertLinkResponse(msg, type);
                        if (beans == null) {
                            callBack.onError(HDLLinkException.getErrorWithCode(HDL_DATA_PARSING_ERROR));
                        } else {
                            callBack.onSuccess(beans);
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();
        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 添加房间
    public void coverAddRoomList(List<LinkRoomBean> list,HDLLinkCallBack callBack) {
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            BaseLocalResponse<List<LinkRoomBean>> linkResponse = new BaseLocalResponse<>();
            linkResponse.setId(IdUtils.getUUId());
            linkResponse.setTime_stamp(timeMillis);

            // The caller's LinkRoomBean list becomes objects, the same bean type getRoomList
            // returns.
            linkResponse.setObjects(list);

            // Rooms are sent to room/cover/add under the configured gateway id.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/room/cover/add", gatewayId),
                    GsonConvert.getGson().toJson(linkResponse),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("sendMsg onSuccess");
                        if (callBack != null) {
                            // The caller gets the response's toString() output through
                            // HDLLinkCallBack.
                            callBack.onSuccess(msg.toString());
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();

        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }

    // 获取房间绑定列表
    public void getRoomBindList(HDLLinkTCallBack<List<LinkRoomBindBean>> callBack, List<String> list) {
        // The callback comes first in this method's parameters, unlike the other list-taking
        // methods, so call sites must pass the arguments in that order.
        if (callBack == null) {
            return;
        }
        String gatewayId = HDLLinkConfig.getInstance().getGatewayId();
        if (!TextUtils.isEmpty(gatewayId)) {
            String timeMillis = String.valueOf(System.currentTimeMillis());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", IdUtils.getUUId());
            jsonObject.addProperty("time_stamp", timeMillis);
            // The body is built by hand as a JsonObject: each string is copied into a JsonArray
            // under "objects". For example, ["r1","r2"] gives objects ["r1","r2"]. A null list
            // throws here.
            JsonArray jsonArray1 = new JsonArray();
            for (String s : list) {
                jsonArray1.add(s);
            }
            jsonObject.add("objects", jsonArray1);
            // The binding list is requested from room/bind/list/get.
            LinkRequest linkRequest = new LinkRequest(
                    String.format("/user/%s/custom/room/bind/list/get", gatewayId),
                    jsonObject.toString(),
                    HDLLinkConfig.getInstance().isLocalEncrypt());
            new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
                @Override
                public void onSucceed(Object msg) {
                    if (msg instanceof LinkResponse) {
                        LogUtils.i("getRoomBindList onSuccess");
                        // Bindings are parsed as LinkRoomBindBean. A null result becomes
                        // HDL_DATA_PARSING_ERROR.
                        Type type = new TypeToken<BaseLocalResponse<List<LinkRoomBindBean>>>() {}.getType();
                        List<LinkRoomBindBean> beans = LinkResponseUtils.convertLinkResponse(msg, type);
                        if (beans == null) {
                            callBack.onError(HDLLinkException.getErrorWithCode(HDL_DATA_PARSING_ERROR));
                        } else {
                            callBack.onSuccess(beans);
                        }
                    }
                }

                @Override
                public void onFailure(HDLLinkCode code) {
                    if (callBack != null) {
                        callBack.onError(HDLLinkException.getErrorWithCode(HDL_SEND_ERROR));
                    }
                }
            }, true).send();
        } else {
            if (callBack != null) {
                callBack.onError(HDLLinkException.getErrorWithCode(HDL_GATEWAY_NOT_EXIST));
            }
        }
    }
    //endregion



    //region 文件请求
    public void sendFileUserNotification(String msgType, String title, String content, HDLLinkCallBack callBack) {
        // 获取当前系统时间戳
        String.valueOf(System.currentTimeMillis());
        // The text is the "hex0001" prefix followed directly by msgType, then title and content,
        // separated by CRLF and encoded as UTF-8. For example, msgType "2", title "T" and content
        // "C" give hex00012\r\nT\r\nC.
        byte[] messageContent = ("hex0001" + msgType + "\r\n" + title + "\r\n" + content).getBytes(StandardCharsets.UTF_8);
        // 创建文件请求对象
        FileRequest linkRequest = new FileRequest(msgType, 17, messageContent, HDLLinkConfig.getInstance().isLocalEncrypt());
        // The reply topic is set to the request's own ack topic before sending.
        linkRequest.setReplyTopic(linkRequest.getAckTopic());

        // Sent to the configured gateway IP through a helper whose listener methods are empty.
        HDLConnectHelper connectHelper = new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object msg) {
            }

            @Override
            public void onFailure(HDLLinkCode code) {
            }
        }, true);
        // send() starts the file request. Its outcome does not reach callBack.
        connectHelper.send();
    }

    // 发送文件指令
    public void sendFileCommand(byte[] messageContent, Integer requestCode, HDLLinkCallBack callBack) {
        String.valueOf(System.currentTimeMillis());
        // 创建文件请求对象
        FileRequest linkRequest = new FileRequest("65531", requestCode, messageContent, HDLLinkConfig.getInstance().isLocalEncrypt());
        // The message type is fixed in this overload, while requestCode and the byte content come
        // from the caller. As with the notification, the reply topic is set to the ack topic.
        linkRequest.setReplyTopic(linkRequest.getAckTopic());

        // The target is the configured gateway IP, and the listener methods are empty.
        HDLConnectHelper connectHelper = new HDLConnectHelper(HDLLinkConfig.getInstance().getIpAddress(), linkRequest, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object msg) {
            }

            @Override
            public void onFailure(HDLLinkCode code) {
            }
        }, true);
        connectHelper.send();
    }

    /**
     * Same as the sendFileCommand above, except the caller also chooses the message type and the
     * destination ip.
     */
    public void sendFileCommand(String ip, byte[] messageContent, String msgType, Integer requestCode, HDLLinkCallBack callBack) {
        // 创建文件请求对象
        FileRequest linkRequest = new FileRequest(msgType, requestCode, messageContent, HDLLinkConfig.getInstance().isLocalEncrypt());
        // The reply topic is copied from the ack topic, as in the other file requests.
        linkRequest.setReplyTopic(linkRequest.getAckTopic());

        // The helper targets the ip argument rather than the address in HDLLinkConfig.
        HDLConnectHelper connectHelper = new HDLConnectHelper(ip, linkRequest, new HDLConnectHelper.HdlSocketListener() {
            @Override
            public void onSucceed(Object msg) {
            }

            @Override
            public void onFailure(HDLLinkCode code) {
            }
        }, true);
        // Starts the send. The result is not forwarded to callBack.
        connectHelper.send();
    }


    //endregion
}
