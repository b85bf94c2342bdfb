/*
 * Wraps each user-side server call in one static method, and every method follows the same path:
 * check the network, read the user API base address from the CustumApplication, name the remote
 * method, build a query string, have SignUtility turn these into a request URL, fetch it with
 * NetUtility.request_get, and parse the JSON body into an ObjectParsing or ListObjectParsing of
 * the matching entity class. No state is kept between calls; each method creates its own result
 * holder. The context's application object must be a CustumApplication, because every method casts
 * to it. Callers get one of three outcomes: a holder filled by loadjson, a holder never loaded
 * because the device was offline, or null when any step inside the try throws.
 */
package com.ralbezo.core.booklib.webservice;

import android.content.Context;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.ReportActionInfo;
import com.ralbezo.core.booklib.entity.SplashInfo;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.ad.AdInfo;
import com.ralbezo.core.booklib.entity.gzh.GzhSubScribeInfo;
import com.ralbezo.core.booklib.entity.gzh.UserGzhTaskInfo;
import com.ralbezo.core.booklib.entity.user.AppKefuInfo;
import com.ralbezo.core.booklib.entity.user.AppUpdateInfo;
import com.ralbezo.core.booklib.entity.user.AutoLoginResultInfo;
import com.ralbezo.core.booklib.entity.user.ChangeAccountInfo;
import com.ralbezo.core.booklib.entity.user.FontItem;
import com.ralbezo.core.booklib.entity.user.QianDaoResultInfo;
import com.ralbezo.core.booklib.entity.user.ShuBiQuanInfo;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.entity.user.UserLoginResult;
import com.ralbezo.core.booklib.entity.user.UserLuckInfo;
import com.ralbezo.core.booklib.entity.user.UserLuckResult;
import com.ralbezo.core.booklib.entity.user.UserPayGiftInfo;
import com.ralbezo.core.booklib.entity.user.UserPayResult;
import com.ralbezo.core.booklib.entity.user.UserQianDaoInfo;
import com.ralbezo.core.booklib.entity.user.UserQuickLoginInfo;
import com.ralbezo.core.booklib.entity.user.UserUpdateInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ListObjectParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.DeviceUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.booklib.utility.StringUtility;

/**
 * 用户服务调用类
 *
 */
