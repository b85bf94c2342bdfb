/*
 * Draws a circular reward indicator from the center outward: a filled outer disc, a progress ring
 * over its outer band running clockwise from 12 o'clock, an inner disc, and inside it either a
 * bitmap scaled to fit or the percentage. The setters store a value and request a redraw.
 * setProgress also clamps to totalProgress and uses postInvalidate, so it can be called off the UI
 * thread. When the radius attribute is set, it drives both the preferred size in onMeasure and the
 * inner disc's size in onDraw.
 */
package com.ralbezo.core.booklib.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.utility.DisplayUtility;

/**
 * 阅读奖励的圆形进度：外圈大圆(bigCircleColor)上画一圈进度环(ringColor，从正上方顺时针按progress/totalProgress)，
 * 环内是小圆(circleColor)，小圆中间画一张图(setBitmap)；没有图时中间显示百分比文字(textColor)。
 * 属性见R.styleable.CustomProgress：radius为小圆半径(不设时按控件大小)，strokeWidth为进度环宽度。
 */
public class CustomProgress extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF ringRect = new RectF();
    private final RectF bitmapRect = new RectF();
    private final Rect bitmapSrc = new Rect();

    private int bigCircleColor;
    private int circleColor;
    private int ringColor;
    private int textColor;
    /**
     * -1 means not set; onDraw then derives the inner radius from the view size.
     */
    private float radius;
    private float strokeWidth;
    /**
     * A total of zero or less means no ring, a percentage of 0, and no upper clamp in setProgress.
     */
    private int totalProgress;
    private int progress = 0;
    private Bitmap bitmap = null;

    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomProgress);
        bigCircleColor = a.getColor(R.styleable.CustomProgress_bigCircleColor, Color.parseColor("#e7e7e7"));
        circleColor = a.getColor(R.styleable.CustomProgress_circleColor, Color.parseColor("#d0d0ce"));
        ringColor = a.getColor(R.styleable.CustomProgress_ringColor, Color.parseColor("#ff9900"));
        textColor = a.getColor(R.styleable.CustomProgress_textColor, Color.WHITE);
        radius = a.getDimension(R.styleable.CustomProgress_radius, -1);
        strokeWidth = a.getDimension(R.styleable.CustomProgress_strokeWidth,
                DisplayUtility.convertDpToPixel(getContext(), 3));
        totalProgress = a.getInt(R.styleable.CustomProgress_totalProgress, 100);
        a.recycle();

        circlePaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 总进度(进度等于它时转满一圈)
     */
    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
        invalidate();
    }

    /**
     * 当前进度(超过总进度按总进度，负数按0)
     */
    public void setProgress(int progress) {
        // With a total of 100, 130 becomes 100 and -3 becomes 0.
        if (totalProgress > 0 && progress > totalProgress) {
            progress = totalProgress;
        }
        this.progress = Math.max(0, progress);
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 外圈大圆颜色
     */
    public void setBigCircleColor(int bigCircleColor) {
        this.bigCircleColor = bigCircleColor;
        invalidate();
    }

    /**
     * 环内小圆颜色
     */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    /**
     * 小圆中间的图(null时显示百分比)
     */
    public void setBitmap(Bitmap bitmap) {
        // Held by reference. If the bitmap is recycled later, onDraw falls back to the percentage.
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With radius 20px and stroke 3px, the preferred size is ceil(46) = 46. Without a radius,
        // it is 40dp.
        int size = radius > 0 ? (int) Math.ceil((radius + strokeWidth) * 2)
                : (int) DisplayUtility.convertDpToPixel(getContext(), 40);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer edge fits the shorter side of the view.
        float outerRadius = Math.min(getWidth(), getHeight()) / 2f;
        // An explicit radius is capped so the ring still fits. For a 50px-wide view with stroke 3,
        // the outer radius is 25, so a radius of 30 becomes 22.
        float innerRadius = radius > 0 ? Math.min(radius, outerRadius - strokeWidth) : outerRadius - strokeWidth;
        // Nothing is drawn when the stroke is at least half the shorter side.
        if (innerRadius <= 0) {
            return;
        }
        // Centers the stroke in the band between the inner disc and the outer edge, so it covers
        // exactly innerRadius to innerRadius plus strokeWidth.
        float ringRadius = innerRadius + strokeWidth / 2f;

        // 外圈大圆
        circlePaint.setColor(bigCircleColor);
        // Uses innerRadius plus strokeWidth rather than outerRadius, so with a smaller explicit
        // radius the outer disc shrinks to match.
        canvas.drawCircle(cx, cy, innerRadius + strokeWidth, circlePaint);

        // 进度环，从正上方顺时针
        if (totalProgress > 0 && progress > 0) {
            ringPaint.setColor(ringColor);
            ringPaint.setStrokeWidth(strokeWidth);
            ringRect.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
            // -90 is 12 o'clock. For example, 30 of 120 sweeps 90 degrees.
            canvas.drawArc(ringRect, -90, 360f * progress / totalProgress, false, ringPaint);
        }

        // 环内小圆
        circlePaint.setColor(circleColor);
        // Painted after the outer disc so its center is covered by the inner color.
        canvas.drawCircle(cx, cy, innerRadius, circlePaint);

        if (bitmap != null && !bitmap.isRecycled()) {
            // 图按比例缩放到小圆的内接正方形中
            float box = innerRadius * 1.41421f;
            // Scales uniformly to keep the aspect ratio; a 100x50 image in a 28.3 box becomes
            // about 28.3x14.1.
            float scale = Math.min(box / bitmap.getWidth(), box / bitmap.getHeight());
            float bw = bitmap.getWidth() * scale;
            float bh = bitmap.getHeight() * scale;
            bitmapSrc.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            bitmapRect.set(cx - bw / 2f, cy - bh / 2f, cx + bw / 2f, cy + bh / 2f);
            canvas.drawBitmap(bitmap, bitmapSrc, bitmapRect, bitmapPaint);
        } else {
            // Integer division truncates, so 2 of 3 shows 66%.
            int percent = totalProgress > 0 ? progress * 100 / totalProgress : 0;
            textPaint.setColor(textColor);
            // The text height follows the disc: 60% of the inner radius.
            textPaint.setTextSize(innerRadius * 0.6f);
            // Horizontal centering comes from the CENTER alignment set in the constructor. The
            // descent-and-ascent term centers the text vertically on cy.
            canvas.drawText(percent + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }
}
