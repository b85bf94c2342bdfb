/*
 * Builds a banner from a LinksInfo item: an optional icon, intro text and an action button,
 * colored from key-value pairs in the item's plus data. The whole banner, not just the button,
 * passes the item's more-op to the CommandHelper. Without a more-op, the button is hidden and the
 * banner has no listener.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.HashMap;

public class HengFuHandler implements IHandleIndexData {
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper, final LayoutInflater inflater,
			IIndexDataItem iItem,Handler UIRefreshHandler) {
		long t1 = System.currentTimeMillis();
		View view = inflater.inflate(R.layout.part_sc_part_hengfu, null);
		long t2 = System.currentTimeMillis();
		final LinksInfo item = (LinksInfo) iItem;
		ImageView sc_image = (ImageView) view.findViewById(R.id.hengfu_icon);
		TextView hengfu_text = (TextView) view.findViewById(R.id.hengfu_text);
		TextView hengfu_btn = (TextView) view.findViewById(R.id.hengfu_btn);
		String bgcolor = "",textcolor="",btnbgcolor="",btntextcolor = "";
		// The plus data is split on '&' into a map read for the keys bgcolor, textcolor,
		// btnbgcolor and btntextcolor, and any key that is absent or empty keeps the layout's
		// color. Each present value goes through Color.parseColor, which accepts forms such as
		// "#ff6600" or "#80ff6600" and throws IllegalArgumentException on anything it cannot
		// parse.
		if (StringUtility.isNotNull(item.getTagPlusData())) {
			HashMap<String, String> map = LeDuUtility.GetPara(item.getTagPlusData(), "&");
			bgcolor = LeDuUtility.GetParaValue(map, "bgcolor", "");
			textcolor = LeDuUtility.GetParaValue(map, "textcolor", "");
			btnbgcolor = LeDuUtility.GetParaValue(map, "btnbgcolor", "");
			btntextcolor = LeDuUtility.GetParaValue(map, "btntextcolor", "");
			if (StringUtility.isNotNull(bgcolor)) {
				view.setBackgroundColor(Color.parseColor(bgcolor));	
			}
			if (StringUtility.isNotNull(textcolor)) {
				hengfu_text.setTextColor(Color.parseColor(textcolor));
			}
			if (StringUtility.isNotNull(btnbgcolor)) {
				// The cast requires the button's background to be a GradientDrawable. mutate()
				// gives this view its own drawable state, so recoloring does not change other
				// views built from the same background resource.
				GradientDrawable gradientDrawable = (GradientDrawable) hengfu_btn.getBackground().mutate();
				gradientDrawable.setColor(Color.parseColor(btnbgcolor));
			}
			if (StringUtility.isNotNull(btntextcolor)) {
				hengfu_btn.setTextColor(Color.parseColor(btntextcolor));
			}
		}
		if (StringUtility.isNotNull(item.getTagImage())) {
			ImageLoader loader = new ImageLoader(context, true);
			loader.loadImage(item.getTagImage(), sc_image);
		}else {
			// GONE takes the icon out of the layout instead of leaving an empty gap.
			sc_image.setVisibility(View.GONE);
		}
		if (StringUtility.isNotNull(item.getTagIntro())) {
			hengfu_text.setText(item.getTagIntro());
		}
		if (item.getMoreOP() == null) {
			hengfu_btn.setVisibility(View.GONE);
		}else {
			// The button label comes from the more-op's recommendation text, not from the item's
			// tag fields.
			hengfu_btn.setText(item.getMoreOP().getRecomText());
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					helper.HandleOp(item.getMoreOP());
				}
			});
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.hengfu";
	}
}
