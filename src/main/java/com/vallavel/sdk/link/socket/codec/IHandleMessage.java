/*
 * Receiver that consumes a whole incoming packet and returns nothing.
 */
package com.vallavel.sdk.link.socket.codec;

import com.vallavel.sdk.link.socket.bean.Packet;

public interface IHandleMessage {
    void read(Packet message) throws Exception;
}
