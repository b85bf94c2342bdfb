/*
 * Plain stand-in for the OPPO push SDK, which can't be had here. The service the push system
 * hands messages to; with no push service here, nothing is ever delivered to it.
 */
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

/**
 * Base of the app's push message service.
 */
public class PushService extends Service {
    private static final String TAG = "PushService";

    /** Nothing binds to it; it is only ever started. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The SDK's own part of handling a command: it only logs it. */
    public void processMessage(Context context, CommandMessage message) {
        Log.d(TAG, "command " + message);
    }

    /** The SDK's own part of handling an app message: it only logs it. */
    public void processMessage(Context context, AppMessage message) {
        Log.d(TAG, "app message " + message.getContent());
    }

    /** The SDK's own part of handling a data message: it only logs it. */
    public void processMessage(Context context, SptDataMessage message) {
        Log.d(TAG, "data message " + message.getContent());
    }
}
