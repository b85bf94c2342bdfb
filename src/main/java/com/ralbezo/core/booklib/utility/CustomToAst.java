/*
 * Shows toast messages in two ways. showToast reuses one shared Toast and schedules its
 * cancellation on a shared Handler, while showCentreToast builds a fresh centred Toast from a
 * custom layout on each call, untouched by that cancellation.
 */
package com.ralbezo.core.booklib.utility;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbezo.core.R;

public class CustomToAst {
    private static Toast mToast;
    /**
     * A no-argument Handler binds to the Looper of the thread that loads this class. The class
     * must therefore first be touched on a thread with a Looper, normally the main thread.
     */
    private static Handler mHandler = new Handler();

    private static Runnable cancelToastRunnable = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
        }
    };


    public static void showToast(Context context, String text, int duration) {
        // Removing the pending cancel first makes each call restart the countdown. duration is
        // that delay in milliseconds, and it sets the Toast's own duration only when the shared
        // Toast is first created.
        mHandler.removeCallbacks(cancelToastRunnable);
        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        }
        mHandler.postDelayed(cancelToastRunnable, duration);
        mToast.show();
    }

    public static void showToast(Context context, int resId, int duration) {
        Resources resources = context.getResources();
        String text = resources.getString(resId);
        showToast(context, text, duration);
    }

    public static void ShowToast(Context mContext, String chapterName) {
        try {
            showCentreToast(mContext, chapterName, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //显示居中的Toast
    public static void showCentreToast(Context pContext, String msg,
                                       int pDuration) {
        View v = LayoutInflater.from(pContext).inflate(R.layout.custom_toast,
                null);
        TextView chapterName = (TextView) v.findViewById(R.id.chapterName);
        chapterName.setText(msg);
        Toast toast;
        toast = new Toast(pContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (pDuration == 0) {
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(pDuration);
        }
        toast.setView(v);

        toast.show();
    }


}
