package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.ImageBookAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.BooksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;

/**
 * 封面书籍网格：标题栏 + 封面与书名组成的网格。IndexDataHandleHelper 把没有显示模块名的书籍交给本处理器。
 *
 * @所需参数:标题 TagName；标题图标 TagImage；更多操作 MoreOP；书籍 TagBooks
 * */
public class ImageBookHandler implements IHandleIndexData {

	/**
	 * Returns null for a non-BooksInfo item or an empty book list. A tapped cover sends 10000015
	 * with its book to the page's handler.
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
		View view = inflater.inflate(R.layout.part_sc_imagebook, null);
		InitTop(context, helper, view, item);
		NoScrollGridView gridview = (NoScrollGridView) view.findViewById(R.id.gridview);
		ImageBookAdapter adapter = new ImageBookAdapter(context, handler);
		adapter.SetBookList(item.getTagBooks());
		gridview.setAdapter(adapter);
		return view;
	}

	/**
	 * 标题栏：标题为空时整行隐藏；有更多操作时显示更多文字，点击标题栏执行更多操作
	 */
	private void InitTop(Context context, final CommandHelper helper, View view, final BooksInfo item) {
		LinearLayout imagebook_top = (LinearLayout) view.findViewById(R.id.imagebook_top);
		ImageView imagebook_topimg = (ImageView) view.findViewById(R.id.imagebook_topimg);
		TextView imagebook_toptext = (TextView) view.findViewById(R.id.imagebook_toptext);
		TextView imagebook_topmore = (TextView) view.findViewById(R.id.imagebook_topmore);
		View sc_viewline = view.findViewById(R.id.sc_viewline);
		if (!StringUtility.isNotNull(item.getTagName())) {
			imagebook_top.setVisibility(View.GONE);
			sc_viewline.setVisibility(View.GONE);
			return;
		}
		imagebook_toptext.setText(item.getTagName());
		if (StringUtility.isNotNull(item.getTagImage())) {
			new ImageLoader(context, true).loadImage(item.getTagImage(), imagebook_topimg);
		} else {
			imagebook_topimg.setVisibility(View.GONE);
		}
		if (item.getMoreOP() == null) {
			imagebook_topmore.setVisibility(View.GONE);
		} else {
			// The layout's "更多" stays unless the op carries its own text.
			if (StringUtility.isNotNull(item.getMoreOP().getRecomText())) {
				imagebook_topmore.setText(item.getMoreOP().getRecomText());
			}
			imagebook_top.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					helper.HandleOp(item.getMoreOP());
				}
			});
		}
	}

	/**
	 * IndexDataHandleHelper gives books with an empty display module this name, so this handler
	 * shows them.
	 */
	@Override
	public String HandlerName() {
		return "imagebook";
	}
}
