package com.ralbezo.core.booklib.interfaces;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * 浮动在页面上的模块，由它决定自己在页面中的位置。
 */
public interface IHandleIndexFloatData {

    /**
     * 设置浮动视图的布局参数
     * @param context 上下文
     * @param params 待设置的布局参数
     * @return 设置后的布局参数
     */
    RelativeLayout.LayoutParams setFloatLayoutParams(Context context, RelativeLayout.LayoutParams params);
}
