/*
 * Describes one device through string fields (parent and own oid, name, mac, model, addresses,
 * driver code, hardware and firmware versions, source and origin) and a list of image entries that
 * pair an image id with a firmware version. Each String getter returns an empty string for null,
 * and getImage_info returns a new empty list for null. The nested ImageInfoBean is static, so its
 * entries can be created without an enclosing LinkOidBean.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkOidBean implements Serializable {
    private String parentOid;//父接口的oid
    private String oid;
    /**
     * This field is final and initialized inline, so every instance holds "zigbee", and the class
     * offers no getter or setter for it.
     */
    private final String protocolType = "zigbee";
    private String device_name;
    private String device_mac;
    private String device_model;
    private String addresses;
    private String driver_code;
    private String hw_version;
    private String fw_version;
    private String src;
    private String from;
    /**
     * Starts as an empty list, and getImage_info returns this same list, so additions persist.
     * After setImage_info(null), each call instead returns a new list that is not stored.
     */
    private List<ImageInfoBean> image_info = new ArrayList<>();

    public String getParentOid() {
        return parentOid == null ? "" : parentOid;
    }

    public void setParentOid(String parentOid) {
        this.parentOid = parentOid;
    }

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

    public String getAddresses() {
        return addresses == null ? "" : addresses;
    }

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

    public String getSrc() {
        return src == null ? "" : src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getFrom() {
        return from == null ? "" : from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public List<ImageInfoBean> getImage_info() {
        return image_info == null ? new ArrayList<>() : image_info;
    }

    public void setImage_info(List<ImageInfoBean> image_info) {
        this.image_info = image_info;
    }

    /**
     * Is serializable on its own and holds an image id and a firmware version, both of which read
     * as empty strings when null.
     */
    public static class ImageInfoBean implements Serializable {
        private String imageId;
        private String fw_version;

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
    }
}
