/*
 * Extends the shared base callback with a success hook whose payload is a ProjectHouseListBean.
 */
package com.vallavel.linkpm.sdk.project.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.project.bean.ProjectHouseListBean;

public interface IProjectHouseListCallBack extends IBaseCallBack {

    void onSuccess(ProjectHouseListBean data);

}
