/*
 * Runs two third-party account requests off the main thread and applies their results on it.
 * LoginApp signs in with the given open-site identity. On a valid user it stores the user,
 * recommendation and time-limit data in the shared CustumApplication, writes the user-center cache
 * entry, may refresh push config, and broadcasts login success. UserBindQuickLogin binds such an
 * identity and broadcasts on success. Both show the server message or a retry text as a toast on
 * failure.
 */
package com.ralbezo.core.booklib.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.user.AutoLoginResultInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.PushUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.webservice.UserDataService;

public class QuickLoginReceiver {

	public void LoginApp(final Context context,final String opensite, final String unionid, final String nickname, final String headimg, final String sex) {
		// doInBackground runs the blocking service call, and onPostExecute applies the result on
		// the main thread, where the toasts and broadcasts are sent.
		AsyncTask<Object, Object, ObjectParsing<AutoLoginResultInfo>> mTask = new AsyncTask<Object, Object, ObjectParsing<AutoLoginResultInfo>>() {

			@Override
			protected void onPostExecute(ObjectParsing<AutoLoginResultInfo> result) {
				super.onPostExecute(result);
				try {
					if (result != null) {
						// Login counts only with code 0 and a non-empty user ID other than "0".
						// For example, a code-0 reply whose ID is "0" falls to the else branch and
						// shows the server message.
						if (result.getCode() == 0 && result.getData() != null
								&& result.getData().getUserInfo() != null
								&& StringUtility.isNotNull(result.getData().getUserInfo().getUserID())
								&& !result.getData().getUserInfo().getUserID().equalsIgnoreCase("0")) {
							CustumApplication application = (CustumApplication) context
									.getApplicationContext();

							// Passes null data for the same commonpage key and parameters under
							// which BackGroundDataService caches the plain user-center page.
							new IndexDataCache<Object[]>(context, "indexdata")
									.CacheIndexData("commonpage",
											"listtype=v4.usercenter&cache=false", null, 1);
							application.setUsercenterneedrefresh(true);
							application.setUserRecom(result.getData().getUserRecom());
							application.SetUserInfo(result.getData().getUserInfo());
							// A null or non-numeric ChangduSeconds leaves the end time as it was;
							// the URL, the push config and the login broadcast still follow.
							try {
								application.setChangDuEndTime(
										Long.parseLong(result.getData().getChangduSeconds()));
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
							application.setChangDuURL(result.getData().getChangduURL());
							if (StringUtility.isNotNull(application.getClientid())) {
								PushUtility.getpushconfig(context);
							}
							// Sent only after the user and related state are set on the
							// application, so receivers read the new login.
							Intent intent = new Intent("android.intent.action.user_userloginsuccess");
							context.sendBroadcast(intent);
						} else {
							CustomToAst.ShowToast(context, result.getMessage());// 把错误信息抛到用户界面
						}

					} else {
						CustomToAst.ShowToast(context, "登录失败，请稍候重试！");
					}
				} catch (Exception mes) {
					// Any exception while applying the result is only printed, and no toast
					// follows.
					mes.printStackTrace();
				}
			}

			@Override
			protected ObjectParsing<AutoLoginResultInfo> doInBackground(Object... params) {
				// The final "1" differs from the empty string that BackGroundDataService passes
				// for its device-based auto login.
				return UserDataService.UserAutoLogin(context, opensite, unionid, nickname, headimg, sex, "1");
			}

		};
		// AsyncTask.execute must be called on the main thread, and the task keeps the given
		// context until it finishes.
		mTask.execute();
	}

	public void UserBindQuickLogin(final Context context, final String opensite,final String unionid, final String nickname, final String headimg, final String sex) {
		AsyncTask<Object, Object, ObjectParsing<BaseParsing>> mTask = new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {

			@Override
			protected void onPostExecute(ObjectParsing<BaseParsing> result) {
				super.onPostExecute(result);
				try {
					if (result != null) {
						// Only code 0 counts as bound. Both outcomes show the server message, and
						// success broadcasts first.
						if (result.getCode() == 0) {
							Intent intentbroadcast = new Intent("android.intent.action.bindquicklogin.received");
							context.sendBroadcast(intentbroadcast);
							CustomToAst.ShowToast(context, result.getMessage());
						} else {
							CustomToAst.ShowToast(context, result.getMessage());// 把错误信息抛到用户界面
						}
					} else {
						CustomToAst.ShowToast(context,"绑定失败，请稍候重试！");
					}
				} catch (Exception mes) {
					mes.printStackTrace();
				}
			}

			@Override
			protected ObjectParsing<BaseParsing> doInBackground(Object... params) {
				return UserDataService.UserBindQuickLogin(context, opensite,unionid, nickname, headimg, sex);
			}
		};
		mTask.execute();
	}
}
