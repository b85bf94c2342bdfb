/*
 * Builds a two-level tab bar. The top-level RadioButtons sit in the container's first child, a
 * RadioGroup. Below them come an optional image and a row of sub-tab buttons whose labels and keys
 * come from the subtabstr and subtabdatastr parameters. GetTabInfo lays out one page per top/sub
 * pair, keyed top_sub in top-major order, and both GetTabCheckedIndex and the sub-tab click
 * listener compute page indices in that same order. InitHandler must supply the TabInfo before any
 * sub-tab click, because the listener reads it without a null check. Checking a top tab or
 * clicking a sub tab posts Msg_SC_PageData_SetTabCheck with the combined key, and SetCheckChange
 * restyles the sub-tab row so that one button looks selected.
 */
package com.ralbezo.core.booklib.tabstyle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.entity.TabInfo;
import com.ralbezo.core.booklib.entity.TabItemInfo;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.entity.sc.TabBookListItem;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 绿色带线平铺，有下层tab
 */
public class GreenLineTabStyleHandler implements ITabStyleHandler {

    /**
     * Pager switched by the sub-tab click listener; when it is null the page change is skipped.
     */
    private ViewPager viewpager;               // 控件 ViewPager
    /**
     * TabInfo whose item keys the click listener searches; it has to be set through InitHandler
     * before a sub tab is clicked, or the listener throws.
     */
    private TabInfo info = null;               //taninfo

    /**
     * tabstyle name
     *
     * @return 名称
     */
    public String TabStyleName() {
        return "greenlinetab";
    }

    /**
     * updateTabStyle
     *
     * @param context       context
     * @param inflater      inflater
     * @param linearLayout  linearLayout
     * @param indexDataItem indexdataItem
     * @param handler       handler
     */
    public void UpdateTabStyle(Context context, LayoutInflater inflater, RelativeLayout linearLayout, IIndexDataItem indexDataItem, Handler handler) {

        // The cast requires the container's parent to be a LinearLayout; gravity below is also a
        // LinearLayout parameter.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // The data item must be a LinksInfo; its tag image and tag data drive the whole sub-tab
        // area.
        final LinksInfo linksInfo = (LinksInfo) indexDataItem;

        // A fixed 225 dp height has to fit the top tabs, the optional image and the sub-tab row
        // together.
        linearLayoutParams.height = DisplayUtility.dip2px(context, 225);
        linearLayoutParams.topMargin = DisplayUtility.dip2px(context, 5);
        linearLayoutParams.gravity = Gravity.NO_GRAVITY;
        linearLayout.setLayoutParams(linearLayoutParams);//重新计算布局

        // Top-level tabs live in the container's first child; the variable is final so the click
        // listener can read it.
        final RadioGroup rg = (RadioGroup) linearLayout.getChildAt(0);
        // rlContent becomes the container's second child, which SetRadioButtonCheckChange looks
        // for when a top tab is checked.
        RelativeLayout rlContent = new RelativeLayout(context);
        RelativeLayout.LayoutParams rlContentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlContentParams.addRule(RelativeLayout.BELOW, rg.getId());
        rlContent.setLayoutParams(rlContentParams);
        // 添加图片
        if (!linksInfo.getTagImage().equalsIgnoreCase("")) {
            // Added only when a tag image is given; getTagImage must be non-null, since
            // equalsIgnoreCase is called on it.
            ImageView imageview = new ImageView(context);
            // The fixed id lets the sub-tab row below anchor itself to the image.
            imageview.setId(R.id.rl_Image_ID);
            ImageLoader imageloader = new ImageLoader(context, true);
            imageloader.loadImage(linksInfo.getTagImage(), imageview);
            RelativeLayout.LayoutParams imageparamsradio = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);//创建LayoutParams
            imageparamsradio.topMargin = DisplayUtility.dip2px(context, 15);
            imageview.setLayoutParams(imageparamsradio);//重新计算布局
            rlContent.addView(imageview);
        }


        final LinearLayout rlbuttom = new LinearLayout(context);
        rlbuttom.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams rlbuttomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlbuttomParams.addRule(RelativeLayout.BELOW, R.id.rl_Image_ID);

        // Top margin 15 dp and right margin 10 dp; each button adds its own 10 dp left margin.
        rlbuttomParams.setMargins(0, DisplayUtility.dip2px(context, 15), DisplayUtility.dip2px(context, 10), 0);

        rlbuttom.setLayoutParams(rlbuttomParams);

