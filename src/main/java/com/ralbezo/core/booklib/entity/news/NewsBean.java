package com.ralbezo.core.booklib.entity.news;

import com.ralbezo.core.booklib.fragment.NewsListFragment;

/**
 * 新闻分类页签
 *
 * Holds a live fragment, so unlike the other news entities it is not Serializable.
 */
public class NewsBean {

    /**
     * 页签序号
     */
    private int id;

    /**
     * 页签标题
     */
    private String title;

    /**
     * 页签显示的列表
     */
    private NewsListFragment fragment;

    public NewsBean() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NewsListFragment getFragment() {
        return fragment;
    }

    public void setFragment(NewsListFragment fragment) {
        this.fragment = fragment;
    }
}//end NewsBean
