/*
 * Serializable bean giving the binding state of four third-party accounts, each held as a status
 * string. Every field starts as "" rather than null. An unset field therefore reads as neither "0"
 * nor "-1".
 */
package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 第三方账号绑定状态
 */
public class UserQuickLoginInfo implements Serializable {

    /**
     * 微信：0 未绑定，-1 不可用
     */
    private String weixin = "";

    /**
     * QQ：0 未绑定，-1 不可用
     */
    private String qq = "";

    /**
     * 微博：0 未绑定，-1 不可用
     */
    private String weibo = "";

    /**
     * 百度：0 未绑定，-1 不可用
     */
    private String baidu = "";

    public UserQuickLoginInfo() {

    }

    public String getWeixin() {
        return weixin;
    }

    /**
     * Accepts null, which replaces the "" default, so after this call a getter can return null.
     */
    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getBaidu() {
        return baidu;
    }

    public void setBaidu(String baidu) {
        this.baidu = baidu;
    }
}//end UserQuickLoginInfo
