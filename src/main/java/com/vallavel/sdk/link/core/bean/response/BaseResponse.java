package com.vallavel.sdk.link.core.bean.response;

import java.io.Serializable;

/**
 * Fields every gateway message carries: the request id it answers and the time stamp.
 */
public class BaseResponse implements Serializable {
    private String id;
    private String time_stamp;
}
