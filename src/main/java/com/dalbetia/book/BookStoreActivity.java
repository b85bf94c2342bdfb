/*
 * Hosts three tabs, each an embedded CommonPageActivity whose list query differs only in its
 * readsex value, plus a search bar that opens a search page through the command helper. The
 * reading preference stored in the application object picks the starting tab on the first window
 * focus. Checking a radio button saves a new preference and switches tab. One Handler is shared
 * with CommandHelper and PayUtility and receives their messages: page loaded, book clicked,
 * pending operation, and WeiXin pay result. Every focus gain queues a check for a pending
 * operation and passes focus on to the tab content.
 */
package com.dalbetia.book;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.ralbezo.core.booklib.activity.CommonPageActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.NetUtility;

//主界面分类
public class BookStoreActivity extends TabActivity implements IActivityInterface {
    //region 私有变量
    private Context ctx;
    /**
     * Cleared on the first focus gain so InitData selects the starting tab only once, after the
     * views exist.
     */
    private Boolean isload = true;

    //查询TabHost控件
    private TabHost tabHost;
    public final static String TAB_01 = "tab01";
    public final static String TAB_02 = "tab02";
    public final static String TAB_03 = "tab03";

    private RelativeLayout sc_search;
    private RadioButton rb_tab01, rb_tab02, rb_tab03;
    private CustumApplication application;
    private CommandHelper helper = null;
    /**
     * Starts at construction time, so a Back press within two seconds of opening skips the
     * time-recording step and goes straight to the toast.
     */
    private long lastbacktime = System.currentTimeMillis();
    /**
     * True once the exit toast has been shown; the next Back within two seconds then calls
     * ShowExit.
     */
    private Boolean exitmode = false;
    private PayUtility paytool = null;

    private String tab1oppara = "", tab2oppara = "", tab3oppara = "";
    private String searchoppara = "";
    /**
     * Defaults to "1" and is replaced in onCreate by the stored value; it decides the starting tab
     * and the search query.
     */
    private String readsex = "1";


