/*
 * Builds a row for a one-yuan grab book list, showing the cover, name, quota, publish time, serial
 * status, a detail button and a grab button. Every figure comes from key/value pairs in the item's
 * plus data, split on "&". The remaining quota, grabnum minus totalnum, decides whether the grab
 * button is grey and inactive or live. A live tap posts Msg_OneYuan_Grab with the item to the
 * caller's Handler, which carries out the order. Both buttons are tinted with the item's tag
 * color.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.HashMap;

/**
 * 一元夺宝列表ITEM
 */
public class LinkOneGrabBookListHandler implements IHandleIndexData{
	
	/**
	 * Set on every HandleIndexData call and read later by the grab click listeners. All rows built
	 * by one instance therefore share the application stored by the latest call.
	 */
	private CustumApplication application;
	
	@SuppressLint({ "NewApi", "SetTextI18n" })
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper,
								LayoutInflater inflater, IIndexDataItem index,
								final Handler handler) {

		application = ((CustumApplication) context.getApplicationContext());
		ImageLoader imageloder = new ImageLoader(context,true);
		final LinksInfo item = (LinksInfo) index; // 数据传递
		View view = inflater.inflate(R.layout.item_unary_grab_bookslist, null);
		
		TextView item_name = (TextView) view.findViewById(R.id.item_name);
		ImageView item_cover = (ImageView) view.findViewById(R.id.item_cover);
		TextView item_number = (TextView) view.findViewById(R.id.item_number);
		TextView item_remainnumber = (TextView) view.findViewById(R.id.item_remainnumber);
		TextView item_date = (TextView) view.findViewById(R.id.item_date);
		ImageView item_state = (ImageView) view.findViewById(R.id.item_state);

		Button btn_bookdetail = (Button) view.findViewById(R.id.btn_bookdetail);
		Button btn_grab = (Button) view.findViewById(R.id.btn_grab);
		
		item_name.setText(item.getTagName());
		imageloder.loadImage(item.getTagImage(), item_cover);
		
		HashMap<String, String> mappara = LeDuUtility.GetPara(item.getTagPlusData(), "&");
		String grabnum = LeDuUtility.GetParaValue(mappara, "grabnum", "");
		String grabtime = LeDuUtility.GetParaValue(mappara, "grabtime", "");
		String bookstatus = LeDuUtility.GetParaValue(mappara, "bookstatus", "");
		final String bookid = LeDuUtility.GetParaValue(mappara, "bookid", "");
		String grabmoney = LeDuUtility.GetParaValue(mappara, "grabmoney", "");
		String specialpaytype = LeDuUtility.GetParaValue(mappara, "specialpaytype", "");
		// A fresh PayUtility is initialised with this call's context and handler each time, and
		// the instance is not kept.
		new PayUtility().InitUtility(context, handler);
		
		item_number.setText("一元名额：" + grabnum+"个");
		//计算剩余名额
		final int remainnum = LeDuUtility.GetParaValue(mappara, "grabnum", 0) - LeDuUtility.GetParaValue(mappara, "totalnum", 0);
		item_date.setText("发布日期：" + grabtime);
		// Only these two exact status strings pick an icon. Any other value leaves the layout's
		// default image.
		if(bookstatus.equals("正在连载")){
			item_state.setImageResource(R.mipmap.updating); 
		}else if(bookstatus.equals("已经完结")){
			item_state.setImageResource(R.mipmap.over); 
		}
		//查书籍详情
		btn_bookdetail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new CommandHelper is built from this row's context and handler instead of
				// using helper. The "openbook" op receives booktype=2, the book id, name and
				// image, and chapter 0 as one "&"-joined string.
				CommandHelper com = new CommandHelper(context, handler);
				com.HandleOp(new BookShelfTopRecom("openbook","booktype=2&bookid="+bookid+"&bookname="
				+ item.getTagName()+ "&bookimg="+ item.getTagImage()+"&chapteid=0"));
			}
		});
		
		// Sold out: a null listener makes taps do nothing, the label changes and the background
		// turns grey.
		if(remainnum <= 0){
			item_remainnumber.setText("剩余名额：0个");
			btn_grab.setOnClickListener(null);
			btn_grab.setText("已抢完");
			btn_grab.setBackgroundResource(R.drawable.btn_grab_book_gray_bg);
		}else{
			item_remainnumber.setText("剩余名额："+remainnum+"个");
			//抢购下单
			btn_grab.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
						// User info is requested before the message is posted. The handler
						// receives the LinksInfo itself as the message object.
						application.GetUserInfo(context);
						Message _msg=new Message();
						_msg.what=Constant.Msg_OneYuan_Grab;
						_msg.obj=item;
						handler.sendMessage(_msg);
				}
			});
		}
		//按钮color
		LayerDrawable mydrawable = (LayerDrawable) btn_bookdetail.getBackground().mutate();
		if(mydrawable.getNumberOfLayers() >= 1){
			 ((GradientDrawable) mydrawable.getDrawable(0)).setStroke(1, Color.parseColor(item.getTagColor())); // 第1个出现的圆角按钮；
			btn_bookdetail.setTextColor(Color.parseColor(item.getTagColor()));
		}
		// Only a live grab button is tinted, so the grey sold-out background set above keeps its
		// own color.
		if(remainnum > 0){
			GradientDrawable mydrawable4 = (GradientDrawable) btn_grab.getBackground().mutate();
			mydrawable4.setColor(Color.parseColor(item.getTagColor()));
		}
		
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.linkonegrabbooklist";
	}

}
