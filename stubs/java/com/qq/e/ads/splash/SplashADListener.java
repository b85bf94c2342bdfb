/*
 * Plain stand-in for the GDT ad SDK, which can't be had here. The splash ad never fills: only
 * onNoAD is ever called.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Receives the outcome of a splash ad.
 */
public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    /** Milliseconds left before the ad is dismissed. */
    void onADTick(long millisLeft);

    void onADExposure();
}
