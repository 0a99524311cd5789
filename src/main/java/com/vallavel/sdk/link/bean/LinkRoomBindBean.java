/*
 * Groups function ids and scene ids, each wrapped in LinkSidStrBean, under one uid. Both lists
 * start empty, and the getters return the stored lists, falling back to a new unstored empty list
 * only if a setter was given null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkRoomBindBean implements Serializable {
    private String uid;
    private List<LinkSidStrBean> functions = new ArrayList<>();
    private List<LinkSidStrBean> scenes = new ArrayList<>();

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

    public List<LinkSidStrBean> getScenes() {
        return scenes == null ? new ArrayList<>() : scenes;
    }

    public void setScenes(List<LinkSidStrBean> scenes) {
        this.scenes = scenes;
    }
}