        //Para
        HashMap<String, String> paras = LeDuUtility.GetPara(linksInfo.getTagPlusData(), "&");
        // 顶层sub  tab str
        String[] subtabstr = LeDuUtility.GetParaValue(paras, "subtabstr", "").split(",");
        // 顶层sub  tab key str
        String[] subtabdatastr = LeDuUtility.GetParaValue(paras, "subtabdatastr", "").split(",");

        // subtabstr supplies the labels and subtabdatastr the keys, matched by position, so
        // subtabdatastr needs at least as many entries as subtabstr or indexing it throws. An
        // empty parameter still splits to one empty string, which gives one blank button.
        List<TabBookListItem> tabItems = new ArrayList<TabBookListItem>();
        for (int i = 0; i < subtabstr.length; i++) {

            TabBookListItem item = new TabBookListItem();
            item.setTitle(subtabstr[i]);
            item.setTabType(subtabstr[i]);
            tabItems.add(item);
            // Sub tabs go into a plain LinearLayout rather than a RadioGroup, so SetCheckChange
            // handles the exclusive selected look by hand.
            RadioButton radiobutton = (RadioButton) inflater.inflate(R.layout.part_sc_part_green_tabitem, null);

            radiobutton.setText(subtabstr[i]);
            radiobutton.setGravity(Gravity.CENTER);
            radiobutton.setTextSize(14);
            radiobutton.setTextColor(Color.parseColor("#494949"));
            // Each sub tab is a fixed 67 by 30 dp button.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtility.dip2px(context, 67), DisplayUtility.dip2px(context, 30));//创建LayoutParams
            params.leftMargin = DisplayUtility.dip2px(context, 10);
            radiobutton.setLayoutParams(params);//重新计算布局
            // The tag holds the sub key; both the listener and SetCheckChange tell buttons apart
            // by it.
            radiobutton.setTag(subtabdatastr[i]);
            rlbuttom.addView(radiobutton);
            radiobutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RadioButton rdbCurrent = (RadioButton) v;
                    //  能点击则需要改变
                    Boolean isChecked = rdbCurrent.isChecked();

                    // The page index stays 0 when no TabInfo key matches.
                    int checkedindex = 0;
                    String checkedtabkey = "";

                    //先取出顶层索引的key
                    RadioButton rdbutChecked = null;
                    // Finds the checked top-level tab, taking the last one if several report
                    // checked; a top tab has to be checked, or getTag below is called on null.
                    for (int m = 0; m < rg.getChildCount(); m++) {
                        if (rg.getChildAt(m) instanceof RadioButton) {
                            RadioButton rtChecked = (RadioButton) rg.getChildAt(m);
                            if (rtChecked.isChecked()) {
                                rdbutChecked = rtChecked;
                            }
                        }

                    }
                    checkedtabkey = rdbutChecked.getTag().toString();
                    String checkchangedtabkey = rdbCurrent.getTag().toString();
                    //再找出下层tab 对应的index
                    for (int i = 0; i < info.getTabItems().size(); i++) {
                        // Matches against the keys GetTabInfo built. With datastr a,b and
                        // subtabdatastr x,y the keys are a_x, a_y, b_x, b_y, so top b with sub y
                        // gives index 3.
                        if (((TabItemInfo) info.getTabItems().get(i)).getTabItemDataKey().equalsIgnoreCase(checkedtabkey + "_" + checkchangedtabkey)) {
                            checkedindex = i;
                        }
                    }

                    //设置VIEWPAGER，已切换到相应LAYOUT
                    if (viewpager != null) {
                        // Only the page index changes here; when the pager is null the message
                        // below is still sent.
                        viewpager.setCurrentItem(checkedindex);
                    }


                    //广播改变
                    Message message = new Message();
                    message.what = Constant.Msg_SC_PageData_SetTabCheck;// 广播子页面做变更
                    // The combined key, for example b_y, tells receivers both levels at once.
                    message.obj = checkedtabkey + "_" + checkchangedtabkey;
                    handler.sendMessage(message);

                    //改变选中
                    SetCheckChange(context, rlbuttom, rdbCurrent, isChecked);
                }
            });
        }

        // 默认第一个  checked
        for (int j = 0; j < rlbuttom.getChildCount(); j++) {
            // Only child 0 is set checked and given the selected look, and SetCheckChange gives
            // every other tagged button the unchecked look; no message is sent for this default.
            if (rlbuttom.getChildAt(j) instanceof RadioButton) {
                RadioButton rtChecked = (RadioButton) rlbuttom.getChildAt(j);
                if (rtChecked == rlbuttom.getChildAt(0)) {
                    ((RadioButton) rlbuttom.getChildAt(0)).setChecked(true);
                    SetCheckChange(context, rlbuttom, rtChecked, true);
                }
            }
        }
        // The container now holds the RadioGroup and rlContent, which is the two-child shape
        // SetRadioButtonCheckChange checks for.
        rlContent.addView(rlbuttom);
        linearLayout.addView(rlContent);

    }

    /**
     * 初始化tab
     *
     * @param context    context
     * @param inflater   inflater
     * @param relativeLayout linearLayout
     * @param linksInfo  linksInfo
     * @return 返回tab对象
     */
    public RadioButton InitTabRadioButton(Context context, LayoutInflater inflater, RelativeLayout relativeLayout, LinksInfo linksInfo) {
        // Top tabs reuse the sub-tab item layout but are restyled here with bottom-centred text.
        RadioButton rdbut = (RadioButton) inflater.inflate(R.layout.part_sc_part_green_tabitem, null);

        rdbut.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The bottom padding is 8 raw pixels, unlike the dp values used elsewhere.
        rdbut.setPadding(0, 0, 0, 8);
        rdbut.setTextColor(Color.parseColor("#1d1d1d"));
        rdbut.setTextSize(15);
        // No background until the tab is checked.
        rdbut.setBackgroundResource(0);
        return rdbut;
    }

    /**
     * 改变tab变化
     *
     * @param context      context
     * @param linearLayout linearLayout
     * @param radioButton  radioButton
     * @param isChecked    是否选中*
     * @param handler      handler
     */
    public void SetRadioButtonCheckChange(Context context, RelativeLayout linearLayout, RadioButton radioButton, Boolean isChecked, IIndexDataItem indexDataItem, Handler handler) {
        if (isChecked) {
            // A checked top tab gets a background, bold type and green text; unchecking reverses
            // all three.
            radioButton.setBackgroundResource(R.mipmap.bg_text);
            radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            radioButton.setTextColor(Color.parseColor("#74c359"));
            try {
                // Runs only after UpdateTabStyle has added rlContent as the second child; any
                // exception in this block is printed, and the top tab keeps its new look.
                if (linearLayout.getChildCount() == 2 && linearLayout.getChildAt(1) != null && (linearLayout.getChildAt(1) instanceof RelativeLayout)) {
                    RelativeLayout tab1layout = (RelativeLayout) linearLayout.getChildAt(1);

                    // Scans rlContent for the sub-tab row, skipping the image view.
                    for (int i = 0; i < tab1layout.getChildCount(); i++) {
                        if ((tab1layout.getChildAt(i) instanceof LinearLayout) && tab1layout.getChildCount() > 0) {

                            LinearLayout ttLinearLayout = (LinearLayout) tab1layout.getChildAt(i);
                            // Checking a top tab resets the sub level to its first button.
                            if (ttLinearLayout.getChildAt(0) instanceof RadioButton) {
                                RadioButton rbChecked = (RadioButton) ttLinearLayout.getChildAt(0);
                                Message message = new Message();
                                message.what = Constant.Msg_SC_PageData_SetTabCheck;// 广播子页面做变更
                                // The key is the top tab's tag joined to the first sub tab's tag,
                                // for example b_x, the same shape the sub-tab listener sends.
                                message.obj = radioButton.getTag().toString() + "_" + rbChecked.getTag().toString();
                                handler.sendMessage(message);

                                // 默认选中下层第一个
                                SetCheckChange(context, ttLinearLayout, rbChecked, true);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Unchecking sends no message and leaves the sub-tab row as it is.
            radioButton.setBackgroundResource(0);
            // A null typeface puts the text back in the default, non-bold face.
            radioButton.setTypeface(null);
            radioButton.setTextColor(Color.parseColor("#494949"));
        }
    }

    /**
     * 下层tab选中改变
     *
     * @param context     context
     * @param linearLayout   linearLayout
     * @param radioButton    radioButton
     * @param booleanchange  booleanchange
     */
    public void SetCheckChange(Context context, LinearLayout linearLayout, RadioButton radioButton, Boolean booleanchange) {

        // Tagged buttons whose tag differs from the target's get the unchecked look, and the
        // target gets the checked look only when booleanchange is true. Buttons without a tag are
        // left untouched, and radioButton's own tag must be non-null.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i) instanceof RadioButton) {
                RadioButton rdbChecked = (RadioButton) linearLayout.getChildAt(i);
                if (rdbChecked.getTag() != null) {
                    // Tags are compared case-insensitively, so A and a count as the same button.
                    if (!rdbChecked.getTag().toString().equalsIgnoreCase(radioButton.getTag().toString())) {
                        rdbChecked.setBackgroundResource(R.drawable.rb_unchecked_bg);
                        rdbChecked.setTextColor(Color.parseColor("#6d6d6d"));
                    } else {
                        if (booleanchange) {
                            // Styles the passed button rather than the loop's child, so another
                            // child whose tag equals it keeps its old look.
                            radioButton.setBackgroundResource(R.drawable.rb_checked_bg);
                            radioButton.setTextColor(context.getResources().getColor(R.color.white_color));
                        } else {
                            radioButton.setBackgroundResource(R.drawable.rb_unchecked_bg);
                            radioButton.setTextColor(Color.parseColor("#6d6d6d"));
                        }
                    }
                }
            }

        }
    }

    /**
     * 初始化tab信息
     *
     * @param context        context
     * @param iIndexDataItem iIndexDataItem
     * @return TabInfo
     */
    public TabInfo GetTabInfo(Context context, IIndexDataItem iIndexDataItem) {
        LinksInfo linksInfo = (LinksInfo) iIndexDataItem;
        // 顶层 tab str
        HashMap<String, String> paras = LeDuUtility.GetPara(linksInfo.getTagPlusData(), "&");
        // datastr lists the top-level keys; a missing parameter splits to a single empty key.
        String[] datastr = LeDuUtility.GetParaValue(paras, "datastr", "").split(","); // 顶层tab key str
        String[] subtabdatastr = LeDuUtility.GetParaValue(paras, "subtabdatastr", "").split(","); // 顶层sub  tab key str
        String tabdatapara = LeDuUtility.GetParaValue(paras, "tabdatapara", "");
        // tabdatapara is carried on the result unchanged.
        TabInfo tabInfo = new TabInfo();
        tabInfo.setTabDataPara(tabdatapara);
        // The nested loops keep all sub keys of one top key together, so item i*subCount+j has key
        // datastr[i]_subtabdatastr[j]; for a,b and x,y that gives a_x, a_y, b_x, b_y.
        for (int i = 0; i < datastr.length; i++) {
            for (int j = 0; j < subtabdatastr.length; j++) {
                TabItemInfo sub = new TabItemInfo();
                sub.setTabItemDataKey((datastr[i] + "_" + subtabdatastr[j]));
                tabInfo.getTabItems().add(sub);
            }
        }
        return tabInfo;
    }

    /**
     * 获取tab checkindex
     *
     * @param context            context
     * @param data               data
     * @param iIndexDataItem     iindexDataItem
     * @param checkchangedtabkey checkchangedtabkey
     * @return checkindex
     */
    public int GetTabCheckedIndex(Context context, String[] data, IIndexDataItem iIndexDataItem, String checkchangedtabkey) {
        // Stays 0 when nothing matches or when an exception is caught and printed.
        int checkedindex = 0;
        try {
            LinksInfo linksInfo = (LinksInfo) iIndexDataItem;
            HashMap<String, String> paras = LeDuUtility.GetPara(linksInfo.getTagPlusData(), "&");
            String[] subtabdatastr = LeDuUtility.GetParaValue(paras, "subtabdatastr", "").split(","); // 顶层sub  tab key str
            for (int i = 0; i < data.length; i++) {
                // Multiplying by the sub-key count skips whole blocks, landing on the first page
                // of the matched top key: data a,b with sub keys x,y and key b give 1*2 = 2, the
                // b_x page. If keys repeat, the last match wins.
                if (data[i].equalsIgnoreCase(checkchangedtabkey))
                    checkedindex = (i) * subtabdatastr.length;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return checkedindex;
    }

    /**
     * init handler
     *
     * @param context  context
     * @param pager    pager
     * @param tabinfos tabinfo
     */
    public void InitHandler(Context context, ViewPager pager, TabInfo tabinfos) {
        // Both fields are read by the sub-tab listener. For the listener's indices to follow the
        // top-major key order, the TabInfo passed here is the one GetTabInfo builds.
        viewpager = pager;
        info = tabinfos;
    }
}
