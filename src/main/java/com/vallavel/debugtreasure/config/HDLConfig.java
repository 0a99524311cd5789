package com.vallavel.debugtreasure.config;

import com.vallavel.debugtreasure.BuildConfig;

/**
 * App-wide settings. The region URL points the app at the cloud; it and the app key and secret
 * are read, each time they are asked for, from the system properties hdl.region.url, hdl.app.key
 * and hdl.app.secret, falling back to plain defaults (a stand-in server on this machine in runs
 * and tests). The agreement and privacy pages come from the web hosts hdl.docs.url and
 * hdl.vendor.docs.url.
 */
public class HDLConfig {
    /**
     * Whether the region URL is the production cloud; false shows the development badge.
     */
    private static boolean isOnlineServer = true;

    public static String getAppKey() {
        return System.getProperty("hdl.app.key", "debugtreasure-app");
    }

    public static String getAppSecret() {
        return System.getProperty("hdl.app.secret", "debugtreasure-secret");
    }

    public static String getAPPRegionUrl() {
        return System.getProperty("hdl.region.url", "http://127.0.0.1:8780");
    }

    /** The host of the login screen's agreement and privacy pages. */
    public static String getDocsUrl() {
        return System.getProperty("hdl.docs.url", "https://docs.example");
    }

    /** The host of the About screen's agreement and privacy pages. */
    public static String getVendorDocsUrl() {
        return System.getProperty("hdl.vendor.docs.url", "https://docs.vendor.example");
    }

    /**
     * The access point of a wireless gateway in setup mode (system properties hdl.gateway.ap.host and .port).
     */
    public static String getGatewayApHost() {
        return System.getProperty("hdl.gateway.ap.host", "192.168.8.1");
    }

    public static int getGatewayApPort() {
        return Integer.getInteger("hdl.gateway.ap.port", 5000);
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isIsOnlineServer() {
        return isOnlineServer;
    }
}
