/*
 * Plain stand-in for the CSJ ad SDK, which can't be had here. A loaded express ad; since no ad
 * ever fills, nothing implements it here.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A loaded express ad, drawn by {@link #render}.
 */
public interface TTNativeExpressAd {
    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    /** Draws the ad; the outcome goes to onRenderSuccess (with the view) or onRenderFail. */
    void render();

    /** Releases the ad and its view. */
    void destroy();

    /**
     * Receives the render outcome and what happens to the shown ad.
     */
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        /** The view is drawn; width and height in dp. */
        void onRenderSuccess(View view, float width, float height);
    }
}
