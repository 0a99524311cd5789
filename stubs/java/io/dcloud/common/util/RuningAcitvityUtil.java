// Stand-in for the uni-app SDK's RuningAcitvityUtil, which no registry serves: only the members
// this app calls.
package io.dcloud.common.util;

import android.content.Context;

public class RuningAcitvityUtil {

    private RuningAcitvityUtil() {
    }

    /**
     * Name of the app's process: the process name the app declares, which is its package name
     * unless it names another.
     */
    public static String getAppName(Context context) {
        String processName = context.getApplicationInfo().processName;
        return processName != null ? processName : context.getPackageName();
    }
}
