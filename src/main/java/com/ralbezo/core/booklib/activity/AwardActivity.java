/*
 * Plays a full-screen reward effect: a layout holding the amount and a message rises from near the
 * bottom of the screen while it spins once, and the activity then closes. onCreate reads the
 * "Award" and optional "message" extras, measures the screen and the layout, and sets the start
 * and end heights before downToUP starts the animations. The coordinate fields are shared between
 * onCreate and downToUP, which also moves them on for a further rise.
 */
package com.ralbezo.core.booklib.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePushActivity;

public class AwardActivity extends BasePushActivity {

	/**
	 * 平移动画
	 */
	private TranslateAnimation tAnimation;
	/**
	 * 旋转动画
	 */
	private RotateAnimation rAnimation;

	/**
	 * 显示金币的布局
	 */
	private LinearLayout globe;
	/**
	 * 显示金额的TextView
	 */
	private TextView awrd;
	private TextView awrdmessage;
	/**
	 * 平移的 coordinates
	 */
	private float fromX = 20;
	private float fromY = 800;
	private float toX = 20;
	private float toY = 20;

	/**
	 * 界面的宽度
	 */
	private int width = 0;
	/**
	 * 界面的高度
	 */
	private int height = 0;

	private int n = 2;
	/**
	 * 上涨次数
	 */
	private int upcount = 1;
	/**
	 * 奖励文字
	 */
	private String awrdNum;
	/**
	 * 奖励消息
	 */
	private String awrdMessage = "今日首次登陆奖励!";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to run before setContentView, or the platform throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_award);

		awrdNum = getIntent().getExtras().getString("Award");
		if (getIntent().getExtras().containsKey("message")) {
			awrdMessage = getIntent().getExtras().getString("message");
		}

		globe = (LinearLayout) findViewById(R.id.free_fall_imageview);
		awrd = (TextView) findViewById(R.id.award);
		awrdmessage = (TextView) findViewById(R.id.awardmessage);

		/**
		 * 获取屏幕的宽高度
		 */
		getWindowWidthAndHeight();

		// On a 1920-pixel-high screen the rise runs from y 1820 to y 100.
		fromY = height - 100;
		toY = 100;

		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// UNSPECIFIED specs measure the layout at its natural size before it has been laid out, so
		// its width is known in onCreate.
		globe.measure(w, h);
		// For example, a 1080-pixel-wide screen and a 400-pixel-wide layout give 340.
		fromX = (width - globe.getMeasuredWidth()) / 2;

		downToUP();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 从下到上
	 */
	private void downToUP() {
		// The X deltas are 0, so the layout moves only vertically, relative to its position in the
		// layout.
		tAnimation = new TranslateAnimation(0, 0, fromY, toY);
		tAnimation.setInterpolator(new DecelerateInterpolator());
		tAnimation.setDuration(2600);
		awrd.setText(awrdNum);
		// An amount of "0" hides the amount text, so only the message shows.
		if (awrdNum.equalsIgnoreCase("0") == true) {
			awrd.setVisibility(View.GONE);
		}
		awrdmessage.setText(awrdMessage);
		globe.setVisibility(View.VISIBLE);
		tAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hides the layout and closes the activity when the rise ends; the spin lasts 1500
				// ms against 2600 ms for the rise.
				globe.setVisibility(View.GONE);
				AwardActivity.this.finish();
			}
		});

		rAnimation = new RotateAnimation(0, 360);
		rAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		rAnimation.setDuration(1500);
		// false lets each animation keep its own interpolator, so the spin eases in and out while
		// the rise only decelerates.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(rAnimation);
		animationSet.addAnimation(tAnimation);

		globe.startAnimation(animationSet);

		fromY = toY; // 从降落处继续
		// With toY 100 and upcount 1 the next target is 100 × (1 − 0.5) = 50, and upcount becomes
		// 2.
		toY *= (float) (1 - Math.pow(0.5, upcount)); // 下一次的目标高度
		upcount++;
	}

	/***
	 * 获得当前屏幕的宽高度
	 */
	private void getWindowWidthAndHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;
		height = metrics.heightPixels;
	}

}
