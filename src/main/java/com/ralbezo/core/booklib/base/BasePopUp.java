/*
 * Base popup that lets subclasses keep a single current instance through GetInstance,
 * HideCurrentPopup and ClearInstance. The public ShowPopupFrom methods return early when
 * notshowtohide is true, and otherwise show the instance only if it exists and is not already
 * visible. It is placed at the centre, top or bottom right, and any exception is printed instead
 * of thrown. InitListener hooks dismissal so the instance is cleared whenever the popup closes.
 */
package com.ralbezo.core.booklib.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.utility.DisplayUtility;

public abstract class BasePopUp extends PopupWindow implements IActivityInterface {
	protected CustumApplication application = null;
	protected Context ctx;
	protected LayoutInflater inflater;
	protected View popupview;
	/**
	 * When true, every show path returns early, so the popup is suppressed without being
	 * dismissed.
	 */
	protected Boolean notshowtohide = false;

	public abstract void InitPopupUI();

	public abstract void InitPopupListener();

	public abstract void InitPopupData();

	public abstract void ClearInstance();

	public abstract void HideCurrentPopup();

	public abstract BasePopUp GetInstance();

	public BasePopUp(Context ctx) {
		super(ctx);
		application = (CustumApplication) ctx.getApplicationContext();
	}

	/**
	 * Hides whatever popup is current; an exception from the subclass hooks is printed and
	 * swallowed.
	 */
	public void Init() {
		try {
			if (GetInstance() != null)
				HideCurrentPopup();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void InitUI() {
		InitPopupUI();
	}

	@Override
	public void InitData() {
		InitPopupData();

	}

	@Override
	public void InitListener() {
		InitPopupListener();
		// Clearing on dismiss means the next GetInstance call sees no live popup, whether it was
		// closed by the user or by code.
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (GetInstance() != null)
					ClearInstance();
			}
		});
	}

	private void ShowPopup(View parent) {
		if (notshowtohide == true)
			return;
		ShowPopup(parent, Gravity.CENTER, 0, 0);
	}

	private void ShowPopupFormButtom(View parent) {
		if (notshowtohide == true)
			return;
		ShowPopup(parent, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
	}

	/**
	 * The current popup is hidden first so only one is on screen. The parent view only supplies
	 * the window, and the position comes from gravity and the x and y offsets.
	 */
	private void ShowPopup(View parent, Integer gravity, Integer x, Integer y) {
		if (notshowtohide == true)
			return;
		HideCurrentPopup();
		showAtLocation(parent, gravity, x, y);

	}

	/**
	 * 弹出
	 * @param mContext
     */
	public void ShowPopupFromCenter(Context mContext) {
		try {
			if (notshowtohide == true)
				return;
			// The context must be an Activity; any other context fails the cast, the exception is
			// printed and nothing is shown.
			if (GetInstance() != null && !GetInstance().isShowing())
				GetInstance().ShowPopup(
						((Activity) mContext).getWindow().getDecorView());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 弹出
	 * @param mContext
     */
	public void ShowPopupFromTop(Context mContext) {
		try {
			if (notshowtohide == true)
				return;
			if (GetInstance() != null && !GetInstance().isShowing())
				GetInstance().ShowPopupFormTop(
						((Activity) mContext).getWindow().getDecorView());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 弹出
	 * @param view
     */
	private void ShowPopupFormTop(View view) {
		if (notshowtohide == true)
			return;
		float line_height = ctx.getResources().getDimension(
				R.dimen.divisionline_height);
		// The y offset is the status bar height plus 50 dp and 0.5 dp, each converted to pixels,
		// so the popup opens that far below the top of the window. ctx must be non-null by this
		// point.
		ShowPopup(view, Gravity.TOP, 0,
				DisplayUtility.getStatusBarHeight(ctx) + DisplayUtility.dip2px(ctx, 50f) + DisplayUtility.dip2px(ctx, 0.5f));
	}

	/**
	 * 弹出
	 * @param mContext
     */
	public void ShowPopupFromButton(Context mContext) {
		try {
			if (notshowtohide == true)
				return;
			if (GetInstance() != null && !GetInstance().isShowing())
				GetInstance().ShowPopupFormButtom(
						((Activity) mContext).getWindow().getDecorView());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 弹出
	 * @param v
     */
	public void ShowPopupFromView(View v) {
		try {
			if (notshowtohide == true)
				return;
			// The view only provides the window, so the popup appears at the bottom right of that
			// window, not next to v.
			if (GetInstance() != null && !GetInstance().isShowing())
				GetInstance().ShowPopupFormButtom(v);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
