/*
 * Callback that delivers a String reply message on success.
 */
package com.vallavel.sdk.link.core.callback;

public interface ZigbeeCallBack extends BaseCallBack {
    void onSuccess(String respMsg);
}
