/*
 * Displays one news page in a WebView, using the URL and share fields passed as intent extras. The
 * page title reported by the chrome client is sent as a message to a Handler, which writes it into
 * the header text. Two buttons share the story through ShareUtility with target 0 or 1, and each
 * sends the same update broadcast. Only the first button also reports the share to the server
 * through ReportShare. The WebView is torn down in onDestroy.
 */
package com.ralbezo.core.booklib.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.share.ShareUtility;
import com.ralbezo.core.booklib.webservice.UserDataService;

/**
 * 新闻详情(浏览器显示)
 */
public class NewsDetailsWebActivity extends Activity implements IActivityInterface {

	/**
	 * Tapping the header closes the screen.
	 */
	private RelativeLayout rl_header;
	/**
	 * 主标题
	 */
	private TextView text_title;
	private WebView webview;
	/**
	 * 微信分享
	 */
	private TextView text_wechat;
	/**
	 * 朋友圈分享
	 */
	private TextView text_pyq;
	/**
	 * 新闻ID
	 */
	private String id_2 = "";
	/**
	 * 分享标题
	 */
	private String shareTitle = "";
	/**
	 * 分享内容
	 */
	private String shareContent = "";
	/**
	 * 分享图片
	 */
	private String shareImageUrl = "";
	/**
	 * 新闻链接(跳转)
	 */
	private String newsurl = "";
	/**
	 * 分享地址
	 */
	private String shareUrl = "";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newsdetails);
		if (getIntent() != null) {
			// 数据
			if (getIntent().hasExtra("id")) {
				// Each extra is read only if present, so missing values stay as empty strings.
				// id_2 is later passed to ReportShare.
				this.id_2 = getIntent().getStringExtra("id");
			}
			if (getIntent().hasExtra("title")) {
				this.shareTitle = getIntent().getStringExtra("title");
			}
			if (getIntent().hasExtra("content")) {
				this.shareContent = getIntent().getStringExtra("content");
			}
			if (getIntent().hasExtra("imageurl")) {
				this.shareImageUrl = getIntent().getStringExtra("imageurl");
			}
			if (getIntent().hasExtra("newsurl")) {
				this.newsurl = getIntent().getStringExtra("newsurl");
			}
			if (getIntent().hasExtra("shareurl")) {
				this.shareUrl = getIntent().getStringExtra("shareurl");
			}
		}
		// 控件初始化
		InitUI();
		// 数据初始化
		InitData();
		// 添加控件监听事件初始化
		InitListener();
	}

	@Override
	public void InitUI() {
		rl_header = (RelativeLayout) findViewById(R.id.rl_header);
		text_title = (TextView) findViewById(R.id.center_title);
		webview = (WebView) findViewById(R.id.webview);

		text_wechat = (TextView) findViewById(R.id.text_wechat);
		text_pyq = (TextView) findViewById(R.id.text_pyq);
	}

	@Override
	public void InitData() {
		// Cache and form data are cleared, and LOAD_NO_CACHE is set, so each opening fetches the
		// page again.
		webview.clearCache(true);
		webview.clearFormData();
		WebSettings settings = webview.getSettings();
		// 提高渲染的优先级
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// 不要启用缓存。
		webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 支持JavaScript
		settings.setJavaScriptEnabled(true);
		settings.setSavePassword(false);
		//加载JS要显示alert要设置javaScriptCanOpenWindowsAutomatically
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// setMixedContentMode exists only from API 21, hence the version check.
		if (Build.VERSION.SDK_INT >= 21) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		// 不阻止加载网络图片
		webview.getSettings().setBlockNetworkImage(false);
		// The minimum font size is raised by 8 over whatever the WebView currently reports.
		settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);
		// 禁止访问文件
		settings.setAllowFileAccess(false);
		// 设置字体大小
		settings.setTextSize(WebSettings.TextSize.NORMAL);
		webview.setVerticalScrollbarOverlay(true);
		// Both clients are installed before loadUrl, so the first page's navigation and title go
		// through them. newsurl is empty if the caller did not pass it.
		webview.setWebViewClient(new MyWebViewClient());
		webview.setWebChromeClient(new WebChromeClient());
		webview.loadUrl(newsurl);
	}

	@Override
	public void InitListener() {
		rl_header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 分享微信好友
		text_wechat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 判断是否安装微信
				if (LeDuUtility.isAppInstalled(NewsDetailsWebActivity.this, "com.tencent.mm")) {
					// 分享微信好友
					ShareUtility.throughSdkShareWXFriends(NewsDetailsWebActivity.this, shareTitle, shareContent,
							shareImageUrl, shareUrl, 0);
					// 发送更新任务分享次数的广播
					NewsDetailsWebActivity.this
							.sendBroadcast(new Intent("android.intent.action.updatetasksharenewscnt.received"));
					ReportShare("1", id_2);
				} else {
					CustomToAst.ShowToast(NewsDetailsWebActivity.this, "您还未安装微信，请安装微信后在调用此功能");
				}
			}
		});
		// 分享朋友圈
		text_pyq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 判断是否安装微信
				if (LeDuUtility.isAppInstalled(NewsDetailsWebActivity.this, "com.tencent.mm")) {
					// 分享微信朋友圈
					ShareUtility.throughSdkShareWXFriends(NewsDetailsWebActivity.this, shareTitle, shareContent,
							shareImageUrl, shareUrl, 1);
					// 发送更新任务分享次数的广播
					NewsDetailsWebActivity.this
							.sendBroadcast(new Intent("android.intent.action.updatetasksharenewscnt.received"));
				} else {
					CustomToAst.ShowToast(NewsDetailsWebActivity.this, "您还未安装微信，请安装微信后在调用此功能");
				}
			}
		});

	}

	/**
	 * 处理webview信息
	 */
	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false keeps every link loading inside this WebView.
			return false;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

		}
	}

	/**
	 * This inner class shadows the framework class of the same name, so setWebChromeClient in
	 * InitData uses this subclass.
	 */
	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// The title goes through the Handler. That Handler is created by the field initializer
			// during construction on the main thread, so handleMessage runs there and can touch
			// text_title.
			Message msg = new Message();
			// 刷新标题消息
			msg.what = Constant.Msg_WebView_TitleLoaded;
			msg.obj = title;
			callback.sendMessage(msg);

		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}

		@TargetApi(5)
		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// invoke(origin, true, false) grants the location request for this origin without
			// retaining the decision.
			callback.invoke(origin, true, false);
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}
	}

	/**
	 * 
	 * 消息回调
	 */
	public Handler callback = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only the title message is handled; any other what value is ignored.
			if (msg.what == Constant.Msg_WebView_TitleLoaded) {
				// 刷新真实标题
				text_title.setText(msg.obj.toString());
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check and the nulling afterwards mean a second pass does nothing. Child views
		// are removed first, and any exception from destroy is printed rather than thrown.
		if (webview != null) {
			webview.removeAllViews();
			try {
				webview.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
			webview = null;
		}
	}

	/**
	 * 上报分享信息(分享业务类型 1-新闻)
	 * 
	 * @param sharetype
	 *            分享平台
	 * @param shareid
	 *            分享项目ID
	 */
	private void ReportShare(final String sharetype, final String shareid) {
		// The server call runs in the background with the share type and project id. The fixed "1"
		// arguments come from the caller's signature, and the result is not used.
		AsyncTask<Object, Object, ObjectParsing<BaseParsing>> task = new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
			@Override
			protected ObjectParsing<BaseParsing> doInBackground(Object... obj) {
				return UserDataService.ReportShare(NewsDetailsWebActivity.this, "1", sharetype, "1", shareid);
			}

			@Override
			protected void onPostExecute(ObjectParsing<BaseParsing> result) {
				super.onPostExecute(result);
			}
		};
		task.execute();
	}

}
