/*
 * Holds one table-of-contents entry: a chapter id, a title and a text flag for paid chapters.
 * isVip() reads the flag by comparing it with "1" from the literal's side, so "1" means paid and
 * "0", "", "true" or a null set through setIsVip mean free, without any exception.
 */
package com.ralbezo.core.booklib.entity;

import java.io.Serializable;

/**
 * 目录中的一个章节
 */
public class ChapterListItem implements Serializable {

    private static final long serialVersionUID = 6164916253540359313L;

    private String chapterID = "";
    private String chapterTitle = "";
    /**
     * "1" 为收费章节，其它值为免费章节
     */
    private String isVip = "0";

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    /**
     * 是否收费章节。Only "1" counts as VIP; a null value counts as free.
     */
    public boolean isVip() {
        return "1".equalsIgnoreCase(isVip);
    }
}
