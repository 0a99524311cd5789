/*
 * Routes every message through android.util.Log under the single tag TAG_NAME, folding the
 * caller's tag into the text as "tag-- message". A static flag set by setLogOpen gates the tagged
 * and untagged d, e, w, v and i methods, and a null tag or message is dropped without output. The
 * untagged d passes long text to showLog, which prints it in pieces. record and stopRecord manage
 * one logcat child process that writes the device log to a file in external storage; record does
 * nothing while a process is held, and stopRecord clears it so record can start again.
 */
package com.vallavel.debugtreasure.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 日志管理类
 */
public class LogUtils {

    public static final String TAG_NAME = "HDLLog---";

    /**
     * Checked by each level method, but showLog itself does not read it, so calling showLog
     * directly prints even when logging is off.
     */
    private static boolean isEnabled = true; //控制log日志打印显示或隐藏，true：显示，false：隐藏

    public static void d(String tag,String content){
        if (tag==null||content==null){
            return;
        }
        if (isEnabled){
            Log.d(TAG_NAME,tag+"-- "+content);
        }
    }

    /**
     * 打印Log-d,超过3000个字符，一行显示不完，自动换行显示，方便看
     * @param msg
     */
    public static void d(String msg) {
        if (msg == null) {
            return;
        }
        if (isEnabled) {
            showLog(msg);
        }
    }

    /**
     * Non-null between a successful record and the next stopRecord, which is how record knows a
     * capture is already running.
     */
    private static Process logProcess;

    public static void record() {
        try {
            if (logProcess != null) {
                return;
            }
            // The old file is deleted and recreated so each capture starts empty rather than
            // holding lines from an earlier session.
            File file = new File(Environment.getExternalStorageDirectory() + "/HDLStudio.log");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            //执行自定义的log导出文件命令，执行命令后，需要等待一段时间，才可以看到文件中导出的日志信息
            String command = "logcat -v threadtime -f " + file.getAbsolutePath();
            // exec returns at once while logcat keeps writing until destroyed; if file creation or
            // exec throws, the exception is swallowed and logProcess stays null, so a later record
            // can try again.
            logProcess = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
        }
    }

    public static void stopRecord() {
        try {
            if (logProcess != null) {
                logProcess.destroy();
            }
        } catch (Exception e) {
        } finally {
            // Cleared in finally so a failed destroy still lets record start a fresh process.
            logProcess = null;
        }
    }

    public static void showLog(String strInfo) {
        // Trimming first means a blank message prints nothing, because the loop never runs; e.g.
        // 7000 chars print as [0,3000), [3000,6000) and then substring(6000), with each piece
        // trimmed again so whitespace at a cut is lost.
        String msg = strInfo.trim();
        int end;
        //每段最多3000个字符
        for (int start = 0; start < msg.length(); start = end) {
            end = start + 3000;
            Log.d(TAG_NAME, (msg.length() <= end ? msg.substring(start) : msg.substring(start, end)).trim());
        }
    }

    public static void e(String tag,String msg) {
        if (tag==null||msg==null){
            return;
        }
        if (isEnabled) {
            Log.e(TAG_NAME, tag + "-- " + msg);
        }
    }

    public static void w(String tag,String msg) {
        if (tag==null||msg==null){
            return;
        }
        if (isEnabled) {
            Log.w(TAG_NAME, tag + "-- " + msg);
        }
    }

    public static void v(String tag,String msg) {
        if (tag==null||msg==null){
            return;
        }
        if (isEnabled) {
            Log.v(TAG_NAME, tag + "-- " + msg);
        }
    }

    public static void i(String tag,String msg) {
        if (tag==null||msg==null){
            return;
        }
        if (isEnabled) {
            Log.i(TAG_NAME, tag + "-- " + msg);
        }
    }

    public static void i(String msg) {
        if (msg == null) {
            return;
        }
        if (isEnabled) {
            Log.i(TAG_NAME, msg);
        }
    }

    public static void e(String msg) {
        if (msg == null) {
            return;
        }
        if (isEnabled) {
            Log.e(TAG_NAME, msg);
        }
    }

    public static void setLogOpen(boolean isLogOpen) {//打开启关log开关
        isEnabled = isLogOpen;
    }

    public static boolean isLogOpen(){
        return isEnabled;
    }
}
