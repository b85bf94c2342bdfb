/*
 * Holds one tab's data key, sent as tabtype, and how many pages of that tab have been loaded, so
 * the next request can continue from there.
 */
package com.ralbezo.core.booklib.entity;

import java.io.Serializable;

/**
 * 选项卡中的一页
 */
public class TabItemInfo implements Serializable {

    private static final long serialVersionUID = -6688049519426941541L;

    /**
     * 该页的数据 key，请求该页数据时作为 tabtype 提交
     */
    private String TabItemDataKey = "";
    /**
     * 该页已加载的页数，0 表示尚未加载
     */
    private int TabItemPageIndex = 0;

    public String getTabItemDataKey() {
        return TabItemDataKey;
    }

    public void setTabItemDataKey(String tabItemDataKey) {
        TabItemDataKey = tabItemDataKey;
    }

    public int getTabItemPageIndex() {
        return TabItemPageIndex;
    }

    public void setTabItemPageIndex(int tabItemPageIndex) {
        // Reset to 0 to mark the tab as not yet loaded, which is its starting state.
        TabItemPageIndex = tabItemPageIndex;
    }
}
