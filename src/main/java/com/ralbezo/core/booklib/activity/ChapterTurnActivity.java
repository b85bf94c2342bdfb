/*
 * Shows an interstitial page between two chapters. It reads the book and chapter names from the
 * launching intent and fills the ad container when the third-party ad settings ask for it. A
 * one-second countdown keeps the continue button disabled and the back key blocked until it
 * reaches zero. Ad settings come from the application in initParam and are read again by
 * getLayoutRes and InitData, so initParam must run first. Leaving through the continue button, or
 * through the back key once unlocked, broadcasts the remaining seconds, and a hide-ad broadcast
 * closes the page early.
 */
package com.ralbezo.core.booklib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.ad.AdInfo;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.ThirdAdUtility;

/**
 * 目的：章节跳转的时候 显示广告
 */
public class ChapterTurnActivity extends BaseActivity{
    private CustumApplication application=null;
    private TextView text_bookname;
    private TextView text_chaptername;
    private TextView text_nextchaptername;
    private FrameLayout go_read;
    private TextView text_countdown;
    private ImageView go_removead;
    
    private LinearLayout ll_countdown;
    private TextView text_intro;
    /**
     * Countdown length in seconds: 5 unless InitData reads another value from the ad settings,
     * then decremented once per second by runnable.
     */
    private int seconds = 5;
    
    private ViewGroup container;
    
    private ThirdAdUtility adUtility=null;
    
    
    private String bookid="0";
    private String bookname="";
    private String chaptername="";
    private String nextchaptername="";
    
    private CommandHelper helper=null;
    
    /**
     * Set when the countdown ends; until then onKeyDown swallows back and home.
     */
    private boolean canback=false;
    
    
    private AdInfo adinfo=null;
    
