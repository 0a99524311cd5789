/*
 * Holds the page counters of a list page. Only the current page number and the page count are
 * exposed, e.g. pageNo 3 with totalPage 3 is the last page.
 */
package com.vallavel.linkpm.sdk.core.bean;

import java.io.Serializable;

/**
 * Paging counters of a cloud list page: {"pageNo":1,"pageSize":10,"totalCount":N,"totalPage":P}.
 */
public class BasePageInfoBean implements Serializable {

    private int pageNo;
    private int pageSize;
    private int totalCount;
    private int totalPage;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
