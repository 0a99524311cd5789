/*
 * Holds the fields common to a device function: display flag, set id, controlled uids, name, key
 * spk, owning oid, link model, extension text and attribute definitions. It is the element type
 * for fullAddFunctionList and the base of FunctionInfoBean in function lists. List getters hand
 * back a fresh empty list when the field is null, without storing it.
 */
package com.vallavel.linkpm.sdk.device.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能信息基类
 */
public class FunctionInfoBaseBean implements Serializable {
    //展示标志位
    private String show;
    //集合id
    private String sid;
    //控制设备ID： 应用、组合的控制设备 ID
    private List<String> uids = new ArrayList<>();
    //功能名称
    private String name;
    //主key
    private String spk;
    //归属设备
    private String oid;
    //子设备支持的链接模型
    private String omodel;
    //功能扩展字段
    private String extend;
    private List<FunctionAttributesBean> attributes = new ArrayList<>();

    /**
     * Defaults to "1" rather than "" when absent, so an unset flag reads the same as "1".
     */
    public String getShow() {
        return show == null ?  "1":show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public List<String> getUids() {
        return uids == null ? new ArrayList<>() : uids;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpk() {
        return spk == null ? "" : spk;
    }

    public void setSpk(String spk) {
        this.spk = spk;
    }

    public String getOid() {
        return oid == null ? "" : oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOmodel() {
        return omodel == null ? "" : omodel;
    }

    public void setOmodel(String omodel) {
        this.omodel = omodel;
    }

    /**
     * Null yields a new, unsaved list, so adding to it does not change this object.
     */
    public List<FunctionAttributesBean> getAttributes() {
        return attributes == null ? new ArrayList<>() : attributes;
    }

    public void setAttributes(List<FunctionAttributesBean> attributes) {
        this.attributes = attributes;
    }

    public String getExtend() {
        return extend == null ? "" : extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
