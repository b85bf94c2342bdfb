/*
 * Plain stand-in for the CSJ ad SDK, which can't be had here. Starting it only records the
 * settings; the manager it hands out loads ads that never fill.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Start and entry point of the SDK.
 */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    /** Starts the SDK with the settings; a later call replaces them. */
    public static synchronized void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.i("TTAdSdk", "init app id " + adConfig.getAppId() + ": ads will not fill");
    }

    /** The SDK's ad manager. */
    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
