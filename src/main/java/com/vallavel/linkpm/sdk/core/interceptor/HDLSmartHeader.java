/*
 * Header names used as request flags; the interceptors test IGNORE_SIGN_HEADER and
 * REFRESH_TOKEN_HEADER for non-empty values.
 */
package com.vallavel.linkpm.sdk.core.interceptor;

public class HDLSmartHeader {

    public static final String LANGUAGE_HEADER = "language";
    public static final String REFRESH_TOKEN_HEADER = "RefreshTokenHeader";
    public static final String IGNORE_SIGN_HEADER = "IgnoreSignHeader";
}
