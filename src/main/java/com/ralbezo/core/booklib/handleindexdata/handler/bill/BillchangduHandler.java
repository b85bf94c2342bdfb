/*
 * Builds one bill-list row from a LinksInfo item on the bill-row layout. The name, intro and money
 * texts are filled, the logo is sized against the screen and its image load is started. Only the
 * "billmoney" entry of the item's "&"-separated plus data is read, and an absent entry shows as an
 * empty money text. Other item types produce null.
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
public class BillchangduHandler implements IHandleIndexData{
	/**
	 * Overwritten on every call, even when the item is then rejected; they are read only for the
	 * logo size in the same call.
	 */
	private int screenWidth;
	private int screenHeight;
	@Override
	public View HandleIndexData(final Context context,final CommandHelper helper,final LayoutInflater inflater,IIndexDataItem indexDataItem,Handler handler) {
		screenWidth = DisplayUtility.getWidth(context);
		screenHeight = DisplayUtility.getHeight(context);
		// Non-LinksInfo items return null before any view is inflated.
		if(!(indexDataItem instanceof LinksInfo)){
			return null;
		}
		LinksInfo linkInfo = (LinksInfo)indexDataItem;
		ImageLoader imageLoader = new ImageLoader(context, true);

		View layout = inflater.inflate(R.layout.activity_user_bill, null);
		ImageView img_size = (ImageView) layout.findViewById(R.id.bill_logo);
		TextView bill_stop_end_date = (TextView)layout.findViewById(R.id.bill_stop_end_date);
		TextView bill_date  = (TextView) layout.findViewById(R.id.bill_date);
		TextView bill_money = (TextView) layout.findViewById(R.id.bill_money);
		// The whole plus data is parsed, but only "billmoney" is used; a missing key gives "".
		HashMap<String, String> map = LeDuUtility.GetPara(linkInfo.getTagPlusData(), "&");
		String paybillmoney = LeDuUtility.GetParaValue(map, "billmoney", "");

		// On a 1080x1920 screen this gives 1080*109/720 = 163 wide (163.5 truncated by integer
		// division) and 1920*74/1280 = 111 high.
		RelativeLayout.LayoutParams Image = (RelativeLayout.LayoutParams) img_size.getLayoutParams();
		Image.width = (screenWidth * 109 / 720);
		Image.height = (screenHeight * 74 / 1280);
		img_size.setLayoutParams(Image);

		bill_stop_end_date.setText(linkInfo.getTagName());
		// A tag color, when present, must be a string Color.parseColor accepts; it is shared by
		// the name and the money text.
		if(StringUtility.isNotNull(linkInfo.getTagColor())){
			bill_stop_end_date.setTextColor(Color.parseColor(linkInfo.getTagColor()));
		}
		bill_date.setText(linkInfo.getTagIntro());
		bill_money.setText(paybillmoney);
		if(StringUtility.isNotNull(linkInfo.getTagColor())){
			bill_money.setTextColor(Color.parseColor(linkInfo.getTagColor()));
		}
		imageLoader.loadImage(linkInfo.getTagImage(), img_size);
		return layout;
	}

	/**
	 * Returns "v4.billchangdu"; BillxiazaiHandler uses the same layout and filling steps but a
	 * different key.
	 */
	@Override
	public String HandlerName() {
		return "v4.billchangdu";
	}
}
