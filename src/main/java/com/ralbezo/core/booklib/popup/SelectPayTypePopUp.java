/*
 * Offers a choice of two payment channels for a gift purchase and passes the chosen one to a
 * PayUtility. The constructor stores the callback, gift info and payment tool, inflates
 * activity_pay_selectpaytype, and registers itself as the static instance before setup. Amount,
 * special type, book id and the WeChat type code are copied from the gift info once during data
 * setup. The extra parameter is read from the gift info again on each payment tap. Choosing a
 * channel leaves the popup open, and only the cancel entry dismisses it.
 */
package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.entity.user.UserPayGiftInfo;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;

public class SelectPayTypePopUp extends BasePopUp{

    /*世界唯一实例*/
    public static SelectPayTypePopUp instance = null;

    /*所有页面布局*/
    private TextView pay_selectpaytype_weixin;//微信支付
    private TextView pay_selectpaytype_alipay ;//支付宝支付
    private TextView pay_selectpaytype_cancel;//取消支付

    private Handler callback = null;//回调
    private UserPayGiftInfo giftInfo = null;//礼物信息
    private int paymoney = 0;//支付金额
    private int specialpaytype = 0;//支付类型
    private int bookid = 0;//图书编号
    /**
     * InitPopupData replaces this default with giftInfo.getWeixinPayType(). The Alipay code below
     * has no such override and stays 1001.
     */
    private int weixinpaytype = 1019;//微信支付编号
    private int alipaytype = 1001;//支付宝支付编号
    /**
     * Set to the tapped channel's code just before UserPay, so it holds the last channel
     * attempted.
     */
    private int paytype = 0;//当前支付方式
    private PayUtility paytool = null;//支付工具

    public SelectPayTypePopUp(Context ctx,Handler callback,UserPayGiftInfo info,PayUtility paytool) {
        super(ctx);
        super.Init();

        this.ctx = ctx;
        this.callback = callback;
        this.giftInfo = info;
        this.paytool = paytool;

        inflater = LayoutInflater.from(this.ctx);
        popupview=inflater.inflate(R.layout.activity_pay_selectpaytype, null);
        setContentView(popupview);

        instance = this;

        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(this.ctx.getResources().getDrawable(R.color.touming_background));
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
        pay_selectpaytype_weixin = (TextView)popupview.findViewById(R.id.pay_selectpaytype_weixin);
        pay_selectpaytype_alipay = (TextView)popupview.findViewById(R.id.pay_selectpaytype_alipay);
        pay_selectpaytype_cancel = (TextView)popupview.findViewById(R.id.pay_selectpaytype_cancel);
    }

    @Override
    public void InitPopupData() {
        // giftInfo must be non-null. The int values are copied once here, so later changes to the
        // info object do not reach these fields.
        paymoney = giftInfo.getPayMoney();
        specialpaytype = giftInfo.getSpecialPayType();
        bookid = giftInfo.getBookID();
        weixinpaytype = giftInfo.getWeixinPayType();
    }

    @Override
    public void InitPopupListener() {
        //微信支付
        pay_selectpaytype_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when FastClickUtility.isFastDoubleClick() reports a rapid repeat
                // tap, which keeps one burst of taps from starting several UserPay calls.
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                //执行微信支付
                paytype = weixinpaytype;
                // Passes the channel code along with the cached amount, special type and book id.
                // getPlusPara is read from giftInfo at tap time.
                paytool.UserPay(paytype,paymoney,specialpaytype,bookid,giftInfo.getPlusPara());
            }
        });

        //支付宝支付
        pay_selectpaytype_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                //执行支付宝支付
                paytype = alipaytype;
                paytool.UserPay(paytype,paymoney,specialpaytype,bookid,giftInfo.getPlusPara());
            }
        });

        //取消支付
        pay_selectpaytype_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses the popup; nothing is sent to callback or paytool.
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
        // Only resets the static reference; no message is sent.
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
