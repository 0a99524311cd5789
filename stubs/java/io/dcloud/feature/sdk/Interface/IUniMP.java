// Stand-in for the uni-app SDK's IUniMP, which no registry serves: only the members this app
// calls.
package io.dcloud.feature.sdk.Interface;

/**
 * A mini program the host app has opened.
 */
public interface IUniMP {

    String getAppid();

    /**
     * Sends an event from the host app to the mini program.
     */
    void sendUniMPEvent(String event, Object data);
}
