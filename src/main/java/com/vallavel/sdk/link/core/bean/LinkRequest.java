/*
 * Holds one outgoing message: a topic, optional reply and cloud topics, an encryption flag, and
 * payload bytes with their length. Text content is turned into bytes by ByteUtils. getSendBytes
 * frames the payload with a text header for the local link, while getCloudSendBytes chooses
 * between that framed form and the bare payload based on the cloud topic.
 */
package com.vallavel.sdk.link.core.bean;

import android.text.TextUtils;

import com.vallavel.sdk.link.common.utils.ByteUtils;

/**
 * 请求基类
 */
public class LinkRequest {
    private String topic;
    private String replyTopic;
    private boolean isEncrypt;
    protected byte[] data;
    /**
     * Only updated when data is set to non-null bytes, so it stays 0 for a request built without
     * content.
     */
    private int length = 0;

    protected LinkRequest() {

    }

    public LinkRequest(String topic, String replyTopic, String content, boolean isEncrypt) {
        this.topic = topic;
        this.replyTopic = replyTopic;
        this.setData(content);
        this.isEncrypt = isEncrypt;
    }

    public LinkRequest(String topic, byte[] data, boolean isEncrypt) {
        this.topic = topic;
        this.setData(data);
        this.isEncrypt = isEncrypt;
    }

    public String getCloudTopic() {
        if (TextUtils.isEmpty(cloudTopic)) {
            return topic;
        } else {
            return cloudTopic;
        }
    }

    public void setCloudTopic(String cloudTopic) {
        this.cloudTopic = cloudTopic;
    }

    private String cloudTopic;

    public LinkRequest(String topic, String content, boolean isEncrypt) {
        this(topic, null, content, isEncrypt);
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(String content) {
        // Null or empty content leaves both data and length untouched.
        if (!TextUtils.isEmpty(content)) {
            this.data = ByteUtils.stringToBytes(content);
            setLength(data.length);
        }
    }

    public void setData(byte[] data) {
        this.data = data;
        if (data != null) setLength(data.length);
    }

    public int getLength() {
        return length;
    }

    private void setLength(int length) {
        this.length = length;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }

    public String getReplyTopic() {
        // Falls back to topic plus "_reply", so topic "lamp" replies on "lamp_reply".
        return TextUtils.isEmpty(replyTopic) ? topic + "_reply" : replyTopic;
    }

    public void setReplyTopic(String replyTopic) {
        this.replyTopic = replyTopic;
    }

    /**
     * 封装成LinkPlus发送命令的格式 Topic:xxx\r\nLength:0\r\n\r\n{data}
     */
    public byte[] getSendBytes() {
        try {
            // For topic "lamp" and 5 bytes of data, the header is
            // "Topic:lamp\r\nLength:5\r\n\r\n", with the data appended after the blank line; any
            // exception yields an empty array.
            byte[] topicBytes = ("Topic:" + getTopic() + "\r\n" +
                    "Length:" + getLength() + "\r\n\r\n").getBytes("utf-8");
            return ByteUtils.concatBytes(topicBytes, getData());
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * 封装成发送给云平台的格式
     */
    public byte[] getCloudSendBytes() {
        try {
            // Topics containing this path get the framed bytes; every other cloud topic gets the
            // payload alone.
            if (getCloudTopic().contains("/native/a/down/slaveoid/")) {
                return getSendBytes();
            } else {
                return getData();
            }
        } catch (Exception e) {
            return new byte[0];
        }
    }

    private int getBytesLength(String value) {
        return ByteUtils.stringToBytes(value).length;
    }

}
