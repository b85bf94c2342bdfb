package com.ralbezo.core.booklib.interfaces;

import android.content.Context;

/**
 * 第三方登录。The application names the class through GetThirdLoginProvider; the login and bind
 * screens create it by reflection, initialise it and then start a login with it.
 */
public interface ILoginProvider {

    /**
     * 初始化
     * @param context 发起登录的界面
     * @param wxappid 微信 AppId
     * @param bdappid 百度 AppId
     * @param qqappid QQ AppId
     */
    void InitLoginProvider(Context context, String wxappid, String bdappid, String qqappid);

    /**
     * 微信登录
     * @param state "login" 登录，"bind" 绑定
     */
    void WXLogin(String state);

    /**
     * 百度登录
     * @param state "login" 登录，"bind" 绑定
     */
    void BDLogin(String state);
}
