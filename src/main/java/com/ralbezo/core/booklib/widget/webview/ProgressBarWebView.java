/*
 * WebView with a thin horizontal progress bar kept at the top of the visible area, used as the
 * content of the pull-to-refresh web control. Init must run before loading: it applies the
 * settings and cache mode, installs the page client, the chrome client and the script bridge, and
 * wires the error image. Page events update the shared WebUrlPara (current address, pull flag) and
 * show or hide the progress bar, a loading popup, the pull control and the error image. Links that
 * open in a new page, titles and script bridge calls become messages through SendMessage, which
 * drops them when no Handler was given.
 */
package com.ralbezo.core.booklib.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.WebUrlPara;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshWebView;
import com.ralbezo.core.booklib.utility.DisplayUtility;

import java.util.HashMap;
import java.util.Map;

/**
 * 顶部带加载进度条的内置浏览器控件(PullToRefreshWebView的内容控件)。
 * Init之后：
 * 1. 页面开始加载时记下当前地址(WebUrlPara.currentUrl)，进度条显示加载进度；
 * 2. 收到网页标题时发Msg_WebView_TitleLoaded(需要更新标题时)；
 * 3. 加载完成后收起下拉刷新头部、记录刷新时间；加载出错时隐藏网页，显示出错图片(点击图片重新加载)；
 * 4. linkOpenType为Blank时，页面内的链接用新的空白网页打开(Command_Web_OpenBlankWeb)，
 *    非http链接(tel:、mailto:、其它应用)交给系统打开；
 * 5. 网页通过window.AppJs.xxx(...)调用客户端功能，转成Command_Web_*消息发给回调Handler(只收与
 *    打开的网页同一主机的网页的调用，链接到的外站网页调用不了)，
 *    参数为JSON的方法例如 AppJs.OpenBook('{"bookid":"1","bookname":"书名","bookimg":"","chapterid":"0"}')。
 */
public class ProgressBarWebView extends WebView {
    /** 网页里调用客户端方法用的对象名 */
    public static final String JS_INTERFACE_NAME = "AppJs";

    /**
     * Positioned inside the web view with AbsoluteLayout parameters, and moved in onScrollChanged.
     */
    private final ProgressBar progressbar;
    /**
     * Cleared after the next page finishes, so each pull is completed once.
     */
    private Boolean isPullDownToRefresh = false;
    private Activity activity;
    private ImageView errorview;
    private PullToRefreshWebView pullview;
    private WebUrlPara urlpara;
    private Handler callback;
    private CommandHelper helper;
    /** 本次加载是否出错 */
    private boolean loaderror = false;

