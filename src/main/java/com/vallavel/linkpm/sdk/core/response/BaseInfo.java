package com.vallavel.linkpm.sdk.core.response;

import java.io.Serializable;

/**
 * The cloud's reply envelope: {"code":0,"message":"...","data":...}. Only code 0 is success.
 */
public class BaseInfo<T> implements Serializable {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
