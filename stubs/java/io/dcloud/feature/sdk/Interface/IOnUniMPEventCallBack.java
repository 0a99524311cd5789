// Stand-in for the uni-app SDK's IOnUniMPEventCallBack, which no registry serves: only the members
// this app calls.
package io.dcloud.feature.sdk.Interface;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

/**
 * Told of each event a mini program sends to the host app; the app answers through callback.
 */
public interface IOnUniMPEventCallBack {
    void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback);
}
