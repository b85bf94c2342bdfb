package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.FastClickUtility;

/**
 * Small menu under the right side of a web page header: share (10000352), copy link (10000353)
 * and refresh (10000354). Each choice is only sent to the host handler, which hides the popup
 * before it acts. The host places the popup itself with showAtLocation.
 */
public class WebRightBarPopUp extends BasePopUp {
    private TextView web_rightbar_btn_share;
    private TextView web_rightbar_btn_copylink;
    private TextView web_rightbar_btn_refresh;
    private Handler callback;
    /*当前对象*/
    public static WebRightBarPopUp instance;

    public WebRightBarPopUp(Context context, Handler callback) {
        super(context);
        super.Init();
        ctx = context;
        this.callback = callback;
        inflater = LayoutInflater.from(ctx);
        popupview = inflater.inflate(R.layout.popup_webrightbar, null);
        setContentView(popupview);
        instance = this;
        // As wide as its items, so it sits at the right edge under the header.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(ctx.getResources().getDrawable(R.color.touming_background));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popup_top_anim);
        InitUI();
        InitData();
        InitListener();
    }

    @Override
    public void InitPopupUI() {
        web_rightbar_btn_share = (TextView) popupview.findViewById(R.id.web_rightbar_btn_share);
        web_rightbar_btn_copylink = (TextView) popupview.findViewById(R.id.web_rightbar_btn_copylink);
        web_rightbar_btn_refresh = (TextView) popupview.findViewById(R.id.web_rightbar_btn_refresh);
    }

    @Override
    public void InitPopupData() {

    }

    @Override
    public void InitPopupListener() {
        /*分享*/
        web_rightbar_btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendAction(Constant.Msg_WebView_Share);
            }
        });
        /*复制链接*/
        web_rightbar_btn_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendAction(Constant.Msg_WebView_CopyLink);
            }
        });
        /*刷新*/
        web_rightbar_btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendAction(Constant.Msg_WebView_Refresh);
            }
        });
    }

    /**
     * A repeated tap is dropped. Without a handler the popup just closes.
     */
    private void SendAction(int what) {
        if (FastClickUtility.isFastDoubleClick()) {
            return;
        }
        if (callback == null) {
            HideCurrentPopup();
            return;
        }
        callback.sendEmptyMessage(what);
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
        WebRightBarPopUp.HidePopup();
    }

    /*关闭弹窗*/
    public static void HidePopup() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
                instance = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
