package com.ralbezo.core.booklib.base;

import android.app.Activity;
import android.os.Bundle;

import com.ralbezo.core.booklib.entity.AppNotifyInfo;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书架页面的基类。Unlike BaseActivity it drives no hooks: the shelf sets its own content view and
 * calls InitUI, InitData and InitListener itself, and keeps its own pay tool and command helper.
 * The base only adds what every screen has: Umeng statistics on resume and pause, and showing
 * app notifications (AppNotifyInfo events) while the shelf is in the foreground.
 */
public abstract class BaseBookShelfActivity extends Activity {

    /**
     * Shows the notification popups and pages; it has no handler of its own.
     */
    private CommandHelper notifyhelper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifyhelper = new CommandHelper(this, null);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the foreground screen handles notifications, so the shelf registers again on resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppNotifyInfo event) {
        // Events without a notify number are dropped.
        if (event != null && StringUtility.isNotNull(event.getNotifyNO())) {
            HandleNotification(event);
        }
    }

    /**
     * Shows a notification the way BasePushActivity does: foot and top notices as popups, picture
     * notices as a picture popup, "message" as a centred toast (displaytime in seconds), anything
     * else on the notify page. Types are matched ignoring case.
     */
    private void HandleNotification(AppNotifyInfo notify) {
        try {
            if (notify.getNotifyType().equalsIgnoreCase("footnotify")) {
                notifyhelper.ShowNotiftyPop(false, notify);
            } else if (notify.getNotifyType().equalsIgnoreCase("topnotify")) {
                notifyhelper.ShowNotiftyPop(true, notify);
            } else if (notify.getNotifyType().equalsIgnoreCase("picnotify")) {
                notifyhelper.ShowNotifyPic(notify);
            } else if (notify.getNotifyType().equalsIgnoreCase("message")) {
                int time_value = 0;
                if (notify.getNotifyData() != null
                        && StringUtility.isNotNull(notify.getNotifyData().getDisplaytime())) {
                    time_value = Integer.parseInt(notify.getNotifyData().getDisplaytime()) * 1000;
                }
                CustomToAst.showCentreToast(this, notify.getNotifyContent(), time_value);
            } else {
                notifyhelper.toNotifyActivity(notify);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
