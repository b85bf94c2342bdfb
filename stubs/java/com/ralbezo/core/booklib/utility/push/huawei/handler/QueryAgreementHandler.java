/*
 * Plain stand-in for Huawei's push agent (HMS), which can't be had here: the answer to
 * asking whether the push agreement was accepted.
 */
package com.ralbezo.core.booklib.utility.push.huawei.handler;

/**
 * Receives the return code of the request (0 on success).
 */
public interface QueryAgreementHandler {
    void onResult(int rtnCode);
}
