/*
 * Plain stand-in for the CSJ ad SDK, which can't be had here. A loaded splash ad; since no ad
 * ever fills, nothing implements it here.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A loaded splash ad.
 */
public interface TTSplashAd {
    /** The view to put on screen. */
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    /**
     * Receives what happens to the shown splash.
     */
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
