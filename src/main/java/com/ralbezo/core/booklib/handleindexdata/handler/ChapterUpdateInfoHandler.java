/*
 * Builds the chapter-update card from a LinksInfo index item: it inflates its layout, shows the
 * tag name as the count text and the tag intro as the info text, and makes the whole card pass the
 * item's more-op to the shared CommandHelper when one exists.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.StringUtility;

public class ChapterUpdateInfoHandler implements IHandleIndexData {
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper, final LayoutInflater inflater,
			IIndexDataItem iItem, Handler UIRefreshHandler) {
		long t1 = System.currentTimeMillis();
		View view = inflater.inflate(R.layout.part_sc_part_chapterupdateinfo, null);
		long t2 = System.currentTimeMillis();
		final LinksInfo item = (LinksInfo) iItem;
		TextView chapterupdate_count = (TextView) view.findViewById(R.id.chapterupdate_count);
		TextView chapterupdate_info = (TextView) view.findViewById(R.id.chapterupdate_info);
		// An empty or missing name or intro leaves the layout's own text in place rather than
		// blanking it.
		if (StringUtility.isNotNull(item.getTagName())) {
			chapterupdate_count.setText(item.getTagName());
		}
		if (StringUtility.isNotNull(item.getTagIntro())) {
			chapterupdate_info.setText(item.getTagIntro());
		}
		// Without a more-op no listener is set, so taps on the card do nothing.
		if (item.getMoreOP()!=null) {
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
		return "v4.chapterupdateinfo";
	}
}
