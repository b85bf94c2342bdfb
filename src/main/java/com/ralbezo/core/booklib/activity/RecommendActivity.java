/*
 * Shows a grid of recommended books for the user's reading gender on a pull-to-refresh scroll
 * view, one batch at a time. The first time the window gains focus starts the first fetch, and the
 * change-batch button or a pull-down starts later ones. Each fetch runs on a background task; on
 * success it posts the list to the shared Handler, which fills or refreshes the adapter, closes
 * the pull indicator and hides the loading popup. A book-selection message on the same Handler,
 * which the adapter is also given, becomes a readbook operation for the helper.
 */
package com.ralbezo.core.booklib.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.BookShelfAdapter;
import com.ralbezo.core.booklib.base.BasePushActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.ListObjectParsing;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.webservice.BookDataService;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;

import java.util.List;

/********
 * 说明：用户推荐页
 ********/
public class RecommendActivity extends BasePushActivity implements IActivityInterface {

    // 上下文
    private Context ctx;
    // 滚动容器
    private PullToRefreshScrollView scrollview;
    // 刷新位置常量
    private final int refresh_scrollView_position = 10001;
    // 应用程序
    private CustumApplication application = null;
    // 下拉刷新标记
    private Boolean ispulldownrefresh = false;
    // 上拉刷新标记
    private Boolean ispulluprefresh = false;
    // 换一批的批次
    private Integer cut = 1;
    // 布局
    private ViewGroup rootview = null;
    // 加载布局
    private LayoutInflater inflater = null;
    // 推荐书籍适配器
    private BookShelfAdapter bookshelfadapter;
    // 是否需要取数据的标记
    protected Boolean isload = true;
    // 操作帮助类
    private CommandHelper helper = null;
    // 记录上一次返回键按下的时间
    private long lastbacktime = System.currentTimeMillis();
    // 退出方式
    private Boolean exitmode = false;
    // 阅读性别
    private String readsex = "";
    // 推荐书籍网格View
    private NoScrollGridView gv_bookshelf;
    // 换一批按钮
    private Button btn_change;
    // 推荐结果列表
    private   List<TagBooksInfo> result;

    /***
     * 初始化
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookself_tab2);
        // 获得上下文
        ctx = this;
        // 获取应用程序
        application = (CustumApplication) ctx.getApplicationContext();
        // 初始化帮助类
        helper = new CommandHelper(ctx, callback);
        // 初始化布局加载器
        inflater = getLayoutInflater();
        // 初始化UI
        this.InitUI();
        // 初始化处理
        this.InitListener();
    }

    /***
     * 初始化UI
     */
    @Override
    public void InitUI() {
        scrollview = (PullToRefreshScrollView) findViewById(R.id.scrollview);
        // Inflated with no parent, so the view stays detached until InitData puts it into the
        // scroll view.
        rootview = (LinearLayout)inflater.inflate(R.layout.part_bookself_personality, null);
        gv_bookshelf = (NoScrollGridView) rootview.findViewById(R.id.bookShelf);
        btn_change = (Button)rootview.findViewById(R.id.btn_change);
    }

    /***
     * 初始化数据
     */
    @Override
    public void InitData() {
        // 获取阅读性别
        readsex = application.getReadsex(ctx);
        // Removing first lets InitData run on every refresh: the same rootview is re-added each
        // time, and adding a view that still has a parent would throw.
        scrollview.getRefreshableView().removeAllViews();
        scrollview.getRefreshableView().addView(rootview);
        // Pull-up loading is turned off, so only pull-down and the button ever trigger a fetch.
        scrollview.setPullLoadEnabled(false);
        // 显示等待框
        new LoadingPopUp(ctx).ShowPopupFromCenter(ctx);
        // 启动异步取数据
        new AsyncTask<Object, Object, ListObjectParsing<TagBooksInfo>>() {
            // Runs off the main thread and sends the current batch number as text, e.g. cut 3 is
            // sent as "3".
            protected ListObjectParsing<TagBooksInfo> doInBackground(Object... params) {
                // 获取推荐书籍
                return BookDataService.GetUserRecommendBook(ctx, "readsex",readsex,""+cut);
            }

            protected void onPostExecute(ListObjectParsing<TagBooksInfo> result) {
                super.onPostExecute(result);
                if (result != null) {
                    // A non-zero code is a failure: the message is shown, any active pull
                    // indicator is closed and the popup hidden, and the method returns before cut
                    // is advanced, so the next request asks for the same batch.
                    if (result.getCode() != 0) {
                        // 提示错误
                        CustomToAst.ShowToast(ctx, result.getMessage());
                        // 滚动刷新
                        if(ispulldownrefresh){
                            scrollview.onPullDownRefreshComplete();
                            ispulldownrefresh = false;
                        }
                        if(ispulluprefresh){
                            scrollview.onPullUpRefreshComplete();
                            ispulluprefresh = false;
                        }
                        scrollview.setLastUpdateTime();
                        // 隐藏加载框
                        LoadingPopUp.HidePopup();
                        return;
                    }
                    // 检查是否有数据
                    if (result.getData() != null && result.getData().size() > 0) {
                        // 下一批
                        cut++;
                        // cut is advanced only when books arrive, so a successful fetch of batch 1
                        // makes the next request ask for batch 2. Binding is left to the Handler,
                        // which also closes the indicators and hides the popup.
                        Message ms = new Message();
                        ms.what = Constant.Msg_SC_PageData_DataLoad;
                        ms.obj = result.getData();
                        callback.sendMessage(ms);
                    }else {
                        // 提示没有更多数据
                        CustomToAst.ShowToast(ctx,result.getMessage());
                        // With an empty or null list the batch is not advanced; the server message
                        // is shown and only the pull-down indicator is closed before returning.
                        if(ispulldownrefresh){
                            scrollview.onPullDownRefreshComplete();
                            ispulldownrefresh = false;
                        }
                        // 隐藏加载框
                        LoadingPopUp.HidePopup();
                        return;
                    }
                } else {
                    // A null result shows no toast; it only closes the pull-down indicator and
                    // hides the popup, then falls through to the final lines.
                    if(ispulldownrefresh){
                        scrollview.onPullDownRefreshComplete();
                        ispulldownrefresh = false;
                    }
                    // 隐藏加载框
                    LoadingPopUp.HidePopup();
                }
                // 更新刷新时间
                scrollview.onPullUpRefreshComplete();
                // Reached only after the data message is sent or after a null result, because both
                // other branches return early.
                scrollview.setLastUpdateTime();
            }
        }.execute();
    }

