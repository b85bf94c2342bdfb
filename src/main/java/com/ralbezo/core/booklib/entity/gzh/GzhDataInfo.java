/*
 * Serializable record of one official-account follow task. It carries identity and display fields,
 * the task state and its progress, and how the follow is done: subscribetype, with an optional
 * subscribelink. All values are strings that pass through the setters and getters unchanged.
 */
package com.ralbezo.core.booklib.entity.gzh;

import java.io.Serializable;

/**
 * 公众号任务
 *
 * Gzhstatus and Subscribetype start as "", the other fields are null until set; gzhrate is
 * text and is parsed before use.
 */
public class GzhDataInfo implements Serializable {

    /**
     * 公众号ID
     */
    private String gzhid;

    /**
     * 公众号名称
     */
    private String gzhname;

    /**
     * 公众号头像
     */
    private String gzhimage;

    /**
     * 公众号介绍
     */
    private String gzhintro;

    /**
     * 关注奖励
     */
    private String gzhgift;

    /**
     * 任务状态：0、1、2
     */
    private String gzhstatus = "";

    /**
     * 任务进度（百分数）
     */
    private String gzhrate;

    /**
     * 关注方式：guide 引导页，link 关注链接
     */
    private String subscribetype = "";

    /**
     * 关注链接
     */
    private String subscribelink;

    public GzhDataInfo() {

    }

    public String getGzhid() {
        return gzhid;
    }

    public void setGzhid(String gzhid) {
        this.gzhid = gzhid;
    }

    public String getGzhname() {
        return gzhname;
    }

    public void setGzhname(String gzhname) {
        this.gzhname = gzhname;
    }

    public String getGzhimage() {
        return gzhimage;
    }

    public void setGzhimage(String gzhimage) {
        this.gzhimage = gzhimage;
    }

    public String getGzhintro() {
        return gzhintro;
    }

    public void setGzhintro(String gzhintro) {
        this.gzhintro = gzhintro;
    }

    public String getGzhgift() {
        return gzhgift;
    }

    public void setGzhgift(String gzhgift) {
        this.gzhgift = gzhgift;
    }

    /**
     * Starts as "", so a fresh object matches none of the codes 0, 1 or 2. Compare the text with
     * equals, since "0" here is a String and not the number 0.
     */
    public String getGzhstatus() {
        return gzhstatus;
    }

    public void setGzhstatus(String gzhstatus) {
        this.gzhstatus = gzhstatus;
    }

    /**
     * Progress is text. Integer.parseInt("40") gives 40 for a progress bar, but null before
     * setGzhrate runs, or "", throws NumberFormatException, so guard against both.
     */
    public String getGzhrate() {
        return gzhrate;
    }

    public void setGzhrate(String gzhrate) {
        this.gzhrate = gzhrate;
    }

    public String getSubscribetype() {
        return subscribetype;
    }

    public void setSubscribetype(String subscribetype) {
        this.subscribetype = subscribetype;
    }

    /**
     * Nothing here ties subscribelink to subscribetype, and either may be set without the other.
     * Check the link for null before opening it.
     */
    public String getSubscribelink() {
        return subscribelink;
    }

    public void setSubscribelink(String subscribelink) {
        this.subscribelink = subscribelink;
    }
}//end GzhDataInfo
