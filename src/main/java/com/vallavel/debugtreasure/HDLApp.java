/*
 * Sets up the app process once at startup, choosing the work by the name of the running process. A
 * process whose name contains "unimp" only starts crash reporting. Any other process runs a fixed
 * sequence: shared preferences, the Through listener, language, the link SDKs with HDLGlobal, the
 * UDP queue and socket, screen adaptation, and then location and ZigBee name data. Only after all
 * of that is the static instance published. The crash reporter, mini-program SDK, toasts, network
 * and push setup wait until other code calls initThirdSDK. attachBaseContext and
 * onConfigurationChanged keep the stored locale applied to the context.
 */
package com.vallavel.debugtreasure;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.util.TypeUtils;
import com.vallavel.debugtreasure.config.HDLConfig;
import com.vallavel.debugtreasure.config.HDLGlobal;
import com.vallavel.debugtreasure.device.Through;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.ui.login.HDLLoginActivity;
import com.vallavel.debugtreasure.ui.test.UniAppMqtt;
import com.vallavel.debugtreasure.utils.AppManagerUtils;
import com.vallavel.debugtreasure.utils.LocalManageUtil;
import com.vallavel.debugtreasure.utils.LocationUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.NetWorkUtil;
import com.vallavel.debugtreasure.utils.SharedUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.utils.ZigBeeNameUtils;
import com.vallavel.hdlhttp.HxHttpConfig;
import com.vallavel.linkpm.sdk.HDLLinkPMSdk;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.user.callback.IOnReloginListener;
import com.vallavel.linkpm.sdk.utils.HDLSDKSPUtils;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.core.connect.HDLUdpConnect;
import com.vallavel.sdk.link.core.utils.QueueUtils;
import com.vallavel.sdk.link.core.utils.mqtt.MqttRecvClient;
import com.tencent.bugly.crashreport.CrashReport;

import io.dcloud.common.util.RuningAcitvityUtil;
import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;

