/*
 * Plain stand-in for the OPPO push SDK, which can't be had here: the answers to push requests
 * (code 0 on success). Here every request is answered with a failure code.
 */
package com.coloros.mcssdk.callback;

import com.coloros.mcssdk.mode.SubscribeResult;

import java.util.List;

/**
 * Receives the answers to the requests made through the push manager.
 */
public abstract class PushAdapter {
    /** Registration answer: the register id on success, otherwise an error message. */
    public abstract void onRegister(int code, String registerId);

    public abstract void onUnRegister(int code);

    public abstract void onSetAliases(int code, List<SubscribeResult> result);

    public abstract void onUnsetAliases(int code, List<SubscribeResult> result);

    public abstract void onSetTags(int code, List<SubscribeResult> result);

    public abstract void onUnsetTags(int code, List<SubscribeResult> result);

    public abstract void onGetTags(int code, List<SubscribeResult> result);

    public abstract void onGetAliases(int code, List<SubscribeResult> result);

    public abstract void onGetPushStatus(int code, int status);

    public abstract void onGetNotificationStatus(int code, int status);

    public abstract void onSetPushTime(int code, String result);
}
