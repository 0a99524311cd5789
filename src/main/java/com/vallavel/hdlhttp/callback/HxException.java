/*
 * Converts any Throwable raised by a request into an HxException carrying an ErrorCode, a message
 * text and the original throwable. handleException chooses the code from the throwable's type, and
 * for Retrofit HttpException from its HTTP status. getErrorSting then looks up the matching string
 * resource through the HxHttpConfig singleton. GsonSubscribe calls handleException for both
 * transport errors and JSON conversion errors, so callers of ICallBack.onError always receive one
 * of the ErrorCode values.
 */
package com.vallavel.hdlhttp.callback;

import android.net.ParseException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.vallavel.hdlhttp.HxHttpConfig;
import com.vallavel.hdlhttp.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @description: 处理网络异常基类
 */
public class HxException {
    private int code;
    private String msg;
    private Throwable rawThrowable;

    /**
     * The branches test types in order and each throwable lands in exactly one of them; a null
     * argument fails every instanceof check and becomes UNKNOWN.
     */
    public static HxException handleException(Throwable e) {
        HxException httpException;
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // Only the eight statuses listed in HttpCode count as network errors, e.g. 404 gives
            // NETWORK_ERROR while 400 or 409 fall to the default and give UNKNOWN.
            switch (code) {
                case HttpCode.INTERNAL_SERVER_ERROR:
                case HttpCode.UNAUTHORIZED:
                case HttpCode.REQUEST_TIMEOUT:
                case HttpCode.SERVICE_UNAVAILABLE:
                case HttpCode.GATEWAY_TIMEOUT:
                case HttpCode.BAD_GATEWAY:
                case HttpCode.FORBIDDEN:
                case HttpCode.NOT_FOUND:
                    httpException = new HxException(ErrorCode.NETWORK_ERROR, getErrorSting(ErrorCode.NETWORK_ERROR), e);
                    break;
                default:
                    httpException = new HxException(ErrorCode.UNKNOWN, getErrorSting(ErrorCode.UNKNOWN), e);
                    break;

            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Parse failures from Gson, org.json and Android's ParseException all share
            // PARSE_ERROR.
            httpException = new HxException(ErrorCode.PARSE_ERROR, getErrorSting(ErrorCode.PARSE_ERROR), e);
        } else if (e instanceof ConnectException) {
            // A refused or failed connection keeps its own HTTP_ERROR code but, through the
            // fall-through in getErrorSting, shows the same text as an SSL failure.
            httpException = new HxException(ErrorCode.HTTP_ERROR, getErrorSting(ErrorCode.HTTP_ERROR), e);
        } else if (e instanceof SSLHandshakeException) {
            httpException = new HxException(ErrorCode.SSL_ERROR, getErrorSting(ErrorCode.SSL_ERROR), e);
        } else if (e instanceof SocketTimeoutException) {
            httpException = new HxException(ErrorCode.TIMEOUT_ERROR, getErrorSting(ErrorCode.TIMEOUT_ERROR), e);
        } else {
            httpException = new HxException(ErrorCode.UNKNOWN, getErrorSting(ErrorCode.UNKNOWN), e);
        }

        return httpException;
    }

    private static JsonObject getMsgJson(int code) {
        JsonObject rootObject = new JsonObject();
        rootObject.addProperty("msg", getErrorSting(code));
        rootObject.addProperty("code", code);
        return rootObject;
    }

    /**
     * Returns the empty string when the code has no case or when the resource lookup throws, for
     * example if HxHttpConfig cannot supply the string; each lookup swallows its exception so
     * message building never fails the error path.
     */
    private static String getErrorSting(int code) {
        String msg = "";
        switch (code) {
            case ErrorCode.UNKNOWN:
                try {
                    msg = HxHttpConfig.getInstance().getString(R.string.http_unknown);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ErrorCode.PARSE_ERROR:
                try {
                    msg = HxHttpConfig.getInstance().getString(R.string.parse_error);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ErrorCode.NETWORK_ERROR:
                try {
                    msg = HxHttpConfig.getInstance().getString(R.string.network_error);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ErrorCode.HTTP_ERROR:
            // HTTP_ERROR has no body of its own and falls through, so it reads the ssl_error
            // resource.
            case ErrorCode.SSL_ERROR:
                try {
                    msg = HxHttpConfig.getInstance().getString(R.string.ssl_error);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ErrorCode.TIMEOUT_ERROR:
                try {
                    msg = HxHttpConfig.getInstance().getString(R.string.timeout_error);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;


        }
        return msg;
    }

    public HxException() {
    }

    public HxException(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * handleException always uses this constructor, so rawThrowable holds the original cause for
     * callers that need more than code and message.
     */
    public HxException(int code, String msg, Throwable rawThrowable) {
        this.code = code;
        this.msg = msg;
        this.rawThrowable = rawThrowable;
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

    @Override
    public String toString() {
        // rawThrowable is left out, so the text shows only code and message.
        return "HxException{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }


    /**
     * Codes run 1000 to 1005 in declaration order, so none can equal an HttpCode status between
     * 401 and 504.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    @Target(value = {ElementType.FIELD, ElementType.PARAMETER})
    public @interface ErrorCode {
        int UNKNOWN = 1000;
        int PARSE_ERROR = UNKNOWN + 1;
        int NETWORK_ERROR = PARSE_ERROR + 1;
        int HTTP_ERROR = NETWORK_ERROR + 1;
        int SSL_ERROR = HTTP_ERROR + 1;
        int TIMEOUT_ERROR = SSL_ERROR + 1;
    }

    /**
     * Exactly the HTTP statuses that handleException maps to NETWORK_ERROR; any other status
     * becomes UNKNOWN.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    @Target(value = {ElementType.FIELD, ElementType.PARAMETER})
    public @interface HttpCode {
        int INTERNAL_SERVER_ERROR = 500;
        int UNAUTHORIZED = 401;
        int FORBIDDEN = 403;
        int NOT_FOUND = 404;
        int REQUEST_TIMEOUT = 408;
        int BAD_GATEWAY = 502;
        int SERVICE_UNAVAILABLE = 503;
        int GATEWAY_TIMEOUT = 504;
    }
}
