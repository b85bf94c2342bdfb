/*
 * Plain stand-in for the CSJ ad SDK, which can't be had here. The ad loaders it makes never fill,
 * so no app download is ever started and there is no download controller.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * The SDK's manager: makes ad loaders and hands out the app-download controller.
 */
public class TTAdManager {

    TTAdManager() {
    }

    /** Makes an ad loader for the context. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /**
     * The controller of the app downloads started from ads; null, since no ad fills here and so
     * no download is ever started.
     */
    public TTGlobalAppDownloadController getGlobalAppDownloadController(Context context) {
        return null;
    }
}
