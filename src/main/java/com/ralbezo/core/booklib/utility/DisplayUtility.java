/*
 * Converts dp and sp values to pixels using the resources' display metrics. It also reports screen
 * size, status bar height and whether a navigation bar takes up screen space. getSceenHeight,
 * getWidth and getHeight simply delegate to getScreenWidth or getScreenHeight, so every size
 * lookup reads the same metrics.
 */
package com.ralbezo.core.booklib.utility;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayUtility {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values half up; e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp 转 px（四舍五入）
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting, so the same sp value gives more
        // pixels when the system text is larger.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * dp 转 px，保留小数
     */
    public static float convertDpToPixel(Context context, float dp) {
        // The same conversion as dip2px but without rounding, for drawing code that needs
        // fractional pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕高度（像素），同 getScreenHeight
     */
    public static int getSceenHeight(Context context) {
        return getScreenHeight(context);
    }

    /**
     * 屏幕宽度（像素），同 getScreenWidth
     */
    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * 屏幕高度（像素），同 getScreenHeight
     */
    public static int getHeight(Context context) {
        return getScreenHeight(context);
    }

    /**
     * 状态栏高度（像素）；取不到时按 25dp 计
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's dimen by name at runtime; an id of 0 means it was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int height = context.getResources().getDimensionPixelSize(resourceId);
            if (height > 0) {
                return height;
            }
        }
        // Falls back to 25dp; at density 3 this is 75px.
        return dip2px(context, 25);
    }

    /**
     * 是否有虚拟导航键：屏幕真实尺寸大于应用可用尺寸时为 true
     */
    public static boolean hasSoftKeys(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // getRealMetrics gives the full display size, while getMetrics gives the size available to
        // the app. A navigation bar makes the app's size smaller in one dimension.
        display.getRealMetrics(realMetrics);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Either dimension counts, so a navigation bar on the side in landscape also returns true.
        return (realMetrics.widthPixels - displayMetrics.widthPixels) > 0
                || (realMetrics.heightPixels - displayMetrics.heightPixels) > 0;
    }
}
