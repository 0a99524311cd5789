/*
 * Callback for a template's logic entries: onSuccess gets every parsed TemplateLogicBean in one
 * list, and failures are reported through the inherited onFailure.
 */
package com.vallavel.linkpm.sdk.template.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.template.bean.TemplateLogicBean;

import java.util.List;

public interface ITemplateLogicCallBack extends IBaseCallBack {

    /**
     * templateLogicBeans 所有逻辑列表内容列表
     */
    void onSuccess(List<TemplateLogicBean> templateLogicBeans);
}
