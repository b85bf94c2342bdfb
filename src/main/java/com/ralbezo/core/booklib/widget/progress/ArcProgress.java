/*
 * Draws a gauge whose arc opens at the bottom. The constructor reads colors, sizes, angle, max and
 * the initial progress from attributes, with the theme's arcProgressStyle as the default style.
 * setProgress clamps the value and requests a redraw. onDraw fits a square into the view, paints
 * the whole arc in the unfinished color, overlays the finished part from the same start, centers
 * the number and suffix, and places the bottom text in the gap.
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
 * 缺口朝下的圆弧进度条。
 * 整段弧(arc_angle度，缺口在正下方)用未完成颜色画，从左端起按progress/max用完成颜色画；
 * 中间显示进度数字和后缀(默认"%")，缺口处显示底部文字。
 * 属性见R.styleable.ArcProgress，主题里可用arcProgressStyle统一设置。
 */
public class ArcProgress extends View {
    private final Paint paint;
    private final TextPaint textPaint;
    private final RectF rectF = new RectF();

    private float strokeWidth;
    private float suffixTextSize;
    private float bottomTextSize;
    private String bottomText;
    private float textSize;
    private int textColor;
    private int bottomTextColor;
    private int progress = 0;
    /**
     * A max of zero or less turns off the upper clamp in setProgress and makes onDraw draw no
     * finished arc.
     */
    private int max;
    private int finishedStrokeColor;
    private int unfinishedStrokeColor;
    private int circleColor;
    private float arcAngle;
    private String suffixText;
    private float suffixTextPadding;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The theme attribute arcProgressStyle supplies values that XML does not set; 0 means
        // there is no fallback style resource.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcProgress,
                R.attr.arcProgressStyle, 0);
        finishedStrokeColor = a.getColor(R.styleable.ArcProgress_arc_finished_color, Color.parseColor("#FF6400"));
        unfinishedStrokeColor = a.getColor(R.styleable.ArcProgress_arc_unfinished_color, Color.parseColor("#E5E5E5"));
        circleColor = a.getColor(R.styleable.ArcProgress_arc_circle_color, Color.TRANSPARENT);
        textColor = a.getColor(R.styleable.ArcProgress_arc_text_color, Color.parseColor("#FF6400"));
        textSize = a.getDimension(R.styleable.ArcProgress_arc_text_size, sp(18));
        // 288 degrees leaves a 72-degree gap at the bottom.
        arcAngle = a.getFloat(R.styleable.ArcProgress_arc_angle, 288f);
        max = a.getInt(R.styleable.ArcProgress_arc_max, 100);
        strokeWidth = a.getDimension(R.styleable.ArcProgress_arc_stroke_width, DisplayUtility.convertDpToPixel(getContext(), 4));
        suffixTextSize = a.getDimension(R.styleable.ArcProgress_arc_suffix_text_size, sp(12));
        suffixText = a.getString(R.styleable.ArcProgress_arc_suffix_text);
        if (suffixText == null) {
            suffixText = "%";
        }
        suffixTextPadding = a.getDimension(R.styleable.ArcProgress_arc_suffix_text_padding, DisplayUtility.convertDpToPixel(getContext(), 2));
        bottomTextSize = a.getDimension(R.styleable.ArcProgress_arc_bottom_text_size, sp(12));
        bottomText = a.getString(R.styleable.ArcProgress_arc_bottom_text);
        // Defaults to textColor, so it has to be read after textColor.
        bottomTextColor = a.getColor(R.styleable.ArcProgress_arc_bottom_text_color, textColor);
        // Read after max so the initial value is clamped against the XML max.
        setProgress(a.getInt(R.styleable.ArcProgress_arc_progress, 0));
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置进度(超过最大值按最大值，负数按0)
     */
    public void setProgress(int progress) {
        // With max 100, 150 becomes 100 and -5 becomes 0. With max of zero or less, only the lower
        // bound applies.
        if (max > 0 && progress > max) {
            progress = max;
        }
        this.progress = Math.max(0, progress);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 100dp is the preferred size; resolveSize returns the exact size for EXACTLY specs and
        // caps it at the limit for AT_MOST specs.
        int size = (int) DisplayUtility.convertDpToPixel(getContext(), 100);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // The stroke straddles the oval, so shrinking the diameter by one stroke width keeps the
        // whole stroke inside. A 200x300 view with stroke 8 gives diameter 192, left 4 and top 54.
        float diameter = Math.min(width, height) - strokeWidth;
        float left = (width - diameter) / 2f;
        float top = (height - diameter) / 2f;
        rectF.set(left, top, left + diameter, top + diameter);
        float radius = diameter / 2f;

        // 圆心的底色
        if (circleColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circleColor);
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius, paint);
            paint.setStyle(Paint.Style.STROKE);
        }

        // Canvas angles run clockwise from 3 o'clock, so 270 points straight up. With 288, the arc
        // starts at 126 and sweeps round to 54, leaving the gap centered at 90, the bottom.
        float startAngle = 270 - arcAngle / 2f;
        // For example, progress 25 of 100 on a 288-degree arc gives a 72-degree finished sweep.
        float finishedSweepAngle = max <= 0 ? 0 : progress / (float) max * arcAngle;
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(unfinishedStrokeColor);
        canvas.drawArc(rectF, startAngle, arcAngle, false, paint);
        if (finishedSweepAngle > 0) {
            paint.setColor(finishedStrokeColor);
            canvas.drawArc(rectF, startAngle, finishedSweepAngle, false, paint);
        }

        // 进度数字 + 后缀，整体水平居中
        String text = String.valueOf(progress);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        float textWidth = textPaint.measureText(text);
        textPaint.setTextSize(suffixTextSize);
        // The padding counts only when a suffix exists, so with an empty suffix the number alone
        // is centered.
        float suffixWidth = TextUtils.isEmpty(suffixText) ? 0 : textPaint.measureText(suffixText) + suffixTextPadding;
        // Restored to the number's size so the baseline below uses the number's metrics.
        textPaint.setTextSize(textSize);
        // ascent is negative, so subtracting half of descent plus ascent puts the number's
        // vertical middle on the circle's center.
        float textBaseline = rectF.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        float textX = rectF.centerX() - (textWidth + suffixWidth) / 2f;
        canvas.drawText(text, textX, textBaseline, textPaint);
        if (!TextUtils.isEmpty(suffixText)) {
            textPaint.setTextSize(suffixTextSize);
            canvas.drawText(suffixText, textX + textWidth + suffixTextPadding, textBaseline, textPaint);
        }

        // 底部文字放在缺口处
        if (!TextUtils.isEmpty(bottomText)) {
            textPaint.setColor(bottomTextColor);
            textPaint.setTextSize(bottomTextSize);
            // Half the gap in radians, measured from straight down. With 288 it is 36 degrees, and
            // radius times cos(36°), about 0.81 of the radius, is how far the arc's ends sit below
            // the center.
            double gapAngle = Math.toRadians((360 - arcAngle) / 2f);
            float arcBottomY = rectF.centerY() + radius * (float) Math.cos(gapAngle);
            // Centers the bottom text vertically between the arc's ends and the bottom of the
            // square.
            float bottomBaseline = (arcBottomY + rectF.bottom) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(bottomText, rectF.centerX() - textPaint.measureText(bottomText) / 2f,
                    bottomBaseline, textPaint);
        }
    }
}
