/*
 * Shows a rewards page with the user's balance, VIP days and a set of daily tasks, and loads its
 * data from FuLiDataService in an AsyncTask. The first load comes on the first window focus, and
 * later loads come on pull-down, after a successful action report or after a refresh broadcast.
 * Daily task quotas live in LocalData and are reset when the stored date is not today. Broadcasts
 * from elsewhere in the app lower those quotas. A watched video starts a 120-second cooldown that
 * the Handler `callback` ticks once per second; it is saved to LocalData and restarted in
 * onResume. When the page was opened from the main screen, the back key runs a timed exit
 * sequence.
 */
package com.ralbezo.core.booklib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.FuLiIndexInfo;
import com.ralbezo.core.booklib.entity.ReportActionInfo;
import com.ralbezo.core.booklib.entity.ad.AdInfo;
import com.ralbezo.core.booklib.entity.fuli.TaskInfo;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DateUtility;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.ImageUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.ThirdAdUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.FuLiDataService;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.ralbezo.core.booklib.widget.imageview.RoundedImageView;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.DecimalFormat;

/**
 * dealLogicBeforeInitUI must run before InitUI, because InitUI inflates with `inflater` and the
 * click handlers use `helper` and `adUtility`, all created there.
 */
public class FuLiActivity extends BaseActivity {
   private RelativeLayout header;
   private PullToRefreshScrollView scrollview;
   /**
    * True until the first window focus gain, which clears it and triggers the single initial
    * InitData.
    */
   protected Boolean isload = true;
   private RoundedImageView user_head;
   private TextView user_nickname;
   private TextView fuli_adfreedays;
   private TextView fuli_daibirate;
   private TextView fuli_daibi;
   private TextView fuli_todaydaibi;
   private TextView fuli_readtime;
   private TextView text_tosp;
   private TextView text_spcnt;
   private TextView text_toread;
   private TextView text_toshare;
   private TextView text_sharecnt;
   private TextView text_togzh;
   private TextView text_gzhwcnt;
   private ViewGroup rootview = null;//根视图
   private LayoutInflater inflater = null;
   /**
    * Pull flags are set by the refresh listener and cleared in onPostExecute once the scroll view
    * is told the refresh finished, so its indicator stops even when the request fails.
    */
   private Boolean ispulldownrefresh=false;
   private  Boolean ispulluprefresh=false;
   private TextView center_title;
   private ThirdAdUtility adUtility=null;
   private RelativeLayout part_fulivideoad;
   private RelativeLayout part_fuliread;
   private RelativeLayout part_fulisharenews;
   private RelativeLayout part_fuligzh;
   private ImageLoader loader=null;
   private DisplayImageOptions options;
   private RelativeLayout rl_freeexchange;
   /**
    * Starts at construction time, so a back press within 2 seconds of opening is already treated
    * as a second press and shows the exit hint.
    */
   private long lastbacktime=System.currentTimeMillis();//上次返回键返回时间
   private Boolean exitmode=false;//是否退出模式
   private CommandHelper helper=null;
   private SpannableString spannable=null;//各种文字效果设置
   private TextView text_tocz;
   private UserInfo userinfo=null;
   private TaskInfo taskinfo=null;
   /**
    * Remaining video cooldown in seconds; 0 means a video may be played. It is restored from
    * LocalData in InitUI, set to 120 by the video broadcast and counted down by `runnable`.
    */
   private long seconds=0;
   /**
    * Set by the video-count broadcast and consumed once in onResume to report the finished video.
    */
   private boolean isvidoeend=false;//是否视频播放完毕
   /**
    * Set by the refresh broadcast; onResume reloads the page and clears it.
    */
   private boolean isrefreshuserinfo = false;//是否刷新用户等级和钱数
   private LinearLayout part_fulialipay_title;
   private RelativeLayout part_fulialipaygift;
   private TextView text_alipaygiftintro;
   private TextView text_alipaygiftmoney;
   private TextView text_toalipaygift;
   /**
    * Only when true does onKeyDown take over the back key.
    */
   private boolean isfrommain = true;//是否从主页面进入
   /**
    * Controls both the header and the reading task panel, which is shown only while the header is
    * hidden.
    */
   private boolean hideheader = true;
   /**
    * spcnt is kept in step by the video broadcast and gates the video click. newscnt and gzhcnt
    * hold only the values read in InitUI.
    */
   private int spcnt=0;
   private int newscnt=0;
   private int gzhcnt=0;
    /**
     * Each extra is read only when present, so a missing extra leaves the default of true.
     */
    @Override
    public void initParam(Bundle params) {
        if(getIntent().hasExtra("isfrommain"))
        {
            isfrommain=getIntent().getBooleanExtra("isfrommain",true);
        }
        if(getIntent().hasExtra("hideheader"))
        {
            hideheader=getIntent().getBooleanExtra("hideheader",true);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fuli;
    }

    /**
     * Creates the helpers that share the Handler `callback` and registers the receiver for the
     * four task actions. It then resets the daily quotas when the stored date is missing or
     * differs from today's date.
     */
    @Override
    public void dealLogicBeforeInitUI()
    {
        helper=new CommandHelper(this, callback);
        adUtility=new ThirdAdUtility(this,callback);
        loader=new ImageLoader(this, true);
        inflater = getLayoutInflater();
        //注册监听
        IntentFilter filter=new IntentFilter();
        filter.addAction("android.intent.action.updatetaskvideocnt.received");
        filter.addAction("android.intent.action.updatetasksharenewscnt.received");
        filter.addAction("android.intent.action.updatetaskgzhcnt.received");
        filter.addAction("android.intent.action.refreshfuliindex.received");
        // On API 33 and above the receiver is registered as not exported, so broadcasts from other
        // apps cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
        String currentdate = LocalData.getInstance(this).getCurrentDate();
        // Both branches write the same defaults, 30 videos, 999 shares and 10 follows. For
        // example, a stored date from yesterday is replaced with today's date and the three counts
        // go back to those values. A matching date keeps whatever counts remain.
        if(StringUtility.isNotNull(currentdate))
        {
            if(!currentdate.equalsIgnoreCase(DateUtility.getCurrentDate()))
            {
                LocalData.getInstance(this).setCurrentDate(DateUtility.getCurrentDate());
                LocalData.getInstance(this).setVideoCnt(30);
                LocalData.getInstance(this).setNewsCnt(999);
                LocalData.getInstance(this).setGzhCnt(10);
            }
        }
        else
        {
            LocalData.getInstance(this).setCurrentDate(DateUtility.getCurrentDate());
            LocalData.getInstance(this).setVideoCnt(30);
            LocalData.getInstance(this).setNewsCnt(999);
            LocalData.getInstance(this).setGzhCnt(10);
        }
    }

    /**
     * Builds "今日还剩N次" and colors only the number: the span starts after the four-character prefix
     * and ends before the final 次. With N=30 the text has length 7 and the span is [4,6), covering
     * "30".
     */
    private void setCntData(TextView textView,int cnt)
    {
        spannable=new SpannableString("今日还剩"+cnt+"次");
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#fb581e")),4,spannable.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
    /**
     * Inflates part_fuli into the pull-to-refresh scroll view and binds its views. It applies the
     * header and read-panel visibility and shows the stored quotas and cooldown.
     */
    @Override
    public void InitUI() {
        header = (RelativeLayout) findViewById(R.id.header);
        center_title = (TextView) findViewById(R.id.center_title);
        scrollview = (PullToRefreshScrollView) findViewById(R.id.scrollview);
        rootview=(LinearLayout) inflater.inflate(R.layout.part_fuli, null);
        rl_freeexchange= (RelativeLayout) rootview.findViewById(R.id.rl_freeexchange);
        user_head = (RoundedImageView) rootview.findViewById(R.id.user_head);
        user_nickname = (TextView) rootview.findViewById(R.id.user_nickname);
        fuli_adfreedays = (TextView) rootview.findViewById(R.id.fuli_adfreedays);
        fuli_daibirate = (TextView) rootview.findViewById(R.id.fuli_daibirate);
        fuli_daibi = (TextView) rootview.findViewById(R.id.fuli_daibi);
        fuli_todaydaibi = (TextView) rootview.findViewById(R.id.fuli_todaydaibi);
        fuli_readtime = (TextView) rootview.findViewById(R.id.fuli_readtime);
        part_fulivideoad= (RelativeLayout) rootview.findViewById(R.id.part_fulivideoad);
        part_fuliread= (RelativeLayout) rootview.findViewById(R.id.part_fuliread);
        part_fulisharenews= (RelativeLayout) rootview.findViewById(R.id.part_fulisharenews);
        part_fuligzh= (RelativeLayout) rootview.findViewById(R.id.part_fuligzh);
        text_tosp= (TextView) rootview.findViewById(R.id.text_tosp);
        text_spcnt= (TextView) rootview.findViewById(R.id.text_spcnt);
        text_toread= (TextView) rootview.findViewById(R.id.text_toread);
        text_toshare= (TextView) rootview.findViewById(R.id.text_toshare);
        text_sharecnt= (TextView) rootview.findViewById(R.id.text_sharecnt);
        text_togzh= (TextView) rootview.findViewById(R.id.text_togzh);
        text_tocz= (TextView) rootview.findViewById(R.id.text_tocz);
        text_gzhwcnt= (TextView) rootview.findViewById(R.id.text_gzhwcnt);
        text_alipaygiftintro= (TextView) rootview.findViewById(R.id.text_alipaygiftintro);
        text_alipaygiftmoney= (TextView) rootview.findViewById(R.id.text_alipaygiftmoney);
        text_toalipaygift= (TextView) rootview.findViewById(R.id.text_toalipaygift);
        part_fulialipaygift= (RelativeLayout) rootview.findViewById(R.id.part_fulialipaygift);
        part_fulialipay_title= (LinearLayout) rootview.findViewById(R.id.part_fulialipay_title);
        // A ScrollView holds at most one direct child, so the old content is removed before the
        // inflated layout is added.
        scrollview.getRefreshableView().removeAllViews();
        scrollview.getRefreshableView().addView(rootview);
        // Only pull-down refresh is used; the pull-up callback is empty.
        scrollview.setPullLoadEnabled(false);
        scrollview.getRefreshableView().setVerticalScrollBarEnabled(false);//设置垂直滚动条不可用，并且右侧没有该滚动条
        center_title.setText("福利");
        if(hideheader)
        {
            header.setVisibility(View.GONE);
            part_fuliread.setVisibility(View.VISIBLE);
        }
        else
        {
            header.setVisibility(View.VISIBLE);
            part_fuliread.setVisibility(View.GONE);
        }
        // Counts come from LocalData, which dealLogicBeforeInitUI has already reset for a new day,
        // so the labels show today's remaining quotas.
        spcnt=LocalData.getInstance(this).getVideoCnt();
        newscnt=LocalData.getInstance(this).getNewsCnt();
        gzhcnt=LocalData.getInstance(this).getGzhCnt();
        setCntData(text_spcnt,spcnt);
        setCntData(text_sharecnt,newscnt);
        setCntData(text_gzhwcnt,gzhcnt);
        seconds=LocalData.getInstance(this).getVideoCountDown();
    }

    /**
     * Runs on every onResume. With no user, or user ID "0", it alternates between two steps: the
     * first resume opens the login screen and sets isloginpanelload. The next resume without a
     * login broadcasts a switch back to the last tab and clears the flag. A logged-in user gets
     * LoadFuLi.
     */
    private void ShowUI() {
        if((application.GetUserInfo(this)==null||application.GetUserInfo(this).getUserID().equalsIgnoreCase("0")))
        {
            if(isloginpanelload)
            {
                Intent intent=new Intent("android.intent.action.tab_settabindex");
                intent.putExtra("index",application.GetTabLastIndex());
                sendBroadcast(intent);
                isloginpanelload=false;
            }
            else
            {
                isloginpanelload=true;
                helper.ShowUserLoginActivity();
            }
        }
        else
        {
            LoadFuLi();
        }
    }

    /**
     * Lets LoadFuLi call InitData at most once per activity instance; the other reload paths call
     * InitData directly.
     */
    private Boolean isfuliload=false;
    private Boolean isloginpanelload=false;
//个人福利选项卡赋值
    private void LoadFuLi() {
        if(!isfuliload)
        {
            isfuliload=true;
            InitData();
        }
    }
    /**
     * Sets the title strip width to 310/720 of the screen width and then requests the page data.
     * On a 1080-pixel-wide screen this gives 1080*310/720 = 465 pixels. Multiplying first keeps
     * the integer division from dropping the fraction early.
     */
    @Override
    public void InitData() {
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) part_fulialipay_title.getLayoutParams();
        layoutParams.width= DisplayUtility.getScreenWidth(this)*310/720;
        part_fulialipay_title.setLayoutParams(layoutParams);
        GetFuLiIndexData();
    }

    /**
     * The request runs in doInBackground, and onPostExecute applies the result on the main thread.
     * The refresh indicators are completed before the result is checked, so they close on null and
     * error results too.
     */
    private void GetFuLiIndexData() {
        new AsyncTask<Object, Object, ObjectParsing<FuLiIndexInfo>>() {
            @Override
            protected void onPostExecute(ObjectParsing<FuLiIndexInfo> ret) {
                super.onPostExecute(ret);
                if(ispulldownrefresh)
                {
                    scrollview.onPullDownRefreshComplete();
                    ispulldownrefresh=false;
                }
                if(ispulluprefresh)
                {
                    scrollview.onPullUpRefreshComplete();
                    ispulluprefresh=false;
                }
                if (ret!=null) {
                    try {
                        // A code of 0 with data means success. Only then is the update time
                        // stamped. Otherwise the server message is shown.
                        if (ret.getCode()==0&&ret.getData()!=null)
                        {
                            userinfo=ret.getData().getUserinfo();
                            taskinfo=ret.getData().getTaskinfo();
                            HandlePageData();
                            scrollview.setLastUpdateTime();// 刷新最近更新时间
                        } else {
                            CustomToAst.ShowToast(FuLiActivity.this, ret.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            protected ObjectParsing<FuLiIndexInfo> doInBackground(Object... params) {
                return FuLiDataService.GetFuLiIndex(FuLiActivity.this);
            }
        }.execute();
    }
    /**
     * Fills the page only when both the user and the task data are present; otherwise it returns
     * without changing any view. The avatar placeholder is chosen by the stored read sex: "1"
     * picks one image, and any other value picks the other.
     */
    private void HandlePageData()
    {
        if(userinfo==null)
        {
            return;
        }
        if(taskinfo==null)
        {
            return;
        }
        if(application.getReadsex(this).equalsIgnoreCase("1"))
        {
            options = ImageUtility.ConfigImageLoaderImageOptions(this,R.mipmap.avatar_m_mfxs);
        }
        else
        {
            options = ImageUtility.ConfigImageLoaderImageOptions(this,R.mipmap.avatar_f_mfxs);
        }
        loader.loadImage(userinfo.getHeadimg(), user_head, options);
        user_nickname.setText(userinfo.getNickname());
        fuli_adfreedays.setText("剩余VIP天数："+userinfo.getAdfreedays()+"天");
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        // Exchangeable VIP days are the balance divided by the rate, shown with three decimals.
        // For example, a balance of 1500 and a rate of 1000 give "可兑换1.500天VIP". Both values are
        // strings parsed with Double.parseDouble.
        fuli_daibirate.setText("可兑换"+decimalFormat.format(Double.parseDouble(userinfo.getDaibi())/Double.parseDouble(userinfo.getDaibirate()))+"天VIP");
        fuli_daibi.setText(userinfo.getDaibi());
        fuli_todaydaibi.setText(userinfo.getTodaydaibi());
        fuli_readtime.setText(userinfo.getReadtime());
        // Each task panel is shown only when its flag equals "1", ignoring case; any other value
        // hides it.
        if(taskinfo.getOpenvideoad().equalsIgnoreCase("1"))
        {
            part_fulivideoad.setVisibility(View.VISIBLE);
        }
        else
        {
            part_fulivideoad.setVisibility(View.GONE);
        }
        // The reading task also needs hideheader, matching the visibility InitUI sets.
        if(taskinfo.getOpenread().equalsIgnoreCase("1")&&hideheader)
        {
            part_fuliread.setVisibility(View.VISIBLE);
        }
        else
        {
            part_fuliread.setVisibility(View.GONE);
        }
        if(taskinfo.getOpensharenews().equalsIgnoreCase("1"))
        {
            part_fulisharenews.setVisibility(View.VISIBLE);
        }
        else
        {
            part_fulisharenews.setVisibility(View.GONE);
        }
        if(taskinfo.getOpengzh().equalsIgnoreCase("1"))
        {
            part_fuligzh.setVisibility(View.VISIBLE);
        }
        else
        {
            part_fuligzh.setVisibility(View.GONE);
        }
        if(taskinfo.getOpenalipaygift().equalsIgnoreCase("1"))
        {
            part_fulialipaygift.setVisibility(View.VISIBLE);
            // The hint text embeds the gift code twice: once as the search word and once as the
            // text that is copied.
            text_alipaygiftintro.setText("打开支付宝搜索“"+taskinfo.getAlipaygiftcode()+"”领取最高99元现金礼包。(点击“去领取”自动复制“"+taskinfo.getAlipaygiftcode()+"”并跳转到支付宝)");
            // The span [2, length-1) on "最高99元" (length 5) is [2,4), which colors only "99".
            spannable=new SpannableString("最高99元");
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#fb581e")),2,spannable.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text_alipaygiftmoney.setText(spannable);
        }
        else
        {
            part_fulialipaygift.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the click handlers; most are guarded by FastClickUtility so that a quick double tap
     * runs only once.
     */
    @Override
    public void InitListener() {
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_tosp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // The checks run in order: the daily quota first, then the cooldown, then the ad
                // configuration. Only when all three pass is the loading popup shown and the
                // rewarded video requested.
                if(spcnt<=0)
                {
                    CustomToAst.ShowToast(FuLiActivity.this, "今日次数已用完，请明天再试！");
                }
                else
                {
                    if(seconds==0)
                    {
                        AdInfo adInfo=application.GetThirdAdInfo(FuLiActivity.this);
                        // Each link of the ad configuration chain is checked for null, and the app
                        // ID must be non-empty before a video is requested.
                        if(adInfo!=null&&adInfo.getAdcode()!=null&&adInfo.getAdcode().getCsj()!=null&&StringUtility.isNotNull(adInfo.getAdcode().getCsj().getAppid()))
                        {
                            new LoadingPopUp(FuLiActivity.this).ShowPopupFromCenter(FuLiActivity.this);
                            adUtility.ad_video(application.videoid(FuLiActivity.this));
                        }
                        else
                        {
                            CustomToAst.ShowToast(FuLiActivity.this, "暂未配置短视频！");
                        }
                    }
                    else
                    {
                        CustomToAst.ShowToast(FuLiActivity.this, "请"+seconds+"秒后重试！");
                    }
                }
            }
        });
        text_toread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                helper.SetTabIndex(1);
            }
        });
        text_toshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                helper.ToNewsListActivity(false,false,true,false);
            }
        });
        text_togzh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                helper.HandleOp(new BookShelfTopRecom("togzhlist"));
            }
        });
        rl_freeexchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                helper.ToStoreActivity();
            }
        });
        // A pull-down sets its flag before InitData, so onPostExecute knows to complete the
        // pull-down indicator.
        scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                ispulldownrefresh=true;
                InitData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
       text_tocz.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               helper.HandleOp(new BookShelfTopRecom("topay"));
           }
       });
        // The gift code is copied first, even when the target app turns out not to be installed.
        // The app is then launched by its package name if present; otherwise a toast is shown.
        text_toalipaygift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.Copystr(taskinfo.getAlipaygiftcode(),"复制成功");
                if(LeDuUtility.getApkInfoByPackageName(FuLiActivity.this, "com.eg.android.AlipayGphone")!=null)
                {
                    Intent intent=getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                    startActivity(intent);
                }
                else
                {
                    CustomToAst.ShowToast(FuLiActivity.this,"手机尚未安装支付宝");
                }
            }
        });
    }
