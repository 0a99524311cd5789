/*
 * Pairs an enumeration value with its description for the enumerations list of
 * LinkCreateSceneFunctionattributesBean, and both getters return an empty string in place of null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkCreateSceneFunctionattributesEnumerationsBean implements Serializable {
    private String value;
    private String desc;

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
