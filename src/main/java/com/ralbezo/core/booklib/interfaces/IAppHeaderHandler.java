package com.ralbezo.core.booklib.interfaces;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ralbezo.core.booklib.base.CommandHelper;

/**
 * 由应用提供的页面头部处理器。The application names the class through GetAppHeaderHandler, and
 * the common page creates one by reflection, so implementations need a public no-argument
 * constructor.
 */
public interface IAppHeaderHandler {

    /**
     * 处理页面头部
     * @param ctx 上下文
     * @param helper 跳转辅助类
     * @param headerView 头部容器
     * @param viewtype 页面参数
     * @param IsSticky 头部是否固定
     * @param IconList 图标列表
     * @param tail 尾部参数
     */
    void HandleAppHeader(Context ctx, CommandHelper helper, RelativeLayout headerView,
                         String viewtype, Boolean IsSticky, String IconList, String tail);

    /**
     * 处理页面视图
     * @param ctx 上下文
     * @param helper 跳转辅助类
     * @param headerView 头部容器
     * @param ViewType 页面类型
     */
    void HandlePageView(Context ctx, CommandHelper helper, RelativeLayout headerView, String ViewType);
}
