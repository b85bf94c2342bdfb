/*
 * Describes one in-app ad: a number, an image address, extra key=value data and the
 * BookShelfTopRecom op to run when it is tapped. No field has a default, so callers must check
 * each one, the tap op included, for null.
 */
package com.ralbezo.core.booklib.entity.ad;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;

import java.io.Serializable;

/**
 * 应用广告（浮动按钮、阅读页广告位）
 *
 * Every field is null until set.
 */
public class AppAdInfo implements Serializable {

    /**
     * 广告编号，点击时上报
     */
    private String adNO;

    /**
     * 广告图片地址
     */
    private String adImage;

    /**
     * 附加参数，如 displaytime=5
     */
    private String adPlusData;

    /**
     * 点击广告时执行的操作
     */
    private BookShelfTopRecom adRecom;

    public AppAdInfo() {

    }

    public String getAdNO() {
        return adNO;
    }

    public void setAdNO(String adNO) {
        this.adNO = adNO;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getAdPlusData() {
        return adPlusData;
    }

    /**
     * Kept as raw text in key=value form, for example displaytime=5; it is not parsed here.
     */
    public void setAdPlusData(String adPlusData) {
        this.adPlusData = adPlusData;
    }

    public BookShelfTopRecom getAdRecom() {
        return adRecom;
    }

    /**
     * May be left null, in which case the ad has no op to run on tap.
     */
    public void setAdRecom(BookShelfTopRecom adRecom) {
        this.adRecom = adRecom;
    }
}//end AppAdInfo
