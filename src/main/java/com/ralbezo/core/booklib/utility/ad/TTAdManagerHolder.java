package com.ralbezo.core.booklib.utility.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲（CSJ）广告SDK的初始化与管理器入口
 */
public class TTAdManagerHolder {

    /** The app id the SDK was started with; null until the first init. */
    private static String initAppId = null;

    /**
     * The SDK's ad manager (its global app-download controller, the ad loader).
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Starts the SDK with the app's CSJ app id, once per process; later calls with the same id
     * do nothing, and a different id starts it again.
     */
    static synchronized void init(Context context, String appId) {
        if (appId.equals(initAppId)) {
            return;
        }
        Context appctx = context.getApplicationContext();
        String appName = appctx.getApplicationInfo().loadLabel(appctx.getPackageManager()).toString();
        TTAdSdk.init(appctx, new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .build());
        initAppId = appId;
    }
}
