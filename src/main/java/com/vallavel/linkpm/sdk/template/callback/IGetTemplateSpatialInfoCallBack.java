/*
 * Receives a template's spatial entries as CloudTemplateSpatialInfo items when the room list
 * request succeeds; failures use the inherited onFailure.
 */
package com.vallavel.linkpm.sdk.template.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.template.bean.CloudTemplateSpatialInfo;

import java.util.List;

public interface IGetTemplateSpatialInfoCallBack extends IBaseCallBack {
    void onSuccess(List<CloudTemplateSpatialInfo> spatialInfoTemplates);
}
