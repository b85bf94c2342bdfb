/*
 * Serves as the shared base Application for the reader app. It keeps process-wide state in memory:
 * the logged-in user, reading preferences, download progress, refresh flags, tab history and
 * preloaded index data. Several values are read lazily from LocalData and cached on first access:
 * user, read sex and start tag. Subclasses supply per-build configuration through the abstract
 * getters. onCreate resets every flag, configures image loading with the subclass's default cover
 * and registers the lifecycle callback that keeps TopContext pointing at the last resumed
 * activity.
 */
package com.ralbezo.core.booklib.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.BookReadSetting;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.ad.AdInfo;
import com.ralbezo.core.booklib.entity.ad.AppAdInfo;
import com.ralbezo.core.booklib.entity.ad.ReadBannerAdInfo;
import com.ralbezo.core.booklib.entity.sc.IndexData;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.interfaces.IAppHeaderHandler;
import com.ralbezo.core.booklib.utility.ImageUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Application抽取公共部分
 */
public abstract class CustumApplication extends Application {
	
	private String clientid;
	/**
	 * Cached start tag; filled on first getStarttag call from LocalData or a newly generated
	 * value.
	 */
	private String starttag;
	
	/**
	 * onTerminate calls finish on each activity held in this list.
	 */
	private List<Activity> activities = new ArrayList<Activity>();
	
	/**
	 * Cached user; stays null until a stored or supplied user with an ID other than "0" is seen.
	 */
	private UserInfo uinfo = null;
	
	private BookShelfTopRecom UserRecom = null;	
	
	/**
	 * Empty until setReadsex or getReadsex fills it; getReadsex treats empty as not loaded yet.
	 */
	private String readsex = "";
	
	/**
	 * The busy flag, book id, name and progress below are plain holders for one online download at
	 * a time; none of them is persisted.
	 */
	private Boolean IsOnLineBookDownloadBusy = false;
	
	private String OnLineDownloadBookId = "";
	
	private String OnLineDownloadBookName = "";
	
	private int OnLineDownloadProgress = 0;	
	
	/**
	 * getCurrentMobileOperater maps a null value set through the setter back to Unknown.
	 */
	private LeDuUtility.MobileOperater currentMobileOperater = LeDuUtility.MobileOperater.Unknown;
	
	/**
	 * Initial value 60; onCreate resets it to 60 again.
	 */
	private int SystemVolume = 60;
	
	private String logintodo = "";
	
	/**
	 * Holds whatever Context a caller stores, for as long as it stays set; onCreate clears it to
	 * null.
	 */
	private Context logintodoctx = null;
	
	private Boolean downloadpiconwifi = true;
	
	private Boolean usepictosplash = true;
	
	private Boolean usepictoopenbook = true;
	
	private String op = "";
	
	/**
	 * Typed Object so any parameter can travel with op; starts as an empty string, not null.
	 */
	private Object oppara = "";
	
	// WebSettings.LOAD_NO_CACHE
	private int  webviewcachemode = 2;
	
	/**
	 * Null until set; callers must handle null.
	 */
	private List<BookShelfTopRecom> bookShelfTopRecoms = null;
	
	/*书架界面是否需要刷新*/
	private Boolean bookshelfneedrefresh = false;
	
	private Boolean usercenterneedrefresh = false;

	/*用来标记跳转新的书架界面需要执行分类重整的先关表的相关属性*/
	private Boolean bookshelfneedresort = false;
	
	/*是否要摇一摇中播放声音*/
	private Boolean playsoundwhenshake = true;
	
	/*用来存放预加载的首页数据*/
	private HashMap<String,IndexData> indexdataprepare = new HashMap<String,IndexData>(); 
		
	// 书架界面推荐tab的名称
	private String bookshelfTab2Text = "专属推荐";
	
	/*阅读器中设置*/
	private BookReadSetting readsetting = null;
	
	/*要打开的书籍信息*/
	private TagBooksInfo toopenbookinfo = null;
	
	/**
	 * End time and URL are plain holders; the end time defaults to 0 until set.
	 */
	public long getChangDuEndTime() {
		return changDuEndTime;
	}

	public void setChangDuEndTime(long changDuEndTime) {
		this.changDuEndTime = changDuEndTime;
	}

	public String getChangDuURL() {
		return changDuURL;
	}

	public void setChangDuURL(String changDuURL) {
		this.changDuURL = changDuURL;
	}

