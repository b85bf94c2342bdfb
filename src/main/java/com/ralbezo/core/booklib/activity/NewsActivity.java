/*
 * Shows a news screen whose views are set up from three optional intent flags, and whose content
 * comes from a news index fetched on a background task. When the index arrives, the header image
 * is loaded and one NewsListFragment is built per news category, wrapped in NewsBean entries and
 * fed to a ViewPager that is linked to a tab strip. onCreate must read the flags before InitUI,
 * because InitUI applies them. The index object is kept in a field that the header image click
 * handler reads later. When backfinish is false, the back key is handled here by a timed two-step
 * exit.
 */
package com.ralbezo.core.booklib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.news.NewsBean;
import com.ralbezo.core.booklib.entity.news.NewsClassInfo;
import com.ralbezo.core.booklib.entity.news.NewsIndexInfo;
import com.ralbezo.core.booklib.fragment.NewsListFragment;
import com.ralbezo.core.booklib.fragment.NewsListFragmentPageAdapter;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.NewsDataService;
import com.ralbezo.core.booklib.widget.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻任务界面
 */
public class NewsActivity extends FragmentActivity implements IActivityInterface {
	// ===========================================================
	// Fields
	// ===========================================================
	/**
	 * 整个任务界面
	 */
	private RelativeLayout header;
	/**
	 * 返回
	 */
	private LinearLayout ll_left;
	/**
	 * 标题
	 */
	private TextView center_title;
	/**
	 * 头部图片
	 */
	private ImageView news_topimage;
	/**
	 * 导航栏（和ViewPager联动）
	 */
	private PagerSlidingTabStrip pagetabstrip_navigation;
	/**
	 * Fragment容器
	 */
	private ViewPager vp_fragment;
	/**
	 * 是否隐藏头部
	 */
	private boolean hideheader = true;
	/**
	 * 是否允许点击回退直接关闭当前Activity true-退出到上一个Activity false-从首页退出
	 */
	private Boolean backfinish = true;
	/**
	 * 隐藏左边返回
	 */
	private boolean hideleft = true;
	/**
	 * Back键的时间标识
	 */
	private long lastbacktime = System.currentTimeMillis();
	/**
	 * true-退出模式
	 */
	private Boolean exitmode = false;
	/**
	 * fragmnet缓存
	 */
	private NewsListFragment[] fragments;
	/**
	 * 导航栏数据
	 */
	private List<NewsBean> mBeans;
	/**
	 * 新闻类别
	 */
	private List<NewsClassInfo> list = new ArrayList<NewsClassInfo>();
	/**
	 * 图片加载
	 */
	private ImageLoader loader = null;
	/**
	 * 操作帮助类
	 */
	private CommandHelper helper = null;
	/**
	 * 首页信息
	 */
	private NewsIndexInfo info = null;

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		// 是否隐藏头部
		if (getIntent().hasExtra("hideheader")) {
			// Each flag is read only when the extra is present, so a caller that sends nothing
			// keeps the field's own default of true.
			hideheader = getIntent().getBooleanExtra("hideheader", true);
		}
		// 是否从首页退出,如果设置为true则只有在最外层的时候才Back两次退出，false表示退到上一层
		if (getIntent().hasExtra("backfinish")) {
			backfinish = getIntent().getBooleanExtra("backfinish", true);
		}
		// 是否隐藏left
		if (getIntent().hasExtra("hideleft")) {
			hideleft = getIntent().getBooleanExtra("hideleft", true);
		}
		// The loader and helper are created before InitData, because HandlePageData and the image
		// click listener use them.
		loader = new ImageLoader(this, true);
		helper = new CommandHelper(this, null);

