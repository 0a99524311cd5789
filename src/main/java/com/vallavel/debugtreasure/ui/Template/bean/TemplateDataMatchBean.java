/*
 * Collects, for one template matching screen, the template devices and real devices sorted into
 * matched, unmatched and custom-matched groups, together with the related gateways, a display
 * title and an integer type. Every list field starts as an empty ArrayList, so a freshly built
 * bean can be filled with add calls without any null checks. Setters store the list passed in by
 * reference, and getters hand back the stored list itself, so callers and the bean share the same
 * list objects. The class implements Serializable, so serializing it also requires every stored
 * bean in these lists to be serializable.
 */
package com.vallavel.debugtreasure.ui.Template.bean;

import com.vallavel.linkpm.sdk.template.bean.TemplateDeviceBean;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.zigbee.bean.ZBDeviceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 模板匹配的数据，和模板信息集合
 */
public class TemplateDataMatchBean implements Serializable {


    /**
     * 租户无模板设备
     */
    private List<TemplateDeviceBean> templateWithoutRealList = new ArrayList<>();
    /**
     * 租户模板匹配的设备
     */
    private List<TemplateDeviceBean> templateMatechedRealList = new ArrayList<>();

    /**
     * 已绑定的同设备
     */
    private List<ZBDeviceBean> realDeviceList = new ArrayList<>();
    /**
     * 拥有模板的设备
     */
    private List<ZBDeviceBean> realMatchedDeviceList = new ArrayList<>();
    /**
     * 真实设备不在模板里
     */
    private List<ZBDeviceBean> realDeviceNotTemplateDevice = new ArrayList<>();

    /**
     * 待匹配的设备
     */
    List<ZBDeviceBean> needDiyMatchRealDeviceList = new ArrayList<>();

    /**
     * 有模板且自定义匹配的设备
     */
    List<ZBDeviceBean> diyMatchedRealDeviceList = new ArrayList<>();

    /**
     * Gateways linked to this match result; the getter masks a null value that can be stored
     * through setGatewayList.
     */
    private List<GatewayBean> mGatewayList = new ArrayList<>();

    /**
     * title展示名称
     */
    private String titleName;

    /**
     * Plain integer chosen by the caller through the constructor or setType; nothing in this class
     * reads or checks its value.
     */
    private int type;


    /**
     * Only the title and type are needed here because every list field already starts as an empty
     * ArrayList.
     */
    public TemplateDataMatchBean(String titleName, int type) {
        this.titleName = titleName;
        this.type = type;
    }

    /**
     * Returns the live list, so adding to or removing from the result changes this bean directly.
     */
    public List<TemplateDeviceBean> getTemplateMatechedRealList() {
        return templateMatechedRealList;
    }

    public void setTemplateMatechedRealList(List<TemplateDeviceBean> templateMatechedRealList) {
        this.templateMatechedRealList = templateMatechedRealList;
    }

    public List<TemplateDeviceBean> getTemplateWithoutRealList() {
        return templateWithoutRealList;
    }

    /**
     * On null this returns a new empty list that is not stored, so items added to that result are
     * lost; use setGatewayList to keep them.
     */
    public List<GatewayBean> getGatewayList() {
        if (null == mGatewayList) {
            return new ArrayList<>();
        }
        return mGatewayList;
    }

    /**
     * Stores the reference unchanged and accepts null, which the getter then turns into a fresh
     * empty list.
     */
    public void setGatewayList(List<GatewayBean> gatewayList) {
        mGatewayList = gatewayList;
    }

    public void setTemplateWithoutRealList(List<TemplateDeviceBean> templateWithoutRealList) {
        this.templateWithoutRealList = templateWithoutRealList;
    }

    public List<ZBDeviceBean> getRealDeviceList() {
        return realDeviceList;
    }

    public void setRealDeviceList(List<ZBDeviceBean> realDeviceList) {
        this.realDeviceList = realDeviceList;
    }

    public List<ZBDeviceBean> getRealMatchedDeviceList() {
        return realMatchedDeviceList;
    }

    public void setRealMatchedDeviceList(List<ZBDeviceBean> realMatchedDeviceList) {
        this.realMatchedDeviceList = realMatchedDeviceList;
    }

    /**
     * Same null handling as getGatewayList: a null field gives a new, unstored empty list.
     */
    public List<ZBDeviceBean> getRealDeviceNotTemplateDevice() {
        if (null == realDeviceNotTemplateDevice) {
            return new ArrayList<>();
        }
        return realDeviceNotTemplateDevice;
    }

    public void setRealDeviceNotTemplateDevice(List<ZBDeviceBean> realDeviceNotTemplateDevice) {
        this.realDeviceNotTemplateDevice = realDeviceNotTemplateDevice;
    }

    public List<ZBDeviceBean> getNeedDiyMatchRealDeviceList() {
        return new ArrayList<>();
    }

    public void setNeedDiyMatchRealDeviceList(List<ZBDeviceBean> needDiyMatchRealDeviceList) {
        this.needDiyMatchRealDeviceList = needDiyMatchRealDeviceList;
    }

    public List<ZBDeviceBean> getDiyMatchedRealDeviceList() {
        return diyMatchedRealDeviceList;
    }

    public void setDiyMatchedRealDeviceList(List<ZBDeviceBean> diyMatchedRealDeviceList) {
        this.diyMatchedRealDeviceList = diyMatchedRealDeviceList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
