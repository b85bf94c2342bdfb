/*
 * Builds a notice block from a LinksInfo. The tag name fills the title row, the intro is rendered
 * as HTML, an optional image is loaded through ImageLoader, and "titlerighttext" from the plus
 * data fills the date text. The title panel, image and date text are hidden when their values are
 * empty.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 生成通知数据
 * 
 * @所需参数:标题内容
 * */
public class TitleAndTextHandler implements IHandleIndexData {

	/**
	 * 生成视图
	 * 
	 * @param context
	 * @param helper
	 * @param inflater
	 * @param index
	 * @param handler
	 * @return
	 */
	@Override
	public View HandleIndexData(final Context context,
			final CommandHelper helper, final LayoutInflater inflater,
			IIndexDataItem index, Handler handler) {
		LinksInfo info = (LinksInfo) index;

		View view = inflater.inflate(R.layout.part_sc_part_titleandtext, null);
		ImageLoader imageloader = new ImageLoader(context, true);
		LinearLayout titlepanel = (LinearLayout) view
				.findViewById(R.id.titlepanel);
		ImageView img = (ImageView) view.findViewById(R.id.announce_img);
		TextView title = (TextView) view.findViewById(R.id.announce_title);
		TextView date = (TextView) view.findViewById(R.id.announce_date);
		TextView text = (TextView) view.findViewById(R.id.announce_text);

		// An empty name hides the whole title panel rather than showing a blank title.
		if (!info.getTagName().equalsIgnoreCase("")) {
			title.setText(info.getTagName());
		} else {
			titlepanel.setVisibility(View.GONE);
		}
		if (!info.getTagIntro().equalsIgnoreCase("")) {
			// Html.fromHtml turns markup such as <br> or <b> in the intro into styled text. An
			// empty intro leaves the layout's text unchanged.
			text.setText(Html.fromHtml(info.getTagIntro()));
		}
		if (StringUtility.isNotNull(info.getTagImage())) {
			img.setVisibility(View.VISIBLE);
			imageloader.loadImage(info.getTagImage(), img);
		} else {
			img.setVisibility(View.GONE);
		}
        // The date text shows only when plus data exists and holds a non-empty "titlerighttext"
        // value; both other cases hide it.
        if (StringUtility.isNotNull(info.getTagPlusData())){
            HashMap<String, String> para = LeDuUtility.GetPara(info.getTagPlusData(), "&");
            String rtext = LeDuUtility.GetParaValue(para,"titlerighttext","");
            if (StringUtility.isNotNull(rtext)){
                date.setText(rtext);
            }else {
                date.setVisibility(View.GONE);
            }
        }else {
            date.setVisibility(View.GONE);
        }
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.titleandtext";
	}

}
