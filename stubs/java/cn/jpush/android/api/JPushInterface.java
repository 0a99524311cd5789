// Stand-in for JPush's JPushInterface, which no registry serves: only the members this app calls.
// The push service itself is not rebuilt: the app never gets a registration here.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Entry point of the push client. init() marks it started; no registration with a push server is
 * ever made, so the registration id stays empty.
 */
public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /**
     * The id the push server gave this device, "" until it has given one (never, here).
     */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * True until init() has started the push client.
     */
    public static boolean isPushStopped(Context context) {
        return !initialized;
    }
}
