/*
 * Gates the user center behind login while reusing CommonPageActivity for the page itself. On each
 * resume, ShowUI checks the stored user. With no user, or a user id of "0", the first pass opens
 * the login screen, and the next resume without a login broadcasts a tab switch back to the last
 * tab index. With a logged-in user, LoadUserCenter runs InitData at most once until onResume
 * clears isusercenterload. A login-success broadcast routes through the handler to the same
 * LoadUserCenter.
 */
package com.ralbezo.core.booklib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.utility.Constant;

public class UserCenterActivity extends CommonPageActivity {

    private CommandHelper helper=null;
    /**
     * Guards InitData so the page loads once, whether the load comes from ShowUI or from the login
     * broadcast.
     */
    private Boolean isusercenterload = false;
    /**
     * Set when the login screen is opened, so the next resume without a login goes back to the
     * previous tab instead of reopening the login screen.
     */
    private Boolean isloginpanelload = false;

    private Handler callback = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.Msg_User_LoadUserCenter:
                    LoadUserCenter();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The receiver unregisters itself after one login, so a later login in the same
            // instance does not trigger it again.
            if (action.equalsIgnoreCase("android.intent.action.user_userloginsuccess")) {
                // 登录成功广播只接收一次，接收后解绑
                UserCenterActivity.this.unregisterReceiver(mReceiver);
                // 在此处调用主界面的执行方法
                callback.sendEmptyMessage(Constant.Msg_User_LoadUserCenter);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new CommandHelper(this, null);
        IntentFilter intent = new IntentFilter();
        intent.addAction("android.intent.action.user_userloginsuccess");
        // Registered in onCreate, so a login finished on the login screen reaches this activity
        // while it is in the background.
        registerReceiver(mReceiver, intent);
    }

    private void LoadUserCenter() {
        if (!isusercenterload) {
            isusercenterload = true;
            InitData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (application.getUsercenterneedrefresh()) {
            application.setUsercenterneedrefresh(false);
            // Clears the inherited cache flag and the load guard, so the next LoadUserCenter
            // fetches the data again.
            cache = false;
            isusercenterload = false;
        }
        ShowUI();
    }

    private void ShowUI() {
        if (application.GetUserInfo(this) == null || application.GetUserInfo(this).getUserID().equalsIgnoreCase("0")) {//未登录
            if (isloginpanelload) {//展示上次的tab
                Intent intent = new Intent("android.intent.action.tab_settabindex");
                intent.putExtra("index", application.GetTabLastIndex());
                sendBroadcast(intent);
                isloginpanelload = false;
            } else {//需要载入登录界面
                isloginpanelload = true;
                helper.ShowUserLoginActivity();
            }
        } else {
            LoadUserCenter();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver may already have unregistered itself after a login, and unregistering it
        // twice throws IllegalArgumentException, so the exception is caught.
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
