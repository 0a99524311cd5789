/*
 * Aggregates a whole template: identity and source strings, local and cloud flags, a sid map, and
 * lists of gateways, spatial entries, devices, functions, scenes, security items and logic
 * entries. Most getters replace null with a default, "" for strings and a fresh empty list for
 * lists, but getLocalId instead generates and stores an id the first time it is read. When a list
 * is set, its getter hands back the live list, so a caller who edits it edits the bean. When the
 * field is null, the empty list returned is detached and additions to it are lost. getRoomList and
 * getFloorList both build new lists from getSpatilaInfo. clone first tries
 * GsonConvert.copyProperties and falls back to Object.clone.
 */
package com.vallavel.linkpm.sdk.template.bean;

import com.vallavel.sdk.link.common.utils.gson.GsonConvert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 *  模板
 */
public class TemplateBean implements Serializable,Cloneable{
    /**
     * 模板调试标记
     */
    private String debugFlag;
    /**
     * Starts empty, but setSidMap can replace it with null, and getSidMap passes that null through
     * unchecked.
     */
    private HashMap<String,String> sidMap = new HashMap<>();
    /**
     * 本地ID,为空时自动生成
     */
    private String localId;
    /**
     * 模板ID,可能为空
     */
    private String templateExtendsId;
    /**
     * 模板名字
     */
    private String templateName;
    /**
     * 工程类型
     */
    private String projectType;
    /**
     * 户型图ID,可能为空
     */
    private String houseLayoutId;
    /**
     * 户型图名字
     */
    private String houseLayoutName;
    /**
     * 模板来源平台
     */
    private String templateSourcePlatform;
    /**
     * 模板来源描述
     */
    private String templateSourceDesc;
    /**
     * Kept as a string with no format enforced; an unset value reads as "".
     */
    private String modifyTime;
    /**
     * 是否为本地模板
     */
    private boolean inLocal = false;
    /**
     * 是否为云端模板
     */
    private boolean inCloud = false;

    /**
     * 网关列表
     */
    private List<TemplateGatewayBean> gatewayList = new ArrayList<>();

    /**
     * 空间信息
     */
    private List<TemplateRoomPackBean.TemplateRoomInfoBean> spatilaInfo = new ArrayList<>();


    /**
     * 设备列表
     */
    private List<TemplateDeviceBean> deviceList = new ArrayList<>();

    /**
     * 功能列表
     */
    private List<TemplateFunctionBean> functionList = new ArrayList<>();

    /**
     * 场景列表
     */
    private List<TemplateSceneBean> sceneList = new ArrayList<>();

    /**
     * 安防列表
     */
    private List<TemplateSecurityBean> securityList = new ArrayList<>();

    /**
     * 联动列表
     */
    private List<TemplateLogicBean> logicList = new ArrayList<>();


