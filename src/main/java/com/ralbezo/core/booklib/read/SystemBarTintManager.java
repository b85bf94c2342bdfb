/*
 * Adds a full-width strip, as tall as the status bar, to the top of the activity's decor view and
 * lets callers show, hide and color it; the strip is hidden until it is enabled.
 */
package com.ralbezo.core.booklib.read;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.ralbezo.core.booklib.utility.DisplayUtility;

/**
 * 状态栏着色：在窗口顶部状态栏的位置放一条着色的 View（半透明状态栏时可见），
 * 启用时显示、停用时隐藏。
 */
public class SystemBarTintManager {

    private final View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtility.getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setVisibility(View.GONE);
        // Added last to the decor view, so it draws over the content beneath a translucent status
        // bar.
        decorViewGroup.addView(mStatusBarTintView);
    }

    /**
     * 显示或隐藏状态栏着色
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 状态栏着色的颜色
     */
    public void setStatusBarTintColor(int color) {
        mStatusBarTintView.setBackgroundColor(color);
    }
}
