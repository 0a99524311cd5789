/*
 * Describes one output entry of a logic rule, shaped much like the input entry but with a
 * target_type string, output status beans and a detailInfo list of scene beans. String getters
 * turn null into "", and list getters turn null into a new empty list that is not stored. The
 * scene image starts null and is created with defaults on first read, while control attributes
 * stay null until set.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkCreateLogicOutputBean implements Serializable {


    private String sid;
    private String choose;
    private String oid;
    private String src;
    private String name;
    private String spk;
    private String omodel;
    private String target_type;
    private String statusDesc;
    private String delay;
    private String online;
    /**
     * status, detailInfo and attributes start as empty lists, so their getters return the live
     * lists unless a setter has stored null.
     */
    private List<LinkCreateLogicOutputStatusBean> status = new ArrayList<>();
    private List<LinkCreateSceneBean> detailInfo = new ArrayList<>();
    private List<LinkCreateSceneFunctionattributesBean> attributes = new ArrayList<>();
    /**
     * Not initialised, unlike in the input entry, so on a new bean the first getSceneImage call
     * builds the default image.
     */
    private LinkCreateSceneImageBean sceneImage;
    /**
     * Null until setControlAttrs is called, and getControlAttrs passes that null through.
     */
    private LinkCreateSceneFunctionControlAttrsBean controlAttrs;

    public String getStatusDesc() {
        if (statusDesc == null) {
            return "";
        }
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getSrc() {
        if (src == null) {
            return "";
        }
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getOmodel() {
        if (omodel == null) {
            return "";
        }
        return omodel;
    }

    public void setOmodel(String omodel) {
        this.omodel = omodel;
    }

    public String getChoose() {
        if (choose == null) {
            return "";
        }
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public String getOid() {
        if (oid == null) {
            return "";
        }
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getSpk() {
        if (spk == null) {
            return "";
        }
        return spk;
    }

    public void setSpk(String spk) {
        this.spk = spk;
    }

    public String getOnline() {
        if (online == null) {
            return "";
        }
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    /**
     * Creates the default bean with id "0", a remote image path and a local image path, and keeps
     * it in the field. A read therefore turns sceneImage from null into that default for every
     * later caller.
     */
    public LinkCreateSceneImageBean getSceneImage() {
        if (sceneImage ==null){
            sceneImage = new LinkCreateSceneImageBean("0","https://cdn.example/material/appdebug/scene0.png","/static/images/scene/scene0.png");
        }
        return sceneImage;
    }

    public void setSceneImage(LinkCreateSceneImageBean sceneImage) {
        this.sceneImage = sceneImage;
    }

    public LinkCreateSceneFunctionControlAttrsBean getControlAttrs() {
        return controlAttrs;
    }

    public void setControlAttrs(LinkCreateSceneFunctionControlAttrsBean controlAttrs) {
        this.controlAttrs = controlAttrs;
    }

    public List<LinkCreateSceneFunctionattributesBean> getAttributes() {
        if (attributes ==null){
            return new ArrayList<>();
        }
        return attributes;
    }

    public void setAttributes(List<LinkCreateSceneFunctionattributesBean> attributes) {
        this.attributes = attributes;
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
     * Each element is a full scene bean. A null list yields an empty list that is not stored, so
     * elements added to the result are lost.
     */
    public List<LinkCreateSceneBean> getDetailInfo() {
        if (detailInfo ==null){
            return new ArrayList<>();
        }
        return detailInfo;
    }

    public void setDetailInfo(List<LinkCreateSceneBean> detailInfo) {
        this.detailInfo = detailInfo;
    }

    /**
     * target_type is passed through as plain text, and an unset value reads as "", the same as an
     * empty one.
     */
    public String getTarget_type() {
        if (target_type ==null){
            return "";
        }
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getDelay() {
        if (delay ==null){
            return "";
        }
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getSid() {
        if (sid ==null){
            return "";
        }
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Returns the stored list itself when present, so adding or removing items through it changes
     * this bean.
     */
    public List<LinkCreateLogicOutputStatusBean> getStatus() {
        if (status ==null){
            return new ArrayList<>();
        }
        return status;
    }

    public void setStatus(List<LinkCreateLogicOutputStatusBean> status) {
        this.status = status;
    }
}
