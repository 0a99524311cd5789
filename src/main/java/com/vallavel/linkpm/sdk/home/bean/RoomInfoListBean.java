/*
 * Adds a list of RoomInfoBean to the paging data inherited from BasePageInfoBean; getList gives a
 * new empty list instead of null when the field is null.
 */
package com.vallavel.linkpm.sdk.home.bean;

import com.vallavel.linkpm.sdk.core.bean.BasePageInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RoomInfoListBean extends BasePageInfoBean {

    private List<RoomInfoBean> list = new ArrayList<>();

    public List<RoomInfoBean> getList() {
        return this.list == null ? new ArrayList<>() : this.list;
    }

    public void setList(List<RoomInfoBean> list) {
        this.list = list;
    }
}