    /**
     * 初始化参数
     * @param savedInstanceState
     */
    public void initParam(Bundle savedInstanceState){
        isSetStatusBar=true;
        setFullScreen(true); 
        application = (CustumApplication) this.getApplication();
        bookid=this.getIntent().getStringExtra("bookid");
        bookname=this.getIntent().getStringExtra("bookname");
        chaptername=this.getIntent().getStringExtra("chaptername");
        nextchaptername=this.getIntent().getStringExtra("nextchaptername");
        
        adinfo=application.GetThirdAdInfo(this);
    }
    /**
     * 获取XML布局文件的ID
     * @return
     */
    public int getLayoutRes(){
        // Only chapter-turn type "1" has a layout here and any other value returns 0; adinfo must
        // already be set by initParam or this dereference fails.
        if (adinfo.getChapterturntype().equalsIgnoreCase("1")) {
            return R.layout.activity_chapterturn;
        }else{
            return 0;
        }
        
    }
    /**
     * 在 init ui 之前的逻辑处理
     * 
     */
    public void dealLogicBeforeInitUI(){
        helper = new CommandHelper(this, null);
        adUtility=new ThirdAdUtility(this,null);
        
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.hidead.received");
        filter.addAction("android.intent.action.showad.received");
        // Registered here and unregistered in onDestroy; a hide-ad broadcast finishes this page.
        registerReceiver(mReceiver, filter);
    }
    /**
     * 初始化按钮，文本框，事件监听等
     * 如：button，textview，imageview
     */
    public void InitUI(){
        text_bookname=(TextView)findViewById(R.id.text_bookname);
        text_chaptername=(TextView)findViewById(R.id.chaptername);
        text_nextchaptername=(TextView)findViewById(R.id.nextchaptername);
        
        go_read=(FrameLayout)findViewById(R.id.go_read);
        text_countdown=(TextView)findViewById(R.id.text_countdown);
        go_removead=(ImageView)findViewById(R.id.go_removead);
        container=(ViewGroup)findViewById(R.id.container);
        
        ll_countdown = (LinearLayout) findViewById(R.id.ll_countdown);
        text_intro = (TextView) findViewById(R.id.text_intro);
        //禁用返回继续按钮
        go_read.setEnabled(false);
        // InitUI calls InitData itself, after every view has been looked up, because InitData
        // writes to those views.
        InitData();
    }
    /**
     * initPopUp（弹出层初始化放在此方法中）
     * 加载数据到UI上，界面的特殊处理放在此方法中
     */
    public void InitData(){
        text_intro.setText("可免费阅读，已由" + getResources().getString(R.string.app_name) + "为您买单");
        text_bookname.setText(bookname);
        text_chaptername.setText(chaptername);
        text_nextchaptername.setText(nextchaptername);
        // The ad is loaded into container only when showchapterturn equals "1", compared without
        // case.
        if (StringUtility.isNotNull(adinfo.getShowchapterturn())&& adinfo.getShowchapterturn().equalsIgnoreCase("1")) {//存在第三方广告时
            adUtility.ad_chapterturn(container);    
        }

        if (StringUtility.isNotNull(adinfo.getChapterturnseconds())) {
            // A non-numeric value makes parseInt throw here; a value of 0 unlocks the page at once
            // in the branch below.
            seconds = Integer.parseInt(adinfo.getChapterturnseconds());
        }
        if (seconds == 0) {
            canback = true;
            ll_countdown.setVisibility(View.GONE);
            //设置按钮可操作
            go_read.setBackgroundResource(R.mipmap.btn_countdown_select);
            go_removead.setBackgroundResource(R.mipmap.btn_noadv_select);
            go_read.setEnabled(true);
        }
        text_countdown.setText(""+seconds);
        // The first tick comes one second later. With 5 seconds the label shows 4, 3, 2 and 1, and
        // the fifth tick reaches 0 and unlocks the buttons.
        handler.postDelayed(runnable,1000);
    }
    /**
     * 初始化UI中控件的相关监听，事件
     */
    public void InitListener(){
        go_removead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.ToFuLiActivity(false, false);
            }
        });
        go_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is enabled only once seconds has reached zero or below, so the
                // listener receives the remaining seconds as a string from the end of the
                // countdown.
                Intent iback=new Intent("android.intent.action.ad.chaptertrun.back.received");
                iback.putExtra("seconds", ""+seconds);
                sendBroadcast(iback);
                finish();
            }
        });
    }
    
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equalsIgnoreCase("android.intent.action.hidead.received")){//关闭广告的广播
                finish();
            }else if(intent.getAction().equalsIgnoreCase("android.intent.action.showad.received")){

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so runnable does not touch views after the page is destroyed.
        handler.removeCallbacks(runnable);
        if (mReceiver!= null) {
            this.unregisterReceiver(mReceiver);
        }
    }

    Handler handler=new Handler();
    Runnable runnable=new Runnable() {
       
        @Override
        public void run() {
            seconds--;
            // At zero or below, back navigation and both buttons are unlocked and no further tick
            // is posted; otherwise the next tick is posted one second later.
            if(seconds<=0){
                text_countdown.setText(""+seconds);
                canback=true;
                ll_countdown.setVisibility(View.GONE);
                //设置按钮可操作
                go_read.setBackgroundResource(R.mipmap.btn_countdown_select);
                go_removead.setImageResource(R.mipmap.btn_noadv_select);
                go_read.setEnabled(true);
                handler.removeCallbacks(runnable);  
            }else{
                text_countdown.setText(""+seconds);
                handler.postDelayed(this, 1000);
            }
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK||keyCode==KeyEvent.KEYCODE_HOME){
            // When unlocked, the back broadcast is sent and the key falls through to the default
            // handling; while locked the key is consumed.
            if(canback){
                Intent iback=new Intent("android.intent.action.ad.chaptertrun.back.received");
                iback.putExtra("seconds", ""+seconds);
                sendBroadcast(iback);
            }else{
                return true;//屏蔽按键
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
