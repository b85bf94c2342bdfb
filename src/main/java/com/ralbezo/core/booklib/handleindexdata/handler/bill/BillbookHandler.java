/*
 * Builds one bill-list row from a LinksInfo item. It inflates the recharge-row layout, sizes the
 * logo against the screen, fills the type, date, money and state texts, and starts the logo image
 * load. The money and state texts come from the "billmoney" and "billunit" entries of the item's
 * "&"-separated plus data. The name, intro, image and color come straight from the item. Any other
 * item type yields null instead of a view.
 */
package com.ralbezo.core.booklib.handleindexdata.handler.bill;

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
 * 加载个人中心消费记录列表布局
 *
 */
public class BillbookHandler implements IHandleIndexData{
	/**
	 * Overwritten at the start of every HandleIndexData call, before the item type is checked, and
	 * read only for the logo size.
	 */
	private int screenWidth;
	private int screenHeight;
	@Override
	public View HandleIndexData(final Context context,final CommandHelper helper,final LayoutInflater inflater,IIndexDataItem indexDataItem,Handler handler) {
		screenWidth = DisplayUtility.getWidth(context);
		screenHeight = DisplayUtility.getHeight(context);
		// Only LinksInfo items are rendered; for anything else the caller gets null and no layout
		// is inflated.
		if(!(indexDataItem instanceof LinksInfo)){
			return null;
		}

		LinksInfo linkInfo = (LinksInfo)indexDataItem;
		ImageLoader imageLoader = new ImageLoader(context, true);

		View layout = inflater.inflate(R.layout.activity_user_recharge, null);
		ImageView rechargeImage = (ImageView) layout.findViewById(R.id.recharge_logo);
		TextView rechargeType   = (TextView)layout.findViewById(R.id.recharge_type);
		TextView rechargemoney  = (TextView) layout.findViewById(R.id.recharge_money);
		TextView rechargeDate   = (TextView) layout.findViewById(R.id.recharge_date);
		TextView rechargeState  = (TextView) layout.findViewById(R.id.recharge_state);
		// Absent keys fall back to the empty string, so the money and state texts are cleared
		// rather than left at the layout's defaults.
		HashMap<String, String> map = LeDuUtility.GetPara(linkInfo.getTagPlusData(), "&");
		String paybillmoney = LeDuUtility.GetParaValue(map, "billmoney", "");
		String paybillunit = LeDuUtility.GetParaValue(map, "billunit", "");

		// The cast holds only while the logo's parent in this layout is a RelativeLayout.
		// Multiplying before dividing keeps integer precision: on a 1080x1920 screen the logo
		// becomes 1080*72/720 = 108 wide and 1920*100/1280 = 150 high, the same share of the
		// screen as 72x100 on 720x1280.
		RelativeLayout.LayoutParams Image = (RelativeLayout.LayoutParams) rechargeImage.getLayoutParams();
		Image.width = (screenWidth * 72 / 720);
		Image.height = (screenHeight * 100 / 1280);
		rechargeImage.setLayoutParams(Image);
		rechargeType.setText(linkInfo.getTagName());
		// A tag color, when present, must be a string Color.parseColor accepts, such as
		// "#RRGGBB"; it tints both the type and the money text.
		if(StringUtility.isNotNull(linkInfo.getTagColor())){
			rechargeType.setTextColor(Color.parseColor(linkInfo.getTagColor()));
		}
		rechargeDate.setText(linkInfo.getTagIntro());
		rechargemoney.setText(paybillmoney);
		imageLoader.loadImage(linkInfo.getTagImage(), rechargeImage);
		if(StringUtility.isNotNull(linkInfo.getTagColor())){
			rechargemoney.setTextColor(Color.parseColor(linkInfo.getTagColor()));
		}
		rechargeState.setText(paybillunit);
		return layout;
	}

	/**
	 * Returns the fixed key "v4.billbook"; each handler in this package returns a different key.
	 */
	@Override
	public String HandlerName() {
		return "v4.billbook";
	}

}
