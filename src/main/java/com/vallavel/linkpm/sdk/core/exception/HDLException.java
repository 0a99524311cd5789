/*
 * Runtime exception that carries an integer code, a message and an optional extra result for
 * callback failures. It can be built from an HxException, whose HTTP-layer code is mapped into the
 * local ErrorCode range. It can also be built from an explicit code and message, or from an
 * HDLErrorCode through getErrorWithCode.
 */
package com.vallavel.linkpm.sdk.core.exception;

import android.text.TextUtils;

import com.vallavel.hdlhttp.HxHttpConfig;
import com.vallavel.hdlhttp.callback.HxException;
import com.vallavel.linkpm.sdk.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class HDLException extends RuntimeException {

    /**
     * 错误Code
     */
    private int code;

    /**
     * 错误信息
     */
    private String msg;

    /**
     * 返回的结果
     */
    private Object extra;

    /**
     * The HxException message is kept as is. extra stays null, and no message is passed to
     * RuntimeException, so getMessage() returns null and callers should use getMsg().
     */
    public HDLException(HxException hxException) {
        this.code = getHxToErrorCode(hxException.getCode());
        this.msg = hxException.getMsg();
    }

    public HDLException(int code,
                        String errMsg) {
        this.code = code;
        this.msg = errMsg;
        // A null or empty message is replaced by the network_error string resource; for example,
        // new HDLException(-2000, "") gets that text.
        if (!TextUtils.isEmpty(errMsg)) {
            this.msg = errMsg;
        } else {
            this.msg = HxHttpConfig.getInstance().getString(R.string.network_error);
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public static HDLException getErrorWithCode(HDLErrorCode errorCode) {
        return new HDLException(errorCode.getCode(), errorCode.getMsg());
    }

    /**
     * extra is left out of the string form.
     */
    @Override
    public String toString() {
        return "HDLException{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * 将 HxException 的错误码转换为 ErrorCode
     */
    private int getHxToErrorCode(int code) {

        // Codes 1000, 1001, 1003, 1004 and 1005 map one-to-one to ErrorCode values; for example,
        // 1005 becomes -40005. Any other code, such as 1002, becomes NETWORK_ERROR (-40002).
        switch (code) {

            case 1000:
                return ErrorCode.UNKNOWN;

            case 1001:
                return ErrorCode.PARSE_ERROR;

            case 1003:
                return ErrorCode.HTTP_ERROR;

            case 1004:
                return ErrorCode.SSL_ERROR;

            case 1005:
                return ErrorCode.TIMEOUT_ERROR;

            default:
                return ErrorCode.NETWORK_ERROR;
        }
    }

    /**
     * 捕获应用错误信息
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    public @interface ErrorCode {
        /**
         * 未知错误
         */
        int UNKNOWN = -40000;

        /**
         * 解析错误
         */
        int PARSE_ERROR = -40001;

        /**
         * 网络错误
         */
        int NETWORK_ERROR = -40002;

        /**
         * 协议出错
         */
        int HTTP_ERROR = -40003;

        /**
         * 证书出错
         */
        int SSL_ERROR = -40004;

        /**
         * 连接超时
         */
        int TIMEOUT_ERROR = -40005;
    }
}
