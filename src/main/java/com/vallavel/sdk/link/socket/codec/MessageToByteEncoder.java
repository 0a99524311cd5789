/*
 * Base for encoding steps: subclasses implement encode, while the final read returns the incoming
 * packet unchanged.
 */
package com.vallavel.sdk.link.socket.codec;

import com.vallavel.sdk.link.socket.bean.Packet;

public abstract class MessageToByteEncoder implements IHandleFlow {
    protected abstract Packet encode(Packet packet) throws Exception;

    @Override
    public final Object read(Packet packet) {
        return packet;
    }
}
