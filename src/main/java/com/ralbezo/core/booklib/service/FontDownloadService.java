/*
 * Makes sure a font file is present in the app's "font/" folder on external storage, and makes it
 * the reader typeface when the configured typeface is still "default". Each start request runs a
 * background thread. That thread asks UserDataService for the font name and URL. If the file is
 * missing it downloads and unzips the package through DownloadThread; if the file exists it only
 * updates Config. The fields fontfold, FontName, FontNamezip and defaultfonturl are shared by that
 * thread and DownloadThread, so they must be set before DownloadThread runs.
 */
package com.ralbezo.core.booklib.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.user.FontItem;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.read.Config;
import com.ralbezo.core.booklib.utility.FileUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.ZipUtility;
import com.ralbezo.core.booklib.utility.download.SimpleDownload;
import com.ralbezo.core.booklib.webservice.UserDataService;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

//字体下载
public class FontDownloadService extends Service {
	/**
	 * Set in onCreate to the service itself and used as the Context for storage, network and
	 * config calls.
	 */
	private Context ctx;
	private final int SUCCESS = 1;//下载、保存成功
	private final int ERROR = 2;//发生异常、下载失败
	// 网络是否可用
	private Boolean netstatus = false;
	// 应用字体存放路径
	private String fontfold = "";
	// 应用字体的名字
	private String FontName = "ycqh.ttf";
	// 应用字体zip包的名字
	private String FontNamezip = "";
	private CustumApplication application = null;
	// 默认字体下载
	private String defaultfonturl = "";

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service cannot be bound and does its work from onStart.
		return null;
	}
	
	public FontDownloadService() {
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		this.ctx = FontDownloadService.this;
		application = (CustumApplication) getApplicationContext();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		// onStart runs for each start request, so each request starts a new worker thread.
		application = (CustumApplication) getApplicationContext();
		DataService();
	}
	
	//本地数据获取
	private void DataService() {
		try {
			new Thread(new Runnable() {						
				@Override
				public void run() {	
					// Locking on the service instance keeps two start requests from running the
					// fetch and download at once, since both write the shared name, zip and URL
					// fields.
					synchronized (FontDownloadService.this) {
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
						fontfold = FileUtility.GetAppFold(ctx) + "font/";
						File dirFirstFile = new File(fontfold);
						if (!dirFirstFile.exists()) {
							dirFirstFile.mkdirs();
						}
						//获取字体信息
						ObjectParsing<FontItem> result = UserDataService.GetDefaultFont(ctx);
						if(result!=null&&result.getCode()==0&&result.getData()!=null){
							FontName = result.getData().getFontName();
							// For example "a.ttf" becomes "a.zip", and "a.otf" also becomes
							// "a.zip".
							FontNamezip = FontName.replace("ttf", "zip").replace("otf", "zip");
							defaultfonturl = result.getData().getFontUrl();
							// Both names come from the server, so each is resolved against
							// fontfold, and the run stops if either leaves that folder, for
							// example "../x.ttf". If the fetch fails or returns a nonzero code,
							// the fields keep their previous values.
							if(!isInsideFold(fontfold, FontName) || !isInsideFold(fontfold, FontNamezip)){
								return;
							}
						}
						String localfont = fontfold + FontName;
						//文件不存在，则下载字体
						if(!new File(localfont).exists()){
							// run() is called directly, so the download runs on this worker thread
							// while the lock is held, not on a new thread.
							new DownloadThread().run();
						}
						else if(Config.createConfig(ctx).getTypefacePath().equalsIgnoreCase("default")){
							Config.createConfig(ctx).setTypefacePath(FontName);
						}
					}
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//判断文件是否位于指定目录下
	private static boolean isInsideFold(String fold, String name) {
		try {
			// Canonical paths resolve ".." and symbolic links, so "font/../a.ttf" resolves outside
			// base and fails the prefix test. The trailing separator stops a sibling such as
			// "font2/x" from matching base "font". Any IOException counts as outside.
			String base = new File(fold).getCanonicalPath();
			String target = new File(fold + name).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	//下载zip包
	public class DownloadThread extends Thread{
		@Override
		public void run() {
			
			// With no network, nothing is downloaded and the config is left unchanged.
			if(!NetUtility.isNetworkAvailable(ctx)){
				return;
			}
			
			SimpleDownload download = new SimpleDownload();
			Boolean success = false;
			try {
				// The package is saved as fontfold + FontNamezip. An exception from downFile
				// leaves success false.
				success = download.downFile(defaultfonturl, fontfold ,
						FontNamezip);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Extraction runs only when downFile reported success and the zip exists on disk. The
			// archive is extracted into fontfold, next to the zip.
			if(success&&new File(fontfold + FontNamezip).exists()){
				try {
					//解压缩zip包
					ZipUtility.upZipFile(new File(fontfold
								+ FontNamezip), fontfold);
					if(Config.createConfig(ctx).getTypefacePath().equalsIgnoreCase("default")){
						Config.createConfig(ctx).setTypefacePath(FontName);
					}
				} catch (ZipException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
