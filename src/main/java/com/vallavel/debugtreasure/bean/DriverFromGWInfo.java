/*
 * Serializable holder for three driver strings; each getter returns an empty string in place of
 * null, so callers can compare or join the results without null checks, while setters store any
 * value, null included.
 */
package com.vallavel.debugtreasure.bean;

import java.io.Serializable;

public class DriverFromGWInfo implements Serializable {

    private String dirverName;
    private String dirverVersion;
    private String dirverCode;

    public String getDirverName() {
        return dirverName==null?"":dirverName;
    }

    public void setDirverName(String dirverName) {
        this.dirverName = dirverName;
    }

    public String getDirverVersion() {
        return dirverVersion==null?"":dirverVersion;
    }

    public void setDirverVersion(String dirverVersion) {
        this.dirverVersion = dirverVersion;
    }

    public String getDirverCode() {
        return dirverCode==null?"":dirverCode;
    }

    public void setDirverCode(String dirverCode) {
        this.dirverCode = dirverCode;
    }

}
