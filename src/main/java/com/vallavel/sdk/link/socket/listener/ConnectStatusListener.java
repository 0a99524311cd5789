/*
 * Connection-state callbacks; each method defaults to an empty body, so implementers override only
 * the events they care about.
 */
package com.vallavel.sdk.link.socket.listener;

public interface ConnectStatusListener {

    default void onConnecting() {
    }

    default void onConnected() {

    }

    default void onConnectFailed() {

    }
}
