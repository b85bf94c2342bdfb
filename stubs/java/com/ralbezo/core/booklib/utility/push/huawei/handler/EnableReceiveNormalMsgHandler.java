/*
 * Plain stand-in for Huawei's push agent (HMS), which can't be had here: the answer to
 * enabling or disabling normal messages.
 */
package com.ralbezo.core.booklib.utility.push.huawei.handler;

/**
 * Receives the return code of the request (0 on success).
 */
public interface EnableReceiveNormalMsgHandler {
    void onResult(int rtnCode);
}
