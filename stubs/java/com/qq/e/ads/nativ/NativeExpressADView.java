/*
 * Plain stand-in for the GDT ad SDK, which can't be had here. The view of a filled native ad;
 * since no ad ever fills, no such view is ever made here.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

/**
 * The view of one loaded native express ad.
 */
public abstract class NativeExpressADView extends FrameLayout {

    protected NativeExpressADView(Context context) {
        super(context);
    }

    /** The data of the ad this view shows. */
    public abstract AdData getBoundData();

    /** Receives the video events of a video ad. */
    public abstract void setMediaListener(NativeExpressMediaListener listener);

    /** Draws the ad; the outcome goes to onRenderSuccess or onRenderFail. */
    public abstract void render();

    /** Releases the ad; the view is not used afterwards. */
    public abstract void destroy();
}
