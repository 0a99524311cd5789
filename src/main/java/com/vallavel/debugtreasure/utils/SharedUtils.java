/*
 * Stores boolean flags in a private SharedPreferences file named "PERMISSIONS". init must run with
 * a Context before any other call, because preferences is null until then. getBoolean returns
 * false for a missing key, so contains tells an absent key apart from a stored false.
 */
package com.vallavel.debugtreasure.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtils {
    private static SharedPreferences preferences;
    private static final String FILE_NAME="PERMISSIONS";
    public static void init(Context context) {
        preferences=context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, Boolean value){
        preferences.edit().putBoolean(key, value).apply();
    }

    public static Boolean getBoolean(String key){
        return preferences.getBoolean(key,false);
    }

    public static Boolean contains(String key){
        return preferences.contains(key);
    }
}
