/*
 * Plain stand-in for the QQ sign-in SDK, which can't be had here. The QQ servers can't be
 * reached, so asking for the user's union id ends with onError.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * The signed-in user's union id (the same across the maker's apps).
 */
public class UnionInfo {
    /** Error code when the QQ service can't be reached. */
    private static final int ERROR_UNAVAILABLE = -1;
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Asks for the union id; the QQ service can't be reached, so the listener gets onError. */
    public void getUnionId(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ服务不可用", "union id for " + token.getOpenId()));
            }
        });
    }
}
