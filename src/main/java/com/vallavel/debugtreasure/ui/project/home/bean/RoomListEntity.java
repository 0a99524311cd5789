/*
 * Pairs one floor RoomBean with the rooms under it.
 */
package com.vallavel.debugtreasure.ui.project.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomListEntity implements Serializable {

    private RoomBean floorBean;

    private List<RoomBean> roomList = new ArrayList<>();


    /**
     * Starts with an empty mutable room list, so rooms can be added through getRoomList.
     */
    public RoomListEntity(RoomBean floorBean){
        this.floorBean = floorBean;
    }

    public RoomListEntity(RoomBean floorBean, List<RoomBean> roomList){
        this.floorBean = floorBean;
        this.roomList = roomList;
    }

    /**
     * May return null, unlike getRoomList, which substitutes a new empty list whose changes are
     * not kept.
     */
    public RoomBean getFloorBean() {
        return floorBean;
    }

    public void setFloorBean(RoomBean floorBean) {
        this.floorBean = floorBean;
    }

    public List<RoomBean> getRoomList() {
        return roomList == null ? new ArrayList<>() : roomList;
    }

    public void setRoomList(List<RoomBean> roomList) {
        this.roomList = roomList;
    }
}
