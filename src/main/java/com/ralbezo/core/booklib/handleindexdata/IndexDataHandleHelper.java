/*
 * Builds views from an IndexData reply: each book or link goes to a handler picked by its display
 * module name, and the handler's view is added to a container. HandleView and HandleTabListView
 * differ only in the message they post: both merge books and links into one map keyed by display
 * order, build items in ascending order, record which keys produced a view, and post a finish
 * message at the front of the Handler's queue. LoadNextView then builds one remaining item per
 * call from the saved order and map, and reports back so the caller can call it again.
 */
package com.ralbezo.core.booklib.handleindexdata;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.BooksInfo;
import com.ralbezo.core.booklib.entity.sc.IndexData;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.handleindexdata.handler.AnnounceHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.BigBlankLineHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.BlankHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.BlankTabListHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.BookInfoHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.BookListStyle1Handler;
import com.ralbezo.core.booklib.handleindexdata.handler.BookListStyle2Handler;
import com.ralbezo.core.booklib.handleindexdata.handler.BookListStyle3Handler;
import com.ralbezo.core.booklib.handleindexdata.handler.BookListStyle4Handler;
import com.ralbezo.core.booklib.handleindexdata.handler.BookListStyle5Handler;
import com.ralbezo.core.booklib.handleindexdata.handler.ChapterUpdateInfoHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.ColorTextLinkHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.CommentHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.FourPicNav;
import com.ralbezo.core.booklib.handleindexdata.handler.GetShuBiQuanHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.GridPicNavHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.GridTextLinkHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.HengFuHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.ImageBookHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.ImageButtonBookHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.ImageRecomHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.LinkImageIntroHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.LinkOneGrabBookListHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.NoDataHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.PPZQHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.PageFloatHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.PicPreviewHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.SearchHeaderHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.ShuBiQuanItemHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.TabListHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.ThreePicNav;
import com.ralbezo.core.booklib.handleindexdata.handler.TitleAndTextHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.TopImageHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.bill.BillbookHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.bill.BillchangduHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.bill.BillxiazaiHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.recharge.PayLogItemHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.recharge.RechargeLogHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.recharge.RechargeSendLogHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.recharge.VerticalBoxHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.usercenter.SlideMenuActionListHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.usercenter.SlideMenuTopInfoHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.usercenter.UserActionListHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.usercenter.UserActionListType2Handler;
import com.ralbezo.core.booklib.handleindexdata.handler.usercenter.UserTopInfoHandler;
import com.ralbezo.core.booklib.handleindexdata.handler.usercenter.UserTopInfoTypeHandler;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 首页，排行榜，私藏，其它书籍列表数据异步处理辅助类
 */
public class IndexDataHandleHelper {
	/**
	 * Module handlers keyed by the name each returns from HandlerName(); a later handler with the
	 * same name replaces the earlier one.
	 */
	private HashMap<String, IHandleIndexData> handlers = null;
	private HashMap<String, IHandleIndexData> floathandlers = null;
	/**
	 * Display orders of the current data sorted ascending; LoadNextView walks it to find the next
	 * item.
	 */
	private List<Integer> itemorder = null;
	/**
	 * Keys already turned into views, or in LoadNextView already tried. After construction it is
	 * reset only by LoadNextView once all keys are handled, so it carries over between HandleView
	 * calls until then.
	 */
	private List<Integer> handleditem = null;
	private Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * Handler from the last HandleView or HandleTabListView call; LoadNextView posts its
	 * completion message to this one.
	 */
	private Handler handler = null;
	private IndexData indexData = null;
	/**
	 * Items of the current data keyed by display order, shared with LoadNextView.
	 */
	private HashMap<Integer, IIndexDataItem> itemlist = null;
	private CommandHelper helper = null;

