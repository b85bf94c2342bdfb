/*
 * Hosts a pull-to-refresh web view that loads the page described by a WebUrlPara, sets up the
 * header from that object's settings, and sends commands from the page, popups and payment flow
 * through one Handler. Loading waits for two signals: a runnable posted on the header sets isuiok,
 * and a window focus gain sets isload. Whichever arrives second calls InitData, which wires the
 * web view and loads the start URL. A broadcast receiver registered before the UI is built changes
 * the web view cache mode when connectivity changes and reloads after login. Subclasses override
 * the public Set/On hooks to supply parameters, the right header icon, whether the page may close,
 * and cache use.
 */
package com.ralbezo.core.booklib.read;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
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

public class ReadWebActivity extends BaseActivity{

	private PullToRefreshWebView pullwebview;
	private ProgressBarWebView webView;
	private RelativeLayout header,header_back,header_close,header_right;
	private ImageView header_line,header_right_img;
	private TextView header_title;
	private ImageView iv_content;
	/**
	 * Set on each window focus gain; with isuiok it gates the first load, and InitData clears it.
	 */
	private Boolean isload=false;
	private WebUrlPara urlpara=null;
	private TagBooksInfo bookinfo=null;
	/**
	 * Set only by the runnable posted on the header in InitUI, so after InitData clears it no
	 * later focus change reloads the page.
	 */
	private Boolean isuiok=false;
	/**
	 * Created in InitData, once both load flags are set.
	 */
	private CommandHelper helper=null;

