/*
 * Shows the news of one category in a pull-to-refresh scroll view and pages it in from
 * NewsDataService. onCreateView reads the category from the "fragment" argument, builds the list
 * inside the scroll view, loads page 1 and sets the listeners. Pull-down calls InitData, which
 * replaces the list with page 1; pull-up calls LoadMoreData, which asks for pageindex and appends.
 * The refresh flags and pageindex are shared between the listeners and the AsyncTask callbacks on
 * the main thread, which end whichever refresh animation is pending; tapping an item opens its
 * detail page through CommandHelper.
 */
package com.ralbezo.core.booklib.fragment;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.news.NewsListAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.news.ListNewsDataInfo;
import com.ralbezo.core.booklib.entity.news.NewsClassInfo;
import com.ralbezo.core.booklib.entity.news.NewsDataInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.webservice.NewsDataService;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表页面Fragment
 */
public class NewsListFragment extends Fragment {
	/**
	 * Pull-to-refresh container; its refreshable view is a ScrollView that holds rootview.
	 */
	private PullToRefreshScrollView scrollview;
	/**
	 * Sits inside the scroll view, so the scroll view, not the list, does the scrolling.
	 */
	private NoScrollListView listview;
	/**
	 * Taken from the activity in onCreateView and needed by InitUI, so it must be set before
	 * InitUI runs.
	 */
	private LayoutInflater layoutInflater = null;
	private ViewGroup rootview = null;
	/**
	 * Set by the pull-down listener and cleared by the first callback that ends the pull-down
	 * animation.
	 */
	private Boolean ispulldownrefresh = false;
	/**
	 * Same for pull-up; LoadMoreData also clears it itself when there is no network.
	 */
	private Boolean ispulluprefresh = false;
	/**
	 * Next page a pull-up asks for: 2 after a successful InitData, then one more per loaded page,
	 * so loading page 2 leaves 3.
	 */
	private int pageindex = 1;
	private NewsListAdapter adapter = null;
	private CommandHelper helper = null;
	/**
	 * Category whose news is listed; when null, neither task calls the service.
	 */
	private NewsClassInfo info = null;
	/**
	 * All news shown so far; InitData replaces it and LoadMoreData appends to it.
	 */
	private List<NewsDataInfo> list = new ArrayList<NewsDataInfo>();

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// getArguments() must be non-null and hold a NewsClassInfo under "fragment", or this line
		// fails.
		info = (NewsClassInfo) getArguments().getSerializable("fragment");

