/*
 * Drives the book store and the server-described pages: channels, search, book page, category and
 * ranking pages, pull to refresh, comments, the header, and page caching. Tests either start at
 * the store tab of the main tabs or build CommonPageActivity or BookPageActivity directly with an
 * "oppara" extra, as CommandHelper would. open gives a new screen focus and waits for its data,
 * and pull feeds a drag gesture into the page's PullToRefreshScrollView. Tests that stop the
 * server or change its page data undo that in finally blocks, so the other tests in the class see
 * the server as it was.
 */
package com.dalbetia.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.booklib.activity.BookCommentActivity;
import com.ralbezo.core.booklib.activity.BookPageActivity;
import com.ralbezo.core.booklib.activity.CategoryIndexActivity;
import com.ralbezo.core.booklib.activity.ChapterListBookMarkActivity;
import com.ralbezo.core.booklib.activity.CommonPageActivity;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bookserver.PageFunctions;
import bookserver.UserFunctions;

/** The book store and the pages that the server describes, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest extends ServerTestBase {

    @Test
    public void storeChannelsShowTheirPagesAndKeepTheReadingPreference() throws Exception {
        ActivityGroup store = store();
        // The first channel is the one shown when the store tab opens.
        assertTrue(AppHost.texts(channel(store)).contains("主编力荐"));
        store.findViewById(AppHost.id("rb_tab2")).performClick();
        AppHost.settle(4);
        assertTrue(AppHost.texts(channel(store)).contains("女生最爱"));
        // Switching channels changes the app's stored reading preference: the second channel gives
        // "2" and the third "3".
        assertEquals("2", app().getReadsex(app()));
        store.findViewById(AppHost.id("rb_tab3")).performClick();
        AppHost.settle(4);
        assertTrue(AppHost.texts(channel(store)).contains("出版精选"));
        assertEquals("3", app().getReadsex(app()));
        // a link runs its op: the announcement's line opens the book's page
        store.findViewById(AppHost.id("rb_tab1")).performClick();
        AppHost.settle(2);
        // Back on the first channel, the announcement line is tapped by its text, and it opens
        // book 1201's page with that book in its oppara.
        AppHost.tap(channel(store), "本周新书：剑起长风");
        // The book page is started by the channel's embedded activity, so it is looked for there
        // and not on the store.
        Activity book = AppHost.next(channel(store));
        assertTrue(book instanceof BookPageActivity);
        assertEquals("booktype=2&bookid=1201", book.getIntent().getStringExtra("oppara"));
    }

    @Test
    public void searchFindsTheCatalogueBooksByTitleOrAuthor() throws Exception {
        ActivityGroup store = store();
        store.findViewById(AppHost.id("sc_search")).performClick();
        Activity search = open(AppHost.next(store));
        // The search page is a common page whose oppara list type is v4.search.
        assertTrue(search.getIntent().getStringExtra("oppara").startsWith("listtype=v4.search"));
        // The author's name finds two books, and the other author's book stays out of the results
        // until its title is searched.
        search(search, "苏遥");
        String texts = AppHost.texts(search);
        assertTrue(texts.contains("搜索结果") && texts.contains("星海拾光") && texts.contains("云上书院"));
        assertFalse(texts.contains("山河旧梦"));
        search(search, "山河");
        assertTrue(AppHost.texts(search).contains("山河旧梦"));
        // an empty keyword is not sent: a hint, and the results stay
        search(search, "");
        // An empty keyword shows only a hint toast, and the previous results stay on the page.
        assertEquals("请先输入搜索关键字", AppHost.toast());
        assertTrue(AppHost.texts(search).contains("山河旧梦"));
    }

    @Test
    public void bookPageShowsTheBookAndItsButtonsWork() throws Exception {
        ActivityGroup store = store();
        AppHost.tap(channel(store), "山河旧梦");
        Activity book = open(AppHost.next(channel(store)));
        String texts = AppHost.texts(book);
        assertTrue(texts.contains("作者：林青"));
        assertTrue(texts.contains("最新：第三章"));
        assertTrue(texts.contains("开头很抓人，期待后面的故事。"));
        AppHost.tap(book, "目录（共3章）");
        // getNextStartedActivity returns the intent the book page started, and this intent carries
        // the book's id 1001 as BookID.
        Intent chapters = shadowOf(book).getNextStartedActivity();
        assertEquals(ChapterListBookMarkActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("1001", chapters.getStringExtra("BookID"));
        book.findViewById(AppHost.id("bookpage_addbookshelf")).performClick();
        assertEquals("山河旧梦", TagBooksInfo.GetBookInfoByBookID(app(), "1001").getBookTitle());
        // After the book is added to the shelf, the add button is disabled, so the same book
        // cannot be added twice from this page.
        assertFalse(book.findViewById(AppHost.id("bookpage_addbookshelf")).isEnabled());
        // reading asks for a signed-in user; a second tap waits out the fast-click guard (500 ms)
        signIn();
        // The pause keeps this tap clear of the earlier tap on the add button.
        AppHost.pause();
        book.findViewById(AppHost.id("bookpage_read")).performClick();
        assertEquals("com.ralbezo.core.booklib.read.ReadActivity",
                shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryRankingAndEndPagesOpenFromTheStore() throws Exception {
        ActivityGroup store = store();
        AppHost.tap(channel(store), "分类");
        Activity category = open(AppHost.next(channel(store)));
        assertTrue(category instanceof CategoryIndexActivity);
        // AppHost.texts joins texts with newlines, so this checks the three gender tabs in order.
        assertTrue(AppHost.texts(category).contains("男生\n女生\n出版\n"));
        assertTrue(AppHost.texts(category).contains("武侠"));
        AppHost.tap(channel(store), "排行");
        Activity rank = open(AppHost.next(channel(store)));
        assertTrue(rank instanceof CommonPageActivity);
        assertTrue(AppHost.texts(rank).contains("排行榜\n"));
        assertTrue(AppHost.texts(rank).contains("周榜"));
        AppHost.tap(channel(store), "完本");
        assertTrue(AppHost.texts(open(AppHost.next(channel(store)))).contains("完本必读"));
    }

    @Test
    public void pullingDownReloadsAndScrollingToTheEndLoadsMore() throws Exception {
        Activity page = open(page("listtype=v4.index&readsex=1"));
        // This is the server's page data for the index page, and the notice is added to it in
        // place so that the next reload returns it.
        JSONObject data = PageFunctions.page(server, "v4.index&readsex=1");
        // A text module with display order 99 and a tag name that the page does not yet show.
        JSONObject notice = JSON.parseObject("{\"displayModule\":\"v4.titleandtext\",\"displayOrder\":99,\"tagName\":\"今日更新\",\"tagIntro\":\"x\"}");
        data.getJSONArray("links").add(notice);
        try {
            assertFalse(AppHost.texts(page).contains("今日更新"));
            // Pulling down by 600 pixels reloads the page, and the reloaded page shows the notice.
            pull(page, 600);
            assertTrue(AppHost.texts(page).contains("今日更新"));
            // the page heard that the reload was drawn: the pulled header is back out of sight
            assertEquals(0, page.findViewById(AppHost.id("scrollview")).getScrollY());
        } finally {
            // Removing the notice restores the server's page for the tests that follow.
            data.getJSONArray("links").remove(notice);
        }
        // The first pull up at the end loads the next part, and the second gets the end-of-data
        // toast.
        pull(page, -600);
        assertTrue(AppHost.texts(page).contains("猜你喜欢"));
        pull(page, -600);
        assertEquals("已经到头了，没有更多数据加载了", AppHost.toast());
        // a page whose tab list loads more: the selected tab gets its next part
        Activity tabs = open(page("listtype=v4.index&readsex=3"));
        // On the third index page, the selected tab's list shows this book only after loading
        // more.
        assertFalse(AppHost.texts(tabs).contains("星海拾光"));
        pull(tabs, -600);
        assertTrue(AppHost.texts(tabs).contains("星海拾光"));
    }

    @Test
    public void commentsListTheBooksCommentsAndAPostedOneIsAdded() throws Exception {
        UserInfo user = signIn();
        Activity book = open(Robolectric.buildActivity(BookPageActivity.class,
                new Intent(app(), BookPageActivity.class).putExtra("oppara", "booktype=2&bookid=1001")).setup().get());
        AppHost.tap(book, "查看全部评论");
        Activity comments = open(AppHost.next(book));
        assertTrue(comments instanceof BookCommentActivity);
        // The count in the heading goes from 2 to 3 once the posted comment is added.
        assertTrue(AppHost.texts(comments).contains("书友评论（2）\n"));
        assertTrue(AppHost.texts(comments).contains("书友甲\n开头很抓人，期待后面的故事。"));
        ((EditText) comments.findViewById(AppHost.id("comment_text"))).setText("渡口那一章写得真好");
        AppHost.tap(comments, "发表");
        AppHost.settle(2);
        String texts = AppHost.texts(comments);
        assertTrue(texts.contains("书友评论（3）\n"));
        // The new comment shows under the signed-in user's nickname.
        assertTrue(texts.contains(user.getNickName() + "\n渡口那一章写得真好"));
    }

    @Test
    public void headerShowsTheShelfActionOnStickyPagesAndClosesThePage() throws Exception {
        // isshowright with righttype "0" asks for the shelf action in the header's right slot.
        Intent intent = new Intent(app(), CommonPageActivity.class).putExtra("oppara", "listtype=v4.end")
                .putExtra("isshowright", true).putExtra("righttype", "0");
        Activity page = open(Robolectric.buildActivity(CommonPageActivity.class, intent).setup().get());
        View right = page.findViewById(AppHost.id("ll_right"));
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(View.GONE, page.findViewById(AppHost.id("ll_left")).getVisibility());
        assertEquals("书架", ((TextView) ((ViewGroup) right).getChildAt(0)).getText().toString());
        right.performClick();
        // The right action closes the page, and the left back slot stays hidden.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCachedPageShowsWithoutTheServerAndCacheFalseAsksAgain() throws Exception {
        // The first load caches the end page; cache=false loads it from the server again.
        assertTrue(AppHost.texts(open(page("listtype=v4.end"))).contains("完本必读"));
        assertTrue(AppHost.texts(open(page("listtype=v4.end&cache=false"))).contains("完本必读"));
        server.stop();
        try {
            // With the server down, the cached page still shows, but cache=false gets no data and
            // shows a failure toast.
            assertTrue(AppHost.texts(open(page("listtype=v4.end"))).contains("完本必读"));
            assertFalse(AppHost.texts(open(page("listtype=v4.end&cache=false"))).contains("完本必读"));
            assertEquals("获取数据失败，请稍后再试", AppHost.toast());
        } finally {
            server.start();
        }
    }

    /** A user signed in, as a finished login leaves the app. */
    private static UserInfo signIn() {
        // The server's account JSON is turned back into a string and parsed into UserInfo, so
        // every field that matches a UserInfo property is copied.
        UserInfo user = JSON.parseObject(UserFunctions.account(server, "13800000001", "secret").toJSONString(), UserInfo.class);
        app().SetUserInfo(user);
        return user;
    }

    /** The store tab of the main tabs. */
    private static ActivityGroup store() throws Exception {
        MainTabActivity main = AppHost.start();
        main.findViewById(AppHost.id("Tab_BookStore")).performClick();
        AppHost.settle(4);
        // The store tab's embedded activity is an ActivityGroup whose own manager holds the
        // channel pages.
        return (ActivityGroup) main.getLocalActivityManager().getCurrentActivity();
    }

    /** The store's current channel page. */
    private static Activity channel(ActivityGroup store) {
        return store.getLocalActivityManager().getCurrentActivity();
    }

    /** A common page as CommandHelper.ToCommonPageActivity opens it. */
    private static Activity page(String oppara) {
        // hideheader false keeps the page's header, and backfinish true closes it on back.
        Intent intent = new Intent(app(), CommonPageActivity.class).putExtra("oppara", oppara)
                .putExtra("hideheader", false).putExtra("backfinish", true);
        return Robolectric.buildActivity(CommonPageActivity.class, intent).setup().get();
    }

    /** The window of a new screen gets focus, and its data comes. */
    private static Activity open(Activity activity) throws Exception {
        // Focus starts the page's load, and settle(4) allows time for the data to arrive.
        activity.onWindowFocusChanged(true);
        AppHost.settle(4);
        return activity;
    }

    private static void search(Activity page, String keyword) throws Exception {
        ((EditText) page.findViewById(AppHost.id("searchedit"))).setText(keyword);
        page.findViewById(AppHost.id("btn_search")).performClick();
        AppHost.settle(4);
    }

    /** A finger drags the page's content by dy (down when positive; up after scrolling to its end) and lets go. */
    private static void pull(Activity page, int dy) throws Exception {
        PullToRefreshScrollView pull = (PullToRefreshScrollView) page.findViewById(AppHost.id("scrollview"));
        ScrollView content = pull.getRefreshableView();
        if (dy < 0) {
            // An upward drag first scrolls the content to its child's full height, so the gesture
            // starts at the end.
            content.scrollTo(0, content.getChildAt(0).getHeight());
        }
        long t = SystemClock.uptimeMillis();
        // A downward drag starts at y=100 and an upward one at y=700, so either ends inside a 100
        // to 700 band.
        float x = 100, y = dy > 0 ? 100 : 700;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves, 10 ms apart, each a twentieth of dy: dy=600 from y=100 goes 130, 160, up
        // to 700.
        for (int i = 1; i <= 20; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        // The lift comes 300 ms after the press, at the full offset.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppHost.settle(4);
    }
}
