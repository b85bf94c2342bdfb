/*
 * Serializable holder for three ad slots of the reading page: top, right and foot. Each is an
 * AppAdInfo reference that the setters store and the getters return exactly as given, with no
 * checks or copying.
 */
package com.ralbezo.core.booklib.entity.ad;

import java.io.Serializable;

/**
 * 阅读页的广告
 *
 * A position the server sends no ad for stays null.
 */
public class AppSettingAdInfo implements Serializable {

    /**
     * 顶部广告
     */
    private AppAdInfo topAd;

    /**
     * 右侧广告
     */
    private AppAdInfo rightAd;

    /**
     * 底部广告
     */
    private AppAdInfo footAd;

    public AppSettingAdInfo() {

    }

    public AppAdInfo getTopAd() {
        return topAd;
    }

    public void setTopAd(AppAdInfo topAd) {
        this.topAd = topAd;
    }

    public AppAdInfo getRightAd() {
        return rightAd;
    }

    public void setRightAd(AppAdInfo rightAd) {
        this.rightAd = rightAd;
    }

    public AppAdInfo getFootAd() {
        return footAd;
    }

    public void setFootAd(AppAdInfo footAd) {
        this.footAd = footAd;
    }
}//end AppSettingAdInfo
