/*
 * Wraps one page of driver entries: total count, page count, page number and page size as strings,
 * plus the DriveTypeBean items. Getters never return null; strings default to "" and the list to a
 * new empty ArrayList. It has the same shape as DriveDetailListBean but holds a different item
 * type.
 */
package com.vallavel.linkpm.sdk.project.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DriveTypeListBean implements Serializable {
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
     * Begins non-null, so a bean built without data still iterates as empty.
     */
    private List<DriveTypeBean> list = new ArrayList<>();

    public List<DriveTypeBean> getList() {
        // A null field yields a fresh list on each call that is not kept, so getList().add(...) on
        // such a bean changes nothing stored; use setList to attach items.
        return list == null ? new ArrayList<DriveTypeBean>() :list;
    }

    public void setList(List<DriveTypeBean> list) {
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
