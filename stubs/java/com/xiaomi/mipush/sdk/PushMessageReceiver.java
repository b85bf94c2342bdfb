/*
 * Plain stand-in for the Xiaomi push SDK, which can't be had here. The receiver the push service
 * would deliver to; with no push service here, it delivers nothing by itself.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Base of the app's receiver for messages and command results.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    /** No push service sends to it here; a broadcast that arrives anyway is only logged. */
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.w("PushMessageReceiver", "no push service, ignored: " + intent.getAction());
    }

    public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);

    public abstract void onNotificationMessageClicked(Context context, MiPushMessage message);

    public abstract void onNotificationMessageArrived(Context context, MiPushMessage message);

    public abstract void onCommandResult(Context context, MiPushCommandMessage message);

    public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage message);
}
