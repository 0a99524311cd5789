package com.vallavel.sdk.link.socket.client;

/**
 * 心跳检测接口
 */
public interface IHeartbeat {
    /**
     * 发送心跳消息
     */
    void heartbeat();
}
