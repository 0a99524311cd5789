/*
 * Ordered set of flow steps that callers can extend or empty.
 */
package com.vallavel.sdk.link.socket.codec;

public interface IMessagePipeLine {
    void add(IHandleFlow cell);

    void clear();
}
