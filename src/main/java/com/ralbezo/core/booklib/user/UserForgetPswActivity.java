/*
 * Resets a forgotten password using the phone number and a code sent to it. The send-code button
 * checks the number and requests a code through UserDataService with codetype "2". A successful
 * request starts a 60-second background countdown, reported to a UI-thread Handler through the
 * shared volatile seconds field. The submit area checks the phone, code, password length and
 * confirmation, then sends the MD5 hash of the new password with UserResetPassWord on an
 * AsyncTask. The screen closes when the response code is 0.
 */
package com.ralbezo.core.booklib.user;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.encrypt.Md5Utility;
import com.ralbezo.core.booklib.webservice.UserDataService;

/**
 * @Description: 忘记密码
 */

public class UserForgetPswActivity extends BaseActivity {

    //标题
    private TextView center_title;
    private RelativeLayout header;
    //主体输入框
    private EditText et_phonenum;
    private Button btn_send_verifycode;
    private EditText et_verifycode;
    private EditText et_pwd;
    private EditText et_verify_pwd;
    private RelativeLayout rl_submit;

    /**
     * True until the first window focus gain, when onWindowFocusChanged clears it and runs
     * InitData once.
     */
    private Boolean isload=true;

    //计时器秒数
    private volatile int seconds = 60;
    //计时线程
    private Thread countdownThread;

