/*
 * Turns push payload JSON into AppNotifyInfo objects. Pass-through content is posted as-is to the
 * default EventBus. Clicked-notification data runs its recommended operation through CommandHelper
 * and then reports the click. Both methods strip newlines before parsing and print any exception
 * instead of throwing it.
 */
package com.ralbezo.core.booklib.receiver;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.AppNotifyInfo;

import org.greenrobot.eventbus.EventBus;

public class PushReceiver {
    public void HandlePassThrougMessage(String content) {
        try {

            AppNotifyInfo appNotifyInfo = JSONObject.parseObject(content.replace("\n", ""), AppNotifyInfo.class);

            EventBus.getDefault().post(appNotifyInfo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void HandleNotificationMessage(Context context, String data) {

        try {
            CustumApplication custumApplication = ((CustumApplication) context.getApplicationContext());
            CommandHelper commandHelper = null;
            // Uses the application's TopContext when one is set and otherwise falls back to the
            // caller's context. TopContext is read as a static field.
            if (custumApplication.TopContext != null)
                commandHelper = new CommandHelper(CustumApplication.TopContext, null);
            else
                commandHelper = new CommandHelper(context, null);

            AppNotifyInfo appNotifyInfo = JSONObject.parseObject(data.replace("\n", ""), AppNotifyInfo.class);

            // When parsing yields null or the payload has no recommendation, no operation runs and
            // no click is reported.
            if (appNotifyInfo != null && appNotifyInfo.getNotifyRecom() != null) {

                commandHelper.HandleOp(appNotifyInfo.getNotifyRecom());
                AppNotifyInfo.ReportNotificationClick(context,appNotifyInfo.getNotifyNO());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
