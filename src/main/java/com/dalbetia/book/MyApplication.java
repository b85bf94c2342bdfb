/*
 * Supplies the shared book library's application base with this app's settings. Flags are fixed
 * return values, most ids, keys and API addresses are read from string resources on every call,
 * and the remaining getters hand back activity, provider and handler classes for the library to
 * instantiate. Only the media code is held in a field, and it is set once from the build flavour.
 * The Context argument is used only by the string-resource getters; the rest ignore it.
 */
package com.dalbetia.book;

import android.content.Context;

import com.dalbetia.book.splash.SplashActivity;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.interfaces.IAppHeaderHandler;
import com.ralbezo.core.booklib.read.provider.ChapterReadPageProvider;

/**
 * 应用入口：书城的配置取自字符串资源，接口地址指向图书服务器
 */
public class MyApplication extends CustumApplication {

    /** 渠道即媒体编码 */
    private static final String MEDIA_CODE = BuildConfig.FLAVOR;

    @Override
    public String ReadSexDefault(Context context) {
        // The default is returned as the string "1", not a number, so callers compare or parse it
        // as text.
        return "1";
    }

    @Override
    public Boolean IsSingleBook(Context context) {
        return false;
    }

    @Override
    public Boolean IsSliding(Context context) {
        return false;
    }

    @Override
    public boolean isopenxiaomipush(Context context) {
        // The four push switches here (Xiaomi, vivo, OPPO, Huawei) all return true, but key
        // getters exist only for Xiaomi and OPPO, which read theirs from string resources.
        return true;
    }

    @Override
    public String GetMiPushAppId(Context context) {
        // Each call goes through getString, so a renamed or removed resource breaks the build
        // through R rather than failing at run time.
        return context.getString(R.string.mipush_appid);
    }

    @Override
    public String GetMiPushKey(Context context) {
        return context.getString(R.string.mipush_appkey);
    }

    @Override
    public String GetOppoPushKey(Context context) {
        return context.getString(R.string.oppopush_appkey);
    }

    @Override
    public String GetOppoPushSecret(Context context) {
        return context.getString(R.string.oppopush_appsecret);
    }

    @Override
    public boolean isopenvivopush(Context context) {
        return true;
    }

    @Override
    public boolean isopenoppopush(Context context) {
        return true;
    }

    @Override
    public boolean isopenhuaweipush(Context context) {
        return true;
    }

    @Override
    public Class<?> GetThirdReadPageProvider(Context context, Integer pageIndex) {
        // pageIndex is ignored, so every page index gets the same provider class.
        return ChapterReadPageProvider.class;
    }

    @Override
    public Class<?> GetSplashActivity(Context context) {
        // Classes rather than instances are returned, so each activity named here must be declared
        // in the manifest for the library to start it.
        return SplashActivity.class;
    }

    @Override
    public Class<?> GetMainActivity(Context context) {
        return MainTabActivity.class;
    }

    @Override
    public boolean HasFuLiTab(Context context) {
        return true;
    }

    @Override
    public String GetUmengKey(Context context) {
        return context.getString(R.string.umengkey);
    }

    @Override
    public String GetCpsPushUrl(Context context) {
        return "";
    }

    @Override
    public String GetMediaCode(Context context) {
        // Returns the field rather than calling getString, so the value cannot change between
        // calls within one build.
        return MEDIA_CODE;
    }

    @Override
    public String GetPublisher(Context context) {
        // The publisher name is the app's display name, so renaming the app changes what is
        // reported as publisher.
        return context.getString(R.string.app_name);
    }

    @Override
    public String GetQQAppId(Context context) {
        return context.getString(R.string.qq_appid);
    }

    @Override
    public String GetBDAppId(Context context) {
        return context.getString(R.string.bd_appid);
    }

    @Override
    public String GetWXAppId(Context context) {
        return context.getString(R.string.wx_appid);
    }

    @Override
    public String GetWXAppsecret(Context context) {
        return context.getString(R.string.wx_appsecret);
    }

    @Override
    public String GetWBAppId(Context context) {
        return context.getString(R.string.weibo_appid);
    }

    @Override
    public String GetWBRedirectUrl(Context context) {
        return context.getString(R.string.weibo_redirecturl);
    }

    @Override
    public String GetWWYAppKey(Context context) {
        return context.getString(R.string.wwy_appkey);
    }

    @Override
    public String GetWWYAppSecret(Context context) {
        return context.getString(R.string.wwy_appsecret);
    }

    @Override
    public String GetWWYAppPayVersion(Context context) {
        return context.getString(R.string.wwy_apppayversion);
    }

    @Override
    public String GetAppAgreement(Context context) {
        return context.getString(R.string.user_agreement);
    }

    @Override
    public String GetBookId(Context context) {
        return "0";
    }

    @Override
    public String GetBookFeedApi(Context context) {
        return context.getString(R.string.BookFeedApi);
    }

    @Override
    public String GetBookAPi(Context context) {
        return context.getString(R.string.BookApi);
    }

    @Override
    public String GetAdApi(Context context) {
        return context.getString(R.string.AdApi);
    }

    @Override
    public String GetUserApi(Context context) {
        return context.getString(R.string.UserApi);
    }

    @Override
    public String GetAutoLoginOpenSite(Context context) {
        return context.getString(R.string.autologin_opensite);
    }

    @Override
    public String GetFuLiApi(Context context) {
        return context.getString(R.string.FuLiApi);
    }

    @Override
    public String videoid(Context context) {
        return "";
    }

    @Override
    public String StoreApi(Context context) {
        return context.getString(R.string.StoreApi);
    }

    @Override
    public String NewsApi(Context context) {
        return context.getString(R.string.NewsApi);
    }

    @Override
    public String GetSCApi(Context context) {
        return context.getString(R.string.SCApi);
    }

    @Override
    public void OnThirdReadActivityInit(Context context) {
        // 本应用没有第三方阅读页，无需初始化
    }

    @Override
    public Class<? extends IAppHeaderHandler> GetAppHeaderHandler(Context context) {
        // The bounded return type makes the compiler check that HeadHelp implements
        // IAppHeaderHandler.
        return HeadHelp.class;
    }

    @Override
    public Class<?> GetThirdLoginProvider(Context context) {
        // The return type is an unbounded Class, so the compiler does not check the type here.
        // ThirdLoginProvider implements ILoginProvider and must keep a public no-argument
        // constructor, because the login screens create it by reflection.
        return ThirdLoginProvider.class;
    }

    @Override
    public boolean HasNicknameLogin(Context context) {
        return false;
    }

    @Override
    public int GetDefaultBookCover(Context context) {
        // An R.mipmap id is returned, not a loaded image, so callers resolve it against this app's
        // resources.
        return R.mipmap.listitem_bookcover;
    }

    @Override
    public int GetUserDefaultAvatar(Context context) {
        return R.mipmap.user_login_defaultavatar;
    }

    @Override
    public String GetPushType(Context context) {
        // The push type is a string resource, so it can differ per flavour while the per-brand
        // switches above stay fixed in code.
        return context.getString(R.string.pushtype);
    }
}