import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class HDLApp extends Application {
    private Boolean isLogEnabled = true;
    private Boolean isInitThirdSDK = false;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }
    private static HDLApp instance;
    public static HDLApp getInstance(){
        return instance;
    }

    private void init() {
        String currentProcessName = (RuningAcitvityUtil.getAppName(this.getBaseContext()));
        // A process name containing "unimp" skips every main-process step, so the static instance
        // stays null in that process.
        if (currentProcessName.contains("unimp")){
            CrashReport.initCrashReport(HDLApp.this, "YOUR_BUGLY_APP_ID", false);
        }else{
            SharedUtils.init(getApplicationContext());
            initThrough();
            initLangage();
            initLocalSDK();
            initSocket();
            initAutoSize();
            initData();
            // Assigned last, so getInstance returns null while the steps above run, and it stays
            // null in an "unimp" process.
            instance=this;

        }
    }

    private void initSocket() {
        QueueUtils.getInstance().start();
        HDLUdpConnect.getInstance().initUdp();
    }

    private void initLangage() {
        // Any system language other than "zh" switches resources to English; for example "fr"
        // gives English and "zh" keeps the default resources.
        if (!LocalManageUtil.getSystemLocale(this).getLanguage().equals("zh")) {
            LocalManageUtil.updateResources(this, Locale.ENGLISH);
        }
        if (HDLConfig.isDebug()) {
        }
    }

    /**
     * Reads the locale of the context that initLocalSDK hands to HDLGlobal, so it depends on
     * HDLGlobal being set up. endsWith("zh") is true for "zh" and false for "en".
     */
    public static boolean isZh() {
        HDLGlobal instance = HDLGlobal.getInstance();
        Locale locale = instance.getContext().getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    private void initUniMqtt() {
        try {
            Through.getInstance().setUni(false);
            String brand = Build.BRAND;
            int hashCode = hashCode();
            UniAppMqtt.getInstance().initMqtt(this, "tcp://192.168.31.40:1883", "Android_" + brand + "_" + hashCode, new String[]{"PCToAndroid/#"});
        } catch (Exception e) {
            LogUtils.e("测试Mqtt连接服务端失败");
        }
    }

    private void initThrough() {
        Through.getInstance().registerThroughListener();
    }
    private void initData() {
        LocationUtils.getLocationInfo(this);
        ZigBeeNameUtils.getInstance().initZigBeeNameList(this);
    }
    private void initLocalSDK() {
        // Replaces the field's default of true before the two SDK inits and the OkHttp logging
        // step below read it, so release builds log only if HDLConfig says debug.
        isLogEnabled = HDLConfig.isDebug();
        initHDLLinkPMSdk();
        initHDLLinkSdk();
        HDLGlobal.getInstance().init(this);
        setOKHttpLogOpen(isLogEnabled);
    }

    /**
     * Runs at most once per process, and never in an "unimp" process. The flag is set before any
     * initialisation, so a second call returns at once even if a step below throws.
     */
    public void initThirdSDK() {
        String currentProcessName = (RuningAcitvityUtil.getAppName(this.getBaseContext()));
        if (currentProcessName.contains("unimp")) {
            return;
        }
        if (isInitThirdSDK) {
            return;
        } else {
            isInitThirdSDK = true;
        }
        CrashReport.initCrashReport(HDLApp.this, "YOUR_BUGLY_APP_ID", false);

        initDCUniMPSDK();

        ToastUtils.getInstance().initIconToast(this);

        // A global fastjson switch, so it affects every later parse in the process.
        TypeUtils.compatibleWithFieldName = true;

        NetWorkUtil.init(this);

        initJPush();
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getBaseContext());
    }

    private void initHDLLinkSdk() {
        HDLLinkLocalSdk.getInstance().init(this);
        HDLLinkLocalSdk.getInstance().setLogEnabled(isLogEnabled);
    }

    private void initHDLLinkPMSdk() {
        HDLLinkPMSdk.initWithAppKey(this, HDLConfig.getAppKey(), HDLConfig.getAppSecret(), HDLConfig.getAPPRegionUrl());
        HDLLinkPMSdk.setLogEnabled(isLogEnabled);
        if (!LocalManageUtil.getSystemLocale(this).getLanguage().equals("zh")) {
            // Non-Chinese systems map to "en". Chinese maps to "cn", not "zh", so the SDK gets its
            // own language code.
            HDLLinkPMSdk.setLanguage("en");
        } else {
            HDLLinkPMSdk.setLanguage("cn");
        }
        // Called when the PM user must log in again. It closes every open activity and clears the
        // SDK's stored preferences first. Code 0 opens the login screen plainly, code 1 opens it
        // with isJpush set, and any other code opens no screen.
        HDLLinkPMUser.getInstance().setOnReloginListener(new IOnReloginListener() {
            @Override
            public void onReLogin(int code) {

                AppManagerUtils.getAppManager().finishAllActivity();
                HDLSDKSPUtils.clear();
                if (code == 0) {
                    Intent intent2 = new Intent(HDLApp.this, HDLLoginActivity.class);
                    // Needed because the activity is started from the Application context, which
                    // has no task of its own.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                } else if (code == 1) {
                    Intent intent3 = new Intent(HDLApp.this, HDLLoginActivity.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.putExtra("isJpush", true);
                    startActivity(intent3);
                }
                // Runs for every code, including those that open no login screen, so MQTT
                // receiving always stops after a re-login.
                MqttRecvClient.getInstance().stop();
            }

        });
    }

    private void initAutoSize() {
        // Orientation is read once at startup. Portrait designs on a 375x812 dp canvas scaled by
        // width; landscape uses 812x375 scaled by height. A later rotation does not change these
        // values.
        Boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        AutoSizeConfig.getInstance()
                .setBaseOnWidth(isPortrait ? true : false)
                .setUseDeviceSize(false)
                .setDesignWidthInDp(isPortrait ? 375 : 812)
                .setDesignHeightInDp(isPortrait ? 812 : 375)
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                        // Uses the full physical height: the visible height plus the navigation
                        // bar and the status bar. For example, 2200 + 100 + 80 gives 2380 px.
                        AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1] + ScreenUtils.getHeightOfNavigationBar(activity) + ScreenUtils.getStatusBarHeight());
                    }
                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                    }
                });
    }
    private void setOKHttpLogOpen(Boolean isDebug) {
        // BODY level logs headers and full request and response bodies, so the interceptor is
        // added only when logging is enabled.
        if (isDebug) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            HxHttpConfig.getInstance().addInterceptor(httpLoggingInterceptor);
        }
    }
    private void initDCUniMPSDK() {
        DCSDKInitConfig config = new DCSDKInitConfig
                .Builder()
                .setCapsule(false)
                .setEnableBackground(false)
                .build();
        // The callback only logs the result. The manager init below runs straight away and does
        // not wait for onInitFinished.
        DCUniMPSDK.getInstance().initialize(this, config, new IDCUniMPPreInitCallback() {
            @Override
            public void onInitFinished(boolean b) {
                LogUtils.i("unimp","UniMPSDK 初始化完成----" + b);
            }
        });
        HDLUniMPSDKManager.getInstance().init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed before super so that classes from secondary dex files can load for
        // the rest of startup.
        MultiDex.install(base);
        // Passing the locale-wrapped context to super makes application resources use the stored
        // language from the start.
        super.attachBaseContext(LocalManageUtil.setLocal(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can reset the locale to the system one, so the stored locale is
        // applied again.
        LocalManageUtil.setLocal(this);
    }
}
