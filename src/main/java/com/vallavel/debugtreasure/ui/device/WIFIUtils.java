package com.vallavel.debugtreasure.ui.device;

import com.vallavel.debugtreasure.utils.CommonUtils;

/**
 * Wi-Fi helper of the millimeter-wave screens.
 */
public class WIFIUtils {

    /**
     * The connected Wi-Fi's SSID, the same as CommonUtils.wifiName().
     */
    public static String getConnectWifiSsid() {
        return CommonUtils.wifiName();
    }
}
