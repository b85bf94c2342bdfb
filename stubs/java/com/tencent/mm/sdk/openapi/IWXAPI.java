/*
 * Plain stand-in for the WeChat SDK, which can't be had here. Every request ends as cancelled by
 * the user: the answer reaches the app's WXEntryActivity as WeChat's would.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The app's link to WeChat, made by {@link WXAPIFactory}.
 */
public interface IWXAPI {
    /**
     * Sends a request to WeChat; the answer arrives later at the app's WXEntryActivity. Returns
     * whether it was sent.
     */
    boolean sendReq(BaseReq req);

    /**
     * Reads an answer from WeChat out of the intent that started WXEntryActivity and hands it to
     * the handler. Returns false when the intent carries none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
