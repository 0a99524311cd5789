/*
 * Holds one gateway record, the element type of the list that the controller's gateway list
 * request delivers, together with its nested slave devices. It implements Serializable so it can
 * go through Java serialization. Each String getter turns an unset field into an empty string, so
 * readers never see null, but they also cannot tell an unset field from one set to empty. Setters
 * store values as given, with no checks. The slave device list starts as an empty ArrayList and is
 * rebuilt on read if it was set to null.
 */
package com.vallavel.linkpm.sdk.device.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing this bean also serializes the slave device list. That works because
 * SlaveGatewayCloudBean implements Serializable too; if a list element did not, serialization
 * would throw NotSerializableException.
 */
public class GatewayCloudBean implements Serializable {

    private String oid;
    private String homeId;
    /**
     * This field is primitive, so it starts false and an unset value reads as false rather than as
     * absent. Its getter is the only one with no null mapping.
     */
    private boolean gatewayStatus;
    private String deviceModel;
    private String createTime;
    private String aesKey;
    private String gatewayName;
    private String gatewayType;
    private String groupName;
    private String gwFirmwareVersion;
    private String gatewayId;
    private String mac;
    private String region;
    private String modifyPeople;
    private String modifyTime;
    private String primaryKey;
    private String projectName;
    private String subnetId;
    private String userName;
    private String lastHeartbeatTime;
    private String localSecret;
    /**
     * The list is initialized here so a freshly built bean returns an empty list rather than null.
     * The getter repeats the guard because setSlaveDevices may store null.
     */
    private List<SlaveGatewayCloudBean> slaveDevices = new ArrayList<>();
    private String encryptionType;
    private String deviceId;

    public String getOid() {
        // For example, after new GatewayCloudBean(), getOid() returns "" because oid is still
        // null, and after setOid("x") it returns "x". Every String getter in this class follows
        // the same pattern.
        return oid == null ? "" : oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }


    public String getDeviceModel() {
        return deviceModel == null ? "" : deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getAesKey() {
        return aesKey == null ? "" : aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public boolean isGatewayStatus() {
        return gatewayStatus;
    }

    public void setGatewayStatus(boolean gatewayStatus) {
        this.gatewayStatus = gatewayStatus;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEncryptionType() {
        return encryptionType == null ? "" : encryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public String getGatewayName() {
        return gatewayName == null ? "" : gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public String getGatewayType() {
        return gatewayType == null ? "" : gatewayType;
    }

    public void setGatewayType(String gatewayType) {
        this.gatewayType = gatewayType;
    }

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGwFirmwareVersion() {
        return gwFirmwareVersion == null ? "" : gwFirmwareVersion;
    }

    public void setGwFirmwareVersion(String gwFirmwareVersion) {
        this.gwFirmwareVersion = gwFirmwareVersion;
    }

    public String getHomeId() {
        return homeId == null ? "" : homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getGatewayId() {
        return gatewayId == null ? "" : gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getMac() {
        return mac == null ? "" : mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModifyPeople() {
        return modifyPeople == null ? "" : modifyPeople;
    }

    public void setModifyPeople(String modifyPeople) {
        this.modifyPeople = modifyPeople;
    }

    public String getModifyTime() {
        return modifyTime == null ? "" : modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPrimaryKey() {
        return primaryKey == null ? "" : primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRegion() {
        return region == null ? "" : region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSubnetId() {
        return subnetId == null ? "" : subnetId;
    }

    public void setSubnetId(String subnetId) {
        this.subnetId = subnetId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLastHeartbeatTime() {
        return lastHeartbeatTime == null ? "" : lastHeartbeatTime;
    }

    public void setLastHeartbeatTime(String lastHeartbeatTime) {
        this.lastHeartbeatTime = lastHeartbeatTime;
    }

    public String getLocalSecret() {
        return localSecret == null ? "" : localSecret;
    }

    public void setLocalSecret(String localSecret) {
        this.localSecret = localSecret;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this bean. If the field is null, it first stores a new empty ArrayList, so later
     * calls return that same list.
     */
    public List<SlaveGatewayCloudBean> getSlaveDevices() {
        if (slaveDevices == null) {
            slaveDevices = new ArrayList<>();
        }
        return slaveDevices;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getSlaveDevices. Null is accepted here and replaced on the next read.
     */
    public void setSlaveDevices(List<SlaveGatewayCloudBean> slaveDevices) {
        this.slaveDevices = slaveDevices;
    }
}
