/*
 * Reports a result as a JSON string or an error message.
 */
package com.vallavel.sdk.link.zigbee.callback;

public interface HDLZBCallBack {
    /**
     * 成功 直接使用Gson 转换找到的类型即可
     */
    void onSuccess(String json);

    void onError(String error);
}
