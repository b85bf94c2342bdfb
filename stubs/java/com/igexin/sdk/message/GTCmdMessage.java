/*
 * Plain stand-in for the Getui push SDK, which can't be had here. The result of a command; with
 * no push connection here, none is ever received.
 */
package com.igexin.sdk.message;

/**
 * The result of a push command, identified by its action code.
 */
public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "GTCmdMessage{action=" + action + "}";
    }
}
