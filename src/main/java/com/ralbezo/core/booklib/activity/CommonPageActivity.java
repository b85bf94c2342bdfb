/*
 * Shows a list page driven by an operation-parameter string (oppara) taken from the launching
 * intent. Page data comes from an IndexDataCache or from SCDataService on a background task, and
 * IndexDataHandleHelper renders it into a pull-to-refresh scroll view. Most coordination runs
 * through the callback Handler: background results, tab selection, book clicks and pay results
 * arrive as messages and are dispatched to the load and display methods. Flags and page counters
 * are shared by the handler, the AsyncTasks and the refresh listener. The first InitData runs only
 * on the first window focus, after the views from InitUI exist. Pages that carry tabs then load
 * the selected tab's list into a view pager, one page index per tab.
 */
package com.ralbezo.core.booklib.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.TabListGuidePagerAdapter;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TabInfo;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.sc.IndexData;
import com.ralbezo.core.booklib.handleindexdata.IndexDataHandleHelper;
import com.ralbezo.core.booklib.interfaces.IAppHeaderHandler;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.utility.uihelper.FloatingButton;
import com.ralbezo.core.booklib.webservice.SCDataService;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;
import com.ralbezo.core.booklib.widget.viewpager.CustomViewPager;

import java.util.HashMap;

/**
 * 功     能： 通用信息显示页面<br/>
 */
public class CommonPageActivity extends BaseActivity {
	// 列表参数
	private String oppara = "";
	/**
	 * Whether cached data may be used; initParam can set it from the cache key in oppara, and a
	 * pull-down refresh sets it to false for the rest of the activity's life, so later tab loads
	 * also skip the cache.
	 */
	public Boolean cache = true;
	private CommandHelper helper;
	// 判断是否下拉刷新
	private Boolean ispulldownrefresh = false;
	/**
	 * Set by the refresh listeners and cleared when a load-finish message is handled, so each pull
	 * indicator is completed once; the pull-down flag also suppresses the tab reload that would
	 * normally follow a page load.
	 */
	private Boolean ispulluprefresh = false;
	// 自定义滚动view
	private PullToRefreshScrollView scrollview;
	/**
	 * pagedata is the page currently shown and is what LoadMoreData checks; temppagedata holds a
	 * fetched page waiting for HandlePageData and is written on the background thread in
	 * GetCommonPage.
	 */
	private IndexData pagedata = null;
	private IndexData temppagedata = null;
	/**
	 * Page counter for "view" style load-more: reset to 1 when a page is displayed and raised only
	 * after a further page loads; the next request always asks for pageindex + 1.
	 */
	private int pageindex = 0;
	private ViewGroup rootview = null;
	// 缓存帮助类
	private IndexDataCache<IndexData> cachehelper;
	// 页面展示帮助类
	private IndexDataHandleHelper indexdatahelper;
	// 浮动按钮
	private FloatingButton drag;
	// 头部
	private LinearLayout ll_left;
	private RelativeLayout header;
	private LinearLayout ll_right;
	private TextView title;
	private Boolean hideheader = false;

	// 退出用
	private long lastbacktime = System.currentTimeMillis();
	/**
	 * Back-key state used only when backfinish is false; lastbacktime starts at construction, so
	 * the two-second window is measured from activity creation until the first press.
	 */
	private Boolean exitmode = false;
	private Boolean backfinish = true;
	private Boolean statusbar = true;
	private Boolean isshowright;
	private String righttype = "";

	// 充值工具类
	private PayUtility paytool = null;

	/**
	 * Guards InitData so it runs on the first window focus only, not on every focus change.
	 */
	protected Boolean isload = true;

	private LayoutInflater inflater = null;// 获取布局实例
	private TabInfo tabInfo = null;
	/**
	 * True while a tab list request is in flight or its result is being shown, so that the
	 * load-finish message resizes the pager instead of starting another tab load.
	 */
	private Boolean tabviewmode=false;//标记当前显示是否为tab列表
	private String titlestr="";

