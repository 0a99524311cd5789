/*
 * Describes a scene: gateway id, image, image beans, a deletion flag, name, delay, sid, uids and
 * function beans. String getters return "" for null, and list getters stand in for a null list.
 * getImageBeans stores its replacement list, while getUids and getFunctions do not.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkCreateSceneBean implements Serializable {

    private String gatewayId;
    private String image;
    private List<LinkCreateSceneImageToCloudBean> imageBeans = new ArrayList<>();

    /**
     * getGatewayId and getGateWayId read the same field, and setGatewayId and setGateWayId write
     * it, so either spelling sees the other's change.
     */
    public String getGatewayId() {
        if (gatewayId==null){
            return "";
        }
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getImage() {
        if (image==null){
            return "";
        }
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Unlike the other list getters, this one replaces a null list and stores it, so items added
     * to the returned list stay in the bean.
     */
    public List<LinkCreateSceneImageToCloudBean> getImageBeans() {
        if (imageBeans == null){
            imageBeans = new ArrayList<>();
        }
        return imageBeans;
    }

    public void setImageBeans(List<LinkCreateSceneImageToCloudBean> imageBeans) {
        this.imageBeans = imageBeans;
    }

    public String getGateWayId() {
        if (gatewayId ==null){
            return "";
        }
        return gatewayId;
    }

    public void setGateWayId(String gateWayId) {
        this.gatewayId = gateWayId;
    }

    public String getCan_delete() {
        if (can_delete ==null){
            return "";
        }
        return can_delete;
    }

    public void setCan_delete(String can_delete) {
        this.can_delete = can_delete;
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

    public String getName() {
        if (name ==null){
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
     * A null uids list yields a new list that is not kept, so adds through it are lost.
     */
    public List<String> getUids() {
        if (uids ==null){
            return new ArrayList<>();
        }
        return uids;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    public List<LinkCreateSceneFunctionBean> getFunctions() {
        if (functions ==null){
            return new ArrayList<>();
        }
        return functions;
    }

    public void setFunctions(List<LinkCreateSceneFunctionBean> functions) {
        this.functions = functions;
    }

    /**
     * These fields sit after the accessors but are ordinary instance fields, set before any
     * constructor body runs. So uids and functions start as empty lists.
     */
    private String can_delete;
    private String name;
    private String delay;
    private String sid;
    private List<String> uids = new ArrayList<>();
    private List<LinkCreateSceneFunctionBean> functions = new ArrayList<>();
}
