package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.GridTextLinkAdatpter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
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
		if (!(index instanceof LinksInfo)) {
			return null;
		}
		final LinksInfo item = (LinksInfo) index;
		if (item.getTagLinks() == null || item.getTagLinks().size() == 0) {
			return null;
		}
		View view = inflater.inflate(R.layout.part_sc_part_gridtext, null);
		InitTop(context, helper, view, item);
		// A tapped cell runs its own link op (the adapter binds it).
		NoScrollGridView gridview = (NoScrollGridView) view.findViewById(R.id.gridview);
		GridTextLinkAdatpter adapter = new GridTextLinkAdatpter(context, handler);
		adapter.SetLinkList(item.getTagLinks());
		gridview.setAdapter(adapter);
		return view;
	}

	/**
	 * 标题栏：标题为空时整行隐藏；有更多操作时显示更多文字，点击标题栏执行更多操作
	 */
	private void InitTop(Context context, final CommandHelper helper, View view, final LinksInfo item) {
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
		return "v4.gridtextlink";
	}
}
