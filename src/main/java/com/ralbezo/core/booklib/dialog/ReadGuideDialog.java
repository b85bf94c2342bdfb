package com.ralbezo.core.booklib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.utility.Constant;

/**
 * Full-screen guide over the first pages a new user reads: the left part turns back, the right
 * part turns forward and the middle opens the reading menu. It closes on any tap and is not shown
 * again until the app restarts; tapping the middle also opens the menu (10000048), which switches
 * the guide off for good. Closing sends 40000021 so the reader hides the system bars again.
 */
public class ReadGuideDialog extends Dialog implements IActivityInterface {
    private RelativeLayout read_guide_parent;
    private TextView guide_map_btn1;
    private TextView guide_map_mid;
    private TextView guide_map_btn2;
    private Context ctx;
    private Handler handler;
    protected CustumApplication application = null;

    public ReadGuideDialog(Context mContext, Handler mHandler) {
        // Full screen and translucent, so the page stays visible under the guide.
        super(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.ctx = mContext;
        this.handler = mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_firstopneread);
        application = (CustumApplication) ctx.getApplicationContext();
        InitUI();
        InitData();
        InitListener();
    }

    @Override
    public void InitUI() {
        read_guide_parent = (RelativeLayout) findViewById(R.id.read_guide_parent);
        guide_map_btn1 = (TextView) findViewById(R.id.guide_map_btn1);
        guide_map_mid = (TextView) findViewById(R.id.guide_map_mid);
        guide_map_btn2 = (TextView) findViewById(R.id.guide_map_btn2);
    }

    @Override
    public void InitData() {

    }

    @Override
    public void InitListener() {
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        read_guide_parent.setOnClickListener(close);
        guide_map_btn1.setOnClickListener(close);
        guide_map_btn2.setOnClickListener(close);
        guide_map_mid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (handler != null) {
                    handler.sendEmptyMessage(Constant.Msg_Read_ShowSetting);
                }
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Seen once in this run of the app.
                if (application != null) {
                    application.setShowguidepage(false);
                }
                if (handler != null) {
                    handler.sendEmptyMessage(Constant.Msg_Read_HideSystemUI);
                }
            }
        });
    }
}
