/*
 * Records an image by id, url and local reference. Each getter maps null to an empty string, so an
 * unset field cannot be told apart from one set to empty.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkCreateSceneImageBean implements Serializable {
    private String id;
    private String url;
    private String local;

    public LinkCreateSceneImageBean(String id, String url, String local) {
        this.id = id;
        this.url = url;
        this.local = local;
    }

    /**
     * Leaves all three fields null, so every getter returns an empty string until a setter is
     * called.
     */
    public LinkCreateSceneImageBean() {

    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocal() {
        return local == null ? "" : local;
    }

    public void setLocal(String local) {
        this.local = local;
    }
}
