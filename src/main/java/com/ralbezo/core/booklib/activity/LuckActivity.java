/*
 * Runs an eight-cell prize draw screen. On the first layout pass or the first window focus,
 * whichever comes first, InitData fetches the user's tickets, prizes and draw history in the
 * background and fills the views. A tap on start requests a draw result and passes it to the
 * main-thread Handler. HandleLuckResult then starts a worker thread that moves a highlight around
 * the cells with growing delays. The worker posts MESSAGE_1 to MESSAGE_8 for each step, then
 * MESSAGE_STOP when the highlight can land on the won cell, which opens LuckResultActivity. The
 * fields number, lastflag and hassendresult are shared between the main thread and that worker,
 * and destroyed stops both the loop and the Handler.
 */
package com.ralbezo.core.booklib.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.LuckHistoryAdapter;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.entity.user.UserLuckInfo;
import com.ralbezo.core.booklib.entity.user.UserLuckItemsInfo;
import com.ralbezo.core.booklib.entity.user.UserLuckResult;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.ChouJiangQuanTipPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.UserDataService;

import java.util.List;
import java.util.Random;

public class LuckActivity extends BaseActivity {

	/**
	 * Handler codes for the spin steps; MESSAGE_n lights cell n.
	 */
	public final static int MESSAGE_1 = 0x01;
	public final static int MESSAGE_2 = 0x02;
	public final static int MESSAGE_3 = 0x03;
	public final static int MESSAGE_4 = 0x04;
	public final static int MESSAGE_5 = 0x05;
	public final static int MESSAGE_6 = 0x06;
	public final static int MESSAGE_7 = 0x07;
	public final static int MESSAGE_8 = 0x08;
	/**
	 * Sent once per spin to land on the won cell and open the result screen.
	 */
	public final static int MESSAGE_STOP = 0x0a;
	
	private RelativeLayout read_luck_close;
	private TextView usertictetnum;
	private TextView usercount;
	private TextView startinfo;
	private ListView historydata;
	private LinearLayout startbtn;
	
	/**
	 * Guards the first InitData, which either the posted ShowUI or onWindowFocusChanged can
	 * trigger.
	 */
	private Boolean isload = true;
	/**
	 * Draw type sent to both service calls; initParam overwrites it from the intent, where a
	 * missing extra gives 6.
	 */
	private int lucktype=3;
	private UserLuckInfo uli=null;
	private LuckHistoryAdapter historyadapter=null;
	private UserLuckResult luckresult=null;
	
	private ImageView luck_item_1_iv; 
	private ImageView luck_item_2_iv; 
	private ImageView luck_item_3_iv; 
	private ImageView luck_item_4_iv; 
	private ImageView luck_item_5_iv; 
	private ImageView luck_item_6_iv; 
	private ImageView luck_item_7_iv; 
	private ImageView luck_item_8_iv; 
	private TextView luck_item_1_tv;
	private TextView luck_item_2_tv;
	private TextView luck_item_3_tv;
	private TextView luck_item_4_tv;
	private TextView luck_item_5_tv;
	private TextView luck_item_6_tv;
	private TextView luck_item_7_tv;
	private TextView luck_item_8_tv;
	
