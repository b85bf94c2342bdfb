/*
 * Draws a ring progress indicator with centered text. The constructor reads styled attributes into
 * fields. Each setter stores one value and calls invalidate. onDraw recomputes all geometry from
 * the current view size on every frame. It draws the unfinished arc over the remaining angle
 * first, then the finished arc from the start angle over progress/max of a full turn, then the
 * center text and an optional bottom line. The paints are created once and recolored on each draw,
 * so setters never touch them.
 */
package com.ralbezo.core.booklib.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.utility.DisplayUtility;

/**
 * 圆环进度条。
 * 整圈用未完成颜色画，从起始角度起按progress/max顺时针用完成颜色画；圆环内可填背景色。
 * 中间文字：设置了text时显示text，否则显示"前缀+进度+后缀"(默认后缀"%")；中间文字下方可再显示一行底部文字。
 * 属性见R.styleable.DonutProgress，主题里可用donutProgressStyle统一设置。
 */
public class DonutProgress extends View {
    private final Paint finishedPaint;
    private final Paint unfinishedPaint;
    private final Paint innerCirclePaint;
    private final TextPaint textPaint;
    private final TextPaint innerBottomTextPaint;
    private final RectF finishedOuterRect = new RectF();
    private final RectF unfinishedOuterRect = new RectF();

