/*
 * Hosts the five-tab home screen (bookshelf, bookstore, discover, fuli, user) on a TabActivity,
 * with each tab running its own library activity inside the TabHost. onCreate builds CommandHelper
 * and PayUtility around one shared Handler, starts the download and update-check services, and
 * registers a receiver. It then runs InitUI, InitListener and InitData in that order. Deep-link
 * intents arriving in onCreate and onNewIntent are routed either to push handling or to
 * CommandHelper.HandleOp. Tab clicks, InitData and the broadcast receiver all select tabs through
 * SetSelectedTab, which records a short history in the application object, shows or hides the
 * floating button and restyles the tab bar.
 */
package com.dalbetia.book;

import android.app.Activity;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralbezo.core.booklib.activity.BookDeskActivity;
import com.ralbezo.core.booklib.activity.DiscoverActivity;
import com.ralbezo.core.booklib.activity.FuLiActivity;
import com.ralbezo.core.booklib.activity.UserCenterActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.AlertDialogInfo;
import com.ralbezo.core.booklib.entity.AppNotifyInfo;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.interfaces.IAlertDialogListener;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.popup.AlertDialogPopUp;
import com.ralbezo.core.booklib.receiver.PushReceiver;
import com.ralbezo.core.booklib.service.BookDownloadService;
import com.ralbezo.core.booklib.service.BookUpdateCheckService;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.uihelper.FloatingButton;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MainTabActivity extends TabActivity implements IActivityInterface {
    /**
     * Tab bar items. Each holds an image wrapper RelativeLayout at child 0 and a title TextView at
     * child 1; InitUI and SetTabSelectedMode depend on that order.
     */
    private LinearLayout tab_bookshelf, tab_bookstore, tab_discover, tab_fuli,
            tab_user;
    private TabHost tabHost;
    /**
     * Each tag serves as the tab indicator and as the key that setCurrentTabByTag and the
     * LocalActivityManager lookup in onTabChanged use.
     */
    private static final String TAB_BookShelf = "bookshelf";
    private static final String TAB_BookStore = "bookstore";
    private static final String TAB_Discover = "discover";
    private static final String TAB_FuLi = "fuli";
    private static final String TAB_User = "user";
    private Context ctx;
    /**
     * Stays true until the first window focus, so Init runs once per activity instance.
     */
    private Boolean isload = true;
    /**
     * Set to the creation time, so a back press within 2000 ms of creation goes straight to the
     * exit dialog.
     */
    private long lastbacktime = System.currentTimeMillis();
    // 用于漂浮广告操作
    private FloatingButton fbutil;
    private CommandHelper helper = null;
    private CustumApplication application = null;
    private PayUtility paytool = null;
    /**
     * Set by InitData to choose the starting tab: true opens the bookshelf, false opens discover.
     */
    boolean bookshelffirst;
    //用于回调
    private Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Constant.Msg_Pay_WeiXin_GetPayResult) {
                if (msg.obj == null) {
                    return;
                }
                String result = msg.obj.toString();
                // 处理微信支付回调结果
                paytool.HandleWeiXinPayResult(result);
                return;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        Log.e("anshuai", "进入MainTabActivity");
        ctx = this;
        application = (CustumApplication) ctx.getApplicationContext();
        // 初始化CommandHelper
        try {
            // All of these steps share one catch, so a failure in an early step skips the later
            // ones and may leave helper or paytool null.
            helper = new CommandHelper(ctx, callback);
            // 初始化PayUtility
            paytool = new PayUtility();
            paytool.InitUtility(ctx, callback);
            // 开启下载服务
            Intent mintent = new Intent(this, BookDownloadService.class);
            startService(mintent);
            // 开启书架书籍更新检查服务
            startService(new Intent(this, BookUpdateCheckService.class));
            RegisterReceiver();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // 初始化其他
        InitUI();
        InitListener();
        InitData();
        //通过Uri的方法获取传递的数据
        String scheme = getIntent().getScheme();
        Uri uri = getIntent().getData();
        System.out.println("scheme:" + scheme);
        if (uri != null) {
            String host = uri.getHost();
            String dataString = getIntent().getDataString();
            String path = uri.getPath();
            String path1 = uri.getEncodedPath();
            String queryString = uri.getQuery();

            System.out.println("host:" + host);
            System.out.println("dataString:" + dataString);
            System.out.println("id:16842960");
            System.out.println("path:" + path);
            System.out.println("path1:" + path1);
            System.out.println("queryString:" + queryString);

            if (StringUtility.isNotNull(queryString)) {
                // A query that starts with "content=" carries a push payload. For example,
                // "content=abc" yields "abc" after the 8-character prefix, while "content=" alone
                // yields empty text and falls through to op parsing.
                String content = queryString.startsWith("content=") ? queryString.substring(8) : "";
                if (StringUtility.isNotNull(content)) {
                    InitHuaWeiNotify(content);
                } else {
                    // Otherwise the query is split on "&" into parameters. For example,
                    // "op=x&oppara=y" gives op "x" and oppara "y". Both default to empty, and
                    // nothing runs when op is empty.
                    HashMap<String, String> paralist = LeDuUtility.GetPara(queryString, "&");
                    //得到应用内跳转的操作内容
                    String op = LeDuUtility.GetParaValue(paralist, "op", "");
                    String oppara = LeDuUtility.GetParaValue(paralist, "oppara", "");

                    //执行Op操作
                    if (StringUtility.isNotNull(op)) {
                        helper.HandleOp(new BookShelfTopRecom(op, oppara));
                    }
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats onCreate's routing for an intent delivered to the already running activity, so a
        // deep link also works when the home screen exists.
        String scheme = intent.getScheme();
        Uri uri = intent.getData();
        System.out.println("scheme:" + scheme);
        if (uri != null) {
            String host = uri.getHost();
            String dataString = getIntent().getDataString();
            String path = uri.getPath();
            String path1 = uri.getEncodedPath();
            String queryString = uri.getQuery();
            System.out.println("host:" + host);
            System.out.println("dataString:" + dataString);
            System.out.println("id:16842960");
            System.out.println("path:" + path);
            System.out.println("path1:" + path1);
            System.out.println("queryString:" + queryString);

            if (StringUtility.isNotNull(queryString)) {
                String content = queryString.startsWith("content=") ? queryString.substring(8) : "";
                if (StringUtility.isNotNull(content)) {
                    InitHuaWeiNotify(content);
                } else {
                    HashMap<String, String> paralist = LeDuUtility.GetPara(queryString, "&");
                    //得到应用内跳转的操作内容
                    String op = LeDuUtility.GetParaValue(paralist, "op", "");
                    String oppara = LeDuUtility.GetParaValue(paralist, "oppara", "");

                    //执行Op操作
                    if (StringUtility.isNotNull(op)) {
                        helper.HandleOp(new BookShelfTopRecom(op, oppara));
                    }
                }
            }

        }
    }

    //    处理华为通知
    private void InitHuaWeiNotify(String content) {
        // When the JSON has a "data" field, only that inner string is parsed with fastjson and
        // passed on. A pushType of "1" is handled as a notification and any other value as a
        // pass-through message. Parse or handling failures are caught and printed, so a bad
        // payload does nothing.
        PushReceiver pushReceiver = new PushReceiver();
        try {
            JSONObject json = new JSONObject(content);
            if (json.has("data")) {
                content = json.getString("data");
            }
            AppNotifyInfo notify = com.alibaba.fastjson.JSONObject.parseObject(content, AppNotifyInfo.class);
            Log.e("anshuai","AppNotifyInfo====="+notify.toString());
            //处理华为通知
            if ("1".equalsIgnoreCase(notify.getPushType())) {
                pushReceiver.HandleNotificationMessage(MainTabActivity.this, content);
            } else {
                pushReceiver.HandlePassThrougMessage(content);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called once from onWindowFocusChanged, after the window is first shown.
     */
    private void Init() {
        // 开始处理签到操作
        helper.HandleAward();
    }

    /**
     * Each tab's content is an Intent launched inside the TabHost, and its extras are handed to
     * that activity. The tags used here must match those in SetSelectedTab.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void InitUI() {
        // 获取TabHost选项卡对象
        tabHost = getTabHost();
        // 初始化选项卡
        tabHost.setup();
        tabHost.getTabWidget();
        Intent myintent = new Intent(ctx, BookDeskActivity.class);
        myintent.putExtra("hideheader", false);
        Intent bookstore = new Intent(ctx, BookStoreActivity.class);
        Intent fuli = new Intent(ctx, FuLiActivity.class);
        fuli.putExtra("isfrommain", true);
        fuli.putExtra("hideheader", true);
        Intent discover = new Intent(ctx, DiscoverActivity.class);
        Intent user = new Intent(ctx, UserCenterActivity.class);
        user.putExtra("oppara", "listtype=v4.usercenter&cache=false");
        user.putExtra("hideheader", true);
        user.putExtra("backfinish", false);
        user.putExtra("statusbar", false);
        tabHost.addTab(tabHost.newTabSpec(TAB_BookShelf)
                .setIndicator(TAB_BookShelf).setContent(myintent));
        tabHost.addTab(tabHost.newTabSpec(TAB_BookStore)
                .setIndicator(TAB_BookStore).setContent(bookstore));
        tabHost.addTab(tabHost.newTabSpec(TAB_Discover)
                .setIndicator(TAB_Discover).setContent(discover));
        tabHost.addTab(tabHost.newTabSpec(TAB_FuLi).setIndicator(TAB_FuLi)
                .setContent(fuli));
        tabHost.addTab(tabHost.newTabSpec(TAB_User).setIndicator(TAB_User)
                .setContent(user));

        tab_bookshelf = (LinearLayout) findViewById(R.id.Tab_BookShelf);
        tab_bookstore = (LinearLayout) findViewById(R.id.Tab_BookStore);
        tab_discover = (LinearLayout) findViewById(R.id.Tab_Discover);
        tab_fuli = (LinearLayout) findViewById(R.id.Tab_Fuli);
        tab_user = (LinearLayout) findViewById(R.id.Tab_User);
        try {
            // The labels come from one comma-separated string. With fewer than five parts the
            // method returns early and the titles from the layout stay.
            String aggage = "书架,书城,发现,福利,账户";
            String[] array = aggage.split(",");
            if (array.length < 5)
                return;
            ((TextView) tab_bookshelf.getChildAt(1)).setText(array[0]);
            ((TextView) tab_bookstore.getChildAt(1)).setText(array[1]);
            ((TextView) tab_discover.getChildAt(1)).setText(array[2]);
            ((TextView) tab_fuli.getChildAt(1)).setText(array[3]);
            ((TextView) tab_user.getChildAt(1)).setText(array[4]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes IsSingleBook's result to getbookshelffirst, then selects tab 1 (bookshelf) when the
     * stored flag is true or tab 3 (discover) otherwise.
     */
    @Override
    public void InitData() {
        boolean isbookcity = application.IsSingleBook(ctx);
        if (isbookcity) {
            bookshelffirst = LocalData.getInstance(ctx).getbookshelffirst(true);
        } else {
            bookshelffirst = LocalData.getInstance(ctx).getbookshelffirst(false);
        }
        SetSelectedTab(bookshelffirst ? 1 : 3);
    }

    @Override
    public void InitListener() {
        // Each item maps to a fixed index from 1 to 5, which matches the switch in SetSelectedTab
        // and the 1-based loop in SetTabSelectedMode.
        tab_bookshelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetSelectedTab(1);
            }
        });
        tab_bookstore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SetSelectedTab(2);
            }
        });
        tab_discover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetSelectedTab(3);
            }
        });
        tab_fuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetSelectedTab(4);
            }
        });
        tab_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetSelectedTab(5);
            }
        });
        // The tab id is the tag used as the activity id, so getActivity finds the embedded
        // activity. Calling onWindowFocusChanged(true) on it lets the tab react as if it had
        // gained focus after a switch.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // 切换时通知当前选项卡页面获得焦点
                Activity activity = getLocalActivityManager().getActivity(tabId);
                if (activity != null) {
                    activity.onWindowFocusChanged(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with RegisterReceiver in onCreate.
        unregisterReceiver(myReceiver);
        if (paytool != null) {
            paytool.UnInitUtility(ctx);
        }
    }

    // 设置默认选择项
    public void SetSelectedTab(Integer index) {
        // The history keeps at most two entries, newest first. When it has two or more, it is
        // trimmed to the newest one before inserting; for example, [3,1] followed by selecting 2
        // gives [2,3]. Selecting 5 still trims the list but adds nothing.
        if (application.getTabindexhistory() == null) {
            application.setTabindexhistory(new ArrayList<Integer>());
        } else {
            if (application.getTabindexhistory().size() >= 2) {
                application.setTabindexhistory(new ArrayList<Integer>(application.getTabindexhistory()
                        .subList(0, 1)));
            }
        }
        // 点击我的时不记录历史
        if (index != 5)
            application.getTabindexhistory().add(0, index);
        // An index outside 1 to 5 changes no tab, but the bar is still restyled, leaving every
        // item unselected.
        switch (index) {
            case 1:
                tabHost.setCurrentTabByTag(TAB_BookShelf);
                break;
            case 2:
                tabHost.setCurrentTabByTag(TAB_BookStore);// 获得第2个选项卡
                break;
            case 3:
                tabHost.setCurrentTabByTag(TAB_Discover);
                break;
            case 4:
                tabHost.setCurrentTabByTag(TAB_FuLi);
                break;
            case 5:
                tabHost.setCurrentTabByTag(TAB_User);
                break;

        }
        // The button is created only once while GetAppAdInfo returns non-null. Its position scales
        // 300 px on a 1280 px screen to the real height; for example, a 1920 px screen gives 450.
        // When the info is missing, the button is only hidden here.
        if (application.GetAppAdInfo(this) != null) {
            if (fbutil == null) {
                fbutil = new FloatingButton(this, helper, application.GetAppAdInfo(this));
                fbutil.createFloatView((DisplayUtility.getSceenHeight(this) * 300) / 1280);
            }
        } else {
            if (fbutil != null) {
                fbutil.hideFloatView();
            }
        }
        SetTabSelectedMode(index);
    }

    // 设置选择项样式
    private void SetTabSelectedMode(Integer index) {
        try {
            // The image arrays and layouts follow tab order, and i runs from 1 to match the
            // 1-based index. The selected item gets the selected image and an orange title, and
            // the others get the normal image and a grey title.
            int[] tabimages = new int[]{R.mipmap.tab_bookshelf, R.mipmap.tab_bookstore,
                    R.mipmap.tab_fx_n, R.mipmap.tab_fl_n, R.mipmap.tab_user},
                    tabimages_selected = new int[]{
                            R.mipmap.tab_bookshelf_on, R.mipmap.tab_bookstore_on,
                            R.mipmap.tab_fx_s, R.mipmap.tab_fl_s, R.mipmap.tab_user_on};
            LinearLayout[] layouts = new LinearLayout[]{tab_bookshelf,
                    tab_bookstore, tab_discover, tab_fuli, tab_user};
            for (int i = 1; i <= layouts.length; i++) {
                int imagebg, imageselectedbg;
                imagebg = tabimages[i - 1];
                imageselectedbg = tabimages_selected[i - 1];
                RelativeLayout imagelayout = (RelativeLayout) layouts[i - 1]
                        .getChildAt(0);
                ImageView image = (ImageView) imagelayout.getChildAt(0);
                TextView title = (TextView) layouts[i - 1].getChildAt(1);
                if (i != index) {
                    image.setBackgroundResource(imagebg);
                    title.setTextColor(getResources().getColor(
                            R.color.color_888888));
                } else {
                    image.setBackgroundResource(imageselectedbg);
                    title.setTextColor(Color.parseColor("#f96d13"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // isload is cleared before Init, so later focus changes, such as returning from a dialog,
        // do not repeat it.
        if (hasFocus && isload) {
            isload = false;
            Init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike SetSelectedTab, missing ad info here removes the button and clears fbutil, so it
        // can be created again once ad info returns.
        if (application.GetAppAdInfo(ctx) != null) {
            if (fbutil == null) {
                fbutil = new FloatingButton(this, helper, application.GetAppAdInfo(this));
                fbutil.createFloatView((DisplayUtility.getSceenHeight(this) * 300) / 1280);
            }
        } else {
            if (fbutil != null) {
                fbutil.removeFloatView();
                fbutil = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first press, or any press more than 2000 ms after the last prompt, shows a toast
            // and resets the timer. A second press within 2000 ms opens the exit dialog.
            if (System.currentTimeMillis() - lastbacktime > 2000) {
                CustomToAst.ShowToast(ctx, "再次点击返回退出应用");
                lastbacktime = System.currentTimeMillis();
            } else {
                //新版弹出框
                new AlertDialogPopUp(ctx, AlertDialogInfo.BuildConfirmAlertDialog("确认退出",
                        "确认退出软件么？欢迎有时间回来继续畅享阅读，我们每天都会上新书，每天登陆更有阅读币赠送，别忘了哦!")
                        .setBTNText(new String[]{"残忍退出", "继续阅读"})
                        .setDialogListener(new IAlertDialogListener() {
                            @Override
                            public void onAlertDialogCancel() {
                            }

                            @Override
                            public void onAlertDialogSubmit() {
                                // Confirming broadcasts the exit action, and myReceiver finishes
                                // this activity when it receives it.
                                sendBroadcast(new Intent("android.intent.action.exitapp"));
                            }
                        })).ShowPopupFromButton(ctx);
            }
            // Every back key-down is consumed here, so back alone never closes this screen.
            return true;
        }
        // Other keys, and back key events that are not ACTION_DOWN, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On API 19 and above, the status bar becomes translucent and the view is padded by the status
     * bar height so its content stays below the bar. On older versions the view is hidden instead.
     */
    protected void setImmerseLayout(View mlayout) {
        if (mlayout != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                mlayout.setPadding(0, DisplayUtility.getStatusBarHeight(getBaseContext()), 0, 0);
                mlayout.setBackgroundColor(getResources().getColor(R.color.white_color));
            } else {
                mlayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Listens for two actions: exit, and a request to switch tabs.
     */
    private void RegisterReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.exitapp");
        filter.addAction("android.intent.action.tab_settabindex");
        this.registerReceiver(myReceiver, filter);
    }

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent mintent) {
            if (mintent.getAction().equalsIgnoreCase("android.intent.action.exitapp")) {
                MainTabActivity.this.finish();
            } else if (mintent.getAction().equalsIgnoreCase("android.intent.action.tab_settabindex")) {
                // A missing "index" extra selects tab 1, the bookshelf.
                int defindex = mintent.getIntExtra("index", 1);
                SetSelectedTab(defindex);
            }
        }
    };
}
