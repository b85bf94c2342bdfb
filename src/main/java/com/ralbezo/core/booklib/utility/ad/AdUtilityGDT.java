/*
 * Wraps an Android ad SDK behind one object bound to an Activity and a Handler, with a loader for
 * each format: splash, two kinds of banner, native express (flow) and reward video. Most loaders
 * build the SDK object, keep it in a field, attach an anonymous listener and start a load. The
 * listeners then put the received view into the caller's container, log events, or show a toast.
 * Only the splash flow reports back to the caller, by sending empty messages on the constructor's
 * handler. Fields hold the latest ad of each kind, so a new load replaces the one kept before.
 */
package com.ralbezo.core.booklib.utility.ad;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

public class AdUtilityGDT {
    /**
     * Format for the splash countdown label; the %d is filled with the whole seconds left,
     * computed in onADTick.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";
    private static final String TAG = "AdUtilityGDT";
    /**
     * Rebuilt on each loadSplashAd call and handed to the SplashAD constructor there.
     */
    private SplashADListener adListener;
    /**
     * Created once by Banner and reused afterwards; later calls only reload it.
     */
    private BannerView bv;
    private NativeExpressAD nativeExpressAD;
    /**
     * The flow ad view currently shown; it is destroyed and replaced when a new flow ad arrives.
     */
    private NativeExpressADView nativeExpressADView;
    /**
     * Replaced on each loadRewardVideoAd call; its load callback reads this field, so it checks
     * whichever instance was created last.
     */
    private RewardVideoAD rewardVideoAD;
    private SplashAD splashAD;
    private Activity activity = null;
    /**
     * Receives only the splash outcome messages, Msg_Ad_Success or Msg_Ad_Error.
     */
    private Handler handler = null;
    /**
     * Wall-clock time in milliseconds at which the last splash load started.
     */
    private long fetchSplashADTime = 0;
    /**
     * Video event logger for flow ads; loadFlowAd attaches it only when the loaded ad's pattern
     * type is 2, and the callbacks that carry info print the player's state through getVideoInfo.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(AdUtilityGDT.TAG, "onVideoInit: " + AdUtilityGDT.this.getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(AdUtilityGDT.TAG, "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
            Log.i(AdUtilityGDT.TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(AdUtilityGDT.TAG, "onVideoStart: " + AdUtilityGDT.this.getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(AdUtilityGDT.TAG, "onVideoPause: " + AdUtilityGDT.this.getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(AdUtilityGDT.TAG, "onVideoComplete: " + AdUtilityGDT.this.getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.i(AdUtilityGDT.TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(AdUtilityGDT.TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i(AdUtilityGDT.TAG, "onVideoPageClose");
        }
    };

    /**
     * Both arguments are stored as given; every loader uses the activity as the SDK context, and
     * the splash callbacks post to the handler.
     */
    public AdUtilityGDT(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * Starts a splash ad: creates the SDK splash object with the label as its skip view and
     * fetches it straight into viewGroup. str, str2 and i go to the SplashAD constructor
     * unchanged. The outcome arrives later through the listener, not as a return value.
     */
    public void loadSplashAd(ViewGroup viewGroup, final TextView textView, String str, String str2, int i) {
        this.fetchSplashADTime = System.currentTimeMillis();
        this.adListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                Log.i(AdUtilityGDT.TAG, "SplashADClicked");
            }

            @Override
            public void onADPresent() {
                Log.i(AdUtilityGDT.TAG, "SplashADPresent");
                // 0 is View.VISIBLE; the skip label is shown only once the ad is present.
                textView.setVisibility(0);
            }

            @Override
            public void onADTick(long j) {
                Log.i(AdUtilityGDT.TAG, "SplashADTick " + j + "ms");
                // Rounds the remaining milliseconds to whole seconds, e.g. 4600 ms becomes 4.6f
                // and rounds to 5, which fills the format.
                textView.setText(String.format(AdUtilityGDT.SKIP_TEXT, Integer.valueOf(Math.round(((float) j) / 1000.0f))));
            }

            @Override
            public void onADDismissed() {
                Log.e(AdUtilityGDT.TAG, "点击跳过或者时间到了");
                // Dismissal, by skip or by timeout, is reported to the caller as Msg_Ad_Success.
                AdUtilityGDT.this.handler.sendEmptyMessage(Constant.Msg_Ad_Success);
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.i(AdUtilityGDT.TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", Integer.valueOf(adError.getErrorCode()), adError.getErrorMsg()));
                // A failed fetch posts Msg_Ad_Error instead of the success message.
                AdUtilityGDT.this.handler.sendEmptyMessage(Constant.Msg_Ad_Error);
            }

            @Override
            public void onADExposure() {
                Log.i(AdUtilityGDT.TAG, "SplashADExposure");
            }
        };
        this.splashAD = new SplashAD(this.activity, textView, str, str2, this.adListener, i);
        this.splashAD.fetchAndShowIn(viewGroup);
    }

