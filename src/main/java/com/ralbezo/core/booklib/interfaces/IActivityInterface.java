package com.ralbezo.core.booklib.interfaces;

/**
 * 界面的初始化步骤：先建立视图，再加载数据，最后绑定事件。
 * Screens, dialogs and popups call the three steps in this order from their own setup code.
 */
public interface IActivityInterface {

    /**
     * 初始化界面控件
     */
    void InitUI();

    /**
     * 初始化数据
     */
    void InitData();

    /**
     * 初始化事件监听
     */
    void InitListener();
}
