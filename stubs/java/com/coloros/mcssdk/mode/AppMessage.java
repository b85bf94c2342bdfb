/*
 * Plain stand-in for the OPPO push SDK, which can't be had here. An app message; with no push
 * service here, none is ever received.
 */
package com.coloros.mcssdk.mode;

/**
 * A message for the app: its content.
 */
public class AppMessage {
    private final String content;

    public AppMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
