package com.ralbezo.core.booklib.utility.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.ad.AdInfo;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.StringUtility;

import java.util.List;

/**
 * Wraps the CSJ ad SDK for one Activity: splash, express banner (also used for the flow and
 * chapter slots) and reward video. The SDK is started with the CSJ app id of the stored
 * third-party ad info; without one every load takes the no-ad path at once.
 * <p>
 * When no ad comes, the splash tells the handler 40000028 (as AdUtilityGDT does), a banner leaves
 * its container as it was, and a reward video closes the caller's loading popup with a toast.
 */
public class AdUtilityCSJ {
    private static final String TAG = "AdUtilityCSJ";
    /** How long the splash may take to load, in milliseconds. */
    private static final int SPLASH_TIMEOUT = 3000;
    /** Handler message: the splash had no ad (error or timeout). */
    private static final int MSG_SPLASH_NOAD = Constant.Msg_Ad_Error;
    /** Handler message: the splash ad was shown and skipped or ran out. */
    private static final int MSG_SPLASH_END = Constant.Msg_Ad_Success;
    private static final String NO_VIDEO_TEXT = "暂时没有可以播放的视频，请稍后再试";

    private Activity activity = null;
    private Handler handler = null;
    /** The SDK's ad loader, or null when the SDK can't be started. */
    private TTAdNative adNative = null;
    private TTNativeExpressAd expressAd = null;
    private TTRewardVideoAd rewardVideoAd = null;
    /** Set once the splash outcome has been sent, so the handler hears it only once. */
    private boolean splashEnded = false;

    /**
     * The activity is given to the SDK and used for toasts and broadcasts; the handler receives
     * the splash outcome.
     */
    public AdUtilityCSJ(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        try {
            AdInfo adInfo = ((CustumApplication) activity.getApplication()).GetThirdAdInfo(activity);
            if (adInfo != null && adInfo.getAdcode() != null && adInfo.getAdcode().getCsj() != null
                    && StringUtility.isNotNull(adInfo.getAdcode().getCsj().getAppid())) {
                TTAdManagerHolder.init(activity, adInfo.getAdcode().getCsj().getAppid());
                adNative = TTAdManagerHolder.get().createAdNative(activity);
            } else {
                Log.i(TAG, "no CSJ app id configured");
            }
        } catch (Exception e) {
            Log.w(TAG, "CSJ SDK not started: " + e);
            adNative = null;
        }
    }

    /**
     * Loads a splash ad into the container. The handler gets 40000028 when no ad comes (error or
     * timeout) and 40000029 when a shown ad is skipped or runs out.
     */
    public void loadSplashAd(final ViewGroup container, String codeId) {
        splashEnded = false;
        if (adNative == null || !StringUtility.isNotNull(codeId)) {
            EndSplash(MSG_SPLASH_NOAD);
            return;
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "splash error " + code + ": " + message);
                EndSplash(MSG_SPLASH_NOAD);
            }

            @Override
            public void onTimeout() {
                Log.i(TAG, "splash timeout");
                EndSplash(MSG_SPLASH_NOAD);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null || ad.getSplashView() == null || splashEnded) {
                    EndSplash(MSG_SPLASH_NOAD);
                    return;
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.i(TAG, "splash clicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.i(TAG, "splash shown");
                    }

                    @Override
                    public void onAdSkip() {
                        EndSplash(MSG_SPLASH_END);
                    }

                    @Override
                    public void onAdTimeOver() {
                        EndSplash(MSG_SPLASH_END);
                    }
                });
                container.removeAllViews();
                container.addView(ad.getSplashView());
            }
        }, SPLASH_TIMEOUT);
    }

    private void EndSplash(int what) {
        if (splashEnded) {
            return;
        }
        splashEnded = true;
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * Loads one express ad of width x height pixels and shows it in the container once it has
     * rendered, replacing what the container held. Without an ad the container is left as it
     * was.
     */
    public void loadBannerAd(String codeId, final ViewGroup container, int width, int height) {
        if (adNative == null || !StringUtility.isNotNull(codeId)) {
            Log.i(TAG, "banner: no ad");
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width / density, height / density)
                .setImageAcceptedSize(width, height)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "banner error " + code + ": " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // The previous ad's view is about to leave the container, so it is released.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.i(TAG, "banner clicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.i(TAG, "banner shown");
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        Log.i(TAG, "banner render failed " + code + ": " + message);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        container.removeAllViews();
                        container.setVisibility(View.VISIBLE);
                        container.addView(view);
                    }
                });
                expressAd.render();
            }
        });
    }

    /**
     * Loads a reward video and plays it as soon as it is ready. When the SDK confirms the reward,
     * the app is told that a task video was watched (Constant.BroadCast_UpdateTaskVideoCnt_received).
     * The caller's loading popup is closed when the video shows or when none comes, the latter
     * with a toast.
     *
     * @param orientation 1 portrait, 2 landscape
     */
    public void loadRewardVideoAd(String codeId, int orientation) {
        if (adNative == null || !StringUtility.isNotNull(codeId)) {
            NoRewardVideo();
            return;
        }
        String userId = ((CustumApplication) activity.getApplication()).GetUserInfo(activity).getUserID();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(userId == null ? "" : userId)
                .setOrientation(orientation)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "reward video error " + code + ": " + message);
                NoRewardVideo();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                if (ad == null) {
                    NoRewardVideo();
                    return;
                }
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LoadingPopUp.HidePopup();
                    }

                    @Override
                    public void onAdClose() {
                        Log.i(TAG, "reward video closed");
                    }

                    @Override
                    public void onVideoError() {
                        NoRewardVideo();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        if (rewardVerify) {
                            Intent intent = new Intent(Constant.BroadCast_UpdateTaskVideoCnt_received);
                            intent.setPackage(activity.getPackageName());
                            activity.sendBroadcast(intent);
                        }
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                if (rewardVideoAd != null && !activity.isFinishing()) {
                    rewardVideoAd.showRewardVideoAd(activity);
                    rewardVideoAd = null;
                }
            }
        });
    }

    private void NoRewardVideo() {
        LoadingPopUp.HidePopup();
        CustomToAst.ShowToast(activity, NO_VIDEO_TEXT);
    }
}
