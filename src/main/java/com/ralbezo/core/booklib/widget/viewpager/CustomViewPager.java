/*
 * ViewPager that takes no touch input, so pages change only through setCurrentItem, and that
 * measures its height from its tallest page when the height is not fixed.
 */
package com.ralbezo.core.booklib.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 放在滚动页面里、由选项卡切换页面的ViewPager。
 * 1. 不响应左右滑动(页面只由选项卡的setCurrentItem切换，选项卡和页面不会错位，上下滚动也不被抢走)；
 * 2. 高度不是精确值时(wrap_content，或在ScrollView里)按页面内容的高度测量；
 *    调用方切换选项卡后会按选中页面的高度重新设置本控件的高度。
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false in both touch methods leaves swipes and vertical scrolling to parents
        // and page content.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 高度取页面内容的高度(各页面中最高的)
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An unspecified height lets each page report its full content height; only pages
                // the pager holds as children at this moment are measured.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // E.g. pages of 300 and 520 pixels give an exact height of 520.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
