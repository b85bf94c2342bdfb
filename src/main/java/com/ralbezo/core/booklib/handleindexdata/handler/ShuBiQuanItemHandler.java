/*
 * Builds the view for one coupon row from a LinksInfo item. HandleIndexData inflates the coupon
 * layout and reads amount, condition, expiry text, unit and status from the item's plus-data
 * string. It then applies the tag colour, name and intro, and wires a tap on the row to the item's
 * MoreOP through the CommandHelper. HandlerName returns the fixed key this handler reports.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.graphics.Color;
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
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.HashMap;

/**
 * 书币券
 * */
public class ShuBiQuanItemHandler implements IHandleIndexData {

	private ImageLoader loader = null;

	public ShuBiQuanItemHandler() {

	}

	/**
	 * 生成视图
	 * @param context
	 * @param helper
	 * @param inflater
	 * @param dataitem
	 * @param handler
	 * @return
	 */
	@Override
	public View HandleIndexData(final Context context,
								final CommandHelper helper, final LayoutInflater inflater,
								IIndexDataItem dataitem, Handler handler) {
		// The cast assumes the caller passes only LinksInfo; any other IIndexDataItem throws
		// ClassCastException here.
		final LinksInfo info = (LinksInfo) dataitem;
		View view = inflater.inflate(R.layout.listitem_quan, null);
		ImageView quanitem_flag = (ImageView) view.findViewById(R.id.quanitem_flag);
		ImageView quanitem_top = (ImageView) view.findViewById(R.id.quanitem_top);
		TextView quanitem_quan_name = (TextView) view.findViewById(R.id.quanitem_quan_name);
		TextView quanitem_quan_num = (TextView) view.findViewById(R.id.quanitem_quan_num);
		TextView quanitem_quan_unit = (TextView) view.findViewById(R.id.quanitem_quan_unit);
		TextView quanitem_info_left = (TextView) view.findViewById(R.id.quanitem_info_left);
		TextView quanitem_info_right = (TextView) view.findViewById(R.id.quanitem_info_right);

		TextView quanitem_main_mid_text1 = (TextView) view.findViewById(R.id.quanitem_main_mid_text1);
		TextView quanitem_main_mid_text2 = (TextView) view.findViewById(R.id.quanitem_main_mid_text2);
		// Plus data is split on "&" into a map, and each missing key falls back to an empty
		// string. An empty value leaves the layout's own text in place instead of overwriting it.
		if (StringUtility.isNotNull(info.getTagPlusData())) {
			HashMap<String, String> para = LeDuUtility.GetPara(info.getTagPlusData(), "&");
			String quanmoney = LeDuUtility.GetParaValue(para, "quanmoney", "");//优惠券的优惠金额
			String quancondition = LeDuUtility.GetParaValue(para, "quancondition", "");//优惠券的使用条件描述
			String endtime = LeDuUtility.GetParaValue(para, "quantime", "");//优惠券到期时间
			LeDuUtility.GetParaValue(para, "endtime", "");
			String quanunit = LeDuUtility.GetParaValue(para, "quanunit", "");//优惠券面额单位
			String quanstatus = LeDuUtility.GetParaValue(para, "quanstatus", "");//优惠券的状态
			if (StringUtility.isNotNull(quanmoney)) {
				quanitem_quan_num.setText(quanmoney);
			}
			if (StringUtility.isNotNull(quancondition)) {
				quanitem_main_mid_text2.setText(quancondition);
			}
			// The "quantime" value fills the right-hand info text.
			if (StringUtility.isNotNull(endtime)) {
				quanitem_info_right.setText(endtime);
			}
			if (StringUtility.isNotNull(quanunit)) {
				quanitem_quan_unit.setText(quanunit);
			}
			// Status matching ignores case. "unused" hides the flag, and the other three listed
			// values show their matching badge. Any other status leaves the flag image as the
			// layout defines it.
			if (StringUtility.isNotNull(quanstatus)) {
				if (quanstatus.equalsIgnoreCase("used")) {
					quanitem_flag.setBackgroundResource(R.mipmap.quan_used);
					quanitem_flag.setVisibility(View.VISIBLE);
				} else if (quanstatus.equalsIgnoreCase("unused")) {
					quanitem_flag.setVisibility(View.GONE);
				} else if (quanstatus.equalsIgnoreCase("neardate")) {
					quanitem_flag.setBackgroundResource(R.mipmap.quan_neardate);
					quanitem_flag.setVisibility(View.VISIBLE);
				} else if (quanstatus.equalsIgnoreCase("outofdate")) {
					quanitem_flag.setBackgroundResource(R.mipmap.quan_outdate);
					quanitem_flag.setVisibility(View.VISIBLE);
				}
			}
		}
		// Color.parseColor accepts strings such as "#FF8800" and throws IllegalArgumentException
		// on anything it cannot parse. The same colour tints the top strip and the name, amount
		// and unit texts.
		if (StringUtility.isNotNull(info.getTagColor())) {
			quanitem_top.setBackgroundColor(Color.parseColor(info.getTagColor()));
			quanitem_quan_num.setTextColor(Color.parseColor(info.getTagColor()));
			quanitem_quan_name.setTextColor(Color.parseColor(info.getTagColor()));
			quanitem_quan_unit.setTextColor(Color.parseColor(info.getTagColor()));

		}
		if (StringUtility.isNotNull(info.getTagName())) {
			quanitem_quan_name.setText(info.getTagName());
		}
		// The left info text is always cleared, whatever the layout or plus data held.
		quanitem_info_left.setText("");
		if (StringUtility.isNotNull(info.getTagIntro())) {
			quanitem_main_mid_text1.setText(info.getTagIntro());//优惠券使用说明
		}
		// Tapping anywhere on the row passes the item's MoreOP to CommandHelper.HandleOp.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				helper.HandleOp(info.getMoreOP());
			}
		});
		return view;
	}


	/**
	 * 处理器名称
	 */
	@Override
	public String HandlerName() {
		return "v4.shubiquanitem";
	}
}
