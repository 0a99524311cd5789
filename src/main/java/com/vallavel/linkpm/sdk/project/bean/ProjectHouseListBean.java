/*
 * Wraps a paged list of ProjectHouseBean records; getList returns a new empty list when the field
 * is null, and that fresh list is not stored back.
 */
package com.vallavel.linkpm.sdk.project.bean;

import com.vallavel.linkpm.sdk.core.bean.BasePageInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectHouseListBean extends BasePageInfoBean {

    private List<ProjectHouseBean> list = new ArrayList<>();//户型列表

    public List<ProjectHouseBean> getList() {
        return null == list ? new ArrayList<>() : list;
    }

    public void setList(List<ProjectHouseBean> list) {
        this.list = list;
    }
}
