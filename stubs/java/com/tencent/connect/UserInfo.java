/*
 * Plain stand-in for the QQ sign-in SDK, which can't be had here. The QQ servers can't be
 * reached, so asking for the user's profile ends with onError.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * The signed-in user's QQ profile.
 */
public class UserInfo {
    /** Error code when the QQ service can't be reached. */
    private static final int ERROR_UNAVAILABLE = -1;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Asks for the profile; the QQ service can't be reached, so the listener gets onError. */
    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ服务不可用", "user info for " + token.getOpenId()));
            }
        });
    }
}
