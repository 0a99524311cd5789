/*
 * Holds one driver version record as plain values: driver and version ids, the version code and
 * its text, the release type, a free or paid flag, a tag, sale and processing status codes with
 * their descriptions, a file link, an MD5, a download count and an enable flag. It also keeps two
 * local booleans for installed and present. Every string getter turns an unset or null field into
 * "", so callers can compare or display values without null checks. Setters store whatever they
 * get, null included. The class keeps no logic or cross-field rules, and enum-like codes such as
 * type, free, sale status and driver status stay strings.
 */
package com.vallavel.linkpm.sdk.project.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives the id from
 * the class shape. Adding, removing or retyping a field changes that id and prevents reading
 * instances serialized before the change.
 */
public class DriveDetailBean implements Serializable {
    /**
     * driverVersionId : 版本id
     * driverId : 驱动id
     * driverVersionCode : 版本号 1 1对应真正版本号= driverVersion(1.0.0)+.+driverVersionCode（1）
     * driverVersionType : 枚举 1:正式版,2:测试版,3正常版
     * driverVersionTypeDesc : 版本描述
     * driverFree : 枚举 1:免费,2:付费
     * driverFreeDesc : 免费描述释
     * driverTag : 驱动标签
     * driverTagDesc : 驱动标签备
     * driverVersionDesc : 版本描述
     * modifyTime : 最后一次更新时间
     * saleStatus : 枚举 1=在售，2=停产，3=新品，4=预售
     * saleStatusDesc : 枚举备注
     * driverFileUrl : 驱动文件链接
     * driverVersion : 驱动版本
     * downloadCount : 下载次数
     * driverStatus : 枚举 1:未处理,2:处理中,3:成功,4:失败
     * driverStatusDesc : 枚举备注
     * driverMd5 : 文件md5
     * enable : 0=禁用，1=启用（默认）
     */
    private boolean isInstall;
    /**
     * Like isInstall, this flag is not among the documented server fields above, and it stays
     * false until the caller sets it.
     */
    private boolean isExit;
    private String driverVersionId;
    private String driverId;
    private String driverVersionCode;
    /**
     * Holds the numeric code as text, so checks must compare strings, such as
     * "2".equals(getDriverVersionType()), not an int.
     */
    private String driverVersionType;
    private String driverVersionTypeDesc;
    private String driverFree;
    private String driverFreeDesc;
    private String driverTag;
    private String driverTagDesc;
    private String driverVersionDesc;
    private String modifyTime;
    private String saleStatus;
    private String saleStatusDesc;
    private String driverFileUrl;
    private String driverVersion;
    /**
     * The count arrives as text, so using it as a number needs parsing. An unset count reads back
     * as "", which Integer.parseInt rejects with a NumberFormatException.
     */
    private String downloadCount;
    private String driverStatus;
    private String driverStatusDesc;
    /**
     * Kept exactly as given; nothing here computes a hash or checks one against the file at
     * driverFileUrl.
     */
    private String driverMd5;
    private String enable;
    /**
     * Under JavaBeans naming, this getter and setInstall expose a property called "install", not
     * "isInstall". Primitive booleans need no null guard and default to false.
     */
    public boolean isInstall() {
        return isInstall;
    }

    public void setInstall(boolean install) {
        isInstall = install;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    public String getDriverVersionId() {
        // Maps null to "", so an unset id and an empty id read the same, and callers cannot tell
        // them apart through the getter.
        return driverVersionId == null ? "" :driverVersionId;
    }

    public void setDriverVersionId(String driverVersionId) {
        // Stores null unchanged; only the getter hides it, so the field itself may still be null
        // when read through reflection or serialization.
        this.driverVersionId = driverVersionId;
    }

    public String getDriverId() {
        return driverId == null ? "" :driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverVersionCode() {
        return driverVersionCode == null ? "" :driverVersionCode;
    }

    public void setDriverVersionCode(String driverVersionCode) {
        this.driverVersionCode = driverVersionCode;
    }

    public String getDriverVersionType() {
        return driverVersionType == null ? "" :driverVersionType;
    }

    public void setDriverVersionType(String driverVersionType) {
        this.driverVersionType = driverVersionType;
    }

    public String getDriverVersionTypeDesc() {
        return driverVersionTypeDesc == null ? "" :driverVersionTypeDesc;
    }

    public void setDriverVersionTypeDesc(String driverVersionTypeDesc) {
        this.driverVersionTypeDesc = driverVersionTypeDesc;
    }

    public String getDriverFree() {
        return driverFree == null ? "" :driverFree;
    }

    public void setDriverFree(String driverFree) {
        this.driverFree = driverFree;
    }

    public String getDriverFreeDesc() {
        return driverFreeDesc == null ? "" :driverFreeDesc;
    }

    public void setDriverFreeDesc(String driverFreeDesc) {
        this.driverFreeDesc = driverFreeDesc;
    }

    public String getDriverTag() {
        return driverTag == null ? "" :driverTag;
    }

    public void setDriverTag(String driverTag) {
        this.driverTag = driverTag;
    }

    public String getDriverTagDesc() {
        return driverTagDesc == null ? "" :driverTagDesc;
    }

    public void setDriverTagDesc(String driverTagDesc) {
        this.driverTagDesc = driverTagDesc;
    }

    public String getDriverVersionDesc() {
        return driverVersionDesc == null ? "" :driverVersionDesc;
    }

    public void setDriverVersionDesc(String driverVersionDesc) {
        this.driverVersionDesc = driverVersionDesc;
    }

    public String getModifyTime() {
        return modifyTime == null ? "" :modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getSaleStatus() {
        return saleStatus == null ? "" :saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getSaleStatusDesc() {
        return saleStatusDesc == null ? "" :saleStatusDesc;
    }

    public void setSaleStatusDesc(String saleStatusDesc) {
        this.saleStatusDesc = saleStatusDesc;
    }

    public String getDriverFileUrl() {
        return driverFileUrl == null ? "" :driverFileUrl;
    }

    public void setDriverFileUrl(String driverFileUrl) {
        this.driverFileUrl = driverFileUrl;
    }

    public String getDriverVersion() {
        return driverVersion == null ? "" :driverVersion;
    }

    public void setDriverVersion(String driverVersion) {
        this.driverVersion = driverVersion;
    }

    public String getDownloadCount() {
        return downloadCount == null ? "" :downloadCount;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getDriverStatus() {
        return driverStatus == null ? "" :driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getDriverStatusDesc() {
        return driverStatusDesc == null ? "" :driverStatusDesc;
    }

    public void setDriverStatusDesc(String driverStatusDesc) {
        this.driverStatusDesc = driverStatusDesc;
    }

    public String getDriverMd5() {
        return driverMd5 == null ? "" :driverMd5;
    }

    public void setDriverMd5(String driverMd5) {
        this.driverMd5 = driverMd5;
    }

    public String getEnable() {
        return enable == null ? "" :enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
