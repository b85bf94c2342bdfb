/*
 * Serializable step of a follow guide, pairing a step text with a step image string.
 * GzhSubScribeInfo holds a list of these, and both fields stay null until their setters run.
 */
package com.ralbezo.core.booklib.entity.gzh;

import java.io.Serializable;

/**
 * 公众号关注引导步骤
 */
public class GzhGuideInfo implements Serializable {

    /**
     * 步骤说明
     */
    private String guidename;

    /**
     * 步骤图片
     */
    private String guideimage;

    public GzhGuideInfo() {

    }

    public String getGuidename() {
        return guidename;
    }

    public void setGuidename(String guidename) {
        this.guidename = guidename;
    }

    public String getGuideimage() {
        return guideimage;
    }

    public void setGuideimage(String guideimage) {
        this.guideimage = guideimage;
    }
}//end GzhGuideInfo
