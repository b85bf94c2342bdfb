/*
 * Shows the user's bookshelf as a grid inside a pull-to-refresh scroll view, with a left drawer
 * holding user-center content and a banner line that cycles through top recommendations. The shelf
 * list is read on a worker thread. Timer ticks, async results, adapter events and pay results all
 * arrive as Messages in the single `callback` Handler, which updates views on the main thread.
 * Each finished shelf load then loads user-center data, either from `IndexDataCache` or from a
 * network task that also writes that cache. Flags kept on `CustumApplication` let other screens
 * ask for a reload, a re-sort, a user-center refresh or a pending operation, and these are applied
 * on resume or when the window regains focus.
 */
package com.ralbezo.core.booklib.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.ViewDragHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.BookShelfAdapter;
import com.ralbezo.core.booklib.base.BaseBookShelfActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.dialog.PermissionDialog;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.sc.IndexData;
import com.ralbezo.core.booklib.handleindexdata.IndexDataHandleHelper;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.popup.BookShelfBookLongClickPopUp;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.service.BookDownloadService;
import com.ralbezo.core.booklib.user.UserLoginActivity;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.FileUtility;
import com.ralbezo.core.booklib.utility.LogUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.PermissionUtility;
import com.ralbezo.core.booklib.utility.TurnToActivityUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.utility.uihelper.FloatingButton;
import com.ralbezo.core.booklib.webservice.SCDataService;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;
import com.ralbezo.core.booklib.widget.slidingmenu.MyDrawerLayout;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * `onCreate` calls the `IActivityInterface` methods in the order InitUI, InitData, InitListener,
 * because the later two use views that InitUI looks up.
 */
public class BookShelfActivity extends BaseBookShelfActivity implements IActivityInterface {

    /**
     * Timestamps from System.currentTimeMillis(): s1 is set at the start of onCreate, and s3 is
     * set when shelf data has been applied in the handler.
     */
    long s1;
    long s2;
    long s3;
    long s4;
    long s5;

