/*
 * Holds the settings for one TCP connection: the endpoint ip and port, a message handler, and the
 * listeners told about connection status changes. TcpClient's constructor writes the ip and port
 * here. TcpSocketBoot.getByEndPoint matches those two values to find a connection.
 * TcpClient.onConnectStatus reads the listener list on the UI thread.
 */
package com.vallavel.sdk.link.socket;

import com.vallavel.sdk.link.socket.codec.IHandleMessage;
import com.vallavel.sdk.link.socket.listener.ConnectStatusListener;

import java.util.ArrayList;
import java.util.List;

/**
 * socket 参数配置配置
 */
public class SocketOptions {
    private String ip="";
    private int port;
    private IHandleMessage handleMessage;
    /**
     * Stays null until the first addConnectStatusListener call, so getConnectStatusListener may
     * return null and callers must check for it.
     */
    private List<ConnectStatusListener> mConnectStatusListener;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public IHandleMessage getHandleMessage() {
        return handleMessage;
    }

    public void setHandleMessage(IHandleMessage handleMessage) {
        this.handleMessage = handleMessage;
    }

    /**
     * Does nothing when no listener was ever added.
     */
    public void clearConnectStatusListener() {
        if (mConnectStatusListener != null && !mConnectStatusListener.isEmpty()) {
            mConnectStatusListener.clear();
        }
    }

    /**
     * Creates the list on first use. Duplicates are kept, so a listener added twice is notified
     * twice per status change.
     */
    public void addConnectStatusListener(ConnectStatusListener listener) {
        if (mConnectStatusListener == null) {
            mConnectStatusListener = new ArrayList<>();
        }
        mConnectStatusListener.add(listener);
    }

    /**
     * List.remove drops only the first matching entry, and nothing happens before any listener was
     * added.
     */
    public void removeConnectStatusListener(ConnectStatusListener listener) {
        if (mConnectStatusListener != null) {
            mConnectStatusListener.remove(listener);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect later notifications.
     */
    public List<ConnectStatusListener> getConnectStatusListener() {
        return mConnectStatusListener;
    }

}
