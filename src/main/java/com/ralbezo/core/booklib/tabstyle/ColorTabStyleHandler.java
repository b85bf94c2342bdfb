/*
 * Styles a flat row of top-level tabs with no second tab level. The text colours, the divider line
 * colour and the colour of the selected border all come from the tab's parameters. UpdateTabStyle
 * has to run first, because it records the screen height that the group height is scaled from.
 * InitTabRadioButton then reads the colours into fields, and SetRadioButtonCheckChange uses those
 * fields whenever a tab is toggled. A newly checked tab gets a bordered background, and a message
 * carrying that tab's tag is posted to the handler.
 */
package com.ralbezo.core.booklib.tabstyle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.ralbezo.core.booklib.utility.LeDuUtility;

import java.util.HashMap;

/**
 * 颜色变化，无下层tab
 */
public class ColorTabStyleHandler implements ITabStyleHandler {

    private ViewPager viewpager;               // 控件 ViewPager
    private TabInfo info = null;               //taninfo
    private int screenWidth;
    /**
     * Pixel height of the screen, recorded by UpdateTabStyle and used to scale the RadioGroup
     * height; it stays 0 until that method has run, which would give the group a height of 0.
     */
    private int screenHeight;
    /**
     * 选中颜色
     */
    private String selectedcolor;
    /**
     * 未选中颜色
     */
    private String unselectedcolor;

    /**
     * 线颜色
     */
    private String linecolor;


    /**
     * tabstyle name
     *
     * @return 名称
     */
    public String TabStyleName() {
        // Style key returned for this handler.
        return "colortab";
    }

    /**
     * 更改tab样式
     *
     * @param context       context
     * @param inflater      inflater
     * @param linearLayout  linearLayout
     * @param indexDataItem indexDataItem
     * @param handler       handler
     */
    public void UpdateTabStyle(Context context, LayoutInflater inflater, RelativeLayout linearLayout, IIndexDataItem indexDataItem, Handler handler) {
        // Screen size is cached here so that InitTabRadioButton and SetRadioGroup can scale the
        // group height later.
        screenWidth = DisplayUtility.getWidth(context);
        screenHeight = DisplayUtility.getHeight(context);
        // The cast requires the tab container to sit inside a LinearLayout; params from any other
        // parent type would throw ClassCastException.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // Wrap content lets the container grow to hold both the group and the divider line added
        // below it.
        linearLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        linearLayout.setLayoutParams(linearLayoutParams);
    }

    /**
     * 初始化tab
     *
     * @param context    context
     * @param inflater   inflater
     * @param linearLayout linearLayout
     * @param linksInfo  linksInfo
     * @return 返回tab对象
     */
    public RadioButton InitTabRadioButton(Context context, LayoutInflater inflater, RelativeLayout linearLayout, LinksInfo linksInfo) {
        // Each call builds one tab button and also appends one more divider view to the container.
        RadioButton rdbut = (RadioButton) inflater.inflate(R.layout.part_sc_part_green_tabitem, null);
        View view = new View(context);
        //Para
        HashMap<String, String> paras = LeDuUtility.GetPara(linksInfo.getTagPlusData(), "&");
        LeDuUtility.GetParaValue(paras, "tabdatapara", "");
        LeDuUtility.GetParaValue(paras, "tabstyle", "");
        /*************颜色tab属性**********/
        selectedcolor = LeDuUtility.GetParaValue(paras, "selectedcolor", "");
        unselectedcolor = LeDuUtility.GetParaValue(paras, "unselectedcolor", "");
        linecolor = LeDuUtility.GetParaValue(paras, "linecolor", "");

        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so only
        // non-empty values reach it; with no line colour the new view keeps no background.
        if (!TextUtils.isEmpty(linecolor))
            view.setBackgroundColor(Color.parseColor(linecolor));
        // The divider spans the full width and is half a dp high.
        RelativeLayout.LayoutParams paramsview = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtility.dip2px(context, 0.5f));//创建LayoutParams

        // The container's first child must be the RadioGroup holding the tabs, or this cast fails.
        RadioGroup radioGroup = (RadioGroup) linearLayout.getChildAt(0);

