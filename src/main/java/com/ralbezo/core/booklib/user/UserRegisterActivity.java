/*
 * Handles phone-number registration. Phone, verification code and password are checked on the UI
 * thread, then the network calls run in AsyncTasks whose onPostExecute acts on the result.
 * Requesting a code disables the send button. Once the service answers with code 0, a background
 * thread posts one tick message per second to the callback Handler, which relabels the button and
 * at the end re-enables it and resets the shared seconds counter. A successful registration stores
 * the returned user in the application object, broadcasts a login-success action and closes the
 * screen. onDestroy interrupts the countdown thread and drops queued messages.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.PushUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.encrypt.Md5Utility;
import com.ralbezo.core.booklib.webservice.UserDataService;

public class UserRegisterActivity extends BaseActivity {
    private RelativeLayout header_close;
    private EditText et_phonenum;
    private EditText et_pwd;
    private EditText et_verifycode;
    private Button register;
    private Button btn_send_verifycode;
    /**
     * True until the first window focus gain, so onWindowFocusChanged runs InitData from there
     * only once.
     */
    private Boolean isload = true;
    /**
     * Counter shared by two threads: the countdown thread decrements it and the Handler resets it
     * to 60; volatile so each side sees the other's writes.
     */
    private volatile int seconds = 60;
    private Thread countdownThread;
    private TextView user_register_appname;
    private TextView tv_terms;
    private CommandHelper helper;

    /**
     * Created on the main thread, so its messages run there and may touch views; the countdown
     * thread only posts to it.
     */
    private Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // countdown tick
                case 1010:
                    // arg1 holds the count before the thread decrements it, so the label runs from
                    // (60) down to (1).
                    btn_send_verifycode.setText("(" + msg.arg1 + ")");
                    break;
                // countdown finished
                case 1011:
                    btn_send_verifycode.setEnabled(true);
                    btn_send_verifycode.setText("重新发送");
                    // Reset so that the next successful code request counts a full 60 seconds
                    // again.
                    seconds = 60;
                    break;
            }
        }
    };

    @Override
    public void initParam(Bundle parms) {
        this.isAllowFullScreen = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_register;
    }

    @Override
    public void dealLogicBeforeInitUI() {
        // The helper shares this Handler and is used by the terms link to open the agreement page,
        // so it has to exist before that link is tapped.
        helper = new CommandHelper(this, this.callback);
    }

    @Override
    public void InitUI() {
        header_close = (RelativeLayout) findViewById(R.id.header_close);
        register = (Button) findViewById(R.id.user_register);
        et_phonenum = (EditText) findViewById(R.id.user_phonenum);
        btn_send_verifycode = (Button) findViewById(R.id.btn_send_verifycode);
        et_verifycode = (EditText) findViewById(R.id.user_verifycode);
        et_pwd = (EditText) findViewById(R.id.user_pwd);
        user_register_appname = (TextView) findViewById(R.id.user_register_appname);
        tv_terms = (TextView) findViewById(R.id.user_register_terms);
    }

    @Override
    public void InitData() {
        user_register_appname.setText("我同意" + getResources().getString(R.string.app_name));
    }

    @Override
    public void InitListener() {
        header_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btn_send_verifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = et_phonenum.getText().toString();
                // Empty input, and numbers that LeDuUtility.isMobile rejects, stop here with a
                // toast before the button is disabled.
                if (phone.equalsIgnoreCase("")) {
                    CustomToAst.ShowToast(UserRegisterActivity.this, "手机号不能为空");
                    return;
                } else if (!LeDuUtility.isMobile(phone)) {
                    CustomToAst.ShowToast(UserRegisterActivity.this, "请输入正确的手机号");
                    return;
                }
                // The code type "1" is passed unchanged to GetPhoneVerifyCode; the update screen
                // sends "3" for its own requests.
                GetVerifyCode(phone,"1");
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String phonenum = et_phonenum.getText().toString();
                final String verifycode = et_verifycode.getText().toString();
                final String pwdstr = et_pwd.getText().toString();
                // The hash is computed before validation but is only sent once every check below
                // passes; the raw text is never passed to the service.
                final String pwd = Md5Utility.md5_32_lower(pwdstr);

                if (phonenum.equalsIgnoreCase("")) {
                    CustomToAst.ShowToast(UserRegisterActivity.this, "手机号不能为空");
                    return;
                } else if (!LeDuUtility.isMobile(phonenum)) {
                    CustomToAst.ShowToast(UserRegisterActivity.this, "请输入正确的手机号");
                    return;
                }

                if (verifycode.equalsIgnoreCase("")) {
                    CustomToAst.ShowToast(UserRegisterActivity.this, "验证码不能为空");
                    return;
                }

                if (pwdstr.equalsIgnoreCase("")) {
                    CustomToAst.ShowToast(UserRegisterActivity.this, "密码不能为空");
                    return;
                }else if(pwdstr.length() < 6){
                    CustomToAst.ShowToast(UserRegisterActivity.this, "请设置6位以上的密码");
                    return;
                }

                // UserRegister runs off the main thread; onPostExecute runs on the main thread, so
                // it can update the application object, show toasts and finish.
                new AsyncTask<Object, Object, ObjectParsing<UserInfo>>() {
                    @Override
                    protected void onPostExecute(ObjectParsing<UserInfo> result) {
                        super.onPostExecute(result);
                        if (result != null) {
                            // Code 0 means success; any other code shows the service's own message
                            // and keeps the form open for another try.
                            if (result.getCode() == 0) {
                                CustumApplication application = (CustumApplication) getApplicationContext();
                                application.SetUserInfo(result.getData());
                                // Push config is requested only when the application already holds
                                // a client id that StringUtility.isNotNull accepts.
                                if (StringUtility.isNotNull(application.getClientid())) {
                                    PushUtility.getpushconfig(UserRegisterActivity.this);
                                }
                                application.setUsercenterneedrefresh(true);
                                // The broadcast lets receivers registered for this action react to
                                // the new login before this screen closes.
                                Intent intent = new Intent("android.intent.action.user_userloginsuccess");
                                UserRegisterActivity.this.sendBroadcast(intent);
                                finish();
                            } else {
                                CustomToAst.ShowToast(UserRegisterActivity.this, result.getMessage());
                            }
                        } else {
                            // A null result, meaning no parsed response, gets a generic failure
                            // toast and leaves the form as typed.
                            CustomToAst.ShowToast(UserRegisterActivity.this, "注册失败，请稍后再试或者重新提交");
                        }
                    }

                    @Override
                    protected ObjectParsing<UserInfo> doInBackground(Object... arg0) {
                        return UserDataService.UserRegister(UserRegisterActivity.this, 1, phonenum, verifycode, pwd);
                    }
                }.execute();
            }
        });

        tv_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookShelfTopRecom bookShelfTopRecom = new BookShelfTopRecom();
                bookShelfTopRecom.setRecomOp("openweb");
                // The agreement address from the application is wrapped as an openweb
                // recommendation so CommandHelper routes it like other web operations.
                bookShelfTopRecom.setOpPara(application.GetAppAgreement(UserRegisterActivity.this));
                helper.HandleOp(bookShelfTopRecom);
            }
        });
    }

    /**
     * The button is disabled while the request is in flight, which blocks repeat taps. Both
     * failure paths re-enable it, and success keeps it disabled until the countdown's finish
     * message.
     */
    private void GetVerifyCode(final String phonenum,final String codetype){
        btn_send_verifycode.setEnabled(false);
        new AsyncTask<Object,Object,ObjectParsing<Object>>(){
            @Override
            protected void onPostExecute(ObjectParsing<Object> result) {
                super.onPostExecute(result);
                if(result != null){
                    if(result.getCode() == 0){
                        btn_send_verifycode.setEnabled(false);
                        startSend();
                        CustomToAst.ShowToast(UserRegisterActivity.this,result.getMessage());
                    }else{
                        btn_send_verifycode.setEnabled(true);
                        CustomToAst.ShowToast(UserRegisterActivity.this,result.getMessage());
                    }
                }else{
                    btn_send_verifycode.setEnabled(true);
                    CustomToAst.ShowToast(UserRegisterActivity.this,"验证码获取失败，请稍后再试或者重新提交");
                }
            }

            @Override
            protected ObjectParsing<Object> doInBackground(Object... objects) {
                return UserDataService.GetPhoneVerifyCode(UserRegisterActivity.this,phonenum,codetype);
            }
        }.execute();
    }

    /**
     * The thread waits about one second per step with wait(1000) on the Runnable's own monitor,
     * then posts a tick; starting from 60 it posts 60 ticks and then one finish message roughly a
     * minute later.
     */
    private void startSend(){
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (seconds > 0) {
                        synchronized (this) {
                            wait(1000);
                        }
                        Message message = Message.obtain();
                        message.what = 1010;
                        message.arg1 = seconds;
                        callback.sendMessage(message);
                        // The decrement comes after the post: when seconds reaches 0 the loop
                        // exits and the finish message (1011) follows.
                        seconds--;
                    }

                    Message message = Message.obtain();
                    message.what = 1011;
                    callback.sendMessage(message);

                } catch (InterruptedException ex) {
                    // An interrupt from onDestroy lands here during wait, which ends the thread
                    // without posting the finish message.
                    ex.printStackTrace();
                }
            }
        });
        countdownThread.start();
    }

    @Override
    protected void onDestroy() {
        // Interrupt first so the thread stops posting, then clear the queue so no tick already
        // posted touches views after destroy.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        callback.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // InitData runs on the first focus gain, once the layout is on screen; isload keeps later
        // focus changes from running it again.
        if (hasFocus && isload) {
            isload = false;
            this.InitData();
        }
    }
}
