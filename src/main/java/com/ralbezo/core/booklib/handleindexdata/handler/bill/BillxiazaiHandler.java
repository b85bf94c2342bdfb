/*
 * Fills the bill-row layout for one LinksInfo item. The name, the intro and the "billmoney"
 * plus-data entry go into the three texts, and a shared tag color tints the name and money. The
 * logo is resized relative to a 720x1280 reference before its image is requested. Its rendering
 * matches BillchangduHandler step for step; only the key from HandlerName differs. An item that is
 * not a LinksInfo gives null.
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

public class BillxiazaiHandler implements IHandleIndexData{
    /**
     * Recomputed from DisplayUtility at the start of each call and used only to size the logo.
     */
    private int screenWidth;
    private int screenHeight;
    @Override
    public View HandleIndexData(final Context context, final CommandHelper helper, final LayoutInflater inflater, IIndexDataItem indexDataItem, Handler handler) {
        screenWidth = DisplayUtility.getWidth(context);
        screenHeight = DisplayUtility.getHeight(context);
        // Returns null for any item that is not a LinksInfo, so the caller must handle a missing
        // view.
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
        // The plus data is parsed whole and only "billmoney" is kept; an absent key yields "",
        // which clears the money text.
        HashMap<String, String> map = LeDuUtility.GetPara(linkInfo.getTagPlusData(), "&");
        String paybillmoney = LeDuUtility.GetParaValue(map, "billmoney", "");


        // Scales with the screen: on 720x1280 the logo is exactly 109x74, and on 1440x2560 it is
        // 1440*109/720 = 218 by 2560*74/1280 = 148.
        RelativeLayout.LayoutParams Image = (RelativeLayout.LayoutParams) img_size.getLayoutParams();
        Image.width = (screenWidth * 109 / 720);
        Image.height = (screenHeight * 74 / 1280);
        img_size.setLayoutParams(Image);

        bill_stop_end_date.setText(linkInfo.getTagName());

        // A color, when present, must be a string Color.parseColor accepts; the same color tints
        // the money text below.
        if(StringUtility.isNotNull(linkInfo.getTagColor())){
            bill_stop_end_date.setTextColor(Color.parseColor(linkInfo.getTagColor()));
        }

        bill_date.setText(linkInfo.getTagIntro());

        bill_money.setText(paybillmoney);
        if(StringUtility.isNotNull(linkInfo.getTagColor())){
            bill_money.setTextColor(Color.parseColor(linkInfo.getTagColor()));
        }
        // The image request is made after all texts are set, using a new ImageLoader created for
        // this call.
        imageLoader.loadImage(linkInfo.getTagImage(), img_size);

        return layout;
    }

    /**
     * Returns the fixed key "v4.billxiazai".
     */
    @Override
    public String HandlerName() {
        return "v4.billxiazai";
    }
}
