/*
 * Plain stand-in for the WeChat SDK, which can't be had here: the authorization (sign-in)
 * request and its answer. Here the answer is always a cancel by the user.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Authorization request and response, type 1.
 */
public final class SendAuth {
    /** The type of authorization requests and their responses. */
    public static final int TYPE = 1;

    private SendAuth() {
    }

    /**
     * Asks the user to authorize the app.
     */
    public static class Req extends BaseReq {
        /** What the app asks access to. */
        public String scope;
        /** Handed back unchanged in the response, to tell requests apart. */
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    /**
     * The answer: on success, a code the app trades for an access token.
     */
    public static class Resp extends BaseResp {
        public String code;
        /** The state of the request. */
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
