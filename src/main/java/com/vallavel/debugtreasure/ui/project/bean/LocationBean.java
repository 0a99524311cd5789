/*
 * Holds one area entry for a picker list: a label and a code value, usually filled through the
 * constructor. Both getters return an empty string in place of null.
 */
package com.vallavel.debugtreasure.ui.project.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 所在地区
 */
public class LocationBean implements Serializable, IPickerViewData {

    private String label;//值
    private String value;//代码

    public LocationBean(String label, String value) {
        this.label = label;
        this.value = value;
    }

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

    @Override
    public String getPickerViewText() {
        // Returns the raw label, which can be null, whereas getLabel would give an empty string.
        return label;
    }
}
