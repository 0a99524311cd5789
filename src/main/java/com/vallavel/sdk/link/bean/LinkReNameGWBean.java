/*
 * Carries a single device name string, which reads back as an empty string when null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkReNameGWBean implements Serializable {
    private String device_name;

    public String getDevice_name() {
        return device_name == null ? "" : device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }
}
