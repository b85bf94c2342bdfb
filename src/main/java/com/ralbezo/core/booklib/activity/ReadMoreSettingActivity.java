/*
 * Edits the reader's display options through six RadioGroup toggles and stores them in the shared
 * Config singleton. On the first window focus, InitData seeds each group from Config through
 * CustumToggle and clears haschange. The callback Handler given to CustumToggle sets haschange on
 * Msg_UI_TCustumToggleCheckedChanged. Changes are saved in onStop rather than on each tap: the
 * toggles are copied into Config and read_updatereadsetting is broadcast. After a confirmed reset,
 * Config already holds the defaults and read_settingsetdefault is broadcast instead.
 */
package com.ralbezo.core.booklib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.entity.AlertDialogInfo;
import com.ralbezo.core.booklib.interfaces.IAlertDialogListener;
import com.ralbezo.core.booklib.popup.AlertDialogPopUp;
import com.ralbezo.core.booklib.read.Config;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.uihelper.CustumToggle;

/**
 * 书籍阅读详情设置
 */
public class ReadMoreSettingActivity extends BaseActivity {


    private TextView center_title;
    private RelativeLayout header;
    private RadioGroup brightwhenread, turnpagebyvolume, fullscreen, showtopinfo, showfootinfo,
            fullscreennextpage, usepictoopenbook, displayparagraphgap, showbatterybypercent;
    private Button setdefault;

    /**
     * Created in InitData; onStop reads toggle values through it only when haschange is set, which
     * happens only after that.
     */
    private CustumToggle togglehelper;

    private Boolean haschange = false;//设置是否发生过改变，在stop的时候通知刷新
    /**
     * Lets onWindowFocusChanged run InitData only on the first focus gain.
     */
    private Boolean isload = true;
    private Boolean issettingdefault = false;//是否执行默认

    //回调处理过程
    private Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any toggle change only sets the flag; the toggle values themselves are read from the
            // groups in onStop.
            switch (msg.what) {
                case Constant.Msg_UI_TCustumToggleCheckedChanged://设置发生了改变
                    haschange = true;
                    break;
            }
        }
    };

    @Override
    public void initParam(Bundle extras) {
        isSetStatusBar = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_read_moresetting;
    }

    @Override
    public void InitUI() {
        //findviewbyid相关语句
        center_title = (TextView) findViewById(R.id.center_title);

        //菜单部分
        header = (RelativeLayout) findViewById(R.id.header);

        //设置部分
        brightwhenread = (RadioGroup) findViewById(R.id.setting_brightwhenread);//阅读时是否保持屏幕常亮
        turnpagebyvolume = (RadioGroup) findViewById(R.id.setting_turnpagebyvolume);//是否音量键翻页
        showtopinfo = (RadioGroup) findViewById(R.id.setting_showtopinfo);//显示顶部信息
        showfootinfo = (RadioGroup) findViewById(R.id.setting_showfootinfo);//显示底部信息
        displayparagraphgap = (RadioGroup) findViewById(R.id.setting_displayparagraphgap);//是否显示段落间空行
        showbatterybypercent = (RadioGroup) findViewById(R.id.setting_showbatterybypercent);//是否显示数字样式的电池
        setdefault = (Button) findViewById(R.id.moresetting_setdefault);//点击恢复阅读默认设置
    }

    @Override
    public void InitData() {
        //内部顶部名称
        center_title.setText(getResources().getString(R.string.activity_readmoresetting_title));

        //读书设置内部的toggle初始化
        togglehelper = new CustumToggle(this, callback);
        //赋值
        togglehelper.SetToggle(brightwhenread, Config.getInstance().getIsBrightWhenRead());
        togglehelper.SetToggle(turnpagebyvolume, Config.getInstance().getIsTurnPageByVolume());
        togglehelper.SetToggle(showtopinfo, Config.getInstance().getDisplayTopReadInfo());
        togglehelper.SetToggle(showfootinfo, Config.getInstance().getDisplayFootReadInfo());
        togglehelper.SetToggle(displayparagraphgap, Config.getInstance().isDisplayblankline());
        togglehelper.SetToggle(showbatterybypercent, Config.getInstance().getDisplayBatteryByPercent());

        // Cleared after seeding so the page starts with no pending change.
        haschange = false;
    }

    @Override
    public void dealLogicBeforeInitUI() {
    }

    @Override
    public void InitListener() {
        // 返回
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreSettingActivity.this.finish();
            }
        });

        //设置默认设置
        setdefault.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //首先需要确认
                AlertDialogPopUp poup = new AlertDialogPopUp(ReadMoreSettingActivity.this,
                        AlertDialogInfo.BuildConfirmAlertDialog(
                                "确定恢复默认设置吗?", "恢复默认设置将会丢失现在的阅读设置，恢复到初始设置状态，确认恢复默认设置吗?")
                                .setBTNText(new String[]{"确定", "取消"}).setDialogListener(new IAlertDialogListener() {
                            // Writes the defaults straight into Config and sets both flags, so the
                            // finish that follows reaches the reset branch of onStop. That branch
                            // broadcasts the reset without copying the on-screen toggles back over
                            // the defaults.
                            public void onAlertDialogSubmit() {
                                haschange = true;
                                issettingdefault = true;
                                Config.getInstance().setIsBrightWhenRead(true);
                                Config.getInstance().setIsTurnPageByVolume(true);
                                Config.getInstance().setDisplayTopReadInfo(true);
                                Config.getInstance().setDisplayFootReadInfo(true);
                                // Every default is on except the percentage-style battery.
                                Config.getInstance().setDisplayBatteryByPercent(false);
                                Config.getInstance().setDisplayblankline(true);
                                CustomToAst.ShowToast(ReadMoreSettingActivity.this, "阅读设置已经恢复默认设置");
                                ReadMoreSettingActivity.this.finish();
                            }

                            // Cancelling leaves all settings and flags untouched.
                            public void onAlertDialogCancel() {

                            }
                        }));
                poup.ShowPopupFromButton(ReadMoreSettingActivity.this);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        //通知阅读页面设置发生了改变
        if (haschange) {
            if (issettingdefault) {//通知恢复默认设置
                sendBroadcast(new Intent("android.intent.action.read_settingsetdefault"));
            } else {//通知刷新设置
                Log.e("bright", "保存设置");
                // All six toggles are copied back, unchanged ones included, before the broadcast,
                // so receivers that read Config find the new values.
                Config.getInstance().setIsBrightWhenRead(togglehelper.GetToggleValue(brightwhenread));
                Config.getInstance().setIsTurnPageByVolume(togglehelper.GetToggleValue(turnpagebyvolume));
                Config.getInstance().setDisplayTopReadInfo(togglehelper.GetToggleValue(showtopinfo));
                Config.getInstance().setDisplayFootReadInfo(togglehelper.GetToggleValue(showfootinfo));
                Config.getInstance().setDisplayBatteryByPercent(togglehelper.GetToggleValue(showbatterybypercent));
                Config.getInstance().setDisplayblankline(togglehelper.GetToggleValue(displayparagraphgap));
                sendBroadcast(new Intent("android.intent.action.read_updatereadsetting"));
            }

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus gain seeds the toggles, and clearing isload keeps later focus changes
        // from reseeding them and clearing haschange.
        if (hasFocus && isload) {
            isload = false;
            InitData();
        }
    }

}
