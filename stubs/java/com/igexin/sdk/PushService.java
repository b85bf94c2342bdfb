/*
 * Plain stand-in for the Getui push SDK, which can't be had here. The SDK's background push
 * service: here it holds no connection and delivers nothing.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push connection service an app names to {@link PushManager#initialize}.
 */
public class PushService extends Service {

    /** Nothing binds to it; it is only ever started. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
