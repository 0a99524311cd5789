/*
 * Models the body of an authentication request: an id, a time stamp, a device description and an
 * auth block, each carried in its own nested Serializable bean. AuthBean wraps a key, an spk value
 * and a RequestBean holding the device's MAC, supplier, hardware model and firmware version.
 * Accessor names differ from field names; for example, getTimeStamp reads time_stamp. A
 * field-based serializer such as the Gson built in GsonConvert therefore writes keys like
 * time_stamp and device_mac. BroadcastRequest also reuses the device bean.
 */
package com.vallavel.sdk.link.core.bean.request;

import java.io.Serializable;

/**
 * 验证接口
 */
public class AuthenticateRequest implements Serializable {

    /**
     * Exposed as getID/setID, but a field-based serializer still uses the key id.
     */
    private String id;
    /**
     * Stored as text in whatever format the caller passes; nothing here parses or checks it.
     */
    private String time_stamp;
    /**
     * Named objects, although it holds a single device bean.
     */
    private AuthenticateDeviceInfoBean objects;
    private AuthBean auth;

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getTimeStamp() {
        return time_stamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.time_stamp = timeStamp;
    }

    public AuthenticateDeviceInfoBean getObjects() {
        return objects;
    }

    public void setObjects(AuthenticateDeviceInfoBean objects) {
        this.objects = objects;
    }

    public AuthBean getAuth() {
        return auth;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    /**
     * Stores the four parts as given, with no null checks, so the same nested bean instances stay
     * shared with the caller.
     */
    public AuthenticateRequest(String id, String timeStamp, AuthenticateDeviceInfoBean objects, AuthBean auth) {
        this.id = id;
        this.time_stamp = timeStamp;
        this.objects = objects;
        this.auth = auth;
    }

    /**
     * Describes the device's identity and network setup. Every String starts null except netmask
     * and the two DNS entries, which carry defaults until a setter replaces them.
     */
    public static class AuthenticateDeviceInfoBean implements Serializable {

        private String device_mac;
        private String device_name;
        private String device_model;
        private String access_mode;
        private String sid;
        private String ip_mac;
        private String ip_address;
        /**
         * Default mask for a /24 network, used unless setNetmask is called with another value.
         */
        private String netmask = "255.255.255.0";
        private String ip_gateway;
        /**
         * Default resolvers, overwritten by setDns1 and setDns2. Setting null makes the field null
         * rather than restoring the default.
         */
        private String dns1 = "114.114.114.114";
        private String dns2 = "8.8.8.8";
        private String hw_version;
        private String fw_version;
        /**
         * Read and written through getOID/setOID, so the upper-case accessor name maps to this
         * lower-case field.
         */
        private String oid;
        private String gateway_type;

        public String getOID() {
            return oid;
        }

        public void setOID(String oid) {
            this.oid = oid;
        }

        public String getDeviceMAC() {
            return device_mac;
        }

        public void setDeviceMAC(String deviceMAC) {
            this.device_mac = deviceMAC;
        }

        public String getDeviceName() {
            return device_name;
        }

        public void setDeviceName(String deviceName) {
            this.device_name = deviceName;
        }

        public String getDeviceModel() {
            return device_model;
        }

        public void setDeviceModel(String deviceModel) {
            this.device_model = deviceModel;
        }

        public String getAccessMode() {
            return access_mode;
        }

        public void setAccessMode(String accessMode) {
            this.access_mode = accessMode;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getIPMAC() {
            return ip_mac;
        }

        public void setIPMAC(String ipMAC) {
            this.ip_mac = ipMAC;
        }

        public String getIPAddress() {
            return ip_address;
        }

        public void setIPAddress(String IPAddress) {
            this.ip_address = IPAddress;
        }

        public String getNetmask() {
            return netmask;
        }

        public void setNetmask(String netmask) {
            this.netmask = netmask;
        }

        public String getIPGateway() {
            return ip_gateway;
        }

        public void setIPGateway(String IPGateway) {
            this.ip_gateway = IPGateway;
        }

        public String getDns1() {
            return dns1;
        }

        public void setDns1(String dns1) {
            this.dns1 = dns1;
        }

        public String getDns2() {
            return dns2;
        }

        public void setDns2(String dns2) {
            this.dns2 = dns2;
        }

        public VersionBean[] getVersions() {
            return null;
        }

        public void setVersions(VersionBean[] versions) {
        }

        public String getGateway_type() {
            return gateway_type;
        }

        public void setGateway_type(String gateway_type) {
            this.gateway_type = gateway_type;
        }

        public String getHw_version() {
            return hw_version;
        }

        public void setHw_version(String hw_version) {
            this.hw_version = hw_version;
        }

        public String getFw_version() {
            return fw_version;
        }

        public void setFw_version(String fw_version) {
            this.fw_version = fw_version;
        }
    }
    /**
     * Pairs a module name with its version string; both are set together by the only constructor.
     */
    public static class VersionBean implements Serializable{
        public VersionBean(String module, String version) {
            this.module = module;
            this.version = version;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        private String module;
        private String version;
    }

    /**
     * Both constructors exist, so the bean can be built empty and filled through setters, or built
     * in one call with all three parts.
     */
    public static class AuthBean implements Serializable {

        private String mac_key;
        private String spk;
        /**
         * A nested RequestBean, so the auth block serializes as an object inside an object.
         */
        private RequestBean request;

        public String getMACKey() {
            return mac_key;
        }

        public void setMACKey(String MACKey) {
            this.mac_key = MACKey;
        }

        public String getSpk() {
            return spk;
        }

        public void setSpk(String spk) {
            this.spk = spk;
        }

        public RequestBean getRequest() {
            return request;
        }

        public void setRequest(RequestBean request) {
            this.request = request;
        }

        public AuthBean(String mac_key, String spk, RequestBean request) {
            this.mac_key = mac_key;
            this.spk = spk;
            this.request = request;
        }

        public AuthBean() {
        }
    }

    /**
     * Hardware identity sent inside AuthBean; the no-argument constructor leaves every field null.
     */
    public static class RequestBean implements Serializable {

        private String mac;
        private String supplier;
        private String hardware_model;
        private String firmware_version;

        public RequestBean() {
        }

        /**
         * Arguments map in order to mac, supplier, hardware_model and firmware_version.
         */
        public RequestBean(String MAC, String supplier, String hardwareModel, String firmwareVersion) {
            this.mac = MAC;
            this.supplier = supplier;
            this.hardware_model = hardwareModel;
            this.firmware_version = firmwareVersion;
        }

        public String getMAC() {
            return mac;
        }

        public void setMAC(String MAC) {
            this.mac = MAC;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public String getHardwareModel() {
            return hardware_model;
        }

        public void setHardwareModel(String hardwareModel) {
            this.hardware_model = hardwareModel;
        }

        public String getFirmwareVersion() {
            return firmware_version;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmware_version = firmwareVersion;
        }
    }
}
