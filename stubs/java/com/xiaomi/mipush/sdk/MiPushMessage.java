/*
 * Plain stand-in for the Xiaomi push SDK, which can't be had here. A push message; with no push
 * service here, none is ever received.
 */
package com.xiaomi.mipush.sdk;

import java.util.Map;

/**
 * A pass-through or notification message: its content and extra key/values.
 */
public class MiPushMessage {
    private final String content;
    private final Map<String, String> extra;

    public MiPushMessage(String content, Map<String, String> extra) {
        this.content = content;
        this.extra = extra;
    }

    public String getContent() {
        return content;
    }

    /** Extra key/values sent with the message, or null when there are none. */
    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", extra=" + extra + "}";
    }
}
