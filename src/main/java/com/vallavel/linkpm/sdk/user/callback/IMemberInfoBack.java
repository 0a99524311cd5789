/*
 * Callback for a member-info request, delivering the decoded HDLMemberInfoBean through onSuccess.
 */
package com.vallavel.linkpm.sdk.user.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.user.bean.HDLMemberInfoBean;

public interface IMemberInfoBack extends IBaseCallBack{
    void onSuccess(HDLMemberInfoBean result);
}
