package com.vallavel.hdlhttp.callback;

/**
 * @description: 请求的loading
 */
public interface ILoadingController {
    /**
     * 开启请求进度条
     */
    void showProgress();

    /**
     * 结束请求进度条
     */
    void cancelProgress();
}
