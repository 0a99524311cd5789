// Stand-in for the uni-app SDK's IUniMPOnCloseCallBack, which no registry serves: only the members
// this app calls.
package io.dcloud.feature.sdk.Interface;

/**
 * Told when a mini program has been closed.
 */
public interface IUniMPOnCloseCallBack {
    void onClose(String appid);
}
