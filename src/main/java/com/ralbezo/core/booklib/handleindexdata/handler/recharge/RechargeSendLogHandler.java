/*
 * Builds one recharge-record row from a LinksInfo item on the recharge-row layout. The name and
 * intro fill the type and date texts, and the "rechargemoney" and "payon" plus-data entries fill
 * the money and state texts. The logo is resized against the screen before its image load starts.
 * A shared tag color tints the type and money texts, and any item that is not a LinksInfo gives
 * null.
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
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.HashMap;

/**
 * 加载不同的充值记录列表布局
 *
 */
public class RechargeSendLogHandler implements IHandleIndexData{
	/**
	 * Overwritten at the start of each call and used only to size the logo.
	 */
	private int screenWidth;
	private int screenHeight;
	@Override
	public View HandleIndexData(final Context context,final CommandHelper helper,final LayoutInflater inflater,IIndexDataItem indexDataItem,Handler handler) {
		screenWidth = DisplayUtility.getWidth(context);
		screenHeight = DisplayUtility.getHeight(context);

		if(!(indexDataItem instanceof LinksInfo)){
			return null;
		}
		LinksInfo linkInfo = (LinksInfo)indexDataItem;
		ImageLoader imageLoader = new ImageLoader(context, true);

		View layout = inflater.inflate(R.layout.activity_user_recharge, null);

		ImageView rechargeImage = (ImageView) layout.findViewById(R.id.recharge_logo);
		TextView rechargeType = (TextView)layout.findViewById(R.id.recharge_type);
		TextView rechargemoney = (TextView) layout.findViewById(R.id.recharge_money);
		TextView rechargeDate = (TextView) layout.findViewById(R.id.recharge_date);
		TextView rechargeState = (TextView)layout.findViewById(R.id.recharge_state);
		// Both keys fall back to "", so an absent entry clears the corresponding text.
		HashMap<String, String> map = LeDuUtility.GetPara(linkInfo.getTagPlusData(), "&");
		String rechargemoneys = LeDuUtility.GetParaValue(map, "rechargemoney", "");
		String payon = LeDuUtility.GetParaValue(map, "payon", "");

		// On a 720x1280 screen this is exactly 109x74; on 1080x1920 it is 163x111 after integer
		// truncation.
		RelativeLayout.LayoutParams Image = (RelativeLayout.LayoutParams) rechargeImage.getLayoutParams();
		Image.width = (screenWidth * 109 / 720);
		Image.height = (screenHeight * 74 / 1280);
		rechargeImage.setLayoutParams(Image);

		rechargeType.setText(linkInfo.getTagName());
		// The color is read once and tested inline for null or empty, and the same result gates
		// both tints below.
		String tagColor = linkInfo.getTagColor();
		boolean hasTagColor = tagColor != null && tagColor.length() > 0;
		if (hasTagColor) {
			rechargeType.setTextColor(Color.parseColor(tagColor));
		}
		rechargeDate.setText(linkInfo.getTagIntro());
		rechargemoney.setText(rechargemoneys);
		rechargeState.setText(payon);

		imageLoader.loadImage(linkInfo.getTagImage(), rechargeImage);
		if (hasTagColor) {
			rechargemoney.setTextColor(Color.parseColor(tagColor));
		}

		return layout;
	}

	/**
	 * Returns the fixed key "v4.rechargesendlog".
	 */
	@Override
	public String HandlerName() {
		return "v4.rechargesendlog";
	}
	
	
}
