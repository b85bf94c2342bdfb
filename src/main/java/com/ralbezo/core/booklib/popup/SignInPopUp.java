/*
 * Displays a full-screen sign-in result on a semi-transparent background, built from a
 * QianDaoResultInfo, with a close icon that dismisses it. The constructor stores the handler and
 * info, inflates popup_signin, registers the static instance and runs setup. Last, it attaches a
 * key listener that consumes nothing.
 */
package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.entity.user.QianDaoResultInfo;
import com.ralbezo.core.booklib.utility.StringUtility;

public class SignInPopUp extends BasePopUp{

    /*世界唯一实例*/
    public static SignInPopUp instance = null;

    /*所有页面布局*/
    private TextView popup_qiandao_award;//签到结果
    private ImageView popup_qiandao_close;//签到关闭

    private QianDaoResultInfo info = null;//签到信息
    private Handler handler = null;//回调句柄

    public SignInPopUp(Context ctx,Handler handler,QianDaoResultInfo info) {
        super(ctx);
        super.Init();

        this.ctx = ctx;

        inflater = LayoutInflater.from(this.ctx);

        this.handler = handler;
        this.info = info;

        popupview=inflater.inflate(R.layout.popup_signin, null);
        setContentView(popupview);

        instance = this;

        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is MATCH_PARENT, unlike the drop-down popups, so this one covers the screen.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(this.ctx.getResources().getDrawable(R.color.bantouming_background));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim);

        InitUI();
        InitData();
        InitListener();

        //按键监听，不拦截任何按键
        this.popupview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }

    @Override
    public void InitPopupUI() {
        popup_qiandao_award = (TextView)popupview.findViewById(R.id.popup_qiandao_award);
        popup_qiandao_close = (ImageView)popupview.findViewById(R.id.popup_qiandao_close);
    }

    @Override
    public void InitPopupData() {
        // A null info leaves popup_qiandao_award showing the layout's text.
        if(info==null) {
            return;
        }

        // The sentence is built only when StringUtility.isNotNull accepts the result. The tomorrow
        // gift is concatenated as is, so a null value there appears as the text "null".
        if(StringUtility.isNotNull(info.getQiandaoresult())) {
            popup_qiandao_award.setText("今日签到，赠送"+this.info.getQiandaoresult()+"。明日继续签到将获得"+this.info.getTomorrowgift()+"。");
        }
    }

    @Override
    public void InitPopupListener() {
        popup_qiandao_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the static HidePopup, which acts on whatever popup instance points
                // to.
                HidePopup();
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
        HidePopup();
    }

    /**
     * Dismisses and clears the reference only when a popup is registered and showing. Exceptions
     * are printed, not rethrown.
     */
    public static void HidePopup() {
        try {
            if(instance!=null&&instance.isShowing()) {
                instance.dismiss();
                instance = null;
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}
