/*
 * Holds one device entry of a template as strings behind getter/setter pairs, with no logic beyond
 * null handling. Every getter, getLinkOid included, turns a null field into "", so any value read
 * from this class is non-null. Setters store input as given, so setting null and reading back
 * gives "". Compared with CloudTemplateDevice it adds realDeviceMac and lacks templateOidId and
 * templateExtendsId; nothing here converts between the two classes.
 */
package com.vallavel.linkpm.sdk.template.bean;

import java.io.Serializable;

public class TemplateDeviceBean implements Serializable {

    /**
     * Free text; an unset value reads as "".
     */
    private String extInfo;
    private String linkOid;
    /**
     * Starts as "" rather than null, so a device not yet bound reads "" both before and after
     * setRealDeviceMac(null).
     */
    private String realDeviceMac = "";

    private String templateDeviceOidModelId;
    private String templateDeviceOidImageId;

    private String firmwareVersion;
    private String hardwareVersion;
    private String serialNumber;
    private String templateDeviceOidAddr;
    private String templateDeviceOidManufacturer;
    private String templateDeviceOidName;
    private String templateDeviceOidDesc;

    /**
     * A plain id string; nothing here checks that it names a spatial entry of the owning template.
     */
    private String templateRoomId;

    /**
     * Named templateDeviceIcon here, while the matching field in CloudTemplateDevice is
     * templateOidIcon, so a copy that matches fields by name would not carry it across.
     */
    private String templateDeviceIcon;

    /**
     * Null-safe, unlike the linkOid getter in CloudTemplateDevice, which can return null.
     */
    public String getLinkOid() {
        return linkOid == null ? "" : linkOid;
    }

    public void setLinkOid(String linkOid) {
        this.linkOid = linkOid;
    }

    /**
     * The null check matters only after setRealDeviceMac(null), since the field starts as "".
     */
    public String getRealDeviceMac() {
        return realDeviceMac == null ? "" : realDeviceMac;
    }

    public void setRealDeviceMac(String realDeviceMac) {
        this.realDeviceMac = realDeviceMac;
    }

    public String getTemplateDeviceOidModelId() {
        return templateDeviceOidModelId == null ? "" : templateDeviceOidModelId;
    }

    public void setTemplateDeviceOidModelId(String templateDeviceOidModelId) {
        this.templateDeviceOidModelId = templateDeviceOidModelId;
    }

    public String getTemplateDeviceOidImageId() {
        return templateDeviceOidImageId == null ? "" : templateDeviceOidImageId;
    }

    public void setTemplateDeviceOidImageId(String templateDeviceOidImageId) {
        this.templateDeviceOidImageId = templateDeviceOidImageId;
    }

    public String getFirmwareVersion() {
        return firmwareVersion == null ? "" : firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion == null ? "" : hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getSerialNumber() {
        return serialNumber == null ? "" : serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTemplateDeviceOidAddr() {
        return templateDeviceOidAddr == null ? "" : templateDeviceOidAddr;
    }

    public void setTemplateDeviceOidAddr(String templateDeviceOidAddr) {
        this.templateDeviceOidAddr = templateDeviceOidAddr;
    }

    public String getTemplateDeviceOidManufacturer() {
        return templateDeviceOidManufacturer == null ? "" : templateDeviceOidManufacturer;
    }

    public void setTemplateDeviceOidManufacturer(String templateDeviceOidManufacturer) {
        this.templateDeviceOidManufacturer = templateDeviceOidManufacturer;
    }

    public String getTemplateDeviceOidName() {
        return templateDeviceOidName == null ? "" : templateDeviceOidName;
    }

    public void setTemplateDeviceOidName(String templateDeviceOidName) {
        this.templateDeviceOidName = templateDeviceOidName;
    }

    public String getTemplateDeviceOidDesc() {
        return templateDeviceOidDesc == null ? "" : templateDeviceOidDesc;
    }

    public void setTemplateDeviceOidDesc(String templateDeviceOidDesc) {
        this.templateDeviceOidDesc = templateDeviceOidDesc;
    }

    public String getTemplateRoomId() {
        return templateRoomId == null ? "" : templateRoomId;
    }

    public void setTemplateRoomId(String templateRoomId) {
        this.templateRoomId = templateRoomId;
    }

    public String getTemplateDeviceIcon() {
        return templateDeviceIcon == null ? "" : templateDeviceIcon;
    }

    public void setTemplateDeviceIcon(String templateDeviceIcon) {
        this.templateDeviceIcon = templateDeviceIcon;
    }

    public String getExtInfo() {
        return extInfo == null ? "" : extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }
}
