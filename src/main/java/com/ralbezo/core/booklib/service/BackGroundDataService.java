/*
 * Warms up app data whenever the service is started. Each start launches four independent threads
 * with no ordering between them: a device-based auto login that fills the shared
 * CustumApplication, a one-time download of the server bookshelf into an empty local shelf, the
 * bookshelf top recommendations, and the home and user-center pages plus two ad settings. The
 * threads share ctx and application, which onCreate sets before any start call. Push config is
 * requested last, on the calling thread.
 */
package com.ralbezo.core.booklib.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.ad.AppAdInfo;
import com.ralbezo.core.booklib.entity.ad.AppSettingAdInfo;
import com.ralbezo.core.booklib.entity.user.AutoLoginResultInfo;
import com.ralbezo.core.booklib.entity.sc.IndexData;
import com.ralbezo.core.booklib.parser.ListObjectParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.DeviceUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.PushUtility;
import com.ralbezo.core.booklib.utility.SettingValue;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.webservice.AdDataService;
import com.ralbezo.core.booklib.webservice.BookDataService;
import com.ralbezo.core.booklib.webservice.SCDataService;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BackGroundDataService extends Service {
	private final String TAG = "BackGroundDataService";
	/**
	 * Set to the service itself in onCreate and used as the Context by every worker thread.
	 */
	private Context ctx;
	public BackGroundDataService() {

	}

	private CustumApplication application = null;
	@Override
	public void onCreate() {
		super.onCreate();
		ctx = this;
		application = (CustumApplication) getApplicationContext();
	}

	private Class userPushService=GetuiPushService.class;
	/**
	 * Service's default onStartCommand calls this, so every start request relaunches all four
	 * threads, even while earlier ones may still be running.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onStart(Intent intent, int startId) {
		application = (CustumApplication) getApplicationContext();
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Logs in with the device IMEI as the identity and the open site chosen by the
					// application. Nickname, avatar, sex and the last argument are empty.
					ObjectParsing<AutoLoginResultInfo> result = UserDataService
							.UserAutoLogin(ctx, application.GetAutoLoginOpenSite(ctx),	DeviceUtility.getIMEI(ctx), "", "", "", "");
					if (result != null) {
						if (result.getData() != null) {
							// The reply code is not checked here, unlike LoginApp. User data is
							// applied for any non-empty user ID other than "0", and the
							// recommendation below is stored whenever it is present, even when the
							// ID is not valid.
							if (result.getData().getUserInfo() != null
									&& StringUtility.isNotNull(result.getData().getUserInfo().getUserID())
									&& !result.getData().getUserInfo().getUserID().equalsIgnoreCase("0")) {
								application.SetUserInfo(result.getData().getUserInfo());
								// A missing or non-numeric seconds value leaves the end time as it
								// was; the URL and the Umeng sign-in still follow.
								try {
									application.setChangDuEndTime(Long.parseLong(result.getData().getChangduSeconds()));
								} catch (NumberFormatException e) {
									e.printStackTrace();
								}
								application.setChangDuURL(result.getData().getChangduURL());
								MobclickAgent.onProfileSignIn(result.getData().getUserInfo().getUserID());  //umeng
							}
							if (result.getData().getUserRecom() != null) {
								application.setUserRecom(result.getData().getUserRecom());
							}
						}
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		//读取书架书籍
		try {
			//判断是否已经有书籍数据
			new Thread(new Runnable() {
				@SuppressWarnings("unused")
				@Override
				public void run() {
					// Skipped when the client type is "book". Otherwise the server shelf is
					// fetched only when the local list from GetBookInfoList(ctx, 0) is empty, so
					// an existing shelf is not overwritten.
					if(!SettingValue.clienttype.equalsIgnoreCase("book")) {
						List<TagBooksInfo> mylist = TagBooksInfo.GetBookInfoList(ctx, 0);
						if (mylist.size() == 0) {
							String userid = "0";
							try {
								userid = application.GetBookId(ctx);
							} catch (NumberFormatException ne) {
								userid = "0";
							}
							ListObjectParsing<TagBooksInfo> result = BookDataService.GetBookShelfData(ctx, userid);
							List<TagBooksInfo> datalist = new ArrayList<>();

							// A null reply or null data leaves the list empty, so nothing is
							// saved.
							if (result != null && result.getData() != null) {
								datalist.addAll(result.getData());
							}
							// Items are saved from last to first, each stamped a millisecond after
							// the one before, so the first item in the response gets the newest date
							// (saves within one millisecond would tie). Each save is isolated, so one
							// failure does not stop the rest.
							long seedtime = System.currentTimeMillis();
							for (int i = datalist.size() - 1; i >= 0; i--) {
								TagBooksInfo info = datalist.get(i);
								try {
									// With three items and seed T, index 2 gets T, index 1 gets
									// T+1 and index 0 gets T+2 milliseconds.
									info.setLastReadDate(new Date(seedtime + datalist.size() - 1 - i));
									info.SaveToDB(ctx);
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
						}
					}
				}
			}).start();
		}catch (Exception ex){
			ex.printStackTrace();
		}
		try {
			//读取书架推荐
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Without a network the request is skipped, and the stored recommendations are
					// kept.
					if(!NetUtility.isNetworkAvailable(ctx)){
						return;
					}
					ListObjectParsing<BookShelfTopRecom> listObjectParsing=UserDataService.GetBookShelfTopRecom(ctx);
					// Only a code-0 reply with a non-empty list replaces the stored and in-memory
					// lists, so an empty list keeps the old ones.
					if(listObjectParsing.getCode()==0&&listObjectParsing.getData()!=null&&listObjectParsing.getData().size()>0) {
						LocalData.getInstance(ctx).SetBookShelfTopRecomList(listObjectParsing.getData());
						application.setBookShelfTopRecoms(listObjectParsing.getData());
					}
				}
			}).start();
		}catch (Exception ex){
			ex.printStackTrace();
		}
		//加载首页数据
		try {
			new Thread(new Runnable() {
				@Override
				public void run() {
					String commonlistpara = "";
					String classpara = "";
					String listpara = "";
					// Each page below is fetched in turn on this thread. A successful reply is
					// cached under "commonpage" with its exact parameter string and is also put
					// into the application's prepared-index map under a fixed key. A failed reply
					// leaves both untouched.
					IndexDataCache<Object[]> cache = new IndexDataCache<Object[]>(ctx, "indexdata");

					// All five per-user parameter strings below carry this readsex value, and they
					// replace the empty initial values before use.
					String readsex=application.getReadsex(ctx);
					commonlistpara="listtype=v4.index&readsex="+readsex;
					classpara = "listtype=v4.rankindex&readsex="+readsex;
					listpara = "listtype=v4.end&readsex="+readsex;
					String classpara2 = "listtype=v4.classindex&readsex="+readsex;
					String classpara3 = "listtype=v4.search&readsex="+readsex;

					// The home pages for readsex 1, 2 and 4 are fetched whatever the user's own
					// readsex is, and each goes under its own map key.
					ObjectParsing<IndexData> obj = SCDataService.GetCommonPage(ctx, "listtype=v4.index&readsex=1");
					if (obj != null&&obj.getData()!=null) {
						cache.CacheIndexData("commonpage", "listtype=v4.index&readsex=1", (Serializable) obj.getData(), 1);
						application.getIndexdataprepare().put("commonpage_listtype=readsex1.index", obj.getData());
					}
					obj = SCDataService.GetCommonPage(ctx, "listtype=v4.index&readsex=2");
					if (obj != null&&obj.getData()!=null) {
						cache.CacheIndexData("commonpage", "listtype=v4.index&readsex=2", (Serializable) obj.getData(), 1);
						application.getIndexdataprepare().put("commonpage_listtype=readsex2.index", obj.getData());
					}
					obj = SCDataService.GetCommonPage(ctx, "listtype=v4.index&readsex=4");
					if (obj != null&&obj.getData()!=null) {
						cache.CacheIndexData("commonpage", "listtype=v4.index&readsex=4", (Serializable) obj.getData(), 1);
						application.getIndexdataprepare().put("commonpage_listtype=readsex3.index", obj.getData());
					}

					obj = SCDataService.GetCommonPage(ctx, commonlistpara);
					if (obj != null&&obj.getData()!=null) {
						cache.CacheIndexData("commonpage", commonlistpara, (Serializable) obj.getData(), 1);
						application.getIndexdataprepare().put("commonpage_listtype=selectioindex", obj.getData());
					}
					obj = SCDataService.GetCommonPage(ctx, classpara);
					if (obj != null&&obj.getData()!=null) {
						cache.CacheIndexData("commonpage", classpara, (Serializable) obj.getData(), 1);
						application.getIndexdataprepare().put("commonpage_listtype=rankindex", obj.getData());
					}
					obj = SCDataService.GetCommonPage(ctx, classpara2);
					if (obj != null&&obj.getData()!=null) {
						cache.CacheIndexData("commonpage", classpara2, (Serializable) obj.getData(), 1);
						application.getIndexdataprepare().put("commonpage_listtype=classindex", obj.getData());
					}
					obj = SCDataService.GetCommonPage(ctx, listpara);
					if (obj != null&&obj.getData()!=null) {
						cache.CacheIndexData("commonpage", listpara, (Serializable) obj.getData(), 1);
						application.getIndexdataprepare().put("commonpage_listtype=endindex", obj.getData());
					}
					obj = SCDataService.GetCommonPage(ctx, classpara3);
					if (obj != null&&obj.getData()!=null) {
						cache.CacheIndexData("commonpage", classpara3, (Serializable) obj.getData(), 1);
						application.getIndexdataprepare().put("commonpage_listtype=searchindex", obj.getData());
					}

					//用户中心页数据预留
					obj = SCDataService.GetCommonPage(ctx, "listtype=v4.usercenter&cache=false&mode=slidemenu");
					// The slide-menu variant goes to both the cache and the map, while the plain
					// user-center page below goes to the cache only.
					if (obj != null&&obj.getData()!=null) {
						cache.CacheIndexData("commonpage", "listtype=v4.usercenter&cache=false&mode=slidemenu",
								(Serializable) obj.getData(), 1);
						application.getIndexdataprepare().put("commonpage_listtype=usercenter", obj.getData());
					}
					obj = SCDataService.GetCommonPage(ctx, "listtype=v4.usercenter&cache=false");
					if (obj != null&&obj.getData()!=null) {
						cache.CacheIndexData("commonpage", "listtype=v4.usercenter&cache=false", (Serializable) obj.getData(),1);
					}else{
						// On failure, null is cached under this key, which is the same call
						// LoginApp makes after a login.
						cache.CacheIndexData("commonpage", "listtype=v4.usercenter&cache=false", null,1);
					}

					//获取首页右侧浮动广告
					ObjectParsing<AppAdInfo> adobj = AdDataService.GetRightFloatAd(ctx);

					// Unlike the pages, a failed ad request stores null and so clears an earlier
					// ad. The setting ad below follows the same rule.
					if (adobj != null && adobj.getCode() == 0 && adobj.getData() != null) {
						LocalData.getInstance(ctx).SetAdInfo(adobj.getData());
					}else{
						LocalData.getInstance(ctx).SetAdInfo(null);
					}

					//获取设置广告
					ObjectParsing<AppSettingAdInfo> settingadobj = AdDataService.GetSettingAd(ctx,false);
					if (settingadobj != null && settingadobj.getCode() == 0 && settingadobj.getData() != null) {
						LocalData.getInstance(ctx).SetSettingAdInfo(settingadobj.getData());
					} else {
						LocalData.getInstance(ctx).SetSettingAdInfo(null);
					}
				}
			}).start();
		}catch (Exception ex){
			ex.printStackTrace();
		}

		// Runs right after the threads start and does not wait for the auto login.
		PushUtility.getpushconfig(ctx);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
