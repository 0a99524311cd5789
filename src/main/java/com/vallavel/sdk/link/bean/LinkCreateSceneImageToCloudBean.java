/*
 * Carries an image id with a cloud URL and a local URL. It has only the implicit no-argument
 * constructor, so fields are filled through setters, and each getter returns an empty string while
 * its field is null.
 */
package com.vallavel.sdk.link.bean;

import java.io.Serializable;

public class LinkCreateSceneImageToCloudBean implements Serializable {
    private String imageId;
    private String cloudUrl;
    private String localUrl;

    public String getImageId() {
        return imageId == null ? "" : imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getCloudUrl() {
        return cloudUrl == null ? "" : cloudUrl;
    }

    public void setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
    }

    public String getLocalUrl() {
        return localUrl == null ? "" : localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
