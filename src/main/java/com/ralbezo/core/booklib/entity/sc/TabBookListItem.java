/*
 * Keeps one tab's state together: its scroll view and radio button, its title and type, its
 * current page index and two refresh flags. Unlike the other entities it is not Serializable, and
 * it holds Android view references, so an instance keeps those views reachable for as long as it
 * lives.
 */
package com.ralbezo.core.booklib.entity.sc;

import android.widget.RadioButton;

import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;

/**
 * 标签的相关属性
 */
public class TabBookListItem {

    /**
     * Null until setScrollView runs, so code that reads it through getScrollView on a fresh item
     * must null-check it.
     */
    private PullToRefreshScrollView scrollView = null;

    private String title = "推荐";

    private RadioButton tabRadioButton = null;

    /**
     * A boxed Integer that starts at 1. setPageIndex accepts null, and unboxing that null in
     * arithmetic throws NullPointerException.
     */
    private Integer pageIndex = 1;

    /**
     * Defaults to "buy", as title defaults to "推荐". The setters replace both without any
     * validation.
     */
    private String tabType = "buy";

    /**
     * Both refresh flags start false and are boxed, so each getter returns exactly what was last
     * set, including null.
     */
    private Boolean isPullDownRefresh=false;

    private Boolean isPullUpRefresh=false;

    public TabBookListItem() {

    }

    public PullToRefreshScrollView getScrollView() {
        return scrollView;
    }

    public void setScrollView(PullToRefreshScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public RadioButton getTabRadioButton() {
        return tabRadioButton;
    }

    public void setTabRadioButton(RadioButton tabRadioButton) {
        this.tabRadioButton = tabRadioButton;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public String getTabType() {
        return tabType;
    }

    public void setIsPullDownRefresh(Boolean isPullDownRefresh){
        this.isPullDownRefresh=isPullDownRefresh;
    }

    public Boolean getIsPullDownRefresh(){
        return this.isPullDownRefresh;
    }

    public void setIsPullUpRefresh(Boolean isPullUpRefresh){
        this.isPullUpRefresh=isPullUpRefresh;
    }

    public Boolean getIsPullUpRefresh(){
        return this.isPullUpRefresh;
    }

}
