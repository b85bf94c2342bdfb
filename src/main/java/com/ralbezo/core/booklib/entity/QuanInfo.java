/*
 * Describes one coupon in the user's coupon list, with ID, amount and status held as ints and the
 * display parts (type name, unit, colour, validity, description, condition) held as text. The
 * colour starts as a parseable value, so a coupon whose colour was never set still draws.
 */
package com.ralbezo.core.booklib.entity;

import java.io.Serializable;

/**
 * 书币券列表中的一张券。
 */
public class QuanInfo implements Serializable {

    private static final long serialVersionUID = 2317419011760853225L;

    /**
     * 券编号
     */
    private int QuanID = 0;
    /**
     * 券类型名称
     */
    private String QuanType = "";
    /**
     * 面额
     */
    private int QuanMoney = 0;
    /**
     * 面额单位
     */
    private String QuanUnit = "";
    /**
     * 主题颜色，Color.parseColor 可识别的格式，例如 #FF6600
     */
    private String QuanColor = "#FF6600";
    /**
     * 有效期文字
     */
    private String QuanTime = "";
    /**
     * 说明
     */
    private String QuanIntro = "";
    /**
     * 使用条件
     */
    private String QuanCondition = "";
    /**
     * 状态：0 可使用，1 已使用，99 已过期，100 即将过期
     */
    private int QuanStatus = 0;

    public int getQuanID() {
        return QuanID;
    }

    /**
     * Starts at 0 until a real coupon number is set.
     */
    public void setQuanID(int quanID) {
        QuanID = quanID;
    }

    public String getQuanType() {
        return QuanType;
    }

    public void setQuanType(String quanType) {
        QuanType = quanType;
    }

    public int getQuanMoney() {
        return QuanMoney;
    }

    /**
     * Shown together with QuanUnit, for example an amount of 5 with its unit text after it.
     */
    public void setQuanMoney(int quanMoney) {
        QuanMoney = quanMoney;
    }

    public String getQuanUnit() {
        return QuanUnit;
    }

    public void setQuanUnit(String quanUnit) {
        QuanUnit = quanUnit;
    }

    public String getQuanColor() {
        return QuanColor;
    }

    /**
     * Not validated here; Color.parseColor throws IllegalArgumentException for text it cannot
     * read, such as "" or "orange1".
     */
    public void setQuanColor(String quanColor) {
        QuanColor = quanColor;
    }

    public String getQuanTime() {
        return QuanTime;
    }

    public void setQuanTime(String quanTime) {
        QuanTime = quanTime;
    }

    public String getQuanIntro() {
        return QuanIntro;
    }

    public void setQuanIntro(String quanIntro) {
        QuanIntro = quanIntro;
    }

    public String getQuanCondition() {
        return QuanCondition;
    }

    public void setQuanCondition(String quanCondition) {
        QuanCondition = quanCondition;
    }

    public int getQuanStatus() {
        return QuanStatus;
    }

    /**
     * Any int is accepted; values outside 0, 1, 99 and 100 are stored as given and match none of
     * the documented states.
     */
    public void setQuanStatus(int quanStatus) {
        QuanStatus = quanStatus;
    }
}
