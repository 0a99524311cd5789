/*
 * Serializable broadcast message that reuses the authentication request's device bean. It pairs
 * that bean with an id, a time stamp and a code string instead of an auth block.
 */
package com.vallavel.sdk.link.core.bean.request;

import java.io.Serializable;

public class BroadcastRequest implements Serializable {


    /**
     * Assigns the four values as given; the device bean is shared by reference with the caller,
     * not copied.
     */
    public BroadcastRequest(String id, String time_stamp, AuthenticateRequest.AuthenticateDeviceInfoBean objects, String code) {
        this.id = id;
        this.time_stamp = time_stamp;
        this.objects = objects;
        this.code = code;
    }

    private String id;
    private String time_stamp;
    private AuthenticateRequest.AuthenticateDeviceInfoBean objects;
    /**
     * Plain text, with no format checked here.
     */
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public AuthenticateRequest.AuthenticateDeviceInfoBean getObjects() {
        return objects;
    }

    public void setObjects(AuthenticateRequest.AuthenticateDeviceInfoBean objects) {
        this.objects = objects;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


}
