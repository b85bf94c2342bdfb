/*
 * Shows a paged list of follow tasks inside a pull-to-refresh scroll view, with a banner and an
 * optional push image above the list. A full load fetches page 1 from UserDataService; it is
 * started when the window first gains focus and again on every pull-down. A pull-up fetches the
 * page after pageindex. Both paths end in HandlePageData, which appends the page to list, rebinds
 * the adapter, ends whichever refresh is active and scrolls to the top. The refresh listener sets
 * the two pull flags, and the callback that finishes that refresh clears them.
 */
package com.ralbezo.core.booklib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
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
import com.ralbezo.core.booklib.adapter.GzhTaskListAdapter;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.gzh.GzhDataInfo;
import com.ralbezo.core.booklib.entity.gzh.UserGzhTaskInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class GzhListActivity extends BaseActivity {
    private RelativeLayout header;
    private TextView title;
    private LinearLayout ll_left;
    /**
     * From the intent: true hides the back area and stops the header click from finishing the
     * activity.
     */
    private Boolean hideback = false;
    /**
     * When false, onKeyDown consumes back presses and exits only on a quick repeated press.
     */
    private Boolean backfinish = true;// 返回功能的决定属性。
    // 退出模式。
    private long lastbacktime = System.currentTimeMillis();
    private Boolean exitmode = false;
    /**
     * Guards the one-time load in onWindowFocusChanged.
     */
    private Boolean isload = true;
    private Boolean ispulldownrefresh = false;
    private Boolean ispulluprefresh = false;
    private PullToRefreshScrollView scrollview;
    private ViewGroup rootview = null;
    private LayoutInflater inflater = null;
    private GzhTaskListAdapter adapter = null;
    private NoScrollListView listview;
    private ImageLoader loader = null;
    private CommandHelper helper = null;
    private ImageView img_cpspush, gzh_banner;
    /**
     * Last page merged into list. It is 0 until the first full load sets it to 1, and LoadMoreData
     * requests pageindex + 1.
     */
    private int pageindex = 0;
    /**
     * Items shown so far. Each full load replaces it, HandlePageData appends to it, and setList
     * hands it to the adapter.
     */
    private List<GzhDataInfo> list = new ArrayList<>();

    @Override
    public void initParam(Bundle arg0) {
        if (getIntent().hasExtra("hideback")) {
            this.hideback = getIntent().getBooleanExtra("hideback", false);
        }
        if (getIntent().hasExtra("backfinish")) {
            this.backfinish = getIntent().getBooleanExtra("backfinish", true);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_commonpage;
    }

    /**
     * Creates the inflater that InitUI needs, plus the helper and loader used by the list and the
     * click handlers.
     */
    @Override
    public void dealLogicBeforeInitUI() {
        try {
            helper = new CommandHelper(this, null);
            inflater = getLayoutInflater();
            loader = new ImageLoader(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void InitUI() {
        this.header = (RelativeLayout) findViewById(R.id.header);
        this.ll_left = (LinearLayout) findViewById(R.id.ll_left);
        this.title = (TextView) findViewById(R.id.center_title);
        scrollview = (PullToRefreshScrollView) findViewById(R.id.scrollview);
        // The list content is inflated on its own and becomes the scroll view's only child,
        // replacing whatever the shared layout placed there.
        rootview = (LinearLayout) inflater.inflate(R.layout.part_gzhlist, null);
        gzh_banner = (ImageView) rootview.findViewById(R.id.gzh_banner);
        img_cpspush = (ImageView) rootview.findViewById(R.id.img_cpspush);
        listview = (NoScrollListView) rootview.findViewById(R.id.listview);
        scrollview.getRefreshableView().removeAllViews();
        scrollview.getRefreshableView().addView(rootview);
        // Turns on pull-up, which the refresh listener maps to LoadMoreData.
        scrollview.setPullLoadEnabled(true);
        // The push image shows only when a CPS push URL is set. Three media codes pick their own
        // image; any other code keeps the layout's image.
        if (StringUtility.isNotNull(application.GetCpsPushUrl(this))) {
            if(application.GetMediaCode(this).equalsIgnoreCase("qd004")) {
                img_cpspush.setImageResource(R.mipmap.pushcps_qd004);
            }else if(application.GetMediaCode(this).equalsIgnoreCase("qd010")) {
                img_cpspush.setImageResource(R.mipmap.pushcps_qd010);
            }else if(application.GetMediaCode(this).equalsIgnoreCase("qd011")) {
                img_cpspush.setImageResource(R.mipmap.pushcps_qd011);
            }
            img_cpspush.setVisibility(View.VISIBLE);
        } else {
            img_cpspush.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the back setting and the title, then fetches page 1 on a background task with the
     * same "2" argument that LoadMoreData passes.
     */
    @Override
    public void InitData() {
        // 处理返回。
        if (hideback) {
            this.ll_left.setVisibility(View.GONE);
            this.header.setEnabled(false);
        } else {
            this.ll_left.setVisibility(View.VISIBLE);
            this.header.setEnabled(true);
        }
        // 设置标题。
        title.setText("关注公众号");
        // A full load requests page 1 and, once it arrives, restarts at page 1 with a fresh empty
        // list. Pull-down therefore replaces earlier pages instead of adding to them.
        // 请求数据。
        AsyncTask<Object, Object, ObjectParsing<UserGzhTaskInfo>> task = new AsyncTask<Object, Object, ObjectParsing<UserGzhTaskInfo>>() {
            @Override
            protected void onPostExecute(ObjectParsing<UserGzhTaskInfo> result) {
                super.onPostExecute(result);
                if (result != null) {
                    // 判断返回结果。
                    if (result.getCode() != 0) {
                        // 异常。
                        CustomToAst.ShowToast(GzhListActivity.this,
                                result.getMessage());
                        // On a non-zero code it shows the server message, ends any active refresh,
                        // hides the loading popup and returns, leaving list and pageindex
                        // unchanged.
                        if (ispulldownrefresh) {
                            scrollview.onPullDownRefreshComplete();
                            ispulldownrefresh = false;
                        }
                        if (ispulluprefresh) {
                            scrollview.onPullUpRefreshComplete();
                            ispulluprefresh = false;
                        }
                        scrollview.setLastUpdateTime();
                        LoadingPopUp.HidePopup();
                        return;
                    } else {
                        // A success with no data only shows the message, and the current list
                        // stays on screen.
                        if (result.getData() != null) {
                            pageindex = 1;
                            list = new ArrayList<>();
                            HandlePageData(result.getData());
                        } else {
                            CustomToAst.ShowToast(GzhListActivity.this,
                                    result.getMessage());
                        }
                    }
                }
                // Reached on success and when the result is null, so both refreshes are always
                // ended here as well.
                if (ispulldownrefresh) {
                    scrollview.onPullDownRefreshComplete();
                    ispulldownrefresh = false;
                }
                scrollview.onPullUpRefreshComplete();
                scrollview.setLastUpdateTime();
            }

            @Override
            protected ObjectParsing<UserGzhTaskInfo> doInBackground(Object... params) {
                // 获取远端信息。
                return UserDataService.GetUserGzhTask(GzhListActivity.this, "2",
                        1);
            }
        };
        task.execute();
    }

    /**
     * Merges one page: appends its items to list, creates the adapter on first use and otherwise
     * rebinds it to list, then ends any active refresh and scrolls to the top. The view therefore
     * also jumps to the top after a pull-up. The banner image and click are reset each time, so
     * the banner always uses the latest page's toprecom.
     */
    private void HandlePageData(final UserGzhTaskInfo info) {
        // The listener captures this page's info; when toprecom is null the click does nothing.
        gzh_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info.getToprecom() != null)
                    helper.HandleOp(info.getToprecom());
            }
        });
        loader.loadImage(info.getTopbanner(), gzh_banner);
        list.addAll(info.getGzhdata());
        if (adapter == null) {
            adapter = new GzhTaskListAdapter(this, helper, loader);
            adapter.setList(list);
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
        // 刷新结束。
        if (ispulldownrefresh) {
            scrollview.onPullDownRefreshComplete();
            ispulldownrefresh = false;
        }
        if (ispulluprefresh) {
            scrollview.onPullUpRefreshComplete();
            ispulluprefresh = false;
        }
        scrollview.setLastUpdateTime();
        scrollview.getRefreshableView().smoothScrollTo(0, 0);
    }

    @Override
    public void InitListener() {
        // Clicking the header finishes the activity; when hideback is set, InitData disables the
        // header.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 设置pulltorefresh。
        scrollview
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                        // Set before loading, so the callbacks know to end the pull-down
                        // animation.
                        ispulldownrefresh = true;
                        InitData();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                        ispulluprefresh = true;
                        LoadMoreData();
                    }
                });

        img_cpspush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cpsurl = application.GetCpsPushUrl(GzhListActivity.this);
                if (StringUtility.isNotNull(cpsurl)) {
                    // 执行跳转。
                    helper.ToUpdate(cpsurl);
                }
            }
        });
    }

    /**
     * Requests the page after pageindex. pageindex grows only when a page with data arrives, so an
     * error or an empty response leaves it unchanged and the next pull-up asks for the same page
     * again. For example, after a full load pageindex is 1; the pull-up asks for page 2, and
     * success makes pageindex 2.
     */
    private void LoadMoreData() {
        // With no network, ends the pull-up spinner and returns.
        if (!NetUtility.isNetworkAvailable(this)) {
            CustomToAst.ShowToast(this, "没有连接到网络或者网络信号不好，请稍后再试");
            scrollview.onPullUpRefreshComplete();
            ispulluprefresh = false;
            return;
        }
        AsyncTask<Object, Object, ObjectParsing<UserGzhTaskInfo>> task = new AsyncTask<Object, Object, ObjectParsing<UserGzhTaskInfo>>() {
            @Override
            protected void onPostExecute(ObjectParsing<UserGzhTaskInfo> result) {
                super.onPostExecute(result);
                if (result != null) {
                    // 判断返回结果。
                    if (result.getCode() != 0) {
                        // 异常。
                        CustomToAst.ShowToast(GzhListActivity.this,
                                result.getMessage());
                        if (ispulldownrefresh) {
                            scrollview.onPullDownRefreshComplete();
                            ispulldownrefresh = false;
                        }
                        if (ispulluprefresh) {
                            scrollview.onPullUpRefreshComplete();
                            ispulluprefresh = false;
                        }
                        scrollview.setLastUpdateTime();
                        LoadingPopUp.HidePopup();
                        return;
                    } else {
                        if (result.getData() != null) {
                            pageindex++;
                            HandlePageData(result.getData());
                        } else {
                            CustomToAst.ShowToast(GzhListActivity.this,
                                    result.getMessage());
                        }
                    }
                }
                // Reached on success and on a null result; the pull-up spinner is ended in both
                // cases.
                scrollview.onPullUpRefreshComplete();
                scrollview.setLastUpdateTime();
            }

            @Override
            protected ObjectParsing<UserGzhTaskInfo> doInBackground(Object... params) {
                // 获取远端信息。
                return UserDataService.GetUserGzhTask(GzhListActivity.this, "2",
                        pageindex + 1);
            }
        };
        task.execute();
    }

    /**
     * When backfinish is false, every back press is consumed and checked against a 2000 ms window.
     * A press after more than 2 s of quiet only restarts the timer. A press inside the window
     * shows the hint and arms exitmode, and the next press within 2 s of that hint sends the
     * "exit" operation through the helper. For example, with presses right after opening and then
     * at 5000, 5500 and 6000 ms: the first shows the hint, the second restarts the timer, the
     * third shows the hint again and the fourth exits.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !backfinish) {
            if (System.currentTimeMillis() - lastbacktime > 2000) {
                lastbacktime = System.currentTimeMillis();
                exitmode = false;
            } else {
                if (exitmode) {
                    exitmode = false;
                    // 执行退出操作。
                    if (helper != null) {
                        BookShelfTopRecom recom = new BookShelfTopRecom();
                        recom.setRecomOp("exit");
                        helper.HandleOp(recom);
                    }
                } else {
                    CustomToAst.ShowToast(GzhListActivity.this, "再次点击返回键退出");
                    exitmode = true;
                    lastbacktime = System.currentTimeMillis();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads data the first time the window gains focus; isload stops later focus changes from
     * reloading.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isload) {
            isload = false;
            InitData();
        }
    }

}
