// Stand-in for the uni-app SDK's IDCUniMPPreInitCallback, which no registry serves: only the
// members this app calls.
package io.dcloud.feature.sdk.Interface;

/**
 * Told when DCUniMPSDK.initialize() has finished, and whether it succeeded.
 */
public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
