/*
 * Extends the shared base callback; its success hook receives a List of EmployeeInfoBean items
 * instead of a single wrapper bean.
 */
package com.vallavel.linkpm.sdk.project.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;
import com.vallavel.linkpm.sdk.project.bean.EmployeeInfoBean;

import java.util.List;

public interface IEmployeeInfoCallBack extends IBaseCallBack {

    void onSuccess(List<EmployeeInfoBean> data);

}
