/*
 * Turns string-coded commands (an op name plus an "&"-separated parameter string) into screen
 * launches, popups, pay flows, bookshelf database writes and background server calls. Everything
 * is bound to the one Context and Handler given at construction, and most paths cast that Context
 * to Activity. HandleOp is the central dispatcher. UserCommonRecom feeds server results back into
 * it directly, and AlertNoticeDialog routes button actions back to the owner's Handler as a
 * BookShelfTopRecom message. State shared with the rest of the app sits in CustumApplication: the
 * pending after-login op and its context, the bookshelf refresh flag, the book to open next and
 * the online-download busy markers. Book flows look up the TagBooksInfo record, save it if it is
 * missing and read it back, then raise the refresh flag before navigating.
 */
package com.ralbezo.core.booklib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.ClipboardManager;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.activity.AboutUsActivity;
import com.ralbezo.core.booklib.activity.AppSettingActivity;
import com.ralbezo.core.booklib.activity.AppUpdateActivity;
import com.ralbezo.core.booklib.activity.BindQuickLoginActivity;
import com.ralbezo.core.booklib.activity.BookCommentActivity;
import com.ralbezo.core.booklib.activity.BookDownloadActivity;
import com.ralbezo.core.booklib.activity.BookDownloadBuyActivity;
import com.ralbezo.core.booklib.activity.BookPageActivity;
import com.ralbezo.core.booklib.activity.CategoryIndexActivity;
import com.ralbezo.core.booklib.activity.ChapterListBookMarkActivity;
import com.ralbezo.core.booklib.activity.ChapterTurnActivity;
import com.ralbezo.core.booklib.activity.CommonPageActivity;
import com.ralbezo.core.booklib.activity.DiscoverWebActivity;
import com.ralbezo.core.booklib.activity.ExitActivity;
import com.ralbezo.core.booklib.activity.FeedBackActivity;
import com.ralbezo.core.booklib.activity.FuLiActivity;
import com.ralbezo.core.booklib.activity.GzhActivity;
import com.ralbezo.core.booklib.activity.GzhListActivity;
import com.ralbezo.core.booklib.activity.HideWebActivity;
import com.ralbezo.core.booklib.activity.LuckActivity;
import com.ralbezo.core.booklib.activity.NewsActivity;
import com.ralbezo.core.booklib.activity.NewsDetailsWebActivity;
import com.ralbezo.core.booklib.activity.NotifyActivity;
import com.ralbezo.core.booklib.activity.QuanInfoActivity;
import com.ralbezo.core.booklib.activity.RecoverBooksActivity;
import com.ralbezo.core.booklib.activity.AwardActivity;
import com.ralbezo.core.booklib.activity.SignInActivity;
import com.ralbezo.core.booklib.activity.StoreDetailActivity;
import com.ralbezo.core.booklib.activity.StoreIndexActivity;
import com.ralbezo.core.booklib.entity.AlertDialogInfo;
import com.ralbezo.core.booklib.entity.AppNotifyInfo;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.WebUrlPara;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.entity.book.BookDownInfo;
import com.ralbezo.core.booklib.entity.gzh.GzhSubScribeInfo;
import com.ralbezo.core.booklib.interfaces.IAlertDialogListener;
import com.ralbezo.core.booklib.entity.user.QianDaoResultInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.pay.PayActivity;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.popup.AlertDialogPopUp;
import com.ralbezo.core.booklib.popup.KeFuPopUp;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.popup.NoticePopUp;
import com.ralbezo.core.booklib.popup.NotifyPicPopUp;
import com.ralbezo.core.booklib.popup.NotifyPopUp;
import com.ralbezo.core.booklib.read.ReadActivity;
import com.ralbezo.core.booklib.read.ReadWebActivity;
import com.ralbezo.core.booklib.user.UserBindPhoneActivity;
import com.ralbezo.core.booklib.user.UserLoginActivity;
import com.ralbezo.core.booklib.user.UserUpdateActivity;
import com.ralbezo.core.booklib.utility.BitmapUtility;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.ImageUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.TurnToActivityUtility;
import com.ralbezo.core.booklib.utility.encrypt.Md5Utility;
import com.ralbezo.core.booklib.webservice.BookDataService;
import com.ralbezo.core.booklib.webservice.UserDataService;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class CommandHelper {
	/**
	 * Used for every intent, toast, popup and database call. Most launch paths cast it to
	 * Activity, so an Activity context is needed for those paths.
	 */
	private Context ctx = null;
	/**
	 * Receives the buy messages and the web-command messages from remote dialogs, and is handed to
	 * PayUtility in ShowDirectPay.
	 */
	private Handler handler = null;
	/**
	 * Shared application object that holds cross-screen state such as the login-to-do op, the
	 * bookshelf refresh flag and the book to open.
	 */
	private CustumApplication application = null;
	
	public CommandHelper(Context ctx,Handler handler ) {
		this.ctx = ctx;
		this.handler = handler;	
		// The cast requires the app's Application class to be CustumApplication; any other class
		// fails here with ClassCastException.
		this.application = (CustumApplication) this.ctx.getApplicationContext();	
	}
	
	/**
	 * Ops are compared case-insensitively and only the first matching branch runs; an op matching
	 * no branch does nothing. getRecomOp must be non-null.
	 */
	public void HandleOp(BookShelfTopRecom recom){
		if(recom == null){
			return;
		}		
		HashMap<String, String> para = new HashMap<>();
		// When opPara is null or empty, para stays an empty map, so every GetParaValue below
		// returns its default.
		if(recom.getOpPara() != null && !recom.getOpPara().equalsIgnoreCase(""))
			para = LeDuUtility.GetPara(recom.getOpPara(),"&");
		
		// Branches such as topay, openweb, openbook, commonpage, bookpage, directpay, tosearch and
		// tocategoryindex pass the raw opPara string on unchanged; the others read named keys from
		// the parsed map.
		if(recom.getRecomOp().equalsIgnoreCase("activequan")){
			OpenQuanInfo(LeDuUtility.GetParaValue(para, "quanid",""));
		}else if (recom.getRecomOp().equalsIgnoreCase("tocomment")){
			String linktitle = LeDuUtility.GetParaValue(para, "linktitle","");
			String bookid = LeDuUtility.GetParaValue(para, "bookid","");
			String bookname = LeDuUtility.GetParaValue(para, "bookname","");
			BookComment(String.valueOf(bookid), bookname,handler);
		}else if(recom.getRecomOp().equalsIgnoreCase("topay")){
			ShowUserPay(recom.getOpPara());
		}else if(recom.getRecomOp().equalsIgnoreCase("toluck")){
			// The default lucktype when the key is absent is 6. ShowLuck later turns any value of
			// 0 or less into 3.
			int lucktype = LeDuUtility.GetParaValue(para,"lucktype",6);
			ShowLuck(lucktype);
		}else if(recom.getRecomOp().equalsIgnoreCase("openweb")){
			OpenBlankWeb(recom.getOpPara());
		}else if(recom.getRecomOp().equalsIgnoreCase("openbook")){
			OpenBookPage(recom.getOpPara());
		}else if(recom.getRecomOp().equalsIgnoreCase("openuserweb")){
			HashMap<String, String> weburlpara = new HashMap<String, String>();
			weburlpara.put("op", recom.getOpPara());
			// The raw opPara goes through SignUtility.GetOpenUserWebUrl, and the result opens
			// through OpenBlankWeb, which first demands a login.
			OpenBlankWeb(SignUtility.GetOpenUserWebUrl(ctx, recom.getOpPara()));
		}else if(recom.getRecomOp().equalsIgnoreCase("readbook")){
			try {
				// The defaults are type "2", chapter "0" and readcover "1". A chapter id of "0"
				// makes OpenBook keep an existing record's stored progress.
				String booktype = LeDuUtility.GetParaValue(para, "booktype","2");
				String bookpath = LeDuUtility.GetParaValue(para, "bookpath","");
				String bookid = LeDuUtility.GetParaValue(para, "bookid","");
				String bookname = LeDuUtility.GetParaValue(para, "bookname","");
				String bookimg = LeDuUtility.GetParaValue(para, "bookimg","");
				String chapterid = LeDuUtility.GetParaValue(para, "chapterid","0");
				String offset = LeDuUtility.GetParaValue(para, "offset","");
				String readCover = LeDuUtility.GetParaValue(para, "readcover", "1");
				// Only bookpath is URL-decoded as UTF-8. A decode error or any exception thrown
				// while opening is printed, and the op then ends without user feedback.
				OpenBook(booktype, URLDecoder.decode(bookpath,"UTF-8"), bookid, bookname, bookimg, chapterid, offset, readCover);
			} catch (Exception e) {				
				e.printStackTrace();
			}
		}else if(recom.getRecomOp().equalsIgnoreCase("commonpage")){
			ToCommonPageActivity(recom.getOpPara(), false, true);
		}else if(recom.getRecomOp().equalsIgnoreCase("bookpage")){
			Intent intent = new Intent(this.ctx,BookPageActivity.class);
			intent.putExtra("oppara", recom.getOpPara());
			ctx.startActivity(intent);
		}else if(recom.getRecomOp().equalsIgnoreCase("openscchapterlist")){
			// opPara is parsed again here. isfromreadactivity defaults to false and is only added
			// to the intent when true.
			HashMap<String, String> bookpara = LeDuUtility.GetPara(recom.getOpPara(),"&");
			String bookid = LeDuUtility.GetParaValue(bookpara, "bookid", "");
			Boolean isfromreadactivity = LeDuUtility.GetParaValue(bookpara, "isfromreadactivity", false);		
			// A missing book id stops with an error toast instead of opening an empty chapter
			// list.
			if(bookid.equalsIgnoreCase("")){
				CustomToAst.ShowToast(this.ctx, "打开目录参数错误，请稍后再试");
				return;
			}
			Intent intent = new Intent(this.ctx,ChapterListBookMarkActivity.class);
			intent.putExtra("BookID", bookid);
			if(isfromreadactivity)
				intent.putExtra("isfromreadactivity", isfromreadactivity);
			((Activity)this.ctx).startActivityForResult(intent, Constant.Result_ChapterBookMarkList);
		}else if(recom.getRecomOp().equalsIgnoreCase("feedback")){
			ShowFeedBack();
		}else if(recom.getRecomOp().equalsIgnoreCase("appabout")){
			ShowAppAbout();
		}else if(recom.getRecomOp().equalsIgnoreCase("tosearch")){
			ShowSearch(recom.getOpPara());
		}else if(recom.getRecomOp().equalsIgnoreCase("exit")){
			ShowExit();
		}else if(recom.getRecomOp().equalsIgnoreCase("tosetting")){
			ShowAppSetting();
		}else if(recom.getRecomOp().equalsIgnoreCase("downbook")){
			String bookid = LeDuUtility.GetParaValue(para, "bookid", "");
			String bookname = LeDuUtility.GetParaValue(para, "bookname", "");
			String bookimg = LeDuUtility.GetParaValue(para, "bookimg", "");
			String chapterid = LeDuUtility.GetParaValue(para, "chapterid", "0");
			// Both id and name are required; if either is empty, nothing happens.
			if(bookid.equalsIgnoreCase("") || bookname.equalsIgnoreCase(""))
				return;
			// Only one online download may run at a time. For example, while book 100 is busy, a
			// request for 200 shows a toast naming the busy book and hides the loading popup,
			// while a request for 100 or an idle state proceeds to BookDownload.
			if(application.getIsOnLineBookDownloadBusy() && !application.getOnLineDownloadBookId().equalsIgnoreCase(bookid)){
				CustomToAst.ShowToast(this.ctx, application.getOnLineDownloadBookName()+"正在下载，请稍后重试！");
				LoadingPopUp.HidePopup();
			}else{
				BookDownload(bookid, bookname,bookimg,chapterid);
			}
			
		}else if(recom.getRecomOp().equalsIgnoreCase("directpay")){
			ShowDirectPay(recom.getOpPara());
		}else if(recom.getRecomOp().equalsIgnoreCase("shownotice")){
			String noticeType = LeDuUtility.GetParaValue(para, "noticetype","");
			String noticeTitle = LeDuUtility.GetParaValue(para, "noticetitle","");
			String noticeMessage = LeDuUtility.GetParaValue(para, "noticemessage","");
			// Only "topnotice", "footnotice" and "message" are acted on; any other noticetype is
			// ignored.
			if(noticeType.equalsIgnoreCase("topnotice")){
				ShowNotice(true, noticeTitle, noticeMessage);
			}else if(noticeType.equalsIgnoreCase("footnotice")){
				ShowNotice(false, noticeTitle, noticeMessage);
			}else if(noticeType.equalsIgnoreCase("message")){
				CustomToAst.showCentreToast(ctx, noticeMessage, 2000);
			}
		}else if(recom.getRecomOp().equalsIgnoreCase("tobindphone")){
			tobindphoneActivity();
		}else if(recom.getRecomOp().equalsIgnoreCase("commonrecom")){
			UserCommonRecom(recom.getOpPara());
		}else if(recom.getRecomOp().equalsIgnoreCase("tokefu")){
			ShowKefuPop();
		}else if(recom.getRecomOp().equalsIgnoreCase("torecoverbooks")){
			ToRecoverBooksActivity();
		}else if(recom.getRecomOp().equalsIgnoreCase("startdown")){
			// Only bookid and bookname reach the download screen, with no login or busy check on
			// this path.
			String bookid = LeDuUtility.GetParaValue(para, "bookid", "");
			String bookname = LeDuUtility.GetParaValue(para, "bookname", "");
			String bookimg = LeDuUtility.GetParaValue(para, "bookimg", "");
			ToDownloadActivity(bookid, bookname);
		}else if(recom.getRecomOp().equalsIgnoreCase("saveimage")) {
			String imageUrl = LeDuUtility.GetParaValue(para, "image", "");
			String savetip = LeDuUtility.GetParaValue(para, "savetip", "");
			// The save is skipped when no image URL is given.
			if(StringUtility.isNotNull(imageUrl))
				DownloadPic(imageUrl, savetip);
		}else if(recom.getRecomOp().equalsIgnoreCase("appupdate")){
			String updatetitle = LeDuUtility.GetParaValue(para, "updatetitle", "");
			String updatemessage = LeDuUtility.GetParaValue(para, "updatemessage", "");
			String updateurl = LeDuUtility.GetParaValue(para, "updateurl", "");
			ShowAppUpdateActivity(updatetitle, updatemessage, updateurl);
		}else if(recom.getRecomOp().equalsIgnoreCase("pasteboard")){
			String content = LeDuUtility.GetParaValue(para, "pastecontent", "");
			String tip = LeDuUtility.GetParaValue(para, "pastetip", "");
			Copystr(content,tip);
		}else if(recom.getRecomOp().equalsIgnoreCase("tobindquicklogin")){
			ToBindQuickLoginActivity();
		}else if(recom.getRecomOp().equalsIgnoreCase("togzhlist")){
			ToGzhListActivity();
		}else if(recom.getRecomOp().equalsIgnoreCase("togzh")){
			String wxappid = LeDuUtility.GetParaValue(para, "wxappid", "");
			GetGzhSubScribeInfo(wxappid);
		}else if(recom.getRecomOp().equalsIgnoreCase("openhideweb")){
			String url = LeDuUtility.GetParaValue(para, "url", "");
			ToHideWebActivity(url);
		}else if(recom.getRecomOp().equalsIgnoreCase("addbook")){
			try {
				String booktype = LeDuUtility.GetParaValue(para, "booktype", "");
				String bookname = LeDuUtility.GetParaValue(para, "bookname", "");
				String bookimg = LeDuUtility.GetParaValue(para, "bookimg", "");
				String bookid = LeDuUtility.GetParaValue(para, "bookid", "");
				String bookurl = LeDuUtility.GetParaValue(para, "bookurl", "");
				String pageurl = LeDuUtility.GetParaValue(para, "pageurl", "");
				// bookurl and pageurl are URL-decoded as UTF-8 before use. Exceptions are printed
				// and nothing is added.
				addbook(booktype, bookname, bookimg, bookid, URLDecoder.decode(bookurl,"UTF-8"), URLDecoder.decode(pageurl, "UTF-8"));
			} catch (Exception e) {				
				e.printStackTrace();
			}
		}else if(recom.getRecomOp().equalsIgnoreCase("tocategoryindex")){
			ToCategoryIndex(recom.getOpPara());
		}else if(recom.getRecomOp().equalsIgnoreCase("toqiandao")){
			ToSignInActivity();
		}else if(recom.getRecomOp().equalsIgnoreCase("toexchangestore")){
			ToStoreActivity();
		}
	}
	
	/**
	 * The url travels as an extra. TurnToActivityUtility needs an Activity, hence the cast.
	 */
	private void ToHideWebActivity(String url) {
		Intent intent = new Intent();
		intent.putExtra("url", url);
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, HideWebActivity.class);
	}

	/**
	 * oppara is forwarded unparsed; hideheader and backfinish are plain flags for the target page.
	 */
	public void ToCommonPageActivity(String oppara,boolean hideheader,boolean backfinish) {
		Intent intent = new Intent();
		intent.putExtra("oppara", oppara);
		intent.putExtra("hideheader", hideheader);
		intent.putExtra("backfinish", backfinish);
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, CommonPageActivity.class);
	}
	
	/***
	 * @Description 下载图书
	 * @param bookid
	 */
	private void ToDownloadActivity(String bookid,String bookname){
		// isreadactivity is true only when the caller is a ReadActivity, so the download screen
		// can tell it was opened from the reader.
		Intent intent = new Intent(this.ctx,BookDownloadActivity.class);
		intent.putExtra("BookID", bookid);
		intent.putExtra("BookName",bookname);
		if(this.ctx instanceof ReadActivity){
			intent.putExtra("isreadactivity", true);
		}else{
			intent.putExtra("isreadactivity", false);
		}
		this.ctx.startActivity(intent);
	}
	
	private void ToRecoverBooksActivity(){
		Intent intent = new Intent();
		TurnToActivityUtility.turnToActivty((Activity)ctx, intent, RecoverBooksActivity.class);
	}
	
	
	/***
	 * @Description 	通用推荐操作
	 *
	 */
	private void UserCommonRecom(final String oppara){
		// The server is asked on a background thread for the next op. On code 0 the returned
		// recommendation is run through HandleOp on the UI thread; a null result or any other code
		// is dropped. AsyncTask.execute must be called from the UI thread.
		new AsyncTask<Object, Object, ObjectParsing<BookShelfTopRecom>>(){
			@Override
			protected void onPostExecute(ObjectParsing<BookShelfTopRecom> result) {	
				super.onPostExecute(result);
				if(result != null){
					if(result.getCode() == 0 ){
						HandleOp(result.getData());
					}
				}
			};
			@Override
			protected ObjectParsing<BookShelfTopRecom> doInBackground(Object... params) {
				return UserDataService.UserCommonRecom(ctx, oppara);
			}
		}.execute();
	}

	/***
	 * @Description 显示公告消息
	 * @param isTop 是否顶部显示
	 * @param title 标题
	 * @param message 公告内容
	 */
	public void ShowNotice(boolean isTop,String title,String message){
		// isTop is handed to the popup's constructor, but the popup is shown through
		// ShowPopupFromTop in both cases.
		new NoticePopUp(ctx, isTop, title, message).ShowPopupFromTop(ctx);
	}
	
	public void ShowExit(){
		Intent intent = new Intent();
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, ExitActivity.class);
	}
	
	public void ShowSearch(String key){
		// A null or empty key does nothing. Otherwise the key is appended as-is after "key=" in
		// the search page's parameter string.
		if(key != null && !key.equalsIgnoreCase("")) {
			Intent intent = new Intent(this.ctx, CommonPageActivity.class);
			intent.putExtra("oppara", "listtype=searchtext&hideheader=true&key="+key);
			this.ctx.startActivity(intent);
		}
	}
	
	/***
	 * @Description 显示版本更新页面
	 */
	public void ShowAppUpdateActivity(String updateTitle,String updateMessage,String updateUrl){
		// Only non-empty values become extras, so an absent title, message or URL stays absent
		// rather than arriving as an empty string.
		Intent intent = new Intent(this.ctx, AppUpdateActivity.class);		
		if(StringUtility.isNotNull(updateTitle)){
			intent.putExtra("updatetitle", updateTitle);
		}
		if(StringUtility.isNotNull(updateMessage)){
			intent.putExtra("updatemessage", updateMessage);
		}
		if(StringUtility.isNotNull(updateUrl)){
			intent.putExtra("updateurl", updateUrl);
		}
		this.ctx.startActivity(intent);
	}
	
	/***
	 * @description 系统直接打开url
	 * @param url
	 */
	public void ToUpdate(String url){
		// The system picks a handler for the parsed URI. If none can handle it, startActivity
		// throws ActivityNotFoundException.
		Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        this.ctx.startActivity(intent);
	}
	
	@SuppressWarnings("deprecation")
	public void Copystr(String str,String tip){
		// Uses the older android.text.ClipboardManager API, hence the deprecation suppression. The
		// toast appears only when tip is non-empty.
		ClipboardManager cmb = (ClipboardManager)ctx.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(str);
		if(StringUtility.isNotNull(tip)){
			CustomToAst.showCentreToast(this.ctx, tip, 0);
		}
	}

	
	
	/***
	 * @description 检查是否登录
	 * @return
	 */
	public  Boolean CheckLogin(){
		// A user counts as logged out when there is no user info or the user id is "0". In that
		// case the login screen opens and the caller gets false.
		if(application.GetUserInfo(ctx) == null || application.GetUserInfo(ctx).getUserID().equalsIgnoreCase("0")){
			ShowUserLoginActivity();
			return false;
		}
		return true;
	}
	/***
	 * @description 检查是否登录，若未登录显示登录页面，并携带操作项
	 * @param op
	 * @return
	 */

	private  Boolean CheckLoginToDo(String op,Context toctx){
		// Unlike CheckLogin, this also treats an empty user id as logged out. In either logged-out
		// case the op name and target context are stored in the application before the login
		// screen opens.
		if(application.GetUserInfo(ctx) == null){
			application.setLogintodo(op);
			application.setLogintodoctx(toctx);
			ShowUserLoginActivity();
			return false;
		}
		if(application.GetUserInfo(ctx).getUserID().equalsIgnoreCase("0") || application.GetUserInfo(ctx).getUserID().equalsIgnoreCase("")){
			application.setLogintodo(op);
			application.setLogintodoctx(toctx);
			ShowUserLoginActivity();
			return false;
		}
		//清空自动执行动作
		application.setLogintodo("");
		application.setLogintodoctx(null);
		return true;
	}

	/***
	 * @description 显示充值，如果用户没有登录，显示登录，登录成功后，显示对应的页面
	 * 
	 */
	public  void ShowUserPay(){		
		// The pending op is recorded as "showuserpay" when the user is not logged in.
		if(this.CheckLoginToDo("showuserpay",this.ctx))
			TurnToActivityUtility.turnToActivty((Activity)this.ctx, new Intent(), PayActivity.class);
	}
	
	public  void ShowUserPay(String paypara){	
		if(this.CheckLoginToDo("showuserpay",this.ctx)){
			Intent intent = new Intent(this.ctx, PayActivity.class);
			// paypara is attached only when non-null. This overload starts the screen directly
			// rather than through TurnToActivityUtility.
			if(paypara != null){
				intent.putExtra("paypara", paypara);
			}
			this.ctx.startActivity(intent);
		}
	}

	
	/***
	 * @description 阅读界面上当前章节购买
	 * @param currentChapter
	 */
	public  void ShowBookBuy(BookChapter currentChapter){
		
		// The chapter is only checked for null and is not sent anywhere. The handler's owner gets
		// a bare Result_Read_Book_Buy message and must know which chapter is current.
		if(currentChapter == null){
			CustomToAst.ShowToast(this.ctx, "要订阅的章节信息出错啦，稍后再试哦。");
			return;
		}
		
		if(this.CheckLoginToDo("showbuypop",this.ctx))
			handler.sendEmptyMessage(Constant.Result_Read_Book_Buy);
	}
	
	public  void ShowChapterBuy(BookChapter currentChapter){
		if(currentChapter == null){
			CustomToAst.ShowToast(this.ctx, "要订阅的章节信息出错啦，稍后再试哦。");
			return;
		}		
		// Same flow as ShowBookBuy, but it posts Result_Read_Chapter_Buy.
		if(this.CheckLoginToDo("showbuypop",this.ctx))
			handler.sendEmptyMessage(Constant.Result_Read_Chapter_Buy);
	}
	
	/***
	 * @description 显示购买或下载的选择列表
	 * @param	bookinfo 书籍信息对象
	 * @param 	lastChapterId 目录购买，下载需要的最后章节id（从这一章开始下一章】
	 * @param hideOpenBook 不用打开书籍，本地下载完了直接返回
	 *
	 */
	public  void ShowBookDownload(final TagBooksInfo bookinfo,final String lastChapterId,final Boolean hideOpenBook){
		if(this.CheckLoginToDo("showbookdownload",this.ctx)){
			// getBookType doubles as a download state: 3 shows an in-progress toast, 4 an
			// already-downloaded toast, 2 queries the server, and any other value does nothing.
			// bookinfo must be non-null.
			if(bookinfo.getBookType() == 3){
				CustomToAst.ShowToast(this.ctx, "本书正在下载过程中，请耐心等待。");
			}else if(bookinfo.getBookType() == 4){
				CustomToAst.ShowToast(this.ctx, "本书已经下载到本地，无需重新下载。");
			}else if(bookinfo.getBookType() == 2){				
				new AsyncTask<Object, Object, ObjectParsing<BookDownInfo>>(){
					@Override
					protected void onPostExecute(ObjectParsing<BookDownInfo> result) {
						super.onPostExecute(result);
						if(result != null){
							if(result.getCode() == 0){
								// When the server says the book must be paid for, the pay screen
								// opens with a bookdown scene. For book 123 the parameter string
								// is "payscene=bookdown&bookid=123".
								if(result.getData().getDownType().equalsIgnoreCase("topay")){
									LoadingPopUp.HidePopup();
									ShowUserPay("payscene=bookdown&bookid="+bookinfo.getBookID());
								}else{
									//免费下载直接跳转到下载界面
									UserDownloadBook(bookinfo,lastChapterId,hideOpenBook,result.getData());
								}	
							}									
							else if(result.getCode() == 1){
								// Code 1 shows the server's own message; other non-zero codes are
								// not handled here.
								CustomToAst.showCentreToast(ctx, result.getMessage(), 0);
								LoadingPopUp.HidePopup();
							}									
						}else{
							CustomToAst.ShowToast(ctx, "下载书籍参数错误，请重试");
							LoadingPopUp.HidePopup();
						}
					}
					
					@Override
					protected ObjectParsing<BookDownInfo> doInBackground(Object... params) {
						return BookDataService.GetBookDownInfo(ctx, bookinfo.getBookID());
					}
				}.execute();
			}
		}
	}
	
	/***
	 * @Description 用户直接下载图书
	 * @param bookinfo
	 * @param lastChapterId
	 * @param hideOpenBook
	 */
	private void UserDownloadBook(final TagBooksInfo bookinfo,final String lastChapterId,final Boolean hideOpenBook,BookDownInfo downInfo){
		// The network check runs before anything else; on failure the loading popup is hidden so
		// the caller's spinner does not stay up.
		if(!NetUtility.isNetworkAvailable(ctx)){
			CustomToAst.ShowToast(this.ctx, "当前网络未连接，无法下载，请稍后再试");
			LoadingPopUp.HidePopup();
			return;
		}
		try {
			// The wake lock is held in a field so it outlives this call; nothing releases it, so it
			// lapses by itself after 10 minutes. If acquiring it fails, the error is printed and
			// the download still starts.
			pManager = (PowerManager)((Activity) ctx).getSystemService(Context.POWER_SERVICE);
			mWakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "LeDuReader");
			mWakeLock.acquire(10 * 60 * 1000L);
		}catch (Exception e) {			
			e.printStackTrace();
		}
		
		// The download screen is filled from the record re-read from the database when one is
		// found, otherwise from the passed bookinfo.
		TagBooksInfo temp = TagBooksInfo.GetBookInfoByBookID(this.ctx, bookinfo.getBookID());
		if(temp == null){
			temp = bookinfo;
		}
		
		// The chosen record supplies id and title, the caller supplies the chapter to start from
		// and whether to skip opening the book afterwards.
		Intent intent = new Intent(ctx,BookDownloadBuyActivity.class);
		intent.putExtra("BookID", temp.getBookID());
		intent.putExtra("chapterid", lastChapterId);
		intent.putExtra("BookName", temp.getBookTitle());
		intent.putExtra("HideOpenBook", hideOpenBook);
		try {
			// The cast sits inside try because a non-Activity context throws ClassCastException
			// here; the catch then records false.
			if(((Activity)ctx) instanceof ReadActivity)
				intent.putExtra("isreadactivity", true);
			else
				intent.putExtra("isreadactivity", false);
		} catch (Exception e) {
			intent.putExtra("isreadactivity", false);
			e.printStackTrace();
		}
		
		// The server's download info is attached only when present.
		if(downInfo != null){
			intent.putExtra("BookDownInfo", downInfo);
		}
		ctx.startActivity(intent);
	}
	
	
	/***
	 * @description 显示系统分享界面	
	 * @param title
	 * @param content
	 */
	public void ShowShare(String title,String content){
		// The subject serves mail targets and the body carries the text; the chooser lets the user
		// pick the receiving app.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent .putExtra(Intent.EXTRA_SUBJECT, title);//用于邮件，邮件的标题
		shareIntent .putExtra(Intent.EXTRA_TEXT, content);//内容
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(Intent.createChooser(shareIntent, "分享给朋友"));
	}
	
	public void ShowShare(String url){
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		String title = "分享一个看书的好东西";
		shareIntent .putExtra(Intent.EXTRA_SUBJECT, title);//用于邮件，邮件的标题
		// An empty url falls back to a fixed download page before being appended to the share
		// text, which is built from the app_name resource.
		if(url.equalsIgnoreCase("")){
			url = "http://download.example/app/d.html";
		}
		String content = "我在"+ctx.getString(R.string.app_name)+"里面找到了好多好看的书，每天还有阅读币送，看得太爽了，想看的点这个链接下载吧，现在安装还送2~10元红包，赶快来吧!传送门："+url;
		shareIntent .putExtra(Intent.EXTRA_TEXT, content);//内容
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(Intent.createChooser(shareIntent, "分享给朋友"));
	}
	
	/***
	 * @Description 设置菜单当前页
	 * @param index
	 */
	public void SetTabIndex(int index){
		try {
			// The tab index is broadcast rather than set directly, so only receivers registered
			// for this action react. Any exception is printed.
			Intent i = new Intent("android.intent.action.tab_settabindex");
			i.putExtra("index", index);
			this.ctx.sendBroadcast(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	

	/***
	 * @description 显示客服窗口
	 */
	public void ShowKefuPop(){
		new KeFuPopUp(ctx).ShowPopupFromCenter(ctx);
	}
	
	/***
	 * @Description 跳转系统通知
	 * @param info
	 */
	public void toNotifyActivity(AppNotifyInfo info){
		// info goes in as an extra, which requires AppNotifyInfo to be Serializable or Parcelable.
		Intent intent = new Intent(ctx,NotifyActivity.class);
		intent.putExtra("info", info);
		ctx.startActivity(intent);
	}
	
	/***
	 * @Description 跳转绑定手机界面
	 */
	public void tobindphoneActivity(){
		TurnToActivityUtility.turnToActivty((Activity)ctx, new Intent(), UserBindPhoneActivity.class);
	}
	
	/***
	 * @Description 打开书圈
	 * @param quanid
	 */
	public void OpenQuanInfo(String quanid){
		// The quan id is passed through unchecked, so an empty id still opens the screen.
		Intent intent = new Intent(ctx,QuanInfoActivity.class);
		intent.putExtra("quanid", quanid);
		this.ctx.startActivity(intent);
	}
	
	/***
	 * @Description 显示获得推荐页面
	 * @param lucktype
	 */
	public void ShowLuck(Integer lucktype){
		Intent intent = new Intent(ctx,LuckActivity.class);
		// lucktype is unboxed here. Values of 0 or less become 3; for example 0 gives 3 and 6
		// stays 6.
		if(lucktype > 0)
			intent.putExtra("lucktype", lucktype);
		else{
			intent.putExtra("lucktype", 3);
		}
		this.ctx.startActivity(intent);
	}
	
	/**
	 * @desription 显示公告弹窗
	 * @param isTop
	 * @param notifyInfo
	 */
	public void ShowNotiftyPop(boolean isTop,AppNotifyInfo notifyInfo){
		// Both branches build the same popup, with only the slide-in edge differing: top or
		// bottom.
		if(isTop){
			new NotifyPopUp(ctx, true, notifyInfo).ShowPopupFromTop(ctx);
		}else{
			new NotifyPopUp(ctx, false, notifyInfo).ShowPopupFromButton(ctx);
		}
	}
	
	/***
	 * @description 显示图片公告弹窗
	 * @param notifyInfo
	 */
	public void ShowNotifyPic(AppNotifyInfo notifyInfo){
		// A null notify info shows nothing.
		if(notifyInfo != null){
			new NotifyPicPopUp(ctx, notifyInfo).ShowPopupFromCenter(ctx);
		}
	}
	
	/**
	 * @description 直接进入购买界面
	 * @param paypara 购买参数， 
	 * 			paytype 购买类型
	 * 			paymoney 购买金额
	 * 			specialpaytype 特殊购买类型，默认0
	 * 			bookid 和购买类型有关
	 * 			pluspara 和购买类型有关
	 * 			示例 paytype=1&paymoney=0&specialpaytype=0&bookid=0&pluspara=&
	 */
	public  void ShowDirectPay(String paypara){
		// Null or empty paypara returns without starting any pay flow.
		if(paypara == null)
			return ;
		if(paypara.equalsIgnoreCase(""))
			return ;
		HashMap<String, String> map = LeDuUtility.GetPara(paypara, "&");
		// Missing keys default to 0, or "" for pluspara. For example, "paytype=2&paymoney=30"
		// yields paytype 2, paymoney 30, specialpaytype 0, bookid 0 and pluspara "".
		int paytype = LeDuUtility.GetParaValue(map, "paytype", 0);
		int paymoney = LeDuUtility.GetParaValue(map, "paymoney", 0);
		int specialpaytype = LeDuUtility.GetParaValue(map, "specialpaytype", 0);
		int bookid = LeDuUtility.GetParaValue(map, "bookid", 0);
		String pluspara = LeDuUtility.GetParaValue(map, "pluspara", "");
		// A fresh PayUtility is made on each call and must be initialised with the context and
		// handler before UserPay.
		PayUtility payUtility = new PayUtility();
		payUtility.InitUtility(this.ctx, handler);
		payUtility.UserPay(paytype, paymoney, specialpaytype, bookid, pluspara);
	}
	
	
	/**
	 * Set only in UserDownloadBook. Each download overwrites both references with a new power
	 * manager and wake lock.
	 */
	private PowerManager pManager;
	private PowerManager.WakeLock mWakeLock;
	
	
	public void BookComment(String bookid,String bookname,Handler handler){
		// Delegates with an empty commentto.
		BookComment(bookid, bookname, "", handler);
	}
	public void BookComment(String bookid,String bookname,String commentto,Handler handler){
		// The comment screen opens only after CheckLogin passes; otherwise CheckLogin has already
		// opened the login screen.
		if (this.CheckLogin()) {
			Intent intent = new Intent();
			intent.putExtra("bookid", bookid);
			intent.putExtra("bookname", bookname);
			intent.putExtra("commentto", commentto);
			TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, BookCommentActivity.class);
		}
	}
	
	public void OpenBookPage(String bookid){
		Intent intent = new Intent(this.ctx, BookPageActivity.class);
		// A value already containing "bookid=" is treated as a full parameter string. For example,
		// "123" becomes "booktype=2&bookid=123", and "bookid=123&x=1" becomes
		// "booktype=2&bookid=123&x=1".
		if(bookid.contains("bookid=")){
			intent.putExtra("oppara", "booktype=2&"+bookid);
		}else{
			intent.putExtra("oppara", "booktype=2&bookid="+bookid);
		}
		this.ctx.startActivity(intent);
	}
	
	public boolean AddBookToBookShelf(String booktype,String bookid,String booktitle,String bookimg,String lastchapterid){
		// An empty type falls back to "2". Integer.parseInt below throws NumberFormatException for
		// a non-numeric type.
		if(StringUtility.isNullOrEmpty(booktype)){
			booktype = "2";
		}
		
		//添加图书到书架
		TagBooksInfo bookinfo = TagBooksInfo.GetBookInfoByBookID(ctx, bookid);
		// An existing record is left as it is and the method returns true. A new record is saved
		// and then read back to confirm the write.
		if(bookinfo == null){
			bookinfo = new TagBooksInfo();
			bookinfo.setBookID(bookid);
			bookinfo.setBookImg(bookimg);
			bookinfo.setBookTitle(booktitle);
			if(!lastchapterid.equalsIgnoreCase(""))			
				bookinfo.setLastReadChapterID(lastchapterid);		
			bookinfo.setBookType(Integer.parseInt(booktype));
			bookinfo.SaveToDB(ctx);
			bookinfo = TagBooksInfo.GetBookInfoByBookID(this.ctx, bookid);
			// A failed read-back still sets the refresh flag before returning false.
			if(bookinfo == null){
				application.setBookshelfneedrefresh(true);
				return false;	
			}
			else {
				bookinfo.UpdateElement(ctx);
			}
		}
		application.setBookshelfneedrefresh(true);
		return true;
	}
	
	/***
	 * @description 打开书
	 * @param bookid
	 * @param bookimg
	 * @param lastchapterid
	 */
	public void OpenBook(String booktype,String bookpath,String bookid,String booktitle,String bookimg,String lastchapterid,String bookposition,String readcover){
		if(StringUtility.isNullOrEmpty(booktype)){
			booktype = "2";
		}
		// For web types 2001 to 2003 the id is the lower-case MD5 of all seven values joined.
		// Changing any one of them, such as the offset, therefore gives a different shelf record.
		if(booktype.equalsIgnoreCase("2001") || booktype.equalsIgnoreCase("2002") || booktype.equalsIgnoreCase("2003")){
			bookid = Md5Utility.md5_32_lower(booktype+bookpath+booktitle+bookimg+lastchapterid+bookposition+readcover);
			
		}
		
		//添加图书到书架
		TagBooksInfo bookinfo = TagBooksInfo.GetBookInfoByBookID(this.ctx, bookid);
		// A new record is saved with its path and read back. If the read-back fails, the user sees
		// a toast and nothing opens.
		if(bookinfo == null){
			bookinfo = new TagBooksInfo();
			bookinfo.setBookID(bookid);
			bookinfo.setBookImg(bookimg);
			bookinfo.setBookTitle(booktitle);
			if(!lastchapterid.equalsIgnoreCase(""))			
				bookinfo.setLastReadChapterID(lastchapterid);		
			bookinfo.setBookType(Integer.parseInt(booktype));
			bookinfo.setBookPath(bookpath);
			bookinfo.SaveToDB(ctx);
			bookinfo = TagBooksInfo.GetBookInfoByBookID(this.ctx, bookid);
			if(bookinfo == null){
				CustomToAst.ShowToast(this.ctx,"保存书籍数据出错，无法继续操作，请稍后重试");
				return;
			}				
		}else{
			// A chapter id of "0" means keep the stored progress. Otherwise the chapter is
			// updated, and the position too when it is non-empty.
			if(!lastchapterid.equalsIgnoreCase("0")){
				bookinfo.setLastReadChapterID(lastchapterid);
				if(StringUtility.isNotNull(bookposition))
					bookinfo.setLastReadPostion(bookposition);
				bookinfo.UpdateElement(ctx);
			}			
		}
		application.setBookshelfneedrefresh(true);		
		
		// The ReadActivity intent below carries only readcover; the book itself is left in the
		// application as the one to open.
		application.setToopenbookinfo(bookinfo);
		ToReadActivity(bookinfo,readcover);
	}
	
	/***
	 * @description 跳转到阅读界面
	 * @param bookinfo
	 * @param readcover
	 */
	public void ToReadActivity(TagBooksInfo bookinfo,String readcover){
		//判断是否登录
		if(!CheckLogin())
			return;
		
		// Web types need a stored path. It is wrapped in a WebUrlPara and sent with the record to
		// ReadWebActivity. All other types go to ReadActivity.
		if( bookinfo.getBookType() == 2001 ||  bookinfo.getBookType() == 2002 ||  bookinfo.getBookType() == 2003 ){
			if(StringUtility.isNotNull(bookinfo.getBookPath())){
				Intent intent = new Intent();
				WebUrlPara para = new WebUrlPara();
				para.setUrl(bookinfo.getBookPath());
				intent.putExtra("para", para);
				intent.putExtra("info", bookinfo);
				TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, ReadWebActivity.class);
			}else {
				CustomToAst.ShowToast(ctx, "书籍参数错误，无法开始阅读");
			}
		}else{
			Intent intent = new Intent();
			intent.putExtra("readcover", readcover);
			TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, ReadActivity.class);
		}
	}
	
	
	/***
	 * @description 下载图书主函数
	 */
	public void  BookDownload(final String bookid,String bookname,String bookimg,String chapterid){
		//判断是否登录
		if(!CheckLogin()){
			// A failed login check also hides the loading popup started by the caller.
			LoadingPopUp.HidePopup();
			return;
		}		
		//添加图书到书架
		TagBooksInfo bookinfo = TagBooksInfo.GetBookInfoByBookID(this.ctx, bookid);
		// A new record is always saved as type 2, the online state that ShowBookDownload queries
		// the server for.
		if(bookinfo == null){
			bookinfo = new TagBooksInfo();
			bookinfo.setBookID(bookid);
			bookinfo.setBookImg(bookimg);
			bookinfo.setBookTitle(bookname);
			bookinfo.setBookType(2);
			bookinfo.SaveToDB(ctx);
			bookinfo = TagBooksInfo.GetBookInfoByBookID(this.ctx, bookid);
			if(bookinfo == null){
				CustomToAst.ShowToast(this.ctx,"保存书籍数据出错，无法继续操作，请稍后重试");
				return;
			}					
		}
		application.setBookshelfneedrefresh(true);
		// An existing record keeps its current type, so a book already in state 3 or 4 only gets
		// the matching toast.
		ShowBookDownload(bookinfo,chapterid,false);
	}

	
	public void ShowUserUpdateActivity(){
		Intent intent = new Intent();
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, UserUpdateActivity.class);
	}
	
	/***
	 * @description 显示设置页面
	 */
	public void ShowAppSetting(){
		Intent intent = new Intent();
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, AppSettingActivity.class);
	}
	

	/***
	 * @description 跳转页面至意见反馈页面
	 */
	public void ShowFeedBack(){
		Intent intent = new Intent();
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, FeedBackActivity.class);
	}
	
	/***
	 * @description 跳转页面至关于我们页面
	 */
	public void ShowAppAbout(){
		Intent intent = new Intent();
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, AboutUsActivity.class);
	}
	
	/***
	 * @description 跳转图书评论页面
	 * @param para
	 */
	public void BookComment(HashMap<String, String> para,Handler handler){
		if(para == null)
			return;
		// At least two entries are required, and both bookid and bookname must be non-empty;
		// commentto is optional.
		if(para.size()< 2)
			return;
		if(para.containsKey("bookid") && para.containsKey("bookname")){
			String bookid = para.get("bookid");
			String bookname = para.get("bookname");
			String commentto = "";
			if(bookid.equalsIgnoreCase("") || bookname.equalsIgnoreCase(""))
				return;
			if(para.containsKey("commentto")){
				commentto = para.get("commentto");
			}
			BookComment(bookid, bookname, commentto,handler);
		}		
	}
	
	/***
	 * @description 下载图书
	 */
	public void BookDownload(HashMap<String, String> para){
		if(para == null)
			return;
		// At least three entries and the bookid, bookname and bookimg keys are required. The
		// chapter id is passed as null.
		if(para.size()< 3)
			return;
		if(para.containsKey("bookid") && para.containsKey("bookname") && para.containsKey("bookimg")){
			String bookid = para.get("bookid");
			String bookname = para.get("bookname");
			String bookimg = para.get("bookimg");
			if(bookid.equalsIgnoreCase("") || bookname.equalsIgnoreCase(""))
				return;
			
			String chapterid = null;
			BookDownload(bookid, bookname,bookimg,chapterid);
		}
	}
	/***
	 * @description 打开图书
	 * @param para
	 */
	public void OpenBook(HashMap<String, String> para){
		if(para == null)
			return;
		// At least four entries and the four keys are required. booktype defaults to "2", while
		// path and position go in empty and readcover as "1".
		if(para.size()< 4)
			return;
		if(para.containsKey("bookid") && para.containsKey("bookname") && para.containsKey("bookimg") && para.containsKey("chapterid")){
			String bookid = para.get("bookid");
			String bookname = para.get("bookname");
			String bookimg = para.get("bookimg");
			String chapterid = para.get("chapterid");
			String booktype = "2";
			if(para.containsKey("booktype")){
				booktype = para.get("booktype");
			}
			if(bookid.equalsIgnoreCase("") || bookname.equalsIgnoreCase(""))
				return;
			OpenBook(booktype,"",bookid, bookname, bookimg, chapterid, "", "1");
		}
	}
	
	/***
	 * @description 跳转到登录界面
	 * 
	 */
	public void ShowUserLoginActivity(){
		Intent intent = new Intent();
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, UserLoginActivity.class);
	}
	
	/***
	 * @description 弹出远程提示
	 * @param para
	 */
	public void AlertNoticeDialog(Map<String, String> para,final  Handler handler){
		if(para == null)
			return;
		
		// Returns early unless all six keys exist. type picks the icon, and unknown types fall
		// back to Error.
		if(para.size() < 5)
			return;
		if(!para.containsKey("type") || !para.containsKey("title") || !para.containsKey("content") || !para.containsKey("action") || !para.containsKey("actionpara") || !para.containsKey("btntext"))
			return;
		
		final String title = para.get("title");
		final String message = para.get("content");
		String type = para.get("type");
		String btntext = para.get("btntext");
		final String action = para.get("action");
		final String actionpara = para.get("actionpara");
		
		AlertDialogInfo.AlertDialogPicTypeEnum pictype = AlertDialogInfo.AlertDialogPicTypeEnum.Error;
		if(type.equalsIgnoreCase("notice"))
			pictype = AlertDialogInfo.AlertDialogPicTypeEnum.Notice;
		else if(type.equalsIgnoreCase("question"))
			pictype = AlertDialogInfo.AlertDialogPicTypeEnum.Question;
		else if(type.equalsIgnoreCase("confirm"))
			pictype = AlertDialogInfo.AlertDialogPicTypeEnum.Question;
		else if(type.equalsIgnoreCase("success"))
			pictype = AlertDialogInfo.AlertDialogPicTypeEnum.Success;
		
		else if(type.equalsIgnoreCase("error"))
			pictype = AlertDialogInfo.AlertDialogPicTypeEnum.Error;
		
		// Two default button labels are used unless btntext is given. A non-empty btntext is split
		// on commas; for example, "Yes,No" gives two buttons.
		String[] btnarr = {"好，我知道了","取消"};
		if(!btntext.equalsIgnoreCase("")){
			btnarr = btntext.split(",");
		}
		
		AlertDialogInfo alertDialogInfo;
		// With no action the dialog is informational and has no listener attached.
		if(action.equalsIgnoreCase("")){
			alertDialogInfo = AlertDialogInfo.BuildNoticeAlertDialog(pictype, title, message);
			new AlertDialogPopUp(ctx,alertDialogInfo.setBTNText(btnarr)).ShowPopupFromButton(ctx);		
		}else{
			// Only "confirm" uses the confirm builder; every other type builds a notice dialog
			// with its icon.
			if(type.equalsIgnoreCase("confirm"))
				alertDialogInfo = AlertDialogInfo.BuildConfirmAlertDialog(title, message);
			else
				alertDialogInfo = AlertDialogInfo.BuildNoticeAlertDialog(pictype, title, message);
			if(alertDialogInfo == null)
				return;
			new AlertDialogPopUp(ctx,alertDialogInfo.setBTNText(btnarr).setDialogListener(new IAlertDialogListener(){
				@Override
				public void onAlertDialogCancel() {				}
				@Override
				public void onAlertDialogSubmit() {
					// "refresh" and "close" become fixed handler messages. Any other action is
					// wrapped as a BookShelfTopRecom in a Command_Web_HandleOP message, so the
					// handler's owner can route it back into HandleOp. Cancel does nothing.
					if(action.equalsIgnoreCase("refresh")){						
						handler.sendEmptyMessage(Constant.Command_Web_Refresh);
					}else if(action.equalsIgnoreCase("close")){
						handler.sendEmptyMessage(Constant.Command_Web_CloseActivity);
					}else{
						Message msg = new Message();	
						msg.what = Constant.Command_Web_HandleOP;
						BookShelfTopRecom rec = new BookShelfTopRecom();
						rec.setRecomOp(action);
						rec.setOpPara(actionpara);
						msg.obj = rec;
						handler.sendMessage(msg);
					}
				}				
			})).ShowPopupFromButton(ctx);
		}
	}
	
	/***
	 * @description 打开空白没有任何功能的web页面
	 * @param url
	 */
	public void OpenBlankWeb(String url){
		// Requires a login. The url is wrapped in a WebUrlPara and opened in DiscoverWebActivity.
		if(!CheckLogin())
			return;
		Intent intent = new Intent(ctx,DiscoverWebActivity.class);
  		WebUrlPara urlpara = new WebUrlPara();
  		urlpara.setUrl(url);
  		intent.putExtra("para", urlpara);
  		ctx.startActivity(intent);
	}
	
	/***
	 * @description 加入QQ群
	 * @param key
	 */
	public boolean joinQQGroup(Context context, String key) { 
		// Proceeds when either of the two package names is installed and appends key to a fixed
		// deep-link URI. It returns true once the launch is started, and false after a launch
		// exception or, with a toast, when neither package is installed.
		if(LeDuUtility.isAppInstalled(context,"com.tencent.mobileqq") || LeDuUtility.isAppInstalled(context,"com.tencent.tim")){
			try { 
				Intent intent = new Intent ();
				intent.setData(Uri.parse(
						"mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
				context.startActivity(intent);
				return true;
			} catch (Exception e) { 
				return false; 
			} 
		}else{
			CustomToAst.ShowToast(context, "您还未安装QQ，请安装QQ后在调用此功能");
			return false;
		}		
	}
	
	private void DownloadPic(final String imgUrl, final String savetip) {
		new AsyncTask<Object, Object, Bitmap>() {
			@Override
			protected void onPostExecute(Bitmap result) {
				if(result != null){
					// The file name runs from just after the last "/" to the last ".". For
					// example, ".../img/cover.jpg" gives "cover" plus ".jpg". When no dot follows
					// the last slash, as in ".../img/cover", end moves to the string length,
					// giving "cover" and an empty extension.
					int start = imgUrl.lastIndexOf("/");
					start ++ ;
					int end = imgUrl.lastIndexOf(".");
					if(end < start)
						end = imgUrl.length();
					String fileName = imgUrl.substring(start, end);
					String ext = imgUrl.substring(end, imgUrl.length());
					// The toast appears only when the gallery save reports success; a null bitmap
					// skips saving entirely.
					if(ImageUtility.saveImageToGallery(ctx, result, fileName+ext))
						CustomToAst.showCentreToast(ctx, savetip, 0);
				}
			}

			@Override
			protected Bitmap doInBackground(Object... params) {
				return BitmapUtility.GetBitmapByUrl(imgUrl);
			}
		}.execute();
	}
	
	private void ToBindQuickLoginActivity(){
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, new Intent(), BindQuickLoginActivity.class);
	}
	
	private void ToGzhListActivity(){
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, new Intent(), GzhListActivity.class);
	}
	
	private void ToGzhActivity(String wxappid,GzhSubScribeInfo info){
		// wxappid and the fetched subscribe info travel as extras, so GzhSubScribeInfo must be
		// Serializable or Parcelable.
		Intent intent = new Intent();
		intent.putExtra("wxappid", wxappid);
		intent.putExtra("info", info);
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, GzhActivity.class);
	}
	
	public void ToWeChatScanDirect(){
		try {
			// getLaunchIntentForPackage returns null when the package is absent. The putExtra call
			// then throws, and the catch shows the failure toast.
			Intent intent=ctx.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
			intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
			ctx.startActivity(intent);
		} catch (Exception e) {
			CustomToAst.showCentreToast(ctx,"打开微信失败",0);
		}
	}
	
	public void GetGzhSubScribeInfo(final String wxappid){
		// Code 0 opens the detail screen only when data is present, and code 1 shows the server's
		// message. The wxappid is kept in the closure for the screen launch.
		new AsyncTask<Object, Object, ObjectParsing<GzhSubScribeInfo>>(){
			@Override
			protected void onPostExecute(ObjectParsing<GzhSubScribeInfo> result) {
				super.onPostExecute(result);
				if(result != null){
					if(result.getCode() == 0){
						if(result.getData() != null){
							ToGzhActivity(wxappid, result.getData());
						}
					}else if(result.getCode() == 1){
						CustomToAst.showCentreToast(ctx, result.getMessage(), 0);
					}
				}
			}
			@Override
			protected ObjectParsing<GzhSubScribeInfo> doInBackground(Object... params) {
				return UserDataService.GetGzhSubScribeInfo(ctx, wxappid);
			}
		}.execute();
	}
	
	/***
	 * @descprition 处理广币：已登录用户启动时完成当天签到，成功则显示今日首次登陆奖励；今天已签过则不提示
	 *
	 */
	public void  HandleAward(){
		// Unlike CheckLogin, this assumes GetUserInfo is non-null and simply skips user id "0".
		if (application.GetUserInfo(ctx).getUserID().equalsIgnoreCase("0")) {
			return;
		}
		new AsyncTask<Object, Object, ObjectParsing<QianDaoResultInfo>>() {
			@Override
			protected void onPostExecute(ObjectParsing<QianDaoResultInfo> result) {
				// Only a code-0 result with data opens the award screen and then broadcasts
				// bookshelf_qiandao for listeners of that action.
				if (result != null && result.getCode() == 0 && result.getData() != null) {
					Intent intent = new Intent(ctx, AwardActivity.class);
					intent.putExtra("Award", result.getData().getQiandaoresult());
					ctx.startActivity(intent);
					ctx.sendBroadcast(new Intent("android.intent.action.bookshelf_qiandao"));
				}
			}
			@Override
			protected ObjectParsing<QianDaoResultInfo> doInBackground(Object... params) {
				return UserDataService.GetUserQianDaoResult(ctx);
			}
		}.execute();
	}
	
	private void addbook(String booktype,String bookname,String bookimg,String bookid,String bookurl,String temurl){
		String bookpath = "";
		TagBooksInfo bookInfo = TagBooksInfo.GetBookInfoByBookID(ctx, bookid);
		// For types 2001-2003 the record is looked up again, saved and read back under a hash of
		// booktype, url, name and image. That differs from the
		// seven-value hash in OpenBook, so the two paths give different ids for the same book.
		if(booktype.equalsIgnoreCase("2001")){
			// The hash covers the decoded book URL.
			bookid = Md5Utility.md5_32_lower(booktype+bookurl+bookname+bookimg);
			bookpath = bookurl;
		}else if (booktype.equalsIgnoreCase("2002")) {
			// The hash covers the decoded page URL, which also becomes the stored path.
			bookid = Md5Utility.md5_32_lower(booktype+temurl+bookname+bookimg);
			bookpath = temurl;
		}else if (booktype.equalsIgnoreCase("2003")) {
			// For 2003 the page URL is first converted by SignUtility, so both the hash and the
			// stored path use the converted URL.
			temurl = SignUtility.GetOpenUserWebUrl(ctx, temurl);
			bookid = Md5Utility.md5_32_lower(booktype+temurl+bookname+bookimg);
			bookpath = temurl;
		}
		bookInfo = TagBooksInfo.GetBookInfoByBookID(ctx, bookid);
		//添加图书到书架
		if(bookInfo == null){						
			bookInfo = new TagBooksInfo();
			bookInfo.setBookPath(bookpath);
			bookInfo.setBookID(bookid);
			bookInfo.setBookImg(bookimg);
			bookInfo.setBookTitle(bookname);
			bookInfo.setBookType(Integer.parseInt(booktype));
			bookInfo.SaveToDB(ctx);
			bookInfo = TagBooksInfo.GetBookInfoByBookID(this.ctx, bookid);
			if(bookInfo == null){
				CustomToAst.ShowToast(this.ctx,"保存书籍数据出错，无法继续操作，请稍后重试");
				return;
			}	
		}
		application.setBookshelfneedrefresh(true);
		// The book is not opened here. The record is left as the one to open, and a broadcast
		// switches the tab index to 1.
		application.setToopenbookinfo(bookInfo);
		Intent intent = new Intent("android.intent.action.tab_settabindex");
		intent.putExtra("index", 1);
		ctx.sendBroadcast(intent);
	}
	
	public void ToSignInActivity(){
		Intent intent = new Intent();
		// Opens the sign-in screen with no extras.
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, SignInActivity.class);
	}
	
	public void ToStoreActivity(){
		Intent intent = new Intent();
		// Opens the store index with no extras.
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, StoreIndexActivity.class);
	}
	
	/***
	 * @Description 跳转到分类列表
	 * @param oppara
	 */
	private void ToCategoryIndex(String oppara){
		Intent intent = new Intent();
		// oppara is forwarded unparsed to the category screen.
		intent.putExtra("oppara", oppara);
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, CategoryIndexActivity.class);
	}
	
	public void ToNewsListActivity(boolean hideHeader,boolean hideleft,boolean backFinish,boolean statusBar){
		// The read-sex value is appended directly after "listtype=v4.index", with no separator.
		String sex = application.getReadsex(ctx);
		Intent intent = new Intent();
		intent.putExtra("hideheader", hideHeader);
		intent.putExtra("hideleft", hideleft);
		intent.putExtra("oppara", "listtype=v4.index"+sex);
		intent.putExtra("backfinish", backFinish);
		intent.putExtra("statusbar", statusBar);
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, NewsActivity.class);
	}
	
	public void ToNewsDetailsWebActivity(String id,String title,String content,String imgUrl,String newsUrl,String shareUrl){
		Intent intent = new Intent();
		intent.putExtra("id", id);
		intent.putExtra("title",title);
		intent.putExtra("content",content);
		intent.putExtra("imageurl",imgUrl);
		intent.putExtra("newsurl",newsUrl);
		intent.putExtra("shareurl",shareUrl);
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, NewsDetailsWebActivity.class);
	}
	
	public void ToStoreDetailActivity(String oppara,boolean ismobile){
		Intent intent = new Intent();
		// oppara travels under the "id" key, not "oppara".
		intent.putExtra("id", oppara);
		intent.putExtra("ismobile", ismobile);
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, StoreDetailActivity.class);
	}
	
	public void ToFuLiActivity(boolean isfrommain,boolean hideheader){
		Intent intent = new Intent();
		// Both flags are passed as they are to FuLiActivity.
		intent.putExtra("isfrommain", isfrommain);
		intent.putExtra("hideheader", hideheader);
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, FuLiActivity.class);
	}
	
	/***
	 * @description 跳转翻页界面
	 * @param bookid
	 * @param bookname
	 * @param lastChapterName
	 * @param ninextChapterName
	 */
	public void ToChapterTurnActivity(String bookid,String bookname,String lastChapterName,String ninextChapterName){
		Intent intent = new Intent();
		// bookid is added only when non-empty, while the book and chapter names are always sent,
		// even when null.
		if(StringUtility.isNotNull(bookid)){
			intent.putExtra("bookid", bookid);
		}
		intent.putExtra("bookname", bookname);
		intent.putExtra("chaptername", lastChapterName);
		intent.putExtra("nextchaptername", ninextChapterName);
		TurnToActivityUtility.turnToActivty((Activity)this.ctx, intent, ChapterTurnActivity.class);
	}
	
}
