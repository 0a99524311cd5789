/*
 * Holds one condition as four strings: key, comparator, data_type and value, each read through a
 * getter that returns "" for a null field. No parsing or comparison happens here, so value stays
 * text whatever data_type says.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkCreateLogicInputConditionBean implements Serializable {

    private String key;
    private String comparator;
    private String data_type;
    private String value;

    public String getKey() {
        if (key ==null){
            return "";
        }
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getComparator() {
        if (comparator ==null){
            return "";
        }
        return comparator;
    }

    public void setComparator(String comparator) {
        this.comparator = comparator;
    }

    public String getData_type() {
        if (data_type ==null){
            return "";
        }
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    /**
     * A missing value and an empty one both read as "", so callers cannot tell them apart.
     */
    public String getValue() {
        if (value ==null){
            return "";
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