	private long changDuEndTime;
	
	private String changDuURL;
	
	/**
	 * Exposed only through getClientType; starts as an empty string.
	 */
	private String clientType = "";
	
	/**
	 * Exposed only through getClientPara; starts as an empty string.
	 */
	private String clientPara = "";
	
	/*用来记录上次索引的记录*/
	private List<Integer> tabindexhistory = new ArrayList<Integer>(); 
	
	/*当前处于前台的Activity*/
	public static Context TopContext;
	
	public String getClientType() {
		return clientType;
	}

	public String getClientPara() {
		return clientPara;
	}
	
	/**
	 * Returns the ad info stored in LocalData, or null when none is stored or the read throws; the
	 * exception is swallowed without logging.
	 */
	public AppAdInfo GetAppAdInfo(Context context){
		AppAdInfo adinfo = null;
		try{
			adinfo = LocalData.getInstance(context).GetAdInfo();
		}
		catch(Exception ex){
			
		}
		return adinfo;
	}
	
	/**
	 * Lazily loads the user from LocalData once and caches it, skipping a stored user whose ID is
	 * "0". Never returns null: with no valid user it returns a fresh empty UserInfo that is not
	 * cached. Each such call therefore retries the LocalData read, and callers get a new object
	 * every time.
	 */
	public UserInfo GetUserInfo(Context context) {
		try{
			if (uinfo == null){
				// getUser is called up to three times here; all calls must yield the same stored
				// user for the ID check to match what gets cached.
				if (LocalData.getInstance(context).getUser() != null) {
					if (!LocalData.getInstance(context).getUser().getUserID()
							.equalsIgnoreCase("0")) {
						uinfo = LocalData.getInstance(context).getUser();
					}
				}
			}			
		}
		catch(Exception ex){
			// Errors are only printed, so a failed load falls through to the empty-UserInfo result
			// below.
			ex.printStackTrace();
		}
		if (uinfo == null) {
			return new UserInfo();
		}
		return uinfo;
	}
	
	public BookShelfTopRecom getUserRecom() {
		return UserRecom;
	}

	public void setUserRecom(BookShelfTopRecom userRecom) {
		UserRecom = userRecom;
	}
	
	/**
	 * Ignores null and users whose ID is "0", so the cache and LocalData keep the previous user.
	 * The null test comes first so getUserID is never called on null. Accepted users are cached
	 * and written to LocalData.
	 */
	public void SetUserInfo(UserInfo uinfo){
		if((uinfo != null) && (!uinfo.getUserID().equalsIgnoreCase("0"))){
			this.uinfo = uinfo;
			LocalData.getInstance(this).setUser(uinfo);
		}
	}
	
	/**
	 * @param readsex the readsex to set
	 */
	public void setReadsex(String readsex) {
		// The in-memory value is always replaced, but LocalData is written only when
		// StringUtility.isNotNull accepts the value. A rejected value is not persisted, so the
		// next getReadsex after a restart falls back to storage.
		this.readsex = readsex;
		if(StringUtility.isNotNull(readsex)){
			LocalData.getInstance(this).setReadSex(this.readsex);
		}
	}

	/**
	 * @return the readsex
	 */
	public String getReadsex(Context context) {
		// Looks up in order: cached field, then LocalData, then the subclass's ReadSexDefault. The
		// default is cached in memory but not written to LocalData, so each new process asks the
		// subclass again until setReadsex stores a value.
		if(StringUtility.isNotNull(readsex)){
			return readsex;
		}
		readsex = LocalData.getInstance(context).getReadSex();
		if(StringUtility.isNullOrEmpty(readsex)){	
			readsex = this.ReadSexDefault(context);
			return readsex;
		}
		return readsex;
	}	
	
	/**
	 * Fallback read sex used by getReadsex when neither memory nor LocalData has one.
	 */
	public abstract String ReadSexDefault(Context context);

	/**
	 * Picks the tab to return to from the history list. A one-entry list yields entry 0, a longer
	 * list yields entry 1, and a null or empty list yields 1. Example: history [3, 0, 2] returns
	 * 0; history [4] returns 4; history [] returns 1.
	 */
	public Integer GetTabLastIndex(){
		Integer lastIndex = 1;
		if(tabindexhistory != null){
			if(tabindexhistory.size() == 1){
				lastIndex = this.tabindexhistory.get(0);
			}
			else{
				if(tabindexhistory.size() > 1){
					lastIndex = this.tabindexhistory.get(1);
				}
			}
		}		
		return lastIndex;
	}
	
