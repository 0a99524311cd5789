/*
 * Carries an id and an enable flag, both as strings. The only constructor takes both values, so
 * there is no no-argument constructor, and the getters return an empty string for null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkEnableLogicBean implements Serializable {
    private String sid;
    private String enable;

    public LinkEnableLogicBean(String sid, String enable) {
        this.sid = sid;
        this.enable = enable;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getEnable() {
        return enable == null ? "" : enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
