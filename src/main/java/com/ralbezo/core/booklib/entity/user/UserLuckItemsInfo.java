/*
 * Serializable bean for one prize in the UserLuckInfo prize list, holding its name and image
 * string; both stay null until set.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 抽奖奖品
 */
public class UserLuckItemsInfo implements Serializable {

    /**
     * 奖品名称
     */
    private String luckName;

    /**
     * 奖品图片
     */
    private String luckImage;

    public UserLuckItemsInfo() {

    }

    public String getLuckName() {
        return luckName;
    }

    public void setLuckName(String luckName) {
        this.luckName = luckName;
    }

    public String getLuckImage() {
        return luckImage;
    }

    public void setLuckImage(String luckImage) {
        this.luckImage = luckImage;
    }
}//end UserLuckItemsInfo