	/**
	 * 
	 * 初始化数据
	 */
	public IndexDataHandleHelper() {
		handleditem = new ArrayList<Integer>();
		// Each handler is created once per helper and reused for every item of its module.
		List<IHandleIndexData> cache = new ArrayList<IHandleIndexData>();
		handlers = new HashMap<String, IHandleIndexData>();
		floathandlers = new HashMap<String, IHandleIndexData>();
		cache.add(new AnnounceHandler());
		cache.add(new BookListStyle1Handler());
		cache.add(new ColorTextLinkHandler());
		cache.add(new FourPicNav());
		cache.add(new ThreePicNav());
		cache.add(new GridPicNavHandler());
		cache.add(new GridTextLinkHandler());
		cache.add(new ImageBookHandler());
		cache.add(new PPZQHandler());
		cache.add(new TopImageHandler());
		cache.add(new TitleAndTextHandler());
		cache.add(new BookListStyle2Handler());
		cache.add(new BookInfoHandler());
		cache.add(new HengFuHandler());
		cache.add(new ChapterUpdateInfoHandler());
		cache.add(new CommentHandler());
		cache.add(new LinkImageIntroHandler());
		cache.add(new BookListStyle3Handler());
		cache.add(new ImageButtonBookHandler());
		cache.add(new TabListHandler());
		cache.add(new BlankTabListHandler());
		cache.add(new PicPreviewHandler());
		cache.add(new BlankHandler());
		cache.add(new SearchHeaderHandler());
		cache.add(new BookListStyle4Handler());
		cache.add(new BookListStyle5Handler());
		cache.add(new LinkOneGrabBookListHandler());
		cache.add(new VerticalBoxHandler());
		cache.add(new RechargeLogHandler());
		cache.add(new RechargeSendLogHandler());
		cache.add(new BillchangduHandler());
		cache.add(new BillxiazaiHandler());
		cache.add(new BillbookHandler());
		cache.add(new SlideMenuTopInfoHandler());
		cache.add(new SlideMenuActionListHandler());
		cache.add(new UserTopInfoHandler());
		cache.add(new UserActionListHandler());
		cache.add(new ImageRecomHandler());
		cache.add(new BigBlankLineHandler());
		cache.add(new GetShuBiQuanHandler());
		cache.add(new NoDataHandler());
		cache.add(new ShuBiQuanItemHandler()); //书币券选章阅读
		cache.add(new PayLogItemHandler()); //消费记录
		cache.add(new UserActionListType2Handler());
		cache.add(new UserTopInfoTypeHandler());

		List<IHandleIndexData> floatcache = new ArrayList<IHandleIndexData>();
		floatcache.add(new PageFloatHandler());

		// Order here matters only for duplicate names: the handler added last wins.
		for (IHandleIndexData handler : cache) {
			handlers.put(handler.HandlerName(), handler);
		}

		for (IHandleIndexData handler : floatcache) {
			floathandlers.put(handler.HandlerName(), handler);
		}
	}

