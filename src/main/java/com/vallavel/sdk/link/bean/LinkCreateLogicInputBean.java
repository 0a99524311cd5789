/*
 * Describes one input entry of a logic rule: identifying and display strings, status beans,
 * attribute beans, a scene image, optional control attributes, and condition beans with a
 * condition_type string. String getters map null to "", and list getters map null to a new empty
 * list that is not stored. getSceneImage differs: it replaces a null image with a default and
 * keeps it, while getControlAttrs may return null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkCreateLogicInputBean implements Serializable {


    private String sid;
    private String choose;
    private String oid;
    private String src;
    private String name;
    private String spk;
    private String bypass;
    private String omodel;
    private String statusDesc;
    private String delay;
    private String online;
    /**
     * The lists start empty rather than null, so a new bean can be filled with add calls straight
     * away.
     */
    private List<LinkCreateSceneFunctionStatusBean> status = new ArrayList<>();
    private List<LinkCreateSceneFunctionattributesBean> attributes = new ArrayList<>();
    /**
     * Starts as a bean from the no-argument constructor, so getSceneImage falls back to its
     * default only after setSceneImage(null).
     */
    private LinkCreateSceneImageBean sceneImage = new LinkCreateSceneImageBean();


    /**
     * Null by default, so callers of getControlAttrs must check for null before using it.
     */
    private LinkCreateSceneFunctionControlAttrsBean controlAttrs;

    public String getBypass() {
        if (bypass == null) {
            return "";
        }
        return bypass;
    }

    public void setBypass(String bypass) {
        this.bypass = bypass;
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

    /**
     * Fills a null image with a bean built from the id "0", a remote image path and a local image
     * path. It stores that bean, so later calls return the same object.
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

    public List<LinkCreateSceneFunctionStatusBean> getStatus() {
        if (status == null) {
            return new ArrayList<>();
        }
        return status;
    }

    public void setStatus(List<LinkCreateSceneFunctionStatusBean> status) {
        this.status = status;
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
     * Declared after the accessors above but initialised like the other lists, so getCondition
     * returns the live, initially empty list.
     */
    private List<LinkCreateLogicInputConditionBean> condition = new ArrayList<>();
    private String condition_type;

    /**
     * condition_type is stored as text, and nothing here checks it against the entries in
     * condition.
     */
    public String getCondition_type() {
        if (condition_type == null) {
            return "";
        }
        return condition_type;
    }

    public void setCondition_type(String condition_type) {
        this.condition_type = condition_type;
    }

    /**
     * On a null list the returned empty list is not stored, so in that case conditions must go in
     * through setCondition.
     */
    public List<LinkCreateLogicInputConditionBean> getCondition() {
        if (condition == null) {
            return new ArrayList<>();
        }
        return condition;
    }

    public void setCondition(List<LinkCreateLogicInputConditionBean> condition) {
        this.condition = condition;
    }
}
