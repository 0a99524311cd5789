/*
 * Keeps the SDK's process-wide settings in static fields. initWithAppKey stores the application,
 * credentials and start URL, then configures the shared HTTP client with that URL and three
 * request interceptors. The other getters and helpers read these fields, so initWithAppKey must
 * run first. The user region URL is kept both in memory and in SharedPreferences:
 * edit_USER_REGIONURL_ONLINE writes both, and getUserRegionUrl falls back to the stored value.
 */
package com.vallavel.linkpm.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vallavel.hdlhttp.HxHttpConfig;
import com.vallavel.linkpm.sdk.core.interceptor.HDLEncryptInterceptor;
import com.vallavel.linkpm.sdk.core.interceptor.HDLLoginInterceptor;
import com.vallavel.linkpm.sdk.core.interceptor.HDLSmartHeaderInterceptor;
import com.vallavel.linkpm.sdk.utils.HDLSDKLog;

/**
 * 请在Appliction中执行初始化操作
 */
public class HDLLinkPMSdk {

    public final static String SDK_NAME = "HDLLinkPMSdk";

    private static Application context;
    private static String appKey;
    private static String appSecret;
    private static String initUrl;
    private static String userRegionUrl;
    /**
     * Language code returned until setLanguage replaces it.
     */
    private static String language="zh";

    /**
     * Instance accessor for the same static Application that getContext returns.
     */
    public Application getApplication() {
        return context;
    }

    /**
     * 初始化
     *
     * @param context   Application context
     * @param appKey    产品标识
     * @param appSecret 产品密钥
     * @param initUrl   初始url(用于获取用户对应的服务器信息)
     */
    public static void initWithAppKey(Application context,String appKey, String appSecret,String initUrl) {
        HDLLinkPMSdk.context = context;
        HDLLinkPMSdk.appKey = appKey;
        HDLLinkPMSdk.appSecret = appSecret;
        HDLLinkPMSdk.initUrl = initUrl;
        // The region URL starts out equal to initUrl, so the HTTP config set up below has a base
        // URL before any later region change.
        HDLLinkPMSdk.userRegionUrl=initUrl;
        // Must follow the assignments above, because it reads context and userRegionUrl.
        initHxHttpConfig();
    }


    /**
     * debug检测
     *
     * @return true是debug版   false是release版
     */
    public static boolean isDebugVersion() {
        try {
            // Before initWithAppKey runs, context is null. The resulting NullPointerException is
            // caught and false is returned.
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                return true;
            }else {
                return  false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once. From any other thread it is posted to the
        // main looper and runs later, after this method returns.
        if (Looper.getMainLooper() == Looper.myLooper())
            runnable.run();
        else
            new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * 获取初始url
     */
    public static String getInitUrl() {
        // Returns "" rather than null before initialisation or when initUrl was null.
        return initUrl == null ? "" : initUrl;
    }


    public static String get_USER_REGIONURL_ONLINE() {
        SharedPreferences mSharedPreferences = context.getSharedPreferences("USER_REGIONURL_ONLINE", Context.MODE_PRIVATE);
        // This default is returned when no URL has been saved under the key yet.
        String url = mSharedPreferences.getString("USER_REGIONURL_ONLINE", "https://nearest.cloud.example");
        return url;
    }

    public static void edit_USER_REGIONURL_ONLINE(String url) {
        // Updates the in-memory value and the stored one. apply writes asynchronously, and
        // HxHttpConfig is not called again here.
        HDLLinkPMSdk.userRegionUrl = url;
        SharedPreferences mSharedPreferences = context.getSharedPreferences("USER_REGIONURL_ONLINE", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString("USER_REGIONURL_ONLINE", url);
        edit.apply();
    }

    static void initHxHttpConfig(){
        // Uses the current context and userRegionUrl, and adds the login, encrypt and smart-header
        // interceptors in that order.
        HxHttpConfig.getInstance()
                .init(context,userRegionUrl)
                .addInterceptor(new HDLLoginInterceptor(), new HDLEncryptInterceptor(),new HDLSmartHeaderInterceptor());
    }

    /**
     * 是否打印日志，API私有(内部)日志 和API错误日志
     */
    public static void  setLogEnabled(boolean isLogOpen) {
        HDLSDKLog.setHDLSDKLogOpen(isLogOpen);
    }

    public static void destroy(){
    }


    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String getUserRegionUrl() {
        // The stored URL is read and cached only when the field is null, for example when init got
        // a null initUrl. An empty string is returned as it is.
        if (userRegionUrl == null)
            userRegionUrl = get_USER_REGIONURL_ONLINE();
        return userRegionUrl;
    }

    public static Application getContext() {
        return context;
    }


    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String language) {
        HDLLinkPMSdk.language = language;
    }
}
