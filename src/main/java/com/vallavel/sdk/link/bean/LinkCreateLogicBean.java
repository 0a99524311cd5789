/*
 * Carries one logic rule as a serializable bean: a cycle bean, lists of input and output beans, a
 * notice configuration, and string fields read through null-to-empty getters. The nested objects
 * and lists start out non-null, but setters accept null. Only the string and list getters guard
 * against null; getCycle and getNoticeConfig return whatever is stored.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkCreateLogicBean implements Serializable {
    private LinkCreateLogicCycleBean cycle = new LinkCreateLogicCycleBean();
    private String gatewayId;
    private String status;
    private String enable;
    private String sid;
    private String name;
    private String type;
    private List<LinkCreateLogicInputBean> input = new ArrayList<>();
    private List<LinkCreateLogicOutputBean> output = new ArrayList<>();
    private NoticeConfigInfo noticeConfig = new NoticeConfigInfo();

    /**
     * Returns the stored reference as is. It starts as a new NoticeConfigInfo, but after
     * setNoticeConfig(null) this returns null.
     */
    public NoticeConfigInfo getNoticeConfig() {
        return noticeConfig;
    }

    public void setNoticeConfig(NoticeConfigInfo noticeConfig) {
        this.noticeConfig = noticeConfig;
    }

    /**
     * This accessor pair spells the name with a capital W while the field is gatewayId, so callers
     * must use getGateWayId and setGateWayId.
     */
    public String getGateWayId() {
        if (gatewayId == null) {
            return "";
        }
        return gatewayId;
    }

    public void setGateWayId(String gateWayId) {
        gatewayId = gateWayId;
    }

    public String getStatus() {
        if (status == null) {
            return "";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        if (type == null) {
            return "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSid() {
        if (sid == null) {
            return "";
        }
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * relation has no initial value, so getRelation returns "" until setRelation is given a
     * non-null string.
     */
    private String relation;
    public String getRelation() {
        if (relation == null) {
            return "";
        }
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getEnable() {
        if (enable == null) {
            return "";
        }
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    /**
     * Unlike the string and list getters this has no null check, so after setCycle(null) it
     * returns null.
     */
    public LinkCreateLogicCycleBean getCycle() {
        return cycle;
    }

    public void setCycle(LinkCreateLogicCycleBean cycle) {
        this.cycle = cycle;
    }

    /**
     * A null input list yields a new empty list that is not kept, so adding to it leaves the bean
     * unchanged.
     */
    public List<LinkCreateLogicInputBean> getInput() {
        if (input == null) {
            return new ArrayList<>();
        }
        return input;
    }

    public void setInput(List<LinkCreateLogicInputBean> input) {
        this.input = input;
    }

    public List<LinkCreateLogicOutputBean> getOutput() {
        if (output == null) {
            return new ArrayList<>();
        }
        return output;
    }

    public void setOutput(List<LinkCreateLogicOutputBean> output) {
        this.output = output;
    }
}