	/**
	 * @return the tabindexhistory
	 */
	public List<Integer> getTabindexhistory() {
		// Returns the live list, so callers that add or remove entries change what GetTabLastIndex
		// sees.
		return tabindexhistory;
	}

	/**
	 * @param tabindexhistory the tabindexhistory to set
	 */
	public void setTabindexhistory(List<Integer> tabindexhistory) {
		// Accepts null; GetTabLastIndex then returns 1.
		this.tabindexhistory = tabindexhistory;
	}
	
	/**
	 * @return the readsetting
	 */
	public BookReadSetting getReadsetting() {
		return readsetting;
	}

	/**
	 * @param readsetting the readsetting to set
	 */
	public void setReadsetting(BookReadSetting readsetting) {
		this.readsetting = readsetting;
	}
	
	public TagBooksInfo getToopenbookinfo() {
		return toopenbookinfo;
	}

	public void setToopenbookinfo(TagBooksInfo toopenbookinfo) {
		this.toopenbookinfo = toopenbookinfo;
	}	

	/**
	 * @return the iSOnLineBookDownloadBusy
	 */
	public Boolean getIsOnLineBookDownloadBusy() {
		return IsOnLineBookDownloadBusy;
	}

	/**
	 * @param iSOnLineBookDownloadBusy the iSOnLineBookDownloadBusy to set
	 */
	public void setIsOnLineBookDownloadBusy(Boolean iSOnLineBookDownloadBusy) {
		IsOnLineBookDownloadBusy = iSOnLineBookDownloadBusy;
	}

	/**
	 * @return the currentMobileOperater
	 */
	public LeDuUtility.MobileOperater getCurrentMobileOperater() {
		// Keeps callers from ever receiving a null operator.
		if(currentMobileOperater == null){
			return LeDuUtility.MobileOperater.Unknown;
		}
		return currentMobileOperater;
	}


	/**
	 * @param currentMobileOperater the currentMobileOperater to set
	 */
	public void setCurrentMobileOperater(LeDuUtility.MobileOperater currentMobileOperater) {
		this.currentMobileOperater = currentMobileOperater;
	}

	/**
	 * @return the systemVolume
	 */
	public int getSystemVolume() {
		return SystemVolume;
	}


	/**
	 * @param systemVolume the systemVolume to set
	 */
	public void setSystemVolume(int systemVolume) {
		SystemVolume = systemVolume;
	}
	

	/**
	 * @return the logintodo
	 */
	public String getLogintodo() {
		return logintodo;
	}

	/**
	 * @param logintodo the logintodo to set
	 */
	public void setLogintodo(String logintodo) {
		this.logintodo = logintodo;
	}

	/**
	 * @return the logintodoctx
	 */
	public Context getLogintodoctx() {
		return logintodoctx;
	}

	/**
	 * @param logintodoctx the logintodoctx to set
	 */
	public void setLogintodoctx(Context logintodoctx) {
		this.logintodoctx = logintodoctx;
	}		
	

	/**
	 * @return the downloadpiconwifi
	 */
	public Boolean getDownloadpiconwifi() {
		return downloadpiconwifi;
	}

	/**
	 * @param downloadpiconwifi the downloadpiconwifi to set
	 */
	public void setDownloadpiconwifi(Boolean downloadpiconwifi) {
		this.downloadpiconwifi = downloadpiconwifi;
	}
	

	/**
	 * @return the usepictosplash
	 */
	public Boolean getUsepictosplash() {
		return usepictosplash;
	}

	/**
	 * @param usepictosplash the usepictosplash to set
	 */
	public void setUsepictosplash(Boolean usepictosplash) {
		this.usepictosplash = usepictosplash;
	}	
	

	/**
	 * @return the usepictoopenbook
	 */
	public Boolean getUsepictoopenbook() {
		return usepictoopenbook;
	}

	/**
	 * @param usepictoopenbook the usepictoopenbook to set
	 */
	public void setUsepictoopenbook(Boolean usepictoopenbook) {
		this.usepictoopenbook = usepictoopenbook;
	}
	

	/**
	 * @return the op
	 */
	public String getOp() {
		return op;
	}

	/**
	 * @param op the op to set
	 */
	public void setOp(String op) {
		this.op = op;
	}
	
	/**
	 * @return the oppara
	 */
	public Object getOppara() {
		return oppara;
	}

