/*
 * Plain stand-in for the vivo push SDK, which can't be had here. A notification message; with no
 * push service here, none is ever received.
 */
package com.vivo.push.model;

/**
 * A notification: its id and the custom content sent with it.
 */
public class UPSNotificationMessage {
    private final long msgId;
    private final String skipContent;

    public UPSNotificationMessage(long msgId, String skipContent) {
        this.msgId = msgId;
        this.skipContent = skipContent;
    }

    public long getMsgId() {
        return msgId;
    }

    /** The custom content of the notification. */
    public String getSkipContent() {
        return skipContent;
    }
}
