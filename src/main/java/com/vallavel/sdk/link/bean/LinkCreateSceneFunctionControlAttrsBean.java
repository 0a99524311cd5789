/*
 * Groups control attributes as a sid string, a delay1 string and a list of status beans. String
 * getters give "" for null, and getStatus gives a new empty list that is not stored when the list
 * was set to null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkCreateSceneFunctionControlAttrsBean implements Serializable {
    private String sid;
    private String delay1;
    private List<LinkCreateSceneFunctionStatusBean> status = new ArrayList<>();

    /**
     * delay1 is kept as text, and an unset delay reads as "".
     */
    public String getDelay1() {
        if (delay1==null){
            return "";
        }
        return delay1;
    }

    public void setDelay1(String delay1) {
        this.delay1 = delay1;
    }

    public String getSid() {
        if (sid==null){
            return "";
        }
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public List<LinkCreateSceneFunctionStatusBean> getStatus() {
        if (status==null){
            return new ArrayList<>();
        }
        return status;
    }

    public void setStatus(List<LinkCreateSceneFunctionStatusBean> status) {
        this.status = status;
    }
}
