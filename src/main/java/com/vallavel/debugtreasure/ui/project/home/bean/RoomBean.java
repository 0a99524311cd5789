/*
 * Describes one floor or room entry with names, ID, type, image, parent ID, a device count and end
 * and edit flags. String getters return an empty string in place of null. Each flag has two
 * accessor pairs, getIsEnd/setIsEnd with isEnd/setEnd and likewise for edit, that read and write
 * the same field.
 */
package com.vallavel.debugtreasure.ui.project.home.bean;

import java.io.Serializable;

public class RoomBean implements Serializable {
    //楼层名字
    private String name;
    //房间名字
    private String roomName;
    private String uid;
    private String roomType;
    private String roomImage;
    private String parentId;
    private boolean isEnd;
    private boolean isEdit;
    private int devicesNumber;

    /**
     * The no-argument constructor leaves every string null, both flags false and devicesNumber 0;
     * the other two set only name and, optionally, isEnd.
     */
    public RoomBean() {}
    public RoomBean(String name) {
        this.name = name;
    }
    public RoomBean(String name, boolean isEnd) {
        this.name = name;
        this.isEnd = isEnd;
    }

    public String getRoomName() {
        return roomName == null ? "" : roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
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

    /**
     * Reads the same field as isEnd(), so callers using either name see the same value.
     */
    public boolean getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }
    public boolean getIsEdit() {
        return isEdit;
    }

    /**
     * Writes the same field as setEdit, so the last call of either wins.
     */
    public void setIsEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getDevicesNumber() {
        return devicesNumber;
    }

    public void setDevicesNumber(int devicesNumber) {
        this.devicesNumber = devicesNumber;
    }
}
