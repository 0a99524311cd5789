/*
 * Generic callback whose success value has the caller-chosen type T.
 */
package com.vallavel.sdk.link.core.callback;

public interface HDLLinkTCallBack<T> extends BaseCallBack {
    void onSuccess(T response);
}
