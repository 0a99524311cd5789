/*
 * Carries one received message as a topic plus a body, kept both as text and as raw bytes. getData
 * decodes byteData when no text was set.
 */
package com.vallavel.sdk.link.core.bean;

/**
 * 收到的消息：主题、文本body和原始字节
 * File transfer replies carry only topic and byteData; their text is those bytes.
 */
public class LinkResponse {
    private String topic;
    private String data;
    private byte[] byteData;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getData() {
        // The fallback decodes with the platform's default charset, and it decodes again on every
        // call because the result is not stored.
        return data == null && byteData != null ? new String(byteData) : data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public byte[] getByteData() {
        return byteData;
    }

    public void setByteData(byte[] byteData) {
        this.byteData = byteData;
    }

    @Override
    public String toString() {
        // byteData is left out, and data shows the stored field, so a reply that carries only
        // bytes prints data='null'.
        return "LinkResponse{" +
                "topic='" + topic + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
