// Stand-in for the uni-app SDK's AndroidResources, which no registry serves: only the members
// this app calls.
package io.dcloud.common.adapter.util;

import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * Reads the host app's resources through the context the SDK was initialised with.
 */
public class AndroidResources {

    private AndroidResources() {
    }

    public static String getString(int id) {
        return DCUniMPSDK.getInstance().getContext().getString(id);
    }
}
