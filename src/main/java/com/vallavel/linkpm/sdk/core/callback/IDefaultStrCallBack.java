package com.vallavel.linkpm.sdk.core.callback;

/**
 * Description :请求成功返回值为基本数据类型（包含string）时使用
 */
public interface IDefaultStrCallBack extends IBaseCallBack {

    /**
     * 请求正常
     *
     * @param result 结果
     */
    void onSuccess(String result);
}