	/**
	 * 处理数据并加载UI
	 * 
	 * @param context
	 *            上下文
	 * @param helper
	 *            跳转辅助类
	 * @param view
	 *            显示UI的view
	 * @param indexdata
	 *            数据对象
	 * @param handler
	 *            消息句柄
	 */
	public void HandleView(final Context context, CommandHelper helper,
			final ViewGroup view, final IndexData indexdata,
			final Handler handler) {
		// A null reply is ignored: no view is added and no message is posted.
		if (indexdata == null) {
			return;
		}

		// Saved so LoadNextView can build later items with the same context, helper and handler.
		indexData = indexdata;
		this.context = context;
		this.handler = handler;
		this.helper = helper;

		// context must be an Activity; any other Context type fails this cast.
		inflater = ((Activity) context).getLayoutInflater();

		HashMap<String, View> viewlist = new HashMap<String, View>();

		// Views go into a child with id rootview when there is one, otherwise into the passed view
		// itself.
		ViewGroup rootview = (ViewGroup) view.findViewById(R.id.rootview);
		if (rootview == null) {
			rootview = view;
		}
		// Starts after the existing children, so with 3 children the first new item goes at index
		// 3, after what is already shown.
		Integer position = rootview.getChildCount();

		// Books go in first and links second, keyed by display order, so a link with the same
		// order as a book replaces it: a book and a link both at order 5 leave only the link.
		HashMap<Integer, IIndexDataItem> list = new HashMap<Integer, IIndexDataItem>();

		if (indexdata.getBooks() != null && indexdata.getBooks().size() > 0) {
			for (BooksInfo book : indexdata.getBooks()) {
				list.put(book.getDisplayOrder(), book);
			}
		}

		if (indexdata.getLinks() != null && indexdata.getLinks().size() > 0) {
			for (LinksInfo link : indexdata.getLinks()) {
				list.put(link.getDisplayOrder(), link);
			}
		}

		if (list.size() > 0) {
			Set<Integer> keys = list.keySet();
			List<Integer> order = new ArrayList<Integer>(keys);
			// Ascending display order sets the order on screen: keys 7, 2, 4 are built as 2, 4, 7.
			Collections.sort(order);
			itemlist = list;
			itemorder = order;
			for (Integer key : order) {
				IIndexDataItem item = list.get(key);
				String modulename = "";

				// A book with an empty module name falls back to the imagebook handler; a link
				// keeps its name as it is.
				if (item instanceof BooksInfo) {
					modulename = ((BooksInfo) item).getDisplayModule();
					if (modulename.equalsIgnoreCase("")) {
						modulename = "imagebook";
					}
				} else if (item instanceof LinksInfo) {
					modulename = ((LinksInfo) item).getDisplayModule();
				}

				// An unknown module name gives no handler, so the item gets no view and its key is
				// not recorded as handled.
				IHandleIndexData hand = handlers.get(modulename);
				long start = System.currentTimeMillis();
				View itemview = null;

				if (hand != null) {
					itemview = hand.HandleIndexData(context, this.helper,
							inflater, item, handler);
				}

				long end = System.currentTimeMillis();
				if (itemview != null) {
					// position grows per added view so items stay in key order, and only keys that
					// gave a view go into handleditem.
					rootview.addView(itemview, position++);
					handleditem.add(key);
				}
			}

			// 通知处理完成
			Message message = new Message();
			message.what = Constant.Msg_SC_PageData_LoadFinish;
			// Sent to the front of the queue so the caller sees it before messages already
			// waiting.
			this.handler.sendMessageAtFrontOfQueue(message);
		} else {
			// 无数据时显示空内容图片
			ImageView imageview = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			imageview.setImageResource(R.mipmap.no_content);
			params.topMargin = DisplayUtility.dip2px(context, 50);
			params.gravity = Gravity.CENTER;
			imageview.setLayoutParams(params);
			rootview.addView(imageview);

			Message message = new Message();
			message.what = Constant.Msg_SC_PageData_LoadFinish;
			this.handler.sendMessageAtFrontOfQueue(message);
		}
	}

	/**
	 * 当处理完数据选项卡样式分类首页
	 * 
	 * @param context
	 *            上下文
	 * @param helper
	 *            跳转辅助类
	 * @param view
	 *            显示UI的view
	 * @param indexdata
	 *            数据对象
	 * @param handler
	 *            消息句柄
	 */
	public void HandleTabListView(final Context context, CommandHelper helper,
			final ViewGroup view, final IndexData indexdata,
			final Handler handler) {
		// Same steps as HandleView; only the finish message differs, so the caller can tell a
		// tab-list load apart.
		if (indexdata == null) {
			return;
		}

		indexData = indexdata;
		this.context = context;
		this.handler = handler;
		this.helper = helper;

		inflater = ((Activity) context).getLayoutInflater();

		HashMap<String, View> viewlist = new HashMap<String, View>();

		ViewGroup rootview = (ViewGroup) view.findViewById(R.id.rootview);
		if (rootview == null) {
			rootview = view;
		}
		Integer position = rootview.getChildCount();

		HashMap<Integer, IIndexDataItem> list = new HashMap<Integer, IIndexDataItem>();

		if (indexdata.getBooks() != null && indexdata.getBooks().size() > 0) {
			for (BooksInfo book : indexdata.getBooks()) {
				list.put(book.getDisplayOrder(), book);
			}
		}

		if (indexdata.getLinks() != null && indexdata.getLinks().size() > 0) {
			for (LinksInfo link : indexdata.getLinks()) {
				list.put(link.getDisplayOrder(), link);
			}
		}

		if (list.size() > 0) {
			Set<Integer> keys = list.keySet();
			List<Integer> order = new ArrayList<Integer>(keys);
			Collections.sort(order);
			itemlist = list;
			itemorder = order;
			for (Integer key : order) {
				IIndexDataItem item = list.get(key);
				String modulename = "";

				if (item instanceof BooksInfo) {
					modulename = ((BooksInfo) item).getDisplayModule();
					if (modulename.equalsIgnoreCase("")) {
						modulename = "imagebook";
					}
				} else if (item instanceof LinksInfo) {
					modulename = ((LinksInfo) item).getDisplayModule();
				}

				IHandleIndexData hand = handlers.get(modulename);
				System.currentTimeMillis();
				View itemview = null;

				if (hand != null) {
					itemview = hand.HandleIndexData(context, this.helper,
							inflater, item, handler);
				}

				if (itemview != null) {
					rootview.addView(itemview, position++);
					handleditem.add(key);
				}
			}

			// 通知选项卡列表处理完成
			Message message = new Message();
			message.what = Constant.Msg_SC_PageTabListData_LoadFinish;
			this.handler.sendMessageAtFrontOfQueue(message);
		} else {
			// 无数据时显示空内容图片
			ImageView imageview = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			imageview.setImageResource(R.mipmap.no_content);
			params.topMargin = DisplayUtility.dip2px(context, 50);
			params.gravity = Gravity.CENTER;
			imageview.setLayoutParams(params);
			rootview.addView(imageview);

			Message message = new Message();
			message.what = Constant.Msg_SC_PageTabListData_LoadFinish;
			this.handler.sendMessageAtFrontOfQueue(message);
		}
	}

