package com.ralbezo.core.booklib.entity.sc;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;

import java.io.Serializable;
import java.util.List;

/**
 * 页面中的书籍模块
 *
 * The text fields start as "" so handlers can compare them without a null check; MoreOP and
 * TagBooks are null until set. The getter returns the stored list itself.
 */
public class BooksInfo implements IIndexDataItem, Serializable {

    /**
     * 显示模块名称，为空时按 imagebook 显示
     */
    private String displayModule = "";

    /**
     * 显示顺序，从小到大
     */
    private int displayOrder;

    /**
     * 模块名称
     */
    private String tagName = "";

    /**
     * 模块图片
     */
    private String tagImage = "";

    /**
     * 附加参数，如 usecurrentpage=1
     */
    private String tagPlusData = "";

    /**
     * “更多”的点击操作
     */
    private BookShelfTopRecom moreOP;

    /**
     * 模块中的书籍
     */
    private List<TagBooksInfo> tagBooks;

    public BooksInfo() {

    }

    public String getDisplayModule() {
        return displayModule;
    }

    public void setDisplayModule(String displayModule) {
        this.displayModule = displayModule;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagImage() {
        return tagImage;
    }

    public void setTagImage(String tagImage) {
        this.tagImage = tagImage;
    }

    public String getTagPlusData() {
        return tagPlusData;
    }

    public void setTagPlusData(String tagPlusData) {
        this.tagPlusData = tagPlusData;
    }

    public BookShelfTopRecom getMoreOP() {
        return moreOP;
    }

    public void setMoreOP(BookShelfTopRecom moreOP) {
        this.moreOP = moreOP;
    }

    public List<TagBooksInfo> getTagBooks() {
        return tagBooks;
    }

    public void setTagBooks(List<TagBooksInfo> tagBooks) {
        this.tagBooks = tagBooks;
    }
}//end BooksInfo
