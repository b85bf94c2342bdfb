/*
 * Handles messages from a vendor push SDK by extending its PushService. For app messages it takes
 * the optional "data" field, parses it as AppNotifyInfo, and sends it to PushReceiver's
 * notification or in-app handler by push type. Spt data messages always go unchanged to the in-app
 * handler. Command messages get only the base handling.
 */
package com.ralbezo.core.booklib.service;

import android.content.Context;

import com.ralbezo.core.booklib.entity.AppNotifyInfo;
import com.ralbezo.core.booklib.receiver.PushReceiver;
import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

import org.json.JSONObject;

public class OppoPushMessageService extends PushService{

	@Override
	public void processMessage(Context context, CommandMessage message) {
		super.processMessage(context, message);
	}

	@Override
	public void processMessage(Context context, AppMessage message) {
		super.processMessage(context, message);
		String data = message.getContent();
		PushReceiver pushreceiver = new PushReceiver();
		try{
			// Content that is not a JSON object throws here. Any exception while parsing or
			// dispatching goes to the catch below, so such a message is dropped; it does not fall
			// back to the in-app path.
			JSONObject json= new JSONObject(data);
    		if(json.has("data")) {
    			data = json.getString("data");	
    		}
    		AppNotifyInfo msginfo = com.alibaba.fastjson.JSONObject.parseObject(data,AppNotifyInfo.class);
    		// The push type is compared to "1" ignoring case. Any other value, including null,
    		// goes to the in-app handler.
    		if("1".equalsIgnoreCase(msginfo.getPushType())){
	    		//自定义内容通知栏
	        	pushreceiver.HandleNotificationMessage(context, data);
	    	}
	    	else{
	    		//应用内消息
	        	pushreceiver.HandlePassThrougMessage(data);
	    	}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

	@Override
	public void processMessage(Context context, SptDataMessage message) {
		// The base class gets the application context here, not the context passed in.
		super.processMessage(context.getApplicationContext(), message);
		String data = message.getContent();
		try{
			PushReceiver pushreceiver = new PushReceiver();
			//应用内消息
        	pushreceiver.HandlePassThrougMessage(data);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

	
}
