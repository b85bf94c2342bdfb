/*
 * Plain stand-in for the vivo push SDK, which can't be had here. This device has no vivo push
 * service: it reports no support, actions end in a failure state and no regId is ever had.
 */
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Entry point of the push SDK (one per process).
 */
public class PushClient {
    /** State reported to every action: there is no push service to carry it out. */
    private static final int STATE_UNSUPPORTED = 1;
    private static PushClient instance;

    private final Context context;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    /** Prepares the client; there is no service to connect to. */
    public void initialize() {
        Log.i("PushClient", "initialize " + context.getPackageName() + ": push service unavailable");
    }

    /** Whether this device has the push service; it has not. */
    public boolean isSupport() {
        return false;
    }

    /** Turns push on; without the service the listener gets a failure state. */
    public void turnOnPush(IPushActionListener listener) {
        reportUnsupported(listener);
    }

    /** The registration id once push is on; null, since push never turns on here. */
    public String getRegId() {
        return null;
    }

    /** Sets a topic; without the service the listener gets a failure state. */
    public void setTopic(String topic, IPushActionListener listener) {
        reportUnsupported(listener);
    }

    private void reportUnsupported(final IPushActionListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(STATE_UNSUPPORTED);
            }
        });
    }
}
