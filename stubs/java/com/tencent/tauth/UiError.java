/*
 * Plain stand-in for the QQ sign-in SDK, which can't be had here: why a QQ request failed.
 */
package com.tencent.tauth;

/**
 * An error code with its message and detail.
 */
public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
