/*
 * Serializable bean for a lottery screen. It carries the user's ticket count, the number of
 * participants and a hint text. It also holds the prize list as UserLuckItemsInfo entries and the
 * win history as rows of the nested LuckHistoryInfo, each a nickname paired with the prize won.
 * There is no logic, only storage through the setters.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;
import java.util.List;

/**
 * 用户抽奖信息
 *
 * Both lists are null until set and their getters return the stored lists themselves.
 */
public class UserLuckInfo implements Serializable {

    /**
     * 用户的抽奖券数量
     */
    private int userLuckTickets;

    /**
     * 参与抽奖的人数
     */
    private int userCount;

    /**
     * 抽奖提示文字
     */
    private String luckMoney;

    /**
     * 奖品
     */
    private List<UserLuckItemsInfo> userLuckItems;

    /**
     * 中奖记录
     */
    private List<LuckHistoryInfo> luckHistory;

    /**
     * Counts start at 0 and strings and lists at null, so a screen built from a fresh instance
     * shows no tickets and no participants.
     */
    public UserLuckInfo() {

    }

    public int getUserLuckTickets() {
        return userLuckTickets;
    }

    /**
     * Stored as given, with no bounds check, so a negative count from the reply is kept.
     */
    public void setUserLuckTickets(int userLuckTickets) {
        this.userLuckTickets = userLuckTickets;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getLuckMoney() {
        return luckMoney;
    }

    public void setLuckMoney(String luckMoney) {
        this.luckMoney = luckMoney;
    }

    public List<UserLuckItemsInfo> getUserLuckItems() {
        return userLuckItems;
    }

    /**
     * The list itself is stored, not a copy, so later changes made through the caller's reference
     * are seen here too.
     */
    public void setUserLuckItems(List<UserLuckItemsInfo> userLuckItems) {
        this.userLuckItems = userLuckItems;
    }

    public List<LuckHistoryInfo> getLuckHistory() {
        return luckHistory;
    }

    public void setLuckHistory(List<LuckHistoryInfo> luckHistory) {
        this.luckHistory = luckHistory;
    }

    /**
     * 中奖记录
     */
    public static class LuckHistoryInfo implements Serializable {

        /**
         * 用户昵称
         */
        private String nickName;

        /**
         * 抽中的奖品
         */
        private String luckResult;

        /**
         * Being a static nested class, it can be created without any UserLuckInfo instance, and
         * both its strings start as null.
         */
        public LuckHistoryInfo() {

        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLuckResult() {
            return luckResult;
        }

        public void setLuckResult(String luckResult) {
            this.luckResult = luckResult;
        }
    }
}//end UserLuckInfo
