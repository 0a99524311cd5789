/*
 * Request body that carries only the sid whose attributes are asked for.
 */
package com.vallavel.sdk.link.core.bean.request;

/**
 * 查询功能属性：{"sid":"…"}
 */
public class FunctionAttributeRequest {
    private String sid;

    public FunctionAttributeRequest(String sid) {
        this.sid = sid;
    }
}
