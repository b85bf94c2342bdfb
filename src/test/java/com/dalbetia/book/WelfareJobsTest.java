package com.dalbetia.book;

import static com.dalbetia.book.AccountJobsTest.open;
import static com.dalbetia.book.ShelfJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.booklib.activity.AwardActivity;
import com.ralbezo.core.booklib.activity.FuLiActivity;
import com.ralbezo.core.booklib.activity.GzhActivity;
import com.ralbezo.core.booklib.activity.GzhListActivity;
import com.ralbezo.core.booklib.activity.LightClickAwardActivity;
import com.ralbezo.core.booklib.activity.LuckActivity;
import com.ralbezo.core.booklib.activity.LuckResultActivity;
import com.ralbezo.core.booklib.activity.QuanInfoActivity;
import com.ralbezo.core.booklib.activity.SignInActivity;
import com.ralbezo.core.booklib.activity.StoreDetailActivity;
import com.ralbezo.core.booklib.activity.StoreIndexActivity;
import com.ralbezo.core.booklib.entity.ReportActionInfo;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.popup.AlertDialogPopUp;
import com.ralbezo.core.booklib.popup.ChouJiangQuanTipPopUp;
import com.ralbezo.core.booklib.user.UserLoginActivity;
import com.ralbezo.core.booklib.webservice.FuLiDataService;
import com.ralbezo.core.booklib.webservice.StoreDataService;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.ralbezo.core.booklib.widget.imageview.RoundedImageView;
import com.ralbezo.core.booklib.widget.progress.ArcProgress;
import com.ralbezo.core.booklib.widget.progress.DonutProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The welfare tab: the index and its tasks, sign-in, the luck draw, the points store, coupons, followed accounts, awards. */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest extends ServerTestBase {

    @Test
    public void welfareTabShowsTheIndexRunsATaskAndRefreshes() throws Exception {
        MainTabActivity main = AppHost.start();
        String id = login("13900000001");                                       // after the start: not signed in yet
        FuLiActivity fuli = fuliTab(main);
        // A new account shows zero VIP days, zero gold and zero gold today, with 书友 plus its user
        // id as the name.
        assertTrue(AppHost.until(() -> AppHost.texts(fuli).contains(
                "书友" + id + "\n剩余VIP天数：0天\n可兑换0.000天VIP\n0\n我的金币\n0\n今日金币")));
        // The head picture is drawn by the rounded image view.
        assertTrue(fuli.findViewById(AppHost.id("user_head")) instanceof RoundedImageView);

        fuli.findViewById(AppHost.id("text_togzh")).performClick();
        assertTrue(AppHost.next(fuli) instanceof GzhListActivity);

        assertEquals(0, UserDataService.GetUserQianDaoResult(fuli).getCode());   // 10 gold, signed elsewhere
        // Dragging the scroll view by 900 reloads the index, which is how the gold signed in
        // elsewhere shows up.
        AppHost.drag(fuli.findViewById(AppHost.id("scrollview")), 900);
        assertTrue(AppHost.until(() -> text(fuli, "fuli_daibi").equals("10")));
        // 10 gold converts to 0.010 days of VIP, so 1000 gold make one day.
        assertEquals("可兑换0.010天VIP", text(fuli, "fuli_daibirate"));

        assertEquals(0, UserDataService.ReportAction(fuli, 1).getCode());       // a reading award, then a video
        fuli.sendBroadcast(new Intent("android.intent.action.updatetaskvideocnt.received"));   // the video ad's end
        AppHost.settle();
        // The broadcast counts one video, which leaves 29 for today.
        assertEquals("今日还剩29次", text(fuli, "text_spcnt"));
        // The server's gold is recorded before going back, so the wait below can tell that the
        // page shows a newer amount.
        String gold = gold(fuli);
        AppHost.back(main);                                                      // back on the page: ReportAction
        // The wait needs both a change from the recorded gold and agreement with the server's
        // current value. Matching only the old value would pass before the report landed.
        assertTrue(AppHost.until(() -> !text(fuli, "fuli_daibi").equals(gold) && text(fuli, "fuli_daibi").equals(gold(fuli))));
    }

    @Test
    public void welfareTabAsksForTheLoginWhenLoggedOut() throws Exception {
        MainTabActivity main = AppHost.start();
        main.findViewById(AppHost.id("Tab_Fuli")).performClick();
        // Logged out, the welfare tab starts the login screen from the main activity instead of
        // showing the index.
        AppHost.settle(2);
        Intent login = shadowOf((Activity) main).getNextStartedActivity();
        // The started intent is read from the main activity's shadow, because the login screen is
        // never actually launched.
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void signInMarksTodayAndShowsItsReward() throws Exception {
        login("13900000002");
        MainTabActivity main = AppHost.start();                                  // HandleAward signs today in
        // Logging in before the start makes the start sign today in and show the award screen
        // first.
        assertTrue(AppHost.shownAtStart instanceof AwardActivity);
        assertEquals("10金币", text(AppHost.shownAtStart, "award"));
        assertEquals("今日首次登陆奖励!", text(AppHost.shownAtStart, "awardmessage"));
        // The sign-in grid has one cell for each day of the current month.
        int month = LocalDate.now().lengthOfMonth();
        SignInActivity sign = (SignInActivity) open(fuliTab(main), "toqiandao", "");
        GridView days = (GridView) sign.findViewById(AppHost.id("gridview"));
        assertTrue(AppHost.until(() -> days.getAdapter() != null));
        assertEquals(month, days.getAdapter().getCount());
        assertTrue(AppHost.until(() -> text(sign, "qiandao_days").equals("已连续签到 1 天")));
        View day1 = days.getAdapter().getView(0, null, days);
        // Of the first two cells, only the first shows the signed mark.
        assertEquals(View.VISIBLE, day1.findViewById(AppHost.id("item_yqd")).getVisibility());
        assertEquals(View.GONE, days.getAdapter().getView(1, null, days).findViewById(AppHost.id("item_yqd")).getVisibility());
        // The day's sign-in gave 10 gold, as the award screen said.
        assertEquals("10", gold(sign));
    }

    @Test
    public void luckDrawRunsTheWheelToThePickedItem() throws Exception {
        String id = login("13900000003");
        LuckActivity luck = (LuckActivity) open(fuliTab(AppHost.start()), "toluck", "");
        // Window focus is given by hand before the test waits for the draw's data.
        luck.onWindowFocusChanged(true);
        // A new user has one draw ticket.
        assertTrue(AppHost.until(() -> text(luck, "read_luck_userticketnum").equals("1")));
        String wheel = AppHost.texts(luck);
        assertTrue(wheel.contains("10金币\n抽奖券\n50金币\n谢谢参与"));
        // The player count is kept so the draw can be seen to add one.
        int players = Integer.parseInt(text(luck, "read_luck_usercount"));

        luck.findViewById(AppHost.id("read_luck_startBTN")).performClick();
        Activity result = null;
        // Up to four calls to next are made, so the wheel's run has time to finish.
        for (int i = 0; i < 4 && result == null; i++) {
            result = AppHost.next(luck);                 // the wheel turns for 8 to 12 seconds
        }
        assertTrue(result instanceof LuckResultActivity);
        // The result title quotes the item won, and that item must be one of the wheel's texts.
        Matcher won = Pattern.compile("你抽中了\"(.*)\"魔法道具!").matcher(text(result, "read_luck_result_title"));
        assertTrue(won.matches());
        assertTrue(wheel.contains(won.group(1)));

        result.findViewById(AppHost.id("read_luck_result_goon")).performClick();
        assertTrue(result.isFinishing());
        AppHost.back(luck);
        assertTrue(AppHost.until(() -> text(luck, "read_luck_usercount").equals(String.valueOf(players + 1))));
        // The draw spends the one ticket, so the count is 1 only when a ticket was the prize.
        assertEquals(won.group(1).equals("抽奖券") ? "1" : "0", text(luck, "read_luck_userticketnum"));
        // The history's first row names this user.
        View line = ((AbsListView) luck.findViewById(AppHost.id("read_luck_history_data"))).getAdapter().getView(0, null, null);
        assertTrue(AppHost.texts(line).contains("书友" + id));
    }

    @Test
    public void pointsStoreExchangesAnItemForItsGold() throws Exception {
        MainTabActivity main = AppHost.start();
        login("13900000004");
        FuLiActivity fuli = fuliTab(main);
        assertEquals(0, UserDataService.GetUserQianDaoResult(fuli).getCode());   // 10 gold
        fuli.findViewById(AppHost.id("rl_freeexchange")).performClick();
        StoreIndexActivity store = (StoreIndexActivity) AppHost.next(fuli);
        ViewGroup sections = (ViewGroup) store.findViewById(AppHost.id("listview"));
        // The store shows three sections: a list, a two-column grid and a three-column ticket
        // grid.
        assertTrue(AppHost.until(() -> sections.getChildCount() == 3));
        assertEquals(View.VISIBLE, sections.getChildAt(0).findViewById(AppHost.id("item_listview")).getVisibility());
        assertEquals(2, ((GridView) sections.getChildAt(1).findViewById(AppHost.id("item_gridview"))).getNumColumns());
        GridView tickets = (GridView) sections.getChildAt(2).findViewById(AppHost.id("item_gridview"));
        assertEquals(3, tickets.getNumColumns());

        tickets.getChildAt(0).performClick();                       // 抽奖券×1, 10金币
        StoreDetailActivity detail = (StoreDetailActivity) AppHost.next(store);
        assertTrue(AppHost.until(() -> text(detail, "storedetail_ok").equals("10金币兑换")));
        detail.findViewById(AppHost.id("storedetail_ok")).performClick();
        assertTrue(AppHost.until(() -> "兑换成功，抽奖券×1已放入你的账户".equals(AppHost.toast())));
        // The user now has two tickets, the new user's one and the one bought, and the 10 gold is
        // spent.
        assertEquals(2, UserDataService.GetLuckInfo(detail, 6).getData().getUserLuckTickets());
        assertEquals("0", gold(detail));
    }

    @Test
    public void couponIsClaimedByItsCodeAndActivated() throws Exception {
        login("13900000005");
        // The coupon page is the common page opened with list type v4.shubiquan.
        Activity page = open(fuliTab(AppHost.start()), "commonpage", "listtype=v4.shubiquan");
        page.onWindowFocusChanged(true);
        assertTrue(AppHost.until(() -> page.findViewById(AppHost.id("getshubiquan_et")) != null));
        EditText code = (EditText) page.findViewById(AppHost.id("getshubiquan_et"));
        // An unknown code is refused with a toast before the real code is claimed.
        code.setText("NOSUCH");
        page.findViewById(AppHost.id("getshubiquan_btn")).performClick();
        assertTrue(AppHost.until(() -> "书币券号不存在，请核对后再输入".equals(AppHost.toast())));
        code.setText("XR50A7K2");
        page.findViewById(AppHost.id("getshubiquan_btn")).performClick();
        assertTrue(AppHost.until(() -> "领取成功，新人书币券已放入你的账户".equals(AppHost.toast())));

        AppHost.tap(page, "新人书币券");
        QuanInfoActivity quan = (QuanInfoActivity) AppHost.next(page);
        quan.onWindowFocusChanged(true);
        assertTrue(AppHost.until(() -> AppHost.texts(quan).contains("50\n书币\n新人书币券")));
        // The arc's private progress field is read by reflection; it stays at 0 until the coupon
        // is activated.
        assertEquals(0, (int) ReflectionHelpers.getField(quan.findViewById(AppHost.id("quaninfo_progress_num")), "progress"));
        assertTrue(quan.findViewById(AppHost.id("quaninfo_progress_num")) instanceof ArcProgress);
        assertEquals("待激活", text(quan, "quaninfo_progress_text"));
        quan.findViewById(AppHost.id("quaninfo_btn_change")).performClick();
        // shows gives null until the popup is up on this activity, and String.valueOf turns that
        // into "null", so the wait keeps polling.
        assertTrue(AppHost.until(() -> String.valueOf(shows(AlertDialogPopUp.instance, quan))
                .contains("激活成功，充值时额外赠送50书币（单笔充值满30元可用）")));
        // Status 1 on the server marks the coupon as activated.
        assertEquals(1, UserDataService.GetUserShuBiQuanInfo(quan, 1).getData().getQuanStatus());
    }

    @Test
    public void followedAccountTaskShowsThePosterAndSavesIt() throws Exception {
        MainTabActivity main = AppHost.start();
        login("13900000006");
        GzhListActivity list = (GzhListActivity) open(fuliTab(main), "togzhlist", "");
        list.onWindowFocusChanged(true);
        ViewGroup rows = (ViewGroup) list.findViewById(AppHost.id("listview"));
        // Three accounts are listed. The first has 42 on its progress ring and the third is shown
        // as all taken.
        assertTrue(AppHost.until(() -> rows.getChildCount() == 3));
        DonutProgress taken = (DonutProgress) rows.getChildAt(0).findViewById(AppHost.id("progress"));
        assertEquals(42, (int) ReflectionHelpers.getField(taken, "progress"));
        assertEquals("已抢光", ((TextView) rows.getChildAt(2).findViewById(AppHost.id("item_gzhgz"))).getText().toString());

        rows.getChildAt(0).findViewById(AppHost.id("item_gzhgz")).performClick();   // 每日好书推荐, +50金币
        GzhActivity gzh = (GzhActivity) AppHost.next(list);
        // The poster pager holds three pages.
        assertEquals(3, ((ViewPager) gzh.findViewById(AppHost.id("viewpager"))).getAdapter().getCount());
        // The output stream for the first picture is registered before the save, so the bytes the
        // app writes are collected here.
        ByteArrayOutputStream poster = gallery(1);
        AppHost.settle();
        gzh.findViewById(AppHost.id("image_save")).performClick();
        assertTrue(AppHost.until(() -> "a1001_poster.png".equals(lastSaved())));
        // The saved bytes must decode as a bitmap.
        assertNotNull(BitmapFactory.decodeByteArray(poster.toByteArray(), 0, poster.size()));

        // After the poster step, a reload shows the account as followed and credits its 50 gold.
        AppHost.drag(list.findViewById(AppHost.id("scrollview")), 900);
        TextView follow = (TextView) rows.getChildAt(0).findViewById(AppHost.id("item_gzhgz"));
        assertTrue(AppHost.until(() -> follow.getText().toString().equals("已关注")));
        assertEquals("50", gold(list));

        // The banner's save becomes the gallery's second new picture.
        ByteArrayOutputStream welfarePoster = gallery(2);
        list.findViewById(AppHost.id("gzh_banner")).performClick();                // op saveimage
        assertTrue(AppHost.until(() -> "welfare_poster.png".equals(lastSaved())));
        assertEquals("海报已保存到相册", AppHost.toast());
        assertTrue(welfarePoster.size() > 0);
    }

    @Test
    public void readingAwardShowsInItsLayoutAndLeadsToTheWelfarePage() throws Exception {
        login("13900000007");
        FuLiActivity fuli = fuliTab(AppHost.start());
        // The award is fetched as if the reader reported a reading ring, and the award screen is
        // opened with it as the info extra.
        ReportActionInfo award = UserDataService.ReportAction(fuli, 1).getData();   // as the reader reports a reading ring
        Intent intent = new Intent(fuli, LightClickAwardActivity.class).putExtra("info", award);
        Activity shown = Robolectric.buildActivity(LightClickAwardActivity.class, intent).setup().get();
        assertEquals("恭喜获得" + award.getDaibi() + "金币！", text(shown, "read_award_daibi"));
        // The screen shows the award's userdaili value followed by "=".
        assertEquals(award.getUserdaili() + "=", text(shown, "read_award_userdaili"));

        shown.findViewById(AppHost.id("read_award_videoad")).performClick();
        // With no short video configured, the video button only shows a toast.
        assertEquals("暂未配置短视频！", AppHost.toast());
        shown.findViewById(AppHost.id("read_award_morefuli")).performClick();
        FuLiActivity more = (FuLiActivity) AppHost.next(shown);
        // The welfare page it opens shows the gold total that the award reported.
        assertTrue(AppHost.until(() -> text(more, "fuli_daibi").equals(award.getUserdaili())));
        shown.findViewById(AppHost.id("read_award_close")).performClick();
        assertTrue(shown.isFinishing());
    }

    // ---- the rules

    @Test
    public void aSecondSignInTheSameDayIsRefused() throws Exception {
        login("13900000011");
        // The start has already signed today in, so the sign-in button below is the second attempt
        // of the day.
        Activity fuli = fuliTab(AppHost.start());                               // signed in at the start
        SignInActivity sign = (SignInActivity) open(fuli, "toqiandao", "");
        assertTrue(AppHost.until(() -> text(sign, "qiandao_days").equals("已连续签到 1 天")));
        sign.findViewById(AppHost.id("sign_qiandao")).performClick();
        assertTrue(AppHost.until(() -> "今天已经签过到了，明天再来吧".equals(AppHost.toast())));
        // A refused sign-in leaves the gold at the 10 from the first.
        assertEquals(10, Integer.parseInt(gold(fuli)));
    }

    @Test
    public void noDrawWithoutChances() throws Exception {
        MainTabActivity main = AppHost.start();
        login("13900000012");
        Activity fuli = fuliTab(main);
        int draws = 0;
        // The user draws until a call fails, which uses up the new user's ticket and any ticket
        // won along the way.
        while (UserDataService.UserLuckResult(fuli, 6).getCode() == 0) {           // the new user's ticket, and any won
            draws++;
        }
        assertTrue(draws >= 1);
        // Code 888 is the reply once no draws are left.
        assertEquals(888, UserDataService.UserLuckResult(fuli, 6).getCode());
        LuckActivity luck = (LuckActivity) open(fuli, "toluck", "");
        luck.onWindowFocusChanged(true);
        AbsListView history = (AbsListView) luck.findViewById(AppHost.id("read_luck_history_data"));
        // A non-null history adapter means the draw's info has come, so the button acts on the
        // real ticket count.
        assertTrue(AppHost.until(() -> history.getAdapter() != null));             // the draw's info has come
        luck.findViewById(AppHost.id("read_luck_startBTN")).performClick();
        assertTrue(AppHost.until(() -> String.valueOf(shows(ChouJiangQuanTipPopUp.instance, luck)).contains("抽奖券不足")));
        // Without tickets, the button opens the tip popup and starts no result screen.
        assertNull(shadowOf(luck).getNextStartedActivity());
        // the tip leads where tickets are had, as the server's reply says
        ChouJiangQuanTipPopUp.instance.getContentView().findViewById(AppHost.id("choujiangquan_tv")).performClick();
        assertTrue(AppHost.next(luck) instanceof StoreIndexActivity);
    }

    @Test
    public void noExchangeWithoutEnoughGold() throws Exception {
        MainTabActivity main = AppHost.start();
        login("13900000013");
        Activity fuli = fuliTab(main);
        // Item p301 costs 10 gold. With 0 gold the server reports 10 short; the sign-in gives 10,
        // the exchange takes them and the next try is 10 short again.
        assertEquals("金币不足，还差10金币", StoreDataService.StoreExchange(fuli, "p301", "").getMessage());
        assertEquals(0, UserDataService.GetUserQianDaoResult(fuli).getCode());          // 10 gold
        assertEquals(0, StoreDataService.StoreExchange(fuli, "p301", "").getCode());
        assertEquals("金币不足，还差10金币", StoreDataService.StoreExchange(fuli, "p301", "").getMessage());
    }

    @Test
    public void aUsedCouponCodeIsRefused() throws Exception {
        login("13900000014");
        Activity fuli = fuliTab(AppHost.start());
        // The first user claims the code.
        assertEquals(0, UserDataService.UserGetShuBiQuan(fuli, "HK100D5Q1").getCode());
        // login switches the app's signed-in user, so the same activity now speaks for the second
        // account.
        login("13900000015");
        assertEquals("该书币券号已被使用", UserDataService.UserGetShuBiQuan(fuli, "HK100D5Q1").getMessage());
        // Only the used code is refused; another valid code is still claimed.
        assertEquals(0, UserDataService.UserGetShuBiQuan(fuli, "HK100E6R2").getCode());
    }

    // ---- helpers

    /** A new account on the server stand-in, kept by the app as its signed-in user. */
    private static String login(String phone) {
        JSONObject account = ReflectionHelpers.callInstanceMethod(server, "addUser",
                ClassParameter.from(String.class, phone), ClassParameter.from(String.class, "pw123456"));
        UserInfo user = new UserInfo();
        user.setUserID(account.getString("userID"));
        user.setNickName(account.getString("nickName"));
        // The service calls in the tests act as the user set here.
        app().SetUserInfo(user);
        return account.getString("userID");
    }

    private static FuLiActivity fuliTab(MainTabActivity main) throws Exception {
        main.findViewById(AppHost.id("Tab_Fuli")).performClick();
        AppHost.settle();
        // The welfare page is the current activity of the main activity's local activity manager,
        // read after the tab click settles.
        return (FuLiActivity) main.getLocalActivityManager().getCurrentActivity();
    }

    /** The user's gold as the welfare index has it. */
    private static String gold(Activity activity) {
        // The gold is read fresh from the server on each call, not from a screen.
        return FuLiDataService.GetFuLiIndex(activity).getData().getUserinfo().getDaibi();
    }

    /** The texts of the popup when it is showing on the activity; null otherwise. */
    private static String shows(PopupWindow popup, Activity activity) {
        // A popup that is showing for another activity counts as not shown.
        if (popup == null || !popup.isShowing() || popup.getContentView().getContext() != activity) {
            return null;
        }
        return AppHost.texts(popup.getContentView());
    }

    /** The gallery's n-th new picture, as the media store keeps it. */
    private static ByteArrayOutputStream gallery(int n) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream collects whatever the app writes to that media URI, so it must be registered
        // before the save is triggered.
        shadowOf(app().getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + n), out);
        return out;
    }

    /** The name of the picture last saved to the gallery. */
    private static String lastSaved() {
        // The shadow keeps its insert statements in order, so the last one is the newest save.
        // Null means nothing was saved.
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(app().getContentResolver()).getInsertStatements();
        return saved.isEmpty() ? null
                : saved.get(saved.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
    }
}
