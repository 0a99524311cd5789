/*
 * Serializable holder for one gateway's description: identity, network address, model, home, key
 * and several flags. Most String getters turn null into an empty string, so callers can
 * concatenate or compare without null checks. A few getters derive a value from another field when
 * their own is unset. Snake_case and camelCase fields exist side by side, for example gateway_type
 * and gatewayType. Each has its own accessors, with no link between them. GsonConvert's Gson sets
 * no naming policy, so JSON written through it uses these field names as keys.
 */
package com.vallavel.sdk.link.core.bean.gateway;

import android.text.TextUtils;

import java.io.Serializable;

public class GatewayBean implements Serializable {
    private String gateway_type;
    private String master;
    private String homeId;
    private String access_mode;
    private String device_name;
    private String ip_address;
    private String device_model;
    private String aesKey;
    private String deviceId;
    private String device_mac;
    private String gatewayId;
    private String gatewayType;
    private String oid;
    private String templateAddr;
    /**
     * Starts true, so a freshly built bean reads as online until setOnline(false) is called.
     */
    private boolean online = true;//gateway online status
    private boolean templateSettingFlag = false;
    private boolean templateFlag = false;
    private boolean isLocalEncrypt;
    private boolean isLocalGateWay;

    /**
     * 网关特征码，为空时返回空字符串
     */
    public String getAesKey() {
        return aesKey == null ? "" : aesKey;
    }

    /**
     * 网关特征码
     */
    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getDevice_model() {
        return device_model == null ? "" : device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getDevice_name() {
        // TextUtils.isEmpty treats both null and "" as unset. A blank name therefore falls back to
        // the model, and to "" when the model is null too.
        if (TextUtils.isEmpty(device_name)) {
            return getDevice_model();
        } else {
            return device_name;
        }
    }

    public boolean isTemplateSettingFlag() {
        return templateSettingFlag;
    }

    public void setTemplateSettingFlag(boolean templateSettingFlag) {
        this.templateSettingFlag = templateSettingFlag;
    }

    public String getTemplateAddr() {
        return templateAddr == null ? "" : templateAddr;
    }

    public void setTemplateAddr(String templateAddr) {
        this.templateAddr = templateAddr;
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

    public String getGatewayId() {
        return gatewayId == null ? "" : gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getGatewayType() {
        return gatewayType == null ? "" : gatewayType;
    }

    public void setGatewayType(String gatewayType) {
        this.gatewayType = gatewayType;
    }

    public String getGateway_type() {
        return gateway_type == null ? "" : gateway_type;
    }

    public void setGateway_type(String gateway_type) {
        this.gateway_type = gateway_type;
    }

    /**
     * 未设置时使用网关ID
     */
    public String getOid() {
        // Only null triggers the fallback: an oid set to "" is returned as "". A null oid with no
        // gatewayId gives "" through getGatewayId.
        return oid == null ? getGatewayId() : oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getIp_address() {
        return ip_address == null ? "" : ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getAccess_mode() {
        return access_mode == null ? "" : access_mode;
    }

    public void setAccess_mode(String access_mode) {
        this.access_mode = access_mode;
    }

    public String getMaster() {
        return master == null ? "" : master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    /**
     * Reads the same field as isLocalEncrypt(). setIsLocalEncrypt and setLocalEncrypt also write
     * that one field, so either pair can be used.
     */
    public boolean getIsLocalEncrypt() {
        return isLocalEncrypt ;
    }

    public void setIsLocalEncrypt(boolean isLocalEncrypt) {
        this.isLocalEncrypt = isLocalEncrypt;
    }

    public String getHomeId() {
        return homeId == null ? "" : homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }
    /**
     * The setter spells GateWay and the getter Gateway; both use the isLocalGateWay field, which
     * defaults to false.
     */
    public void setIsLocalGateWay(boolean isLocalGateWay) {
        this.isLocalGateWay = isLocalGateWay;
    }
    public boolean getIsLocalGateway() {
        return isLocalGateWay ;
    }

    public boolean isLocalEncrypt() {
        return isLocalEncrypt;
    }

    public void setLocalEncrypt(boolean localEncrypt) {
        isLocalEncrypt = localEncrypt;
    }
}
