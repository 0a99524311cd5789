/*
 * Wraps cloud HTTP endpoints for device OIDs, functions, gateways, product categories and
 * knowledge base questions behind one shared instance. Each request method builds a JSON body with
 * Gson's JsonObject and resolves its path through HDLCloudHomeApi.getRequestUrl. It then sends the
 * body as a raw POST with HxHttp and subscribes an HDLResponse that forwards the outcome to the
 * caller's callback. Methods taking an IDefaultCallBack discard the response body and report only
 * success or failure, while those taking an IResponseCallBack pass the typed result on. The
 * returned Disposable lets the caller cancel the subscription, and the class keeps no state
 * besides the singleton.
 */
package com.vallavel.linkpm.sdk.device.controller;

import com.google.gson.JsonObject;
import com.vallavel.hdlhttp.HxHttp;
import com.vallavel.linkpm.sdk.core.api.HDLCloudHomeApi;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.core.response.HDLResponse;
import com.vallavel.linkpm.sdk.device.bean.CategoryInfo;
import com.vallavel.linkpm.sdk.device.bean.DeviceOidInfoBean;
import com.vallavel.linkpm.sdk.device.bean.FunctionActionBean;
import com.vallavel.linkpm.sdk.device.bean.FunctionInfoBaseBean;
import com.vallavel.linkpm.sdk.device.bean.FunctionInfoListBean;
import com.vallavel.linkpm.sdk.device.bean.GatewayCloudBean;
import com.vallavel.linkpm.sdk.device.bean.ProductInfo;
import com.vallavel.linkpm.sdk.home.bean.QuestionListInfo;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 实例功能:HDLPMDeviceController
 */
public class HDLPMDeviceController {

    /**
     * Marked volatile so a thread that reads a non-null reference also sees a fully constructed
     * object.
     */
    private volatile static HDLPMDeviceController instance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards. A static
     * synchronized method locks on HDLPMDeviceController.class, the same monitor the inner block
     * takes. Because Java monitors are re-entrant, the nested block never waits on the thread that
     * already holds the lock.
     */
    public static synchronized HDLPMDeviceController getInstance() {
        if (instance == null) {
            synchronized (HDLPMDeviceController.class) {
                if (instance == null) {
                    instance = new HDLPMDeviceController();
                }
            }
        }
        return instance;
    }

