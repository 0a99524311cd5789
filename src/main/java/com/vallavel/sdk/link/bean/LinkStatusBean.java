/*
 * Holds one key/value status pair as strings, used in the status lists of LinkFunctionBean and
 * LinkFunctionWithRoomBean. Both getters return an empty string for null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkStatusBean implements Serializable {
    private String key;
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
