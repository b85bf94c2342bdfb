/*
 * Shows today's recommended books in a pull-to-refresh list, filtered by the reading channel held
 * in readsex. The first load runs once, when the window first gains focus. After that, InitData
 * restarts from page 1 on pull-down and whenever the channel popup reports a new choice through
 * callback. Stopping a scroll with the last row visible loads the next page through LoadMoreData,
 * which appends to alllist via HandlePageData. Both fetches call BookFeedDataService.GetBookFeeds
 * inside an AsyncTask and update the list in onPostExecute.
 */
package com.ralbezo.core.booklib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.DiscoverAdapter;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.discover.BookFeedsInfo;
import com.ralbezo.core.booklib.parser.ListObjectParsing;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.popup.ReadsexPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.webservice.BookFeedDataService;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @todo 发现;显示今日推荐的书
 */
public class DiscoverActivity extends BaseActivity {

    /**
     * Stays true until the first window focus triggers InitData; it is separate from isLoad, which
     * tracks whether the bottom of the list is visible.
     */
    protected Boolean isload = true;
    private RelativeLayout header;
    private LinearLayout ll_right;
    private TextView center_title;
    private TextView tv_right;
    private ImageView header_right_arrow_img;
    private PullToRefreshListView listview;
    /**
     * Last page merged into alllist; LoadMoreData requests pageindex + 1 and advances it only on
     * success.
     */
    private int pageindex = 1;
    private DiscoverAdapter adapter = null;
    private CommandHelper helper = null;
    private List<BookFeedsInfo> alllist = null;
    boolean isLoad;
    private boolean isLoadingMore = false;
    /**
     * Channel code sent with each request: "0" all, "1" male, "2" female, "3" supernatural, going
     * by the labels set in InitData.
     */
    private String readsex = "0";

    /**
     * Time of the last counted back press; it starts at creation, so a press within two seconds of
     * opening already counts as a repeat.
     */
    private long lastbacktime = System.currentTimeMillis();
    private Boolean exitmode = false;


    /**
     * 初始化参数
     *
     * @param savedInstanceState
     */
    @Override
    public void initParam(Bundle savedInstanceState) {
    }

    /**
     * 获取XML布局文件的ID
     *
     * @return XML布局文件的ID
     */
    @Override
    public int getLayoutRes() {
        return R.layout.activity_discover;
    }

    /**
     * 在 init ui 之前的逻辑处理
     */
    @Override
    public void dealLogicBeforeInitUI() {
        helper = new CommandHelper(this, null);
    }