	/**
	 * Central message dispatcher; each case runs on the main thread, which is what allows the
	 * AsyncTask results and the helpers to update views safely.
	 */
	@SuppressWarnings("unchecked")
	private Handler callback = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 传递打开列表参数
			case Constant.Msg_CommonPage_Refresh:
				// A refresh message replaces the list parameters and reloads through InitData, so
				// the cache is consulted again with the new key.
				oppara = (String) msg.obj;
				InitData();
				break;
			// 打开tab
			case Constant.Msg_SC_PageData_SetBlackTabListInfo:
				if (msg.obj != null)
					tabInfo = (TabInfo) msg.obj;
				// A new tab load starts only when none is running; otherwise the stored tabInfo is
				// picked up by the next load.
				if(!tabviewmode)
					LoadTabData();
				break;
			// 处理tab数据
			case Constant.Msg_SC_PageData_TabDataLoad:
				if (msg.obj != null)
					HandleTabData((IndexData) msg.obj);
				break;
			// 关闭列表加载提示
			case Constant.Msg_SC_PageData_LoadFinish:
				// After the main page finishes, a page with tabs loads its selected tab unless
				// this was a pull-down refresh; if a tab load just finished, the pager height is
				// corrected and tab mode ends.
				if (tabviewmode==false && tabInfo != null
						&& tabInfo.getTabItems().size() > 0) {// 处理tab布局引用
					if (!ispulldownrefresh)
						LoadTabData();
				} else if (tabviewmode) {
					// 更新viewpager包含的View高度，避免viewpager高度异常
					UpdateViewPagerHeight();
					tabviewmode=false;
				}
				if (ispulldownrefresh) {
					scrollview.onPullDownRefreshComplete();
					ispulldownrefresh = false;
				}
				if (ispulluprefresh) {
					scrollview.onPullUpRefreshComplete();
					ispulluprefresh = false;
				}
				scrollview.setLastUpdateTime();
				LoadingPopUp.HidePopup();
				break;
			// 设置tab信息
			case Constant.Msg_SC_PageData_SetTabListInfo:
				if (msg.obj != null)
					tabInfo = (TabInfo) msg.obj;
				break;
			// 显示列表视图数据
			case Constant.Msg_SC_PageData_DataLoad:
				// Shows whatever the last fetch left in temppagedata; a null value takes the
				// failure path in HandlePageData.
				HandlePageData(temppagedata);
				break;
			// 处理微信支付结果
			case Constant.Msg_Pay_WeiXin_GetPayResult:
				if (msg.obj == null)
					return;
				paytool.HandleWeiXinPayResult(msg.obj.toString());
				break;
			// 打开书籍页面
			case Constant.Msg_CommonBookList_BookClick:
				try {
					TagBooksInfo tagbookinfo = (TagBooksInfo) msg.obj;
					if (tagbookinfo == null) {
						CustomToAst.ShowToast(CommonPageActivity.this,
								"打开书籍参数错误，请重试");
						break;
					}

					BookShelfTopRecom actionitem = new BookShelfTopRecom();
					actionitem.setRecomOp("bookpage");
					// Builds the book-page operation parameters, e.g. book type 1 and id 42 give
					// "booktype=1&bookid=42"; a null type or id throws and is caught below.
					actionitem.setOpPara("booktype="
							+ tagbookinfo.getBookType().toString() + "&bookid="
							+ tagbookinfo.getBookID().toString());
					helper.HandleOp(actionitem);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// 下一个视图的处理
			case Constant.Msg_SC_PageData_LoadNextView:
				if (indexdatahelper == null)
					return;
				if (msg.obj == null)
					return;
				// The message object carries the view index as text and is parsed to an int before
				// the helper loads that view.
				indexdatahelper.LoadNextView(CommonPageActivity.this,
						Integer.parseInt(msg.obj.toString()), callback);
				break;
			// 设置当前选中的tab索引
			case Constant.Msg_SC_PageData_SetTabCheck:
				if (msg.obj == null)
					break;

				if (tabInfo == null)
					break;

				// The loop does not stop at the first match, so with duplicate keys the last
				// matching tab stays selected; each match also scrolls the page to the top.
				for (int i = 0; i < tabInfo.getTabItems().size(); i++) {
					if (tabInfo.getTabItems().get(i).getTabItemDataKey()
							.equalsIgnoreCase(msg.obj.toString())) {
						tabInfo.setSelectTabIndex(i);
						scrollview.getRefreshableView().smoothScrollTo(0, 0);
					}
				}

				// While a tab load is running and no pull-down is active the new selection is only
				// recorded; otherwise the selected tab's data is loaded.
				if(tabviewmode && !ispulldownrefresh)
					break;
				
				LoadTabData();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * 处理传递参数
	 * @see com.ralbezo.core.booklib.base.BaseActivity#initParam(android.os.Bundle)
	 */
	@Override
	public void initParam(Bundle parms) {
		// Without an intent or without an oppara extra the page cannot be built, so a toast is
		// shown and the activity is finished.
		if (this.getIntent() == null) {
			CustomToAst.ShowToast(CommonPageActivity.this, "列表参数缺失，请重试");
			finish();
		} else {
			if (getIntent().hasExtra("oppara"))
				oppara = getIntent().getStringExtra("oppara");
			else {
				CustomToAst.ShowToast(CommonPageActivity.this, "列表参数缺失，请重试");
				finish();
			}

			if (getIntent().hasExtra("hideheader"))
				hideheader = getIntent().getBooleanExtra("hideheader", false);

			if (getIntent().hasExtra("backfinish"))
				backfinish = getIntent().getBooleanExtra("backfinish", true);

			if (getIntent().hasExtra("statusbar"))
				statusbar = getIntent().getBooleanExtra("statusbar", true);

			if (getIntent().hasExtra("isshowright"))
				isshowright = getIntent().getBooleanExtra("isshowright", true);

			if (getIntent().hasExtra("righttype"))
				righttype = getIntent().getStringExtra("righttype");
		}
		// Reads the cache switch from oppara, e.g. "listtype=a&cache=false" sets cache to false;
		// the one exact string compared below keeps caching enabled instead.
		if (StringUtility.isNotNull(oppara)) {
			HashMap<String, String> opparamap = LeDuUtility.GetPara(oppara, "&");
			
			if(oppara.equalsIgnoreCase("listtype=v4.usercenter&cache=false"))
				cache=true;
			else if (opparamap != null) {
				if (opparamap.containsKey("cache")) {
					cache = LeDuUtility.GetParaValue(opparamap, "cache", true);
				}
			}
		}
		
		// Default title until the loaded page supplies a different non-empty one.
		titlestr="详细信息";

		// isSetStatusBar is the base-class field driven by the statusbar extra, which defaults to
		// true.
		if (statusbar)
			isSetStatusBar = true;
		else
			isSetStatusBar = false;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_commonpage;
	}

	/**
	 * 业务逻辑处理，在UI初始化之前调用
	 */
	@Override
	public void dealLogicBeforeInitUI() {
		// 初始化对象交互工具类
		try {
			// The command helper and pay utility both receive callback, and the inflater and view
			// helper are created here so they exist before any data arrives; a failure is only
			// logged, leaving those fields null.
			helper = new CommandHelper(CommonPageActivity.this, callback);
			// 初始化充值工具类
			paytool = new PayUtility();
			paytool.InitUtility(this, callback);
			inflater = getLayoutInflater();
			indexdatahelper = new IndexDataHandleHelper();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化ui
	 */
	@Override
	public void InitUI() {
		scrollview = (PullToRefreshScrollView) findViewById(R.id.scrollview);
		ll_left = (LinearLayout) findViewById(R.id.ll_left);
		header = (RelativeLayout) findViewById(R.id.header);
		title = (TextView) findViewById(R.id.center_title);
		ll_right = (LinearLayout) findViewById(R.id.ll_right);
		// titlestr is still the default from initParam at this point.
		title.setText(titlestr);
		
		// 设置滚动是否可以上拉或者下拉（这里只下拉),false表示不可以滚动
		scrollview.setPullRefreshEnabled(true);

		if (hideheader) {
			header.setVisibility(View.GONE);
		}

		// With backfinish the back arrow is shown and a click anywhere on the header closes the
		// page; without it the header is not clickable and the back key uses the double-press exit
		// in onKeyDown.
		if (backfinish) {
			ll_left.setVisibility(View.VISIBLE);
			header.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					finish();
				}
			});
		} else {
			ll_left.setVisibility(View.GONE);
			header.setOnClickListener(null);
		}
	}

