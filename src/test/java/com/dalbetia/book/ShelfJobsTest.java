/*
 * Runs the bookshelf jobs from the app's start: sign-in, the seeded shelf, reading, long-press
 * actions, recovery, the other shelf screens and the update check. Each test signs in with its own
 * phone number, so the server keeps each test's shelf and reading history apart. The static
 * helpers read the shelf grid by its view ids and drive screens with taps, long presses and
 * synthetic touch events, and ReadJobsTest uses them too. Waits after an action go through
 * AppHost, and grid checks first poll until the expected titles appear, because loads finish
 * later.
 */
package com.dalbetia.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.R;
import com.ralbezo.core.booklib.activity.BookShelfActivity;
import com.ralbezo.core.booklib.activity.BookShelfTabActivity;
import com.ralbezo.core.booklib.activity.ChapterListBookMarkActivity;
import com.ralbezo.core.booklib.activity.RecommendActivity;
import com.ralbezo.core.booklib.activity.RecoverBooksActivity;
import com.ralbezo.core.booklib.activity.SelectionActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.popup.BookShelfBookLongClickPopUp;
import com.ralbezo.core.booklib.read.ReadActivity;
import com.ralbezo.core.booklib.service.BookUpdateCheckService;
import com.ralbezo.core.booklib.widget.slidingmenu.MyDrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import bookserver.ShelfFunctions;
import bookserver.UserFunctions;

