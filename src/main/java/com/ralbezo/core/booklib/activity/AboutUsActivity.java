/*
 * Shows read-only facts for support: the app name with its version, the signed-in user's ID and
 * the phone's Android release, maker and model. InitUI looks up the views and then calls InitData
 * itself, so every field is set before InitData reads it. Nothing here needs the network, and
 * InitListener only makes the header close the screen.
 */
package com.ralbezo.core.booklib.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;

/**
 * 关于我们页面：应用名称与版本，以及当前用户和设备的信息（反馈问题时可以提供）。
 */
public class AboutUsActivity extends BaseActivity {

    //header
    private RelativeLayout header;
    private TextView center_title;

    /**
     * The four info rows are set only in InitData, and no code here updates them afterwards.
     */
    private TextView aboutus_version;
    private TextView aboutus_userid;
    private TextView aboutus_android_version;
    private TextView aboutus_android_phone_model;

    @Override
    public void initParam(Bundle args) {
        // This turns on the base class's status-bar flag; the extras in args are not read.
        isSetStatusBar = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void dealLogicBeforeInitUI() {
    }

    @Override
    public void InitUI() {
        header = (RelativeLayout) findViewById(R.id.header);
        center_title = (TextView) findViewById(R.id.center_title);
        aboutus_version = (TextView) findViewById(R.id.aboutus_version);
        aboutus_userid = (TextView) findViewById(R.id.aboutus_userid);
        aboutus_android_version = (TextView) findViewById(R.id.aboutus_android_version);
        aboutus_android_phone_model = (TextView) findViewById(R.id.aboutus_android_phone_model);
        // Everything shown here is local, so the data is filled in as soon as the views exist.
        InitData();
    }

    @Override
    public void InitData() {
        // The title comes from a string resource, while the row labels below are written into the
        // code in Chinese.
        center_title.setText(getResources().getString(R.string.activity_aboutus_title));
        // e.g. "书城 v1.0"; an unreadable version name leaves just the app name.
        String version = LeDuUtility.getVersionName(this);
        String appname = getResources().getString(R.string.app_name);
        aboutus_version.setText(StringUtility.isNotNull(version) ? appname + " v" + version : appname);

        // A null user or user ID "0" counts as logged out, as on the other screens.
        UserInfo user = application.GetUserInfo(this);
        if (user == null || !StringUtility.isNotNull(user.getUserID()) || user.getUserID().equalsIgnoreCase("0")) {
            aboutus_userid.setText("用户ID：未登录");
        } else {
            aboutus_userid.setText("用户ID：" + user.getUserID());
        }
        // Build.VERSION.RELEASE is the release string the user sees, so a phone on Android 9 shows
        // "系统版本：Android 9".
        aboutus_android_version.setText("系统版本：Android " + Build.VERSION.RELEASE);
        // The maker and model are joined by one space, giving "手机型号：<MANUFACTURER> <MODEL>".
        aboutus_android_phone_model.setText("手机型号：" + Build.MANUFACTURER + " " + Build.MODEL);
    }

    @Override
    public void InitListener() {
        // A tap anywhere on the header bar closes the screen, not just a tap on a back icon, and
        // no result is set for the caller.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
