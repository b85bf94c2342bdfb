/*
 * Connects the Huawei push SDK to the app. The token is bound to the account through PushUtility,
 * and pass-through payloads are decoded as UTF-8 and handed to PushReceiver. Event and
 * connection-state callbacks become log intents with action ACTION_UPDATEUI. Those intents go to a
 * static list of IPushCallback listeners that callers add and remove; every access to that list
 * holds CALLBACK_LOCK.
 */
package com.ralbezo.core.booklib.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralbezo.core.booklib.utility.PushUtility;

import java.util.ArrayList;
import java.util.List;

public class HuaweiPushRevicer extends com.huawei.hms.support.api.push.PushReceiver {

    public static final String TAG = "HuaweiPushRevicer";
    public final static String ACTION_UPDATEUI = "action.updateUI";
    public final static String ACTION_TOKEN = "action.updateToken";

    /**
     * Push自定义消息回调接口
     */
    private static List<IPushCallback> pushCallbacks = new ArrayList<>();

    /**
     * Guards pushCallbacks so that registering on one thread and dispatching on another never
     * change and iterate the ArrayList at the same time.
     */
    private static final Object CALLBACK_LOCK = new Object();

    /**
     * @param callback 回调接口
     */
    public static void registerPushCallback(IPushCallback callback) {
        synchronized (CALLBACK_LOCK) {
            // Duplicates are not checked, so a callback registered twice receives each intent
            // twice. A single remove call deletes only one occurrence.
            pushCallbacks.add(callback);
        }
    }


    /**
     * Push回调接口
     */
    public static interface IPushCallback {
        void onReceive(Intent intent);
    }

    public static void unRegisterPushCallback(IPushCallback callback) {
        synchronized (CALLBACK_LOCK) {
            pushCallbacks.remove(callback);
        }
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        extras.getString("belongId");
        PushUtility.AccountBind(context, "huaweiv2", token);
    }




    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = new String(msg, "UTF-8");
            PushReceiver pushReceiver = new PushReceiver();
            pushReceiver.HandlePassThrougMessage(content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returns false whether decoding and parsing worked or not; exceptions are only printed.
        return false;
    }


    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Intent intent = new Intent();
// 设置消息回调intent的Action
        intent.setAction(ACTION_UPDATEUI);
        int notifyId = 0;
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing pushNotifyId yields 0, which is treated as no notification to cancel.
            notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(
                        Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        String content = "Received event,notifyId:" + notifyId + " msg:" + extras.getString("pushMsg");
        intent.putExtra("log", content);
        callBack(intent);

        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Intent intent = new Intent();
// 设置Push消息回调intent的Action
        intent.setAction(ACTION_UPDATEUI);
        String text = "The Push connection status is:" + pushState;
        intent.putExtra("log", text);
        callBack(intent);

    }
    /**
     * Push消息回调事件处理
     *
     * @param intent 消息
     */
    private static void callBack(Intent intent) {
        // Callbacks run while the lock is held, so another thread that registers or unregisters
        // waits until every callback has returned. Null entries are skipped.
        synchronized (CALLBACK_LOCK) {
            for (IPushCallback callback : pushCallbacks) {
                if (callback != null) {
                    callback.onReceive(intent);
                }
            }
        }
    }
}
