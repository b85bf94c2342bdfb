/*
 * Holds one ad provider's application ID and its placement IDs for the splash screen, the shelf
 * and chapter banners, the feed, page turns and chapter ends, all as text. Nothing here is
 * validated or defaulted, so any placement that was never set reads as null.
 */
package com.ralbezo.core.booklib.entity.ad;

import java.io.Serializable;

/**
 * 第三方广告商的应用ID与广告位ID
 *
 * Every field is null until set.
 */
public class AdConfigInfo implements Serializable {

    /**
     * 广告商分配的应用ID
     */
    private String appid;

    /**
     * 开屏广告位
     */
    private String ad_splash;

    /**
     * 书架横幅广告位
     */
    private String ad_bookshelfbanner;

    /**
     * 阅读页横幅广告位
     */
    private String ad_chapterbanner;

    /**
     * 信息流广告位
     */
    private String ad_flow;

    /**
     * 翻页广告位
     */
    private String ad_chapterturn;

    /**
     * 章节末尾广告位
     */
    private String ad_chapterend;

    /**
     * Creates an empty configuration in which every ID reads as null until its setter runs.
     */
    public AdConfigInfo() {

    }

    public String getAppid() {
        return appid;
    }

    /**
     * Stored as given, with no check for null or empty text.
     */
    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAd_splash() {
        return ad_splash;
    }

    public void setAd_splash(String ad_splash) {
        this.ad_splash = ad_splash;
    }

    public String getAd_bookshelfbanner() {
        return ad_bookshelfbanner;
    }

    public void setAd_bookshelfbanner(String ad_bookshelfbanner) {
        this.ad_bookshelfbanner = ad_bookshelfbanner;
    }

    public String getAd_chapterbanner() {
        return ad_chapterbanner;
    }

    public void setAd_chapterbanner(String ad_chapterbanner) {
        this.ad_chapterbanner = ad_chapterbanner;
    }

    public String getAd_flow() {
        return ad_flow;
    }

    public void setAd_flow(String ad_flow) {
        this.ad_flow = ad_flow;
    }

    public String getAd_chapterturn() {
        return ad_chapterturn;
    }

    public void setAd_chapterturn(String ad_chapterturn) {
        this.ad_chapterturn = ad_chapterturn;
    }

    public String getAd_chapterend() {
        return ad_chapterend;
    }

    /**
     * As with the other placement setters, a null here leaves that placement without an ID.
     */
    public void setAd_chapterend(String ad_chapterend) {
        this.ad_chapterend = ad_chapterend;
    }
}//end AdConfigInfo
