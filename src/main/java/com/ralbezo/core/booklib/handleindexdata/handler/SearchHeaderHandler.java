/*
 * Builds the search page header, with a text box, search and delete buttons, and an optional back
 * button. Plus data supplies a preset keyword, whether the back button is hidden and whether
 * results refresh the current page. A search from the button or from the keyboard action either
 * posts Msg_CommonPage_Refresh with a search-result parameter string to the caller's Handler or
 * hands a "commonpage" op to the CommandHelper. The fields keyword and usecurrentpage are shared
 * between the build and the listeners, and the delete button clears keyword.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;

import java.util.HashMap;

/**
 * 搜索页面头部
 * handlerClass=com.ralbezo.core.booklib.handleindexdata.handler.SearchHeaderHandler
 */
public class SearchHeaderHandler implements IHandleIndexData {

	/**
	 * Stays "" unless plus data contains this key. Only "true", in any case, switches searches to
	 * refreshing the current page.
	 */
	private String usecurrentpage="";
	/**
	 * Instance field read by the search listener at tap time. A later call on the same handler
	 * overwrites the value that earlier views' listeners see.
	 */
	private String keyword = "";

	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper,
								LayoutInflater inflater, IIndexDataItem index,
								final Handler handler) {

		// 数据传递
		final LinksInfo item = (LinksInfo) index;

		View view = inflater.inflate(R.layout.part_searchtop,null);
		final EditText et_val=(EditText)view.findViewById(R.id.searchedit);
		final RelativeLayout button_return=(RelativeLayout)view.findViewById(R.id.btn_back);
		RelativeLayout button_search=(RelativeLayout)view.findViewById(R.id.btn_search);
		final RelativeLayout btn_del = (RelativeLayout)view.findViewById(R.id.btn_del);
		LinearLayout search_firstfocus = (LinearLayout)view.findViewById(R.id.search_firstfocus);
		LinearLayout search_layout = (LinearLayout)view.findViewById(R.id.relativeLayout1);
		// An empty plus data string skips all configuration and wires the back button instead.
		if(!item.getTagPlusData().equalsIgnoreCase("")){
			HashMap<String,String> mappara = LeDuUtility.GetPara(item.getTagPlusData(),"&");
			keyword = LeDuUtility.GetParaValue(mappara,"keyword","");
			// The default "false" is not empty. When plus data is present, the back button is
			// therefore hidden unless hideback is given with an empty value.
			String hideback = LeDuUtility.GetParaValue(mappara,"hideback","false");
			if(mappara.containsKey("usecurrentpage")){
				usecurrentpage = LeDuUtility.GetParaValue(mappara,"usecurrentpage","");
			}
			// A preset keyword is shown only as the hint, never placed in the box; the search
			// button uses it only when no text has been typed, until it is cleared.
			if(StringUtility.isNotNull(keyword)){
				et_val.setHint(keyword);
			}else{
				et_val.setHint("请输入书名或者作者名");
			}
			if(!hideback.equalsIgnoreCase("")){
				// 隐藏返回按钮，搜索框居中
				button_return.setVisibility(View.GONE);
				LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) search_layout.getLayoutParams();
				linearParams.leftMargin = DisplayUtility.dip2px(context,15);
				linearParams.rightMargin = DisplayUtility.dip2px(context,15);
				linearParams.gravity = Gravity.CENTER;
				search_layout.setLayoutParams(linearParams);
			}
		}else{
			// The back button gets a finish listener only when plus data is empty. With plus data,
			// no listener is set on it here.
			button_return.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(context instanceof Activity){
						((Activity) context).finish();
					}
				}
			});
		}
		et_val.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus shows the delete button. Losing focus does not hide it again.
				if(hasFocus){
					btn_del.setVisibility(View.VISIBLE);
				}
			}
		});
		// Clearing happens when the delete button gains focus, not on click. It also drops the
		// preset keyword, so empty input is no longer searched with it.
		btn_del.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					keyword = "";
					et_val.setText("");
					et_val.setHint("请输入书名或者作者名");
					btn_del.setVisibility(View.GONE);
					et_val.requestFocus();
				}
			}
		});
		button_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// FastClickUtility.isonclick is a static flag shared across the app. A search
				// clears it to block repeated taps, and within this method it is set back to true
				// only on the empty-input path.
				if(FastClickUtility.isonclick){
					FastClickUtility.setIsonclick(false);
					String searchval = et_val.getText().toString();
					// Example: an empty box with keyword "abc" searches "abc". An empty box with
					// keyword "" falls through to the toast.
					if(!StringUtility.isNotNull(searchval)){
						searchval = keyword;
					}
					if(StringUtility.isNotNull(searchval)){
						// With usecurrentpage "true" it posts message 10000003 with a string such as
						// "listtype=v4.searchresult&keyword=abc"; otherwise it runs a commonpage op.
						if(StringUtility.isNotNull(usecurrentpage) && usecurrentpage.equalsIgnoreCase("true")){
							String para = "listtype=v4.searchresult&keyword=" + searchval;
							Message _msg = new Message();
							_msg.obj = para;
							_msg.what = Constant.Msg_CommonPage_Refresh;
							handler.sendMessage(_msg);
						}else{
							BookShelfTopRecom recom = new BookShelfTopRecom();
							recom.setRecomOp("commonpage");
							recom.setOpPara("listtype=v4.searchresult&keyword=" + searchval);
							helper.HandleOp(recom);
						}
					}else{
						FastClickUtility.setIsonclick(true);
						CustomToAst.showCentreToast(context, "请先输入搜索关键字", 0);
					}
				}
			}
		});
		et_val.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// The keyboard search uses only the typed text, with no preset-keyword fallback
				// and no fast-click guard. Any other action returns false so its default handling
				// runs.
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					String searchval = et_val.getText().toString();
					if(StringUtility.isNotNull(searchval)){
						if(StringUtility.isNotNull(usecurrentpage) && usecurrentpage.equalsIgnoreCase("true")){
							String para = "listtype=v4.searchresult&keyword=" + searchval;
							Message _msg = new Message();
							_msg.obj = para;
							_msg.what = Constant.Msg_CommonPage_Refresh;
							handler.sendMessage(_msg);
						}else{
							BookShelfTopRecom recom = new BookShelfTopRecom();
							recom.setRecomOp("commonpage");
							recom.setOpPara("listtype=v4.searchresult&keyword=" + searchval);
							helper.HandleOp(recom);
						}
					}else{
						CustomToAst.showCentreToast(context, "请先输入搜索关键字", 0);
					}
					// Set even for empty input, so the search action is consumed after the toast.
					handled = true;
				}
				return handled;
			}
		});
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.searchheader";
	}
}
