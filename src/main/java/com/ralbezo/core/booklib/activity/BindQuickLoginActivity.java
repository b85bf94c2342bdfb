/*
 * Lets a signed-in user link third-party accounts. UserDataService is queried in the background
 * for the binding state of four accounts, and each row is then shown as unbound, bound (and
 * disabled) or hidden. Tapping a row starts the bind flow: the injected ILoginProvider runs it in
 * "bind" mode for two rows, and the QQ row uses the Tencent SDK directly. That runs login, then
 * onActivityResult, then token setup, then a profile fetch posted to a Handler, then a union-id
 * fetch, and finally QuickLoginReceiver.UserBindQuickLogin. A broadcast with the bind action
 * reloads the state and tells the rest of the app to refresh.
 */
package com.ralbezo.core.booklib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.user.UserQuickLoginInfo;
import com.ralbezo.core.booklib.interfaces.ILoginProvider;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.receiver.QuickLoginReceiver;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 绑定其它账号
 * 
 */
public class BindQuickLoginActivity extends BaseActivity {
	private RelativeLayout header;
	private TextView center_title;
	
	private ScrollView scrollview;
	private LinearLayout bd_weixin;
	private LinearLayout bd_qq;
	private LinearLayout bd_weibo;
	private LinearLayout bd_baidu;
	private TextView text_service;
	private CommandHelper helper = null;
	/**
	 * Stays null until the first successful fetch, and HandlePageData does nothing until then.
	 */
	private UserQuickLoginInfo info = null;
	private TextView bindingaccount_weixin;
	private TextView bindingaccount_qq;
	private TextView bindingaccount_weibo;
	private TextView bindingaccount_baidu;
	private QuickLoginReceiver receiver = null;
	// 登录接口
	private ILoginProvider provider;
	// QQ登录
	private static Tencent mTencent;
	private UserInfo qquserinfo;

	@Override
	public void initParam(Bundle params) {
		isSetStatusBar = true;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_bindquicklogin;
	}

