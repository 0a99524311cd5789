/*
 * Request body for controlling a function. It has only setters, so it leaves the object only
 * through serialization. status lists each key/value pair to apply to that sid.
 */
package com.vallavel.sdk.link.core.bean.request;

import com.vallavel.sdk.link.bean.LinkStatusBean;

import java.util.List;

/**
 * 控制功能：sid及要设置的状态列表，如 {"sid":"…","status":[{"key":"on_off","value":"on"}]}
 */
public class DeviceControlRequest {
    private String sid;
    private List<LinkStatusBean> status;

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStatus(List<LinkStatusBean> status) {
        this.status = status;
    }
}
