/*
 * Confirm-exit screen: tapping the header area or cancel just closes it with a custom transition,
 * while submit closes it, broadcasts "android.intent.action.exitapp" and sets the application's
 * show-guide-page flag. The back key's down event is swallowed, so the screen is left only through
 * its views. InitData runs at most once, on the first window focus gain.
 */
package com.ralbezo.core.booklib.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.utility.cache.SettingHelper;

public class ExitActivity extends BaseActivity {
    private RelativeLayout header;
    private Button cancel;
    private Button submit;
    protected Boolean isload = true;

    @Override
    public void initParam(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_exit;
    }

    @Override
    public void dealLogicBeforeInitUI() {

    }

    @Override
    public void InitUI() {
        header = (RelativeLayout) findViewById(R.id.header);
        cancel = (Button) findViewById(R.id.btn_cancel);
        submit = (Button) findViewById(R.id.btn_submit);
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private void SetOutAnmi() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.activityout);
    }

    @Override
    public void InitData() {

    }

    @Override
    public void InitListener() {
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitActivity.this.finish();
                SetOutAnmi();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitActivity.this.finish();
                SetOutAnmi();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean SettingOpenFromScheme = SettingHelper.GetSettingValue(ExitActivity.this, "fromscheme", Boolean.valueOf(false));
                if (SettingOpenFromScheme) {
                    ExitActivity.this.finish();
                    ExitActivity.this.sendBroadcast(new Intent("android.intent.action.exitapp"));
                } else {
                    ExitActivity.this.finish();
                    ExitActivity.this.sendBroadcast(new Intent("android.intent.action.exitapp"));
                }
                // Set after the exit broadcast is sent, on the shared application object.
                application.setShowguidepage(true);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
            // Only the back key's down event, action 0 (KeyEvent.ACTION_DOWN), is consumed; other
            // back events and all other keys go to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && isload) {
            // The flag is cleared before InitData, so later focus gains do not call it again.
            isload = false;
            InitData();
        }
    }
}
