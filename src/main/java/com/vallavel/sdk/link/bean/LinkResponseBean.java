/*
 * Holds id, code and time stamp as strings. Each getter returns an empty string for null, so a
 * missing code or time stamp reads as empty and callers must parse any numeric meaning.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkResponseBean implements Serializable {
    private String id;
    private String code;
    private String time_stamp;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTime_stamp() {
        return time_stamp == null ? "" : time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
