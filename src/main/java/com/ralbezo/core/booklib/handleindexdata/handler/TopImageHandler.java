/*
 * Builds the top banner for a LinksInfo with tag links. With exactly one link it shows a single
 * image whose tap runs that link's op, optionally sized by an "autoheight" flag in the item's plus
 * data. When the item has a MoreOP, it also shows a top-right button that sends a "tosearch"
 * BookShelfTopRecom op. With two or more links it shows a SlideShowView, sized from the first
 * link's plus data and started over all links. Items that are not LinksInfo, or that have no
 * links, produce null.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.imageflash.SlideShowView;

import java.util.HashMap;

/**
 * 生成广告数据数据  返回列表页面显示的数据        【接口为自定义参数，用这个模板的根据定义的参数自定义】
 * @所需参数:图片列表路径
 * */
public class TopImageHandler implements IHandleIndexData {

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
								IIndexDataItem dataitem, Handler handler)
	{
		View view = null ;
		/**
		 * 参数 1(图片URL)  2(图片链接地址)
		 */
		if (!(dataitem instanceof LinksInfo)) {
			return null;
		}

		LinksInfo info = (LinksInfo) dataitem;
		// A null or empty link list returns null before any layout is inflated.
		if (info.getTagLinks() == null) {
			return null;
		}
		if (info.getTagLinks().size() == 0) {
			return null;
		}


		// One ImageLoader is made per call and used by both single-image branches.
		ImageLoader imageloader = new ImageLoader(context, true);
		if (info.getTagLinks().size() == 1)
		{
			view = inflater.inflate(R.layout.part_sc_part_toponeimage, null);
			ImageView img = (ImageView) view.findViewById(R.id.sc_toponeimage_img);//顶部广告的图片。
			ImageView quanimg = (ImageView) view.findViewById(R.id.sc_topright_img);//右上角图片
			// Both branches load the image the same way. Only a present MoreOP adds the visible
			// top-right button.
			if (info.getMoreOP() == null) {//没有推荐书籍列表列表按钮
				HashMap<String, String> para = LeDuUtility.GetPara(info.getTagPlusData(), "&");
				// "autoheight" falls back to false when missing. When true, the image height
				// becomes WRAP_CONTENT instead of the layout's value.
				boolean autoheight = LeDuUtility.getBoolValue(LeDuUtility.GetParaValue(para,"autoheight","false"),false);
				if (autoheight) {//是否是自动添加高度
					LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) img.getLayoutParams();
					params.height =LinearLayout.LayoutParams.WRAP_CONTENT;
					img.setLayoutParams(params);
				}
				// An empty image path on the first link hides the image, and no click handler is
				// attached.
				if (((TagLinksInfo) info.getTagLinks().get(0))
						.getLinkImage().equalsIgnoreCase("")) {
					img.setVisibility(View.GONE);
				} else {
					imageloader.loadImage((((TagLinksInfo) info.getTagLinks().get(0))).getLinkImage(), img);
					// The first link's op runs through the helper when the image is tapped.
					if (((TagLinksInfo) info.getTagLinks().get(0)).getLinkop() != null)
					{
						final TagLinksInfo link = (TagLinksInfo) info.getTagLinks().get(0);
						img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v)
							{
								if (helper != null) {
									helper.HandleOp(link.getLinkop());
								}
							}
						});
					}
				}
			}
			else {//有推荐书籍列表按钮
				// The top-right button is shown only on this branch. Its tap does not use MoreOP's
				// value; it always sends a "tosearch" BookShelfTopRecom.
				quanimg.setVisibility(View.VISIBLE);

				HashMap<String, String> para = LeDuUtility.GetPara(info.getTagPlusData(), "&");
				boolean autoheight = LeDuUtility.getBoolValue(LeDuUtility.GetParaValue(para,"autoheight","false"),false);
				if (autoheight) {//是否是自动添加高度
					LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) img.getLayoutParams();
					params.height =LinearLayout.LayoutParams.WRAP_CONTENT;
					img.setLayoutParams(params);
				}
				if (((TagLinksInfo) info.getTagLinks().get(0))
						.getLinkImage().equalsIgnoreCase("")) {
					img.setVisibility(View.GONE);
				} else {
					imageloader.loadImage((((TagLinksInfo) info.getTagLinks().get(0))).getLinkImage(), img);
					if (((TagLinksInfo) info.getTagLinks().get(0)).getLinkop() != null)
					{
						final TagLinksInfo link = (TagLinksInfo) info.getTagLinks().get(0);
						img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v)
							{
								if (helper != null) {
									helper.HandleOp(link.getLinkop());
								}
							}
						});
					}
				}

				quanimg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
						if (helper != null) {
							helper.HandleOp(new BookShelfTopRecom("tosearch"));
						}
					}
				});
			}
		} else {
			System.currentTimeMillis();
			view = inflater.inflate(R.layout.part_sc_part_slideshow, null);
			System.currentTimeMillis();
			SlideShowView imgview = (SlideShowView) view
					.findViewById(R.id.imageflash);

			if (info.getTagLinks() != null && info.getTagLinks().size() > 0) {
				TagLinksInfo linkso= (TagLinksInfo) info.getTagLinks().get(0);
				String tempdata=linkso.getLinkPlusData();
				HashMap<String, String> para = LeDuUtility.GetPara(tempdata, "&");
				// The height comes from the first link's "topimageheight" value (default 210) and
				// is scaled against a 1280-pixel reference screen height.
				String topimageheight = LeDuUtility.GetParaValue(para,"topimageheight","210");
                //广告高度转换
                LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) imgview.getLayoutParams();
                // Multiplication happens before integer division, so 210 on a 1920-pixel-tall
                // screen gives 210*1920/1280 = 315 pixels. A non-numeric value throws
                // NumberFormatException.
                params.height= Integer.parseInt(topimageheight)* DisplayUtility.getScreenHeight(context)/1280;
                imgview.setLayoutParams(params);
				// startPlay receives the full link list, not just the first entry.
				imgview.startPlay(context, info.getTagLinks());
			} else {
				imgview.setVisibility(View.GONE);
			}
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.topimage";
	}

}
