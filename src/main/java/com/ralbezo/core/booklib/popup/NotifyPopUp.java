/*
 * A notice popup built in one of two layouts. The constructor picks the layout, records itself in
 * the static instance, binds its views and listeners through InitTopUI or InitFootUI, and reports
 * the display. Every close path goes through the static HidePopup, which acts only on the popup
 * held in instance. HidePopup cancels the top form's auto-close timer, dismisses the popup and
 * clears instance. The timer itself first checks that its popup is still the one in instance.
 * OpenNotify hides the popup before it runs the notice's operation through CommandHelper.
 */
package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.os.AsyncTask;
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
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.AppNotifyInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.UserDataService;

/**
 * Pushed notice popup in one of two forms chosen by isTop: a top banner that closes itself after
 * 5 s, or a bottom panel with buttons. Opening the notice runs its operation and reports a click;
 * the display is reported when the popup is built.
 */
public class NotifyPopUp extends BasePopUp {
    /* 顶部通知 */
    private RelativeLayout topnotify_parent;
    /**
     * The top-form views are found only when isTop is true and stay null in the bottom form.
     */
    private ImageView topnotify_pic;
    private TextView topnotify_title;
    private TextView topnotify_content;
    private TextView topnotify_right;
    /* 底部通知 */
    private ImageView footnotify_pic;
    /**
     * The bottom-form views are found only when isTop is false.
     */
    private TextView footnotify_title;
    private TextView footnotify_content;
    private TextView footnotify_cancel;
    private TextView footnotify_cancel2;
    private TextView footnotify_ok;
    /* 通知信息 */
    private AppNotifyInfo info = null;
    /**
     * Created without a handler; it is used only to run the notice's operation.
     */
    private CommandHelper helper = null;
    /* 当前对象 */
    public static NotifyPopUp instance;
    /* 自动关闭 */
    private Handler autoclose = new Handler();
    /**
     * Kept so HidePopup can cancel the pending close; it stays null in the bottom form.
     */
    private Runnable closerunnable;

    public NotifyPopUp(Context context, boolean isTop, AppNotifyInfo info) {
        super(context);
        super.Init();
        ctx = context;
        this.info = info;
        inflater = LayoutInflater.from(ctx);
        // No handler is passed, so the helper has nowhere to report back to this popup.
        helper = new CommandHelper(ctx, null);
        if (isTop) {
            popupview = inflater.inflate(R.layout.popup_notify_top, null);
            setContentView(popupview);
            // A newer popup replaces the tracked one, so the static close methods act on the
            // newest popup.
            instance = this;
            // With clipping off, the window may extend past the screen edges.
            setClippingEnabled(false);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable is set because, on older platform versions, PopupWindow needs
            // one before outside touches will dismiss it.
            setBackgroundDrawable(ctx.getResources().getDrawable(R.color.touming_background));
            setOutsideTouchable(true);
            setTouchable(true);
            // Being focusable lets the back key dismiss the popup.
            setFocusable(true);
            setAnimationStyle(R.style.popup_top_anim);
            InitUI();
            InitData();
            InitListener();
            // The form-specific setup runs last, after the base init calls.
            InitTopUI();
        } else {
            popupview = inflater.inflate(R.layout.popup_notify_foot, null);
            setContentView(popupview);
            instance = this;
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(ctx.getResources().getDrawable(R.color.touming_background));
            setOutsideTouchable(true);
            setTouchable(true);
            setFocusable(true);
            // Only the bottom form resizes when the soft keyboard is shown.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setAnimationStyle(R.style.popup_anim);
            InitUI();
            InitData();
            InitListener();
            InitFootUI();
        }
        /*上报：用户行为 展示*/
        if (info != null) {
            // The display is reported when the popup is built, before any caller shows it.
            AppNotifyInfo.ReportNotificationDisplay(ctx, info.getNotifyNO());
        }
    }

