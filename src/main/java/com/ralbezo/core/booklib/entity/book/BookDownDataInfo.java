package com.ralbezo.core.booklib.entity.book;

import java.io.Serializable;
import java.util.List;

/**
 * 书籍下载数据
 *
 * DownType is a primitive and reads 0 until set; DownFile and ChapterList are null until set.
 */
public class BookDownDataInfo implements Serializable {

    /**
     * 下载方式：1、2、3，由下载服务区分处理
     */
    private int downType;

    /**
     * 压缩包下载地址
     */
    private String downFile;

    /**
     * 下载的章节：章节ID串或章节地址
     */
    private List<String> chapterList;

    public BookDownDataInfo() {

    }

    public int getDownType() {
        return downType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public String getDownFile() {
        return downFile;
    }

    public void setDownFile(String downFile) {
        this.downFile = downFile;
    }

    public List<String> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<String> chapterList) {
        this.chapterList = chapterList;
    }
}//end BookDownDataInfo
