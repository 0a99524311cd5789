/*
 * Holds one output status as four strings (key, value, desc, attrName), with getters that return
 * "" for any field still null. There is no comparator field, unlike the status bean used by input
 * entries and scene functions.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkCreateLogicOutputStatusBean implements Serializable {
    private String key;
    private String value;
    private String desc;
    private String attrName;

    public String getAttrName() {
        if (attrName == null) {
            return "";
        }
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getDesc() {
        if (desc == null) {
            return "";
        }
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getKey() {
        if (key == null) {
            return "";
        }
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The value is kept as text, and converting it is left to the caller.
     */
    public String getValue() {
        if (value == null) {
            return "";
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
