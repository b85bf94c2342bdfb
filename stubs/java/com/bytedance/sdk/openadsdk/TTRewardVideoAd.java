/*
 * Plain stand-in for the CSJ ad SDK, which can't be had here. A loaded reward video; since no ad
 * ever fills, nothing implements it here.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A loaded reward video.
 */
public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    /** Plays the video over the activity. */
    void showRewardVideoAd(Activity activity);

    /**
     * Receives what happens while the video plays.
     */
    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onVideoError();

        /** Whether the reward is granted, and its amount and name. */
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }
}
