/*
 * Implements IUdpClient over a DatagramSocket obtained from SocketPool, bound to a local address
 * and port, with broadcast enabled. bind must succeed before onHandleResponse does any work. Each
 * datagram received is copied into a Packet without a socket and passed to LinkMessageDecoder.
 * Sends go out through the bound socket, or through a temporary one when none is open. Because the
 * pool keys sockets by port, clients on the same port share, and can close, each other's socket.
 */
package com.vallavel.sdk.link.socket.client;

import android.text.TextUtils;

import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.core.protocol.LinkMessageDecoder;
import com.vallavel.sdk.link.socket.SocketPool;
import com.vallavel.sdk.link.socket.bean.Packet;
import com.vallavel.sdk.link.socket.udp.UdpSocketBoot;
import com.vallavel.sdk.link.socket.udp.UdpSocketOptions;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Udp双向通信
 */
public class UdpClient implements IUdpClient {
    /**
     * DatagramSocket.receive drops the part of any datagram longer than 2048 bytes.
     */
    private final int BUFFER = 1024 * 2;
    private String ipAddress;
    private int port;
    /**
     * One packet object is reused for every receive; getLength reflects the latest datagram.
     */
    private DatagramPacket receivePacket;
    private DatagramSocket mSocket;
    private UdpSocketOptions socketOptions;

    public UdpClient(String ipAddress, int port, UdpSocketOptions socketOptions) {
        this.ipAddress = ipAddress;
        this.port = port;
        this.socketOptions = socketOptions;
        byte[] readBuffer = new byte[BUFFER];
        receivePacket = new DatagramPacket(readBuffer, readBuffer.length);
    }

    /**
     * 指定ip与端口创建服务端端口
     *
     * @param ipAddress     绑定IP地址
     * @param port
     * @param socketOptions
     * @return
     */
    public static UdpSocketBoot init(String ipAddress, int port, UdpSocketOptions socketOptions) {
        return new UdpSocketBoot(new UdpClient(ipAddress, port, socketOptions));
    }

    /**
     * 监听所有ip端口
     * @param port          绑定端口号
     * @param socketOptions
     * @return
     */
    public static UdpSocketBoot init(int port, UdpSocketOptions socketOptions) {
        return init("0.0.0.0", port, socketOptions);
    }

    @Override
    public synchronized void bind() throws Exception {
        try {
            // Repeated calls keep the existing socket while it is still open.
            if (mSocket != null && !mSocket.isClosed()) {
                return;
            }
            // An empty address binds the wildcard, the same as the port-only init.
            if (TextUtils.isEmpty(ipAddress)) {
                mSocket = SocketPool.getInstance().getUdpSocket(new InetSocketAddress(Inet4Address.getByName("0.0.0.0"), port));
            } else {
                mSocket = SocketPool.getInstance().getUdpSocket(new InetSocketAddress(Inet4Address.getByName(ipAddress), port));
            }
            // Lets this socket send to broadcast addresses.
            mSocket.setBroadcast(true);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public boolean close() {
        // Closing also closes the pooled socket for every other client sharing this port. A close
        // before bind throws NullPointerException, which is swallowed, so the method returns true
        // in every case.
        try {
            mSocket.close();
        } catch (Exception e) {
        }
        mSocket = null;
        return true;
    }

    @Override
    public UdpSocketOptions getOptions() {
        return socketOptions;
    }

    @Override
    public void onHandleResponse() throws Exception {
        // Returns at once before bind or after close, so the caller's loop does not block here.
        if (mSocket == null) {
            return;
        }
        // The shared socket may have been closed through another client. bind then gets a fresh
        // one from the pool.
        if (mSocket.isClosed()) {
            bind();
        }
        try {
            // Blocks until a datagram arrives. Receive errors are logged and swallowed rather than
            // thrown to the caller.
            mSocket.receive(receivePacket);
        }catch (Exception e){
            LogUtils.e( "接收到Udp数据包异常，异常信息：" + e.getMessage());
            return;
        }
        // Empty datagrams are logged and skipped.
        if (receivePacket.getLength() == 0) {
            LogUtils.i("接收到Udp数据包，数据包长度为0：" + receivePacket.getAddress().getHostAddress() + ":" + receivePacket.getPort());
            return;
        }
        try {
            LogUtils.i("接收到Udp数据包，网络地址：" + receivePacket.getAddress().getHostAddress() + ":" + receivePacket.getPort());
            int len = receivePacket.getLength();
            byte[] bytes = new byte[len];
            //将数据copy过来
            System.arraycopy(receivePacket.getData(), 0, bytes, 0, len);
            Packet packet = new Packet(bytes);
            LinkMessageDecoder.getInstance().read(packet);
        } catch (Exception e) {
            LogUtils.i("接收到Udp数据包，处理异常：" + e.getMessage());
        }
    }

    @Override
    public void sendMsg(String ip, int port, byte[] bytes) throws Exception {
        // A null payload is ignored without error.
        if (bytes == null) {
            return;
        }
        DatagramPacket sendPacket = new DatagramPacket(bytes, bytes.length, InetAddress.getByName(ip), port);
        // The bound socket sends from the bound port. Otherwise a temporary socket on a
        // system-chosen port sends once and is closed.
        if (mSocket != null && !mSocket.isClosed()) {
            mSocket.send(sendPacket);
        } else {
            //使用临时的socket 发送
            DatagramSocket socket = new DatagramSocket();
            try {
                socket.send(sendPacket);
            } finally {
                socket.close();
            }
        }
    }
}
