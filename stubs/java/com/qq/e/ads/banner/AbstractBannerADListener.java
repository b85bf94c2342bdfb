/*
 * Plain stand-in for the GDT ad SDK, which can't be had here. The banner never fills: only
 * onNoAD is ever called.
 */
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

/**
 * Receives the outcome of a banner load.
 */
public abstract class AbstractBannerADListener {
    /** An ad was received and can be shown. */
    public abstract void onADReceiv();

    public abstract void onNoAD(AdError adError);
}
