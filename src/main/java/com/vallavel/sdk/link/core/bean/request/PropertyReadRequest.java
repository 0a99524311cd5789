/*
 * Request body that carries only the sid whose status is read.
 */
package com.vallavel.sdk.link.core.bean.request;

/**
 * 读取功能状态：{"sid":"…"}
 */
public class PropertyReadRequest {
    private String sid;

    public PropertyReadRequest(String sid) {
        this.sid = sid;
    }
}
