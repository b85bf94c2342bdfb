/*
 * Serializable link block of a server-described page. displayModule picks how the block is drawn,
 * displayOrder places it among the other blocks, the tag fields describe its header, moreOP holds
 * the block's click action, and tagLinks holds its entries. Like BooksInfo, it implements
 * IIndexDataItem and carries a displayOrder; IndexData keeps the two kinds in separate lists.
 */
package com.ralbezo.core.booklib.entity.sc;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;

import java.io.Serializable;
import java.util.List;

/**
 * 页面中的链接模块
 *
 * The text fields start as "" so handlers can compare them without a null check; TagColor,
 * MoreOP and TagLinks are null until set. The getter returns the stored list itself.
 */
public class LinksInfo implements IIndexDataItem, Serializable {

    /**
     * 显示模块名称，决定由哪个处理器生成视图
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
     * 模块介绍
     */
    private String tagIntro = "";

    /**
     * 模块图片
     */
    private String tagImage = "";

    /**
     * 模块颜色，如 #FF6600
     */
    private String tagColor;

    /**
     * 附加参数，如 a=1&b=2
     */
    private String tagPlusData = "";

    /**
     * “更多”或整个模块的点击操作
     */
    private BookShelfTopRecom moreOP;

    /**
     * 模块中的链接
     */
    private List<TagLinksInfo> tagLinks;

    public LinksInfo() {

    }

    public String getDisplayModule() {
        return displayModule;
    }

    public void setDisplayModule(String displayModule) {
        this.displayModule = displayModule;
    }

    /**
     * A primitive int, so a block whose order was never set reads 0 and sorts ahead of any block
     * with a positive order. For example, orders 0, 2 and 1 show as 0, 1, 2. Nothing here breaks
     * ties between equal orders.
     */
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

    public String getTagIntro() {
        return tagIntro;
    }

    public void setTagIntro(String tagIntro) {
        this.tagIntro = tagIntro;
    }

    public String getTagImage() {
        return tagImage;
    }

    public void setTagImage(String tagImage) {
        this.tagImage = tagImage;
    }

    /**
     * The colour string is stored as sent, for example "#FF6600". Whatever parses it into a colour
     * must handle null and malformed text itself.
     */
    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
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

    /**
     * Null until setTagLinks runs. Each TagLinksInfo entry carries its own linkop, while moreOP
     * above belongs to the whole block.
     */
    public List<TagLinksInfo> getTagLinks() {
        return tagLinks;
    }

    public void setTagLinks(List<TagLinksInfo> tagLinks) {
        this.tagLinks = tagLinks;
    }
}//end LinksInfo
