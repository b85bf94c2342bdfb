/*
 * Wraps a ListView in the pull-to-refresh base and adds an optional auto-load mode, in which
 * reaching the end of the list starts the pull-up load without a drag. The list's own scroll
 * listener is this object, so onScrollStateChanged first decides whether to start loading and then
 * forwards the event to the caller's listener. In auto-load mode, startLoading marks the pull-up
 * state, switches the footer to refreshing and notifies the caller instead of deferring to the
 * base class. onPullUpRefreshComplete resets the footer so the next scroll to the end can trigger
 * again.
 */
package com.ralbezo.core.booklib.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * 内容为ListView的下拉刷新控件。
 * 除了下拉刷新，还可以setScrollLoadEnabled(true)打开"滚动到底自动加载"：列表末尾显示加载中，
 * 并回调onPullUpToRefresh，调用方加载完调用onPullUpRefreshComplete()。
 * 列表的滚动事件通过setOnScrollListener转交给调用方。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
    /** 滚动到底自动加载时列表末尾的加载提示 */
    private LoadingLayout mLoadMoreFooterLayout;
    /**
     * True while auto-load mode is on; it sends startLoading past the base class and lets
     * onScrollStateChanged trigger loads.
     */
    private boolean mScrollLoadEnabled;
    /**
     * May be null, in which case scroll events stop at this control.
     */
    private AbsListView.OnScrollListener mScrollListener;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // Auto-load depends on this registration, so callers must not set their own listener on
        // the list directly.
        listView.setOnScrollListener(this);
        return listView;
    }

    /**
     * 设置列表的滚动监听(列表自身的监听由本控件占用，事件在这里转交)
     */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mScrollListener = listener;
    }

    /**
     * 是否滚动到底自动加载。打开后不再需要上拉，列表末尾显示加载提示。
     */
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        // A repeated call with the same value does nothing, so the footer is not added or shown
        // twice.
        if (mScrollLoadEnabled == scrollLoadEnabled) {
            return;
        }
        mScrollLoadEnabled = scrollLoadEnabled;
        if (scrollLoadEnabled) {
            // Auto-load takes the place of the dragged pull-up, so pull loading is switched off.
            setPullLoadEnabled(false);
            if (mLoadMoreFooterLayout == null) {
                mLoadMoreFooterLayout = new LoadingLayout(getContext(), false);
                // The footer is created and added once, then only shown or hidden; it is added as
                // not selectable, but it still counts in the adapter count that isLastItemVisible
                // corrects for.
                getRefreshableView().addFooterView(mLoadMoreFooterLayout, null, false);
            }
            mLoadMoreFooterLayout.show(true);
        } else if (mLoadMoreFooterLayout != null) {
            mLoadMoreFooterLayout.show(false);
        }
    }

    @Override
    protected void startLoading() {
        // Without auto-load the base class handles the pull-up as usual.
        if (!mScrollLoadEnabled) {
            super.startLoading();
            return;
        }
        // Scroll-state events can arrive several times at the end of the list, so a load that is
        // already running is not started again.
        if (isPullLoading()) {
            return;
        }
        markPullUpRefreshing();
        // The footer exists here because auto-load can only be on after setScrollLoadEnabled(true)
        // has created it.
        mLoadMoreFooterLayout.setState(State.REFRESHING);
        notifyPullUpToRefresh();
    }

    @Override
    public void onPullUpRefreshComplete() {
        super.onPullUpRefreshComplete();
        // Null when auto-load was never switched on; otherwise the reset returns the footer to its
        // idle look.
        if (mLoadMoreFooterLayout != null) {
            mLoadMoreFooterLayout.setState(State.RESET);
        }
    }

    /**
     * 第一项完整显示(或列表为空)时可以下拉
     */
    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        Adapter adapter = listView.getAdapter();
        // An empty or not yet laid out list counts as being at the top, so it can still be pulled
        // down to refresh.
        if (adapter == null || adapter.isEmpty() || listView.getChildCount() == 0) {
            return true;
        }
        if (listView.getFirstVisiblePosition() > 0) {
            return false;
        }
        // The first row must not be scrolled under the top padding; e.g. top padding 8 with the
        // first child's top at 5 means it is partly hidden, so the pull is refused.
        return listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    /**
     * 最后一项完整显示(或列表为空)时可以上拉
     */
    @Override
    protected boolean isReadyForPullUp() {
        ListView listView = getRefreshableView();
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty() || listView.getChildCount() == 0) {
            return true;
        }
        // Once a footer is added the list wraps its adapter, so this count and last position
        // include footer views.
        int lastItemPosition = adapter.getCount() - 1;
        if (listView.getLastVisiblePosition() < lastItemPosition) {
            return false;
        }
        View lastChild = listView.getChildAt(listView.getChildCount() - 1);
        // The last child must end above the bottom padding; e.g. height 800, bottom padding 10 and
        // a child bottom of 795 give false.
        return lastChild.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Starts a load when scrolling stops or a fling begins with the end in view, only in
        // auto-load mode and when no load is running.
        if (mScrollLoadEnabled && !isPullLoading()
                && (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
                && isLastItemVisible()) {
            startLoading();
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * 列表末尾(数据的最后一项或加载提示)是否已经滚动出来
     */
    private boolean isLastItemVisible() {
        ListView listView = getRefreshableView();
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        // Footers are subtracted so the last data row decides; e.g. 21 entries including one
        // footer give position 19, which counts as reached while the footer itself may still be
        // off screen.
        int lastDataPosition = adapter.getCount() - 1 - listView.getFooterViewsCount();
        return listView.getLastVisiblePosition() >= lastDataPosition;
    }
}
