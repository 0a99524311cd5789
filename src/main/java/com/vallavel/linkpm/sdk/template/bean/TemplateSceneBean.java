/*
 * Describes one scene as a serializable bean: identity and display strings, a list of function
 * entries, linked uids, room ids and image records. Each function entry carries its own sid, delay
 * and key/value status list. The outer getters convert null to "" or to a new empty list, but the
 * getters of the two function classes return fields unchanged. addFunction and addStatus append
 * straight to the stored lists, so they need those lists to be non-null.
 */
package com.vallavel.linkpm.sdk.template.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TemplateSceneBean implements Serializable {
    private String sid;
    private String image;
    private String name;
    private List<TemplateSceneFunctionBean> functions = new ArrayList<>();
    private String sceneType;
    private String delay;
    private String group;
    private ArrayList<TemplateSceneImageBean> imageBeans = new ArrayList<>();

    /**
     * The can_delete field is declared below these accessors and defaults to false.
     */
    public boolean isCan_delete() {
        return can_delete;
    }

    public void setCan_delete(boolean can_delete) {
        this.can_delete = can_delete;
    }

    private boolean can_delete;  // 是否可以删除

    public ArrayList<TemplateSceneImageBean> getImageBeans() {
        return imageBeans == null ? new ArrayList<>() : imageBeans;
    }

    public void setImageBeans(ArrayList<TemplateSceneImageBean> imageBeans) {
        this.imageBeans = imageBeans;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSceneType() {
        return sceneType == null ? "" : sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    // 关联的uid列表
    private List<String> uids = new ArrayList<>();
    // 不参与序列化
    private transient List<String> roomIds = new ArrayList<>();

    public List<String> getUids() {
        return uids == null ? new ArrayList<>() : uids;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    /**
     * The fresh list returned for a null field is not stored, so room ids only persist on the bean
     * after setRoomIds is called.
     */
    public List<String> getRoomIds() {
        return roomIds == null ? new ArrayList<>() : roomIds;
    }

    public void setRoomIds(List<String> roomIds) {
        this.roomIds = roomIds;
    }


    public String getDelay() {
        return delay == null ? "" : delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getGroup() {
        return group == null ? "" : group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public List<TemplateSceneFunctionBean> getFunctions() {
        return functions == null ? new ArrayList<>() : functions;
    }

    public void setFunctions(List<TemplateSceneFunctionBean> functions) {
        this.functions = functions;
    }

    /**
     * Adds to the field directly rather than through getFunctions, so the null fallback of that
     * getter does not apply and functions must be non-null here.
     */
    public void addFunction(TemplateSceneFunctionBean functionBean) {
        this.functions.add(functionBean);
    }


    /**
     * Holds one image's id plus a cloud and a local location string. Nothing here requires either
     * location to be set.
     */
    public static class TemplateSceneImageBean implements Serializable {
        private String imageId;
        private String cloudUrl;
        private String localUrl;

        public String getImageId() {
            return imageId == null ? "" : imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public String getCloudUrl() {
            return cloudUrl == null ? "" : cloudUrl;
        }

        public void setCloudUrl(String cloudUrl) {
            this.cloudUrl = cloudUrl;
        }

        public String getLocalUrl() {
            return localUrl == null ? "" : localUrl;
        }

        public void setLocalUrl(String localUrl) {
            this.localUrl = localUrl;
        }
    }

    /**
     * Getters here return stored values directly. sid and delay are null until set, and status is
     * null only after setStatus(null).
     */
    public static class TemplateSceneFunctionBean implements Serializable {
        private String sid;
        private String delay;
        private List<TemplateSceneFunctionStateBean> status = new ArrayList<>();

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getDelay() {
            return delay;
        }

        public void setDelay(String delay) {
            this.delay = delay;
        }

        public List<TemplateSceneFunctionStateBean> getStatus() {
            return status;
        }

        public void setStatus(List<TemplateSceneFunctionStateBean> status) {
            this.status = status;
        }

        /**
         * Same precondition as addFunction: this appends to the stored status list, which must be
         * non-null.
         */
        public void addStatus(TemplateSceneFunctionStateBean statusBean) {
            this.status.add(statusBean);
        }
    }

    /**
     * Key/value pair whose getters may return null, unlike the status pair classes of the other
     * beans.
     */
    public static class TemplateSceneFunctionStateBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
