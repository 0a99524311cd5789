/*
 * One pipeline step that turns a packet into a typed result.
 */
package com.vallavel.sdk.link.socket.codec;

import com.vallavel.sdk.link.socket.bean.Packet;

public interface IHandleFlow<T> {
    T read(Packet packet) throws Exception;
}
