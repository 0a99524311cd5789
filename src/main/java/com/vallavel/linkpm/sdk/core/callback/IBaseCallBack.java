/*
 * Base callback that reports a failed request through an HDLException.
 */
package com.vallavel.linkpm.sdk.core.callback;

import com.vallavel.linkpm.sdk.core.exception.HDLException;

public interface IBaseCallBack {

    /**
     * 请求异常
     */
    void onFailure(HDLException e);
}