	/**
	 * @param oppara the oppara to set
	 */
	public void setOppara(Object oppara) {
		this.oppara = oppara;
	}	
	

	/**
	 * @return the webviewcachemode
	 */
	public int getWebviewcachemode() {
		return webviewcachemode;
	}

	/**
	 * @param webviewcachemode the webviewcachemode to set
	 */
	public void setWebviewcachemode(int webviewcachemode) {
		this.webviewcachemode = webviewcachemode;
	}
	
	/**
	 * @return the bookShelfTopRecoms
	 */
	public List<BookShelfTopRecom> getBookShelfTopRecoms() {
		return bookShelfTopRecoms;
	}

	/**
	 * @param bookShelfTopRecoms the bookShelfTopRecoms to set
	 */
	public void setBookShelfTopRecoms(List<BookShelfTopRecom> bookShelfTopRecoms) {
		this.bookShelfTopRecoms = bookShelfTopRecoms;
	}	
	

	/**
	 * @return the bookshelfneedrefresh
	 */
	public Boolean getBookshelfneedrefresh() {
		return bookshelfneedrefresh;
	}

	/**
	 * @param bookshelfneedrefresh the bookshelfneedrefresh to set
	 */
	public void setBookshelfneedrefresh(Boolean bookshelfneedrefresh) {
		this.bookshelfneedrefresh = bookshelfneedrefresh;
	}
	
	public Boolean getUsercenterneedrefresh() {
		return usercenterneedrefresh;
	}

	public void setUsercenterneedrefresh(Boolean usercenterneedrefresh) {
		this.usercenterneedrefresh = usercenterneedrefresh;
	}	

	/**
	 * @return the bookshelfneedresort
	 */
	public Boolean getBookshelfneedresort() {
		return bookshelfneedresort;
	}

	/**
	 * @param bookshelfneedresort the bookshelfneedresort to set
	 */
	public void setBookshelfneedresort(Boolean bookshelfneedresort) {
		this.bookshelfneedresort = bookshelfneedresort;
	}
	
	/**
	 * @return the playsoundwhenshake
	 */
	public Boolean getPlaysoundwhenshake() {
		return playsoundwhenshake;
	}

	/**
	 * @param playsoundwhenshake the playsoundwhenshake to set
	 */
	public void setPlaysoundwhenshake(Boolean playsoundwhenshake) {
		this.playsoundwhenshake = playsoundwhenshake;
	}

	/**
	 * @return the indexdataprepare
	 */
	public HashMap<String, IndexData> getIndexdataprepare() {
		// When the field was set to null, a new empty map is returned but not stored, so entries
		// put into it are not kept. Otherwise the live map is returned and edits are shared.
		if(indexdataprepare == null){
			return new HashMap<String,IndexData>();
		}
		return indexdataprepare;
	}

	/**
	 * @param indexdataprepare the indexdataprepare to set
	 */
	public void setIndexdataprepare(HashMap<String, IndexData> indexdataprepare) {
		this.indexdataprepare = indexdataprepare;
	}
	
	public String getOnLineDownloadBookId() {
		return OnLineDownloadBookId;
	}

	public void setOnLineDownloadBookId(String onLineDownloadBookId) {
		OnLineDownloadBookId = onLineDownloadBookId;
	}

	public String getOnLineDownloadBookName() {
		return OnLineDownloadBookName;
	}

	public void setOnLineDownloadBookName(String onLineDownloadBookName) {
		OnLineDownloadBookName = onLineDownloadBookName;
	}

	public int getOnLineDownloadProgress() {
		return OnLineDownloadProgress;
	}

	public void setOnLineDownloadProgress(int onLineDownloadProgress) {
		OnLineDownloadProgress = onLineDownloadProgress;
	}		
	
	/**
	 * Defaults to true and, unlike most flags here, is not reset in onCreate.
	 */
	private boolean tologin = true;
	
	public boolean istologin() {
		return tologin;
	}

	public void setIstologin(boolean istologin) {
		this.tologin = istologin;
	}
	