    /**
     * 全量添加设备oid接口
     */
    public Disposable fullAddDeviceOidList(String homeId, List<DeviceOidInfoBean> devices, IDefaultCallBack callBack) {
        // For example, homeId "h1" and two devices give {"homeId":"h1","devices":[{...},{...}]},
        // where each array element is a DeviceOidInfoBean converted by HDLGsonUtils.toJsonArray.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        jsonObject.add("devices", HDLGsonUtils.toJsonArray(devices));
        // getRequestUrl receives only this relative path and supplies the full request URL.
        String path = "/home-wisdom/program/device/oid/add";
        // The chain builds the request, issues the POST and subscribes. subscribeWith returns the
        // HDLResponse it was given, and that object is the Disposable handed back to the caller.
        // Every method below follows this shape.
        return HxHttp.builder()
                .url(HDLCloudHomeApi.getRequestUrl(path))
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null callback is allowed: the request still runs and its result is
                        // dropped. All handlers below use the same guard.
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 获取设备oid列表接口
     */
    public Disposable getDeviceOidList(String homeId, IResponseCallBack<List<DeviceOidInfoBean>> callBack) {
        // Only homeId is sent, for example {"homeId":"h1"}. The result is delivered typed as a
        // List of DeviceOidInfoBean, matching the handler's type parameter.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        String path = "/home-wisdom/program/device/oid/list";
        return HxHttp.builder()
                .url(HDLCloudHomeApi.getRequestUrl(path))
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<DeviceOidInfoBean>>() {
                    @Override
                    public void onResponse(List<DeviceOidInfoBean> response) {
                        if (callBack != null) {
                            // The list goes to the callback as received, with no null or empty
                            // check, so an empty list reaches onSuccess unchanged.
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 删除设备oid接口
     */
    public Disposable removeDeviceOid(String homeId, String oid, IDefaultCallBack callBack) {
        // Removes one OID per call with the body {"homeId":...,"oid":...}. Removing several means
        // several requests, each with its own Disposable.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        jsonObject.addProperty("oid", oid);
        String path = "/home-wisdom/program/device/oid/remove";
        return HxHttp.builder()
                .url(HDLCloudHomeApi.getRequestUrl(path))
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
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 全量添加功能列表接口
     */
    public Disposable fullAddFunctionList(String homeId, String gatewayId, List<FunctionInfoBaseBean> devices, IDefaultCallBack callBack) {
        // Same body shape as fullAddDeviceOidList plus gatewayId, and the FunctionInfoBaseBean
        // list also goes under the key "devices".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        jsonObject.addProperty("gatewayId", gatewayId);
        jsonObject.add("devices", HDLGsonUtils.toJsonArray(devices));
        String path = "/home-wisdom/program/device/add";
        return HxHttp.builder()
                .url(HDLCloudHomeApi.getRequestUrl(path))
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
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 获取产品分类信息(树形)
     */
    public Disposable getCategoryList(IResponseCallBack<List<CategoryInfo>> callBack) {
        // No parameters are needed, so an empty object is sent and the body is just {}.
        JsonObject jsonObject = new JsonObject();
        String path = "/iot-cloud/mgmt/product/category/allTree";
        return HxHttp.builder()
                .url(HDLCloudHomeApi.getRequestUrl(path))
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<CategoryInfo>>() {
                    @Override
                    public void onResponse(List<CategoryInfo> response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 获取网关列表
     */
    public Disposable getGatewayList(String homeId, IResponseCallBack<List<GatewayCloudBean>> callBack) {
        // The result arrives as GatewayCloudBean objects, whose getters then map any unset String
        // field to an empty string.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        String path = "/home-wisdom/program/gateway/getGatewayList";
        return HxHttp.builder()
                .url(HDLCloudHomeApi.getRequestUrl(path))
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<GatewayCloudBean>>() {
                    @Override
                    public void onResponse(List<GatewayCloudBean> response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 通过用户输入产品包名获取项目列表信息
     */
    public Disposable getCategoryListByName(String productName, IResponseCallBack<List<ProductInfo>> callBack) {
        // Shares its endpoint with getCategoryListByCode. The two differ only in the single body
        // key, productName here and categorySecondCode there, and both yield ProductInfo lists.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("productName", productName);
        String path = "/iot-cloud/product/hardware/list";
        return HxHttp.builder()
                .url(HDLCloudHomeApi.getRequestUrl(path))
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<ProductInfo>>() {
                    @Override
                    public void onResponse(List<ProductInfo> response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 获取产品信息
     */
    public Disposable getCategoryListByCode(String categorySecondCode, IResponseCallBack<List<ProductInfo>> callBack) {
        // The body holds only categorySecondCode, for example {"categorySecondCode":"c2"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("categorySecondCode", categorySecondCode);
        String path = "/iot-cloud/product/hardware/list";
        return HxHttp.builder()
                .url(HDLCloudHomeApi.getRequestUrl(path))
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<ProductInfo>>() {
                    @Override
                    public void onResponse(List<ProductInfo> response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 获取功能列表
     */
    public Disposable getFunctionList(String homeId, String gatewayId, IResponseCallBack<FunctionInfoListBean> callBack) {
        // Unlike the other list calls, the response is delivered as one FunctionInfoListBean
        // object, not as a List.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        jsonObject.addProperty("gatewayId", gatewayId);
        String path = "/home-wisdom/program/device/list";
        return HxHttp.builder()
                .url(HDLCloudHomeApi.getRequestUrl(path))
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<FunctionInfoListBean>() {
                    @Override
                    public void onResponse(FunctionInfoListBean response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 批量删除功能列表接口
     */
    public Disposable batchDeleteFunctionList(String homeId, String gatewayId, List<String> devices, IDefaultCallBack callBack) {
        // The devices list here holds plain strings, not beans as in the add calls, and it is sent
        // under the key "devices".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        jsonObject.addProperty("gatewayId", gatewayId);
        jsonObject.add("devices", HDLGsonUtils.toJsonArray(devices));
        String path = "/home-wisdom/program/device/delete";
        return HxHttp.builder()
                .url(HDLCloudHomeApi.getRequestUrl(path))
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
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 控制功能
     */
    public Disposable controlFunction(String homeId, String gatewayId, List<FunctionActionBean> actions, IDefaultCallBack callBack) {
        // Actions go under the key "actions" rather than "devices", and the path sits under /app/
        // instead of /program/ like the other device calls.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        jsonObject.addProperty("gatewayId", gatewayId);
        jsonObject.add("actions", HDLGsonUtils.toJsonArray(actions));
        String path = "/home-wisdom/app/device/control";
        return HxHttp.builder()
                .url(HDLCloudHomeApi.getRequestUrl(path))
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
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 获取知识库问题列表
     */
    public Disposable getQuestionList(String zoneType, String question, String pageNo, String pageSize, IResponseCallBack<QuestionListInfo> callBack) {
        // pageNo and pageSize are Strings, so addProperty writes them as JSON strings, for example
        // "pageNo":"1" rather than "pageNo":1.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("zoneType", zoneType);
        jsonObject.addProperty("question", question);
        jsonObject.addProperty("pageNo", pageNo);
        jsonObject.addProperty("pageSize", pageSize);
        // softwareType is the same fixed value for every call, and the caller cannot change it.
        jsonObject.addProperty("softwareType", "DEBUGGING_TREASURE");
        // This path has a different prefix from the device calls but is resolved through the same
        // getRequestUrl.
        String path = "/crm-wisdom/support/center/list";
        return HxHttp.builder()
                .url(HDLCloudHomeApi.getRequestUrl(path))
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<QuestionListInfo>() {
                    @Override
                    public void onResponse(QuestionListInfo response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }
}
