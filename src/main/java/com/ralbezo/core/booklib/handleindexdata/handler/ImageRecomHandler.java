/*
 * Builds an image recommendation card from a LinksInfo item: a large image, plus a block holding
 * the tag and intro. Taps on the image or the block pass the item's more-op to the CommandHelper.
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
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

public class ImageRecomHandler implements IHandleIndexData {
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper, LayoutInflater inflater,
			IIndexDataItem iItem,Handler UIRefreshHandler) {
		final LinksInfo item = (LinksInfo) iItem;
		View view = inflater.inflate(R.layout.part_sc_imagerecom, null);
		ImageView sc_image = (ImageView) view.findViewById(R.id.sc_image);
		TextView iamgerecom_tag = (TextView) view.findViewById(R.id.iamgerecom_tag);
		TextView iamgerecom_intro = (TextView) view.findViewById(R.id.iamgerecom_intro);
		LinearLayout iamgerecom_ll = (LinearLayout) view.findViewById(R.id.iamgerecom_ll);
		// The loader is created even when there is no image. The image is requested only when the
		// tag image is non-empty, and otherwise the view keeps the layout's source.
		ImageLoader loader = new ImageLoader(context, true);
		if (StringUtility.isNotNull(item.getTagImage())) {
			loader.loadImage(item.getTagImage(), sc_image);
		}
		// A missing tag name hides the iamgerecom_ll block instead of showing an empty tag.
		if (StringUtility.isNotNull(item.getTagName())) {
			iamgerecom_tag.setText(item.getTagName());
		}else {
			iamgerecom_ll.setVisibility(View.GONE);
		}
		if (StringUtility.isNotNull(item.getTagIntro())) {
			iamgerecom_intro.setText(item.getTagIntro());
		}
		// Both listeners are set in every case and check for a more-op at tap time. A card without
		// one still takes taps but does nothing.
		sc_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (item.getMoreOP()!=null) {
					helper.HandleOp(item.getMoreOP());
				}
			}
		});
		iamgerecom_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (item.getMoreOP()!=null) {
					helper.HandleOp(item.getMoreOP());
				}
			}
		});
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.imagerecom";
	}
}
