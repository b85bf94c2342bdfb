/*
 * Keeps a view's height equal to the bottom edge of the window's visible display frame and
 * re-checks it on every global layout pass. assistActivity creates an instance whose only lasting
 * reference is the layout listener it registers. That listener keeps the last applied height, so
 * the layout params change only when the visible bottom moves.
 */
package com.ralbezo.core.booklib.utility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 有虚拟导航键的设备上，让内容视图的高度随可见区域变化，避免被导航栏遮挡
 */
public class AndroidWorkaround {

    private final View mChildOfContent;

    private int usableHeightPrevious;

    private final ViewGroup.LayoutParams frameLayoutParams;

    /**
     * 监听 content 的布局变化，每当可见高度改变就把它的高度设为可见高度
     */
    public static void assistActivity(View content) {
        if (content != null) {
            new AndroidWorkaround(content);
        }
    }

    private AndroidWorkaround(View content) {
        mChildOfContent = content;
        frameLayoutParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Skipping zero and unchanged heights stops the loop that requestLayout would otherwise
        // start, since each new layout pass fires this listener again.
        if (usableHeightNow > 0 && usableHeightNow != usableHeightPrevious && frameLayoutParams != null) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge is used rather than the frame's height, so a frame from 72 to 1800
        // yields 1800, which includes the area above the frame's top.
        return r.bottom;
    }
}
