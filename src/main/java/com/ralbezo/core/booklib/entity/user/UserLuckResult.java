/*
 * Serializable bean for the reply to one draw. It holds the index of the prize hit, that prize's
 * name and intro, and the tickets left afterwards. Values are stored exactly as the setters
 * receive them.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 抽奖结果
 */
public class UserLuckResult implements Serializable {

    /**
     * 抽中的奖品位置，1 到 8
     */
    private int luckItemIndex;

    /**
     * 奖品名称
     */
    private String luckItemName;

    /**
     * 奖品介绍
     */
    private String luckItemIntro;

    /**
     * 剩余的抽奖券数量
     */
    private int userLuckTickets;

    public UserLuckResult() {

    }

    public int getLuckItemIndex() {
        return luckItemIndex;
    }

    /**
     * The setter accepts any int, so nothing here keeps the index within 1 to 8, and the default
     * of 0 before a set lies outside that range.
     */
    public void setLuckItemIndex(int luckItemIndex) {
        this.luckItemIndex = luckItemIndex;
    }

    public String getLuckItemName() {
        return luckItemName;
    }

    public void setLuckItemName(String luckItemName) {
        this.luckItemName = luckItemName;
    }

    public String getLuckItemIntro() {
        return luckItemIntro;
    }

    public void setLuckItemIntro(String luckItemIntro) {
        this.luckItemIntro = luckItemIntro;
    }

    public int getUserLuckTickets() {
        return userLuckTickets;
    }

    /**
     * Stored as given, so a negative value is kept as it is.
     */
    public void setUserLuckTickets(int userLuckTickets) {
        this.userLuckTickets = userLuckTickets;
    }
}//end UserLuckResult
