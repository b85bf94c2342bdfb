/*
 * A GridView that measures against a huge AT_MOST height so it shows every row and never scrolls
 * itself, suiting a scrolling parent; isonmeasure is true from a measure pass until the next
 * layout.
 */
package com.ralbezo.core.booklib.widget.noscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.ralbezo.core.booklib.utility.LogUtility;

/**
 * 可以和ScrollView共用的GridView。
 * 思路：onMeasure时以一个巨大的AT_MOST高度测量，使GridView展开显示全部内容，
 * 不再自身滚动。
 * isonmeasure在onMeasure中置为true，在onLayout中置为false。
 *
 * @see GridView
 */
public class NoScrollGridView extends GridView {
	public Boolean isonmeasure = false;

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		// Dividing by 4 keeps the size within the 30 bits a MeasureSpec gives to size, leaving the
		// mode bits intact.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE / 4,
				MeasureSpec.AT_MOST);
		isonmeasure = true;
		LogUtility.e("measure", "正在measure");
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	protected void onLayout(final boolean changed, final int l, final int t,
			final int r, final int b) {
		isonmeasure = false;
		super.onLayout(changed, l, t, r, b);
	}
}
