/*
 * Mutable holder for a ZigBee report: its topic, its JSON text and the oid of the gateway that
 * sent it. The builder sets each field separately.
 */
package com.vallavel.sdk.link.core.bean;

/**
 * ZigBee上报消息：ZigBee主题、JSON数据和来源网关oid
 */
public class ZigbeeResponse {
    private String topic;
    private String data;
    private String oid;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    @Override
    public String toString() {
        // Prints all three fields, and a field that was never set prints as null.
        return "ZigbeeResponse{" +
                "topic='" + topic + '\'' +
                ", data='" + data + '\'' +
                ", oid='" + oid + '\'' +
                '}';
    }
}
