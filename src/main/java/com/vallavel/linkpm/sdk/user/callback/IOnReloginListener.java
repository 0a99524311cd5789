/*
 * Single-method listener whose onReLogin receives an int code from the code that fires it.
 */
package com.vallavel.linkpm.sdk.user.callback;

/****************************************************
@ClassName IOnReloginListener
@Description 需要重新登录
****************************************************/
public interface IOnReloginListener {
    void onReLogin(int code);
}