        RelativeLayout.LayoutParams paramsradioGroup = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);//创建LayoutParams
        paramsradioGroup.rightMargin = DisplayUtility.dip2px(context, 20);
        paramsradioGroup.leftMargin = DisplayUtility.dip2px(context, 20);
        paramsradioGroup.topMargin = DisplayUtility.dip2px(context, 7);

        // Scales a 76 px height designed for a 1280 px tall screen: a 1920 px screen gives
        // 1920*76/1280 = 114 px. Multiplying before dividing keeps the integer truncation to the
        // final step.
        paramsradioGroup.height = (screenHeight * 76) / 1280;  //高度76   屏幕高1280

        radioGroup.setLayoutParams(paramsradioGroup);//重新计算布局

        // The line is anchored to the group's id, so the RadioGroup needs one for this rule to
        // place it.
        paramsview.addRule(RelativeLayout.BELOW, radioGroup.getId());//view 位于 radiogroup 下方

        view.setLayoutParams(paramsview);

        linearLayout.addView(view);

        if (!TextUtils.isEmpty(unselectedcolor))
            rdbut.setTextColor(Color.parseColor(unselectedcolor));

        // The same 6 dp bottom padding that SetRadioGroup reapplies on every check change.
        rdbut.setPadding(0, 0, 0, DisplayUtility.dip2px(context, 6));
        // Resource 0 removes any background; a background is set only when the tab becomes
        // checked.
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
            if (!TextUtils.isEmpty(selectedcolor))
                radioButton.setTextColor(Color.parseColor(selectedcolor));
            // The resource is expected to be a layer list whose first layer is a shape; the casts
            // below rely on that.
            radioButton.setBackgroundResource(R.drawable.drawable_box_footborder);

            //改变边框
            LayerDrawable layerDrawable = (LayerDrawable) radioButton.getBackground();
            GradientDrawable gradientDrawable;
            // With no layers, or with no selected colour, the stroke keeps the colour defined in
            // the resource.
            int numoflayers = layerDrawable.getNumberOfLayers();
            if (numoflayers >= 1 && !TextUtils.isEmpty(selectedcolor)) {
                gradientDrawable = (GradientDrawable) layerDrawable.getDrawable(0);
                // Stroke width 4 is in pixels, not dp.
                gradientDrawable.setStroke(4, Color.parseColor(selectedcolor));
            }

            // Reapplies the group layout and the button padding after the background change.
            SetRadioGroup(context, linearLayout, radioButton);

            Message message = new Message();
            // Receivers get the tab's tag as text; getTag must be non-null or toString throws.
            message.what = Constant.Msg_SC_PageData_SetTabCheck;// 广播子页面做变更
            message.obj = radioButton.getTag().toString();
            handler.sendMessage(message);

        } else {
            // Unchecking only restyles and sends no message, so only the newly checked tab
            // notifies the handler.
            radioButton.setBackgroundResource(0);
            if (!TextUtils.isEmpty(unselectedcolor))
                radioButton.setTextColor(Color.parseColor(unselectedcolor));
            SetRadioGroup(context, linearLayout, radioButton);
        }
    }

    /**
     * 初始化handler
     *
     * @param context  context
     * @param pager    pager
     * @param tabinfos tabinfos
     */
    public void InitHandler(Context context, ViewPager pager, TabInfo tabinfos) {
        viewpager = pager;
        info = tabinfos;
    }

    /**
     * 獲取checkindex
     *
     * @param context            context
     * @param data               data
     * @param iIndexDataItem    当前item
     * @param checkchangedtabkey 改变key
     * @return 返回tab checkindex
     */
    public int GetTabCheckedIndex(Context context, String[] data, IIndexDataItem iIndexDataItem, String checkchangedtabkey) {
        // Stays 0 when no key matches, when data is null, or when a null entry throws before any
        // match.
        int checkedindex = 0;
        //顶层
        try {
            // There is no break, so with duplicate keys the last match wins: data {a, b, B} and
            // key b give 2.
            for (int i = 0; i < data.length; i++) {
                if (data[i].equalsIgnoreCase(checkchangedtabkey))
                    checkedindex = i;
            }
        } catch (Exception ex) {
            // The exception is only printed, leaving whatever index was found so far.
            ex.printStackTrace();
        }
        return checkedindex;
    }


    /**
     * 设置 RadioGroup 样式
     *
     * @param context      context
     * @param linearLayout linearLayout
     * @param radioButton  radioButton
     */
    private void SetRadioGroup(Context context, RelativeLayout linearLayout, RadioButton radioButton) {
        // Rebuilds the same params that InitTabRadioButton set, so the group keeps its margins and
        // scaled height after a tab changes.
        RadioGroup radioGroup = (RadioGroup) linearLayout.getChildAt(0);
        RelativeLayout.LayoutParams paramsradioGroup = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);//创建LayoutParams
        paramsradioGroup.rightMargin = DisplayUtility.dip2px(context, 20);
        paramsradioGroup.leftMargin = DisplayUtility.dip2px(context, 20);
        paramsradioGroup.topMargin = DisplayUtility.dip2px(context, 7);

        paramsradioGroup.height = (screenHeight * 76) / 1280;  //高度76   屏幕高1280
        radioGroup.setLayoutParams(paramsradioGroup);//重新计算布局

        radioButton.setPadding(0, 0, 0, DisplayUtility.dip2px(context, 6));
    }

    /**
     * 获取tabinfo
     *
     * @param context       context
     * @param indexDataItem indexDataItem
     * @return TabInfo
     */
    public TabInfo GetTabInfo(Context context, IIndexDataItem indexDataItem) {
        // Returns no TabInfo; this style has no sub-tab pages to describe.
        return null;
    }
}
