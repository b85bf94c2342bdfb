package com.ralbezo.core.booklib.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.WebUrlPara;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.popup.WebRightBarPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshWebView;
import com.ralbezo.core.booklib.widget.webview.ProgressBarWebView;

import java.util.HashMap;
import java.util.Vector;

public class DiscoverWebActivity extends BaseActivity {
    private RelativeLayout header;
    private RelativeLayout header_back;
    private RelativeLayout header_close;
    private ImageView header_line;
    private RelativeLayout header_right;
    private ImageView header_right_img;
    private TextView header_title;
    private ImageView iv_content;
    /**
     * Together with isuiok this is a two-flag gate: InitData only does work while isload is true,
     * and both places that set a flag call it only when both flags are true.
     */
    protected Boolean isload = false;
    /**
     * Holds the start URL, current URL, title, header setting and the cache and pull-down flags;
     * null until initParam or dealLogicBeforeInitUI fills it, and read throughout afterwards.
     */
    protected WebUrlPara urlpara = null;
    protected PullToRefreshWebView pullwebview;
    protected ProgressBarWebView webView;
    private Boolean isuiok = false;
    private CommandHelper helper = null;
    /**
     * Starts at construction time, so a back press within 2000 ms of the activity being created
     * already falls inside the double-press window.
     */
    private long lastbacktime = System.currentTimeMillis();
    /**
     * True after the warning toast; the next back press inside the 2000 ms window then opens the
     * exit prompt instead of another toast.
     */
    private Boolean exitmode = false;
    private PayUtility paytool = null;
    /**
     * Single dispatch point for msg.what codes: this handler is passed to PayUtility,
     * CommandHelper, the web view's Init and WebRightBarPopUp, and onActivityResult and the
     * broadcast receiver post into it too. It is created during activity construction, so it runs
     * on the main thread's Looper.
     */
    public Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.Msg_WebView_TitleLoaded:
                    header_title.setText(LeDuUtility.GetSubString(msg.obj.toString(), 0, 9));
                    break;
                case Constant.Msg_WebView_Share:
                    WebRightBarPopUp.HidePopup();
                    // The share text is built from the header title and getCurrentUrl(), so it
                    // reflects the page shown now rather than the first one loaded.
                    helper.ShowShare("我看到了一个有趣的网页", "我发现了一个有趣的网页，" + header_title.getText().toString()
                            + ",网页地址传送门：" + urlpara.getCurrentUrl());
                    break;
                case Constant.Msg_WebView_CopyLink:
                    WebRightBarPopUp.HidePopup();
                    CopyLink();
                    break;
                case Constant.Msg_WebView_Refresh:
                    WebRightBarPopUp.HidePopup();
                    // Refresh from the popup also hides iv_content and shows the pull view again
                    // before reloading the current URL.
                    iv_content.setVisibility(View.GONE);
                    pullwebview.setVisibility(View.VISIBLE);
                    Reload();
                    break;
                case Constant.Command_Web_UserPay:
                    String bookid = (String) msg.obj;
                    helper.ShowUserPay();
                    break;
                case Constant.Command_Web_HandleAward:
                    helper.HandleAward();
                    break;
                case Constant.Command_Web_BookComment:
                    // msg.obj must be a HashMap<String, String> here and in the other map cases;
                    // any other type throws ClassCastException out of handleMessage, because only
                    // the HandleOP case catches exceptions.
                    HashMap<String, String> bookupdate = (HashMap<String, String>) msg.obj;
                    helper.BookComment(bookupdate, callback);
                    break;
                case Constant.Command_Web_OpenBook:
                    HashMap<String, String> openmap = (HashMap<String, String>) msg.obj;
                    helper.OpenBook(openmap);
                    break;
                case Constant.Command_Web_AppSetting:
                    helper.ShowAppSetting();
                    break;
                case Constant.Command_Web_FeedBack:
                    helper.ShowFeedBack();
                    break;
                case Constant.Command_Web_AppAbout:
                    helper.ShowAppAbout();
                    break;
                case Constant.Command_Web_BookDown:
                    HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                    helper.BookDownload(map);
                    break;
                case Constant.Command_Web_GoBack:
                    // A page-sent go-back is ignored when the WebView history is empty, unlike the
                    // back key, which may close the activity.
                    if (webView.canGoBack()) webView.goBack();
                    break;
                case Constant.Command_Web_Refresh:
                    Reload();
                    break;
                case Constant.Command_Web_Login:
                    helper.ShowUserLoginActivity();
                    break;
                case Constant.Command_Web_CloseActivity:
                    finish();
                    break;
                case Constant.Command_Web_OpenBlankWeb://打开网页
                    String url = msg.obj.toString();
                    helper.OpenBlankWeb(url);
                    break;
                case Constant.Command_Web_HandleOP:
                    try {
                        // A wrong payload type here is caught and logged, so the command is
                        // dropped rather than crashing the handler.
                        BookShelfTopRecom item = (BookShelfTopRecom) msg.obj;
                        helper.HandleOp(item);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case Constant.Msg_Pay_WeiXin_GetPayResult://微信支付结果
                    // Results arrive from onActivityResult; a null result returns before reaching
                    // paytool.
                    if (msg.obj == null) return;
                    String result = msg.obj.toString();
                    paytool.HandleWeiXinPayResult(result);
                    break;
                case Constant.Msg_UI_AlertDialog_CloseThisAndParent:
                    finish();
                    break;
                case Constant.Command_Web_GoHome:
                    try {
                        if (webView == null) return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case Constant.Command_Web_Luck:
                    break;
                case Constant.Command_Web_NoticeAlertDialog:
                    HashMap<String, String> data = (HashMap<String, String>) msg.obj;
                    helper.AlertNoticeDialog(data, callback);
                    break;
            }
        }
    };
    private BroadcastReceiver netstatuschangelistener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Two actions are handled: connectivity changes retune caching, and login success
            // triggers a reload.
            if (intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {
                // 根据网络状态和缓存设置调整webview缓存模式
                if (NetUtility.isNetworkAvailable(DiscoverWebActivity.this)) {
                    // Online, a page that has been pull-down refreshed gets mode 2 and otherwise
                    // -1; offline always gets 2. The chosen mode is stored on the application
                    // object before being applied.
                    if (urlpara.getIsPullDownToRefresh())
                        application.setWebviewcachemode(2);
                    else
                        application.setWebviewcachemode(-1);
                } else {
                    application.setWebviewcachemode(2);
                }
                // Either the subclass hook or urlpara can veto caching and force mode 2; for
                // example, online without pull-down but with getCanUseCache false ends at 2.
                if (!SetCanUseCache() || !urlpara.getCanUseCache())
                    application.setWebviewcachemode(2);
                webView.getSettings().setCacheMode(application.getWebviewcachemode());
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.user_userloginsuccess")) {
                // Login success becomes the same refresh command the page itself can send,
                // reloading the current URL.
                callback.sendEmptyMessage(Constant.Command_Web_Refresh);
            }
        }
    };

    @Override
    public void initParam(Bundle savedInstanceState) {
        isSetStatusBar = true;

        if (getIntent() != null) {
            try {
                // A wrong-type extra is caught and logged, leaving urlpara null so
                // dealLogicBeforeInitUI falls back to the hook.
                urlpara = (WebUrlPara) getIntent().getSerializableExtra("para");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_web;
    }

    @Override
    public void dealLogicBeforeInitUI() {
        if (urlpara == null) {
            // finish() only schedules closing and does not return from this method, so the pay
            // tool setup and receiver registration below still run.
            WebUrlPara para = SetWebUrlPara();
            if (para != null)
                urlpara = para;
            else
                finish();
        }

        try {
            paytool = new PayUtility();
            paytool.InitUtility(this, callback);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            filter.addAction("android.intent.action.user_userloginsuccess");
            // This registration is paired with unregisterReceiver in onDestroy.
            registerReceiver(netstatuschangelistener, filter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void InitUI() {
        iv_content = (ImageView) findViewById(R.id.iv_content);
        pullwebview = (PullToRefreshWebView) findViewById(R.id.web);
        pullwebview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ProgressBarWebView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ProgressBarWebView> refreshView) {
                // Pull-down marks both the web view and urlpara; the urlpara flag later steers the
                // receiver toward cache mode 2.
                webView.setIsPullDownToRefresh(true);
                urlpara.setIsPullDownToRefresh(true);
                try {
                    // A failing load is retried once; a second exception propagates out of the
                    // listener.
                    webView.loadUrl(urlpara.getCurrentUrl());
                } catch (Exception ex) {
                    webView.loadUrl(urlpara.getCurrentUrl());
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ProgressBarWebView> refreshView) {
            }
        });

        // Every later use of webView depends on this assignment of the view held inside the pull
        // wrapper.
        webView = pullwebview.getRefreshableView();
        header = (RelativeLayout) findViewById(R.id.header);
        header.post(new Runnable() {
            @Override
            public void run() {
                // Example: if focus arrives first, isload is true but isuiok false, so nothing
                // happens until this runnable sets isuiok and calls InitData; in the reverse order
                // the focus handler makes the call.
                isuiok = true;
                if (isload && isuiok)
                    InitData();
            }
        });

        header_back = (RelativeLayout) findViewById(R.id.header_back);
        header_close = (RelativeLayout) findViewById(R.id.header_close);
        header_line = (ImageView) findViewById(R.id.header_line);
        header_right = (RelativeLayout) findViewById(R.id.header_right);

        header_right_img = (ImageView) findViewById(R.id.header_right_img);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText(urlpara.getTitle());

        // A resource ID of 0 hides the right icon; the hook is called twice, so it needs to return
        // the same value each time.
        if (SetHeaderRightImageResourceID() == 0)
            header_right_img.setVisibility(View.GONE);
        else
            header_right_img.setBackgroundResource(SetHeaderRightImageResourceID());
        Vector<String> setting = new Vector<String>();
        // The header setting is a bracketed comma list: the first and last characters are dropped,
        // the rest is split on commas, empty items are skipped and the others lowercased.
        // "[Back,close]" yields back and close; "[]" yields one empty item, which is filtered out,
        // so the header is hidden. Items are not trimmed, so " close" does not match "close".
        String[] set = urlpara.getHeaderSetting().substring(1, urlpara.getHeaderSetting().length() - 1).split(",");
        for (String item : set) {
            if (!item.equalsIgnoreCase("")) setting.add(item.toLowerCase());
        }

        if (setting.size() == 0) {
            header.setVisibility(View.GONE);
        } else {
            // Line, close and back start hidden and only listed entries reveal them; title and
            // right button keep the state set above.
            header_line.setVisibility(View.GONE);
            header_close.setVisibility(View.GONE);
            header_back.setVisibility(View.GONE);
            if (setting.contains("close")) {
                header_line.setVisibility(View.VISIBLE);
                header_close.setVisibility(View.VISIBLE);
            }
            if (setting.contains("back")) header_back.setVisibility(View.VISIBLE);
        }

        // OnWebViewLoaded is an empty hook run through post after InitUI; it does not wait for any
        // page to finish loading.
        header_title.post(new Runnable() {
            @Override
            public void run() {
                OnWebViewLoaded();
            }
        });
    }

    public void OnWebViewLoaded() {

    }

    @Override
    public void InitData() {
        // Clearing both flags means later focus gains set isload again but cannot re-run this,
        // because only the one-shot header post sets isuiok.
        if (isload) {
            helper = new CommandHelper(this, callback);
            webView.Init(this, iv_content, pullwebview, urlpara, callback, helper);

            isload = false;
            isuiok = false;

            // Loads getUrl(), the start address, whereas the refresh paths load getCurrentUrl().
            webView.loadUrl(urlpara.getUrl());

            pullwebview.setLastUpdateTime();
        }
    }

    @Override
    public void InitListener() {
        header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back button walks web history first, then closes only if SetCanClose
                // allows it.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (SetCanClose()) finish();
                }
            }
        });

        header_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        header_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnHeaderRightClick();
            }
        });

    }

    public class NetStatusChangedListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with registerReceiver in dealLogicBeforeInitUI.
        if (netstatuschangelistener != null)
            unregisterReceiver(netstatuschangelistener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus is ignored; each gain sets isload, but InitData only follows while isuiok
        // is still true.
        if (!hasFocus) return;

        isload = true;

        if (isload && isuiok)
            InitData();
    }

    /**
     * 复制链接功能
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void CopyLink() {
        int apiVersion = android.os.Build.VERSION.SDK_INT;
        if (apiVersion >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the current URL, not the first-loaded one, then confirms with a toast.
            cmb.setText(urlpara.getCurrentUrl());
        } else {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(urlpara.getCurrentUrl());
        }
        CustomToAst.ShowToast(this, "已经复制了，可以粘贴发给别人啦");
    }

    public int SetHeaderRightImageResourceID() {
        return R.mipmap.header_more;
    }

    public void OnHeaderRightClick() {
        // The popup's y offset is the header height plus the header's top on screen, placing it
        // just under the header at the right edge; a 120 px header at screen y 75 gives y 195.
        int height = header.getHeight();
        int[] location = new int[2];
        header.getLocationOnScreen(location);
        height = height + location[1];
        WebRightBarPopUp pop = new WebRightBarPopUp(this, callback);
        pop.showAtLocation(webView, Gravity.RIGHT | Gravity.TOP, 0,
                height);
    }

    public Boolean SetCanUseCache() {
        return true;
    }

    public Boolean SetShowLoadingPopUp() {
        return false;
    }

    public Boolean SetCanClose() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // History comes first; otherwise CheckCanFinish closes when SetCanClose is true. Only
            // when closing is refused does the double press apply: with presses at 0 ms after a
            // long pause, 500 ms and 1200 ms, the first just restarts the timer, the second shows
            // the toast and sets exitmode, and the third calls helper.ShowExit. A gap over 2000 ms
            // resets the sequence.
            if (webView.canGoBack()) webView.goBack();
            else if (!CheckCanFinish())
                if (System.currentTimeMillis() - lastbacktime > 2000) {
                    lastbacktime = System.currentTimeMillis();
                    exitmode = false;
                } else {
                    if (exitmode) {
                        exitmode = false;
                        if (helper != null) helper.ShowExit();
                    } else {
                        CustomToAst.ShowToast(this, "再次点击返回键退出");
                        exitmode = true;
                        lastbacktime = System.currentTimeMillis();
                    }
                }
            // The back key is always consumed, so the superclass never handles it here.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes as a side effect when allowed; the return value tells onKeyDown whether closing
     * already happened.
     */
    private Boolean CheckCanFinish() {
        if (SetCanClose()) {
            finish();
            return true;
        }

        return false;
    }

    private void Reload() {
        try {
            // The null guard covers refresh messages arriving before InitUI sets webView; the
            // inner catch retries once, and a second failure is logged by the outer catch.
            if (webView == null) return;

            try {
                webView.loadUrl(urlpara.getCurrentUrl());
            } catch (Exception ex) {
                webView.loadUrl(urlpara.getCurrentUrl());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The default null makes dealLogicBeforeInitUI finish when no "para" extra was supplied.
     */
    public WebUrlPara SetWebUrlPara() {
        return null;
    }


    /**
     * 微信支付返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 with data is forwarded; the "pay_result" string is posted to callback
        // as Msg_Pay_WeiXin_GetPayResult, and a missing extras bundle throws inside the try and is
        // logged.
        if (resultCode == 1 && data != null) {
            try {
                String result = data.getExtras().getString("pay_result");
                Message message = new Message();
                message.what = Constant.Msg_Pay_WeiXin_GetPayResult;
                message.obj = result;
                callback.sendMessage(message);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
