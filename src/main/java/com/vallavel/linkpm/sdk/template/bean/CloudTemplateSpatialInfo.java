/*
 * Holds one spatial entry of a template as strings behind getter/setter pairs: a room id, name,
 * type and image, plus a parent id and a uid. Every getter maps a null field to "", so an unset
 * parentId reads as "" rather than null.
 */
package com.vallavel.linkpm.sdk.template.bean;

import java.io.Serializable;

public class CloudTemplateSpatialInfo implements Serializable {
    private String templateRoomId;
    private String templateExtendsId;
    private String templateRoomName;
    private String templateRoomType;

    private String templateRoomImage;
    /**
     * This is only a string; nothing here resolves it to another entry or checks for cycles, and
     * an entry with no parent reads back "".
     */
    private String parentId;
    private String uid;


    public String getTemplateRoomId() {
        return templateRoomId == null ? "" : templateRoomId;
    }

    public void setTemplateRoomId(String templateRoomId) {
        this.templateRoomId = templateRoomId;
    }

    public String getTemplateExtendsId() {
        return templateExtendsId == null ? "" : templateExtendsId;
    }

    public void setTemplateExtendsId(String templateExtendsId) {
        this.templateExtendsId = templateExtendsId;
    }

    public String getTemplateRoomName() {
        return templateRoomName == null ? "" : templateRoomName;
    }

    public void setTemplateRoomName(String templateRoomName) {
        this.templateRoomName = templateRoomName;
    }

    /**
     * The type is free text with no fixed set checked here, so any comparison a caller makes is on
     * the exact string.
     */
    public String getTemplateRoomType() {
        return templateRoomType == null ? "" : templateRoomType;
    }

    public void setTemplateRoomType(String templateRoomType) {
        this.templateRoomType = templateRoomType;
    }

    public String getTemplateRoomImage() {
        return templateRoomImage == null ? "" : templateRoomImage;
    }

    public void setTemplateRoomImage(String templateRoomImage) {
        this.templateRoomImage = templateRoomImage;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
