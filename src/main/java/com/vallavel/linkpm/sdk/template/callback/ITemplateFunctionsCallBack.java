/*
 * Callback for a template's function groups: onSuccess receives the parsed TemplateFunctionBean
 * list, and failures reach the onFailure inherited from IBaseCallBack.
 */
package com.vallavel.linkpm.sdk.template.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.template.bean.TemplateFunctionBean;

import java.util.List;

public interface ITemplateFunctionsCallBack extends IBaseCallBack {
    /**
     * functionBeans 功能组列表数据
     */
    void onSuccess(List<TemplateFunctionBean> functionBeans);
}