    private int progress = 0;
    private int max;
    private int finishedStrokeColor;
    private int unfinishedStrokeColor;
    private int startingDegree;
    private float finishedStrokeWidth;
    private float unfinishedStrokeWidth;
    private int innerBackgroundColor;
    private String prefixText;
    private String suffixText;
    private String text;
    private int textColor;
    private float textSize;
    private String innerBottomText;
    private int innerBottomTextColor;
    private float innerBottomTextSize;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing donutProgressStyle as the default style attribute lets a theme supply any
        // attribute the XML leaves out. The array must be recycled after reading, which happens
        // once all values are copied into fields.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DonutProgress,
                R.attr.donutProgressStyle, 0);
        // Each value falls back to its default only when neither the XML nor the theme style
        // provides it.
        finishedStrokeColor = a.getColor(R.styleable.DonutProgress_donut_finished_color, Color.parseColor("#FF6400"));
        unfinishedStrokeColor = a.getColor(R.styleable.DonutProgress_donut_unfinished_color, Color.parseColor("#E5E5E5"));
        max = a.getInt(R.styleable.DonutProgress_donut_max, 100);
        finishedStrokeWidth = a.getDimension(R.styleable.DonutProgress_donut_finished_stroke_width, DisplayUtility.convertDpToPixel(getContext(), 4));
        unfinishedStrokeWidth = a.getDimension(R.styleable.DonutProgress_donut_unfinished_stroke_width, DisplayUtility.convertDpToPixel(getContext(), 4));
        // 0度为正上方(12点钟)，顺时针
        startingDegree = a.getInt(R.styleable.DonutProgress_donut_circle_starting_degree, 0);
        innerBackgroundColor = a.getColor(R.styleable.DonutProgress_donut_background_color, Color.TRANSPARENT);
        prefixText = a.getString(R.styleable.DonutProgress_donut_prefix_text);
        if (prefixText == null) {
            prefixText = "";
        }
        suffixText = a.getString(R.styleable.DonutProgress_donut_suffix_text);
        if (suffixText == null) {
            suffixText = "%";
        }
        text = a.getString(R.styleable.DonutProgress_donut_text);
        textColor = a.getColor(R.styleable.DonutProgress_donut_text_color, Color.parseColor("#FF6400"));
        textSize = a.getDimension(R.styleable.DonutProgress_donut_text_size, sp(12));
        innerBottomText = a.getString(R.styleable.DonutProgress_donut_inner_bottom_text);
        // Defaults to the already resolved textColor, so the bottom line follows donut_text_color
        // unless set on its own.
        innerBottomTextColor = a.getColor(R.styleable.DonutProgress_donut_inner_bottom_text_color, textColor);
        innerBottomTextSize = a.getDimension(R.styleable.DonutProgress_donut_inner_bottom_text_size, sp(10));
        // Called after max is read so the clamp uses the configured max. invalidate here only
        // schedules a draw, and the paints below exist before any draw runs.
        setProgress(a.getInt(R.styleable.DonutProgress_donut_progress, 0));
        a.recycle();

        finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        finishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        innerBottomTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Converts sp to pixels through the display metrics, so the default text sizes follow the
     * user's font scale.
     */
    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置进度(超过最大值按最大值，负数按0)
     */
    public void setProgress(int progress) {
        // The upper clamp applies only when max is positive. Example: with max 100, 150 becomes
        // 100 and -5 becomes 0. With max 0 any non-negative value is kept, and onDraw then draws a
        // zero sweep.
        if (max > 0 && progress > max) {
            progress = max;
        }
        this.progress = Math.max(0, progress);
        invalidate();
    }

    /**
     * 已完成部分的颜色
     */
    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    /**
     * 未完成部分的颜色
     */
    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        invalidate();
    }

    /**
     * 中间文字颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /**
     * 中间文字(设置后代替进度数字)
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * 底部文字
     */
    public void setInnerBottomText(String innerBottomText) {
        this.innerBottomText = innerBottomText;
        invalidate();
    }

    /**
     * 底部文字颜色
     */
    public void setInnerBottomTextColor(int innerBottomTextColor) {
        this.innerBottomTextColor = innerBottomTextColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a 50dp square. resolveSize returns it when unconstrained, caps it under AT_MOST,
        // and uses the given size under EXACTLY.
        int size = (int) DisplayUtility.convertDpToPixel(getContext(), 50);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // The ring uses the shorter side and is centered on the longer one. Example: width 200 and
        // height 100 give size 100, left 50, top 0.
        float size = Math.min(width, height);
        float left = (width - size) / 2f;
        float top = (height - size) / 2f;
        // delta is the thicker stroke width, the inset from the edge to the inner edge of the
        // ring.
        float delta = Math.max(finishedStrokeWidth, unfinishedStrokeWidth);
        // 较粗的弧外沿贴着控件边缘，两条弧的内沿对齐
        finishedOuterRect.set(left + delta - finishedStrokeWidth / 2f, top + delta - finishedStrokeWidth / 2f,
                left + size - delta + finishedStrokeWidth / 2f, top + size - delta + finishedStrokeWidth / 2f);
        // Example: size 100, finished width 4, unfinished width 2 give delta 4. The finished rect
        // is inset 2 and the unfinished rect 3, so both inner edges meet at 4 and only the thicker
        // arc reaches the edge.
        unfinishedOuterRect.set(left + delta - unfinishedStrokeWidth / 2f, top + delta - unfinishedStrokeWidth / 2f,
                left + size - delta + unfinishedStrokeWidth / 2f, top + size - delta + unfinishedStrokeWidth / 2f);

        float cx = left + size / 2f;
        float cy = top + size / 2f;
        // 圆环内沿以内
        float innerCircleRadius = size / 2f - delta;
        // Skipped when the color is transparent or when the strokes take up the whole radius.
        if (innerBackgroundColor != Color.TRANSPARENT && innerCircleRadius > 0) {
            innerCirclePaint.setColor(innerBackgroundColor);
            canvas.drawCircle(cx, cy, innerCircleRadius, innerCirclePaint);
        }

        // Example: progress 25 of max 100 gives a sweep of 90 degrees. A max of 0 or less gives no
        // finished arc.
        float sweep = max <= 0 ? 0 : progress / (float) max * 360f;
        float start = startingDegree - 90;
        finishedPaint.setColor(finishedStrokeColor);
        finishedPaint.setStrokeWidth(finishedStrokeWidth);
        unfinishedPaint.setColor(unfinishedStrokeColor);
        unfinishedPaint.setStrokeWidth(unfinishedStrokeWidth);
        // Starting where the finished arc ends keeps the two arcs from overlapping. At full
        // progress the unfinished sweep is 0.
        canvas.drawArc(unfinishedOuterRect, start + sweep, 360f - sweep, false, unfinishedPaint);
        if (sweep > 0) {
            canvas.drawArc(finishedOuterRect, start, sweep, false, finishedPaint);
        }

        // A non-null text wins even when it is empty. An empty result is then skipped below, so
        // setText("") hides the center text and setText(null) brings back the number.
        String centerText = text != null ? text : prefixText + progress + suffixText;
        boolean hasBottom = !TextUtils.isEmpty(innerBottomText);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        innerBottomTextPaint.setColor(innerBottomTextColor);
        innerBottomTextPaint.setTextSize(innerBottomTextSize);
        // ascent is negative, so descent minus ascent is the full line height.
        float textHeight = textPaint.descent() - textPaint.ascent();
        float bottomHeight = innerBottomTextPaint.descent() - innerBottomTextPaint.ascent();
        // 有底部文字时两行一起垂直居中
        float totalHeight = textHeight + (hasBottom ? bottomHeight : 0);
        // Example: line heights 20 and 15 with cy 50 give a total of 35 and textTop 32.5.
        float textTop = cy - totalHeight / 2f;
        if (!TextUtils.isEmpty(centerText)) {
            // Using textTop minus ascent as the baseline puts the top of the first line at
            // textTop. The bottom line's baseline is computed the same way from textTop plus
            // textHeight, so it sits directly under the first line.
            canvas.drawText(centerText, cx - textPaint.measureText(centerText) / 2f,
                    textTop - textPaint.ascent(), textPaint);
        }
        if (hasBottom) {
            canvas.drawText(innerBottomText, cx - innerBottomTextPaint.measureText(innerBottomText) / 2f,
                    textTop + textHeight - innerBottomTextPaint.ascent(), innerBottomTextPaint);
        }
    }
}
