/*
 * Plain stand-in for the GDT ad SDK, which can't be had here. No ad ever fills: every load
 * reports this error to its listener.
 */
package com.qq.e.comm.util;

/**
 * Why an ad could not be had: a code and a message.
 */
public class AdError {
    /** Code the stand-in reports for every load: there was no ad to fill the slot. */
    public static final int NO_FILL = 1;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /** The "no ad" error every stand-in load ends with. */
    public static AdError noFill() {
        return new AdError(NO_FILL, "没有可展示的广告");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
