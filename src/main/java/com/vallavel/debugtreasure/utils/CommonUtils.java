package com.vallavel.debugtreasure.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.vallavel.debugtreasure.config.HDLGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi helpers: the connected network's name, whether Wi-Fi is connected, and the networks
 * around from the last scan. They use HDLGlobal's context.
 */
public class CommonUtils {

    /**
     * SSID of the connected Wi-Fi without the quotes Android adds, or "" when none is known.
     */
    public static String wifiName() {
        WifiManager wifiManager = (WifiManager) HDLGlobal.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(wifiInfo.getSSID())) {
            return "";
        }
        return wifiInfo.getSSID().replace("\"", "");
    }

    public static boolean isWifiActive(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Networks from the last scan, one entry per name; hidden networks (no name) are left out.
     */
    public static List<MyWifiInfo> getAroundWifiDeviceInfo() {
        WifiManager wifiManager = (WifiManager) HDLGlobal.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<MyWifiInfo> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults == null) {
            return list;
        }
        for (ScanResult result : scanResults) {
            if (TextUtils.isEmpty(result.SSID) || names.contains(result.SSID)) {
                continue;
            }
            names.add(result.SSID);
            list.add(new MyWifiInfo(result.SSID));
        }
        return list;
    }

    public static class MyWifiInfo {
        private String SSID;

        public MyWifiInfo(String SSID) {
            this.SSID = SSID;
        }

        public String getSSID() {
            return SSID;
        }
    }
}
