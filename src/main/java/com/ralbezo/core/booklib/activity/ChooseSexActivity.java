/*
 * First-run screen where the reader picks a reading preference. Each of the two buttons stores "1"
 * or "2" through the application, starts BackGroundDataService, opens the main activity class the
 * application returns, and finishes this screen. Both buttons are resized to the screen in InitUI,
 * and back and home are swallowed so that a choice must be made.
 */
package com.ralbezo.core.booklib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.service.BackGroundDataService;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;

/**
 * @todo 选择性别
 */
public class ChooseSexActivity extends BaseActivity{

    private Button btn_man;
    private Button btn_girl;
    private int screenWidth;
    private int screenHeight;
    private IndexDataCache cache;

    /**
     * 初始化参数
     * @param savedInstanceState
     */
    @Override
    public void initParam(Bundle savedInstanceState){
        setFullScreen(true);
    }

    /**
     * 获取XML布局文件的ID
     * @return XML布局文件的ID
     */
    @Override
    public int getLayoutRes(){
        return R.layout.activity_choose_sex;

    }

    /**
     * 在 init ui 之前的逻辑处理
     *
     */
    @Override
    public void dealLogicBeforeInitUI(){

    }

    /**
     * 初始化按钮，文本框，事件监听等
     * 如：button，textview，imageview
     */
    @Override
    public void InitUI(){
        btn_man = (Button) findViewById(R.id.btn_man);
        btn_girl = (Button) findViewById(R.id.btn_girl);

        screenWidth = DisplayUtility.getWidth(this);
        screenHeight = DisplayUtility.getHeight(this);

        // 按 720x1280 设计稿等比缩放按钮
        RelativeLayout.LayoutParams layoutParams_man = (RelativeLayout.LayoutParams) btn_man.getLayoutParams();
        // Multiply before dividing. On a 1080x1920 screen the width is 1080*550/720 = 825 and the
        // height is 1920*85/1280 = 127 after integer truncation; dividing first would give 550/720
        // = 0.
        layoutParams_man.width =   screenWidth * 550/720;
        layoutParams_man.height =  screenHeight * 85/1280 ;
        btn_man.setLayoutParams(layoutParams_man);

        RelativeLayout.LayoutParams layoutParams_girl = (RelativeLayout.LayoutParams) btn_girl.getLayoutParams();
        layoutParams_girl.width =   screenWidth * 550/720;
        layoutParams_girl.height =  screenHeight * 85/1280 ;
        btn_girl.setLayoutParams(layoutParams_girl);
    }

    /**
     * initPopUp（弹出层初始化放在此方法中）
     * 加载数据到UI上，界面的特殊处理放在此方法中
     */
    @Override
    public void InitData(){

    }

    /**
     * 初始化UI中控件的相关监听，事件
     */
    @Override
    public void InitListener(){
        btn_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                application.setReadsex("1");
                Intent intent =new Intent(ChooseSexActivity.this, BackGroundDataService.class);
                // The service starts after the preference is stored, and this screen is finished
                // so that back cannot return to it.
                startService(intent);
                Class cla = application.GetMainActivity(ChooseSexActivity.this);
                intent = new Intent(ChooseSexActivity.this, cla);
                startActivity(intent);
                ChooseSexActivity.this.finish();
            }
        });

        btn_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                application.setReadsex("2");

                Intent intent =new Intent(ChooseSexActivity.this, BackGroundDataService.class);
                startService(intent);
                Class cla = application.GetMainActivity(ChooseSexActivity.this);
                intent = new Intent(ChooseSexActivity.this, cla);
                startActivity(intent);
                ChooseSexActivity.this.finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK||keyCode==KeyEvent.KEYCODE_HOME){
            // Consumed so the choice cannot be skipped.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
