/*
 * Draws an ImageView's normal content clipped to a rounded rectangle or an oval, with an optional
 * inner border and an optionally clipped background. The constructor resolves per-corner radii,
 * border, oval and tile attributes, and the image setters reapply the tile mode to bitmap
 * drawables. onDraw first asks needShape whether any of this is in use. If so, it renders
 * super.onDraw into a reused offscreen bitmap and fills the path from buildPath with that bitmap
 * as a shader. It then strokes the border along a second path, inset by half the border width.
 */
package com.ralbezo.core.booklib.widget.imageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralbezo.core.R;

/**
 * 圆角(或圆形)图片控件，可带描边。
 * 属性见R.styleable.RoundedImageView：riv_corner_radius(四角统一)、riv_corner_radius_top_left等(单独一角)、
 * riv_oval(椭圆/圆形)、riv_border_width、riv_border_color、riv_mutate_background(背景也裁成同样形状)、
 * riv_tile_mode / riv_tile_mode_x / riv_tile_mode_y(位图图片的平铺方式：clamp、repeat、mirror)。
 * 做法：先把ImageView原本的内容(按scaleType)画到一张离屏位图，再用这张位图作着色器按圆角形状画出来，边缘抗锯齿。
 */
public class RoundedImageView extends ImageView {
    /**
     * Default used when riv_tile_mode is absent. parseTileMode maps it to null, which
     * applyTileMode reads as leave the drawable unchanged.
     */
    private static final int TILE_MODE_UNDEFINED = -2;

    /** 四个角的半径：左上、右上、右下、左下 */
    private final float[] cornerRadii = new float[4];
    private boolean isOval = false;
    private int borderWidth = 0;
    private ColorStateList borderColor = ColorStateList.valueOf(Color.BLACK);
    private boolean mutateBackground = false;
    private Drawable roundBackground = null;
    private Shader.TileMode tileModeX = null;
    private Shader.TileMode tileModeY = null;

