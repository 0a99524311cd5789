/*
 * Carries an id, a status and an alarm value as strings, and each getter returns an empty string
 * for null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkEnableSecurityBean implements Serializable {
    private String sid;
    private String status;
    private String alarm;

    /**
     * Leaves alarm null, so getAlarm returns an empty string until setAlarm is called.
     */
    public LinkEnableSecurityBean(String sid, String status) {
        this.sid = sid;
        this.status = status;
    }

    /**
     * Sets all three fields. Together with the two-argument form, these are the only constructors,
     * so there is no no-argument one.
     */
    public LinkEnableSecurityBean(String sid, String status, String alarm) {
        this.sid = sid;
        this.status = status;
        this.alarm = alarm;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAlarm() {
        return alarm == null ? "" : alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }
}
