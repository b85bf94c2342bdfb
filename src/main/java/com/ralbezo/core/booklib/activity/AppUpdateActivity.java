/*
 * Shows an update prompt built from three optional intent extras: a title, a message split into
 * numbered points, and a download URL. The base-class steps run in order: dealLogicBeforeInitUI
 * reads the extras, InitUI finds the views and then calls InitData to fill them, and InitListener
 * wires the close button and the confirm button. Confirm hands the URL to CommandHelper.ToUpdate.
 */
package com.ralbezo.core.booklib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;

/**
 * 新版本更新
 * 
 */
public class AppUpdateActivity extends BaseActivity {
	private ImageView btn_close;
	private ImageView appupdata_icon;
	private TextView appupdata_version;
	private TextView appupdata_introduce;
	private TextView appupdata_introduce1;
	private TextView appupdata_introduce2;
	private TextView appupdata_introduce3;
	private TextView appupdata_confirm;
	private CommandHelper helper = null;
	/**
	 * Each value stays null when its extra is absent, and InitData and the confirm handler check
	 * for that before using it.
	 */
	private String updatetitle,updatemessage,updateurl;
    
	@Override
	public int getLayoutRes() {
		return R.layout.activity_appupdate;
	}

	@Override
	public void initParam(Bundle params) {

	}

	@Override
	public void dealLogicBeforeInitUI() {
		// Created before the UI so the confirm listener always has a helper to call.
		helper = new CommandHelper(this,null);
		if (getIntent() != null){
			if (getIntent().hasExtra("updatetitle")){
				updatetitle = getIntent().getStringExtra("updatetitle");
			}
			if (getIntent().hasExtra("updatemessage")){
				updatemessage = getIntent().getStringExtra("updatemessage");
			}
			if (getIntent().hasExtra("updateurl")){
				updateurl = getIntent().getStringExtra("updateurl");
			}
		}
	}

	@Override
	public void InitUI() {
		btn_close = (ImageView) findViewById(R.id.btn_close);
		appupdata_icon = (ImageView) findViewById(R.id.appupdata_icon);
		appupdata_version = (TextView) findViewById(R.id.appupdata_version);
		appupdata_introduce = (TextView) findViewById(R.id.appupdata_introduce);
		appupdata_introduce1 = (TextView) findViewById(R.id.appupdata_introduce1);
		appupdata_introduce2 = (TextView) findViewById(R.id.appupdata_introduce2);
		appupdata_introduce3 = (TextView) findViewById(R.id.appupdata_introduce3);
		appupdata_confirm = (TextView) findViewById(R.id.appupdata_confirm);
	
		// InitData is called here, after every view is found, because it writes into those views.
		InitData();
	}

	@Override
	public void InitData() {
		// 版本号
		String versionname = LeDuUtility.getVersionName(AppUpdateActivity.this);
		// For example, version name "2.1.0" shows as the app name followed by "(版本:2.1.0)".
		appupdata_version.setText(getResources().getString(R.string.app_name) + "(版本:" + versionname + ")");
		if (StringUtility.isNotNull(updatemessage)){
			// Full-width semicolons become ASCII ones, so points may be split by either kind.
			updatemessage = updatemessage.replaceAll("；", ";");
			String[] strArr = updatemessage.split(";");
			// For example, "修复问题；优化界面" becomes "1.修复问题;" and "2.优化界面;", and the third line is
			// hidden.
			if (strArr.length == 1){
				appupdata_introduce1.setText("1."+strArr[0].toString()+";");
				appupdata_introduce2.setVisibility(View.GONE);
				appupdata_introduce3.setVisibility(View.GONE);
			} else if (strArr.length == 2){
				appupdata_introduce1.setText("1."+strArr[0].toString()+";");
				appupdata_introduce2.setText("2."+ strArr[1].toString()+";");
				appupdata_introduce3.setVisibility(View.GONE);
			} else {
				appupdata_introduce1.setText("1."+strArr[0].toString()+";");
				appupdata_introduce2.setText("2."+ strArr[1].toString()+";");
				appupdata_introduce3.setText("3."+ strArr[2].toString()+";");
			}
		}		
		
		// The layout's own title text is kept unless a non-empty title was passed in.
		if (StringUtility.isNotNull(updatetitle)){
	        appupdata_introduce.setText(updatetitle);
		}
	}

	@Override
	public void InitListener() {
		btn_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppUpdateActivity.this.finish();				
			}
		});
		
		appupdata_confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Without a URL the tap does nothing and the prompt stays open.
				if (StringUtility.isNotNull(updateurl)){
				     helper.ToUpdate(updateurl);
				}				
			}
		});
	}

}
