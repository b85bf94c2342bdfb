/*
 * Plain stand-in for the payment SDK (WeChat Pay, Alipay, bank-card and phone-bill payment), which can't be
 * had here. It takes no payment: every request is answered unpaid, as cancelled by the user
 * (RESULT_CANCEL), a moment later on the main thread as the real SDK answers once the user has
 * left its payment screen. A request for a channel it doesn't know is answered RESULT_FAIL.
 */
package com.payment.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Takes a payment for an order the app's server has created.
 */
public final class PayClient {
    private static final String TAG = "PayClient";

    /** WeChat Pay. */
    public static final String CHANNEL_WEIXIN = "weixin";
    /** Alipay. */
    public static final String CHANNEL_ALIPAY = "alipay";
    /** Bank card. */
    public static final String CHANNEL_BANK = "bank";
    /** Phone bill. */
    public static final String CHANNEL_MOBILE = "mobile";

    /** The user paid. */
    public static final String RESULT_SUCCESS = "success";
    /** The payment failed. */
    public static final String RESULT_FAIL = "fail";
    /** The user cancelled the payment. */
    public static final String RESULT_CANCEL = "cancel";

    /** Delay of the answer, in milliseconds. */
    private static final long ANSWER_DELAY = 300;

    private PayClient() {
    }

    /**
     * Receives the outcome of one payment, on the main thread.
     */
    public interface PayResultListener {
        /**
         * @param tradeNo the order that was to be paid
         * @param result  RESULT_SUCCESS, RESULT_FAIL or RESULT_CANCEL
         */
        void onPayResult(String tradeNo, String result);
    }

    /**
     * Asks the user to pay an order.
     *
     * @param channel  CHANNEL_WEIXIN, CHANNEL_ALIPAY, CHANNEL_BANK or CHANNEL_MOBILE
     * @param appId    the app's merchant id with the payment service
     * @param tradeNo  the order number the app's server knows the order by
     * @param amount   the amount in yuan
     * @param subject  what the user pays for, shown on the payment screen
     * @param listener receives the outcome
     */
    public static void pay(Context context, final String channel, String appId, final String tradeNo, int amount,
                           String subject, final PayResultListener listener) {
        final boolean known = CHANNEL_WEIXIN.equals(channel) || CHANNEL_ALIPAY.equals(channel)
                || CHANNEL_BANK.equals(channel) || CHANNEL_MOBILE.equals(channel);
        Log.i(TAG, "pay " + channel + " order " + tradeNo + " (" + amount + " yuan, " + subject
                + "): payment service unavailable, answering " + (known ? RESULT_CANCEL : RESULT_FAIL));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onPayResult(tradeNo, known ? RESULT_CANCEL : RESULT_FAIL);
            }
        }, ANSWER_DELAY);
    }
}
