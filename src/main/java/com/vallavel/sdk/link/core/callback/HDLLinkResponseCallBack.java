/*
 * Callback that delivers a parsed LinkResponse on success, errors through onError.
 */
package com.vallavel.sdk.link.core.callback;

import com.vallavel.sdk.link.core.bean.LinkResponse;

public interface HDLLinkResponseCallBack extends BaseCallBack {
    void onSuccess(LinkResponse linkResponse);
}
