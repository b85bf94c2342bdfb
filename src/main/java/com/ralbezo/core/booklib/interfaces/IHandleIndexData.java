package com.ralbezo.core.booklib.interfaces;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.core.booklib.base.CommandHelper;

/**
 * 页面模块的处理器。IndexDataHandleHelper keeps one handler per module name and asks it to build
 * the view of every item whose display module carries that name.
 */
public interface IHandleIndexData {

    /**
     * 生成模块视图
     * @param context 上下文
     * @param helper 跳转辅助类
     * @param inflater 布局加载器
     * @param dataitem 模块数据
     * @param handler 消息句柄
     * @return 模块视图，返回 null 时不添加
     */
    View HandleIndexData(Context context, CommandHelper helper, LayoutInflater inflater,
                         IIndexDataItem dataitem, Handler handler);

    /**
     * 处理器对应的模块名称
     */
    String HandlerName();
}
