package com.ralbezo.core.booklib.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.dialog.WaitLoadingDialog;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.SettingHelper;

import java.util.HashMap;
import java.util.Map;

public class HideWebActivity extends Activity implements IActivityInterface {

	public WaitLoadingDialog waitDialog;
	private WebView webview = null;
	private String url = "";
	private String PayReferer = "";

	/**
	 * Set just before a payment app is launched; onResume reads it to close this page on return
	 * and then clears it.
	 */
	private boolean isopenpayapp = false;

	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paywebpage);
		// Without the extra, url keeps its empty default.
		if (getIntent() != null && getIntent().hasExtra("url")) {
			url = getIntent().getStringExtra("url");
		}
		// InitUI must run before InitData, because InitData uses the webview reference that InitUI
		// looks up.
		InitUI();
		InitData();
	}

	@Override
	public void InitUI() {
		// The dialog opens with an empty message and stays up until releaseScreen, a key press on
		// it, or onDestroy.
		lockScreen("");
		webview = findViewById(R.id.webview);
	}

	@Override
	public void InitListener() {
	}

	@Override
	public void InitData() {
		// The default given here is used when no value is stored under "PayReferer".
		PayReferer = SettingHelper.GetSettingValue(this, "PayReferer", "http://api.payhost.example/pay/");

		WebSettings localWebSettings = webview.getSettings();
		localWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		localWebSettings.setJavaScriptEnabled(true);
		localWebSettings.setSavePassword(false);
		localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// Raises the minimum font size by 8 over the WebView's current minimum, so a minimum of 8
		// becomes 16.
		int fontSize = localWebSettings.getMinimumFontSize() + 8;
		localWebSettings.setMinimumFontSize(fontSize);
		localWebSettings.setAllowFileAccess(false);
		localWebSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webview.setVerticalScrollbarOverlay(true);
		webview.setWebViewClient(new MyWebViewClient());

		// The same Referer check is repeated in shouldOverrideUrlLoading, so links followed later
		// carry the header too.
		if (StringUtility.isNotNull(PayReferer)) {
			Map<String, String> extraHeaders = new HashMap<String, String>();
			extraHeaders.put("Referer", PayReferer);
			webview.loadUrl(url, extraHeaders);
		} else {
			webview.loadUrl(url);
		}
	}

	// Hands a payment app scheme URL (alipays://, weixin://) over to the installed app
	private void startprocotocolActivity(String url) {
		try {
			isopenpayapp = true;
			// Closes the loading dialog before leaving, so it is gone when the user comes back.
			HideWebActivity.this.releaseScreen();
			// Parses the URL as an intent URI, marks it browsable and clears any explicit
			// component, so the system picks the handling activity; parse or launch errors are
			// only printed.
			Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			intent.addCategory("android.intent.category.BROWSABLE");
			intent.setComponent(null);
			this.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs on first start, when the flag is still false, so the page is not closed then.
		if (isopenpayapp) {
			// Back from the payment app: close this page
			isopenpayapp = false;
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseScreen();
		if (webview != null) {
			// Child views are removed before destroy, destroy errors are swallowed, and the
			// reference is cleared.
			webview.removeAllViews();
			try {
				webview.destroy();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			webview = null;
		}
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every branch returns true, so this client handles all navigation itself; for a
			// payment scheme it first checks that the named package is installed.
			if (url.startsWith("alipays://")) {
				if (LeDuUtility.getApkInfoByPackageName(HideWebActivity.this, "com.eg.android.AlipayGphone") != null) {
					startprocotocolActivity(url);
				} else {
					CustomToAst.showCentreToast(HideWebActivity.this, "\u624b\u673a\u5c1a\u672a\u5b89\u88c5\u652f\u4ed8\u5b9d", Toast.LENGTH_SHORT);
					finish();
				}
				return true;
			} else if (url.startsWith("weixin://")) {
				if (LeDuUtility.getApkInfoByPackageName(HideWebActivity.this, "com.tencent.mm") != null) {
					startprocotocolActivity(url);
				} else {
					CustomToAst.showCentreToast(HideWebActivity.this, "\u624b\u673a\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1", Toast.LENGTH_SHORT);
					finish();
				}
				return true;
			}

			// Any other URL is reloaded into the same view, keeping the Referer header on every
			// page.
			if (StringUtility.isNotNull(PayReferer)) {
				Map<String, String> extraHeaders = new HashMap<String, String>();
				extraHeaders.put("Referer", PayReferer);
				view.loadUrl(url, extraHeaders);
			} else {
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
	}

	public void lockScreen(String msg) {
		// The dialog is created once and reused, but its key listener is replaced on each call.
		if (waitDialog == null)
			waitDialog = new WaitLoadingDialog(this);
		waitDialog.setMessage(msg);
		waitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				waitDialog.dismiss();
				HideWebActivity.this.finish();
				return false;
			}
		});
		// Showing is skipped while the activity is finishing or when the dialog is already
		// visible.
		if (waitDialog != null && !this.isFinishing()) {
			if (!waitDialog.isShowing()) {
				waitDialog.show();
			}
		}
	}

	public void releaseScreen() {
		if (waitDialog != null && waitDialog.isShowing())
			waitDialog.cancel();
	}
}
