/*
 * Singleton client for the home cloud service. Each public method builds a JSON body and turns an
 * endpoint path into a URL with HDLCloudHomeApi.getRequestUrl. It then posts the body through
 * HxHttp and subscribes an HDLResponse that forwards either the parsed result or an HDLException
 * to the caller's callback. A body is either a whole bean serialized by HDLGsonUtils.toJson, or a
 * Gson JsonObject built field by field with bean lists added as JSON arrays. Every method returns
 * the Disposable from subscribeWith, so the caller can dispose the subscription. The class keeps
 * no per-request state.
 */
package com.vallavel.linkpm.sdk.home.controller;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.vallavel.hdlhttp.HxHttp;
import com.vallavel.linkpm.sdk.core.api.HDLCloudHomeApi;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.core.response.HDLResponse;
import com.vallavel.linkpm.sdk.home.bean.GatewayBindBean;
import com.vallavel.linkpm.sdk.home.bean.GatewayInfoBean;
import com.vallavel.linkpm.sdk.home.bean.HomeInfoBean;
import com.vallavel.linkpm.sdk.home.bean.RoomInfoBean;
import com.vallavel.linkpm.sdk.home.bean.RoomInfoListBean;
import com.vallavel.linkpm.sdk.home.bean.logic.LogicInfoBean;
import com.vallavel.linkpm.sdk.home.bean.logic.SecurityInfoBean;
import com.vallavel.linkpm.sdk.home.callback.IAddRoomListCallBack;
import com.vallavel.linkpm.sdk.home.callback.IRoomListCallBack;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class HDLPMHomeController {

    /**
     * volatile makes sure that threads reading the field in the unsynchronized first check see the
     * instance fully constructed, as written inside the synchronized block.
     */
    private static volatile HDLPMHomeController instance;

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists. The
     * inner test, inside the lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static HDLPMHomeController getInstance() {
        if (instance == null) {
            synchronized (HDLPMHomeController.class) {
                if (instance == null) {
                    instance = new HDLPMHomeController();
                }
            }
        }
        return instance;
    }

    /**
     * 创建/编辑房子信息
     *
     * @param homeInfo 房子信息
     * @param callBack 回调
     */
    public Disposable synchHouseToHome(HomeInfoBean homeInfo, IDefaultCallBack callBack) {
        // getRequestUrl builds the full request address from this relative path. Every method in
        // this class resolves its path the same way.
        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/home/add");
        // The whole HomeInfoBean is serialized as the raw body. The response is typed as String
        // and its content is ignored, so the caller learns only success or failure.
        return HxHttp.builder()
                .url(url)
                .raw(HDLGsonUtils.toJson(homeInfo))
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
            @Override
            public void onResponse(String s) {
                // Each handler in this class null-checks callBack. Passing null still sends the
                // request but drops both the result and any error.
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(HDLException e) {
                if (callBack != null) {
                    callBack.onFailure(e);
                }
            }
        });
    }

    /**
     * 获取房间列表
     *
     * @param homeId   家庭id
     * @param roomType 房间类型，为空时不传
     * @param pageNo   页码
     * @param pageSize 每页数量
     * @param callBack 回调
     */
    public Disposable getRoomList(String homeId, String roomType, int pageNo, int pageSize, IRoomListCallBack callBack) {
        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/room/list");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        // roomType is added only when it is non-empty. With roomType null or "", the body is just
        // homeId, pageNo and pageSize, e.g. {"homeId":"h1","pageNo":1,"pageSize":20}.
        if (!TextUtils.isEmpty(roomType)) {
            jsonObject.addProperty("roomType", roomType);
        }
        // Paging values go in as JSON numbers, not strings. Nothing here checks their range, so
        // they reach the server exactly as passed.
        jsonObject.addProperty("pageNo", pageNo);
        jsonObject.addProperty("pageSize", pageSize);

        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<RoomInfoListBean>() {
            @Override
            public void onResponse(RoomInfoListBean roomInfoListBean) {
                // The parsed RoomInfoListBean is handed over unchanged; no paging or filtering
                // happens on this side.
                if (callBack != null) {
                    callBack.onSuccess(roomInfoListBean);
                }
            }

            @Override
            public void onFailure(HDLException e) {
                if (callBack != null) {
                    callBack.onFailure(e);
                }
            }
        });
    }

    /**
     * 全量创建/编辑房间列表
     *
     * @param homeId   家庭id
     * @param rooms    房间列表
     * @param callBack 回调
     */
    public Disposable fullAddOrEditRoomList(String homeId, List<RoomInfoBean> rooms, IAddRoomListCallBack callBack) {
        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/room/add");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        // HDLGsonUtils.toJsonArray turns the room list into a JSON array. It is added as a nested
        // array under "rooms", not as an escaped string, next to homeId.
        jsonObject.add("rooms", HDLGsonUtils.toJsonArray(rooms));

        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<Boolean>() {
            @Override
            public void onResponse(Boolean aBoolean) {
                if (callBack != null) {
                    // onSuccess means the call completed. The Boolean carries the server's own
                    // answer, which can still be false, so callers should check the value.
                    callBack.onSuccess(aBoolean);
                }
            }

            @Override
            public void onFailure(HDLException e) {
                if (callBack != null) {
                    callBack.onFailure(e);
                }
            }
        });


    }

    /**
     * 绑定网关
     *
     * @param gatewayBindBean 绑定的实体
     * @param callBack        回调
     */
    public Disposable bindGateway(GatewayBindBean gatewayBindBean, IResponseCallBack<GatewayInfoBean> callBack) {
        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/gateway/bindGateway");
        // Here the whole GatewayBindBean is serialized. forceBindGateway below instead builds only
        // homeId and mac by hand.
        return HxHttp.builder()
                .url(url)
                .raw(HDLGsonUtils.toJson(gatewayBindBean))
                .build()
                .post()
                .subscribeWith(new HDLResponse<GatewayInfoBean>() {
            @Override
            public void onResponse(GatewayInfoBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onFailure(HDLException e) {
                if (callBack != null) {
                    callBack.onFailure(e);
                }
            }
        });
    }

    /**
     * 强制绑定网关
     *
     * @param homeId   家庭id
     * @param mac      网关的MAC
     * @param callBack 回调
     */
    public Disposable forceBindGateway(String homeId, String mac, IResponseCallBack<GatewayInfoBean> callBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        jsonObject.addProperty("mac", mac);

        // This endpoint sits under the /home-wisdom/app/ prefix, while most other methods here use
        // /home-wisdom/program/. A path change must keep the right prefix.
        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/app/gateway/forceBind");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<GatewayInfoBean>() {
            @Override
            public void onResponse(GatewayInfoBean gatewayInfoBean) {
                if (callBack != null) {
                    callBack.onSuccess(gatewayInfoBean);
                }
            }

            @Override
            public void onFailure(HDLException e) {
                if (callBack != null) {
                    callBack.onFailure(e);
                }
            }
        });
    }

    /**
     * 解绑网关
     *
     * @param homeId    家庭的ID
     * @param gatewayId 网关的ID
     * @param callBack  回调
     */
    public Disposable unbindGateway(String homeId, String gatewayId, IResponseCallBack<Boolean> callBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        // Unbinding identifies the gateway by its id within the home, while the bind, force-bind
        // and lookup calls identify it by MAC.
        jsonObject.addProperty("gatewayId", gatewayId);

        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/gateway/untieGateway");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<Boolean>() {
            @Override
            public void onResponse(Boolean aBoolean) {
                if (callBack != null) {
                    callBack.onSuccess(aBoolean);
                }
            }

            @Override
            public void onFailure(HDLException e) {
                if (callBack != null) {
                    callBack.onFailure(e);
                }
            }
        });
    }

    /**
     * 获取网关在家庭中信息
     *
     * @param mac      网关的MAC
     * @param callBack 回调
     */
    public Disposable getGatewayHomeInfo(String mac, IResponseCallBack<GatewayInfoBean> callBack) {
        JsonObject jsonObject = new JsonObject();
        // Only the MAC is sent. No home id is part of this query, so the result comes from the MAC
        // alone.
        jsonObject.addProperty("mac", mac);

        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/gateway/getGatewayByMac");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<GatewayInfoBean>() {
            @Override
            public void onResponse(GatewayInfoBean gatewayInfoBean) {
                if (callBack != null) {
                    callBack.onSuccess(gatewayInfoBean);
                }
            }

            @Override
            public void onFailure(HDLException e) {
                if (callBack != null) {
                    callBack.onFailure(e);
                }
            }
        });
    }

    /**
     * 解绑门锁、猫眼、空气检测仪
     *
     * @param homeId   家庭的ID
     * @param oid      门锁、猫眼、空气检测仪的OID
     * @param callBack 回调
     */
    public Disposable unbindFalseGateway(String homeId, String oid, IResponseCallBack<Boolean> callBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        // The device is removed by its oid through the device path, not the gateway path. The
        // Boolean result is forwarded the same way as in unbindGateway.
        jsonObject.addProperty("oid", oid);

        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/device/oid/remove");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<Boolean>() {
            @Override
            public void onResponse(Boolean aBoolean) {
                if (callBack != null) {
                    callBack.onSuccess(aBoolean);
                }
            }

            @Override
            public void onFailure(HDLException e) {
                if (callBack != null) {
                    callBack.onFailure(e);
                }
            }
        });
    }

    /**
     * 通过homeid获取网关列表
     *
     * @param homeId   家庭id
     * @param callBack 回调
     */
    public Disposable getGatewayList(String homeId, IResponseCallBack<List<GatewayInfoBean>> callBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);

        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/app/gateway/getGatewayList");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<GatewayInfoBean>>() {
            @Override
            public void onResponse(List<GatewayInfoBean> list) {
                if (callBack != null) {
                    // The response arrives as a List<GatewayInfoBean>, and that same list
                    // reference is passed to the callback.
                    callBack.onSuccess(list);
                }
            }

            @Override
            public void onFailure(HDLException e) {
                if (callBack != null) {
                    callBack.onFailure(e);
                }
            }
        });
    }

    /**
     * 更换网关
     *
     * @param homeId    家庭id
     * @param gatewayId 原始网关的ID
     * @param newMac    替换的新网关的MAC
     * @param callBack  回调
     */
    public Disposable replaceGateway(String homeId, String gatewayId, String newMac, IDefaultCallBack callBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        // The gateway being replaced is identified by gatewayId, and its replacement by newMac.
        // Swapping these two values would target the wrong device.
        jsonObject.addProperty("gatewayId", gatewayId);
        jsonObject.addProperty("newMac", newMac);

        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/gateway/replace");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<String>>() {
            @Override
            public void onResponse(List<String> strings) {
                // The response is typed List<String> but never read. Callers receive a plain
                // onSuccess, so any strings the server returns are dropped.
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(HDLException e) {
                if (callBack != null) {
                    callBack.onFailure(e);
                }
            }
        });
    }

    /**
     * 全量创建/修改智慧联动
     *
     * @param homeId   家庭id
     * @param logics   智慧联动
     * @param callBack 回调
     */
    public Disposable fullAddLogicList(String homeId, List<LogicInfoBean> logics, IDefaultCallBack callBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        // Same full-sync body shape as the room list: homeId plus every LogicInfoBean serialized
        // into the "logics" array. The String response is ignored.
        jsonObject.add("logics", HDLGsonUtils.toJsonArray(logics));

        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/logic/sync");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
            @Override
            public void onResponse(String s) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(HDLException e) {
                if (callBack != null) {
                    callBack.onFailure(e);
                }
            }
        });

    }

    /**
     * 全量创建/修改布控列表
     *
     * @param homeId    家庭id
     * @param gatewayId 网关id
     * @param securitys 布控列表
     * @param callBack  回调
     */
    public Disposable fullAddSecurityList(String homeId, String gatewayId, List<SecurityInfoBean> securitys, IDefaultCallBack callBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        jsonObject.addProperty("gatewayId", gatewayId);
        // Besides homeId, this sync also sends gatewayId. The list key is the literal "securitys",
        // so renaming it changes what the server receives.
        jsonObject.add("securitys", HDLGsonUtils.toJsonArray(securitys));

        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/security/sync");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
            @Override
            public void onResponse(String s) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onFailure(HDLException e) {
                if (callBack != null) {
                    callBack.onFailure(e);
                }
            }
        });

    }

}
