/*
 * Serializable holder for one condition entry in the logic and security input lists, with a key,
 * comparator, data type and value all kept as strings. Each getter returns an empty string in
 * place of null, so a field that was never set reads as "".
 */
package com.vallavel.linkpm.sdk.home.bean.logic;

import java.io.Serializable;

public class ConditionBean implements Serializable {
    private String key;
    private String comparator;
    private String data_type;
    private String value;

    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getComparator() {
        return comparator == null ? "" : comparator;
    }

    public void setComparator(String comparator) {
        this.comparator = comparator;
    }

    public String getData_type() {
        return data_type == null ? "" : data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
