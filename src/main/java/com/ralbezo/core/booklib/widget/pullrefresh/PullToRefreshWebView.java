/*
 * Hosts a ProgressBarWebView inside the pull-to-refresh base; the pull checks compare the page's
 * scroll position with the top and with the content height scaled to pixels.
 */
package com.ralbezo.core.booklib.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.ralbezo.core.booklib.widget.webview.ProgressBarWebView;

/**
 * 内容为ProgressBarWebView的下拉刷新控件。
 * 网页加载完成后由ProgressBarWebView调用onPullDownRefreshComplete()收起头部。
 */
public class PullToRefreshWebView extends PullToRefreshBase<ProgressBarWebView> {

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ProgressBarWebView createRefreshableView(Context context, AttributeSet attrs) {
        // The attributes are not passed on, so layout attributes given to this control do not
        // reach the web view.
        return new ProgressBarWebView(context, null);
    }

    /**
     * 网页滚动到顶部时可以下拉
     */
    @Override
    protected boolean isReadyForPullDown() {
        return getRefreshableView().getScrollY() == 0;
    }

    /**
     * 网页滚动到底部时可以上拉(网页高度按CSS像素乘屏幕密度换算)
     */
    @Override
    protected boolean isReadyForPullUp() {
        ProgressBarWebView webView = getRefreshableView();
        float contentHeight = webView.getContentHeight() * getResources().getDisplayMetrics().density;
        // E.g. a content height of 1000 at density 2 gives 2000 pixels; with a view 1600 high,
        // pull-up is allowed from scrollY 400.
        return webView.getScrollY() >= Math.floor(contentHeight) - webView.getHeight();
    }
}
