/*
 * Plain stand-in for the Xiaomi push SDK, which can't be had here. With no push service on this
 * device, registering and subscribing send nothing and no result ever comes back.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Registration and topic calls of the push SDK.
 */
public class MiPushClient {
    private static final String TAG = "MiPushClient";

    /** Asks the push service to register the app; there is none, so nothing happens. */
    public static void registerPush(Context context, String appId, String appKey) {
        Log.i(TAG, "registerPush " + appId + ": push service unavailable");
    }

    /** Subscribes to a topic; there is no push service, so nothing happens. */
    public static void subscribe(Context context, String topic, String category) {
        Log.i(TAG, "subscribe " + topic + ": push service unavailable");
    }
}
