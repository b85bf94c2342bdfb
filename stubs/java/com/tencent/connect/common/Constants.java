/*
 * Plain stand-in for the QQ sign-in SDK, which can't be had here: the names of the values in a
 * sign-in response.
 */
package com.tencent.connect.common;

/**
 * Keys of the sign-in response.
 */
public final class Constants {
    public static final String PARAM_ACCESS_TOKEN = "access_token";
    public static final String PARAM_EXPIRES_IN = "expires_in";
    public static final String PARAM_OPEN_ID = "openid";

    private Constants() {
    }
}
