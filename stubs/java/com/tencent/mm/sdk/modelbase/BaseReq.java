/*
 * Plain stand-in for the WeChat SDK, which can't be had here: a request sent to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * A request to WeChat; its type tells which kind (1 = authorization).
 */
public abstract class BaseReq {
    /** The caller's id for this request, handed back in the response. */
    public String transaction;

    public abstract int getType();
}
