/*
 * Serializable record of one firmware version available in the cloud. Every getter turns a null
 * field into "", so reading code never sees null. md5 and modifyTime have getters but no setters,
 * so only code that writes the fields directly can fill them, such as Java deserialization.
 */
package com.vallavel.linkpm.sdk.ota.bean;

import java.io.Serializable;

public class CloudDeviceFirmwaresBean implements Serializable {

    /**
     * encryptionFileUrl :
     * firmwareNameCn : 测试
     * firmwareNameEn : test
     * firmwareTag :
     * firmwareVersion : 1.0.0
     * firmwareVersionCode : 1
     * firmwareVersionDesc : 测试
     * firmwareVersionId : 1
     * firmwareVersionType : dev
     * hardwareCpu :
     * hardwareModel :
     * md5 :
     * modifyTime :
     */
    private String encryptionFileUrl;
    /**
     * Chinese and English display names are stored separately; callers choose one by locale.
     */
    private String firmwareNameCn;
    private String firmwareNameEn;
    private String firmwareTag;
    private String firmwareVersion;
    /**
     * Kept as a String even though its sample value is numeric, so ordering versions by it needs
     * parsing first.
     */
    private String firmwareVersionCode;
    private String firmwareVersionDesc;
    /**
     * An identifier kept as text; it is passed on as is rather than used in arithmetic.
     */
    private String firmwareVersionId;
    private String firmwareVersionType;
    private String hardwareCpu;
    private String hardwareModel;
    private String md5;
    private String modifyTime;

    /**
     * Null becomes "", so an absent URL and an empty one look the same to callers.
     */
    public String getEncryptionFileUrl() {
        return encryptionFileUrl == null ? "" : encryptionFileUrl;
    }

    public void setEncryptionFileUrl(String encryptionFileUrl) {
        this.encryptionFileUrl = encryptionFileUrl;
    }

    public String getFirmwareNameCn() {
        return firmwareNameCn == null ? "" : firmwareNameCn;
    }

    public void setFirmwareNameCn(String firmwareNameCn) {
        this.firmwareNameCn = firmwareNameCn;
    }

    public String getFirmwareNameEn() {
        return firmwareNameEn == null ? "" : firmwareNameEn;
    }

    public void setFirmwareNameEn(String firmwareNameEn) {
        this.firmwareNameEn = firmwareNameEn;
    }

    public String getFirmwareTag() {
        return firmwareTag == null ? "" : firmwareTag;
    }

    public void setFirmwareTag(String firmwareTag) {
        this.firmwareTag = firmwareTag;
    }

    public String getFirmwareVersion() {
        return firmwareVersion == null ? "" : firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getFirmwareVersionCode() {
        return firmwareVersionCode == null ? "" : firmwareVersionCode;
    }

    public void setFirmwareVersionCode(String firmwareVersionCode) {
        this.firmwareVersionCode = firmwareVersionCode;
    }

    public String getFirmwareVersionDesc() {
        return firmwareVersionDesc == null ? "" : firmwareVersionDesc;
    }

    public void setFirmwareVersionDesc(String firmwareVersionDesc) {
        this.firmwareVersionDesc = firmwareVersionDesc;
    }

    public String getFirmwareVersionId() {
        return firmwareVersionId == null ? "" : firmwareVersionId;
    }

    public void setFirmwareVersionId(String firmwareVersionId) {
        this.firmwareVersionId = firmwareVersionId;
    }

    public String getFirmwareVersionType() {
        return firmwareVersionType == null ? "" : firmwareVersionType;
    }

    public void setFirmwareVersionType(String firmwareVersionType) {
        this.firmwareVersionType = firmwareVersionType;
    }

    public String getHardwareCpu() {
        return hardwareCpu == null ? "" : hardwareCpu;
    }

    public void setHardwareCpu(String hardwareCpu) {
        this.hardwareCpu = hardwareCpu;
    }

    public String getHardwareModel() {
        return hardwareModel == null ? "" : hardwareModel;
    }

    public void setHardwareModel(String hardwareModel) {
        this.hardwareModel = hardwareModel;
    }

    /**
     * Read-only: no setter exists, so the value stays null, and this returns "", unless the field
     * is filled directly.
     */
    public String getMd5() {
        return md5 == null ? "" : md5;
    }

    /**
     * Also read-only; it is returned as the raw text received, not parsed into a date type.
     */
    public String getModifyTime() {
        return modifyTime == null ? "" : modifyTime;
    }

}
