package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项卡列表的分页适配器：每个选项卡一页，页面视图由调用方创建，内容之后由页面数据填入。
 * The pages are kept for the adapter's lifetime, so getViews() gives the same views the pager
 * shows.
 */
public class TabListGuidePagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<View>();

    /**
     * 设置分页视图
     *
     * @param context 上下文（分页视图已由调用方用它创建）
     * @param views   分页视图，顺序与选项卡一致；null 视为没有分页
     * @return 适配器本身，便于直接交给 ViewPager
     */
    public TabListGuidePagerAdapter Init(Context context, List<View> views) {
        this.views = views == null ? new ArrayList<View>() : views;
        return this;
    }

    /**
     * 获取分页视图
     */
    public List<View> getViews() {
        return views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A page the pager dropped earlier may still sit in its old parent; it is moved back.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
