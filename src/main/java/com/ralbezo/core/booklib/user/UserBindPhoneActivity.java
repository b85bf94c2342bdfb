/*
 * Lets a signed-in user attach a phone number after login, or skip that step. The send-code button
 * checks the number, asks UserDataService for a code with codetype "3", and on success starts a
 * 60-second background countdown. The countdown thread passes progress to the UI-thread Handler
 * through the shared volatile seconds field. Submitting sends the number and code through
 * UserDataService.UserBindPhone on an AsyncTask. A successful bind and the skip link both
 * broadcast the same login-success action and close the screen.
 */
package com.ralbezo.core.booklib.user;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.webservice.UserDataService;

/**
 * @Description:  绑定手机
 */


public class UserBindPhoneActivity extends BaseActivity {
    //标题
    private TextView center_title;
    private RelativeLayout header;
    private LinearLayout ll_right;
    private TextView tv_right;
    //手机号
    private EditText et_phone;
    //验证码
    private EditText et_verifycode;
    //发送验证码
    private Button btn_send_verifycode;
    //提交
    private Button btn_submit;

    /**
     * Starts true so that onWindowFocusChanged runs InitData only on the first focus gain; it is
     * then cleared for good.
     */
    private Boolean isload = true;

    //计时器秒数
    private volatile int seconds = 60;

    //计时线程
    private Thread countdownThread;

