/*
 * Handles callbacks from the Getui push SDK. For a transmitted payload, it takes the optional
 * "data" field, parses it as AppNotifyInfo with fastjson, and passes it to PushReceiver as either
 * a notification-bar message or an in-app message. When the SDK reports a client id, the id is
 * stored on the application, bound to the account under the "getuiv2" channel, and the device is
 * tagged "v2" so pushes can target it. The process-id, online-state, command-result and
 * notification callbacks only write log lines.
 */
package com.ralbezo.core.booklib.service;

import android.content.Context;
import android.util.Log;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.AppNotifyInfo;
import com.ralbezo.core.booklib.receiver.PushReceiver;
import com.ralbezo.core.booklib.utility.PushUtility;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONObject;

public class GetuiIntentService extends GTIntentService {

    private static final String TAG = "GetuiSdkDemo";

    private static int cnt = 0;

    public GetuiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    	Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        if (payload != null) {
        	// The bytes are decoded with the platform default charset. Newlines are removed before
        	// any parsing, so the text passed to PushReceiver on the fallback paths has none
        	// either.
        	String data = new String(payload);
        	String msgdata = "";
        	data = data.replace("\n", "");
        	// A new PushReceiver is made for each message and is used only to call one of its two
        	// handlers.
        	PushReceiver pushreceiver = new PushReceiver();
        	try {
        		// A JSON object with a "data" key yields that inner string. Otherwise the whole
        		// payload is used. If parsing throws, the whole payload is used as well.
        		JSONObject json= new JSONObject(data);
        		if(json.has("data")) {
        			msgdata = json.getString("data");
        		}
        		else {
        			msgdata = data;
        		}
			} catch (Exception e) {
				e.printStackTrace();
				msgdata = data;
			}
        	AppNotifyInfo msginfo = null;
        	try {
        		// If fastjson throws, msginfo stays null and the message takes the in-app branch
        		// below instead of being dropped.
        		msginfo = com.alibaba.fastjson.JSONObject.parseObject(msgdata,AppNotifyInfo.class);
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        	// The comparison ignores case. Push type "1" goes to the notification bar; any other
        	// value, or a payload that is no message, is treated as an in-app message.
        	if(msginfo != null && "1".equalsIgnoreCase(msginfo.getPushType())){
        		//自定义内容通知栏
            	pushreceiver.HandleNotificationMessage(context, msgdata);
        	}
        	else{
        		//应用内消息
            	pushreceiver.HandlePassThrougMessage(msgdata);
        	}
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
    	// Client ids arrive here after the SDK registers. Everything below is wrapped in a try, so
    	// a failure never reaches the SDK.
    	Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    	try {
    		CustumApplication application = (CustumApplication) context.getApplicationContext();
    		// An empty id is ignored before anything is stored. A null clientid throws here and is
    		// caught by the outer handler.
    		if(clientid.equalsIgnoreCase("")){
    			return;
    		}
    		// The id is stored before binding, so the application still holds it even if binding
    		// or tagging fails.
    		application.setClientid(clientid);
    		// 绑定账号到消息通道
    		PushUtility.AccountBind(context,"getuiv2",clientid);
    		// 设置个推tag,便于在个推给指定设备发送推送
    		try {
    			// Tagging has its own try, so a failure here does not undo the stored id or the
    			// binding, which have already run.
    			Tag tag = new Tag();
    			tag.setName("v2");
    			Tag[] tags = new Tag[1];
    			tags[0] = tag;
    			// The third argument is the current time in milliseconds as a string, which gives
    			// each call a distinct value. The returned result code is not acted on.
    			int setResult = PushManager.getInstance().setTag(context, tags, System.currentTimeMillis()+"");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    	Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    	Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);

        int action = cmdMessage.getAction();
        
        if (action == 10009) {
        }
    }
    
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    	// Notifications shown or clicked by the SDK are only logged. Payload handling happens in
    	// onReceiveMessageData.
    	Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = "
                + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle()
                + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    	Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = "
                + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle()
                + "\ncontent = " + msg.getContent());
    }
}
