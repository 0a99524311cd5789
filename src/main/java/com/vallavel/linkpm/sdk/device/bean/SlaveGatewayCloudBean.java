/*
 * Describes one slave device nested in a GatewayCloudBean, and is Serializable so the parent's
 * list can be serialized. It has getters only and nothing in the class assigns its fields, so
 * values have to be written into the private fields from outside the getter API. Each getter maps
 * null to an empty string.
 */
package com.vallavel.linkpm.sdk.device.bean;

import java.io.Serializable;

public class SlaveGatewayCloudBean implements Serializable {
    private String addresses;
    private String deviceType;
    private String deviceName;
    private String protocolType;
    private String deviceModel;
    private String mac;
    private String oid;

    public String getProtocolType() {
        return protocolType == null ? "" : protocolType;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public String getOid() {
        return oid == null ? "" : oid;
    }

    public String getAddresses() {
        return addresses == null ? "" : addresses;
    }

    public String getDeviceModel() {
        return deviceModel == null ? "" : deviceModel;
    }

    public String getMac() {
        return mac == null ? "" : mac;
    }
}
