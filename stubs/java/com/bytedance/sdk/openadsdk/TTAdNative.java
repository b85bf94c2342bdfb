/*
 * Plain stand-in for the CSJ ad SDK, which can't be had here. No ad ever fills: every load
 * reports a no-ad error to its listener's onError, on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Loads ads for one context; made by {@link TTAdManager#createAdNative}.
 */
public class TTAdNative {
    /** Error code of every load: there was no ad to fill the slot. */
    private static final int ERROR_NO_AD = 1;
    private static final String NO_AD_MESSAGE = "没有可展示的广告";

    TTAdNative() {
    }

    /** Loads a splash ad, allowing it {@code timeout} ms; none fills, so the listener gets onError. */
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, NO_AD_MESSAGE + " " + adSlot.getCodeId());
            }
        });
    }

    /** Loads express banner ads; none fills, so the listener gets onError. */
    public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, NO_AD_MESSAGE + " " + adSlot.getCodeId());
            }
        });
    }

    /** Loads a reward video; none fills, so the listener gets onError. */
    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, NO_AD_MESSAGE + " " + adSlot.getCodeId());
            }
        });
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Receives the outcome of a splash load.
     */
    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    /**
     * Receives the outcome of an express ad load.
     */
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * Receives the outcome of a reward video load.
     */
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        /** The video is downloaded and can be played. */
        void onRewardVideoCached();
    }
}
