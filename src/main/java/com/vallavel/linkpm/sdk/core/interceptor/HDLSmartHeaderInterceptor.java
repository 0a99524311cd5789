/*
 * Sets the language header on each outgoing request before passing it down the chain.
 */
package com.vallavel.linkpm.sdk.core.interceptor;

import com.vallavel.linkpm.sdk.HDLLinkPMSdk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the SDK's language ("cn" or "en") to every request.
 */
public class HDLSmartHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value already set under that name rather than adding a second one.
        Request request = chain.request().newBuilder()
                .header(HDLSmartHeader.LANGUAGE_HEADER, HDLLinkPMSdk.getLanguage())
                .build();
        // The request with the header is the one passed on to later interceptors and the network.
        return chain.proceed(request);
    }
}
