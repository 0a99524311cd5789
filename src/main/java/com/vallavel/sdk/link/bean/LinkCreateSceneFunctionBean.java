/*
 * Describes one function step of a scene with largely the same string fields as the logic input
 * entry, plus status beans, attribute beans, a scene image and control attributes. Every String
 * getter returns "" for null, and the list getters return a new empty list that is not stored.
 * Both nested beans start non-null. getSceneImage repairs a null image with a stored default,
 * while getControlAttrs returns null after setControlAttrs(null).
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkCreateSceneFunctionBean implements Serializable {
    private String sid;
    private String choose;
    private String oid;
    private String src;
    private String name;
    private String spk;
    private String omodel;
    private String delay;
    private String online;
    private String statusDesc;
    /**
     * The lists start empty, so add calls work on a new bean without calling a setter first.
     */
    private List<LinkCreateSceneFunctionStatusBean> status = new ArrayList<>();
    private List<LinkCreateSceneFunctionattributesBean> attributes = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so the fallback in getSceneImage applies only after
     * setSceneImage(null).
     */
    private LinkCreateSceneImageBean sceneImage = new LinkCreateSceneImageBean();
    /**
     * Initialised here, unlike in the logic input and output entries, so getControlAttrs returns a
     * bean on a new instance.
     */
    private LinkCreateSceneFunctionControlAttrsBean controlAttrs = new LinkCreateSceneFunctionControlAttrsBean();



    /**
     * Replaces a null image with a bean built from the id "0", a remote image path and a local
     * image path. It stores that bean, so the same object comes back next time.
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

    public String getSid() {
        if (sid == null) {
            return "";
        }
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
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

    public String getDelay() {
        if (delay == null) {
            return "";
        }
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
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

    public String getOnline() {
        if (online == null) {
            return "";
        }
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public List<LinkCreateSceneFunctionStatusBean> getStatus() {
        if (status == null) {
            return new ArrayList<>();
        }
        return status;
    }

    public void setStatus(List<LinkCreateSceneFunctionStatusBean> status) {
        this.status = status;
    }

    /**
     * No null guard: whatever setControlAttrs stored, null included, is returned.
     */
    public LinkCreateSceneFunctionControlAttrsBean getControlAttrs() {
        return controlAttrs;
    }

    public void setControlAttrs(LinkCreateSceneFunctionControlAttrsBean controlAttrs) {
        this.controlAttrs = controlAttrs;
    }

    /**
     * When present, the stored list is returned directly, so changes made through it change this
     * bean. For null, a throwaway empty list is returned.
     */
    public List<LinkCreateSceneFunctionattributesBean> getAttributes() {
        if (attributes ==null){
            return new ArrayList<>();
        }
        return attributes;
    }

    public void setAttributes(List<LinkCreateSceneFunctionattributesBean> attributes) {
        this.attributes = attributes;
    }
}