		InitUI();
		InitData();
		InitListener();
	}

	/**
	 * Called only once categories have arrived, so the tab strip is styled just before it gets its
	 * pager.
	 */
	private void setTabPagerIndicator() {
		pagetabstrip_navigation.setTextColorResourceSelector(R.drawable.selector_textbg_white_yellow);
		pagetabstrip_navigation.setTextSize(15);
		pagetabstrip_navigation.setTextSizeSelected(15);
		pagetabstrip_navigation.setIndicatorColor(getResources().getColor(R.color.touming_background));
		pagetabstrip_navigation.setTextColor(getResources().getColor(R.color.color_888888));
	}

	@Override
	public void InitUI() {
		header = (RelativeLayout) findViewById(R.id.header);
		ll_left = (LinearLayout) findViewById(R.id.ll_left);
		center_title = (TextView) findViewById(R.id.center_title);
		news_topimage = (ImageView) findViewById(R.id.news_topimage);
		pagetabstrip_navigation = (PagerSlidingTabStrip) findViewById(R.id.pagetabstrip_navigation);
		vp_fragment = (ViewPager) findViewById(R.id.vp_fragment);

		// The flags read in onCreate decide visibility here; with the defaults, both the header
		// and the left back area are hidden.
		if (hideheader) {
			header.setVisibility(View.GONE);
		} else {
			header.setVisibility(View.VISIBLE);
		}
		if (hideleft) {
			ll_left.setVisibility(View.GONE);
		} else {
			ll_left.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Must run after setFragmnetsArgs, because it reads fragments[i] for each category. Ids are
	 * list positions. For categories [A, B] this gives beans (0, A, fragments[0]) and (1, B,
	 * fragments[1]).
	 */
	private void setNewsBeanList(List<NewsClassInfo> list) {
		mBeans = new ArrayList<NewsBean>();
		for (int i = 0; i < list.size(); i++) {
			NewsBean bean = new NewsBean();
			bean.setId(i);
			bean.setTitle(list.get(i).getClassname());
			bean.setFragment(fragments[i]);
			mBeans.add(bean);
		}
	}

	/**
	 * Builds one fragment per category, and each gets its category object in its arguments under
	 * the key "fragment". The array length equals the list size, so the loop in setNewsBeanList
	 * stays in range.
	 */
	private void setFragmnetsArgs(List<NewsClassInfo> list) {
		fragments = new NewsListFragment[list.size()];
		for (int i = 0; i < list.size(); i++) {
			fragments[i] = new NewsListFragment();
			Bundle args = new Bundle();
			args.putSerializable("fragment", list.get(i));
			fragments[i].setArguments(args);
		}
	}

	@Override
	public void InitData() {
		center_title.setText("赚金币");
		GetNewsIndex();
	}

	private void GetNewsIndex() {
		// The service call runs in doInBackground and the UI work in onPostExecute on the main
		// thread. A null result or null data leaves the screen without tabs. Any exception from
		// HandlePageData is caught and printed.
		AsyncTask<Object, Object, ObjectParsing<NewsIndexInfo>> task = new AsyncTask<Object, Object, ObjectParsing<NewsIndexInfo>>() {
			@Override
			protected ObjectParsing<NewsIndexInfo> doInBackground(Object... obj) {
				return NewsDataService.GetNewsIndex(NewsActivity.this);
			}

			@Override
			protected void onPostExecute(ObjectParsing<NewsIndexInfo> result) {
				super.onPostExecute(result);
				try {
					if (result != null && result.getData() != null) {
						info = result.getData();
						// 处理数据
						HandlePageData();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		task.execute();
	}

	/**
	 * The field list is replaced by the server's category list. If that list is null or empty,
	 * only the header image is loaded and no adapter is set.
	 */
	private void HandlePageData() {
		if (info == null)
			return;
		// 头部图片
		loader.loadImage(info.getTopimage(), news_topimage);
		// 新闻类别
		list = info.getNewsclass();
		if (list != null && list.size() > 0) {
			// 设置选中状态
			setTabPagerIndicator();
			// 设置Fragment的参数
			setFragmnetsArgs(list);
			// 设置Fragment的List
			setNewsBeanList(list);
			// 设置页面数据
			vp_fragment.setAdapter(new NewsListFragmentPageAdapter(getSupportFragmentManager(), mBeans));
			// 滑动条和ViewPager联动
			pagetabstrip_navigation.setViewPager(vp_fragment);
			// 滑动条和view pager联动回调事件
			pagetabstrip_navigation.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrollStateChanged(int arg0) {

				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				@Override
				public void onPageSelected(int arg0) {

				}
			});
		}

	}

	@Override
	public void InitListener() {
		// 返回
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// 顶部图片推荐点击事件
		news_topimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Before the index task finishes, info is null, so a tap does nothing. After that,
				// it acts only when helper.CheckLogin() passes and a top recommendation exists.
				if (helper.CheckLogin() && info != null && info.getToprecom() != null) {
					helper.HandleOp(info.getToprecom());
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This branch applies only when backfinish is false; otherwise the normal back behaviour
		// runs. lastbacktime starts at creation time. After a pause of more than 2 s, the first
		// press only restarts the timer, the second press within 2 s shows the toast, and the
		// third press within 2 s calls ShowExit.
		if (keyCode == KeyEvent.KEYCODE_BACK && !backfinish) {
			if ((System.currentTimeMillis() - lastbacktime) > 2 * 1000) {
				lastbacktime = System.currentTimeMillis();
				// 超过等待时间，进入正常模式
				exitmode = false;
			} else {
				// 如果是退出模式
				if (exitmode) {
					exitmode = false;
					if (helper != null) {
						if (helper != null) {
							helper.ShowExit();
						}
					}
				} else {
					// 显示提示消息
					CustomToAst.ShowToast(this, "再次点击返回键退出");
					// 进入退出模式
					exitmode = true;
					// Restarting the timer means the confirming press must come within 2 s of the
					// toast.
					lastbacktime = System.currentTimeMillis();
				}
			}
			// 自己处理了返回事件
			return true;
		} else {
			// 有上级页面的情况
			return super.onKeyDown(keyCode, event);
		}
	}
}
