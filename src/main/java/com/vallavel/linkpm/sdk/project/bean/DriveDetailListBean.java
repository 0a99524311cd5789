/*
 * Wraps one page of driver version results: the total count, page count, current page number and
 * page size as text, plus the DriveDetailBean items on that page. Getters never return null:
 * strings fall back to "" and the list to a new empty ArrayList.
 */
package com.vallavel.linkpm.sdk.project.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DriveDetailListBean implements Serializable {

    /**
     * totalCount : 2
     * totalPage : 1
     * pageNo : 1
     * pageSize : 10
     * list : []
     */

    private String totalCount;
    private String totalPage;
    private String pageNo;
    private String pageSize;
    /**
     * Starts as an empty list, so a fresh bean already has a usable list; setList can still
     * replace it with null.
     */
    private List<DriveDetailBean> list = new ArrayList<>();

    public List<DriveDetailBean> getList() {
        // When the field is null, this returns a new empty list on each call without storing it,
        // so items added to that result are lost.
        return list == null ? new ArrayList<DriveDetailBean>() :list;
    }

    public void setList(List<DriveDetailBean> list) {
        this.list = list;
    }

    public String getTotalCount() {
        return totalCount == null ? "" :totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalPage() {
        return totalPage == null ? "" :totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getPageNo() {
        return pageNo == null ? "" :pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize == null ? "" :pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

}
