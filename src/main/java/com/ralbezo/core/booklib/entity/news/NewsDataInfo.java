/*
 * Serializable news item carrying an id, title, summary, image, article address, share address and
 * coin reward. All are strings that the setters store unchanged.
 */
package com.ralbezo.core.booklib.entity.news;

import java.io.Serializable;

/**
 * 新闻条目
 *
 * Every field is null until set.
 */
public class NewsDataInfo implements Serializable {

    /**
     * 新闻ID
     */
    private String newsid;

    /**
     * 标题
     */
    private String newstitle;

    /**
     * 摘要
     */
    private String newssummary;

    /**
     * 图片
     */
    private String newsimage;

    /**
     * 新闻地址
     */
    private String newsurl;

    /**
     * 分享地址
     */
    private String shareurl;

    /**
     * 阅读奖励的金币数
     */
    private String newsgold;

    public NewsDataInfo() {

    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getNewstitle() {
        return newstitle;
    }

    public void setNewstitle(String newstitle) {
        this.newstitle = newstitle;
    }

    public String getNewssummary() {
        return newssummary;
    }

    public void setNewssummary(String newssummary) {
        this.newssummary = newssummary;
    }

    public String getNewsimage() {
        return newsimage;
    }

    public void setNewsimage(String newsimage) {
        this.newsimage = newsimage;
    }

    /**
     * newsurl and shareurl are separate fields, so opening an item and sharing it can use
     * different addresses. Either may be null independently of the other.
     */
    public String getNewsurl() {
        return newsurl;
    }

    public void setNewsurl(String newsurl) {
        this.newsurl = newsurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    /**
     * The coin reward is text. Integer.parseInt("5") gives 5, but null before setNewsgold runs,
     * and any non-digit text, make parseInt throw.
     */
    public String getNewsgold() {
        return newsgold;
    }

    public void setNewsgold(String newsgold) {
        this.newsgold = newsgold;
    }
}//end NewsDataInfo
