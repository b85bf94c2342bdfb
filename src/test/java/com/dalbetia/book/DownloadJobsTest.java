/*
 * Covers buying a book for download, running the download and reading the downloaded book with the
 * server stopped. Tests reach screens through the CommandHelper ops downbook and startdown, which
 * downBook and startDown wrap. A download starts when its screen gains focus and runs off the main
 * thread, so the tests wait with AppHost.until and stop and restart the server to cut the download
 * short. onProgress collects the EventBus progress events into the progress list for the queue
 * test.
 */
package com.dalbetia.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.booklib.activity.BookDownloadActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.entity.book.BookChapterList;
import com.ralbezo.core.booklib.entity.book.BookDownDataInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.pay.PayActivity;
import com.ralbezo.core.booklib.read.ReadActivity;
import com.ralbezo.core.booklib.service.BookDownloadService;
import com.ralbezo.core.booklib.service.support.DownloadProgress;
import com.ralbezo.core.booklib.service.support.DownloadQueue;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.webservice.BookDataService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Buying a book for download, downloading it, and reading it offline. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadJobsTest extends ServerTestBase {

    /**
     * Each entry is "bookId:message" from one DownloadProgress event, such as "1003:100", kept in
     * the order of arrival; the queue test checks that order.
     */
    private final List<String> progress = new ArrayList<String>();

    @Test
    public void bookIsBoughtForDownload() throws Exception {
        MainTabActivity main = AppHost.start();
        // The returned object is the server's live account record, so changing it below changes
        // the balance the server uses.
        JSONObject user = BuyJobsTest.signIn("13900002001", 10);
        Activity buy = downBook(main, "1003");
        // The user starts with no download packs.
        assertTrue(AppHost.texts(buy).contains("我的下载包数量：0"));
        // The first offer opens the pay screen and spends none of the 10 coins.
        buy.findViewById(AppHost.id("pay10down_btn1_text")).performClick();
        assertEquals(PayActivity.class.getName(), BuyJobsTest.nextScreen(buy));
        assertEquals("10", user.getString("daibi"));

        // the coins of a payment marked paid
        user.put("daibi", "50");
        // With 50 coins, the buy screen offers the reduced price of 40 out of 60. Paying with
        // coins opens the download screen and leaves 50 - 40 = 10.
        buy = downBook(main, "1003");
        assertTrue(AppHost.texts(buy).contains("下载本书，仅需40阅读币,原价60阅读币"));
        buy.findViewById(AppHost.id("selectdown_usemoney")).performClick();
        assertTrue(AppHost.next(buy) instanceof BookDownloadActivity);
        assertEquals("10", user.getString("daibi"));

        // Book 1105 is not on the shelf, yet its download screen still shows the download panel.
        assertNull(TagBooksInfo.GetBookInfoByBookID(app(), "1105"));   // a book not on the shelf
        Activity down = startDown(main, "1105");
        assertEquals(View.VISIBLE, down.findViewById(AppHost.id("bookdowmload_ll")).getVisibility());

        // the screen-bright lock taken as the download screen opened lapses by itself
        PowerManager.WakeLock bright = ShadowPowerManager.getLatestWakeLock();
        // The lock is held right after the screen opens and is released once the clock moves 11
        // minutes on, so its timeout is at most 11 minutes.
        assertTrue(bright.isHeld());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        assertFalse(bright.isHeld());
    }

    @Test
    public void downloadShowsProgressRestartsAfterFailureAndReadsOffline() throws Exception {
        MainTabActivity main = AppHost.start();
        BuyJobsTest.signIn("13900002002", 40);
        // Buys the download with coins first (code 0 is success), so startDown below needs no
        // buying step.
        assertEquals(0, BookDataService.UserBuyBookDownload(app(), "1003", "2").getCode());
        // the book on the shelf, never opened
        BuyJobsTest.readBook(main, "1003", "0");
        // Clears the activities started so far, so the next one read from main is the download
        // screen.
        shadowOf((Activity) main).clearNextStartedActivities();

        Activity down = startDown(main, "1003");
        // the download data has come; the server goes away before the chapters
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        server.stop();
        // With the server down, the chapter fetches fail and the screen shows the stop-and-retry
        // error text.
        AppHost.until(() -> ShelfJobsTest.text(down, "bookdownload_text").contains("错误"));
        assertEquals("下载遇到错误，已经停止下载，请稍后重试", ShelfJobsTest.text(down, "bookdownload_text"));

        server.start();
        // Finishing the failed screen and opening a new one starts the download again, and this
        // time it reaches 100%.
        down.finish();
        Activity again = startDown(main, "1003");
        AppHost.until(() -> ShelfJobsTest.text(again, "bookdownload_textprogress").equals("100%"));
        assertEquals("100%", ShelfJobsTest.text(again, "bookdownload_textprogress"));
        assertEquals("本书已经下载成功，您可以离线阅读了", ShelfJobsTest.text(again, "bookdownload_text"));
        // the chapter list is cached a moment after the chapters
        AppHost.until(() -> BookChapterList.GetBookChapterListFromCache(app(), "1003") != null);

        // From here on, the reader must take everything from the local cache. The finally block
        // restarts the server even when an assertion fails.
        server.stop();
        try {
            Activity first = ShelfJobsTest.next(BuyJobsTest.readBook(main, "1003", "0"));
            // Chapter "0" opens on the cover page, whose shown text begins with the first
            // chapter's title.
            assertTrue(BuyJobsTest.shown((ReadActivity) first).startsWith("第一章 驿站"));   // its cover
            new CommandHelper(main, null).HandleOp(new BookShelfTopRecom("openscchapterlist", "bookid=1003"));
            Activity list = ShelfJobsTest.next(main);
            // The chapter list screen shows all 6 chapters from the cache.
            assertEquals(6, ReadJobsTest.chapters(list).getAdapter().getCount());
            ReadActivity reader = (ReadActivity) AppHost.next(BuyJobsTest.readBook(main, "1003", "5"));
            assertTrue(BuyJobsTest.shown(reader).startsWith("第五章 回信\n老妇人一夜没睡"));
        } finally {
            server.start();
        }
    }

    /** What the server encrypts for a user's device, the app decrypts with that user's pass, and only so. */
    @Test
    public void downloadDataDecryptsOnlyForItsUser() throws Exception {
        AppHost.start();
        JSONObject user = BuyJobsTest.signIn("13900002003", 0);
        // The download data lists chapter URLs. The first one is fetched as plain JSON and parsed
        // into a BookChapter whose content is still encrypted.
        BookDownDataInfo data = BookDataService.GetBookDownData(app(), "1002").getData();
        ObjectParsing<BookChapter> chapter = new ObjectParsing<BookChapter>();
        chapter.loadjson(NetUtility.request_get(data.getChapterList().get(0)), BookChapter.class);
        String encrypted = chapter.getData().getChapterContent();
        assertTrue(!encrypted.contains("警报"));
        assertTrue(BookChapter.DecodeDownloadChapter(app(), encrypted, user.getString("userPass"))
                .startsWith("警报响起的时候，舰桥上只剩下三个人。"));
        // A wrong pass does not throw; the decode returns this user-facing error text instead.
        assertEquals("下载数据解密失败，请在设置中删除下载数据缓存后重新下载。",
                BookChapter.DecodeDownloadChapter(app(), encrypted, "another"));
    }

    /** Books posted while one downloads wait, and download in the order they came. */
    @Test
    public void queuedBooksDownloadOneAfterAnother() throws Exception {
        AppHost.start();
        BuyJobsTest.signIn("13900002004", 40);
        BookDataService.UserBuyBookDownload(app(), "1003", "2");
        // Registering this test on the EventBus sends DownloadProgress events to onProgress. It is
        // unregistered once 1002 reaches 100, so later events are not collected.
        EventBus.getDefault().register(this);
        // Both queues are posted one right after the other, so 1002 arrives while 1003 is still in
        // hand and has to wait.
        BookDownloadService.postDownloadQueue(new DownloadQueue("1003", "长夜行歌",
                BookDataService.GetBookDownData(app(), "1003").getData()));
        BookDownloadService.postDownloadQueue(new DownloadQueue("1002", "星海拾光",
                BookDataService.GetBookDownData(app(), "1002").getData()));
        AppHost.until(() -> progress.contains("1002:100"));
        EventBus.getDefault().unregister(this);
        // The last 100 of 1003 must come before the first 100 of 1002, and every entry before it
        // must belong to 1003. For example, ["1003:10","1003:100","1002:50","1002:100"] passes.
        int lastOfFirst = progress.lastIndexOf("1003:100");
        assertTrue(lastOfFirst >= 0 && progress.indexOf("1002:100") > lastOfFirst);
        assertTrue(progress.subList(0, lastOfFirst).stream().allMatch(p -> p.startsWith("1003:")));
        // The chapters of both books end up in the chapter cache: chapter 6 of 1003 and chapter 1
        // of 1002.
        assertTrue(BookChapter.GetChapterInfoFromCache(app(), "1003", "6").getChapterContent().startsWith("南边的桃花"));
        assertTrue(BookChapter.GetChapterInfoFromCache(app(), "1002", "1").getChapterContent().startsWith("警报响起"));
    }

    /** A book sent as one zip: its "list" entry is the chapter list that the reader reads offline. */
    @Test
    public void zippedBookCachesItsChapterList() throws Exception {
        // The service is only created, never started, so no download runs. The fields that
        // upZipToString reads are set by reflection instead.
        ServiceController<BookDownloadService> service = Robolectric.buildService(BookDownloadService.class).create();
        ReflectionHelpers.setField(service.get(), "bookId", "1003");
        ReflectionHelpers.setField(service.get(), "bookchapterlist", new BookChapterList());
        File zip = new File(app().getCacheDir(), "1003.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("list"));
            // The "list" entry holds the chapter list JSON, with two chapters whose ids are 1 and
            // 2.
            out.write(("{\"chapters\":[{\"chapterid\":\"1\",\"chaptertitle\":\"1\",\"isvip\":\"0\"},"
                    + "{\"chapterid\":\"2\",\"chaptertitle\":\"2\",\"isvip\":\"1\"}]}").getBytes("UTF-8"));
        }
        // Unzipping reads the "list" entry into the chapter list and caches it under book 1003;
        // destroy ends the service before the cache is checked.
        service.get().upZipToString(zip);
        service.destroy();
        assertEquals(2, BookChapterList.GetBookChapterListFromCache(app(), "1003").getChapterList().size());
    }

    /**
     * Events are delivered on the main thread, so the list is only added to from that one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(DownloadProgress event) {
        progress.add(event.bookId + ":" + event.message);
    }

    /** Asks to download a book as a book link does (op downbook); returns the buy screen that shows. */
    static Activity downBook(Activity from, String bookId) throws Exception {
        // The op parameters form a query string. The book name is built from the id, and the image
        // is left empty.
        new CommandHelper(from, null).HandleOp(new BookShelfTopRecom("downbook",
                "bookid=" + bookId + "&bookname=书" + bookId + "&bookimg="));
        Activity buy = AppHost.next(from);
        // The buy screen loads its offers on focus, and the two settles let them arrive before the
        // caller reads the text.
        buy.onWindowFocusChanged(true);
        AppHost.settle(2);
        return buy;
    }

    /** Opens a shelf book's download screen as a link does (op startdown); it starts on focus. */
    static Activity startDown(Activity from, String bookId) throws Exception {
        new CommandHelper(from, null).HandleOp(new BookShelfTopRecom("startdown",
                "bookid=" + bookId + "&bookname=书" + bookId));
        Activity down = AppHost.next(from);
        // There is no settle here: the download runs after this returns, and each caller waits in
        // its own way.
        down.onWindowFocusChanged(true);
        return down;
    }
}
