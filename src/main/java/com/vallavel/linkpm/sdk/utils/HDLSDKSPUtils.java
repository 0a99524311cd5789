package com.vallavel.linkpm.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallavel.linkpm.sdk.HDLLinkPMSdk;

/**
 * The cloud SDK's own preferences (file "HDLLinkPMSdk"). Needs HDLLinkPMSdk.initWithAppKey first.
 */
public class HDLSDKSPUtils {

    private static SharedPreferences getPreferences() {
        return HDLLinkPMSdk.getContext().getSharedPreferences(HDLLinkPMSdk.SDK_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * "" when the key was never written.
     */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    /**
     * false when the key was never written.
     */
    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static void clear() {
        getPreferences().edit().clear().apply();
    }
}
