package com.ralbezo.core.booklib.interfaces;

/**
 * 提示对话框按钮的回调。The dialog calls one of these when the user taps its first (submit)
 * button or its second (cancel) button.
 */
public interface IAlertDialogListener {

    /**
     * 点击确定按钮
     */
    void onAlertDialogSubmit();

    /**
     * 点击取消按钮
     */
    void onAlertDialogCancel();
}
