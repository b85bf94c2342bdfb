/*
 * Shows the details of one book-coin voucher, chosen by the "quanid" extra, and lets the user run
 * its action or activate it. initParam reads the id and closes the page when it is not positive.
 * dealLogicBeforeInitUI creates the CommandHelper around the callback Handler, and InitUI and
 * InitListener bind the header, scroll view and buttons. The first window focus calls InitData,
 * which inflates the voucher card into the pull-to-refresh scroll view and fetches the voucher on
 * a background thread into dataitem. It then posts Msg_SC_PageData_LoadFinish so HandlePageData
 * renders the card on the main thread. A pull-down repeats InitData, and the activate button runs
 * its own AsyncTask and reports the result in a dialog.
 */
package com.ralbezo.core.booklib.activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.AlertDialogInfo;
import com.ralbezo.core.booklib.entity.user.ShuBiQuanInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.AlertDialogPopUp;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.ralbezo.core.booklib.widget.progress.ArcProgress;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;

/**
 * 书币券信息页面
 */
public class QuanInfoActivity extends BaseActivity {

    /**
     * Like the other card views below, these are found by InitItemUI inside the inflated card
     * rather than the activity layout, so they exist only once InitData has run.
     */
    private ImageView flag, top;
    public TextView quantype, quanmoney, quanunit, quaninfoleft,
            quantime, quanintro, quancondition;
    private TextView btn_pay, btn_change;
    private LinearLayout progresslayout;
    private ArcProgress progress;
    private TextView progress_text;

    /**
     * Lets onWindowFocusChanged start the first load only on the first focus gain; later focus
     * changes do not reload.
     */
    private Boolean isload = true;
    private LayoutInflater inflater = null;
    private CommandHelper helper = null;

    /**
     * Set true by the pull-down listener so the load-finished handler knows to close the refresh
     * header.
     */
    private Boolean ispulldownrefresh = false;

    private PullToRefreshScrollView scrollview = null;//顶部下拉框

    /**
     * Written by the loader thread and read on the main thread after the finish message. It stays
     * null when the first request fails, which HandlePageData treats as a network error.
     */
    private com.ralbezo.core.booklib.entity.user.ShuBiQuanInfo dataitem = null;//书币券数据对象

    private Integer quanid = 0;//传入的书币券id，小于等于0时关闭页面
    private TextView center_title;
    private RelativeLayout header;

