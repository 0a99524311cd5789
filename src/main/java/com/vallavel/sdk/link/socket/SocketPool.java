/*
 * A process-wide pool holding client references and UDP sockets keyed by local port. getUdpSocket
 * hands out an open socket for a port, or binds a new one, so every UdpClient that binds the same
 * port shares one DatagramSocket. clear closes and forgets all pooled UDP sockets, so later
 * getUdpSocket calls bind fresh ones. The single instance is created lazily by the holder class.
 */
package com.vallavel.sdk.link.socket;

import com.vallavel.sdk.link.socket.client.IClient;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * socket池
 */
public class SocketPool {

    private final ConcurrentHashMap<String, IClient> mPool;
    private final ConcurrentHashMap<String, DatagramSocket> mUdpClientPool;


    private SocketPool() {
        this.mPool = new ConcurrentHashMap<>();
        this.mUdpClientPool = new ConcurrentHashMap<>();
    }

    /**
     * Loading SingletonInstance on first call creates the one pool, and class initialisation makes
     * that thread-safe without locking here.
     */
    public static SocketPool getInstance() {
        return SocketPool.SingletonInstance.INSTANCE;
    }

    /**
     * Drops the client references. The pooled UDP sockets are closed before being dropped.
     */
    public void clear() {
        this.mPool.clear();
        for (DatagramSocket socket : this.mUdpClientPool.values()) {
            socket.close();
        }
        this.mUdpClientPool.clear();
    }

    public synchronized DatagramSocket getUdpSocket(InetSocketAddress inetSocketAddress) throws SocketException {
        // Only the port forms the key. A request for port 8000 on one address returns a socket
        // already bound to port 8000 on another address.
        String key = "" + inetSocketAddress.getPort();
        DatagramSocket socket = null;
        // A socket closed elsewhere, for example by UdpClient.close, is evicted here so a new one
        // is bound in its place.
        if (this.mUdpClientPool.containsKey(key)) {
            socket = this.mUdpClientPool.get(key);
            if (socket != null && socket.isClosed()) {
                this.mUdpClientPool.remove(key);
                socket = null;
            }
        }
        if (socket == null) {
            // Binding happens in the constructor, so a port already held by another socket throws
            // SocketException and nothing is pooled.
            socket = new DatagramSocket(inetSocketAddress);
            this.mUdpClientPool.put(key, socket);
        }
        return socket;
    }

    /**
     * The holder class is initialised only when getInstance first touches INSTANCE.
     */
    private static class SingletonInstance {
        private static final SocketPool INSTANCE = new SocketPool();

        private SingletonInstance() {
        }
    }
}
