/*
 * Renders the detail view of one payment record from a LinksInfo item in three parts. The first is
 * a summary: logo, amount, intro and payment fields from the "&"-separated plus data. The second
 * is an offer block; its text triggers the item's more-operation, and its five icon, title and
 * intro slots come from the first five tag links. The third is a customer-service text that sends
 * a fixed op through the CommandHelper. Each text or image is written only when
 * StringUtility.isNotNull accepts its source, so otherwise the layout's own content stays. All
 * click handling goes through helper.HandleOp, and the handler keeps no fields between calls.
 */
package com.ralbezo.core.booklib.handleindexdata.handler.recharge;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.HashMap;

public class PayLogItemHandler implements IHandleIndexData{

	/**
	 * There is nothing to initialise; all views, listeners and the loader are created inside each
	 * call.
	 */
	public PayLogItemHandler() {
		
	}

	@Override
	public View HandleIndexData(final Context context,final CommandHelper helper,LayoutInflater inflater,IIndexDataItem indexDataItem,Handler handler) {
		// Any non-LinksInfo item returns null, and no view is built.
		if(!(indexDataItem instanceof LinksInfo)){
			return null;
		}
		// Final because the recommendation listener below captures it and reads its more-operation
		// when tapped.
		final LinksInfo linkInfo = (LinksInfo)indexDataItem;
		// One loader per call serves the logo and all five offer icons.
		ImageLoader imageLoader = new ImageLoader(context, true);

		// Inflated with no parent, so the returned root is not attached to any container here.
		View layout = inflater.inflate(R.layout.part_sc_part_paylogitem, null);
		//Part1==================充值概况
		ImageView iv_logo = (ImageView)layout.findViewById(R.id.paylogitem_logo);
		TextView tv_money = (TextView)layout.findViewById(R.id.paylogitem_money);
		TextView tv_intro = (TextView)layout.findViewById(R.id.paylogitem_intro);
		TextView tv_type = (TextView)layout.findViewById(R.id.paylogitem_type);
		TextView tv_date = (TextView)layout.findViewById(R.id.paylogitem_date);
		TextView tv_payon = (TextView)layout.findViewById(R.id.paylogitem_payon);
		TextView tv_tradeno = (TextView)layout.findViewById(R.id.paylogitem_tradeno);
		TextView tv_userid = (TextView)layout.findViewById(R.id.paylogitem_userid);
		TextView tv_mediacode = (TextView)layout.findViewById(R.id.paylogitem_mediacode);
		TextView tv_versionid = (TextView)layout.findViewById(R.id.paylogitem_versionid);
		//Part2==================支付优惠
		TextView tv_recomtext = (TextView)layout.findViewById(R.id.paylogitem_recomtext);
		ImageView paylogitem_yuedubi_img = (ImageView)layout.findViewById(R.id.paylogitem_yuedubi_img);
		ImageView paylogitem_changdubao_img = (ImageView)layout.findViewById(R.id.paylogitem_changdubao_img);
		ImageView paylogitem_xiazaibao_img = (ImageView)layout.findViewById(R.id.paylogitem_xiazaibao_img);
		ImageView paylogitem_jiangquan_img = (ImageView)layout.findViewById(R.id.paylogitem_jiangquan_img);
		ImageView paylogitem_jifen_img = (ImageView)layout.findViewById(R.id.paylogitem_jifen_img);

		TextView paylogitem_yuedubi_title = (TextView)layout.findViewById(R.id.paylogitem_yuedubi_title);
		TextView paylogitem_changdubao_title = (TextView)layout.findViewById(R.id.paylogitem_changdubao_title);
		TextView paylogitem_xiazaibao_title = (TextView)layout.findViewById(R.id.paylogitem_xiazaibao_title);
		TextView paylogitem_jiangquan_title = (TextView)layout.findViewById(R.id.paylogitem_jiangquan_title);
		TextView paylogitem_jifen_title = (TextView)layout.findViewById(R.id.paylogitem_jifen_title);

		TextView paylogitem_yuedubi_intro = (TextView)layout.findViewById(R.id.paylogitem_yuedubi_intro);
		TextView paylogitem_changdubao_intro = (TextView)layout.findViewById(R.id.paylogitem_changdubao_intro);
		TextView paylogitem_xiazaibao_intro = (TextView)layout.findViewById(R.id.paylogitem_xiazaibao_intro);
		TextView paylogitem_jiangquan_intro = (TextView)layout.findViewById(R.id.paylogitem_jiangquan_intro);
		TextView paylogitem_jifen_intro = (TextView)layout.findViewById(R.id.paylogitem_jifen_intro);
		//Part3==================客户服务
		TextView paylogitem_service = (TextView)layout.findViewById(R.id.paylogitem_service);


		// Each summary field is guarded on its own; when StringUtility.isNotNull rejects a value,
		// the layout's declared text or image stays.
		if(StringUtility.isNotNull(linkInfo.getTagImage())){
			imageLoader.loadImage(linkInfo.getTagImage(), iv_logo);
		}
		if(StringUtility.isNotNull(linkInfo.getTagName())){
			tv_money.setText(linkInfo.getTagName());
		}
		if(StringUtility.isNotNull(linkInfo.getTagIntro())){
			tv_intro.setText(linkInfo.getTagIntro());
		}
		// The plus data is parsed only when present, and seven keys are read from it, each falling
		// back to "" when absent.
		if(StringUtility.isNotNull(linkInfo.getTagPlusData())){
			final HashMap<String, String> map = LeDuUtility.GetPara(linkInfo.getTagPlusData(), "&");
			String paylogitem_tradeno = LeDuUtility.GetParaValue(map, "tradeno", "");
			String paylogitem_userid = LeDuUtility.GetParaValue(map, "userid", "");
			String paylogitem_versionid = LeDuUtility.GetParaValue(map, "versionid", "");
			String paylogitem_mediacode = LeDuUtility.GetParaValue(map, "mediacode", "");

			String paylogitem_paytypename = LeDuUtility.GetParaValue(map, "paytypename", "");//支付方式
			String paylogitem_paytime = LeDuUtility.GetParaValue(map, "paytime", "");//支付日期
			String paylogitem_payon = LeDuUtility.GetParaValue(map, "payon", "");//支付成功日期
			// Payment type, time and pay-on date go to the type, date and pay-on texts; trade
			// number, user id, media code and version id fill the remaining four.
			if(StringUtility.isNotNull(paylogitem_paytypename))tv_type.setText(paylogitem_paytypename);
			if(StringUtility.isNotNull(paylogitem_paytime))tv_date.setText(paylogitem_paytime);
			if(StringUtility.isNotNull(paylogitem_payon))tv_payon.setText(paylogitem_payon);
			if(StringUtility.isNotNull(paylogitem_tradeno))tv_tradeno.setText(paylogitem_tradeno);
			if(StringUtility.isNotNull(paylogitem_userid))tv_userid.setText(paylogitem_userid);
			if(StringUtility.isNotNull(paylogitem_mediacode))tv_mediacode.setText(paylogitem_mediacode);
			if(StringUtility.isNotNull(paylogitem_versionid))tv_versionid.setText(paylogitem_versionid);
		}

		/*----------------------Part2-----------------------*/
		if(linkInfo.getMoreOP() != null){
			// With a more-operation present, the recommendation text keeps its layout default
			// unless the op carries a recom text, and tapping it hands the op to helper.HandleOp.
			// Without one, the text is removed from the layout with GONE.
			if(StringUtility.isNotNull(linkInfo.getMoreOP().getRecomText())){
				tv_recomtext.setText(linkInfo.getMoreOP().getRecomText());
			}
			// The listener calls getMoreOP() again at click time rather than holding the value
			// seen here.
			tv_recomtext.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					helper.HandleOp(linkInfo.getMoreOP());
				}
			});
		}else{
			tv_recomtext.setVisibility(View.GONE);
		}
		// The offer slots are filled only when there are at least five tag links. With four or
		// fewer, all five slots keep their layout defaults, and links past the fifth are ignored.
		// Indexes 0 to 4 map in order to the yuedubi, changdubao, xiazaibao, jiangquan and jifen
		// slots, and each element must be a TagLinksInfo or the cast throws.
		if(linkInfo.getTagLinks() != null && linkInfo.getTagLinks().size()>4){
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(0)).getLinkImage()))imageLoader.loadImage(((TagLinksInfo) linkInfo.getTagLinks().get(0)).getLinkImage(), paylogitem_yuedubi_img);
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(1)).getLinkImage()))imageLoader.loadImage(((TagLinksInfo) linkInfo.getTagLinks().get(1)).getLinkImage(), paylogitem_changdubao_img);
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(2)).getLinkImage()))imageLoader.loadImage(((TagLinksInfo) linkInfo.getTagLinks().get(2)).getLinkImage(), paylogitem_xiazaibao_img);
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(3)).getLinkImage()))imageLoader.loadImage(((TagLinksInfo) linkInfo.getTagLinks().get(3)).getLinkImage(), paylogitem_jiangquan_img);
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(4)).getLinkImage()))imageLoader.loadImage(((TagLinksInfo) linkInfo.getTagLinks().get(4)).getLinkImage(), paylogitem_jifen_img);

			// Titles follow the same index-to-slot order as the icons above.
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(0)).getLinkTitle()))paylogitem_yuedubi_title.setText(((TagLinksInfo) linkInfo.getTagLinks().get(0)).getLinkTitle());
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(1)).getLinkTitle()))paylogitem_changdubao_title.setText(((TagLinksInfo) linkInfo.getTagLinks().get(1)).getLinkTitle());
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(2)).getLinkTitle()))paylogitem_xiazaibao_title.setText(((TagLinksInfo) linkInfo.getTagLinks().get(2)).getLinkTitle());
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(3)).getLinkTitle()))paylogitem_jiangquan_title.setText(((TagLinksInfo) linkInfo.getTagLinks().get(3)).getLinkTitle());
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(4)).getLinkTitle()))paylogitem_jifen_title.setText(((TagLinksInfo) linkInfo.getTagLinks().get(4)).getLinkTitle());

			// Intros follow likewise. Each of the fifteen writes is guarded separately, so one
			// empty field does not stop the others.
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(0)).getLinkIntro()))paylogitem_yuedubi_intro.setText(((TagLinksInfo) linkInfo.getTagLinks().get(0)).getLinkIntro());
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(1)).getLinkIntro()))paylogitem_changdubao_intro.setText(((TagLinksInfo) linkInfo.getTagLinks().get(1)).getLinkIntro());
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(2)).getLinkIntro()))paylogitem_xiazaibao_intro.setText(((TagLinksInfo) linkInfo.getTagLinks().get(2)).getLinkIntro());
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(3)).getLinkIntro()))paylogitem_jiangquan_intro.setText(((TagLinksInfo) linkInfo.getTagLinks().get(3)).getLinkIntro());
			if(StringUtility.isNotNull(((TagLinksInfo) linkInfo.getTagLinks().get(4)).getLinkIntro()))paylogitem_jifen_intro.setText(((TagLinksInfo) linkInfo.getTagLinks().get(4)).getLinkIntro());

		}

		/*----------------------Part3-----------------------*/
		paylogitem_service.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The service text is clickable no matter what the record holds, and each tap
				// sends a new BookShelfTopRecom built from "tokefu" to the helper.
				helper.HandleOp(new BookShelfTopRecom("tokefu"));
			}
		});
		// The listeners set above stay bound to this item and helper for the life of the returned
		// view.
		return layout;
	}

	/**
	 * Returns the fixed key "v4.paylogitem".
	 */
	@Override
	public String HandlerName() {
		return "v4.paylogitem";
	}
}
