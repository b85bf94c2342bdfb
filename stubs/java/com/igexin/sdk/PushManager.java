/*
 * Plain stand-in for the Getui push SDK, which can't be had here. It registers the app's
 * services and delivers nothing by itself: no client id is ever obtained, so tag requests fail.
 */
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Entry point of the push SDK (one per process).
 */
public class PushManager {
    private static final String TAG = "PushManager";
    /** setTag result when the device has no client id yet, so the request can't be sent. */
    private static final int RESULT_NOT_REGISTERED = 1;
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> pushServiceClass;
    private Class<?> intentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Records the app's push service; with no push server here, no connection is made. */
    public void initialize(Context context, Class<?> pushService) {
        this.pushServiceClass = pushService;
        Log.i(TAG, "initialize " + pushService.getName() + ": push service unavailable, nothing will be delivered");
    }

    /** Records the service that would receive client id and messages. */
    public void registerPushIntentService(Context context, Class<?> intentService) {
        this.intentServiceClass = intentService;
    }

    /**
     * Asks to tag this device; returns 0 when the request is sent. Without a client id it can't
     * be, so this returns a failure code.
     */
    public int setTag(Context context, Tag[] tags, String sn) {
        Log.i(TAG, "setTag sn=" + sn + ": not registered");
        return RESULT_NOT_REGISTERED;
    }
}
