package com.ralbezo.core.booklib.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.payment.sdk.PayClient;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.user.UserPayResult;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.SettingHelper;
import com.ralbezo.core.booklib.webservice.UserDataService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 支付助手：one per screen, set up with the screen's handler (InitUtility) and released with the
 * screen (UnInitUtility).
 * <p>
 * UserPay creates the order through the server (UserDataService.UserPay), then has the payment
 * SDK take the payment on the channel the pay type names. The SDK's answer ("success", "fail" or
 * "cancel") goes to the screen's handler as Constant.Msg_Pay_WeiXin_GetPayResult (10000624) with
 * the answer as obj, the same way a screen forwards a payment app's "pay_result"; the screen then
 * hands it to HandleWeiXinPayResult. Whether an order is paid is the server's to know: this
 * class only reports what the SDK answered.
 */
public class PayUtility {
    private static final String TAG = "PayUtility";

    private static final String RESULT_SUCCESS = "success";
    private static final String RESULT_CANCEL = "cancel";

    /** Pay type codes used when the settings that PayActivity saves are not there yet. */
    private static final int DEFAULT_WEIXINPAYTYPE = 1019;
    private static final int DEFAULT_ALIPAYTYPE = 1001;
    private static final int DEFAULT_DIRECTPAYTYPE = 3001;
    private static final int DEFAULT_BANKPAYTYPE = 3051;
    /** The phone-bill pay type; PayActivity's mobile tiles always use it. */
    private static final int MOBILEPAYTYPE = 1031;

    private static final Random random = new Random();

    private Context ctx = null;
    private Handler handler = null;
    /** True from the order request until the SDK's answer, so one screen pays one order at a time. */
    private boolean paying = false;

    /**
     * Binds this helper to a screen: ctx shows the toasts and the loading popup, handler receives
     * the payment results.
     */
    public void InitUtility(Context ctx, Handler handler) {
        this.ctx = ctx;
        this.handler = handler;
        this.paying = false;
    }

    /**
     * Releases the screen. A payment still under way is no longer reported.
     */
    public void UnInitUtility(Context ctx) {
        this.ctx = null;
        this.handler = null;
    }

    /**
     * 用户支付
     *
     * @param paytype        pay type code; its channel comes from the "weixinpaytype",
     *                       "directpaytype" (WeChat), "alipaytype" and "bankpaytype" settings,
     *                       or 1031 for the phone bill
     * @param paymoney       amount in yuan
     * @param specialpaytype what is bought (reading coins, packages...), 0 for a plain top-up
     * @param bookid         the book the purchase belongs to, 0 for none
     * @param pluspara       extra order parameters, passed to the server as they are
     */
    public void UserPay(final int paytype, final int paymoney, final int specialpaytype, final int bookid,
                        String pluspara) {
        final Context context = ctx;
        if (context == null) {
            Log.w(TAG, "UserPay before InitUtility or after UnInitUtility");
            return;
        }
        if (paying) {
            CustomToAst.ShowToast(context, "正在支付中，请稍候");
            return;
        }
        final String channel = GetPayChannel(context, paytype);
        if (channel == null) {
            CustomToAst.ShowToast(context, "暂不支持该支付方式");
            return;
        }
        if (paymoney <= 0) {
            CustomToAst.ShowToast(context, "支付金额有误，请重新选择");
            return;
        }
        if (!NetUtility.isNetworkAvailable(context)) {
            CustomToAst.ShowToast(context, "没有连接到网络或者网络信号不好，请稍后再试");
            return;
        }
        paying = true;
        final String tradeno = NewTradeNo();
        final String para = pluspara == null ? "" : pluspara;
        if (context instanceof Activity) {
            new LoadingPopUp(context).ShowPopupFromCenter(context);
        }
        new AsyncTask<Object, Object, ObjectParsing<UserPayResult>>() {
            @Override
            protected ObjectParsing<UserPayResult> doInBackground(Object... params) {
                return UserDataService.UserPay(context, bookid, paytype, specialpaytype,
                        String.valueOf(paymoney), para, tradeno);
            }

            @Override
            protected void onPostExecute(ObjectParsing<UserPayResult> result) {
                LoadingPopUp.HidePopup();
                if (result == null || result.getCode() != 0) {
                    paying = false;
                    if (ctx == null) {
                        return;
                    }
                    if (result != null && StringUtility.isNotNull(result.getMessage())) {
                        CustomToAst.ShowToast(context, result.getMessage());
                    } else {
                        CustomToAst.ShowToast(context, "创建订单失败，请稍后再试");
                    }
                    return;
                }
                // The order exists on the server; the SDK takes the payment.
                PayClient.pay(context, channel, SettingHelper.GetSettingValue(context, "appid", ""), tradeno,
                        paymoney, "充值" + paymoney + "元", new PayClient.PayResultListener() {
                            @Override
                            public void onPayResult(String tradeNo, String payresult) {
                                paying = false;
                                Log.i(TAG, "order " + tradeNo + ": " + payresult);
                                SendPayResult(payresult);
                            }
                        });
            }
        }.execute();
    }

    /**
     * Handles a payment result ("success", "fail" or "cancel") that the screen got through its
     * handler: tells the user, and after a success has the user's balance shown anew.
     */
    public void HandleWeiXinPayResult(String result) {
        Context context = ctx;
        if (context == null) {
            Log.w(TAG, "pay result after UnInitUtility: " + result);
            return;
        }
        if (RESULT_SUCCESS.equalsIgnoreCase(result)) {
            CustomToAst.ShowToast(context, "支付成功，到账可能稍有延迟");
            CustumApplication application = (CustumApplication) context.getApplicationContext();
            application.setUsercenterneedrefresh(true);
            Intent intent = new Intent(Constant.BroadCast_User_Pay_received);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } else if (RESULT_CANCEL.equalsIgnoreCase(result)) {
            CustomToAst.ShowToast(context, "您已取消支付");
        } else {
            CustomToAst.ShowToast(context, "支付失败，请稍后再试");
        }
    }

    /**
     * Passes the SDK's answer to the screen's handler, as a payment app's answer is passed.
     */
    private void SendPayResult(String payresult) {
        Handler h = handler;
        if (h == null) {
            Log.w(TAG, "pay result after UnInitUtility: " + payresult);
            return;
        }
        Message msg = new Message();
        msg.what = Constant.Msg_Pay_WeiXin_GetPayResult;
        msg.obj = payresult;
        h.sendMessage(msg);
    }

    /**
     * The SDK channel of a pay type code, or null when the code names none.
     */
    private static String GetPayChannel(Context context, int paytype) {
        if (paytype == SettingHelper.GetSettingValue(context, "weixinpaytype", DEFAULT_WEIXINPAYTYPE)
                || paytype == SettingHelper.GetSettingValue(context, "directpaytype", DEFAULT_DIRECTPAYTYPE)) {
            return PayClient.CHANNEL_WEIXIN;
        }
        if (paytype == SettingHelper.GetSettingValue(context, "alipaytype", DEFAULT_ALIPAYTYPE)) {
            return PayClient.CHANNEL_ALIPAY;
        }
        if (paytype == SettingHelper.GetSettingValue(context, "bankpaytype", DEFAULT_BANKPAYTYPE)) {
            return PayClient.CHANNEL_BANK;
        }
        if (paytype == MOBILEPAYTYPE) {
            return PayClient.CHANNEL_MOBILE;
        }
        return null;
    }

    /**
     * A new order number: the time to the millisecond and four random digits.
     */
    private static String NewTradeNo() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return time + String.format(Locale.US, "%04d", random.nextInt(10000));
    }
}