    /***
     * 初始化处理逻辑
     */
    @Override
    public void InitListener() {
        // 换一批逻辑
        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button sets the pull-down flag so the completion paths close the indicator
                // exactly as after a real pull.
                ispulldownrefresh = true;
                InitData();
            }
        });
        // 滚动监听
        scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                ispulldownrefresh = true;
                // 重新获取数据
                InitData();
            }

            // Left empty because pull-up loading is disabled in InitData.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

        });
    }

    /***
     * 获得焦点处理
     * @param hasFocus 是否有焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // isload makes the first fetch happen only on the first focus gain; later focus changes do
        // not refetch.
        if (hasFocus) {
            if (isload) {
                isload = false;
                this.InitData();
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /***
     * 恢复时执行逻辑
     */
    @Override
    protected void onResume() {
        // Posting instead of scrolling directly lets the Handler scroll the content back to the
        // top after the current main-thread work.
        super.onResume();
        // 滚动到指定位置
        callback.sendEmptyMessage(refresh_scrollView_position);
    }

    /***
     * 回调Handler
     */
    private Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 10001 is this activity's own message code for resetting the scroll position.
                case refresh_scrollView_position:
                    // 刷新滚动条位置 从第一位显示
                    ((ScrollView) scrollview.getRefreshableView()).smoothScrollTo(0, 0);
                    break;
                case Constant.Msg_SC_PageData_DataLoad:
                    // 赋值
                    if (msg.obj != null) {
                        // If obj is null the previous list is kept and rebound below.
                        result = (List<TagBooksInfo>) msg.obj;
                    }
                    if(ispulldownrefresh){
                        scrollview.onPullDownRefreshComplete();
                        ispulldownrefresh = false;
                    }
                    if(ispulluprefresh){
                        scrollview.onPullUpRefreshComplete();
                        ispulluprefresh = false;
                    }
                    // 更新刷新时间
                    scrollview.setLastUpdateTime();
                    // The adapter is created once with this Handler; later batches only replace
                    // its list and notify the grid.
                    if (bookshelfadapter == null) {
                        bookshelfadapter = new BookShelfAdapter(ctx, callback);
                        bookshelfadapter.SetBookList(result);
                        gv_bookshelf.setAdapter(bookshelfadapter);
                    } else {
                        bookshelfadapter.SetBookList(result);
                        bookshelfadapter.notifyDataSetChanged();
                    }
                    // 隐藏等待框
                    LoadingPopUp.HidePopup();
                    break;
                // Builds a query-style parameter string from the book's type, id, title, image,
                // last read chapter and position, and hands a readbook operation to the helper.
                case Constant.Msg_BookShelf_SelectLocalDBBook:
                    TagBooksInfo tbi = (TagBooksInfo) msg.obj;
                    // 操作对象
                    BookShelfTopRecom recom = new BookShelfTopRecom("readbook",
                            "booktype=" + tbi.getBookType() + "&bookid=" + tbi.getBookID() + "&bookname=" + tbi.getBookTitle() + "&bookimg=" + tbi.getBookImg() + "&chapterid=" +
                                    tbi.getLastReadChapterID() + "&offset=" + tbi.getLastReadPostion());
                    // 处理阅读逻辑
                    helper.HandleOp(recom);
                    break;
            }
        }
    };

    /***
     * 限制实际双击才能退出
     * @param keyCode 键盘代码
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back handling, e.g. with the activity open longer than 2 s: the first press only records
        // the time, a second within 2 s shows the toast and sets exitmode, and a third within 2 s
        // of that calls ShowExit. A press after a gap over 2 s starts over, and the key event is
        // consumed in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断时间
            if (System.currentTimeMillis() - lastbacktime > 2000) {
                lastbacktime = System.currentTimeMillis();
                exitmode = false;
            } else if (exitmode) {
                exitmode = false;
                if (helper != null) {
                    helper.ShowExit();
                }
            } else {
                CustomToAst.ShowToast(ctx, "再次点击返回键退出");
                exitmode = true;
                lastbacktime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
