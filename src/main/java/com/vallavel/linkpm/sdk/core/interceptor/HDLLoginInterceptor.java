/*
 * Adds the stored access token to each request's Authorization header. When the server reports an
 * expired or rejected token, it refreshes the token synchronously and sends the request once more.
 * intercept skips requests marked with RefreshTokenHeader, which lets the refresh call made by
 * refreshToken go through without a token of its own, and it sends requests unchanged when no
 * token is stored. disposeToken inspects the first response, refreshToken calls the login endpoint
 * and saves the new tokens through HDLLinkPMUser, and addToken rewrites the header. Server codes
 * that demand a new login trigger logout.
 */
package com.vallavel.linkpm.sdk.core.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.vallavel.hdlhttp.HxHttpConfig;
import com.vallavel.linkpm.sdk.core.api.HDLCloudUserApi;
import com.vallavel.linkpm.sdk.core.code.HDLCloudCode;
import com.vallavel.linkpm.sdk.core.response.BaseInfo;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.user.bean.HDLLoginBean;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class HDLLoginInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (isRefreshTokenHeader(request.headers())) {
            return chain.proceed(request);
        }
        String token = HDLLinkPMUser.getInstance().getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            request = addToken(request, token);
            Response response = chain.proceed(request);
            return disposeToken(chain, request, response);
        }
        return chain.proceed(request);
    }

    private Response disposeToken(Chain chain, Request request, Response response) {
        try {
            // HTTP 401, 402 and 403 trigger a refresh. The failed response is closed before the
            // retry; if the refresh yields no token, the original response is returned.
            if (HttpURLConnection.HTTP_UNAUTHORIZED == response.code() ||
                    HttpURLConnection.HTTP_PAYMENT_REQUIRED == response.code() ||
                    HttpURLConnection.HTTP_FORBIDDEN == response.code()) {
                String token = refreshToken();
                if (!TextUtils.isEmpty(token)) {
                    request = addToken(request, token);
                    response.close();
                    response = chain.proceed(request);
                }
            } else if (response.isSuccessful()) {
                ResponseBody responseBodyCopy = response.body();
                if (responseBodyCopy != null) {
                    BufferedSource source = responseBodyCopy.source();
                    // Buffers the whole body and reads a clone, so the response body is still
                    // unread for the caller.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.getBuffer();
                    // The body is decoded with the platform default charset, not the content type.
                    Charset charset = Charset.defaultCharset();
                    String bodyStr = buffer.clone().readString(charset);
                    JsonObject body = JsonParser.parseString(bodyStr).getAsJsonObject();
                    // A body that is not a JSON object, or has no code field, throws here; the
                    // catch below logs it and returns the response as it stands.
                    int code = body.get("code").getAsInt();
                    if (isTokenTimeoutByCode(code)) {
                        String token = refreshToken();
                        if (!TextUtils.isEmpty(token)) {
                            request = addToken(request, token);
                            response = chain.proceed(request);
                        }
                    }

                    // Uses the first response's code: 10002, 10003, 10004, 10006 or 10009 logs the
                    // user out without a retry.
                    if (isTokenNeedReLoginByCode(code)) {
                        HDLLinkPMUser.getInstance().logout(0);
                    }

                }
            }
        } catch (Exception e) {
            Log.d("HDL===>", "disposeToken: 失败," + e);
        }
        return response;
    }

    private boolean isRefreshTokenHeader(Headers headers) {
        String header = headers.get(HDLSmartHeader.REFRESH_TOKEN_HEADER);
        return !TextUtils.isEmpty(header);
    }

    /**
     * 添加token
     *
     * @param request 原始请求
     * @param token   token
     * @return Request
     */
    private Request addToken(Request request, String token) {
        // Removing the header first leaves exactly one Authorization header, which replaces the
        // old token on a retry.
        request = request.newBuilder().removeHeader("Authorization").build();
        request = request.newBuilder().method(request.method(), request.body())
                .addHeader("Authorization", token)
                .build();
        return request;
    }

    /**
     * 刷新refreshToken，同步请求
     *
     * @return 刷新后的token
     */
    private String refreshToken() {
        // Returns the new Authorization value, headerPrefix followed by accessToken. It returns an
        // empty string when the call fails, the body cannot be parsed, or data is missing. A
        // parsed response with a non-zero code also logs the user out.
        String refreshToken = HDLLinkPMUser.getInstance().getRefreshToken();
        String url = HDLCloudUserApi.getRequestUrl("/smart-footstone/user/oauth/login");
        OkHttpClient client = HxHttpConfig.getInstance().getClient();
        Request.Builder builder = new Request.Builder();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("refreshToken", refreshToken);
        jsonObject.addProperty("grantType", "refresh_token");
        RequestBody requestBody = RequestBody.create(
                jsonObject.toString(), MediaType.parse("application/json;charset=UTF-8"));
        builder.post(requestBody);
        builder.url(url);
        // Only the emptiness of this header is checked, so the value "0" just marks the call for
        // intercept to pass through.
        builder.addHeader(HDLSmartHeader.REFRESH_TOKEN_HEADER, "0");
        // try-with-resources closes the refresh response once the body has been read into a
        // string.
        try (Response response = client.newCall(builder.build()).execute()) {
            if (response.isSuccessful()) {
                ResponseBody responseBodyCopy = response.body();
                if (responseBodyCopy != null) {
                    BufferedSource source = responseBodyCopy.source();
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.getBuffer();
                    Charset charset = Charset.defaultCharset();
                    String accountInfoStr = buffer.clone().readString(charset);
                    // 解析返回的登录信息
                    Type type = new TypeToken<BaseInfo<HDLLoginBean>>() {
                    }.getType();
                    BaseInfo<HDLLoginBean> info = HDLGsonUtils.fromJson(accountInfoStr, type);
                    if (info != null) {
                        if (info.getCode() == 0) {
                            if (info.getData() != null) {
                                HDLLoginBean bean = info.getData();
                                HDLLinkPMUser.getInstance().updateRefreshToken(bean);
                                return bean.getHeaderPrefix() + bean.getAccessToken();
                            }
                        } else {
                            HDLLinkPMUser.getInstance().logout(0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d("HDL===>", "refreshToken: 失败");
        }
        return "";
    }

    /**
     * These codes end the session; 10001 alone is handled by refreshing instead.
     */
    private boolean isTokenNeedReLoginByCode(int code) {
        return HDLCloudCode.RE_LOGIN == code
                || HDLCloudCode.TOKEN_NOT_STANDARD == code
                || HDLCloudCode.NO_TOKEN == code
                || HDLCloudCode.CODE_TOKEN_ERROR_10006 == code
                || HDLCloudCode.CODE_TOKEN_ERROR_10009 == code;
    }

    private boolean isTokenTimeoutByCode(int code) {
        return HDLCloudCode.TOKEN_TIMEOUT == code;
    }
}
