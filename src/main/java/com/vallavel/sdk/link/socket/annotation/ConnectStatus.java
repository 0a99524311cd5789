/*
 * Integer codes that IClient.onConnectStatus receives. TcpClient maps each code to one
 * ConnectStatusListener callback.
 */
package com.vallavel.sdk.link.socket.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_PARAMETER, ElementType.PARAMETER})
public @interface ConnectStatus {
    /**
     * 连接中
     */
    int CONNECTING = 0;
    /**
     * 已连接
     */
    int CONNECTED = 1;
    /**
     * 已断开
     */
    int DISCONNECT = 2;
}
