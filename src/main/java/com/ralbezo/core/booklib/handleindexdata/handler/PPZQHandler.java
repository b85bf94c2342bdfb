/*
 * Builds a block from a LinksInfo item: the shared title bar, one main link with an image, a title
 * and an intro, and up to three text links below it. The first link fills the main slot. Links two
 * to four go, in order, into three fixed TextViews; a TextView with no matching link is hidden.
 * Each visible entry runs its own link op through the CommandHelper on tap.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

/**
 * 品牌专区：标题栏，一个图文主链接（图片、标题、简介），其后最多三个文字链接
 *
 * @所需参数:标题 TagName；标题图标 TagImage；更多操作 MoreOP；链接 TagLinks（第一项为主链接）
 * */
public class PPZQHandler implements IHandleIndexData {

	/**
	 * Returns null for a non-LinksInfo item or an empty link list. Links past the fourth are not
	 * shown.
	 */
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem index, Handler handler) {
		// A null item also fails instanceof and returns null.
		if (!(index instanceof LinksInfo)) {
			return null;
		}
		final LinksInfo item = (LinksInfo) index;
		// The empty check makes the get(0) below safe.
		if (item.getTagLinks() == null || item.getTagLinks().size() == 0) {
			return null;
		}
		View view = inflater.inflate(R.layout.part_sc_part_ppzq, null);
		HandlerTop.Init(context, helper, view, item.getTagName(), item.getTagImage(), item.getMoreOP());

		// 主链接
		LinearLayout ppzq_1 = (LinearLayout) view.findViewById(R.id.ppzq_1);
		ImageView ppzq_link_img = (ImageView) view.findViewById(R.id.ppzq_link_img);
		TextView ppzq_link_text1 = (TextView) view.findViewById(R.id.ppzq_link_text1);
		TextView ppzq_link_text1_intro = (TextView) view.findViewById(R.id.ppzq_link_text1_intro);
		// It is final so the anonymous listener below can capture it.
		final TagLinksInfo first = item.getTagLinks().get(0);
		ppzq_link_text1.setText(first.getLinkTitle());
		// Without an intro the line is hidden, not left blank.
		if (StringUtility.isNotNull(first.getLinkIntro())) {
			ppzq_link_text1_intro.setText(first.getLinkIntro());
		} else {
			ppzq_link_text1_intro.setVisibility(View.GONE);
		}
		// Without an image the ImageView is hidden, so the title and intro keep the space.
		if (StringUtility.isNotNull(first.getLinkImage())) {
			new ImageLoader(context, true).loadImage(first.getLinkImage(), ppzq_link_img);
		} else {
			ppzq_link_img.setVisibility(View.GONE);
		}
		// The whole main row is the tap target, not only the image or the title.
		ppzq_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				helper.HandleOp(first.getLinkop());
			}
		});

		// 文字链接：第二至第四项，没有对应链接的文字隐藏
		TextView[] texts = new TextView[] {
				(TextView) view.findViewById(R.id.ppzq_link_text2),
				(TextView) view.findViewById(R.id.ppzq_link_text3),
				(TextView) view.findViewById(R.id.ppzq_link_text4) };
		// TextView i shows link i + 1, because link 0 is already in the main slot.
		for (int i = 0; i < texts.length; i++) {
			// With 2 links: i = 0 shows link 1; i = 1 and i = 2 fail 2 > i + 1 and are hidden.
			if (i + 1 >= item.getTagLinks().size()) {
				texts[i].setVisibility(View.GONE);
				continue;
			}
			// A fresh final local per iteration, so each listener keeps its own link rather than
			// the loop's last one.
			final TagLinksInfo link = item.getTagLinks().get(i + 1);
			texts[i].setText(link.getLinkTitle());
			texts[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					helper.HandleOp(link.getLinkop());
				}
			});
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.ppzq";
	}
}
