/*
 * Shows the user's locally stored books in a grid inside a pull-to-refresh scroll view, with a
 * sign-in status strip and a banner that rotates every five seconds. onCreate builds the layout
 * and fetches sign-in info. The first window focus then creates the CommandHelper, loads the
 * banner list and starts the shelf load. Shelf rows are read on a worker thread and posted to the
 * callback Handler, which binds them to the adapter. That Handler also handles timer ticks, book
 * clicks, long-click actions and pay results. Flags here and on the application decide whether
 * onResume reloads, re-sorts or leaves the shelf as it is.
 */
package com.ralbezo.core.booklib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.BookShelfAdapter;
import com.ralbezo.core.booklib.base.BasePushActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.user.UserQianDaoInfo;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.popup.BookShelfBookLongClickPopUp;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.LogUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 书架Activity
 */
public class BookDeskActivity extends BasePushActivity implements IActivityInterface {
    private Context ctx;
    private PullToRefreshScrollView scrollview;
    private RelativeLayout header;
    private LinearLayout ll_left;
    private TextView center_title;
    private NoScrollGridView gv_bookshelf;
    private TextView toptext;
    private BookShelfAdapter bookshelfadapter;
    /**
     * True until the first window focus runs the one-time setup in onWindowFocusChanged.
     */
    private Boolean isload = true;
    /**
     * Set by the pull-down listener and cleared when the load message arrives, so the refresh
     * indicator is completed exactly once per pull.
     */
    private Boolean ispulldownrefresh = false;
    private Boolean ispulluprefresh = false;
    /**
     * Stays null until the first window focus, so click paths that call it depend on that setup
     * having run.
     */
    private CommandHelper helper = null;//为了执行书籍点击命令
    private PayUtility paytool = null;//支付工具类
    private LinearLayout toprecom;
    private TextView toprecom_text;
    private Timer timer;
    private TimerTask task;
    /**
     * Index of the next server banner to show; UpdateTopReom wraps it back to 0 when it reaches
     * the list size.
     */
    private Integer toprecomdisplayindex = 0;
    /**
     * Set after a recommended book is saved to the database, so the next onResume reloads the
     * whole shelf instead of only re-sorting it.
     */
    private Boolean needreloadlocalbook = false;
    /**
     * Starts at creation time, so a back press within two seconds of creation counts as a repeat
     * press.
     */
    private long lastbacktime = System.currentTimeMillis();
    private Boolean exitmode = false;
    private CustumApplication application = null;
    /**
     * Written by the shelf-loading worker thread; onResume does nothing until the first load has
     * run.
     */
    private Boolean canreload = false;
    private LayoutInflater inflater = null;
    private ViewGroup rootview = null;
    /**
     * Defaults to true, so the header is hidden unless the intent extra asks otherwise.
     */
    private boolean hideheader = true;//是否隐藏顶部栏
    private TextView bookdesk_qiandao_text;
    private TextView bookdesk_qiandao_days;
    private TextView bookdesk_qiandao_gift;
    private ImageView bookdesk_qiandao_img;
    private LinearLayout bookdesk_qiandao_bg;
    /**
     * Set by the sign-in broadcast and consumed in onResume, which refetches the sign-in info
     * once.
     */
    private boolean isrefreshqiandaoinfo = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookdesk);

        // The default passed here is only reached when the extra is present but not a boolean.
        if (getIntent().hasExtra("hideheader")) {
            hideheader = getIntent().getBooleanExtra("hideheader", true);
        }

        this.ctx = this;
        application = (CustumApplication) this.ctx.getApplicationContext();
        inflater = this.getLayoutInflater();
        paytool = new PayUtility();
        // callback is a field initializer, so it already exists when handed to the pay utility
        // here.
        paytool.InitUtility(this, this.callback);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.bookshelf_qiandao");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mReceiver, filter);
        // InitUI must run first because InitData and InitListener use the views it looks up.
        InitUI();
        InitData();
        InitListener();
    }

    public void InitUI() {
        //初始化容器
        this.header = (RelativeLayout) findViewById(R.id.header);
        //初始化左侧父布局
        this.ll_left = (LinearLayout) findViewById(R.id.ll_left);

        this.center_title = (TextView) findViewById(R.id.center_title);

        this.bookdesk_qiandao_text = (TextView) findViewById(R.id.bookdesk_qiandao_text);
        this.bookdesk_qiandao_days = (TextView) findViewById(R.id.bookdesk_qiandao_days);
        this.bookdesk_qiandao_gift = (TextView) findViewById(R.id.bookdesk_qiandao_gift);
        this.bookdesk_qiandao_img = (ImageView) findViewById(R.id.bookdesk_qiandao_img);
        this.bookdesk_qiandao_bg = (LinearLayout) findViewById(R.id.bookdesk_qiandao_bg);

        this.scrollview = (PullToRefreshScrollView) findViewById(R.id.scrollview);

        // The shelf layout is inflated without a parent and becomes the only child of the
        // refreshable ScrollView. removeAllViews comes first because a ScrollView accepts one
        // direct child.
        rootview = (RelativeLayout) inflater.inflate(R.layout.part_bookshelf, null);
        toprecom = (LinearLayout) rootview.findViewById(R.id.bookshelf_toprecom);
        toprecom_text = (TextView) rootview.findViewById(R.id.bookshelf_toprecom_text);

        // The banner container starts hidden; UpdateTopReom only changes its text and click
        // target.
        toprecom.setVisibility(View.GONE);

        this.scrollview.getRefreshableView().removeAllViews();
        this.scrollview.getRefreshableView().addView(rootview);
        // Only pull-down refresh is enabled, so onPullUpToRefresh stays empty.
        scrollview.setPullLoadEnabled(false);
    }

    public void InitData() {
        // When hidden, the header is simply gone. Otherwise it shows the shelf title with the
        // left-side area removed.
        if (hideheader == true) {
            this.header.setVisibility(View.GONE);
        } else {
            this.center_title.setText("书架");
            this.ll_left.setVisibility(View.GONE);
            this.header.setVisibility(View.VISIBLE);
        }

        // Sign-in info is requested once here; later refreshes come only through the broadcast
        // flag in onResume.
        GetUserQianDaoInfo();//请求用户签到信息
    }

    public void InitListener() {
        this.bookdesk_qiandao_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the sign-in screen only when CheckLogin returns true.
                if (helper.CheckLogin()) {
                    helper.ToSignInActivity();
                }
            }
        });
        this.scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The load handler checks this flag to call onPullDownRefreshComplete.
                ispulldownrefresh = true;
                InitBookShelfData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    /**
     * 初始化书架内容
     */
    private void InitBookShelfData() {
        LogUtility.e("watch4", "d");
        // The grid and banner text live in the part_bookshelf view attached in InitUI, so the
        // activity-level lookup finds them.
        gv_bookshelf = (NoScrollGridView) findViewById(R.id.bookShelf);
        toptext = (TextView) findViewById(R.id.bookshelf_toprecom_text);

        //每5秒轮换一次顶部标语
        if (timer == null) {
            timer = new Timer();
            if (task != null)
                task.cancel();
            getnewtask();
            timer.schedule(task, 0, 5000);
        }
        LogUtility.e("watch4", "e");
        GetBookShelfData();
    }

    private void getnewtask() {
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread and only posts a message; the banner views are changed
                // later on the Handler's thread.
                callback.sendEmptyMessage(Constant.Msg_BookShelf_UpdateTopRecom);
            }
        };
    }

    /**
     * 重新排序阅读时间
     */
    private void ResortBookShelfData() {
        try {
            // Returns quietly if there is no adapter or list yet, and skips lists of 0 or 1
            // entries.
            if (bookshelfadapter == null) return;
            List<TagBooksInfo> list = bookshelfadapter.GetBookList();
            if (list == null) return;
            if (list.size() <= 1) return;//无需排序
            // Sorts the adapter's list in place by TagBooksInfo's natural ordering, then sets it
            // back and redraws.
            Collections.sort(list);
            bookshelfadapter.SetBookList(list);
            bookshelfadapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 查询数据库书架信息并绑定视图
     */
    private void GetBookShelfData() {
        try {
            LogUtility.e("watch4", "f");
            // The loading popup is shown on the calling thread and hidden by the
            // Msg_BookShelf_LoadBookShelfData handler.
            new LoadingPopUp(ctx).ShowPopupFromCenter(ctx);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The database query runs off the main thread. Its list travels in msg.obj to
                    // the Handler, which does all view work.
                    List<TagBooksInfo> list = TagBooksInfo.GetBookInfoList(ctx, 0);
                    // Set before the message is posted, so an onResume after this point may reload
                    // or re-sort.
                    canreload = true;
                    Message msg = new Message();
                    msg.what = Constant.Msg_BookShelf_LoadBookShelfData;
                    msg.obj = list;
                    callback.sendMessage(msg);
                }

            };
            Thread thread = new Thread(runnable);
            thread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 开始阅读
     */
    private void StartReadBook(TagBooksInfo taginfo, Boolean isrecommend) {

        //推荐书籍先保存到数据库
        if (isrecommend) {
            // A recommended book is saved first and replaced by the returned record. If that is
            // null, nothing opens.
            taginfo = taginfo.SaveToDB(ctx);
            needreloadlocalbook = true;
        } //否则修改时间戳
        else {
            try {
                // For a book already on the shelf, clearing the update mark and stamping the read
                // time changes its sort position. A failure here is logged and the book still
                // opens.
                taginfo.setIsUpdate(0);
                taginfo.setLastReadDate(new Date());
                taginfo.UpdateElement(ctx);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        //开始阅读
        if (taginfo != null) {
            // Marks the shelf for re-sorting on return, since the last-read time has changed.
            this.application.setBookshelfneedresort(true);
            this.application.setToopenbookinfo(taginfo);
            helper.ToReadActivity(taginfo, "1");
        }

    }

    /**
     * 更新通告标语
     */
    private void UpdateTopReom() {
        try {
            //默认标语
            BookShelfTopRecom recom = new BookShelfTopRecom();
            // Fallback banner, used when the application has no banners or the selected entry is
            // null.
            recom.setRecomText("今日大福利，抽奖券疯狂送");
            recom.setRecomOp("topay");
            recom.setOpPara("");

            if (!(application.getBookShelfTopRecoms() == null || application.getBookShelfTopRecoms().size() <= 0)) {
                try {
                    // Round-robin selection. With 3 banners the index shows 0, 1, 2, and at 3 it
                    // is reset to 0 before reading.
                    if (toprecomdisplayindex >= application.getBookShelfTopRecoms().size())
                        toprecomdisplayindex = 0;
                    BookShelfTopRecom temprecom = application.getBookShelfTopRecoms().get(toprecomdisplayindex);
                    toprecomdisplayindex++;
                    if (temprecom != null) {
                        recom = temprecom;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (recom != null) {
                toprecom_text.setText(recom.getRecomText());

                // The click listener reads the tag when clicked, so it always acts on the banner
                // currently displayed.
                toprecom.setTag(recom);
                toprecom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // No action is attempted without a network; the user gets a toast
                            // instead.
                            if (!NetUtility.isNetworkAvailable(ctx)) {//判断是否连接
                                CustomToAst.ShowToast(ctx, "没有连接到网络或者网络信号不好，请稍后再试");
                                return;
                            }
                            BookShelfTopRecom recom1 = (BookShelfTopRecom) toprecom.getTag();
                            if (recom1 != null) {
                                helper.HandleOp(recom1);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取用户签到信息
     */
    private void GetUserQianDaoInfo() {
        new AsyncTask<Object, Object, ObjectParsing<UserQianDaoInfo>>() {
            @Override
            protected ObjectParsing<UserQianDaoInfo> doInBackground(
                    Object... params) {
                ObjectParsing<UserQianDaoInfo> op = UserDataService.GetUserQianDaoInfo(BookDeskActivity.this);
                return op;
            }

            @Override
            protected void onPostExecute(ObjectParsing<UserQianDaoInfo> result) {
                // Only a non-null result with code 0 and data updates the strip; anything else
                // leaves the previous state.
                if (result == null || result.getCode() != 0 || result.getData() == null)
                    return;
                UserQianDaoInfo info = result.getData();
                bookdesk_qiandao_days.setText("已签到" + info.getSigndays() + "天，签满" + info.getBigdays() + "天领豪礼");
                // When StringUtility.isNotNull rejects todaysign, only the day count text is
                // updated. A value of "0" shows today's gift and an active sign-in button; any
                // other value shows tomorrow's gift and the signed-in look.
                if (StringUtility.isNotNull(info.getTodaysign())) {
                    if (info.getTodaysign().equalsIgnoreCase("0")) {
                        //今日未签到
                        bookdesk_qiandao_gift.setText(info.getTodaygift() + "");
                        bookdesk_qiandao_text.setText("签到");
                        bookdesk_qiandao_text.setTextColor(getResources().getColor(R.color.white_color));
                        bookdesk_qiandao_bg.setBackgroundResource(R.mipmap.bg_btn_qd);
                        bookdesk_qiandao_img.setImageResource(R.mipmap.ic_qd_gift);
                    } else {
                        //今日已签到
                        bookdesk_qiandao_gift.setText(info.getTomorrowgift());
                        bookdesk_qiandao_text.setText("已签到");
                        bookdesk_qiandao_text.setTextColor(getResources().getColor(R.color.color_999999));
                        bookdesk_qiandao_bg.setBackgroundResource(R.mipmap.bg_btn_yqd);
                        bookdesk_qiandao_img.setImageResource(R.mipmap.ic_yqd_gift);
                    }
                }
            }
        }.execute();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only gaining focus matters, and only the first time, because isload is cleared before
        // the setup runs.
        if (hasFocus) {
            Log.e("跟踪", "1" + this.isload);
            if (this.isload) {
                LogUtility.e("watch4", "a");
                this.isload = false;
                helper = new CommandHelper(ctx, callback);
                // Banner texts are read from the local database into the application before the
                // first shelf load starts the rotation timer.
                application.setBookShelfTopRecoms(LocalData.getInstance(ctx).GetBookShelfTopRecomList());//获取本地数据库数据

                LogUtility.e("watch4", "b");
                this.InitBookShelfData();

                try {
                    // Third-party setup has its own try so a failure there does not stop the rest
                    // of the first-focus work.
                    this.application.OnThirdReadActivityInit(ctx);//初始化第三方信息
                } catch (Exception tpex) {
                    tpex.printStackTrace();
                }
                LogUtility.e("watch4", "c");
            }
        }
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first shelf load has started, onResume also skips OnActivityResume and the
        // sign-in refresh.
        if (!this.canreload) return;
        Log.e("跟踪", "2");

        // A full reload takes precedence over a re-sort. This branch leaves the application's
        // re-sort flag as it is, so a later resume may still re-sort.
        if (this.needreloadlocalbook || this.application.getBookshelfneedrefresh()) {
            this.needreloadlocalbook = false;
            this.application.setBookshelfneedrefresh(false);
            InitBookShelfData();
        } else if (this.application.getBookshelfneedresort()) {
            this.application.setBookshelfneedresort(false);
            this.ResortBookShelfData();
        }
        if (this.application != null && this.ctx != null)
            this.application.OnActivityResume(ctx);
        if (isrefreshqiandaoinfo) {
            GetUserQianDaoInfo();
            isrefreshqiandaoinfo = false;
        }
    }

    /**
     * Created on the main thread during field initialization, so its messages run on the main
     * looper. This is where worker and timer results touch views.
     */
    public Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.Msg_BookShelf_LoadBookShelfData:
                    LogUtility.e("watch4", "j");
                    // Unchecked cast of the list built in GetBookShelfData.
                    List<TagBooksInfo> list = (List<TagBooksInfo>) msg.obj;
                    if (ispulldownrefresh) {
                        scrollview.onPullDownRefreshComplete();
                        ispulldownrefresh = false;
                    }
                    if (ispulluprefresh) {
                        scrollview.onPullUpRefreshComplete();
                        ispulluprefresh = false;
                    }
                    scrollview.setLastUpdateTime();

                    // The first load creates the adapter and attaches it to the grid; later loads
                    // replace its list and notify.
                    if (bookshelfadapter == null) {
                        bookshelfadapter = new BookShelfAdapter(ctx, callback);
                        bookshelfadapter.SetBookList(list);
                        gv_bookshelf.setAdapter(bookshelfadapter);
                    } else {
                        bookshelfadapter.SetBookList(list);
                        bookshelfadapter.notifyDataSetChanged();
                    }
                    gv_bookshelf.setFocusable(false);
                    toptext.setFocusable(true);//防止软键盘自动显示
                    toptext.requestFocus();//防止软键盘自动显示
                    // Every load scrolls back to the top.
                    scrollview.getRefreshableView().smoothScrollTo(0, 0);
                    LoadingPopUp.HidePopup();
                    break;
                case Constant.Msg_BookShelf_ViewBookRecom: {
                    if (!NetUtility.isNetworkAvailable(ctx)) {
                        CustomToAst.ShowToast(ctx, "没有连接到网络或者网络信号不好，请稍后再试");
                        return;
                    }
                    //打开用户推荐列表
                    BookShelfTopRecom recom = new BookShelfTopRecom();
                    recom.setRecomOp("commonpage");
                    recom.setOpPara("listtype=userrecommend&cache=false");
                    helper.HandleOp(recom);
                }
                break;
                case Constant.Msg_BookShelf_UpdateTopRecom:
                    UpdateTopReom();
                    break;
                case Constant.Msg_BookShelf_SelectRecomBook: {
                    TagBooksInfo taginfo = (TagBooksInfo) msg.obj;
                    // A recommended book is saved to the database before reading; the local-book
                    // case below only updates its timestamp.
                    if (taginfo != null)
                        StartReadBook(taginfo, true);
                    else
                        CustomToAst.ShowToast(ctx, "选择的书籍信息有误,请稍后再试");
                }
                break;
                case Constant.Msg_BookShelf_SelectLocalDBBook: {
                    TagBooksInfo taginfo = (TagBooksInfo) msg.obj;
                    if (taginfo != null)
                        StartReadBook(taginfo, false);
                    else
                        CustomToAst.ShowToast(ctx, "选择的书籍信息有误,请稍后再试");
                }
                break;
                case Constant.Msg_BookShelf_ShelfBookLongClick: {
                    // Any open long-click popup is hidden first, so only one is shown at a time
                    // through the class's static instance.
                    BookShelfBookLongClickPopUp.HidePopup();
                    TagBooksInfo taginfo = (TagBooksInfo) msg.obj;
                    new BookShelfBookLongClickPopUp(ctx, callback, taginfo);
                    BookShelfBookLongClickPopUp.instance.ShowPopupFromButton(ctx);
                }
                break;
                case Constant.Msg_BookShelf_BookLongClickDeleteBook: {
                    TagBooksInfo taginfo = (TagBooksInfo) msg.obj;
                    // After deletion the shelf is reloaded with GetBookShelfData rather than
                    // InitBookShelfData, so views and timer are not looked up again.
                    taginfo.DeleteElement(ctx);
                    BookShelfBookLongClickPopUp.HidePopup();
                    GetBookShelfData();
                }
                break;
                case Constant.Msg_Pay_WeiXin_GetPayResult://处理微信支付结果
                    // A null payload ends handling; otherwise its string form goes to the pay
                    // utility.
                    if (msg.obj == null) return;
                    paytool.HandleWeiXinPayResult(msg.obj.toString());
                    break;
            }
        }
    };

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The sign-in broadcast only sets a flag, so the refetch waits for the next onResume
            // rather than updating views while in the background.
            if (action.equalsIgnoreCase("android.intent.action.bookshelf_qiandao")) {
                isrefreshqiandaoinfo = true;
            } else {
                // For other actions, a type of Msg_BookShelf_SelectLocalBook opens the book stored
                // on the application as a recommended book, which saves it first.
                Integer actiontype = intent.getIntExtra("type", 0);
                TagBooksInfo toopenbookinfo = application.getToopenbookinfo();
                if (actiontype == Constant.Msg_BookShelf_SelectLocalBook && toopenbookinfo != null) {
                    StartReadBook(toopenbookinfo, true);
                }
            }
        }
    };

    /**
     * 监听Back钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back press trace with the activity created at 0 s. A press at 10 s is over two
                // seconds after the last one and only resets the clock. A press at 11 s shows the
                // toast and arms exit mode. A press at 12 s opens the exit dialog through helper.
                if (System.currentTimeMillis() - lastbacktime > 2000) {
                    lastbacktime = System.currentTimeMillis();
                    exitmode = false;//还原模式
                } else if (exitmode) {
                    exitmode = false;//还原模式
                    if (helper != null) {
                        helper.ShowExit();
                    }
                } else {
                    CustomToAst.ShowToast(ctx, "再次点击返回键退出");
                    exitmode = true;
                    lastbacktime = System.currentTimeMillis();
                }
                // Back is always consumed, so the activity is never finished by the default
                // handling.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling the timer stops new ticks. Removing the queued message prevents a banner
            // update already posted from running after destruction.
            timer.cancel();
            timer = null;
        }
        callback.removeMessages(Constant.Msg_BookShelf_UpdateTopRecom);
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
    }
}
