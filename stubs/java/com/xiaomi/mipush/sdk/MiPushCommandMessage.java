/*
 * Plain stand-in for the Xiaomi push SDK, which can't be had here. The result of a command; with
 * no push service here, none is ever received.
 */
package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * The result of a command such as "register": the command, its arguments and a result code
 * (0 on success).
 */
public class MiPushCommandMessage {
    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;

    public MiPushCommandMessage(String command, List<String> commandArguments, long resultCode) {
        this.command = command;
        this.commandArguments = commandArguments;
        this.resultCode = resultCode;
    }

    public String getCommand() {
        return command;
    }

    /** For "register", the first argument is the registration id. */
    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", arguments=" + commandArguments + ", resultCode=" + resultCode + "}";
    }
}
