/*
 * Fills the title bar at the top of a block: name text, optional icon, optional more text, and a
 * click action on the whole bar. The short overload passes the sc_top ids. The long one takes the
 * ids, so layouts with other ids can reuse the same logic. Handlers call it right after inflating
 * their layout.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

/**
 * 区块标题栏：标题为空时整行隐藏；有更多操作时显示更多文字，点击标题栏执行更多操作
 */
class HandlerTop {

	/** The title bar with the sc_top ids that most block layouts use. */
	static void Init(Context context, CommandHelper helper, View view, String tagName, String tagImage,
			BookShelfTopRecom moreOp) {
		// Forwards to the id overload with the common sc_top ids.
		Init(context, helper, view, R.id.sc_top, R.id.sc_topimg, R.id.sc_toptext, R.id.sc_topmore,
				tagName, tagImage, moreOp);
	}

	static void Init(Context context, final CommandHelper helper, View view, int topId, int imgId, int textId,
			int moreId, String tagName, String tagImage, final BookShelfTopRecom moreOp) {
		LinearLayout top = (LinearLayout) view.findViewById(topId);
		ImageView topimg = (ImageView) view.findViewById(imgId);
		TextView toptext = (TextView) view.findViewById(textId);
		TextView topmore = (TextView) view.findViewById(moreId);
		// The divider is always looked up by its fixed id, even in the id overload, and it is
		// hidden together with the bar.
		View sc_viewline = view.findViewById(R.id.sc_viewline);
		// A tag name rejected by isNotNull hides the bar and divider and returns early, so neither
		// the icon nor moreOp is bound.
		if (!StringUtility.isNotNull(tagName)) {
			top.setVisibility(View.GONE);
			sc_viewline.setVisibility(View.GONE);
			return;
		}
		toptext.setText(tagName);
		if (StringUtility.isNotNull(tagImage)) {
			new ImageLoader(context, true).loadImage(tagImage, topimg);
		} else {
			topimg.setVisibility(View.GONE);
		}
		// Without an op the bar gets no click listener and its more text is hidden.
		if (moreOp == null) {
			topmore.setVisibility(View.GONE);
		} else {
			// The layout's "更多" stays unless the op carries its own text.
			if (StringUtility.isNotNull(moreOp.getRecomText())) {
				topmore.setText(moreOp.getRecomText());
			}
			// The listener sits on the whole bar, not on topmore, so a tap anywhere on the bar
			// runs the op.
			top.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					helper.HandleOp(moreOp);
				}
			});
		}
	}
}
