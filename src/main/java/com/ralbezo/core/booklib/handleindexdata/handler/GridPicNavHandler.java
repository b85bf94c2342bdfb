package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.GridPicNavAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;

/**
 * 两列图文导航：标题栏 + 图片、标题、简介组成的两列网格
 *
 * @所需参数:标题 TagName；标题图标 TagImage；更多操作 MoreOP；导航项 TagLinks
 * */
public class GridPicNavHandler implements IHandleIndexData {

	/**
	 * Returns null for a non-LinksInfo item or an empty link list.
	 */
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem index, Handler handler) {
		if (!(index instanceof LinksInfo)) {
			return null;
		}
		final LinksInfo item = (LinksInfo) index;
		if (item.getTagLinks() == null || item.getTagLinks().size() == 0) {
			return null;
		}
		View view = inflater.inflate(R.layout.part_sc_part_gridpicnav, null);
		HandlerTop.Init(context, helper, view, item.getTagName(), item.getTagImage(), item.getMoreOP());
		// The adapter hides the divider of every odd position, so the grid keeps two columns.
		NoScrollGridView gridview = (NoScrollGridView) view.findViewById(R.id.gridview);
		GridPicNavAdapter adapter = new GridPicNavAdapter(context, handler);
		adapter.SetLinkList(item.getTagLinks());
		gridview.setAdapter(adapter);
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.gridpicnav";
	}
}
