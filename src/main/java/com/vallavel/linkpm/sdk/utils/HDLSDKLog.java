/*
 * Passes error messages to Android's Log.e only while the static switch is on. The switch starts
 * off and is shared by every caller.
 */
package com.vallavel.linkpm.sdk.utils;

import android.util.Log;

/**
 * The cloud SDK's log, off until setHDLSDKLogOpen(true).
 */
public class HDLSDKLog {

    private static boolean isLogOpen = false;

    public static void setHDLSDKLogOpen(boolean isLogOpen) {
        HDLSDKLog.isLogOpen = isLogOpen;
    }

    public static void e(String tag, String msg) {
        if (isLogOpen) {
            Log.e(tag, msg);
        }
    }
}
