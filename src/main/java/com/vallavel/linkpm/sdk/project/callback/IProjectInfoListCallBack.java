/*
 * Extends the shared base callback with a success hook whose payload is a ProjectInfoListBean.
 */
package com.vallavel.linkpm.sdk.project.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.project.bean.ProjectInfoListBean;

public interface IProjectInfoListCallBack extends IBaseCallBack {

    void onSuccess(ProjectInfoListBean data);

}
