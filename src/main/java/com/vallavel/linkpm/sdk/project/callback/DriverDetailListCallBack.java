/*
 * Callback contract that adds to the shared base callback a success hook receiving a
 * DriveDetailListBean.
 */
package com.vallavel.linkpm.sdk.project.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.project.bean.DriveDetailListBean;

public interface DriverDetailListCallBack extends IBaseCallBack {

    void onSuccess(DriveDetailListBean data);

}
