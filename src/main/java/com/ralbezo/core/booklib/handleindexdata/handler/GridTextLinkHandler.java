/*
 * Builds a grid of plain link titles from a LinksInfo item, topped by the shared title bar from
 * HandlerTop. Every link is bound through GridTextLinkAdatpter, which receives the item's own list
 * and the page's Handler. HandlerName gives the module name that items are matched against.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.GridTextLinkAdatpter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;

/**
 * 文字链接网格：标题栏 + 每格一个链接标题的网格
 *
 * @所需参数:标题 TagName；标题图标 TagImage；更多操作 MoreOP；链接 TagLinks
 * */
public class GridTextLinkHandler implements IHandleIndexData {

	/**
	 * Returns null for a non-LinksInfo item or an empty link list.
	 */
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem index, Handler handler) {
		// instanceof also rejects a null item, so the method returns null for it.
		if (!(index instanceof LinksInfo)) {
			return null;
		}
		final LinksInfo item = (LinksInfo) index;
		// The link list is checked before inflating, so no view is built for an empty block.
		if (item.getTagLinks() == null || item.getTagLinks().size() == 0) {
			return null;
		}
		// The grid id is looked up in this layout.
		View view = inflater.inflate(R.layout.part_sc_part_gridtext, null);
		HandlerTop.Init(context, helper, view, item.getTagName(), item.getTagImage(), item.getMoreOP());
		// A tapped cell runs its own link op (the adapter binds it).
		NoScrollGridView gridview = (NoScrollGridView) view.findViewById(R.id.gridview);
		GridTextLinkAdatpter adapter = new GridTextLinkAdatpter(context, handler);
		adapter.SetLinkList(item.getTagLinks());
		gridview.setAdapter(adapter);
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.gridtextlink";
	}
}
