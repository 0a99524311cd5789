package com.vallavel.linkpm.sdk.core.code;

/**
 * 云端HDLErrorCode code
 */
public @interface HDLCloudCode {

    /**
     * HDLLoginInterceptor refreshes the token on TOKEN_TIMEOUT and logs out on the other token
     * codes.
     */
    int SUCCEED = 0;
    int SYSTEM_BUSY = 1;

    /**
     * token 超时
     */
    int TOKEN_TIMEOUT = 10001;

    /**
     * 需要重新登录
     */
    int RE_LOGIN = 10002;

    /**
     * token 格式不规范
     */
    int TOKEN_NOT_STANDARD = 10003;

    /**
     * 无 token
     */
    int NO_TOKEN = 10004;

    /**
     * token 错误/无效,需要重新登录
     */
    int CODE_TOKEN_ERROR_10006 = 10006;

    /**
     * token 错误,需要重新登录
     */
    int CODE_TOKEN_ERROR_10009 = 10009;
}
