/*
 * Builds a block of text links from a LinksInfo item: the shared title bar from HandlerTop, then
 * every link in one grid through TextLinkAdapter. The item's own link list is handed to the
 * adapter, not a copy. A cell tap is handled by the adapter, which gets the page's Handler.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.TextLinkAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;

/**
 * 彩色文字链接：标题栏 + 彩色背景的文字链接网格（如热门搜索词）
 *
 * @所需参数:标题 TagName；标题图标 TagImage；更多操作 MoreOP；链接 TagLinks
 * */
public class ColorTextLinkHandler implements IHandleIndexData {

	/**
	 * Returns null for a non-LinksInfo item or an empty link list.
	 */
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem index, Handler handler) {
		// A null item also fails instanceof and returns null.
		if (!(index instanceof LinksInfo)) {
			return null;
		}
		final LinksInfo item = (LinksInfo) index;
		// A null list and an empty list are treated alike, so no block is added for either.
		if (item.getTagLinks() == null || item.getTagLinks().size() == 0) {
			return null;
		}
		View view = inflater.inflate(R.layout.part_sc_part_textlink, null);
		// The title bar is filled before the grid; with an empty tag name the whole bar is hidden.
		HandlerTop.Init(context, helper, view, item.getTagName(), item.getTagImage(), item.getMoreOP());
		// The adapter gives every link one of its coloured backgrounds, in shuffled order.
		NoScrollGridView gridview = (NoScrollGridView) view.findViewById(R.id.gridview);
		TextLinkAdapter adapter = new TextLinkAdapter(context, handler);
		adapter.SetLinkList(item.getTagLinks());
		gridview.setAdapter(adapter);
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.colortextlink";
	}
}
