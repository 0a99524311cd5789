/*
 * Describes one driver entry as strings: ids of the driver, its type and its brand, Chinese and
 * English names, an image link, a driver code, type and brand names, the last modify time and a
 * third-party device state code. It also keeps a local previous-version string and a present flag.
 * Each string getter returns "" for null, and setters store values as given, so consumers read
 * empty text instead of null. The class adds no checks or derived values.
 */
package com.vallavel.linkpm.sdk.project.bean;

import java.io.Serializable;

public class DriveTypeBean implements Serializable{

    /**
     * driverId : f8f0d114f7d445fb9a20bf6e45d49c17
     * driverNameCn : 声乐中文名称
     * driverNameEn : Sch95C14lpin
     * driverImgUrl : http://xxx.png 驱动图片链接
     * driverTypeId : 1314132900409131008
     * driverTypeName :
     * driverCode : 3zsd24ks
     * brandId : 8ef3d846d19547658e4a9d2aef4729bc
     * brandName :
     * modifyTime : 最后一次更新时间
     * thirdDeviceState : 80-在线，-4x-离线
     */
    private String driverCurrentVersion;//未更新之前版本号
    /**
     * Not among the documented fields above. This primitive flag starts false and, through
     * isExit/setExit, appears to JavaBeans tools as the property "exit".
     */
    private boolean isExit;
    private String driverId;
    private String driverNameCn;
    private String driverNameEn;
    private String driverImgUrl;
    private String driverTypeId;
    private String driverTypeName;
    private String driverCode;
    private String brandId;
    private String brandName;
    private String modifyTime;
    /**
     * Kept as the raw state code string; nothing here maps it to online or offline, so comparisons
     * must use the exact text.
     */
    private String thirdDeviceState;



    /**
     * Returns "" and never null when no previous version was set.
     */
    public String getDriverCurrentVersion() {
        return driverCurrentVersion == null ? "" :driverCurrentVersion;
    }

    public void setDriverCurrentVersion(String driverCurrentVersion) {
        this.driverCurrentVersion = driverCurrentVersion;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    /**
     * Like every string getter in this class, this turns null into "", so a check such as
     * getDriverId().isEmpty() covers both unset and empty ids.
     */
    public String getDriverId() {
        return driverId == null ? "" :driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverNameCn() {
        return driverNameCn == null ? "" :driverNameCn;
    }

    public void setDriverNameCn(String driverNameCn) {
        this.driverNameCn = driverNameCn;
    }

    public String getDriverNameEn() {
        return driverNameEn == null ? "" :driverNameEn;
    }

    public void setDriverNameEn(String driverNameEn) {
        this.driverNameEn = driverNameEn;
    }

    public String getDriverImgUrl() {
        return driverImgUrl == null ? "" :driverImgUrl;
    }

    public void setDriverImgUrl(String driverImgUrl) {
        this.driverImgUrl = driverImgUrl;
    }

    public String getDriverTypeId() {
        return driverTypeId == null ? "" :driverTypeId;
    }

    public void setDriverTypeId(String driverTypeId) {
        this.driverTypeId = driverTypeId;
    }

    public String getDriverTypeName() {
        return driverTypeName == null ? "" :driverTypeName;
    }

    public void setDriverTypeName(String driverTypeName) {
        this.driverTypeName = driverTypeName;
    }

    public String getDriverCode() {
        return driverCode == null ? "" :driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public String getBrandId() {
        return brandId == null ? "" :brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName == null ? "" :brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModifyTime() {
        return modifyTime == null ? "" :modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getThirdDeviceState() {
        return thirdDeviceState == null ? "" :thirdDeviceState;
    }

    public void setThirdDeviceState(String thirdDeviceState) {
        this.thirdDeviceState = thirdDeviceState;
    }
}
