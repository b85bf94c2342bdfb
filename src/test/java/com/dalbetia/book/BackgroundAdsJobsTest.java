/*
 * Checks, against the book server that the tests share through `server`, what the app does on its
 * own rather than at a tap. It covers the prefetch that fills the shelf, the page cache and the ad
 * settings after the first-run choice, the handling of DownloadManager completion and
 * package-added broadcasts, and ad slots that no network fills. Each test starts the app through
 * AppHost and calls AppHost.settle so that queued work runs. It then reads the outcome from local
 * storage, the application object, the screen or the server's own records. One test edits the
 * server's feed objects in place and puts them back in a finally block, so later starts see the
 * usual feed.
 */
package com.dalbetia.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.booklib.activity.ChapterTurnActivity;
import com.ralbezo.core.booklib.activity.SignInActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.DownInfo;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.sc.IndexData;
import com.ralbezo.core.booklib.pay.PayActivity;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.webservice.BookDataService;
import com.ralbezo.core.booklib.webservice.SCDataService;
import com.ralbezo.core.booklib.webservice.UserDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import bookserver.FeedFunctions;

/** The background prefetch, finished downloads and the ads. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAdsJobsTest extends ServerTestBase {

    /**
     * Runs the first start step by step instead of AppHost.start, so that the preference can be
     * clicked and the server's shelf read before the main tabs exist. What the prefetch stored is
     * then compared with direct calls to the same services.
     */
    @Test
    public void backgroundServicePrefetchesShelfRecommendationPagesAndAdsForTheTabs() throws Exception {
        Activity splash = AppHost.launch();
        Activity choose = AppHost.next(splash);
        AppHost.settle();
        choose.findViewById(AppHost.id("btn_girl")).performClick();   // the service runs for "2"
        List<String> served = new ArrayList<String>();      // the shelf the prefetch seeds
        // The shelf is fetched straight from the server with argument "0"; its book IDs are what
        // the local shelf must hold after the prefetch.
        for (TagBooksInfo book : BookDataService.GetBookShelfData(app(), "0").getData()) {
            served.add(book.getBookID());
        }
        MainTabActivity main = (MainTabActivity) AppHost.next(choose);
        // A longer settle than elsewhere, so that the prefetch started by the choice has run
        // before anything is read back.
        AppHost.settle(10);
        MyApplication app = app();

        List<String> shelf = new ArrayList<String>();
        for (TagBooksInfo book : TagBooksInfo.GetBookInfoList(app, 0)) {
            shelf.add(book.getBookID());
        }
        // The empty check comes first so that the size and containment checks cannot pass on an
        // empty shelf; containsAll with equal sizes ignores order.
        assertFalse(served.isEmpty());
        assertEquals(served.size(), shelf.size());
        assertTrue(shelf.containsAll(served));
        // The first top recommendation, fetched directly, must match the one the application
        // object holds; the shelf screen must show it too, further down.
        String topRecom = UserDataService.GetBookShelfTopRecom(app).getData().get(0).getRecomText();
        assertEquals(topRecom, app.getBookShelfTopRecoms().get(0).getRecomText());

        // A new cache object with the same "indexdata" name reads back what the prefetch stored
        // under that name.
        IndexDataCache<IndexData> cache = new IndexDataCache<IndexData>(app, "indexdata");
        // Each row pairs a page query with the key its page has in the application's prepared map.
        // Only the first row uses readsex=1; the other four use readsex=2.
        String[][] pages = {{"listtype=v4.index&readsex=1", "commonpage_listtype=readsex1.index"},
                {"listtype=v4.index&readsex=2", "commonpage_listtype=selectioindex"},
                {"listtype=v4.rankindex&readsex=2", "commonpage_listtype=rankindex"},
                {"listtype=v4.classindex&readsex=2", "commonpage_listtype=classindex"},
                {"listtype=v4.end&readsex=2", "commonpage_listtype=endindex"}};
        for (String[] page : pages) {
            String title = SCDataService.GetCommonPage(app, page[0]).getData().getTitle();
            // Each page is checked twice by title against a direct fetch: in the cache under
            // "commonpage", keyed by its query, and in getIndexdataprepare, keyed by the second
            // column. The query or key is the assertion message, so a failure names the page.
            assertEquals(page[0], title, cache.GetCacheData("commonpage", page[0]).getTitle());
            assertEquals(page[1], title, app.getIndexdataprepare().get(page[1]).getTitle());
        }
        // The app-wide ad and the setting footer ad must carry the numbers that the server's ad
        // feed gives. AD100 is also the floating ad whose click the last test counts.
        assertEquals("AD100", app.GetAppAdInfo(app).getAdNO());
        assertEquals("AD203", LocalData.getInstance(app).GetSettingAdInfo().getFootAd().getAdNO());

        // The shelf tab, opened after the prefetch, shows the recommendation at its top and the
        // title of the first served book, looked up locally by its ID.
        main.findViewById(AppHost.id("Tab_BookShelf")).performClick();   // the shelf opens from them
        AppHost.settle(3);
        Activity desk = main.getLocalActivityManager().getCurrentActivity();
        assertEquals(topRecom, ((TextView) desk.findViewById(AppHost.id("bookshelf_toprecom_text"))).getText().toString());
        assertTrue(AppHost.texts(desk).contains(TagBooksInfo.GetBookInfoByBookID(app, served.get(0)).getBookTitle()));
    }

    /**
     * Enqueues three downloads and gives two of them a DownInfo record. It then sends the
     * completion broadcasts by hand and checks each record and any started activity. The first
     * enqueue gets no record and is not referred to again.
     */
    @Test
    public void finishedDownloadIsRecordedAndItsPackageOfferedForInstall() throws Exception {
        Context app = app();
        // The file exists at the request's destination before anything completes, so the record's
        // local path can later be compared with this path.
        File apk = new File(app.getExternalFilesDir(null), "reader-plugin.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K', 3, 4, 0, 0, 0, 0});
        }
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        downloads.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:8077/files/earlier.zip")));
        long task = downloads.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:8077/files/reader-plugin.apk"))
                .setDestinationUri(Uri.fromFile(apk)));
        // UpdateElement saves the record with the task ID as text, the same form the later
        // getDownInfoByTaskID lookups use.
        DownInfo record = new DownInfo();
        record.setFileurl("http://127.0.0.1:8077/files/reader-plugin.apk");
        record.setDowntaskid(String.valueOf(task));
        record.setPackageName("com.example.readerplugin");
        record.UpdateElement(app);
        File part = new File(app.getExternalFilesDir(null), "gone.apk");   // what arrived before it broke off
        try (FileOutputStream out = new FileOutputStream(part)) {
            out.write(new byte[]{'P', 'K'});
        }
        DownloadManager.Request failed = new DownloadManager.Request(Uri.parse("http://127.0.0.1:8077/files/gone.apk"))
                .setDestinationUri(Uri.fromFile(part));
        long lost = downloads.enqueue(failed);
        // The shadow marks this request failed before its broadcast, so the download manager
        // reports STATUS_FAILED for it.
        shadowOf(failed).setStatus(DownloadManager.STATUS_FAILED);
        DownInfo lostRecord = new DownInfo();
        lostRecord.setFileurl("http://127.0.0.1:8077/files/gone.apk");
        lostRecord.setDowntaskid(String.valueOf(lost));
        lostRecord.UpdateElement(app);

        // a failed download is broadcast as complete too: it is recorded as failed, nothing installs
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, lost));
        AppHost.settle();
        // After the failed task's broadcast, its record holds status 10000403 and no activity has
        // been started.
        assertEquals(10000403, (int) DownInfo.getDownInfoByTaskID(app, String.valueOf(lost)).getStatus());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Only now is the first recorded task marked successful. Its broadcast leads to status
        // 10000404, a name and type taken from the file, the file's path, and an install intent.
        shadowOf(shadowOf(downloads).getRequest(task)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, task));
        AppHost.settle();
        DownInfo done = DownInfo.getDownInfoByTaskID(app, String.valueOf(task));
        assertEquals(10000404, (int) done.getStatus());
        assertEquals("reader-plugin.apk", done.getName());
        assertEquals("apk", done.getFiletype());
        assertEquals(apk.getPath(), done.getLocalpath());
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://downloads/all_downloads/" + task, install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // the package installed: the receiver looks its download up and leaves it as it is
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.readerplugin")));
        AppHost.settle();
        // The record is found by the package name set on it earlier; its status is still 10000404
        // and no second activity is started.
        assertEquals(10000404, (int) DownInfo.GetDownInfoByPackageName(app, "com.example.readerplugin").getStatus());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Starts the app twice with the splash list empty, first with all ad weight on gdt and then on
     * csj; each start must still reach the tabs. It then checks the reward video and the
     * chapter-turn screen when there is no ad to show.
     */
    @Test
    public void adPlacementsFillNothingAndEachScreenGoesOn() throws Exception {
        JSONArray splashes = FeedFunctions.splashes(server);
        JSONObject rates = FeedFunctions.adInfo(server).getJSONObject("adprovider");
        // The clone keeps the scheduled splashes so that the finally block can restore them. The
        // clear and the puts change the feed objects the server keeps, which the next start reads.
        JSONArray scheduled = (JSONArray) splashes.clone();
        splashes.clear();                              // no splash today: the splash asks for an ad
        try {
            for (String network : new String[]{"gdt", "csj"}) {
                // For "gdt" the rates become gdt "100" and csj "0"; for "csj" they are the
                // reverse, so each start asks one network only.
                rates.put("gdt", network.equals("gdt") ? "100" : "0");
                rates.put("csj", network.equals("csj") ? "100" : "0");
                MainTabActivity main = AppHost.start();
                assertNotNull(network, main);
                // Third-party ads stay switched on ("1") even though no network filled a slot.
                assertEquals("1", app().GetThirdAdInfo(app()).getShowad());
            }
        } finally {
            splashes.addAll(scheduled);
            // Both rates go back to "50" whether or not the loop failed, so later starts see an
            // even split.
            rates.put("gdt", "50");
            rates.put("csj", "50");
        }
        MainTabActivity main = AppHost.start();
        main.findViewById(AppHost.id("Tab_Fuli")).performClick();     // the reward video
        AppHost.settle(2);
        // text_tosp on the Tab_Fuli page asks for a reward video. With nothing to play, the app
        // shows the toast asserted below.
        main.getLocalActivityManager().getCurrentActivity().findViewById(AppHost.id("text_tosp")).performClick();
        AppHost.settle();
        assertEquals("暂时没有可以播放的视频，请稍后再试", AppHost.toast());

        // Called on the tab's current activity with book 1001 and two chapter names; AppHost.next
        // then returns the ChapterTurnActivity this starts.
        new CommandHelper(main.getLocalActivityManager().getCurrentActivity(), null)
                .ToChapterTurnActivity("1001", "山河旧梦", "第一章", "第二章");     // between chapters
        Activity turn = AppHost.next(main);
        assertTrue(turn instanceof ChapterTurnActivity);
        // No ad view has been added to the container. go_read is disabled at first and enabled
        // after twelve settle rounds, and its click finishes the screen.
        assertEquals(0, ((android.view.ViewGroup) turn.findViewById(AppHost.id("container"))).getChildCount());
        assertFalse(turn.findViewById(AppHost.id("go_read")).isEnabled());
        AppHost.settle(12);
        assertTrue(turn.findViewById(AppHost.id("go_read")).isEnabled());
        turn.findViewById(AppHost.id("go_read")).performClick();
        assertTrue(turn.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readPageAdsFromTheSettingAdsShowInTheReadersMenuAndRunTheirOps() throws Exception {
        // Signs in and opens "山河旧梦" from the shelf with the shelf tests' helpers. After the reader
        // menu opens, the three ad views built from the setting ads must all be visible.
        DiscoverNewsJobsTest.signIn();
        Activity reader = ShelfJobsTest.open(ShelfJobsTest.shelf(AppHost.start()), "山河旧梦");
        ShelfJobsTest.menu(reader);
        for (String ad : new String[]{"readtopad_fl", "readsetting_luckybtn", "read_footad"}) {
            assertEquals(ad, View.VISIBLE, reader.findViewById(AppHost.id(ad)).getVisibility());
        }
        ShelfJobsTest.press(reader.findViewById(AppHost.id("read_footad")));     // topay
        // The footer ad's press starts PayActivity; the lucky button's press starts a screen with
        // lucktype 3.
        assertEquals(PayActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        ShelfJobsTest.press(reader.findViewById(AppHost.id("readsetting_luckybtn")));   // toluck
        assertEquals(3, shadowOf(reader).getNextStartedActivity().getIntExtra("lucktype", 0));
    }

    @Test
    public void floatingAdShowsOnTheTabsAndItsTapRunsItsOpAndIsReported() throws Exception {
        MainTabActivity main = AppHost.start();
        main.findViewById(AppHost.id("Tab_BookStore")).performClick();
        AppHost.settle();
        View floating = null;
        // The floating ad is not among the activity's views, so every window root in
        // WindowManagerGlobal's private mViews list is searched for one holding drag_iv. If
        // several match, the last one is kept.
        for (View root : ReflectionHelpers.<ArrayList<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (root.findViewById(AppHost.id("drag_iv")) != null) {
                floating = root;
            }
        }
        assertNotNull(floating);
        assertTrue(floating.isShown());
        // A down and an up at the same point, 80 ms apart, make a tap with no movement. Its op
        // opens SignInActivity, and the server counts exactly one click on AD100.
        long t = SystemClock.uptimeMillis();
        floating.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 10, 10, 0));
        AppHost.settle(2);
        assertEquals(SignInActivity.class.getName(),
                shadowOf((Activity) main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, FeedFunctions.adClicks(server, "AD100"));
    }
}
