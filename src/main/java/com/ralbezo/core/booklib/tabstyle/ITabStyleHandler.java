package com.ralbezo.core.booklib.tabstyle;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.ralbezo.core.booklib.entity.TabInfo;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;

/**
 * 选项卡样式。TabListHandler calls UpdateTabStyle, GetTabInfo and InitHandler once, then
 * InitTabRadioButton for every tab, and GetTabCheckedIndex with SetRadioButtonCheckChange whenever
 * a tab is checked or unchecked.
 */
public interface ITabStyleHandler {

    /**
     * 样式名称，与页面参数 tabstyle 对应
     */
    String TabStyleName();

    /**
     * 调整选项卡容器的样式
     * @param context 上下文
     * @param inflater 布局加载器
     * @param tabscontainer 选项卡容器，第一个子视图为 RadioGroup
     * @param content 模块数据
     * @param handler 消息句柄
     */
    void UpdateTabStyle(Context context, LayoutInflater inflater, RelativeLayout tabscontainer,
                        IIndexDataItem content, Handler handler);

    /**
     * 获取选项卡信息
     * @return 每个分页对应一项的选项卡信息；返回 null 时由调用方按数据 key 生成
     */
    TabInfo GetTabInfo(Context context, IIndexDataItem content);

    /**
     * 保存 ViewPager 和最终的选项卡信息
     */
    void InitHandler(Context context, ViewPager viewpager, TabInfo info);

    /**
     * 生成一个选项卡按钮
     */
    RadioButton InitTabRadioButton(Context context, LayoutInflater inflater,
                                   RelativeLayout tabscontainer, LinksInfo item);

    /**
     * 选项卡选中状态改变时更新按钮样式
     * @param isChecked 是否选中
     */
    void SetRadioButtonCheckChange(Context context, RelativeLayout tabscontainer, RadioButton rb,
                                   Boolean isChecked, IIndexDataItem content, Handler handler);

    /**
     * 根据选中选项卡的数据 key 获取对应的分页索引
     * @param tabcaptions 所有选项卡的数据 key
     * @param checkedtabkey 选中选项卡的数据 key
     * @return 分页索引
     */
    int GetTabCheckedIndex(Context context, String[] tabcaptions, IIndexDataItem content,
                           String checkedtabkey);
}
