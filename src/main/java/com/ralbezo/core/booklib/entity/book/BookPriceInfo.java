/*
 * Serializable price description for buying chapters or a whole book. priceType selects the
 * purchase mode, userMoney and goldName give the balance and its currency label, beginChapterName
 * names the starting chapter, and chapterPriceList holds the offered choices. Every value passes
 * through the setters unchanged.
 */
package com.ralbezo.core.booklib.entity.book;

import com.ralbezo.core.booklib.entity.ChapterPriceList;

import java.io.Serializable;
import java.util.List;

/**
 * 章节/书籍价格信息
 *
 * PriceType starts as "", the other fields are null until set. The getter returns the stored
 * list itself.
 */
public class BookPriceInfo implements Serializable {

    /**
     * 价格类型：1 按章购买，2 整本购买
     */
    private String priceType = "";

    /**
     * 用户余额
     */
    private String userMoney;

    /**
     * 货币名称，如 阅读币
     */
    private String goldName;

    /**
     * 开始章节名称
     */
    private String beginChapterName;

    /**
     * 购买选项
     */
    private List<ChapterPriceList> chapterPriceList;

    public BookPriceInfo() {

    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getGoldName() {
        return goldName;
    }

    public void setGoldName(String goldName) {
        this.goldName = goldName;
    }

    public String getBeginChapterName() {
        return beginChapterName;
    }

    public void setBeginChapterName(String beginChapterName) {
        this.beginChapterName = beginChapterName;
    }

    /**
     * Null until setChapterPriceList runs, so check for null before iterating. An unset list and
     * an empty list are two different states here.
     */
    public List<ChapterPriceList> getChapterPriceList() {
        return chapterPriceList;
    }

    public void setChapterPriceList(List<ChapterPriceList> chapterPriceList) {
        this.chapterPriceList = chapterPriceList;
    }
}//end BookPriceInfo
