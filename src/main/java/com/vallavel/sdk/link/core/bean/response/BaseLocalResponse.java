package com.vallavel.sdk.link.core.bean.response;

/**
 * Link协议的JSON外层：{"id":…,"time_stamp":…,"objects":…}
 * Requests are built with it and replies are parsed into it; objects is the topic's payload.
 */
public class BaseLocalResponse<T> {
    private String id;
    private String time_stamp;
    private T objects;

    public void setId(String id) {
        this.id = id;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public T getObjects() {
        return objects;
    }

    public void setObjects(T objects) {
        this.objects = objects;
    }
}
