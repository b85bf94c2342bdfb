/*
 * Handles WeChat SDK callbacks for authorization and for sharing. onCreate and onNewIntent hand
 * the launching intent to the IWXAPI, which calls back into onResp. A successful authorization
 * starts two chained AsyncTasks: one exchanges the code for an access token, the next fetches the
 * user profile, and the result goes to QuickLoginReceiver for login or binding, chosen by the
 * request state. Share results only show a toast, and the activity finishes after every response.
 */
package com.dalbetia.book.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.receiver.QuickLoginReceiver;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements
		IWXAPIEventHandler {

	/**
	 * Created in onCreate and reused by onNewIntent to dispatch later intents.
	 */
	private IWXAPI api;
	private CustumApplication application;

	/**
	 * Reacts only to what == 1024 by logging the String in obj; any other what value is ignored.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1024:
				String result = (String)msg.obj;
				Log.e("WXEntryActivity", "result====="+result);
				break;
			}
		}
	};
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		application = (CustumApplication) this.getApplication();
		// The API object must exist before handleIntent, because handleIntent dispatches the
		// intent to onReq or onResp on this activity.
		api = WXAPIFactory.createWXAPI(this, application.GetWXAppId(this), false);
		api.handleIntent(getIntent(), this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent returns the newest callback rather than the
		// first one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// type 1: authorization (login / bind) response; everything else is treated as a share response
		if (resp.getType()==1) {
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
				CustomToAst.showCentreToast(this,"您拒绝了授权",0);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
				CustomToAst.showCentreToast(this,"您取消了授权",0);
				break;
			case BaseResp.ErrCode.ERR_OK://正常返回
				SendAuth.Resp authResp = (SendAuth.Resp) resp;
				String state = authResp.state;//由于请求微信登录或绑定都使用了weichat通道，所以需要用该参数进行区别。
				getTokenByCode(authResp.code,state);
				break;
			// Any other authorization error code closes the activity without a toast.
			default:
				break;
			}
			// finish runs right after getTokenByCode starts, so the network chain keeps running
			// and still uses this activity as its Context for toasts and the receiver calls.
			finish();
		}else{
			switch (resp.errCode){
				case BaseResp.ErrCode.ERR_OK:
					CustomToAst.showCentreToast(this,"分享成功",0);
					break;
				//用户取消
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					CustomToAst.showCentreToast(this,"分享取消",0);
					break;
				//用户拒绝授权
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					CustomToAst.showCentreToast(this,"分享失败",0);
					break;
				// Covers every share error code other than the three above.
				default:
					CustomToAst.showCentreToast(this,"未知错误",0);
					break;
			}
			finish();
		}
		
		
	}

	/**
	 * First step of the chain. The GET runs off the main thread and the JSON is parsed in
	 * onPostExecute. If openid, unionid or access_token is absent, getString throws JSONException,
	 * which shows the failure toast and stops the chain.
	 */
	private void getTokenByCode(String code,final String state){
		new AsyncTask<Object, Object, String>(){
			@Override
			protected String doInBackground(Object... params) {
				String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="+ application.GetWXAppId(WXEntryActivity.this)+"&secret="+application.GetWXAppsecret(WXEntryActivity.this)+"&code="+code+"&grant_type=authorization_code";
				return NetUtility.request_get(url);
			};
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					JSONObject json = new JSONObject(result); 
					
					String openId = json.getString("openid");  
					String unionId = json.getString("unionid");
					String accessToken = json.getString("access_token");
					
					//获取用户微信信息
					getUserInfoByToken(openId, accessToken,state);
					
				} catch (JSONException e) {
					e.printStackTrace();
					CustomToAst.showCentreToast(WXEntryActivity.this,"微信授权失败",0);
				}
				
			}
			
		}.execute();
		
	}
	
	/**
	 * Second step. It fetches the profile for openId, and state decides which receiver method gets
	 * the result.
	 */
	private void getUserInfoByToken(final String openId,String accessToken,final String state){
		new AsyncTask<Object, Object, String>(){
			@Override
			protected String doInBackground(Object... params) {
				String url = "https://api.weixin.qq.com/sns/userinfo?access_token="+ accessToken+"&openid="+openId;
				String result = NetUtility.request_get(url);
				return result;
			};
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					JSONObject json = new JSONObject(result); 
					
					String headImgUrl = json.getString("headimgurl"); 
					String nickname = json.getString("nickname"); 
					String sex = json.getString("sex");
					String unionid = json.getString("unionid");
					// Maps sex values: "2" becomes "0", values such as "1" pass unchanged, and
					// when isNotNull is false the value becomes "2".
					if(StringUtility.isNotNull(sex)){
						if(sex.equalsIgnoreCase("2")){
							sex = "0";
						}
					}else{
						sex = "2";
					}
					
					QuickLoginReceiver qlr = new QuickLoginReceiver();
					// the avatar URL is URL-encoded for login only
					String encodedHeadImgUrl = URLEncoder.encode(headImgUrl,"UTF-8");
					// A state other than these two ends here with no call and no toast.
					if(state.equals("wechat_login")){
						qlr.LoginApp(WXEntryActivity.this,"weixin",unionid,nickname,encodedHeadImgUrl,sex);
					}else if(state.equals("wechat_bind")){
						qlr.UserBindQuickLogin(WXEntryActivity.this,"weixin",unionid,nickname,headImgUrl,sex);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					CustomToAst.showCentreToast(WXEntryActivity.this,"获取微信用户信息失败",0);
				} catch (Exception e) {
					e.printStackTrace();
					CustomToAst.showCentreToast(WXEntryActivity.this,"获取微信用户信息失败",0);
				}
			}
			
		}.execute();
	}
}
