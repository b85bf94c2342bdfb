/*
 * Plain stand-in for the OPPO push SDK, which can't be had here. A command message; with no push
 * service here, none is ever received.
 */
package com.coloros.mcssdk.mode;

/**
 * A command the push service sends to the app, by its code.
 */
public class CommandMessage {
    private final int command;

    public CommandMessage(int command) {
        this.command = command;
    }

    @Override
    public String toString() {
        return "CommandMessage{command=" + command + "}";
    }
}
