package com.vallavel.sdk.link.socket.listener;

/**
 * 发送回调
 */
public interface SendListener {

    /**
     * 发送成功
     */
    public void onSucceed();

    /**
     * 发送失败
     */
    public void onError();
}
