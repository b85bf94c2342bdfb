/*
 * Plain stand-in for the vivo push SDK, which can't be had here. The receiver the push service
 * would deliver to; with no push service here, it delivers nothing by itself.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.vivo.push.model.UPSNotificationMessage;

/**
 * Base of the app's receiver for notification clicks and the registration id.
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    /** No push service sends to it here; a broadcast that arrives anyway is only logged. */
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.w("OpenClientPushReceiver", "no push service, ignored: " + intent.getAction());
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    public abstract void onReceiveRegId(Context context, String regId);
}