	@Override
	public void onCreate(){
		// Image loading is configured before anything else, using the cover value from the
		// subclass. GetDefaultBookCover must therefore work this early, before any activity
		// exists.
		super.onCreate();
						
		ImageUtility.ConfigImageLoaderImageOptions(this.getApplicationContext(), this.GetDefaultBookCover(this));
		
		// Re-applies the same defaults as the field initializers. onCreate is then the single
		// place that defines the startup state.
		this.tabindexhistory = new ArrayList<Integer>();
		this.readsetting = null;
		this.toopenbookinfo = null;
		this.IsOnLineBookDownloadBusy = false;
		this.SystemVolume = 60;
		this.logintodo = "";
		this.logintodoctx = null;
		this.downloadpiconwifi = true;
		this.usepictosplash = true;
		this.usepictoopenbook = true;
		this.op = "";
		this.oppara = "";		
		this.webviewcachemode = 2;
		this.bookShelfTopRecoms = null;
		this.bookshelfneedrefresh = false;
		this.usercenterneedrefresh = false;
		this.bookshelfneedresort = false;
		this.playsoundwhenshake = true;
		// A fresh map drops any preloaded index data, so preloading must happen after onCreate.
		this.indexdataprepare = new HashMap<String,IndexData>();

		// Registered last, after the state is reset, so TopContext starts tracking only once the
		// application is ready.
		this.RegisterActivityCallbacks();		
	}
	
	 /**
	  * Only onActivityResumed acts. TopContext is never cleared on pause or destroy, so it keeps
	  * the last resumed activity, even one that has since finished.
	  */
	 @SuppressLint("NewApi")
	 private ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
		    @Override
		    public void onActivityCreated(Activity activity, Bundle bundle) {

		    }

		    @Override
		    public void onActivityStarted(Activity activity) {

		    }

		    @Override
		    public void onActivityResumed(Activity activity) {
		         TopContext = activity;
		    }

		    @Override
		    public void onActivityPaused(Activity activity) {

		    }

		    @Override
		    public void onActivityStopped(Activity activity) {

		    }

