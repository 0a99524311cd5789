/*
 * Passes one packet to each added step in insertion order and discards each step's result. An
 * exception from any step stops the loop and propagates to the caller of read.
 */
package com.vallavel.sdk.link.socket.codec;

import com.vallavel.sdk.link.socket.bean.Packet;

import java.util.ArrayList;
import java.util.List;

public class MessagePipeLine implements IMessagePipeLine, IHandleMessage {
    public final List<IHandleFlow> queue = new ArrayList<>();

    @Override
    public void add(IHandleFlow cell) {
        queue.add(cell);
    }

    @Override
    public synchronized void clear() {
        queue.clear();
    }

    @Override
    public void read(Packet message) throws Exception {
        // The size is reread on every pass, so a step added while read is running also gets the
        // packet.
        for (int i = 0; i < queue.size(); i++) {
            queue.get(i).read(message);
        }
    }
}
