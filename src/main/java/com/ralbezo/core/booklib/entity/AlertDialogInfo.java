/*
 * Holds the content of one alert dialog. Instances can only come from the static builders, because
 * the constructor is private. The constructor replaces a null icon type, title or message with
 * Notice or "", so those three getters never return null. Button labels start as 确定/取消, and the
 * callback stays null until setDialogListener is called.
 */
package com.ralbezo.core.booklib.entity;

import com.ralbezo.core.booklib.interfaces.IAlertDialogListener;

/**
 * 提示对话框的内容：类型、图标、标题、内容、按钮文字和按钮回调。Build one with
 * BuildNoticeAlertDialog or BuildConfirmAlertDialog and hand it to AlertDialogPopUp. The setters
 * return the same object so calls can be chained.
 */
public class AlertDialogInfo {

    /**
     * 对话框图标类型
     */
    public enum AlertDialogPicTypeEnum {
        Notice,
        Question,
        Success,
        Error
    }

    /**
     * 对话框类型：Notice 为提示（只有确定按钮），Confirm 为确认（确定和取消两个按钮）
     */
    public enum AlertDialogTypeEnum {
        Notice,
        Confirm
    }

    /**
     * The constructor overwrites both defaults. The three builders always pass a non-null dialog
     * type, either Notice or Confirm.
     */
    private AlertDialogTypeEnum DialogType = AlertDialogTypeEnum.Notice;
    private AlertDialogPicTypeEnum PicType = AlertDialogPicTypeEnum.Notice;
    private String Title = "";
    private String Message = "";
    /**
     * 按钮文字，第一个为确定按钮，第二个为取消按钮
     */
    private String[] BTNText = new String[]{"确定", "取消"};
    /**
     * 按钮回调，可以为 null
     */
    private IAlertDialogListener DialogListener = null;

    private AlertDialogInfo(AlertDialogTypeEnum dialogType, AlertDialogPicTypeEnum picType,
                            String title, String message) {
        // The dialog type is stored as given, while the other three arguments fall back to safe
        // values. For example, BuildNoticeAlertDialog(null, null, "x") gives the Notice icon, the
        // title "" and the message "x".
        DialogType = dialogType;
        PicType = picType == null ? AlertDialogPicTypeEnum.Notice : picType;
        Title = title == null ? "" : title;
        Message = message == null ? "" : message;
    }

    /**
     * 生成提示对话框，使用提示图标
     */
    public static AlertDialogInfo BuildNoticeAlertDialog(String title, String message) {
        return BuildNoticeAlertDialog(AlertDialogPicTypeEnum.Notice, title, message);
    }

    /**
     * 生成提示对话框，使用指定图标
     */
    public static AlertDialogInfo BuildNoticeAlertDialog(AlertDialogPicTypeEnum pictype, String title, String message) {
        return new AlertDialogInfo(AlertDialogTypeEnum.Notice, pictype, title, message);
    }

    /**
     * 生成确认对话框，使用问号图标
     */
    public static AlertDialogInfo BuildConfirmAlertDialog(String title, String message) {
        // A confirm dialog always gets the Question icon, and no overload lets the caller pick
        // another.
        return new AlertDialogInfo(AlertDialogTypeEnum.Confirm, AlertDialogPicTypeEnum.Question, title, message);
    }

    public AlertDialogTypeEnum getDialogType() {
        return DialogType;
    }

    public AlertDialogPicTypeEnum getPicType() {
        return PicType;
    }

    public String getTitle() {
        return Title;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * This returns the stored array itself, with index 0 as the confirm label and index 1 as the
     * cancel label.
     */
    public String[] getBTNText() {
        return BTNText;
    }

    /**
     * 设置按钮文字。A null or empty array keeps the current labels.
     */
    public AlertDialogInfo setBTNText(String[] btnText) {
        // A non-empty array replaces the labels as the same reference, without a copy, so later
        // changes the caller makes to it show through. Any length of 1 or more is accepted.
        if (btnText != null && btnText.length > 0) {
            BTNText = btnText;
        }
        return this;
    }

    public IAlertDialogListener getDialogListener() {
        return DialogListener;
    }

    /**
     * Passing null is allowed, and it clears the callback.
     */
    public AlertDialogInfo setDialogListener(IAlertDialogListener dialogListener) {
        DialogListener = dialogListener;
        return this;
    }
}
