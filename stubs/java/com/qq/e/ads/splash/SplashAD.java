/*
 * Plain stand-in for the GDT ad SDK, which can't be had here. The splash ad never fills: a fetch
 * leaves the container empty and reports no-ad to the listener, on the main thread.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * A splash ad for one slot.
 */
public class SplashAD {
    private final SplashADListener listener;

    /**
     * @param skipView     the view the user taps to skip; it is left as the caller set it
     * @param fetchDelay   how long the caller lets the fetch take, in milliseconds
     */
    public SplashAD(Activity activity, View skipView, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    /** Fetches an ad for the container; none fills, so the listener gets onNoAD. */
    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(AdError.noFill());
            }
        });
    }
}
