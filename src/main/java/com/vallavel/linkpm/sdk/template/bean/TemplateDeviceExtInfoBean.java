/*
 * Holds a device's extra info: a list of strings and a string-to-string command map. getDeviceDir
 * maps null to a fresh empty list that is not stored, while getDeviceCommand returns the map as
 * stored, so it can be null after setDeviceCommand(null).
 */
package com.vallavel.linkpm.sdk.template.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemplateDeviceExtInfoBean implements Serializable {
    private List<String> deviceDir = new ArrayList<>();
    private HashMap<String, String> deviceCommand = new HashMap<>();

    public List<String> getDeviceDir() {
        return deviceDir == null ? new ArrayList<>() : deviceDir;
    }

    public void setDeviceDir(List<String> deviceDir) {
        this.deviceDir = deviceDir;
    }

    public HashMap<String, String> getDeviceCommand() {
        return deviceCommand;
    }

    public void setDeviceCommand(HashMap<String, String> deviceCommand) {
        this.deviceCommand = deviceCommand;
    }
}
