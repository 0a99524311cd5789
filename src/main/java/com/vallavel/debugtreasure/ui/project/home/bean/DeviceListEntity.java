/*
 * Groups devices under a titled section: gateways, Zigbee devices and millimeter-wave radar
 * entries, plus an int type that the list constructors fix at 0 (gateways only) or 1 (gateways and
 * Zigbee devices). The gateway and radar setters keep only entries whose home ID equals the
 * current home's ID from HDLHomeDataManager, while the constructors store lists as given without
 * that filter. None of the list getters returns null.
 */
package com.vallavel.debugtreasure.ui.project.home.bean;

import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceListEntity implements Serializable {
    private String titleName;
    /**
     * 类型
     */
    private int type;

    /**
     * 网关列表
     */
    private List<GatewayBean> gatewayList = new ArrayList<>();

    /**
     * zb挂载设备列表
     */
    private List<ZBDeviceBean> zbDeviceList = new ArrayList<>();


    /**
     * 毫米波雷达列表
     */
    private List<GatewayBean> millimeterList = new ArrayList<>();

    /**
     * Unlike the other two constructors, this one takes the type from the caller and leaves all
     * three lists empty.
     */
    public DeviceListEntity(String titleName, int type){
        this.titleName = titleName;
        this.type = type;
    }

    /**
     * 网关
     */
    public DeviceListEntity(String titleName, List<GatewayBean> gatewayList){
        this.titleName = titleName;
        this.type = 0;
        this.gatewayList = gatewayList;
    }


    /**
     * 网关及zb设备
     */
    public DeviceListEntity(String titleName, List<GatewayBean> gatewayList, List<ZBDeviceBean> zbDeviceList){
        this.titleName = titleName;
        this.type = 1;
        this.gatewayList = gatewayList;
        this.zbDeviceList = zbDeviceList;
    }

    public String getTitleName() {
        return titleName == null ? "" : titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GatewayBean> getGatewayList() {
        // A null field yields a new empty list, so adding to that result does not change this
        // entity.
        return gatewayList == null ? new ArrayList<>() : gatewayList;
    }

    public void setGatewayList(List<GatewayBean> gatewayList) {
        // The argument must not be null, because the loop iterates it directly. Entries with a
        // null home ID are dropped, and an empty input leaves an empty list. For example, gateways
        // with home IDs A, null and B, with current home A, leave only the first.
        List<GatewayBean> homeList = new ArrayList<>();
        for (GatewayBean bean : gatewayList) {
            //判断是否为当前家庭
            if (bean.getHomeId() != null) {
                if (bean.getHomeId().equals(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId())) {
                    homeList.add(bean);
                }
            }
        }
        this.gatewayList = homeList;
    }

    public List<ZBDeviceBean> getZbDeviceList() {
        return zbDeviceList == null ? new ArrayList<>() : zbDeviceList;
    }

    public void setZbDeviceList(List<ZBDeviceBean> zbDeviceList) {
        // Unlike the gateway and radar setters, this stores the list unfiltered, including null.
        this.zbDeviceList = zbDeviceList;
    }

    public List<GatewayBean> getMillimeterList() {
        return millimeterList == null ? new ArrayList<>() : millimeterList;
    }

    public void setMillimeterList(List<GatewayBean> millimeterList) {
        List<GatewayBean> homeList = new ArrayList<>();
        // Same current-home filter as setGatewayList, looking the current home up again for each
        // entry.
        for (GatewayBean bean : millimeterList) {
            //判断是否为当前家庭
            if (bean.getHomeId() != null) {
                if (bean.getHomeId().equals(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId())) {
                    homeList.add(bean);
                }
            }
        }
        this.millimeterList = homeList;
    }
}
