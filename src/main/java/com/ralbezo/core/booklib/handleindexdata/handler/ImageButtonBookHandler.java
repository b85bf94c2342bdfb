package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.ImageButtonBookAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.BooksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;

/**
 * 带按钮的封面书籍网格：标题栏 + 封面、书名、作者和阅读按钮组成的网格
 *
 * @所需参数:标题 TagName；标题图标 TagImage；更多操作 MoreOP；书籍 TagBooks
 * */
public class ImageButtonBookHandler implements IHandleIndexData {

	/**
	 * 每行的书籍数：每格比封面网格多了作者和按钮，所以比 ImageBookHandler 少一列
	 */
	private static final int COLUMNS = 3;

	/**
	 * Returns null for a non-BooksInfo item or an empty book list. A tapped cell or button sends
	 * 10000015 with its book to the page's handler.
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
		// Same block as the cover grid; only the cells and the column count differ.
		View view = inflater.inflate(R.layout.part_sc_imagebook, null);
		HandlerTop.Init(context, helper, view, R.id.imagebook_top, R.id.imagebook_topimg, R.id.imagebook_toptext,
				R.id.imagebook_topmore, item.getTagName(), item.getTagImage(), item.getMoreOP());
		NoScrollGridView gridview = (NoScrollGridView) view.findViewById(R.id.gridview);
		gridview.setNumColumns(COLUMNS);
		ImageButtonBookAdapter adapter = new ImageButtonBookAdapter(context, handler);
		adapter.SetBookList(item.getTagBooks());
		gridview.setAdapter(adapter);
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.imagebuttonbook";
	}
}
