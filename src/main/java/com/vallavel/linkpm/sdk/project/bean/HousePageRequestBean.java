/*
 * Collects the filters and paging values of a house page query: community code, a list of status
 * strings, layout id, house name, debugging user id, and page number and size. String getters
 * return "" for null, and the status list getter returns a new empty list for null. The int paging
 * fields default to page 1 of size 10 unless set.
 */
package com.vallavel.linkpm.sdk.project.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HousePageRequestBean implements Serializable {

    private String communityCode;
    /**
     * Starts empty; an empty list and a null list look the same through getStatusList.
     */
    private List<String> statusList = new ArrayList<>();
    private String houseLayoutId;
    private String houseName;
    /**
     * Defaults to 1, so paging starts at page 1. Setters do not check the range, so zero or
     * negative values pass through as given.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String debugUserId;

    public String getCommunityCode() {
        return communityCode == null ? "" :communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public List<String> getStatusList() {
        // The fallback list is new on each call and is not stored, so adding to it while the field
        // is null does not change the request.
        return statusList == null ? new ArrayList<String>() :statusList;
    }

    public void setStatusList(List<String> statusList) {
        this.statusList = statusList;
    }

    public String getHouseLayoutId() {
        return houseLayoutId == null ? "" :houseLayoutId;
    }

    public void setHouseLayoutId(String houseLayoutId) {
        this.houseLayoutId = houseLayoutId;
    }

    public String getHouseName() {
        return houseName == null ? "" :houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public int getPageNo() {
        return pageNo ;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize ;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getDebugUserId() {
        return debugUserId == null ? "" :debugUserId;
    }

    public void setDebugUserId(String debugUserId) {
        this.debugUserId = debugUserId;
    }
}
