/*
 * Hosts three tab pages, each a CommonPageActivity started with its own "oppara" query string, and
 * switches between them through three radio buttons whose checked state drives the TabHost.
 * onCreate builds a CommandHelper and a payment helper that share one Handler, then builds the
 * tabs and listeners, and shows a floating button when the application reports ad info. The first
 * time the window gains focus, tab 1 is selected through InitData, and every focus gain is passed
 * on to the tab host so the visible child page sees it. Leaving takes a timed run of back presses
 * that ends in the helper's exit dialog.
 */
package com.ralbezo.core.booklib.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.uihelper.FloatingButton;

public class SelectionActivity extends TabActivity implements IActivityInterface{

	private Context ctx;

	private RadioButton rb_bookshelf;
	private RadioButton rb_tab2;
	private RadioButton rb_tab3;

	private TextView selection_right_tv;

	private TabHost tabHost;
	/**
	 * Cleared on the first focus gain so that InitData selects the first tab only once.
	 */
	private Boolean isload = true;
	private static final String TAB_BookShelf = "bookshelf";
	private static final String TAB_ShelfTab2 = "bookshelftab2";
	private static final String TAB_ShelfTab3 = "bookshelftab3";

	// 支付助手
	private PayUtility paytool = null;
	private CommandHelper helper = null;
	/**
	 * Starts at creation time, so a back press within 2 s of opening goes straight to the toast
	 * step.
	 */
	private long lastbacktime = System.currentTimeMillis();
	private CustumApplication application = null;
	/**
	 * True once the "press again" toast has been shown and the next quick back press should open
	 * the exit dialog.
	 */
	private Boolean exitmode = false;

	private FloatingButton fbutil;