    /**
     * 初始化按钮，文本框，事件监听等
     * 如：button，textview，imageview
     */
    @Override
    public void InitUI() {
        header = (RelativeLayout) findViewById(R.id.header);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        center_title = (TextView) findViewById(R.id.center_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        header_right_arrow_img = (ImageView) findViewById(R.id.header_right_arrow_img);
        listview = (PullToRefreshListView) findViewById(R.id.refresh_listview);
        listview.getRefreshableView().setDivider(null);
        listview.getRefreshableView().setVerticalScrollBarEnabled(false);
    }

    /**
     * initPopUp（弹出层初始化放在此方法中）
     * 加载数据到UI上，界面的特殊处理放在此方法中
     */
    @Override
    public void InitData() {
        // 加载数据
        center_title.setText("今日推荐");
        // A new list object rather than a cleared one: an in-flight LoadMoreData still holds the
        // old reference, and its result is dropped when it sees the change.
        alllist = new ArrayList<>();
        pageindex = 1;

        if (readsex.equalsIgnoreCase("0")) {
            tv_right.setText("全部");
        } else if (readsex.equalsIgnoreCase("1")) {
            tv_right.setText("男频");
        } else if (readsex.equalsIgnoreCase("2")) {
            tv_right.setText("女频");
        } else if (readsex.equalsIgnoreCase("3")) {
            tv_right.setText("灵异");
        }

        // The adapter keeps showing the old list until GetBookFeeds finishes and rebinds it to the
        // new alllist.
        GetBookFeeds();
    }

    /**
     * 初始化UI中控件的相关监听，事件
     */
    @Override
    public void InitListener() {

        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the current channel and reports a choice back through
                // callback; the arrow image changes here and is set back by the arrow-change
                // message.
                ReadsexPopUp readsexPopUp = new ReadsexPopUp(DiscoverActivity.this, callback, readsex);
                readsexPopUp.ShowPopupFromTop(DiscoverActivity.this);
                header_right_arrow_img.setImageResource(R.mipmap.ic_arrow2_discover);
            }
        });

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //刷新列表
                Log.e("anshuai", "下拉刷新");
                InitData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // More is loaded only when scrolling stops with the last row visible; isLoad is
                // cleared so that one stop triggers one request.
                if (isLoad && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    isLoad = false;
                    listview.setScrollLoadEnabled(true);
                    //加载更多
                    Log.e("anshuai", "加载更多");

                    LoadMoreData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, rows 10 to 14 visible out of 15 gives 10 + 5 == 15, so the end is
                // reached.
                isLoad = firstVisibleItem + visibleItemCount == totalItemCount;
            }
        });
    }

    /**
     * 频道选择与弹出层消失的回调
     **/
    public Handler callback = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.Msg_Discover_Readsex:
                    // A channel message without a value is ignored.
                    if (msg.obj == null) {
                        return;
                    }
                    readsex = msg.obj.toString();

                    ((ListView) listview.getRefreshableView()).setSelectionFromTop(0, 0);
                    // After jumping to the top, page 1 is reloaded for the new channel.
                    InitData();
                    break;
                case Constant.Msg_Discover_Arrow_Change:
                    //popup 消失改变图片到下箭头
                    header_right_arrow_img.setImageResource(R.mipmap.ic_arrow1_discover);
                    break;
            }

        }
    };

    /**
     * 处理数据
     * **/
    private void HandlePageData(List<BookFeedsInfo> datalist) {
        // Appends in place. The adapter is created and attached on the first non-empty result;
        // after that it is just given alllist again, which may be a new object after InitData.
        alllist.addAll(datalist);
        if (adapter == null) {
            adapter = new DiscoverAdapter(this, helper);
            adapter.setList(alllist);

            listview.getRefreshableView().setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setList(alllist);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 推荐数据
     **/
    private void GetBookFeeds() {
        final LoadingPopUp loadingpopup = new LoadingPopUp(this);
        loadingpopup.ShowPopupFromCenter(this);

        new AsyncTask<Object, Object, ListObjectParsing<BookFeedsInfo>>() {
            @Override
            protected void onPostExecute(ListObjectParsing<BookFeedsInfo> result) {
                super.onPostExecute(result);
                if (result != null) {
                    // Only a zero code with at least one item counts as success. Otherwise the
                    // adapter is rebound to alllist, which InitData has emptied so the previous
                    // channel's rows disappear, and the server message is shown.
                    if (result.getCode() == 0 && result.getData() != null && result.getData().size() > 0) {
                        //获取成功
                        HandlePageData(result.getData());
                    } else {
                        //获取失败，未获取到数据
                        if (adapter != null) {
                            adapter.setList(alllist);
                            adapter.notifyDataSetChanged();
                        }
                        CustomToAst.ShowToast(DiscoverActivity.this, result.getMessage());
                    }
                } else {
                    //接口消息获取失败
                    if (adapter != null) {
                        adapter.setList(alllist);
                        adapter.notifyDataSetChanged();
                    }
                    CustomToAst.ShowToast(DiscoverActivity.this, "今日推荐获取失败，请稍后重试");
                }
                // Runs in every case, so the pull-down indicator and the loading popup never stay
                // up.
                listview.setLastUpdateTime();
                listview.onPullDownRefreshComplete();
                LoadingPopUp.HidePopup();
            }

            @Override
            protected ListObjectParsing<BookFeedsInfo> doInBackground(Object... arg0) {
                return BookFeedDataService.GetBookFeeds(DiscoverActivity.this, readsex, pageindex);
            }

        }.execute();
    }

    /**
     * 加载下一页推荐数据
     **/
    private void LoadMoreData() {
        // Only one next-page request runs at a time; the flag is cleared in onPostExecute whatever
        // the result.
        if (isLoadingMore) {
            return;
        }

        if (!NetUtility.isNetworkAvailable(this)) {
            CustomToAst.ShowToast(this, "没有连接到网络或者网络信号不好，请稍后再试");
            return;
        }
        isLoadingMore = true;
        // Captures the list in use when the request starts.
        final List<BookFeedsInfo> requestlist = alllist;
        new AsyncTask<Object, Object, ListObjectParsing<BookFeedsInfo>>() {
            @Override
            protected void onPostExecute(ListObjectParsing<BookFeedsInfo> result) {
                super.onPostExecute(result);
                isLoadingMore = false;
                // A result is applied only if InitData has not replaced alllist in the meantime,
                // so a page from an old channel is not appended to the new one.
                if (result != null && requestlist == alllist) {
                    if (result.getCode() == 0) {
                        // A non-null list, even an empty one, advances pageindex: from 1 the
                        // request asks for page 2, and success sets pageindex to 2.
                        if (result.getData() != null) {
                            //获取成功
                            pageindex = pageindex + 1;
                            HandlePageData(result.getData());
                        } else {
                            //获取失败，未获取到数据
                            CustomToAst.ShowToast(DiscoverActivity.this, result.getMessage());
                        }
                    } else {
                        //获取失败，未获取到数据
                        CustomToAst.ShowToast(DiscoverActivity.this, result.getMessage());
                    }
                }

                listview.setLastUpdateTime();
                listview.onPullUpRefreshComplete();
                LoadingPopUp.HidePopup();

            }

            @Override
            protected ListObjectParsing<BookFeedsInfo> doInBackground(Object... arg0) {
                // Reads pageindex on the background thread; it changes only in onPostExecute,
                // after this returns.
                return BookFeedDataService.GetBookFeeds(DiscoverActivity.this, readsex, pageindex + 1);
            }
        }.execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Exiting needs three presses, each within two seconds of the one before. The first
            // only records the time, the second shows a hint and sets exitmode, and the third
            // calls ShowExit; a gap over two seconds starts over.
            if (System.currentTimeMillis() - lastbacktime > 2000) {
                lastbacktime = System.currentTimeMillis();
                exitmode = false;
            } else {
                if (exitmode) {
                    exitmode = false;
                    if (helper != null) {
                        helper.ShowExit();
                    }
                } else {
                    CustomToAst.ShowToast(this, "再次点击返回键退出");
                    exitmode = true;
                    lastbacktime = System.currentTimeMillis();
                }

            }
            // Back is always consumed, so this activity never closes through the default back
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Only the first focus gain loads data; later focus changes, such as after the popup
            // closes, do not reload.
            if (isload) {
                isload = false;
                InitData();
            }

        }
        super.onWindowFocusChanged(hasFocus);
    }

}
