/*
 * Offers static typed getters and setters over one private SharedPreferences file named "profile".
 * The file is opened once when the class is initialized, using HDLGlobal's context, so that
 * context must be set before SPUtils is first touched. Each one-argument getter fills in a
 * default: "" for strings, -1 for int, long and float, false for booleans and an empty set for
 * string sets. The Sid*ManageUtils classes read their counters through getInt and treat the -1
 * default as "never stored".
 */
package com.vallavel.debugtreasure.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallavel.debugtreasure.config.HDLGlobal;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences工具类
 */
public class SPUtils {

    /**
     * Runs as a static initializer; an exception here makes the whole class fail to initialize,
     * and no later call can recover it.
     */
    private static final SharedPreferences PREFERENCES = HDLGlobal.getInstance().getContext().getApplicationContext().getSharedPreferences("profile", Context.MODE_PRIVATE);
    private static final String APP_PREFERENCES_KEY = "profile";

    private static SharedPreferences getAppPreference() {
        return PREFERENCES;
    }

    /**
     * Writes use apply() unless put(key, int, true) asks for commit(): with apply() the in-memory
     * value changes at once and the disk write happens in the background.
     */
    public static void put(String key, String value) {
        getAppPreference().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return getAppPreference().getString(key, defaultValue);
    }

    public static void put(String key, int value) {
        put(key, value, false);
    }

    /**
     * commit() writes to disk on the calling thread and blocks until done, while apply() updates
     * memory at once and writes in the background; the two-argument put always takes the apply()
     * path.
     */
    public static void put(String key, int value, boolean commit) {
        SharedPreferences.Editor editor = getAppPreference().edit().putInt(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static int getInt(String key) {
        // Callers cannot tell a stored -1 from a missing key through this overload; contains
        // answers that.
        return getInt(key, -1);
    }

    public static int getInt(String key, int defaultValue) {
        return getAppPreference().getInt(key, defaultValue);
    }

    public static void put(String key, long value) {
        getAppPreference().edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return getLong(key, -1L);
    }

    public static long getLong(String key, long def) {
        return getAppPreference().getLong(key, def);
    }

    public static void put(String key, float value) {
        getAppPreference().edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key) {
        return getFloat(key, -1f);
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

    public static boolean getBoolean(String key, boolean defaultVal) {
        return getAppPreference().getBoolean(key, defaultVal);
    }

    public static void put(String key, Set<String> value) {
        getAppPreference().edit().putStringSet(key, value).apply();
    }

    public static Set<String> getStringSet(String key){
        return getStringSet(key, Collections.<String>emptySet());
    }

    /**
     * The set returned by SharedPreferences should be treated as read-only; to change it, copy it
     * and store the copy with put.
     */
    public static Set<String> getStringSet(String key, Set<String> defValue) {
        return getAppPreference().getStringSet(key, defValue);
    }

    /**
     * Returns every key in "profile" with its boxed value, including the sidLogic, sidScene and
     * sidSecurity counters.
     */
    public static Map<String, ?> getAll() {
        return getAppPreference().getAll();
    }

    public static boolean contains(String key) {
        return getAppPreference().contains(key);
    }

    public static void remove(String key) {
        getAppPreference().edit().remove(key).apply();
    }

    public static void clear() {
        // Removes every key, counters included, so the next getSid in each Sid class finds -1
        // again and restarts at 1.
        getAppPreference().edit().clear().apply();
    }
}
