/*
 * Runs a two-tab screen whose tabs embed BookDeskActivity and RecommendActivity in the activity's
 * TabHost. A pair of radio buttons from the layout acts as the visible tab strip. A checked button
 * goes through SetSelectedTab, which switches the TabHost by tag and then restyles both buttons
 * through SetTabSelectedMode. Each time the window gains focus it posts Msg_NewUser_HandleOP to
 * the callback handler, which runs HandleOP to consume pending operation state kept on the
 * application object; the first focus gain also selects tab 1. The same handler is given to
 * CommandHelper and PayUtility, and it passes WeiXin pay results back to the PayUtility instance.
 */
package com.ralbezo.core.booklib.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;

public class BookShelfTabActivity extends TabActivity implements IActivityInterface {
    private Context ctx;
    public static final String TAB_BookShelf = "bookshelftab1";
    public static final String TAB_ShelfTab2 = "bookshelftab2";
    private RadioGroup rg1, rg2;
    /**
     * The TabHost that InitUI set up for this instance.
     */
    private TabHost tabHost;
    /**
     * True until the first window focus gain, so InitData, and with it the default tab selection,
     * runs once rather than on every focus change.
     */
    private Boolean isload = true;

    private RadioButton rb_bookshelf, rb_tab2;

    private CommandHelper helper = null;
    /**
     * Starts at construction time, so a back press within two seconds of creation already counts
     * as a quick press.
     */
    private long lastbacktime = System.currentTimeMillis();
    private CustumApplication application = null;
    /**
     * Set after the prompt toast, so the next back press within two seconds opens the exit prompt
     * through the helper.
     */
    private Boolean exitmode = false;
    private PayUtility paytool = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_bookshelf);
        ctx = this;
        application = (CustumApplication) getApplicationContext();
        // If either constructor throws, the failure is only printed and helper or paytool stays
        // null; onKeyDown checks helper for null before using it.
        try {
            helper = new CommandHelper(ctx, callback);
            paytool = new PayUtility();
            paytool.InitUtility(ctx, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InitUI();
        InitListener();
    }

    @Override
    public void InitUI() {
        tabHost = getTabHost(); // The activity TabHost
        tabHost.setup();
        tabHost.getTabWidget();
        Intent i1 = new Intent(ctx, BookDeskActivity.class);
        Intent i2 = new Intent(ctx, RecommendActivity.class);

        // Each tab uses the same constant as its tag and its indicator, and SetSelectedTab and the
        // tab-change listener both look tabs up by that tag.
        tabHost.addTab(tabHost.newTabSpec(TAB_BookShelf).setIndicator(TAB_BookShelf).setContent(i1));
        tabHost.addTab(tabHost.newTabSpec(TAB_ShelfTab2).setIndicator(TAB_ShelfTab2).setContent(i2));


        rg2 = (RadioGroup) findViewById(R.id.bookshelfradiogroup);
        rb_bookshelf = (RadioButton) findViewById(R.id.radiogroup_bookshelf);
        rb_tab2 = (RadioButton) findViewById(R.id.radiogroup_tab2);

        // The label is written to the application object and read back, so rb_tab2 shows the
        // stored text whenever it is non-empty; any exception while reading it is only printed.
        application.setBookshelfTab2Text("个性推荐");

        try {
            if (!application.getBookshelfTab2Text().equalsIgnoreCase("")) {
                rb_tab2.setText(application.getBookshelfTab2Text());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void InitData() {

        SetSelectedTab(1);

    }

    @Override
    public void InitListener() {

        rb_bookshelf.setOnCheckedChangeListener(taboncheckedChangeListener);
        rb_tab2.setOnCheckedChangeListener(taboncheckedChangeListener);

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            public void onTabChanged(String tabId) {
                // The LocalActivityManager keys embedded activities by tab tag, so this finds the
                // activity in the new tab and hands it a focus gain, letting it run focus-driven
                // setup the way this class does.
                Activity activity = getLocalActivityManager().getActivity(tabId);
                if (activity != null) {
                    activity.onWindowFocusChanged(true);
                }
            }
        });

    }

    public void SetSelectedTab(Integer tabindex) {
        // Only 1 and 2 map to tabs; any other value leaves the current tab as it is, and
        // SetTabSelectedMode then hits an out-of-range index that its catch absorbs.
        switch (tabindex) {
            case 1:
                tabHost.setCurrentTabByTag(TAB_BookShelf);
                break;
            case 2:
                tabHost.setCurrentTabByTag(TAB_ShelfTab2);
                break;

        }
        SetTabSelectedMode(tabindex);

    }

    private void SetTabSelectedMode(Integer index) {
        try {
            // Every button is first reset to grey text with no background, then the one at index -
            // 1 gets white text and the selected drawable; index 2, for example, highlights
            // radiogroup_tab2.
            final int[] arr = new int[]{R.id.radiogroup_bookshelf, R.id.radiogroup_tab2};
            for (int id : arr) {
                ((RadioButton) findViewById(id)).setTextColor(getResources().getColor(R.color.color_666666));
                ((RadioButton) findViewById(id)).setBackgroundResource(0);
            }
            ((RadioButton) findViewById(arr[index - 1])).setTextColor(ctx.getResources().getColor(R.color.white_color));
            ((RadioButton) findViewById(arr[index - 1])).setBackgroundResource(R.drawable.drawable_toptabselected);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CompoundButton.OnCheckedChangeListener taboncheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking also calls this listener with isChecked false; only the check switches
            // the tab.
            if (isChecked) {
                int id = buttonView.getId();
                if (id == R.id.radiogroup_bookshelf) {
                    SetSelectedTab(1);
                } else if (id == R.id.radiogroup_tab2) {
                    SetSelectedTab(2);
                }
            }
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (isload) {
                isload = false;
                InitData();
            }
            try {
                // Sent on every focus gain, not just the first, so operations queued on the
                // application object while another screen was in front run when this one returns.
                callback.sendEmptyMessage(Constant.Msg_NewUser_HandleOP);
                // Passes the focus gain on to the TabHost so the current tab's content also
                // receives it.
                tabHost.dispatchWindowFocusChanged(hasFocus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

//退出处理-----------------------

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Trace after more than two seconds of idle time: the first press only restarts the
            // timer, a second press within 2000 ms shows the toast and sets exitmode, and a third
            // press within 2000 ms of that calls ShowExit. A gap of more than two seconds starts
            // the sequence again.
            if (System.currentTimeMillis() - lastbacktime > 2000) {
                lastbacktime = System.currentTimeMillis();
                exitmode = false;

            } else if (exitmode == true) {
                exitmode = false;
                if (helper != null) {
                    helper.ShowExit();
                }
            } else {
                CustomToAst.ShowToast(ctx, "再次点击返回键退出");
                exitmode = true;
                lastbacktime = System.currentTimeMillis();
            }
            // Back is always consumed here, so the default back handling never finishes this
            // activity.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void HandleOP() {
        // The pending user recommendation is cleared right after it is handled, so the next focus
        // gain does not repeat it.
        if (application.getUserRecom() != null) {
            helper.HandleOp(application.getUserRecom());
            application.setUserRecom(null);
        }
        // An empty op or "none", matched ignoring case, means no operation is pending.
        if (application.getOp().equalsIgnoreCase("")) {
            return;
        }
        if (application.getOp().equalsIgnoreCase("none")) {
            return;
        }
        BookShelfTopRecom r = new BookShelfTopRecom();
        r.setRecomOp(application.getOp());
        r.setOpPara((application.getOppara().toString()));
        // The op and its parameter are cleared before HandleOp runs, so a later focus gain does
        // not run the same op again.
        application.setOp("");
        application.setOppara("");
        helper.HandleOp(r);
    }

    public Handler callback = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.Msg_Pay_WeiXin_GetPayResult:
                    // A pay result message with no object is dropped; otherwise its string form
                    // goes to PayUtility.
                    if (msg.obj == null) {
                        return;
                    }
                    paytool.HandleWeiXinPayResult(msg.obj.toString());
                    break;
                case Constant.Msg_NewUser_HandleOP:
                    HandleOP();
                    break;
            }
        }
    };
}
