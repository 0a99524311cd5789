/*
 * Wraps one page of QuestionInfo results together with its page number, page size, total count and
 * total pages. The paging values are all held as strings that read back as "" when unset.
 */
package com.vallavel.linkpm.sdk.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionListInfo implements Serializable {

    private String pageNo;//当前第几页
    private String pageSize;
    private String totalCount;//数据总数
    private String totalPage;//总页数
    /**
     * Starts as an empty list, and getList never returns null. getList returns this same list, so
     * changes made by the caller affect the bean. After setList(null), it returns a new empty list
     * on each call, and changes to that list are lost.
     */
    private List<QuestionInfo> list = new ArrayList<>();//返回列表

    /**
     * 获取返回列表
     *
     * @return 按照条件查询问题list
     */
    public List<QuestionInfo> getList() {
        return this.list == null ? new ArrayList<>() : this.list;
    }

    /**
     * 按照条件查询问题list
     *
     * @param list 返回列表
     */
    public void setList(List<QuestionInfo> list) {
        this.list = list;
    }

    /**
     * 当前第几页
     *
     * @return 当前第几页
     */
    public String getPageNo() {
        return this.pageNo == null ? "" : this.pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return this.pageSize == null ? "" : this.pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotalCount() {
        return this.totalCount == null ? "" : this.totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalPage() {
        return this.totalPage == null ? "" : this.totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }
}
