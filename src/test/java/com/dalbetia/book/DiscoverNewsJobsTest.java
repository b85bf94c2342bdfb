package com.dalbetia.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalbetia.book.wxapi.WXEntryActivity;
import com.ralbezo.core.booklib.activity.BookPageActivity;
import com.ralbezo.core.booklib.activity.DiscoverActivity;
import com.ralbezo.core.booklib.activity.DiscoverWebActivity;
import com.ralbezo.core.booklib.activity.NewsActivity;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.pay.PayActivity;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshListView;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshWebView;
import com.ralbezo.core.booklib.widget.webview.ProgressBarWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Map;

/** Discover (today's feeds), its web pages and the news. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverNewsJobsTest extends ServerTestBase {

    @Test
    public void discoverListsFeedsLoadsMoreRefreshesAndRunsAFeedsOp() throws Exception {
        MainTabActivity main = AppHost.start();
        main.findViewById(AppHost.id("Tab_Discover")).performClick();
        AppHost.settle();
        // The tabs host each tab as an embedded activity, so the Discover screen is read from the
        // local activity manager and not from a started intent.
        DiscoverActivity discover = (DiscoverActivity) main.getLocalActivityManager().getCurrentActivity();
        PullToRefreshListView pull = (PullToRefreshListView) discover.findViewById(AppHost.id("refresh_listview"));
        ListView list = pull.getRefreshableView();
        assertEquals(4, feeds(list));
        // The pinned feed shows its title and its pinned mark together as one text entry.
        assertTrue(AppHost.texts(discover).contains("少年离家，山河为证\n置顶"));

        AppHost.drag(list, -1500);                      // to the list's end: the next page
        AppHost.settle(2);
        // The next page adds 2 feeds to the 4 of page 1.
        assertEquals(6, feeds(list));
        AppHost.drag(pull, 900);                        // pulled down: page 1 again
        AppHost.settle(2);
        // A refresh replaces the list instead of appending to it: the count goes back to 4, not to
        // 8.
        assertEquals(4, feeds(list));

        list.getChildAt(0).performClick();      // the first feed's op: openbook 1001
        // The book page intent is recorded on the main tabs activity, so it is read from main and
        // not from the Discover screen.
        Intent open = shadowOf((Activity) main).getNextStartedActivity();
        assertEquals(BookPageActivity.class.getName(), open.getComponent().getClassName());
        // The op's bare book id 1001 reaches the book page as "booktype=2&bookid=1001"; the same
        // form appears for 1002 further down.
        assertEquals("booktype=2&bookid=1001", open.getStringExtra("oppara"));
    }

    @Test
    public void discoverWebPageOpensSignedAndTakesItsHeaderAndPageCalls() throws Exception {
        MainTabActivity main = AppHost.start();
        String userId = signIn();
        DiscoverActivity discover = (DiscoverActivity) main.getLocalActivityManager().getCurrentActivity();
        ListView list = ((PullToRefreshListView) discover.findViewById(AppHost.id("refresh_listview"))).getRefreshableView();
        list.getChildAt(1).performClick();      // the activity feed: openuserweb
        DiscoverWebActivity web = (DiscoverWebActivity) AppHost.next(discover);
        // The web screen loads its page when it gains focus, so this call must come before the
        // loaded URL is read.
        web.onWindowFocusChanged(true);
        AppHost.settle();
        ProgressBarWebView page = ((PullToRefreshWebView) web.findViewById(AppHost.id("web"))).getRefreshableView();
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL carries the signed-in user's id and then a media code. It ends with a timestamp,
        // an app key and a token of 32 lowercase hex digits, in that order.
        assertTrue(url, url.startsWith("http://127.0.0.1:8077/web/event.html?userid=" + userId + "&mediacode="));
        assertTrue(url, url.matches(".*&timestamp=\\d+&wwyappkey=\\w+&token=[0-9a-f]{32}"));
        // Fires the page-started and page-finished callbacks for the loaded URL, so the view
        // treats its own site as the current page before the script calls below.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();

        web.findViewById(AppHost.id("header_right")).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(AppHost.id("web_rightbar_btn_copylink")).performClick();
        AppHost.settle();
        // Copy link puts exactly the signed URL loaded above on the clipboard.
        assertEquals(url, ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("已经复制了，可以粘贴发给别人啦", AppHost.toast());

        // the page's own calls: an op, a payment, and the payment's result coming back
        ProgressBarWebView.JsInterface js = (ProgressBarWebView.JsInterface) shadowOf(page).getJavascriptInterface("AppJs");
        // "AppJs" is the name under which the view exposes its script interface. The calls go
        // straight to that object, as the page's script would make them.
        js.HandleOP("openbook", "1002");
        AppHost.settle();
        assertEquals("booktype=2&bookid=1002", shadowOf(web).getNextStartedActivity().getStringExtra("oppara"));
        js.UserPay("paytype=1");
        AppHost.settle();
        assertEquals(PayActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // Request code 0 and result code 1 with pay_result "cancel" are enough for the screen to
        // show the cancelled-payment toast.
        shadowOf(web).callOnActivityResult(0, 1, new Intent().putExtra("pay_result", "cancel"));
        AppHost.settle();
        assertEquals("您已取消支付", AppHost.toast());
        // a link followed to another site in the same view: that site's calls are not taken
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://elsewhere.example/", null);
        js.HandleOP("openbook", "1002");
        js.UserPay("paytype=1");
        AppHost.settle();
        assertNull(shadowOf(web).getNextStartedActivity());

        shadowOf(page).setCanGoBack(true);      // back walks the page's history first
        web.findViewById(AppHost.id("header_back")).performClick();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // header_close finishes the screen even while page history is left.
        web.findViewById(AppHost.id("header_close")).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void newsShowsClassTabsWithPagedListsAndAnItemsShareIsReported() throws Exception {
        MainTabActivity main = AppHost.start();
        String userId = signIn();
        // The news screen is reached from the Fuli tab's share entry; it has no tab of its own.
        main.findViewById(AppHost.id("Tab_Fuli")).performClick();
        AppHost.settle(2);
        Activity fuli = main.getLocalActivityManager().getCurrentActivity();
        fuli.findViewById(AppHost.id("text_toshare")).performClick();
        NewsActivity news = (NewsActivity) AppHost.next(fuli);
        AppHost.settle(3);
        // The pager shows two class tabs in this order, each with its own fragment and list.
        assertTrue(AppHost.texts(news).contains("热点\n文化"));
        ViewPager pager = (ViewPager) news.findViewById(AppHost.id("vp_fragment"));
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        // After the settle, the lists of both tabs are filled: the second tab holds 1 item and the
        // first holds 3.
        View culture = tabs.getItem(1).getView();
        assertEquals(1, ((ListView) culture.findViewById(AppHost.id("listview"))).getAdapter().getCount());
        View hot = tabs.getItem(0).getView();
        ListView list = (ListView) hot.findViewById(AppHost.id("listview"));
        assertEquals(3, list.getAdapter().getCount());
        View scroll = hot.findViewById(AppHost.id("scrollview"));
        AppHost.drag(scroll, -900);                     // scrolled to the list's end,
        AppHost.settle();
        AppHost.drag(scroll, -900);                     // then pulled up: the next page
        AppHost.settle(3);
        // The next page adds one item, which takes the hot list from 3 to 4.
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(AppHost.texts(news).contains("阅读节开幕"));

        // Item 0 is news 101, and its details screen loads the server's /web/news/101.html.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity details = AppHost.next(news);
        assertEquals("http://127.0.0.1:8077/web/news/101.html",
                shadowOf((WebView) details.findViewById(AppHost.id("webview"))).getLastLoadedUrl());
        // With this package installed, tapping text_wechat starts WXEntryActivity, and the share
        // is recorded on the server.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(details.getPackageManager()).installPackage(wechat);
        details.findViewById(AppHost.id("text_wechat")).performClick();
        AppHost.settle(3);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // The server keeps accounts in a private "users" map keyed by user id. The share of news
        // 101 is the first entry in the account's "shares".
        JSONObject account = ReflectionHelpers.<Map<String, JSONObject>>getField(server, "users").get(userId);
        assertEquals("101", account.getJSONArray("shares").getJSONObject(0).getString("shareitemid"));
    }

    /** Signs a new account in, as a finished login leaves it; returns its user id. */
    static String signIn() {
        // The phone number and password are fixed, so each call adds an account with the same
        // credentials. The returned JSON is the server's account record.
        JSONObject account = ReflectionHelpers.callInstanceMethod(server, "addUser",
                ClassParameter.from(String.class, "13800138000"), ClassParameter.from(String.class, "pw123456"));
        // The round trip through JSON turns the server's record into the app's UserInfo by
        // matching field names. As a result, the app holds the same user id that the server uses
        // as its key.
        UserInfo user = JSON.parseObject(account.toJSONString(), UserInfo.class);
        // Sets the user on the app directly, without going through any login screen.
        app().SetUserInfo(user);
        return user.getUserID();
    }

    /** The feeds the list holds (without its loading footer). */
    private static int feeds(ListView list) {
        // While a loading footer shows, getAdapter returns a HeaderViewListAdapter wrapped around
        // the feed adapter. Unwrapping it keeps the footer out of the count, so 4 feeds plus a
        // footer give 4 and not 5.
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getCount();
    }
}