	/**
	 * Query strings handed to each tab as the "oppara" extra; InitUI fills them from the reader's
	 * sex setting.
	 */
	private String opparatab1 = "";
	private String opparatab2 = "";
	private String opparatab3 = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index_selection);

		ctx = SelectionActivity.this;
		application = (CustumApplication) ctx.getApplicationContext();

		// The helper and the payment helper get the same callback Handler, whose only handled
		// message is the WeChat pay result.
		helper = new CommandHelper(SelectionActivity.this, callback);
		// A failure while setting up payment is only printed, so the tabs still load.
		try {
			paytool = new PayUtility();// 初始化支付助手
			paytool.InitUtility(ctx, callback);// 初始化支付助手
		} catch (Exception e) {
			e.printStackTrace();
		}

		InitUI();
		InitListener();
		// fbutil is created only while it is null, so a single floating view exists; its offset is
		// 300/1280 of the screen height, e.g. 1920 px gives 450.
		if (application.GetAppAdInfo(ctx) != null) {
			if (fbutil == null) {
				fbutil = new FloatingButton(SelectionActivity.this, helper, application.GetAppAdInfo(SelectionActivity.this));
				fbutil.createFloatView(DisplayUtility.getSceenHeight(SelectionActivity.this) * 300 / 1280);
			}
		}
	}

	@Override
	public void InitUI() {
		selection_right_tv = (TextView) findViewById(R.id.selection_right_tv);
		rb_bookshelf = (RadioButton) findViewById(R.id.radiogroup_bookshelf);
		rb_tab2 = (RadioButton) findViewById(R.id.radiogroup_tab2);
		rb_tab3 = (RadioButton) findViewById(R.id.radiogroup_tab3);
		//根据用户性别设置底部栏目
		String readsex = application.getReadsex(ctx);
		// Default order is readsex 1, 2, 4; a setting of "2" swaps the first two tabs' labels and
		// query strings so the female list comes first, and "0", "1", "3" or "4" keep the
		// defaults.
		opparatab1 = "listtype=v4.index&readsex=1";
		opparatab2 = "listtype=v4.index&readsex=2";
		opparatab3 = "listtype=v4.index&readsex=4";
		if(readsex.equalsIgnoreCase("0") || readsex.equalsIgnoreCase("1")){
			//男
		}else if(readsex.equalsIgnoreCase("2")){
			//女
			rb_bookshelf.setText("女生");
			rb_tab2.setText("男生");
			opparatab1 = "listtype=v4.index&readsex=2";
			opparatab2 = "listtype=v4.index&readsex=1";
		}else if(readsex.equalsIgnoreCase("3")){
			//文学
		}else if(readsex.equalsIgnoreCase("4")){
			//出版
		}
		// 初始化tabcontainer
		tabHost = getTabHost();
		// setup() must run before any tab is added.
		tabHost.setup();

		// 加载公共的activity
		Intent shelfIntent = new Intent(SelectionActivity.this, CommonPageActivity.class);
		// Each child page is told to hide its own header and skip the status bar handling, since
		// this activity supplies the top bar.
		shelfIntent.putExtra("oppara", opparatab1);
		shelfIntent.putExtra("hideheader", true);
		shelfIntent.putExtra("statusbar", false);
		Intent shelfIntent2 = new Intent(SelectionActivity.this, CommonPageActivity.class);
		shelfIntent2.putExtra("oppara", opparatab2);
		shelfIntent2.putExtra("hideheader", true);
		shelfIntent2.putExtra("statusbar", false);
		Intent shelfIntent3 = new Intent(SelectionActivity.this, CommonPageActivity.class);
		shelfIntent3.putExtra("oppara", opparatab3);
		shelfIntent3.putExtra("hideheader", true);
		shelfIntent3.putExtra("statusbar", false);
		
		// 注册TAB
		tabHost.addTab(tabHost.newTabSpec(TAB_BookShelf)
				.setIndicator(TAB_BookShelf).setContent(shelfIntent));
		tabHost.addTab(tabHost.newTabSpec(TAB_ShelfTab2)
				.setIndicator(TAB_ShelfTab2).setContent(shelfIntent2));
		tabHost.addTab(tabHost.newTabSpec(TAB_ShelfTab3)
				.setIndicator(TAB_ShelfTab3).setContent(shelfIntent3));

	}

	@Override
	public void InitListener() {
		rb_bookshelf.setOnCheckedChangeListener(taboncheckedChangeListener);
		rb_tab2.setOnCheckedChangeListener(taboncheckedChangeListener);
		rb_tab3.setOnCheckedChangeListener(taboncheckedChangeListener);

		// Looks up the newly shown child activity by its tab tag and tells it that it has focus,
		// so that page can react when it becomes visible.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				Activity activity = getLocalActivityManager().getActivity(
						tabId);
				if (activity != null) {
					activity.onWindowFocusChanged(true);
				}
			}
		});
		// The right-hand text view closes this screen.
		selection_right_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SelectionActivity.this.finish();
			}
		});
	}

	@Override
	public void InitData() {
		// Called only from the first focus gain, after the tabs exist.
		SetSelectedTab(1);
	}

	/**
	 * 底部栏目选择监听
	 */
	private CompoundButton.OnCheckedChangeListener taboncheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean ischeck) {
			// Only the button that becomes checked acts; the unchecked callback from the previous
			// button is ignored, so each switch selects a tab once.
			if (ischeck) {
				int vid = buttonView.getId();
				if (vid == R.id.radiogroup_bookshelf) {
					SetSelectedTab(1);
				} else if (vid == R.id.radiogroup_tab2) {
					SetSelectedTab(2);
				} else if (vid == R.id.radiogroup_tab3) {
					SetSelectedTab(3);
				}
			}
		}
	};

	/**
	 * Accepts 1 to 3, mapped to the tab tags registered in InitUI; any other value switches no
	 * tab, and the styling step below then hits an out-of-range index, which is swallowed after
	 * all buttons have been reset.
	 */
	public void SetSelectedTab(Integer tabId) {
		int vid = tabId;
		switch (vid) {
		case 1:
			this.tabHost.setCurrentTabByTag(TAB_BookShelf);
			break;
		case 2:
			this.tabHost.setCurrentTabByTag(TAB_ShelfTab2);
			break;
		case 3:
			this.tabHost.setCurrentTabByTag(TAB_ShelfTab3);
			break;
		}
		SetTabSelectedMode(tabId);
	}

	/**
	 * 设置当前选中的tab装
	 * 
	 * @param tabId
	 */
	@SuppressWarnings("deprecation")
	private void SetTabSelectedMode(Integer tabId) {
		try {
			// Resets all three buttons to the plain colour with no background, then highlights
			// tabres[tabId - 1]; for example, tabId 2 turns radiogroup_tab2 white with the
			// selected drawable.
			int[] tabres = { R.id.radiogroup_bookshelf, R.id.radiogroup_tab2,
					R.id.radiogroup_tab3 };

			for (int temp : tabres) {
				RadioButton radioButton = (RadioButton) findViewById(temp);
				radioButton.setTextColor(getResources().getColor(
						R.color.color_333333));
				radioButton.setBackgroundResource(0);
			}

			RadioButton selectRb = (RadioButton) findViewById(tabres[tabId - 1]);
			selectRb.setTextColor(ctx.getResources().getColor(
					R.color.white_color));
			selectRb.setBackgroundResource(R.drawable.drawable_toptabselected);
		} catch (Exception ex) {
		}
	}

	/**
	 * 父容器获取焦点时触发
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// 只有父容器获取焦点时才调用子容器
		if (hasFocus) {
			// 是否第一次加载
			if (isload) {
				isload = false;// 第一次加载
				this.InitData();
			}
			try {
				tabHost.dispatchWindowFocusChanged(hasFocus);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 按键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Over 2 s since the last recorded press only records the time; a press within 2 s shows
		// the toast and sets exitmode; another within 2 s opens the exit dialog. Pressing back
		// more than 2 s after opening therefore needs three presses.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 两次点击间隔超过2秒，则重置退出状态
			if ((System.currentTimeMillis() - lastbacktime) > 2000) {
				lastbacktime = System.currentTimeMillis();
				exitmode = false;
			} else {
				if (exitmode) {
					exitmode = false;// 软件退出
					if (helper != null) {
						helper.ShowExit();
					}
				} else {
					CustomToAst.ShowToast(ctx, "再次点击返回键退出");
					exitmode = true;
					lastbacktime = System.currentTimeMillis();
				}
			}
			// The back key is always consumed here, so this activity never finishes through back.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 支付结果相应，显示结果
	 */
	private Handler callback = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only the WeChat pay-result message is handled; one with a null payload is dropped,
			// otherwise its text goes to the payment helper.
			if (msg.what == Constant.Msg_Pay_WeiXin_GetPayResult)// 微信接收到消息之后
			{
				if (msg.obj == null)
					return;
				paytool.HandleWeiXinPayResult(msg.obj.toString());
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Also creates the floating button if ad info becomes available after onCreate; hiding
		// keeps the instance rather than removing it.
		if (application.GetAppAdInfo(SelectionActivity.this) != null) {
			if (fbutil == null) {
				fbutil = new FloatingButton(SelectionActivity.this, helper, application.GetAppAdInfo(SelectionActivity.this));
				fbutil.createFloatView(DisplayUtility.getSceenHeight(SelectionActivity.this) * 300 / 1280);
			}
		} else if (fbutil != null) {
			fbutil.hideFloatView();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The floating view is removed when the activity ends.
		if (fbutil != null) {
			fbutil.removeFloatView();
		}
	}
}