		    @Override
		    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

		    }

		    @Override
		    public void onActivityDestroyed(Activity activity) {

		    }
		};
		
		//Register activitys callback
		@TargetApi(14)
		private void RegisterActivityCallbacks(){
			// The registration is skipped below API 14, and TopContext then stays null.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				this.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);	
			}				
		}	
	
	/**
	 * Finishes each activity in the activities list, then kills the process. Each finish has its
	 * own try so one failing activity does not stop the rest.
	 */
	@Override
	public void onTerminate(){
		super.onTerminate();
		try{
			for(Activity activity: this.activities){
				try{
					activity.finish();
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
			
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		// Placed outside the try, so it is reached even when finishing or killing throws.
		MobclickAgent.onKillProcess(getApplicationContext());
	}

	/**
	 * Empty text is ignored, so the default "专属推荐" or the last non-empty value is kept. A null
	 * argument throws NullPointerException from equalsIgnoreCase.
	 */
	public void setBookshelfTab2Text(String text) {
		if(text.equalsIgnoreCase(""))
			return;
		this.bookshelfTab2Text = text;
	}
	
	public String getBookshelfTab2Text() {
		return bookshelfTab2Text;
	}
	
	/**
	 * The abstract methods from here on are per-build configuration that each concrete application
	 * must supply; each takes a Context.
	 */
	public abstract Boolean IsSingleBook(Context context);
	
	public abstract Boolean IsSliding(Context context);
	
	public abstract boolean isopenxiaomipush(Context context);

	public abstract String GetMiPushAppId(Context context);

	public abstract String GetMiPushKey(Context context);
	
	public abstract String GetOppoPushKey(Context context);
	
	public abstract String GetOppoPushSecret(Context context);
	
	public abstract boolean isopenvivopush(Context context);
	
	public abstract boolean isopenoppopush(Context context);
	
	public abstract boolean isopenhuaweipush(Context context);
	
	/**
	 * Activities call this from their pause handling to forward the event to MobclickAgent.
	 */
	public void OnActivityPause(Context context){
		// 统计系统
		MobclickAgent.onPause(context);
	}
	
	/**
	 * The counterpart of OnActivityPause; forwards resume events to MobclickAgent.
	 */
	public void OnActivityResume(Context context){
		// 统计系统
		MobclickAgent.onResume(context);
	}

	/**
	 * Returns the class chosen for the given page index.
	 */
	public abstract Class<?> GetThirdReadPageProvider(Context context,Integer pageIndex);
	
	public abstract Class<?> GetSplashActivity(Context context);

	/**
	 * Defaults to true and is not reset in onCreate.
	 */
	private boolean showguidepage = true; 
	
	/**
	 * @return the showguidepage
	 */
	public boolean isShowguidepage() {
		return showguidepage;
	}

	/**
	 * @param showguidepage the showguidepage to set
	 */
	public void setShowguidepage(boolean showguidepage) {
		this.showguidepage = showguidepage;
	}	
	
	public abstract Class<?> GetMainActivity(Context context);
	
	public abstract boolean HasFuLiTab(Context context);
	
	public abstract String GetUmengKey(Context context);
	
	public abstract String GetCpsPushUrl(Context context);
	
	public abstract String GetMediaCode(Context context);
	
	public abstract String GetPublisher(Context context);
	
	public abstract String GetQQAppId(Context context);
	
	public abstract String GetBDAppId(Context context);
	
	public abstract String GetWXAppId(Context context);

	public abstract String GetWXAppsecret(Context context);
	
	public abstract String GetWBAppId(Context context);
	public abstract String GetWBRedirectUrl(Context context);

	public abstract String GetWWYAppKey(Context context);
	
	public abstract String GetWWYAppSecret(Context context);
	
	public abstract String GetWWYAppPayVersion(Context context);
	
	public abstract String GetAppAgreement(Context context);
	
	public abstract String GetBookId(Context context);
	
	public abstract String GetBookFeedApi(Context context);
	
	public abstract String GetBookAPi(Context context);
	
	public abstract String GetAdApi(Context context);
	
	public abstract String GetUserApi(Context context);
	
	public abstract String GetAutoLoginOpenSite(Context context);
	
	/** 福利接口*/
	public abstract String GetFuLiApi(Context context);
	
	public abstract String videoid(Context context);
	
	public abstract String StoreApi(Context context);
	
	public abstract String NewsApi(Context context);
	
	public abstract String GetSCApi(Context context);
	
	public abstract void OnThirdReadActivityInit(Context context);	
	
	public abstract Class<? extends IAppHeaderHandler> GetAppHeaderHandler(Context context);
	
	public abstract Class<?> GetThirdLoginProvider(Context context);
	
	public abstract boolean HasNicknameLogin(Context context);
	
	/**
	 * Called from onCreate and passed to ImageUtility as the default image setting.
	 */
	public abstract int GetDefaultBookCover(Context context);
	
	public abstract int GetUserDefaultAvatar(Context context);
	
	public abstract String GetPushType(Context context);
	
	/**
	 * Public and also exposed by getter and setter; null until set.
	 */
	public List<ReadBannerAdInfo> readbannerlist = null;

	public List<ReadBannerAdInfo> getReadbannerlist() {
		return this.readbannerlist;
	}
	
	public void setReadbannerlist(List<ReadBannerAdInfo> readbannerlist) {
		this.readbannerlist = readbannerlist;
	}	
	
	/**
	 * Same pattern as GetAppAdInfo: returns the stored value, or null on absence or any exception.
	 */
	public AdInfo GetThirdAdInfo(Context context) {
		AdInfo adInfo = null;	
		try {
			adInfo = LocalData.getInstance(context).GetThirdAdInfo();
		} catch (Exception e) {

		}
		return adInfo;
	}
	
	/**
	 * Null is ignored, so a stored value cannot be cleared through this method.
	 */
	public void SetThirdAdInfo(AdInfo adInfo){
		if(adInfo != null)
		    LocalData.getInstance(this).SetThirdAdInfo(adInfo);
	}		
	
	@Override  
    protected void attachBaseContext(Context base) {  
        // Only delegates to the superclass.
        super.attachBaseContext(base);  
    }
	
	/**
	 * Looks up in order: cached field, then LocalData, then a new value from
	 * LeDuUtility.getstarttag. A new value is saved through LocalData so later processes reuse it
	 * instead of generating another. Reads use the passed context, while the write uses this
	 * application.
	 */
	public String getStarttag(Context context){
		if(StringUtility.isNotNull(starttag)){
			return this.starttag;
		}
		this.starttag = LocalData.getInstance(context).getStarttag();
		if(StringUtility.isNullOrEmpty(this.starttag)){
			this.starttag = LeDuUtility.getstarttag(); 
			LocalData.getInstance(this).setStarttag(this.starttag);
			return starttag;
		}
		return starttag;
	}

	/**
	 * A plain holder with no persistence; the value is null until setClientid is called.
	 */
	public String getClientid() {
		return this.clientid;
	}
	
	public void setClientid(String clientid) {
		this.clientid = clientid;
	}
	
}
