/*
 * Plain stand-in for the OPPO push SDK, which can't be had here: one alias or tag in an answer.
 */
package com.coloros.mcssdk.mode;

/**
 * One alias or tag named in the answer to an alias or tag request.
 */
public class SubscribeResult {
    private final String content;

    public SubscribeResult(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "SubscribeResult{content=" + content + "}";
    }
}