    private Bitmap offscreenBitmap;
    private Canvas offscreenCanvas;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shapePath = new Path();
    private final RectF shapeRect = new RectF();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // -1 marks an attribute that is not set. A corner attribute of 0 counts as set, so radius
        // 10 with top_left 0 gives corners 0, 10, 10, 10.
        float radius = a.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_radius, -1);
        cornerRadii[0] = a.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_radius_top_left, -1);
        cornerRadii[1] = a.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_radius_top_right, -1);
        cornerRadii[2] = a.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_radius_bottom_right, -1);
        cornerRadii[3] = a.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_radius_bottom_left, -1);
        for (int i = 0; i < cornerRadii.length; i++) {
            // 没有单独设置的角用统一半径
            if (cornerRadii[i] < 0) {
                cornerRadii[i] = radius < 0 ? 0 : radius;
            }
        }
        // Negative widths clamp to 0, which turns the border off.
        borderWidth = Math.max(0, a.getDimensionPixelSize(R.styleable.RoundedImageView_riv_border_width, 0));
        ColorStateList color = a.getColorStateList(R.styleable.RoundedImageView_riv_border_color);
        if (color != null) {
            borderColor = color;
        }
        isOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        mutateBackground = a.getBoolean(R.styleable.RoundedImageView_riv_mutate_background, false);

        // Each per-axis attribute falls back to the shared one, so tile_mode 1 alone gives REPEAT
        // on both axes.
        int tileMode = a.getInt(R.styleable.RoundedImageView_riv_tile_mode, TILE_MODE_UNDEFINED);
        tileModeX = parseTileMode(a.getInt(R.styleable.RoundedImageView_riv_tile_mode_x, tileMode));
        tileModeY = parseTileMode(a.getInt(R.styleable.RoundedImageView_riv_tile_mode_y, tileMode));
        a.recycle();

        borderPaint.setStyle(Paint.Style.STROKE);
        // While the superclass constructor ran, mutateBackground was still false, so the XML
        // background was applied normally. Passing it through the override again moves it into
        // roundBackground.
        if (mutateBackground) {
            // 背景交给onDraw按同样形状画
            setBackgroundDrawable(getBackground());
        }
        // Image setters called during the superclass constructor ran before the tile modes were
        // read, so a drawable set from XML gets its tile mode only here.
        applyTileMode();
    }

    private static Shader.TileMode parseTileMode(int value) {
        switch (value) {
            case 0:
                return Shader.TileMode.CLAMP;
            case 1:
                return Shader.TileMode.REPEAT;
            case 2:
                return Shader.TileMode.MIRROR;
            default:
                return null;
        }
    }

    /**
     * 位图图片按属性平铺
     */
    private void applyTileMode() {
        Drawable drawable = getDrawable();
        // Only BitmapDrawable supports tiling. When only one axis is set, the other falls back to
        // CLAMP.
        if (drawable instanceof BitmapDrawable && (tileModeX != null || tileModeY != null)) {
            ((BitmapDrawable) drawable).setTileModeXY(
                    tileModeX == null ? Shader.TileMode.CLAMP : tileModeX,
                    tileModeY == null ? Shader.TileMode.CLAMP : tileModeY);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyTileMode();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        applyTileMode();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setBackgroundDrawable(Drawable background) {
        // In this mode the view keeps no real background, and onDraw paints roundBackground inside
        // the shape instead.
        if (mutateBackground) {
            roundBackground = background;
            super.setBackgroundDrawable(null);
            invalidate();
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // onDraw reads the border color and the background state from getDrawableState, so a state
        // change only needs a redraw.
        invalidate();
    }

    /**
     * 是否需要裁剪(没有圆角、不是圆形、没有描边、背景不裁剪时按普通ImageView画)
     */
    private boolean needShape() {
        // Any one of these sends onDraw down the offscreen path; otherwise it draws as a plain
        // ImageView.
        if (isOval || borderWidth > 0 || (mutateBackground && roundBackground != null)) {
            return true;
        }
        for (float r : cornerRadii) {
            if (r > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // A zero size is excluded before createBitmap, which rejects a width or height of 0.
        if (w <= 0 || h <= 0 || !needShape()) {
            super.onDraw(canvas);
            return;
        }
        // Reallocated only when the size changes. The shader is bound to this bitmap object, so
        // later draws into offscreenCanvas appear without a new shader.
        if (offscreenBitmap == null || offscreenBitmap.getWidth() != w || offscreenBitmap.getHeight() != h) {
            offscreenBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            offscreenCanvas = new Canvas(offscreenBitmap);
            bitmapPaint.setShader(new BitmapShader(offscreenBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        // Cleared every frame so transparent parts of the image do not show the previous frame.
        offscreenBitmap.eraseColor(Color.TRANSPARENT);
        if (mutateBackground && roundBackground != null) {
            roundBackground.setBounds(0, 0, w, h);
            roundBackground.setState(getDrawableState());
            roundBackground.draw(offscreenCanvas);
        }
        // ImageView按scaleType、padding画出的内容
        super.onDraw(offscreenCanvas);

        // 内容按形状画出
        shapeRect.set(0, 0, w, h);
        // Bitmap and canvas both span 0..w and 0..h, so the shader maps pixel to pixel and filling
        // the path shows the content only inside the shape.
        buildPath(shapeRect, 0);
        canvas.drawPath(shapePath, bitmapPaint);

        // 描边画在形状内侧
        if (borderWidth > 0) {
            // A stroke is centered on its path, so insetting by half the width keeps the whole
            // border inside the view. For example, width 4 on a 100x100 view gives the rectangle
            // 2..98.
            float half = borderWidth / 2f;
            shapeRect.set(half, half, w - half, h - half);
            // The radii shrink by the same half so the border follows the content's curve; a
            // radius of 10 becomes 8.
            buildPath(shapeRect, half);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor.getColorForState(getDrawableState(), borderColor.getDefaultColor()));
            canvas.drawPath(shapePath, borderPaint);
        }
    }

    /**
     * 生成形状路径
     *
     * @param inset 矩形已经缩进的距离，圆角半径相应减小
     */
    private void buildPath(RectF rect, float inset) {
        // Reset because the same path object is reused for both the content shape and the border.
        shapePath.reset();
        if (isOval) {
            shapePath.addOval(rect, Path.Direction.CW);
            return;
        }
        // Clamped at 0 so an inset larger than a corner's radius gives a square corner rather than
        // a negative radius. addRoundRect takes x and y radius pairs in the order top left, top
        // right, bottom right, bottom left.
        float tl = Math.max(0, cornerRadii[0] - inset);
        float tr = Math.max(0, cornerRadii[1] - inset);
        float br = Math.max(0, cornerRadii[2] - inset);
        float bl = Math.max(0, cornerRadii[3] - inset);
        shapePath.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
    }
}
