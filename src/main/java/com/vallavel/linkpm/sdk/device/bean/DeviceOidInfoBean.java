/*
 * Holds one device's oid record as exchanged by the gateway oid calls: identity, parent link,
 * protocol, type, model, firmware and hardware details, and a list of image entries. Every String
 * getter maps null to an empty string, so callers cannot tell an absent field from an empty one.
 * The snake_case fields keep matching accessor names such as getDevice_name.
 */
package com.vallavel.linkpm.sdk.device.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 设备 属性 信息
 */
public class DeviceOidInfoBean implements Serializable {
    private String deviceOidId; //设备属性id
    private String oid;         //设备id
    /**
     * Gson reads this value from either a "mac" or a "device_mac" key and writes it back under
     * "mac".
     */
    @SerializedName(value = "mac",alternate = "device_mac")
    private String mac;         //mac地址
    private String protocolType;//协议类型
    private String deviceType;  //设备类型
    private String device_name; //设备名称
    /**
     * Links a sub-device to its parent by oid; the getter gives "" when no parent is recorded.
     */
    private String parentOid;   //父设备id
    private String device_model;//产品model
    private String fw_version;  //固件版本号
    private String hw_info;     //硬件版本号
    /**
     * Each entry is a nested ImageInfoBean, which is itself Serializable, so the list serializes
     * along with the record.
     */
    private List<ImageInfoBean> image_info;

    public String getDeviceOidId() {
        return deviceOidId == null ? "" : deviceOidId;
    }

    public void setDeviceOidId(String deviceOidId) {
        this.deviceOidId = deviceOidId;
    }

    public String getOid() {
        return oid == null ? "" : oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getMac() {
        return mac == null ? "" : mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getProtocolType() {
        return protocolType == null ? "" : protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDevice_name() {
        return device_name == null ? "" : device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getParentOid() {
        return parentOid == null ? "" : parentOid;
    }

    public void setParentOid(String parentOid) {
        this.parentOid = parentOid;
    }

    public String getDevice_model() {
        return device_model == null ? "" : device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getFw_version() {
        return fw_version == null ? "" : fw_version;
    }

    public void setFw_version(String fw_version) {
        this.fw_version = fw_version;
    }

    public String getHw_info() {
        return hw_info == null ? "" : hw_info;
    }

    public void setHw_info(String hw_info) {
        this.hw_info = hw_info;
    }

    /**
     * One image entry, identified by imageId and paired with its own firmware and hardware
     * versions; its getters also map null to "".
     */
    public static class ImageInfoBean implements Serializable{
        private String imageId;      //设备镜像
        private String fw_version;  //固件版本号
        private String hw_version;  //硬件版本号

        public String getImageId() {
            return imageId == null ? "" : imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public String getFw_version() {
            return fw_version == null ? "" : fw_version;
        }

        public void setFw_version(String fw_version) {
            this.fw_version = fw_version;
        }

        public String getHw_version() {
            return hw_version == null ? "" : hw_version;
        }

        public void setHw_version(String hw_version) {
            this.hw_version = hw_version;
        }
    }
}
