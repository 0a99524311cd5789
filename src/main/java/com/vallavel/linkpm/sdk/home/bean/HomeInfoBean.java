/*
 * Carries a home's id, name, type, address and coordinates as strings, with getters that return ""
 * for any null field. The no-argument constructor leaves every field null.
 */
package com.vallavel.linkpm.sdk.home.bean;

import java.io.Serializable;

public class HomeInfoBean implements Serializable {

    private String homeId;
    private String homeName;
    private String homeType;
    private String homeAddress;
    /**
     * Latitude and longitude are strings, so callers must parse them; an unset coordinate reads
     * back as "" and would fail a numeric parse.
     */
    private String latitude;
    private String longitude;

    /**
     * 构造函数
     */
    public HomeInfoBean() {

    }

    /**
     * 构造函数
     *
     * @param homeId   家庭id
     * @param homeName 家庭名称
     * @param homeType 家庭类型
     */
    public HomeInfoBean(String homeId, String homeName, String homeType) {
        // Sets only id, name and type; address, latitude and longitude stay null until their
        // setters are called, and until then their getters return "".
        this.homeId = homeId;
        this.homeName = homeName;
        this.homeType = homeType;
    }


    public String getHomeId() {
        return this.homeId == null ? "" : this.homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return this.homeName == null ? "" : this.homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getHomeType() {
        return this.homeType == null ? "" : this.homeType;
    }

    public void setHomeType(String homeType) {
        this.homeType = homeType;
    }

    public String getHomeAddress() {
        return this.homeAddress == null ? "" : this.homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getLatitude() {
        return this.latitude == null ? "" : this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return this.longitude == null ? "" : this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
