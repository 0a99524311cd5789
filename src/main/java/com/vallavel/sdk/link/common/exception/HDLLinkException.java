/*
 * Unchecked exception that keeps an SDK error code, a message and an optional wrapped throwable in
 * its own fields. No constructor passes anything to RuntimeException, so getMessage() and
 * getCause() stay null. The details are read through getCode, getMsg and getRawThrowable instead.
 */
package com.vallavel.sdk.link.common.exception;

/**
 * 全局异常
 */
public class HDLLinkException extends RuntimeException {
    private int code = 0;
    private String msg = "";
    private Throwable rawThrowable;

    public HDLLinkException() {
        super();
    }

    public HDLLinkException(int code) {
        super();
        this.code = code;
    }

    public HDLLinkException(int code, String msg) {
        super();
        this.code = code;
        this.msg = msg;
    }

    /**
     * The text is stored in msg, not in the superclass message.
     */
    public HDLLinkException(String message) {
        super();
        this.msg = message;

    }


    public HDLLinkException(Throwable throwable) {
        super();
        this.rawThrowable = throwable;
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


    public Throwable getRawThrowable() {
        return rawThrowable;
    }

    public void setRawThrowable(Throwable rawThrowable) {
        this.rawThrowable = rawThrowable;
    }

    /**
     * Copies the entry's code and its message as they are at call time.
     */
    public static HDLLinkException getErrorWithCode(HDLLinkCode code) {
        return new HDLLinkException(code.getCode(), code.getMsg());
    }
}
