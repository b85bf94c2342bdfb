/*
 * Shows a full-screen tip popup whose text, when tapped, hands a BookShelfTopRecom to
 * CommandHelper.HandleOp, and whose close icon dismisses it. The constructor sets the content view
 * and window flags, then runs the base class's InitUI, InitData and InitListener steps. The
 * overridden hooks here look up the two views and attach their click handlers. The most recently
 * built popup is kept in the static instance, which HidePopup dismisses and clears.
 */
package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

public class ChouJiangQuanTipPopUp extends BasePopUp {
    private TextView choujiangquan_tv;
    private ImageView choujiangquan_close;
    private RelativeLayout popupheader;
    /*推荐操作信息*/
    private BookShelfTopRecom recom = null;
    /*当前对象*/
    public static ChouJiangQuanTipPopUp instance;
    private Handler handler;
    public ChouJiangQuanTipPopUp(Context context, Handler handler,
                                 BookShelfTopRecom recom) {
        super(context);
        super.Init();
        ctx = context;
        inflater = LayoutInflater.from(ctx);
        this.handler = handler;
        this.recom = recom;
        popupview = inflater.inflate(R.layout.popup_choujianquan_tip, null);
        setContentView(popupview);
        // Each construction overwrites the static reference, so HidePopup and GetInstance act only
        // on the latest popup of this class.
        instance = this;
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ctx.getResources().getDrawable(R.color.bantouming_background));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim);
        InitUI();
        InitData();
        InitListener();
        popupview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves every key event, including back, unconsumed, so the
                // window's default key handling still runs.
                return false;
            }
        });
    }

    @Override
    public void InitPopupUI() {
        choujiangquan_tv = (TextView) popupview.findViewById(R.id.choujiangquan_tv);
        choujiangquan_close = (ImageView)popupview.findViewById(R.id.choujiangquan_close);
    }

    @Override
    public void InitPopupData() {

    }

    @Override
    public void InitPopupListener() {
        /*绑定事件 - 关闭事件*/
        choujiangquan_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HidePopup();
            }
        });
        /*绑定事件 - 提示点击*/
        choujiangquan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh CommandHelper is built on each tap, with null as its second argument.
                // When recom is null the tap does nothing.
                CommandHelper helper =  new CommandHelper(ctx,null);
                if (recom != null) {
                    helper.HandleOp(recom);
                }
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
        ChouJiangQuanTipPopUp.HidePopup();
    }

    /*关闭弹窗*/
    public static void HidePopup() {
        try {
            // Only a popup that is showing is dismissed and released; one that was never shown or
            // is already hidden keeps the static reference. Exceptions from dismiss are printed
            // and swallowed.
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
                instance = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
