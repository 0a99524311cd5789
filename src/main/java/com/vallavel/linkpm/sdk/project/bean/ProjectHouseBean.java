/*
 * Holds one house record as a serializable set of text, int and boolean properties, with no logic
 * beyond its accessors. Every String getter swaps a null field for "", so a caller never receives
 * null text but also cannot tell an unset value from one set to "". Setters store whatever they
 * get, null included. The boolean flags start false and the int status starts at 0 until a setter
 * changes them. ProjectHouseListBean carries lists of these records, and the sync, upload, backup
 * and secret fields sit on the same object as the descriptive ones.
 */
package com.vallavel.linkpm.sdk.project.bean;

import java.io.Serializable;

/**
 * 户型
 */
public class ProjectHouseBean implements Serializable {
    private String userName;
    private String houseId;
    /**
     * Selection flags that start false and change only through their setters; nothing here ties
     * the two together, so isChoose can be true while showChoose is false.
     */
    private boolean showChoose = false;
    /**
     * The accessors are isChoose() and setChoose(boolean), so accessor-based bean naming gives the
     * property the name choose while the field itself is named isChoose.
     */
    private boolean isChoose = false;
    private String buildName;
    private String buildNum;
    private String houseDesc;
    private String houseName;
    private String houseNo;
    private String housePhoneNumber;
    private String unitName;
    private String unitNum;
    private String floorName;
    private String floorNum;
    private String userId;
    /**
     * Plain int with no null case, so an unset status reads 0. ProjectInfoBean keeps its
     * debugStatus as a String instead, so values moving between the two beans need converting.
     */
    private int debugStatus;
    private String debugTime;
    private String communityName;//小区名称
    private String configUrl;//配置链接
    private String templateId;//配置模板ID
    private String qrCode;//二维码
    private String houseLayoutId;//户型ID
    private String houseLayoutName;//户型名称
    private String houseFullName;//房间全名称
    private String communityCode;//小区code

    /**
     * Starts false on every new instance and changes only through setHomeDataSync; no method in
     * this bean sets it by itself.
     */
    private boolean homeDataSync = false;//数据是否已经同步到服务器 true 已同步 false 未同步
    private boolean hasUploadDevice = false;//是否已经上报设备
    /**
     * Times here are kept as text with no parsing or format check on set or get; an unset time
     * reads back as "".
     */
    private String uploadDeviceTime;//最后上报时间
    private String backupTime;//最后备份时间
    /**
     * Stored as given; getLocalSecret returns "" when this is null, so an empty result means
     * either never set or set to null or "".
     */
    private String localSecret;//最后生成的localSecret

    public boolean isHomeDataSync() {
        return homeDataSync;
    }

    public void setHomeDataSync(boolean homeDataSync) {
        this.homeDataSync = homeDataSync;
    }

    public String getCommunityCode() {
        // This is the null-to-empty pattern every String getter here follows: after
        // setCommunityCode(null), getCommunityCode() returns "" rather than null, so callers can
        // call String methods on the result without a null check.
        return null == communityCode ? "" : communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public boolean isHasUploadDevice() {
        return hasUploadDevice;
    }

    public void setHasUploadDevice(boolean hasUploadDevice) {
        this.hasUploadDevice = hasUploadDevice;
    }

    public String getUploadDeviceTime() {
        return null == uploadDeviceTime ? "" : uploadDeviceTime;
    }

    public void setUploadDeviceTime(String uploadDeviceTime) {
        this.uploadDeviceTime = uploadDeviceTime;
    }

    public boolean isShowChoose() {
        return showChoose;
    }

    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        // Writes the field named isChoose; the matching reader is isChoose(), and no getIsChoose
        // method exists.
        isChoose = choose;
    }

    public String getHouseId() {
        return null == houseId ? "" : houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getBuildName() {
        return null == buildName ? "" : buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getBuildNum() {
        return null == buildNum ? "" : buildNum;
    }

    public void setBuildNum(String buildNum) {
        this.buildNum = buildNum;
    }

    /**
     * Returns the raw int with no range check, so any value passed to setDebugStatus, negatives
     * included, comes back unchanged.
     */
    public int getDebugStatus() {
        return debugStatus;
    }

    public void setDebugStatus(int debugStatus) {
        this.debugStatus = debugStatus;
    }

    public String getHouseFullName() {
        return null == houseFullName ? "" : houseFullName;
    }

    public void setHouseFullName(String houseFullName) {
        this.houseFullName = houseFullName;
    }

    public String getHouseLayoutId() {
        return null == houseLayoutId ? "" : houseLayoutId;
    }

    public void setHouseLayoutId(String houseLayoutId) {
        this.houseLayoutId = houseLayoutId;
    }

    public String getHouseLayoutName() {
        return null == houseLayoutName ? "" : houseLayoutName;
    }

    public void setHouseLayoutName(String houseLayoutName) {
        this.houseLayoutName = houseLayoutName;
    }

    public String getHouseDesc() {
        return null == houseDesc ? "" : houseDesc;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public String getHouseName() {
        return null == houseName ? "" : houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseNo() {
        return null == houseNo ? "" : houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getHousePhoneNumber() {
        return null == housePhoneNumber ? "" : housePhoneNumber;
    }

    public void setHousePhoneNumber(String housePhoneNumber) {
        this.housePhoneNumber = housePhoneNumber;
    }

    public String getUnitName() {
        return null == unitName ? "" : unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitNum() {
        return null == unitNum ? "" : unitNum;
    }

    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }

    public String getFloorName() {
        return null == floorName ? "" : floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getFloorNum() {
        return null == floorNum ? "" : floorNum;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public String getUserId() {
        return null == userId? "" :userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return null == userName ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDebugTime() {
        return null == debugTime ? "" : debugTime;
    }

    public void setDebugTime(String debugTime) {
        this.debugTime = debugTime;
    }

    public String getConfigUrl() {
        return null == configUrl ? "" : configUrl;
    }

    public void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    public String getQrCode() {
        return null == qrCode ? "" : qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getTemplateId() {
        return null == templateId ? "" : templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getCommunityName() {
        return null == communityName ? "" : communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getBackupTime() {
        return null == backupTime ? "" : backupTime;
    }

    public void setBackupTime(String backupTime) {
        this.backupTime = backupTime;
    }

    public String getLocalSecret() {
        return null == localSecret ? "" : localSecret;
    }

    public void setLocalSecret(String localSecret) {
        this.localSecret = localSecret;
    }
}
