/*
 * Drives one IClient with four single-thread loops that share a volatile connected flag. The
 * connect loop retries every 5 seconds while the flag is false. The receive loop reads through the
 * client and stamps the time of the last data. The send loop drains a queue of requests. The
 * heartbeat loop calls IHeartbeat after 5 quiet seconds. A successful connect sets the flag, and a
 * send or receive failure clears it, which makes the connect loop reconnect. Messages queued while
 * disconnected wait until a connection exists. Each instance registers itself in a static list
 * that getByEndPoint searches by ip and port.
 */
package com.vallavel.sdk.link.socket;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;
import com.vallavel.sdk.link.socket.annotation.ConnectStatus;
import com.vallavel.sdk.link.socket.client.IClient;
import com.vallavel.sdk.link.socket.client.IHeartbeat;
import com.vallavel.sdk.link.socket.listener.SendListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * TCP使用
 */
public class TcpSocketBoot {

    /**
     * Iterating a synchronizedList requires holding its lock, as getByEndPoint does.
     */
    static final List<TcpSocketBoot> TCP_SOCKET_BOOT_LIST = Collections.synchronizedList(new ArrayList<TcpSocketBoot>());
    /**
     * 最后一次通信时间
     */
    private long time = System.currentTimeMillis();
    /**
     * 发送消息时判断网关是否为连接状态
     */
    private volatile boolean connected = false;
    /**
     * May stay null; the heartbeat loop checks for null before each call.
     */
    private IHeartbeat iHeartbeat;
    private final IClient client;
    private ExecutorService connectThread;
    private ExecutorService heartbeatThread;
    private ExecutorService receiveThread;
    private ExecutorService sendThread;
    /**
     * Unbounded, so put in sendMsg returns at once and requests pile up while disconnected.
     */
    private final BlockingQueue<SocketRequest> mMessageQueue = new LinkedBlockingDeque<>();
    /**
     * Keyed by a request's action, so a later request with the same action replaces the earlier
     * listener. Both sendMsg and the send thread touch this map, so they hold its lock.
     */
    private final ArrayMap<String, SendListener> sendMap = new ArrayMap<>();

    /**
     * 设置心跳检测
     *
     * @param iHeartbeat
     */
    public void SetHeartbeat(IHeartbeat iHeartbeat) {
        this.iHeartbeat = iHeartbeat;
    }

    /**
     * The instance is registered before the loops start. The connect loop then makes its first
     * attempt at once.
     */
    public TcpSocketBoot(IClient client) {
        TCP_SOCKET_BOOT_LIST.add(this);
        this.client = client;
        initConnectThread();
        initReceiveThread();
        initSendThread();
        initHeartbeat();
    }

    public IClient getClient() {
        return client;
    }

    /**
     * 判断当前设备是否处于连接状态
     *
     * @return
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * Returns the first registered instance whose client options match both ip and port, or null.
     * A null ip returns null without searching.
     */
    public static TcpSocketBoot getByEndPoint(String ip, int port) {
        if (ip == null) {
            return null;
        }
        synchronized (TCP_SOCKET_BOOT_LIST) {
            for (TcpSocketBoot boot : TCP_SOCKET_BOOT_LIST) {
                if (ip.equals(boot.getClient().getOptions().getIp())
                        && boot.getClient().getOptions().getPort() == port) {
                    return boot;
                }
            }
        }
        return null;
    }

