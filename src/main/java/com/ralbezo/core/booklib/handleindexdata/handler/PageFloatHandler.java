/*
 * Builds a floating image at the bottom-right of the page that runs the item's more-op when tapped
 * and can be dismissed. Tapping the image or the close icon hides both and stores an incremented
 * close count under "rightfloatclosecnt". Once that count reaches 6, the builder returns null and
 * no float is shown. setFloatLayoutParams supplies the placement for the returned view.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IHandleIndexFloatData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.cache.SettingHelper;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.HashMap;

/**
 * 页面浮动标签
 * handlerClass=com.ralbezo.core.booklib.handleindexdata.handler.PageFloatHandler
 */
public class PageFloatHandler implements IHandleIndexData,IHandleIndexFloatData{

	@Override
	public View HandleIndexData(final Context context,final CommandHelper helper,
								LayoutInflater inflater, IIndexDataItem index,
								final Handler handler) {

		CustumApplication application = ((CustumApplication) context.getApplicationContext());
		// 关闭次数达到上限后不再显示
		final int closecnt = SettingHelper.GetSettingValue(context, "rightfloatclosecnt", 0);
		// Example: a stored count of 5 still shows the float. One more close stores 6, and the
		// next build returns null, so callers must accept a null view.
		if (closecnt >= 6) {
			return null;
		}
		
		final LinksInfo items=(LinksInfo) index;
		View view= inflater.inflate(R.layout.part_sc_pagefloat,null);
		final ImageView announceimg= (ImageView)view.findViewById(R.id.pagefloat_img);

		final ImageView closeimg=(ImageView)view.findViewById(R.id.pagefloat_close);
		// The image is loaded only when the tag image is non-empty. Otherwise the ImageView keeps
		// its layout content.
		if(!items.getTagImage().equalsIgnoreCase("")){
			ImageLoader imageloder = new ImageLoader(context,true);
			imageloder.loadImage(items.getTagImage(), announceimg);
		}
		String pushid="";

		if(items.getTagPlusData() != null && !items.getTagPlusData().equalsIgnoreCase("")){
			HashMap<String,String> hashMap= LeDuUtility.GetPara(items.getTagPlusData(),"&");
			// pushid is read from the "paraid" key only when plus data is present. Otherwise it
			// stays "".
			pushid=LeDuUtility.GetParaValue(hashMap,"paraid","");
		}
		final String finalPushid = pushid;
		announceimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					announceimg.setVisibility(View.INVISIBLE);
					closeimg.setVisibility(View.INVISIBLE);
					// The value written is closecnt+1 as read when the view was built. Repeated
					// taps on the same view store the same value and so count only once.
					SettingHelper.SetSettingValue(context, "rightfloatclosecnt", closecnt + 1);
				}catch(Exception ex){
					ex.printStackTrace();
				}

				if(!finalPushid.equalsIgnoreCase("")){
				}
				// Runs after the try block, so the op still runs even if hiding or saving the
				// count throws.
				helper.HandleOp(items.getMoreOP());
			}
		});
		closeimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//关闭广告

				try{
					announceimg.setVisibility(View.INVISIBLE);
					closeimg.setVisibility(View.INVISIBLE);
					CustumApplication application = ((CustumApplication) context.getApplicationContext());
					SettingHelper.SetSettingValue(context, "rightfloatclosecnt", closecnt + 1);
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		});
		if(!pushid.equalsIgnoreCase("")){
		}
		return view;
	}

	@Override
	public RelativeLayout.LayoutParams setFloatLayoutParams(Context context, RelativeLayout.LayoutParams params) {
		// Anchors the view to the parent's right and bottom edges, with margins of 70dp at the
		// bottom and 8dp at the right converted to pixels. It changes the params object passed in
		// and returns that same object.
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.bottomMargin = DisplayUtility.dip2px(context,70);
		params.rightMargin = DisplayUtility.dip2px(context,8);
		return params;
	}

	@Override
	public String HandlerName() {
		return "v4.pagefloat";
	}
}
