package com.ralbezo.core.booklib.entity.sc;

import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;

import java.io.Serializable;

/**
 * 链接模块中的一个链接
 *
 * Title, intro, image and plus data start as "" so they can be compared without a null
 * check; LinkColor and Linkop are null until set.
 */
public class TagLinksInfo implements IIndexDataItem, Serializable {

    /**
     * 链接标题
     */
    private String linkTitle = "";

    /**
     * 链接介绍
     */
    private String linkIntro = "";

    /**
     * 链接图片
     */
    private String linkImage = "";

    /**
     * 文字颜色，如 #FF6600
     */
    private String linkColor;

    /**
     * 附加参数，如 time=...&...
     */
    private String linkPlusData = "";

    /**
     * 点击时执行的操作
     */
    private BookShelfTopRecom linkop;

    public TagLinksInfo() {

    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkIntro() {
        return linkIntro;
    }

    public void setLinkIntro(String linkIntro) {
        this.linkIntro = linkIntro;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    public String getLinkColor() {
        return linkColor;
    }

    public void setLinkColor(String linkColor) {
        this.linkColor = linkColor;
    }

    public String getLinkPlusData() {
        return linkPlusData;
    }

    public void setLinkPlusData(String linkPlusData) {
        this.linkPlusData = linkPlusData;
    }

    public BookShelfTopRecom getLinkop() {
        return linkop;
    }

    public void setLinkop(BookShelfTopRecom linkop) {
        this.linkop = linkop;
    }
}//end TagLinksInfo