	@Override
	public void dealLogicBeforeInitUI() {
		// One try covers every setup step, so an exception skips the ones after it; provider can
		// then stay null, which the click handlers check.
		try
		{
			helper = new CommandHelper(this,null);
			// The provider class comes from the application and is instantiated by reflection with
			// its no-argument constructor.
			provider = (ILoginProvider) application.GetThirdLoginProvider(this).newInstance();
			if (provider instanceof ILoginProvider) {
				provider.InitLoginProvider(this, application.GetWXAppId(this), application.GetBDAppId(this),application.GetQQAppId(this));
			}
            receiver=new QuickLoginReceiver();
            IntentFilter myIntentFilter = new IntentFilter();
            // This action string has to match the one mReceiver compares against in onReceive.
            myIntentFilter.addAction("android.intent.action.bindquicklogin.received");
            //注册广播        
            registerReceiver(mReceiver, myIntentFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is not registered when setup failed before it, and removing it then throws.
		try {
			unregisterReceiver(mReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void InitUI() {
		header = (RelativeLayout) findViewById(R.id.header);
		center_title = (TextView) findViewById(R.id.center_title);
		
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		bd_weixin = (LinearLayout) findViewById(R.id.bd_weixin);
		bd_qq = (LinearLayout) findViewById(R.id.bd_qq);
		bd_weibo = (LinearLayout) findViewById(R.id.bd_weibo);
		bd_baidu = (LinearLayout) findViewById(R.id.bd_baidu);
		text_service = (TextView) findViewById(R.id.text_service);
		
		bindingaccount_weixin = (TextView) findViewById(R.id.bindingaccount_weixin);
		bindingaccount_qq = (TextView) findViewById(R.id.bindingaccount_qq);
		bindingaccount_weibo = (TextView) findViewById(R.id.bindingaccount_weibo);
		bindingaccount_baidu = (TextView) findViewById(R.id.bindingaccount_baidu);

		scrollview.setVerticalScrollBarEnabled(false);
		InitData();
	}

	@Override
	public void InitData() {
		center_title.setText("绑定其它帐号");
		
		GetUserQuickLoginInfo();
	}
	
	private void GetUserQuickLoginInfo(){
		// doInBackground runs the service call off the main thread, and onPostExecute runs on the
		// main thread, where the views are updated. Any result other than a non-null one with code
		// 0 leaves the page as it was.
		new AsyncTask<Object, Object, ObjectParsing<UserQuickLoginInfo>>() {
			@Override
			protected void onPostExecute(ObjectParsing<UserQuickLoginInfo> result) {
				super.onPostExecute(result);
				if (result != null && result.getCode() == 0) {	
					info = result.getData();
					HandlePageData();
				}
			}

			@Override
			protected ObjectParsing<UserQuickLoginInfo> doInBackground(Object... params) {
				return UserDataService.GetUserQuickLoginInfo(BindQuickLoginActivity.this);
			}

		}.execute();
	}
	
	private void HandlePageData()
	{
		if (info == null){
			return;
		}
		// Every account uses the same codes: "0" shows the go-bind button, "-1" hides the row, and
		// any other value counts as bound and disables the row so taps are ignored. For example,
		// weixin "0", qq "-1" and weibo "8" give go-bind, hidden and bound.
		if (info.getWeixin().equalsIgnoreCase("0") == true){
			bindingaccount_weixin.setBackgroundResource(R.mipmap.btn_qbd);
			bindingaccount_weixin.setText("去绑定");
		}else if(info.getWeixin().equalsIgnoreCase("-1") == true){
			bd_weixin.setVisibility(View.GONE);
		}else{
			bindingaccount_weixin.setBackgroundResource(R.mipmap.btn_ybd);
			bindingaccount_weixin.setText("已绑定");
			bd_weixin.setEnabled(false);
		}
		
		if (info.getQq().equalsIgnoreCase("0") == true){
			bindingaccount_qq.setBackgroundResource(R.mipmap.btn_qbd);
			bindingaccount_qq.setText("去绑定");
		}else if(info.getQq().equalsIgnoreCase("-1") == true){
			bd_qq.setVisibility(View.GONE);
		}else{
			bindingaccount_qq.setBackgroundResource(R.mipmap.btn_ybd);
			bindingaccount_qq.setText("已绑定");
			bd_qq.setEnabled(false);
		}
		
		if (info.getWeibo().equalsIgnoreCase("0") == true){
			bindingaccount_weibo.setBackgroundResource(R.mipmap.btn_qbd);
			bindingaccount_weibo.setText("去绑定");
		}else if(info.getWeibo().equalsIgnoreCase("-1") == true){
			bd_weibo.setVisibility(View.GONE);
		}else{
			bindingaccount_weibo.setBackgroundResource(R.mipmap.btn_ybd);
			bindingaccount_weibo.setText("已绑定");
			bd_weibo.setEnabled(false);
		}
		
		if (info.getBaidu().equalsIgnoreCase("0") == true){
			bindingaccount_baidu.setBackgroundResource(R.mipmap.btn_qbd);
			bindingaccount_baidu.setText("去绑定");
		}else if(info.getBaidu().equalsIgnoreCase("-1") == true){
			bd_baidu.setVisibility(View.GONE);
		}else{
			bindingaccount_baidu.setBackgroundResource(R.mipmap.btn_ybd);
			bindingaccount_baidu.setText("已绑定");
			bd_baidu.setEnabled(false);
		}
	}

	@Override
	public void InitListener() {
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BindQuickLoginActivity.this.finish();
			}
		});
		
		bd_weixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Ignores a tap that follows the previous one too quickly, so the login flow is
				// not started twice.
				if (FastClickUtility.isFastDoubleClick())
					return;

				if (provider != null) {
					provider.WXLogin("bind");
				}
			}
		});

		bd_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (FastClickUtility.isFastDoubleClick())
					return;

