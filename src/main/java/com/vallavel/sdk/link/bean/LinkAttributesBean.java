/*
 * Holds one attribute description as strings (max, min, key, data_type) and a list of string
 * values. Each String getter maps a null field to "", and getValue maps a null list to an empty
 * list. Setters store what they are given, null included.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkAttributesBean implements Serializable {
    private String max;
    private String min;
    private String key;
    private String data_type;
    private List<String> value = new ArrayList<>();

    /**
     * When value was set to null, the returned empty list is new and not stored, so items added to
     * it are lost. Otherwise the stored list itself comes back and changes through it show in the
     * bean.
     */
    public List<String> getValue() {
        if (value == null) {
            return new ArrayList<>();
        }
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

    public String getMax() {
        if (max == null) {
            return "";
        }
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        if (min == null) {
            return "";
        }
        return min;
    }

    public void setMin(String min) {
        this.min = min;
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

    public String getData_type() {
        if (data_type == null) {
            return "";
        }
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }
}
