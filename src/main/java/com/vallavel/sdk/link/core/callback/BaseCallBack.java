/*
 * Common error path for every callback type: failures arrive as an HDLLinkException.
 */
package com.vallavel.sdk.link.core.callback;

import com.vallavel.sdk.link.common.exception.HDLLinkException;

public interface BaseCallBack {
    void onError(HDLLinkException e);
}
