/*
 * Plain stand-in for the GDT ad SDK, which can't be had here. The banner never fills: each load
 * reports no-ad to the listener on the main thread and the view stays empty.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * A unified banner ad view for one slot.
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** Loads an ad; none fills, so the listener gets onNoAD. */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(AdError.noFill());
            }
        });
    }

    /** Extra data of the shown ad (such as "clickUrl"); null, since no ad is ever shown here. */
    public Map<String, Object> getExt() {
        return null;
    }
}
