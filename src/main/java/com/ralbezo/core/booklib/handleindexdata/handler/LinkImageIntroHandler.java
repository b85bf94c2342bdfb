/*
 * Builds one list row from a LinksInfo item, with an image, a title, an intro and an optional
 * time, and passes taps on the row to the item's more-op. The image, title and intro are each set
 * only when the item has a non-empty value, so an empty field keeps whatever the layout defines.
 * HandlerName reports "v4.linkimageintro" as this handler's name.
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
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

/**
 * 书城下标题+副标题+图片
 * handlerClass=com.ralbezo.core.booklib.handleindexdata.handler.LinkImageIntroHandler
 */
public class LinkImageIntroHandler implements IHandleIndexData {

	/**
	 * The index is cast to LinksInfo without a check, so any other IIndexDataItem type raises
	 * ClassCastException here.
	 */
	@Override
	public View HandleIndexData(final Context context,final CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem index, Handler handler) {
		// 数据传递
		final LinksInfo item = (LinksInfo) index;
		View view = inflater.inflate(R.layout.listitem_linkimageintro, null);
		ImageView img = (ImageView) view.findViewById(R.id.sc_image);
		TextView title = (TextView) view.findViewById(R.id.sc_title);
		TextView time = (TextView) view.findViewById(R.id.sc_time);
		TextView intro = (TextView) view.findViewById(R.id.sc_intro);
		LinearLayout parent = (LinearLayout) view.findViewById(R.id.linkimageintro_parent);
		
		ImageLoader imageLoader = new ImageLoader(context,true);
		if (StringUtility.isNotNull(item.getTagImage())) {
			imageLoader.loadImage(item.getTagImage(), img);
		}
		if (StringUtility.isNotNull(item.getTagName())) {
			title.setText(item.getTagName());
		}
		if (StringUtility.isNotNull(item.getTagIntro())) {
			intro.setText(item.getTagIntro());
		}
		// The time comes from the "time" key of the plus data, which is split on "&" into a
		// key/value map. A missing key returns the "" default.
		String tmptime = LeDuUtility.GetParaValue(LeDuUtility.GetPara(item.getTagPlusData(), "&"), "time", "");
		if(tmptime.equalsIgnoreCase("")){
			// INVISIBLE rather than GONE keeps the time's space, so the title and intro do not
			// shift when no time is given.
			time.setVisibility(View.INVISIBLE);
		}else{
			time.setText(tmptime);
		}
		parent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap hands the item's more-op to the shared CommandHelper passed into this
				// method.
				helper.HandleOp(item.getMoreOP());
			}
		});
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.linkimageintro";
	}

}
