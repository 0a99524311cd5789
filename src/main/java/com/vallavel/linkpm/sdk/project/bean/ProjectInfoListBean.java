/*
 * Wraps a paged list of ProjectInfoBean records; when the field is null, getList returns a new
 * empty list that is not kept, so anything added to it is lost.
 */
package com.vallavel.linkpm.sdk.project.bean;

import com.vallavel.linkpm.sdk.core.bean.BasePageInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectInfoListBean extends BasePageInfoBean {

    private List<ProjectInfoBean> list = new ArrayList<>();//项目信息列表

    public List<ProjectInfoBean> getList() {
        return null == list ? new ArrayList<>() : list;
    }

    public void setList(List<ProjectInfoBean> list) {
        this.list = list;
    }
}
