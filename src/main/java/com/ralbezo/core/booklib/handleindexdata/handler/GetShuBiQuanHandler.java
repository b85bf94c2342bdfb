/*
 * Builds a form for redeeming a coupon: an input field and a button. Tapping the button reads the
 * entered code and shows a prompt toast when it is empty. Otherwise it sends the code to
 * UserDataService on a background AsyncTask, then toasts the outcome on the UI thread.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.UserDataService;

public class GetShuBiQuanHandler implements IHandleIndexData {
	@Override
	public View HandleIndexData(final Context ctx, final CommandHelper helper, final LayoutInflater inflater, IIndexDataItem iItem,Handler UIRefreshHandler) {
		final LinksInfo item = (LinksInfo) iItem;
		View view = inflater.inflate(R.layout.part_sc_part_getshubiquan, null);
		final EditText getshubiquan_et = (EditText) view.findViewById(R.id.getshubiquan_et);
		final TextView getshubiquan_btn = (TextView) view.findViewById(R.id.getshubiquan_btn);
		getshubiquan_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The code is read at tap time, so each tap sends whatever the field holds then.
				// It is final so the background task can use it.
				final  String bookquanno = getshubiquan_et.getText().toString();
				if (StringUtility.isNullOrEmpty(bookquanno)) {
					CustomToAst.ShowToast(ctx, "请输入书币券号");
				}else {
					// Each tap that passes the check starts a new task. doInBackground runs the
					// service call off the main thread, and onPostExecute runs back on it, where
					// toasts can be shown.
					new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
						@Override
						protected void onPostExecute(ObjectParsing<BaseParsing> weixinRoomList) {
							super.onPostExecute(weixinRoomList);
							// Code 0 and every other code both show the server's message. Only a
							// null result falls back to the fixed error toast.
							if (weixinRoomList != null) {
								if (weixinRoomList.getCode() == 0) {
									CustomToAst.ShowToast(ctx, weixinRoomList.getMessage());
								} else {
									CustomToAst.ShowToast(ctx, weixinRoomList.getMessage());
								}
								
							} else {
								CustomToAst.ShowToast(ctx, "领取书币券失败，请稍候重试！");
							}
						}
						@Override
						protected ObjectParsing<BaseParsing> doInBackground(Object... voids) {
							return UserDataService.UserGetShuBiQuan(ctx, bookquanno);
						}
					}.execute();
				}
			}
		});

		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.getshubiquan";
	}
}
