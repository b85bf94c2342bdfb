/*
 * Serializable bean for a profile update, holding nickname and phone as strings that stay null
 * until set; nothing checks their format.
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 用户资料
 */
public class UserUpdateInfo implements Serializable {

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 手机号
     */
    private String phone;

    public UserUpdateInfo() {

    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}//end UserUpdateInfo
