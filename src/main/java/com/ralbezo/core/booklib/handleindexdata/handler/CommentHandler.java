/*
 * Builds the comment section of an index page from a LinksInfo item: a header name, an optional
 * image, a list of comments fed through CommentAdapter, and two "more" controls. The book id and
 * name parsed from the more-op's parameters go to the adapter together with the UI refresh
 * handler. They also decide whether the more controls respond to taps.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.CommentAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.HashMap;

public class CommentHandler implements IHandleIndexData {
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper, final LayoutInflater inflater,
			IIndexDataItem iItem,Handler UIRefreshHandler) {
		long t1 = System.currentTimeMillis();
		View view = inflater.inflate(R.layout.part_sc_part_comment, null);
		long t2 = System.currentTimeMillis();
		final LinksInfo item = (LinksInfo) iItem;
		TextView tagname = (TextView) view.findViewById(R.id.comment_tagName);
		TextView comment_count = (TextView) view.findViewById(R.id.comment_count);
		TextView more_button = (TextView) view.findViewById(R.id.comment_btn1);
		LinearLayout more_layout = (LinearLayout) view.findViewById(R.id.comment_btn2);
		TextView more_button2 = (TextView) view.findViewById(R.id.comment_btn2_text);
		ListView listview = (ListView) view.findViewById(R.id.listview);
		View comment_viewline = (View) view.findViewById(R.id.comment_viewline);
		ImageView comment_image = (ImageView) view.findViewById(R.id.comment_image);
		comment_viewline.setVisibility(View.VISIBLE);
		if (StringUtility.isNotNull(item.getTagName())) {
			tagname.setText(item.getTagName());
		}
		// An empty or missing link list swaps the second button's label for a first-comment
		// prompt. The list view then gets no adapter below and stays empty.
		if (item.getTagLinks() == null || item.getTagLinks().size() == 0) {
			more_button2.setText("我来第一个评论");
		}
		if (StringUtility.isNotNull(item.getTagImage())) {
			// A new loader is made on each call, and the image is requested only when the tag
			// image is non-empty. Otherwise the image view keeps what the layout gives it.
			ImageLoader loader = new ImageLoader(context, true);
			loader.loadImage(item.getTagImage(), comment_image);
		}
		// The book id and name come from the more-op's parameters, split on '&'. A missing key
		// yields 0 or "" (the fallbacks passed in). Without a more-op, the same fallbacks apply.
		int bookid = 0;
		String bookname = "";
		if (item.getMoreOP() != null) {
			HashMap<String, String> map = LeDuUtility.GetPara(item.getMoreOP().getOpPara(), "&");
			bookid = LeDuUtility.GetParaValue(map, "bookid", 0);
			bookname = LeDuUtility.GetParaValue(map, "bookname", "");
		}
		if (item.getTagLinks() != null && item.getTagLinks().size() > 0) {
			// The adapter takes the book id as text, so a missing id reaches it as "0".
			CommentAdapter adapter = new CommentAdapter(context, String.valueOf(bookid), bookname, UIRefreshHandler);
			adapter.SetLinkList(item.getTagLinks());
			listview.setAdapter(adapter);
		}
		more_button.setTextColor(context.getResources().getColor(R.color.color_888888));
		// Both more controls get a listener only when a positive id and a non-empty name were
		// found. For example, an id of 0 or a missing name leaves them inert even though the
		// more-op exists. The gray text color above is applied either way.
		if (bookid > 0 && !bookname.equalsIgnoreCase("")) {
			more_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					helper.HandleOp(item.getMoreOP());
				}
			});
			more_layout.setOnClickListener(new View.OnClickListener() {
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
		return "v4.comment";
	}
}
