/*
 * Extends the shared base callback with a success hook that delivers a DriveTypeListBean result.
 */
package com.vallavel.linkpm.sdk.project.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.project.bean.DriveTypeListBean;

public interface DriverTypeListCallBack extends IBaseCallBack {

    void onSuccess(DriveTypeListBean data);

}
