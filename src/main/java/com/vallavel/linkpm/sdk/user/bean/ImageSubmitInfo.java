/*
 * Result of uploading a head image from a file; url reads as "" when null.
 */
package com.vallavel.linkpm.sdk.user.bean;

import java.io.Serializable;

/**
 * 用户头像
 */
public class ImageSubmitInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
