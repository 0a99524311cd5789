/*
 * Carries the same function description as LinkFunctionBean, plus a room name and a hasRoom flag,
 * with the same null handling: strings become empty, show defaults to "1", and lists become new
 * empty lists. It does not extend LinkFunctionBean, so moving data between the two means copying
 * field by field.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkFunctionWithRoomBean implements Serializable {
    private String sid;
    private String oid;
    private String name;
    private String spk;
    private String omodel;
    /**
     * This primitive defaults to false and is stored apart from roomName, so nothing here keeps
     * the two consistent. For example, hasRoom may be true while getRoomName returns an empty
     * string.
     */
    private boolean hasRoom;
    private String src;
    private String online;
    private String show; //0.隐藏 1.显示
    private String roomName;
    private List<LinkStatusBean> status = new ArrayList<>();
    private List<LinkAttributesBean> attributes = new ArrayList<>();
    private boolean templateFlag = false;


    public boolean isHasRoom() {
        return hasRoom;
    }

    public void setHasRoom(boolean hasRoom) {
        this.hasRoom = hasRoom;
    }

    public String getRoomName() {
        return roomName == null ? "" : roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Returns "1" when unset, unlike the other string getters, which return an empty string.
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
     * For a null field the returned list is new on each call and never stored, so items added to
     * it are lost. Set a list through setStatus first if it must be modified.
     */
    public List<LinkStatusBean> getStatus() {
        return status == null ? new ArrayList<>() : status;
    }

    public void setStatus(List<LinkStatusBean> status) {
        this.status = status;
    }

    /**
     * Has the same null fallback as getStatus: a non-null stored list is returned as is and edits
     * to it persist.
     */
    public List<LinkAttributesBean> getAttributes() {
        return attributes == null ? new ArrayList<>() : attributes;
    }

    public void setAttributes(List<LinkAttributesBean> attributes) {
        this.attributes = attributes;
    }
}
