package com.vallavel.sdk.link.socket;

import java.nio.charset.StandardCharsets;

/**
 * 发送请求
 * The action is the topic on the frame's first line ("Topic:xxx\r\n"), the key a send listener
 * is kept under. Frames without that header, such as "hex" file frames, have no action.
 */
public class SocketRequest {
    private static final String TOPIC_HEAD = "Topic:";
    private final byte[] data;
    private final String action;

    public SocketRequest(byte[] data) {
        this.data = data;
        this.action = getTopic(data);
    }

    public String getAction() {
        return action;
    }

    public byte[] getData() {
        return data;
    }

    private static String getTopic(byte[] data) {
        if (data == null) {
            return null;
        }
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int end = text.indexOf("\r\n");
        if (!text.startsWith(TOPIC_HEAD) || end < 0) {
            return null;
        }
        return text.substring(TOPIC_HEAD.length(), end);
    }
}
