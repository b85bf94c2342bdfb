/*
 * Plain stand-in for the GDT ad SDK, which can't be had here. The reward video never fills: a
 * load reports the no-ad error to the listener's onError, on the main thread.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/**
 * A reward video ad for one slot.
 */
public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /** Loads an ad; none fills, so the listener gets onError with the no-ad error. */
    public void loadAD() {
        reportNoAd();
    }

    /** Shows the loaded ad; there never is one, so the listener gets onError instead. */
    public void showAD() {
        reportNoAd();
    }

    /** Whether the loaded ad was shown already; false, since no ad is ever loaded. */
    public boolean hasShown() {
        return false;
    }

    /**
     * The elapsedRealtime at which the loaded ad expires; 0 (long past), since no ad is ever
     * loaded.
     */
    public long getExpireTimestamp() {
        return 0L;
    }

    private void reportNoAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(AdError.noFill());
            }
        });
    }
}
