/*
 * Robolectric tests that drive the reading screens by tapping the page view, the menu buttons and
 * list rows, then check the shown chapter title, the progress text, rendered page bitmaps, stored
 * settings and stored book data. Each UI test signs in with its own phone number, starts the app
 * and opens a shelf book, keeping the shelf activity so later steps can leave the reader back to
 * it and reopen the book. Two tests check rules without the UI: chapter paging by BookChapterUtil,
 * and the font downloader against a local HttpServer. Taps, text lookups and toast checks come
 * from ShelfJobsTest and AccountJobsTest.
 */
package com.dalbetia.book;

import static com.dalbetia.book.AccountJobsTest.sees;
import static com.dalbetia.book.ShelfJobsTest.menu;
import static com.dalbetia.book.ShelfJobsTest.next;
import static com.dalbetia.book.ShelfJobsTest.open;
import static com.dalbetia.book.ShelfJobsTest.press;
import static com.dalbetia.book.ShelfJobsTest.shelf;
import static com.dalbetia.book.ShelfJobsTest.signIn;
import static com.dalbetia.book.ShelfJobsTest.text;
import static com.dalbetia.book.ShelfJobsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.activity.ChapterBuyActivity;
import com.ralbezo.core.booklib.activity.ChapterListBookMarkActivity;
import com.ralbezo.core.booklib.activity.ChapterTurnActivity;
import com.ralbezo.core.booklib.activity.FontManageActivity;
import com.ralbezo.core.booklib.activity.LightClickAwardActivity;
import com.ralbezo.core.booklib.activity.ReadMoreSettingActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.BookMark;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.popup.BookMarkActionPopUp;
import com.ralbezo.core.booklib.popup.WebRightBarPopUp;
import com.ralbezo.core.booklib.read.BookChapterUtil;
import com.ralbezo.core.booklib.read.Config;
import com.ralbezo.core.booklib.read.PageWidget;
import com.ralbezo.core.booklib.read.ReadWebActivity;
import com.ralbezo.core.booklib.read.TRPage;
import com.ralbezo.core.booklib.utility.FileUtility;
import com.ralbezo.core.booklib.utility.download.thin.DownloadRequest;
import com.ralbezo.core.booklib.utility.download.thin.DownloadStatusListener;
import com.ralbezo.core.booklib.utility.download.thin.ThinDownloadManager;
import com.ralbezo.core.booklib.webservice.BookDataService;
import com.ralbezo.core.booklib.webservice.FuLiDataService;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;