    public ProgressBarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal style shows determinate progress, and a maximum of 100 matches the 0–100
        // values from WebChromeClient.
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) DisplayUtility.convertDpToPixel(context, 3);
        // x and y of 0 place the bar at the top-left of the content.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.drawable_progressbar));
        progressbar.setMax(100);
        // Hidden until a page starts loading.
        progressbar.setVisibility(View.GONE);
        addView(progressbar);
    }

    /**
     * 是否是下拉刷新引起的加载(加载完成后收起下拉刷新头部)
     */
    public void setIsPullDownToRefresh(Boolean isPullDownToRefresh) {
        this.isPullDownToRefresh = isPullDownToRefresh;
    }

    /**
     * 初始化浏览器：设置、页面加载处理、网页调用客户端的接口
     *
     * @param activity   所在界面
     * @param iv_content 加载出错时显示的图片
     * @param pullview   外层的下拉刷新控件
     * @param urlpara    网页参数(当前地址会写回这里)
     * @param callback   接收标题和网页命令的Handler
     * @param helper     回调为空时直接执行网页里的操作
     */
    public void Init(Activity activity, ImageView iv_content, PullToRefreshWebView pullview,
                     WebUrlPara urlpara, Handler callback, CommandHelper helper) {
        // activity and urlpara must not be null; both are used below without checks.
        this.activity = activity;
        this.errorview = iv_content;
        this.pullview = pullview;
        this.urlpara = urlpara;
        this.callback = callback;
        this.helper = helper;

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // This setting exists only from API level 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 缓存模式由应用统一保存(网络状态变化时界面会改它)；网页参数不许用缓存时一律不用
        int cachemode = WebSettings.LOAD_DEFAULT;
        if (activity.getApplication() instanceof CustumApplication) {
            cachemode = ((CustumApplication) activity.getApplication()).getWebviewcachemode();
        }
        if (!urlpara.getCanUseCache()) {
            cachemode = WebSettings.LOAD_NO_CACHE;
        }
        settings.setCacheMode(cachemode);

        setWebViewClient(new ProgressWebViewClient());
        setWebChromeClient(new ProgressWebChromeClient());
        // Exposes the bridge object to page scripts under JS_INTERFACE_NAME.
        addJavascriptInterface(new JsInterface(), JS_INTERFACE_NAME);

        // Without an error image, a failed load hides the progress bar but leaves the page shown.
        if (errorview != null) {
            errorview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击出错图片重新加载当前网页
                    errorview.setVisibility(View.GONE);
                    if (ProgressBarWebView.this.pullview != null) {
                        ProgressBarWebView.this.pullview.setVisibility(View.VISIBLE);
                    }
                    // Reloads the address that onPageStarted last recorded in urlpara.
                    loadUrl(ProgressBarWebView.this.urlpara.getCurrentUrl());
                }
            });
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 进度条固定在可见区域顶部，不随网页滚走
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        // l and t are the new scroll offsets, so placing the bar there keeps it at the visible
        // top.
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * 发消息给回调Handler
     */
    private void SendMessage(int what, Object obj) {
        if (callback == null) {
            return;
        }
        // The Handler delivers the message on its own looper's thread, which lets background
        // callers reach the screen.
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        callback.sendMessage(msg);
    }

    /**
     * 当前网页与打开的网页(urlpara.getUrl())在同一主机
     */
    private boolean IsOwnPage() {
        if (urlpara == null || urlpara.getUrl() == null || urlpara.getCurrentUrl() == null) {
            return false;
        }
        // Only hosts are compared, ignoring case, scheme, port and path; e.g. http and https pages
        // on the same host both count.
        String host = Uri.parse(urlpara.getUrl()).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(urlpara.getCurrentUrl()).getHost());
    }

    /**
     * JSON对象参数转成字符串键值对
     */
    private static HashMap<String, String> ParseJsonPara(String json) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Null or blank input gives an empty map instead of an error.
        if (json == null || json.trim().equalsIgnoreCase("")) {
            return map;
        }
        try {
            JSONObject object = JSON.parseObject(json);
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                // Values become strings and null values become empty strings.
                map.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue().toString());
            }
        } catch (Exception ex) {
            // Invalid JSON fails before the loop, so the map comes back empty.
            ex.printStackTrace();
        }
        return map;
    }

    /**
     * 页面加载过程处理
     */
    private class ProgressWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the web view load the address itself.
            if (url == null) {
                return false;
            }
            String lower = url.toLowerCase();
            // Only web addresses stay in this view; any other scheme goes to the system below.
            if (lower.startsWith("http://") || lower.startsWith("https://")) {
                // In Blank mode each new http(s) address goes to the screen as a new page, while a
                // load of the current address stays here.
                if (urlpara != null && urlpara.getLinkOpenType() == WebUrlPara.LinkOpenTypeEnum.Blank
                        && !url.equalsIgnoreCase(urlpara.getCurrentUrl())) {
                    SendMessage(Constant.Command_Web_OpenBlankWeb, url);
                    return true;
                }
                // Web links in other modes load in place.
                return false;
            }
            // 电话、邮件、其它应用的链接交给系统
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK lets the activity start from this view's context even when it is not an
                // activity.
                getContext().startActivity(intent);
            } catch (Exception ex) {
                // When no app handles the link the error is only logged, and the link is still
                // treated as handled.
                ex.printStackTrace();
            }
            // true keeps the web view from loading the non-web address itself.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reset on every load so an earlier error does not keep the page hidden.
            loaderror = false;
            if (urlpara != null && url != null) {
                // The recorded address is what reloads and the same-host check use.
                urlpara.setCurrentUrl(url);
            }
            progressbar.setProgress(0);
            progressbar.setVisibility(View.VISIBLE);
            // Skipped while the activity is finishing.
            if (urlpara != null && urlpara.getShowLoadingPopUp() && activity != null && !activity.isFinishing()) {
                // Any earlier popup is hidden before a new one is made, so at most one loading
                // popup from here stays up.
                LoadingPopUp.HidePopup();
                new LoadingPopUp(activity);
                if (LoadingPopUp.instance != null) {
                    LoadingPopUp.instance.ShowPopupFromCenter(activity);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bar is hidden whatever the last progress value was.
            progressbar.setVisibility(View.GONE);
            if (urlpara != null && urlpara.getShowLoadingPopUp()) {
                LoadingPopUp.HidePopup();
            }
            // Runs whether the load succeeded or failed, so a failed load also collapses the pull
            // header.
            if (isPullDownToRefresh) {
                // 下拉刷新引起的加载结束，收起头部
                isPullDownToRefresh = false;
                if (urlpara != null) {
                    // The copy in urlpara is cleared too so both flags agree.
                    urlpara.setIsPullDownToRefresh(false);
                }
                if (pullview != null) {
                    pullview.onPullDownRefreshComplete();
                    pullview.setLastUpdateTime();
                }
            }
            // On success the error image is hidden and the page shown again, undoing an earlier
            // error.
            if (!loaderror) {
                if (errorview != null) {
                    errorview.setVisibility(View.GONE);
                }
                if (pullview != null) {
                    pullview.setVisibility(View.VISIBLE);
                }
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // 主页面加载失败：隐藏网页，显示出错图片
            loaderror = true;
            // The flag set above keeps a following onPageFinished from showing the page again.
            progressbar.setVisibility(View.GONE);
            if (errorview != null) {
                if (pullview != null) {
                    pullview.setVisibility(View.GONE);
                }
                errorview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 进度和标题
     */
    private class ProgressWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 means done, so the bar is hidden before onPageFinished arrives.
            if (newProgress >= 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                // Progress that arrives after the bar was hidden shows it again, e.g. when the
                // page starts another load.
                if (progressbar.getVisibility() != View.VISIBLE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are dropped, and titles are sent only when the page parameters ask for
            // title updates.
            if (urlpara != null && urlpara.getUpdateTitleWhenLoad() && title != null
                    && !title.equalsIgnoreCase("")) {
                SendMessage(Constant.Msg_WebView_TitleLoaded, title);
            }
        }
    }

    /**
     * 网页调用客户端的方法(window.AppJs.方法名)。在后台线程被调用，全部转成消息交给界面的Handler。
     */
    public class JsInterface {

        /** 外站网页的调用不转发 */
        private void SendMessage(int what, Object obj) {
            // Every bridge method sends through this check, so calls from a page on another host
            // are dropped without notice.
            if (IsOwnPage()) {
                ProgressBarWebView.this.SendMessage(what, obj);
            }
        }

        /** 领取奖励 */
        @JavascriptInterface
        public void HandleAward() {
            SendMessage(Constant.Command_Web_HandleAward, null);
        }

        /** 充值，para为充值参数 */
        @JavascriptInterface
        public void UserPay(String para) {
            // Null becomes an empty string so the receiver always gets a String.
            SendMessage(Constant.Command_Web_UserPay, para == null ? "" : para);
        }

        /** 打开设置 */
        @JavascriptInterface
        public void AppSetting() {
            SendMessage(Constant.Command_Web_AppSetting, null);
        }

        /** 打开意见反馈 */
        @JavascriptInterface
        public void FeedBack() {
            SendMessage(Constant.Command_Web_FeedBack, null);
        }

        /** 打开关于我们 */
        @JavascriptInterface
        public void AppAbout() {
            SendMessage(Constant.Command_Web_AppAbout, null);
        }

        /** 评论图书，json: bookid、bookname、commentto(可选) */
        @JavascriptInterface
        public void BookComment(String json) {
            // The JSON methods pass a string map that is never null, even for bad input.
            SendMessage(Constant.Command_Web_BookComment, ParseJsonPara(json));
        }

        /** 打开图书，json: bookid、bookname、bookimg、chapterid、booktype(可选) */
        @JavascriptInterface
        public void OpenBook(String json) {
            SendMessage(Constant.Command_Web_OpenBook, ParseJsonPara(json));
        }

        /** 下载图书，json: bookid、bookname、bookimg */
        @JavascriptInterface
        public void BookDown(String json) {
            SendMessage(Constant.Command_Web_BookDown, ParseJsonPara(json));
        }

        /** 网页后退 */
        @JavascriptInterface
        public void GoBack() {
            SendMessage(Constant.Command_Web_GoBack, null);
        }

        /** 刷新当前网页 */
        @JavascriptInterface
        public void Refresh() {
            SendMessage(Constant.Command_Web_Refresh, null);
        }

        /** 打开登录 */
        @JavascriptInterface
        public void Login() {
            SendMessage(Constant.Command_Web_Login, null);
        }

        /** 弹出提示，json: type、title、content、action、actionpara、btntext */
        @JavascriptInterface
        public void NoticeAlertDialog(String json) {
            SendMessage(Constant.Command_Web_NoticeAlertDialog, ParseJsonPara(json));
        }

        /** 关闭当前界面 */
        @JavascriptInterface
        public void CloseActivity() {
            SendMessage(Constant.Command_Web_CloseActivity, null);
        }

        /** 用新的空白网页打开地址 */
        @JavascriptInterface
        public void OpenBlankWeb(String url) {
            // A null or empty address is ignored.
            if (url == null || url.equalsIgnoreCase("")) {
                return;
            }
            SendMessage(Constant.Command_Web_OpenBlankWeb, url);
        }

        /** 执行一个操作(op和oppara同书架推荐的操作) */
        @JavascriptInterface
        public void HandleOP(String op, String oppara) {
            // An empty op or a page on another host ends the call before anything is built.
            if (op == null || op.equalsIgnoreCase("") || !IsOwnPage()) {
                return;
            }
            // Built once so both paths get the same object; final so the Runnable can use it.
            final BookShelfTopRecom recom = new BookShelfTopRecom(op, oppara == null ? "" : oppara);
            // With a Handler the op goes the same message route as the other calls; helper is used
            // only when there is no Handler.
            if (callback != null) {
                SendMessage(Constant.Command_Web_HandleOP, recom);
            } else if (helper != null) {
                // Posting moves the call onto the thread that runs this view.
                post(new Runnable() {
                    @Override
                    public void run() {
                        helper.HandleOp(recom);
                    }
                });
            }
        }
    }
}
