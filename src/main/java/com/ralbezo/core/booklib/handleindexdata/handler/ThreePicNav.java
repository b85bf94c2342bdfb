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
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

/**
 * Renders one to three picture navigation slots from the tag links, like FourPicNav with three
 * wider slots. Slot i always maps to link i; links past the third are not shown.
 */
public class ThreePicNav implements IHandleIndexData {
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper, LayoutInflater inflater,
			IIndexDataItem iItem, Handler UIRefreshHandler) {
		final LinksInfo item = (LinksInfo) iItem;
		View view = inflater.inflate(R.layout.part_sc_part_top3nav, null);
		LinearLayout[] slots = new LinearLayout[] {
				(LinearLayout) view.findViewById(R.id.topnav_1),
				(LinearLayout) view.findViewById(R.id.topnav_2),
				(LinearLayout) view.findViewById(R.id.topnav_3) };
		ImageView[] imgs = new ImageView[] {
				(ImageView) view.findViewById(R.id.topnav_1_img),
				(ImageView) view.findViewById(R.id.topnav_2_img),
				(ImageView) view.findViewById(R.id.topnav_3_img) };
		TextView[] texts = new TextView[] {
				(TextView) view.findViewById(R.id.topnav_1_text),
				(TextView) view.findViewById(R.id.topnav_2_text),
				(TextView) view.findViewById(R.id.topnav_3_text) };
		// As in FourPicNav, a null item or an empty link list gives a GONE view rather than null.
		if (item == null || item.getTagLinks() == null || item.getTagLinks().size() == 0) {
			view.setVisibility(View.GONE);
			return view;
		}
		ImageLoader imageloader = new ImageLoader(context, true);
		int count = Math.min(item.getTagLinks().size(), slots.length);
		for (int i = 0; i < slots.length; i++) {
			if (i >= count) {
				// Slots past the link count are GONE, so they take no space and no touches.
				slots[i].setVisibility(View.GONE);
				continue;
			}
			final TagLinksInfo link = item.getTagLinks().get(i);
			texts[i].setText(link.getLinkTitle());
			imageloader.loadImage(link.getLinkImage(), imgs[i]);
			slots[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					helper.HandleOp(link.getLinkop());
				}
			});
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.threepicnav";
	}
}
