/*
 * Shows a full-screen picture notice built from an AppNotifyInfo and reports its display and any
 * click through AppNotifyInfo. The constructor sets the content view and window flags, then runs
 * the base class's init steps. The hooks here look up the views and report the display, load the
 * picture, and wire the click handlers. Tapping the picture runs the notice's recommended
 * operation through a shared CommandHelper, and the close icon dismisses the popup and clears the
 * static instance.
 */
package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.AppNotifyInfo;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.imageview.RoundedImageView;

public class NotifyPicPopUp extends BasePopUp {
    /*图片通知*/
    private RoundedImageView picnotify_pic;
    private ImageView picnotify_close;
    /**
     * Built once in the constructor, with null as its second argument, and reused for every
     * picture tap.
     */
    private CommandHelper  helper = null;
    /*通知信息*/
    private AppNotifyInfo info = null;
    /*当前对象*/
    public static NotifyPicPopUp instance;

    public NotifyPicPopUp(Context context,AppNotifyInfo info) {
        super(context);
        super.Init();
        ctx = context;
        this.info = info;
        inflater = LayoutInflater.from(ctx);
        popupview = inflater.inflate(R.layout.popup_notify_pic, null);
        setContentView(popupview);
        instance = this;
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ctx.getResources().getDrawable(R.color.touming_background));
        helper = new CommandHelper(ctx,null);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim);
        InitUI();
        InitData();
        InitListener();
    }

    @Override
    public void InitPopupUI() {
        picnotify_pic = (RoundedImageView)popupview.findViewById(R.id.picnotify_pic);
        picnotify_close = (ImageView)popupview.findViewById(R.id.picnotify_close);
        /*上报：用户行为 展示*/
        AppNotifyInfo.ReportNotificationDisplay(ctx, info.getNotifyNO());
    }

    @Override
    public void InitPopupData() {
        // The picture is loaded only when the notice has data with a URL that passes
        // StringUtility.isNotNull; otherwise the view keeps its layout content.
        if (info != null && info.getNotifyData() != null) {
            if (StringUtility.isNotNull(info.getNotifyData().getPicurl())) {
                // ImageLoader is given true as its second argument and fills picnotify_pic with
                // the image at the URL.
                ImageLoader loader = new ImageLoader(ctx,true);
                loader.loadImage(info.getNotifyData().getPicurl(), picnotify_pic);
            }
        }
    }

    @Override
    public void InitPopupListener() {
        /*绑定事件 - 图片点击事件*/
        picnotify_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no recommended operation the tap does nothing and no click is reported.
                // Otherwise the operation runs first, and the click is reported after it.
                if (info != null && info.getNotifyRecom() != null) {
                    helper.HandleOp(info.getNotifyRecom());
                    /*上报：用户行为 点击*/
                   AppNotifyInfo.ReportNotificationClick(ctx, info.getNotifyNO());
                }
            }
        });
        /*绑定事件 - 关闭事件*/
        picnotify_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideCurrentPopup();
            }
        });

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
        NotifyPicPopUp.HidePopup();
    }

    /*关闭弹窗*/
    public static void HidePopup() {
        try {
            // Only a popup that is showing is dismissed and released; errors from dismiss are
            // printed and swallowed.
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
                instance = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
