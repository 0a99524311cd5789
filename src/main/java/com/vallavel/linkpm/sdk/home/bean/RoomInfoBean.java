/*
 * Describes one entry of a home's floor-and-room layout, either a floor or a room as told apart by
 * roomType, with rooms pointing to their floor through parentId. All fields are strings and
 * getters return "" for null, so an entry with no parent set has parentId "".
 */
package com.vallavel.linkpm.sdk.home.bean;

import java.io.Serializable;

public class RoomInfoBean implements Serializable {

    private String roomId;//房间id
    private String homeId;//家庭ID
    private String uid;//当前房间的UID
    /**
     * Compared as text: "1" marks a floor and "2" a room, and any other value, including "" when
     * unset, is neither.
     */
    private String roomType;//房间类型：1楼层2房间
    private String roomName;//房间名称
    private String roomImage;//房间图片
    /**
     * Holds only an id, not a reference, so finding the parent floor means searching other
     * RoomInfoBean entries for a matching id.
     */
    private String parentId;//父ID：上级楼层id
    private String floorRoomName;//楼层房间名称


    public String getUid() {
        return this.uid == null ? "" : this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomType() {
        return this.roomType == null ? "" : this.roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomName() {
        return this.roomName == null ? "" : this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomImage() {
        return this.roomImage == null ? "" : this.roomImage;
    }

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public String getParentId() {
        return this.parentId == null ? "" : this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getRoomId() {
        return this.roomId == null ? "" : this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getHomeId() {
        return this.homeId == null ? "" : this.homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getFloorRoomName() {
        return this.floorRoomName == null ? "" : this.floorRoomName;
    }

    public void setFloorRoomName(String floorRoomName) {
        this.floorRoomName = floorRoomName;
    }
}
