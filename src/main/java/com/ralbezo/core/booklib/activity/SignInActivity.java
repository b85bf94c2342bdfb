/*
 * Shows the daily sign-in page: the part_user_qiandao view is inflated into the pull-to-refresh
 * scroll view of the shared common page layout, the user's sign-in status is fetched on a
 * background task and filled into the status button, streak text, day grid and rule text. Pulling
 * down fetches it again. Tapping the sign button posts a sign-in; on success it shows a result
 * popup, reloads the status and sends the bookshelf_qiandao broadcast. The inflater set in
 * dealLogicBeforeInitUI must exist before InitUI inflates the content.
 */
package com.ralbezo.core.booklib.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.user.SignInAdapter;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.user.QianDaoResultInfo;
import com.ralbezo.core.booklib.entity.user.UserQianDaoInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.popup.SignInPopUp;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;

public class SignInActivity extends BaseActivity {
	
	private SignInAdapter adapter = null;
	
	private TextView center_title;
	private RelativeLayout header;
	
	private Handler handler = null;
	
	//公共的布局属性
	private PullToRefreshScrollView scrollview;
	
	private ViewGroup rootview = null;
	private LayoutInflater inflater = null;
	private LinearLayout qiandao_topbg;
	private TextView qiandao_days;
	private TextView sign_qiandao;
	private NoScrollGridView gridview;
	private TextView qiandao_rule;
	
	/**
	 * Record which gesture started a load, so onPostExecute completes only that gesture's refresh
	 * animation; pull-up is disabled, so only the pull-down flag is ever set.
	 */
	private Boolean ispulldownrefresh = false;
	private Boolean ispulluprefresh = false;
	
	private CommandHelper helper = null;
	
	@Override
	public int getLayoutRes() {
		return R.layout.activity_commonpage;
	}

	@Override
	public void initParam(Bundle bundle) {
		
	}

	@Override
	public void dealLogicBeforeInitUI() {
		// No callback Handler is passed to the helper.
		helper = new CommandHelper(SignInActivity.this, null);
		inflater = getLayoutInflater();
	}

	@Override
	public void InitUI() {
		header = (RelativeLayout) findViewById(R.id.header);
		center_title = (TextView) findViewById(R.id.center_title);
		scrollview = (PullToRefreshScrollView) findViewById(R.id.scrollview);
		
		// Inflated without a parent and kept in rootview until InitData places it in the scroll
		// view.
		rootview = (LinearLayout) inflater.inflate(R.layout.part_user_qiandao, null);
		qiandao_topbg = (LinearLayout) rootview.findViewById(R.id.qiandao_topbg);
		qiandao_days = (TextView) rootview.findViewById(R.id.qiandao_days);
		sign_qiandao = (TextView) rootview.findViewById(R.id.sign_qiandao);
		gridview = (NoScrollGridView) rootview.findViewById(R.id.gridview);
		qiandao_rule = (TextView) rootview.findViewById(R.id.qiandao_rule);
		
		// InitUI runs InitData itself, so the first load starts as soon as the views are found.
		InitData();
	}

	@Override
	public void InitData() {
		center_title.setText("签到中心");
		
		// Clearing first keeps repeated InitData calls from stacking copies of the content.
		scrollview.getRefreshableView().removeAllViews();
		scrollview.getRefreshableView().addView(rootview);
		scrollview.setPullLoadEnabled(false);
		
		//加载页面信息
		new LoadingPopUp(SignInActivity.this).ShowPopupFromCenter(SignInActivity.this);
		// The loading popup shown above is hidden in this load's onPostExecute, whatever the
		// outcome.
		GetUserQianDaoInfo();
	}