//首次获得焦点时加载数据
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(hasFocus)
        {
            if(isload)
            {
                isload=false;
                InitData();
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Handles the back key only when opened from the main screen, and always consumes it there.
     * Trace from idle: press at t=0 records the time. A press at t=1s is within 2 seconds, so it
     * shows the hint and sets exitmode. A press at t=2.5s is 1.5s after the hint, so it calls
     * ShowExit. A gap longer than 2 seconds at any point resets the sequence.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&isfrommain) {
            if(System.currentTimeMillis()-lastbacktime>2000)
            {
                lastbacktime=System.currentTimeMillis();
                exitmode=false;
            }
            else
            {
                if(exitmode)
                {
                    exitmode=false;
                    if(helper!=null)
                    {
                        helper.ShowExit();
                    }
                }
                else
                {
                    CustomToAst.ShowToast(this, "再次点击返回键退出");
                    exitmode=true;
                    lastbacktime=System.currentTimeMillis();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Pending countdown ticks are removed so the runnable stops touching views after the activity
     * is gone, and the receiver registered in dealLogicBeforeInitUI is unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback.removeCallbacks(runnable);
        if(mReceiver!=null)
        {
            //取消注册
            unregisterReceiver(mReceiver);
        }
    }
    /**
     * Has no message handling; it serves as the main-thread queue for the countdown runnable and
     * is the handler passed to CommandHelper and ThirdAdUtility.
     */
    public Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
        }
    };

    /**
     * For the video action, reads the stored count and ignores the event at 0. Otherwise it
     * decrements both LocalData and spcnt and marks the video finished for onResume. It then
     * starts a persisted 120-second cooldown, removing any pending tick first so only one
     * countdown chain runs.
     */
    BroadcastReceiver mReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("android.intent.action.updatetaskvideocnt.received"))
            {
              Integer videocnt= LocalData.getInstance(FuLiActivity.this).getVideoCnt();
              if(videocnt==0)
              {
                  return;
              }
             LocalData.getInstance(FuLiActivity.this).setVideoCnt(videocnt-1);
              spcnt=videocnt-1;
              isvidoeend=true;
              setCntData(text_spcnt,videocnt-1);
                seconds=120;
                LocalData.getInstance(FuLiActivity.this).setVideoCountDown(seconds);
                if (runnable!=null){
                    callback.removeCallbacks(runnable);
                }
                callback.postDelayed(runnable, 1000L);
            } else if(intent.getAction().equalsIgnoreCase("android.intent.action.updatetasksharenewscnt.received"))
            {
                // The share and follow branches decrement only the stored count and the label; the
                // event is ignored when the count is already 0.
                Integer newscnt= LocalData.getInstance(FuLiActivity.this).getNewsCnt();
                if(newscnt==0)
                {
                    return;
                }
                LocalData.getInstance(FuLiActivity.this).setNewsCnt(newscnt-1);
                setCntData(text_sharecnt,newscnt-1);
            }
            else if(intent.getAction().equalsIgnoreCase("android.intent.action.updatetaskgzhcnt.received"))
            {
                Integer gzhcnt= LocalData.getInstance(FuLiActivity.this).getGzhCnt();
                if(gzhcnt==0)
                {
                    return;
                }
                LocalData.getInstance(FuLiActivity.this).setGzhCnt(gzhcnt-1);
                setCntData(text_gzhwcnt,gzhcnt-1);
            }
            else if (intent.getAction().equalsIgnoreCase("android.intent.action.refreshfuliindex.received")) {
                // Only sets a flag; the reload itself happens in onResume, when the activity is in
                // front again.
                isrefreshuserinfo = true;
            }
        }
    };
    /**
     * Each tick lowers `seconds` by one. While it is still positive, the tick saves the value,
     * shows it through Second2Time and schedules the next tick one second later. On reaching 0 it
     * saves 0 and restores the "去看看" label. From 120 the first tick shows 119, and the 120th tick
     * ends the chain.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            seconds--;
            if(seconds>0)
            {
                LocalData.getInstance(FuLiActivity.this).setVideoCountDown(seconds);
                text_tosp.setText(DateUtility.Second2Time(seconds));
                callback.postDelayed(this, 1000);
            }
            else if(seconds==0)
            {
                LocalData.getInstance(FuLiActivity.this).setVideoCountDown(0);
                text_tosp.setText("去看看");
            }
        }
    };
    /**
     * Reports action type 2 to UserDataService in the background. On code 0 it reloads the page
     * and then shows the server message; on any other code it only shows the message.
     */
    private void ReportAction() {
        new AsyncTask<Object,Object, ObjectParsing<ReportActionInfo>>() {
            @Override
            protected void onPostExecute(ObjectParsing<ReportActionInfo> ret) {
                super.onPostExecute(ret);
                try {
                    if(ret.getCode()==0)
                    {
                        InitData();
                       CustomToAst.ShowToast(FuLiActivity.this,ret.getMessage());
                    }
                    else
                    {
                        CustomToAst.ShowToast(FuLiActivity.this,ret.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected ObjectParsing<ReportActionInfo> doInBackground(Object... params) {
                return UserDataService.ReportAction(FuLiActivity.this,2);
            }
        }.execute();
    }
    /**
     * The steps run in order: the login check or first load, then a single report for a finished
     * video, then a reload if one was requested. Last, the countdown resumes when cooldown
     * remains, removing any pending tick first so returning to the page never runs two ticks per
     * second.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ShowUI();
        if (isvidoeend)
        {
            ReportAction();
            isvidoeend = false;
        }
        if (isrefreshuserinfo)
        {
            InitData();
            isrefreshuserinfo = false;
        }
        if(seconds>0)
        {
            if (runnable!=null){
                callback.removeCallbacks(runnable);
            }
            callback.postDelayed(runnable, 1000L);
        }
    }
}
