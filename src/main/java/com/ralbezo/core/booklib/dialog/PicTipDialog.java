package com.ralbezo.core.booklib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.utility.Constant;

/**
 * Tip shown when the reading-time rings are tapped before any ring is full: it explains that each
 * full ring of reading time can be claimed for a reward. Closing it sends 40000021 so the reader
 * hides the system bars again.
 */
public class PicTipDialog extends Dialog implements IActivityInterface {
    private TextView btn_close;
    private Handler handler;

    public PicTipDialog(Context mContext, Handler mHandler) {
        super(mContext);
        this.handler = mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pictip);
        setCanceledOnTouchOutside(true);
        InitUI();
        InitData();
        InitListener();
    }

    @Override
    public void InitUI() {
        btn_close = (TextView) findViewById(R.id.btn_close);
    }

    @Override
    public void InitData() {

    }

    @Override
    public void InitListener() {
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Every way of closing (button, back key, outside touch) ends here.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (handler != null) {
                    handler.sendEmptyMessage(Constant.Msg_Read_HideSystemUI);
                }
            }
        });
    }
}
