/*
 * Runs the paid-reading flows against the shared book server: a VIP chapter that asks to be
 * bought, buying chapters with the balance, reading on a time-limited ChangDu pass, and the
 * server's rules for prices, refused buys and unbought chapters. signIn makes an account on the
 * server and puts it into the app, and readBook opens a chapter as a readbook link does. The tests
 * then edit the server's user JSON directly (daibi, changduEnd) to set the balance or the pass.
 * Results are read from the reader's page factory by reflection, from the next started activity,
 * and from the server's user record.
 */
package com.dalbetia.book;

import static com.dalbetia.book.ShelfJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.booklib.activity.ChapterBuyActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.entity.book.BookPriceInfo;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.pay.PayActivity;
import com.ralbezo.core.booklib.popup.BookBuyPopUp2;
import com.ralbezo.core.booklib.read.PageFactory;
import com.ralbezo.core.booklib.read.ReadActivity;
import com.ralbezo.core.booklib.user.UserLoginActivity;
import com.ralbezo.core.booklib.utility.DeviceUtility;
import com.ralbezo.core.booklib.webservice.BookDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import bookserver.UserFunctions;

/** Buying VIP chapters and books in the reader, and reading on a ChangDu pass. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyJobsTest extends ServerTestBase {

    @Test
    public void vipChapterAsksToBeBought() throws Exception {
        MainTabActivity main = AppHost.start();
        readBook(main, "1004", "2");
        assertEquals(UserLoginActivity.class.getName(), nextScreen(main));

        signIn("13900001001", 0);
        ReadActivity reader = (ReadActivity) AppHost.next(readBook(main, "1004", "2"));
        Activity prompt = AppHost.next(reader);
        assertTrue(prompt instanceof BookBuyPopUp2);
        assertTrue(AppHost.texts(prompt).contains("全本：30阅读币"));
        // its opening only, until it is bought
        assertEquals("第二章 东厢\n东厢的灯是青色的，灯油只够一夜。", shown(reader));
    }

    @Test
    public void chaptersAreBoughtWithTheBalance() throws Exception {
        MainTabActivity main = AppHost.start();
        JSONObject user = signIn("13900001002", 55);
        ReadActivity reader = (ReadActivity) AppHost.next(readBook(main, "1003", "3"));
        Activity buy = AppHost.next(reader);
        assertTrue(buy instanceof ChapterBuyActivity);
        assertTrue(AppHost.texts(buy).contains("本章\n10阅读币\n后3章\n37阅读币\n后续全部4章\n55阅读币"));
        assertEquals("订阅", text(buy, "chapterbuy_btn"));   // exactly enough for the default, the last

        choose(buy, 0);
        buy.findViewById(AppHost.id("chapterbuy_btn")).performClick();
        AppHost.settle(3);
        assertTrue(buy.isFinishing());
        assertEquals("45", user.getString("daibi"));
        reader.finish();
        reader = (ReadActivity) AppHost.next(readBook(main, "1003", "3"));
        assertTrue(shown(reader).startsWith("第三章 渡河\n冰面裂开的声音"));

        // Setting daibi on the server record changes the balance that the next buy screen sees.
        // With 12 coins option 0 fits exactly, option 1 does not, and the button becomes a top-up
        // prompt.
        user.put("daibi", "12");
        reader.findViewById(AppHost.id("tv_next")).performClick();
        buy = AppHost.next(reader);
        choose(buy, 0);
        assertEquals("订阅", text(buy, "chapterbuy_btn"));   // exactly 本章's 12
        choose(buy, 1);
        assertEquals("余额不足，请充值", text(buy, "chapterbuy_btn"));
        buy.findViewById(AppHost.id("chapterbuy_btn")).performClick();
        // The refused buy goes to PayActivity and spends nothing: the balance stays 12 and the
        // buys for 1003 list chapter 3 only.
        assertEquals(PayActivity.class.getName(), nextScreen(buy));
        assertEquals("12", user.getString("daibi"));
        assertEquals("[\"3\"]", user.getJSONObject("buys").getString("1003"));
    }

    @Test
    public void changDuPassOpensTheFollowingChaptersUntilItEnds() throws Exception {
        MainTabActivity main = AppHost.start();
        JSONObject user = signIn("13900001003", 0);
        // a ChangDu pass, paid; a short one, to see it end
        user.put("changduEnd", System.currentTimeMillis() + 6000);
        ReadActivity reader = (ReadActivity) AppHost.next(readBook(main, "1003", "3"));
        assertTrue(shown(reader).startsWith("第三章 渡河\n冰面裂开的声音"));
        // Opening a chapter on the pass stores its URL, under /api/changdu/, and its end time,
        // more than a second away, in the application.
        assertTrue(app().getChangDuURL().contains("/api/changdu/"));
        assertTrue(app().getChangDuEndTime() - System.currentTimeMillis() > 1000);

        reader.findViewById(AppHost.id("tv_next")).performClick();
        AppHost.settle(2);
        assertTrue(shown(reader).startsWith("第四章 灯下\n举灯的是个白发的老妇人"));

        // Waits until past the pass's end time plus 100 ms, so the next chapter asks to be bought
        // and the reader stays on chapter 4.
        Thread.sleep(Math.max(0, app().getChangDuEndTime() - System.currentTimeMillis()) + 100);
        reader.findViewById(AppHost.id("tv_next")).performClick();
        assertTrue(AppHost.next(reader) instanceof ChapterBuyActivity);
        assertTrue(shown(reader).startsWith("第四章"));
    }

    /** The price of a selection, a refused buy, and what a buyer may read. */
    @Test
    public void onlyWhatIsBoughtIsReadAndPaidOnce() throws Exception {
        // Buying chapter 4 of 1003 with the last argument "1" takes the balance from 30 to 18, a
        // price of 12. The price list from chapter 3 names "后3章" at 25.
        AppHost.start();
        JSONObject user = signIn("13900001004", 30);
        assertEquals(0, BookDataService.UserBuyBook(app(), "1003", "4", "1").getCode());
        assertEquals("18", user.getString("daibi"));

        BookPriceInfo price = BookDataService.GetBookPriceInfo(app(), "1003", "3", "chapterpay").getData();
        assertEquals("第三章 渡河", price.getBeginChapterName());
        assertEquals("后3章", price.getChapterPriceList().get(1).getPriceName());
        assertEquals("25", price.getChapterPriceList().get(1).getChapterPrice());

        // Option "3" costs more than the 18 left. The server answers code 1 with its message and
        // leaves the balance and the buys as they were.
        ObjectParsing<BaseParsing> refused = BookDataService.UserBuyBook(app(), "1003", "3", "3");
        assertEquals(1, refused.getCode());
        assertEquals("余额不足，请先充值", refused.getMessage());
        assertEquals("18", user.getString("daibi"));
        assertEquals("[\"4\"]", user.getJSONObject("buys").getString("1003"));

        // Only the bought chapter 4 passes CheckHasBuy and comes with its full text; unbought
        // chapter 5 returns just one line.
        BookChapter bought = BookDataService.GetBookChapterInfo(app(), "1003", "4", "").getData();
        assertTrue(BookChapter.CheckHasBuy(bought) && bought.getChapterContent().startsWith("举灯的"));
        BookChapter unbought = BookDataService.GetBookChapterInfo(app(), "1003", "5", "").getData();
        assertFalse(BookChapter.CheckHasBuy(unbought));
        assertEquals("老妇人一夜没睡，写了一封回信。", unbought.getChapterContent());
    }

    // ------------------------------ helpers ------------------------------

    /** A new account, signed in as the login leaves it: the app keeps the user and its pass, the server the device. */
    static JSONObject signIn(String phone, int coins) {
        // UserFunctions.account makes the account on the server and returns its JSON, which the
        // tests edit later. userPass copies the password, and deviceid is set to the IMEI that the
        // app reports.
        JSONObject user = UserFunctions.account(server, phone, "123456");
        user.put("userPass", user.getString("password"));
        user.put("deviceid", DeviceUtility.getIMEI(app()));
        // the coins of a payment marked paid
        user.put("daibi", String.valueOf(coins));
        // The app gets only the user's ID and pass; the balance and the pass time stay on the
        // server record.
        UserInfo info = new UserInfo();
        info.setUserID(user.getString("userID"));
        info.setUserPass(user.getString("userPass"));
        app().SetUserInfo(info);
        return user;
    }

    /** Opens a book at a chapter as a book link does (op readbook); returns the screen that asked. */
    static Activity readBook(Activity from, String bookId, String chapterId) {
        // The op's query is built as a link's would be: book 1003 at chapter 3 gives
        // bookid=1003&bookname=书1003&bookimg=&chapterid=3, with an empty image. The caller takes
        // the started screen from the returned activity.
        new CommandHelper(from, null).HandleOp(new BookShelfTopRecom("readbook",
                "bookid=" + bookId + "&bookname=书" + bookId + "&bookimg=&chapterid=" + chapterId));
        return from;
    }

    /** The class name of the next screen that a screen asks for, left unopened. */
    static String nextScreen(Activity from) throws Exception {
        // Settles first so that the request has been made, then takes the next started intent off
        // the shadow's queue. Returns null when nothing was started.
        AppHost.settle(2);
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void choose(Activity buy, int option) {
        GridView grid = buy.findViewById(AppHost.id("chapterbuy_gridview"));
        // The cell's view comes from the adapter, and the option is passed as both position and
        // id; the buy button's text then follows the choice.
        grid.performItemClick(grid.getAdapter().getView(option, null, grid), option, option);
    }

    /** The chapter that the reader shows and the lines of its page. */
    static String shown(ReadActivity reader) {
        // pageFactory and currentPage are private and getLines is called by reflection. The lines
        // are joined with no separator, so the page comes back as one string below the title line.
        PageFactory factory = ReflectionHelpers.getField(reader, "pageFactory");
        BookChapter chapter = factory.GetCurrentDisplay();
        Object page = ReflectionHelpers.getField(factory, "currentPage");
        List<String> lines = ReflectionHelpers.callInstanceMethod(page, "getLines");
        return chapter.getChapterTitle() + "\n" + String.join("", lines);
    }
}
