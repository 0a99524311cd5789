/*
 * Callback that delivers the raw reply message as a String on success.
 */
package com.vallavel.sdk.link.core.callback;

public interface HDLLinkCallBack extends BaseCallBack {
    void onSuccess(String respMsg);
}
