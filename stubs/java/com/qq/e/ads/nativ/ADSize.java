/*
 * Plain stand-in for the GDT ad SDK, which can't be had here: the size asked for a native
 * express ad.
 */
package com.qq.e.ads.nativ;

/**
 * Width and height of a native express ad, as the caller gives them.
 */
public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
