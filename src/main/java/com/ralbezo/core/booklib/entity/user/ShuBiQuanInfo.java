/*
 * Serializable coupon description: id, name, face value with its unit, colour, validity text,
 * intro, conditions and an HTML description, plus a status, a progress value and a button action.
 * The int fields read 0 until set, quanDescription starts as "", and the other strings and
 * quanAction start as null.
 */
package com.ralbezo.core.booklib.entity.user;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

import java.io.Serializable;

/**
 * 书币券信息
 */
public class ShuBiQuanInfo implements Serializable {

    /**
     * 书币券ID
     */
    private int quanID;

    /**
     * 书币券名称
     */
    private String quanName;

    /**
     * 面额
     */
    private int quanMoney;

    /**
     * 面额单位
     */
    private String quanUnit;

    /**
     * 主题颜色，如 #FF6600
     */
    private String quanColor;

    /**
     * 有效期
     */
    private String quanTime;

    /**
     * 简介
     */
    private String quanIntro;

    /**
     * 使用条件
     */
    private String quanCondition;

    /**
     * 使用说明（HTML）
     */
    private String quanDescription = "";

    /**
     * 状态：1 已使用，99 已过期，100 即将过期
     */
    private int quanStatus;

    /**
     * 使用进度（百分数）
     */
    private int progress;

    /**
     * 进度文字
     */
    private String progressText;

    /**
     * 按钮操作
     */
    private BookShelfTopRecom quanAction;

    public ShuBiQuanInfo() {

    }

    public int getQuanID() {
        return quanID;
    }

    public void setQuanID(int quanID) {
        this.quanID = quanID;
    }

    public String getQuanName() {
        return quanName;
    }

    public void setQuanName(String quanName) {
        this.quanName = quanName;
    }

    /**
     * A plain int with no unit attached. Joining it with quanUnit is left to the caller: 10 and a
     * unit string give "10" followed by that unit.
     */
    public int getQuanMoney() {
        return quanMoney;
    }

    public void setQuanMoney(int quanMoney) {
        this.quanMoney = quanMoney;
    }

    public String getQuanUnit() {
        return quanUnit;
    }

    public void setQuanUnit(String quanUnit) {
        this.quanUnit = quanUnit;
    }

    public String getQuanColor() {
        return quanColor;
    }

    public void setQuanColor(String quanColor) {
        this.quanColor = quanColor;
    }

    public String getQuanTime() {
        return quanTime;
    }

    public void setQuanTime(String quanTime) {
        this.quanTime = quanTime;
    }

    public String getQuanIntro() {
        return quanIntro;
    }

    public void setQuanIntro(String quanIntro) {
        this.quanIntro = quanIntro;
    }

    public String getQuanCondition() {
        return quanCondition;
    }

    public void setQuanCondition(String quanCondition) {
        this.quanCondition = quanCondition;
    }

    /**
     * The only string here that starts as "" rather than null, so it can be rendered without a
     * null check unless setQuanDescription(null) has been called.
     */
    public String getQuanDescription() {
        return quanDescription;
    }

    public void setQuanDescription(String quanDescription) {
        this.quanDescription = quanDescription;
    }

    /**
     * Defaults to 0, which is none of 1, 99 or 100. A fresh object therefore falls into whichever
     * branch a caller uses for other values.
     */
    public int getQuanStatus() {
        return quanStatus;
    }

    public void setQuanStatus(int quanStatus) {
        this.quanStatus = quanStatus;
    }

    /**
     * Stored as given with no clamping, so values below 0 or above 100 are kept unchanged.
     * progressText is separate text and is not derived from this value.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getProgressText() {
        return progressText;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    /**
     * Null until set. A caller wiring the coupon button must check it, since no default action
     * exists here.
     */
    public BookShelfTopRecom getQuanAction() {
        return quanAction;
    }

    public void setQuanAction(BookShelfTopRecom quanAction) {
        this.quanAction = quanAction;
    }
}//end ShuBiQuanInfo
