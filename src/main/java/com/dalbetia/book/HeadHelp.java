/*
 * Adjusts a book page header on request from the shared library. HandleAppHeader reaches into a
 * fixed view tree: the header is the first child of the bottom header view, with the left block at
 * child 0 and the right block at child 2. For sticky headers whose tail is "0", it hides the left
 * block and turns the right block into a "书架" label that finishes the hosting activity.
 * HandlePageView does nothing.
 */
package com.dalbetia.book;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.interfaces.IAppHeaderHandler;
import com.ralbezo.core.booklib.utility.StringUtility;

public class HeadHelp implements IAppHeaderHandler {
    @Override
    public void HandlePageView(Context ctx, CommandHelper helper, RelativeLayout bottomHeaderView, String ViewType) {

    }

    @Override
    public void HandleAppHeader(final Context ctx, CommandHelper helper, RelativeLayout mBottomHeaderView, String viewtype, Boolean IsSticky, String IconList, String tail) {
        // The child indexes and casts assume this exact layout order; any other order or view type
        // throws here, because nothing is caught.
        RelativeLayout header = (RelativeLayout) mBottomHeaderView.getChildAt(0);
        LinearLayout header_left = (LinearLayout) header.getChildAt(0);
        LinearLayout header_right = (LinearLayout) header.getChildAt(2);
        // isNotNull keeps the equalsIgnoreCase calls off a null tail. IsSticky is a Boolean, so a
        // null value would throw when it is unboxed.
        if(IsSticky&&StringUtility.isNotNull(tail)){
            if (tail.equalsIgnoreCase("0")) {
                header_left.setVisibility(View.GONE);
                header_right.setVisibility(View.VISIBLE);
                // Clearing the header's own listener leaves only the right block clickable.
                header.setOnClickListener(null);
                // tail 为“0”时右侧显示“书架”
                TextView shujia = (TextView) header_right.getChildAt(0);
                shujia.setText("书架");
                shujia.setTextColor(ctx.getResources().getColor(R.color.color_666666));
                // 点击右侧时关闭当前页面
                header_right.setOnClickListener(new View.OnClickListener() {
                    // ctx is cast to Activity, so the caller must pass the activity that shows
                    // this header.
                    @Override
                    public void onClick(View v) {

                            ((Activity) ctx).finish();

                    }
                });
            } else if (tail.equalsIgnoreCase("1")) {
            }
        }
    }
}
