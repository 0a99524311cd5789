/*
 * Holds one project's details as a serializable set of properties: identifiers, type and business
 * labels, community, debug staff and dates, counts, a nested ProjectLocationBean and a list of
 * house ids. String getters turn a null field into "", while getLocation and getIsMyCompanyProject
 * return their fields unchanged and can yield null. Counts, dates and statuses are all kept as
 * text, so callers parse them themselves. getHouseIds differs from the getList methods of the list
 * beans: it stores the empty list it creates, so items added to the returned list stay on this
 * object.
 */
package com.vallavel.linkpm.sdk.project.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectInfoBean implements Serializable {
    private String houseId;//工程户型Id
    private String projectType;//项目类型
    private String projectTypeName;//项目类型名称
    private String projectTypeSub;//项目子类型
    private String projectTypeSubName; //项目子类型名称
    private String communityId;//小区id
    private String communityCode;//小区code
    private String communityName;//小区名称
    private String protocolType;//联网类型
    /**
     * Kept as a String here while ProjectHouseBean uses an int for its debugStatus; an unset value
     * reads back as "" rather than 0.
     */
    private String debugStatus;//调试状态
    /**
     * The getter returns this reference unchanged, so a caller writing getLocation().getCityName()
     * must first check for null; the nested getters themselves return "" for missing names and
     * codes.
     */
    private ProjectLocationBean location;//所属地区
    private String address;//地址
    private String debugUserName;//调试人员
    private String debugUserId;//调试人员ID
    private String companyName;//所属公司名称
    private String companyId;//所属公司ID
    private String houseName;//户型名称
    private String businessType;//业务类型
    private String businessTypeName;
    /**
     * Boxed Boolean with three states: true, false, or null when never set. Unboxing a null result
     * into a boolean throws NullPointerException, so test for null first.
     */
    private Boolean isMyCompanyProject;//是否我的公司的项目
    private String businessStatus;//业务状态
    private String debugStartDate;//调试开始时间
    private String debugEndDate;//调试结束时间
    /**
     * Counts are text: a value such as "12" must be parsed by the caller, and an unset count reads
     * as "", which Integer.parseInt rejects with NumberFormatException.
     */
    private String houseCount;//户型总数
    private String deliveryHouseCount;//已交付户型数量
    /**
     * Stored exactly as received; the bean does not compute it from debugEndDate or any other
     * field.
     */
    private String residueDay;//距离交付剩余天数
    /**
     * Starts as an empty list; setHouseIds may replace it with null, which getHouseIds then
     * repairs on its next call.
     */
    private List<String> houseIds = new ArrayList<>();
    private boolean homeDataSync = false;//数据是否已经同步到服务器 true 已同步 false 未同步
    private String localSecret;//最后生成的localSecret

    public boolean isHomeDataSync() {
        return homeDataSync;
    }

    public void setHomeDataSync(boolean homeDataSync) {
        this.homeDataSync = homeDataSync;
    }

    public List<String> getHouseIds() {
        // Replaces a null list with a new one and keeps it, so after setHouseIds(null) two calls
        // return the same list, and elements added through the first call are seen by the second.
        if (null == houseIds) {
            houseIds = new ArrayList<>();
        }
        // Returns the field itself, not a copy, so adding or removing through the result changes
        // this bean's list directly.
        return houseIds;
    }

    public void setHouseIds(List<String> houseIds) {
        this.houseIds = houseIds;
    }

    public String getCommunityId() {
        return null == communityId ? "" : communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getProjectType() {
        return null == projectType ? "" : projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectTypeName() {
        return null == projectTypeName ? "" : projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }

    public String getProjectTypeSub() {
        return null == projectTypeSub ? "" : projectTypeSub;
    }

    public void setProjectTypeSub(String projectTypeSub) {
        this.projectTypeSub = projectTypeSub;
    }

    public String getProjectTypeSubName() {
        return null == projectTypeSubName ? "" : projectTypeSubName;
    }

    public void setProjectTypeSubName(String projectTypeSubName) {
        this.projectTypeSubName = projectTypeSubName;
    }

    public String getCommunityCode() {
        return null == communityCode ? "" : communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getCommunityName() {
        return null == communityName ? "" : communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getProtocolType() {
        return null == protocolType ? "" : protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getDebugStatus() {
        return null == debugStatus ? "" : debugStatus;
    }

    public void setDebugStatus(String debugStatus) {
        this.debugStatus = debugStatus;
    }

    public ProjectLocationBean getLocation() {
        return location;
    }

    public void setLocation(ProjectLocationBean location) {
        this.location = location;
    }

    public String getAddress() {
        return null == address ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDebugUserName() {
        return null == debugUserName ? "" : debugUserName;
    }

    public void setDebugUserName(String debugUserName) {
        this.debugUserName = debugUserName;
    }

    public String getDebugUserId() {
        return null == debugUserId ? "" : debugUserId;
    }

    public void setDebugUserId(String debugUserId) {
        this.debugUserId = debugUserId;
    }

    public String getCompanyName() {
        return null == companyName ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return null == companyId ? "" : companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getHouseId() {
        return null == houseId ? "" : houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getBusinessType() {
        return null == businessType ? "" : businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeName() {
        return null == businessTypeName ? "" : businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public Boolean getIsMyCompanyProject() {
        // Unlike the String getters, this returns the field with no default, so null passes
        // through to the caller.
        return isMyCompanyProject;
    }

    public void setIsMyCompanyProject(Boolean myCompanyProject) {
        isMyCompanyProject = myCompanyProject;
    }

    public String getBusinessStatus() {
        return null == businessStatus ? "" : businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getDebugStartDate() {
        return null == debugStartDate ? "" : debugStartDate;
    }

    public void setDebugStartDate(String debugStartDate) {
        this.debugStartDate = debugStartDate;
    }

    public String getDebugEndDate() {
        return null == debugEndDate ? "" : debugEndDate;
    }

    public void setDebugEndDate(String debugEndDate) {
        this.debugEndDate = debugEndDate;
    }

    public String getHouseCount() {
        return null == houseCount ? "" : houseCount;
    }

    public void setHouseCount(String houseCount) {
        this.houseCount = houseCount;
    }

    public String getDeliveryHouseCount() {
        return null == deliveryHouseCount ? "" : deliveryHouseCount;
    }

    public void setDeliveryHouseCount(String deliveryHouseCount) {
        this.deliveryHouseCount = deliveryHouseCount;
    }

    public String getResidueDay() {
        return null == residueDay ? "" : residueDay;
    }

    public void setResidueDay(String residueDay) {
        this.residueDay = residueDay;
    }

    public String getHouseName() {
        return null == houseName ? "" : houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getLocalSecret() {
        return null == localSecret ? "" : localSecret;
    }

    public void setLocalSecret(String localSecret) {
        this.localSecret = localSecret;
    }
}
