package com.ralbezo.core.booklib.handleindexdata.handler.usercenter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.Androidv3UserActionListAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

/**
 * Action list of the slide menu, under SlideMenuTopInfoHandler's block. Each row is one tag link;
 * the adapter asks a user who is not logged in to log in before running the row's op.
 */
public class SlideMenuActionListHandler implements IHandleIndexData {

	public SlideMenuActionListHandler() {

	}

	@Override
	public View HandleIndexData(final Context context,
			CommandHelper commandHelper, LayoutInflater inflaterFactory,
			IIndexDataItem obj, final Handler handler) {
		// The cast is unchecked. A non-LinksInfo item throws ClassCastException.
		LinksInfo linksInfo = (LinksInfo) obj;
		View childView = inflaterFactory.inflate(R.layout.part_user_androidv3actionlist, null);
		NoScrollListView lv = (NoScrollListView) childView.findViewById(R.id.listview);
		Androidv3UserActionListAdapter adapter = new Androidv3UserActionListAdapter(context, handler);
		// A null link list is stored by the adapter as an empty one.
		adapter.SetLinkList(linksInfo.getTagLinks());
		lv.setAdapter(adapter);
		return childView;
	}

	@Override
	public String HandlerName() {
		return "v4.slidemenuactionlist";
	}

}
