/*
 * Static wrapper over one private SharedPreferences file named "profile", offering typed put and
 * get methods plus contains, remove, clear and getAll. The preferences object is fetched once,
 * during class initialization, from the SDK's context, so HDLLinkLocalSdk must already hold a
 * context before any method here is first called. Every write uses apply(), which updates the
 * in-memory values immediately and persists them in the background.
 */
package com.vallavel.sdk.link.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallavel.sdk.link.HDLLinkLocalSdk;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SPUtils {

    /**
     * 保存在手机里面的文件名
     */
    private static final String APP_PREFERENCES_KEY = "profile";
    /**
     * Evaluated during class initialization, so if this throws, the failure surfaces as an
     * initialization error on the first use of SPUtils.
     */
    private static final SharedPreferences PREFERENCES = HDLLinkLocalSdk.getInstance().getContext().getApplicationContext().getSharedPreferences(APP_PREFERENCES_KEY,
            Context.MODE_PRIVATE);


    private static SharedPreferences getAppPreference() {
        return PREFERENCES;
    }


    public static void put(String key, String value) {
        getAppPreference().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as the empty string. The int, long and float getters default to -1
        // and getBoolean defaults to false, so a stored -1 or false cannot be told apart from an
        // absent key without calling contains.
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return getAppPreference().getString(key, defaultValue);
    }

    public static void put(String key, int value) {
        put(key, value, false);
    }

    public static void put(String key, int value, boolean support64) {
        getAppPreference().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, -1);
    }

    /**
     * Reading a key that was stored under a different type throws ClassCastException.
     */
    public static int getInt(String key, int defaultValue) {
        return getAppPreference().getInt(key, defaultValue);
    }

    public static void put(String key, long value) {
        getAppPreference().edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return getLong(key, -1L);
    }

    public static long getLong(String key, long defaultValue) {
        return getAppPreference().getLong(key, defaultValue);
    }

    public static void put(String key, float value) {
        getAppPreference().edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key) {
        return getFloat(key, -1F);
    }

    public static float getFloat(String key, float defaultValue) {
        return getAppPreference().getFloat(key, defaultValue);
    }

    public static void put(String key, boolean value) {
        getAppPreference().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getAppPreference().getBoolean(key, defaultValue);
    }

    public static void put(String key, Set<String> value) {
        getAppPreference().edit().putStringSet(key, value).apply();
    }

    public static Set<String> getStringSet(String key) {
        // As with any set returned by SharedPreferences, the returned set must not be modified.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValues) {
        return getAppPreference().getStringSet(key, defaultValues);
    }

    public static Map<String, ?> getAll() {
        return getAppPreference().getAll();
    }

    /**
     * 是否存在对应key的值
     *
     * @param key
     * @return
     */
    public static boolean contains(String key) {
        return getAppPreference().contains(key);
    }

    public static void remove(String key) {
        getAppPreference().edit().remove(key).apply();
    }

    /**
     * 清除数据
     */
    public static void clear() {

        // Removes every key in the "profile" file, not only the keys one caller wrote.
        getAppPreference().edit().clear().apply();
    }

}
