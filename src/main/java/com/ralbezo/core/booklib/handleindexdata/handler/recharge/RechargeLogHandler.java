/*
 * Builds one recharge-log row from a LinksInfo item on the same recharge-row layout that
 * BillbookHandler uses. The money and state texts come from the "toptext" and "foottext" entries
 * of the item's "&"-separated plus data, and the name and intro fill the type and date texts. The
 * logo image is requested and the logo is then sized against the screen. The whole row is
 * clickable and forwards the item's more-operation to the CommandHelper when one exists.
 * Non-LinksInfo items give null.
 */
package com.ralbezo.core.booklib.handleindexdata.handler.recharge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.HashMap;

/**
 * 加载充值记录block布局
 */
public class RechargeLogHandler implements IHandleIndexData {
	
	/**
	 * Recomputed on each call, before the type check, and read only for the logo size.
	 */
	private int screenWidth;
	private int screenHeight;

	public RechargeLogHandler() {
	}

	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper, LayoutInflater inflater, IIndexDataItem indexDataItem, Handler handler) {
		screenWidth = DisplayUtility.getWidth(context);
		screenHeight = DisplayUtility.getHeight(context);

		// Rejects other item types with null before any view or loader is created.
		if(!(indexDataItem instanceof LinksInfo)){
			return null;
		}

		final LinksInfo linkitem = (LinksInfo)indexDataItem;
		View layout = null;
		ImageLoader imageLoader = new ImageLoader(context, true);

		layout = inflater.inflate(R.layout.activity_user_recharge, null);

		ImageView img_size = (ImageView) layout.findViewById(R.id.recharge_logo);
		TextView tv_size  = (TextView)layout.findViewById(R.id.recharge_type);
		TextView tv_price = (TextView) layout.findViewById(R.id.recharge_money);
		TextView tv_meta  = (TextView) layout.findViewById(R.id.recharge_date);
		TextView recharge_state = (TextView)layout.findViewById(R.id.recharge_state);

		// Without plus data, the money and state texts keep their layout defaults; with it, a
		// missing key writes "" and clears that text.
		if(StringUtility.isNotNull(linkitem.getTagPlusData())){
			HashMap<String, String> map = LeDuUtility.GetPara(linkitem.getTagPlusData(), "&");

			String toptext = LeDuUtility.GetParaValue(map, "toptext", "");
			String foottext = LeDuUtility.GetParaValue(map, "foottext", "");
			tv_price.setText(toptext);
			recharge_state.setText(foottext);
		}

		if(StringUtility.isNotNull(linkitem.getTagImage())) {
			imageLoader.loadImage(linkitem.getTagImage(), img_size);
		}
		// The cast needs the logo's parent to be a RelativeLayout. On a 1080x1920 screen the logo
		// becomes 1080*109/720 = 163 (163.5 truncated) by 1920*74/1280 = 111.
		RelativeLayout.LayoutParams Image = (RelativeLayout.LayoutParams) img_size.getLayoutParams();
		Image.width = (screenWidth * 109 / 720);
		Image.height = (screenHeight * 74 / 1280);
		img_size.setLayoutParams(Image);

		if(StringUtility.isNotNull(linkitem.getTagName())){
			tv_size.setText(linkitem.getTagName());
		}
		// As in the other record handlers, the color is applied only when present; the type and
		// money text share it.
		if(StringUtility.isNotNull(linkitem.getTagColor())){
			tv_size.setTextColor(Color.parseColor(linkitem.getTagColor()));
			tv_price.setTextColor(Color.parseColor(linkitem.getTagColor()));
		}
		if(StringUtility.isNotNull(linkitem.getTagIntro())){
			tv_meta.setText(linkitem.getTagIntro());
		}

		// The more-operation is checked when the row is tapped, so a row whose item has none does
		// nothing on a tap, though setting the listener still makes it clickable.
		layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(linkitem.getMoreOP()!=null){
					helper.HandleOp(linkitem.getMoreOP());
				}
			}
		});
		
		return layout;
	}

	/**
	 * Returns the fixed key "v4.rechargelog".
	 */
	@Override
	public String HandlerName() {
		return "v4.rechargelog";
	}
	
}
