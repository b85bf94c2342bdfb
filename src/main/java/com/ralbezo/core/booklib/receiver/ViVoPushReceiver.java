/*
 * Receives clicks on vivo push notifications and forwards their payload to PushReceiver, choosing
 * notification or pass-through handling by the payload's push type; registration IDs are only
 * logged.
 */
package com.ralbezo.core.booklib.receiver;

import android.content.Context;
import android.util.Log;

import com.ralbezo.core.booklib.entity.AppNotifyInfo;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.json.JSONObject;

public class ViVoPushReceiver extends OpenClientPushMessageReceiver {

	public static final String TAG = "ViVoPushReceiver";

	/**
	 * 通知被点击
	 *
	 * @param context 应用程序上下文
	 * @param ups 消息对象
	 */
	@Override
	public void onNotificationMessageClicked(Context context, UPSNotificationMessage ups) {
		String customContent = ups.getSkipContent(); // 获取消息内容

		String logMsg = "通知点击 msgId " + ups.getMsgId() + " ;customContent=" + customContent;
		Log.d(TAG, logMsg);

		PushReceiver receiver=new PushReceiver();
		try {
			// The skip content must be JSON. When it wraps the payload in a "data" field, that
			// inner string replaces it, so both handlers get the unwrapped payload.
			JSONObject valuesObj=new JSONObject(customContent);
			if(valuesObj.has("data")){
				customContent=valuesObj.getString("data");
			}

			AppNotifyInfo appNotifyInfo = com.alibaba.fastjson.JSONObject.parseObject(customContent, AppNotifyInfo.class);
			// Push type "1" goes to notification handling, and any other value, a missing one
			// included, goes to pass-through.
			if("1".equalsIgnoreCase(appNotifyInfo.getPushType())) {
				receiver.HandleNotificationMessage(context, customContent);
			}else{
				receiver.HandlePassThrougMessage(customContent);
			}
		}catch (Exception ex){
			// Malformed JSON or a failure in either handler is only printed, and the click is
			// otherwise dropped.
			ex.printStackTrace();
		}
	}

	@Override
	public void onReceiveRegId(Context context, String regId) {
		String responseString = "onReceiveRegId regId = " + regId;
		Log.d(TAG, responseString);
	}
}
