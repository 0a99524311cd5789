/*
 * Callback for a region lookup by account, delivering the decoded HDLUserRegionBean through
 * onSuccess.
 */
package com.vallavel.linkpm.sdk.user.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.user.bean.HDLUserRegionBean;

public interface IRegionByAccountCallBack extends IBaseCallBack {
    void onSuccess(HDLUserRegionBean result);
}
