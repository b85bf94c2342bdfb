/*
 * Serializable result of an automatic login. It holds the UserInfo, an optional follow-up action
 * as a BookShelfTopRecom, and the changdu expiry value with its address. The setters store each
 * reference unchanged.
 */
package com.ralbezo.core.booklib.entity.user;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

import java.io.Serializable;

/**
 * 自动登录结果
 *
 * Every field is null until set; ChangduSeconds is parsed with Long.parseLong.
 */
public class AutoLoginResultInfo implements Serializable {

    /**
     * 登录的用户
     */
    private UserInfo userInfo;

    /**
     * 登录后执行的操作
     */
    private BookShelfTopRecom userRecom;

    /**
     * 畅读到期时间，数字文本
     */
    private String changduSeconds;

    /**
     * 畅读地址
     */
    private String changduURL;

    public AutoLoginResultInfo() {

    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public BookShelfTopRecom getUserRecom() {
        return userRecom;
    }

    public void setUserRecom(BookShelfTopRecom userRecom) {
        this.userRecom = userRecom;
    }

    /**
     * Numeric text. Long.parseLong("3600") gives 3600, but null before setChangduSeconds runs, or
     * "", throws NumberFormatException, so check the value before parsing.
     */
    public String getChangduSeconds() {
        return changduSeconds;
    }

    public void setChangduSeconds(String changduSeconds) {
        this.changduSeconds = changduSeconds;
    }

    public String getChangduURL() {
        return changduURL;
    }

    public void setChangduURL(String changduURL) {
        this.changduURL = changduURL;
    }
}//end AutoLoginResultInfo
