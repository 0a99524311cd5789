/*
 * Returns each outgoing packet unchanged, so its bytes must already carry any framing the receiver
 * expects.
 */
package com.vallavel.sdk.link.core.protocol;

import com.vallavel.sdk.link.socket.bean.Packet;
import com.vallavel.sdk.link.socket.codec.MessageToByteEncoder;

public class LinkMessageEncoder extends MessageToByteEncoder {


    @Override
    protected Packet encode(Packet o) throws Exception {
        return o;
    }
}
