/*
 * One control command: the target device, the function key and the attribute values to apply.
 * controlFunction sends a list of these.
 */
package com.vallavel.linkpm.sdk.device.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 插件机制 设备功能 控制字段 object
 */
public class FunctionActionBean implements Serializable {
    //设备Id
    private String deviceId;
    //子功能Id
    private String spk;

    private List<StatusBean> attributes = new ArrayList<>();

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSpk() {
        return spk == null ? "" : spk;
    }

    public void setSpk(String spk) {
        this.spk = spk;
    }

    /**
     * When attributes is null, a new empty list is returned but not stored, so items added to it
     * are lost.
     */
    public List<StatusBean> getAttributes() {
        return attributes == null ? new ArrayList<>() : attributes;
    }

    public void setAttributes(List<StatusBean> attributes) {
        this.attributes = attributes;
    }
}
