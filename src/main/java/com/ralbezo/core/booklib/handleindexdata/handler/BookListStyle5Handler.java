/*
 * Builds one page block from a BooksInfo item: the shared title bar from HandlerTop, then the
 * first book as a detailed list row and any remaining books as a cover grid. The book list is
 * split by index at DETAILCOUNT into two copies. Each copy goes to its own adapter, and both
 * adapters get the page's Handler. HandlerName gives the module name that item display modules are
 * matched against.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.BookCommonListAdapter;
import com.ralbezo.core.booklib.adapter.sc.ImageBookAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.sc.BooksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

import java.util.ArrayList;

/**
 * 书籍列表样式5：标题栏，第一本书以详细列表行（封面、书名、作者、简介）显示，其余书籍以封面网格显示
 *
 * @所需参数:标题 TagName；标题图标 TagImage；更多操作 MoreOP；书籍 TagBooks
 * */
public class BookListStyle5Handler implements IHandleIndexData {

	/**
	 * 以详细列表行显示的书籍数
	 */
	private static final int DETAILCOUNT = 1;

	/**
	 * Returns null for a non-BooksInfo item or an empty book list. For example, 9 books give one
	 * detailed row and 8 covers (two rows of four).
	 */
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem index, Handler handler) {
		// instanceof is false for null, so a null item also returns null here instead of failing
		// on the cast.
		if (!(index instanceof BooksInfo)) {
			return null;
		}
		final BooksInfo item = (BooksInfo) index;
		if (item.getTagBooks() == null || item.getTagBooks().size() == 0) {
			return null;
		}
		// With a null parent the inflated root's layout params are not applied; the caller
		// attaches the returned view itself.
		View view = inflater.inflate(R.layout.part_sc_booklist_style5, null);
		HandlerTop.Init(context, helper, view, item.getTagName(), item.getTagImage(), item.getMoreOP());
		// The min guards a list shorter than DETAILCOUNT. With DETAILCOUNT 1 and the empty check
		// above, details is always 1.
		int details = Math.min(DETAILCOUNT, item.getTagBooks().size());

		// 详细列表行
		NoScrollListView listview = (NoScrollListView) view.findViewById(R.id.listview);
		BookCommonListAdapter listadapter = new BookCommonListAdapter(context, handler);
		// subList is only a view of the item's list, so it is copied and the adapter gets a list
		// of its own.
		listadapter.SetBookList(new ArrayList<TagBooksInfo>(item.getTagBooks().subList(0, details)));
		listview.setAdapter(listadapter);

		// 封面网格
		NoScrollGridView gridview = (NoScrollGridView) view.findViewById(R.id.gridview);
		// With exactly one book, 1 > 1 is false and the grid is hidden, so an empty grid takes no
		// space.
		if (item.getTagBooks().size() > details) {
			ImageBookAdapter gridadapter = new ImageBookAdapter(context, handler);
			gridadapter.SetBookList(new ArrayList<TagBooksInfo>(
					item.getTagBooks().subList(details, item.getTagBooks().size())));
			gridview.setAdapter(gridadapter);
		} else {
			gridview.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.bookliststyle5";
	}
}
