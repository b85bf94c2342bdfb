/*
 * Receives Xiaomi push SDK callbacks and routes them into the app. Pass-through messages go to
 * PushReceiver to be posted on EventBus, and clicked notifications go to PushReceiver's command
 * handling. Arrived notifications are posted to EventBus as in-app notices only while the app is
 * in the foreground. A successful register result binds the registration ID to the account and
 * subscribes to the "v2" topic.
 */
package com.ralbezo.core.booklib.receiver;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.booklib.entity.AppNotifyInfo;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.PushUtility;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MiPushReceiver extends PushMessageReceiver {
    private static final String TAG = "MiPushReceiver";

    /**
     * Set only from a successful register result, and held per receiver instance.
     */
    private String mRegId;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.v(TAG, "onReceivePassThroughMessage is called. " + message.toString());
        try {
            String content = message.getContent();
            PushReceiver pushReceiver = new PushReceiver();
            pushReceiver.HandlePassThrougMessage(content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.v(TAG, "onNotificationMessageClicked is called. " + message.toString());
        try {
            String data = "";
            // The payload uses the extra map's "data" entry. It falls back to the message content
            // when the map is null, empty or has no such key. The arrived handler below uses the
            // same rule.
            Map<String, String> extra = message.getExtra();
            if (extra != null && extra.size() > 0 && extra.containsKey("data")) {
                data = extra.get("data");
            } else {
                data = message.getContent();
            }
            PushReceiver pushReceiver = new PushReceiver();
            pushReceiver.HandleNotificationMessage(context, data);


        } catch (Exception ex) {
            // PushReceiver catches its own exceptions, so this toast appears only for errors
            // raised here, such as while reading the message.
            CustomToAst.ShowToast(context, "有异常");
            ex.printStackTrace();
        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.v(TAG, "onNotificationMessageArrived is called. " + message.toString());
        String data = "";
        Map<String, String> extra = message.getExtra();
        if (extra != null && extra.size() > 0 && extra.containsKey("data")) {
            data = extra.get("data");
        } else {
            data = message.getContent();
        }

        // Notifications that arrive while the app is in the background are left to the system
        // tray. Only foreground arrivals are parsed and posted with notify type "footnotify".
        if (LeDuUtility.isRunningForeground(context)) {

            try {

                // Newlines are stripped before parsing. A payload that parses to null throws on
                // the next line and ends in the catch with the error toast.
                AppNotifyInfo appNotifyInfo = JSONObject.parseObject(data.replace("\n", ""), AppNotifyInfo.class);
                appNotifyInfo.setNotifyType("footnotify");
                EventBus.getDefault().post(appNotifyInfo);
            } catch (Exception ex) {
                CustomToAst.ShowToast(context, "有异常");
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onCommandResult is called. " + message.toString());

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument carries the registration ID; a null or empty argument list
        // gives null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // Only result code 0 proceeds, so any other code leaves the account unbound and the
            // topic unsubscribed.
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
                PushUtility.AccountBind(context, "xiaomiv2", mRegId);


                try {
                    // A subscription failure is only printed, so the account binding above stays
                    // in place.
                    MiPushClient.subscribe(context, "v2", null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

}
