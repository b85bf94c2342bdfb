/*
 * Builds a full-screen modal alert from an AlertDialogInfo and closes it through one static
 * reference. The constructor inflates the layout, records itself as the static instance, sets the
 * window options and then runs the UI, data and listener setup in that order, so the views exist
 * before their text is filled and before clicks are bound. Both buttons reach the static HidePopup
 * through HideCurrentPopup, and it dismisses whichever dialog was constructed last.
 */
package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.entity.AlertDialogInfo;
import com.ralbezo.core.booklib.interfaces.IAlertDialogListener;
import com.ralbezo.core.booklib.utility.StringUtility;

/**
 * Alert dialog built from an AlertDialogInfo. A notice shows its icon and one button labelled with
 * the first button text; a confirm shows the question icon and two buttons, submit (first text)
 * and cancel (second text). Either button closes the popup and then calls the listener, if any.
 */
public class AlertDialogPopUp extends BasePopUp {
    private ImageView alertdialog_icon;
    private TextView alertdialog_title;
    private TextView alertdialog_intro;
    private TextView alertdialog_btn_submit;
    private TextView alertdialog_btn_cancel;
    /**
     * May be null; InitPopupData then shows a plain notice and both click handlers skip the
     * listener.
     */
    private AlertDialogInfo info;
    /*当前对象*/
    public static AlertDialogPopUp instance;

    public AlertDialogPopUp(Context context, AlertDialogInfo info) {
        super(context);
        super.Init();
        ctx = context;
        this.info = info;
        inflater = LayoutInflater.from(ctx);
        popupview = inflater.inflate(R.layout.popup_alertdialog, null);
        setContentView(popupview);
        // Each new dialog replaces this reference, so HidePopup and GetInstance only ever reach
        // the most recently constructed one.
        instance = this;
        // With clipping off, the window may extend past the screen edges, so the MATCH_PARENT size
        // set below covers the whole display.
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The drawable fills the full-screen window around the dialog panel, covering the screen
        // behind it.
        setBackgroundDrawable(ctx.getResources().getDrawable(R.color.bantouming_background));
        // Only the buttons and the back key close it, so a stray tap cannot skip the choice.
        setOutsideTouchable(false);
        setTouchable(true);
        // Focus is needed for the popup to receive the back key, which is then the only way out
        // besides the buttons.
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim);
        InitUI();
        InitData();
        InitListener();
    }

    @Override
    public void InitPopupUI() {
        alertdialog_icon = (ImageView) popupview.findViewById(R.id.alertdialog_icon);
        alertdialog_title = (TextView) popupview.findViewById(R.id.alertdialog_title);
        alertdialog_intro = (TextView) popupview.findViewById(R.id.alertdialog_intro);
        alertdialog_btn_submit = (TextView) popupview.findViewById(R.id.alertdialog_btn_submit);
        alertdialog_btn_cancel = (TextView) popupview.findViewById(R.id.alertdialog_btn_cancel);
    }

    @Override
    public void InitPopupData() {
        // Without info the dialog falls back to a one-button notice titled "提示" with an empty
        // message and the info icon.
        if (info == null) {
            alertdialog_title.setText("提示");
            alertdialog_intro.setText("");
            alertdialog_btn_submit.setText("好，我知道了");
            alertdialog_btn_cancel.setVisibility(View.GONE);
            alertdialog_icon.setImageResource(R.mipmap.alertdialog_icon_info);
            return;
        }
        alertdialog_title.setText(info.getTitle());
        // An empty title hides the title row instead of leaving a blank line above the message.
        alertdialog_title.setVisibility(StringUtility.isNotNull(info.getTitle()) ? View.VISIBLE : View.GONE);
        alertdialog_intro.setText(info.getMessage());
        alertdialog_icon.setImageResource(GetIconResource(info.getPicType()));

        String[] btntext = info.getBTNText();
        // Each label falls back on its own: for BTNText {"删除"} the submit button reads "删除" and
        // cancel reads "取消"; a null array or empty entries give "确定" and "取消".
        String submittext = btntext != null && btntext.length > 0 && StringUtility.isNotNull(btntext[0]) ? btntext[0] : "确定";
        String canceltext = btntext != null && btntext.length > 1 && StringUtility.isNotNull(btntext[1]) ? btntext[1] : "取消";
        alertdialog_btn_submit.setText(submittext);
        // Any dialog type other than Confirm hides the cancel button, so a second button text is
        // ignored there.
        if (info.getDialogType() == AlertDialogInfo.AlertDialogTypeEnum.Confirm) {
            alertdialog_btn_cancel.setText(canceltext);
            alertdialog_btn_cancel.setVisibility(View.VISIBLE);
        } else {
            alertdialog_btn_cancel.setVisibility(View.GONE);
        }
    }

    /**
     * A null pic type, Notice and any value without its own case all give the info icon.
     */
    private int GetIconResource(AlertDialogInfo.AlertDialogPicTypeEnum pictype) {
        if (pictype == null)
            return R.mipmap.alertdialog_icon_info;
        switch (pictype) {
            case Question:
                return R.mipmap.alertdialog_icon_question;
            case Success:
                return R.mipmap.alertdialog_icon_success;
            case Error:
                return R.mipmap.alertdialog_icon_error;
            case Notice:
            default:
                return R.mipmap.alertdialog_icon_info;
        }
    }

    @Override
    public void InitPopupListener() {
        alertdialog_btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, so a listener that opens another popup or finishes
                // the activity is not undone by this one.
                HideCurrentPopup();
                // The listener is read at click time, so a listener set on the info after
                // construction is still called.
                IAlertDialogListener listener = info == null ? null : info.getDialogListener();
                if (listener != null) {
                    listener.onAlertDialogSubmit();
                }
            }
        });
        alertdialog_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideCurrentPopup();
                IAlertDialogListener listener = info == null ? null : info.getDialogListener();
                if (listener != null) {
                    listener.onAlertDialogCancel();
                }
            }
        });
    }

    @Override
    public BasePopUp GetInstance() {
        // Returns the static reference, not necessarily this object, if a newer dialog was
        // constructed since.
        return instance;
    }

    @Override
    public void ClearInstance() {
        // Only drops the reference; unlike HidePopup it does not dismiss the window.
        instance = null;
    }

    @Override
    public void HideCurrentPopup() {
        AlertDialogPopUp.HidePopup();
    }

    /*关闭弹窗*/
    public static void HidePopup() {
        try {
            // A dialog that is no longer showing is left alone and its reference is kept.
            if (instance != null && instance.isShowing()) {
                // The reference is cleared only after dismiss returns, so a later GetInstance
                // cannot hand out a closed dialog.
                instance.dismiss();
                instance = null;
            }
        } catch (Exception ex) {
            // A failing dismiss is printed and swallowed, and the reference then stays set.
            ex.printStackTrace();
        }
    }
}