				if (mTencent == null) {
					mTencent = Tencent.createInstance(application.GetQQAppId(BindQuickLoginActivity.this), BindQuickLoginActivity.this);
				}
				// The SDK returns its result through onActivityResult, which forwards it to
				// loginListener.
				mTencent.login(BindQuickLoginActivity.this, "all", loginListener);
			}
		});

		bd_weibo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (FastClickUtility.isFastDoubleClick())
					return;

			}
		});

		bd_baidu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (FastClickUtility.isFastDoubleClick())
					return;

				if (provider != null) {
					provider.BDLogin("bind");
				}
			}
		});
		
		text_service.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (FastClickUtility.isFastDoubleClick())
					return;

				helper.HandleOp(new BookShelfTopRecom("tokefu"));
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// QQ登录的回调请求码
		if (requestCode == 11101 || requestCode == 10102) {
			Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
		}
	}

	/**
	 * Drops null and empty-object replies before handing the JSON to doComplete, which subclasses
	 * override; errors are only logged and a cancel shows a toast.
	 */
	private class BaseUiListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			if (null == response) {
				return;
			}
			JSONObject jsonResponse = (JSONObject) response;
			if (null != jsonResponse && jsonResponse.length() == 0) {
				return;
			}
			doComplete((JSONObject) response);
		}

		protected void doComplete(JSONObject values) {
			Log.e("BindQuickLoginActivity", "values==" + values);
		}

		@Override
		public void onError(UiError e) {
			Log.e("BindQuickLoginActivity", "e==" + e);
		}

		@Override
		public void onCancel() {
			CustomToAst.showCentreToast(BindQuickLoginActivity.this, "您取消了授权", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * The token is stored first because updateUserInfo only continues when mTencent holds a valid
	 * session.
	 */
	IUiListener loginListener = new BaseUiListener() {
		@Override
		protected void doComplete(JSONObject values) {
			initOpenidAndToken(values);

			updateUserInfo();
		}
	};

	/**
	 * Token, expiry and openid are stored only when all three are non-empty. A missing key throws
	 * JSONException, which is caught here, so nothing is stored.
	 */
	public void initOpenidAndToken(JSONObject jsonObject) {
		try {
			String token = jsonObject.getString("access_token");
			String expires = jsonObject.getString("expires_in");
			String openId = jsonObject.getString("openid");
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
				mTencent.setAccessToken(token, expires);
				mTencent.setOpenId(openId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateUserInfo() {
		// Without a valid session nothing is requested, and the QQ bind flow stops silently.
		if (mTencent != null && mTencent.isSessionValid()) {
			IUiListener listener = new IUiListener() {

				@Override
				public void onError(UiError e) {

				}

				@Override
				public void onComplete(final Object response) {
					// The profile reply is passed on as a message with what 0 to callback, whose
					// handleMessage builds the bind parameters.
					Message msg = new Message();
					msg.obj = response;
					msg.what = 0;
					callback.sendMessage(msg);
				}

				@Override
				public void onCancel() {

				}
			};
			qquserinfo = new UserInfo(this, mTencent.getQQToken());
			qquserinfo.getUserInfo(listener);
		}
	}

	/**
	 * Built with the no-argument constructor while the activity is created on the main thread, so
	 * handleMessage runs on that thread.
	 */
	private Handler callback = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				try {
					JSONObject response = (JSONObject) msg.obj;
					// Missing profile fields become empty strings, so the steps below always get
					// non-null values.
					String nickname = response.has("nickname") ? response.getString("nickname") : "";
					String gender = response.has("gender") ? response.getString("gender") : "";
					String headimg = response.has("figureurl_qq_2") ? response.getString("figureurl_qq_2") : "";
					// "男" maps to "1", "女" maps to "0", and anything else, including an empty
					// string, maps to "2".
					String sex = "0";
					if (gender.equalsIgnoreCase("男") == true) {
						sex = "1";
					} else if (gender.equalsIgnoreCase("女") == true) {
						sex = "0";
					} else {
						sex = "2";
					}
					
					getUnionId(nickname, headimg, sex);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};
	
	/**
	 * Registered in dealLogicBeforeInitUI and removed in onDestroy; it reacts only to the bind
	 * action.
	 */
	BroadcastReceiver mReceiver=new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("android.intent.action.bindquicklogin.received") == true)
            {
            	// Reloads the binding state so a row that was just bound shows as bound and is
            	// disabled.
            	GetUserQuickLoginInfo();
            	// Marks the user centre for a refresh and broadcasts the login-success action so
            	// other screens refresh too.
            	application.setUsercenterneedrefresh(true);
            	sendBroadcast(new Intent("android.intent.action.user_userloginsuccess"));
            }
        }           
    };
    
    /**
     * Runs only with a valid QQ session; otherwise it shows a toast asking the user to log in.
     */
    private void getUnionId(final String nickname,final  String headimg,final  String sex){
		if (mTencent != null && mTencent.isSessionValid()) {
			IUiListener listener = new IUiListener() {
				@Override
				public void onError(UiError e) {
					Toast.makeText(BindQuickLoginActivity.this, "onError", Toast.LENGTH_LONG).show();
				}
				@Override
				public void onComplete(Object response) {
					if (response != null) {
						JSONObject json = (JSONObject)response;
				    	try{
				    		// A reply without "unionid" throws JSONException, and the catch shows
				    		// the raw reply in a toast.
				    		String unionid = json.getString("unionid");
				    		String encodedHeadimg = URLEncoder.encode(headimg, "UTF-8");
					    	// Hands the binding to QuickLoginReceiver with the account type
					    	// "qqunion", the union id, the nickname, the encoded avatar and the
					    	// sex code.
					    	receiver.UserBindQuickLogin(BindQuickLoginActivity.this,"qqunion",unionid,nickname,encodedHeadimg,sex);
				    	}
				    	catch (Exception ex){
				    		ex.printStackTrace();
				    		CustomToAst.ShowToast(BindQuickLoginActivity.this,response.toString());
				    	}
					}
				}

				@Override
				public void onCancel() {
					Toast.makeText(BindQuickLoginActivity.this, "onCancel", Toast.LENGTH_LONG).show();
				}
			};
			UnionInfo unionInfo = new UnionInfo(this,mTencent.getQQToken());
			unionInfo.getUnionId(listener);
		} else {
			Toast.makeText(this, "please login frist!", Toast.LENGTH_LONG).show();
		}
	}
}
