/*
 * Callback for requests that report success without a result, or failure.
 */
package com.vallavel.linkpm.sdk.core.callback;

public interface IDefaultCallBack extends IBaseCallBack {

    /**
     * 请求正常
     *
     */
    void onSuccess();
}
