package com.vallavel.sdk.link.core.utils;

import com.vallavel.sdk.link.common.utils.LogUtils;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.response.BaseLocalResponse;

import java.lang.reflect.Type;

/**
 * 解析网关回复
 */
public class LinkResponseUtils {

    /**
     * Parses the reply body of a LinkResponse with type, which must be a
     * BaseLocalResponse&lt;T&gt; type, and returns its objects. Anything else, an unparsable body
     * or a reply without objects gives null.
     */
    public static <T> T convertLinkResponse(Object msg, Type type) {
        if (!(msg instanceof LinkResponse)) {
            return null;
        }
        try {
            BaseLocalResponse<T> response = GsonConvert.getGson().fromJson(((LinkResponse) msg).getData(), type);
            return response == null ? null : response.getObjects();
        } catch (Exception e) {
            LogUtils.e("解析数据异常:" + e.getMessage());
            return null;
        }
    }
}
