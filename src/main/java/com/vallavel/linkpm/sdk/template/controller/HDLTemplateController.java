/*
 * Sends template requests to the user's regional cloud service and hands the results to
 * caller-supplied callbacks. One shared instance, created lazily by getInstance, serves every call
 * and holds no other state. Each method appends a fixed path to HDLLinkPMSdk.getUserRegionUrl(),
 * puts its arguments into a JsonObject, posts the JSON text raw through HxHttp, and subscribes an
 * HDLResponse typed to the expected result. That subscriber forwards either the parsed value or an
 * HDLException to the callback, if one was given. CreateTemplate hands its string result to a
 * parameter named templateExtendsId, which is the key every other request except the paged list
 * sends, and each method returns its subscription as a Disposable.
 */
package com.vallavel.linkpm.sdk.template.controller;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vallavel.hdlhttp.HxHttp;
import com.vallavel.linkpm.sdk.HDLLinkPMSdk;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.core.response.HDLResponse;
import com.vallavel.linkpm.sdk.template.bean.CloudTemplateDevice;
import com.vallavel.linkpm.sdk.template.bean.CloudTemplateSpatialInfo;
import com.vallavel.linkpm.sdk.template.bean.TemplateDeviceBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateFunctionBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateGatewayBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateListResponseBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateLogicBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateRoomPackBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSceneBean;
import com.vallavel.linkpm.sdk.template.bean.TemplateSecurityBean;
import com.vallavel.linkpm.sdk.template.callback.ICreateTemplateCallBack;
import com.vallavel.linkpm.sdk.template.callback.IGetTemplateDeviceListCallBack;
import com.vallavel.linkpm.sdk.template.callback.IGetTemplateGatewayListCallBack;
import com.vallavel.linkpm.sdk.template.callback.IGetTemplateSpatialInfoCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateFunctionsCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateListCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateLogicCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateScenesCallBack;
import com.vallavel.linkpm.sdk.template.callback.ITemplateSecurityCallBack;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class HDLTemplateController {

    /**
     * The single shared controller. It is volatile so that a thread that reads a non-null value
     * also sees a fully constructed object, which the double-checked locking in getInstance
     * depends on.
     */
    private volatile static HDLTemplateController instance;

    /**
     * Creates the instance on first use. Later calls return the same object without taking a lock,
     * so every caller shares one controller.
     */
    public static HDLTemplateController getInstance() {
        // Fast path: once the field is set, no synchronization happens.
        if (instance == null) {
            synchronized (HDLTemplateController.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the monitor. Without this second
                // check, two controllers could be built.
                if (instance == null) {
                    instance = new HDLTemplateController();
                }
            }
        }
        return instance;
    }


    /**
     * 创建方案
     */
    public Disposable CreateTemplate(String templateName, String communityCode, String houseLayoutId, String templateDesc, ICreateTemplateCallBack callBack) {
        // The region base URL is fetched on every call, so each request uses whatever
        // getUserRegionUrl returns at that moment.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/extends/debug/create";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateName", templateName);
        // templateSourcePlatform is always the literal "app". The other four fields are copied
        // straight from the arguments without validation.
        jsonObject.addProperty("templateSourcePlatform", "app");
        jsonObject.addProperty("communityCode", communityCode);
        jsonObject.addProperty("houseLayoutId", houseLayoutId);
        jsonObject.addProperty("templateDesc", templateDesc);
        // subscribeWith starts the POST and returns the HDLResponse subscriber itself; that
        // subscriber is the Disposable the caller receives and can dispose to end the
        // subscription.
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    // The response body is parsed as a plain String and passed unchanged to
                    // onSuccess, where the callback interface names it templateExtendsId.
                    @Override
                    public void onResponse(String response) {
                        // A null callback is allowed: the request is still sent, and its result is
                        // dropped.
                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        // Failures arrive as HDLException and are passed to the callback's
                        // inherited onFailure without being wrapped.
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }


    /**
     * 获取方案列表
     */
    public Disposable GetTemplateList(int pageNo, int pageSize, ITemplateListCallBack callBack) {
        // Paged listing. pageNo and pageSize are written into the body as JSON numbers with no
        // range check, so zero or negative values reach the server exactly as given.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/extends/debug/page";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageNo", pageNo);
        jsonObject.addProperty("pageSize", pageSize);
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<TemplateListResponseBean>() {
                    // Unlike the other getters, this one parses the whole response into a single
                    // TemplateListResponseBean rather than a list.
                    @Override
                    public void onResponse(TemplateListResponseBean response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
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
     * 删除方案
     */
    public Disposable DeleteTemplate(String templateExtendsId, IDefaultCallBack callBack) {
        // Only templateExtendsId is sent, so the template to delete is identified entirely by that
        // one value.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/extends/debug/delete";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response text is parsed but discarded. IDefaultCallBack.onSuccess
                        // takes no argument, so the caller learns only that the call succeeded.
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
     * 更新网关
     */
    public Disposable UpdateTemplateGateway(String templateExtendsId, List<TemplateGatewayBean> beans, IDefaultCallBack callBack) {
        // The gateway update posts to gateway/fullUpdate, the write counterpart of the
        // gateway/list path that GetTemplateGatewayList reads.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/gateway/fullUpdate";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        // The list is turned into a JSON array by HDLGsonUtils.toJsonArray and stored under the
        // key beans, the same key the device update uses. The room, function and scene updates
        // instead use roomInfos, deviceInfos and sceneInfos, so renaming a key changes what the
        // server receives.
        jsonObject.add("beans", HDLGsonUtils.toJsonArray(beans));
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String response) {
                        // As in the other update methods, the response body is ignored and success
                        // carries no data.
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
     * 更新房间
     */
    public Disposable UpdateTemplateRoom(String templateExtendsId, List<TemplateRoomPackBean.TemplateRoomInfoBean> beans, IDefaultCallBack callBack) {
        // Rooms are written to room/fullUpdate, the write counterpart of the room/list path that
        // GetTemplateAreaSpatialInfo reads. That read is parsed as CloudTemplateSpatialInfo,
        // whereas this method takes the nested TemplateRoomPackBean.TemplateRoomInfoBean type.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/room/fullUpdate";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        // Room entries go under roomInfos, not under beans as in the gateway and device updates.
        jsonObject.add("roomInfos", HDLGsonUtils.toJsonArray(beans));
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String response) {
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
     * 更新设备
     */
    public Disposable UpdateTemplateDevices(String templateExtendsId, List<TemplateDeviceBean> beans, IDefaultCallBack callBack) {
        // Devices use the oid path segment. GetTemplateDeviceList reads the same segment back as
        // CloudTemplateDevice, which is not the TemplateDeviceBean type accepted here.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/oid/fullUpdate";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        // Uses the key beans, matching the gateway update rather than the other list-based
        // updates.
        jsonObject.add("beans", HDLGsonUtils.toJsonArray(beans));
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String response) {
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
     * 更新功能
     */
    public Disposable UpdateTemplateFunctions(String templateExtendsId, List<TemplateFunctionBean> functionBeans, IDefaultCallBack callBack) {
        // Functions use the sid path segment. The TemplateFunctionBean list is sent under
        // deviceInfos, and GetTemplateFunctions returns the same bean type.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/sid/fullUpdate";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        jsonObject.add("deviceInfos", HDLGsonUtils.toJsonArray(functionBeans));
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String response) {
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
     * 更新场景
     */
    public Disposable UpdataTemplateScenes(String templateExtendsId, List<TemplateSceneBean> functionBeans, IDefaultCallBack callBack) {
        // Scenes are sent under sceneInfos. The parameter is named functionBeans, but its type
        // holds TemplateSceneBean items, the type GetTemplateScenes returns.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/scene/fullUpdate";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        jsonObject.add("sceneInfos", HDLGsonUtils.toJsonArray(functionBeans));
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String response) {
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
     * 更新逻辑
     */
    public Disposable UpdataTemplateLogic(String templateExtendsId, JsonElement beans, IDefaultCallBack callBack) {
        // Unlike the list-based updates, logic takes an already-built JsonElement, so the caller
        // decides the exact shape placed under logicInfos.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/logic/fullUpdate";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        // The element is inserted as-is, with no conversion. GetTemplateLogic reads this path
        // segment back as TemplateLogicBean items, so sending those items again means building a
        // JsonElement first.
        jsonObject.add("logicInfos", beans);
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String response) {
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
     * 更新设防
     */
    public Disposable UpdataTemplateSecurity(String templateExtendsId, JsonElement beans, IDefaultCallBack callBack) {
        // Security follows the same pattern as logic: a caller-built JsonElement is placed under
        // securityInfos, with no serialization done here.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/security/fullUpdate";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        // Inserted without conversion. A JsonElement such as the one HDLGsonUtils.toJsonArray
        // returns for the update methods above can be passed here.
        jsonObject.add("securityInfos", beans);
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String response) {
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
     * 获取方案模块spatialInfo信息
     */
    public Disposable GetTemplateAreaSpatialInfo(String templateExtendsId, IGetTemplateSpatialInfoCallBack callBack) {
        // The spatial info is fetched from the room/list path, the same segment UpdateTemplateRoom
        // writes to.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/room/list";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<CloudTemplateSpatialInfo>>() {
                    @Override
                    public void onResponse(List<CloudTemplateSpatialInfo> spatialInfoTemplates) {
                        if (callBack != null) {
                            callBack.onSuccess(spatialInfoTemplates);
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
     * 获取网关列表
     */
    public Disposable GetTemplateGatewayList(String templateExtendsId, IGetTemplateGatewayListCallBack callBack) {
        // Read counterpart of UpdateTemplateGateway. The fetched TemplateGatewayBean list has the
        // same element type that UpdateTemplateGateway accepts.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/gateway/list";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<TemplateGatewayBean>>() {
                    @Override
                    public void onResponse(List<TemplateGatewayBean> gatewayTemplates) {
                        if (callBack != null) {
                            callBack.onSuccess(gatewayTemplates);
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
     * 获取设备列表
     */
    public Disposable GetTemplateDeviceList(String templateExtendsId, IGetTemplateDeviceListCallBack callBack) {
        // Device entries come back as CloudTemplateDevice, a different type from the
        // TemplateDeviceBean list UpdateTemplateDevices takes, so they must be converted before
        // they can be sent back.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/oid/list";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<CloudTemplateDevice>>() {
                    @Override
                    public void onResponse(List<CloudTemplateDevice> templateDeviceTemplates) {
                        if (callBack != null) {
                            callBack.onSuccess(templateDeviceTemplates);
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
     * 获取功能列表
     */
    public Disposable GetTemplateFunctions(String templateExtendsId, ITemplateFunctionsCallBack callBack) {
        // Function groups are read from sid/list as TemplateFunctionBean, the same type
        // UpdateTemplateFunctions sends.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/sid/list";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<TemplateFunctionBean>>() {
                    @Override
                    public void onResponse(List<TemplateFunctionBean> functionBeans) {
                        if (callBack != null) {
                            callBack.onSuccess(functionBeans);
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
     * 获取场景列表
     */
    public Disposable GetTemplateScenes(String templateExtendsId, ITemplateScenesCallBack callBack) {
        // Scenes are read from scene/list as TemplateSceneBean, the element type
        // UpdataTemplateScenes accepts.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/scene/list";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<TemplateSceneBean>>() {
                    // The parsed list is passed straight through. The callback interface calls it
                    // templateSceneBeans, but it is the same object.
                    @Override
                    public void onResponse(List<TemplateSceneBean> sceneBeans) {
                        if (callBack != null) {
                            callBack.onSuccess(sceneBeans);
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
     * 获取设防列表
     */
    public Disposable GetTemplateSecurity(String templateExtendsId, ITemplateSecurityCallBack callBack) {
        // Security entries are parsed into TemplateSecurityBean. Writing them back through
        // UpdataTemplateSecurity requires wrapping them in a JsonElement first.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/security/list";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<TemplateSecurityBean>>() {
                    @Override
                    public void onResponse(List<TemplateSecurityBean> securityBeans) {
                        if (callBack != null) {
                            callBack.onSuccess(securityBeans);
                        }
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        // As in every method here, a failure reaches the callback only if one was
                        // supplied; otherwise it is dropped.
                        if (callBack != null) {
                            callBack.onFailure(e);
                        }
                    }
                });
    }

    /**
     * 获取逻辑列表
     */
    public Disposable GetTemplateLogic(String templateExtendsId, ITemplateLogicCallBack callBack) {
        // Logic entries are parsed into TemplateLogicBean. As with security, the matching update
        // takes a JsonElement instead of this list type.
        String url = HDLLinkPMSdk.getUserRegionUrl() + "/smart-footstone/mgmt/template/detail/logic/list";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("templateExtendsId", templateExtendsId);
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<TemplateLogicBean>>() {
                    @Override
                    public void onResponse(List<TemplateLogicBean> logicBeans) {
                        if (callBack != null) {
                            // Delivers the whole list in one call; the callback does not receive
                            // entries one at a time.
                            callBack.onSuccess(logicBeans);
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
