/*
 * Serializable record of the newest gateway driver offered in the cloud. Every field is a String,
 * including flags and counts, and every getter maps null to "". Several fields have only getters
 * (modifyTime, downloadCount, driverMd5, driverVersionType, enable), so they are filled only by
 * writing the fields directly.
 */
package com.vallavel.linkpm.sdk.ota.bean;

import java.io.Serializable;

public class CloudGatewayDriversBean implements Serializable {

    private String driverId;//"53"
    private String driverVersionId;//"544"
    /**
     * Numeric sample value stored as text, so it must be parsed before being compared as a number.
     */
    private String driverVersionCode;//"24"
    private String driverVersionDesc;//""
    /**
     * A flag stored as a String; callers compare text, and a missing value reads as "", which
     * equals neither "true" nor "false".
     */
    private String driverFree;//false
    private String modifyTime;
    private String driverTag;//""
    private String saleStatus;//"online"
    private String driverFileUrl;
    /**
     * A count kept as text with no setter; parse it before doing arithmetic.
     */
    private String downloadCount;//"39"
    private String driverVersion;//"4.5.64"
    private String driverStatus;//"dev"
    private String driverMd5;
    private String driverVersionType;//"dev"
    /**
     * Getter only, and "" when absent, so an equality test against "true" treats a missing flag as
     * unsupported.
     */
    private String enable;           //是否可以支持升级 true支持 false不支持

    public String getDriverId() {
        return driverId == null ? "" : driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverVersionId() {
        return driverVersionId == null ? "" : driverVersionId;
    }

    public void setDriverVersionId(String driverVersionId) {
        this.driverVersionId = driverVersionId;
    }

    public String getDriverVersionCode() {
        return driverVersionCode == null ? "" : driverVersionCode;
    }

    public void setDriverVersionCode(String driverVersionCode) {
        this.driverVersionCode = driverVersionCode;
    }

    public String getDriverVersionDesc() {
        return driverVersionDesc == null ? "" : driverVersionDesc;
    }

    public void setDriverVersionDesc(String driverVersionDesc) {
        this.driverVersionDesc = driverVersionDesc;
    }


    public void setDriverFree(String driverFree) {
        this.driverFree = driverFree;
    }

    /**
     * Returns "" for an absent value, not "false", so code must not assume one of the two flag
     * words.
     */
    public String getDriverFree() {
        return this.driverFree == null ? "" : driverFree;
    }

    public String getModifyTime() {
        return modifyTime == null ? "" : modifyTime;
    }

    public String getDriverTag() {
        return driverTag == null ? "" : driverTag;
    }

    public void setDriverTag(String driverTag) {
        this.driverTag = driverTag;
    }

    public String getSaleStatus() {
        return saleStatus == null ? "" : saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getDriverFileUrl() {
        return driverFileUrl == null ? "" : driverFileUrl;
    }

    public void setDriverFileUrl(String driverFileUrl) {
        this.driverFileUrl = driverFileUrl;
    }

    public String getDownloadCount() {
        return downloadCount == null ? "" : downloadCount;
    }

    public void setDriverVersion(String driverVersion) {
        this.driverVersion = driverVersion;
    }

    public String getDriverVersion() {
        return driverVersion == null ? "" : driverVersion;
    }

    public String getDriverStatus() {
        return driverStatus == null ? "" : driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    /**
     * Checksum text with no setter; it returns "" when absent, which callers can use to skip
     * verification.
     */
    public String getDriverMd5() {
        return driverMd5 == null ? "" : driverMd5;
    }

    public String getDriverVersionType() {
        return driverVersionType == null ? "" : driverVersionType;
    }

    /**
     * The flag is text; compare it with "true", not by parsing a boolean.
     */
    public String getEnable() {
        return this.enable == null ? "" : this.enable;
    }

}
