/*
 * Builds a two-level tab layout. The first-level tabs are the host's RadioGroup. Under them it
 * adds a container holding an optional image, a row of second-level radio buttons and a divider.
 * Settings come from the LinksInfo tag data as "&"-separated parameters: datastr, subtabdatastr,
 * subtabstr and three colours. GetTabInfo creates one page key "first_second" for each pair, in
 * row-major order; the click handlers look up that key to move the ViewPager and post
 * Msg_SC_PageData_SetTabCheck to the handler. UpdateTabStyle fills the colour fields, so it must
 * run before the other methods parse them. InitHandler must supply the TabInfo before any sub-tab
 * click.
 */
package com.ralbezo.core.booklib.tabstyle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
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

//复杂模式
public class BlackSubTabStyleHandler implements ITabStyleHandler{
	//选中的颜色
	private String selectedcolor;
	//未选中的颜色
	private String unselectedcolor;
	//分割线的颜色
	private String linecolor;
	//该标签对应的ViewPager
	private ViewPager viewpager = null;
	//标签信息
	private TabInfo info = null;
	
	@Override
	public String TabStyleName(){
		return "colorsubtab";
	}
	
	//初始化标签信息，即每个标签中的数据信息，依次存放于TabInfo中
	//返回的对象为附属信息，对应分类的数据信息
	@Override
	public TabInfo GetTabInfo(Context context,IIndexDataItem content) {
		// content must be a LinksInfo. Any other IIndexDataItem throws ClassCastException here.
		HashMap<String, String> parahm = LeDuUtility.GetPara(((LinksInfo)content).getTagPlusData(), "&");
		// A missing key yields "", and splitting that gives a single empty entry, so pages are
		// still created with an empty part in the key.
		String[] tabdatas = LeDuUtility.GetParaValue(parahm, "datastr", "").split(",");
		String[] tabdatasubs = LeDuUtility.GetParaValue(parahm, "subtabdatastr", "").split(",");
		String tabdatapara = LeDuUtility.GetParaValue(parahm, "tabdatapara", "");
		TabInfo info = new TabInfo();
		info.setTabDataPara(tabdatapara);
		//此处key规则为：一级标签数据_二级标签数据
		for (int i=0;i<tabdatas.length;i++){
			for (int j=0;j<tabdatasubs.length;j++){
				TabItemInfo iteminfo = new TabItemInfo();
				iteminfo.setTabItemDataKey(tabdatas[i] + "_" + tabdatasubs[j]);
				info.getTabItems().add(iteminfo);
			}
		}
		return info;
	}
	
