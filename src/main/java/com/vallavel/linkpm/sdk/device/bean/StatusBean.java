/*
 * Pairs a status key with its current value, both kept as strings. The getters return an empty
 * string instead of null, and the setters store values unchanged.
 */
package com.vallavel.linkpm.sdk.device.bean;

import java.io.Serializable;

/**
 * 实例功能: 功能值状态实体类
 */
public class StatusBean implements Serializable {
    /**
     * 当前状态对应的key
     */
    private String key;

    /**
     * 功能属性实时值
     */
    private String value;

    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
