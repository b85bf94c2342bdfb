package com.ralbezo.core.booklib.widget.noscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可以和ScrollView共用的ListView。
 * 思路同NoScrollGridView：onMeasure时以一个巨大的AT_MOST高度测量，使ListView展开显示全部内容，
 * 不再自身滚动。
 * isonmeasure在onMeasure中置为true，在onLayout中置为false；适配器可据此在测量时跳过数据绑定。
 *
 * @see ListView
 */
public class NoScrollListView extends ListView {
	public Boolean isonmeasure = false;

	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		// Integer.MAX_VALUE / 4 fits the 30 size bits of a MeasureSpec; AT_MOST lets the list
		// grow to the height of all its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE / 4,
				MeasureSpec.AT_MOST);
		isonmeasure = true;
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	protected void onLayout(final boolean changed, final int l, final int t,
			final int r, final int b) {
		// Cleared here so the flag is true only from a measure pass until the next layout.
		isonmeasure = false;
		super.onLayout(changed, l, t, r, b);
	}
}
