/*
 * Top level of a country, province and city tree. Each nation holds a label, a value and its
 * ProvinceBean children. Every getter returns an empty value in place of null.
 */
package com.vallavel.debugtreasure.ui.project.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 国家
 */
public class NationBean implements Serializable {

    private String label;//国家名称
    private String value;//国家号码

    private List<ProvinceBean> children = new ArrayList<>();

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ProvinceBean> getChildren() {
        // After setChildren(null), each call returns a fresh empty list, so anything added to it
        // is not kept.
        return children == null ? new ArrayList<>() : children;
    }

    public void setChildren(List<ProvinceBean> children) {
        this.children = children;
    }
}
