/*
 * Builds a swipeable tab panel: a RadioGroup of tab buttons above a CustomViewPager. Tab titles
 * and data keys come from the comma-separated "tabstr" and "datastr" values in the item's plus
 * data. A tab-style handler chosen by "tabstyle" supplies the button look, the TabInfo and the
 * mapping from button to page index. Each tab item gets an empty vertical LinearLayout page, and
 * checking a button moves the pager to its page. The finished TabInfo is posted to the caller's
 * Handler.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.TabListGuidePagerAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.TabInfo;
import com.ralbezo.core.booklib.entity.TabItemInfo;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.entity.sc.TabBookListItem;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.tabstyle.ITabStyleHandler;
import com.ralbezo.core.booklib.tabstyle.TabStyleHelper;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.widget.viewpager.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @例子名称：带滑动功能的选择面板
 * @所需参数:选项标签文字：tabstr；选项标签对应数据Key：datastr;TAB样式:tabstyle
 * ；其它参数：tabdatapara子控件使用参数(多个参数以逗号分隔)
 * 
 * */
public class TabListHandler implements IHandleIndexData {

	/**
	 * 生成视图
	 * 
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
			IIndexDataItem dataitem, Handler handler) {
		// Returns null for anything but LinksInfo, and also for empty plus data or mismatched tab
		// lists below, so callers must accept a null view.
		if (!(dataitem instanceof LinksInfo)) {
			return null;
		}

		// 设置参数及资源
		LinksInfo info = (LinksInfo) dataitem;
		View view = inflater.inflate(R.layout.part_sc_part_tablist, null);
		List<TabBookListItem> tblist = new ArrayList<TabBookListItem>();
		if (info.getTagPlusData().equalsIgnoreCase("")) {
			return null;
		}
		// 获取参数
		HashMap<String, String> para = LeDuUtility.GetPara(
				info.getTagPlusData(), "&");
		String tabstr = LeDuUtility.GetParaValue(para, "tabstr", "");
		String datastr = LeDuUtility.GetParaValue(para, "datastr", "");
		String tabstyle = LeDuUtility.GetParaValue(para, "tabstyle", "");
		// For example, tabstr="New,Hot" with datastr="n,h" gives two tabs, each titled by one
		// string and tagged by the data key at the same index. String.split on an empty string
		// gives one empty element, so two empty values still pass the check and yield one untitled
		// tab.
		final String[] tabstrs = tabstr.split(",");
		final String[] datastrs = datastr.split(",");
		String tabdatapara = LeDuUtility.GetParaValue(para, "tabdatapara", "");
		// Both lists must have equal length because titles and keys are paired by position in the
		// loop below.
		if (tabstrs == null || datastrs == null || tabstrs.length <= 0
				|| datastrs.length <= 0 || tabstrs.length != datastrs.length) {
			return null;
		}
		int inum = 0;
		for (String key : tabstrs) {
			TabBookListItem item = new TabBookListItem();
			item.setTitle(key);
			item.setTabType(datastrs[inum]);
			tblist.add(item);
			inum++;
		}
		final CustomViewPager guidepages = (CustomViewPager) view
				.findViewById(R.id.tablist_guidePages);
		final RadioGroup rg = (RadioGroup) view
				.findViewById(R.id.booktablist_rg);
		final RelativeLayout rl = (RelativeLayout) view
				.findViewById(R.id.tab_rl);

		List<View> views = new ArrayList<View>();
		// 获取选项卡模板
		final ITabStyleHandler tabhandler = new TabStyleHelper(context)
				.GetTabStyleHandler(context, tabstyle);
		// The style handler styles the container before GetTabInfo is asked. When GetTabInfo
		// returns null, a TabInfo is built here with one TabItemInfo per data key and the raw
		// "tabdatapara" string.
		tabhandler.UpdateTabStyle(context, inflater, rl, info, handler);
		TabInfo tabinfo = tabhandler.GetTabInfo(context, dataitem);
		if (tabinfo == null) {
			tabinfo = new TabInfo();
			tabinfo.setTabDataPara(tabdatapara);
			for (String item : datastrs) {
				TabItemInfo tbii = new TabItemInfo();
				tbii.setTabItemDataKey(item);
				tabinfo.getTabItems().add(tbii);
			}
		}
		tabhandler.InitHandler(context, guidepages, tabinfo);

		// 根据TabList隐射出需要显示的view视图
		for (TabItemInfo ti : tabinfo.getTabItems()) {
			LinearLayout imageloader = new LinearLayout(context);
			imageloader.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			imageloader.setLayoutParams(llp);
			views.add(imageloader);
		}

		// 设置RadioButton参数
		for (TabBookListItem model : tblist) {
			RadioButton radioButton = tabhandler.InitTabRadioButton(context,
					inflater, rl, info);
			radioButton.setText(model.getTitle());
			radioButton.setTag(model.getTabType());// 设置对应的Tag值
			radioButton
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton arg0,
								boolean isChecked) {
							// The style handler resolves the page index from the button's data-key
							// tag against datastrs. Both check and uncheck reach
							// SetRadioButtonCheckChange, but the pager moves only on check. Any
							// exception is printed and swallowed, so a failing tab does not end
							// the click with a crash.
							try {
								RadioButton rb = (RadioButton) arg0;
								// 获取本次选择的值
								final int idex = tabhandler.GetTabCheckedIndex(
										context, datastrs, dataitem, rb
												.getTag().toString());
								tabhandler.SetRadioButtonCheckChange(context,
										rl, rb, isChecked, dataitem, handler);
								if (isChecked) {
									guidepages.setCurrentItem(idex);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
			model.setTabRadioButton(radioButton);
			rg.addView(model.getTabRadioButton());
		}

		// 处理每个RadioButton的外间距
		for (int i = 0; i < rg.getChildCount(); i++) {
			if (rg.getChildAt(i) instanceof RadioButton) {
				RadioButton rButton = (RadioButton) rg.getChildAt(i);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rButton
						.getLayoutParams();
				params.setMargins(35, 0, 35, 0);
				params.height = android.widget.LinearLayout.LayoutParams.MATCH_PARENT;
				rButton.setLayoutParams(params);
			}
		}
		// 默认选中第一项
		if (rg.getChildCount() > 0) {
			RadioButton rb = (RadioButton) rg.getChildAt(0);
			rb.setChecked(true);
			tabhandler.SetRadioButtonCheckChange(context, rl, rb, true, dataitem,
					handler);
		}
		guidepages.setAdapter(new TabListGuidePagerAdapter().Init(context,
				views));
		{
			// sendMessageAtFrontOfQueue puts the TabInfo ahead of any messages already queued on
			// the caller's Handler.
			Message msg = new Message();
			msg.what = Constant.Msg_SC_PageData_SetTabListInfo;
			msg.obj = tabinfo;
			handler.sendMessageAtFrontOfQueue(msg);
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.tablist";
	}
}
