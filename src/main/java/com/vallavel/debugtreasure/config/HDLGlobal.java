package com.vallavel.debugtreasure.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vallavel.debugtreasure.HDLApp;

/**
 * Holds the application context and posts work to the main thread.
 */
public class HDLGlobal {
    private static volatile HDLGlobal instance;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context mContext;

    public static HDLGlobal getInstance() {
        if (instance == null) {
            synchronized (HDLGlobal.class) {
                if (instance == null) {
                    instance = new HDLGlobal();
                }
            }
        }
        return instance;
    }

    public void init(HDLApp app) {
        mContext = app;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Static, so it is called both as HDLGlobal.runOnUiThread and through getInstance(). Always
     * posts to the main looper, also when called on the main thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
