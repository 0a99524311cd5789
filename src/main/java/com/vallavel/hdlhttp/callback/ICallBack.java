/*
 * Receives a request's outcome: parsed value, or classified HxException.
 */
package com.vallavel.hdlhttp.callback;

public interface ICallBack<T> {
    void onSuccess(T t);

    void onError(HxException e);
}