/** The bookshelf jobs, each from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShelfJobsTest extends ServerTestBase {

    @Test
    public void shelfIsSeededNewestFirstRefreshesAndOpensTheChapterLastRead() throws Exception {
        signIn("13800000101");
        Activity shelf = shelf(AppHost.start());
        // The seeded shelf lists the newest book first.
        assertTitles(shelf, "长河夜话", "山河旧梦", "青灯录");
        assertTrue(text(shelf, "bookdesk_qiandao_days").startsWith("已签到"));
        // the shelf carries the server's top recommendation (BookDeskActivity keeps its bar hidden)
        assertEquals("新书《长河夜话》连载中，免费阅读", text(shelf, "bookshelf_toprecom_text"));

        // Opening a book, moving to the next chapter from the reader's menu and leaving again
        // makes it the most recently read book.
        Activity reader = open(shelf, "青灯录");
        menu(reader);
        press(reader.findViewById(AppHost.id("tv_next")));
        ReadJobsTest.assertChapter(reader, "第二章 夜雨");
        AppHost.leave(reader, shelf);
        // Order follows the last read, so the book just read moves ahead of the two that came
        // before it.
        assertTitles(shelf, "青灯录", "长河夜话", "山河旧梦");

        // a book saved behind the shelf's back shows after pulling down
        TagBooksInfo book = new TagBooksInfo();
        book.setBookID("1105");
        book.setBookTitle("铁甲洪流");
        // A last-read time at the epoch is earlier than every other book's, so after the refresh
        // this book has to come last.
        book.setLastReadDate(new Date(0));
        book.SaveToDB(app());
        // The book went into the database without the shelf being told, so a 600-pixel drag on the
        // scroll view is what makes it show.
        AppHost.drag(shelf.findViewById(AppHost.id("scrollview")), 600);
        AppHost.settle(3);
        assertTitles(shelf, "青灯录", "长河夜话", "山河旧梦", "铁甲洪流");

        // Reopening lands on the chapter that the earlier next tap reached, not on the first
        // chapter.
        reader = open(shelf, "青灯录");
        ReadJobsTest.assertChapter(reader, "第二章 夜雨");
    }

    @Test
    public void longPressActionsChangeTheShelfAndBookPagesAddBooks() throws Exception {
        signIn("13800000102");
        Activity shelf = shelf(AppHost.start());
        // The popup's title check shows the long press reached the intended book before its
        // buttons are used.
        View popup = longPress(shelf, "山河旧梦");
        assertEquals("山河旧梦", text(popup, "bookinfo_bookname"));
        press(popup.findViewById(AppHost.id("bookinfo_chapterlist")));
        Activity list = next(shelf);
        assertTrue(list instanceof ChapterListBookMarkActivity);
        ListView chapters = ReadJobsTest.chapters(list);
        // Picks the row by its chapter title, so the test does not depend on the row's position.
        ReadJobsTest.click(chapters, ReadJobsTest.row(chapters, "chaptertitle", "第二章 渡口"));
        Activity reader = next(list);
        ReadJobsTest.assertChapter(reader, "第二章 渡口");
        AppHost.leave(reader, shelf);

        press(longPress(shelf, "长河夜话").findViewById(AppHost.id("bookinfo_delete")));
        assertTitles(shelf, "山河旧梦", "青灯录");
        // Deleting removes the record from the local database as well as from the grid; 1101 is
        // the id of the deleted book.
        assertNull(TagBooksInfo.GetBookInfoByBookID(app(), "1101"));

        press(longPress(shelf, "青灯录").findViewById(AppHost.id("bookinfo_info")));
        Activity page = next(shelf);
        assertEquals("BookPageActivity", page.getClass().getSimpleName());
        // The addbook operation carries its book type, id, name and cover URL as a query string
        // and runs with the book page as its context.
        new CommandHelper(page, null).HandleOp(new BookShelfTopRecom("addbook",
                "booktype=2&bookid=1105&bookname=铁甲洪流&bookimg=http://127.0.0.1:8077/img/cover1105.jpg"));
        AppHost.leave(page, shelf);
        // After leaving the page, the added book comes first on the shelf.
        assertTitles(shelf, "铁甲洪流", "山河旧梦", "青灯录");

        // Adds the same web book, type 2001, twice; the count below proves that the second add
        // creates no extra record.
        for (int i = 0; i < 2; i++) {           // a web book added twice stands once
            new CommandHelper(shelf, null).HandleOp(new BookShelfTopRecom("addbook",
                    "booktype=2001&bookname=旧巷猫事&bookurl=http://127.0.0.1:8077/web/book1201.html"));
        }
        assertEquals(1, TagBooksInfo.GetBookInfoList(app(), 2001).size());
    }

    @Test
    public void recoveredBooksComeBackAtTheChapterLastRead() throws Exception {
        signIn("13800000103");
        Activity shelf = shelf(AppHost.start());
        // Reads one chapter on so that the recovered record has a chapter beyond the first to
        // restore.
        Activity reader = open(shelf, "长河夜话");
        menu(reader);
        press(reader.findViewById(AppHost.id("tv_next")));
        AppHost.leave(reader, shelf);
        // Deleting the book is what leaves it for the recovery screen to find.
        press(longPress(shelf, "长河夜话").findViewById(AppHost.id("bookinfo_delete")));
        assertTitles(shelf, "山河旧梦", "青灯录");

        // the shelf's top recommendation "torecoverbooks"
        new CommandHelper(shelf, null).HandleOp(app().getBookShelfTopRecoms().get(1));
        Activity recover = next(shelf);
        assertTrue(recover instanceof RecoverBooksActivity);
        assertTrue(AppHost.texts(recover).contains("共恢复 1 本书"));
        assertEquals("已找回1本书的阅读记录", AppHost.toast());
        // Chapter ID "12" is the chapter reached by the next tap, kept by the server even though
        // the book was deleted.
        assertEquals("12", TagBooksInfo.GetBookInfoByBookID(app(), "1101").getLastReadChapterID());
        // The first grid cell is the only recovered book, and its cover opens the reader at that
        // chapter.
        press(((ViewGroup) recover.findViewById(AppHost.id("gridview"))).getChildAt(0)
                .findViewById(AppHost.id("booklistitem_img")));
        reader = next(recover);
        ReadJobsTest.assertChapter(reader, "第二章 木箱");
    }

    @Test
    public void otherShelfScreensOpenAndRecommendationsGoOnTheShelf() throws Exception {
        signIn("13800000104");
        AppHost.start();
        // Builds the shelf-tab screen directly, not through the main tabs, so its own embedded
        // tabs are driven here.
        BookShelfTabActivity tabs = Robolectric.buildActivity(BookShelfTabActivity.class).setup().get();
        tabs.onWindowFocusChanged(true);
        AppHost.settle(2);
        ((RadioButton) tabs.findViewById(AppHost.id("radiogroup_tab2"))).setChecked(true);
        AppHost.settle(4);
        // The second radio button puts RecommendActivity in as the tab's current embedded
        // activity.
        Activity recommend = tabs.getLocalActivityManager().getCurrentActivity();
        assertTrue(recommend instanceof RecommendActivity);
        assertTitles(recommend, "铁甲洪流", "青灯录", "星海拾光");
        press(recommend.findViewById(AppHost.id("btn_change")));
        AppHost.settle(2);
        // After pressing the change button a new book leads, and the first two of the previous set
        // follow.
        assertTitles(recommend, "星落凡尘", "铁甲洪流", "青灯录");
        press(cell(recommend, "星落凡尘"));
        assertTrue(next(recommend) instanceof ReadActivity);
        // Tapping a recommended book both opens the reader and stores book 1106 locally.
        assertNotNull(TagBooksInfo.GetBookInfoByBookID(app(), "1106"));

        BookShelfActivity shelf = Robolectric.buildActivity(BookShelfActivity.class).setup().get();
        shelf.onWindowFocusChanged(true);
        AppHost.settle(4);
        // The book opened from the recommendations now leads this shelf screen too.
        assertTitles(shelf, "星落凡尘", "长河夜话", "山河旧梦", "青灯录");
        // Top recommendation 0's text appears somewhere on the shelf screen.
        assertTrue(AppHost.texts(shelf).contains(app().getBookShelfTopRecoms().get(0).getRecomText()));
        press(shelf.findViewById(AppHost.id("ll_left")));
        // The drawer's visibility is read only after a frame is drawn, which lets its opening
        // slide advance.
        frame(shelf);
        assertTrue(((MyDrawerLayout) shelf.findViewById(AppHost.id("drawerlayout"))).isDrawerVisible(Gravity.LEFT));

        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        selection.onWindowFocusChanged(true);
        ((RadioButton) selection.findViewById(AppHost.id("radiogroup_tab2"))).setChecked(true);
        AppHost.settle(3);
        Activity girls = selection.getLocalActivityManager().getCurrentActivity();
        // The girls' tab passes readsex=2 to its page in the oppara extra.
        assertEquals("listtype=v4.index&readsex=2", girls.getIntent().getStringExtra("oppara"));
        // until's result is asserted, so a page that never shows text fails the test here.
        assertTrue(AppHost.until(() -> !AppHost.texts(girls).isEmpty()));
    }

    @Test
    public void updateCheckMarksShelfBooksWithNewChapters() throws Exception {
        signIn("13800000105");
        Activity shelf = shelf(AppHost.start());
        BookUpdateCheckService service = Robolectric.buildService(BookUpdateCheckService.class).create().get();
        // The first check runs while nothing is new; only the chapter published afterwards can
        // mark a book.
        checkUpdates(service);
        ShelfFunctions.publishChapter(server, "1101", "15", "第五章 新篇", "河上又起了雾。");
        checkUpdates(service);
        // Book 1101 got chapter 15 and is marked, while book 1001 got nothing and stays at 0.
        assertEquals(1, (int) TagBooksInfo.GetBookInfoByBookID(app(), "1101").getIsUpdate());
        assertEquals(0, (int) TagBooksInfo.GetBookInfoByBookID(app(), "1001").getIsUpdate());
        // The grid only picks up the stored flag after a pull-down refresh.
        AppHost.drag(shelf.findViewById(AppHost.id("scrollview")), 600);
        AppHost.settle(3);
        // The flag is a sibling of the cover, so it is found through the cover's parent.
        View flag = ((View) cell(shelf, "长河夜话").getParent()).findViewById(AppHost.id("booklistitem_flag"));
        // Compares the resource id the flag's background was created from with the updated icon.
        assertEquals(R.mipmap.updated, shadowOf(flag.getBackground()).getCreatedFromResId());
    }

    /** The check that the service's timer posts (five minutes after the start, then every two hours). */
    private static void checkUpdates(BookUpdateCheckService service) throws Exception {
        // Sends message 2 straight to the service's handle field, so the check runs now instead of
        // waiting for the timer.
        ReflectionHelpers.<android.os.Handler>getField(service, "handle").sendEmptyMessage(2);
        AppHost.settle(4);
    }

    // ---- helpers shared with ReadJobsTest

    /** An account on the stand-in that the app keeps as its signed-in user. */
    static void signIn(String phone) {
        // The password is fixed for every phone number; the user ID, nickname and password come
        // from the server's answer.
        JSONObject account = UserFunctions.account(server, phone, "pw123456");
        UserInfo user = new UserInfo();
        user.setUserID(account.getString("userID"));
        user.setNickName(account.getString("nickName"));
        user.setUserPass(account.getString("password"));
        app().SetUserInfo(user);
    }

    /** The bookshelf tab. */
    static Activity shelf(MainTabActivity main) throws Exception {
        return AccountJobsTest.tab(main, "Tab_BookShelf");
    }

    /** The screen that `from` opens, with the window's focus as on a device (many screens load on it). */
    static Activity next(Activity from) throws Exception {
        // Focus is given only after AppHost.next returns the screen, and settle(3) then allows
        // time for the loads that focus starts.
        Activity activity = AppHost.next(from);
        activity.onWindowFocusChanged(true);
        AppHost.settle(3);
        return activity;
    }

    /** Taps a shelf book and returns the reader it opens. */
    static Activity open(Activity shelf, String title) throws Exception {
        press(cell(shelf, title));
        return next(shelf);
    }

    /** The book titles of a screen's book grid, in order. */
    static List<String> titles(Activity activity) {
        ViewGroup grid = activity.findViewById(AppHost.id("bookShelf"));
        List<String> titles = new ArrayList<String>();
        // Children are read in layout order, so the list matches what the grid shows from first to
        // last.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(text(grid.getChildAt(i), "booklistitem_text"));
        }
        return titles;
    }

    /** The screen's book grid comes to show these titles, in this order (its loads take their time). */
    static void assertTitles(Activity activity, String... titles) throws Exception {
        List<String> expected = Arrays.asList(titles);
        // until's result is ignored here; the assertion after it reports the actual titles when
        // they never match.
        AppHost.until(() -> expected.equals(titles(activity)));
        assertEquals(expected, titles(activity));
    }

    /** The cover of a book in a screen's book grid. */
    static View cell(Activity activity, String title) {
        ViewGroup grid = activity.findViewById(AppHost.id("bookShelf"));
        for (int i = 0; i < grid.getChildCount(); i++) {
            // The first cell with a matching title wins, and when no title matches an
            // AssertionError names the missing book.
            if (text(grid.getChildAt(i), "booklistitem_text").equals(title)) {
                return grid.getChildAt(i).findViewById(AppHost.id("booklistitem_img"));
            }
        }
        throw new AssertionError("no book " + title);
    }

    static View longPress(Activity shelf, String title) throws Exception {
        cell(shelf, title).performLongClick();
        AppHost.settle();
        // The popup is a static singleton on BookShelfBookLongClickPopUp, and its content view
        // holds the action buttons.
        assertTrue(BookShelfBookLongClickPopUp.instance.isShowing());
        return BookShelfBookLongClickPopUp.instance.getContentView();
    }

    /** A person's tap, a while after the last one (the app drops taps within half a second). */
    static void press(View view) throws Exception {
        AppHost.pause();
        view.performClick();
        AppHost.settle(2);
    }

    /** Opens the reader's menu (unless it shows) with a tap in the page's middle. */
    static void menu(Activity reader) throws Exception {
        View page = reader.findViewById(AppHost.id("bookpage"));
        // Returns when the top bar already shows, so calling this twice does not tap the page a
        // second time.
        if (reader.findViewById(AppHost.id("rl_top")).getVisibility() == View.VISIBLE) {
            return;
        }
        // With toX equal to x no move events are sent, so this is a plain tap; on a page 1080
        // pixels wide it lands at x=540.
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f, page.getWidth() / 2f);
        assertEquals(View.VISIBLE, reader.findViewById(AppHost.id("rl_top")).getVisibility());
    }

    /** A finger down at x, moved to toX, and lifted. */
    static void touch(View view, float x, float y, float toX) throws Exception {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up to four moves, 20 ms apart, each a quarter of the distance further: from x=100 to 500
        // they go 200, 300, 400, 500.
        for (int i = 1; i <= 4 && toX != x; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + (toX - x) * i / 4, y, 0));
        }
        // The lift comes 200 ms after the press, at the end position.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, toX, y, 0));
        AppHost.settle(2);
    }

    /** The screen draws a frame (running its views' animations to where the time has come). */
    static void frame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the view must already be laid out
        // with a non-zero width and height.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
    }

    static String text(Activity activity, String id) {
        return ((TextView) activity.findViewById(AppHost.id(id))).getText().toString();
    }

    static String text(View view, String id) {
        return ((TextView) view.findViewById(AppHost.id(id))).getText().toString();
    }
}
