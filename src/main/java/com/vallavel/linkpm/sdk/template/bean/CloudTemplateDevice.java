/*
 * Holds one device record of a template as plain strings, with a getter and setter per field and
 * no logic between them. Setters store values as given, null included. Every getter except
 * getLinkOid turns a null field into an empty string, so callers can compare or join values
 * without null checks. getLinkOid alone returns the stored value unchanged and can yield null.
 * Fields relate only by name: templateRoomId and templateExtendsId are plain strings, and nothing
 * here checks that they match any room or template.
 */
package com.vallavel.linkpm.sdk.template.bean;

import java.io.Serializable;

/**
 * The class is Serializable and holds only String fields, so standard Java serialization writes
 * every field, nulls included.
 */
public class CloudTemplateDevice implements Serializable {

    /**
     * Free-form extra text; getExtInfo returns "" until a non-null value is set.
     */
    private String extInfo;
    /**
     * Unlike the other fields, this one is read back raw by getLinkOid, so a device built without
     * setLinkOid reports null, not "".
     */
    private String linkOid;
    private String templateOidId;
    private String templateExtendsId;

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
     * Stored as plain text with no link checked to any room object; an unset value reads back as
     * "".
     */
    private String templateRoomId;

    private String templateOidIcon;

    /**
     * Returns the field unchanged, so callers must handle null here, unlike every other getter in
     * this class.
     */
    public String getLinkOid() {
        return linkOid;
    }

    public void setLinkOid(String linkOid) {
        this.linkOid = linkOid;
    }

    /**
     * Null becomes "", so an unset id and an id set to "" read the same; callers cannot tell the
     * two apart through this getter.
     */
    public String getTemplateOidId() {
        return templateOidId == null ? "" : templateOidId;
    }

    public void setTemplateOidId(String templateOidId) {
        this.templateOidId = templateOidId;
    }

    public String getTemplateExtendsId() {
        return templateExtendsId == null ? "" : templateExtendsId;
    }

    public void setTemplateExtendsId(String templateExtendsId) {
        this.templateExtendsId = templateExtendsId;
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

    public String getTemplateOidIcon() {
        return templateOidIcon == null ? "" : templateOidIcon;
    }

    public void setTemplateOidIcon(String templateOidIcon) {
        this.templateOidIcon = templateOidIcon;
    }

    public String getExtInfo() {
        return extInfo == null ? "" : extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }
}
