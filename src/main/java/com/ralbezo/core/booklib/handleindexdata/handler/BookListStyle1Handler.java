/*
 * Builds a titled list block from a BooksInfo. The title bar is set up through HandlerTop.Init,
 * then every book goes into a BookCommonListAdapter inside a list that does not scroll. The
 * optional usecurrentpage parameter is passed on to the adapter.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.BookCommonListAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.BooksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

/**
 * 书籍列表样式1：标题栏 + 封面、书名、作者、分类、状态、简介组成的图书列表
 *
 * @所需参数:标题 TagName；标题图标 TagImage；更多操作 MoreOP；书籍 TagBooks；
 * 其它参数 TagPlusData：usecurrentpage=true 时点击书籍在当前页面打开（书籍详情页）
 * */
public class BookListStyle1Handler implements IHandleIndexData {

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
		View view = inflater.inflate(R.layout.part_sc_part_style1, null);
		// Name, image and more-op go to HandlerTop.Init together with the inflated view, which it
		// fills for the header part of this layout.
		HandlerTop.Init(context, helper, view, item.getTagName(), item.getTagImage(), item.getMoreOP());

		// "usecurrentpage=true" makes a tapped book send 10000004 (reload this page with that
		// book) instead of 10000015 (open the book page).
		String usecurrentpage = "";
		// Without TagPlusData the value stays "", so only an explicit parameter changes the click
		// behaviour. For example, "usecurrentpage=true&x=1" yields "true".
		if (StringUtility.isNotNull(item.getTagPlusData())) {
			usecurrentpage = LeDuUtility.GetParaValue(
					LeDuUtility.GetPara(item.getTagPlusData(), "&"), "usecurrentpage", "");
		}
		NoScrollListView listview = (NoScrollListView) view.findViewById(R.id.listview);
		BookCommonListAdapter adapter = new BookCommonListAdapter(context, handler, usecurrentpage);
		// All books are passed at once; this block has no paging or cap.
		adapter.SetBookList(item.getTagBooks());
		listview.setAdapter(adapter);
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.bookliststyle1";
	}
}
