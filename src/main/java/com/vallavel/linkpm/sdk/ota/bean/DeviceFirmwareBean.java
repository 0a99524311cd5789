/*
 * Serializable entry describing one linked device's current firmware. Every getter replaces null
 * with "", and every field has both a getter and a setter.
 */
package com.vallavel.linkpm.sdk.ota.bean;

import java.io.Serializable;

public class DeviceFirmwareBean implements Serializable {

    /**
     * protocolType : ZIGBEE30
     * deviceModel : HDL-RK2S6F1/7-ZIGBEE30
     * firmwareNameEn : s8 module
     * firmwareNameCn : S8模块
     * imageId : 384
     * version : V0.23
     */
    private String protocolType;
    /**
     * The model string in the sample carries the protocol as a suffix, yet the protocol is also
     * stored on its own in protocolType.
     */
    private String deviceModel;
    private String firmwareNameEn;
    private String firmwareNameCn;
    /**
     * Numeric-looking id kept as a String; parse it before any numeric use.
     */
    private String imageId;
    private String version;

    public String getProtocolType() {
        return protocolType == null ? "" : protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getDeviceModel() {
        return deviceModel == null ? "" : deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getFirmwareNameEn() {
        return firmwareNameEn == null ? "" : firmwareNameEn;
    }

    public void setFirmwareNameEn(String firmwareNameEn) {
        this.firmwareNameEn = firmwareNameEn;
    }

    public String getFirmwareNameCn() {
        return firmwareNameCn == null ? "" : firmwareNameCn;
    }

    public void setFirmwareNameCn(String firmwareNameCn) {
        this.firmwareNameCn = firmwareNameCn;
    }

    public String getImageId() {
        return imageId == null ? "" : imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    /**
     * The sample value has a leading letter before the digits, so direct numeric parsing or plain
     * string ordering will not rank versions correctly.
     */
    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
