/*
 * Receives the new template's templateExtendsId string on success; failures arrive through the
 * inherited base callback.
 */
package com.vallavel.linkpm.sdk.template.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;

public interface ICreateTemplateCallBack extends IBaseCallBack {
    void onSuccess(String templateExtendsId);
}
