/*
 * Delivers a template's gateways as a TemplateGatewayBean list on success; errors take the
 * onFailure path inherited from IBaseCallBack.
 */
package com.vallavel.linkpm.sdk.template.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.template.bean.TemplateGatewayBean;

import java.util.List;

public interface IGetTemplateGatewayListCallBack extends IBaseCallBack {
    void onSuccess(List<TemplateGatewayBean> gatewayTemplates);
}
