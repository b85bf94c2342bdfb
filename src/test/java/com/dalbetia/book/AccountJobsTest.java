/*
 * Drives the app's account screens under Robolectric through whole user journeys, from the
 * launcher or a signed-in start to what the server keeps. These journeys cover registration, login
 * and change of account, third-party sign-in, password reset, phone binding, profile update, quick
 * login, settings, feedback, notices and the reading preference. Each test prepares accounts on
 * the shared server through UserFunctions, starts the app with AppHost, and then works the real
 * screens by view id or visible text. The static helpers at the end wrap AppHost so that every tap
 * clears the earlier toasts and lets main-thread time pass. Every wait runs to a bounded limit and
 * fails the test instead of hanging.
 */
package com.dalbetia.book;

import static com.dalbetia.book.ShelfJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalbetia.book.wxapi.WXEntryActivity;
import com.ralbezo.core.booklib.activity.AboutUsActivity;
import com.ralbezo.core.booklib.activity.AppSettingActivity;
import com.ralbezo.core.booklib.activity.BindQuickLoginActivity;
import com.ralbezo.core.booklib.activity.ChooseSexActivity;
import com.ralbezo.core.booklib.activity.ExitActivity;
import com.ralbezo.core.booklib.activity.FeedBackActivity;
import com.ralbezo.core.booklib.activity.NotifyActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.popup.ChangeAccountPopUp;
import com.ralbezo.core.booklib.popup.KeFuPopUp;
import com.ralbezo.core.booklib.popup.NoticePopUp;
import com.ralbezo.core.booklib.popup.NotifyPopUp;
import com.ralbezo.core.booklib.popup.ReadsexPopUp;
import com.ralbezo.core.booklib.receiver.PushReceiver;
import com.ralbezo.core.booklib.receiver.QuickLoginReceiver;
import com.ralbezo.core.booklib.user.UserBindPhoneActivity;
import com.ralbezo.core.booklib.user.UserForgetPswActivity;
import com.ralbezo.core.booklib.user.UserLoginActivity;
import com.ralbezo.core.booklib.user.UserRegisterActivity;
import com.ralbezo.core.booklib.user.UserUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import bookserver.UserFunctions;

