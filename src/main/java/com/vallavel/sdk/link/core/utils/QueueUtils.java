package com.vallavel.sdk.link.core.utils;

import android.text.TextUtils;

import com.vallavel.sdk.link.common.event.EventDispatcher;
import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.common.utils.ThreadToolUtils;
import com.vallavel.sdk.link.core.bean.LinkPacket;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;
import com.vallavel.sdk.link.core.utils.mqtt.AesUtil;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 接收消息队列
 * Frames cut by LinkMessageDecoder and messages from MQTT are queued here. One worker thread
 * takes them in order, turns each into a LinkResponse and posts it on EventDispatcher under its
 * topic.
 */
public class QueueUtils {

    private static volatile QueueUtils instance;
    private final BlockingQueue<LinkPacket> queue = new LinkedBlockingQueue<>();
    private ExecutorService workThread;

    private QueueUtils() {
    }

    public static QueueUtils getInstance() {
        if (instance == null) {
            synchronized (QueueUtils.class) {
                if (instance == null) {
                    instance = new QueueUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the worker. Packets added before this wait in the queue. A second call does nothing.
     */
    public synchronized void start() {
        if (workThread != null) {
            return;
        }
        workThread = ThreadToolUtils.getInstance().newSingleThreadPool();
        workThread.execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        dispatch(queue.take());
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        LogUtils.e("处理消息异常:" + e.getMessage());
                    }
                }
            }
        });
    }

    public void add(LinkPacket packet) {
        queue.offer(packet);
    }

    /**
     * A local packet from a gateway that encrypts is AES decrypted with the local secret. A body
     * that does not decrypt, such as a plain search reply, is used as it is. MQTT packets arrive
     * already decrypted.
     */
    private void dispatch(LinkPacket packet) {
        byte[] bytes = packet.getData();
        String localSecret = HDLLinkConfig.getInstance().getLocalSecret();
        if (!packet.isCloud() && HDLLinkConfig.getInstance().isLocalEncrypt() && !TextUtils.isEmpty(localSecret)) {
            byte[] decrypted = AesUtil.aesDecrypt(bytes, localSecret);
            if (decrypted != null) {
                bytes = decrypted;
            }
        }
        LinkResponse response = new LinkResponse();
        response.setTopic(packet.getTopic());
        response.setByteData(bytes);
        response.setData(new String(bytes, StandardCharsets.UTF_8));
        EventDispatcher.getInstance().post(response.getTopic(), response);
    }
}
