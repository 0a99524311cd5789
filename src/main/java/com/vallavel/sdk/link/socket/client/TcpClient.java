/*
 * Implements IClient over a java.net.Socket for one fixed ip and port. init wraps the client in a
 * TcpSocketBoot, whose threads call connect, onHandleResponse and sendMsg. Each read copies the
 * received bytes into a Packet that carries the socket and passes it to LinkMessageDecoder. Status
 * changes are posted to the UI thread and fanned out to the listeners held in SocketOptions.
 */
package com.vallavel.sdk.link.socket.client;

import com.vallavel.sdk.link.common.utils.ThreadToolUtils;
import com.vallavel.sdk.link.core.protocol.LinkMessageDecoder;
import com.vallavel.sdk.link.socket.SocketOptions;
import com.vallavel.sdk.link.socket.TcpSocketBoot;
import com.vallavel.sdk.link.socket.annotation.ConnectStatus;
import com.vallavel.sdk.link.socket.bean.Packet;
import com.vallavel.sdk.link.socket.listener.ConnectStatusListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

public final class TcpClient implements IClient {
    private final String ip;
    private final int port;
    private Socket mSocket;
    private SocketOptions socketOptions;
    /**
     * Reused for every read. A read returns at most 4096 bytes, and TCP keeps no message
     * boundaries, so one Packet may hold part of a message or several messages.
     */
    private byte[] readBuffer = new byte[1024 * 4];

    /**
     * Writes the endpoint into the options so getByEndPoint can find it. socketOptions must be
     * non-null here even though getOptions tolerates null.
     */
    private TcpClient(String ip, int port, SocketOptions socketOptions) {
        this.socketOptions = socketOptions;
        this.ip = ip;
        this.port = port;
        socketOptions.setIp(ip);
        socketOptions.setPort(port);
    }

    public static TcpSocketBoot init(String ip, int port, SocketOptions socketOptions) {
        return new TcpSocketBoot(new TcpClient(ip, port, socketOptions));
    }

    @Override
    public void connect() throws Exception {
        mSocket = getSocket();
        //链接超时设置为3秒
        mSocket.connect(new InetSocketAddress(ip, port), 3 * 1000);
        mSocket.setTcpNoDelay(true); // 设置nagle 算法优化
        mSocket.setReuseAddress(true); // 重用地址
    }

    @Override
    public void disconnect() {
        // mSocket is null before the first connect, and then nothing is closed.
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public synchronized SocketOptions getOptions() {
        if (socketOptions == null) {
            socketOptions = new SocketOptions();
        }
        return socketOptions;
    }

    @Override
    public void onHandleResponse() throws Exception {
        //在阻塞读的过程，可以执行其他操作
        InputStream inputStream = getInputStream();
        // Returns without reading when the socket is not connected or is closed.
        if (inputStream != null && getOptions() != null) {
            //读取到字节数据
            int len = inputStream.read(readBuffer);
            // The read returns -1 only at end of stream. Throwing makes TcpSocketBoot clear its
            // connected flag and reconnect.
            if (len == -1) {
                //说明socket断开了
                throw new Exception("网关断开");
            }
            // A read of 37 bytes yields a 37-byte array. The Packet therefore owns its data and
            // the next read into the shared buffer cannot overwrite it.
            byte[] bytes = new byte[len];//需要创建一个大小刚好的bytes来保存
            //将数据copy过来
            System.arraycopy(readBuffer, 0, bytes, 0, len);
            Packet packet = new Packet(bytes, mSocket);
            LinkMessageDecoder.getInstance().read(packet);
        }
    }

    @Override
    public synchronized void sendMsg(byte[] bytes) throws Exception {
        OutputStream outputStream = getOutStream();
        if (outputStream != null && getOptions() != null) {
            try {
                getOutStream().write(bytes);
            } finally {
                // Flushes even when the write throws; the exception still reaches the caller.
                outputStream.flush();
            }
        }
    }

    @Override
    public void onConnectStatus(int status) {
        // The listener list is read when the posted task runs, not when this method is called.
        // DISCONNECT maps to onConnectFailed, and unknown codes are ignored.
        ThreadToolUtils.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<ConnectStatusListener> connectStatusListener = getOptions().getConnectStatusListener();
                if (connectStatusListener != null && !connectStatusListener.isEmpty()) {
                    for (ConnectStatusListener listener : connectStatusListener) {
                        switch (status) {
                            case ConnectStatus.CONNECTING:
                                listener.onConnecting();
                                break;
                            case ConnectStatus.CONNECTED:
                                listener.onConnected();
                                break;
                            case ConnectStatus.DISCONNECT:
                                listener.onConnectFailed();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns a new unconnected socket, which connect then opens.
     */
    private synchronized Socket getSocket() {
        return new Socket();
    }

    private InputStream getInputStream() {
        // Returns null instead of throwing when the socket is missing, not yet connected or
        // closed.
        if (mSocket != null && mSocket.isConnected() && !mSocket.isClosed()) {
            try {
                return mSocket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private OutputStream getOutStream() {
        // Returns null under the same conditions as getInputStream; sendMsg treats null as nothing
        // to write.
        if (mSocket != null && mSocket.isConnected() && !mSocket.isClosed()) {
            try {
                return mSocket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
