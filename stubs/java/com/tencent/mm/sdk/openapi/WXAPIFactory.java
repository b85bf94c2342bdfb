/*
 * Plain stand-in for the WeChat SDK, which can't be had here. The link it makes answers every
 * request as cancelled by the user.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Makes the app's link to WeChat.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    /**
     * @param appId          the app's WeChat id
     * @param checkSignature whether WeChat should check the app's signature
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new CancellingWXAPI(context);
    }
}
