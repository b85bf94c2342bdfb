/*
 * Shows a book's table of contents and its bookmarks as two pages of a ViewPager, switched by two
 * radio buttons, and turns a tap on an entry into a jump into the reader. Checking a tab loads
 * that page's data: chapters come from BookDataService, the local cache or a third-party page
 * provider, and bookmarks come from local storage. Background tasks and popups post their results
 * as Messages to the callback Handler, which builds or refreshes the adapters and hides the shared
 * LoadingPopUp. A chapter tap checks the chapter's validity and purchase state in the cache and
 * then on the server, and either opens the buy flow or builds a BookMark. That BookMark goes back
 * to the caller through setResult when opened from the reader, and otherwise goes to
 * BookPageAction through the handler. BookID, BookType, chapterid, BookName and BookImg are set
 * during start-up and loading, and the later click and jump paths read them.
 */
package com.ralbezo.core.booklib.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.BookMarkAdapter;
import com.ralbezo.core.booklib.adapter.ChapterListAdapter;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookMark;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.ChapterListItem;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.entity.book.BookChapterList;
import com.ralbezo.core.booklib.entity.book.BookPriceInfo;
import com.ralbezo.core.booklib.interfaces.IASKListener;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.BookBuyPopUp2;
import com.ralbezo.core.booklib.popup.BookMarkActionPopUp;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.read.provider.IPageProvider;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DateUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.FileUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.BookDataService;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChapterListBookMarkActivity extends BaseActivity {

	private ViewPager guidePages;

	private RelativeLayout rl_back;

	private RadioButton rb_chapterlist;
	private RadioButton rb_bookmark;

	/**
	 * True until the window first gains focus; onWindowFocusChanged clears it so the first tab
	 * selection, and the load it triggers, happen only once.
	 */
	private Boolean isload = true;

	/**
	 * Pages in pager order. The chapter page is at index 0 only when showchapterlist is true;
	 * otherwise the bookmark page is the only entry.
	 */
	private List<View> viewPages = new ArrayList<View>();

	/**
	 * Null or "0" means no book; initParam finishes the activity in that case.
	 */
	private String BookID = "0";
	/**
	 * Last-read chapter taken from TagBooksInfo, or "0" when there is none; the handler uses it to
	 * mark the selected row and to scroll the list to it.
	 */
	private String chapterid = "0";

	private LinearLayout chapterlistview;
	private LinearLayout bookmarkview;

	/**
	 * Holds "asc" or "desc" and flips each time the order button reverses the list; it only
	 * chooses which icon is shown next.
	 */
	private String chapterorder = "asc";

	private ChapterListAdapter chapterlistadapter;
	private BookMarkAdapter bookmarkadapter;

	private CommandHelper helper = null;

	private LayoutInflater inflater = null;
	/**
	 * Read from the "ShowChapterList" extra. When false, the chapter tab is hidden and bookmarks
	 * are looked up by book-info ID instead of book ID.
	 */
	private Boolean showchapterlist = true;

	private PullToRefreshListView refresh_listview;
	private ListView lv_bookmarklist;
	/**
	 * Defaults to 0 until InitChapterListData sets it from TagBooksInfo (2 when no info exists). A
	 * value of 2000 makes chapter taps skip the purchase checks, and BookPageAction branches on 2
	 * versus 2000 or more.
	 */
	private Integer BookType = 0;
	/**
	 * When true, every jump is handed back to the caller with setResult instead of being opened
	 * through helper.
	 */
	private Boolean isfromreadactivity = false;// 判断是否从阅读器进入
	/**
	 * First visible row recorded after each chapter-list load; onScroll compares against it to
	 * decide whether pull-to-refresh or fast scroll is active.
	 */
	private int mFirstPosition = 0;
	/**
	 * Server and cache update times parsed in InitChapterListData's onPostExecute to choose which
	 * chapter list to show.
	 */
	private Date date;
	private Date cachedate;

	private String BookName;
	private String BookImg;
	private RelativeLayout nodata_rl;
	private RelativeLayout rl_order;
	private ImageView order_img;

	public ChapterListBookMarkActivity() {

	}

	/*** Adnroid SDK 11开始Fast Scorll 有了AlwaysShow 功能 **/
	@TargetApi(11)
	private void SetListViewFastScroll(ListView lv, Boolean bScorll) {
		// Integer.valueOf throws NumberFormatException on a non-numeric version string; only
		// versions above 11 reach the setter.
		int SDK_Version = Integer.valueOf(LeDuUtility.getAndroidSDKVersion());
		if (SDK_Version > 11) {
			lv.setFastScrollAlwaysVisible(bScorll);
		}
	}

	@Override
	public void initParam(Bundle b) {
		isSetStatusBar = true;
		try {
			// getStringExtra returns null when the extra is absent, and the check further down
			// treats that like "0".
			BookID = getIntent().getStringExtra("BookID");
		} catch (Exception e) {
			BookID = "0";
		}
		// The default of true is never used, because the extra is read only when present; an
		// absent extra leaves the field false.
		if (getIntent().hasExtra("isfromreadactivity")) {
			isfromreadactivity = getIntent().getBooleanExtra("isfromreadactivity", true);
		}

		try {
			// An absent extra yields true, so the chapter tab is shown by default.
			showchapterlist = getIntent().getBooleanExtra("ShowChapterList", true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// finish() only queues the close; the remaining setup hooks may still run with this
		// BookID.
		if (BookID == null || BookID.equalsIgnoreCase("0")) {
			finish();
		}

	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_chapter_bookmark;
	}

	@Override
	public void dealLogicBeforeInitUI() {
		// callback is a field initializer, so it already exists when this runs; helper reports
		// back to the same handler.
		helper = new CommandHelper(this, callback);
		inflater = getLayoutInflater();
	}

	/**
	 * Uses inflater, so dealLogicBeforeInitUI must have run before this method.
	 */
	@Override
	public void InitUI() {

		guidePages = (ViewPager) this.findViewById(R.id.guidePages);

		rl_back = (RelativeLayout) this.findViewById(R.id.back);

		rb_chapterlist = (RadioButton) this.findViewById(R.id.radiogroup_chapterlist);

		rb_bookmark = (RadioButton) this.findViewById(R.id.radiogroup_bookmark);

		rb_chapterlist.setOnCheckedChangeListener(new RadioButtonCheckedChangeListener());
		rb_bookmark.setOnCheckedChangeListener(new RadioButtonCheckedChangeListener());

		// Pages are inflated without a parent so that the pager adapter can attach them later.
		chapterlistview = (LinearLayout) inflater.inflate(R.layout.part_chapterlist2, null);
		bookmarkview = (LinearLayout) inflater.inflate(R.layout.part_bookmarklist, null);

		refresh_listview = (PullToRefreshListView) chapterlistview.findViewById(R.id.refresh_listview);

		lv_bookmarklist = (ListView) bookmarkview.findViewById(R.id.list);

		nodata_rl = (RelativeLayout) bookmarkview.findViewById(R.id.nodata_rl);

		// The order button lives in the activity layout rather than in the chapter page, so it
		// stays on screen across page changes.
		rl_order = (RelativeLayout) this.findViewById(R.id.order);
		order_img = (ImageView) this.findViewById(R.id.order_img);

		refresh_listview.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.divisionline_color)));
		refresh_listview.getRefreshableView().setDividerHeight(1);

		// With the chapter list hidden, only the bookmark page is added and the order icon is
		// hidden.
		if (showchapterlist == false) {
			rb_chapterlist.setVisibility(View.GONE);
			order_img.setVisibility(View.GONE);
		} else {
			viewPages.add(chapterlistview);
		}
		viewPages.add(bookmarkview);
		guidePages.setAdapter(new ChapterBookMarkPagerAdapter());// 设置填充器，相当与ListView的Adapter;

		// Swiping pages checks the matching radio button, which in turn reloads that page's data.
		guidePages.setOnPageChangeListener(new PageChangeListener());

	}

	@Override
	public void InitData() {

	}

	@Override
	public void InitListener() {
		rl_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		refresh_listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// A null item is ignored.
				ChapterListItem item = (ChapterListItem) chapterlistadapter.getItem(position);
				if (item == null) {
					return;
				} else {

					// For type 2000 the chapter ID goes straight back to the caller, with no
					// validity or purchase check and no fast-click guard.
					if (BookType == 2000) {
						BookMark bm = new BookMark();
						bm.setBookID(BookID);
						bm.setChapterID(item.getChapterID());
						Intent data = new Intent();
						data.putExtra("BookMark", bm);
						setResult(Constant.Result_ChapterBookList_JumpToBookMark, data);
						finish();
					} else {

						// Drops a second tap that arrives too soon, so two chapter lookups cannot
						// start together.
						if (FastClickUtility.isFastDoubleClick()) {
							return;
						}
						GetChapterInfo(BookID, item.getChapterID());
					}

				}
			}

		});

		lv_bookmarklist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

				// The popup gets the row position and the handler; the handler's BookMark_Jump and
				// BookMark_Delete cases read msg.obj as an Integer position in the bookmark
				// adapter.
				new BookMarkActionPopUp(ChapterListBookMarkActivity.this, position, callback).ShowPopupFromButton(ChapterListBookMarkActivity.this);

				return true;

			}
		});

		lv_bookmarklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				BookMark bm = (BookMark) bookmarkadapter.getItem(position);
				if (bm == null) {
					return;
				} else {

					// Opened from the reader: the bookmark is returned. Otherwise the handler's
					// Result_ChapterBookMarkList_JumpToBookMark case opens the reader at the
					// bookmark's chapter and offset.
					if (isfromreadactivity == true) {
						Intent data = new Intent();
						data.putExtra("BookMark", bm);
						setResult(Constant.Result_ChapterBookMarkList_JumpToBookMark, data);
						finish();
					} else {
						Message msg = new Message();
						msg.what = Constant.Result_ChapterBookMarkList_JumpToBookMark;
						msg.obj = bm;
						callback.sendMessage(msg);
					}
				}
			}
		});

		rl_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (chapterlistadapter == null) {
					CustomToAst.ShowToast(ChapterListBookMarkActivity.this, "尚无数据，无法排序");
				} else {
					List<ChapterListItem> list = chapterlistadapter.GetDataList();
					if (list == null) {
						CustomToAst.ShowToast(ChapterListBookMarkActivity.this, "章节列表数据获取错误，请稍后再试");
					} else {

						// Reverses the adapter's own list in place, so [c1, c2, c3] becomes [c3,
						// c2, c1] and a second tap restores it.
						Collections.reverse(list);
						chapterlistadapter.SetDataList(list);
						chapterlistadapter.notifyDataSetChanged();
						if (chapterorder.equalsIgnoreCase("asc")) {
							chapterorder = "desc";
							order_img.setBackgroundResource(R.mipmap.read_chapterlist_asc);
						} else {
							chapterorder = "asc";
							order_img.setBackgroundResource(R.mipmap.read_chapterlist_desc);
						}
					}

				}

			}
		});

		refresh_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Hides any open popup before creating a new one; the next line relies on the
				// constructor having set LoadingPopUp.instance.
				LoadingPopUp.HidePopup();
				new LoadingPopUp(ChapterListBookMarkActivity.this);
				LoadingPopUp.instance.ShowPopupFromCenter(ChapterListBookMarkActivity.this);

				// A pull-down refetches with isdynamicapi set to true, whereas the first load
				// passes false.
				GetBookChapterList(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}
		});

		refresh_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// Pull-to-refresh is on, and fast scroll off, only while the first visible row
				// equals mFirstPosition. For example, after a load that scrolled to row 8, pulling
				// works only while row 8 is first on screen.
				if (firstVisibleItem == mFirstPosition) {
					refresh_listview.setPullRefreshEnabled(true);
					refresh_listview.getRefreshableView().setFastScrollEnabled(false);
					SetListViewFastScroll(refresh_listview.getRefreshableView(), false);
				} else {
					refresh_listview.setPullRefreshEnabled(false);
					refresh_listview.getRefreshableView().setFastScrollEnabled(true);
					SetListViewFastScroll(refresh_listview.getRefreshableView(), true);
				}

			}

			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {

			}
		});

	}

	/*** 刷新 【小说】缓存数据 ***/
	private void GetBookChapterListFromCache() {
		// Posts only a non-empty cached list, so when the cache is empty nothing reaches the
		// handler and the caller must hide the loading popup.
		BookChapterList chapterObject = BookChapterList.GetBookChapterListFromCache(this, BookID);
		if (chapterObject != null && chapterObject.getChapterList() != null && chapterObject.getChapterList().size() > 0) {
			this.BookName = chapterObject.getBookName();
			this.BookImg = chapterObject.getBookImg();

			Message msg = new Message();
			msg.what = Constant.Msg_ChapterBookMarkList_LoadChapterListResult;
			msg.obj = chapterObject.getChapterList();
			callback.sendMessage(msg);
		}
	}

	/*** 显示章节列表 ***/
	private void InitChapterListData() {
		try {
		
			LoadingPopUp.HidePopup();
			new LoadingPopUp(this);
			LoadingPopUp.instance.ShowPopupFromCenter(this);

			// Type 2 and chapter "0" are used when no TagBooksInfo exists for this BookID.
			Integer booktype = 2;

			TagBooksInfo tbinfo = TagBooksInfo.GetBookInfoByBookID(this, BookID);
			if (tbinfo == null) {
				booktype = 2;
				this.BookType = booktype;
				this.chapterid = "0";

			} else {

				booktype = tbinfo.getBookType();
				this.BookType = booktype;
				this.chapterid = tbinfo.getLastReadChapterID();
				this.BookName = tbinfo.getBookTitle();
				this.BookImg = tbinfo.getBookImg();
			}

			// 加载 章节（目录）
			if (booktype < 2000) {

				AsyncTask<Object, Object, ObjectParsing<BookChapterList>> task = new AsyncTask<Object, Object, ObjectParsing<BookChapterList>>() {

					@Override
					protected ObjectParsing<BookChapterList> doInBackground(Object... params) {

						return BookDataService.GetBookChapterList(ChapterListBookMarkActivity.this, BookID, false);

					}

					@Override
					protected void onPostExecute(ObjectParsing<BookChapterList> result) {
						super.onPostExecute(result);

						// A null result or an empty list falls back to the cached list.
						if ((result == null) || (result.getData() == null) || (result.getData().getChapterList() == null) || (result.getData().getChapterList().size()) <= 0) {
							GetBookChapterListFromCache();
							LoadingPopUp.HidePopup();
						} else {

							date = null;
							cachedate = null;
							if (StringUtility.isNotNull(result.getData().getUpdateTime())) {

								// date and cachedate are cleared above, so only times parsed on
								// this load take part in the comparison.
								date = DateUtility.DateStringToDate(result.getData().getUpdateTime());

							}

							// The cache is read again here to compare its update time with the
							// server's.
							BookChapterList chapterObject = BookChapterList.GetBookChapterListFromCache(ChapterListBookMarkActivity.this, BookID);
							// 获取 本地 缓存的 目录数据
							if (chapterObject != null && chapterObject.getChapterList() != null && chapterObject.getChapterList().size() > 0) {

								if (StringUtility.isNotNull(chapterObject.getUpdateTime())) {

									cachedate = DateUtility.DateStringToDate(chapterObject.getUpdateTime());

								}

							}

							// 服务器数据比本地缓存新时更新缓存，否则使用本地缓存
							if (date != null && cachedate != null) {

								// The server list wins only when it is strictly newer: it is
								// cached and shown. With equal or older server time the cached
								// list is shown. When either time is missing or failed to parse,
								// the else branch caches and shows the server list.
								if (date.getTime() > cachedate.getTime()) {
									BookChapterList.CacheBookChapterList(ChapterListBookMarkActivity.this, BookID, result.getData());

									BookName = result.getData().getBookName();
									BookImg = result.getData().getBookImg();

									Message msg = new Message();
									msg.what = Constant.Msg_ChapterBookMarkList_LoadChapterListResult;
									msg.obj = result.getData().getChapterList();
									callback.sendMessage(msg);
								} else {

									if (chapterObject != null && chapterObject.getChapterList() != null && chapterObject.getChapterList().size() > 0) {

										BookName = chapterObject.getBookName();
										BookImg = chapterObject.getBookImg();

										Message msg = new Message();
										msg.what = Constant.Msg_ChapterBookMarkList_LoadChapterListResult;
										msg.obj = chapterObject.getChapterList();
										callback.sendMessage(msg);

									}

								}

							} else {
								BookChapterList.CacheBookChapterList(ChapterListBookMarkActivity.this, BookID, result.getData());

								BookName = result.getData().getBookName();
								BookImg = result.getData().getBookImg();

								Message msg = new Message();
								msg.what = Constant.Msg_ChapterBookMarkList_LoadChapterListResult;
								msg.obj = result.getData().getChapterList();
								callback.sendMessage(msg);
							}

						}

						// Ends the pull-down header on every path; the handler repeats this when a
						// list message arrives.
						refresh_listview.setLastUpdateTime();
						refresh_listview.onPullDownRefreshComplete();

					}

				};
				task.execute();
			} else if (booktype == 2000) {
				if (tbinfo != null) {
					// The provider class comes from the application for this book type and is
					// created reflectively; any exception falls to the outer catch.
					IPageProvider pageprovider = (IPageProvider) application.GetThirdReadPageProvider(this, booktype).newInstance();

					pageprovider.InitPageProvider(this, callback, tbinfo, helper);

					if (pageprovider != null) {
						pageprovider.GetThirdProviderBookChapters(BookID, new IASKListener() {
							@Override
							public void OnError(int code, String message) {
								// A provider error posts a null list, which the handler passes to
								// the adapter as is.
								Message msg = new Message();
								msg.what = Constant.Msg_ChapterBookMarkList_LoadChapterListResult;
								msg.obj = null;
								callback.sendMessage(msg);
							}

							@Override
							public void OnComplete(int iscache, int code, Object result) {
								// The provider's result is posted unchanged, and the handler casts
								// it to List<ChapterListItem>.
								Message msg = new Message();
								msg.what = Constant.Msg_ChapterBookMarkList_LoadChapterListResult;
								msg.obj = result;
								callback.sendMessage(msg);
							}
						});
					}

				}

			} else {
				LoadingPopUp.HidePopup();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void InitBookMarkData() {
		try {

			LoadingPopUp.HidePopup();
			new LoadingPopUp(this);
			LoadingPopUp.instance.ShowPopupFromCenter(this);

			AsyncTask<Object, Object, List<BookMark>> task = new AsyncTask<Object, Object, List<BookMark>>() {

				@Override
				protected List<BookMark> doInBackground(Object... params) {
					// Bookmarks are fetched by book ID when the chapter tab is shown, and by
					// book-info ID when it is hidden.
					if (showchapterlist == true) {
						return BookMark.GetBookMarksByBookID(ChapterListBookMarkActivity.this, BookID);
					} else {
						return BookMark.GetBookMarksByBookInfoID(ChapterListBookMarkActivity.this, BookID);
					}

				}

				@Override
				protected void onPostExecute(List<BookMark> result) {
					super.onPostExecute(result);

					// An empty result shows the no-data view instead of posting to the handler.
					if (result == null || result.size() <= 0) {
						LoadingPopUp.HidePopup();
						lv_bookmarklist.setVisibility(View.GONE);
						nodata_rl.setVisibility(View.VISIBLE);
					} else {

						Message msg = new Message();
						msg.what = Constant.Msg_ChapterBookMarkList_LoadBookMarkListResult;
						msg.obj = result;
						callback.sendMessage(msg);

					}

				}

			};
			task.execute();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// 首次获得焦点时加载数据
		if (hasFocus && isload) {
			isload = false;

			if (showchapterlist) {
				// Checking the button fires RadioButtonCheckedChangeListener, which switches the
				// page and starts the load.
				rb_chapterlist.setChecked(true);
			} else {
				rb_bookmark.setChecked(true);
			}

		}
	}

	/**
	 * Created with the default constructor during field initialization, so it binds to the looper
	 * of the thread that builds the activity. It is the single place where background results and
	 * popup actions touch the UI.
	 */
	public Handler callback = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

				// 读取目录数据
				case Constant.Msg_ChapterBookMarkList_LoadChapterListResult:
					// Ends the pull-down header for every list result, including a null one.
					refresh_listview.setLastUpdateTime();
					refresh_listview.onPullDownRefreshComplete();
					List<ChapterListItem> list = (List<ChapterListItem>) msg.obj;
					if (chapterlistadapter == null) {
						Typeface tf = null;
						try {
							// Optional custom font from the app folder; if the file is missing or
							// loading fails, tf stays null and the adapter receives null.
							String ttfpath = FileUtility.GetAppFold(ChapterListBookMarkActivity.this) + "/font/ycqh.ttf";
							File ttfFile = new File(ttfpath);
							if (ttfFile.exists()) {
								tf = Typeface.createFromFile(ttfpath);
							}
						} catch (Exception e) {
						}
						chapterlistadapter = new ChapterListAdapter(ChapterListBookMarkActivity.this, callback, tf);
						chapterlistadapter.SetDataList(list);
						chapterlistadapter.setSelectedchapterid(chapterid);
						refresh_listview.getRefreshableView().setAdapter(chapterlistadapter);
						chapterlistadapter.notifyDataSetInvalidated();

						// For each row before the match, selection is reset to the top. On a match
						// at index i the list scrolls to i - 2 to show two rows above it, so a
						// match at 10 selects row 8. If no row matches, the list stays at the top.
						if (list != null && list.size() > 0) {
							for (int i = 0; i < list.size(); i++) {
								if (list.get(i).getChapterID().equalsIgnoreCase(chapterid)) {
									refresh_listview.getRefreshableView().setSelectionFromTop(i - 2, 0);
									break;
								} else {
									refresh_listview.getRefreshableView().setSelectionFromTop(0, 0);
								}
							}
						}

						chapterlistadapter.notifyDataSetChanged();
					} else {
						chapterlistadapter.SetDataList(list);
						chapterlistadapter.setSelectedchapterid(chapterid);

						if (list != null && list.size() > 0) {
							for (int i = 0; i < list.size(); i++) {
								if (list.get(i).getChapterID().equalsIgnoreCase(chapterid)) {
									refresh_listview.getRefreshableView().setSelectionFromTop(i - 2, 0);
									break;
								} else {
									refresh_listview.getRefreshableView().setSelectionFromTop(0, 0);
								}
							}
						}

						chapterlistadapter.notifyDataSetChanged();
					}

					// Records where the list starts after the scroll above, for the onScroll
					// comparison.
					mFirstPosition = refresh_listview.getRefreshableView().getFirstVisiblePosition();
					LoadingPopUp.HidePopup();
					break;

				case Constant.Msg_ChapterBookMarkList_LoadBookMarkListResult:

					List<BookMark> bookmarklist = (List<BookMark>) msg.obj;

					// The adapter is built on the first result and later only has its data
					// replaced.
					if (bookmarkadapter == null) {
						bookmarkadapter = new BookMarkAdapter(ChapterListBookMarkActivity.this, callback);
						bookmarkadapter.SetDataList(bookmarklist);

						lv_bookmarklist.setAdapter(bookmarkadapter);

					} else {

						bookmarkadapter.SetDataList(bookmarklist);

						bookmarkadapter.notifyDataSetChanged();
					}
					LoadingPopUp.HidePopup();
					break;

				// 从书签列表进入阅读
				case Constant.Msg_ChapterBookMarkList_BookMark_Jump:
					BookMarkActionPopUp.HidePopup();
					// A negative position is ignored.
					int bookmarkpos = (Integer) msg.obj;
					if (bookmarkpos < 0) {
						return;
					}
					BookMark bmark = (BookMark) bookmarkadapter.getItem(bookmarkpos);
					if (bmark == null) {
						return;
					} else {
						Intent datas = new Intent();
						datas.putExtra("BookMark", bmark);
						// Returns the bookmark to the caller whether or not this screen was opened
						// from the reader.
						setResult(Constant.Result_ChapterBookMarkList_JumpToBookMark, datas);
						ChapterListBookMarkActivity.this.finish();
					}
					break;

				case Constant.Msg_ChapterBookMarkList_BookMark_Delete:
					BookMarkActionPopUp.HidePopup();
					int rposition = (Integer) msg.obj;
					if (rposition < 0) {
						return;
					}
					BookMark book = (BookMark) bookmarkadapter.getItem(rposition);
					if (book == null) {
						return;
					} else {
						// Deletes the stored bookmark, then removes the same instance from the
						// adapter's list and redraws.
						book.DeleteElement(ChapterListBookMarkActivity.this);

						List<BookMark> list3 = bookmarkadapter.GetDataList();

						list3.remove(book);
						if (bookmarkadapter != null) {
							bookmarkadapter.SetDataList(list3);
							bookmarkadapter.notifyDataSetChanged();
						}

					}

					break;

				// Opens the reader at the bookmark's chapter and saved offset, then closes this
				// screen.
				case Constant.Result_ChapterBookMarkList_JumpToBookMark:
					try {
						BookMark bm = (BookMark) msg.obj;
						String newid = bm.getChapterID();
						BookPageAction("read", newid, bm.getOffset());
						ChapterListBookMarkActivity.this.finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				// A chapter jump always starts at offset "0".
				case Constant.Result_ChapterBookList_JumpToBookMark:
					try {
						String jumpid = ((BookMark) msg.obj).getChapterID();
						BookPageAction("read", jumpid, "0");
						ChapterListBookMarkActivity.this.finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
			}

		}

	};

	private class RadioButtonCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {

			RadioButton rb = (RadioButton) buttonView;
			// The checked button gets the selected style and loads its page, and the other
			// button's style is cleared. Each check reloads the data, including checks made by
			// swiping pages. An unchecked button turns grey.
			if (ischecked == true) {

				rb.setTextColor(getResources().getColor(R.color.white_color));
				rb.setBackgroundResource(R.drawable.drawable_toptabselected);

				int rbid = rb.getId();
				if (rbid == R.id.radiogroup_chapterlist) {
					guidePages.setCurrentItem(0);
					rb_bookmark.setTextColor(getResources().getColor(R.color.color_333333));
					rb_bookmark.setBackgroundResource(0);
					// 初始化目录数据
					InitChapterListData();
				} else if (rbid == R.id.radiogroup_bookmark) {
					guidePages.setCurrentItem(1);
					rb_chapterlist.setTextColor(getResources().getColor(R.color.color_333333));
					rb_chapterlist.setBackgroundResource(0);
					// 读取书签数据
					InitBookMarkData();
				}
			} else {
				rb.setTextColor(getResources().getColor(R.color.color_666666));
				rb.setBackgroundResource(0);

			}

		}
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {

			// Position 0 checks the chapter tab and shows the order button; position 1 checks the
			// bookmark tab and hides it.
			switch (position) {
				case 0:
					rb_chapterlist.setChecked(true);
					rb_bookmark.setChecked(false);
					rl_order.setVisibility(View.VISIBLE);
					break;

				case 1:
					rb_chapterlist.setChecked(false);
					rb_bookmark.setChecked(true);
					rl_order.setVisibility(View.INVISIBLE);
					break;
			}

		}

	}

	/**
	 * 
	 * View pager adapter
	 *
	 */
	private class ChapterBookMarkPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {

			// 1 or 2, depending on whether the chapter page was added.
			return viewPages.size();
		}

		/**
		 * The prebuilt page views are attached and detached, never recreated, so their lists and
		 * adapters survive page changes.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(viewPages.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(viewPages.get(position));
			return viewPages.get(position);
		}

		/**
		 * 判断 view 是否与 object 为同一个
		 */
		@Override
		public boolean isViewFromObject(View view, Object object) {

			// instantiateItem returns the page view itself, so comparing identity is enough.
			return view == (object);
		}

	}

	/**
	 * Fetches price info for the chapter. Code 0 with PriceType "1" opens ChapterBuyActivity with
	 * the chapter. Code 0 with PriceType "2" starts BookBuyPopUp2 with only the book. Code 888
	 * hands the returned recomop to helper.
	 */
	public void getUserChapterBuyInfo(final BookChapter chapter) {
		AsyncTask<Object, Object, ObjectParsing<BookPriceInfo>> task = new AsyncTask<Object, Object, ObjectParsing<BookPriceInfo>>() {

			@Override
			protected ObjectParsing<BookPriceInfo> doInBackground(Object... params) {
				return BookDataService.GetBookPriceInfo(ChapterListBookMarkActivity.this, BookID, chapter.getChapterID(), "chapterpay");
			}

			@Override
			protected void onPostExecute(ObjectParsing<BookPriceInfo> result) {
				super.onPostExecute(result);

				if ((result == null)) {
					CustomToAst.ShowToast(ChapterListBookMarkActivity.this, "订阅章节失败，请稍后再试");
					LoadingPopUp.HidePopup();
				} else {
					if (result.getCode() == 0) {

						if (result.getData() != null && result.getData().getPriceType().equalsIgnoreCase("1")) {
							Intent intent = new Intent(ChapterListBookMarkActivity.this, ChapterBuyActivity.class);
							intent.putExtra("bookid", BookID);
							intent.putExtra("chapter", chapter);
							intent.putExtra("BookPriceInfo", result.getData());
							startActivity(intent);
							LoadingPopUp.HidePopup();

						} else if (result.getData() != null && result.getData().getPriceType().equalsIgnoreCase("2")) {
							Intent intent = new Intent(ChapterListBookMarkActivity.this, BookBuyPopUp2.class);
							intent.putExtra("bookid", BookID);
							intent.putExtra("BookPriceInfo", result.getData());
							startActivity(intent);
							LoadingPopUp.HidePopup();
						}
					} else {
						if (result.getCode() == 888) {
							helper.HandleOp(result.getRecomop());
						}
					}
				}
			}
		};
		task.execute();
	}

	/*** 缓存中没有有效章节时，再从服务器获取 **/
	public void GetChapterInfo(final String bookid, final String chapterid) {
		// 从缓存中获取章节信息
		BookChapter chapter = BookChapter.GetChapterInfoFromCache(this, bookid, chapterid);

		if ((chapter != null) && chapter.CheckChapterValid()) {
			if (!BookChapter.CheckHasBuy(chapter)) {
				// 去订阅
				getUserChapterBuyInfo(chapter);
				return;
			} else {
				// Flags the user center for refresh before jumping.
				application.setUsercenterneedrefresh(true);

				BookMark bm = new BookMark();
				bm.setBookID(BookID);
				bm.setChapterID(chapter.getChapterID());

				if (isfromreadactivity == true) {

					Intent data = new Intent();
					data.putExtra("BookMark", bm);
					setResult(Constant.Result_ChapterBookList_JumpToBookMark, data);
					finish();
				} else {
					Message msg = new Message();
					msg.what = Constant.Result_ChapterBookList_JumpToBookMark;
					msg.obj = bm;
					callback.sendMessage(msg);
				}
				return;
			}
		}
		// The server path applies the same validity and purchase checks as the cached path.
		AsyncTask<Object, Object, ObjectParsing<BookChapter>> task = new AsyncTask<Object, Object, ObjectParsing<BookChapter>>() {
			@Override
			protected ObjectParsing<BookChapter> doInBackground(Object... params) {
				ObjectParsing<BookChapter> result = new ObjectParsing<BookChapter>();
				result = BookDataService.GetBookChapterInfo(ChapterListBookMarkActivity.this, bookid, chapterid, null);

				return result;
			}

			@Override
			protected void onPostExecute(ObjectParsing<BookChapter> result) {
				super.onPostExecute(result);
				if ((result == null)) {
					CustomToAst.ShowToast(ChapterListBookMarkActivity.this, getResources().getString(R.string.chapter_failure));
				} else if ((result.getData() == null) || (result.getCode() != 0)) {
					// Code 777 shows the server's message and opens the login screen through
					// helper.
					if (result.getCode() == 777) {
						CustomToAst.ShowToast(ChapterListBookMarkActivity.this, result.getMessage());

						helper.ShowUserLoginActivity();
					} else {
						CustomToAst.ShowToast(ChapterListBookMarkActivity.this, getResources().getString(R.string.chapter_failure));
					}
				} else {
					// Data is non-null here, so this check rejects only a chapter that fails
					// CheckChapterValid.
					if ((result.getData() == null) || (!result.getData().CheckChapterValid())) {
						CustomToAst.ShowToast(ChapterListBookMarkActivity.this, getResources().getString(R.string.chapter_failure));
					} else {

						if (!BookChapter.CheckHasBuy(result.getData())) {
							// 去订阅
							getUserChapterBuyInfo(result.getData());
							return;
						} else {
							application.setUsercenterneedrefresh(true);

							BookMark bm = new BookMark();
							bm.setBookID(BookID);
							bm.setChapterID(result.getData().getChapterID());

							if (isfromreadactivity == true) {

								Intent data = new Intent();
								data.putExtra("BookMark", bm);
								setResult(Constant.Result_ChapterBookList_JumpToBookMark, data);
								finish();
							} else {
								Message msg = new Message();
								msg.what = Constant.Result_ChapterBookList_JumpToBookMark;
								msg.obj = bm;
								callback.sendMessage(msg);
							}

						}
					}
				}
			}
		};
		task.execute();
	}

	/**
	 * Builds a "readbook" operation whose parameter string is joined with "&" and passes it to
	 * helper. For example, type 2, book "15", chapter "301" and offset "0" give
	 * "booktype=2&bookid=15&...&chapterid=301&offset=0". Types of 2000 or more send chapterid=0
	 * and no offset, and other types do nothing.
	 */
	private void BookPageAction(String action, String chapterid, String offset) {

		if (BookType == 2) {

			if (action == "read") {

				BookShelfTopRecom bspr = new BookShelfTopRecom("readbook", "booktype=" + BookType + "&bookid=" + BookID + "&bookname=" + BookName + "&bookimg=" + BookImg + "&chapterid=" + chapterid + "&offset=" + offset);
				helper.HandleOp(bspr);

			}
		} else if (BookType >= 2000) {
			if (action == "read") {
				BookShelfTopRecom bspr = new BookShelfTopRecom("readbook", "booktype=" + BookType + "&bookid=" + BookID + "&bookname=" + BookName + "&bookimg=" + BookImg + "&chapterid=0");
				helper.HandleOp(bspr);
			}
		}
	}

	/**
	 * 重新获取章节列表并缓存
	 */
	private void GetBookChapterList(final Boolean isdynamicapi) {
		// Refetches the chapter list for a pull-down refresh.
		AsyncTask<Object, Object, ObjectParsing<BookChapterList>> task = new AsyncTask<Object, Object, ObjectParsing<BookChapterList>>() {

			@Override
			protected ObjectParsing<BookChapterList> doInBackground(Object... params) {
				ObjectParsing<BookChapterList> result = BookDataService.GetBookChapterList(ChapterListBookMarkActivity.this, BookID, isdynamicapi);
				// Caching happens on the background thread before the result is delivered, and
				// only when data with a non-empty list is present.
				if ((result != null) && (result.getData() != null) && (result.getData().getChapterList() != null) && (result.getData().getChapterList().size() > 0)) {
					// Runs on the background thread before delivery, and only for data with a
					// non-empty list.
					BookChapterList.CacheBookChapterList(ChapterListBookMarkActivity.this, BookID, result.getData());
				}
				return result;
			}

			@Override
			protected void onPostExecute(ObjectParsing<BookChapterList> result) {
				super.onPostExecute(result);

				// An empty or failed result leaves the current list untouched, ends the pull-down
				// header and hides the loading popup.
				if ((result == null) || (result.getData() == null) || (result.getData().getChapterList() == null) || (result.getData().getChapterList().size()) <= 0) {

					refresh_listview.setLastUpdateTime();
					refresh_listview.onPullDownRefreshComplete();
					LoadingPopUp.HidePopup();

					return;
				} else {
					// Name and cover are refreshed from the server before the list is posted, so
					// later jumps use the new values.
					BookName = result.getData().getBookName();
					BookImg = result.getData().getBookImg();

					Message msg = new Message();
					msg.what = Constant.Msg_ChapterBookMarkList_LoadChapterListResult;
					msg.obj = result.getData().getChapterList();
					callback.sendMessage(msg);
				}

			}
		};
		task.execute();
	}

}
