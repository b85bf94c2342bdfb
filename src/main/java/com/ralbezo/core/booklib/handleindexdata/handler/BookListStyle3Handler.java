/*
 * Builds a titled block that features the first book with cover, name, an info line and intro, and
 * lists the rest compactly. The header goes through HandlerTop.Init. The featured book sends its
 * own click message on the handler, and the remaining books go to a BookCommonListAdapter2 list
 * that is hidden when none remain.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.BookCommonListAdapter2;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.sc.BooksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

import java.util.ArrayList;

/**
 * 书籍列表样式3：标题栏，第一本书以封面、书名、作者信息和简介突出显示，其余书籍为紧凑文字列表
 *
 * @所需参数:标题 TagName；标题图标 TagImage；更多操作 MoreOP；书籍 TagBooks
 * */
public class BookListStyle3Handler implements IHandleIndexData {

	/**
	 * Returns null for a non-BooksInfo item or an empty book list. Every book, the highlighted one
	 * included, opens with message 10000015 carrying the book, as the list adapters send it.
	 */
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem index, final Handler handler) {
		if (!(index instanceof BooksInfo)) {
			return null;
		}
		final BooksInfo item = (BooksInfo) index;
		if (item.getTagBooks() == null || item.getTagBooks().size() == 0) {
			return null;
		}
		View view = inflater.inflate(R.layout.part_sc_booklist_style3, null);
		// The header is filled before the body, with the same four arguments the other list styles
		// pass.
		HandlerTop.Init(context, helper, view, item.getTagName(), item.getTagImage(), item.getMoreOP());

		// 第一本书
		LinearLayout bookstyle3_onebook = (LinearLayout) view.findViewById(R.id.bookstyle3_onebook);
		ImageView booklist_img = (ImageView) view.findViewById(R.id.booklist_img);
		TextView bookstyle3_onebook_name = (TextView) view.findViewById(R.id.bookstyle3_onebook_name);
		TextView bookstyle3_onebook_info = (TextView) view.findViewById(R.id.bookstyle3_onebook_info);
		TextView bookstyle3_onebook_intro = (TextView) view.findViewById(R.id.bookstyle3_onebook_intro);
		// Declared final so the click listener below can send this same book object.
		final TagBooksInfo onebook = item.getTagBooks().get(0);
		new ImageLoader(context, true).loadImage(onebook.getBookImg(), booklist_img);
		bookstyle3_onebook_name.setText(onebook.getBookTitle());
		// "writer | class name | end status", leaving out blank parts.
		StringBuilder info = new StringBuilder();
		// Example: writer "甲", class null and status "连载" give "甲 | 连载", with the missing class
		// skipped and no doubled separator.
		for (String part : new String[] { onebook.getBookWriter(), onebook.getClassName(), onebook.getEndStatus() }) {
			if (StringUtility.isNotNull(part)) {
				if (info.length() > 0) {
					info.append(" | ");
				}
				info.append(part);
			}
		}
		bookstyle3_onebook_info.setText(info.toString());
		// Runs of ASCII and full-width spaces are removed from the intro, as the list adapter does.
		if (StringUtility.isNotNull(onebook.getBookIntro())) {
			// When the intro is blank this view keeps whatever text the layout gives it.
			bookstyle3_onebook_intro.setText(onebook.getBookIntro().replaceAll("[ 　]{1,}", ""));
		}
		bookstyle3_onebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message message = new Message();
				message.what = Constant.Msg_CommonBookList_BookClick;
				message.obj = onebook;
				// sendMessage queues the message, so the page handles the click after this
				// listener returns.
				handler.sendMessage(message);
			}
		});

		// 其余书籍
		NoScrollListView listview = (NoScrollListView) view.findViewById(R.id.listview);
		// With exactly one book the list is hidden and only the featured book shows.
		if (item.getTagBooks().size() > 1) {
			BookCommonListAdapter2 adapter = new BookCommonListAdapter2(context, handler);
			// subList is a view over TagBooks, so it is copied into a new ArrayList; for 5 books
			// the list gets books 2 to 5, which is 4 rows.
			adapter.SetBookList(new ArrayList<TagBooksInfo>(item.getTagBooks().subList(1, item.getTagBooks().size())));
			listview.setAdapter(adapter);
		} else {
			listview.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.bookliststyle3";
	}
}
