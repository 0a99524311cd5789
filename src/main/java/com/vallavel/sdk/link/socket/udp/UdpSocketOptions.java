/*
 * Holds an optional IHandleMessage through a plain getter and setter; the value is null until
 * setHandleMessage is called.
 */
package com.vallavel.sdk.link.socket.udp;

import com.vallavel.sdk.link.socket.codec.IHandleMessage;

public class UdpSocketOptions {
    private IHandleMessage handleMessage;

    public IHandleMessage getHandleMessage() {
        return handleMessage;
    }

    public void setHandleMessage(IHandleMessage handleMessage) {
        this.handleMessage = handleMessage;
    }
}
