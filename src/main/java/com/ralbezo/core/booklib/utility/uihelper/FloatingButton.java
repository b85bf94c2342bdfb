/*
 * Shows an advertisement as a small overlay window, anchored near the bottom-right corner of the
 * screen, that the user can tap, drag or close. createFloatView must run first: it inflates the
 * layout, sizes and positions the window, loads the ad image, wires the touch and close handlers
 * and adds the view to the WindowManager. hideFloatView, showFloatView and removeFloatView do
 * nothing until then, because each checks the manager and view it sets. A short tap runs the click
 * listener, which reports the ad click; a longer drag or the close icon hides the window and
 * clears the stored ad info.
 */
package com.ralbezo.core.booklib.utility.uihelper;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.ad.AppAdInfo;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.AdDataService;

public class FloatingButton {
	private View view;// 需要进行触摸的控件
	private WindowManager manager;
	/**
	 * Run on a short tap. createFloatView replaces it with the ad-click reporter, so a listener
	 * passed to onFloatViewClick only sticks if it is set after createFloatView.
	 */
	private android.view.View.OnClickListener listener;// 处理点击事件
	private ImageView drag_iv;
	private ImageView drag_close;
	private FrameLayout drag_rl;
	private Context context;
	private AppAdInfo info = null;
	private CommandHelper helper = null;

	public FloatingButton(Context context, CommandHelper helper, AppAdInfo ad) {
		this.context = context;
		this.helper = helper;
		info = ad;
	}

	/**
	 * 创建浮动窗口设置布局参数的通用方法
	 */
	public void createFloatView(int bottomheight) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);// 在此处动态设置WindowManagerService
		this.manager = windowManager;
		view = LayoutInflater.from(context).inflate(R.layout.draglayout, null);
		drag_iv = (ImageView) view.findViewById(R.id.drag_iv);
		drag_close = (ImageView) view.findViewById(R.id.drag_close);
		drag_rl = (FrameLayout) view.findViewById(R.id.drag_rl);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		drag_rl.measure(w, h);// 没有这个测量值是0
		int width = drag_rl.getMeasuredWidth();
		int height = drag_rl.getMeasuredHeight();
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION;// 应用窗口类型
		// NOT_FOCUSABLE keeps key input with the window behind, and NOT_TOUCH_MODAL lets touches
		// outside the button reach that window.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.format = PixelFormat.TRANSLUCENT;// 支持透明
		params.width = width;
		params.height = height;

		// 初始位置是Gravity.TOP + Gravity.LEFT
		params.gravity = Gravity.LEFT | Gravity.TOP;
		// Despite its name this holds the screen width, so x puts the view flush with the right
		// edge, e.g. 1080 - 150 = 930.
		int statusBarHeight = context.getResources().getDisplayMetrics().widthPixels;
		int windowHeight = context.getResources().getDisplayMetrics().heightPixels;
		params.x = statusBarHeight - width;// 屏幕宽度-view的宽度
		// bottomheight lifts the view above a bottom area, e.g. 1920 - 150 - 100 = 1670.
		params.y = windowHeight - height - bottomheight;// 屏幕高度-view的高度

		ImageLoader imageLoader = new ImageLoader(context, true);
		if (info != null && StringUtility.isNotNull(info.getAdImage())) {
			imageLoader.loadImage(info.getAdImage(), drag_iv);
		}

		view.setOnTouchListener(new View.OnTouchListener() {
					int tag = 0;
					float lastX;
					float lastY;
					int oldOffsetX;
					int oldOffsetY;

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// 获取状态
						int action = event.getAction();
						float x = event.getX();
						float y = event.getY();
						// tag is 0 until a move happens, so the window position is captured as the
						// drag start on every event up to the first ACTION_MOVE.
						if (tag == 0) {// 未拖动时记录坐标
							oldOffsetX = params.x;// 获取初始位置
							oldOffsetY = params.y;
						}
						if (action == MotionEvent.ACTION_DOWN) {
							lastX = x;
							lastY = y;
						} else if (action == MotionEvent.ACTION_MOVE) {
							// lastX is only set on ACTION_DOWN, so each move adds a third of the
							// finger offset from the down point; the int cast happens before the
							// division, e.g. 10.7 becomes 10 and then 3.
							params.x += (int) (x - lastX) / 3;// 减小偏移量,防止过度抖动
							params.y += (int) (y - lastY) / 3;// 减小偏移量,防止过度抖动
							tag = 1;
							manager.updateViewLayout(view, params);// 刷新显示
						} else if (action == MotionEvent.ACTION_UP) {
							int newOffsetX = params.x;// 获取移动后的位置
							int newOffsetY = params.y;
							// The position is compared with the drag start in window pixels. If
							// both axes moved by 20 or less, the gesture counts as a tap.
							if (Math.abs(oldOffsetX - newOffsetX) <= 20
									&& Math.abs(oldOffsetY - newOffsetY) <= 20) {
								// 如果手指离开屏幕时，初始位置与移动后位置相近，则响应为点击事件

								tag = 0;
								if (listener != null) {
									listener.onClick(view);
								}
							} else {

								tag = 0;
								// A move of more than 20 pixels on either axis hides the window
								// rather than leaving it at its new place.
								hideFloatView();
								// 否则算是拖拽
							}
						}
						// Returning true consumes every event, so the view's own click handling
						// never runs and taps reach the listener only through ACTION_UP above.
						return true;
					}
				});
		onFloatViewClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ReportAdClick();
			}
		});
		drag_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				hideFloatView();
			}
		});
		// The view is added last, after its image and handlers are set, so it never appears
		// without them.
		manager.addView(view, params);
	}

	/**
	 * 外部调用,处理view被点击后的事件
	 * 
	 * @param listener
	 */
	public void onFloatViewClick(View.OnClickListener listener) {
		this.listener = listener;
	}

	public void removeFloatView() {// 在退出的时候移除界面
		if (manager != null) {
			if (view != null) {
				// Nulling the manager and view afterwards turns later hide, show or remove calls
				// into no-ops until createFloatView runs again.
				manager.removeViewImmediate(view);// 此方法立即移除
				view = null;
				manager = null;
			}
		}

	}

	// 隐藏浮动窗口并清除广告信息
	public void hideFloatView() {
		if (manager != null) {
			if (view != null) {
				// The stored ad info is cleared only when the view was visible, so repeated hides
				// clear it once.
				if (view.isShown()) {
					view.setVisibility(View.GONE);
					LocalData.getInstance(context).SetAdInfo(null);
				}

			}
		}
	}

	// 重新显示浮动窗口
	public void showFloatView() {
		if (manager != null) {
			if (view != null) {
				if (!view.isShown()) {
					view.setVisibility(View.VISIBLE);

				}

			}
		}
	}

	/**
	 * Runs the ad's recommended operation through the helper on the calling thread, then reports
	 * the click if the ad has a number.
	 */
	private void ReportAdClick() {
		if (info != null && info.getAdRecom() != null) {
			helper.HandleOp(info.getAdRecom());
		}
		if (info != null && StringUtility.isNotNull(info.getAdNO())) {
			try {
				// The report runs on a new thread because it makes a network request. Its result
				// is discarded.
				new Thread(new Runnable() {
					@Override
					public void run() {
						// 报告点击
						AdDataService.ReportAdClick(context, info.getAdNO());
					}
				}).start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
