package com.ralbezo.core.booklib.tabstyle;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.TabInfo;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.DisplayUtility;

/**
 * 绿色tab 平铺式，无下层tab
 */
public class GreenTabStyleHandler implements ITabStyleHandler {

    private ViewPager viewpager;               // 控件 ViewPager
    private TabInfo info = null;               //taninfo

    /**
     * tabstyle name
     *
     * @return 名称
     */
    public String TabStyleName() {
        return "greentab";
    }

    /**
     * updatetabstyle
     *
     * @param context       context
     * @param inflater      inflater
     * @param linearLayout  linearLayout
     * @param indexDataItem indexDataItem
     * @param handler       handler
     */
    public void UpdateTabStyle(Context context, LayoutInflater inflater, RelativeLayout linearLayout, IIndexDataItem indexDataItem, Handler handler) {
        // The container's parent must be a LinearLayout, or this cast throws. Only the top margin
        // changes; the height keeps its existing value.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        linearLayoutParams.topMargin = DisplayUtility.dip2px(context, 15);
        linearLayout.setLayoutParams(linearLayoutParams);
    }

    /**
     * 初始tab 对象
     *
     * @param context    context
     * @param inflater   inflater
     * @param linearLayout linear
     * @param linksInfo  linksInfo
     * @return 返回tab对象
     */
    public RadioButton InitTabRadioButton(Context context, LayoutInflater inflater, RelativeLayout linearLayout, LinksInfo linksInfo) {
        RadioButton rdbut = (RadioButton) inflater.inflate(R.layout.part_sc_part_green_tabitem, null);
        //线
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#74c359"));
        RelativeLayout.LayoutParams paramsview = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtility.dip2px(context, 1));
        // Child 0 must be the RadioGroup. The 1 dp line sits below it with 10 dp side margins.
        RadioGroup radioGroup = (RadioGroup) linearLayout.getChildAt(0);
        paramsview.addRule(RelativeLayout.BELOW, radioGroup.getId());
        paramsview.setMargins(DisplayUtility.dip2px(context, 10), 0, DisplayUtility.dip2px(context, 10), 0);
        view.setLayoutParams(paramsview);
        // Each call adds one more line view, and all of them land in the same place.
        linearLayout.addView(view);
        rdbut.setTextColor(Color.parseColor("#1d1d1d"));
        rdbut.setBackgroundResource(0);
        return rdbut;
    }

    /**
     * 改变tab选中
     *
     * @param context      context
     * @param linearLayout linearLayout
     * @param radioButton  radioButton
     * @param isChecked    是否选中
     * @param handler      handler
     */
    public void SetRadioButtonCheckChange(Context context, RelativeLayout linearLayout, RadioButton radioButton, Boolean isChecked, IIndexDataItem indexDataItem, Handler handler) {

        if (isChecked) {
            radioButton.setTextColor(context.getResources().getColor(R.color.white_color));
            radioButton.setBackgroundResource(R.mipmap.tv_bg);

            Message message = new Message();
            message.what = Constant.Msg_SC_PageData_SetTabCheck;// 广播子页面做变更
            // A null tag throws NullPointerException here. Only checking a tab notifies the
            // handler; unchecking sends nothing.
            message.obj = radioButton.getTag().toString();
            handler.sendMessage(message);
        } else {
            radioButton.setBackgroundResource(0);
            radioButton.setTextColor(Color.parseColor("#1d1d1d"));
        }

    }

    /**
     * init tab
     *
     * @param context  context
     * @param pager    pager
     * @param tabinfos tabinfo
     */
    public void InitHandler(Context context, ViewPager pager, TabInfo tabinfos) {
        viewpager = pager;
        info = tabinfos;
    }

    /**
     * 获取checkindex
     *
     * @param context            context
     * @param data               data
     * @param iIndexDataItem     iindexdataitem
     * @param checkchangedtabkey key
     * @return checkindex
     */
    public int GetTabCheckedIndex(Context context, String[] data, IIndexDataItem iIndexDataItem, String checkchangedtabkey) {
        // The last case-insensitive match wins. The result is 0 when nothing matches or when data
        // is null, because the exception is caught.
        int checkedindex = 0;
        try {
            for (int i = 0; i < data.length; i++) {
                if (data[i].equalsIgnoreCase(checkchangedtabkey))
                    checkedindex = i;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return checkedindex;
    }

    /**
     * 获取tab信息
     *
     * @param context        context
     * @param iIndexDataItem iIndexDataItem
     * @return tabinfo
     */
    public TabInfo GetTabInfo(Context context, IIndexDataItem iIndexDataItem) {
        // This flat style has no lower tab level, so no TabInfo is built and callers get null.
        return null;
    }
}
