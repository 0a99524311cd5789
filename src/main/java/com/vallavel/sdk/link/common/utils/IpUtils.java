package com.vallavel.sdk.link.common.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.vallavel.sdk.link.HDLLinkLocalSdk;

/**
 * Wi-Fi 地址工具
 */
public class IpUtils {

    /**
     * 获取Wi-Fi子网的广播地址，例如 192.168.1.255
     * The address comes from the DHCP info WifiManager reports: (ip & netmask) | ~netmask. It uses
     * the context kept by HDLLinkLocalSdk.init.
     */
    public static String getBroadcastAddress() {
        WifiManager wifiManager = (WifiManager) HDLLinkLocalSdk.getInstance().getContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        int broadcast = (dhcpInfo.ipAddress & dhcpInfo.netmask) | ~dhcpInfo.netmask;
        return intToIp(broadcast);
    }

    /**
     * 获取本机Wi-Fi的IP地址
     */
    public static String getIP(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return intToIp(wifiManager.getConnectionInfo().getIpAddress());
    }

    /**
     * WifiManager gives IPv4 addresses with the first octet in the lowest byte, so 0x0101A8C0
     * is 192.168.1.1.
     */
    private static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
