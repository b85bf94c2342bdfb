/*
 * Shows a LinksInfo item's links as a list inside a NoScrollListView. It uses the
 * part_user_actionlisttype2 layout and UserActionList2Adapter. The Handler argument goes to the
 * adapter; the CommandHelper is not used.
 */
package com.ralbezo.core.booklib.handleindexdata.handler.usercenter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.user.UserActionList2Adapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

public class UserActionListType2Handler implements IHandleIndexData{
	
	public UserActionListType2Handler(){
		
	}
	
	@Override
	public View HandleIndexData(final Context context,
			CommandHelper commandHelper, LayoutInflater inflaterFactory,
			IIndexDataItem obj,final Handler handler) {
		// The cast has no type check, so obj must be a LinksInfo.
		LinksInfo linksInfo = (LinksInfo)obj;
		View childView = inflaterFactory.inflate(R.layout.part_user_actionlisttype2, null);
		NoScrollListView lv = (NoScrollListView) childView.findViewById(R.id.listview);
		UserActionList2Adapter userActionListAdapter = new UserActionList2Adapter(context, handler);
		// The link list is given to the adapter before the adapter is attached to the list view.
		userActionListAdapter.SetLinkList(linksInfo.getTagLinks());
		lv.setAdapter(userActionListAdapter);
		return childView;
	}

	@Override
	public String HandlerName() {
		return "v4.useractionlisttype2";
	}

}