    //回调处理过程
    private Handler callback = new Handler() {
        // Runs on the main thread, because the Handler is created with the activity and so uses
        // the main looper. Msg_UI_CustomToAst shows the message text as a toast when it is
        // non-empty. Msg_SC_PageData_LoadFinish renders whatever dataitem holds.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.Msg_UI_CustomToAst:
                    String errinfo = msg.obj.toString();
                    if (errinfo != null && !errinfo.equalsIgnoreCase("")) {
                        CustomToAst.ShowToast(QuanInfoActivity.this, errinfo);
                    }
                    break;
                case Constant.Msg_SC_PageData_LoadFinish:
                    if (ispulldownrefresh) scrollview.onPullDownRefreshComplete();//关闭头部的刷新状态
                    HandlePageData();
                    scrollview.setLastUpdateTime();// 设置最后更新时间
                    // Hides the popup shown by InitData whether or not data arrived.
                    LoadingPopUp.HidePopup();
                    break;
            }
        }
    };

    @Override
    public void initParam(Bundle extras) {
        isSetStatusBar = true;
        //获取传值
        if (getIntent().hasExtra("quanid"))
            quanid = Integer.parseInt(getIntent().getStringExtra("quanid"));
        // A missing extra leaves quanid at 0, so the page closes. finish() only marks the activity
        // to close, so initParam still returns normally.
        if (quanid <= 0) {
            CustomToAst.ShowToast(QuanInfoActivity.this, "书币券参数缺失，无法打开,请稍后再试");
            this.finish();//自动关闭掉当前页面
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_quaninfo;
    }

    @Override
    public void dealLogicBeforeInitUI() {
        //初始化对象
        helper = new CommandHelper(this, callback);
        inflater = getLayoutInflater();
    }

    @Override
    public void InitUI() {
        //findviewbyid相关语句
        center_title = (TextView) findViewById(R.id.center_title);
        header = (RelativeLayout) findViewById(R.id.header);
        scrollview = (PullToRefreshScrollView) findViewById(R.id.scrollview);
        btn_pay = (TextView) findViewById(R.id.quaninfo_btn_pay);
        btn_change = (TextView) findViewById(R.id.quaninfo_btn_change);
    }

    /**
     * Must run after every inflate, because InitData replaces the card on each refresh and older
     * references would point at detached views.
     */
    public void InitItemUI(View view) {
        flag = (ImageView) view.findViewById(R.id.quanitem_flag);
        top = (ImageView) view.findViewById(R.id.quanitem_top);
        quantype = (TextView) view.findViewById(R.id.quanitem_quan_name);
        quanmoney = (TextView) view.findViewById(R.id.quanitem_quan_num);
        quanunit = (TextView) view.findViewById(R.id.quanitem_quan_unit);
        quaninfoleft = (TextView) view.findViewById(R.id.quanitem_info_left);
        quantime = (TextView) view.findViewById(R.id.quanitem_info_right);
        quanintro = (TextView) view.findViewById(R.id.quanitem_main_mid_text1);
        quancondition = (TextView) view.findViewById(R.id.quanitem_main_mid_text2);

        progresslayout = (LinearLayout) view.findViewById(R.id.quaninfo_progress);
        progress = (ArcProgress) view.findViewById(R.id.quaninfo_progress_num);
        progress_text = (TextView) view.findViewById(R.id.quaninfo_progress_text);
    }

    /**
     * 初始化主要数据
     */
    @Override
    public void InitData() {
        center_title.setText("书币券详情");
        //弹出框
        (new LoadingPopUp(this)).ShowPopupFromCenter(this);
        //加入列表
        LinearLayout quanLayout = (LinearLayout) inflater.inflate(R.layout.part_quan_quaninfo, null);//加入一层嵌套，包裹住单行数据实体，防止无法刷新的问题产生
        // Clearing first keeps exactly one card when pull-to-refresh calls InitData again.
        scrollview.getRefreshableView().removeAllViews();
        scrollview.getRefreshableView().addView(quanLayout);
        //关闭上拉加载
        scrollview.setPullLoadEnabled(false);
        //初始化内部元素的获取
        InitItemUI(quanLayout);
        //线程后台加载数据
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        //构建参数，请求数据
                        ObjectParsing<ShuBiQuanInfo> responseobj = UserDataService.GetUserShuBiQuanInfo(QuanInfoActivity.this, quanid);
                        // A null response or a non-zero code leaves dataitem unchanged. A failed
                        // refresh therefore re-renders the voucher loaded earlier, while a failed
                        // first load leaves it null and closes the page.
                        if (responseobj != null && responseobj.getCode() == 0) {
                            dataitem = responseobj.getData();
                        }
                        // Sent whether or not the request succeeded, so the finish handler always
                        // runs and hides the loading popup.
                        callback.sendEmptyMessage(Constant.Msg_SC_PageData_LoadFinish);//完成
                    }
                }
        ).start();
    }

    /**
     * 处理数据显示效果
     */
    private void HandlePageData() {
        // Null means no voucher has ever loaded, so the page reports a connection problem and
        // closes instead of showing an empty card.
        if (dataitem == null) {
            CustomToAst.ShowToast(QuanInfoActivity.this, "没有连接到网络或者网络信号不好，请稍后再试");
            this.finish();//自动关闭掉当前页面
            return;
        }
        //是否有action,没有action不显示按钮
        if (dataitem.getQuanAction() == null) {
            btn_pay.setVisibility(View.GONE);
        } else {
            btn_pay.setVisibility(View.VISIBLE);
            btn_pay.setText(dataitem.getQuanAction().getRecomText());
        }

        //部分特色处理
        top.setBackgroundColor(Color.parseColor(dataitem.getQuanColor()));
        // QuanColor goes through Color.parseColor, which accepts forms such as #RRGGBB, #AARRGGBB
        // or a supported color name and throws IllegalArgumentException otherwise. The one color
        // tints the top strip, name, amount and unit.
        quantype.setText(dataitem.getQuanName());
        quantype.setTextColor(Color.parseColor(dataitem.getQuanColor()));
        quanmoney.setText(String.valueOf(dataitem.getQuanMoney()));
        quanmoney.setTextColor(Color.parseColor(dataitem.getQuanColor()));
        quanunit.setText(dataitem.getQuanUnit());
        quanunit.setTextColor(Color.parseColor(dataitem.getQuanColor()));
        quaninfoleft.setText("");
        quantime.setText(dataitem.getQuanTime());
        quanintro.setText(dataitem.getQuanIntro());
        quancondition.setText(dataitem.getQuanCondition());

        //设置标签
        flag.setVisibility(View.GONE);
        // The badge is hidden first, so any status other than 1, 100 or 99 shows none. For
        // example, status 100 shows the near-expiry image.
        switch (dataitem.getQuanStatus()) {
            case 1:
                flag.setBackgroundResource(R.mipmap.quan_used);//已使用
                flag.setVisibility(View.VISIBLE);
                break;
            case 100:
                flag.setBackgroundResource(R.mipmap.quan_neardate);//即将过期
                flag.setVisibility(View.VISIBLE);
                break;
            case 99:
                flag.setBackgroundResource(R.mipmap.quan_outdate);//已过期
                flag.setVisibility(View.VISIBLE);
                break;
        }

        //展示使用说明
        TextView announcetitle = ((TextView) findViewById(R.id.announce_title));
        TextView announcetext = ((TextView) findViewById(R.id.announce_text));
        announcetitle.setText("书币券使用说明");
        // An empty description leaves the announcement text as it was; any other value is rendered
        // as HTML.
        if (!dataitem.getQuanDescription().equalsIgnoreCase("")) {
            announcetext.setText(Html.fromHtml(dataitem.getQuanDescription()));
        }

        //进度条
        progresslayout.setVisibility(View.GONE);
        progresslayout.setVisibility(View.VISIBLE);
        progress.setProgress(dataitem.getProgress());
        progress_text.setText(dataitem.getProgressText());
    }

    @Override
    public void InitListener() {
        scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Marks this load as pull-started so the finish handler closes the header, then
                // rebuilds the card and fetches again.
                ispulldownrefresh = true;
                InitData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }

        });

        // 返回
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuanInfoActivity.this.finish();
            }
        });

        //点击去使用按钮
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a voucher with an action has loaded; the action object is
                // passed to CommandHelper as is.
                if (dataitem != null && dataitem.getQuanAction() != null) {
                    helper.HandleOp(dataitem.getQuanAction());//调用执行
                }
            }
        });

        //点击激活书币券按钮
        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks activation before any voucher has loaded or when its id is zero or less.
                if (dataitem == null || dataitem.getQuanID() <= 0) {
                    CustomToAst.ShowToast(QuanInfoActivity.this, "书币券信息尚未获取或者错误，请稍后再试");
                    return;
                }
                //弹出框
                (new LoadingPopUp(QuanInfoActivity.this)).ShowPopupFromCenter(QuanInfoActivity.this);
                //激活书币券
                new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
                    @Override
                    protected void onPostExecute(ObjectParsing<BaseParsing> response) {
                        super.onPostExecute(response);
                        LoadingPopUp.HidePopup();
                        // Starts as Error and becomes Success only for a non-null response with
                        // code 0. Success also raises the application's user-center refresh flag.
                        AlertDialogInfo.AlertDialogPicTypeEnum adplx = AlertDialogInfo.AlertDialogPicTypeEnum.Error;
                        if (response != null && response.getCode() == 0) {
                            application.setUsercenterneedrefresh(true);
                            adplx = AlertDialogInfo.AlertDialogPicTypeEnum.Success;
                        }
                        // A null response shows an error dialog with an empty message body.
                        new AlertDialogPopUp(QuanInfoActivity.this,
                                AlertDialogInfo.BuildNoticeAlertDialog(adplx, "书币券激活结果", response == null ? "" : response.getMessage()))
                                .ShowPopupFromButton(QuanInfoActivity.this);
                    }

                    @Override
                    protected ObjectParsing<BaseParsing> doInBackground(Object... params) {
                        //构建参数，请求数据
                        return UserDataService.UserActiveShuBiQuan(QuanInfoActivity.this, dataitem.getQuanID());//直接返回即可
                    }
                }.execute();

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus gain triggers the initial load, and clearing isload stops reloads when
        // focus returns from dialogs or other screens.
        if (hasFocus && isload) {
            isload = false;
            InitData();
        }
    }

}
