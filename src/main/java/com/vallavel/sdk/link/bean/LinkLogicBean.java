/*
 * Describes one logic entry: id, gateway id, name, enable and status strings, plus a
 * LinkCreateLogicBean holding its details, which starts as a new instance per bean. String getters
 * turn null into an empty string.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkLogicBean implements Serializable {
    private String sid;
    private String gatewayId;
    private String name;
    private String enable;
    private String status;
    private LinkCreateLogicBean detailInfo = new LinkCreateLogicBean();


    /**
     * The accessor pair spells the property GateWayId while the field is gatewayId, so property
     * names taken from getters and from fields differ in case.
     */
    public String getGateWayId() {
        return gatewayId == null ? "" : gatewayId;
    }

    public void setGateWayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnable() {
        return enable == null ? "" : enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    /**
     * Unlike the string getters, this has no null fallback: after setDetailInfo(null) it returns
     * null, so callers must check.
     */
    public LinkCreateLogicBean getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(LinkCreateLogicBean detailInfo) {
        this.detailInfo = detailInfo;
    }
}