	/**
	 * Starts at construction time; the back-key double-press logic in onKeyDown measures the 2000
	 * ms window from it.
	 */
	private long lastbacktime=System.currentTimeMillis();
	/**
	 * True after the "press again" toast, so the next back press within the window calls ShowExit.
	 */
	private Boolean exitmode=false;
	private PayUtility paytool=null;

	
	/**
	 * Both extras are optional; a missing one leaves its field null.
	 */
	@Override
	public void initParam(Bundle bundle) {
		super.isSetStatusBar=true;
		if(getIntent()!=null)
		{
			if(getIntent().hasExtra("para"))
			{
				urlpara=(WebUrlPara)getIntent().getSerializableExtra("para");
			}
			if(getIntent().hasExtra("info"))
			{
				bookinfo=(TagBooksInfo)getIntent().getSerializableExtra("info");
			}
		}
	}
	@Override
	public int getLayoutRes() {
		return R.layout.activity_web;
	}
	@Override
	public void dealLogicBeforeInitUI() {
		//判断是否传入了WebUrlPara对象，如果有直接使用它，反之，获取用户设置的WebUrlPara对象，如果还无法取得，则关闭窗口
			if(urlpara==null)
			{
				WebUrlPara temppara=SetWebUrlPara();
				if(temppara==null)
					finish();
				else
					urlpara=temppara;
			}
			
		try {
			// PayUtility gets the shared callback Handler, so payment results come back through
			// the same switch. The receiver registered here is unregistered in onDestroy, and any
			// exception is printed and swallowed.
			paytool=new PayUtility();
			paytool.InitUtility(ReadWebActivity.this, callback);
			//网络状态变化监听
			IntentFilter intentfilter=new IntentFilter();
			intentfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			intentfilter.addAction("android.intent.action.user_userloginsuccess");
			registerReceiver(netstatuschangelistener, intentfilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void InitUI() {
		//声明内容容器
		iv_content=(ImageView)findViewById(R.id.iv_content);
		//声明web控件
		pullwebview=(PullToRefreshWebView)findViewById(R.id.web);
		// A pull-down marks both the view and urlpara as a pull refresh, which the connectivity
		// receiver reads to choose LOAD_NO_CACHE. It then reloads the current URL, not the start
		// URL.
		pullwebview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ProgressBarWebView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ProgressBarWebView> refreshView) {
				webView.setIsPullDownToRefresh(true);
				urlpara.setIsPullDownToRefresh(true);
				try
				{
					webView.loadUrl(urlpara.getCurrentUrl());
				}
				catch(Exception ex)
				{
					webView.loadUrl(urlpara.getCurrentUrl());
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ProgressBarWebView> refreshView) {

			}});
		webView=pullwebview.getRefreshableView();
		//声明头部控件
		header=(RelativeLayout)findViewById(R.id.header);
		// Runs after the header is attached and laid out; if focus already arrived, this is the
		// call that starts loading.
		header.post(new Runnable(){
			@Override
			public void run() {
				isuiok=true;
				if(isload&&isuiok)
					InitData();
			}});
		header_back=(RelativeLayout)findViewById(R.id.header_back);
		header_close=(RelativeLayout)findViewById(R.id.header_close);
		header_line=(ImageView)findViewById(R.id.header_line);
		header_right=(RelativeLayout)findViewById(R.id.header_right);
		header_right_img=(ImageView)findViewById(R.id.header_right_img);
		header_title=(TextView)findViewById(R.id.header_title);
		//设置标题
			header_title.setText(urlpara.getTitle());
			//右侧按钮设置
			if(SetHeaderRightImageResourceID()==0)
				header_right_img.setVisibility(View.GONE);
			else
				header_right_img.setBackgroundResource(SetHeaderRightImageResourceID());
			//头设置
			Vector<String> temppara=new Vector<String>();
			// The header setting is a bracketed comma list: the first and last characters are
			// dropped, the rest is split on commas, empty items are skipped and the others
			// lowercased. For example "[Back,Close]" gives back and close, and "[]" gives an empty
			// list, which hides the whole header.
			for(String temp:urlpara.getHeaderSetting().substring(1, urlpara.getHeaderSetting().length()-1).split(","))
			{
				if(!temp.equalsIgnoreCase(""))
					temppara.add(temp.toLowerCase());
			}
			if(temppara.size()==0)
			{
				header.setVisibility(View.GONE);
			}
			else
			{
				// All three are hidden first and then shown again by token; "close" also shows the
				// divider line.
				header_line.setVisibility(View.GONE);
				header_close.setVisibility(View.GONE);
				header_back.setVisibility(View.GONE);
				if(temppara.contains("close"))
				{
					header_line.setVisibility(View.VISIBLE);
					header_close.setVisibility(View.VISIBLE);
				}
				if(temppara.contains("back"))
				{
					header_back.setVisibility(View.VISIBLE);
				}
			}
			// The hook runs after queued UI work, not after the page finishes loading.
			header_title.post(new Runnable(){
				@Override
				public void run() {
					OnWebViewLoaded();
				}});
	}
	/**
	 * Clears both flags before loading so later focus gains skip this block, and loads getUrl (the
	 * start page) rather than the current URL.
	 */
	@Override
	public void InitData() {
		if(isload)	
		{
			helper=new CommandHelper(ReadWebActivity.this, callback);
			webView.Init(this, iv_content, pullwebview, urlpara, callback,helper);
			isload=false;
			isuiok=false;
			webView.loadUrl(urlpara.getUrl());
			pullwebview.setLastUpdateTime();
		}
	}
	@Override
	public void InitListener() {
		// Steps back through the web history first; only with no history does it close, and only
		// if SetCanClose allows it.
		header_back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(webView.canGoBack())
					webView.goBack();
				else
				{
					if(SetCanClose())
					{
						finish();
					}
				}
			}});
		header_close.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}});
		header_right.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				OnHeaderRightClick();
			}});
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus loss is ignored; each focus gain re-arms isload.
		if(hasFocus==false)
			return;
		isload=true;
		if(isload&&isuiok)
			InitData();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(netstatuschangelistener!=null)
			unregisterReceiver(netstatuschangelistener);
	}

	/**
	 * The base returns null, so without a "para" extra the activity closes.
	 */
	public WebUrlPara SetWebUrlPara()
	{
		return null;
	}
	public int SetHeaderRightImageResourceID()
	{
		return R.mipmap.header_more;
	}
	public void OnWebViewLoaded()
	{

	}
	public Boolean SetShowLoadingPopUp()
	{
		return false;
	}
	/**
	 * Shows the popup top-right just below the header: its screen top plus its height. For
	 * example, top 50 and height 120 give a y offset of 170.
	 */
	public void OnHeaderRightClick()
	{
		int pass=header.getHeight();
		int[] location=new int[2];
		header.getLocationOnScreen(location);
		int loca=pass+location[1];
		WebRightBarPopUp pop=new WebRightBarPopUp(ReadWebActivity.this,callback);
		pop.showAtLocation(webView, Gravity.TOP|Gravity.RIGHT, 0, loca);
	}

	
	/**
	 * Dispatcher on the main thread for commands from the web view, CommandHelper, the popup,
	 * PayUtility and activity results; codes not listed are ignored.
	 */
	private Handler callback=new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch(msg.what)
			{
				case Constant.Command_Web_ReadUrl:
					// The stored path is updated only for book type 2001, but the shelf refresh
					// flag and the book to open are set for any book type.
					if(msg.obj==null)
						return;
					if(bookinfo==null)
						return;
					if(bookinfo.getBookType()==2001)
					{
						bookinfo.setBookPath(msg.obj.toString());
						
						bookinfo.UpdateElement(ReadWebActivity.this);
					}
					application.setBookshelfneedrefresh(true);
					application.setToopenbookinfo(bookinfo);
					break;
				case Constant.Command_Web_Luck:
					break;
				case Constant.Command_Web_HandleAward:
					helper.HandleAward();
					break;
				case Constant.Msg_UI_AlertDialog_CloseThisAndParent:
					finish();
					break;
				case Constant.Command_Web_BookComment:
					HashMap<String, String> commentdata=(HashMap<String, String>)msg.obj;
					helper.BookComment(commentdata, callback);
					break;
				case Constant.Command_Web_UserPay:
					String SendIDPayportid=(String)msg.obj;
					helper.ShowUserPay();
					break;
				// Each popup action hides the popup before acting.
				case Constant.Msg_WebView_CopyLink:
					WebRightBarPopUp.HidePopup();
					CopyLink();
					break;
				case Constant.Msg_WebView_Share:
					WebRightBarPopUp.HidePopup();
					helper.ShowShare("我看到了一个有趣的网页", "我发现了一个有趣的网页，"+header_title.getText().toString()+",网页地址传送门："+urlpara.getCurrentUrl());
					break;
				// Brings the web view back in place of iv_content before reloading.
				case Constant.Msg_WebView_Refresh:
					WebRightBarPopUp.HidePopup();
					iv_content.setVisibility(View.GONE);
					pullwebview.setVisibility(View.VISIBLE);
					Reload();
					break;
				case Constant.Command_Web_NoticeAlertDialog:
					HashMap<String, String> alertdata=(HashMap<String, String>)msg.obj;
					helper.AlertNoticeDialog(alertdata, callback);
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
				case Constant.Msg_WebView_TitleLoaded:
					// Keeps only the part of the page title returned by
					// LeDuUtility.GetSubString(…, 0, 9).
					header_title.setText(LeDuUtility.GetSubString(msg.obj.toString(), 0, 9));
					break;
				// The result string is the one that onActivityResult forwards.
				case Constant.Msg_Pay_WeiXin_GetPayResult:
					if(msg.obj==null)
						return;
					paytool.HandleWeiXinPayResult(msg.obj.toString());
					break;
				case Constant.Command_Web_BookDown:
					HashMap<String, String> downloaddata=(HashMap<String, String>)msg.obj;
					helper.BookDownload(downloaddata);
					break;
				case Constant.Command_Web_Login:
					helper.ShowUserLoginActivity();
					break;
				case Constant.Command_Web_OpenBook:
					HashMap<String, String> readdata=(HashMap<String, String>)msg.obj;
					helper.OpenBook(readdata);
					break;
				case Constant.Command_Web_GoHome:
					try{
						if(webView==null)
							return;
					}catch(Exception ex)
					{
						ex.printStackTrace();
					}
					break;
				case Constant.Command_Web_HandleOP:
					try {
						// A cast failure for a wrong object type is caught and printed.
						BookShelfTopRecom item=(BookShelfTopRecom)msg.obj;
						helper.HandleOp(item);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					break;
				case Constant.Command_Web_GoBack:
					// With no history this does nothing, unlike the back key, which may close the
					// page.
					if(webView.canGoBack())
						webView.goBack();
					break;
				case Constant.Command_Web_Refresh:
					Reload();
					break;
				case Constant.Command_Web_CloseActivity:
					finish();
					break;
				case Constant.Command_Web_OpenBlankWeb:
					helper.OpenBlankWeb(msg.obj.toString());
					break;
			}
		}
	};
	
	@TargetApi(11)
	private void CopyLink()
	{
		// Copies the current URL, not the start URL, through the android.text clipboard API, then
		// confirms with a toast.
		int currentapiVersion = Build.VERSION.SDK_INT;
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
		cmb.setText(urlpara.getCurrentUrl());
		CustomToAst.ShowToast(ReadWebActivity.this, "已经复制了，可以粘贴发给别人啦");
	}
	
	public class NetStatusChangedListener extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	}
	/**
	 * Returning false forces LOAD_NO_CACHE on every connectivity change.
	 */
	public Boolean SetCanUseCache()
	{
		return true;
	}
	private BroadcastReceiver netstatuschangelistener=new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			// Online and not a pull refresh gives LOAD_DEFAULT; online during a pull refresh, or
			// offline, gives LOAD_NO_CACHE. Disabled caching, from this hook or urlpara, then
			// overrides to LOAD_NO_CACHE. The result is stored in the application and applied to
			// the web view.
			if(intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION))
			{
				if(NetUtility.isNetworkAvailable(ReadWebActivity.this))
				{
					if(urlpara.getIsPullDownToRefresh())
						application.setWebviewcachemode(WebSettings.LOAD_NO_CACHE);
					else
						application.setWebviewcachemode(WebSettings.LOAD_DEFAULT);
				}
				else
					application.setWebviewcachemode(WebSettings.LOAD_NO_CACHE);
				if(!SetCanUseCache()||!urlpara.getCanUseCache())
					application.setWebviewcachemode(WebSettings.LOAD_NO_CACHE);
				webView.getSettings().setCacheMode(application.getWebviewcachemode());
			}
			else if(intent.getAction().equalsIgnoreCase("android.intent.action.user_userloginsuccess"))
			{
				// After login the current page is reloaded through the Handler's refresh case.
				callback.sendEmptyMessage(Constant.Command_Web_Refresh);
			}
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed. It goes back in history, else closes if SetCanClose
		// allows; otherwise three presses are needed. For example, presses at 5000, 5800 and 6500
		// ms do this: the first is more than 2000 ms after the start, so it only records the time;
		// the second shows the toast and arms exitmode; the third calls ShowExit.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			if(webView.canGoBack())
				webView.goBack();
			else if(CheckCanFinish()==false)
			{
				if(System.currentTimeMillis()-lastbacktime>2000)
				{
					lastbacktime=System.currentTimeMillis();
					exitmode=false;
				}
				else
				{
					if(exitmode)
					{
						exitmode=false;
						if(helper!=null)
							helper.ShowExit();
					}
					else
					{
						CustomToAst.ShowToast(ReadWebActivity.this, "再次点击返回键退出");
						exitmode=true;
						lastbacktime=System.currentTimeMillis();
					}
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	public Boolean SetCanClose()
	{
		return true;
	}
	/**
	 * Finishing is a side effect of the check; true means the activity is already closing.
	 */
	private Boolean CheckCanFinish()
	{
		if(SetCanClose())
		{
			finish();
			return true;
		}
		return false;
	}
	/**
	 * Returns quietly when the web view is not yet built; any failure is printed.
	 */
	private void Reload()
	{
		try
		{
			if(webView==null)
				return;
			try
			{
				webView.loadUrl(urlpara.getCurrentUrl());
			}
			catch(Exception ex)
			{
				webView.loadUrl(urlpara.getCurrentUrl());
			}
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1 with data is handled. The "pay_result" extra is sent as a message so
		// the Handler does the pay processing; errors such as missing extras are printed, and
		// super is still called.
		if (resultCode==1&&data!=null) {
		    	try
		    	{
		            String result=data.getExtras().getString("pay_result");
		            Message msg=new Message();
		            msg.what=Constant.Msg_Pay_WeiXin_GetPayResult;
		            msg.obj=result;
		    		callback.sendMessage(msg);
		    	}catch(Exception ex)
		    	{
		    		ex.printStackTrace();
		    	}
		    }
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
