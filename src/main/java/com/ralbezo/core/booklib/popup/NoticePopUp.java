/*
 * Shows a notice with a title and message in one of two layouts, chosen by the constructor's isTop
 * flag. The top variant is a banner filled in InitTopUI that closes itself five seconds later
 * through a Runnable posted to a Handler. The foot variant is filled in InitFootUI and has a
 * single confirm button that closes it. Both variants store themselves in the static instance,
 * which HidePopup dismisses and clears.
 */
package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.utility.StringUtility;

public class NoticePopUp extends BasePopUp {
    /* 顶部通知 */
    private RelativeLayout topnotice_praent;
    private ImageView topnotice_pic;
    private TextView topnotice_title;
    private TextView topnotice_content;
    /* 底部通知 */
    private RelativeLayout footnotice_parent;
    private ImageView footnotice_pic;
    private TextView footnotice_title;
    private TextView footnotice_content;
    private TextView footnotice_cancel;
    private TextView footnotice_ok;
    /**
     * Set from the constructor arguments before either layout is filled, since InitTopUI and
     * InitFootUI read them.
     */
    private String title = "";
    private String message = "";
    /* 当前对象 */
    public static NoticePopUp instance;
    /* 自动关闭 */
    private Handler callback = new Handler() {
    };
    /**
     * Holds the delayed close task posted by InitTopUI.
     */
    private Runnable runnable;

    public NoticePopUp(Context context, boolean isTop, String title, String message) {
        super(context);
        super.Init();
        ctx = context;
        this.title = title;
        this.message = message;
        inflater = LayoutInflater.from(ctx);
        /* 顶部通知 */
        if (isTop) {
            // Top branch: disables clipping, uses the top animation and sets no soft-input mode.
            popupview = inflater.inflate(R.layout.popup_notify_top, null);
            setContentView(popupview);
            instance = this;
            setClippingEnabled(false);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(ctx.getResources().getDrawable(R.color.touming_background));
            setOutsideTouchable(true);
            setTouchable(true);
            setFocusable(true);
            setAnimationStyle(R.style.popup_top_anim);
            InitUI();
            InitData();
            InitListener();
            InitTopUI();
        } else {
            // Foot branch: keeps clipping enabled and asks the window to resize for the soft
            // keyboard.
            popupview = inflater.inflate(R.layout.popup_notify_foot, null);
            setContentView(popupview);
            instance = this;
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(ctx.getResources().getDrawable(R.color.touming_background));
            setOutsideTouchable(true);
            setTouchable(true);
            setFocusable(true);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setAnimationStyle(R.style.popup_anim);
            InitUI();
            InitData();
            InitListener();
            InitFootUI();
        }
    }

    private void InitTopUI() {
		/* 获取 */
        topnotice_praent = (RelativeLayout) popupview.findViewById(R.id.topnotify_parent);
        // An alpha of 220 out of 255 makes the banner background slightly see-through. This
        // changes the background drawable taken from the layout.
        topnotice_praent.getBackground().setAlpha(220);
        topnotice_pic = (ImageView) popupview.findViewById(R.id.topnotify_pic);
        topnotice_title = (TextView) popupview.findViewById(R.id.topnotify_title);
        topnotice_content = (TextView) popupview.findViewById(R.id.topnotify_content);
        topnotice_title.setText(title);
        topnotice_content.setText(message);
        topnotice_pic.setImageResource(R.mipmap.ic_launcher);
        /* 定时关闭，5s */
        callback.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                // Closes only if this notice is still the static instance. A newer notice built
                // within the five seconds has replaced it and is left open.
                if (instance == NoticePopUp.this) {
                    HideCurrentPopup();
                }
            }
        }, 5 * 1000);
    }

    private void InitFootUI() {
		/* 获取组件 */
        footnotice_parent = (RelativeLayout) popupview.findViewById(R.id.footnotify_parent);
        footnotice_pic = (ImageView) popupview.findViewById(R.id.footnotify_pic);
        footnotice_title = (TextView) popupview.findViewById(R.id.footnotify_title);
        footnotice_content = (TextView) popupview.findViewById(R.id.footnotify_content);
        footnotice_cancel = (TextView) popupview.findViewById(R.id.footnotify_cancel);
        footnotice_ok = (TextView) popupview.findViewById(R.id.footnotify_ok);
		/* 处理信息 */
        footnotice_cancel.setVisibility(View.INVISIBLE);
        footnotice_ok.setText("确认");
        // A title rejected by StringUtility.isNotNull falls back to a default heading, while the
        // message is shown as given.
        if (StringUtility.isNotNull(title)) {
            footnotice_title.setText(title);
        } else {
            footnotice_title.setText("消息提醒");
        }
        footnotice_content.setText(message);
        footnotice_pic.setImageResource(R.mipmap.ic_launcher);
		/* popup 确认 */
        footnotice_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideCurrentPopup();
            }
        });
    }

    @Override
    public void InitPopupUI() {

    }

    @Override
    public void InitPopupData() {

    }

    @Override
    public void InitPopupListener() {

    }

    @Override
    public BasePopUp GetInstance() {
        return instance;
    }

    @Override
    public void ClearInstance() {
        instance = null;
    }

    @Override
    public void HideCurrentPopup() {
        NoticePopUp.HidePopup();
    }

    public static void HidePopup() {
        try {
            // Dismisses and releases only a notice that is showing; one not yet shown keeps the
            // reference. Errors are printed and swallowed.
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
                instance = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
