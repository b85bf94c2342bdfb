/*
 * FragmentPagerAdapter that maps each NewsBean to one page, using the bean's own fragment and its
 * title. The page count is the size of the list.
 */
package com.ralbezo.core.booklib.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralbezo.core.booklib.entity.news.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻分类的分页适配器：每个新闻分类一页，页面为该分类的 NewsListFragment，页标题为分类名称
 */
public class NewsListFragmentPageAdapter extends FragmentPagerAdapter {

    private List<NewsBean> beans = null;

    /**
     * @param fm    Fragment 管理器
     * @param beans 新闻分类，顺序与导航栏一致；null 视为没有分类
     */
    public NewsListFragmentPageAdapter(FragmentManager fm, List<NewsBean> beans) {
        super(fm);
        // Swapping null for an empty list lets getCount return 0 instead of throwing, so an
        // adapter built with no categories simply shows no pages.
        this.beans = beans == null ? new ArrayList<NewsBean>() : beans;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the fragment the bean already holds rather than creating one. The position
        // must be below getCount, or List.get throws.
        return beans.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    /**
     * 导航栏显示的分类名称
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return beans.get(position).getTitle();
    }
}
