/*
 * Plain stand-in for the GDT ad SDK, which can't be had here. The data bound to a filled ad;
 * since no ad ever fills, nothing implements it here.
 */
package com.qq.e.comm.pi;

/**
 * Data bound to a filled native ad.
 */
public interface AdData {

    /** The ad's pattern type (2 marks a video ad). */
    int getAdPatternType();

    /** A property of the ad by its type, or null when the ad has none. */
    <T> T getProperty(Class<T> type);

    /**
     * The player of a video ad.
     */
    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
