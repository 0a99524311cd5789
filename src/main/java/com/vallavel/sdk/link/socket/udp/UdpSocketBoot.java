/*
 * Wraps an IUdpClient with a background receive loop and callback-based sending. bind opens the
 * client and then starts one worker thread that calls client.onHandleResponse repeatedly until its
 * executor is shut down. sendMsg sends raw bytes to an address and port and reports the outcome to
 * an optional SendListener. close stops the worker, drops stored callbacks and closes the client,
 * so bind must run again before responses are handled.
 */
package com.vallavel.sdk.link.socket.udp;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;
import com.vallavel.sdk.link.socket.SocketRequest;
import com.vallavel.sdk.link.socket.client.IUdpClient;
import com.vallavel.sdk.link.socket.listener.SendListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class UdpSocketBoot {

    private final IUdpClient client;

    private final AtomicBoolean isOpenRetry = new AtomicBoolean(false);

    /**
     * Set back to 0 whenever a send is made with isRetry true.
     */
    private final AtomicInteger resendCount = new AtomicInteger(0);

    /**
     * Callbacks stored by request action; entries are added in sendMsg and cleared only by close.
     */
    private final ArrayMap<String, SendListener> sendMap = new ArrayMap<>();

    /**
     * Null until bind and again after close; this is how initReceiveThread tells whether a worker
     * already exists.
     */
    private ExecutorService receiveThread;

    public UdpSocketBoot(IUdpClient client) {
        this.client = client;
    }

    public IUdpClient getClient() {
        return client;
    }

    public void bind() throws Exception {
        client.bind();
        initReceiveThread();
    }

    private void initReceiveThread() {
        // A second bind without close returns here, so at most one receive loop runs per started
        // executor.
        if (receiveThread != null) {
            return;
        }
        receiveThread = ThreadToolUtils.getInstance().newFixedThreadPool(1);
        // The loop checks this local copy rather than the field, so it still sees the shutdown
        // after close sets the field to null.
        final ExecutorService executor = receiveThread;
        receiveThread.execute(new Runnable() {
            @Override
            public void run() {
                while (!executor.isShutdown()) {
                    try {
                        client.onHandleResponse();
                    } catch (Exception e) {
                        // The exception is logged and the loop keeps going, so one failed response
                        // does not end receiving.
                        LogUtils.i("接收线程异常：" + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Overloads default isRetry to true; the two-argument form also sends without a callback.
     */
    public void sendMsg(String addr, int port, byte[] data, SendListener callback) {
        sendMsg(addr, port, data, true, callback);
    }
    public void sendMsg(String addr, int port, byte[] data) {
        sendMsg(addr, port, data, true, null);
    }

    public void sendMsg(String addr, int port, byte[] data, boolean isRetry, SendListener callback) {
        if (isRetry) {
            resendCount.set(0);
        }
        try {
            // The request is built from the raw bytes to read its action; an exception here skips
            // the send and goes to onError.
            SocketRequest socketRequst = new SocketRequest(data);
            // A callback is stored only when the action is non-empty; a later send with the same
            // action replaces the earlier entry.
            if (callback != null && !TextUtils.isEmpty(socketRequst.getAction())) {
                sendMap.put(socketRequst.getAction(), callback);
            }
            client.sendMsg(addr, port, data);
            // onSucceed means client.sendMsg returned without throwing, not that a reply arrived.
            // An exception thrown by onSucceed itself is also caught below and leads to onError.
            if (callback != null) {
                callback.onSucceed();
            }
        } catch (Exception e) {
            LogUtils.e("发送失败:" + e.getMessage());
            if (callback != null) {
                callback.onError();
            }
        }
    }

    /**
     * The field is nulled after shutdown so a later bind starts a fresh worker. shutdown does not
     * interrupt a call already in progress; the loop exits at its next isShutdown check.
     */
    public synchronized void close() {
        isOpenRetry.set(false);
        sendMap.clear();
        if (receiveThread != null) {
            receiveThread.shutdown();
            receiveThread = null;
        }
        client.close();
    }
}
