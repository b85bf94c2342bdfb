/*
 * Pull-down-to-refresh and pull-up-to-load container: a vertical LinearLayout holding a header
 * LoadingLayout, a FrameLayout wrapping the subclass's content view, and a footer LoadingLayout.
 * onSizeChanged hides the header and footer with negative padding. Touch handling then scrolls the
 * whole layout, where negative scrollY reveals the header and positive scrollY reveals the footer,
 * while each LoadingLayout's state records whether the pull passed its height. On release,
 * releasePull either starts refreshing or loading, holding the part open and calling the listener
 * after SCROLL_DURATION, or animates back to 0 with SmoothScrollRunnable. Until the matching
 * complete method clears the refreshing flag, touches are not intercepted and moves do not pull.
 */
package com.ralbezo.core.booklib.widget.pullrefresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbezo.core.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新、上拉加载控件的基类。
 * 纵向排列：头部(下拉刷新) + 可刷新的内容控件 + 底部(上拉加载)。
 * 头部和底部靠负的上下内边距藏在可见区域之外，手指拉动时整体scrollTo把它们露出来；
 * 拉过头部(底部)的高度后松手即开始刷新(加载)，并回调OnRefreshListener，
 * 数据回来后由调用方调用onPullDownRefreshComplete()/onPullUpRefreshComplete()收起。
 * 默认：下拉刷新打开，上拉加载关闭。
 *
 * @param <T> 可刷新的内容控件(ScrollView、ListView、WebView...)
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * 刷新回调：下拉松手后回调onPullDownToRefresh，上拉松手(或滚动到底自动加载)后回调onPullUpToRefresh。
     */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(final PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(final PullToRefreshBase<V> refreshView);
    }

    /**
     * 头部/底部的状态
     */
    enum State {
        /** 初始状态，收起 */
        RESET,
        /** 正在拉动，还没有拉够 */
        PULL_TO_REFRESH,
        /** 已经拉够，松手即刷新 */
        RELEASE_TO_REFRESH,
        /** 正在刷新(加载) */
        REFRESHING
    }

    /** 手指移动距离与控件移动距离之比，拉起来有阻尼感 */
    private static final float OFFSET_RADIO = 2.5f;
    /** 回弹动画时长(毫秒) */
    private static final int SCROLL_DURATION = 150;
    /**
     * Return codes of getPullTarget, telling which part a move should drag.
     */
    private static final int PULL_NONE = 0;
    private static final int PULL_HEADER = 1;
    private static final int PULL_FOOTER = 2;

    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    /**
     * Set in onSizeChanged and 0 before it. Used both as the pull distance that arms a release and
     * as the scroll offset that holds the part open while refreshing.
     */
    private int mHeaderHeight;
    private int mFooterHeight;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = false;
    /**
     * Set when refreshing or loading starts and cleared only by the matching complete method.
     * While either flag is set, touches are not intercepted and moves do not scroll this layout.
     */
    private boolean mPullDownRefreshing = false;
    private boolean mPullUpRefreshing = false;
    /**
     * Whether the current gesture has been claimed for pulling. Shared by onInterceptTouchEvent
     * and onTouchEvent and cleared on down, up and cancel.
     */
    private boolean mIsHandledTouchEvent = false;
    /**
     * Y of the last move used to compute each delta.
     */
    private float mLastMotionY = -1;
    private int mTouchSlop;
    private OnRefreshListener<T> mRefreshListener;
    private T mRefreshableView;
    private FrameLayout mRefreshableViewWrapper;
    /**
     * The running bounce animation, kept so a new one can stop it first.
     */
    private SmoothScrollRunnable mSmoothScrollRunnable;
    /** 构造完成后，布局文件里写在本控件里的子控件转交给内容控件 */
    private boolean mInitialised = false;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        // Wrapped in a FrameLayout so onSizeChanged can force the content height without changing
        // the content view's own layout params.
        mRefreshableView = createRefreshableView(context, attrs);

        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // An index of -1 appends, giving the order header, wrapper, footer that the negative
        // padding relies on.
        super.addView(mHeaderLayout, -1, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.addView(mRefreshableViewWrapper, -1, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(mFooterLayout, -1, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mInitialised = true;
    }

    /**
     * 创建可刷新的内容控件(在父类构造函数中调用，子类字段此时还未初始化)
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 内容是否已经到顶，可以开始下拉
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * 内容是否已经到底，可以开始上拉
     */
    protected abstract boolean isReadyForPullUp();

    /**
     * 布局文件里写在本控件内的子控件放进内容控件(内容控件是可以放子控件的ViewGroup时)。
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children inflated from XML are added after the constructor, so they land here once
        // mInitialised is true. AdapterView is excluded because its addView throws. For any other
        // content type the child is appended to this layout after the footer. The index is dropped
        // when forwarding.
        if (mInitialised && mRefreshableView instanceof ViewGroup
                && !(mRefreshableView instanceof AdapterView)) {
            ((ViewGroup) mRefreshableView).addView(child, params);
            return;
        }
        super.addView(child, index, params);
    }

    /**
     * 获取可刷新的内容控件
     */
    public T getRefreshableView() {
        return mRefreshableView;
    }

    /**
     * 设置刷新回调
     */
    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    /**
     * 是否可以下拉刷新
     */
    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    /**
     * 是否可以上拉加载
     */
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    protected boolean isPullRefreshEnabled() {
        return mPullRefreshEnabled;
    }

    protected boolean isPullLoadEnabled() {
        return mPullLoadEnabled;
    }

    /**
     * 是否正在上拉加载
     */
    protected boolean isPullLoading() {
        return mPullUpRefreshing;
    }

    /**
     * 记下当前时间，头部显示为"最后更新时间"
     */
    public void setLastUpdateTime() {
        // Formats the current time as month-day hour:minute. Only the header shows it, and showing
        // it makes the time row visible.
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
        mHeaderLayout.setLastUpdatedLabel(time);
    }

    /**
     * 下拉刷新结束：头部收起回到初始状态。没有在刷新时不做任何事。
     */
    public void onPullDownRefreshComplete() {
        // Makes a duplicate or stray call a no-op.
        if (!mPullDownRefreshing) {
            return;
        }
        mPullDownRefreshing = false;
        mHeaderLayout.setState(State.RESET);
        // Scrolling back to 0 hides the header behind its negative padding again.
        smoothScrollTo(0);
    }

    /**
     * 上拉加载结束：底部收起回到初始状态。没有在加载时不做任何事。
     */
    public void onPullUpRefreshComplete() {
        if (!mPullUpRefreshing) {
            return;
        }
        mPullUpRefreshing = false;
        mFooterLayout.setState(State.RESET);
        smoothScrollTo(0);
    }

    /**
     * 开始下拉刷新：头部停在完全露出的位置，回弹结束后回调onPullDownToRefresh
     */
    protected void startRefreshing() {
        // Ignored while a refresh is already running, so a second release cannot call the listener
        // twice.
        if (mPullDownRefreshing) {
            return;
        }
        mPullDownRefreshing = true;
        mHeaderLayout.setState(State.REFRESHING);
        // Stops the scroll at exactly the header height, so the header is fully shown whether the
        // pull overshot it or not.
        smoothScrollTo(-mHeaderHeight);
        // Delayed by the animation length so the listener runs once the header has settled. The
        // listener is read when the callback runs. If none is set, the refreshing flag stays set
        // until onPullDownRefreshComplete.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onPullDownToRefresh(PullToRefreshBase.this);
                }
            }
        }, SCROLL_DURATION);
    }

    /**
     * 开始上拉加载：底部停在完全露出的位置，回弹结束后回调onPullUpToRefresh
     */
    protected void startLoading() {
        if (mPullUpRefreshing) {
            return;
        }
        // Goes through markPullUpRefreshing so subclasses that show loading on their own share the
        // same flag.
        markPullUpRefreshing();
        mFooterLayout.setState(State.REFRESHING);
        // A positive scroll equal to the footer height shows the whole footer.
        smoothScrollTo(mFooterHeight);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyPullUpToRefresh();
            }
        }, SCROLL_DURATION);
    }

    /**
     * 标记为正在上拉加载(子类自己显示加载状态时用)
     */
    protected void markPullUpRefreshing() {
        mPullUpRefreshing = true;
    }

    /**
     * 回调onPullUpToRefresh
     */
    protected void notifyPullUpToRefresh() {
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 头部、底部藏到可见区域外，内容控件占满本控件的高度
        mHeaderHeight = mHeaderLayout.getContentSize();
        mFooterHeight = mFooterLayout.getContentSize();
        setPadding(getPaddingLeft(), -mHeaderHeight, getPaddingRight(), -mFooterHeight);

        // The wrapper was added with MATCH_PARENT (-1), so its height differs from h on the first
        // size change. Setting it to h lets the content fill this view while the header and footer
        // sit outside. The relayout is posted so it runs after the current pass.
        ViewGroup.LayoutParams lp = mRefreshableViewWrapper.getLayoutParams();
        if (lp != null && lp.height != h) {
            lp.height = h;
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With both directions off, no gesture is ever taken from the children.
        if (!isPullRefreshEnabled() && !isPullLoadEnabled()) {
            return false;
        }
        // 正在刷新或加载时不拦截，内容照常滚动
        if (mPullDownRefreshing || mPullUpRefreshing) {
            return false;
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // The end of a gesture clears the claim so the next one starts fresh.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsHandledTouchEvent = false;
            return false;
        }
        // Once a gesture is claimed, later events are intercepted without checking again.
        if (action != MotionEvent.ACTION_DOWN && mIsHandledTouchEvent) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = event.getY();
                mIsHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - mLastMotionY;
                // mLastMotionY moves only after the slop is passed, so small moves add up.
                // Example: with slop 8, three 3px moves give a delta of 9 and trigger the
                // decision.
                if (Math.abs(deltaY) > mTouchSlop) {
                    mLastMotionY = event.getY();
                    // Intercepting routes the rest of the gesture to onTouchEvent.
                    mIsHandledTouchEvent = getPullTarget(deltaY) != PULL_NONE;
                }
                break;
            default:
                break;
        }
        return mIsHandledTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getY();
                mIsHandledTouchEvent = false;
                // Returning true on down keeps later events of the gesture coming here when no
                // child consumed the down.
                handled = isPullRefreshEnabled() || isPullLoadEnabled();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getY() - mLastMotionY;
                // Updated on every move, so each delta covers only the latest step.
                mLastMotionY = ev.getY();
                if (mPullDownRefreshing || mPullUpRefreshing) {
                    break;
                }
                int target = getPullTarget(deltaY);
                if (target == PULL_HEADER) {
                    // Damped by OFFSET_RADIO. Example: a 25px finger move scrolls 10px.
                    pullHeaderLayout(deltaY / OFFSET_RADIO);
                    handled = true;
                } else if (target == PULL_FOOTER) {
                    pullFooterLayout(deltaY / OFFSET_RADIO);
                    handled = true;
                } else {
                    mIsHandledTouchEvent = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Also releases when a part is still partly shown even though the claim flag was
                // cleared, so the part never stays stuck half open.
                if (mIsHandledTouchEvent || getScrollY() != 0) {
                    mIsHandledTouchEvent = false;
                    handled = true;
                    releasePull();
                }
                break;
            default:
                break;
        }
        return handled;
    }

    /**
     * 本次移动该拉哪一边：头部或底部已经露出时继续拉它；都没露出时，到顶向下拉拉头部，到底向上拉拉底部。
     *
     * @param deltaY 手指移动距离，正数向下
     */
    private int getPullTarget(float deltaY) {
        // A part that is already shown takes priority over the move direction, so moving back
        // retracts it instead of revealing the other side.
        int scrollY = getScrollY();
        if (scrollY < 0) {
            return PULL_HEADER;
        }
        if (scrollY > 0) {
            return PULL_FOOTER;
        }
        if (deltaY > 0 && isPullRefreshEnabled() && isReadyForPullDown()) {
            return PULL_HEADER;
        }
        if (deltaY < 0 && isPullLoadEnabled() && isReadyForPullUp()) {
            return PULL_FOOTER;
        }
        return PULL_NONE;
    }

    /**
     * 松手：拉够了开始刷新(加载)，否则收回
     */
    private void releasePull() {
        // A release during refreshing or loading must not restart it or scroll it away.
        if (mPullDownRefreshing || mPullUpRefreshing) {
            return;
        }
        int scrollY = getScrollY();
        if (scrollY < 0) {
            // RELEASE_TO_REFRESH is set by pullHeaderLayout once the pull exceeds the header
            // height.
            if (mHeaderLayout.getState() == State.RELEASE_TO_REFRESH) {
                startRefreshing();
            } else {
                mHeaderLayout.setState(State.RESET);
                smoothScrollTo(0);
            }
        } else if (scrollY > 0) {
            if (mFooterLayout.getState() == State.RELEASE_TO_REFRESH) {
                startLoading();
            } else {
                mFooterLayout.setState(State.RESET);
                smoothScrollTo(0);
            }
        }
    }

    /**
     * 拉动头部
     *
     * @param delta 本次移动距离，正数向下
     */
    private void pullHeaderLayout(float delta) {
        int oldScrollY = getScrollY();
        // Moving up past 0 clamps to 0 instead of scrolling into the footer. Example: scrollY -10
        // with delta -15 gives 5, which is at least 0, so the scroll resets to 0.
        if (delta < 0 && oldScrollY - delta >= 0) {
            scrollTo(0, 0);
            mHeaderLayout.setState(State.RESET);
            return;
        }
        // The cast drops the fractional part, so a delta of 10.8 scrolls 10px.
        scrollBy(0, -(int) delta);
        int pulled = Math.abs(getScrollY());
        // The comparison is strict. Example: with a header height of 60, a pull of 61 arms the
        // refresh and a pull of 60 does not.
        if (pulled > mHeaderHeight) {
            mHeaderLayout.setState(State.RELEASE_TO_REFRESH);
        } else {
            mHeaderLayout.setState(State.PULL_TO_REFRESH);
        }
    }

    /**
     * 拉动底部
     *
     * @param delta 本次移动距离，负数向上
     */
    private void pullFooterLayout(float delta) {
        int oldScrollY = getScrollY();
        // Mirrors the header case. Example: scrollY 10 with delta 12 gives -2, which is at most 0,
        // so the scroll resets to 0.
        if (delta > 0 && oldScrollY - delta <= 0) {
            scrollTo(0, 0);
            mFooterLayout.setState(State.RESET);
            return;
        }
        scrollBy(0, -(int) delta);
        int pulled = Math.abs(getScrollY());
        if (pulled > mFooterHeight) {
            mFooterLayout.setState(State.RELEASE_TO_REFRESH);
        } else {
            mFooterLayout.setState(State.PULL_TO_REFRESH);
        }
    }

    /**
     * 平滑滚动到指定位置
     */
    private void smoothScrollTo(int newScrollValue) {
        // Stopping the previous animation keeps two runnables from scrolling against each other.
        if (mSmoothScrollRunnable != null) {
            mSmoothScrollRunnable.stop();
        }
        int oldScrollValue = getScrollY();
        // When already at the target, nothing is posted.
        if (oldScrollValue != newScrollValue) {
            mSmoothScrollRunnable = new SmoothScrollRunnable(oldScrollValue, newScrollValue);
            post(mSmoothScrollRunnable);
        }
    }

    /**
     * 逐帧滚动的回弹动画
     */
    private final class SmoothScrollRunnable implements Runnable {
        /**
         * Scrolls one interpolated step per frame and reposts itself until SCROLL_DURATION has
         * passed, then lands on the target.
         */
        private final Interpolator mInterpolator = new DecelerateInterpolator();
        private final int mScrollFromY;
        private final int mScrollToY;
        private long mStartTime = -1;
        private boolean mContinueRunning = true;

        SmoothScrollRunnable(int fromY, int toY) {
            mScrollFromY = fromY;
            mScrollToY = toY;
        }

        @Override
        public void run() {
            if (!mContinueRunning) {
                return;
            }
            // The clock starts at the first run, not at construction, so a delay before the post
            // runs does not shorten the animation.
            if (mStartTime == -1) {
                mStartTime = SystemClock.uptimeMillis();
            }
            long elapsed = SystemClock.uptimeMillis() - mStartTime;
            // The last frame snaps exactly to the target, so rounding cannot leave the layout a
            // pixel off.
            if (elapsed >= SCROLL_DURATION) {
                scrollTo(0, mScrollToY);
                return;
            }
            float ratio = mInterpolator.getInterpolation(elapsed / (float) SCROLL_DURATION);
            // Example: from -80 to 0 at ratio 0.5 gives -80 - round(-40) = -40.
            int currentY = mScrollFromY - Math.round((mScrollFromY - mScrollToY) * ratio);
            scrollTo(0, currentY);
            // 每帧约16毫秒
            postDelayed(this, 16);
        }

        void stop() {
            // removeCallbacks drops a queued frame, and the flag stops a frame that was already
            // dequeued.
            mContinueRunning = false;
            removeCallbacks(this);
        }
    }

    /**
     * 头部(下拉刷新)和底部(上拉加载)的提示布局：箭头/进度圈 + 提示文字(+ 最后更新时间)
     */
    static class LoadingLayout extends FrameLayout {
        /**
         * Selects which layout is inflated and which state table onStateChanged uses.
         */
        private final boolean mIsHeader;
        private final View mContainer;
        private final ImageView mArrowImageView;
        private final ProgressBar mProgressBar;
        private final TextView mHintTextView;
        private final View mTimeRow;
        private final TextView mTimeTextView;
        private State mState = State.RESET;

        LoadingLayout(Context context, boolean isHeader) {
            super(context);
            mIsHeader = isHeader;
            LayoutInflater inflater = LayoutInflater.from(context);
            // Only the header has an arrow and a time row. The footer leaves them null, which
            // setLastUpdatedLabel checks.
            if (isHeader) {
                inflater.inflate(R.layout.pull_to_refresh_header, this, true);
                mContainer = findViewById(R.id.pull_to_refresh_header_content);
                mArrowImageView = (ImageView) findViewById(R.id.pull_to_refresh_header_arrow);
                mProgressBar = (ProgressBar) findViewById(R.id.pull_to_refresh_header_progressbar);
                mHintTextView = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
                mTimeRow = findViewById(R.id.pull_to_refresh_last_update_time_text);
                mTimeTextView = (TextView) findViewById(R.id.pull_to_refresh_header_time);
                mArrowImageView.setImageDrawable(createArrowDrawable(context));
                // 还没有刷新过时不显示时间
                mTimeRow.setVisibility(View.INVISIBLE);
                mTimeTextView.setVisibility(View.INVISIBLE);
            } else {
                inflater.inflate(R.layout.pull_to_load_footer, this, true);
                mContainer = findViewById(R.id.pull_to_load_footer_content);
                mArrowImageView = null;
                mProgressBar = (ProgressBar) findViewById(R.id.pull_to_load_footer_progressbar);
                mHintTextView = (TextView) findViewById(R.id.pull_to_load_footer_hint_textview);
                mTimeRow = null;
                mTimeTextView = null;
            }
            // Applies the RESET visuals once, because setState skips a change to the state it
            // already holds.
            onStateChanged(State.RESET, State.RESET);
        }

        /**
         * 向下的箭头(代码画，不依赖图片)
         */
        private static ShapeDrawable createArrowDrawable(Context context) {
            // The path is drawn in 24x24 units. PathShape scales it to the bounds, and the
            // intrinsic size is 24dp converted to pixels.
            float d = context.getResources().getDisplayMetrics().density;
            int size = (int) (24 * d);
            Path path = new Path();
            // 箭杆
            path.addRect(10, 2, 14, 16, Path.Direction.CW);
            // 箭头
            path.moveTo(4, 13);
            path.lineTo(20, 13);
            path.lineTo(12, 22);
            path.close();
            ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 24, 24));
            drawable.getPaint().setColor(Color.parseColor("#999999"));
            drawable.getPaint().setStyle(Paint.Style.FILL);
            drawable.getPaint().setAntiAlias(true);
            drawable.setIntrinsicWidth(size);
            drawable.setIntrinsicHeight(size);
            return drawable;
        }

        /**
         * 提示内容的高度(头部/底部完全露出所需的距离)
         */
        int getContentSize() {
            // Prefers the laid-out container height, then its measured height, then this layout's
            // measured height. All of them are 0 before the first measure.
            if (mContainer != null && mContainer.getHeight() > 0) {
                return mContainer.getHeight();
            }
            if (mContainer != null && mContainer.getMeasuredHeight() > 0) {
                return mContainer.getMeasuredHeight();
            }
            return getMeasuredHeight();
        }

        /**
         * 显示或隐藏提示内容(隐藏时高度为0)
         */
        void show(boolean show) {
            // GONE takes the container out of layout, unlike INVISIBLE.
            mContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        State getState() {
            return mState;
        }

        void setState(State state) {
            // Skipping an unchanged state matters because pulling calls this on every move, and a
            // repeated RELEASE_TO_REFRESH would restart the arrow animation.
            if (mState != state) {
                State oldState = mState;
                mState = state;
                onStateChanged(state, oldState);
            }
        }

        void setLastUpdatedLabel(CharSequence label) {
            if (mTimeTextView == null) {
                return;
            }
            mTimeRow.setVisibility(View.VISIBLE);
            mTimeTextView.setVisibility(View.VISIBLE);
            mTimeTextView.setText(label);
        }

        private void onStateChanged(State state, State oldState) {
            if (mIsHeader) {
                switch (state) {
                    case RESET:
                        mArrowImageView.clearAnimation();
                        mArrowImageView.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.INVISIBLE);
                        mHintTextView.setText(R.string.pull_to_refresh_header_hint_normal);
                        break;
                    case PULL_TO_REFRESH:
                        mArrowImageView.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.INVISIBLE);
                        // The arrow animates back down only when the pull drops out of the armed
                        // state, not on every move.
                        if (oldState == State.RELEASE_TO_REFRESH) {
                            mArrowImageView.startAnimation(AnimationUtils.loadAnimation(getContext(),
                                    R.anim.pull_arrow_down));
                        }
                        mHintTextView.setText(R.string.pull_to_refresh_header_hint_normal);
                        break;
                    case RELEASE_TO_REFRESH:
                        mArrowImageView.setVisibility(View.VISIBLE);
                        // Because setState skips repeats, the up animation plays once, when the
                        // pull first passes the threshold.
                        mArrowImageView.startAnimation(AnimationUtils.loadAnimation(getContext(),
                                R.anim.pull_arrow_up));
                        mHintTextView.setText(R.string.pull_to_refresh_header_hint_ready);
                        break;
                    case REFRESHING:
                        mArrowImageView.clearAnimation();
                        mArrowImageView.setVisibility(View.INVISIBLE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mHintTextView.setText(R.string.pull_to_refresh_header_hint_loading);
                        break;
                    default:
                        break;
                }
            } else {
                switch (state) {
                    case RESET:
                    // The footer shows the same text for the idle and pulling states.
                    case PULL_TO_REFRESH:
                        mProgressBar.setVisibility(View.GONE);
                        mHintTextView.setText(R.string.pull_to_refresh_header_hint_normal2);
                        break;
                    case RELEASE_TO_REFRESH:
                        mProgressBar.setVisibility(View.GONE);
                        mHintTextView.setText(R.string.pull_to_refresh_footer_hint_ready);
                        break;
                    case REFRESHING:
                        mProgressBar.setVisibility(View.VISIBLE);
                        mHintTextView.setText(R.string.pull_to_refresh_refreshing_label);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
