/*
 * Describes one function: identifiers, name, source, online state, a visibility flag, lists of
 * status key/value entries and attributes, and a boolean template flag. String getters return an
 * empty string for null, except getShow, and both list getters return a new empty list for null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkFunctionBean implements Serializable {
    private String sid;
    private String oid;
    private String name;
    private String spk;
    private String omodel;
    private String src;
    private String online;
    private String show; //0.隐藏 1.显示
    private List<LinkStatusBean> status = new ArrayList<>();
    private List<LinkAttributesBean> attributes = new ArrayList<>();
    /**
     * This is a primitive, so it defaults to false and cannot be null, and the initializer only
     * restates that default.
     */
    private boolean templateFlag = false;

    /**
     * An unset show reads as "1" rather than an empty string, so a bean built without this field
     * counts as shown rather than hidden.
     */
    public String getShow() {
        return show == null ? "1" : show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public boolean isTemplateFlag() {
        return templateFlag;
    }

    public void setTemplateFlag(boolean templateFlag) {
        this.templateFlag = templateFlag;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getOid() {
        return oid == null ? "" : oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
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

    public String getOmodel() {
        return omodel == null ? "" : omodel;
    }

    public void setOmodel(String omodel) {
        this.omodel = omodel;
    }

    public String getSrc() {
        return src == null ? "" : src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getOnline() {
        return online == null ? "" : online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    /**
     * Returns the stored list, so edits to it persist. If the field was set to null, a fresh empty
     * list is returned on each call and never stored.
     */
    public List<LinkStatusBean> getStatus() {
        return status == null ? new ArrayList<>() : status;
    }

    public void setStatus(List<LinkStatusBean> status) {
        this.status = status;
    }

    public List<LinkAttributesBean> getAttributes() {
        return attributes == null ? new ArrayList<>() : attributes;
    }

    public void setAttributes(List<LinkAttributesBean> attributes) {
        this.attributes = attributes;
    }
}
