/*
 * Shows a 131dp square loading popup animated by cycling through eleven frame images. ShowPopup
 * displays it and schedules a TimerTask every 200 ms. The task runs on the Timer's thread, so it
 * only posts a message to a Handler, which swaps the ImageView background on the thread that built
 * the popup. Both dismiss and HidePopup cancel the timer and task, so no frames are posted after
 * the popup closes.
 */
package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.DisplayUtility;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingPopUp extends BasePopUp implements IActivityInterface {
    public static LoadingPopUp instance;
    /*计数器*/
    private int timerimgcnt = 1;
    private ImageView loadingimg;
    /*图片*/
    private int[] imgs = null;
    private Timer timer;
    private TimerTask task;

    public LoadingPopUp(Context context) {
        super(context);
        try {
            super.Init();
            ctx = context;
            inflater = LayoutInflater.from(ctx);
            popupview = inflater.inflate(R.layout.popup_loading, null);
            instance = this;
            setContentView(popupview);
            // dip2px converts the 131dp size to pixels for the current screen density.
            int w = DisplayUtility.dip2px(ctx, 131);
            int h = DisplayUtility.dip2px(ctx, 131);
            setWidth(w);
            setHeight(h);
            setBackgroundDrawable(ctx.getResources().getDrawable(R.color.touming_background));
            setOutsideTouchable(true);
            setTouchable(true);
            setFocusable(true);
            InitUI();
            InitData();
            InitListener();
            // A Timer is created here, but ShowPopup builds a new one if an earlier hide or
            // dismiss has cancelled and cleared it.
            timer = new Timer();
        } catch (Exception ex) {
            // If any setup step throws, the exception is swallowed and HidePopup is called instead
            // of letting it escape the constructor.
            HidePopup();
        }
    }

    @Override
    public void InitPopupUI() {

        imgs = new int[]{R.mipmap.loading_01, R.mipmap.loading_02, R.mipmap.loading_03, R.mipmap.loading_04, R.mipmap.loading_05, R.mipmap.loading_06, R.mipmap.loading_07, R.mipmap.loading_08, R.mipmap.loading_09, R.mipmap.loading_10, R.mipmap.loading_11};
        loadingimg = (ImageView) popupview.findViewById(R.id.loadingimg);
    }

    @Override
    public void InitPopupData() {

    }

    @Override
    public void InitPopupListener() {

    }

    /**
     * Built with no Looper argument, so it is bound to the thread that constructs the popup and
     * runs handleMessage there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.Msg_Loading_UpdateLoadingUI:
                    // Wrap-around: after frame 11 is drawn the counter is 12, so the next tick
                    // resets it to 1 and shows imgs[0] again. At 200 ms per tick, one cycle of 11
                    // frames takes 2.2 s.
                    if (timerimgcnt > 11) {
                        timerimgcnt = 1;
                    }
                    loadingimg.setBackgroundResource(imgs[timerimgcnt - 1]);
                    timerimgcnt++;

                    break;
            }
        }
    };

    private void getnewtask() {
        task = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = Constant.Msg_Loading_UpdateLoadingUI;
                handler.sendEmptyMessage(Constant.Msg_Loading_UpdateLoadingUI);
            }
        };
    }

    public void ShowPopup(View parent, Integer gravity, Integer x, Integer y) {
        // Hides any loading popup that is showing first, which also cancels and clears its timer
        // and task and clears the static instance.
        HidePopup();
        showAtLocation(parent, gravity, x, y);

        /*加载图片*/
        if (task != null) {
            task.cancel();
        }
        getnewtask();
        // A cancelled java.util.Timer can't accept new tasks, so once a hide or dismiss has nulled
        // it, a fresh Timer is needed.
        if (timer == null) {
            timer = new Timer();
        }
        // A delay of 0 draws the first frame at once, followed by one frame every 200 ms.
        timer.schedule(task, 0, 200);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    @Override
    public BasePopUp GetInstance() {
        return instance;
    }

    @Override
    public void ClearInstance() {
        instance = null;
    }

    @Override
    public void HideCurrentPopup() {
        LoadingPopUp.HidePopup();
    }

    public static void HidePopup() {
        try {
            if (instance != null && instance.isShowing()) {
                // The timer and task are stopped and cleared before dismiss, so dismiss's own
                // checks then find them null and skip.
                if (instance.timer != null) {
                    instance.timer.cancel();
                }
                if (instance.task != null) {
                    instance.task.cancel();
                }
                instance.task = null;
                instance.timer = null;
                instance.dismiss();
                instance = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