public class UserDataService {
	/**
	 * 获取字体列表
	 * @param context
	 * @return
	 */
	public static ListObjectParsing<FontItem> GetFontList(Context context){
		// The holder is created before the try so the offline branch can return it untouched. An
		// offline call therefore yields a non-null list that loadjson never touched, while a
		// failure yields null.
		ListObjectParsing<FontItem> result=new ListObjectParsing<FontItem>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				// Returning here skips URL building, the request and parsing entirely, so nothing
				// is sent while offline.
				return result;
			}
			// If the application object is some other class, the cast throws ClassCastException;
			// the catch below turns that into a null return like any other failure.
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			// The base address from the application is combined with the method name below; only
			// the method name and parameters change between the calls in this class.
			String userApi=application.GetUserApi(context);
			// The font list is one of the five calls here that pass false as the URL builder's
			// flag; the others pass true.
			String apiMethod="getfontlist";
			//组织参数
			String param=null;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, false, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			// Reads the body as a list of FontItem. A parse error thrown here is caught, and the
			// partly filled holder is dropped in favour of null.
			result.loadjson(requestResult, FontItem.class);
		}
		catch (Exception e)
		{
			// null stands for failure of any step: the cast, the request or parsing. The offline
			// case above returns the empty holder instead.
			return null;
		}
		return result;
	}
	/**
	 * 获取书架置顶推荐
	 * @param context
	 * @return
	 */
	public static ListObjectParsing<BookShelfTopRecom> GetBookShelfTopRecom(Context context){
		// Same flow as the font list, but it passes true as the flag and sends no parameters. The
		// body is read as a list of BookShelfTopRecom, while UserCommonRecom reads the same class
		// as a single object.
		ListObjectParsing<BookShelfTopRecom> result=new ListObjectParsing<BookShelfTopRecom>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getbookshelftoprecom";
			//组织参数
			String param=null;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BookShelfTopRecom.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 用户自动登录
	 * @param context
	 * @param openSite
	 * @param openId
	 * @param nickName
	 * @param headImg
	 * @param sex
	 * @param quickLogin
	 * @return
	 */
	public static ObjectParsing<AutoLoginResultInfo> UserAutoLogin(Context context,String openSite,String openId,String nickName,String headImg,String sex,String quickLogin){
		// Sends third-party identity fields together with the password held on the stored
		// UserInfo, not a password passed in by the caller.
		ObjectParsing<AutoLoginResultInfo> result=new ObjectParsing<AutoLoginResultInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userautologin";
			//组织参数
			UserInfo userInfo=application.GetUserInfo(context);
			String userPass=userInfo.getUserPass();
			// Each argument is joined into the string as given. Under Java string concatenation a
			// null argument is sent as the text null, for example sex=null.
			String param="opensite="+openSite+"&openid="+openId+"&userpass="+userPass+"&nickname="+nickName+"&headimg="+headImg+"&sex="+sex;
			// Both branches end with deviceid and phonebrand; the quick-login branch only puts
			// quicklogin ahead of them. Example: quickLogin "1" gives
			// "...&sex=...&quicklogin=1&deviceid=<IMEI>&phonebrand=<brand>".
			if(StringUtility.isNotNull(quickLogin)){
				param=param+"&quicklogin="+quickLogin+"&deviceid="+DeviceUtility.getIMEI(context)+"&phonebrand="+DeviceUtility.getDeviceBrand();
			}else{
				// When quickLogin is absent, the quicklogin key is left out of the string rather
				// than sent with an empty value.
				param=param+"&deviceid="+DeviceUtility.getIMEI(context)+"&phonebrand="+DeviceUtility.getDeviceBrand();
			}
			
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			// The reply is parsed as AutoLoginResultInfo, a class separate from the
			// UserLoginResult used by the password login below.
			result.loadjson(requestResult, AutoLoginResultInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 用户注册
	 * @param context
	 * @param regType
	 * @param phone
	 * @param verifyCode
	 * @param userPass
	 * @return
	 */
	public static ObjectParsing<UserInfo> UserRegister(Context context,int regType,String phone,String verifyCode,String userPass){
		// Registration varies by regType; the reply is read as a UserInfo.
		ObjectParsing<UserInfo> result=new ObjectParsing<UserInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userregister";
			//组织参数
			String param="";
			// regType 1 is the only type that carries phone, verification code and password. Any
			// other value, such as 2, sends just "regtype=2&deviceid=<IMEI>", and the three
			// arguments are not used.
			if(regType==1){
				param="regtype="+regType+"&phone="+phone+"&verifycode="+verifyCode+"&userpass="+userPass+"&deviceid="+DeviceUtility.getIMEI(context);
			}else{
				param="regtype="+regType+"&deviceid="+DeviceUtility.getIMEI(context);
			}
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			// On success the holder contains the server's UserInfo for the new account.
			result.loadjson(requestResult, UserInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 用户登录
	 * @param context
	 * @param loginType
	 * @param account
	 * @param userPass
	 * @return
	 */
	public static ObjectParsing<UserLoginResult> UserLogin(Context context,int loginType,String account,String userPass){
		// The meaning of account depends on loginType; the password, device id and brand follow in
		// each supported type.
		ObjectParsing<UserLoginResult> result=new ObjectParsing<UserLoginResult>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userlogin";
			//组织参数
			String param="";
			// For loginType 1 the account string is sent as phone. Example: account "138..." gives
			// "logintype=1&phone=138...&userpass=...".
			if(loginType==1){
				param="logintype="+loginType+"&phone="+account+"&userpass="+userPass+"&deviceid="+DeviceUtility.getIMEI(context)+"&phonebrand="+DeviceUtility.getDeviceBrand();
			}else if(loginType==2){
				// For loginType 2 the same account string is sent as nickname instead. Any
				// loginType other than 1 or 2 leaves param as the empty string, so the request
				// carries no login fields.
				param="logintype="+loginType+"&nickname="+account+"&userpass="+userPass+"&deviceid="+DeviceUtility.getIMEI(context)+"&phonebrand="+DeviceUtility.getDeviceBrand();
			}
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, UserLoginResult.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取手机验证码
	 * @param context
	 * @param phone
	 * @param codeType
	 * @return
	 */
	public static ObjectParsing<Object> GetPhoneVerifyCode(Context context,String phone,String codeType){
		// The holder's type argument is Object, while the class handed to loadjson is BaseParsing,
		// so the payload is read as a BaseParsing.
		ObjectParsing<Object> result=new ObjectParsing<Object>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getphoneverifycode";
			//组织参数
			String param="phone="+phone+"&codetype="+codeType;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			// Only the base result shape is parsed here, since no entity is expected back for a
			// code request.
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 用户反馈
	 * @param context
	 * @param phone
	 * @param weixin
	 * @param feedback
	 * @return
	 */
	public static ObjectParsing<Object> UserFeedBack(Context context,String phone,String weixin,String feedback){
		// The free-text feedback, phone and weixin values go into the query string exactly as
		// passed. Like the verify-code call, this pairs an Object holder with BaseParsing.class.
		ObjectParsing<Object> result=new ObjectParsing<Object>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userfeedback";
			//组织参数
			String param="phone="+phone+"&weixin="+weixin+"&feedback="+feedback;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取闪屏消息
	 * @param context
	 * @return
	 */
	public static ObjectParsing<SplashInfo> GetSplashInfo(Context context){
		// Splash info is fetched with the false flag and no parameters, like fonts, update info,
		// customer-service info and the default font.
		ObjectParsing<SplashInfo> result=new ObjectParsing<SplashInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getsplashinfo";
			//组织参数
			String param=null;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, false, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, SplashInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 推送账号绑定
	 * @param context
	 * @param pushName
	 * @param pushId
	 * @return
	 */
	public static ObjectParsing<BaseParsing> UserBindPushAccount(Context context,String pushName,String pushId){
		// Binds the push service name and id to the current account; the reply carries only the
		// base result.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userbindpushaccount";
			//组织参数
			String param="pushname="+pushName+"&pushid="+pushId;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取用户召回书籍信息
	 * @param context
	 * @return
	 */
	public static ListObjectParsing<TagBooksInfo> GetUserRecoverBooks(Context context){
		// Takes no parameters and reads the body as a list of TagBooksInfo.
		ListObjectParsing<TagBooksInfo> result=new ListObjectParsing<TagBooksInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getuserrecoverbooks";
			//组织参数
			String param=null;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, TagBooksInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取用户资料
	 * @param context
	 * @return
	 */
	public static ObjectParsing<UserUpdateInfo> GetUserUpdateInfo(Context context){
		// Reads the current profile with no parameters. The matching write is UserUpdateInfo
		// below, which returns a UserInfo rather than a UserUpdateInfo.
		ObjectParsing<UserUpdateInfo> result=new ObjectParsing<UserUpdateInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getuserupdateinfo";
			//组织参数
			String param=null;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, UserUpdateInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 更新用户资料
	 * @param context
	 * @param nickName
	 * @param phone
	 * @param verifyCode
	 * @param userPass
	 * @return
	 */
	public static ObjectParsing<UserInfo> UserUpdateInfo(Context context,String nickName,String phone,String verifyCode,String userPass){
		// All four keys are always sent, even when an argument is null, in which case the text
		// null is sent for it.
		ObjectParsing<UserInfo> result=new ObjectParsing<UserInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userupdateinfo";
			//组织参数
			String param="nickname="+nickName+"&phone="+phone+"&verifycode="+verifyCode+"&userpass="+userPass;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, UserInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 重置密码
	 * @param context
	 * @param phone
	 * @param verifyCode
	 * @param userPass
	 * @return
	 */
	public static ObjectParsing<BaseParsing> UserResetPassWord(Context context,String phone,String verifyCode,String userPass){
		// Phone, verification code and new password are sent together; the reply is read only as a
		// BaseParsing.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userresetpassword";
			//组织参数
			String param="phone="+phone+"&verifycode="+verifyCode+"&userpass="+userPass;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取充值礼品信息
	 * @param context
	 * @param baseParams
	 * @return
	 */
	public static ObjectParsing<UserPayGiftInfo> GetUserPayGiftInfo(Context context,String baseParams){
		// The caller supplies the leading query string, and this method appends the package name
		// to it.
		ObjectParsing<UserPayGiftInfo> result=new ObjectParsing<UserPayGiftInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getuserpaygiftinfo";
			//组织参数
			String param="";
			// The package name is appended only when isNotNull accepts baseParams. Otherwise param
			// stays the empty string, not null as in the no-argument calls, and reaches the URL
			// builder that way.
			if(StringUtility.isNotNull(baseParams)){
				// Example: baseParams "a=1" becomes "a=1&package=<package name>&scheme=", with the
				// scheme key sent with no value.
				param=baseParams+"&"+"package="+LeDuUtility.getPackageName(context)+"&scheme=";
			}
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, UserPayGiftInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 用户充值
	 * @param context
	 * @param bookId
	 * @param payType
	 * @param specialPayType
	 * @param payMoney
	 * @param plusPara
	 * @param tradeNo
	 * @return
	 */
	public static ObjectParsing<UserPayResult> UserPay(Context context,int bookId,int payType,int specialPayType,String payMoney,String plusPara,String tradeNo){
		// The int ids are written in decimal, and payMoney, plusPara and tradeNo pass through as
		// the caller formats them. Example: bookId 12, payType 3, specialPayType 0 gives
		// "bookid=12&paytype=3&specialpaytype=0&paymoney=...".
		ObjectParsing<UserPayResult> result=new ObjectParsing<UserPayResult>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userpay";
			//组织参数
			String param="bookid="+bookId+"&paytype="+payType+"&specialpaytype="+specialPayType+"&paymoney="+payMoney+"&pluspara="+plusPara+"&tradeno="+tradeNo;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			// The reply is read as a UserPayResult; a failed request or parse returns null, so a
			// caller cannot tell from the return value alone whether the server received the
			// payment request.
			result.loadjson(requestResult, UserPayResult.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取书币券信息
	 * @param context
	 * @param quanId
	 * @return
	 */
	public static ObjectParsing<ShuBiQuanInfo> GetUserShuBiQuanInfo(Context context,int quanId){
		// Looks up a coupon by its numeric id under the quanid key; the body is parsed as
		// ShuBiQuanInfo.
		ObjectParsing<ShuBiQuanInfo> result=new ObjectParsing<ShuBiQuanInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getusershubiquaninfo";
			//组织参数
			String param="quanid="+quanId;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, ShuBiQuanInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 激活书币券
	 * @param context
	 * @param quanId
	 * @return
	 */
	public static ObjectParsing<BaseParsing> UserActiveShuBiQuan(Context context,int quanId){
		// Uses the same quanid key as the info call but a different method name, and reads only
		// the base result.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="useractiveshubiquan";
			//组织参数
			String param="quanid="+quanId;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 上报APP对比统计点
	 * @param context
	 * @param pointName
	 * @return
	 */
	public static ObjectParsing<BaseParsing> ReportAppComparePoint(Context context,String pointName){
		// Reports one named point, sent as pointname; the reply is the base result only.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="reportappcomparepoint";
			//组织参数
			String param="pointname="+pointName;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取抽奖信息
	 * @param context
	 * @param luckType
	 * @return
	 */
	public static ObjectParsing<UserLuckInfo> GetLuckInfo(Context context,int luckType){
		// Shares the lucktype parameter with UserLuckResult; this call reads the draw's details,
		// parsed as UserLuckInfo.
		ObjectParsing<UserLuckInfo> result=new ObjectParsing<UserLuckInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getluckinfo";
			//组织参数
			String param="lucktype="+luckType;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, UserLuckInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 用户抽奖
	 * @param context
	 * @param luckType
	 * @return
	 */
	public static ObjectParsing<UserLuckResult> UserLuckResult(Context context,int luckType){
		// Same lucktype query as GetLuckInfo, sent under a different method name, with the body
		// read as UserLuckResult.
		ObjectParsing<UserLuckResult> result=new ObjectParsing<UserLuckResult>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userluckresult";
			//组织参数
			String param="lucktype="+luckType;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, UserLuckResult.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 绑定手机号码
	 * @param context
	 * @param phone
	 * @param verifyCode
	 * @return
	 */
	public static ObjectParsing<BaseParsing> UserBindPhone(Context context,String phone,String verifyCode){
		// Sends phone and verification code only; the password is not part of binding.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userbindphone";
			//组织参数
			String param="phone="+phone+"&verifycode="+verifyCode;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 用户切换登录
	 * @param context
	 * @return
	 */
	public static ObjectParsing<ChangeAccountInfo> UserChangeAccount(Context context){
		// Sends no parameters of its own, so any account data the server uses has to come from the
		// URL that SignUtility builds.
		ObjectParsing<ChangeAccountInfo> result=new ObjectParsing<ChangeAccountInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userchangeaccount";
			//组织参数
			String param=null;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, ChangeAccountInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取APP新版本信息
	 * @param context
	 * @return
	 */
	public static ObjectParsing<AppUpdateInfo> GetAppUpdateInfo(Context context){
		// Update check with the false flag and no parameters; the body is parsed as AppUpdateInfo.
		ObjectParsing<AppUpdateInfo> result=new ObjectParsing<AppUpdateInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getappupdateinfo";
			//组织参数
			String param=null;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, false, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, AppUpdateInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取APP客服信息
	 * @param context
	 * @return
	 */
	public static ObjectParsing<AppKefuInfo> GetAppKefuInfo(Context context){
		// Customer-service info, also fetched with the false flag; the body is parsed as
		// AppKefuInfo.
		ObjectParsing<AppKefuInfo> result=new ObjectParsing<AppKefuInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getappkefuinfo";
			//组织参数
			String param=null;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, false, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, AppKefuInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 上报弹框通知显示信息
	 * @param context
	 * @param notifyNo
	 * @return
	 */
	public static ObjectParsing<BaseParsing> ReportNotifyDisplay(Context context,String notifyNo){
		// The display report and the click report below send the same notifyno key and differ only
		// in method name.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="reportnotifydisplay";
			//组织参数
			String param="notifyno="+notifyNo;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 弹框通知点击上报
	 * @param context
	 * @param notifyNo
	 * @return
	 */
	public static ObjectParsing<BaseParsing> ReportNotifyClick(Context context,String notifyNo){
		// The click counterpart of the display report, with the same parameter and the same
		// base-result parsing.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="reportnotifyclick";
			//组织参数
			String param="notifyno="+notifyNo;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 用户忽略弹框
	 * @param context
	 * @param notifyType
	 * @return
	 */
	public static ObjectParsing<BaseParsing> UserIgnoreNotify(Context context,String notifyType){
		// Keyed by notifyType rather than by a single notification number.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userignorenotify";
			//组织参数
			String param="notifytype="+notifyType;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 用户领取赠送礼品
	 * @param context
	 * @param giftNo
	 * @return
	 */
	public static ObjectParsing<BaseParsing> UserGetFreeGift(Context context,String giftNo){
		// Claims a gift by its giftno string; the reply carries only the base result.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="usergetfreegift";
			//组织参数
			String param="giftno="+giftNo;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取普通推荐
	 * @param context
	 * @param baseParam
	 * @return
	 */
	public static ObjectParsing<BookShelfTopRecom> UserCommonRecom(Context context,String baseParam){
		// baseParam goes to the URL builder unchanged, with nothing added. A null or empty value
		// reaches it as is, unlike the pay-gift call, which appends the package name.
		ObjectParsing<BookShelfTopRecom> result=new ObjectParsing<BookShelfTopRecom>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="usercommonrecom";
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, baseParam);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			// Reads a single BookShelfTopRecom, where GetBookShelfTopRecom reads a list of the
			// same class.
			result.loadjson(requestResult, BookShelfTopRecom.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 用户领取书币券
	 * @param context
	 * @param quanNo
	 * @return
	 */
	public static ObjectParsing<BaseParsing> UserGetShuBiQuan(Context context,String quanNo){
		// Claims a coupon by a string code sent as quanno, a different key from the numeric quanid
		// used by the info and activation calls.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="usergetshubiquan";
			//组织参数
			String param="quanno="+quanNo;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取默认字体
	 * @param context
	 * @return
	 */
	public static ObjectParsing<FontItem> GetDefaultFont(Context context){
		// Returns one FontItem with the false flag and no parameters, where GetFontList returns a
		// list.
		ObjectParsing<FontItem> result=new ObjectParsing<FontItem>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getdefaultfont";
			//组织参数
			String param=null;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, false, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, FontItem.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取用户一键登录信息
	 * @param context
	 * @return
	 */
	public static ObjectParsing<UserQuickLoginInfo> GetUserQuickLoginInfo(Context context){
		// Reads quick-login state with no parameters; the reply is parsed as UserQuickLoginInfo.
		ObjectParsing<UserQuickLoginInfo> result=new ObjectParsing<UserQuickLoginInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getuserquicklogininfo";
			//组织参数
			String param=null;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, UserQuickLoginInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 一键登录绑定
	 * @param context
	 * @param openSite
	 * @param openId
	 * @param nickName
	 * @param headImg
	 * @param sex
	 * @return
	 */
	public static ObjectParsing<BaseParsing> UserBindQuickLogin(Context context,String openSite,String openId,String nickName,String headImg,String sex){
		// Sends the same five identity fields as UserAutoLogin but no stored password, device id
		// or brand, and reads only the base result.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="userbindquicklogin";
			//组织参数
			String param="opensite="+openSite+"&openid="+openId+"&nickname="+nickName+"&headimg="+headImg+"&sex="+sex;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取用户公众号任务信息
	 * @param context
	 * @param listType
	 * @param pageIndex
	 * @return
	 */
	public static ObjectParsing<UserGzhTaskInfo> GetUserGzhTask(Context context,String listType,int pageIndex){
		// pageIndex is written in decimal. Example: listType "a" and pageIndex 2 give
		// "listtype=a&pageindex=2".
		ObjectParsing<UserGzhTaskInfo> result=new ObjectParsing<UserGzhTaskInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getusergzhtask";
			//组织参数
			String param="listtype="+listType+"&pageindex="+pageIndex;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, UserGzhTaskInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取公众号关注信息
	 * @param context
	 * @param wxAppId
	 * @return
	 */
	public static ObjectParsing<GzhSubScribeInfo> GetGzhSubScribeInfo(Context context,String wxAppId){
		// Looks up follow state for one wxappid; the body is parsed as GzhSubScribeInfo.
		ObjectParsing<GzhSubScribeInfo> result=new ObjectParsing<GzhSubScribeInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getgzhsubscribeinfo";
			//组织参数
			String param="wxappid="+wxAppId;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, GzhSubScribeInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 上报公众号追踪信息
	 * @param context
	 * @param wxAppId
	 * @return
	 */
	public static ObjectParsing<BaseParsing> ReportGzhTraceInfo(Context context,String wxAppId){
		// Sends the same wxappid key as the subscribe lookup, under a different method name, and
		// reads only the base result.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="reportgzhtraceinfo";
			//组织参数
			String param="wxappid="+wxAppId;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 上报用户行为
	 * @param context
	 * @param actionType
	 * @return
	 */
	public static ObjectParsing<ReportActionInfo> ReportAction(Context context,int actionType){
		// Unlike the other report calls, which read BaseParsing, this one parses a
		// ReportActionInfo from the reply.
		ObjectParsing<ReportActionInfo> result=new ObjectParsing<ReportActionInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="reportaction";
			//组织参数
			String param="actiontype="+actionType;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, ReportActionInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取广告信息
	 * @param context
	 * @return
	 */
	public static ObjectParsing<AdInfo> GetAdInfo(Context context){
		// Passes null directly as the parameter string, with the same effect as the null param
		// variable used elsewhere.
		ObjectParsing<AdInfo> result=new ObjectParsing<AdInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getadinfo";
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, null);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, AdInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	
	/**
	 * 获取用户签到基本信息
	 * @param context
	 * @return
	 */
	public static ObjectParsing<UserQianDaoInfo> GetUserQianDaoInfo(Context context){
		// Both this call and GetUserQianDaoData parse into UserQianDaoInfo and send no parameters;
		// they differ only in method name.
		ObjectParsing<UserQianDaoInfo> result=new ObjectParsing<UserQianDaoInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getuserqiandaoinfo";
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, null);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, UserQianDaoInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取用户签到数据
	 * @param context
	 * @return
	 */
	public static ObjectParsing<UserQianDaoInfo> GetUserQianDaoData(Context context){
		// Same request shape and result class as GetUserQianDaoInfo, with a different method name.
		ObjectParsing<UserQianDaoInfo> result=new ObjectParsing<UserQianDaoInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getuserqiandaodata";
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, null);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, UserQianDaoInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 获取用户签到结果
	 * @param context
	 * @return
	 */
	public static ObjectParsing<QianDaoResultInfo> GetUserQianDaoResult(Context context){
		// Takes no parameters and reads the body as QianDaoResultInfo.
		ObjectParsing<QianDaoResultInfo> result=new ObjectParsing<QianDaoResultInfo>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="getuserqiandaoresult";
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, null);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, QianDaoResultInfo.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
	/**
	 * 上报用户分享信息
	 * @param context
	 * @param shareMode
	 * @param shareType
	 * @param shareItemType
	 * @param shareItemId
	 * @return
	 */
	public static ObjectParsing<BaseParsing> ReportShare(Context context,String shareMode,String shareType,String shareItemType,String shareItemId){
		// All four share fields are strings sent as given, in the fixed order mode, type, item
		// type, item id.
		ObjectParsing<BaseParsing> result=new ObjectParsing<BaseParsing>();
		try
		{
			//判断网络
			if (!NetUtility.isNetworkAvailable(context)) {
				return result;
			}
			CustumApplication application=(CustumApplication)context.getApplicationContext();
			String userApi=application.GetUserApi(context);
			String apiMethod="reportshare";
			//组织参数
			String param="sharemode="+shareMode+"&sharetype="+shareType+"&shareitemtype="+shareItemType+"&shareitemid="+shareItemId;
			//构造URL以及签名等
			String url=SignUtility.GetRequestUrl(context, true, userApi, apiMethod, param);
			//提交HTTP请求
			String requestResult=NetUtility.request_get(url);
			result.loadjson(requestResult, BaseParsing.class);
		}
		catch (Exception e)
		{
			return null;
		}
		return result;
	}
}
