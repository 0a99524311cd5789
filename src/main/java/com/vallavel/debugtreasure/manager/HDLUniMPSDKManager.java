/*
 * Wraps the DCUniMPSDK singleton so the app can deploy a mini-program package from local storage,
 * open it, and exchange events with it. init stores the Application and registers two SDK-wide
 * listeners. It has to run before opening or deploying, since both read the stored context. Each
 * successful open records the instance in mUniMPCaches under its app id and marks it current. The
 * close listener removes that entry again, and sending an event looks its target up in the same
 * map. Incoming events are answered here for uni_GetAppParams and otherwise passed to the single
 * external callback that the latest open installed.
 */
package com.vallavel.debugtreasure.manager;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import com.vallavel.debugtreasure.config.HDLConfig;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UniMPSDK 管理器
 */
public class HDLUniMPSDKManager {
    private static final String TAG = "HDLUniMPSDKManager";

    /**
     * volatile so that the double-checked locking in getInstance cannot hand another thread a
     * reference to a half-constructed instance.
     */
    private static volatile HDLUniMPSDKManager instance;

    public static HDLUniMPSDKManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (HDLUniMPSDKManager.class) {
                if (instance == null) {
                    instance = new HDLUniMPSDKManager();
                }
            }
        }
        return instance;
    }

    private Application mContext;
    /**
     * Open mini-programs keyed by the app id each instance reports; entries are added by openUniMP
     * and removed by the close listener or by unInit.
     */
    HashMap<String, IUniMP> mUniMPCaches = new HashMap<String, IUniMP>();

    public void unInit() {
        // Listeners are detached first so no close or event callback runs against the emptied map
        // or the null context afterwards.
        removeCallBack();
        mUniMPCaches.clear();
        mContext = null;
    }

    public void init(Application context) {
        mContext = context;
        registerCallBack();
    }

    private void removeCallBack() {
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(null);
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(null);
    }

    private void registerCallBack() {
        // 注册退出小程序的监听
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new IUniMPOnCloseCallBack() {
            // 当小程序退出会走到这里
            @Override
            public void onClose(String appid) {
                // 收到小程序关闭事件
                if (HDLConfig.isDebug()) {
                    LogUtils.d(TAG, "收到小程序通知  被关闭了");
                }
                // Dropping the entry makes sendUniMPEvent report the app as missing instead of
                // sending to a closed instance.
                if (mUniMPCaches.containsKey(appid)) {
                    mUniMPCaches.remove(appid);
                }
                // The current id is cleared only when the closed app is the current one; closing
                // an older instance leaves it unchanged.
                if (appid.equals(mCurrentAppId)) {
                    mCurrentAppId = "";
                }
            }
        });
        // 注册接收消息监听
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new IOnUniMPEventCallBack() {
            @Override
            public void onUniMPEventReceive(String appId, final String event, Object data, DCUniMPJSCallback callback) {
                LogUtils.d(TAG, "收到小程序通知    event=" + event);
                // 收到小程序通知
                if (data == null) {
                    // Events without data are ignored entirely, including uni_GetAppParams, so the
                    // callback is never invoked for them.
                    return;
                }
                // uni_GetAppParams is answered here and never reaches the external callback; any
                // other event is forwarded only if a callback is set, otherwise it is dropped.
                if ("uni_GetAppParams".equals(event)) {
                    // 获取APP信息
                    JSONObject jsonObject = getAppParams();
                    callback.invoke(jsonObject);
                    LogUtils.d(TAG, "uni_GetAppParams callback:" + jsonObject.toString());
                } else if (onOtherUniMPEventCallBack != null) {
                    onOtherUniMPEventCallBack.onOtherUniMPEventReceive(appId, event, data, callback);
                }
            }
        });
    }


    /**
     * The language is fixed, so every call returns an object whose only key is language with value
     * zh-Hans.
     */
    private JSONObject getAppParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("language", "zh-Hans");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public Boolean isInitialize() {
        return DCUniMPSDK.getInstance().isInitialize();
    }

    /**
     * 检查小程序是否已部署过资源
     */
    public void checkUniMPResource(String appid) {
        // Deploys only when the SDK reports no resources for this app id, so an already released
        // package is not replaced by the local file.
        if (!DCUniMPSDK.getInstance().isExistsApp(appid)) {
            LogUtils.d(TAG, "DCUni wgt之前还没部署过");
            hdlReleaseAppResourceToRunPathWithAppid(appid);
        } else {
            LogUtils.d(TAG, "DCUni wgt已经部署过");
        }
    }

    /**
     * 部署 uniMP resource
     */
    public void hdlReleaseAppResourceToRunPathWithAppid(String appid) {
        // The package is looked for in the app's external Downloads files directory as the app id
        // plus .wgt, e.g. appid abc gives .../Download/abc.wgt; mContext must already be set by
        // init.
        String path = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + appid + ".wgt";
        if (HDLUniMPSDKManager.fileIsExists(path)) {
            LogUtils.d(TAG, "wgt包本地存在");
            DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(appid, path, new ICallBack() {
                @Override
                public Object onCallBack(int i, Object o) {
                    // Any result code other than 1 is logged as a failed release; both paths
                    // return null and nothing is reported back to the caller.
                    if (i != 1) {
                        LogUtils.d(TAG, "资源释放失败");
                        //资源释放失败
                        return null;
                    }
                    // 资源释放成功
                    return null;
                }
            });
        } else {
            LogUtils.d(TAG, "wgt包本地不存在");
        }
    }

    /**
     * 判断本地文件是否存在
     */
    public static boolean fileIsExists(String strFile) {
        // Any exception while checking, such as the NullPointerException from a null path, is
        // turned into false rather than thrown.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    //当前打开的appid
    private String mCurrentAppId;
    //mCurrentAppId对应的IUniMP
    private IUniMP uniMP;

    /**
     * 打开小程序
     */
    public void openUniMP(String appId, String path, IOnOtherUniMPEventCallBack callback) {
        // An empty or null app id shows a toast and returns before the external callback is
        // replaced.
        if (TextUtils.isEmpty(appId)) {
            ToastUtils.showToast("uni Id null");
            LogUtils.e(TAG, "小程序ID 不能为空");
            return;
        }
        try {
            // The callback is replaced before opening, so it is swapped even when the open then
            // fails.
            setOnOtherUniMPEventCallBack(callback);
            // Reset first so that a failed open leaves getUniMP returning null instead of the
            // previous instance.
            uniMP = null;
            // path is passed to the SDK only when it is non-empty.
            if (TextUtils.isEmpty(path)) {
                uniMP = DCUniMPSDK.getInstance().openUniMP(mContext, appId);
            } else {
                uniMP = DCUniMPSDK.getInstance().openUniMP(mContext, appId, path);
            }
            mCurrentAppId = appId;
            // The cache key is the id the instance reports, while mCurrentAppId keeps the id
            // passed in.
            mUniMPCaches.put(uniMP.getAppid(), uniMP);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("uni open err " + e.getMessage());
            LogUtils.e(TAG, "打开失败" + e.getMessage());
        }
    }

    /**
     * Returns the instance from the latest open call; it is not cleared when that app closes.
     */
    public IUniMP getUniMP() {
        return uniMP;
    }


    /**
     * 打开小程序
     */
    public void openUniMP(String appId, JSONObject jsonObject, IOnOtherUniMPEventCallBack callback) {
        // Unlike the path overload, this one shows no toast for an empty id and does not reset
        // uniMP, so a failed open keeps the previous instance.
        if (TextUtils.isEmpty(appId)) {
            LogUtils.e(TAG, "小程序ID 不能为空");
            return;
        }
        try {
            setOnOtherUniMPEventCallBack(callback);
            // jsonObject is handed to the SDK unchanged as the open argument.
            uniMP = DCUniMPSDK.getInstance().openUniMP(mContext, appId, jsonObject);
            mCurrentAppId = appId;
            mUniMPCaches.put(uniMP.getAppid(), uniMP);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "打开失败" + e.getMessage());
        }
    }

    /**
     * Receives events that carry data, other than uni_GetAppParams.
     */
    public interface IOnOtherUniMPEventCallBack {
        void onOtherUniMPEventReceive(String appId, String event, Object data, DCUniMPJSCallback callback);
    }

    /**
     * 发送消息给小程序
     */
    public void sendUniMPEvent(String appId, String event, Object data) {

        // A missing key and a key mapped to null are logged as separate failures.
        if (!mUniMPCaches.containsKey(appId)) {
            LogUtils.e(TAG, "发送失败，找不到对应的小程序：" + appId);
            return;
        }
        if (mUniMPCaches.get(appId) != null) {
            mUniMPCaches.get(appId).sendUniMPEvent(event, data);
            // data is serialized to JSON here only for the log line.
            LogUtils.d(TAG, "发送通知成功：event：" + event + " data：" + HDLGsonUtils.toJson(data));
        } else {
            LogUtils.e(TAG, "发送失败，小程序对象为空：" + appId);
        }
    }

    public void sendUniMPEventToCurrentOpenAppId(String event, Object data) {
        // Only logs when nothing is current, which holds before any successful open and after the
        // current app closes.
        if (TextUtils.isEmpty(mCurrentAppId)) {
            LogUtils.e(TAG, "当前没打开的小程序");
            return;
        }
        sendUniMPEvent(mCurrentAppId, event, data);
    }

    /**
     * A single callback is held; each open or explicit set replaces the previous one.
     */
    private IOnOtherUniMPEventCallBack onOtherUniMPEventCallBack;

    public void setOnOtherUniMPEventCallBack(IOnOtherUniMPEventCallBack callBack) {
        this.onOtherUniMPEventCallBack = callBack;
        LogUtils.i("onOtherUniMPEventCallBack", "set callback");
    }

    public void checkRemoveOtherUniMPEventCallBack(IOnOtherUniMPEventCallBack callBack) {
        // Clears only if the stored callback is the same object, so a screen leaving cannot remove
        // a callback installed by a later open.
        if (this.onOtherUniMPEventCallBack == callBack) {
            this.onOtherUniMPEventCallBack = null;
            LogUtils.i("onOtherUniMPEventCallBack", "remove callback");
        }
    }

}
