/*
 * Builds an image slideshow from the item's tag links, with its height derived from the screen
 * width. It returns null when the item is not a LinksInfo or has no links, so the caller must
 * handle a missing view.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.imageflash.SlideShowView;

/**
 * 图片预览 handlerClass=
 * com.ralbezo.core.booklib.handleindexdata.handler.PicPreviewHandler
 */
public class PicPreviewHandler implements IHandleIndexData {

	@Override
	public View HandleIndexData(final Context context,
			final CommandHelper helper, LayoutInflater inflater,
			IIndexDataItem index, Handler handler) {

		// A non-LinksInfo item yields null instead of a ClassCastException.
		if(!(index instanceof LinksInfo)){
			return null;
		}
		final LinksInfo item = (LinksInfo) index;
		if(item.getTagLinks()==null){
			return null;
		}
		if(item.getTagLinks().size()==0){
			return null;
		}
		ImageLoader imageloder = new ImageLoader(context,true);
		View view = inflater
				.inflate(R.layout.part_sc_part_picpreview, null);
		SlideShowView flipperLayout = (SlideShowView) view
				.findViewById(R.id.imageflash);
		// 高度按宽度的16:9比例计算
		Integer h=((Activity)context).getWindowManager().getDefaultDisplay().getWidth()-DisplayUtility.dip2px(context,20);
		// Example: with 900 px left after the margin, the height is 900*16/9 = 1600 px, so the
		// slideshow is taller than it is wide. Integer math multiplies before dividing.
		h=h*16/9;

		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) flipperLayout.getLayoutParams();
		linearParams.height = h;
		flipperLayout.setLayoutParams(linearParams);

		if (item.getTagLinks() != null && item.getTagLinks().size() > 0) {
			// The slideshow receives the context and the full link list and runs the display
			// itself.
			flipperLayout.startshow(context, item.getTagLinks());
		} else {
			flipperLayout.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.picpreview";
	}

}
