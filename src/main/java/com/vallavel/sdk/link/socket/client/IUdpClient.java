/*
 * Describes a UDP endpoint that binds a local port, receives datagrams through onHandleResponse,
 * sends to any address, and can be closed.
 */
package com.vallavel.sdk.link.socket.client;

import com.vallavel.sdk.link.socket.udp.UdpSocketOptions;

public interface IUdpClient {
    /**
     * 绑定server并处于监听状态
     *
     * @throws Exception
     */
    void bind() throws Exception;

    /**
     * @return 关闭连接
     */
    boolean close();

    UdpSocketOptions getOptions();

    void onHandleResponse() throws Exception;

    /**
     * Takes the destination on each call, because a UDP socket has no fixed peer.
     */
    void sendMsg(String ip, int port, byte[] bytes) throws Exception;
}
