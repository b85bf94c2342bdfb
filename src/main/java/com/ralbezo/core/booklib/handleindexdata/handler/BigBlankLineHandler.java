/*
 * Inflates the big separator layout. When the item is a LinksInfo with a non-blank tag colour,
 * that colour is applied to the inner band.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.StringUtility;

/**
 * 大分隔条：上下各一条细线，中间一段灰色间隔，用于分开两组模块
 *
 * @所需参数:无；可选 TagColor 作为间隔的颜色
 * */
public class BigBlankLineHandler implements IHandleIndexData {

	@Override
	public View HandleIndexData(Context context, CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem index, Handler handler) {
		// Inflating with a null root returns the view detached, so whoever calls this handler is
		// left to add it to a parent.
		View view = inflater.inflate(R.layout.part_sc_part_bigblankline, null);
		LinearLayout bigblankline = (LinearLayout) view.findViewById(R.id.bigblankline);
		// Only the band between the two lines takes the tag colour; the lines keep theirs.
		if (index instanceof LinksInfo && StringUtility.isNotNull(((LinksInfo) index).getTagColor())) {
			// A string that Color.parseColor cannot read makes it throw IllegalArgumentException,
			// and nothing here catches it.
			bigblankline.setBackgroundColor(Color.parseColor(((LinksInfo) index).getTagColor()));
		}
		return view;
	}

	@Override
	public String HandlerName() {
		// The key under which this handler is looked up; it must stay unique among handlers.
		return "v4.bigblankline";
	}
}
