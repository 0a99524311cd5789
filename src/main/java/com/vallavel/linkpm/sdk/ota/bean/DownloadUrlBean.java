/*
 * Holds one download link. The getter returns "" rather than null, so callers test for emptiness.
 * Unlike the other beans here, it is not Serializable.
 */
package com.vallavel.linkpm.sdk.ota.bean;

public class DownloadUrlBean {
    private String downloadUrl;

    public String getDownloadUrl() {
        return this.downloadUrl == null ? "" : this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