	@Override
	public void InitListener() {
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				ispulldownrefresh = true;
				GetUserQianDaoInfo();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {}
		});
		
		sign_qiandao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				GetUserQianDaoResult();
			}
		});
	}
	
	/**
	 * 处理页面元素相关信息
	 * @param info
	 */
	private void HandlePageData(UserQianDaoInfo info){
		// todaysign "0" means not yet signed and "1" means signed, each with its own button and
		// header images; any other value leaves the backgrounds unchanged.
		if(StringUtility.isNotNull(info.getTodaysign())){
			if(info.getTodaysign().equalsIgnoreCase("0")){
				//0,1  未签到，已签到
				sign_qiandao.setBackgroundResource(R.mipmap.btn_qd);
				qiandao_topbg.setBackgroundResource(R.mipmap.bg_qiandao_top_n);
			}else if(info.getTodaysign().equalsIgnoreCase("1")){
				sign_qiandao.setBackgroundResource(R.mipmap.btn_yqd);
				qiandao_topbg.setBackgroundResource(R.mipmap.bg_qiandao_top_s);
			}
		}
		if(StringUtility.isNotNull(info.getSigndays())){
			// For example, signdays "5" shows "已连续签到 5 天".
			qiandao_days.setText("已连续签到 "+info.getSigndays()+" 天");
		}
		// A fresh adapter is built on each load, and only when day data is present; an empty or
		// missing list leaves the previous grid in place.
		if(info.getDaydata() != null && info.getDaydata().size() > 0){
			adapter = new SignInAdapter(SignInActivity.this, handler);
			adapter.setSigndays(info.getSigndays());
			adapter.setList(info.getDaydata());
			gridview.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
		if(StringUtility.isNotNull(info.getRule())){
			qiandao_rule.setText(info.getRule());
		}
	}
	
	/**
	 * 获取签到页面数据
	 */
	private void GetUserQianDaoInfo() {
		new AsyncTask<Object, Object, ObjectParsing<UserQianDaoInfo>>() {
			@Override
			protected void onPostExecute(ObjectParsing<UserQianDaoInfo> result) {
				// A null result shows no message but still resets the refresh state and hides the
				// popup; a non-zero code or missing data shows the server's message.
				if (result != null) {
					if (result.getCode() == 0 && result.getData() != null) {
						HandlePageData(result.getData());
					} else {
						CustomToAst.ShowToast(SignInActivity.this,result.getMessage());
					}
				}
				// 拉取刷新控件重置
				if (ispulldownrefresh == true) {
					scrollview.onPullDownRefreshComplete();
					ispulldownrefresh = false;
				}
				if (ispulluprefresh == true) {
					scrollview.onPullUpRefreshComplete();
					ispulluprefresh = false;
				}
				scrollview.setLastUpdateTime();
				//隐藏加载框
				LoadingPopUp.HidePopup();
			}
			@Override
			protected ObjectParsing<UserQianDaoInfo> doInBackground(Object... params) {
				// Runs off the UI thread; all view updates happen in onPostExecute.
				return UserDataService.GetUserQianDaoData(SignInActivity.this);
			}
			
		}.execute();
	}
	
	/**
	 * 用户签到
	 */
	private void GetUserQianDaoResult() {
		new AsyncTask<Object, Object, ObjectParsing<QianDaoResultInfo>>() {
			@Override
			protected void onPostExecute(ObjectParsing<QianDaoResultInfo> result) {
				if (result != null) {
					// On success the popup is shown, the page data is fetched again so the button
					// and streak update, and the broadcast lets other screens update their sign-in
					// state.
					if (result.getCode() == 0 && result.getData() != null) {
						//显示签到成功
						new SignInPopUp(SignInActivity.this,null,result.getData()).ShowPopupFromCenter(SignInActivity.this);
						//加载页面信息
						GetUserQianDaoInfo();
						//发送页面重新加载的广播
						sendBroadcast(new Intent("android.intent.action.bookshelf_qiandao"));//签到成功后更新签到状态
					} else {
						//签到失败
						CustomToAst.ShowToast(SignInActivity.this,result.getMessage());
					}
				}
			}
			@Override
			protected ObjectParsing<QianDaoResultInfo> doInBackground(Object... params) {
				// Runs off the UI thread; unlike the page load, no loading popup or refresh state
				// is involved.
				return UserDataService.GetUserQianDaoResult(SignInActivity.this);
			}
		}.execute();
	}

}
