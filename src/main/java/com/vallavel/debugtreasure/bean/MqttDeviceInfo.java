/*
 * Serializable pairing of an id string with a LinkStatusBean list; getters substitute an empty
 * string or list for null.
 */
package com.vallavel.debugtreasure.bean;

import com.vallavel.sdk.link.bean.LinkStatusBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MqttDeviceInfo implements Serializable {

    private String sid;
    private List<LinkStatusBean> status = new ArrayList<>();

    public String getSid() {
        return sid==null?"":sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public List<LinkStatusBean> getStatus() {
        // The substitute list is not stored, so items added to it after setStatus(null) are lost.
        return status==null?new ArrayList<>():status;
    }

    public void setStatus(List<LinkStatusBean> status) {
        this.status = status;
    }

}