	@Override
	public int GetTabCheckedIndex(Context context, String[] tabcaptions,
			IIndexDataItem content, String CheckdTabCaption) {
		int checkedindex = 0;
		try{
			HashMap<String, String> parahm = LeDuUtility.GetPara(((LinksInfo)content).getTagPlusData(), "&");
			String[] tabdatasubs = LeDuUtility.GetParaValue(parahm, "subtabdatastr", "").split(",");
			for (int i=0;i<tabcaptions.length;i++){
				if(tabcaptions[i].equalsIgnoreCase(CheckdTabCaption)){
					// First-level caption i starts at page subcount*i. With 3 sub-tabs, the second
					// caption (i=1) maps to page 3. If several captions match, the last one wins.
					// No match, or an exception, returns 0.
					checkedindex = tabdatasubs.length * i;
				}
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return checkedindex;
	}
	
	//初始化数据信息
	@Override
	public void InitHandler(Context context, ViewPager viewpager, TabInfo info) {
		// Both values are kept for the sub-tab click handlers, which read info's keys and move
		// viewpager.
		this.viewpager = viewpager;
		this.info = info;						
	}

	//标签实体
	@Override
	public RadioButton InitTabRadioButton(Context context,
			LayoutInflater inflater, RelativeLayout tabscontainer,
			LinksInfo item) {
		RadioButton rb_tab = (RadioButton) inflater
				.inflate(R.layout.part_sc_part_green_tabitem, null);
		((RadioButton) rb_tab).setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.BOTTOM);
		rb_tab.setPadding(0, 0, 0, DisplayUtility.dip2px(context, 2));
		// unselectedcolor must already have been set by UpdateTabStyle. Color.parseColor throws
		// for null, empty or malformed colour text.
		rb_tab.setTextColor(Color
				.parseColor(unselectedcolor));
		rb_tab.setTextSize(15);
		rb_tab.setBackgroundResource(0);
		return rb_tab;
	}

	//标签实体状态改变
	@Override
	public void SetRadioButtonCheckChange(Context context,
			RelativeLayout tabscontainer, RadioButton rb, Boolean isSub,
			IIndexDataItem content, Handler imghandler) {
		// isSub true means this first-level tab is being selected. False means it is being
		// cleared.
		if(isSub){
			rb.setBackgroundResource(R.drawable.btn_rb_bg);
			// 获取GradientDrawable对象
			LayerDrawable myGrad = (LayerDrawable) rb.getBackground();
			if (myGrad.getNumberOfLayers()>=1){
				GradientDrawable firstlayer = (GradientDrawable) myGrad.getDrawable(0);
				// 第一个参数：描边宽度，第二个参数：描边的颜色；
				firstlayer.setStroke(DisplayUtility.dip2px(context, 4), Color.parseColor(selectedcolor));
			}
			rb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			rb.setTextColor(Color.parseColor(selectedcolor));
			//换页查询条件，点击二级标签所在布局
			//判断二级标签存在，则初始化时，测试默认按钮点击事件
				try{
					// This only applies after UpdateTabStyle has added its container as child 1 of
					// tabscontainer, beside the RadioGroup at index 0.
					if(tabscontainer.getChildCount() == 2&&tabscontainer.getChildAt(1)!=null&&tabscontainer.getChildAt(1) instanceof RelativeLayout){
					 		//二级标签
						RelativeLayout subtagrl = (RelativeLayout)tabscontainer.getChildAt(1);
								//所有二级标签
								for(int i=0;i<subtagrl.getChildCount();i++){
									//子布局可能是按钮、下拉、线性布局等，通过循环获取按钮的布局
									if(subtagrl.getChildAt(i) instanceof LinearLayout){
										//如果布局的子集也是LinearLayout，名称不同，则需修改
										if(subtagrl.getChildCount()>0&&((LinearLayout)subtagrl.getChildAt(i)).getChildAt(0) instanceof RadioButton){
											// Child 0 of the LinearLayout is the first sub-tab
											// button, so selecting a first-level tab resets the
											// sub-selection to the first sub-tab.
											RadioButton subrb = (RadioButton)((LinearLayout)subtagrl.getChildAt(i)).getChildAt(0);
											//发消息修改ViewPager
											Message msg1 = new Message();
											msg1.what = Constant.Msg_SC_PageData_SetTabCheck;
											// The posted key has the same "first_second" form as
											// the keys from GetTabInfo. Both buttons need tags, or
											// toString throws and the catch below ends the loop.
											String channelpara = rb.getTag().toString()+"_"+subrb.getTag().toString();
											msg1.obj = channelpara;
											imghandler.sendMessage(msg1);		
											// Restyles the sub-tab row so the first sub-tab is
											// drawn as selected and the rest as unselected.
											SetCheckChange(context,(LinearLayout)subtagrl.getChildAt(i),subrb,true);
										}								
									}
								}
						}
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
		}
		else{
			rb.setBackgroundResource(0);
			rb.setTypeface(null);
			// A cleared first-level tab loses its stroked background and bold typeface.
			rb.setTextColor(Color.parseColor(unselectedcolor));
		}
	}

	/**
	 * Restyles one row of sub-tab buttons by comparing tags with rb, ignoring case. Buttons with a
	 * different tag are reset to unselected. For the button with a matching tag, rb gets the
	 * selected colour and a 4 dp stroked background when isSub is true, and unselected text with
	 * no background otherwise. Children that are not RadioButtons, or have no tag, are skipped. rb
	 * must have a tag, or toString throws.
	 */
	public void SetCheckChange(Context context, LinearLayout subtagrl, RadioButton rb,Boolean isSub){
		for(int j=0;j<subtagrl.getChildCount();j++){
			if(subtagrl.getChildAt(j) instanceof RadioButton){
				RadioButton subtabrb = (RadioButton)subtagrl.getChildAt(j);
				if(subtabrb.getTag() == null){
					continue;
				}
				if(!subtabrb.getTag().toString().equalsIgnoreCase((rb.getTag().toString()))){
					subtabrb.setBackgroundResource(0);
					subtabrb.setTextColor(Color.parseColor(unselectedcolor));
				}
				else{
					if(isSub){
						rb.setTextColor(Color.parseColor(selectedcolor));
						rb.setBackgroundResource(R.drawable.btn_rb_bg);
						// 获取GradientDrawable对象
						LayerDrawable myGrad = (LayerDrawable) rb.getBackground();
						if (myGrad.getNumberOfLayers()>=1){
							GradientDrawable firstlayer = (GradientDrawable) myGrad.getDrawable(0);
							// 第一个参数：描边宽度，第二个参数：描边的颜色；
							firstlayer.setStroke(DisplayUtility.dip2px(context,4), Color.parseColor(selectedcolor));
						}
					}
					else{
						rb.setTextColor(Color.parseColor(unselectedcolor));
						subtabrb.setBackgroundResource(0);
					}
				}
			}
		}
	}
	//添加二级标签
	@Override
	public void UpdateTabStyle(Context context, LayoutInflater inflater,
			RelativeLayout tabscontainer, IIndexDataItem content, Handler imghandler) {
		//修改tabcontainer的样式


			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)tabscontainer.getLayoutParams();
			// content must be a LinksInfo. tabscontainer's layout params must be
			// LinearLayout.LayoutParams, or the cast above throws.
			LinksInfo linksinfo = (LinksInfo) content;
			
			// The container gets a fixed height of 202 dp and a top margin of 10 dp, both
			// converted to pixels so they scale with screen density.
			lp.height = DisplayUtility.dip2px(context, 202);
			lp.topMargin = DisplayUtility.dip2px(context, 10);

			lp.gravity = Gravity.NO_GRAVITY;
			tabscontainer.setLayoutParams(lp);
			//tabscontainer虚布局
			RadioGroup rg_tab = (RadioGroup) tabscontainer.getChildAt(0);
			
			// 标签容器
			RelativeLayout tabinfoconainer = new RelativeLayout(context);
			tabinfoconainer.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			((RelativeLayout.LayoutParams) tabinfoconainer.getLayoutParams()).addRule(RelativeLayout.BELOW, rg_tab.getId());
			String btnstr = linksinfo.getTagPlusData();
			
			
			//标签图片
			if(!linksinfo.getTagImage().equalsIgnoreCase("")){
				ImageView tabImage = new ImageView(context);
				tabImage.setId(R.id.rl_Image_ID);
				//获取ImageView组件
				ImageLoader imager = new ImageLoader(context, true);
				imager.loadImage(linksinfo.getTagImage(), tabImage);
				RelativeLayout.LayoutParams lp_bigimg = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp_bigimg.topMargin = DisplayUtility.dip2px(context, 10);
				tabImage.setLayoutParams(lp_bigimg);
				tabinfoconainer.addView(tabImage);
			}
			LinearLayout rlbuttom = new LinearLayout(context);
			rlbuttom.setId(R.id.Bottom_Button_ID);
		    rlbuttom.setOrientation(LinearLayout.HORIZONTAL);
			//主布局样式
		    RelativeLayout.LayoutParams lp_bottom = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		    lp_bottom.rightMargin = DisplayUtility.dip2px(context, 20);
		    lp_bottom.leftMargin = DisplayUtility.dip2px(context, 20);
		    lp_bottom.topMargin = DisplayUtility.dip2px(context, 10);
		    lp_bottom.addRule(RelativeLayout.BELOW, R.id.rl_Image_ID);
		    rlbuttom.setLayoutParams(lp_bottom);	    
			
			//分析二级标签数据
			HashMap<String, String> parahm = LeDuUtility.GetPara(btnstr, "&");
			// subtabstr gives the captions and subtabdatastr gives the tags, matched by position.
			// subtabdatastr needs at least as many entries as subtabstr, or tabdatacubs[i] throws.
			String tabcaptionstr = LeDuUtility.GetParaValue(parahm, "subtabstr", "");
			String tabcaptionsubs[] = tabcaptionstr.split(",");
			String tabdatastr = LeDuUtility.GetParaValue(parahm, "subtabdatastr", "");
			String tabdatacubs[] = tabdatastr.split(",");
			String tabstyle = LeDuUtility.GetParaValue(parahm, "tabstyle", "");
			// These set the colour fields used by every other method. A missing key leaves "",
			// which parseColor rejects.
			selectedcolor = LeDuUtility.GetParaValue(parahm, "selectedcolor", "");
			unselectedcolor = LeDuUtility.GetParaValue(parahm, "unselectedcolor", "");
			linecolor = LeDuUtility.GetParaValue(parahm, "linecolor", "");
			List<TabBookListItem> itemlists_top = new ArrayList<TabBookListItem>();
			//生成二级分类自定义布局
			for (int i=0;i<tabcaptionsubs.length;i++){				
				TabBookListItem itemlist_top = new TabBookListItem();
				itemlist_top.setTitle(tabcaptionsubs[i]);
				itemlist_top.setTabType(tabcaptionsubs[i]);
				itemlists_top.add(itemlist_top);
				RadioButton rb_tab = (RadioButton) inflater
						.inflate(R.layout.part_sc_part_green_tabitem, null);
				rb_tab.setText(tabcaptionsubs[i]);
				rb_tab.setGravity(Gravity.CENTER);
				rb_tab.setTextSize(14);
				rb_tab.setTextColor(Color
						.parseColor(unselectedcolor));
				rb_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				rb_tab.setPadding(0, 0, 0, DisplayUtility.dip2px(context, 6));
				// A width of 0 with weight 1 splits the row evenly. For example, three captions
				// each get a third of the width.
				LinearLayout.LayoutParams rpb1 = new LinearLayout.LayoutParams(
						0, LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
				rb_tab.setLayoutParams(rpb1);
				rb_tab.setTag(tabdatacubs[i]);
				
				rlbuttom.addView(rb_tab);
				//设置Tab监听事件
				rb_tab.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						//更改按钮样式
						RadioButton srb = (RadioButton)v;
						Boolean ischecked = srb.isChecked();
						int pagerindex = 0;
						RadioButton subrb_ck = null;
						// Finds the checked first-level button. If none is checked, subrb_ck stays
						// null and the next line throws from the click.
						for(int i=0;i<rg_tab.getChildCount();i++){
							if(rg_tab.getChildAt(i) instanceof RadioButton&&((RadioButton)rg_tab.getChildAt(i)).isChecked()){
								subrb_ck = (RadioButton)rg_tab.getChildAt(i);
							}
						}
						String fstsubtabkey = subrb_ck.getTag().toString();
						String secsubtabkey = srb.getTag().toString();
						//判断所属内容位置
						for(int k=0;k<info.getTabItems().size();k++){
							if(((TabItemInfo) info.getTabItems().get(k)).getTabItemDataKey().equalsIgnoreCase(fstsubtabkey+"_"+secsubtabkey)){
								pagerindex = k;
							}
						}
						// InitHandler may have supplied a null ViewPager. In that case only the
						// message is sent and the row is restyled.
						if(viewpager != null){
							viewpager.setCurrentItem(pagerindex);	
						}
						Message msg1 = new Message();
						msg1.what = Constant.Msg_SC_PageData_SetTabCheck;
						String channelpara = fstsubtabkey+"_"+secsubtabkey;
						msg1.obj = channelpara;
						imghandler.sendMessage(msg1);						
						// The button's checked state after the click decides whether the clicked
						// button is drawn as selected.
						SetCheckChange(context,rlbuttom,srb,ischecked);
					}});
			}
			// Only the first child of the row, the first sub-tab, is checked and styled as
			// selected at start.
			for (int i=0;i<rlbuttom.getChildCount();i++){
				if (rlbuttom.getChildAt(i) instanceof RadioButton){
					RadioButton rb_tab = (RadioButton) rlbuttom.getChildAt(i);
					if (rb_tab == rlbuttom.getChildAt(0)){
						rb_tab.setChecked(true);						
						SetCheckChange(context,rlbuttom,rb_tab,true);
					}
				}
			}
			
			View lineimg_title_top = new View(context);
			// linecolor must be a valid colour string, or parseColor throws before the divider is
			// added.
			lineimg_title_top.setBackgroundColor(Color	.parseColor(this.linecolor));
			RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtility.dip2px(context, 1));
			lp2.setMargins(DisplayUtility.dip2px(context, 10), 
					0, DisplayUtility.dip2px(context, 10), 0);
			lineimg_title_top.setLayoutParams(lp2);
			// Adding the rule after setLayoutParams still takes effect, because lp2 is the same
			// object the view holds.
			lp2.addRule(RelativeLayout.BELOW, R.id.Bottom_Button_ID);
			//添加底部样式
			tabinfoconainer.addView(lineimg_title_top);
			

			
			// The row is added after the divider, but the BELOW rule still places the divider
			// under it. tabinfoconainer then becomes the second child of tabscontainer.
			tabinfoconainer.addView(rlbuttom);
			//添加二级标签容器到一级标签容器底部
			tabscontainer.addView(tabinfoconainer);

	}

}
