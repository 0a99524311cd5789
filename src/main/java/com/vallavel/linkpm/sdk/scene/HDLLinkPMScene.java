/*
 * Serves as the public entry point for scene operations: a lazily created singleton whose methods
 * hand every argument unchanged to the scene controller singleton, which sends the cloud request.
 * Results come back only through the given callback. The Disposable the controller returns is not
 * passed on, so these methods return nothing. No state is kept here besides the instance itself.
 */
package com.vallavel.linkpm.sdk.scene;

import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.scene.bean.SceneInfoBean;
import com.vallavel.linkpm.sdk.scene.controller.HDLPMSceneController;

import java.util.List;

/**
 * des:场景模块
 */
public class HDLLinkPMScene {
    private static volatile HDLLinkPMScene instance = null;

    /**
     * Takes the class lock on every call, so only one instance is created even when threads race
     * on first use.
     */
    public static HDLLinkPMScene getInstance() {
        synchronized (HDLLinkPMScene.class) {
            if (instance == null) {
                synchronized (HDLLinkPMScene.class) {
                    if (instance == null) {
                        instance = new HDLLinkPMScene();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * 全量同步场景列表
     */
    public void fullSyncSceneList(String homeId, List<SceneInfoBean> sceneList, IDefaultCallBack callBack) {
        // Replaces the home's scenes with the given list as a whole; the controller builds the
        // request body.
        HDLPMSceneController.getInstance().fullSyncSceneList(homeId, sceneList, callBack);
    }

    /**
     * 获取场景列表
     */
    public void getSceneList(String homeId, String uid, IResponseCallBack<List<SceneInfoBean>> callBack) {
        HDLPMSceneController.getInstance().getSceneList(homeId, uid, callBack);
    }


    /**
     * 删除场景
     */
    public void deleteScene(String homeId, List<String> sids, IDefaultCallBack callBack) {
        // Removes every listed scene id in one request; an empty list is sent as is.
        HDLPMSceneController.getInstance().deleteScene(homeId, sids, callBack);
    }

    /**
     * 场景控制
     */
    public void controlScene(String homeId, List<String> sids, IDefaultCallBack callBack) {
        // Runs the listed scenes; the arguments have the same shape as deleteScene, so swapping
        // the two calls would delete instead of run.
        HDLPMSceneController.getInstance().controlScene(homeId, sids, callBack);
    }


}
