/*
 * Describes a room through five string fields: uid, name, type, image and parent id. Each getter
 * returns an empty string for null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkRoomBean implements Serializable {
    private String uid;
    private String name;
    private String roomType;
    private String roomImage;
    private String parentId;

    /**
     * Leaves every field null, so all getters return empty strings.
     */
    public LinkRoomBean() {
    }

    /**
     * Sets only the name. For example, new LinkRoomBean("Kitchen") gives getName() "Kitchen" and
     * getUid() "", so the uid and other fields must be set separately.
     */
    public LinkRoomBean(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomType() {
        return roomType == null ? "" : roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomImage() {
        return roomImage == null ? "" : roomImage;
    }

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
