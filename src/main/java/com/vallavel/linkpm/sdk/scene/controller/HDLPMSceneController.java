/*
 * Sends the scene requests of the cloud home API. Each method builds a JSON body holding the home
 * id plus either a scene list, a device uid or a list of scene ids. It resolves a fixed path under
 * /home-wisdom/program/scene through HDLCloudHomeApi.getRequestUrl, posts the body as raw text
 * with HxHttp, and subscribes an HDLResponse that forwards the outcome to the caller's callback.
 * The call returns at once, and the result arrives later through the callback. Disposing the
 * returned Disposable ends the RxJava subscription, so the handler receives nothing further. A
 * null callback is allowed: the request still goes out and its result is ignored.
 */
package com.vallavel.linkpm.sdk.scene.controller;

import com.google.gson.JsonObject;
import com.vallavel.hdlhttp.HxHttp;
import com.vallavel.linkpm.sdk.core.api.HDLCloudHomeApi;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.core.response.HDLResponse;
import com.vallavel.linkpm.sdk.scene.bean.SceneInfoBean;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * des:场景模块云接口
 */
public class HDLPMSceneController {
    private static volatile HDLPMSceneController instance = null;

    /**
     * The class lock is held for every call, so the single instance is created once even under
     * concurrent first calls.
     */
    public static HDLPMSceneController getInstance() {
        synchronized (HDLPMSceneController.class) {
            if (instance == null) {
                synchronized (HDLPMSceneController.class) {
                    if (instance == null) {
                        instance = new HDLPMSceneController();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * 全量同步场景
     */
    public Disposable fullSyncSceneList(String homeId, List<SceneInfoBean> sceneList, IDefaultCallBack callBack) {
        // Builds a body of the form {"homeId":"h1","scenes":[...]}, where each element is a
        // serialized SceneInfoBean, so the whole scene set goes in one batch.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        jsonObject.add("scenes", HDLGsonUtils.toJsonArray(sceneList));
        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/scene/sync");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        // The reply text is not used; onSuccess only tells the caller the request
                        // succeeded.
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        // Checks for null so that a call made without a callback does not throw
                        // inside the response handler.
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }

    /**
     * 获取场景列表
     */
    public Disposable getSceneList(String homeId, String uid, IResponseCallBack<List<SceneInfoBean>> callBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        // Sends a uid alongside the home id; how the server uses it to narrow the list is decided
        // on the server side.
        jsonObject.addProperty("uid", uid);
        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/scene/list");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<List<SceneInfoBean>>() {
                    @Override
                    public void onResponse(List<SceneInfoBean> result) {
                        // The HDLResponse type parameter makes the reply arrive already typed as a
                        // list of SceneInfoBean, which is handed on unchanged.
                        if (callBack != null) {
                            callBack.onSuccess(result);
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
     * 删除场景
     */
    public Disposable deleteScene(String homeId, List<String> sids, IDefaultCallBack callBack) {
        // Builds a body of the form {"homeId":"h1","sids":["s1","s2"]}, so several scenes are
        // removed in one request.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        jsonObject.add("sids", HDLGsonUtils.toJsonArray(sids));
        // Only this path separates deletion from execution; controlScene sends an identical body.
        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/scene/delete");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        // The reply string is dropped, and the caller learns only that the request
                        // succeeded.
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
     * 场景控制
     */
    public Disposable controlScene(String homeId, List<String> sids, IDefaultCallBack callBack) {
        // Uses the same body shape as deleteScene, so every listed scene is run by a single
        // request.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homeId", homeId);
        jsonObject.add("sids", HDLGsonUtils.toJsonArray(sids));
        // Sending this body to the delete path instead would remove the scenes rather than run
        // them.
        String url = HDLCloudHomeApi.getRequestUrl("/home-wisdom/program/scene/execute");
        return HxHttp.builder()
                .url(url)
                .raw(jsonObject.toString())
                .build()
                .post()
                .subscribeWith(new HDLResponse<String>() {
                    @Override
                    public void onResponse(String result) {
                        // onSuccess carries no data; the reply string is dropped.
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(HDLException exception) {
                        // Failures, including any reported by HDLResponse, reach the caller as an
                        // HDLException when a callback was given.
                        if (callBack != null) {
                            callBack.onFailure(exception);
                        }
                    }
                });
    }
}
