/*
 * Describes a tabbed page: one extra request parameter shared by all tabs, the tabs in page order,
 * and the index of the selected one. setTabItems turns null into an empty list, so getTabItems can
 * be iterated without a null check.
 */
package com.ralbezo.core.booklib.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选项卡信息：每个 ViewPager 分页对应一项 TabItemInfo，顺序与分页一致。
 */
public class TabInfo implements Serializable {

    private static final long serialVersionUID = 1745406233061734566L;

    /**
     * 请求每页数据时附加的参数（tabdatapara）
     */
    private String TabDataPara = "";
    /**
     * 分页列表，从不为 null
     */
    private List<TabItemInfo> TabItems = new ArrayList<TabItemInfo>();
    /**
     * 当前选中的分页索引
     */
    private int SelectTabIndex = 0;

    public String getTabDataPara() {
        return TabDataPara;
    }

    public void setTabDataPara(String tabDataPara) {
        TabDataPara = tabDataPara;
    }

    public List<TabItemInfo> getTabItems() {
        return TabItems;
    }

    public void setTabItems(List<TabItemInfo> tabItems) {
        // The caller's list is kept as is, so later changes made through that reference also
        // appear here.
        TabItems = tabItems == null ? new ArrayList<TabItemInfo>() : tabItems;
    }

    public int getSelectTabIndex() {
        return SelectTabIndex;
    }

    public void setSelectTabIndex(int selectTabIndex) {
        // Not checked against the tab count; for example index 3 is kept even when only two tabs
        // exist.
        SelectTabIndex = selectTabIndex;
    }
}
