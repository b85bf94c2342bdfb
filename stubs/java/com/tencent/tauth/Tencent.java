/*
 * Plain stand-in for the QQ sign-in SDK, which can't be had here. It is a sign-in that the user
 * cancels: login opens no QQ screen and ends with onCancel on the listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

/**
 * QQ sign-in for one app id, with its session.
 */
public class Tencent {
    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Signs in with the given scope. No QQ screen can be opened here, so the sign-in ends as
     * cancelled by the user: the listener gets onCancel on the main thread. Returns 0, the call
     * was accepted.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        cancel(listener);
        return 0;
    }

    /**
     * Hands the result of the QQ sign-in screen to the listener. That screen is never opened
     * here, so whatever arrives is a cancelled sign-in: the listener gets onCancel. Returns true,
     * the result was taken.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        cancel(listener);
        return true;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    /** True while the session has a token and open id that have not expired. */
    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    private static void cancel(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }
}
