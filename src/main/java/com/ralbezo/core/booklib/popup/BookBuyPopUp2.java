/*
 * Shows the price of a whole book against the user's balance and offers one button. onCreate reads
 * the book id and the price data from the intent, then fills the panel and binds the clicks, and
 * InitData decides which of three jobs the button has: close the page when there is no price, buy
 * when the balance covers the price, or open the recharge flow. The price entry and the balance
 * check are stored in fields that the button handler reads later. A buy runs as a background
 * request with the button disabled until the answer comes back.
 */
package com.ralbezo.core.booklib.popup;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.ChapterPriceList;
import com.ralbezo.core.booklib.entity.book.BookPriceInfo;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.BookDataService;

import java.util.List;

/**
 * Whole-book purchase, opened as an activity with the extras "bookid" and "BookPriceInfo" for books
 * whose price type is "2". The book's price is the last entry of the price list. The button buys
 * when the balance covers it, otherwise it opens the recharge flow.
 */
public class BookBuyPopUp2 extends Activity implements IActivityInterface {
    private RelativeLayout bookbuy_parentview;
    private TextView bookbuy_buyinfo;
    private TextView bookbuy_usermoney;
    private Button bookbuy_buybtn;

    private String bookid;
    private BookPriceInfo priceinfo = null;
    /**
     * Stays null when InitData finds no price; the button handler reads null as "close only".
     */
    private ChapterPriceList bookprice = null;
    /**
     * Computed once in InitData from the balance passed in the intent; it is not refreshed while
     * the page is open.
     */
    private boolean hasenoughmoney = false;
    /**
     * Runs the recharge operation and any operation the server returns; it is built with no
     * handler.
     */
    private CommandHelper helper = null;
    /**
     * Used after a successful purchase to mark the user center for refresh.
     */
    protected CustumApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_bookbuy);
        application = (CustumApplication) getApplicationContext();
        // Either extra may be absent, giving null; InitData then shows the failure text.
        bookid = getIntent().getStringExtra("bookid");
        priceinfo = (BookPriceInfo) getIntent().getSerializableExtra("BookPriceInfo");
        helper = new CommandHelper(this, null);
        InitUI();
        InitData();
        InitListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish comes first and the transition override right after it, which is the order
            // SetOutAnmi requires.
            finish();
            SetOutAnmi();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Must follow finish() directly so the fade-out applies to this exit.
     */
    private void SetOutAnmi() {
        // The first argument animates the screen coming back underneath, the second animates this
        // page leaving.
        overridePendingTransition(android.R.anim.fade_in, R.anim.activityout);
    }

    @Override
    public void InitUI() {
        bookbuy_parentview = (RelativeLayout) findViewById(R.id.bookbuy_parentview);
        bookbuy_buyinfo = (TextView) findViewById(R.id.bookbuy_buyinfo);
        bookbuy_usermoney = (TextView) findViewById(R.id.bookbuy_usermoney);
        bookbuy_buybtn = (Button) findViewById(R.id.bookbuy_buybtn);
    }

    @Override
    public void InitData() {
        // Null price data, an empty list or a missing book id all lead to the same failure state.
        List<ChapterPriceList> list = priceinfo == null ? null : priceinfo.getChapterPriceList();
        // Without a price nothing can be bought; the button only closes the page.
        if (list == null || list.size() == 0 || !StringUtility.isNotNull(bookid)) {
            bookbuy_buyinfo.setText("获取书籍价格失败，请稍后再试");
            bookbuy_usermoney.setVisibility(View.GONE);
            bookbuy_buybtn.setText("关闭");
            return;
        }
        // Only the last entry counts: for a list of three price entries the third one is shown and
        // bought.
        bookprice = list.get(list.size() - 1);
        // The currency name and the balance each default on their own, to "阅读币" and "0".
        String goldname = StringUtility.isNotNull(priceinfo.getGoldName()) ? priceinfo.getGoldName() : "阅读币";
        String usermoney = StringUtility.isNotNull(priceinfo.getUserMoney()) ? priceinfo.getUserMoney() : "0";
        StringBuilder info = new StringBuilder("本书为全本订阅书籍，订阅后可阅读全部章节。\n");
        if (StringUtility.isNotNull(bookprice.getPriceName()))
            info.append(bookprice.getPriceName()).append("：");
        else
            info.append("全本价格：");
        info.append(bookprice.getChapterPrice()).append(goldname);
        // The original price appears only when the server sends one, after the current price, in
        // the same currency.
        if (StringUtility.isNotNull(bookprice.getOriginPrice()))
            info.append("（原价").append(bookprice.getOriginPrice()).append(goldname).append("）");
        bookbuy_buyinfo.setText(info.toString());
        bookbuy_usermoney.setText("账户余额：" + usermoney + goldname);
        // Both sides go through ParseMoney: a balance of "80" against a price of "100" gives 80 >=
        // 100, false, so the button asks for a recharge; an equal balance counts as enough.
        hasenoughmoney = ParseMoney(usermoney) >= ParseMoney(bookprice.getChapterPrice());
        bookbuy_buybtn.setText(hasenoughmoney ? "订阅全本" : "余额不足，请充值");
    }

    @Override
    public void InitListener() {
        // Tapping the dimmed area around the panel closes the page.
        bookbuy_parentview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SetOutAnmi();
            }
        });
        bookbuy_buybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the second of two quick taps, so one tap cannot start two purchases or
                // two recharge pages.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // Reached only in the failure state, where the button is labelled "关闭".
                if (bookprice == null) {
                    finish();
                    return;
                }
                if (hasenoughmoney) {
                    UserBuyBook();
                } else {
                    /*余额不足，去充值*/
                    helper.HandleOp(new BookShelfTopRecom("topay", "payscene=chapterbuy&bookid=" + bookid));
                }
            }
        });
    }

    /**
     * A missing or non-numeric amount counts as 0.
     */
    private int ParseMoney(String money) {
        try {
            // Surrounding spaces are allowed (" 50 " gives 50); null, empty text or a decimal such
            // as "9.9" throw and give 0.
            return Integer.parseInt(money.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A whole-book buy names no chapter, so chapter "0" is sent. Code 0 marks the user center for
     * refresh and closes; code 888 runs the returned operation; every outcome shows the message.
     */
    private void UserBuyBook() {
        // Disabled for the whole request so a second tap cannot send a second purchase; it is
        // enabled again on every answer.
        bookbuy_buybtn.setEnabled(false);
        new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
            @Override
            protected ObjectParsing<BaseParsing> doInBackground(Object... params) {
                // The buy type of the same last price entry is sent along with the book id.
                return BookDataService.UserBuyBook(BookBuyPopUp2.this, bookid, "0", bookprice.getBuyType());
            }

            @Override
            protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                super.onPostExecute(result);
                bookbuy_buybtn.setEnabled(true);
                // A null result means no usable answer, so a generic failure message is shown and
                // the page stays open.
                if (result == null) {
                    CustomToAst.ShowToast(BookBuyPopUp2.this, "订阅失败，请稍后再试");
                    return;
                }
                if (StringUtility.isNotNull(result.getMessage())) {
                    CustomToAst.ShowToast(BookBuyPopUp2.this, result.getMessage());
                }
                // Any code other than 0 or 888 only shows the message, and the user can try again.
                if (result.getCode() == 0) {
                    application.setUsercenterneedrefresh(true);
                    finish();
                    SetOutAnmi();
                } else if (result.getCode() == 888) {
                    helper.HandleOp(result.getRecomop());
                }
            }
        }.execute();
    }
}
