/*
 * Fetches the user's recoverable reading records from the user data service and shows the returned
 * books in a grid on a pull-to-refresh page, with a title giving how many were restored. InitUI
 * needs the inflater created in dealLogicBeforeInitUI, and it starts the first fetch itself; a
 * pull-down fetches again. A successful result fills or refreshes the adapter and marks the
 * application's bookshelf for refresh. Selection messages on the Handler, which the adapter also
 * receives, become readbook operations for the helper.
 */
package com.ralbezo.core.booklib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.RecoverBooksAdapter;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.parser.ListObjectParsing;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;

import java.util.List;

public class RecoverBooksActivity extends BaseActivity {
    // 头部
    private RelativeLayout header;
    // 中间标题
    private TextView center_title;
    // 内容滚动容器
    private PullToRefreshScrollView scrollview;
    // 加载布局器
    private LayoutInflater inflater = null;
    // 总布局
    private ViewGroup rootview = null;
    // 下拉刷新标记
    private Boolean ispulldownrefresh = false;
    // 标题
    private TextView part_recoverbooks_title;
    // 恢复书籍网格
    private NoScrollGridView gridview;
    // 恢复书籍适配器
    private RecoverBooksAdapter adapter;
    // 帮助类
    private CommandHelper helper = null;

    @Override
    public void initParam(Bundle params) {
        // The bundle is not read; only the base class's status-bar flag is set.
        isSetStatusBar = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_commonpage;
    }

    @Override
    public void dealLogicBeforeInitUI() {
        // Must be ready before InitUI, which inflates the page content with this inflater.
        inflater = getLayoutInflater();
        helper = new CommandHelper(this, callback);
    }

    @Override
    public void InitUI() {
        // 头部
        header = (RelativeLayout) findViewById(R.id.header);
        // 标题
        center_title = (TextView) findViewById(R.id.center_title);
        // 滚动条
        scrollview = (PullToRefreshScrollView) findViewById(R.id.scrollview);
        // 布局
        rootview = (RelativeLayout) inflater.inflate(R.layout.part_recoverbooks, null);
        // 标题
        part_recoverbooks_title = (TextView) rootview.findViewById(R.id.part_recoverbooks_title);
        // 阅读记录
        gridview = (NoScrollGridView) rootview.findViewById(R.id.gridview);
        // 填充数据
        scrollview.getRefreshableView().removeAllViews();
        // The content view is added only here, so refreshes through InitData reuse it instead of
        // re-adding it.
        scrollview.getRefreshableView().addView(rootview);
        scrollview.setPullLoadEnabled(false);
        // The first request starts asynchronously here, before InitListener attaches the click and
        // refresh listeners.
        this.InitData();
    }

    @Override
    public void InitData() {
        // 标题
        center_title.setText("恢复阅读记录到书架");
        // 启动异步取数据
        new AsyncTask<Object, Object, ListObjectParsing<TagBooksInfo>>() {
            protected ListObjectParsing<TagBooksInfo> doInBackground(Object... params) {
                // 获取恢复的书籍
                return UserDataService.GetUserRecoverBooks(RecoverBooksActivity.this);
            }

            protected void onPostExecute(ListObjectParsing<TagBooksInfo> result) {
                super.onPostExecute(result);
                if (result != null) {
                    // Only code 0 with a non-null list updates the page; any other code shows
                    // nothing, while a null result shows the failure toast.
                    if (result.getCode() == 0) {
                        if (result.getData() != null) {
                            HandlePageData(result.getData());
                            CustomToAst.ShowToast(RecoverBooksActivity.this, result.getMessage());
                        }
                    }
                } else {
                    CustomToAst.ShowToast(RecoverBooksActivity.this, "阅读记录获取失败，请稍后重试");
                }
                // Runs on every outcome, so a pull-down indicator is always closed once the
                // request finishes.
                if (ispulldownrefresh) {
                    scrollview.onPullDownRefreshComplete();
                    ispulldownrefresh = false;
                }
                scrollview.setLastUpdateTime();
            }
        }.execute();
    }

    private void HandlePageData(List<TagBooksInfo> booklist) {
        // The count comes from the list size, e.g. 3 books gives "共恢复 3 本书"; an empty list still
        // shows 0.
        part_recoverbooks_title.setText("您的阅读记录已经恢复，共恢复 " + booklist.size() + " 本书，已放入书架，您可以继续阅读精彩内容了。");
        // Set on every successful load, including an empty one.
        application.setBookshelfneedrefresh(true);
        if (adapter == null) {
            adapter = new RecoverBooksAdapter(RecoverBooksActivity.this, callback);
            adapter.SetBookList(booklist);
            gridview.setAdapter(adapter);
        } else {
            adapter.SetBookList(booklist);
            adapter.notifyDataSetChanged();
        }
        // 滚动到顶部
        scrollview.getRefreshableView().smoothScrollTo(0, 0);
    }

    @Override
    public void InitListener() {
        // 返回按钮
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole header is the click target for closing the page.
                finish();
            }
        });
        // 刷新处理
        scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                ispulldownrefresh = true;
                // 重新获取数据
                InitData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

    }

    /***
     * 回调Handler
     */
    public Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.Msg_BookShelf_SelectLocalDBBook:
                    // A null book shows an error toast; otherwise only type, id, title and image
                    // are passed, with no chapter or offset.
                    TagBooksInfo result = (TagBooksInfo) msg.obj;
                    if (result != null) {
                        // 操作对象
                        BookShelfTopRecom recom = new BookShelfTopRecom("readbook", "booktype=" + result.getBookType() + "&bookid=" + result.getBookID() + "&bookname=" + result.getBookTitle() +
                                "&bookimg=" + result.getBookImg());
                        // 处理阅读逻辑
                        helper.HandleOp(recom);
                    } else {
                        CustomToAst.ShowToast(RecoverBooksActivity.this, "选择的书籍信息有误,请稍后再试");
                    }
                    break;
            }
        }
    };
}
