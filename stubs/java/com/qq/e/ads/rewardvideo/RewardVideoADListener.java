/*
 * Plain stand-in for the GDT ad SDK, which can't be had here. The reward video never fills: only
 * onError is ever called.
 */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

/**
 * Receives the outcome and the events of a reward video ad.
 */
public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError adError);
}
