/*
 * Base screen that runs a fixed startup sequence for subclasses and gives them shared helpers for
 * toasts, a loading dialog, the soft keyboard, runtime permissions and status bar layout. onCreate
 * first lets the subclass read its intent extras, then applies full screen, inflates the layout
 * and calls the subclass hooks in order before adjusting the status bar and recording the first
 * launch. The one loading dialog is kept in mProgressDialog, shared by showProgress, hideProgress
 * and onDestroy.
 */
package com.ralbezo.core.booklib.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.SystemUtility;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends BasePushActivity {

	/**
	 * Built lazily by showProgress and reused afterwards; null until the first call.
	 */
	private Dialog mProgressDialog;
	/*是否全屏*/
	public boolean isAllowFullScreen;
	/*是否设置状态栏*/
	public boolean isSetStatusBar;

	public abstract void initParam(Bundle args);
	public abstract int getLayoutRes();
	public abstract void InitUI();
	public abstract void InitData();
	public abstract void InitListener();
	public abstract void dealLogicBeforeInitUI();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first so a subclass can set isAllowFullScreen from the extras before the window is
		// configured.
		initParam(getIntent().getExtras());
		if (isAllowFullScreen) {
			setFullScreen(true);
		} else {
			setFullScreen(false);
		}
		// Window features must be requested before content is set, so setFullScreen has to stay
		// above this call or Android throws.
		setContentView(getLayoutRes());
		dealLogicBeforeInitUI();
		InitUI();
		InitListener();
		// Below API 23 there is no standard light status bar flag, so the vendor helpers are used
		// for MIUI and Flyme only.
		if (Build.VERSION.SDK_INT < 23) {
			if (SystemUtility.getPhoneSystem().equalsIgnoreCase("sys_miui")) {
				SystemUtility.MIUISetStatusBarLightMode(getWindow(), true);
			}
			else if (SystemUtility.getPhoneSystem().equalsIgnoreCase("sys_flyme")) {
				SystemUtility.FlymeSetStatusBarLightMode(getWindow(), true);
			}
		}
		// The install date is stored once; clearing the flag right after keeps later launches from
		// overwriting it.
		if (LocalData.getInstance(this).getIsFirstOpen()) {
			LocalData.getInstance(this).SetInstallDate();
			LocalData.getInstance(this).setIsFirstOpen(false);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		//友盟统计
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onDestroy() {
		// A dialog still showing when the activity goes away would leak its window, so it is
		// dismissed before super.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		super.onDestroy();
	}

	public void setFullScreen(boolean isFullScreen) {
		if (isFullScreen) {
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	private void steepStatusBar() {
		setImmerseLayout(getWindow().getDecorView());
	}
	public void showToastShort(String content) {
		Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
	}

	public void showToastLong(String content) {
		Toast.makeText(this, content, Toast.LENGTH_LONG).show();
	}

	public void showToastShort(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	public void showToastLong(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}

	/**
	 * The cancelable flag only takes effect when the dialog is first built; later calls reuse the
	 * existing dialog unchanged. The view animationiv in the loading layout must hold an
	 * AnimationDrawable, or the cast throws.
	 */
	public void showProgress(boolean cancelable, String message) {
			if (mProgressDialog == null) {
				mProgressDialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
				mProgressDialog.requestWindowFeature(  Window.FEATURE_NO_TITLE);
				mProgressDialog.setCancelable(cancelable);
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.setContentView(R.layout.loading);
				ImageView iv_loading = (ImageView)mProgressDialog.findViewById(R.id.animationiv);
				AnimationDrawable animationDrawable = (AnimationDrawable) iv_loading.getDrawable();
				animationDrawable.start();
			}
			mProgressDialog.show();
	}

	public void hideProgress() {
		// Calling this before any showProgress is a no-op.
		if (null == mProgressDialog) {
			return;
		}
		if (mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/*隐藏软键盘*/
	public void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The window token comes from the focused view, so nothing happens when no view has focus.
		if (getCurrentFocus()!=null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}
	/*显示软键盘*/
	public void showInputMethod(){
		if (getCurrentFocus()!=null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.showSoftInput(getCurrentFocus(), 0);
		}
	}

	/**
	 * The message toast appears only when the system says a rationale should be shown; the
	 * permission is requested in both branches, and nothing happens if it is already granted.
	 */
	protected void checkPermission(final Activity activity, final String permission , int requestCode , final String message){
		if (ContextCompat.checkSelfPermission(activity,
				permission)
				!= PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
					permission)) {
				Toast.makeText(BaseActivity.this , message, Toast.LENGTH_SHORT).show();
				ActivityCompat.requestPermissions(activity,
						new String[]{permission}, requestCode);
			} else {
				ActivityCompat.requestPermissions(activity,
						new String[]{permission}, requestCode);
			}

		}

	}

	private boolean fastClick() {
		long lastClick = 0;
		if (System.currentTimeMillis()-lastClick<=1000) {
			return false;
		}
		lastClick = System.currentTimeMillis();
		return true;
	}

	/**
	 * 设置根布局参数
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void setImmerseLayout(View view) {
		if(view!=null) {
			// On KitKat and later the status bar becomes translucent, so the view is padded down
			// by the status bar height to keep its content below it; on older versions the view is
			// hidden instead. A null view is ignored.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				view.setPadding(0, DisplayUtility.getStatusBarHeight(getBaseContext()), 0, 0);
				view.setBackgroundColor(getResources().getColor(R.color.white_color));
			} else {
				view.setVisibility(View.GONE);
			}
		}
	}

}