    private void InitTopUI() {
        topnotify_parent = (RelativeLayout) popupview.findViewById(R.id.topnotify_parent);
        topnotify_pic = (ImageView) popupview.findViewById(R.id.topnotify_pic);
        topnotify_title = (TextView) popupview.findViewById(R.id.topnotify_title);
        topnotify_content = (TextView) popupview.findViewById(R.id.topnotify_content);
        topnotify_right = (TextView) popupview.findViewById(R.id.topnotify_right);
        topnotify_title.setText(GetTitle());
        topnotify_content.setText(GetContent());
        SetPic(topnotify_pic);
        // The "view" hint is shown only when there is an operation to open.
        if (HasRecom()) {
            topnotify_right.setVisibility(View.VISIBLE);
            // Without custom text, the hint keeps the text from its layout.
            if (StringUtility.isNotNull(info.getNotifyRecom().getRecomText())) {
                topnotify_right.setText(info.getNotifyRecom().getRecomText());
            }
        } else {
            topnotify_right.setVisibility(View.GONE);
        }
        /* 点击通知打开 */
        topnotify_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the banner opens the notice, not just the hint.
                OpenNotify();
            }
        });
        /* 定时关闭，5s */
        autoclose.postDelayed(closerunnable = new Runnable() {
            @Override
            public void run() {
                // If a newer popup has replaced this one in instance, this timer leaves the newer
                // popup open.
                if (instance == NotifyPopUp.this) {
                    HideCurrentPopup();
                }
            }
        }, 5 * 1000);
    }

    private void InitFootUI() {
        footnotify_pic = (ImageView) popupview.findViewById(R.id.footnotify_pic);
        footnotify_title = (TextView) popupview.findViewById(R.id.footnotify_title);
        footnotify_content = (TextView) popupview.findViewById(R.id.footnotify_content);
        footnotify_cancel = (TextView) popupview.findViewById(R.id.footnotify_cancel);
        footnotify_cancel2 = (TextView) popupview.findViewById(R.id.footnotify_cancel2);
        footnotify_ok = (TextView) popupview.findViewById(R.id.footnotify_ok);
        footnotify_title.setText(GetTitle());
        footnotify_content.setText(GetContent());
        SetPic(footnotify_pic);
        // The button labels are set in code, so they override the text in the layout.
        footnotify_cancel.setText("关闭");
        footnotify_cancel2.setText("不再提醒");
        if (HasRecom()) {
            footnotify_ok.setText(StringUtility.isNotNull(info.getNotifyRecom().getRecomText())
                    ? info.getNotifyRecom().getRecomText() : "立即查看");
        } else {
            // Without an operation the confirm button only closes the popup, as OpenNotify shows.
            footnotify_ok.setText("确认");
        }
        // Ignoring is asked of the server per notice type, so it is offered only with a type.
        if (info != null && StringUtility.isNotNull(info.getNotifyType())) {
            // The button stays visible only when the notice has a type to ignore.
            footnotify_cancel2.setVisibility(View.VISIBLE);
        } else {
            footnotify_cancel2.setVisibility(View.GONE);
        }
        /* 打开通知 */
        footnotify_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenNotify();
            }
        });
        /* 关闭 */
        footnotify_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideCurrentPopup();
            }
        });
        /* 不再提醒 */
        footnotify_cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // info is non-null here, because the button is visible only when info and its type
                // exist.
                IgnoreNotify(info.getNotifyType());
                // The popup closes right away; the request's result arrives later as a toast.
                HideCurrentPopup();
            }
        });
    }

    private boolean HasRecom() {
        // Every use of getNotifyRecom in this class is guarded by this check.
        return info != null && info.getNotifyRecom() != null;
    }

    private String GetTitle() {
        // Without a title, a fixed default title is shown.
        if (info != null && StringUtility.isNotNull(info.getNotifyTitle()))
            return info.getNotifyTitle();
        return "消息提醒";
    }

    private String GetContent() {
        // Without content, the text is left empty rather than null.
        if (info != null && StringUtility.isNotNull(info.getNotifyContent()))
            return info.getNotifyContent();
        return "";
    }

    /**
     * The notice picture is loaded when the notice has one; otherwise the app icon is shown.
     */
    private void SetPic(ImageView pic) {
        if (info != null && info.getNotifyData() != null && StringUtility.isNotNull(info.getNotifyData().getPicurl())) {
            // A new loader is made for each call.
            ImageLoader loader = new ImageLoader(ctx, true);
            loader.loadImage(info.getNotifyData().getPicurl(), pic);
        } else {
            pic.setImageResource(R.mipmap.ic_launcher);
        }
    }

    /**
     * Runs the notice's operation and reports the click. A notice without an operation is only
     * closed.
     */
    private void OpenNotify() {
        if (FastClickUtility.isFastDoubleClick()) {
            return;
        }
        // The popup is hidden first, so the operation can open other screens without this popup on
        // top.
        HideCurrentPopup();
        if (HasRecom()) {
            helper.HandleOp(info.getNotifyRecom());
            /*上报：用户行为 点击*/
            AppNotifyInfo.ReportNotificationClick(ctx, info.getNotifyNO());
        }
    }

    /**
     * Asks the server to stop sending this type of notice. The outcome is shown as a toast.
     */
    private void IgnoreNotify(final String notifytype) {
        // The context is captured for onPostExecute, which can run after the popup is gone.
        final Context context = ctx;
        new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
            @Override
            protected ObjectParsing<BaseParsing> doInBackground(Object... params) {
                return UserDataService.UserIgnoreNotify(context, notifytype);
            }

            @Override
            protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                super.onPostExecute(result);
                // A non-null result without a message shows no toast at all.
                if (result != null && StringUtility.isNotNull(result.getMessage())) {
                    CustomToAst.ShowToast(context, result.getMessage());
                } else if (result == null) {
                    CustomToAst.ShowToast(context, "设置失败,请稍后再试或者重新设置");
                }
            }
        }.execute();
    }

    /**
     * The popup's setup happens in the constructor and the form-specific methods, so these hooks
     * stay empty.
     */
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
        // Returns the static popup, which may be a newer one than the popup this is called on.
        return instance;
    }

    @Override
    public void ClearInstance() {
        instance = null;
    }

    @Override
    public void HideCurrentPopup() {
        // Closes whichever popup is currently tracked in instance.
        NotifyPopUp.HidePopup();
    }

    /*关闭弹窗*/
    public static void HidePopup() {
        try {
            // A popup that is not showing is left alone, and instance keeps pointing to it.
            if (instance != null && instance.isShowing()) {
                // The auto-close timer is stopped so it cannot fire after the popup is gone.
                if (instance.closerunnable != null) {
                    instance.autoclose.removeCallbacks(instance.closerunnable);
                }
                instance.dismiss();
                // Cleared so the auto-close check and later calls see that no popup is showing.
                instance = null;
            }
        } catch (Exception ex) {
            // Errors from dismiss are only printed, so closing never throws to the caller.
            ex.printStackTrace();
        }
    }
}
