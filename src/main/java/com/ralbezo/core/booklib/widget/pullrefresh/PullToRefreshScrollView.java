/*
 * Puts a ScrollView inside the pull-to-refresh base; the pull checks use its vertical scroll
 * position and the height of its single child.
 */
package com.ralbezo.core.booklib.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 内容为ScrollView的下拉刷新控件。
 * ScrollView只能有一个子控件，调用方通过getRefreshableView()先removeAllViews()再addView()放入内容。
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        // 到顶到底由本控件拉出头部底部，不再显示系统的边缘光晕
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return scrollView;
    }

    /**
     * 滚动到顶部时可以下拉
     */
    @Override
    protected boolean isReadyForPullDown() {
        return getRefreshableView().getScrollY() == 0;
    }

    /**
     * 内容滚动到底部(或内容不满一屏)时可以上拉
     */
    @Override
    protected boolean isReadyForPullUp() {
        ScrollView scrollView = getRefreshableView();
        View child = scrollView.getChildAt(0);
        // No content yet counts as being at the bottom.
        if (child == null) {
            return true;
        }
        // The largest scroll is child height minus view height, floored at 0 so short content
        // counts as at the bottom; e.g. child 1200 and view 800 allow pull-up from scrollY 400.
        return scrollView.getScrollY() >= Math.max(0, child.getHeight() - scrollView.getHeight());
    }
}
