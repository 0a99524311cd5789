/*
 * Describes the region a user account belongs to, as returned by the region lookup: its id, name
 * and mark, plus the region's MQTT, SLB and general URLs. HDLLinkPMUser.regionByAccount stores
 * only regionUrl, as the user region URL. Getters return "" for null fields.
 */
package com.vallavel.linkpm.sdk.user.bean;

import java.io.Serializable;

/**
 * 用户所在区域
 */
public class HDLUserRegionBean implements Serializable {
    public String getRegionId() {
        return regionId == null ? "" : regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName == null ? "" : regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionMark() {
        return regionMark == null ? "" : regionMark;
    }

    public void setRegionMark(String regionMark) {
        this.regionMark = regionMark;
    }

    public String getRegionMqttUrl() {
        return regionMqttUrl == null ? "" : regionMqttUrl;
    }

    public void setRegionMqttUrl(String regionMqttUrl) {
        this.regionMqttUrl = regionMqttUrl;
    }

    public String getRegionSlbUrl() {
        return regionSlbUrl == null ? "" : regionSlbUrl;
    }

    public void setRegionSlbUrl(String regionSlbUrl) {
        this.regionSlbUrl = regionSlbUrl;
    }

    /**
     * An empty value is still stored by setUserRegionUrl after a lookup, which makes
     * getUserRegionUrl log its error and getHomeRegionUrl fall back to the empty value.
     */
    public String getRegionUrl() {
        return regionUrl == null ? "" : regionUrl;
    }

    public void setRegionUrl(String regionUrl) {
        this.regionUrl = regionUrl;
    }

    /*
        用户regionId
     */
    private String regionId;
    /*
      用户regionName
    */
    private String regionName;
    /*
        区域标识
     */
    private String regionMark;
    /*
        区域mqtt域名
     */
    private String regionMqttUrl;
    /*
        区域slb域名
     */
    private String regionSlbUrl;
    /*
        区域地址
     */
    private String regionUrl;
}
