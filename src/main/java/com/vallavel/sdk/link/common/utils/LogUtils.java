/*
 * Thin wrapper over android.util.Log that writes every entry under the fixed tag "HDLSDK" and can
 * be muted globally through setEnabled. The two-argument methods fold the caller's tag into the
 * message text, while the one-argument methods log the text unchanged.
 */
package com.vallavel.sdk.link.common.utils;

import android.util.Log;

/**
 * 日志输出工具类
 *
 */
public class LogUtils {

    private static final String TAG = "HDLSDK";

    /**
     * Static switch shared by every caller; setting it to false suppresses all output from this
     * class.
     */
    private static boolean isEnabled = true;

    public static boolean isEnabled() {
        return isEnabled;
    }

    public static void setEnabled(boolean isEnabled) {
        LogUtils.isEnabled = isEnabled;
    }

    /**
     * debug
     *
     * @param tag
     * @param logString
     */
    public static void d(String tag, String logString) {
        // A null tag or message drops the entry silently. For example, d("Net","up") logs "Net--
        // up" at debug level under the shared tag.
        if (null != tag && null != logString && isEnabled) {
            Log.d(TAG, tag + "-- " + logString);
        }
    }

    /**
     * error
     *
     * @param tag
     * @param logString
     */
    public static void e(String tag, String logString) {
        if (null != tag && null != logString && isEnabled) {
            Log.e(TAG, tag + "-- " + logString);
        }
    }

    /**
     * warn
     *
     * @param tag
     * @param logString
     */
    public static void w(String tag, String logString) {
        if (null != tag && null != logString && isEnabled) {
            Log.w(TAG, tag + "-- " + logString);
        }
    }

    /**
     * verbose
     *
     * @param tag
     * @param logString
     */
    public static void v(String tag, String logString) {
        if (null != tag && null != logString && isEnabled) {
            Log.v(TAG, tag + "-- " + logString);
        }
    }

    /**
     * info
     *
     * @param tag
     * @param logString
     */
    public static void i(String tag, String logString) {
        if (null != tag && null != logString && isEnabled) {
            Log.i(TAG, tag + "-- " + logString);
        }
    }


    /**
     * info
     *
     * @param logString
     */
    public static void i(String logString) {
        // Only the message is checked for null here, because no caller tag is involved.
        if (null != logString && isEnabled) {
            Log.i(TAG, logString);
        }
    }

    /**
     * error
     *
     * @param logString
     */
    public static void e(String logString) {
        if (null != logString && isEnabled) {
            Log.e(TAG, logString);
        }
    }


}
