/*
 * Holds a uid with a list of function ids wrapped in LinkSidStrBean, like LinkRoomBindBean without
 * the scene list. getFunctions returns the stored list, or a new unstored empty list if it was set
 * to null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkSidUidBean implements Serializable {
    private String uid;
    private List<LinkSidStrBean> functions = new ArrayList<>();

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<LinkSidStrBean> getFunctions() {
        return functions == null ? new ArrayList<>() : functions;
    }

    public void setFunctions(List<LinkSidStrBean> functions) {
        this.functions = functions;
    }
}