/** The reading jobs and the rules they rest on, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadJobsTest extends ServerTestBase {

    /**
     * The shelf activity of the latest start, set by read or by the test itself; AppHost.leave
     * returns to it and open reopens books from it.
     */
    private Activity shelf;

    @Test
    public void chapterIsReadPageByPageIntoTheNextAndTheReadPlaceIsKept() throws Exception {
        Activity reader = read("13800000201", "长河夜话");
        turn(reader, true); // from the book's cover
        // Collects the progress text of every page of the first chapter, so the first and last
        // entries show its range; the loop stops on the first turn that lands in another chapter.
        List<String> places = new ArrayList<String>();
        while (chapter(reader).equals("第一章 茶馆")) {
            places.add(progress(reader));
            turn(reader, true);
        }
        // At least three pages means the chapter has a middle page, not only a first and a last.
        assertTrue(places.size() >= 3);
        assertEquals("0.0%", places.get(0));
        assertEquals("100.0%", places.get(places.size() - 1));
        // Going past the last page enters the second chapter at 0.0%, and going back lands on the
        // first chapter's last page at 100.0%, not on its first page.
        assertChapter(reader, "第二章 木箱");
        assertEquals("0.0%", progress(reader));
        turn(reader, false);
        assertChapter(reader, "第一章 茶馆");
        assertEquals("100.0%", progress(reader));
        // A swipe from 90% to 20% of the width must also go forward, like a tap on the right.
        View page = reader.findViewById(AppHost.id("bookpage"));
        AppHost.pause();
        touch(page, page.getWidth() * 0.9f, page.getHeight() / 2f, page.getWidth() * 0.2f); // a swipe
        assertChapter(reader, "第二章 木箱");

        // The menu's next and previous buttons jump whole chapters, here from the second chapter
        // to the third and back.
        menu(reader);
        press(reader.findViewById(AppHost.id("tv_next")));
        assertChapter(reader, "第三章 灯影");
        press(reader.findViewById(AppHost.id("tv_pre")));
        assertChapter(reader, "第二章 木箱");
        // The menu is closed first so the tap turns the page; one turn puts the place past the
        // start of the second chapter.
        closeMenu(reader);
        turn(reader, true);
        String place = progress(reader);
        // Leaving the reader stores the place: chapter id "12" for the second chapter (the
        // bookmark test shows "11" for the first) and a position other than "0".
        AppHost.leave(reader, shelf);
        TagBooksInfo book = TagBooksInfo.GetBookInfoByBookID(app(), "1101");
        assertEquals("12", book.getLastReadChapterID());
        assertNotEquals("0", book.getLastReadPostion());

        // Reopening from the shelf must return to the same chapter and the same progress text.
        reader = open(shelf, "长河夜话");
        assertChapter(reader, "第二章 木箱");
        assertEquals(place, progress(reader));
    }

    @Test
    public void endsOfTheBookAreToldAndChapterTurnsShowWhereTheAdSettingsSendThem() throws Exception {
        // The ad settings are fetched and put into the app before the reader opens, so the chapter
        // turns below follow them.
        app().SetThirdAdInfo(UserDataService.GetAdInfo(app()).getData());
        Activity reader = read("13800000202", "青灯录");
        // Going back at the start of the book has no earlier chapter, so the chapter_nopre string
        // is toasted.
        turn(reader, false);
        sees(app().getString(R.string.chapter_nopre));
        // Next from the first chapter reaches the second, and next again toasts chapter_nonext,
        // since this book ends there.
        menu(reader);
        press(reader.findViewById(AppHost.id("tv_next")));
        assertChapter(reader, "第二章 夜雨");
        press(reader.findViewById(AppHost.id("tv_next")));
        sees(app().getString(R.string.chapter_nonext));
        AppHost.leave(reader, shelf);

        // chapter-turn ads every third chapter: the book's third chapter ends on the chapter-turn screen
        reader = open(shelf, "长河夜话");
        // Two chapter jumps from the first chapter reach the third.
        menu(reader);
        press(reader.findViewById(AppHost.id("tv_next")));
        press(reader.findViewById(AppHost.id("tv_next")));
        assertChapter(reader, "第三章 灯影");
        closeMenu(reader);
        // Turning to the third chapter's last page and then once more starts ChapterTurnActivity,
        // whose texts include the chapter just ended.
        while (!progress(reader).equals("100.0%")) {
            turn(reader, true);
        }
        turn(reader, true);
        Activity chapterTurn = next(reader);
        assertTrue(chapterTurn instanceof ChapterTurnActivity);
        assertTrue(AppHost.texts(chapterTurn).contains("第三章 灯影"));
    }

    @Test
    public void readingSettingsChangeThePageAtOnceAndAreKept() throws Exception {
        Activity reader = read("13800000203", "长河夜话");
        turn(reader, true);
        PageWidget page = reader.findViewById(AppHost.id("bookpage"));
        menu(reader);
        press(reader.findViewById(AppHost.id("setting_setting")));
        // The settings are shown in a dialog, so controls are looked up in its decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The loop makes size − min + 1 presses, e.g. 9 for size 20 and min 12, so if each press
        // lowers the size by at least one, the last press finds the minimum already reached and
        // the minimum-size toast appears.
        int size = Integer.parseInt(text(dialog, "settingfontsize_text"));
        int min = (int) reader.getResources().getDimension(R.dimen.reading_min_text_size);
        // A copy of the next page's pixels is taken before each change and compared with sameAs
        // afterwards, so each setting must redraw the page at once.
        Bitmap before = page.getNextPage().copy(Bitmap.Config.ARGB_8888, false);
        for (int i = size; i >= min; i--) {
            press(dialog.findViewById(AppHost.id("settingfontsize_small")));
        }
        sees("已到达最小字号");
        assertEquals(String.valueOf(min), text(dialog, "settingfontsize_text"));
        assertFalse(before.sameAs(page.getNextPage()));

        before = page.getNextPage().copy(Bitmap.Config.ARGB_8888, false);
        // The theme and the line spacing are each checked on their own, with a fresh copy before
        // each.
        dialog.findViewById(AppHost.id("readtheme5")).performClick();
        assertFalse(before.sameAs(page.getNextPage()));
        before = page.getNextPage().copy(Bitmap.Config.ARGB_8888, false);
        press(dialog.findViewById(AppHost.id("settinglinespace_big")));
        assertFalse(before.sameAs(page.getNextPage()));
        ((CompoundButton) dialog.findViewById(AppHost.id("systembrightness"))).setChecked(false);
        ((android.widget.SeekBar) dialog.findViewById(AppHost.id("brightBar"))).setProgress(80);
        // With system brightness off, a bar progress of 80 must show as 0.8 in the window's
        // screenBrightness, within 0.01.
        assertEquals(0.8f, reader.getWindow().getAttributes().screenBrightness, 0.01f);

        // More settings is a separate activity; choosing the second paragraph-gap option turns off
        // blank lines in Config, and the reader's page differs once it is back in front.
        press(dialog.findViewById(AppHost.id("moresetting")));
        Activity more = next(reader);
        assertTrue(more instanceof ReadMoreSettingActivity);
        before = page.getNextPage().copy(Bitmap.Config.ARGB_8888, false);
        ((RadioGroup) more.findViewById(AppHost.id("setting_displayparagraphgap"))).getChildAt(1).performClick();
        AppHost.settle();
        AppHost.leave(more, reader);
        assertFalse(Config.getInstance().isDisplayblankline());
        assertFalse(before.sameAs(page.getNextPage()));

        // After leaving and reopening, the dialog shows the kept values: minimum size, theme 5's
        // selected background, the lit big line-space icon, light 0.8 and background type 5.
        AppHost.leave(reader, shelf);
        reader = open(shelf, "长河夜话");
        menu(reader);
        press(reader.findViewById(AppHost.id("setting_setting")));
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(String.valueOf(min), text(dialog, "settingfontsize_text"));
        assertEquals(R.drawable.readtheme_bg,
                shadowOf(dialog.findViewById(AppHost.id("readtheme5")).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.readlinespace_big_on, shadowOf(dialog.findViewById(
                AppHost.id("settinglinespace_big_img")).getBackground()).getCreatedFromResId());
        assertEquals(0.8f, Config.getInstance().getLight(), 0.01f);
        assertEquals(5, Config.getInstance().getBookBgType());
    }

    @Test
    public void downloadedFontChangesTheReadersTypefaceAndTheDefaultStays() throws Exception {
        Activity reader = read("13800000204", "长河夜话");
        turn(reader, true);
        PageWidget page = reader.findViewById(AppHost.id("bookpage"));
        menu(reader);
        press(reader.findViewById(AppHost.id("setting_setting")));
        // The font button opens FontManageActivity, whose list fills asynchronously, so the test
        // waits for three rows, with the system default first.
        press(ShadowDialog.getLatestDialog().findViewById(AppHost.id("readfont_setfont")));
        Activity fonts = next(reader);
        assertTrue(fonts instanceof FontManageActivity);
        final ListView list = fonts.findViewById(AppHost.id("list"));
        AppHost.until(() -> list.getChildCount() == 3);
        assertEquals("系统默认", text(list.getChildAt(0), "font_displayname"));
        // The monospace row starts out offering a download; pressing it saves DejaVuSansMono.ttf
        // in the font folder of the app folder, the button then offers use, and a second press
        // puts it in use.
        View mono = row(list, "font_displayname", "德佳等宽");
        assertEquals("点击下载", text(mono, "font_actionbtn"));
        press(mono.findViewById(AppHost.id("font_actionbtn")));
        AppHost.until(() -> text(mono, "font_actionbtn").equals("点击使用"));
        assertTrue(new File(FileUtility.GetAppFold(reader) + "font/DejaVuSansMono.ttf").exists());
        press(mono.findViewById(AppHost.id("font_actionbtn")));
        assertEquals("正在使用", text(mono, "font_actionbtn"));
        // The pixels are copied before leaving the font screen, since the reader's page must
        // differ once it is back; Config keeps only the file name.
        Bitmap before = page.getNextPage().copy(Bitmap.Config.ARGB_8888, false);
        AppHost.leave(fonts, reader);
        assertEquals("DejaVuSansMono.ttf", Config.getInstance().getTypefacePath());
        assertFalse(before.sameAs(page.getNextPage()));

        // the system's font is still offered, and choosing it takes the reader back to it
        press(ShadowDialog.getLatestDialog().findViewById(AppHost.id("readfont_setfont")));
        fonts = next(reader);
        // Row 0 is the system font; with another font in use it offers use, and choosing it sets
        // the typeface path back to mobiledefault.
        View system = ((ListView) fonts.findViewById(AppHost.id("list"))).getChildAt(0);
        assertEquals("点击使用", text(system, "font_actionbtn"));
        press(system.findViewById(AppHost.id("font_actionbtn")));
        AppHost.leave(fonts, reader);
        assertEquals("mobiledefault", Config.getInstance().getTypefacePath());
    }

    /** The fonts' downloader: a redirect away from http fails its own download, and the next ones still run. */
    @Test
    public void fontDownloadsGoOnAfterRedirectsToAnotherScheme() throws Exception {
        // Port 0 lets the system pick a free port, read back from getAddress when the URLs are
        // built.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Paths starting with /moved answer 302 with a Location on the ftp scheme and no body; any
        // other path answers 200 with a two-byte body.
        site.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().startsWith("/moved")) {
                exchange.getResponseHeaders().add("Location", "ftp://127.0.0.1/font.zip");
                exchange.sendResponseHeaders(302, -1);
            } else {
                exchange.sendResponseHeaders(200, 2);
                exchange.getResponseBody().write(new byte[]{'P', 'K'});
            }
            exchange.close();
        });
        site.start();
        // The listener is called from the downloader's threads, so the list is copy-on-write; a
        // failure adds its error string and a completion adds "done".
        List<String> ends = new java.util.concurrent.CopyOnWriteArrayList<String>();
        DownloadStatusListener listener = new DownloadStatusListener() {
            public void onDownloadComplete(int id, String message, String filePath) {
                ends.add("done");
            }
            public void onDownloadFailed(int id, String error, int errorCode, String message) {
                ends.add(error);
            }
            public void onProgress(int id, String url, long total, long progress, int percent) {
            }
        };
        try {
            ThinDownloadManager fonts = new ThinDownloadManager();
            for (String path : new String[]{"/moved1", "/moved2", "/moved3", "/font.zip"}) {   // more than its threads
                // Each request saves under the cache folder as its path plus ".zip" and has no
                // retries, so each redirect ends in one failure.
                fonts.add(new DownloadRequest(Uri.parse("http://127.0.0.1:" + site.getAddress().getPort() + path))
                        .setDestinationURI(Uri.fromFile(new File(app().getCacheDir(), path + ".zip")))
                        .setRetryAttempts(0).setDownloadListener(listener));
            }
            // Waits for one end per request; the site is stopped in finally even if the wait
            // fails.
            AppHost.until(() -> ends.size() == 4);
        } finally {
            site.stop(0);
        }
        // Ends are sorted because the threads finish in any order; "done" sorts before "http", so
        // one completion and three failures with error "http" give exactly this list.
        assertEquals("[done, http, http, http]", ends.stream().sorted().collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void chapterListOpensChaptersAndBookmarksAreListedOpenedAndDeleted() throws Exception {
        Activity reader = read("13800000205", "长河夜话");
        // The first turn leaves the cover and the second moves past the first page, so the
        // bookmark and the saved place are inside the first chapter, not at its start.
        turn(reader, true);
        turn(reader, true);
        String place = progress(reader);
        menu(reader);
        // The bookmark button stores one mark for book 1101 on chapter "11", the chapter being
        // read.
        press(reader.findViewById(AppHost.id("rl_bookmark")));
        sees("添加书签成功。");
        List<BookMark> marks = BookMark.GetBookMarksByBookID(app(), "1101");
        assertEquals(1, marks.size());
        assertEquals("11", marks.get(0).getChapterID());

        // In the chapter list, the fourth chapter shows rightinfo_img and tapping it opens
        // ChapterBuyActivity; the third hides that image and tapping it sends the reader there.
        Activity list = chapterList(reader);
        ListView chapters = chapters(list);
        View vip = row(chapters, "chaptertitle", "第四章 归舟");
        assertEquals(View.VISIBLE, vip.findViewById(AppHost.id("rightinfo_img")).getVisibility());
        click(chapters, vip);                         // not bought yet: it is to be bought
        Activity buy = AppHost.next(list);
        assertTrue(buy instanceof ChapterBuyActivity);
        AppHost.leave(buy, list);
        View third = row(chapters, "chaptertitle", "第三章 灯影");
        assertEquals(View.GONE, third.findViewById(AppHost.id("rightinfo_img")).getVisibility());
        click(chapters, third);
        AppHost.leave(list, reader);
        assertChapter(reader, "第三章 灯影");

        // The list is opened again and its bookmark tab chosen; after the settle, the marks are in
        // the view with id list.
        list = chapterList(reader);
        ((RadioButton) list.findViewById(AppHost.id("radiogroup_bookmark"))).setChecked(true);
        AppHost.settle(2);
        ListView bookmarks = list.findViewById(AppHost.id("list"));
        View mark = row(bookmarks, "bookmark_chaptertitle", "第一章 茶馆");
        // The mark's date starts with today's date in yyyy-MM-dd form; tapping it returns the
        // reader to the first chapter at the saved progress.
        assertTrue(text(mark, "bookmark_readdate").startsWith(
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        click(bookmarks, mark);
        AppHost.leave(list, reader);
        assertChapter(reader, "第一章 茶馆");
        assertEquals(place, progress(reader));

        // Deleting goes through a long click, which shows BookMarkActionPopUp; its delete button
        // must empty both the shown list and the stored marks.
        list = chapterList(reader);
        ((RadioButton) list.findViewById(AppHost.id("radiogroup_bookmark"))).setChecked(true);
        AppHost.settle(2);
        bookmarks = list.findViewById(AppHost.id("list"));
        mark = row(bookmarks, "bookmark_chaptertitle", "第一章 茶馆");
        bookmarks.getOnItemLongClickListener().onItemLongClick(bookmarks, mark, bookmarks.getPositionForView(mark), 0);
        AppHost.settle();
        press(BookMarkActionPopUp.instance.getContentView().findViewById(AppHost.id("bookmark_action_delete")));
        assertEquals(0, bookmarks.getAdapter().getCount());
        assertTrue(BookMark.GetBookMarksByBookID(app(), "1101").isEmpty());
    }

    @Test
    public void webBookOpensItsPageWithPullToRefreshAndTheRightBar() throws Exception {
        signIn("13800000206");
        shelf = shelf(AppHost.start());
        // Entry 2 of the shelf top recommendations is run as a command from the shelf, which
        // starts ReadWebActivity.
        new CommandHelper(shelf, null).HandleOp(app().getBookShelfTopRecoms().get(2)); // "readbook" of a web book
        Activity web = next(shelf);
        AppHost.settle(2);
        assertTrue(web instanceof ReadWebActivity);
        // The web book is stored locally: the first entry GetBookInfoList returns for 2001 must
        // carry its title.
        TagBooksInfo book = TagBooksInfo.GetBookInfoList(app(), 2001).get(0);
        assertEquals("旧巷猫事", book.getBookTitle());
        // The WebView sits inside the pull-to-refresh layout; after about:blank is loaded, a pull
        // of 600 must load the book's page again, not the current page.
        String url = "http://127.0.0.1:8077/web/book1201.html";
        assertEquals(url, shadowOf(webView(web)).getLastLoadedUrl());
        webView(web).loadUrl("about:blank");
        AppHost.drag(web.findViewById(AppHost.id("web")), 600);
        AppHost.settle(3);
        assertEquals(url, shadowOf(webView(web)).getLastLoadedUrl());
        // The header's right button shows WebRightBarPopUp.
        web.findViewById(AppHost.id("header_right")).performClick();
        AppHost.settle();
        assertTrue(WebRightBarPopUp.instance.isShowing());
    }

    @Test
    public void readingTimeIsReportedAndAFullRingBringsTheAward() throws Exception {
        signIn("13800000207");
        // The ring value is stored before the app starts, so the reader finds a full ring when it
        // opens.
        LocalData.getInstance(app()).setProgress1(300); // a ring filled by five minutes' reading earlier
        shelf = shelf(AppHost.start());
        Activity reader = open(shelf, "长河夜话");
        turn(reader, true);
        // The gold balance is read before and after: pressing the progress ring opens
        // LightClickAwardActivity with the 30-gold message, and the balance grows by exactly 30.
        int gold = Integer.parseInt(FuLiDataService.GetFuLiIndex(app()).getData().getUserinfo().getDaibi());
        press(reader.findViewById(AppHost.id("read_progresscontainer")));
        Activity award = next(reader);
        assertTrue(award instanceof LightClickAwardActivity);
        assertTrue(AppHost.texts(award).contains("恭喜获得30金币！"));
        assertEquals(String.valueOf(gold + 30), FuLiDataService.GetFuLiIndex(app()).getData().getUserinfo().getDaibi());
        AppHost.leave(award, reader);

        // the reader was opened 95 seconds ago: closing it reports the time read
        ReflectionHelpers.setField(reader, "beginreadtime", System.currentTimeMillis() - 95000);
        AppHost.leave(reader, shelf);
        // Two settles leave time for the report before the balance is read.
        AppHost.settle(2);
        assertEquals("1", FuLiDataService.GetFuLiIndex(app()).getData().getUserinfo().getReadtime());
    }

    // ---- the rules the jobs rest on

    @Test
    public void pagesCoverTheChapterInOrderAndAJumpLandsOnThePageHoldingThePlace() {
        // Chapter "11" of book 1101 is fetched and paged with an 18-size paint and the arguments
        // 290 and 12.
        BookChapter chapter = BookDataService.GetBookChapterInfo(app(), "1101", "11", "").getData();
        String text = chapter.getChapterContent();
        Paint paint = new Paint();
        paint.setTextSize(18);
        BookChapterUtil util = new BookChapterUtil();
        util.InitChapterInfo(app(), chapter, paint, 290, 12);
        StringBuilder shown = new StringBuilder();
        // Paging starts at 0; each next page must begin where the previous ended, and getPrePage
        // from that begin must return the earlier page, so paging forward and back agree.
        TRPage page = util.getCurrentPage(0);
        assertEquals(0, page.getBegin());
        int pages = 1;
        while (true) {
            for (String line : page.getLines()) {
                shown.append(line);
            }
            // The loop ends on the page whose end reaches getChapterLen.
            if (page.getEnd() >= util.getChapterLen()) {
                break;
            }
            TRPage next = util.getNextPage((int) page.getEnd());
            assertEquals(page.getEnd(), next.getBegin());
            assertEquals(page.getBegin(), util.getPrePage((int) next.getBegin()).getBegin());
            page = next;
            pages++;
        }
        assertTrue(pages >= 3);
        // The last page ends at the text length, and the joined lines equal the text without
        // newlines, so no character is skipped or doubled and only line breaks are dropped.
        assertEquals(text.length(), page.getEnd());
        assertEquals(text.replace("\n", ""), shown.toString());
        // Each chosen place must lie in begin ≤ place < end of its page; e.g. for 900 characters
        // the places are 0, 1, 300, 450 and 899.
        for (int place : new int[]{0, 1, text.length() / 3, text.length() / 2, text.length() - 1}) {
            TRPage holding = util.getCurrentPage(place);
            assertTrue(holding.getBegin() <= place && place < holding.getEnd());
        }
        // getLastPage from the chapter length must give the page that forward paging ended on.
        assertEquals(page.getBegin(), util.getLastPage(util.getChapterLen()).getBegin());
    }

    @Test
    public void readChapterComesFromTheCacheWhenTheServerIsDown() throws Exception {
        // Two turns load the first chapter; leaving saves the place, and then the inherited server
        // is stopped.
        Activity reader = read("13800000208", "长河夜话");
        turn(reader, true);
        turn(reader, true);
        AppHost.leave(reader, shelf);
        server.stop();
        try {
            // Reopening must still show the first chapter from the cache, while jumping to the
            // next chapter toasts chapter_failure and keeps the first chapter's title.
            reader = open(shelf, "长河夜话");
            assertChapter(reader, "第一章 茶馆");
            menu(reader);
            press(reader.findViewById(AppHost.id("tv_next")));
            sees(app().getString(R.string.chapter_failure));
            assertEquals("第一章 茶馆", text(reader, "tv_chaptername"));
        } finally {
            // The server is started again in finally so later tests find it running.
            server.start();
        }
    }

    @Test
    public void invalidChapterIsShownAsChapterFailure() throws Exception {
        signIn("13800000209");
        shelf = shelf(AppHost.start());
        // The openscchapterlist command opens the chapter list of book 1106; tapping its second
        // chapter toasts chapter_failure.
        new CommandHelper(shelf, null).HandleOp(new BookShelfTopRecom("openscchapterlist", "bookid=1106"));
        Activity list = next(shelf);
        ListView chapters = chapters(list);
        click(chapters, row(chapters, "chaptertitle", "第二章 残页"));
        sees(app().getString(R.string.chapter_failure));

        // Toasts are reset so the next check sees only the new toast; readbook on chapter 62 opens
        // a reader that toasts the failure and finishes.
        ShadowToast.reset();
        new CommandHelper(shelf, null).HandleOp(new BookShelfTopRecom("readbook",
                "booktype=2&bookid=1106&bookname=星落凡尘&bookimg=&chapterid=62"));
        Activity reader = next(shelf);
        sees(app().getString(R.string.chapter_failure));
        assertTrue(reader.isFinishing());
    }

    // ---- helpers

    /** Signs in, starts the app and opens a shelf book; the reader shows the book's cover or its page. */
    private Activity read(String phone, String title) throws Exception {
        // The shelf is kept in the field so the caller can leave the reader back to it.
        signIn(phone);
        shelf = shelf(AppHost.start());
        return open(shelf, title);
    }

    /** A tap on the page's right (forward) or left third, a while after the last one. */
    private static void turn(Activity reader, boolean forward) throws Exception {
        // Forward taps at 90% of the width and backward at 10%; touch ends at the same x, so it is
        // a tap, not a swipe, and two settles let the page load.
        View page = reader.findViewById(AppHost.id("bookpage"));
        float x = page.getWidth() * (forward ? 0.9f : 0.1f);
        AppHost.pause();
        touch(page, x, page.getHeight() / 2f, x);
        AppHost.settle(2);
    }

    /**
     * Opens the chapter list from the reader's menu and checks it is ChapterListBookMarkActivity.
     */
    private static Activity chapterList(Activity reader) throws Exception {
        menu(reader);
        press(reader.findViewById(AppHost.id("setting_chapterlist")));
        Activity list = next(reader);
        assertTrue(list instanceof ChapterListBookMarkActivity);
        return list;
    }

    /** The list row whose text view `id` shows `text`. */
    static View row(ListView list, String id, String text) {
        // Only rows laid out as children are searched, so a row scrolled out of view is not found;
        // rows without the view are skipped, and no match throws AssertionError naming the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(AppHost.id(id)) != null && text(child, id).equals(text)) {
                return child;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The chapters of a ChapterListBookMarkActivity. */
    static ListView chapters(Activity list) {
        // The rows sit in the ListView held inside the PullToRefreshListView.
        return ((PullToRefreshListView) list.findViewById(AppHost.id("refresh_listview"))).getRefreshableView();
    }

    /** A tap on a list row, a while after the last one. */
    static void click(ListView list, View row) throws Exception {
        AppHost.pause();
        // The position comes from the row itself, so the item click gets the position and id a
        // real tap would; three settles cover the activity it may start.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppHost.settle(3);
    }

    /**
     * A tap in the middle of the page closes the menu, which shows as rl_top gone.
     */
    private static void closeMenu(Activity reader) throws Exception {
        View page = reader.findViewById(AppHost.id("bookpage"));
        touch(page, page.getWidth() / 2f, page.getHeight() / 2f, page.getWidth() / 2f);
        assertEquals(View.GONE, reader.findViewById(AppHost.id("rl_top")).getVisibility());
    }

    private static WebView webView(Activity web) {
        // The WebView sits inside the pull-to-refresh layout with id web.
        return (WebView) ((PullToRefreshBase<?>) web.findViewById(AppHost.id("web"))).getRefreshableView();
    }

    private static String chapter(Activity reader) {
        return text(reader, "tv_chaptername");
    }

    /** The reader comes to show this chapter (its loads take their time). */
    static void assertChapter(Activity reader, String name) throws Exception {
        // Polls until the title matches; the assertEquals after it reports the expected and shown
        // titles if they still differ.
        AppHost.until(() -> name.equals(chapter(reader)));
        assertEquals(name, chapter(reader));
    }

    /**
     * The reader's progress text, such as "0.0%" on a chapter's first page and "100.0%" on its
     * last.
     */
    private static String progress(Activity reader) {
        return text(reader, "tv_progress");
    }
}
