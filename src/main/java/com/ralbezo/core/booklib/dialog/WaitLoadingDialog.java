package com.ralbezo.core.booklib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.utility.StringUtility;

/**
 * Blocking wait dialog with a spinner and a message. The content is set up in the constructor so
 * setMessage works before the dialog is shown. Outside touches do not close it; the host decides
 * what the keys do.
 */
public class WaitLoadingDialog extends Dialog {
    private TextView tvDialogMessage;

    public WaitLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wait_dialog_content_view);
        setCanceledOnTouchOutside(false);
        tvDialogMessage = (TextView) findViewById(R.id.tvDialogMessage);
    }

    /**
     * An empty message falls back to a generic waiting text.
     */
    public void setMessage(String msg) {
        if (StringUtility.isNotNull(msg)) {
            tvDialogMessage.setText(msg);
        } else {
            tvDialogMessage.setText("正在加载，请稍候...");
        }
    }
}
