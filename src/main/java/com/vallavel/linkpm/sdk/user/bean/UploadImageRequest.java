/*
 * Holds the body of the head-image upload. There are only setters, so the values leave the object
 * only when it is serialized by reflection.
 */
package com.vallavel.linkpm.sdk.user.bean;

import java.io.Serializable;

/**
 * Body of the head-image upload: {"prefix","uid","fileName","content":[bytes]}.
 */
public class UploadImageRequest implements Serializable {

    private String prefix;
    private String uid;
    private String fileName;
    /**
     * The image's bytes; as the class comment shows, a byte array goes into the JSON as an array
     * of numbers.
     */
    private byte[] content;

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }
}
