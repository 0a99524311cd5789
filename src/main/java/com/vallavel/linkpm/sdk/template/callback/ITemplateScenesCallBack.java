/*
 * Hands a template's scenes to the caller as one TemplateSceneBean list; failures reach the
 * onFailure inherited from IBaseCallBack.
 */
package com.vallavel.linkpm.sdk.template.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.template.bean.TemplateSceneBean;

import java.util.List;

public interface ITemplateScenesCallBack extends IBaseCallBack {
    void onSuccess(List<TemplateSceneBean> templateSceneBeans);
}