    /**
     * Builds the unified banner via Banner20 and starts its load; the view is added to viewGroup
     * only when onADReceive fires.
     */
    public void loadBannerAd(ViewGroup viewGroup, String str, String str2) {
        UnifiedBannerView Banner20 = Banner20(viewGroup, str, str2);
        Banner20.loadAD();
    }

    /**
     * Sizes the container and creates a new unified banner without loading it. The container's
     * layout params must be RelativeLayout.LayoutParams, or the cast throws ClassCastException.
     * The height becomes screen width times 100 divided by 640 in integer math, e.g. 1080 px gives
     * 108000 / 640 = 168 px. Each call overwrites unifiedbv, so the listener's callbacks refer to
     * the newest banner.
     */
    public UnifiedBannerView Banner20(final ViewGroup viewGroup, String str, String str2) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewGroup.getLayoutParams();
        layoutParams.height = (DisplayUtility.getScreenWidth(this.activity) * 100) / 640;
        viewGroup.setLayoutParams(layoutParams);
        this.unifiedbv = new UnifiedBannerView(this.activity, str, str2, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.i(AdUtilityGDT.TAG, String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", Integer.valueOf(adError.getErrorCode()), adError.getErrorMsg()));
            }

            @Override
            public void onADReceive() {
                Log.i(AdUtilityGDT.TAG, "onADReceive");
                // Clears whatever the container held before, so only the received banner is shown.
                viewGroup.removeAllViews();
                viewGroup.addView(AdUtilityGDT.this.unifiedbv);
            }

            @Override
            public void onADExposure() {
                Log.i(AdUtilityGDT.TAG, "onADExposure");
            }

            @Override
            public void onADClosed() {
                Log.i(AdUtilityGDT.TAG, "onADClosed");
            }

            @Override
            public void onADClicked() {
                // getExt may return null, so the click URL is looked up only when the map exists;
                // otherwise an empty string is logged.
                Log.i(AdUtilityGDT.TAG, "onADClicked : " + (AdUtilityGDT.this.unifiedbv.getExt() != null ? AdUtilityGDT.this.unifiedbv.getExt().get("clickUrl") : ""));
            }

            @Override
            public void onADLeftApplication() {
                Log.i(AdUtilityGDT.TAG, "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
                Log.i(AdUtilityGDT.TAG, "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay() {
                Log.i(AdUtilityGDT.TAG, "onADCloseOverlay");
            }
        });
        return this.unifiedbv;
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point point = new Point();
        this.activity.getWindowManager().getDefaultDisplay().getSize(point);
        // Full display width, and a height of width / 6.4 rounded, e.g. 1080 px wide gives 168.75,
        // which rounds to 169 px.
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    private UnifiedBannerView unifiedbv;

    /**
     * Returns the classic banner and creates it on first use. When one already exists, it is
     * reloaded and returned. On the first call it is only built and given a listener, and no load
     * starts here. When an ad arrives, the listener replaces the container's content with the
     * banner.
     */
    public BannerView Banner(final ViewGroup viewGroup, String str, String str2) {
        if (this.bv != null) {
            this.bv.loadAD();
            return this.bv;
        }
        this.bv = new BannerView(this.activity, ADSize.BANNER, str, str2);
        this.bv.setADListener(new AbstractBannerADListener() {
            @Override
            public void onADReceiv() {
                viewGroup.removeAllViews();
                viewGroup.addView(AdUtilityGDT.this.bv);
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.i(AdUtilityGDT.TAG, String.format("Banner onNoAD，eCode = %d, eMsg = %s", Integer.valueOf(adError.getErrorCode()), adError.getErrorMsg()));
            }
        });
        return this.bv;
    }

    /**
     * Requests one native express ad of width i and height i2 and shows it in viewGroup once it
     * loads. Videos are set to play muted under auto-play policy 0. A NumberFormatException while
     * building or loading is only logged as an invalid size.
     */
    public void loadFlowAd(final ViewGroup viewGroup, int i, int i2, String str, String str2) {
        try {
            NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {
                    Log.i(AdUtilityGDT.TAG, "onADExposure");
                }

                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {
                    Log.i(AdUtilityGDT.TAG, "onADClicked");
                }

                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    Log.i(AdUtilityGDT.TAG, "onADClosed");
                }

                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                    Log.i(AdUtilityGDT.TAG, "onADLeftApplication");
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                    Log.i(AdUtilityGDT.TAG, "onADOpenOverlay");
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                    Log.i(AdUtilityGDT.TAG, "onADCloseOverlay");
                }

                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    // Destroys the previous flow view before replacing it, so only one is alive at
                    // a time.
                    if (AdUtilityGDT.this.nativeExpressADView != null) {
                        AdUtilityGDT.this.nativeExpressADView.destroy();
                    }
                    // Makes the container visible (0 is View.VISIBLE) if it was hidden.
                    if (viewGroup.getVisibility() != 0) {
                        viewGroup.setVisibility(0);
                    }
                    if (viewGroup.getChildCount() > 0) {
                        viewGroup.removeAllViews();
                    }
                    // Only the first view is used; loadAD(1) asks for one, and an empty list would
                    // throw here.
                    AdUtilityGDT.this.nativeExpressADView = list.get(0);
                    // Video events are logged only for ads whose pattern type is 2.
                    if (AdUtilityGDT.this.nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                        AdUtilityGDT.this.nativeExpressADView.setMediaListener(AdUtilityGDT.this.mediaListener);
                    }
                    viewGroup.addView(AdUtilityGDT.this.nativeExpressADView);
                    // The view is attached before render is called, and the result arrives in
                    // onRenderSuccess or onRenderFail.
                    AdUtilityGDT.this.nativeExpressADView.render();
                }

                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    Log.i(AdUtilityGDT.TAG, "onRenderFail");
                }

                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    Log.i(AdUtilityGDT.TAG, "onRenderSuccess");
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.i(AdUtilityGDT.TAG, String.format("onNoAD, error code: %d, error msg: %s", Integer.valueOf(adError.getErrorCode()), adError.getErrorMsg()));
                }
            };
            this.nativeExpressAD = new NativeExpressAD(this.activity, new com.qq.e.ads.nativ.ADSize(i, i2), str, str2, listener);
            this.nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
            this.nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
            Log.w(TAG, "ad size invalid.");
        }
    }

    /**
     * Formats the player's state, duration and position as a string in braces; without a player it
     * returns null, which the log calls concatenate as the text null.
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "{state:" + videoPlayer.getVideoState() + ",duration:" + videoPlayer.getDuration() + ",position:" + videoPlayer.getCurrentPosition() + "}";
        }
        return null;
    }

    /**
     * Creates and loads a reward video ad and replaces any earlier instance. Every callback but
     * onADLoad is empty, so the ad is shown as soon as it loads and nothing reacts to rewards,
     * clicks or errors.
     */
    public void loadRewardVideoAd(String str, String str2) {
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
            }

            @Override
            public void onError(AdError adError) {
            }

            @Override
            public void onADLoad() {
                // Three checks run in order: an instance exists, it has not been shown, and it is
                // not about to expire. Each failure shows its own toast and skips showAD.
                if (AdUtilityGDT.this.rewardVideoAD != null) {
                    if (!AdUtilityGDT.this.rewardVideoAD.hasShown()) {
                        // Keeps a one-second margin before expiry on the elapsedRealtime clock,
                        // e.g. with expiry 50000, a time of 48500 passes since 48500 < 49000, but
                        // 49200 fails and the expiry toast appears.
                        if (SystemClock.elapsedRealtime() < AdUtilityGDT.this.rewardVideoAD.getExpireTimestamp() - 1000) {
                            AdUtilityGDT.this.rewardVideoAD.showAD();
                            return;
                        } else {
                            CustomToAst.ShowToast(AdUtilityGDT.this.activity, "激励视频广告已过期，请再次请求广告后进行广告展示！");
                            return;
                        }
                    }
                    CustomToAst.ShowToast(AdUtilityGDT.this.activity, "此条广告已经展示过，请再次请求广告后进行广告展示！");
                    return;
                }
                CustomToAst.ShowToast(AdUtilityGDT.this.activity, "成功加载广告后再进行广告展示！");
            }

            @Override
            public void onVideoCached() {
            }
        };
        // The field is set before loadAD, so onADLoad sees this instance.
        this.rewardVideoAD = new RewardVideoAD(this.activity, str, str2, listener);
        this.rewardVideoAD.loadAD();
    }
}