	/**
	 * View ids indexed 1 to 8 by cell number; slot 0 is filler so cell numbers and luck item
	 * indices index the array directly.
	 */
	private Integer[] itemids = { 0, R.id.luck_item_1,R.id.luck_item_2,
             R.id.luck_item_3, R.id.luck_item_4, R.id.luck_item_5,R.id.luck_item_6,R.id.luck_item_7,R.id.luck_item_8};
	/**
	 * Spin step counter, reset to 0 before each spin; the step taken at value k lights cell (k %
	 * 8) + 1.
	 */
	private int number=8;
	/**
	 * Counts slow steps after step 45; the first of them never lands, because landing needs
	 * lastflag above 0.
	 */
	private Integer lastflag=0;
    /**
     * Set once MESSAGE_STOP is sent; after that the worker keeps sleeping to the end of its loop
     * but posts no more highlights.
     */
    private Boolean hassendresult=false;
    /**
     * Set when a type 6 spin lands, so onResume reloads the info on return from the result screen;
     * nothing here clears it.
     */
    private boolean needchangetype3=false;
    /**
     * Volatile because the worker reads it to leave its loop while onDestroy sets it on the main
     * thread.
     */
    private volatile boolean destroyed=false;
	/**
	 * Resets all eight cells to the idle background before a new spin.
	 */
	private void SetDefaultLuckItemBG()
	{
		for(int i=1;i<9;i++)
		{
			((LinearLayout)this.findViewById(itemids[i])).setBackgroundResource(R.mipmap.lucky_luckitem_bg);
		}
	}
	/**
	 * Lights cell ind and restores the cell before it, wrapping so that cell 1 clears cell 8; ind
	 * 5 clears 4. This undoes the previous step only when the highlight moves forward by one cell.
	 */
	private void SetLuckItemBG(Integer ind)
	{
		Integer lastind=8;
		if(ind>1)
		{
			lastind=ind-1;
		}		
		((LinearLayout)this.findViewById(itemids[ind])).setBackgroundResource(R.mipmap.lucky_luck_bg_on);
		((LinearLayout)this.findViewById(itemids[lastind])).setBackgroundResource(R.mipmap.lucky_luckitem_bg);
	}	
	private ImageLoader loader=null;	
	/**
	 * Created on the main thread, so every case runs there; the worker touches views only through
	 * these messages. Messages that arrive after onDestroy are dropped.
	 */
	private Handler callback=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(destroyed) return;
			switch (msg.what) {
			case Constant.Msg_Read_DaoJu_GetLuckResult:
				UserLuckResult result=(UserLuckResult)msg.obj;
				HandleLuckResult(result);
				break;
			case MESSAGE_1:
				SetLuckItemBG(1);
				break;
			case MESSAGE_2:
				SetLuckItemBG(2);
				break;
			case MESSAGE_3:
				SetLuckItemBG(3);
				break;
			case MESSAGE_4:
				SetLuckItemBG(4);
				break;
			case MESSAGE_5:
				SetLuckItemBG(5);
				break;
			case MESSAGE_6:
				SetLuckItemBG(6);
				break;
			case MESSAGE_7:
				SetLuckItemBG(7);
				break;
			case MESSAGE_8:
				SetLuckItemBG(8);
				break;
			// The worker sends this when the next cell is the won one, so lighting luckresult's
			// index moves the highlight one step forward and clears the cell lit before it.
			case MESSAGE_STOP:
				SetLuckItemBG(luckresult.getLuckItemIndex());
				if(lucktype==6)
				{
					needchangetype3=true;
				}
				// LuckResultActivity reads the result back from this extra as a Serializable.
				Intent intent = new Intent(LuckActivity.this, LuckResultActivity.class);
				intent.putExtra("result", luckresult);
				startActivity(intent);
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Reads the draw type from the intent; a missing extra gives 6.
	 */
	@Override
	public void initParam(Bundle bundle) {
		isAllowFullScreen=true;
		if (getIntent() != null) {
			try {
				lucktype = getIntent().getIntExtra("lucktype",6);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_luck_type_6;
	}

	@Override
	public void dealLogicBeforeInitUI() {
		 loader = new ImageLoader(this,true);
	}

	@Override
	public void InitUI() {
		read_luck_close=(RelativeLayout)this.findViewById(R.id.read_luck_close);
		usertictetnum=(TextView)this.findViewById(R.id.read_luck_userticketnum);
		usercount=(TextView)this.findViewById(R.id.read_luck_usercount);
		startinfo=(TextView)this.findViewById(R.id.read_luck_start_info);
		historydata=(ListView)this.findViewById(R.id.read_luck_history_data);
		startbtn=(LinearLayout)this.findViewById(R.id.read_luck_startBTN);
		luck_item_1_iv=(ImageView)this.findViewById(R.id.luck_item_1_iv);
		luck_item_2_iv=(ImageView)this.findViewById(R.id.luck_item_2_iv);
		luck_item_3_iv=(ImageView)this.findViewById(R.id.luck_item_3_iv);
		luck_item_4_iv=(ImageView)this.findViewById(R.id.luck_item_4_iv);
		luck_item_5_iv=(ImageView)this.findViewById(R.id.luck_item_5_iv);
		luck_item_6_iv=(ImageView)this.findViewById(R.id.luck_item_6_iv);
		luck_item_7_iv=(ImageView)this.findViewById(R.id.luck_item_7_iv);
		luck_item_8_iv=(ImageView)this.findViewById(R.id.luck_item_8_iv);
		
		luck_item_1_tv=(TextView)this.findViewById(R.id.luck_item_1_tv);
		luck_item_2_tv=(TextView)this.findViewById(R.id.luck_item_2_tv);
		luck_item_3_tv=(TextView)this.findViewById(R.id.luck_item_3_tv);
		luck_item_4_tv=(TextView)this.findViewById(R.id.luck_item_4_tv);
		luck_item_5_tv=(TextView)this.findViewById(R.id.luck_item_5_tv);
		luck_item_6_tv=(TextView)this.findViewById(R.id.luck_item_6_tv);
		luck_item_7_tv=(TextView)this.findViewById(R.id.luck_item_7_tv);
		luck_item_8_tv=(TextView)this.findViewById(R.id.luck_item_8_tv);
		
		// Runs ShowUI after the view hierarchy is attached; it loads data only if window focus has
		// not already done so.
		read_luck_close.post(new Runnable() {
			@Override
			public void run() {
				ShowUI();
			}
		});
	}

	/**
	 * Fetches draw info in the background and fills the views in onPostExecute. A null result
	 * changes nothing, and a non-zero code only shows its message. onResume calls it again after
	 * type 6 spins.
	 */
	@Override
	public void InitData() {
		new AsyncTask<Object, Object, ObjectParsing<UserLuckInfo>>() {
			@Override
			protected void onPostExecute(ObjectParsing<UserLuckInfo> result) {
				super.onPostExecute(result);
				if (result != null) {
					if (result.getCode() == 0) {
						// A non-null uli is what lets the start button request a draw.
						uli=result.getData();
						usertictetnum.setText(String.valueOf(uli.getUserLuckTickets()));
						usercount.setText(String.valueOf(uli.getUserCount()));					
						if(StringUtility.isNotNull(uli.getLuckMoney()))
						{
							startinfo.setVisibility(View.VISIBLE);
							startinfo.setText(uli.getLuckMoney());
						}
						if(result.getData().getUserLuckItems()!=null && result.getData().getUserLuckItems().size()>0)
						{
							InitLuckImage(result.getData().getUserLuckItems());
						}

						// The adapter is built on the first load and only gets new data on later
						// reloads.
						if(historyadapter==null)
						{
							historyadapter=new LuckHistoryAdapter(LuckActivity.this, null);
							historyadapter.SetDataList(result.getData().getLuckHistory());
							historydata.setAdapter(historyadapter);
						}
						else
						{
							historyadapter.SetDataList(result.getData().getLuckHistory());
							historyadapter.notifyDataSetChanged();
						}
					} else {
						CustomToAst.ShowToast(LuckActivity.this, ""+ result.getMessage());
					}
				}
			}

			@Override
			protected ObjectParsing<UserLuckInfo> doInBackground(
					Object... params) {
				return UserDataService.GetLuckInfo(LuckActivity.this,lucktype);
			}
		}.execute();
	}
	/**
	 * Maps list item i to cell i+1; the list must hold at least eight entries, or get throws.
	 */
	private void InitLuckImage(List<UserLuckItemsInfo> udis)
	{
		loader.loadImage(udis.get(0).getLuckImage(), luck_item_1_iv);
		loader.loadImage(udis.get(1).getLuckImage(), luck_item_2_iv);
		loader.loadImage(udis.get(2).getLuckImage(), luck_item_3_iv);
		loader.loadImage(udis.get(3).getLuckImage(), luck_item_4_iv);
		loader.loadImage(udis.get(4).getLuckImage(), luck_item_5_iv);
		loader.loadImage(udis.get(5).getLuckImage(), luck_item_6_iv);
		loader.loadImage(udis.get(6).getLuckImage(), luck_item_7_iv);
		loader.loadImage(udis.get(7).getLuckImage(), luck_item_8_iv);
		
		luck_item_1_tv.setText(udis.get(0).getLuckName());
		luck_item_2_tv.setText(udis.get(1).getLuckName());
		luck_item_3_tv.setText(udis.get(2).getLuckName());
		luck_item_4_tv.setText(udis.get(3).getLuckName());
		luck_item_5_tv.setText(udis.get(4).getLuckName());
		luck_item_6_tv.setText(udis.get(5).getLuckName());
		luck_item_7_tv.setText(udis.get(6).getLuckName());
		luck_item_8_tv.setText(udis.get(7).getLuckName());
	}
	@Override
	public void InitListener() {
		read_luck_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			  LuckActivity.this.finish();
			}
		});
		startbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Disabled until the draw request fails or the spin ends, so taps cannot queue
				// several draws.
				startbtn.setEnabled(false);
				if(uli==null)
				{
					CustomToAst.ShowToast(LuckActivity.this,"抽奖信息尚未获取完成，请稍后再试");
					startbtn.setEnabled(true);
					return;
				}
				// Clears the highlight left by the previous spin before the new result arrives.
				SetDefaultLuckItemBG();
				new AsyncTask<Object, Object, ObjectParsing<UserLuckResult>>() {
					@Override
					protected void onPostExecute(ObjectParsing<UserLuckResult> result) {
						super.onPostExecute(result);
						if (result != null) {
							// Re-enabled here unless a draw starts, which re-enables it when the spin ends.
							startbtn.setEnabled(result.getCode() != 0);
							if (result.getCode() == 0) {
								// Only a positive remaining ticket count replaces the start text.
								if(result.getData().getUserLuckTickets()>0)
								{
								  startinfo.setText(result.getData().getUserLuckTickets()+"张抽奖券");
								}
								// Hands the result to the Handler, so HandleLuckResult starts the
								// spin on the main thread.
								Message msg=new Message();
								msg.what=Constant.Msg_Read_DaoJu_GetLuckResult;
								msg.obj=result.getData();
								callback.sendMessage(msg);
							} else 	if (result.getCode() == 888) {
								 new ChouJiangQuanTipPopUp(LuckActivity.this,callback,result.getRecomop()).ShowPopupFromCenter(LuckActivity.this);
							}
						} else {
							startbtn.setEnabled(true);
							CustomToAst.ShowToast(LuckActivity.this, "抽奖出现错误，请稍后再试");
						}
					}

					@Override
					protected ObjectParsing<UserLuckResult> doInBackground(
							Object... params) {
						return UserDataService.UserLuckResult(LuckActivity.this,lucktype);
					}
				}.execute();
			}
		});
	}
	private void ShowUI()
	{
		if(isload)
		{
			isload=false;
			InitData();
		}	
	}
	/**
	 * Stores the result and resets the spin state before the worker starts, since the worker reads
	 * luckresult, lastflag and hassendresult.
	 */
	private void HandleLuckResult(UserLuckResult result)
	{
		
		if(result==null)
		{
			CustomToAst.ShowToast(this, "抽奖出现错误，请稍后再试");
			startbtn.setEnabled(true);
			return;
		}
		luckresult=result;
		lastflag=0;
		hassendresult=false;
		//通过线程更新UI
		number=0;
		// Each loop step sends one highlight and sleeps; in the slow phase it also checks whether
		// to land.
		new Thread(new Runnable() {
			public void run() {
				Random rnd=new Random();
				// The loop runs 54 to 61 steps, because total is 0..7. For example, total 3 gives
				// 57 steps. Stops can come at steps 47 to 54, so every cell, 7 included, is reached.
				int total=rnd.nextInt(8);
				while (number<54+total && !destroyed) {
					Message msg = new Message();
					// number % 8 is 0 to 7, mapping to MESSAGE_1 to MESSAGE_8.
					switch (number % 8) {
					case 0: {
						msg.what = MESSAGE_1;
						break;
					}
					case 1: {
						msg.what = MESSAGE_2;
						break;
					}
					case 2: {
						msg.what = MESSAGE_3;
						break;
					}
					case 3: {
						msg.what = MESSAGE_4;
						break;
					}
					case 4: {
						msg.what = MESSAGE_5;
						break;
					}
					case 5: {
						msg.what = MESSAGE_6;
						break;
					}
					case 6: {
						msg.what = MESSAGE_7;
						break;
					}
					case 7: {
						msg.what = MESSAGE_8;
						break;
					}
					case 8: {
						msg.what = MESSAGE_1;
						break;
					}
					}
					number++;
					if(hassendresult==false)
					{
					   callback.sendMessage(msg);
					}
					//下面使用Thread.sleep()控制滚动的速度，使得效果好
					if (number <= 30) {
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else if (number > 30 && number <= 36) {
						try {
							Thread.sleep(150);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else if (number > 36 && number <= 40) {
						try {
							Thread.sleep(250);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else if (number > 40 && number <= 45) {
						try {
							Thread.sleep(300);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}else {
						try {
							Thread.sleep(600);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}						
						// number has already been incremented, so this tests the cell after the
						// one just lit. With won index 3 the check matches at number 50, right
						// after the step that lit cell 2, and MESSAGE_STOP then moves the light to
						// 3.
						if ((number % 8)+1 == luckresult.getLuckItemIndex())					
						{
						  if(lastflag!=0 && hassendresult==false)
						  {
						     hassendresult=true;
						     callback.sendEmptyMessage(MESSAGE_STOP);
						  }
						}
						lastflag++;
					}
				}
				// Runs only after the whole loop, so the button stays disabled through the
				// remaining 600 ms steps after landing.
				callback.post(new Runnable() {
					@Override
					public void run() {
						startbtn.setEnabled(true);
					}
				});
			}
		}).start();
	}
	
	/**
	 * Reloads draw info when a type 6 screen resumes after at least one spin has landed.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(lucktype==6 && needchangetype3)
		{
			try {
				InitData();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	/**
	 * The other trigger for the first load; isload limits it and ShowUI to one call between them.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus && isload)
		{
			isload=false;
			InitData();
		}	
	}
	/**
	 * Setting destroyed first stops the spin loop and the Handler; clearing the queue drops
	 * highlights already sent.
	 */
	@Override
	public void onDestroy() {
		destroyed=true;
		callback.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
