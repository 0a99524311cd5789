package com.vallavel.linkpm.sdk.core.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One cloud list page with its items.
 */
public class PageInfoListBean<T> extends BasePageInfoBean {

    private List<T> list = new ArrayList<>();

    /**
     * A null list yields a new empty list that is not stored.
     */
    public List<T> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}
