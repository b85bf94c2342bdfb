/*
 * Plain stand-in for the GDT ad SDK, which can't be had here. The banner never fills: only
 * onNoAD is ever called.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/**
 * Receives the outcome and the later events of a unified banner.
 */
public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