    /**
     * 连接网关
     */
    private synchronized void connect() {
        // Reports CONNECTING, then connects. The flag is set before CONNECTED is reported. On
        // failure the exception is only logged and the flag stays false, so the connect loop
        // retries 5 seconds later.
        try {
            LogUtils.i("TCP连接：" + getClient().getOptions().getIp());
            client.onConnectStatus(ConnectStatus.CONNECTING);
            client.connect();
            LogUtils.i("TCP连接成功：" + getClient().getOptions().getIp());
            connected = true;
            client.onConnectStatus(ConnectStatus.CONNECTED);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    private void initSendThread() {
        if (sendThread == null) {
            sendThread = ThreadToolUtils.getInstance().newFixedThreadPool(1);
            sendThread.execute(new Runnable() {
                @Override
                public void run() {
                    // Polls every 100 ms while disconnected. Once connected, take blocks until a
                    // request arrives.
                    while (true) {
                        try {
                            if (!connected) {
                                Thread.sleep(100);
                                continue;
                            }
                            SocketRequest request = mMessageQueue.take();
                            String action = request.getAction();
                            try {
                                // After a successful write, only requests with a non-empty action
                                // get an onSucceed callback, and only when a listener is stored
                                // for that action.
                                client.sendMsg(request.getData());
                                if (!TextUtils.isEmpty(action)) {
                                    SendListener listener;
                                    synchronized (sendMap) {
                                        listener = sendMap.get(action);
                                    }
                                    if (listener != null) {
                                        listener.onSucceed();
                                    }
                                }
                            } catch (Exception e) {
                                // Clearing the flag hands recovery to the connect loop. The failed
                                // request is not put back on the queue.
                                connected = false;
                                LogUtils.e("发送失败:" + e.getMessage());
                                if (!TextUtils.isEmpty(action)) {
                                    SendListener listener;
                                    synchronized (sendMap) {
                                        listener = sendMap.get(action);
                                    }
                                    if (listener != null) {
                                        listener.onError();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Catches errors outside the send itself, such as an interrupted sleep
                            // or take, so the loop keeps running.
                            LogUtils.e("发送失败1:" + e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * 初始化接收线程
     */
    public void initReceiveThread() {
        if (receiveThread == null) {
            receiveThread = ThreadToolUtils.getInstance().newFixedThreadPool(1);
            receiveThread.execute(new Runnable() {
                @Override
                public void run() {
                    // onHandleResponse blocks on the read. Each return stamps the time, so the
                    // heartbeat counts quiet time from the last data received.
                    while (true) {
                        try {
                            if (connected) {
                                client.onHandleResponse();
                                time = System.currentTimeMillis();
                            } else {
                                try {
                                    Thread.sleep(1000);
                                } catch (Exception e) {

                                }
                            }
                        } catch (Exception e) {
                            // Any read error, including the end-of-stream exception TcpClient
                            // throws, marks the connection lost.
                            connected = false;
                            LogUtils.e("接收数据线程异常" + e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * 初始化定时连接线程
     */
    private void initConnectThread() {
        if (connectThread == null) {
            connectThread = ThreadToolUtils.getInstance().newFixedThreadPool(1);
            connectThread.execute(new Runnable() {
                @Override
                public void run() {
                    // Every 5 seconds, a reconnect is attempted only if the connection is not up.
                    while (true) {
                        try {
                            if (!connected) {
                                reconect();
                            }
                            Thread.sleep(5000);//5秒尝试连接一次
                        } catch (Exception e) {
                            LogUtils.e("定时连接线程异常:" + e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * 初始化心跳检测
     */
    private void initHeartbeat() {
        if (heartbeatThread == null) {
            heartbeatThread = ThreadToolUtils.getInstance().newFixedThreadPool(1);
            heartbeatThread.execute(new Runnable() {
                @Override
                public void run() {
                    // Checks every 10 ms. With data last received at time 0 and nothing after it,
                    // heartbeats fire at about 5010 ms, then 10020 ms, and so on.
                    while (true) {
                        try {
                            if (connected) {
                                long interval = System.currentTimeMillis() - time;
                                if (5000 < interval) {
                                    // The stamp is reset before the heartbeat is sent, so a slow
                                    // or failing heartbeat is not retried every 10 ms.
                                    time = System.currentTimeMillis();
                                    if (iHeartbeat != null) {
                                        iHeartbeat.heartbeat();
                                    }
                                }
                            }
                            Thread.sleep(10);
                        } catch (Exception e) {
                            LogUtils.e("定时心跳检测网关异常：" + e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * 重新连接
     */
    private void reconect() {
        // disconnect runs before every attempt, even the first. While the gateway is unreachable,
        // listeners see DISCONNECT followed by CONNECTING every 5 seconds.
        disconnect();
        connect();
    }

    /**
     * Queues the bytes with no completion callback.
     */
    public void sendMsg(byte[] bytes) {
        sendMsg(bytes, null);
    }

    /**
     * SocketRequest derives an action from the bytes. A null listener is stored too and replaces
     * any earlier one for that action. Errors during queuing are swallowed.
     */
    public void sendMsg(byte[] bytes, SendListener listener) {
        try {
            SocketRequest request = new SocketRequest(bytes);
            if (!TextUtils.isEmpty(request.getAction())) {
                synchronized (sendMap) {
                    sendMap.put(request.getAction(), listener);
                }
            }
            mMessageQueue.put(request);
        } catch (Exception e) {

        }
    }

    /**
     * 关闭连接
     */
    private synchronized void disconnect() {
        // Shares the instance lock with connect, so the two never overlap. It leaves the connected
        // flag unchanged, and it reports DISCONNECT even when no socket was open.
        try {
            client.disconnect();
            client.onConnectStatus(ConnectStatus.DISCONNECT);
        } catch (Exception e) {

        }
    }

}
