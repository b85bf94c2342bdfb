package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.GrayTextAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

/**
 * 公告栏：图标 + 公告文字，其下以灰色文字逐行列出公告链接
 *
 * @所需参数:公告标题 TagName 或公告内容 TagIntro；公告图标 TagImage；公告条目 TagLinks；点击操作 MoreOP
 * */
public class AnnounceHandler implements IHandleIndexData {

	/**
	 * Returns null for a non-LinksInfo item, or when there is neither announcement text nor an
	 * announcement line to show.
	 */
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem index, Handler handler) {
		if (!(index instanceof LinksInfo)) {
			return null;
		}
		final LinksInfo item = (LinksInfo) index;
		// The intro is the announcement itself; the tag name stands in when there is no intro.
		String text = StringUtility.isNotNull(item.getTagIntro()) ? item.getTagIntro() : item.getTagName();
		boolean haslinks = item.getTagLinks() != null && item.getTagLinks().size() > 0;
		if (!StringUtility.isNotNull(text) && !haslinks) {
			return null;
		}

		View view = inflater.inflate(R.layout.part_sc_part_announce, null);
		LinearLayout index_announce = (LinearLayout) view.findViewById(R.id.index_announce);
		ImageView index_announce_img = (ImageView) view.findViewById(R.id.index_announce_img);
		TextView index_announce_text = (TextView) view.findViewById(R.id.index_announce_text);
		NoScrollListView listview = (NoScrollListView) view.findViewById(R.id.listview);

		if (StringUtility.isNotNull(text)) {
			index_announce_text.setText(text);
			// Without a tag image the layout's own announcement icon stays.
			if (StringUtility.isNotNull(item.getTagImage())) {
				new ImageLoader(context, true).loadImage(item.getTagImage(), index_announce_img);
			}
		} else {
			index_announce.setVisibility(View.GONE);
		}

		// Each announcement line is one link title in gray text. A tapped line runs its own link op,
		// or the more-op when the line has none.
		if (haslinks) {
			final GrayTextAdapter adapter = new GrayTextAdapter(context, handler);
			adapter.SetLinkList(item.getTagLinks());
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					TagLinksInfo link = adapter.GetLinkList().get(position);
					if (link.getLinkop() != null) {
						helper.HandleOp(link.getLinkop());
					} else if (item.getMoreOP() != null) {
						helper.HandleOp(item.getMoreOP());
					}
				}
			});
		} else {
			listview.setVisibility(View.GONE);
		}

		// A tap anywhere on the block runs the more-op, when there is one.
		if (item.getMoreOP() != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					helper.HandleOp(item.getMoreOP());
				}
			});
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.announce";
	}
}