/** The account jobs from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerTestBase {

    @Test
    public void registerFromTheLoginScreen() throws Exception {
        UserFunctions.account(server, "13900000009", "taken1");
        MainTabActivity main = AppHost.start();
        Activity login = AppHost.next(tab(main, "Tab_User"));
        Activity register = next(login, "user_register");
        assertTrue(register instanceof UserRegisterActivity);

        type(register, "user_phonenum", "13900000009");
        click(register, "btn_send_verifycode");
        sees("该手机号已注册，请直接登录");

        type(register, "user_phonenum", "13900000001");
        click(register, "btn_send_verifycode");
        sees("验证码已发送，请注意查收");
        type(register, "user_pwd", "secret1");
        click(register, "user_register");
        sees("验证码不能为空");
        // The code typed here never equals the one that was sent. If the sent code is "000000",
        // "111111" is typed; otherwise "000000" is typed. The server must therefore answer with
        // the wrong-code toast.
        type(register, "user_verifycode", "000000".equals(code("13900000001")) ? "111111" : "000000");
        click(register, "user_register");
        sees("验证码错误，请重新输入");

        type(register, "user_verifycode", code("13900000001"));
        click(register, "user_register");
        // A successful registration closes both the register screen and the login screen beneath
        // it, so the test waits for both to finish.
        waitFor(() -> register.isFinishing() && login.isFinishing());
        String id = app().GetUserInfo(app()).getUserID();
        // "0" is the user id the app reports with nobody signed in, as the failed login and the
        // cancelled sign-ins in the other tests show. A real account id must differ from it.
        assertNotEquals("0", id);
        assertEquals(id, LocalData.getInstance(app()).getUser().getUserID());
    }

    @Test
    public void logInChangeAccountAndKeepTheLoginOverARestart() throws Exception {
        UserFunctions.account(server, "13900000011", "first1");
        UserFunctions.account(server, "13900000012", "second2");
        MainTabActivity main = AppHost.start();
        Activity login = AppHost.next(tab(main, "Tab_User"));
        logIn(login, "13900000011", "wrong1");
        sees("密码错误，请重新输入");
        assertEquals("0", app().GetUserInfo(app()).getUserID());
        logIn(login, "13900000011", "first1");
        assertTrue(login.isFinishing());
        String first = app().GetUserInfo(app()).getUserID();
        // The user's page shows "书友" followed by the id. The test waits until the main screen's
        // visible texts include that line.
        waitFor(() -> AppHost.texts(main).contains("书友" + first));

        // a restart: only what the app stored is left; the start's auto login restores the user
        ReflectionHelpers.setField(app(), "uinfo", null);
        MainTabActivity again = AppHost.start();
        // The check comes right after start returns. The stored user must therefore be signed back
        // in while start settles, not at some later point.
        assertEquals(first, app().GetUserInfo(app()).getUserID());
        Activity page = tab(again, "Tab_User");
        waitFor(() -> AppHost.texts(page).contains("书友" + first));

        // settings → change account → the login screen → the other account
        Activity settings = tapNext(page, "设置");
        Activity other = next(settings, "appsetting_changeaccount");
        // For an account that has a phone, change account goes straight to the login screen.
        // Compare the temporary WeChat account in the quick-login test, which gets
        // ChangeAccountPopUp instead.
        assertTrue(other instanceof UserLoginActivity);
        logIn(other, "13900000012", "second2");
        // The settings screen finishes only after the second account's login succeeds.
        waitFor(settings::isFinishing);
        assertNotEquals(first, app().GetUserInfo(app()).getUserID());
    }

    @Test
    public void thirdPartySignInIsCancelledAsTheStandInsAnswer() throws Exception {
        // Registering a package named com.tencent.mm with the package manager makes the WeChat app
        // look installed, so the login screen offers the WeChat button.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(wechat);
        MainTabActivity main = AppHost.start();
        Activity login = AppHost.next(tab(main, "Tab_User"));
        // no Weibo app id, no Weibo button
        assertEquals(View.GONE, login.findViewById(AppHost.id("user_thirdlogin_weibo")).getVisibility());
        Activity entry = next(login, "user_thirdlogin_weixin");
        assertTrue(entry instanceof WXEntryActivity);
        // The WeChat entry screen answers with the toast "you cancelled authorisation" and then
        // closes itself.
        sees("您取消了授权");
        assertTrue(entry.isFinishing());
        click(login, "user_thirdlogin_qq");
        sees("取消授权");
        // Neither cancelled sign-in signs anyone in, so the id stays "0".
        assertEquals("0", app().GetUserInfo(app()).getUserID());
    }

    @Test
    public void forgotPasswordBindPhoneAndUpdateProfile() throws Exception {
        UserFunctions.account(server, "13900000021", "old111");
        MainTabActivity main = AppHost.start();
        Activity login = AppHost.next(tab(main, "Tab_User"));
        Activity forget = next(login, "user_forget_pwd");
        assertTrue(forget instanceof UserForgetPswActivity);
        type(forget, "input_phonenum", "13900000021");
        click(forget, "btn_send_verifycode");
        type(forget, "input_verifycode", code("13900000021"));
        type(forget, "input_password", "new222");
        type(forget, "input_verify_password", "new222");
        click(forget, "submit_layout");
        sees("密码已重置，请用新密码登录");
        // Logging in with the new password proves that the reset reached the server's account.
        logIn(login, "13900000021", "new222");
        assertTrue(login.isFinishing());

        // After the login closes, the main screen's current tab is the user's page. Its "绑定手机"
        // entry is tapped by its text.
        Activity bind = tapNext(main, "绑定手机");
        assertTrue(bind instanceof UserBindPhoneActivity);
        type(bind, "user_phone", "13900000022");
        click(bind, "btn_send_verifycode");
        type(bind, "user_verifycode", code("13900000022"));
        click(bind, "btn_submit");
        waitFor(bind::isFinishing);

        Activity update = next(tapNext(tab(main, "Tab_User"), "设置"), "appsetting_updateinfo");
        assertTrue(update instanceof UserUpdateActivity);
        // Focus is handed to the update screen before the phone bound just above is expected to
        // show in its field.
        update.onWindowFocusChanged(true);
        waitFor(() -> text(update, "user_phone").equals("13900000022"));
        type(update, "user_nickname", "夜读人");
        click(update, "btn_send_verifycode");
        type(update, "user_verifycode", code("13900000022"));
        click(update, "btn_submit");
        waitFor(() -> app().GetUserInfo(app()).getNickName().equals("夜读人"));
        // Resuming main and its tab lets the user's page show the nickname that was just changed.
        AppHost.back(main);
        waitFor(() -> AppHost.texts(main).contains("夜读人"));
    }

    @Test
    public void quickLoginBindsTheAccountAndSignsItInAgain() throws Exception {
        String id = signIn("13900000031");
        MainTabActivity main = AppHost.start();
        Activity bind = tapNext(tab(main, "Tab_User"), "绑定其它帐号");
        assertTrue(bind instanceof BindQuickLoginActivity);
        // "去绑定" is also the layout's own text: the page's data has come once weibo's row is hidden
        waitFor(() -> bind.findViewById(AppHost.id("bd_weibo")).getVisibility() == View.GONE);
        // The weixin row still shows "去绑定" before the bind, so the change to "已绑定" below is new.
        assertEquals("去绑定", text(bind, "bindingaccount_weixin"));
        // what WXEntryActivity does with WeChat's answer to a bind
        new QuickLoginReceiver().UserBindQuickLogin(bind, "weixin", "wx-union-31", "夜读人", "", "1");
        waitFor(() -> text(bind, "bindingaccount_weixin").equals("已绑定"));
        Intent bound = new Intent("android.intent.action.bindquicklogin.received");
        // While the bind page is open, exactly one receiver is registered for the bind action.
        assertEquals(1, shadowOf(app()).getReceiversForIntent(bound).size());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(bind);
        assertTrue(shadowOf(app()).getReceiversForIntent(bound).isEmpty());   // the page left, its receiver goes
        // and to a login on another day
        LocalData.getInstance(app()).setUser(new UserInfo());
        ReflectionHelpers.setField(app(), "uinfo", null);
        new QuickLoginReceiver().LoginApp(main, "weixin", "wx-union-31", "夜读人", "", "1");
        // The union id bound above, wx-union-31, leads back to the account created by signIn.
        waitFor(() -> app().GetUserInfo(app()).getUserID().equals(id));

        // a new WeChat user gets a temporary account, which is asked for a phone before changing account
        new QuickLoginReceiver().LoginApp(main, "weixin", "wx-union-32", "新书友", "", "1");
        // An unknown union id, wx-union-32, produces a new signed-in user with the nickname given
        // by WeChat.
        waitFor(() -> app().GetUserInfo(app()).getNickName().equals("新书友"));
        Activity confirm = next(tapNext(tab(main, "Tab_User"), "设置"), "appsetting_changeaccount");
        assertTrue(confirm instanceof ChangeAccountPopUp);
        type(confirm, "changeaccount_phone_et", "13900000032");
        click(confirm, "changeaccount_code_send");
        sees("验证码已发送，请注意查收");
        type(confirm, "changeaccount_verifycode_et", code("13900000032"));
        type(confirm, "changeaccount_pw_et", "keep32");
        // Submitting phone, code and password opens the login screen.
        assertTrue(next(confirm, "btn_submit") instanceof UserLoginActivity);
        // Looked up by its phone, the server's account carries the temporary account's nickname.
        // This shows the phone was attached to that account.
        assertEquals("新书友", UserFunctions.account(server, "13900000032", "").getString("nickName"));
    }

    @Test
    public void accountTabOpensLoginOrShowsTheUsersPage() throws Exception {
        UserFunctions.account(server, "13900000041", "pass41");
        MainTabActivity main = AppHost.start();
        Activity login = AppHost.next(tab(main, "Tab_User"));
        // With nobody signed in, the account tab opens the login screen instead of the user's
        // page.
        assertTrue(login instanceof UserLoginActivity);
        logIn(login, "13900000041", "pass41");
        String id = app().GetUserInfo(app()).getUserID();
        waitFor(() -> AppHost.texts(main).contains("书友" + id));
        // texts puts one text on each line, so "阅读币\n" matches a view showing exactly that label.
        // "余额 0 阅读币" is the zero balance of a new account.
        assertTrue(AppHost.texts(main).contains("阅读币\n") && AppHost.texts(main).contains("余额 0 阅读币"));
        assertTrue(tapNext(main, "意见反馈") instanceof FeedBackActivity);
    }

    @Test
    public void settingsClearCacheBookshelfFirstVersionAboutAndExit() throws Exception {
        signIn("13900000051");
        MainTabActivity main = AppHost.start();
        Activity settings = tapNext(tab(main, "Tab_User"), "设置");
        assertTrue(settings instanceof AppSettingActivity);
        click(settings, "appsetting_clearbookcache");
        sees("清除本地下载书籍数据成功。");
        // The close and open switches set the stored bookshelf-first flag off and on. The flag is
        // read back after each tap.
        click(settings, "appsetting_close");
        assertFalse(LocalData.getInstance(app()).getbookshelffirst(false));
        click(settings, "appsetting_open");
        assertTrue(LocalData.getInstance(app()).getbookshelffirst(false));

        click(settings, "appsetting_checkversion");
        // The update check shows the new version's notes as a toast, then starts a view intent for
        // the download.
        sees("新增夜间模式；优化阅读体验；修复已知问题");
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Only the port varies between runs, so the regex matches any number of digits there. The
        // rest of the download path must match exactly.
        assertTrue(download.getDataString(), download.getDataString().matches("http://127\\.0\\.0\\.1:\\d+/app/book-1\\.1\\.0\\.apk"));

        Activity about = tapNext(tab(main, "Tab_User"), "关于我们");
        assertTrue(about instanceof AboutUsActivity);
        assertTrue(AppHost.texts(about).contains("用户ID：" + app().GetUserInfo(app()).getUserID()));
        Activity exit = tapNext(tab(main, "Tab_User"), "退出");
        assertTrue(exit instanceof ExitActivity);
        click(exit, "btn_submit");
        // Confirming exit finishes the main tab screen itself.
        waitFor(main::isFinishing);
    }

    @Test
    public void feedbackAndServiceContacts() throws Exception {
        String id = signIn("13900000061");
        MainTabActivity main = AppHost.start();
        Activity feedback = tapNext(tab(main, "Tab_User"), "意见反馈");
        feedback.onWindowFocusChanged(true);
        waitFor(() -> text(feedback, "feedback_kefu_tel").equals("1.客服电话：4000000001"));
        // The same array is read again after each submit with no new fetch. The size checks below
        // therefore depend on the server adding to this list.
        JSONArray feedbacks = UserFunctions.kept(server, "feedbacks");
        int before = feedbacks.size();
        type(feedback, "feedback_tel", "13900000061");
        click(feedback, "submit");
        // A phone number without feedback text is refused with a toast, and the server keeps
        // nothing new.
        sees("需要填写有效的反馈信息");
        assertEquals(before, feedbacks.size());
        type(feedback, "feedback_text", "夜间模式太暗了");
        click(feedback, "submit");
        waitFor(() -> feedbacks.size() > before);
        // The new feedback sits at index before, just after the entries that were there when the
        // test began.
        JSONObject kept = feedbacks.getJSONObject(before);
        assertEquals(id, kept.getString("userID"));
        assertEquals("夜间模式太暗了", kept.getString("feedback"));

        AppHost.tap(tab(main, "Tab_User"), "联系客服");
        // The service popup's static instance is read after the tap. Its WeChat line fills in once
        // the contact data arrives.
        waitFor(() -> ((TextView) KeFuPopUp.instance.getContentView().findViewById(AppHost.id("kefu_weixin")))
                .getText().toString().equals("客服微信号：shuyou_kefu"));
    }

    @Test
    public void noticesShowAndTheirButtonsReachTheServer() throws Exception {
        String id = signIn("13900000071");
        MainTabActivity main = AppHost.start();
        // The shelf is the tab the main screen shows at its start. Pushes that open a screen start
        // it from here.
        Activity shelf = main.getLocalActivityManager().getCurrentActivity();
        new PushReceiver().HandlePassThrougMessage(UserFunctions.pushMessage(server, "N1001"));
        Activity hongbao = AppHost.next(shelf);
        assertTrue(hongbao instanceof NotifyActivity);
        assertEquals("新人红包", text(hongbao, "hongbao_title"));
        click(hongbao, "hongbao_btn_open");
        // Tapping open changes the red packet's content to the server's reply: three days without
        // ads.
        waitFor(() -> text(hongbao, "hongbao_content").equals("领取成功，获得3天免广告特权"));

        new PushReceiver().HandlePassThrougMessage(UserFunctions.pushMessage(server, "N1002"));
        Activity end = AppHost.next(shelf);
        click(end, "changduend1_unremind");
        sees("设置成功，以后不再提醒");
        JSONArray actions = UserFunctions.kept(server, "notifyactions");
        // These substring checks depend on the key order in which the kept actions serialise. The
        // first records the ignore tap for the notice type, the second the display of N1001 for
        // this user.
        assertTrue(actions.toJSONString(), actions.toJSONString().contains("\"action\":\"ignore\",\"notifytype\":\"changduend1\""));
        assertTrue(actions.toJSONString().contains("\"userID\":\"" + id + "\",\"action\":\"display\",\"notifyno\":\"N1001\""));

        new PushReceiver().HandlePassThrougMessage(UserFunctions.pushMessage(server, "N1003"));
        AppHost.settle(2);
        // The third push shows no screen of its own. It fills NotifyPopUp's static instance, which
        // is read after two settles.
        assertEquals("本周末全场书籍限时免费", ((TextView) NotifyPopUp.instance.getContentView()
                .findViewById(AppHost.id("footnotify_content"))).getText().toString());

        // The op's parameters come as key=value pairs joined by "&". A footnotice op puts its
        // noticemessage into NoticePopUp's content.
        new CommandHelper(shelf, null).HandleOp(new BookShelfTopRecom("shownotice",
                "noticetype=footnotice&noticetitle=公告&noticemessage=今晚维护"));
        AppHost.settle();
        assertEquals("今晚维护", ((TextView) NoticePopUp.instance.getContentView()
                .findViewById(AppHost.id("footnotify_content"))).getText().toString());
    }

    @Test
    public void readingPreferenceChoosesTheChannelShown() throws Exception {
        Activity activity = AppHost.launch();
        // Unlike AppHost.start, which picks btn_man on the preference screen, this test steps the
        // start along itself so it can choose btn_girl.
        while (!(activity instanceof ChooseSexActivity)) {
            activity = AppHost.next(activity);
        }
        AppHost.settle();
        MainTabActivity main = (MainTabActivity) next(activity, "btn_girl");
        main.onWindowFocusChanged(true);
        AppHost.settle(5);
        // Choosing btn_girl stores the reading preference "2". The store tab's inner activity then
        // receives the matching readsex in its oppara extra.
        assertEquals("2", app().getReadsex(app()));
        Activity store = tab(main, "Tab_BookStore");
        assertEquals("listtype=v4.index&readsex=2", ((ActivityGroup) store).getLocalActivityManager()
                .getCurrentActivity().getIntent().getStringExtra("oppara"));

        Activity discover = tab(main, "Tab_Discover");
        click(discover, "ll_right");
        // The discover tab's right button opens ReadsexPopUp. Picking the popup_lingyi_rl row
        // changes the label beside that button.
        ReadsexPopUp.instance.getContentView().findViewById(AppHost.id("popup_lingyi_rl")).performClick();
        waitFor(() -> text(discover, "tv_right").equals("灵异"));
    }

    // ------------------------------------------------------------------ the person's part

    /** Signs an account of the server in, as a finished login leaves the app; returns its id. */
    static String signIn(String phone) {
        JSONObject account = UserFunctions.account(server, phone, "secret1");
        UserInfo user = JSON.parseObject(account.toJSONString(), UserInfo.class);
        // The password is taken from the account's own "password" field, not from the literal
        // passed to UserFunctions.account.
        user.setUserPass(account.getString("password"));
        app().SetUserInfo(user);
        return user.getUserID();
    }

    /** Clicks a tab of the main screen and returns its activity once it has loaded. */
    static Activity tab(MainTabActivity main, String tab) throws Exception {
        main.findViewById(AppHost.id(tab)).performClick();
        // Three settles give the tab 1.5 s of main-thread time, at 500 ms each, to load before its
        // activity is read.
        AppHost.settle(3);
        return main.getLocalActivityManager().getCurrentActivity();
    }

    /**
     * Types the phone and password and taps login, then waits until the screen finishes on success
     * or a toast appears on failure. Callers decide which happened. click clears older toasts
     * first, so an earlier toast cannot end the wait.
     */
    static void logIn(Activity login, String phone, String password) throws Exception {
        type(login, "user_account", phone);
        type(login, "user_pwd", password);
        click(login, "user_login");
        waitFor(() -> login.isFinishing() || AppHost.toast() != null);
    }

    /** Runs an op as a screen's own CommandHelper does, and launches the screen it opens. */
    static Activity open(Activity from, String op, String para) throws Exception {
        new CommandHelper(from, null).HandleOp(new BookShelfTopRecom(op, para));
        return AppHost.next(from);
    }

    /** Taps a view; the toasts shown before are out of sight by then. */
    static void click(Activity activity, String id) throws Exception {
        // Clearing the toasts first means sees and logIn's wait react only to a toast raised by
        // this tap.
        ShadowToast.reset();
        activity.findViewById(AppHost.id(id)).performClick();
        AppHost.settle();
    }

    /** The user sees the toast once the screen has its answer. */
    static void sees(String toast) throws Exception {
        AppHost.until(() -> toast.equals(AppHost.toast()));
        // until only returns false on a timeout. This assert reports the toast that was actually
        // shown, and fails if none was.
        assertEquals(toast, AppHost.toast());
    }

    /** Waits for what the screen does once the server has answered. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        // until settles at most 100 times, so a condition gets up to 100 × 500 ms = 50 s of
        // main-thread time before the test fails.
        assertTrue(AppHost.until(condition));
    }

    static Activity next(Activity activity, String id) throws Exception {
        // Returns null when the tap starts no activity within AppHost.next's 100 settles.
        click(activity, id);
        return AppHost.next(activity);
    }

    /**
     * Sets the field's whole text in one call. Any previous text in the field is replaced.
     */
    static void type(Activity activity, String id, String text) {
        ((EditText) activity.findViewById(AppHost.id(id))).setText(text);
    }

    static String code(String phone) {
        // This is the code the server recorded for the phone, so it is only meaningful after send
        // has been tapped for that number.
        return UserFunctions.sentCode(server, phone);
    }

    static Activity tapNext(Activity activity, String text) throws Exception {
        // Taps the view that shows this exact text, then launches whatever activity that tap
        // started.
        AppHost.tap(activity, text);
        return AppHost.next(activity);
    }
}
