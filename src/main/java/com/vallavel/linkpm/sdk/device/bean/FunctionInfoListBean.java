/*
 * Wraps the function list that getFunctionList delivers; getList returns a fresh, unsaved empty
 * list when the field is null.
 */
package com.vallavel.linkpm.sdk.device.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 插件机制 设备功能列表
 */
public class FunctionInfoListBean implements Serializable {
    //功能列表
    private List<FunctionInfoBean> list = new ArrayList<>();

    public List<FunctionInfoBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<FunctionInfoBean> list) {
        this.list = list;
    }
}
