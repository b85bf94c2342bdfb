package com.dalbetia.book;

import android.content.Context;

import com.ralbezo.core.booklib.interfaces.ILoginProvider;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 本应用的第三方登录。Named by MyApplication.GetThirdLoginProvider; the login and bind screens
 * create it by reflection (so it keeps a public no-argument constructor), initialise it with the
 * app ids and start a login. WeChat answers at wxapi.WXEntryActivity, which tells a login from a
 * bind by the request's state ("wechat_login" / "wechat_bind") and reports a cancel or a refusal
 * itself. QQ sign-in is started by the screens themselves through Tencent.
 */
public class ThirdLoginProvider implements ILoginProvider {

    /**
     * WeChat's scope for reading the user's nickname, avatar and sex after sign-in.
     */
    private static final String WX_SCOPE = "snsapi_userinfo";

    private Context context;
    private String wxappid;
    /**
     * Created on the first WeChat login and reused afterwards.
     */
    private IWXAPI wxapi;

    public ThirdLoginProvider() {
    }

    /**
     * Keeps the screen that starts the logins and the WeChat app id. The Baidu and QQ ids are not
     * kept: Baidu sign-in is not available here and QQ sign-in is run by the screens.
     */
    @Override
    public void InitLoginProvider(Context context, String wxappid, String bdappid, String qqappid) {
        this.context = context;
        this.wxappid = StringUtility.getNoNullSting(wxappid);
        this.wxapi = null;
    }

    /**
     * Sends WeChat an authorization request whose state is "wechat_" + state, the form
     * WXEntryActivity reads back. Without an app id, or when WeChat can't be reached, the user is
     * told so and nothing is sent.
     */
    @Override
    public void WXLogin(String state) {
        if (context == null) {
            return;
        }
        if (!StringUtility.isNotNull(wxappid)) {
            CustomToAst.ShowToast(context, "暂不支持微信登录");
            return;
        }
        if (wxapi == null) {
            wxapi = WXAPIFactory.createWXAPI(context, wxappid, false);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = WX_SCOPE;
        req.state = "wechat_" + state;
        req.transaction = "wechat_" + state + System.currentTimeMillis();
        if (!wxapi.sendReq(req)) {
            CustomToAst.ShowToast(context, "无法打开微信，请稍后再试");
        }
    }

    /**
     * Baidu sign-in needs Baidu's account SDK, which this app does not include, so the user is
     * told it is not available rather than left waiting.
     */
    @Override
    public void BDLogin(String state) {
        if (context == null) {
            return;
        }
        CustomToAst.ShowToast(context, "暂不支持百度账号登录，请选择其他登录方式");
    }
}
