/*
 * Shows a timed splash screen, then moves on to the main activity, or to ChooseSexActivity on the
 * first run. onCreate sets up analytics, services and views, then calls InitData either at once or
 * after the permission result. InitData seeds the bookshelf on a worker thread and calls
 * GetSplashInfo, which uses a server splash or the cached one, or falls back to a third-party
 * splash ad. Every path ends in ToMainActivity, called by a delayed runnable, a skip tap, a splash
 * tap or an ad message on the shared callback Handler. RemoveCallbacks cancels only the runnable
 * last stored in the runnable field.
 */
package com.dalbetia.book.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.booklib.db.DB;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.SplashInfo;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.ad.AdInfo;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.ListObjectParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.service.BackGroundDataService;
import com.ralbezo.core.booklib.service.FontDownloadService;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.DateUtility;
import com.ralbezo.core.booklib.utility.ImageUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.LogUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.PermissionUtility;
import com.ralbezo.core.booklib.utility.SettingValue;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.ThirdAdUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.BookDataService;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dalbetia.book.MyApplication;
import com.ralbezo.core.booklib.activity.ChooseSexActivity;
import com.dalbetia.book.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SplashActivity extends Activity implements IActivityInterface {
	private Context ctx;
	private MyApplication application = null;
	private ImageView splashimg = null;
	private TextView countdown_tv;
	private SplashInfo splashinfo = null;
	private DisplayImageOptions options;
	/**
	 * Countdown in seconds. HandlePageData replaces it with the server display time, and the
	 * startSend thread counts it down to zero.
	 */
	private int seconds = 5;
	private ImageLoader loader = null;
	/**
	 * Holds the most recently posted delayed jump, so RemoveCallbacks can cancel it.
	 */
	private Runnable runnable;
	/**
	 * Read from LocalData in onCreate. ToMainActivity uses it to send the first launch to
	 * ChooseSexActivity, and InitData uses it to skip BackGroundDataService on that launch.
	 */
	private Boolean firstRun = true;

	private ViewGroup container;
	private ThirdAdUtility adUtility =null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		Log.e("anshuai", "进入SplashActivity");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// An intent flagged BROUGHT_TO_FRONT means the app's task already exists, so the splash
		// closes at once instead of running its whole sequence again.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		
		
		setContentView(R.layout.activity_splash_recom);
		try {
			ctx=this;
			application=(MyApplication)getApplication();	
			firstRun = LocalData.getInstance(this).getAppisFirstRun();

			MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(ctx, application.GetUmengKey(ctx),LeDuUtility.getMediaCode(ctx)));
			
			options = ImageUtility.ConfigImageLoaderImageOptions(this, R.mipmap.splash);

			loader = new ImageLoader(ctx, true);
			application.setCurrentMobileOperater(LeDuUtility.getMobileOperater(this));
			
			// Passes the callback Handler to ThirdAdUtility, which reports the end of a splash ad
			// as a Msg_Ad_Error or Msg_Ad_Success message.
			adUtility=new ThirdAdUtility(this,callback);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		StartService();
		InitUI();
		InitListener();

		// When checkPermission returns true, a request is made and InitData waits for
		// onRequestPermissionsResult; otherwise InitData runs here.
		if (PermissionUtility.checkPermission(ctx)) {
			PermissionUtility.requestPermission(this);
		} else {
			InitData();
		}

	}

	@Override
	public void InitUI() {
		countdown_tv = (TextView) findViewById(R.id.countdown_tv);
		container=(ViewGroup) findViewById(R.id.splash_adzone);
		splashimg = (ImageView) findViewById(R.id.splash_holder);
	}

	@Override
	public void InitData() {
		LogUtility.e("watch","m");
		DB.getInstance(application);
		try {
			addShortcut();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtility.e("watch","n");

		// Launch extras are copied only when the application holds no op yet and both op and
		// oppara are non-empty, so an op already set is never overwritten.
		if (getIntent().hasExtra("op")&&
				application.getOp().equalsIgnoreCase("")) {
			String op=getIntent().getStringExtra("op");
			String oppara=getIntent().getStringExtra("oppara");
			
			if (!op.equalsIgnoreCase("")&&!oppara.equalsIgnoreCase("")) {
				application.setOp(op);
				application.setOppara(oppara);
			}
		}
		// 首次运行由 ChooseSexActivity 在选定阅读偏好后启动，书架按所选偏好填充
		if (!firstRun) {
			Intent booklistservice=new Intent(SplashActivity.this, BackGroundDataService.class);
			startService(booklistservice);
		}
		LogUtility.e("watch","q");
		
		LeDuUtility.MobileOperater mb=LeDuUtility.getMobileOperater(this);
		application.setCurrentMobileOperater(mb);
		LogUtility.e("watch","r");
		LogUtility.e("watch","s");
		LogUtility.e("watch","v");


		new Thread(new Runnable() {
			@Override
			public void run() 
			{
                	 try
                	 {
               	 if(SettingValue.clienttype.equalsIgnoreCase("book"))
                	   {
                		 List<TagBooksInfo> infos=TagBooksInfo.GetBookInfoList(ctx,0);
                		 // The shelf is seeded only when the local list is empty. If GetBookId
                		 // throws NumberFormatException, bookid stays "0".
                		 if (infos.size()==0) {
                			 ListObjectParsing<TagBooksInfo> books=null;
            				  List<TagBooksInfo> bookinfolist=new ArrayList<TagBooksInfo>();
            				  String bookid = "0";
            				  try {
            					  bookid = application.GetBookId(ctx);
            				  } catch (NumberFormatException e) {
            				 }
            				  books= BookDataService.GetBookShelfData(ctx, bookid);
            					if (books!=null&&books.getData()!=null) {
            						bookinfolist.addAll(books.getData());
            					}
            					// Walking backwards stamps later entries first, so the first
            					// server entry ends with the newest last-read date; a millisecond
            					// apart each, as saves within one millisecond would tie.
            					long seedtime = System.currentTimeMillis();
            					for ( int i = bookinfolist.size()-1;i>=0;i--) {
            						TagBooksInfo item=bookinfolist.get(i);
            						try {
            							// With three entries, i=2 gets seed+0, i=1 gets seed+1 and
            							// i=0 gets seed+2. Any entry whose save throws is skipped,
            							// and the loop goes on with the rest.
            							item.setLastReadDate(new Date(seedtime + bookinfolist.size() - 1 - i));
            							item.SaveToDB(ctx);
			                		 } catch (Exception e) {
			                			 e.printStackTrace();
									}
            					}
            			 }
                	   }
                	 } catch (Exception e) {
                		 e.printStackTrace();
                	 }
			}
		}).start();
		
		GetSplashInfo();
	}

	@Override
	public void InitListener() {
		countdown_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabling both views after the jump keeps a second tap from starting a second
				// activity while finish() takes effect.
				ToMainActivity();
				RemoveCallbacks();
				countdown_tv.setEnabled(false);
				splashimg.setEnabled(false);
			}
		});
		
		splashimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap does nothing until splash data with a recommendation has loaded. Once it
				// has, the tap stores that recommendation's op and parameter in the application
				// before leaving.
				if (splashinfo==null) {
					return ;
				}
				if (splashinfo.getSplashRecom()==null) {
					return ;
				}
				
				application.setOp(splashinfo.getSplashRecom().getRecomOp());
				application.setOppara(splashinfo.getSplashRecom().getOpPara());
				
				ToMainActivity();
				RemoveCallbacks();
				countdown_tv.setEnabled(false);
				splashimg.setEnabled(false);
			}
		});
	}

	/**
	 * Shows the splash only while now lies between the begin and end times; outside that window
	 * the jump to the main activity is scheduled at once.
	 */
	private void HandlePageData(SplashInfo data) {
		int displayTime = 0;
		if (DateUtility.isbetween(DateUtility.DateStringToDate(data.getBeginTime()), DateUtility.DateStringToDate(data.getEndTime()))) {
			splashimg.setVisibility(View.VISIBLE);
			// A display time of "3" gives seconds=3 and a delay of 3000 ms. With no display time,
			// the delay stays 0 and the jump is posted at once.
			if (StringUtility.isNotNull(data.getDisplayTime())) {
				seconds = Integer.parseInt(data.getDisplayTime());
				displayTime = Integer.parseInt(data.getDisplayTime()) * 1000;
				countdown_tv.setText(seconds + " 跳过");
			}
			loader.loadImage(data.getSplashImg(), splashimg,options);
			startSend();
			// Cancels any jump posted earlier, so the only pending jump is the one WaitToIndex is
			// about to post.
			RemoveCallbacks();
			WaitToIndex(displayTime);
		} else {
			RemoveCallbacks();
			WaitToIndex(0);
		}
	}

	private void StartService(){

		LogUtility.e("watch","g");

		Intent intent = new Intent(ctx, FontDownloadService.class);
		startService(intent);
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		if (application != null && ctx != null) {
			application.OnActivityResume(ctx);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		
		if (application != null && ctx != null) {
			application.OnActivityPause(ctx);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cancels the pending jump before teardown, so it cannot fire on a destroyed activity.
		RemoveCallbacks();
		// imageView背景回收
		if (splashimg != null && splashimg.getDrawable() != null) {
			BitmapDrawable bd = (BitmapDrawable) splashimg.getDrawable();
			splashimg.setBackgroundResource(0);
			if (bd != null) {
				bd.setCallback(null);
				// Recycles the splash bitmap and clears its callback to free image memory as the
				// activity goes away.
				bd.getBitmap().recycle();
			}
		}
		super.onDestroy();
	}
	
	private void WaitToIndex(int delay) {

		LogUtility.e("watch","w");
		runnable = new Runnable() {
			@Override
			public void run() {
				ToMainActivity();
			}
		};
		// Posts through the same Handler that receives the ad and countdown messages; a delay of 0
		// runs the jump on the next pass of the main looper.
		callback.postDelayed(runnable, delay);
	}

	private void ToMainActivity() {
		Intent intent = new Intent(ctx, application.GetMainActivity(ctx));
		// 首次运行先选择阅读偏好，ChooseSexActivity 再进入主界面
		if (firstRun) {
			LocalData.getInstance(ctx).setAppisFirstRun(false);
			intent = new Intent(ctx, ChooseSexActivity.class);
		}
		startActivity(intent);
		// Finishing removes the splash from the back stack, so Back from the next screen does not
		// return to it.
		finish();
	}

	@SuppressWarnings("deprecation")
	private void addShortcut() {
		// Runs only once: after the broadcast, the flag saved in LocalData makes later calls
		// return early.
		boolean hasCreateShortCut = LocalData.getInstance(ctx).GetHasCreateShortCut(ctx);
		if (hasCreateShortCut)
			return;
		// 创建快捷方式的Intent
		Intent shortcutIntent = new Intent("android.intent.action.MAIN");
		// 指明应用的包名与启动的Activity
		shortcutIntent.setClassName(this, getClass().getName());
		// The shortcut's intent reopens this activity as a launcher entry in a new or reset task.
		shortcutIntent.addCategory("android.intent.category.LAUNCHER");
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// 快捷图片
		Parcelable icon = Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.ic_launcher);
		Intent actionIntent = new Intent();
		actionIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		actionIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		actionIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		actionIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		sendBroadcast(actionIntent);
		LocalData.getInstance(ctx).SetHasCreateShortCut(ctx);
	}

	private Handler callback = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Both ad outcomes lead to the same jump. Message 1010 comes from the startSend thread
			// and shows the current seconds field, not msg.arg1.
			switch (msg.what) {
				// 第三方开屏广告结束
				case Constant.Msg_Ad_Error:
					ToMainActivity();
					RemoveCallbacks();
					break;
				case Constant.Msg_Ad_Success:
					ToMainActivity();
					RemoveCallbacks();
					break;
				// 倒计时刷新
				case 1010:
					countdown_tv.setText(seconds + " 跳过");
					break;
				default:
					break;
			}
		}
	};

	private void startSend(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (seconds > 0) {
						synchronized(this){
							// Waiting on the runnable itself acts as a one-second sleep, since no
							// code here calls notify on it.
							this.wait(1000);
						}
						Message msg = Message.obtain();
						msg.what = 1010;
						msg.arg1 = seconds;
						callback.sendMessage(msg);
						// The decrement follows the send, so a start of 5 gives five messages over
						// about five seconds before the loop ends.
						seconds--;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 0) {
			// InitData runs whether or not both permissions were granted; only request code 0 is
			// handled here, and other codes go to the superclass.
			if(grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
				InitData();
			} else {
				InitData();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	private void getThirdAdConfigDate() {
		new AsyncTask<Object, Object, ObjectParsing<AdInfo>>() {

			@Override
			protected void onPostExecute(ObjectParsing<AdInfo> parsing) {
				super.onPostExecute(parsing);
				// A failed or empty fetch falls back to the AdInfo the application already holds.
				// A successful one is stored there first for later use.
				if (parsing!=null&&parsing.getCode()==0&&parsing.getData()!=null) {
					application.SetThirdAdInfo(parsing.getData());
					GetThirdSplashInfo(parsing.getData());
				}else{
					AdInfo info=application.GetThirdAdInfo(SplashActivity.this);
					GetThirdSplashInfo(info);
				}
			}
			@Override
    		protected ObjectParsing<AdInfo> doInBackground(Object... arg0) {
				return UserDataService.GetAdInfo(ctx);
    		}
		}.execute();
	}

	private void GetThirdSplashInfo(AdInfo adInfo){
		if (adInfo!=null){
			if (StringUtility.isNotNull(adInfo.getShowad())){
				// Only showad "1" shows the third-party ad inside the container; the countdown
				// view is passed along for that ad. Any other value, an empty value or a null
				// AdInfo jumps straight on.
				if(adInfo.getShowad().equalsIgnoreCase("1")){
					adUtility.ad_splash(container,countdown_tv);
					RemoveCallbacks();
					container.setVisibility(View.VISIBLE);

				}else
				{
					ToMainActivity();
					RemoveCallbacks();
				}
			}else
			{
				ToMainActivity();
				RemoveCallbacks();
			}
		}else
		{
			ToMainActivity();
			RemoveCallbacks();
		}

	}

	private void GetSplashInfo(){

		splashinfo=LocalData.getInstance(ctx).GetSplashInfo();
		// Offline, the cached splash is shown if there is one, and otherwise the jump happens at
		// once without a delay.
		if(!NetUtility.isNetworkAvailable(ctx)){
			if(splashinfo!=null) {
				HandlePageData(splashinfo);
			}else
			{
				ToMainActivity();
			}
		}else{
			new AsyncTask<Object, Object, ObjectParsing<SplashInfo>>() {

				@Override
				protected void onPostExecute(ObjectParsing<SplashInfo> parsing) {
					if(parsing!=null){
						// Only code 0 shows the new splash and replaces the cache. Any other code,
						// or a null result, switches to the third-party ad configuration.
						if(parsing.getCode()==0){
							splashinfo=parsing.getData();
							HandlePageData(splashinfo);
							LocalData.getInstance(ctx).SetSplashInfo(parsing.getData());
						}else
						{
							getThirdAdConfigDate();
						}
					}else
					{
						getThirdAdConfigDate();
					}
				}

				@Override
				protected ObjectParsing<SplashInfo> doInBackground(Object... arg0) {
					return UserDataService.GetSplashInfo(ctx);
				}
			}.execute();
		}

	}

	private void RemoveCallbacks(){

		if (callback != null) {
			// Removes only the runnable currently in the field; a runnable posted earlier and then
			// replaced can no longer be cancelled here.
			callback.removeCallbacks(runnable);
		}
	}

}
