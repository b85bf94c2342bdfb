/*
 * Builds a titled compact text list from a BooksInfo. The header goes through HandlerTop.Init, and
 * every book goes into a BookCommonListAdapter2 that reports taps to the page's handler.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.BookCommonListAdapter2;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.BooksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

/**
 * 书籍列表样式2：标题栏 + 只有书名、作者、状态的紧凑文字列表
 *
 * @所需参数:标题 TagName；标题图标 TagImage；更多操作 MoreOP；书籍 TagBooks
 * */
public class BookListStyle2Handler implements IHandleIndexData {

	/**
	 * Returns null for a non-BooksInfo item or an empty book list.
	 */
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem index, Handler handler) {
		if (!(index instanceof BooksInfo)) {
			return null;
		}
		final BooksInfo item = (BooksInfo) index;
		if (item.getTagBooks() == null || item.getTagBooks().size() == 0) {
			return null;
		}
		// This layout must contain both the header views HandlerTop.Init looks up and a listview
		// id.
		View view = inflater.inflate(R.layout.part_sc_part_commonlistview, null);
		HandlerTop.Init(context, helper, view, item.getTagName(), item.getTagImage(), item.getMoreOP());
		// A tapped row sends 10000015 with its book to the page's handler.
		NoScrollListView listview = (NoScrollListView) view.findViewById(R.id.listview);
		BookCommonListAdapter2 adapter = new BookCommonListAdapter2(context, handler);
		// The full book list is given to the adapter, so every book becomes one row.
		adapter.SetBookList(item.getTagBooks());
		listview.setAdapter(adapter);
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.bookliststyle2";
	}
}
