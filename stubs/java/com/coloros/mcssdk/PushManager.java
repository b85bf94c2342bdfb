/*
 * Plain stand-in for the OPPO push SDK, which can't be had here. This device has no OPPO push
 * service: it reports no support, and registering or tagging is answered with a failure code.
 */
package com.coloros.mcssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.coloros.mcssdk.callback.PushAdapter;
import com.coloros.mcssdk.mode.SubscribeResult;

import java.util.Collections;
import java.util.List;

/**
 * Entry point of the push SDK (one per process).
 */
public class PushManager {
    /** Code of every answer: there is no push service to carry the request out. */
    private static final int CODE_UNSUPPORTED = -1;
    private static final PushManager INSTANCE = new PushManager();

    private PushAdapter adapter;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Whether this device has the push service; it has not. */
    public static boolean isSupportPush(Context context) {
        return false;
    }

    /**
     * Registers the app; the adapter then gets every answer. Without the service the
     * registration fails.
     */
    public void register(Context context, String appKey, String appSecret, PushAdapter pushAdapter) {
        this.adapter = pushAdapter;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onRegister(CODE_UNSUPPORTED, "push service unavailable");
            }
        });
    }

    /** Tags this device; without the service the adapter (if registered) gets a failure. */
    public void setTags(List<String> tags) {
        final PushAdapter current = adapter;
        if (current == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                current.onSetTags(CODE_UNSUPPORTED, Collections.<SubscribeResult>emptyList());
            }
        });
    }
}
