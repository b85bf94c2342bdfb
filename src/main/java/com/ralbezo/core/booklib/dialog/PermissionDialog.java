/*
 * Builds the permission explanation dialog in onCreate, calling InitUI, InitData and InitListener
 * in that order so that the buttons exist before their listeners are attached. Cancel only closes
 * the dialog. Confirm closes it and then opens the system settings page for the package of ctx.
 */
package com.ralbezo.core.booklib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;

/**
 * Explains why the app asks for its permissions after the user has turned a request down. The
 * confirm button opens this app's page in the system settings, where they can be granted.
 */
public class PermissionDialog extends Dialog implements IActivityInterface {
    private TextView btn_cancel;
    private TextView btn_submit;
    /**
     * This keeps the constructor's context, which the confirm button needs both to read the
     * package name and to start the settings screen.
     */
    private Context ctx;

    public PermissionDialog(Context mContext) {
        super(mContext);
        this.ctx = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android throws if a window feature is
        // requested after the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        // Only the buttons or the back key close the dialog, so a stray touch cannot hide the
        // explanation.
        setCanceledOnTouchOutside(false);
        InitUI();
        InitData();
        InitListener();
    }

    @Override
    public void InitUI() {
        btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        btn_submit = (TextView) findViewById(R.id.btn_submit);
    }

    @Override
    public void InitData() {

    }

    @Override
    public void InitListener() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        /*去设置*/
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it is gone when the user comes back from the
                // settings screen.
                dismiss();
                // If no activity can handle the intent, startActivity throws; the exception is
                // printed and nothing else happens.
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package" scheme with this app's package name tells the settings screen
                    // which app to open, for example package:<package name>.
                    intent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
                    // NEW_TASK lets the start succeed when ctx is not an Activity, such as an
                    // application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
