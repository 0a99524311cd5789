/*
 * Callback for a template's security (arming) entries: onSuccess receives all parsed
 * TemplateSecurityBean items at once, and failures are reported through the inherited onFailure.
 */
package com.vallavel.linkpm.sdk.template.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.template.bean.TemplateSecurityBean;

import java.util.List;

public interface ITemplateSecurityCallBack extends IBaseCallBack {
    /**
     * templateSecurityBeans 所有设防列表内容列表
     */
    void onSuccess(List<TemplateSecurityBean> templateSecurityBeans);
}