		View view = inflater.inflate(R.layout.fragment_newslist, null);
		layoutInflater = this.getActivity().getLayoutInflater();
		helper = new CommandHelper(getActivity(), null);
		// InitUI must run before InitData and InitListener, since both use scrollview and
		// listview.
		InitUI(view);
		// Without a category nothing is requested; the list stays empty but the listeners are
		// still set.
		if (info != null) {
			InitData();
		}
		InitListener();
		return view;
	}

	/**
	 * UI初始化
	 */
	public void InitUI(View view) {
		scrollview = (PullToRefreshScrollView) view
				.findViewById(R.id.scrollview);
		rootview = (LinearLayout) layoutInflater.inflate(
				R.layout.part_news_listview, null);
		listview = (NoScrollListView) rootview.findViewById(R.id.listview);

		// The scroll view's own child is removed first, since a ScrollView takes a single direct
		// child.
		scrollview.getRefreshableView().removeAllViews();
		scrollview.getRefreshableView().addView(rootview);
		scrollview.getRefreshableView().setVerticalScrollBarEnabled(false);
		// Turns on pull-up, which drives LoadMoreData through the listener.
		scrollview.setPullLoadEnabled(true);
	}

	/**
	 * 数据初始化
	 */
	public void InitData() {
		// Page 1 is requested, and a successful reply starts a new list so a pull-down refresh
		// replaces the shown news instead of adding to it.
		new AsyncTask<Object, Object, ObjectParsing<ListNewsDataInfo>>() {

			// Runs on the main thread after the request, so it may touch the views and the shared
			// fields.
			protected void onPostExecute(ObjectParsing<ListNewsDataInfo> result) {
				super.onPostExecute(result);

				try {
					if (result != null) {
						if (result.getCode() == 0) {
							// The page counter and list are reset only on success with data, so a
							// failed request keeps the shown news. After the first page it holds 2,
							// which is the page the next pull-up asks for.
							if (result.getData() != null) {
								pageindex = 1;
								list = new ArrayList<NewsDataInfo>();
								pageindex++;
								HandlePageData(result.getData());
							} else {
								CustomToAst.ShowToast(getActivity(),
										result.getMessage());
							}
						} else {
							CustomToAst.ShowToast(getActivity(),
									result.getMessage());
						}

					} else {
						CustomToAst.ShowToast(getActivity(), "获取数据失败，请稍后重试！");
					}

					// On the first load neither flag is set and both blocks are skipped; after a
					// successful reply HandlePageData has already cleared them.
					if (ispulldownrefresh) {
						scrollview.onPullDownRefreshComplete();
						ispulldownrefresh = false;
					}

					if (ispulluprefresh) {
						scrollview.onPullUpRefreshComplete();
						ispulluprefresh = false;
					}
					// 最后更新时间
					scrollview.setLastUpdateTime();

					((ScrollView) scrollview.getRefreshableView())
							.smoothScrollTo(0, 0);

				} catch (Exception e) {
					// Exceptions from any step above are printed and swallowed, and the steps
					// after the failing one do not run.
					e.printStackTrace();
				}
			}

			// Always asks for page 1, whatever pageindex holds.
			protected ObjectParsing<ListNewsDataInfo> doInBackground(
					Object... paramss) {
				//请求数据
				return info == null ? null : NewsDataService.GetNewsData(getActivity(), info.getId(),
						1);
			}

		}.execute();
	}

	/**
	 * 处理页码
	 * 
	 * @param info
	 */
	private void HandlePageData(ListNewsDataInfo info) {
		// Appends the reply's items after those already in list; after InitData the list was just
		// replaced, so only page 1 is shown.
		list.addAll(info.getNewsdata());
		// A new adapter is built with the full list on each page, so the list view redraws from
		// its first row.
		adapter = new NewsListAdapter(getActivity());
		adapter.setList(list);
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		if (ispulldownrefresh) {
			scrollview.onPullDownRefreshComplete();
			ispulldownrefresh = false;
		}

		if (ispulluprefresh) {
			scrollview.onPullUpRefreshComplete();
			ispulluprefresh = false;
		}

	}

	/**
	 * listview监听初始化
	 */
	public void InitListener() {

		scrollview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {

						//下拉刷新
						ispulldownrefresh = true;

						//数据初始化
						InitData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {

						ispulluprefresh = true;

						//上拉加载
						LoadMoreData();

					}
				});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Drops a tap that follows the previous one too closely, so a double tap opens one
				// page.
				if (FastClickUtility.isFastDoubleClick()) {
					return;
				}
				// The adapter is set once data has loaded, and rows exist only from then.
				NewsDataInfo info = (NewsDataInfo) adapter.getItem(position);
				helper.ToNewsDetailsWebActivity(info.getNewsid(),
						info.getNewstitle(), info.getNewssummary(),
						info.getNewsimage(), info.getNewsurl(),
						info.getShareurl());
			}
		});

	}

	/**
	 * 加载更多数据
	 */
	private void LoadMoreData() {
		// Without a network no task starts, so the pull-up animation is ended and the flag cleared
		// here, since no callback will do it.
		if (!NetUtility.isNetworkAvailable(getActivity())) {
			CustomToAst.ShowToast(getActivity(), "没有连接到网络或者网络信号不好，请稍后再试");
			scrollview.onPullUpRefreshComplete();
			ispulluprefresh = false;
			return;
		}

		new AsyncTask<Object, Object, ObjectParsing<ListNewsDataInfo>>() {

			protected void onPostExecute(ObjectParsing<ListNewsDataInfo> result) {
				super.onPostExecute(result);

				// A null result skips all branches and only reaches the pull-up completion at the
				// end.
				if (result != null) {
					if (result.getCode() == 0) {
						if (result.getData() != null) {
							// The page counter moves before the append, so loading page 2 leaves
							// pageindex at 3 for the next pull-up.
							pageindex++;
							HandlePageData(result.getData());
						} else {
							CustomToAst.ShowToast(getActivity(),
									result.getMessage());
						}
					} else {
						CustomToAst.ShowToast(getActivity(),
								result.getMessage());

						// On an error code the gestures are ended and the loading popup hidden
						// here, and the return skips the common completion below.
						if (ispulldownrefresh) {
							scrollview.onPullDownRefreshComplete();
							ispulldownrefresh = false;
						}
						if (ispulluprefresh) {
							scrollview.onPullUpRefreshComplete();
							ispulluprefresh = false;
						}

						// 最后更新时间
						scrollview.setLastUpdateTime();
						LoadingPopUp.HidePopup();
						return;
					}
				}

				// Reached after success, empty data or a null result; after success HandlePageData
				// has already ended the pull-up, so this repeats it.
				scrollview.onPullUpRefreshComplete();
				// 最后更新时间
				scrollview.setLastUpdateTime();

			}

			// Reads pageindex on the worker thread; it changes only in onPostExecute, after the
			// request is done.
			protected ObjectParsing<ListNewsDataInfo> doInBackground(
					Object... paramss) {
				//请求数据
				return info == null ? null : NewsDataService.GetNewsData(getActivity(), info.getId(),
						pageindex);
			}

		}.execute();
	}

}
