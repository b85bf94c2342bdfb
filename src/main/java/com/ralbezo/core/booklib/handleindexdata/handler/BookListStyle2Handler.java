package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.BookCommonListAdapter2;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.BooksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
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
		View view = inflater.inflate(R.layout.part_sc_part_commonlistview, null);
		InitTop(context, helper, view, item);
		// A tapped row sends 10000015 with its book to the page's handler.
		NoScrollListView listview = (NoScrollListView) view.findViewById(R.id.listview);
		BookCommonListAdapter2 adapter = new BookCommonListAdapter2(context, handler);
		adapter.SetBookList(item.getTagBooks());
		listview.setAdapter(adapter);
		return view;
	}

	/**
	 * 标题栏：标题为空时整行隐藏；有更多操作时显示更多文字，点击标题栏执行更多操作
	 */
	private void InitTop(Context context, final CommandHelper helper, View view, final BooksInfo item) {
		LinearLayout sc_top = (LinearLayout) view.findViewById(R.id.sc_top);
		ImageView sc_topimg = (ImageView) view.findViewById(R.id.sc_topimg);
		TextView sc_toptext = (TextView) view.findViewById(R.id.sc_toptext);
		TextView sc_topmore = (TextView) view.findViewById(R.id.sc_topmore);
		View sc_viewline = view.findViewById(R.id.sc_viewline);
		if (!StringUtility.isNotNull(item.getTagName())) {
			sc_top.setVisibility(View.GONE);
			sc_viewline.setVisibility(View.GONE);
			return;
		}
		sc_toptext.setText(item.getTagName());
		if (StringUtility.isNotNull(item.getTagImage())) {
			new ImageLoader(context, true).loadImage(item.getTagImage(), sc_topimg);
		} else {
			sc_topimg.setVisibility(View.GONE);
		}
		if (item.getMoreOP() == null) {
			sc_topmore.setVisibility(View.GONE);
		} else {
			// The layout's "更多" stays unless the op carries its own text.
			if (StringUtility.isNotNull(item.getMoreOP().getRecomText())) {
				sc_topmore.setText(item.getMoreOP().getRecomText());
			}
			sc_top.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					helper.HandleOp(item.getMoreOP());
				}
			});
		}
	}

	@Override
	public String HandlerName() {
		return "v4.bookliststyle2";
	}
}
