/*
 * Shows a reward result for the ReportActionInfo passed in the "info" extra, picking one of two
 * layouts by its resultstyle. Both layouts show the coins earned and a value derived as userdaili
 * divided by daibirate. The second layout adds an optional video-ad button and a button that opens
 * another screen through CommandHelper. A BroadcastReceiver registered before the UI is built sets
 * a flag when the task-video broadcast arrives. The next onResume then reports action 2 to
 * UserDataService in the background and toasts the server's message. initParam must run before
 * getLayoutRes and InitUI, since both read info.
 */
package com.ralbezo.core.booklib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.ReportActionInfo;
import com.ralbezo.core.booklib.entity.ad.AdInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.ThirdAdUtility;
import com.ralbezo.core.booklib.webservice.UserDataService;

import java.text.DecimalFormat;

public class LightClickAwardActivity extends BaseActivity {

    /**
     * Stays null when the intent has no "info" extra; read by the layout choice and by both UI
     * builders.
     */
    private ReportActionInfo info = null;

    private ImageView read_award_close;
    private TextView read_award_text, gold_text, vip_days_text, read_award_ok, read_award_videoad, read_award_morefuli;

    private ThirdAdUtility adUtility = null;

    /**
     * Set by mReceiver and cleared in onResume after reporting, so each broadcast leads to at most
     * one report.
     */
    private boolean isvidoeend = false;

    private CommandHelper helper = null;

    @Override
    public void initParam(Bundle bundle) {
        if (getIntent().hasExtra("info")) {
            info = (ReportActionInfo) getIntent().getSerializableExtra("info");
        }
    }

    @Override
    public int getLayoutRes() {
        if (info != null) {
            // resultstyle is compared case-insensitively with "1" and "2"; null info or any other
            // value falls back to the style 1 layout.
            if (info.getResultstyle().equalsIgnoreCase("1")) {
                return R.layout.activity_lightclick_style1;
            } else if (info.getResultstyle().equalsIgnoreCase("2")) {
                return R.layout.activity_lightclick_style2;
            }
        }
        return R.layout.activity_lightclick_style1;
    }

    @Override
    public void dealLogicBeforeInitUI() {
        // The receiver registered here is unregistered in onDestroy, so the two calls stay paired.
        helper = new CommandHelper(this, null);
        adUtility = new ThirdAdUtility(this, callback);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.updatetaskvideocnt.received");
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void InitUI() {
        // Uses the same test as getLayoutRes, so the view ids looked up below exist in the
        // inflated layout.
        if (info.getResultstyle().equalsIgnoreCase("1")) {
            InItReadAward1UI();
        } else if (info.getResultstyle().equalsIgnoreCase("2")) {
            InItReadAward2UI();
        }
    }

    private void InItReadAward1UI() {
        read_award_close = findViewById(R.id.read_award_close);
        read_award_text = findViewById(R.id.read_award_text);
        read_award_ok = findViewById(R.id.read_award_ok);
        gold_text = findViewById(R.id.gold_text);
        vip_days_text = findViewById(R.id.vip_days_text);

        read_award_text.setText("\u606d\u559c\u83b7\u5f97" + info.getDaibi() + "\u91d1\u5e01\uff01");
        // Shows userdaili followed by "="; the derived value set next completes the line.
        gold_text.setText(info.getUserdaili() + "=");
        // Pattern "0.000" keeps at least one integer digit and exactly three decimals: userdaili
        // "150" with daibirate "100" gives 1.5, shown as "1.500", and "1000" with "3" gives
        // "333.333".
        DecimalFormat df = new DecimalFormat("0.000");
        vip_days_text.setText(df.format(Double.parseDouble(info.getUserdaili()) / Double.parseDouble(info.getDaibirate())));

        read_award_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        read_award_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void InItReadAward2UI() {
        read_award_close = findViewById(R.id.read_award_close);
        // Style 2 fills the same roles from different view ids in its own layout.
        read_award_text = findViewById(R.id.read_award_daibi);
        gold_text = findViewById(R.id.read_award_userdaili);
        vip_days_text = findViewById(R.id.read_award_vipdays);
        read_award_videoad = findViewById(R.id.read_award_videoad);
        read_award_morefuli = findViewById(R.id.read_award_morefuli);

        read_award_text.setText("\u606d\u559c\u83b7\u5f97" + info.getDaibi() + "\u91d1\u5e01\uff01");
        gold_text.setText(info.getUserdaili() + "=");
        DecimalFormat df = new DecimalFormat("0.000");
        vip_days_text.setText(df.format(Double.parseDouble(info.getUserdaili()) / Double.parseDouble(info.getDaibirate())));

        // The video button is visible only when openvideoad equals "1" (case-insensitive);
        // otherwise it is removed from layout with GONE.
        if (info.getOpenvideoad().equalsIgnoreCase("1")) {
            read_award_videoad.setVisibility(View.VISIBLE);
        } else {
            read_award_videoad.setVisibility(View.GONE);
        }

        read_award_videoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A video is requested only when the nested ad config holds a non-empty app id; a
                // centred LoadingPopUp is shown before the request, otherwise a toast is shown.
                AdInfo adInfo = application.GetThirdAdInfo(LightClickAwardActivity.this);
                if (adInfo != null && adInfo.getAdcode() != null && adInfo.getAdcode().getCsj() != null
                        && StringUtility.isNotNull(adInfo.getAdcode().getCsj().getAppid())) {
                    LoadingPopUp popUp = new LoadingPopUp(LightClickAwardActivity.this);
                    popUp.ShowPopupFromCenter(LightClickAwardActivity.this);
                    adUtility.ad_video(application.videoid(LightClickAwardActivity.this));
                } else {
                    CustomToAst.ShowToast(LightClickAwardActivity.this, "\u6682\u672a\u914d\u7f6e\u77ed\u89c6\u9891\uff01");
                }
            }
        });

        read_award_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        read_award_morefuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the CommandHelper created in dealLogicBeforeInitUI.
                helper.ToFuLiActivity(false, false);
            }
        });
    }

    @Override
    public void InitData() {

    }

    @Override
    public void InitListener() {

    }

    public Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    private void ReportAction() {
        // doInBackground makes the network call off the main thread, and onPostExecute toasts the
        // server message on the main thread; any exception there, such as a null result, is caught
        // and printed.
        new AsyncTask<Object, Object, ObjectParsing<ReportActionInfo>>() {

            @Override
            protected void onPostExecute(ObjectParsing<ReportActionInfo> result) {
                super.onPostExecute(result);
                try {
                    if (result.getCode() == 0) {
                        CustomToAst.ShowToast(LightClickAwardActivity.this, result.getMessage());
                    } else {
                        CustomToAst.ShowToast(LightClickAwardActivity.this, result.getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            protected ObjectParsing<ReportActionInfo> doInBackground(Object... params) {
                // Reports action type 2 for this activity.
                ObjectParsing<ReportActionInfo> result = UserDataService.ReportAction(LightClickAwardActivity.this, 2);
                return result;
            }
        }.execute();
    }

    // Marks the video as watched; the action is reported in onResume
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase("android.intent.action.updatetaskvideocnt.received")) {
                isvidoeend = true;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            // Matches the registerReceiver call in dealLogicBeforeInitUI.
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reporting waits until this screen is back in front after the video, and the flag is
        // cleared so later resumes do not report again.
        if (isvidoeend) {
            ReportAction();
            isvidoeend = false;
        }
    }
}
