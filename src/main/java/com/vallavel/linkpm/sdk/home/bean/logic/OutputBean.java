/*
 * Serializable description of one output action, made of a target sid, a target type and a list of
 * StatusBean entries. Getters return "" for null strings. getStatus returns a new empty list when
 * status is null, and that list is not stored back in the field.
 */
package com.vallavel.linkpm.sdk.home.bean.logic;

import com.vallavel.linkpm.sdk.device.bean.StatusBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OutputBean implements Serializable {
    private String sid;
    private String target_type;
    private List<StatusBean> status = new ArrayList<>();

    public String getTarget_type() {
        return target_type == null ? "" : target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public List<StatusBean> getStatus() {
        return status == null ? new ArrayList<>() : status;
    }

    public void setStatus(List<StatusBean> status) {
        this.status = status;
    }

}
