/*
 * Serializable bean holding what a login reply yields: the logged-in UserInfo, a BookShelfTopRecom
 * for the follow-up action, and the changdu time and address. It has no logic. Each field is
 * filled only through its setter and is read back unchanged.
 */
package com.ralbezo.core.booklib.entity.user;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

import java.io.Serializable;

/**
 * 用户登录结果
 */
public class UserLoginResult implements Serializable {

    /**
     * 登录的用户
     */
    private UserInfo userInfo;

    /**
     * 登录后执行的操作
     */
    private BookShelfTopRecom userRecom;

    /**
     * 畅读剩余时长，加到当前时间得到到期时间
     */
    private long changduSeconds;

    /**
     * 畅读地址
     */
    private String changduURL;

    /**
     * Leaves every field at its Java default, so until a setter runs the objects read as null and
     * changduSeconds reads as 0.
     */
    public UserLoginResult() {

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

    public long getChangduSeconds() {
        return changduSeconds;
    }

    /**
     * The value is stored as given, with no check, so a zero or negative count is kept as it is.
     */
    public void setChangduSeconds(long changduSeconds) {
        this.changduSeconds = changduSeconds;
    }

    public String getChangduURL() {
        return changduURL;
    }

    public void setChangduURL(String changduURL) {
        this.changduURL = changduURL;
    }
}//end UserLoginResult
