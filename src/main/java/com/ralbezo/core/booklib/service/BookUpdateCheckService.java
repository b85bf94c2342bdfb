/*
 * Keeps a periodic check for book chapter updates running. One Timer is created on the first start
 * and cancelled in onDestroy. Each tick that has a network posts a check message to the handler.
 * The handler starts a thread that asks the server for updates; on a code-0 reply with data, it
 * posts an update message whose payload another thread passes to TagBooksInfo.SetBookUpdate.
 */
package com.ralbezo.core.booklib.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.webservice.BookDataService;

import java.util.Timer;
import java.util.TimerTask;

//检查书籍是否更新的后台服务
@SuppressWarnings("static-access")
public class BookUpdateCheckService extends Service {
	public BookUpdateCheckService() {
	}

	private Timer checktimer = null;
	private Intent lastintent = null;
	private Context ctx;
	@Override
	public void onCreate() {
		super.onCreate();
		ctx = this;
	}
	@Override
	public void onDestroy() {
		if (checktimer != null) {
			checktimer.cancel();
			checktimer = null;
		}
		super.onDestroy();
	}


	//启动后台线程通知消息
	@Override
	public void onStart(Intent intent, int startId) {
		lastintent = intent;
		StartNotify();
	}


	// 启动后台线程通知消息
	private void StartNotify() {
		// The null check stops repeated start requests from creating more timers. onDestroy clears
		// the field, so a later start makes a new timer.
		if (checktimer == null) {
			checktimer = new Timer();
			// The first run comes after 300,000 ms (5 minutes), then every 7,200,000 ms (120
			// minutes), on the Timer's own thread, which is why the work is posted to the handler.
			checktimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Without a network the tick is skipped, and the next try comes one period
					// later.
					if (!NetUtility
							.isNetworkAvailable(ctx)) {
						return;
					}
					try {						
							// 发送通知消息
							Message message = new Message();
							message.what = CallBack_BookCheck;
							handle.sendMessage(message);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 5 * 60 * 1000, 120 * 60 * 1000);// 不停的周期性执行
		}
	}
	private final int CallBack_BookUpdate = 1;
	private final int CallBack_BookCheck = 2;
	/**
	 * Created as the service object is built, so the handler runs its messages on that thread's
	 * looper. Both branches move their network or database work onto new threads.
	 */
	private Handler handle = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case CallBack_BookUpdate:
					// 更新书籍
					final String para = (String) msg.obj;
					new Thread(new Runnable() {
						@Override
						public void run() {
							TagBooksInfo.SetBookUpdate(ctx, para);
						}
					}).start();
					break;
				case CallBack_BookCheck:
					// 检查书籍更新
					new Thread(new Runnable() {

						@Override
						public void run() {
							// 获取检查书籍数据
							ObjectParsing<BaseParsing> result = BookDataService
									.CheckBookChapterUpdate(ctx);
							if (result != null&&result.getCode()==0) {
								if (result.getData() != null) {
									Message message = new Message();
									message.what = CallBack_BookUpdate;
									message.obj = result.getData();
									handle.sendMessage(message);
								}
							}
						}
					}).start();
					break;
				default:
					break;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		lastintent = intent;
		StartNotify();
		// START_STICKY asks the system to recreate the service after it is killed, and that
		// restart starts a new timer.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public boolean stopService(Intent name) {
		// Instead of stopping, this starts the service again with the last start intent and
		// reports false.
		startService(lastintent);
		return false;
	}

}
