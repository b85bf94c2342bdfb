/*
 * Plain stand-in for the WeChat SDK, which can't be had here: the share request. WeChat can't be
 * reached, so its answer is always a cancel by the user.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Share requests, type 2.
 */
public final class SendMessageToWX {
    /** The type of share requests and their responses. */
    public static final int TYPE = 2;

    private SendMessageToWX() {
    }

    /**
     * Shares a message to a chat or to the friends' timeline.
     */
    public static class Req extends BaseReq {
        /** Share to a chat with a friend. */
        public static final int WXSceneSession = 0;
        /** Share to the friends' timeline. */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        /** Where to share: {@link #WXSceneSession} or {@link #WXSceneTimeline}. */
        public int scene;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
