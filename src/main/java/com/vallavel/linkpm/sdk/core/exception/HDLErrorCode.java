/*
 * Fixed SDK error codes, each paired with a Chinese or English message.
 */
package com.vallavel.linkpm.sdk.core.exception;

import com.vallavel.sdk.link.HDLLinkLocalSdk;

public enum HDLErrorCode {

    /**
     * isZh() is read once when the enum class initializes, so messages keep that language unless
     * changed through setMsg; HDLException.getErrorWithCode copies both code and message.
     */
    HDL_DATA_PARSING_ERROR(-1000, HDLLinkLocalSdk.getInstance().isZh() ? "数据解析异常" : "Data parsing error"),

    HDL_DATA_ERROR(-2000, HDLLinkLocalSdk.getInstance().isZh() ? "参数异常" : "Parameter exception"),

    HDL_DATA_NULL_ERROR(-2001, HDLLinkLocalSdk.getInstance().isZh() ? "参数不能为空" : "Parameter cannot be empty"),

    HDL_TIMEOUT_ERROR(-2002, HDLLinkLocalSdk.getInstance().isZh() ? "超时" : "timeout");

    private String msg;

    private int code;

    HDLErrorCode(int code,
                 String msg) {
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
