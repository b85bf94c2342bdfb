package com.ralbezo.core.booklib.tabstyle;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.TabInfo;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.Constant;

/**
 * 系统TAB
 */
public class DefaultTabStyleHandler implements ITabStyleHandler {

    private ViewPager viewpager;               // 控件 ViewPager
    private TabInfo info = null;               //taninfo

    /**
     * tabstyle name
     *
     * @return 名称
     */
    public String TabStyleName() {
        return "default";
    }

    /**
     * updateTabStyle s
     *
     * @param context     context
     * @param inflater    inflater
     * @param linearLayout   linearLayout
     * @param iIndexDataItem indexdataItem
     * @param handler     handler
     */
    public void UpdateTabStyle(Context context, LayoutInflater inflater, RelativeLayout linearLayout, IIndexDataItem iIndexDataItem, Handler handler) {

    }

    /**
     * tab 对象
     *
     * @param context    context
     * @param inflater   inflater
     * @param linearLayout linearLayout
     * @param linksInfo  linksInfo
     * @return RadioButton
     */
    public RadioButton InitTabRadioButton(Context context, LayoutInflater inflater, RelativeLayout linearLayout, LinksInfo linksInfo) {
        // Unlike the other styles, this one adds no divider and leaves the container untouched.
        RadioButton rdbut = (RadioButton) inflater.inflate(R.layout.part_sc_part_tabitem, null);
        rdbut.setBackgroundResource(0);
        rdbut.setTextColor(context.getResources().getColor(R.color.color_666666));
        return rdbut;
    }

    /**
     * 改变tab 状态
     *
     * @param context      context
     * @param linearLayout linearLayout
     * @param radioButton  radioButton
     * @param isChecked    是否选中
     * @param handler      handler
     */
    public void SetRadioButtonCheckChange(Context context, RelativeLayout linearLayout, RadioButton radioButton, Boolean isChecked, IIndexDataItem indexDataItem, Handler handler) {

        if (isChecked) {
            // The checked colour is fixed here. Unchecked tabs use R.color.color_666666, the same
            // colour set in InitTabRadioButton.
            radioButton.setTextColor(Color.parseColor("#ff6400"));
            radioButton.setBackgroundResource(R.drawable.drawable_tab_style1);

            Message message = new Message();
            message.what = Constant.Msg_SC_PageData_SetTabCheck;// 广播子页面做变更
            // A null tag throws NullPointerException here. Only checking a tab notifies the
            // handler; unchecking sends nothing.
            message.obj = radioButton.getTag().toString();
            handler.sendMessage(message);

        } else {
            radioButton.setBackgroundResource(0);
            radioButton.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * init handler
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
     * 获取taninfos
     *
     * @param context       context
     * @param indexDataItem indexDataItem
     * @return TabInfo
     */
    public TabInfo GetTabInfo(Context context, IIndexDataItem indexDataItem) {
        // This style has no lower tab level, so no TabInfo is built and callers get null.
        return null;
    }

    /**
     * GetTabCheckedIndex
     *
     * @param context            context
     * @param data               data
     * @param iIndexDataItem     iIndexDataItem
     * @param checkchangedtabkey checkchangedtabkey
     * @return int
     */
    public int GetTabCheckedIndex(Context context, String[] data, IIndexDataItem iIndexDataItem, String checkchangedtabkey) {
        // The last case-insensitive match wins. The result is 0 when nothing matches or when data
        // is null, because the NullPointerException is caught. That 0 cannot be told apart from a
        // match on the first tab.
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
}
