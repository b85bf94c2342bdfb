/*
 * Plain stand-in for the QQ sign-in SDK, which can't be had here: how a QQ request ends.
 */
package com.tencent.tauth;

/**
 * Receives how a QQ request ended: with a response, an error, or cancelled by the user.
 */
public interface IUiListener {
    /** The response (a JSONObject). */
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
