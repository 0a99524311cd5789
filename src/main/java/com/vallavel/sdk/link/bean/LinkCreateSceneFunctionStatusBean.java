/*
 * Holds one status entry as five strings (comparator, value, key, attrName, desc). It is shared by
 * scene functions, control attributes and logic input entries. Each getter returns "" for a null
 * field, so callers never see null but cannot tell unset from empty.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkCreateSceneFunctionStatusBean implements Serializable {

    private String comparator;
    private String value;
    private String key;
    private String attrName;
    private String desc;

    /**
     * The comparator is stored as text, and no comparison is done in this class.
     */
    public String getComparator() {
        if (comparator==null){
            return "";
        }
        return comparator;
    }

    public void setComparator(String comparator) {
        this.comparator = comparator;
    }

    public String getValue() {
        if (value==null){
            return "";
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        if (key==null){
            return "";
        }
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAttrName() {
        if (attrName==null){
            return "";
        }
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getDesc() {
        if (desc==null){
            return "";
        }
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
