/*
 * Bundles what is needed to work with a set of Zigbee device loops: the loop list passed in, plus
 * the home's Zigbee devices, functions, OIDs, rooms, room bindings and scenes taken from a
 * HomeDataEntity. The only constructor assigns all seven lists, so the empty-list field
 * initializers are overwritten at once. Each list can later be replaced through its setter.
 * Getters guard against null by returning a new empty list, so changes made to such a returned
 * list are not kept in the bean.
 */
package com.vallavel.debugtreasure.ui.project.home.bean;

import com.vallavel.sdk.link.bean.LinkFunctionBean;
import com.vallavel.sdk.link.bean.LinkOidBean;
import com.vallavel.sdk.link.bean.LinkRoomBindBean;
import com.vallavel.sdk.link.bean.LinkSceneBean;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ZB设备模块
 */
public class ZBDeviceModuleBean {

    /**
     * 设备回路列表
     */
    private List<ZBDeviceBean> deviceLoopList = new ArrayList<>();

    /**
     * 房间列表
     */
    private List<RoomBean> roomList = new ArrayList<>();

    /**
     * 绑定的房间列表
     */
    private List<LinkRoomBindBean> roomBindList = new ArrayList<>();

    /**
     * ZB设备列表
     */
    private List<ZBDeviceBean> zbDeviceList = new ArrayList<>();

    /**
     * 设备所有功能列表
     */
    private List<LinkFunctionBean> linkFunctionList = new ArrayList<>();

    /**
     * Oid列表
     */
    private List<LinkOidBean> linkOidList = new ArrayList<>();

    /**
     * 场景列表
     */
    private List<LinkSceneBean> linkSceneList = new ArrayList<>();

    /**
     * homeDataEntity must not be null, since six getters are called on it directly. The lists are
     * stored as HomeDataEntity returns them and deviceLoopList as passed, with no copying done
     * here.
     */
    public ZBDeviceModuleBean(List<ZBDeviceBean> deviceLoopList, HomeDataEntity homeDataEntity) {
        this.deviceLoopList = deviceLoopList;
        this.zbDeviceList = homeDataEntity.getZBDeviceList();
        this.linkFunctionList = homeDataEntity.getLinkFunctionList();
        this.linkOidList = homeDataEntity.getLinkOidList();
        this.roomList = homeDataEntity.getRoomList();
        this.roomBindList = homeDataEntity.getRoomBindList();
        this.linkSceneList = homeDataEntity.getLinkSceneList();
    }


    public List<ZBDeviceBean> getDeviceLoopList() {
        return deviceLoopList == null ? new ArrayList<>() : deviceLoopList;
    }

    /**
     * Passing null is allowed; getDeviceLoopList then returns a fresh empty list instead.
     */
    public void setDeviceLoopList(List<ZBDeviceBean> deviceLoopList) {
        this.deviceLoopList = deviceLoopList;
    }

    public List<RoomBean> getRoomList() {
        return roomList == null ? new ArrayList<>() : roomList;
    }

    public void setRoomList(List<RoomBean> roomList) {
        this.roomList = roomList;
    }

    /**
     * Returns the stored list itself when it is not null, so edits through the result change this
     * bean's list.
     */
    public List<ZBDeviceBean> getZbDeviceList() {
        return zbDeviceList == null ? new ArrayList<>() : zbDeviceList;
    }

    public void setZbDeviceList(List<ZBDeviceBean> zbDeviceList) {
        this.zbDeviceList = zbDeviceList;
    }

    public List<LinkFunctionBean> getLinkFunctionList() {
        return linkFunctionList == null ? new ArrayList<>() : linkFunctionList;
    }

    public void setLinkFunctionList(List<LinkFunctionBean> linkFunctionList) {
        this.linkFunctionList = linkFunctionList;
    }

    public List<LinkOidBean> getLinkOidList() {
        return linkOidList == null ? new ArrayList<>() : linkOidList;
    }

    public void setLinkOidList(List<LinkOidBean> linkOidList) {
        this.linkOidList = linkOidList;
    }

    public List<LinkSceneBean> getLinkSceneList() {
        return linkSceneList == null ? new ArrayList<>() : linkSceneList;
    }

    public void setLinkSceneList(List<LinkSceneBean> linkSceneList) {
        this.linkSceneList = linkSceneList;
    }

    public List<LinkRoomBindBean> getRoomBindList() {
        return roomBindList == null ? new ArrayList<>() : roomBindList;
    }

    public void setRoomBindList(List<LinkRoomBindBean> roomBindList) {
        this.roomBindList = roomBindList;
    }
}
