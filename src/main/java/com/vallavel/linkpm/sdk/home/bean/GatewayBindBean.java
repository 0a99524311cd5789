/*
 * Holds the values sent to bind a gateway to a home, all as strings. Its getters turn an unset or
 * null field into an empty string, so callers can build requests without null checks. Unlike
 * GatewayInfoBean, which keeps encryption type, subnet id and device id as int, this bean carries
 * them as String, so values moving between the two must be converted. It is Serializable and has
 * no behaviour beyond plain get and set.
 */
package com.vallavel.linkpm.sdk.home.bean;

import java.io.Serializable;

/**
 * 绑定网关所需bean
 */
public class GatewayBindBean implements Serializable {

    private String homeId;//homeId
    private String mac;//网关mac
    private String gwFirmwareVersion;//网关固件版本
    private String gatewayName;//网关名称
    private String gatewayType;//网关型号
    /**
     * Kept as text here, although GatewayInfoBean stores the same property as an int; an unset
     * value reads back as "" rather than 0.
     */
    private String encryptionType;//加密类型
    private String projectName;//所属项目
    private String groupName;//所属组织
    private String userName;//拥有者
    private String subnetId;//子网id
    private String deviceId;//设备id：串号

    /**
     * Each getter here returns "" for null, so a blank result cannot tell an unset field apart
     * from one set to an empty string.
     */
    public String getHomeId() {
        return this.homeId == null ? "" : this.homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getMac() {
        return this.mac == null ? "" : this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getGwFirmwareVersion() {
        return this.gwFirmwareVersion == null ? "" : this.gwFirmwareVersion;
    }

    public void setGwFirmwareVersion(String gwFirmwareVersion) {
        this.gwFirmwareVersion = gwFirmwareVersion;
    }

    public String getGatewayName() {
        return this.gatewayName == null ? "" : this.gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public String getGatewayType() {
        return this.gatewayType == null ? "" : this.gatewayType;
    }

    public void setGatewayType(String gatewayType) {
        this.gatewayType = gatewayType;
    }

    public String getEncryptionType() {
        return this.encryptionType == null ? "" : this.encryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public String getProjectName() {
        return this.projectName == null ? "" : this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getUserName() {
        return this.userName == null ? "" : this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSubnetId() {
        return this.subnetId == null ? "" : this.subnetId;
    }

    public void setSubnetId(String subnetId) {
        this.subnetId = subnetId;
    }

    public String getDeviceId() {
        return this.deviceId == null ? "" : this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGroupName() {
        return this.groupName == null ? "" : this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
