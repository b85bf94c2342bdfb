/*
 * Extends DrawerLayout so it always measures with exact width and height and exposes the parent's
 * left drag helper through a field declared in this class. The constructor reads the parent's
 * private field by reflection once; later changes made through the field act on the same helper
 * object.
 */
package com.ralbezo.core.booklib.widget.slidingmenu;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;

import java.lang.reflect.Field;

/**
 * 书架的侧滑抽屉。
 * 1. DrawerLayout要求宽高都是精确值，放在wrap_content或滚动容器里时会抛异常；这里测量时把宽高改成精确值。
 * 2. mLeftDragger指向DrawerLayout自己的左侧拖动助手(同一个对象)。调用方用
 *    getClass().getDeclaredField("mLeftDragger")反射修改左侧边缘可拖动的宽度，
 *    getDeclaredField只查本类声明的字段，所以在本类声明这个字段。
 */
public class MyDrawerLayout extends DrawerLayout {
    /** DrawerLayout的左侧拖动助手，取不到时为null */
    private ViewDragHelper mLeftDragger;

    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field field = DrawerLayout.class.getDeclaredField("mLeftDragger");
            field.setAccessible(true);
            // Read after the parent constructor has run, so the helper already exists; any
            // reflection failure leaves the field null.
            mLeftDragger = (ViewDragHelper) field.get(this);
        } catch (Exception ex) {
            mLeftDragger = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size offered by the parent is kept, only the mode is forced to EXACTLY, which
        // satisfies DrawerLayout's check.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
