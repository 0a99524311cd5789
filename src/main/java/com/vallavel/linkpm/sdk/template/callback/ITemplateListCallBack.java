package com.vallavel.linkpm.sdk.template.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.template.bean.TemplateListResponseBean;

/**
 * 家居配置方案列表回调接口
 */
public interface ITemplateListCallBack extends IBaseCallBack {
    /**
     * templateListResponseBean 家居配置方案列表数据
     */
    void onSuccess(TemplateListResponseBean templateListResponseBean);
}
