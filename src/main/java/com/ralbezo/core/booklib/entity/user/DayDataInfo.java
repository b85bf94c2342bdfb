/*
 * Serializable sign-in day holding a day label, a reward amount and a hidden flag, all as strings.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 签到日
 */
public class DayDataInfo implements Serializable {

    /**
     * 第几天
     */
    private String day;

    /**
     * 奖励数量
     */
    private String number;

    /**
     * 奖励是否隐藏：0 不隐藏
     */
    private String issecret = "";

    public DayDataInfo() {

    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Starts as "" and not null, so "0".equals(getIssecret()) is false until the flag has been
     * set.
     */
    public String getIssecret() {
        return issecret;
    }

    public void setIssecret(String issecret) {
        this.issecret = issecret;
    }
}//end DayDataInfo
