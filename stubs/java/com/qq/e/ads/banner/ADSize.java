/*
 * Plain stand-in for the GDT ad SDK, which can't be had here: the sizes a banner can ask for.
 */
package com.qq.e.ads.banner;

/**
 * Size of a banner slot.
 */
public enum ADSize {
    BANNER
}
