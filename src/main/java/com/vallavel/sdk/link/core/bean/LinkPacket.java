package com.vallavel.sdk.link.core.bean;

/**
 * 一条待分发的消息：主题和body
 */
public class LinkPacket {
    private final String topic;
    private final byte[] data;
    /**
     * True for messages that came over MQTT, whose payload MqttRecvClient has already decrypted.
     */
    private final boolean isCloud;

    public LinkPacket(String topic, byte[] data) {
        this(topic, data, false);
    }

    public LinkPacket(String topic, byte[] data, boolean isCloud) {
        this.topic = topic;
        this.data = data;
        this.isCloud = isCloud;
    }

    public String getTopic() {
        return topic;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isCloud() {
        return isCloud;
    }
}
