/*
 * Plain stand-in for the Umeng analytics SDK, which can't be had here. It is analytics that
 * records nothing: every call is accepted and nothing is kept or sent.
 */
package com.umeng.analytics;

import android.content.Context;

/**
 * Usage statistics calls of the app.
 */
public class MobclickAgent {

    private MobclickAgent() {
    }

    /** Starts statistics with the app key and channel; nothing is recorded here. */
    public static void startWithConfigure(UMAnalyticsConfig config) {
        // Analytics can't be had here: nothing is recorded.
    }

    /** A page becomes visible; nothing is recorded here. */
    public static void onResume(Context context) {
        // Analytics can't be had here: nothing is recorded.
    }

    /** A page leaves the screen; nothing is recorded here. */
    public static void onPause(Context context) {
        // Analytics can't be had here: nothing is recorded.
    }

    /** The process is about to end; there is nothing to save here. */
    public static void onKillProcess(Context context) {
        // Analytics can't be had here: nothing is recorded.
    }

    /** A user signed in; nothing is recorded here. */
    public static void onProfileSignIn(String userId) {
        // Analytics can't be had here: nothing is recorded.
    }

    /**
     * Start settings: the context, the app key and the channel.
     */
    public static class UMAnalyticsConfig {
        private final Context context;
        private final String appKey;
        private final String channelId;

        public UMAnalyticsConfig(Context context, String appKey, String channelId) {
            this.context = context;
            this.appKey = appKey;
            this.channelId = channelId;
        }
    }
}
