/*
 * Reads the system brightness as a 0–100 percentage and sets the brightness of the current
 * activity window only, without changing system settings. The int overload clamps a percentage to
 * 0–100 and divides it by 100. It then passes the result to the float overload, which clamps the
 * ratio to [0.01, 1] and writes it into the window's layout params.
 */
package com.ralbezo.core.booklib.utility;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * 屏幕亮度：只改当前页面窗口的亮度，不改系统设置。亮度值用 0 到 100 的百分比，与阅读设置的滑块一致。
 */
public class BrightnessUtility {

    /** 系统亮度设置的最大值 */
    private static final int SYSTEM_MAX = 255;

    /** 窗口亮度下限，避免设成 0 后黑屏 */
    private static final float MIN_WINDOW_BRIGHTNESS = 0.01f;

    /**
     * 当前系统亮度，换算成 0 到 100 的百分比；读取失败时为 50
     */
    public static int getScreenBrightness(Activity activity) {
        try {
            ContentResolver resolver = activity.getContentResolver();
            int value = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
            if (value < 0) {
                value = 0;
            }
            if (value > SYSTEM_MAX) {
                value = SYSTEM_MAX;
            }
            // Scales the system range 0–255 to 0–100 with rounding; e.g. 128 * 100 / 255 = 50.2,
            // which gives 50.
            return Math.round(value * 100f / SYSTEM_MAX);
        } catch (Exception e) {
            return 50;
        }
    }

    /**
     * 按百分比（0 到 100，超出时收拢）设置当前窗口亮度
     */
    public static void setBrightness(Activity activity, int brightness) {
        if (brightness < 0) {
            brightness = 0;
        }
        if (brightness > 100) {
            brightness = 100;
        }
        // Float division, so 60 becomes 0.6; integer division would give 0.
        setBrightness(activity, brightness / 100f);
    }

    /**
     * 按比例（0 到 1，超出时收拢）设置当前窗口亮度，如阅读设置中保存的 0.6
     */
    public static void setBrightness(Activity activity, float light) {
        if (activity == null) {
            return;
        }
        float value = light;
        if (value > 1f) {
            value = 1f;
        }
        // This check also catches negative ratios, so any value below 0.01 ends up as 0.01.
        if (value < MIN_WINDOW_BRIGHTNESS) {
            value = MIN_WINDOW_BRIGHTNESS;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = value;
        // Passing the params back through setAttributes is what applies the new brightness to the
        // window.
        window.setAttributes(lp);
    }
}