    /**
     * Created on the main thread with no looper given, so handleMessage runs on the UI thread.
     * Case 1010 refreshes the countdown label from seconds, and case 1011 restores the button.
     */
    private Handler callback = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1010:
                    btn_send_verifycode.setText("(" + seconds + ")");
                    break;
                case 1011:
                    btn_send_verifycode.setEnabled(true);
                    btn_send_verifycode.setText("重新发送");
                    // Restoring 60 makes the next startSend count a full minute; left at 0, the
                    // worker's loop would skip straight to the end message.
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
        return R.layout.activity_user_forget_psw;
    }

    @Override
    public void dealLogicBeforeInitUI() {

    }

    @Override
    public void InitUI() {
        center_title = (TextView) findViewById(R.id.center_title);
        header= (RelativeLayout) findViewById(R.id.header);
        // The submit action is a RelativeLayout, not a Button, and carries the submit click
        // listener.
        rl_submit= (RelativeLayout) findViewById(R.id.submit_layout);
        et_phonenum= (EditText) findViewById(R.id.input_phonenum);
        btn_send_verifycode= (Button) findViewById(R.id.btn_send_verifycode);
        et_verifycode= (EditText) findViewById(R.id.input_verifycode);
        et_pwd= (EditText) findViewById(R.id.input_password);
        et_verify_pwd= (EditText) findViewById(R.id.input_verify_password);
    }

    @Override
    public void InitData() {
        center_title.setText(getResources().getString(R.string.activity_userforgetpsw_title));
    }

    @Override
    public void InitListener() {
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Checks run in order: an empty number first, then LeDuUtility.isMobile. Only a number
        // that passes both reaches GetVerifyCode.
        btn_send_verifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone=et_phonenum.getText().toString();
                //手机验证
                if(phone.equalsIgnoreCase("")){
                    CustomToAst.ShowToast(UserForgetPswActivity.this,"手机号不能为空");
                    return;
                }
                if(!LeDuUtility.isMobile(phone)){
                    CustomToAst.ShowToast(UserForgetPswActivity.this,"请输入正确的手机号");
                    return;
                }
                //请求验证码
                GetVerifyCode(phone,"2");
            }
        });

        rl_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phonenum=et_phonenum.getText().toString();
                final String verifycode=et_verifycode.getText().toString();
                final String pwd=et_pwd.getText().toString();
                final String verify_pwd=et_verify_pwd.getText().toString();
                // The MD5 hash is computed before any check, but it is used only in the reset
                // request. The raw password itself is never sent, only compared with the
                // confirmation.
                final String pass=Md5Utility.md5_32_lower(pwd);
                //手机验证
                if(phonenum.equalsIgnoreCase("")){
                    CustomToAst.ShowToast(UserForgetPswActivity.this,"手机号不能为空");
                    return;
                }
                if(!LeDuUtility.isMobile(phonenum)){
                    CustomToAst.ShowToast(UserForgetPswActivity.this,"请输入正确的手机号");
                    return;
                }
                if(verifycode.equalsIgnoreCase("")){
                    CustomToAst.ShowToast(UserForgetPswActivity.this,"验证码不能为空");
                    return;
                }
                if(pwd.equalsIgnoreCase("")){
                    CustomToAst.ShowToast(UserForgetPswActivity.this,"密码不能为空");
                    return;
                }
                // Five or fewer characters are rejected and exactly six passes. The empty check
                // above catches only a zero-length string, so spaces count as characters here.
                if(pwd.length()<6){
                    CustomToAst.ShowToast(UserForgetPswActivity.this,"请设置6位以上的密码");
                    return;
                }
                // The comparison is exact and case-sensitive; any difference shows the mismatch
                // toast and sends nothing.
                if(verify_pwd.equals(pwd)){
                    // The reset request runs in doInBackground off the UI thread; onPostExecute
                    // handles the reply on the UI thread.
                    AsyncTask<Object, Object, ObjectParsing<BaseParsing>> UserResetPassWord = new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
                        @Override
                        protected void onPostExecute(ObjectParsing<BaseParsing> baseParsingObjectParsing) {
                            super.onPostExecute(baseParsingObjectParsing);
                            if (baseParsingObjectParsing != null) {
                                // Code 0 shows the server message, hides the keyboard and closes
                                // the screen. Other codes show the server message and leave the
                                // form filled in for another try.
                                if (baseParsingObjectParsing.getCode() == 0) {
                                    CustomToAst.ShowToast(UserForgetPswActivity.this, baseParsingObjectParsing.getMessage());
                                    hideSoftInput();
                                    finish();
                                } else {
                                    CustomToAst.ShowToast(UserForgetPswActivity.this, baseParsingObjectParsing.getMessage());
                                }
                            } else {
                                // A null result means no parsed reply came back, so a fixed error
                                // message stands in for the server's.
                                CustomToAst.ShowToast(UserForgetPswActivity.this, "重置失败，请稍后再试或者重新提交");
                            }
                        }

                        @Override
                        protected ObjectParsing<BaseParsing> doInBackground(Object... params) {
                            // The hashed value pass goes to the server, together with the number
                            // and code captured when the user submitted.
                            return UserDataService.UserResetPassWord(UserForgetPswActivity.this,phonenum,verifycode, pass);
                        }
                    };
                    UserResetPassWord.execute();
                }else{
                    CustomToAst.ShowToast(UserForgetPswActivity.this,"两次密码不一致");
                }
             }
        });
    }

    //请求验证码
    private void GetVerifyCode(final  String phonenum, final  String codetype){
        // A null reply or a non-zero code shows a toast and leaves the send button enabled. Only
        // code 0 disables the button and starts the countdown.
        AsyncTask<Object, Object, ObjectParsing<Object>> GetPhoneVerifyCode = new AsyncTask<Object, Object, ObjectParsing<Object>>() {
            @Override
            protected void onPostExecute(ObjectParsing<Object> objectObjectParsing) {
                super.onPostExecute(objectObjectParsing);
                if (objectObjectParsing != null) {
                    if (objectObjectParsing.getCode() == 0) {
                        // The button must be disabled before startSend runs; handler case 1011
                        // enables it again when the countdown ends.
                        btn_send_verifycode.setEnabled(false);
                        startSend();
                        CustomToAst.ShowToast(UserForgetPswActivity.this, objectObjectParsing.getMessage());
                    }else{
                        CustomToAst.ShowToast(UserForgetPswActivity.this, objectObjectParsing.getMessage());
                    }
                } else {
                    CustomToAst.ShowToast(UserForgetPswActivity.this, "验证码获取失败，请稍后再试或者重新提交");
                }
            }

            @Override
            protected ObjectParsing<Object> doInBackground(Object... params) {
                return UserDataService.GetPhoneVerifyCode(UserForgetPswActivity.this,phonenum,codetype);
            }
        };
        GetPhoneVerifyCode.execute();
    }

    //发送验证码
    private void startSend() {
        // A live countdown thread is kept rather than replaced, because two threads would both
        // decrement seconds and double the tick rate.
        if (countdownThread != null && countdownThread.isAlive()) {
            return;
        }
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Starting from 60, each pass waits about a second, posts a 1010 tick, then
                    // decrements. After 60 passes seconds is 0 and the loop exits.
                    while (seconds > 0) {
                        synchronized (this) {
                            // The wait needs the monitor held, which is why it sits inside
                            // synchronized on the Runnable; an interrupt from onDestroy throws out
                            // of the loop.
                            wait(1000);
                            Message message = Message.obtain();
                            message.what = 1010;
                            message.arg1 = seconds;
                            callback.sendMessage(message);
                            seconds--;
                        }
                    }
                    // Sent only when the countdown finishes normally; an interrupted thread never
                    // posts it.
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
        // Interrupting ends the countdown's wait, and removing queued messages keeps handleMessage
        // from updating the button after the activity is gone.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        callback.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first focus gain calls InitData, because isload is cleared before the call.
        if(hasFocus && isload){
            isload=false;
            InitData();

        }
    }
}
