package com.vallavel.linkpm.sdk.core.callback;

/**
 * Success delivers the parsed result already typed as T.
 */
public interface IResponseCallBack<T> extends IBaseCallBack {

    /**
     * 请求正常
     *
     * @param result 结果
     */
    void onSuccess(T result);
}