    /**
     * Built with the no-argument constructor on the main thread, so it runs on the UI looper; the
     * countdown thread talks to the views only through it. What 1010 means is one countdown tick
     * and 1011 means the countdown has ended.
     */
    private Handler callback = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1010:
                    // Shows the shared seconds field rather than msg.arg1, so the label reflects
                    // whatever the worker has written by the time this message is handled.
                    btn_send_verifycode.setText("(" + seconds + ")");
                    break;
                case 1011:
                    btn_send_verifycode.setEnabled(true);
                    btn_send_verifycode.setText("重新发送");
                    // Resetting here lets the next startSend count a full 60 ticks; if it stayed
                    // at 0, the new thread's loop would end at once and re-enable the button
                    // straight away.
                    seconds = 60;
                    break;
            }
        }
    };

    @Override
    public void initParam(Bundle mSavedInstanceState) {
        isSetStatusBar = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_bindphone;
    }

    @Override
    public void dealLogicBeforeInitUI() {

    }

    @Override
    public void InitUI() {
        center_title = (TextView) findViewById(R.id.center_title);
        header= (RelativeLayout) findViewById(R.id.header);
        ll_right=(LinearLayout) findViewById(R.id.ll_right);
        tv_right=(TextView) findViewById(R.id.tv_right);
        et_phone= (EditText) findViewById(R.id.user_phone);
        et_verifycode=(EditText) findViewById(R.id.user_verifycode);
        btn_send_verifycode= (Button) findViewById(R.id.btn_send_verifycode);
        btn_submit=(Button) findViewById(R.id.btn_submit);
        // Makes the right-hand header action visible; InitData labels it as the skip action.
        ll_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void InitData() {
        center_title.setText(getResources().getString(R.string.activity_userbindphone_title));
        tv_right.setText("跳过");
    }

    @Override
    public void InitListener() {

        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Skipping sends the same broadcast as a successful bind, so receivers of that action
        // cannot tell the two outcomes apart.
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent("android.intent.action.user_userloginsuccess");
                sendBroadcast(intent);
                finish();
            }
        });
        // Rejects an empty number, then any number that LeDuUtility.isMobile refuses, and only
        // then requests a code. The button stays enabled until the server's reply arrives.
        btn_send_verifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone=et_phone.getText().toString();
                //手机验证
                if(phone.equalsIgnoreCase("")){
                    CustomToAst.ShowToast(UserBindPhoneActivity.this,"手机号不能为空");
                    return;
                }
                if(!LeDuUtility.isMobile(phone)){
                    CustomToAst.ShowToast(UserBindPhoneActivity.this,"请输入正确的手机号");
                    return;
                }
                //请求验证码
                GetVerifyCode(phone,"3");
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phonenum=et_phone.getText().toString();
                final String verifycode=et_verifycode.getText().toString();
                 //手机验证
                if(phonenum.equalsIgnoreCase("")){
                    CustomToAst.ShowToast(UserBindPhoneActivity.this,"手机号不能为空");
                    return;
                }
                if(!LeDuUtility.isMobile(phonenum)){
                    CustomToAst.ShowToast(UserBindPhoneActivity.this,"请输入正确的手机号");
                    return;
                }
                // The code is only checked for being non-empty; whether it is correct is left to
                // the server's response code.
                if(verifycode.equalsIgnoreCase("")){
                    CustomToAst.ShowToast(UserBindPhoneActivity.this,"验证码不能为空");
                    return;
                }
                // doInBackground runs the network call off the UI thread; onPostExecute runs back
                // on the UI thread, where toasts and finish are allowed.
                AsyncTask<Object, Object, ObjectParsing<BaseParsing>> UserBindPhone = new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
                    @Override
                    protected void onPostExecute(ObjectParsing<BaseParsing> baseParsingObjectParsing) {
                        super.onPostExecute(baseParsingObjectParsing);
                        // A null result means no parsed reply came back and gets a fixed error
                        // toast. A code of 0 is success, and any other code shows the server's own
                        // message.
                        if (baseParsingObjectParsing != null) {
                            if (baseParsingObjectParsing.getCode() == 0) {
                                hideSoftInput();
                                Intent intent=new Intent("android.intent.action.user_userloginsuccess");
                                sendBroadcast(intent);
                                finish();
                            } else {
                                CustomToAst.ShowToast(UserBindPhoneActivity.this, baseParsingObjectParsing.getMessage());
                                hideSoftInput();
                            }
                        } else {
                            CustomToAst.ShowToast(UserBindPhoneActivity.this, "更新账户出错，请检查后重试");
                        }
                    }

                    @Override
                    protected ObjectParsing<BaseParsing> doInBackground(Object... params) {
                        return UserDataService.UserBindPhone(UserBindPhoneActivity.this,phonenum,verifycode);
                    }
                };
                UserBindPhone.execute();
            }
        });
    }

    /**
     * Shared by the send button only. The button is disabled and the countdown started only when
     * the server answers with code 0, so a failed request leaves it usable for a retry.
     */
    private void GetVerifyCode(final  String phonenum, final  String codetype){
        AsyncTask<Object, Object, ObjectParsing<Object>> GetPhoneVerifyCode = new AsyncTask<Object, Object, ObjectParsing<Object>>() {
            @Override
            protected void onPostExecute(ObjectParsing<Object> objectObjectParsing) {
                super.onPostExecute(objectObjectParsing);
                if (objectObjectParsing != null) {
                    if (objectObjectParsing.getCode() == 0) {
                        // Disabling before startSend keeps the user from requesting another code
                        // while the countdown runs; handler case 1011 enables it again.
                        btn_send_verifycode.setEnabled(false);
                        startSend();
                        CustomToAst.ShowToast(UserBindPhoneActivity.this, objectObjectParsing.getMessage());
                    } else {
                        CustomToAst.ShowToast(UserBindPhoneActivity.this, objectObjectParsing.getMessage());
                    }
                } else {
                    CustomToAst.ShowToast(UserBindPhoneActivity.this, "验证码获取失败，请稍后再试或者重新提交");
                }
            }

            @Override
            protected ObjectParsing<Object> doInBackground(Object... params) {
                return UserDataService.GetPhoneVerifyCode(UserBindPhoneActivity.this,phonenum,codetype);
            }
        };
        GetPhoneVerifyCode.execute();
    }

    //发送验证码
    private void startSend() {
        // A countdown that is still running is left alone instead of starting a second thread that
        // would decrement the same seconds field.
        if (countdownThread != null && countdownThread.isAlive()) {
            return;
        }
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With seconds starting at 60, the loop makes 60 passes of about one second
                    // each, posting 1010 and then decrementing, until seconds reaches 0.
                    while (seconds > 0) {
                        synchronized (this) {
                            // Waits on the Runnable's own monitor, which the synchronized block
                            // holds; an interrupt ends this wait with InterruptedException and
                            // skips the final 1011 message.
                            wait(1000);
                            Message message = Message.obtain();
                            message.what = 1010;
                            message.arg1 = seconds;
                            callback.sendMessage(message);
                            seconds--;
                        }
                    }
                    // Reached only after a full countdown, and tells the handler to re-enable the
                    // button and reset seconds.
                    Message message = Message.obtain();
                    message.what = 1011;
                    callback.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        countdownThread.start();
    }

    @Override
    protected void onDestroy() {
        // The interrupt stops the countdown thread, and clearing the handler queue drops any 1010
        // or 1011 still pending, so no message touches views after destruction.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        callback.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs InitData once, when the window first gains focus; later focus changes see isload
        // false and do nothing.
        if(hasFocus && isload){
            isload=false;
            InitData();

        }
    }
}
