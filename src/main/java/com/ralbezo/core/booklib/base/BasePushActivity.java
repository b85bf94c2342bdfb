/*
 * Base activity that receives app notifications from EventBus and routes them by type to popups, a
 * picture, a toast or another activity through CommandHelper. It also sets up PayUtility and
 * passes a WeChat pay result from onActivityResult through the callback Handler to that tool. The
 * bus is unregistered in onPause and registered again in onResume, so only the activity in the
 * foreground handles events.
 */
package com.ralbezo.core.booklib.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.ralbezo.core.booklib.entity.AppNotifyInfo;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.StringUtility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*Activity的基类*/
public class BasePushActivity extends Activity {
	private CommandHelper helper=null;
    private PayUtility    paytool =null;
	protected CustumApplication application;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		application = ((CustumApplication) getApplicationContext());
		// onResume checks isRegistered before registering, because EventBus throws if the same
		// subscriber is registered twice.
		EventBus.getDefault().register(this);
        paytool=new PayUtility();
        paytool.InitUtility(this,callback);
		helper=new CommandHelper(this,callback);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(AppNotifyInfo event) {

		// Events without a notification number are ignored.
		if (event != null && StringUtility.isNotNull(event.getNotifyNO())) {
			HandleNotification(event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
        if(paytool!=null) {
            paytool.UnInitUtility(this);
        }
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	public void HandleNotification(AppNotifyInfo notify) {
		try {
	// Types are compared without case; a null type throws, and the exception is caught below so
	// the event is dropped.
	if (notify.getNotifyType().equalsIgnoreCase("footnotify")) {
				helper.ShowNotiftyPop(false, notify);
			} else if (notify.getNotifyType().equalsIgnoreCase("topnotify")) {

				helper.ShowNotiftyPop(true, notify);
			} else if (notify.getNotifyType().equalsIgnoreCase("picnotify")) {
				helper.ShowNotifyPic(notify);
			} else if(notify.getNotifyType().equalsIgnoreCase("message")){
				if (notify.getNotifyData() != null
						&& StringUtility.isNotNull(notify.getNotifyData().getDisplaytime())) {
					// Display time is given in seconds, so "5" becomes 5000 ms. A non-numeric
					// value throws and no toast is shown; a missing time passes 0.
					int time_value= Integer.parseInt(notify.getNotifyData().getDisplaytime())*1000;
					CustomToAst.showCentreToast(BasePushActivity.this, notify.getNotifyContent(),time_value);
				} else {
					CustomToAst.showCentreToast(BasePushActivity.this, notify.getNotifyContent(), 0);
				}
			}else {
				// Any unrecognised type falls through to opening the notification activity.
				helper.toNotifyActivity(notify);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected  void onActivityResult(int requestCode,int resultCode,Intent intent){
   	 	// The result code 1 is matched literally, not RESULT_OK. If the extras are missing, the
   	 	// resulting exception is printed and skipped.
   	 	if(resultCode==1&&intent!=null){
   	 		try {
   	 			String result=intent.getExtras().getString("pay_result");
   	 			Message msg=new Message();
				msg.what= Constant.Msg_Pay_WeiXin_GetPayResult;
				msg.obj= result;
				callback.sendMessage(msg);
   	 		}catch (Exception e){
				e.printStackTrace();
			}
   	 	}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Created as a field, so it already exists when onCreate hands it to PayUtility and
	 * CommandHelper. It ignores msg.what and sends any non-null obj to the pay tool as a WeChat
	 * result.
	 */
	private Handler callback= new Handler(){
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			if(msg.obj==null){
				return;
			}
		  paytool.HandleWeiXinPayResult(msg.obj.toString());
		}
	};

}
