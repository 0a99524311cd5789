/*
 * Describes one scene: id, gateway id, name, status, group, delay and modify time as strings, plus
 * a LinkCreateSceneBean with its details. String getters return an empty string for null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkSceneBean implements Serializable {
    private String sid;
    private String gatewayId;
    private String name;
    private String status;
    private String group;
    /**
     * The delay is a string, so an unset delay reads as empty rather than zero and callers must
     * parse it.
     */
    private String delay;
    private String modify_time;
    private LinkCreateSceneBean detailInfo = new LinkCreateSceneBean();


    /**
     * The accessor pair uses the capitalization GateWayId while the field is gatewayId, so
     * getter-derived and field-derived property names differ.
     */
    public String getGateWayId() {
        return gatewayId == null ? "" : gatewayId;
    }

    public void setGateWayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    /**
     * After setDetailInfo(null), each call returns a different new instance that is not stored, so
     * changes made through it are lost. Set a bean first to keep edits.
     */
    public LinkCreateSceneBean getDetailInfo() {
        return detailInfo == null ? new LinkCreateSceneBean() : detailInfo;
    }

    public void setDetailInfo(LinkCreateSceneBean detailInfo) {
        this.detailInfo = detailInfo;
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

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGroup() {
        return group == null ? "" : group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getDelay() {
        return delay == null ? "" : delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getModify_time() {
        return modify_time == null ? "" : modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }
}
