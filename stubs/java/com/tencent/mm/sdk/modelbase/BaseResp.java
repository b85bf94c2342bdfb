/*
 * Plain stand-in for the WeChat SDK, which can't be had here: WeChat's answer to a request.
 * Here every answer is a cancel by the user.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * The answer to a request: its type (the request's type) and how it ended.
 */
public abstract class BaseResp {
    /** How the request ended, one of {@link ErrCode}. */
    public int errCode;

    public abstract int getType();

    /**
     * How a request ended.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
