/*
 * Shows two page bitmaps owned by this view and animates a page turn between them in one of four
 * styles. A drag or tap first calls requestTurn, which asks the TouchListener to prepare the turn.
 * Only if it agrees does the drag set mProgress from finger distance; a Scroller then drives
 * mProgress to 1 or back to 0 through computeScroll. onTurnFinished ends every turn, resetting
 * state and, on a reverted turn, copying the departing page back into the displayed bitmap before
 * calling cancel(). The host Handler is told of size changes, but only UpdatePageWidget rebuilds
 * the bitmaps.
 */
package com.ralbezo.core.booklib.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.ralbezo.core.booklib.utility.Constant;

/**
 * 阅读页面：显示 PageFactory 画好的页面，并通过点击或滑动翻页。
 * <p>
 * PageFactory 把离开的页面画在 getCurPage()，把要显示的页面画在 getNextPage()；
 * 翻页动画从前者过渡到后者，静止时显示 getNextPage()。点击右侧三分之一或向左滑动为下一页，
 * 点击左侧三分之一或向右滑动为上一页，点击中间调用 center()。
 * 滑动未完成而松手时页面退回，并调用 TouchListener.cancel()。
 */
public class PageWidget extends View {

    /**
     * 翻页方式：仿真、覆盖、平移、无动画
     */
    public static final int PAGE_MODE_SIMULATION = 0;
    public static final int PAGE_MODE_COVER = 1;
    public static final int PAGE_MODE_SLIDE = 2;
    public static final int PAGE_MODE_NONE = 3;

    /**
     * 页面大小改变时发给宿主的消息
     */
    private static final int MSG_PAGEWIDGET_SIZECHANGED = Constant.Msg_Read_PageWidgetSizeChanged;

    /**
     * Scroller works in integer positions, so progress 0..1 is scaled to 0..10000 for the
     * animation and divided back in computeScroll, giving steps of 1/10000.
     */
    private static final float PROGRESS_SCALE = 10000f;
    private static final int ANIM_DURATION = 400;
    /**
     * 松手时翻过的比例超过它则完成翻页
     */
    private static final float TURN_THRESHOLD = 0.2f;

    /**
     * Start as the display size; UpdatePageWidget replaces mScreenHeight, while the width never
     * changes after construction.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * 翻页前的页面
     */
    private Bitmap mCurPageBitmap;
    /**
     * 翻页后（当前显示）的页面
     */
    Bitmap mNextPageBitmap;

    private int mBgColor = 0xFFFFFFFF;
    private int mPageMode = PAGE_MODE_SIMULATION;

    private Handler mHandler;
    private TouchListener mTouchListener;

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;

    private float mDownX;
    private float mDownY;
    /**
     * 手指正在拖动页面
     */
    private boolean mDragging;
    /**
     * 松手后或点击后的动画进行中
     */
    private boolean mAnimating;
    /**
     * 本次手势的翻页请求被拒绝，余下的移动不再处理
     */
    private boolean mGestureRejected;
    /**
     * true 为下一页，false 为上一页
     */
    private boolean mForward;
    /**
     * 动画的目标：true 完成翻页，false 退回
     */
    private boolean mCompleting;
    /**
     * 翻页进度 0..1
     */
    private float mProgress;

    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mShadowPaint = new Paint();
    private final Paint mFlapPaint = new Paint();
    private final Matrix mMatrix = new Matrix();

    public PageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        createBitmaps(mScreenWidth, mScreenHeight);

        mScroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        // Four times the platform minimum, so only a deliberate flick overrides the distance
        // threshold when the finger lifts.
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 4;
    }

    /**
     * 保存宿主的 Handler，页面大小改变时通知它
     */
    public void InitPageWidget(Handler handler) {
        mHandler = handler;
    }

    /**
     * 页面高度改变后按新高度重建两张页面，之后由 PageFactory 重新绘制
     */
    public void UpdatePageWidget(int height) {
        // Bitmap.createBitmap throws on a zero or negative height, so such a height is ignored.
        if (height <= 0) {
            return;
        }
        if (mNextPageBitmap != null && mNextPageBitmap.getHeight() == height
                && mNextPageBitmap.getWidth() == mScreenWidth) {
            return;
        }
        // Any turn in progress is settled first, because its drawing and onTurnFinished's copy use
        // the bitmaps that are about to be replaced.
        stopTurning();
        mScreenHeight = height;
        Bitmap oldCur = mCurPageBitmap;
        Bitmap oldNext = mNextPageBitmap;
        // The new bitmaps are assigned before the old ones are recycled, so the fields never point
        // at a recycled bitmap; the new ones show only the background until they are redrawn.
        createBitmaps(mScreenWidth, mScreenHeight);
        if (oldCur != null) {
            oldCur.recycle();
        }
        if (oldNext != null) {
            oldNext.recycle();
        }
        postInvalidate();
    }

    private void createBitmaps(int width, int height) {
        // ARGB_8888 takes 4 bytes per pixel: at 1080 by 1920 each bitmap is 8,294,400 bytes, two
        // are held at once, and four are held briefly inside UpdatePageWidget.
        mCurPageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mNextPageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mCurPageBitmap.eraseColor(mBgColor);
        mNextPageBitmap.eraseColor(mBgColor);
    }

    public Bitmap getCurPage() {
        return mCurPageBitmap;
    }

    public Bitmap getNextPage() {
        return mNextPageBitmap;
    }

    /**
     * 页面以外区域（如平移时的空隙）的背景色
     */
    public void setBgColor(int color) {
        mBgColor = color;
        postInvalidate();
    }

    /**
     * 翻页方式，见 PAGE_MODE_*；其他值按仿真处理
     */
    public void setPageMode(int pageMode) {
        // The current turn is ended before the mode changes, so no turn is drawn partly in one
        // style and partly in another.
        stopTurning();
        if (pageMode < PAGE_MODE_SIMULATION || pageMode > PAGE_MODE_NONE) {
            pageMode = PAGE_MODE_SIMULATION;
        }
        mPageMode = pageMode;
        postInvalidate();
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    /**
     * 正在拖动或翻页动画中
     */
    public boolean isRunning() {
        return mDragging || mAnimating;
    }

    /**
     * 释放页面图片，之后不再绘制
     */
    public void releasePage() {
        mScroller.abortAnimation();
        mAnimating = false;
        mDragging = false;
        if (mCurPageBitmap != null) {
            mCurPageBitmap.recycle();
            mCurPageBitmap = null;
        }
        if (mNextPageBitmap != null) {
            mNextPageBitmap.recycle();
            mNextPageBitmap = null;
        }
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This also fires on the first layout, when the old size is 0 by 0; the view only notifies
        // the host and does not resize its bitmaps here.
        if (mHandler != null && (w != oldw || h != oldh)) {
            mHandler.sendEmptyMessage(MSG_PAGEWIDGET_SIZECHANGED);
        }
    }

    // ------------------------------ 触摸 ------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCurPageBitmap == null || mNextPageBitmap == null) {
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float x = event.getX();
        float y = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 上一次翻页动画未结束时直接完成它
                if (mAnimating) {
                    mScroller.abortAnimation();
                    onTurnFinished(mCompleting);
                }
                mDownX = x;
                mDownY = y;
                mDragging = false;
                mGestureRejected = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (mGestureRejected) {
                    break;
                }
                float dx = x - mDownX;
                if (!mDragging) {
                    // A drag starts only when horizontal travel exceeds the touch slop and is
                    // larger than vertical travel; until then the check repeats on every move.
                    if (Math.abs(dx) <= mTouchSlop || Math.abs(dx) < Math.abs(y - mDownY)) {
                        break;
                    }
                    // 向左滑为下一页，向右滑为上一页
                    boolean forward = dx < 0;
                    // requestTurn is asked at most once per gesture; after a refusal the remaining
                    // moves and the release do nothing, so no tap fires either.
                    if (!requestTurn(forward)) {
                        mGestureRejected = true;
                        break;
                    }
                    mForward = forward;
                    mDragging = true;
                }
                // The direction stays fixed once chosen, so moving back past the start point
                // clamps progress to 0 rather than turning the other way. For a forward drag on a
                // 1080-pixel page, dx = -270 gives progress 0.25.
                mProgress = clamp(mForward ? -dx / pageWidth() : dx / pageWidth());
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float vx = mVelocityTracker.getXVelocity();
                    boolean complete;
                    if (mForward) {
                        // A forward turn completes on a fast leftward fling, or past 20% when
                        // there is no fast rightward fling: a slow release at progress 0.25
                        // completes, while a fast rightward fling reverts even at 0.9.
                        complete = vx < -mMinFlingVelocity || (vx <= mMinFlingVelocity && mProgress > TURN_THRESHOLD);
                    } else {
                        complete = vx > mMinFlingVelocity || (vx >= -mMinFlingVelocity && mProgress > TURN_THRESHOLD);
                    }
                    startAnimation(complete);
                } else if (!mGestureRejected
                        && Math.abs(x - mDownX) <= mTouchSlop && Math.abs(y - mDownY) <= mTouchSlop) {
                    onTap(x);
                }
                // The tracker is released at the end of every gesture, and the next event obtains
                // a new one at the top of this method.
                recycleVelocityTracker();
                break;

            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    startAnimation(false);
                }
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    /**
     * 左侧三分之一上一页，右侧三分之一下一页，中间交给 center()
     */
    private void onTap(float x) {
        float w = pageWidth();
        // On a 1080-pixel-wide page, x below 360 goes back, x above 720 goes forward, and 360..720
        // reaches center().
        if (x < w / 3) {
            turnByTap(false);
        } else if (x > w * 2 / 3) {
            turnByTap(true);
        } else if (mTouchListener != null) {
            mTouchListener.center();
        }
    }

    private void turnByTap(boolean forward) {
        if (!requestTurn(forward)) {
            return;
        }
        mForward = forward;
        // A tap animates the whole turn from 0; in PAGE_MODE_NONE startAnimation finishes it at
        // once.
        mProgress = 0;
        startAnimation(true);
    }

    /**
     * 请求翻页：PageFactory 画好两张页面并返回 true 时才开始翻页
     */
    private boolean requestTurn(boolean forward) {
        if (mTouchListener == null) {
            return false;
        }
        Boolean result = forward ? mTouchListener.nextPage() : mTouchListener.prePage();
        // A null Boolean from the listener counts as refusal, and so does having no listener.
        return result != null && result;
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    // ------------------------------ 动画 ------------------------------

    /**
     * 从当前进度动画到 1（完成）或 0（退回）；无动画方式直接结束
     */
    private void startAnimation(boolean complete) {
        // Stored so that ACTION_DOWN or stopTurning can finish an interrupted animation toward the
        // same target.
        mCompleting = complete;
        if (mPageMode == PAGE_MODE_NONE) {
            // With no animation the turn ends immediately, and a reverted turn still restores the
            // departing page and calls cancel().
            onTurnFinished(complete);
            return;
        }
        float target = complete ? 1f : 0f;
        int start = (int) (mProgress * PROGRESS_SCALE);
        int dx = (int) (target * PROGRESS_SCALE) - start;
        // Duration scales with the remaining distance, with a floor of 100 ms: completing from 0.5
        // runs from 5000 with dx 5000 over 200 ms, and reverting from 0.1 gets 100 ms instead of
        // 40.
        int duration = Math.max(100, (int) (ANIM_DURATION * Math.abs(target - mProgress)));
        mAnimating = true;
        mScroller.startScroll(start, 0, dx, 0, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScroll runs as part of each draw, and each invalidate below schedules another
        // frame until the Scroller reports that it is done.
        if (!mAnimating) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            mProgress = clamp(mScroller.getCurrX() / PROGRESS_SCALE);
            invalidate();
        } else {
            onTurnFinished(mCompleting);
        }
    }

    /**
     * 翻页结束。退回时通知 cancel()，并把翻页前的页面作为当前显示的页面。
     */
    private void onTurnFinished(boolean completed) {
        mAnimating = false;
        mDragging = false;
        mProgress = 0;
        if (!completed) {
            if (mCurPageBitmap != null && mNextPageBitmap != null) {
                // On a revert, the page shown before the turn is copied over the displayed bitmap
                // before cancel() is called, so the resting view shows that page again.
                new Canvas(mNextPageBitmap).drawBitmap(mCurPageBitmap, 0, 0, null);
            }
            if (mTouchListener != null) {
                mTouchListener.cancel();
            }
        }
        invalidate();
    }

    /**
     * 立即结束进行中的翻页（切换翻页方式、改变页面大小时）
     */
    private void stopTurning() {
        if (mAnimating) {
            mScroller.abortAnimation();
            onTurnFinished(mCompleting);
        } else if (mDragging) {
            // Marks the still-active gesture as refused so its remaining moves and release are
            // ignored, then reverts the turn.
            mGestureRejected = true;
            onTurnFinished(false);
        }
    }

    private float pageWidth() {
        if (getWidth() > 0) {
            return getWidth();
        }
        // Until layout gives a width, the display width is used, and 1 avoids a division by zero.
        return mScreenWidth > 0 ? mScreenWidth : 1;
    }

    private static float clamp(float v) {
        return v < 0 ? 0 : (v > 1 ? 1 : v);
    }

    // ------------------------------ 绘制 ------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mBgColor);
        if (mCurPageBitmap == null || mNextPageBitmap == null
                || mCurPageBitmap.isRecycled() || mNextPageBitmap.isRecycled()) {
            return;
        }
        if (!mDragging && !mAnimating) {
            canvas.drawBitmap(mNextPageBitmap, 0, 0, mBitmapPaint);
            return;
        }
        float w = pageWidth();
        float p = mProgress;
        switch (mPageMode) {
            case PAGE_MODE_NONE:
                canvas.drawBitmap(mCurPageBitmap, 0, 0, mBitmapPaint);
                break;
            case PAGE_MODE_SLIDE:
                if (mForward) {
                    // Both pages move together: at p = 0.25 on a 1080-pixel page the departing
                    // page sits at x = -270 and the arriving one at 810.
                    canvas.drawBitmap(mCurPageBitmap, -p * w, 0, mBitmapPaint);
                    canvas.drawBitmap(mNextPageBitmap, (1 - p) * w, 0, mBitmapPaint);
                } else {
                    canvas.drawBitmap(mCurPageBitmap, p * w, 0, mBitmapPaint);
                    canvas.drawBitmap(mNextPageBitmap, -(1 - p) * w, 0, mBitmapPaint);
                }
                break;
            case PAGE_MODE_COVER:
                if (mForward) {
                    // 当前页向左移出，露出下一页
                    canvas.drawBitmap(mNextPageBitmap, 0, 0, mBitmapPaint);
                    // The departing page is drawn last so it covers the arriving page as it slides
                    // left; the shadow is drawn at its right edge, (1 - p) * w.
                    canvas.drawBitmap(mCurPageBitmap, -p * w, 0, mBitmapPaint);
                    drawEdgeShadow(canvas, (1 - p) * w);
                } else {
                    // 上一页从左侧移入，盖住当前页
                    canvas.drawBitmap(mCurPageBitmap, 0, 0, mBitmapPaint);
                    // The arriving page is drawn over the current one; at p = 0 it is fully
                    // off-screen, and its right edge is at p * w.
                    canvas.drawBitmap(mNextPageBitmap, -(1 - p) * w, 0, mBitmapPaint);
                    drawEdgeShadow(canvas, p * w);
                }
                break;
            default:
                if (mForward) {
                    drawFold(canvas, mCurPageBitmap, mNextPageBitmap, p, w);
                } else {
                    // Backward swaps the roles: the arriving page is the top layer with fold ratio
                    // 1 - p, so at p = 0 it is fully folded away and at p = 1 it covers the whole
                    // view.
                    drawFold(canvas, mNextPageBitmap, mCurPageBitmap, 1 - p, w);
                }
                break;
        }
    }

    /**
     * 覆盖方式下移动页面右边缘的阴影
     */
    private void drawEdgeShadow(Canvas canvas, float edge) {
        // The shadow is a thirtieth of the width, 36 pixels on a 1080-pixel page, and none is
        // drawn when the edge lies at either side.
        float shadowWidth = pageWidth() / 30;
        if (edge <= 0 || edge >= pageWidth()) {
            return;
        }
        mShadowPaint.setShader(new LinearGradient(edge, 0, edge + shadowWidth, 0,
                0x44000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(edge, 0, edge + shadowWidth, mCurPageBitmap.getHeight(), mShadowPaint);
    }

    /**
     * 仿真翻页：上层页从右边缘沿竖直折线翻起，q 为翻起的比例。
     * 右边缘移到 w - 2qw，折线在 w - qw；折线左侧为上层页，右侧露出下层页，
     * 中间是翻过来的页背（上层页折线右侧部分的镜像，盖一层背景色）。
     */
    private void drawFold(Canvas canvas, Bitmap top, Bitmap under, float q, float w) {
        // With w = 1080 and q = 0.25, the fold is at 810 and the turned edge at 540, so the flap
        // covers 540..810 and the lower page shows from 810 to 1080.
        float h = top.getHeight();
        float fold = w * (1 - q);
        float edge = w - 2 * q * w;
        float shadowWidth = w / 20;

        canvas.drawBitmap(under, 0, 0, mBitmapPaint);

        canvas.save();
        canvas.clipRect(0, 0, fold, h);
        canvas.drawBitmap(top, 0, 0, mBitmapPaint);
        canvas.restore();

        if (q <= 0 || q >= 1) {
            return;
        }
        // 下层页上靠近折线的阴影
        mShadowPaint.setShader(new LinearGradient(fold, 0, fold + shadowWidth, 0,
                0x55000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(fold, 0, Math.min(w, fold + shadowWidth), h, mShadowPaint);

        // 页背
        float flapLeft = Math.max(edge, 0);
        canvas.save();
        canvas.clipRect(flapLeft, 0, fold, h);
        // Mirrors about the fold, with x mapped to 2 * fold - x: the top page's column at fold + d
        // lands at fold - d, which puts its right-hand part onto the flap.
        mMatrix.setScale(-1, 1);
        mMatrix.postTranslate(2 * fold, 0);
        canvas.drawBitmap(top, mMatrix, mBitmapPaint);
        // The background color with its alpha set to 0xCC lays an 80%-opaque sheet of background
        // over the mirrored page.
        mFlapPaint.setColor((mBgColor & 0x00FFFFFF) | 0xCC000000);
        canvas.drawRect(flapLeft, 0, fold, h, mFlapPaint);
        // 折线处页背的暗部
        mShadowPaint.setShader(new LinearGradient(fold - shadowWidth, 0, fold, 0,
                0x00000000, 0x33000000, Shader.TileMode.CLAMP));
        canvas.drawRect(Math.max(flapLeft, fold - shadowWidth), 0, fold, h, mShadowPaint);
        canvas.restore();
    }

    /**
     * 宿主对点击和翻页的处理。prePage、nextPage 返回 true 表示已准备好页面、开始翻页。
     */
    public interface TouchListener {
        void center();

        Boolean prePage();

        Boolean nextPage();

        void cancel();
    }
}
