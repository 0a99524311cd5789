/*
 * Holds the descriptive fields of one gateway device as a serializable value object, with getters
 * and setters and no logic beyond null handling. Every String getter returns an empty string in
 * place of null, so callers can compare or concatenate results without null checks. The two
 * boolean flags default to false until set.
 */
package com.vallavel.linkpm.sdk.template.bean;

import java.io.Serializable;

public class TemplateGatewayBean implements Serializable {
    /** 真实设备地址*/
    private String realDeviceMac = "";
    /** deviceModel*/
    private String deviceModel;
    /** 设备名称*/
    private String deviceName;
    /** OID*/
    private String oid;
    /** master*/
    private String master;
    /** 本地加密*/
    private boolean isLocalEncrypt;
    /** 网关是否是本地网关*/
    private boolean isLocalGateWay;

    public String getRealDeviceMac() {
        return realDeviceMac == null ? "" : realDeviceMac;
    }

    public void setRealDeviceMac(String realDeviceMac) {
        this.realDeviceMac = realDeviceMac;
    }

    public String getDeviceModel() {
        return deviceModel == null ? "" : deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getOid() {
        return oid == null ? "" : oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getMaster() {
        return master == null ? "" : master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public boolean isLocalEncrypt() {
        return isLocalEncrypt;
    }

    /**
     * The setter name drops the "is" prefix of the field, to pair with the boolean getter
     * isLocalEncrypt.
     */
    public void setLocalEncrypt(boolean localEncrypt) {
        isLocalEncrypt = localEncrypt;
    }

    public boolean isLocalGateWay() {
        return isLocalGateWay;
    }

    /**
     * Same naming pattern as setLocalEncrypt: the field keeps its "is" prefix, the setter does
     * not.
     */
    public void setLocalGateWay(boolean localGateWay) {
        isLocalGateWay = localGateWay;
    }
}
