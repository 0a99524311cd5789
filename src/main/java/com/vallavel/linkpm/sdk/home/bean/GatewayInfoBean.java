/*
 * Describes a gateway as returned for a home: its identity, keys and secrets, status, ownership
 * and firmware, plus the devices attached to it as SlaveDevicesBean entries. String getters return
 * "" instead of null, while the int fields encryptionType, subnetId, deviceId and deviceType read
 * back as 0 when never set. The slave device list starts as an empty ArrayList and is handed out
 * by reference, so callers add devices by changing the returned list. Both classes are
 * Serializable, so every field, including the key and secret strings, is part of their serialized
 * form.
 */
package com.vallavel.linkpm.sdk.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 网关信息bean
 */
public class GatewayInfoBean implements Serializable {

    private String gatewayId;//网关ID
    private String mac;//网关MAC地址
    private String homeId;//家庭组网ID
    /**
     * The three key and secret fields are plain strings with no checks. Their getters return ""
     * when they are unset, so a caller testing for a missing key must test for emptiness, not
     * null.
     */
    private String primaryKey;//网关主密钥
    private String aesKey;//网关Qs码
    private String localSecret;//网关局域网密码
    private String gatewayStatus;//网关是否在线
    /**
     * Primitive int, so an absent value is 0 and cannot be told apart from a real 0; the bind bean
     * carries the same property as a String.
     */
    private int encryptionType;//加密类型
    private String gatewayName;//网关名称
    private String gatewayType;//网关型号
    private String gwFirmwareVersion;//网关固件版本
    private String projectName;//所属项目
    private String region;//所属地区
    private String userName;//所属用户
    private String groupName;//所属组织
    private String onlineLatestTime;//在线最新时间
    private int subnetId;//子网id
    private int deviceId;//设备id：串号
    /**
     * Initialized so a new bean has an empty, writable list; only an explicit
     * setSlaveDevices(null) can make it null.
     */
    private List<SlaveDevicesBean> slaveDevices = new ArrayList<>();//网关下的设备列表

    /**
     * Static nested class, so an instance holds no reference to a GatewayInfoBean and can be
     * created and serialized on its own.
     */
    public static class SlaveDevicesBean implements Serializable {

        private String oid;//设备oid
        private String addresses;//mesh子网ID：设备地址
        private String deviceModel;//设备型号
        private String mac;//设备MAC地址
        private String protocolType;//协议类型
        /**
         * Int with default 0, while every other field of this class is a String that reads back as
         * "" when unset.
         */
        private int deviceType;//设备类型
        private String device_name;//设备名称

        public String getProtocolType() {
            return this.protocolType == null ? "" : this.protocolType;
        }

        public void setProtocolType(String protocolType) {
            this.protocolType = protocolType;
        }

        public int getDeviceType() {
            return this.deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public String getDevice_name() {
            return this.device_name == null ? "" : this.device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getOid() {
            return this.oid == null ? "" : this.oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getAddresses() {
            return this.addresses == null ? "" : this.addresses;
        }

        public void setAddresses(String addresses) {
            this.addresses = addresses;
        }

        public String getDeviceModel() {
            return this.deviceModel == null ? "" : this.deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public String getMac() {
            return this.mac == null ? "" : this.mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }


    }


    public String getGatewayId() {
        return this.gatewayId == null ? "" : this.gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getMac() {
        return this.mac == null ? "" : this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getHomeId() {
        return this.homeId == null ? "" : this.homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getPrimaryKey() {
        return this.primaryKey == null ? "" : this.primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getAesKey() {
        return this.aesKey == null ? "" : this.aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getLocalSecret() {
        return this.localSecret == null ? "" : this.localSecret;
    }

    public void setLocalSecret(String localSecret) {
        this.localSecret = localSecret;
    }

    public String getGatewayStatus() {
        return this.gatewayStatus == null ? "" : this.gatewayStatus;
    }

    public void setGatewayStatus(String gatewayStatus) {
        this.gatewayStatus = gatewayStatus;
    }

    public int getEncryptionType() {
        return this.encryptionType;
    }

    public void setEncryptionType(int encryptionType) {
        this.encryptionType = encryptionType;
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

    public String getGwFirmwareVersion() {
        return this.gwFirmwareVersion == null ? "" : this.gwFirmwareVersion;
    }

    public void setGwFirmwareVersion(String gwFirmwareVersion) {
        this.gwFirmwareVersion = gwFirmwareVersion;
    }

    public String getOnlineLatestTime() {
        return this.onlineLatestTime == null ? "" : this.onlineLatestTime;
    }

    public void setOnlineLatestTime(String onlineLatestTime) {
        this.onlineLatestTime = onlineLatestTime;
    }

    /**
     * Returns the stored list itself when present, so additions by the caller change this bean.
     * When the field is null it returns a fresh empty list, and anything added to that list is
     * lost.
     */
    public List<SlaveDevicesBean> getSlaveDevices() {
        return this.slaveDevices == null ? new ArrayList<>() : this.slaveDevices;
    }

    /**
     * Accepts null and keeps the caller's list without copying, so later changes to that list show
     * through getSlaveDevices.
     */
    public void setSlaveDevices(List<SlaveDevicesBean> slaveDevices) {
        this.slaveDevices = slaveDevices;
    }

    public String getUserName() {
        return this.userName == null ? "" : this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGroupName() {
        return this.groupName == null ? "" : this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getProjectName() {
        return this.projectName == null ? "" : this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRegion() {
        return this.region == null ? "" : this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * subnetId and deviceId are ints here, so 0 stands for both an unset value and a real zero.
     */
    public int getSubnetId() {
        return this.subnetId;
    }

    public void setSubnetId(int subnetId) {
        this.subnetId = subnetId;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
