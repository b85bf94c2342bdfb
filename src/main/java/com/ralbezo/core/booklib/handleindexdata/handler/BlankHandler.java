/*
 * Inflates a blank spacer. For a LinksInfo item with a non-blank tag colour, the whole view takes
 * that colour as its background.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.StringUtility;

/**
 * 空白间隔：在两个模块之间留出一段空白
 *
 * @所需参数:无；可选 TagColor 作为空白的背景色
 * */
public class BlankHandler implements IHandleIndexData {

	@Override
	public View HandleIndexData(Context context, CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem index, Handler handler) {
		// The item is not required to be a LinksInfo; any other type still gets the plain spacer.
		View view = inflater.inflate(R.layout.part_sc_part_blank, null);
		// The tag colour, when given, must be a form Color.parseColor accepts, such as "#f5f5f5".
		if (index instanceof LinksInfo && StringUtility.isNotNull(((LinksInfo) index).getTagColor())) {
			// A colour string that cannot be parsed makes Color.parseColor throw
			// IllegalArgumentException, and nothing here catches it.
			view.setBackgroundColor(Color.parseColor(((LinksInfo) index).getTagColor()));
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.blank";
	}
}
