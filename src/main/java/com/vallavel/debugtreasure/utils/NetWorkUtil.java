/*
 * Reports whether the device has a connected active network, using either the context stored by
 * init() or an activity passed in. Both entry points share one ConnectivityManager check.
 */
package com.vallavel.debugtreasure.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state from ConnectivityManager. isNetworkOnline() uses the context given to init().
 */
public class NetWorkUtil {
    /**
     * Holds the application context rather than the caller's, so a stored activity is never kept
     * alive by this static field.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * init() must have run before this is called, since it reads the stored context.
     */
    public static boolean isNetworkOnline() {
        return isConnected(mContext);
    }

    public static boolean checkNetworkAvailable(Activity activity) {
        return isConnected(activity);
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // There is no active network info when nothing is connected; otherwise its connected state
        // decides.
        return info != null && info.isConnected();
    }
}
