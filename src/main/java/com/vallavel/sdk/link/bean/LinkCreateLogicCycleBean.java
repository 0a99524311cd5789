/*
 * Describes a cycle as a type string, a description string and a list of string values. The
 * getters turn null strings into "" and a null list into a new empty list that is not stored.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkCreateLogicCycleBean implements Serializable {
    private String type;
    private String desc;
    private List<String> value = new ArrayList<>();
    public String getType() {
        if (type==null){
            return "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        if (desc ==null){
            return "";
        }
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getValue() {
        if (value == null) {
            return new ArrayList<>();
        }
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
