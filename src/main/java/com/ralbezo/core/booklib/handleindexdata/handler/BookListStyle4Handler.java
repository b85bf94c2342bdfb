/*
 * Builds a titled block that shows up to COVERCOUNT books as a cover grid through ImageBookAdapter
 * and any further books as a BookCommonListAdapter2 text list. The header goes through
 * HandlerTop.Init. Both adapters get the page's handler for taps.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.BookCommonListAdapter2;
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
 * 书籍列表样式4：标题栏，前一行书籍以封面网格显示，其余书籍为紧凑文字列表
 *
 * @所需参数:标题 TagName；标题图标 TagImage；更多操作 MoreOP；书籍 TagBooks
 * */
public class BookListStyle4Handler implements IHandleIndexData {

	/**
	 * 封面网格的列数，即以封面显示的书籍数
	 */
	private static final int COVERCOUNT = 4;

	/**
	 * Returns null for a non-BooksInfo item or an empty book list. For example, 10 books give one
	 * row of 4 covers and 6 text rows; 3 books give 3 covers and no text list.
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
		View view = inflater.inflate(R.layout.part_sc_booklist_style4, null);
		HandlerTop.Init(context, helper, view, item.getTagName(), item.getTagImage(), item.getMoreOP());
		// With exactly 4 books, covers is 4 and the size check below fails, so the text list is
		// hidden.
		int covers = Math.min(COVERCOUNT, item.getTagBooks().size());

		// 封面网格
		NoScrollGridView gridview = (NoScrollGridView) view.findViewById(R.id.gridview);
		// Columns stay at COVERCOUNT even with fewer books, so 2 covers fill only half the row.
		gridview.setNumColumns(COVERCOUNT);
		ImageBookAdapter gridadapter = new ImageBookAdapter(context, handler);
		// Copied out of the subList view so the grid holds its own list rather than one backed by
		// TagBooks.
		gridadapter.SetBookList(new ArrayList<TagBooksInfo>(item.getTagBooks().subList(0, covers)));
		gridview.setAdapter(gridadapter);

		// 其余书籍
		NoScrollListView listview = (NoScrollListView) view.findViewById(R.id.listview);
		if (item.getTagBooks().size() > covers) {
			BookCommonListAdapter2 listadapter = new BookCommonListAdapter2(context, handler);
			// Books from index covers onward, copied for the same reason as the grid list.
			listadapter.SetBookList(new ArrayList<TagBooksInfo>(
					item.getTagBooks().subList(covers, item.getTagBooks().size())));
			listview.setAdapter(listadapter);
		} else {
			listview.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.bookliststyle4";
	}
}
