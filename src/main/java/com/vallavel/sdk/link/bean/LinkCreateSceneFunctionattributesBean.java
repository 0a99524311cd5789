/*
 * Holds one attribute description of a function for scene creation: string metadata, a list of
 * values and a list of enumeration entries. Each String getter turns null into an empty string,
 * and both list getters turn null into a new empty list, so callers can read any field without
 * null checks.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkCreateSceneFunctionattributesBean implements Serializable {
    private String data_type;
    private String accessMode;
    private String key;
    private String desc;
    /**
     * Range bounds and unit are kept as strings, so callers must parse them, and an unset bound
     * reads as an empty string rather than zero.
     */
    private String maxValue;
    private String minValue;
    private String unit;
    private List<String> value = new ArrayList<>();
    private List<LinkCreateSceneFunctionattributesEnumerationsBean> enumerations = new ArrayList<>();

    public String getData_type() {
        return data_type == null ? "" : data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getAccessMode() {
        return accessMode == null ? "" : accessMode;
    }

    public void setAccessMode(String accessMode) {
        this.accessMode = accessMode;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMaxValue() {
        return maxValue == null ? "" : maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getMinValue() {
        return minValue == null ? "" : minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * While the field holds a list, that same list is returned and edits to it are kept. After
     * setValue(null), each call returns a fresh list that is never stored, so items added to it
     * are lost.
     */
    public List<String> getValue() {
        return value == null ? new ArrayList<>() : value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

    public List<LinkCreateSceneFunctionattributesEnumerationsBean> getEnumerations() {
        return enumerations == null ? new ArrayList<>() : enumerations;
    }

    /**
     * Null is accepted here, and getEnumerations then yields a new empty list on each call.
     */
    public void setEnumerations(List<LinkCreateSceneFunctionattributesEnumerationsBean> enumerations) {
        this.enumerations = enumerations;
    }
}
