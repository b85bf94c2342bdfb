/*
 * Builds the empty-state view, with an optional image, an optional message and an action button
 * that is shown only when the item carries a more-op. Tapping the button hands that op to the
 * CommandHelper.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

public class NoDataHandler implements IHandleIndexData {

	/**
	 * Reassigned on every call, so it holds only the loader of the most recently built view.
	 */
	private ImageLoader loader = null;

	@Override
	public View HandleIndexData(Context context, final CommandHelper helper,
			LayoutInflater inflater, IIndexDataItem item, Handler handler) {
		final LinksInfo items = (LinksInfo) item;
		View view = inflater.inflate(R.layout.part_sc_part_nodata, null);
		ImageView img = (ImageView) view.findViewById(R.id.nodata_iv);
		TextView textView = (TextView) view.findViewById(R.id.nodata_tv);
		TextView button=(TextView)view.findViewById(R.id.nodata_btn);

		loader = new ImageLoader(context, true);
		if (StringUtility.isNotNull(items.getTagImage())) {
			loader.loadImage(items.getTagImage(), img);
		}
		if (StringUtility.isNotNull(items.getTagIntro())) {
			textView.setText(items.getTagIntro());
		}
		// Without an op the button is GONE and takes no space. With an op and an empty recomText,
		// the button keeps its layout text.
		if(items.getMoreOP()!=null) {
			button.setVisibility(View.VISIBLE);
			if(StringUtility.isNotNull(items.getMoreOP().getRecomText())){
				button.setText(items.getMoreOP().getRecomText());
			}
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					helper.HandleOp(items.getMoreOP());
				}
			});
		}else{
			button.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.nodata";
	}

}
