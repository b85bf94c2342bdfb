/*
 * Plain stand-in for the Huawei push SDK, which can't be had here. The receiver the push service
 * would deliver tokens, messages and events to; with no push service here, it delivers nothing by
 * itself.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Base of the app's receiver for the push token, pass-through messages, notification events and
 * the connection state.
 */
public abstract class PushReceiver extends BroadcastReceiver {

    /**
     * What happened to a notification.
     */
    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN
    }

    /** No push service sends to it here; a broadcast that arrives anyway is only logged. */
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.w("PushReceiver", "no push service, ignored: " + intent.getAction());
    }

    /** The token this device got from the push server. */
    public abstract void onToken(Context context, String token, Bundle extras);

    /** A pass-through message; returns whether it was consumed. */
    public abstract boolean onPushMsg(Context context, byte[] msg, Bundle bundle);

    /** A notification event; the receiver's own part ends with logging it. */
    public void onEvent(Context context, Event event, Bundle extras) {
        Log.d("PushReceiver", "event " + event);
    }

    /** Whether the push connection is up. */
    public abstract void onPushState(Context context, boolean pushState);
}
