/*
 * Plain stand-in for Huawei's push agent (HMS), which can't be had here: the answer to
 * asking for the push connection state.
 */
package com.ralbezo.core.booklib.utility.push.huawei.handler;

/**
 * Receives the return code of the request (0 on success).
 */
public interface GetPushStateHandler {
    void onResult(int rtnCode);
}
