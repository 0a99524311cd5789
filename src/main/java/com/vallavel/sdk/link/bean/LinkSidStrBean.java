/*
 * Wraps a single sid string and offers an empty constructor and one taking the sid. getSid returns
 * an empty string while the field is null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkSidStrBean implements Serializable {
    private String sid;

    public LinkSidStrBean() {

    }

    public LinkSidStrBean(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
