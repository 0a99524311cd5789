/*
 * Base for decoders: the final read hands each packet to the subclass's decoder and returns its
 * typed result unchanged.
 */
package com.vallavel.sdk.link.socket.codec;

import com.vallavel.sdk.link.socket.bean.Packet;

public abstract class ByteToMessageDecoder<T> implements IHandleFlow<T> {
    @Override
    public final T read(Packet packet) throws Exception {
        return decoder(packet);
    }

    protected abstract T decoder(Packet packet) throws Exception;
}
