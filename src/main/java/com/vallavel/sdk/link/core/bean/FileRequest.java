/*
 * Carries a raw file chunk whose topic is built as fileId_command and whose bytes go out without
 * the Topic/Length header that the base request adds. getAckTopic advances command by one, so
 * after it is called getTopic also returns the ack topic.
 */
package com.vallavel.sdk.link.core.bean;

/**
 * 文件传输请求
 */
public class FileRequest extends LinkRequest {

    private String fileId;
    private Integer command;
    private byte[] fileData;

    public FileRequest(String topic, String content, boolean isEncrypt) {
        super(topic, content, isEncrypt);
    }

    public FileRequest(String fileId, Integer command, byte[] fileData, boolean isEncrypt) {
        this.fileId = fileId;
        this.command = command;
        this.fileData = fileData;
        super.setEncrypt(false);
        super.setData(fileData);
    }

    @Override
    public byte[] getSendBytes() {
        return getData();
    }

    @Override
    public String getTopic() {
        return fileId + "_" + command;
    }

    public String getAckTopic() {
        return fileId + "_" + (++command);
    }
}