	/**
	 * 更新viewpager包含的View高度，避免viewpager高度异常
	 */
	private void UpdateViewPagerHeight() {
		// Resizes the pager to the measured height of the selected tab's page, using -1 (match
		// parent) for the width; any exception, such as a missing pager or tabInfo, is only
		// logged.
		try{
			CustomViewPager pager = (CustomViewPager) findViewById(R.id.tablist_guidePages);
			TabListGuidePagerAdapter adapter = (TabListGuidePagerAdapter) pager
					.getAdapter();
			LinearLayout layout = (LinearLayout) adapter.getViews().get(
					tabInfo.getSelectTabIndex());
			adapter.notifyDataSetChanged();
			pager.setCurrentItem(tabInfo.getSelectTabIndex());

			layout.measure(1000, View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED));
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pager.getLayoutParams();
			pager.setLayoutParams(new LinearLayout.LayoutParams(-1, layout
					.getMeasuredHeight()));
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * 处理tab列表数据
	 * @param tablistdata
	 */
	private void HandleTabData(IndexData tablistdata) {
		// 加载tab数据
		try {
			CustomViewPager pager = (CustomViewPager) findViewById(R.id.tablist_guidePages);
			if (pager == null)
				return;

			// Raising the selected tab's page index marks the tab as loaded, so LoadTabData later
			// only resizes the pager, and tab load-more requests the index after it.
			int selectindex = tabInfo.getSelectTabIndex();
			int tabidx = tabInfo.getTabItems()
					.get(tabInfo.getSelectTabIndex()).getTabItemPageIndex();
			tabInfo.getTabItems().get(tabInfo.getSelectTabIndex())
					.setTabItemPageIndex(tabidx + 1);

			TabListGuidePagerAdapter adapter = (TabListGuidePagerAdapter) pager
					.getAdapter();
			LinearLayout layout = (LinearLayout) adapter.getViews().get(
					selectindex);
			// 通知pager adapter更新View
			adapter.notifyDataSetChanged();
			pager.setCurrentItem(selectindex);
			// Renders the tab data into the selected tab's page layout after the adapter is
			// refreshed and the pager has moved to that tab.
			indexdatahelper.HandleView(this, helper, layout, tablistdata,
					callback);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		LoadingPopUp.HidePopup();
	}

	/**
	 * 处理默认数据
	 */
	private void HandlePageData(IndexData pagedata) {
		// A page counts as failed when it is null or has neither books nor links; non-null but
		// empty lists still count as data here.
		if (pagedata == null
				|| (pagedata.getBooks() == null && pagedata.getLinks() == null)) {
			temppagedata = null;

			// On a normal load with backfinish the load-finish message is posted at the front of
			// the queue so the flags and popup are handled before other pending messages;
			// otherwise the pull-down indicator is completed here directly.
			if (!ispulldownrefresh && backfinish) {
				LoadingPopUp.HidePopup();
				CustomToAst.ShowToast(CommonPageActivity.this,
						"获取数据失败，请稍后再试");

				Message msg = new Message();
				msg.what = Constant.Msg_SC_PageData_LoadFinish;
				callback.sendMessageAtFrontOfQueue(msg);

				return;
			}

			scrollview.onPullDownRefreshComplete();
			ispulldownrefresh = false;
			LoadingPopUp.HidePopup();
			CustomToAst.ShowToast(CommonPageActivity.this, "获取数据失败，请稍后再试");

		} else {
			DisplayDefaultData(pagedata);
		}
	}

	/**
	 * 显示默认数据
	 * @param pagedata
	 */
	private void DisplayDefaultData(IndexData pagedata) {
		// Accepting a page clears the pending copy and resets the load-more counter to 1.
		this.pagedata = pagedata;
		temppagedata = null;
		pageindex = 1;

		// 设置是否可以上拉加载
		scrollview.setPullLoadEnabled(pagedata.getCanPullUpload());

		// The title is replaced only when the page sends a non-empty title other than the default,
		// and search results always use the fixed search title.
		if (pagedata.getTitle() != null
				&& !pagedata.getTitle().equalsIgnoreCase("")
				&& !pagedata.getTitle().equalsIgnoreCase("详细信息")) {
			
			if (oppara.contains("listtype=v4.searchresult"))
				titlestr="搜索结果";
			else
				titlestr=pagedata.getTitle();
			
			title.setText(titlestr);
		}

		// 加载依赖的扩展內容
		rootview = (LinearLayout) inflater.inflate(
				R.layout.part_sc_part_rootview, null);

		indexdatahelper.HandleView(this, helper, rootview, pagedata, callback);

		scrollview.getRefreshableView().removeAllViews();
		scrollview.getRefreshableView().addView(rootview);
		scrollview.getRefreshableView().setVerticalScrollBarEnabled(false);

		// 判断是否隐藏头部
		if (pagedata != null && pagedata.getPagePlusData() != null
				&& !pagedata.getPagePlusData().equalsIgnoreCase("")) {
			HashMap<String, String> opparamap = LeDuUtility.GetPara(
					pagedata.getPagePlusData(), "&");

			if (LeDuUtility.GetParaValue(opparamap, "hideheader", false)) {
				if (header != null)
					header.setVisibility(View.GONE);
			}
		}
		LoadingPopUp.HidePopup();
		scrollview.getRefreshableView().smoothScrollTo(0, 0);
	}

	@Override
	public void InitData() {

		// The loading popup shown here is hidden by the display, failure or load-finish paths.
		LoadingPopUp loadingpopup = new LoadingPopUp(this);
		loadingpopup.ShowPopupFromCenter(this);

		// 加载浮动广告
		if (application.GetAppAdInfo(this) != null) {
			// 加载浮动广告
			if (drag == null) {
				if (this.getParent() == null) {
					drag = new FloatingButton(this, helper,
							application.GetAppAdInfo(this));
					drag.createFloatView(DisplayUtility.getSceenHeight(this)
							* 200 / 1280);
				}
			}
		} else {
			if (drag != null)
				drag.hideFloatView();
		}

		// 缓存帮助类
		cachehelper = new IndexDataCache<IndexData>(CommonPageActivity.this,
				"indexdata");

		IndexData cacheIndexData = cachehelper
				.GetCacheData("commonpage", oppara);

		// Network is used when caching is off or nothing is cached; a cached page is shown only if
		// it has non-empty books or links (&& binds tighter than ||), and any other cached entry
		// triggers a fetch.
		if (cache == false || cacheIndexData == null) {
			GetCommonPage(oppara);
		} else if (cacheIndexData.getBooks() != null
				&& cacheIndexData.getBooks().size() > 0
				|| cacheIndexData.getLinks() != null
				&& cacheIndexData.getLinks().size() > 0) {
			temppagedata = cacheIndexData;
			HandlePageData(temppagedata);
		} else {
			GetCommonPage(oppara);
		}

		FastClickUtility.setIsonclick(true);

		try {
			// An optional header handler class is instantiated through its no-argument constructor
			// and given the header and oppara; failures are only logged.
			Class<?> appheaderhandlerclass = application
					.GetAppHeaderHandler(this);
			if (appheaderhandlerclass != null) {
				IAppHeaderHandler headerhandler = (IAppHeaderHandler) appheaderhandlerclass
						.newInstance();
				headerhandler.HandleAppHeader(this, helper, header, oppara,
						isshowright, this.titlestr, righttype);

				headerhandler.HandlePageView(this, helper, header, oppara);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 异步获取通用页数据
	 * @param commonpageoppara
	 */
	private void GetCommonPage(final String commonpageoppara) {
		// Fetches with the given parameters, but caches under the plain oppara key, so a pull-down
		// request carrying "&cache=false" still refreshes the entry that InitData later reads.
		new AsyncTask<Object, Object, ObjectParsing<IndexData>>() {
			@Override
			protected ObjectParsing<IndexData> doInBackground(Object... params) {
				ObjectParsing<IndexData> parsing;
				parsing = SCDataService.GetCommonPage(CommonPageActivity.this,
						commonpageoppara);
				if (parsing != null && parsing.getCode() == 0
						&& parsing.getData() != null) {
					// 缓存数据
					cachehelper.CacheIndexData(
							"commonpage", oppara,
							parsing.getData(), 1);
				}
				// The result is handed over through temppagedata instead of the task result, so
				// onPostExecute displays whatever that field holds at that moment.
				temppagedata = parsing != null ? parsing.getData() : null;
				return parsing;
			}

			@Override
			protected void onPostExecute(ObjectParsing<IndexData> result) {
				HandlePageData(temppagedata);
			}
		}.execute();
	}

	/**
	 * 上拉加载更多数据
	 */
	private void LoadMoreData() {
		// Without a network the pull-up indicator is completed at once; the other early returns
		// below leave it open.
		if (!NetUtility.isNetworkAvailable(this)) {
			CustomToAst.ShowToast(this, "没有连接到网络或者网络信号不好，请稍后再试");
			scrollview.onPullUpRefreshComplete();
			ispulluprefresh = false;
			return;
		}

		if (this.pagedata == null) {
			CustomToAst.ShowToast(this, "数据缺失，无法加载更多数据");
			return;
		}

		if (!this.pagedata.getCanPullUpload()) {
			CustomToAst.ShowToast(this, "该页面无法加载更多数据");
			return;
		}

		// 区分处理view，而是不是使用tablist的定义
		if (this.pagedata.getLoadMoreType().equalsIgnoreCase("view")) {
			// 上拉获取数据
			new AsyncTask<Object, Object, ObjectParsing<IndexData>>() {
				@Override
				protected ObjectParsing<IndexData> doInBackground(
						Object... params) {
					// E.g. with pageindex 1 the request is oppara + "&pageindex=2".
					ObjectParsing<IndexData> parsing = SCDataService
							.GetCommonPage(CommonPageActivity.this, oppara
									+ "&pageindex="
									+ String.valueOf(pageindex + 1));
					return parsing;
				}

				@Override
				protected void onPostExecute(ObjectParsing<IndexData> result) {
					super.onPostExecute(result);
					// 完成上拉加载
					scrollview.onPullUpRefreshComplete();
					scrollview.setLastUpdateTime();

					if (result == null) {
						CustomToAst.ShowToast(CommonPageActivity.this,
								"加载更多数据出错了，稍后再来哦");
						return;
					}

					if (result.getCode() != 0) {
						CustomToAst.ShowToast(CommonPageActivity.this,
								"加载更多数据出错了，稍后再来哦");
						return;
					}

					// The end of the list is detected only by an empty links list; books in the
					// result are not checked on this path.
					if (result.getData() == null
							|| result.getData().getLinks() == null
							|| result.getData().getLinks().size() <= 0) {
						CustomToAst.ShowToast(CommonPageActivity.this,
								"已经到头了，没有更多数据加载了");
						return;
					}

					try {
						// The counter advances before rendering, and the new data is rendered with
						// the scroll view itself as the container.
						pageindex++;

						indexdatahelper.HandleView(CommonPageActivity.this,
								helper, scrollview, result.getData(), callback);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}.execute();
		} else if (this.pagedata.getLoadMoreType().equalsIgnoreCase("tablist")) {
			LoadingPopUp loadingpopup = new LoadingPopUp(this);
			loadingpopup.ShowPopupFromCenter(this);
			// 多个tab布局，需要区分不同的tab标签
			new AsyncTask<Object, Object, ObjectParsing<IndexData>>() {
				@Override
				protected ObjectParsing<IndexData> doInBackground(
						Object... params) {
					// This local shadows the field and is the selected tab's page index plus one,
					// or 0 if reading it fails.
					Integer pageindex = 0;

					try {
						pageindex = tabInfo.getTabItems()
								.get(tabInfo.getSelectTabIndex())
								.getTabItemPageIndex();
						pageindex++;
					} catch (Exception e) {
						e.printStackTrace();
					}

					// E.g. tab key "new" with page index 2 gives oppara +
					// "&tabdatapara=<para>&tabtype=new&pageindex=3".
					String tablistop = oppara
							+ "&tabdatapara="
							+ tabInfo.getTabDataPara()
							+ "&tabtype="
							+ tabInfo.getTabItems()
									.get(tabInfo.getSelectTabIndex())
									.getTabItemDataKey() + "&pageindex="
							+ pageindex.toString();
					ObjectParsing<IndexData> parsing = SCDataService
							.GetTabList(CommonPageActivity.this, tablistop);

					return parsing;
				}

				@Override
				protected void onPostExecute(ObjectParsing<IndexData> result) {
					super.onPostExecute(result);
					// 完成上拉加载
					scrollview.onPullUpRefreshComplete();
					scrollview.setLastUpdateTime();

					// The result counts as the end only when both links and books are empty; a
					// failed request is reported the same way.
					if (result != null && result.getCode() == 0
							&& result.getData() != null) {
						if (result.getData().getLinks() == null
								|| result.getData().getLinks().size() <= 0) {
							if (result.getData().getBooks() == null
									|| result.getData().getBooks().size() <= 0) {
								tabviewmode=false;
								LoadingPopUp.HidePopup();
								CustomToAst.ShowToast(CommonPageActivity.this,
										"已经到头了，没有更多数据加载了");
								return;
							}
						}

						// Tab mode is set so the load-finish message after rendering resizes the
						// pager.
						tabviewmode=true;
						HandleTabData(result.getData());
					} else {
						tabviewmode=false;
						LoadingPopUp.HidePopup();
						CustomToAst.ShowToast(CommonPageActivity.this,
								"已经到头了，没有更多数据加载了");
					}
				}
			}.execute();
		} else {
			CustomToAst.ShowToast(this, "加载类型错误，无法加载更多数据");
		}
	}

	/**
	 * 加载tab数据列表
	 */
	private void LoadTabData() {
		// Marks a tab load in progress before anything else, so handler messages arriving
		// meanwhile do not start a second load.
		tabviewmode=true;
		LoadingPopUp loadingpopup = new LoadingPopUp(this);
		loadingpopup.ShowPopupFromCenter(this);

		Integer temppageindex = 0;

		try {
			temppageindex = tabInfo.getTabItems()
					.get(tabInfo.getSelectTabIndex()).getTabItemPageIndex();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// A positive page index means the tab's first page was already rendered, so only the pager
		// is resized and shown.
		if (temppageindex > 0) {
			tabviewmode=false;
			UpdateViewPagerHeight();
			LoadingPopUp.HidePopup();
			return;
		}

		if (temppageindex == 0)
			temppageindex = 1;

		// The full query string is also the cache key, so each tab and page index is cached
		// separately.
		String tablistop = oppara + "&tabdatapara=" + tabInfo.getTabDataPara()
				+ "&tabtype="
				+ tabInfo.getTabItems().get(tabInfo.getSelectTabIndex())
						.getTabItemDataKey() + "&pageindex="
				+ temppageindex.toString();
		IndexData cacheIndexData = cachehelper.GetCacheData(
				"tablist", tablistop);

		if (cache == false || cacheIndexData == null) {
			GetTabList(tablistop);
		} else {
			// Cached data goes through the handler rather than a direct call, so it is rendered
			// after the current message finishes.
			Message msg = new Message();
			msg.what = Constant.Msg_SC_PageData_TabDataLoad;
			msg.obj = cacheIndexData;
			callback.sendMessage(msg);
		}
	}

	/**
	 * 异步获取tab列表数据
	 * @param key
	 */
	private void GetTabList(final String key) {
		new AsyncTask<Object, Object, ObjectParsing<IndexData>>() {
			@Override
			protected ObjectParsing<IndexData> doInBackground(Object... params) {
				ObjectParsing<IndexData> parsing = SCDataService.GetTabList(
						CommonPageActivity.this, key);

				// The tab list is cached whenever it has links or books, without checking the
				// result code.
				if (parsing != null && parsing.getData() != null) {
					if (parsing.getData().getLinks() != null
							|| parsing.getData().getBooks() != null) {
						// 缓存数据
						cachehelper.CacheIndexData(
								"tablist", key,
								parsing.getData(), 1);
					}
				}

				return parsing;
			}

			@Override
			protected void onPostExecute(ObjectParsing<IndexData> result) {
				super.onPostExecute(result);
				if (result != null && result.getData() != null) {
					Message msg = new Message();
					msg.what = Constant.Msg_SC_PageData_TabDataLoad;
					msg.obj = result.getData();
					callback.sendMessage(msg);
				} else {
					// On failure tab mode ends and the pager is resized for whatever the page
					// already holds.
					tabviewmode=false;
					UpdateViewPagerHeight();
					LoadingPopUp.HidePopup();
				}
			}
		}.execute();
	}

	@Override
	public void InitListener() {
		// 给刷新控件添加监听器
		scrollview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// A pull-down resets tab mode and selects the first tab, turns caching
						// off, and appends "&cache=false" once; e.g. "a=1" becomes
						// "a=1&cache=false".
						tabviewmode=false;
						ispulldownrefresh = true;
						cache = false;
						if (tabInfo != null && tabInfo.getTabItems().size() > 0) {
							tabInfo.setSelectTabIndex(0);
						}
						String commonpageoppara = "";

						if (!oppara.contains("&cache=false"))
							commonpageoppara = oppara + "&cache=false";
						else
							commonpageoppara = oppara;
						GetCommonPage(commonpageoppara);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						ispulluprefresh = true;
						LoadMoreData();
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Result code 1 with extras forwards the pay_result string to the handler, which passes it
		// on to the pay utility.
		if (resultCode == 1 && data != null) {
			try {
				Bundle bundle = data.getExtras();
				String paycallback = bundle.getString("pay_result");
				Message msg = new Message();
				msg.what = Constant.Msg_Pay_WeiXin_GetPayResult;
				msg.obj = paycallback;
				callback.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The first time the window gains focus, isload is cleared and the page data is loaded
		// once.
		if (hasFocus && isload) {
			isload = false;
			InitData();
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * 双击Back键退出
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Traced with backfinish false: a press more than 2000 ms after the last stamp only resets
		// it; a press within 2000 ms shows the prompt and arms exitmode; a further press within
		// 2000 ms of that sends the "exit" operation. The key is consumed in every case.
		if (keyCode == KeyEvent.KEYCODE_BACK && backfinish == false) {
			if (System.currentTimeMillis() - lastbacktime > 2000) {
				lastbacktime = System.currentTimeMillis();
				exitmode = false;
			} else {
				if (exitmode) {
					exitmode = false;
					if (helper != null) {
						BookShelfTopRecom actionitem = new BookShelfTopRecom();
						actionitem.setRecomOp("exit");

						helper.HandleOp(actionitem);
					}
				} else {
					CustomToAst.ShowToast(CommonPageActivity.this,
							"再次点击返回键退出");
					exitmode = true;
					lastbacktime = System.currentTimeMillis();
				}
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		scrollview.setFocusableInTouchMode(true);

		// Repeats the floating-ad check from InitData so the ad is created or hidden when the page
		// returns to the foreground.
		if (application.GetAppAdInfo(this) != null) {
			// 加载浮动广告
			if (drag == null) {
				if (this.getParent() == null) {
					drag = new FloatingButton(this, helper,
							application.GetAppAdInfo(this));
					drag.createFloatView(DisplayUtility.getSceenHeight(this)
							* 200 / 1280);
				}
			}
		} else {
			if (drag != null)
				drag.hideFloatView();
		}
	}

	@Override
	protected void onDestroy() {
		// The pay utility is released and the floating ad removed after the base class has run its
		// own destroy step.
		super.onDestroy();
		// 释放充值工具类
		paytool.UnInitUtility(this);
		// 移除浮动广告
		if (drag != null)
			drag.removeFloatView();
	}
}
