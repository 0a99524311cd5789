/*
 * Pairs received bytes with the TCP socket they arrived on. UDP reads use the one-argument
 * constructor, so the socket is null for them and consumers must allow for that.
 */
package com.vallavel.sdk.link.socket.bean;

import java.net.Socket;

/**
 * 接收协议数据封装
 */
public class Packet {
    private byte[] bytes;
    private Socket socket;

    public Packet(byte[] bytes, Socket socket) {
        this.bytes = bytes;
        this.socket = socket;
    }

    public Packet(byte[] bytes) {
        this(bytes, null);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public Socket getSocket() {
        return socket;
    }

    public void setSocket(Socket socket) {
        this.socket = socket;
    }

}