    /**
     * Copies through GsonConvert.copyProperties into a new TemplateBean. If that throws (the stack
     * trace is printed) or returns null, it falls back to Object.clone, which is shallow, so the
     * copy then shares sidMap and every list with this bean. Because the class implements
     * Cloneable, the super.clone fallback does not throw CloneNotSupportedException.
     */
    @Override
    public TemplateBean clone() throws CloneNotSupportedException {
        TemplateBean o = null;
        try {
            o = GsonConvert.copyProperties(this, TemplateBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            o = (TemplateBean) super.clone();
        }
        // Covers the path where copyProperties returned null without throwing, so clone never
        // returns null.
        if(o == null){
            o = (TemplateBean) super.clone();
        }
        return o;
    }

    public String getDebugFlag() {
        return debugFlag;
    }

    public void setDebugFlag(String debugFlag) {
        this.debugFlag = debugFlag;
    }

    public HashMap<String ,String> getSidMap() {
        return sidMap;
    }

    public void setSidMap(HashMap<String ,String> sidMap) {
        this.sidMap = sidMap;
    }
    /**
     * Lazy: a null or empty id is replaced by a random UUID with its hyphens removed (32 hex
     * characters) and stored. This getter therefore changes the bean, and every later call returns
     * that same id until setLocalId changes it.
     */
    public String getLocalId() {
        if (localId == null || localId.equals("")) {
            localId = UUID.randomUUID().toString().replace("-", "");
        }
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getTemplateExtendsId() {
        return templateExtendsId == null ? "" : templateExtendsId;
    }

    public void setTemplateExtendsId(String templateExtendsId) {
        this.templateExtendsId = templateExtendsId;
    }

    public String getTemplateName() {
        return templateName == null ? "" : templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getProjectType() {
        return projectType == null ? "" : projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getHouseLayoutId() {
        return houseLayoutId == null ? "" : houseLayoutId;
    }

    public void setHouseLayoutId(String houseLayoutId) {
        this.houseLayoutId = houseLayoutId;
    }

    public String getHouseLayoutName() {
        return houseLayoutName == null ? "" : houseLayoutName;
    }

    public void setHouseLayoutName(String houseLayoutName) {
        this.houseLayoutName = houseLayoutName;
    }

    public String getTemplateSourcePlatform() {
        return templateSourcePlatform == null ? "" : templateSourcePlatform;
    }

    public void setTemplateSourcePlatform(String templateSourcePlatform) {
        this.templateSourcePlatform = templateSourcePlatform;
    }

    public String getTemplateSourceDesc() {
        return templateSourceDesc == null ? "" : templateSourceDesc;
    }

    public void setTemplateSourceDesc(String templateSourceDesc) {
        this.templateSourceDesc = templateSourceDesc;
    }

    public String getModifyTime() {
        return modifyTime == null ? "" : modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public boolean isInLocal() {
        return inLocal;
    }

    public void setInLocal(boolean inLocal) {
        this.inLocal = inLocal;
    }

    public boolean isInCloud() {
        return inCloud;
    }

    public void setInCloud(boolean inCloud) {
        this.inCloud = inCloud;
    }

    public List<TemplateGatewayBean> getGatewayList() {
        // A null field yields a new empty list that is not stored, so add() on it is lost. A
        // non-null field is returned as is, and changes to it change this bean.
        return gatewayList == null ? new ArrayList<>() : gatewayList;
    }

    public void setGatewayList(List<TemplateGatewayBean> gatewayList) {
        this.gatewayList = gatewayList;
    }

    public List<TemplateRoomPackBean.TemplateRoomInfoBean> getSpatilaInfo() {
        return spatilaInfo == null ? new ArrayList<>() : spatilaInfo;
    }

    /**
     * Copies every spatial entry, with no filtering, into a new list. The entries themselves are
     * shared, so editing the list does not touch the bean, but editing an entry does.
     */
    public List<TemplateRoomPackBean.TemplateRoomInfoBean> getRoomList() {
        List<TemplateRoomPackBean.TemplateRoomInfoBean> temp = new ArrayList<>();
        for (TemplateRoomPackBean.TemplateRoomInfoBean roomInfoBean : getSpatilaInfo()) {
            temp.add(roomInfoBean);
        }
        return temp;
    }
    /**
     * Keeps only entries whose getRoomType() equals "FLOOR" exactly (case-sensitive), in their
     * original order; for example, entries of types FLOOR, ROOM, FLOOR give a two-item list.
     */
    public List<TemplateRoomPackBean.TemplateRoomInfoBean> getFloorList() {
        List<TemplateRoomPackBean.TemplateRoomInfoBean> temp = new ArrayList<>();
        for (TemplateRoomPackBean.TemplateRoomInfoBean roomInfoBean : getSpatilaInfo()) {
            if(roomInfoBean.getRoomType().equals("FLOOR"))
            {
                temp.add(roomInfoBean);
            }
        }
        return temp;
    }
    public void setSpatilaInfo(List<TemplateRoomPackBean.TemplateRoomInfoBean> spatilaInfo) {
        this.spatilaInfo = spatilaInfo;
    }

    public List<TemplateDeviceBean> getDeviceList() {
        return deviceList == null ? new ArrayList<>() : deviceList;
    }

    public void setDeviceList(List<TemplateDeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<TemplateFunctionBean> getFunctionList() {
        return functionList == null ? new ArrayList<>() : functionList;
    }

    public void setFunctionList(List<TemplateFunctionBean> functionList) {
        this.functionList = functionList;
    }

    public List<TemplateSceneBean> getSceneList() {
        return sceneList == null ? new ArrayList<>() : sceneList;
    }

    public void setSceneList(List<TemplateSceneBean> sceneList) {
        this.sceneList = sceneList;
    }

    public List<TemplateLogicBean> getLogicList() {
        return logicList == null ? new ArrayList<>() : logicList;
    }

    public void setLogicList(List<TemplateLogicBean> logicList) {
        this.logicList = logicList;
    }

    public List<TemplateSecurityBean> getSecurityList() {
        return securityList == null ? new ArrayList<>() : securityList;
    }

    public void setSecurityList(List<TemplateSecurityBean> securityList) {
        this.securityList = securityList;
    }
}
