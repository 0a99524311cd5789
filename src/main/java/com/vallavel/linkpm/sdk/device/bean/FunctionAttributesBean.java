/*
 * One attribute of a function: its key, data type, allowed range and enumerated options. The range
 * bounds are kept as strings, so any numeric use needs parsing according to data_type.
 */
package com.vallavel.linkpm.sdk.device.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能基类 Attributes
 */
public class FunctionAttributesBean implements Serializable {
    //最大值
    private String max;
    //最小值
    private String min;
    //主键
    private String key;
    //数据类型
    private String data_type;
    //备选枚举
    private List<String> value = new ArrayList<>();

    public String getMax() {
        return max == null ? "" : max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min == null ? "" : min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData_type() {
        return data_type == null ? "" : data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    /**
     * Returns a fresh, unsaved list when value is null; an empty result means no enumerated
     * options were given.
     */
    public List<String> getValue() {
        return value == null ? new ArrayList<>() : value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
