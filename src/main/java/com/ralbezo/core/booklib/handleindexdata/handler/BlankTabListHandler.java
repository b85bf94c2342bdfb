package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.TabListGuidePagerAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.TabInfo;
import com.ralbezo.core.booklib.entity.TabItemInfo;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.widget.viewpager.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @例子名称：无选项卡的列表面板
 * @所需参数:列表数据Key：datastr；其它参数：tabdatapara子控件使用参数
 *
 * Like TabListHandler with a single tab and no tab bar: the page below the block is loaded and
 * paged by the activity through the TabInfo sent with message 40000002.
 * */
public class BlankTabListHandler implements IHandleIndexData {

	/**
	 * Returns null for a non-LinksInfo item or when TagPlusData gives no data key.
	 */
	@Override
	public View HandleIndexData(final Context context,
			final CommandHelper helper, final LayoutInflater inflater,
			IIndexDataItem dataitem, Handler handler) {
		if (!(dataitem instanceof LinksInfo)) {
			return null;
		}
		LinksInfo info = (LinksInfo) dataitem;
		if (!StringUtility.isNotNull(info.getTagPlusData())) {
			return null;
		}
		// 获取参数
		HashMap<String, String> para = LeDuUtility.GetPara(info.getTagPlusData(), "&");
		String datastr = LeDuUtility.GetParaValue(para, "datastr", "");
		String tabdatapara = LeDuUtility.GetParaValue(para, "tabdatapara", "");
		// With no tab bar only one page can be shown, so only the first data key is used.
		String datakey = datastr.split(",")[0];
		if (!StringUtility.isNotNull(datakey)) {
			return null;
		}

		View view = inflater.inflate(R.layout.part_sc_part_viewpager, null);
		CustomViewPager guidepages = (CustomViewPager) view.findViewById(R.id.tablist_guidePages);

		TabInfo tabinfo = new TabInfo();
		tabinfo.setTabDataPara(tabdatapara);
		TabItemInfo tbii = new TabItemInfo();
		tbii.setTabItemDataKey(datakey);
		tabinfo.getTabItems().add(tbii);
		tabinfo.setSelectTabIndex(0);

		// The single page the activity fills with the list data.
		List<View> views = new ArrayList<View>();
		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		views.add(page);
		guidepages.setAdapter(new TabListGuidePagerAdapter().Init(context, views));
		guidepages.setCurrentItem(0);

		// As in TabListHandler, the TabInfo goes to the front of the handler's queue.
		Message msg = new Message();
		msg.what = Constant.Msg_SC_PageData_SetTabListInfo;
		msg.obj = tabinfo;
		handler.sendMessageAtFrontOfQueue(msg);
		// With no tab button to check, the single tab is selected as a tab button would select
		// it (20000007 after the queued messages), which makes the page load its data.
		Message select = new Message();
		select.what = Constant.Msg_SC_PageData_SetTabCheck;
		select.obj = datakey;
		handler.sendMessage(select);
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.blanktablist";
	}
}
