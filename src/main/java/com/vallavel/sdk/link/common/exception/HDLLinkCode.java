/*
 * Maps the SDK's numeric error codes to fixed messages in Chinese or English, depending on the
 * SDK's language flag. Callers look up a code with getByCode, and
 * HDLLinkException.getErrorWithCode turns an entry into a throwable that carries its code and
 * message. Any code that matches no entry falls back to the shared HDL_UNKOWN_CODE entry.
 */
package com.vallavel.sdk.link.common.exception;

import com.vallavel.sdk.link.HDLLinkLocalSdk;

/**
 * 错误码
 *
 */
public enum HDLLinkCode {

    /**
     * Each message is chosen once, when the enum class initializes. HDLLinkLocalSdk.getInstance()
     * must therefore already be usable at that point, and a later language switch does not change
     * these texts.
     */
    HDL_DATA_ERROR(-2000, HDLLinkLocalSdk.getInstance().isZh()?"参数异常":"Parameter exception"),
    HDL_DATA_NULL_ERROR(-2001, HDLLinkLocalSdk.getInstance().isZh()?"参数不能为空":"Parameter cannot be empty"),
    HDL_AUTH_ERROR(-2002, HDLLinkLocalSdk.getInstance().isZh()?"认证失败":"Authentication failed"),
    HDL_SEND_ERROR(-2003, HDLLinkLocalSdk.getInstance().isZh()?"发送失败":"fail in send"),
    HDL_TIMEOUT_ERROR(-2004, HDLLinkLocalSdk.getInstance().isZh()?"超时":"timeout"),
    HDL_UNAUTHORIZED_ERROR(-2005, HDLLinkLocalSdk.getInstance().isZh()?"未认证，请先认证":"Not certified, please authenticate first"),
    HDL_AUTH_ERROR_GATEWAY_NOT_REGISTERED(-2006, HDLLinkLocalSdk.getInstance().isZh()?"认证失败，网关未注册到云端":"Authentication failed. The gateway is not registered to the cloud"),
    HDL_SEARCH_GATEWAY_TIMEOUT_ERROR(-2007, HDLLinkLocalSdk.getInstance().isZh()?"搜索网关失败，超时":"Failed to search gateway, timeout"),
    HDL_AUTH_MAC_KEY_ERROR(-2008, HDLLinkLocalSdk.getInstance().isZh()?"认证失败，该MAC对应的设备密钥不存在":"Authentication failed. The device key corresponding to the MAC does not exist"),
    HDL_DATA_PARSING_ERROR(-2009, HDLLinkLocalSdk.getInstance().isZh()?"数据解析异常":"Data parsing error"),
    HDL_GET_DEVICE_LIST_ERROR(-2100, HDLLinkLocalSdk.getInstance().isZh()?"获取设备列表失败":"Failed to get device list"),
    HDL_GET_FUNCTION_LIST_ERROR(-2101, HDLLinkLocalSdk.getInstance().isZh()?"获取功能列表失败":"Failed to get function list"),
    HDL_GET_FUNCTION_PROPERTIES_ERROR(-2102, HDLLinkLocalSdk.getInstance().isZh()?"获取功能属性失败":"Failed to get function attribute"),
    HDL_CONTROL_FAILURE_ERROR(-2103, HDLLinkLocalSdk.getInstance().isZh()?"控制失败":"Control failure"),
    HDL_GET_GATEWAY_FAILURE_ERROR(-2104, HDLLinkLocalSdk.getInstance().isZh()?"获取网关列表失败":"Failed to get gateway list"),
    HDL_GET_Zigbee_FAILURE_ERROR(-2105, HDLLinkLocalSdk.getInstance().isZh()?"发送超时，网关无响应":"Sending timeout, no response from gateway"),
    HDL_GATEWAY_NOT_EXIST(-2106, HDLLinkLocalSdk.getInstance().isZh()?"网关不存在":"Gateway does not exist"),
    HDL_GET_Zigbee_DEVICE_LIST_FAILURE_ERROR(-2107, HDLLinkLocalSdk.getInstance().isZh()?"获取原生设备列表失败":"Failed to get the device list"),

    /**
     * Fallback for unmatched codes; getByCode overwrites its empty message with the text of the
     * most recent unmatched code.
     */
    HDL_UNKOWN_CODE(-1000, "");

    private String msg;
    private int code;

    HDLLinkCode(int code, String msg) {
        this.msg = msg;
        this.code = code;
    }


    /**
     * Scans every constant in declaration order, compares its current code field and returns the
     * first match.
     */
    public static HDLLinkCode getByCode(int code) {
        for (HDLLinkCode hdlLinkCode : HDLLinkCode.values()) {
            if (hdlLinkCode.code == code) {
                return hdlLinkCode;
            }
        }
        // The single shared constant is mutated. For example, getByCode(-3000) returns
        // HDL_UNKOWN_CODE with msg "-3000", and every holder of that constant sees that text until
        // the next unmatched lookup.
        HDL_UNKOWN_CODE.setMsg("" + code);
        return HDL_UNKOWN_CODE;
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

    /**
     * Changing the code also changes what getByCode matches for every user of this constant.
     */
    public void setCode(int code) {
        this.code = code;
    }
}
