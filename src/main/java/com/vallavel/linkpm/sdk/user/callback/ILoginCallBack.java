/*
 * Callback for a login request, delivering the decoded HDLLoginBean through onSuccess.
 */
package com.vallavel.linkpm.sdk.user.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.user.bean.HDLLoginBean;

public interface ILoginCallBack  extends IBaseCallBack {
    void onSuccess(HDLLoginBean result);
}
