/*
 * Plain stand-in for the OPPO push SDK, which can't be had here. A pass-through data message;
 * with no push service here, none is ever received.
 */
package com.coloros.mcssdk.mode;

/**
 * A pass-through data message: its content.
 */
public class SptDataMessage {
    private final String content;

    public SptDataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
