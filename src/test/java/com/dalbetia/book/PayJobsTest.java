/*
 * Exercises the pay screens and pay ops against orders kept on the local server, where an order
 * stays unpaid and the app shows the cancelled-payment toast. Helpers from AccountJobsTest sign
 * in, open tabs and ops, click and wait. paid waits until a pay screen's offers have loaded, tile
 * taps one offer and waits for the toast, and orders reads back one user's orders from the
 * server's kept list. markPaid completes a payment by changing the server's records directly, and
 * the last test uses it to check the balance refresh.
 */
package com.dalbetia.book;

import static com.dalbetia.book.AccountJobsTest.click;
import static com.dalbetia.book.AccountJobsTest.open;
import static com.dalbetia.book.AccountJobsTest.sees;
import static com.dalbetia.book.AccountJobsTest.signIn;
import static com.dalbetia.book.AccountJobsTest.tab;
import static com.dalbetia.book.AccountJobsTest.tapNext;
import static com.dalbetia.book.AccountJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.booklib.activity.HideWebActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.pay.PayActivity;
import com.ralbezo.core.booklib.popup.SelectPayTypePopUp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bookserver.UserFunctions;

/** The pay jobs: orders on the server stand-in, the billing stand-in answering unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends ServerTestBase {

    @Test
    public void payScreenOrdersStayUnpaidAndTheBalanceStays() throws Exception {
        String id = signIn("13900000081");
        MainTabActivity main = AppHost.start();
        Activity pay = paid(tapNext(tab(main, "Tab_User"), "充值"));
        assertTrue(pay instanceof PayActivity);
        assertTrue(AppHost.texts(pay).contains("阅读币充值"));

        // Each of the five offers makes one order. orders() returns them in tap order, so index 0
        // is the weixin 30 tile and index 4 is the mobile 2read tile.
        tile(pay, "pay_weixin_30");
        tile(pay, "pay_ali_100");
        tile(pay, "pay_union_12read");
        tile(pay, "pay_mobile_10");
        tile(pay, "pay_mobile_2read");
        JSONArray orders = orders(id);
        assertEquals(5, orders.size());
        assertOrder(orders.getJSONObject(0), id, 1019, 30, 0);
        assertOrder(orders.getJSONObject(1), id, 1001, 100, 64);
        assertOrder(orders.getJSONObject(2), id, 3051, 120, 51);
        assertOrder(orders.getJSONObject(3), id, 1031, 10, 0);
        assertOrder(orders.getJSONObject(4), id, 1031, 10, 59);
        // No order was paid, so the server balance is still "0", and the user tab shows the same
        // after going back.
        assertEquals("0", UserFunctions.account(server, "13900000081", "").getString("daibi"));
        AppHost.back(main);
        assertTrue(AppHost.texts(main).contains("余额 0 阅读币"));
    }

    @Test
    public void changDuOfferPictureOfferAndDirectPay() throws Exception {
        String id = signIn("13900000082");
        MainTabActivity main = AppHost.start();
        // The topay op with payscene=changdu opens the pay screen on its changdu offer for book
        // 1003.
        Activity changdu = paid(open(main, "topay", "payscene=changdu&bookid=1003"));
        assertTrue(AppHost.texts(changdu).contains("开通6个月畅读包，全场书籍免费读"));
        tile(changdu, "pay_changdu_submit");
        assertOrder(orders(id).getJSONObject(0), id, 3001, 90, 50);
        // commonpay switches the same screen to the general coin recharge, which is seen by its
        // heading text.
        click(changdu, "pay_changdu_commonpay");
        waitFor(() -> AppHost.texts(changdu).contains("阅读币充值"));

        Activity picture = paid(open(main, "topay", "payscene=picpay"));
        click(picture, "picnotify_pic");
        // Clears earlier toasts, so the toast checked next can only come from this payment.
        ShadowToast.reset();
        // The picture offer opens a pay-type popup held in a static instance; choosing alipay in
        // it makes an order of pay type 1001 for 50.
        SelectPayTypePopUp.instance.getContentView().findViewById(AppHost.id("pay_selectpaytype_alipay")).performClick();
        sees("您已取消支付");
        assertOrder(orders(id).getJSONObject(1), id, 1001, 50, 63);

        // directpay needs no pay screen. It makes the order straight from its op parameters: type
        // 1019, money 10, special 0.
        new CommandHelper(tab(main, "Tab_User"), null).HandleOp(
                new BookShelfTopRecom("directpay", "paytype=1019&paymoney=10&specialpaytype=0"));
        waitFor(() -> orders(id).size() == 3);
        assertOrder(orders(id).getJSONObject(2), id, 1019, 10, 0);
        // Checked again after the wait, so that a further order from the same op would fail the
        // test.
        assertEquals(3, orders(id).size());
    }

    @Test
    public void hideWebOpensThePayPageGivenToIt() throws Exception {
        signIn("13900000083");
        MainTabActivity main = AppHost.start();
        paid(tapNext(tab(main, "Tab_User"), "充值"));
        Activity web = open(main, "openhideweb", "url=http://127.0.0.1:8077/pay/page");
        assertTrue(web instanceof HideWebActivity);
        WebView view = web.findViewById(AppHost.id("webview"));
        assertEquals("http://127.0.0.1:8077/pay/page", shadowOf(view).getLastLoadedUrl());
        // The page is loaded with a Referer header equal to its own URL up to the last slash.
        assertEquals("http://127.0.0.1:8077/pay/", shadowOf(view).getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void aPaidOrderBringsItsCoinsToTheAccountTab() throws Exception {
        String id = signIn("13900000084");
        MainTabActivity main = AppHost.start();
        tile(paid(tapNext(tab(main, "Tab_User"), "充值")), "pay_weixin_30");
        JSONObject order = orders(id).getJSONObject(0);
        // A new order starts unpaid.
        assertFalse(order.getBooleanValue("paid"));

        markPaid(UserFunctions.account(server, "13900000084", ""), order);
        AppHost.back(main);
        // the user pulls the account page down to refresh it
        AppHost.drag(tab(main, "Tab_User").findViewById(AppHost.id("scrollview")), 400);
        // 3000 is the starting 0 coins plus the order's coins added by markPaid.
        waitFor(() -> AppHost.texts(main).contains("余额 3000 阅读币"));
    }

    /**
     * The billing service's part, which only tests play: the order is paid, and what it bought (coins,
     * free-reading days) goes to its user.
     */
    private static void markPaid(JSONObject user, JSONObject order) {
        // Changes the server's JSON records in place, so the app sees the change on its next
        // request.
        order.put("paid", true);
        user.put("daibi", String.valueOf(user.getIntValue("daibi") + order.getIntValue("coins")));
        // Free-reading days start from now or from the end of a running period, whichever is
        // later, so a new period stacks on one that has not run out. For example, 2 days add 2 ×
        // 86400000 ms. Coins are added even when changduDays is 0.
        long from = Math.max(System.currentTimeMillis(), user.getLongValue("changduEnd"));
        if (order.getIntValue("changduDays") > 0) {
            user.put("changduEnd", from + order.getIntValue("changduDays") * 86400000L);
        }
    }

    /** The pay screen once its gift info has come (it loads on the first focus). */
    private static Activity paid(Activity pay) throws Exception {
        pay.onWindowFocusChanged(true);
        // Once loaded, each pay scene shows one of these three views: the coin tiles, the changdu
        // offer or the picture offer.
        waitFor(() -> pay.findViewById(AppHost.id("pay_weixin_30")) != null
                || pay.findViewById(AppHost.id("pay_changdu_submit")) != null
                || pay.findViewById(AppHost.id("picnotify_pic")) != null);
        return pay;
    }

    /** Taps an offer: the order is made, the billing stand-in answers unpaid and the screen says so. */
    private static void tile(Activity pay, String id) throws Exception {
        click(pay, id);
        sees("您已取消支付");
    }

    /** The user's orders on the server, oldest first. */
    private static JSONArray orders(String userId) {
        JSONArray orders = new JSONArray();
        // The server keeps the orders of all users in one list in creation order. Filtering by
        // userID keeps that order.
        for (Object order : UserFunctions.kept(server, "orders")) {
            if (((JSONObject) order).getString("userID").equals(userId)) {
                orders.add(order);
            }
        }
        return orders;
    }

    /**
     * Every order checked here must still be unpaid. payType is stored as a string and compared as
     * one.
     */
    private static void assertOrder(JSONObject order, String userId, int payType, int money, int special) {
        assertEquals(userId, order.getString("userID"));
        assertEquals(String.valueOf(payType), order.getString("payType"));
        assertEquals(money, order.getIntValue("payMoney"));
        assertEquals(special, order.getIntValue("specialPayType"));
        assertFalse(order.getBooleanValue("paid"));
    }
}
