/*
 * Holds one city entry for a picker list: a display label and a value. getLabel and getValue
 * return an empty string in place of null.
 */
package com.vallavel.debugtreasure.ui.project.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 城市
 */
public class CityBean implements Serializable, IPickerViewData {

    private String label;//市名称
    private String value;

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
        // Returns the raw label, so this can be null where getLabel would give an empty string.
        return label;
    }
}