    /**
     * Handed to CommandHelper and PayUtility in onCreate so their results come back to this
     * activity through the message codes below.
     */
    private Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.Msg_SC_PageData_LoadFinish:
                    LoadingPopUp.HidePopup();
                    break;
                case Constant.Msg_CommonBookList_BookClick:
                    try {
                        TagBooksInfo bookobj = (TagBooksInfo) msg.obj;
                        // A null obj casts to null and shows the toast; an object of another type
                        // throws ClassCastException, which the catch below prints.
                        if (bookobj == null) {
                            CustomToAst.ShowToast(ctx, "打开书籍参数错误，请重试");
                            return;
                        }
                        BookShelfTopRecom recomentity = new BookShelfTopRecom();
                        recomentity.setRecomOp("bookpage");
                        // For example, book type 2 and id 100 give "booktype=2&bookid=100".
                        recomentity.setOpPara("booktype=" + bookobj.getBookType().toString() + "&bookid=" + bookobj.getBookID().toString());
                        helper.HandleOp(recomentity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case Constant.Msg_NewUser_HandleOP:
                    HandleOP();
                    break;
                case Constant.Msg_Pay_WeiXin_GetPayResult:
                    // Without a result string the message is dropped and paytool is not called.
                    if (msg.obj == null) {
                        return;
                    }
                    paytool.HandleWeiXinPayResult(msg.obj.toString());
                    break;
            }
        }
    };


    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_index_tabhost);
        ctx = this;
        application = ((CustumApplication) ctx.getApplicationContext());
        try {
            // A failure here is only printed, so readsex keeps "1" and any of helper or paytool
            // not yet built stays null.
            readsex = application.getReadsex(this);
            helper = new CommandHelper(ctx, callback);
            paytool = new PayUtility();
            paytool.InitUtility(ctx, callback);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        InitUI();
        // InitListener must run after InitUI because it attaches listeners to the views InitUI
        // looks up.
        InitListener();
    }

    @Override
    public void InitUI() {
        tabHost = getTabHost();
        tabHost.setup();
        tabHost.getTabWidget();
        sc_search = (RelativeLayout) findViewById(R.id.sc_search);
        rb_tab01 = (RadioButton) findViewById(R.id.rb_tab1);
        rb_tab02 = (RadioButton) findViewById(R.id.rb_tab2);
        rb_tab03 = (RadioButton) findViewById(R.id.rb_tab3);
        tab1oppara = "listtype=v4.index&readsex=1";
        tab2oppara = "listtype=v4.index&readsex=2";
        tab3oppara = "listtype=v4.index&readsex=3";
        // Reads readsex once at creation; switching tabs later updates the application value but
        // not this string.
        searchoppara = "listtype=v4.search&readsex=" + readsex;

        Intent intent1 = new Intent(ctx, CommonPageActivity.class);
        intent1.putExtra("oppara", tab1oppara);
        // All three tab pages get the same flags; only "oppara" differs between them.
        intent1.putExtra("hideheader", true);
        intent1.putExtra("backfinish", false);
        intent1.putExtra("statusbar", false);
        Intent intent2 = new Intent(ctx, CommonPageActivity.class);
        intent2.putExtra("oppara", tab2oppara);
        intent2.putExtra("hideheader", true);
        intent2.putExtra("backfinish", false);
        intent2.putExtra("statusbar", false);

        Intent intent3 = new Intent(ctx, CommonPageActivity.class);
        intent3.putExtra("oppara", tab3oppara);
        intent3.putExtra("hideheader", true);
        intent3.putExtra("backfinish", false);
        intent3.putExtra("statusbar", false);

        // The tags double as indicator text and are what SetSelectedTab and the tab-change
        // listener use to find each tab.
        tabHost.addTab(tabHost.newTabSpec(TAB_01).setIndicator(TAB_01).setContent(intent1));
        tabHost.addTab(tabHost.newTabSpec(TAB_02).setIndicator(TAB_02).setContent(intent2));
        tabHost.addTab(tabHost.newTabSpec(TAB_03).setIndicator(TAB_03).setContent(intent3));

    }


    @Override
    public void InitData() {
        // A stored value other than "1", "2" or "3" selects no tab and highlights no button.
        if (readsex.toString().equalsIgnoreCase("1")) {
            SetSelectedTab(1);
        } else if (readsex.toString().equalsIgnoreCase("2")) {
            SetSelectedTab(2);
        } else if (readsex.toString().equalsIgnoreCase("3")) {
            SetSelectedTab(3);
        }
    }

    @Override
    public void InitListener() {
        rb_tab01.setOnCheckedChangeListener(taboncheckedChangeListener);
        rb_tab02.setOnCheckedChangeListener(taboncheckedChangeListener);
        rb_tab03.setOnCheckedChangeListener(taboncheckedChangeListener);

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // For intent-based tabs the tab tag is also the id of the embedded activity, so
                // this finds the page just shown and tells it it has focus.
                Activity activity = getLocalActivityManager().getActivity(tabId);
                if (activity != null) {
                    activity.onWindowFocusChanged(true);
                }

            }
        });
        sc_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtility.isNetworkAvailable(ctx)) {
                    CustomToAst.ShowToast(ctx, "没有连接到网络或者网络信号不好，请稍后再试");
                    return;
                }
                helper.ToCommonPageActivity(searchoppara, false, true);
            }
        });

    }


    private CompoundButton.OnCheckedChangeListener taboncheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Calls with isChecked false are ignored, so only the newly checked button saves a
            // preference and switches tab.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_tab1:
                        application.setReadsex("1");
                        SetSelectedTab(1);
                        break;
                    case R.id.rb_tab2:
                        application.setReadsex("2");
                        SetSelectedTab(2);
                        break;
                    case R.id.rb_tab3:
                        application.setReadsex("3");
                        SetSelectedTab(3);
                        break;
                }
            }
        }
    };

    private void refreshdata() {
    }


    //region 切换TAB状态
    public void SetSelectedTab(Integer tabid) {
        // Values other than 1–3 skip the switch; SetTabSelectedMode then indexes outside tabarr,
        // and that exception is caught and printed there.
        switch (tabid) {
            case 1:
                tabHost.setCurrentTabByTag(TAB_01);
                break;
            case 2:
                tabHost.setCurrentTabByTag(TAB_02);
                break;
            case 3:
                tabHost.setCurrentTabByTag(TAB_03);
                break;
        }
        SetTabSelectedMode(tabid);
    }

    private void SetTabSelectedMode(Integer tabid) {
        try {
            Integer[] tabarr = new Integer[]{R.id.rb_tab1, R.id.rb_tab2, R.id.rb_tab3};
            // Every button is first reset to grey text with no background, so only the chosen one
            // stays highlighted.
            for (Integer meailarr : tabarr) {
                RadioButton redtab = (RadioButton) findViewById(meailarr);
                redtab.setTextColor(getResources().getColor(R.color.color_666666));
                redtab.setBackgroundResource(0);
            }
            // The tab number is 1-based, so tab 2 maps to index 1, which is rb_tab2.
            RadioButton curtab = (RadioButton) findViewById(tabarr[tabid - 1]);
            curtab.setTextColor(getResources().getColor(R.color.white_color));
            curtab.setBackgroundResource(R.drawable.drawable_toptabselected);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion

    // <editor-fold desc="生命周期">
    //region 生命周期

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (isload) {
                isload = false;
                InitData();
            }
            try {
                // Posting a message instead of calling HandleOP runs it after this focus callback
                // returns; it repeats on every focus gain, and HandleOP finds nothing pending once
                // the stored values are cleared.
                callback.sendEmptyMessage(Constant.Msg_NewUser_HandleOP);
                // Passes focus to the tab host so the current embedded page also gets its focus
                // callback.
                tabHost.dispatchWindowFocusChanged(hasFocus);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than two seconds after the last one only records the time; a second
            // press within two seconds shows the toast; a third within two seconds of that calls
            // ShowExit.
            if (System.currentTimeMillis() - lastbacktime > 2000) {
                lastbacktime = System.currentTimeMillis();
                exitmode = false;
            } else {
                if (exitmode) {
                    exitmode = false;
                    if (helper != null) {
                        helper.ShowExit();
                    }
                } else {
                    CustomToAst.ShowToast(ctx, "再次点击返回键退出");
                    exitmode = true;
                    lastbacktime = System.currentTimeMillis();
                }
            }
            // Back is always consumed, so the default handling never finishes this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void HandleOP() {
        // The stored user recommendation is dispatched first and then cleared, so it runs once.
        if (application.getUserRecom() != null) {
            helper.HandleOp(application.getUserRecom());
            application.setUserRecom(null);
        }
        // An empty op or "none" means no operation is pending.
        if (application.getOp().equalsIgnoreCase("")) {
            return;
        }
        if (application.getOp().equalsIgnoreCase("none")) {
            return;
        }
        BookShelfTopRecom recom = new BookShelfTopRecom();
        recom.setRecomOp(application.getOp());
        recom.setOpPara(application.getOppara().toString());
        // The stored op and its parameters are cleared before dispatch, so a later focus gain does
        // not repeat it.
        application.setOp("");
        application.setOppara("");
        helper.HandleOp(recom);
    }

}
