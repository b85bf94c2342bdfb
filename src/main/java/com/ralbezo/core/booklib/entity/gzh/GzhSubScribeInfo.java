package com.ralbezo.core.booklib.entity.gzh;

import java.io.Serializable;
import java.util.List;

/**
 * 公众号关注引导信息
 *
 * Every field is null until set. The getter returns the stored list itself.
 */
public class GzhSubScribeInfo implements Serializable {

    /**
     * 顶部横幅
     */
    private String banner;

    /**
     * 公众号二维码海报
     */
    private String poster;

    /**
     * 关注步骤
     */
    private List<GzhGuideInfo> guide;

    public GzhSubScribeInfo() {

    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public List<GzhGuideInfo> getGuide() {
        return guide;
    }

    public void setGuide(List<GzhGuideInfo> guide) {
        this.guide = guide;
    }
}//end GzhSubScribeInfo
