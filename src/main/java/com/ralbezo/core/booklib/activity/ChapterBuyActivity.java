/*
 * Lets the user buy chapters of a book from a grid of price options, using the bookid, chapter and
 * BookPriceInfo passed as intent extras. InitData binds the options and preselects the last one.
 * Each tap on an option compares the user's balance with that option's price, which decides
 * whether the button buys or leads to recharge. Buying runs BookDataService.UserBuyBook on an
 * AsyncTask with the book, the chapter and the selected BuyType, and the result code decides
 * between closing, running a returned operation or only showing the message. Closing by back key
 * or by header tap plays a custom exit animation.
 */
package com.ralbezo.core.booklib.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.ChapterBuyAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.ChapterPriceList;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.entity.book.BookPriceInfo;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.ChapterBuyPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.BookDataService;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;

import java.util.List;

public class ChapterBuyActivity extends Activity implements IActivityInterface {
    private RelativeLayout popupheader;
    private ImageLoader loader = null;
    private NoScrollGridView gridview;
    private ChapterBuyAdapter adapter;
    private String bookid;
    private BookChapter buychapter;
    private CommandHelper helper = null;
    private BookPriceInfo priceinfo = null;
    /**
     * The balance is kept as text and parsed with Integer.parseInt at each comparison; it stays
     * "0" when no price info arrives.
     */
    private String usermoney = "0";
    private Button chapterbuy_btn;
    /**
     * Decides what the button does. It stays false when InitData returns early, so the button then
     * opens the recharge operation.
     */
    private boolean hasenoughmoney;
    private TextView bookbuy_buyinfo;
    /**
     * Sent with the purchase request; it holds the buy type of the selected option.
     */
    private String BuyType = "";
    public static ChapterBuyPopUp instance;
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        }

    };
    protected CustumApplication application;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapterbuy);
        application = (CustumApplication) getApplicationContext();
        bookid = getIntent().getStringExtra("bookid");
        buychapter = (BookChapter) getIntent().getSerializableExtra("chapter");
        priceinfo = (BookPriceInfo) getIntent().getSerializableExtra("BookPriceInfo");
        // The same handler also goes to the ChapterBuyAdapter created in InitData.
        helper = new CommandHelper(this, handler);
        loader = new ImageLoader(this, true);
        // InitUI must run first because InitData and InitListener use the views it looks up.
        InitUI();
        InitData();
        InitListener();

    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private void SetOutAnmi() {
        // Fades the next screen in and plays the activityout animation on this one.
        overridePendingTransition(android.R.anim.fade_in, R.anim.activityout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // overridePendingTransition takes effect when called right after finish(), so this
            // order matters.
            finish();
            ChapterBuyActivity.this.SetOutAnmi();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void InitUI() {

        popupheader = (RelativeLayout) findViewById(R.id.popup_header);
        gridview = (NoScrollGridView) findViewById(R.id.chapterbuy_gridview);
        bookbuy_buyinfo = (TextView) findViewById(R.id.bookbuy_buyinfo);
        chapterbuy_btn = (Button) findViewById(R.id.chapterbuy_btn);
    }

    @Override
    public void InitData() {
        // Without price info no adapter is bound and the button keeps its layout text.
        if (priceinfo == null) {
            return;
        }
        usermoney = priceinfo.getUserMoney();
        List<ChapterPriceList> list = priceinfo.getChapterPriceList();
        adapter = new ChapterBuyAdapter(this, handler);
        adapter.setList(list);
        adapter.setGoldname(priceinfo.getGoldName());
        // Options are numbered from 1, so passing the list size selects the last option; with
        // three options this is "3".
        adapter.setSelectedoption("" + priceinfo.getChapterPriceList().size());
        BuyType = list.get(list.size() - 1).getBuyType();
        gridview.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        // The balance must cover the price; balance 100 against price 100 buys.
        if ((Integer.parseInt(usermoney) >= Integer.parseInt((priceinfo.getChapterPriceList().get(priceinfo.getChapterPriceList().size() - 1).getChapterPrice())))) {
            chapterbuy_btn.setText("订阅");
            hasenoughmoney = true;
        } else {
            chapterbuy_btn.setText("余额不足，请充值");
            hasenoughmoney = false;
        }


    }

    @Override
    public void InitListener() {
        popupheader.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ChapterBuyActivity.this.finish();
                ChapterBuyActivity.this.SetOutAnmi();
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                ChapterPriceList p = (ChapterPriceList) adapter.getItem(position);

                // Example: a balance of "80" against a price of "100" shows the recharge text and
                // sets hasenoughmoney false.
                if (Integer.parseInt(usermoney) >= Integer.parseInt(p.getChapterPrice())) {
                    chapterbuy_btn.setText("订阅");
                    hasenoughmoney = true;
                } else {
                    chapterbuy_btn.setText("余额不足，请充值");
                    hasenoughmoney = false;
                }
                // BuyType follows the tapped option; before any tap it is the default, the last one.
                BuyType = p.getBuyType();
                // position is 0-based while selectedoption is 1-based, so tapping the first option
                // passes "1".
                adapter.setSelectedoption(String.valueOf(position + 1));
                adapter.notifyDataSetChanged();
            }
        });
        chapterbuy_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //购买章节
                if (hasenoughmoney) {
                    userbuybook();
                } else {
                    //确定按钮执行充值
                    helper.HandleOp(new BookShelfTopRecom("topay", "payscene=chapterbuy&bookid=" + bookid));
                }
            }
        });
    }

    private void userbuybook() {

        new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {

            @Override
            protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                super.onPostExecute(result);
                // Code 0 means success: the user center is flagged for refresh, the server message
                // is shown and the screen closes.
                if (result.getCode() == 0) {
                    application.setUsercenterneedrefresh(true);
                    CustomToAst.ShowToast(ChapterBuyActivity.this, result.getMessage());
                    finish();
                    handler.sendEmptyMessage(Constant.Msg_Read_HideSystemUI);
                } else if (result.getCode() == 888) {
                    CustomToAst.ShowToast(ChapterBuyActivity.this, result.getMessage());
                    helper.HandleOp(result.getRecomop());
                } else if (result.getCode() == 1) {
                    CustomToAst.ShowToast(ChapterBuyActivity.this, result.getMessage());
                }


            }

            @Override
            protected ObjectParsing<BaseParsing> doInBackground(Object... arg0) {
                // Buys the chapter from the intent with the buy type of the option tapped last, or
                // of the default option if none was tapped.
                return BookDataService.UserBuyBook(ChapterBuyActivity.this, bookid, buychapter.getChapterID(), BuyType);
            }

        }.execute();
    }
}
