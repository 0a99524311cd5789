/*
 * Lists what TcpSocketBoot needs from a connection. Its connect loop calls connect and disconnect,
 * its receive loop calls onHandleResponse, and its send loop calls sendMsg. Status changes arrive
 * through onConnectStatus as ConnectStatus codes.
 */
package com.vallavel.sdk.link.socket.client;

import com.vallavel.sdk.link.socket.SocketOptions;

/**
 * 客户端
 */
public interface IClient {
    /**
     * 连接
     *
     * @throws Exception
     */
    void connect() throws Exception;

    /**
     * 断开连接
     */
    void disconnect();

    /**
     * 获取配置信息
     *
     * @return
     */
    SocketOptions getOptions();

    /**
     * 接收字节数据
     *
     * @throws Exception
     */
    void onHandleResponse() throws Exception;

    void sendMsg(byte[] bytes) throws Exception;

    /**
     * The argument is one of the ConnectStatus codes.
     */
    void onConnectStatus(int integer);

}
