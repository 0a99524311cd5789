/*
 * Plain serializable holder for one device's upload record: oid, name, MAC, model, gateway-managed
 * addresses, driver code, and hardware and firmware versions. Setters store values as given, and
 * every getter turns a null field into an empty string, so a caller reading this bean never gets
 * null back.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkUploadOidBean implements Serializable {

    /**
     * oid
     */
    private String oid;

    /**
     * 设备名称
     */
    private String device_name;

    /**
     * 设备MAC地址
     */
    private String device_mac;

    /**
     * 设备型号，如果该值是综合通信网关，那么addresses字段必填
     */
    private String device_model;

    /**
     * 该Zigbee网关管理的设备地址列表,以英文逗号分割;
     */
    private String addresses;

    /**
     * 设备驱动包代码
     */
    private String driver_code;

    /**
     * 硬件版本
     */
    private String  hw_version;

    /**
     * 固件版本
     */
    private String  fw_version;

    /**
     * Returns "" when unset, so a field that was never set and one set to "" read the same.
     */
    public String getOid() {
        return oid == null ? "" : oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getDevice_name() {
        return device_name == null ? "" : device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_mac() {
        return device_mac == null ? "" : device_mac;
    }

    public void setDevice_mac(String device_mac) {
        this.device_mac = device_mac;
    }

    public String getDevice_model() {
        return device_model == null ? "" : device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    /**
     * The addresses are one comma-separated string, not a list; setting "a,b" returns "a,b"
     * unchanged, so splitting is left to the caller.
     */
    public String getAddresses() {
        return addresses == null ? "" : addresses;
    }

    /**
     * Nothing here ties this value to device_model; the setter accepts anything, including null,
     * which getAddresses then reports as "".
     */
    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public String getDriver_code() {
        return driver_code == null ? "" : driver_code;
    }

    public void setDriver_code(String driver_code) {
        this.driver_code = driver_code;
    }

    public String getHw_version() {
        return hw_version == null ? "" : hw_version;
    }

    public void setHw_version(String hw_version) {
        this.hw_version = hw_version;
    }

    public String getFw_version() {
        return fw_version == null ? "" : fw_version;
    }

    public void setFw_version(String fw_version) {
        this.fw_version = fw_version;
    }
}
