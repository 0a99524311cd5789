/*
 * Callback whose success hook hands over the raw OkHttp ResponseBody rather than a parsed bean.
 */
package com.vallavel.linkpm.sdk.project.callback;

import com.vallavel.linkpm.sdk.core.callback.IBaseCallBack;

import okhttp3.ResponseBody;

public interface DriverDownLoadCallBack extends IBaseCallBack {

    void onSuccess(ResponseBody data);

}