	/**
	 * 加载下一页
	 * 
	 * @param context
	 * @param parentviewid
	 * @param handler
	 */
	public void LoadNextView(Context context, int parentviewid,
			final Handler handler) {
		// Finds the container by id in the activity's decor view, so context must be the activity
		// whose window holds it.
		ViewGroup view = (ViewGroup) ((Activity) context).getWindow()
				.getDecorView().findViewById(parentviewid);

		if (view == null) {
			return;
		}

		// A container without a positive id gets a generated one, because its id is sent back in
		// the message below.
		if (view.getId() <= 0) {
			int id = LeDuUtility.GetUniqueInt(context);
			view.setId(id);
		}

		// Nothing happens until HandleView or HandleTabListView has saved an order.
		if (itemorder == null) {
			return;
		}

		if (itemorder.size() <= 0) {
			return;
		}

		if (handleditem == null) {
			return;
		}

		// Once handleditem has as many entries as itemorder, the saved state is cleared and the
		// finish message posted, so a further call returns at the empty-order check.
		if (handleditem.size() == itemorder.size()) {
			//全部处理完成，重置状态
			handleditem = new ArrayList<Integer>();
			itemorder = new ArrayList<Integer>();
			itemlist = new HashMap<Integer, IIndexDataItem>();

			Message message = new Message();
			message.what = Constant.Msg_SC_PageData_LoadFinish;
			this.handler.sendMessageAtFrontOfQueue(message);

			return;
		}

		// 查找第一个尚未处理的项
		Integer key = -1;
		// Picks the lowest display order not yet in handleditem: with orders 1, 3, 6 and 1
		// handled, it picks 3.
		for (int i = 0; i < itemorder.size(); i++) {
			if (!handleditem.contains(itemorder.get(i))) {
				key = itemorder.get(i);
				break;
			}
		}
		// key stays -1 when nothing is left; a display order of zero or below also ends the call
		// here without posting.
		if (key <= 0) {
			return;
		}

		IIndexDataItem item = itemlist.get(key);
		String modulename = "";

		if (item instanceof BooksInfo) {
			modulename = ((BooksInfo) item).getDisplayModule();
			if (modulename.equalsIgnoreCase("")) {
				modulename = "imagebook";
			}
		} else if (item instanceof LinksInfo) {
			modulename = ((LinksInfo) item).getDisplayModule();
		}

		// Same module lookup as in HandleView, using the context and handler saved there.
		IHandleIndexData hand = handlers.get(modulename);
		View itemview = null;
		long start = System.currentTimeMillis();
		if (hand != null) {
			itemview = hand.HandleIndexData(this.context, helper, inflater,
					item, this.handler);
		}
		long end = System.currentTimeMillis();

		if (itemview != null) {
			// Appended at the end of the container, not at a tracked position.
			view.addView(itemview);
		}

		// The key is recorded even when no view was built, so each call moves on by one item.
		handleditem.add(key);

		Message message = new Message();
		message.what = Constant.Msg_SC_PageData_LoadNextView;
		message.obj = view.getId();
		// Posted to the handler passed in, carrying the container id, so the caller can call
		// LoadNextView again for the next item.
		handler.sendMessageAtFrontOfQueue(message);
	}
}
