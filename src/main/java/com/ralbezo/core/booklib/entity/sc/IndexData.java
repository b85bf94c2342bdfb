package com.ralbezo.core.booklib.entity.sc;

import java.io.Serializable;
import java.util.List;

/**
 * 服务端描述的页面
 *
 * Books and links together make the page, shown in ascending display order. Both lists are
 * null until set and their getters return the stored lists themselves.
 */
public class IndexData implements Serializable {

    /**
     * 页面标题
     */
    private String title = "";

    /**
     * 页面附加参数，如 a=1&b=2
     */
    private String pagePlusData = "";

    /**
     * 是否可以上拉加载更多
     */
    private boolean canPullUpload;

    /**
     * 加载更多的方式：view 或 tablist
     */
    private String loadMoreType = "";

    /**
     * 书籍模块
     */
    private List<BooksInfo> books;

    /**
     * 链接模块
     */
    private List<LinksInfo> links;

    public IndexData() {

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPagePlusData() {
        return pagePlusData;
    }

    public void setPagePlusData(String pagePlusData) {
        this.pagePlusData = pagePlusData;
    }

    public boolean getCanPullUpload() {
        return canPullUpload;
    }

    public void setCanPullUpload(boolean canPullUpload) {
        this.canPullUpload = canPullUpload;
    }

    public String getLoadMoreType() {
        return loadMoreType;
    }

    public void setLoadMoreType(String loadMoreType) {
        this.loadMoreType = loadMoreType;
    }

    public List<BooksInfo> getBooks() {
        return books;
    }

    public void setBooks(List<BooksInfo> books) {
        this.books = books;
    }

    public List<LinksInfo> getLinks() {
        return links;
    }

    public void setLinks(List<LinksInfo> links) {
        this.links = links;
    }
}//end IndexData
