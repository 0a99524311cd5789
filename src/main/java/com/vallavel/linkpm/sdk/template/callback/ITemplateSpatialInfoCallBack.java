/*
 * Receives a template's rooms as a list of TemplateRoomPackBean items on success; any further
 * callback methods come from IBaseCallBack.
 */
package com.vallavel.linkpm.sdk.template.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.template.bean.TemplateRoomPackBean;

import java.util.List;

public interface ITemplateSpatialInfoCallBack extends IBaseCallBack {
    void onSuccess(List<TemplateRoomPackBean> roomPackBeans);
}