    /**
     * 主布局容器
     */
    private ViewGroup rootview = null;
    /**
     * 布局填充器
     */
    private LayoutInflater inflater = null;
    /**
     * 是否使用缓存的初始值
     */
    private Boolean isload = true;
    /**
     * 上下文
     */
    private Context ctx;
    /**
     * scrollview刷新控件
     */
    private PullToRefreshScrollView scrollview;
    /**
     * 是否下拉刷新
     */
    private Boolean ispulldownrefresh = false;
    /**
     * 是否上拉刷新
     */
    private Boolean ispulluprefresh = false;
    /**
     * 书架书籍布局
     */
    private ViewGroup bookshelfrootview = null;
    /**
     * 书架书籍
     */
    private NoScrollGridView gv_bookshelf;
    /**
     * 书架书籍适配器
     */
    private BookShelfAdapter bookshelfadapter;
    /**
     * 支付组件
     */
    private PayUtility paytool = null;
    /**
     * 操作类
     */
    private CommandHelper helper = null;
    /**
     * 数据处理类
     */
    private IndexDataHandleHelper indexdatahelper;
    /**
     * 用户中心布局
     */
    private LinearLayout user_ll;
    /**
     * 左侧按钮
     */
    private LinearLayout ll_left;
    /**
     * 右侧按钮
     */
    private LinearLayout ll_right;
    /**
     * 客服按钮
     */
    private RelativeLayout bookshelf_kefu;
    /**
     * 书架上的滚动提示
     */
    private LinearLayout toprecom;
    /**
     * Looked up again in InitBookShelfData from the same view id as toprecom_text, and given focus
     * after every shelf load.
     */
    private TextView toptext;
    /**
     * Banner text view whose text UpdateTopReom replaces on each timer tick.
     */
    private TextView toprecom_text;
    /**
     * 计时器对象
     */
    private Timer timer;
    /**
     * 计时器对象
     */
    private TimerTask task;
    /**
     * 滚动提示当前显示的序号
     */
    private Integer toprecomdisplayindex = 0;
    /**
     * 上次按返回时的时间
     */
    private long lastbacktime = System.currentTimeMillis();
    /**
     * 进入二次确认退出模式
     */
    private Boolean exitmode = false;
    /**
     * 数据缓存类
     */
    private IndexDataCache<IndexData> cachehelper;
    /**
     * 当前Application
     */
    private CustumApplication application = null;
    /**
     * 是否能重新加载
     */
    private Boolean canreload = false;
    /**
     * 用户中心数据加载任务
     */
    private IndexDataAsyncTask indexDataAsyncTask = null;
    /**
     * 是否缓存
     */
    private Boolean cache = isload;
    /**
     * 抽屉菜单主布局
     */
    private MyDrawerLayout mDrawerLayout;
    /**
     * 拖动按钮
     */
    private FloatingButton drag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookshelf);
        // Taken right after setContentView, before any helper or data setup.
        s1 = System.currentTimeMillis();
        ctx = this;
        application = (CustumApplication) getApplication();
        // All setup steps share one try block, so an exception in one step skips every later step
        // in the block, including starting the service and registering the receiver.
        try {
            // `callback` is an instance-field initializer, so it already exists when onCreate
            // runs; helper and paytool get it so that their results come back into the same
            // handler.
            helper = new CommandHelper(ctx, callback);
            paytool = new PayUtility();
            paytool.InitUtility(this, callback);
            inflater = getLayoutInflater();
            indexdatahelper = new IndexDataHandleHelper();
            // The "indexdata" cache is read in InitUserCenterData and written by
            // IndexDataAsyncTask under the same page and parameter keys.
            cachehelper = new IndexDataCache<>(ctx, "indexdata");
            startService(new Intent(this, BookDownloadService.class));
            application.OnThirdReadActivityInit(ctx);
            RegisterReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The drawer must be wired before InitUI, and InitUI must run before InitData and
        // InitListener, because InitBookShelfData and the listeners use bookshelfrootview,
        // scrollview and the button layouts it looks up.
        initDragLayout();
        InitUI();
        InitData();
        InitListener();
        // Scrolls back to the top after InitUI has replaced the scroll content.
        scrollview.getRefreshableView().smoothScrollTo(0, 0);
        //权限说明提示
        if (PermissionUtility.shouldShowRequestPermissionRationale(this)) {
            PermissionDialog m_permission_dialog = new PermissionDialog(ctx);
            m_permission_dialog.show();
        }

        //显示拖动按钮
        if(application.GetAppAdInfo(ctx)!=null) {
            if (drag == null) {
                drag = new FloatingButton(this, helper, application.GetAppAdInfo(this));
                drag.createFloatView(DisplayUtility.getSceenHeight(this) * 260 / 1280);
            }
        }


    }

    @Override
    public void InitUI() {
        // Looks up the fixed views, then inflates the shelf part without a parent and makes it the
        // only child of the inner ScrollView. removeAllViews comes first because a ScrollView may
        // hold only one direct child.
        user_ll = (LinearLayout) findViewById(R.id.user_ll);
        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        scrollview = (PullToRefreshScrollView) findViewById(R.id.scrollview);
        bookshelf_kefu = (RelativeLayout) findViewById(R.id.bookshelf_kefu);
        bookshelfrootview = (RelativeLayout) inflater.inflate(
                R.layout.part_bookshelf, null);
        gv_bookshelf = (NoScrollGridView) bookshelfrootview
                .findViewById(R.id.bookShelf);
        toprecom = (LinearLayout) bookshelfrootview
                .findViewById(R.id.bookshelf_toprecom);
        toprecom_text = (TextView) bookshelfrootview
                .findViewById(R.id.bookshelf_toprecom_text);
        scrollview.getRefreshableView().removeAllViews();
        scrollview.getRefreshableView().addView(bookshelfrootview);
        // Turns off pull-up loading, so only pull-down refresh reaches the listener.
        scrollview.setPullLoadEnabled(false);
    }

    /**
     * 初始化拖动控件
     */
    private void initDragLayout() {
        // Hooks the drawer listener and widens the left-edge swipe zone to 80% of the screen
        // width.
        mDrawerLayout = (MyDrawerLayout) findViewById(R.id.drawerlayout);
        mDrawerLayout.addDrawerListener(drawerListener);
        setDrawerLeftEdgeSize(this, mDrawerLayout, 0.8f);
    }


    @Override
    public void InitData() {
        // Top recommendations are put on the application before InitBookShelfData starts the
        // timer, because the timer's first tick is immediate and reads this list.
        application.setBookShelfTopRecoms(LocalData.getInstance(this.ctx).GetBookShelfTopRecomList());
        InitBookShelfData();
    }

    /**
     * 初始化用户中心数据
     */
    private void InitUserCenterData() {
        // Uses the same page name and parameter string that IndexDataAsyncTask writes, so this
        // read sees the last network result.
        IndexData data = cachehelper.GetCacheData(
                "commonpage",
                "listtype=v4.usercenter&cache=false&mode=slidemenu"
        );
        // `cache` starts as true and is only ever set to false, by pull-down refresh or by a
        // user-center refresh request. After either of these, every later call here goes to the
        // network.
        if (cache && (data != null)
                ) {
            //如果有缓存,则使用缓存数据
            if (
                    (data.getBooks() != null && data.getBooks().size() > 0)
                            || (data.getLinks() != null && data.getLinks().size() > 0)
                    ) {
                // A cached page is used only if it has at least one book or link. A cached page
                // with empty or null lists falls through to a network load.
                HandlePageData(data);
            } else {
                //走网络更新
                indexDataAsyncTask = new IndexDataAsyncTask();
                // From API 11 on, the task runs on the shared thread pool instead of the default
                // serial executor. Older versions use plain execute().
                if (android.os.Build.VERSION.SDK_INT >= 11)
                    indexDataAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    indexDataAsyncTask.execute();
            }
        } else {
            //走网络更新
            indexDataAsyncTask = new IndexDataAsyncTask();
            // Same launch as above, used when caching is off or nothing is cached.
            if (android.os.Build.VERSION.SDK_INT >= 11)
                indexDataAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                indexDataAsyncTask.execute();
        }

    }

    /**
     * Fetches the user-center page off the main thread, stores it in the cache, and passes the
     * data to the handler for display.
     */
    class IndexDataAsyncTask extends AsyncTask<Object, Object, ObjectParsing<IndexData>> {


        @Override
        protected void onPostExecute(ObjectParsing<IndexData> result) {
            // A result is shown only when its code is 0 and it has data with a non-null book or
            // link list. Otherwise nothing happens and the drawer keeps its current content.
            if (result != null && result.getCode() == 0 && result.getData() != null && ((result.getData().getBooks() != null || result.getData().getLinks() != null))) {
                Message msg = new Message();
                msg.obj = result.getData();
                msg.what = Constant.Msg_SC_PageData_DataLoad;
                // The page is drawn when the handler processes Msg_SC_PageData_DataLoad, which
                // calls HandlePageData.
                callback.sendMessage(msg);
            }
        }

        @Override
        protected ObjectParsing<IndexData> doInBackground(Object... params) {
            ObjectParsing<IndexData> result = SCDataService.GetCommonPage(ctx, "listtype=v4.usercenter&cache=false&mode=slidemenu");
            if (result != null && result.getData() != null) {
                // Any non-null data is cached, even when the result code is not 0, so a later
                // cached read can return a page that was never shown.
                cachehelper.CacheIndexData(
                        "commonpage",
                        "listtype=v4.usercenter&cache=false&mode=slidemenu",
                        (Serializable) result.getData(),
                        0
                );
            }

            return result;
        }
    }


    /**
     * 处理首页数据
     */
    private void HandlePageData(IndexData result) {
        // Each call inflates a new root and builds the page into it, then replaces whatever the
        // drawer showed before.
        rootview = (LinearLayout) inflater.inflate(R.layout.part_sc_part_rootview, null);
        indexdatahelper.HandleView(ctx, helper, rootview, result, callback);
        user_ll.removeAllViews();
        user_ll.addView(rootview);
    }

    /**
     * 初始化监听
     */
    @Override
    public void InitListener() {
        // Only pull-down is handled. Pull-up is disabled in InitUI and its callback is empty.
        scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // Tells the handler to end the pull-down animation when the reloaded shelf
                // arrives.
                ispulldownrefresh = true;
                //下拉刷新不使用缓存数据
                cache = false;
                InitBookShelfData();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null user, or a user id of "0", counts as not logged in. The istologin flag is
                // cleared before the login screen opens, so further taps do nothing until
                // something sets it again.
                if (application.GetUserInfo(ctx) == null || application.GetUserInfo(ctx).getUserID().equalsIgnoreCase("0")) {
                    if (application.istologin()) {
                        application.setIstologin(false);
                        TurnToActivityUtility.turnToActivty(
                                (Activity) ctx, new Intent(), UserLoginActivity.class
                        );
                        mDrawerLayout.setScrimColor(getResources().getColor(R.color.touming_background));
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    }
                } else {
                    // Logged-in users get the drawer with the user-center content.
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts whatever activity class the application returns as its main activity.
                Intent it = new Intent(ctx, application.GetMainActivity(ctx));
                startActivity(it);
            }
        });

        bookshelf_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a recommendation built from the string "tokefu" to helper.HandleOp.
                BookShelfTopRecom recom = new BookShelfTopRecom("tokefu");
                helper.HandleOp(recom);
            }
        });

    }

    /**
     * 初始化书架数据
     */
    private void InitBookShelfData() {
        // LogUtility trace markers, matched by the "j" and "k" markers in the handler.
        LogUtility.e("watch4", "d");
        // Reads the grid and banner text views again from the shelf part. The handler needs
        // toptext, and this is the first place it is set.
        gv_bookshelf = (NoScrollGridView) bookshelfrootview
                .findViewById(R.id.bookShelf);

        toptext = (TextView) bookshelfrootview
                .findViewById(R.id.bookshelf_toprecom_text);
        //启动计时器
        if (timer == null) {
            timer = new Timer();

            if (task != null) {
                task.cancel();
            }
            getnewtask();
            // The first tick runs at once, then every 5000 ms. Ticks run on the Timer thread, so
            // the task only posts a message and the handler changes the views.
            timer.schedule(task, 0, 5000);
        }
        LogUtility.e("watch4", "e");
        GetBookShelfData();

    }

    /**
     * 创建定时更新滚动提示的任务
     */
    private void getnewtask() {
        task = new TimerTask() {
            public void run() {
                // Sends Msg_BookShelf_UpdateTopRecom so that UpdateTopReom runs on the main
                // thread.
                callback.sendEmptyMessage(Constant.Msg_BookShelf_UpdateTopRecom);
            }
        };
    }

    /**
     * 书架排序
     */
    private void ResortBookShelfData() {
        // Sorts the adapter's current list in place using the natural ordering of TagBooksInfo. It
        // does not reload from storage. Missing, empty or single-item lists are left unchanged.
        try {
            if (bookshelfadapter == null) {
                return;
            }
            List<TagBooksInfo> sortbooklist = bookshelfadapter.GetBookList();
            if (sortbooklist == null) {
                return;
            }
            if (sortbooklist.size() <= 1) {
                return;
            }
            Collections.sort(sortbooklist);
            bookshelfadapter.SetBookList(sortbooklist);
            bookshelfadapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取书架数据线程
     */
    private void GetBookShelfData() {
        try {
            // This loading popup is hidden by LoadingPopUp.HidePopup() when the handler receives
            // the shelf data.
            new LoadingPopUp(ctx).ShowPopupFromCenter(ctx);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Reads the shelf list on a worker thread, passing 0 as the second argument.
                    List<TagBooksInfo> bookinfolist = TagBooksInfo.GetBookInfoList(ctx, 0);
                    // Once set, this lets onResume apply refresh and re-sort requests. Until the
                    // first shelf read finishes, onResume skips them.
                    canreload = true;
                    Message msg = new Message();
                    msg.what = Constant.Msg_BookShelf_LoadBookShelfData;
                    msg.obj = bookinfolist;
                    // The list is handed to the main thread as msg.obj of
                    // Msg_BookShelf_LoadBookShelfData.
                    callback.sendMessage(msg);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 开始阅读电子书
     */
    private void StartReadBook(TagBooksInfo bookinfo, Boolean isrebuildbook) {
        // Recommended books, where isrebuildbook is true, are saved to the DB and replaced by the
        // object SaveToDB returns. Shelf books get their update flag cleared and their last-read
        // date set. Failures in that update are ignored, so reading still opens.
        if (isrebuildbook) {
            bookinfo = bookinfo.SaveToDB(ctx);
        } else {
            try {
                bookinfo.setIsUpdate(0);
                bookinfo.setLastReadDate(new Date());
                bookinfo.UpdateElement(ctx);
            } catch (Exception e) {
            }
        }

        // Covers a null returned by SaveToDB: nothing is opened in that case.
        if (bookinfo != null) {
            // Asks onResume to re-sort the shelf when the user comes back from reading.
            application.setBookshelfneedresort(true);
            application.setToopenbookinfo(bookinfo);
            helper.ToReadActivity(bookinfo, "1");
        }
    }


    /**
     * 书架文字滚动
     */
    private void UpdateTopReom() {
        // Starts from a fixed fallback item with op "topay", which is shown when the application
        // has no recommendations.
        try {
            BookShelfTopRecom b = new BookShelfTopRecom();
            //链接内容
            b.setRecomText("今日大福利，抽奖券疯狂送");
            b.setRecomOp("topay");
            b.setOpPara("");
            if (application.getBookShelfTopRecoms() != null && application.getBookShelfTopRecoms().size() > 0) {
                try {
                    // The index wraps around. With 3 items the ticks show items 0, 1 and 2; then
                    // the index is 3, so it is reset and item 0 is shown again.
                    if (toprecomdisplayindex >= application.getBookShelfTopRecoms()
                            .size()) {
                        toprecomdisplayindex = 0;
                    }
                    BookShelfTopRecom b1 = application.getBookShelfTopRecoms().get(toprecomdisplayindex);
                    toprecomdisplayindex++;
                    if (b1 != null) {
                        b = b1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (b != null) {//链接内容
                toprecom_text.setText(b.getRecomText());
                // The click handler reads the item from the view tag, so a tap acts on the item
                // shown at tap time, not on the item shown when the listener was set.
                toprecom.setTag(b);
                toprecom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // No network shows a toast. Otherwise FastClickUtility drops rapid
                            // repeat taps before helper.HandleOp runs.
                            if (!NetUtility.isNetworkAvailable(ctx)) {
                                CustomToAst.ShowToast(ctx, "没有连接到网络或者网络信号不好，请稍后再试");
                            } else {
                                if (!FastClickUtility.isFastDoubleClick()) {
                                    BookShelfTopRecom f = (BookShelfTopRecom) toprecom
                                            .getTag();
                                    if (f != null) {
                                        helper.HandleOp(f);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Every time the window regains focus, HandleOP runs through the handler, so operations
        // queued on the application run when the user returns here.
        if (hasFocus) {
            callback.sendEmptyMessage(Constant.Msg_NewUser_HandleOP);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets ctx back to this activity on each resume.
        ctx = this;
        // Refresh requests stay pending until the first shelf read in GetBookShelfData has
        // finished.
        if (!canreload) {
            return;
        }
        Log.e("跟踪", "2");
        // A full reload takes priority over a re-sort. Only one of the two runs, and each flag is
        // cleared before its work starts.
        if (application.getBookshelfneedrefresh()) {
            application.setBookshelfneedrefresh(false);
            InitBookShelfData();
        } else if (application.getBookshelfneedresort()) {
            application.setBookshelfneedresort(false);
            ResortBookShelfData();
        }

        //重新刷新用户中心数据
        if (application.getUsercenterneedrefresh()) {
            cache = false;
            application.setUsercenterneedrefresh(false);
            InitUserCenterData();
        }

        if (application != null && ctx != null) {
            application.OnActivityResume(ctx);
        }

        //显示拖动按钮
        if(application.GetAppAdInfo(ctx)!=null) {
            if (drag == null) {
                drag = new FloatingButton(this, helper, application.GetAppAdInfo(ctx));
                drag.createFloatView(DisplayUtility.getSceenHeight(this) * 260 / 1280);
            }
        }else{
            if (drag != null) {
                drag.hideFloatView();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. The timer starts at creation, so a press within 2 s of launch
        // already shows the hint. Tracing three presses a second apart after idling: the first
        // resets the timer, the second shows the hint and sets exitmode, the third calls
        // helper.ShowExit().
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if ((System.currentTimeMillis() - lastbacktime) > 2000) {
                //重新等待2次点击
                lastbacktime = System.currentTimeMillis();
                exitmode = false;
            } else {
                if (exitmode) {
                    //二次确认
                    exitmode = false;
                    if (helper != null) {
                        helper.ShowExit();
                    }
                } else {
                    //提示二次点击
                    CustomToAst.ShowToast(ctx, "再次点击返回键退出");
                    exitmode = true;
                    lastbacktime = System.currentTimeMillis();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created during construction on the main thread, so handleMessage runs on the main looper.
     * Worker threads, the timer, the async task, the adapter and the pay tool can all post here.
     */
    public Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case Constant.Msg_BookShelf_LoadBookShelfData://更新书架数据
                    LogUtility.e("watch4", "j");
                    List<TagBooksInfo> result = (List<TagBooksInfo>) msg.obj;
                    // Ends whichever pull animation started this load and clears its flag.
                    if (ispulldownrefresh) {
                        scrollview.onPullDownRefreshComplete();
                        ispulldownrefresh = false;
                    }
                    if (ispulluprefresh) {
                        scrollview.onPullUpRefreshComplete();
                        ispulluprefresh = false;
                    }
                    scrollview.setLastUpdateTime();

                    // The adapter is created on the first load and reused afterwards, with only
                    // its list swapped.
                    if (bookshelfadapter == null) {
                        //在这里给书架设置适配器
                        bookshelfadapter = new BookShelfAdapter(ctx, callback);
                        bookshelfadapter.SetBookList(result);
                        gv_bookshelf.setAdapter(bookshelfadapter);
                    } else {
                        bookshelfadapter.SetBookList(result);
                        bookshelfadapter.notifyDataSetChanged();
                    }
                    s3 = System.currentTimeMillis();
                    toptext.setFocusable(true);
                    toptext.requestFocus();

                    //获取用户中心数据
                    InitUserCenterData();

                    LogUtility.e("watch4", "k");
                    LoadingPopUp.HidePopup();
                    break;
                // With no network, the handler shows a toast and returns. Otherwise it opens the
                // "commonpage" op with the user-recommendation parameters.
                case Constant.Msg_BookShelf_ViewBookRecom:
                    if (!NetUtility.isNetworkAvailable(ctx)) {
                        CustomToAst.ShowToast(ctx, "没有连接到网络或者网络信号不好，请稍后再试");
                        return;
                    }
                    BookShelfTopRecom recom = new BookShelfTopRecom();
                    recom.setRecomOp("commonpage");
                    recom.setOpPara("listtype=userrecommend&cache=false");
                    helper.HandleOp(recom);
                    break;
                case Constant.Msg_BookShelf_SelectLocalDBBook:
                    TagBooksInfo book = (TagBooksInfo) msg.obj;
                    if (book != null) {
                        StartReadBook(book, false);
                    } else {
                        CustomToAst.ShowToast(ctx, "选择的书籍信息有误,请稍后再试");
                    }
                    break;
                // Closes any long-click popup already showing, builds a new one for this book, and
                // shows it through BookShelfBookLongClickPopUp.instance.
                case Constant.Msg_BookShelf_ShelfBookLongClick:
                    BookShelfBookLongClickPopUp.HidePopup();
                    book = (TagBooksInfo) msg.obj;
                    new BookShelfBookLongClickPopUp(ctx, callback,
                            book);
                    BookShelfBookLongClickPopUp.instance
                            .ShowPopupFromButton(ctx);
                    break;
                // Recommended books go through StartReadBook with isrebuildbook true, so they are
                // saved to the DB before opening.
                case Constant.Msg_BookShelf_SelectRecomBook:
                    book = (TagBooksInfo) msg.obj;
                    if (book != null) {
                        StartReadBook(book, true);
                    } else {
                        CustomToAst.ShowToast(ctx, "选择的书籍信息有误,请稍后再试");
                    }
                    break;
                // Deletes the book, closes the popup, then rereads the whole shelf on a worker
                // thread.
                case Constant.Msg_BookShelf_BookLongClickDeleteBook:
                    book = (TagBooksInfo) msg.obj;
                    book.DeleteElement(ctx);
                    BookShelfBookLongClickPopUp.HidePopup();
                    GetBookShelfData();
                    break;
                case Constant.Msg_BookShelf_UpdateTopRecom:
                    //更新滚动提示
                    UpdateTopReom();
                    break;
                case Constant.Msg_Pay_WeiXin_GetPayResult:
                    // A missing pay result is ignored. Otherwise its string form goes to paytool.
                    if (msg.obj == null) {
                        return;
                    }
                    paytool.HandleWeiXinPayResult(msg.obj.toString());
                    break;
                case Constant.Msg_NewUser_HandleOP:
                    HandleOP();
                    break;
                case Constant.Msg_SC_PageData_DataLoad:
                    HandlePageData((IndexData) msg.obj);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 页面事件处理
     */
    private void HandleOP() {
        // A pending user recommendation is handled once and then cleared. An op equal to "" or
        // "none" means nothing else is pending.
        if (application.getUserRecom() != null) {
            helper.HandleOp(application.getUserRecom());
            application.setUserRecom(null);
        }
        if (application.getOp().equalsIgnoreCase("")) {
            return;
        }
        if (application.getOp().equalsIgnoreCase("none")) {
            return;
        }
        BookShelfTopRecom f = new BookShelfTopRecom();
        f.setRecomOp(application.getOp());
        f.setOpPara(application.getOppara().toString());
        // Op and parameter are cleared before HandleOp, so the next focus gain does not run the
        // same operation again.
        application.setOp("");
        application.setOppara("");
        helper.HandleOp(f);
    }


    /**
     * 侧滑抽屉菜单监听
     */
    MyDrawerLayout.DrawerListener drawerListener = new MyDrawerLayout.DrawerListener() {
        // For a logged-in user, the main content (child 0) moves right along with the drawer, for
        // example by 300 px for a 600-px drawer at offset 0.5. Otherwise the login screen opens
        // once and the drawer closes. setTranslationX needs API 11.
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            if (application.GetUserInfo(ctx) != null && !application.GetUserInfo(ctx).getUserID().equalsIgnoreCase("0")) {
                mDrawerLayout.getChildAt(0).setTranslationX((int) (drawerView.getWidth() * slideOffset));
            } else if (application.istologin()) {
                application.setIstologin(false);
                helper.ShowUserLoginActivity();
                mDrawerLayout.setScrimColor(getResources().getColor(R.color.touming_background));
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int i) {
        }
    };

    /**
     * Reads the private mLeftDragger and mEdgeSize by reflection and sets the edge to the larger
     * of the current size and screen width times the percentage, for example max(edge, 1080 * 0.8
     * = 864). getDeclaredField searches only MyDrawerLayout's own class, not its superclasses. A
     * missing field leaves the default edge in place.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void setDrawerLeftEdgeSize(Activity activity, MyDrawerLayout drawerLayout,
                                       float displayWidthPercentage) {
        if (activity == null || drawerLayout == null) return;
        try {
            // 找到 ViewDragHelper 并设置 Accessible 为true
            Field leftDraggerField =
                    drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
            // 找到 edgeSizeField 并设置 Accessible 为true
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);
            // 设置新的边缘大小

            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize,
                    (int) (displaySize.x * displayWidthPercentage)));
        } catch (NoSuchFieldException e) {
            // ignore
        } catch (IllegalArgumentException e) {
            // ignore
        } catch (IllegalAccessException e) {
            // ignore
        }
    }
    @Override
    protected void onDestroy() {
        // Cancels the task and the timer so no more banner ticks are posted, then stops the
        // download service, removes the floating button and unregisters the exit receiver.
        super.onDestroy();
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        stopService(new Intent(this, BookDownloadService.class));

        //隐藏拖动按钮
        if(drag!=null){
            drag.removeFloatView();
        }

        //取消广播
        unregisterReceiver(myReceiver);

    }

    /**
     * 本地缓存目录不存在的书籍标记为下载失败
     *
     * @param bookinfolist
     */
    private void ChangeDownState(List<TagBooksInfo> bookinfolist) {
        // For each book, a missing folder at appFold + "cache/book/<bookID>/" marks that book's
        // download as failed. An exception for one book does not stop the loop.
        for (TagBooksInfo b : bookinfolist) {
            String downpath = FileUtility.GetAppFold(ctx) + "cache/book/"
                    + b.getBookID() + "/";
            File downfold = new File(downpath);
            if (!downfold.exists()) {
                //文件不存在,标记为下载失败
                try {
                    TagBooksInfo.SetBookDownFail(ctx, b.getBookID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Listens for the "android.intent.action.exitapp" broadcast. The receiver finishes this
     * activity when it arrives.
     */
    private void RegisterReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.exitapp");
        registerReceiver(myReceiver,intentFilter);
    }
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("android.intent.action.exitapp")) {
                finish();
            }
        }
    };
}
