package com.ralbezo.core.booklib.tabstyle;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;

/**
 * 选项卡样式辅助类：按页面参数 tabstyle 给出对应的选项卡样式。
 * Style handlers keep the ViewPager and TabInfo of the tab list they serve, so every helper makes
 * its own instances; TabListHandler makes a new helper for each tab list.
 */
public class TabStyleHelper {

    /**
     * 样式处理器，以小写的样式名称为 key
     */
    private HashMap<String, ITabStyleHandler> handlers = new HashMap<String, ITabStyleHandler>();

    /**
     * 默认样式，未知或空的样式名称使用它
     */
    private ITabStyleHandler defaulthandler = null;

    public TabStyleHelper(Context context) {
        defaulthandler = new DefaultTabStyleHandler();
        Register(defaulthandler);
        Register(new GreenTabStyleHandler());
        Register(new GreenLineTabStyleHandler());
        Register(new BlackSubTabStyleHandler());
        Register(new ColorTabStyleHandler());
    }

    private void Register(ITabStyleHandler handler) {
        handlers.put(handler.TabStyleName().toLowerCase(Locale.US), handler);
    }

    /**
     * 获取选项卡样式
     *
     * @param context  上下文
     * @param tabstyle 样式名称（页面参数 tabstyle），不区分大小写，例如 "greentab"
     * @return 对应的样式；名称为空或没有对应样式时返回默认样式
     */
    public ITabStyleHandler GetTabStyleHandler(Context context, String tabstyle) {
        if (tabstyle == null) {
            return defaulthandler;
        }
        ITabStyleHandler handler = handlers.get(tabstyle.trim().toLowerCase(Locale.US));
        return handler == null ? defaulthandler : handler;
    }
}
