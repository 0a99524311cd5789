/*
 * Callback for a template device query: onSuccess gets the parsed CloudTemplateDevice list, and
 * failures go through the onFailure inherited from IBaseCallBack.
 */
package com.vallavel.linkpm.sdk.template.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.template.bean.CloudTemplateDevice;

import java.util.List;

public interface IGetTemplateDeviceListCallBack extends IBaseCallBack {
    void onSuccess(List<CloudTemplateDevice> templateDeviceTemplates);
}
