/*
 * Lets a logged-in user change nickname, phone and password after confirming a phone verification
 * code. InitData runs on the first window focus and checks that the application holds a real user.
 * It then fetches the current details in an AsyncTask, keeps them in userupdateinfo and sends a
 * PageDataLoad message so the Handler fills the form. Submitting requires those details to be
 * loaded; it sends the edited fields with an MD5-hashed password. On success it replaces the
 * stored user and shows a notice dialog whose confirm button closes the screen. The code request
 * and the one-second countdown thread work through the same Handler, and onDestroy stops them.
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
import com.ralbezo.core.booklib.entity.AlertDialogInfo;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.entity.user.UserUpdateInfo;
import com.ralbezo.core.booklib.interfaces.IAlertDialogListener;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.AlertDialogPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.encrypt.Md5Utility;
import com.ralbezo.core.booklib.webservice.UserDataService;

public class UserUpdateActivity extends BaseActivity {
    /**
     * True until the first window focus gain; onWindowFocusChanged clears it so InitData, with its
     * network fetch, runs once from there.
     */
    private Boolean isload = true;
    private RelativeLayout header;
    private TextView center_title;
    private EditText et_nickname;
    private EditText et_phone;
    private EditText et_pwd;
    private EditText et_verifycode;
    private Button submit;
    private Button btn_send_verifycode;
    /**
     * Stays null until the details fetch returns code 0; submit refuses to run while it is null.
     */
    private UserUpdateInfo userupdateinfo = null;
    /**
     * Decremented by the countdown thread and reset to 60 by the Handler on the main thread.
     */
    private int seconds = 60;
    private Thread countdownThread;

    /**
     * Runs on the main thread. It receives the page-data message sent after InitData's fetch and
     * the tick and finish messages from the countdown thread.
     */
    private Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // user info loaded
                case Constant.Msg_Activity_PageDataLoad:
                    InitUserInfoUI();
                    break;
                // countdown tick
                case 1010:
                    // arg1 is the count before the thread decrements it, so the label runs from
                    // (60) to (1).
                    btn_send_verifycode.setText("(" + msg.arg1 + ")");
                    break;
                // countdown finished
                case 1011:
                    btn_send_verifycode.setEnabled(true);
                    btn_send_verifycode.setText("重新发送");
                    // Reset so another code request starts a full 60-second countdown.
                    seconds = 60;
                    break;
            }
        }
    };

    @Override
    public void initParam(Bundle parms) {
        this.isSetStatusBar = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_updateinfo;
    }

    @Override
    public void dealLogicBeforeInitUI() {

    }

    @Override
    public void InitUI() {
        center_title = (TextView) findViewById(R.id.center_title);
        header = (RelativeLayout) findViewById(R.id.header);
        et_nickname = (EditText) findViewById(R.id.user_nickname);
        et_phone = (EditText) findViewById(R.id.user_phone);
        et_verifycode = (EditText) findViewById(R.id.user_verifycode);
        et_pwd = (EditText) findViewById(R.id.user_pwd);
        submit = (Button) findViewById(R.id.btn_submit);
        btn_send_verifycode = (Button) findViewById(R.id.btn_send_verifycode);
    }

    private void InitUserInfoUI() {
        // Each field is filled only when the fetched value passes StringUtility.isNotNull;
        // otherwise it keeps whatever is already there. The selection call follows each setText.
        if (userupdateinfo != null && StringUtility.isNotNull(userupdateinfo.getNickName())) {
            et_nickname.setText(userupdateinfo.getNickName());
            LeDuUtility.Set_EditTextSelection(et_nickname);
        }
        if (userupdateinfo != null && StringUtility.isNotNull(userupdateinfo.getPhone())) {
            et_phone.setText(userupdateinfo.getPhone());
            LeDuUtility.Set_EditTextSelection(et_phone);
        }
    }

    @Override
    public void InitData() {
        center_title.setText(getResources().getString(R.string.activity_userupdate_title));
        // A missing user, or a user ID of "0", toasts and ends the screen before any network call
        // is made.
        if (application.GetUserInfo(this) == null || application.GetUserInfo(this).getUserID().equalsIgnoreCase("0")) {
            CustomToAst.ShowToast(this, "用户数据获取错误，无法更新账户信息");
            finish();
            return;
        }
        new AsyncTask<Object, Object, ObjectParsing<UserUpdateInfo>>() {
            @Override
            protected void onPostExecute(ObjectParsing<UserUpdateInfo> result) {
                super.onPostExecute(result);
                if (result != null) {
                    // The data is stored before the message is sent, so InitUserInfoUI, running
                    // later on the Handler, reads the new value.
                    if (result.getCode() == 0) {
                        userupdateinfo = result.getData();
                        callback.sendEmptyMessage(Constant.Msg_Activity_PageDataLoad);
                    } else {
                        CustomToAst.ShowToast(UserUpdateActivity.this, result.getMessage());
                    }
                } else {
                    CustomToAst.ShowToast(UserUpdateActivity.this, "用户数据获取错误，无法更新账户信息");
                    finish();
                }
            }

            @Override
            protected ObjectParsing<UserUpdateInfo> doInBackground(Object... arg0) {
                // Called with just the activity, so the service decides which user's details to
                // return.
                return UserDataService.GetUserUpdateInfo(UserUpdateActivity.this);
            }
        }.execute();
    }

    @Override
    public void InitListener() {
        header.setOnClickListener(new View.OnClickListener() {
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
                // FastClickUtility drops rapid repeat taps before any validation or request
                // happens.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                String phone = et_phone.getText().toString();
                if (phone.equalsIgnoreCase("")) {
                    CustomToAst.ShowToast(UserUpdateActivity.this, "手机号不能为空");
                    return;
                } else if (!LeDuUtility.isMobile(phone)) {
                    CustomToAst.ShowToast(UserUpdateActivity.this, "请输入正确的手机号");
                    return;
                }
                // Code type "3" goes to the same GetPhoneVerifyCode call that the register screen
                // uses with "1".
                GetVerifyCode(phone,"3");
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks submits until InitData's fetch has succeeded, which also covers taps made
                // before the form was filled.
                if (userupdateinfo == null) {
                    CustomToAst.ShowToast(UserUpdateActivity.this, "用户数据尚未获取，请稍后");
                    return;
                }
                final String nicknamestr = et_nickname.getText().toString();
                final String phonenum = et_phone.getText().toString();
                final String verifycode = et_verifycode.getText().toString();
                final String pwdstr = et_pwd.getText().toString();


                // Nickname, phone and code must be non-empty and the phone must pass isMobile; the
                // password has no check here, so whatever is typed, even empty, is hashed and
                // sent.
                if (nicknamestr.equalsIgnoreCase("")) {
                    CustomToAst.ShowToast(UserUpdateActivity.this, "昵称不能为空");
                    return;
                }

                if (phonenum.equalsIgnoreCase("")) {
                    CustomToAst.ShowToast(UserUpdateActivity.this, "手机号不能为空");
                    return;
                } else if (!LeDuUtility.isMobile(phonenum)) {
                    CustomToAst.ShowToast(UserUpdateActivity.this, "请输入正确的手机号");
                    return;
                }

                if (verifycode.equalsIgnoreCase("")) {
                    CustomToAst.ShowToast(UserUpdateActivity.this, "验证码不能为空");
                    return;
                }

                // The update call runs off the main thread; onPostExecute handles the result on
                // the main thread.
                new AsyncTask<Object, Object, ObjectParsing<UserInfo>>() {
                    @Override
                    protected void onPostExecute(ObjectParsing<UserInfo> result) {
                        super.onPostExecute(result);
                        if (result != null) {
                            if (result.getCode() == 0) {
                                // On success the keyboard is hidden, the stored user is replaced
                                // with the returned one and the user center is flagged to refresh.
                                hideSoftInput();
                                application.SetUserInfo(result.getData());
                                application.setUsercenterneedrefresh(true);
                                // The screen closes only when the dialog's submit callback fires;
                                // cancel does nothing and leaves the form open.
                                new AlertDialogPopUp(UserUpdateActivity.this, AlertDialogInfo.BuildNoticeAlertDialog("操作成功", "您的资料已经更新，请记住新的资料信息。")
                                        .setDialogListener(new IAlertDialogListener() {
                                            @Override
                                            public void onAlertDialogSubmit() {
                                                finish();
                                            }
                                            @Override
                                            public void onAlertDialogCancel() {

                                            }
                                        })).ShowPopupFromButton(UserUpdateActivity.this);
                            } else {
                                CustomToAst.ShowToast(UserUpdateActivity.this, result.getMessage());
                                hideSoftInput();
                            }
                        } else {
                            // A null result gets a generic toast and leaves the form as typed so
                            // the user can retry.
                            CustomToAst.ShowToast(UserUpdateActivity.this, "更新账户出错，请检查后重试");
                        }
                    }

                    @Override
                    protected ObjectParsing<UserInfo> doInBackground(Object... arg0) {
                        // Hashing runs on the background thread here, while the register screen
                        // hashes inside the click handler.
                        String pwd = Md5Utility.md5_32_lower(pwdstr);
                        return UserDataService.UserUpdateInfo(UserUpdateActivity.this, nicknamestr, phonenum,verifycode, pwd);
                    }
                }.execute();
            }
        });
    }

    /**
     * The button is disabled at the start of the request, which blocks repeat sends. Both failure
     * paths re-enable it, and success keeps it disabled until the countdown's finish message.
     */
    private void GetVerifyCode(final String phonenum,final String codetype){
        btn_send_verifycode.setEnabled(false);
        new AsyncTask<Object,Object,ObjectParsing<Object>>(){
            @Override
            protected void onPostExecute(ObjectParsing<Object> result) {
                super.onPostExecute(result);
                if(result != null){
                    if(result.getCode() == 0){
                        startSend();
                        CustomToAst.ShowToast(UserUpdateActivity.this,result.getMessage());
                    }else{
                        btn_send_verifycode.setEnabled(true);
                        CustomToAst.ShowToast(UserUpdateActivity.this,result.getMessage());
                    }
                }else{
                    btn_send_verifycode.setEnabled(true);
                    CustomToAst.ShowToast(UserUpdateActivity.this,"验证码获取失败，请稍后再试或者重新提交");
                }
            }

            @Override
            protected ObjectParsing<Object> doInBackground(Object... objects) {
                return UserDataService.GetPhoneVerifyCode(UserUpdateActivity.this,phonenum,codetype);
            }
        }.execute();
    }

    /**
     * Each step waits about one second on the Runnable's own monitor, then posts a tick. From 60
     * that is 60 ticks followed by one finish message (1011).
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
                        // Decrementing after the post makes the last tick show 1; at 0 the loop
                        // ends and the finish message follows.
                        seconds--;
                    }

                    Message message = Message.obtain();
                    message.what = 1011;
                    callback.sendMessage(message);

                } catch (InterruptedException ex) {
                    // An interrupt from onDestroy arrives here during wait and ends the thread
                    // without posting the finish message.
                    ex.printStackTrace();
                }
            }
        });
        countdownThread.start();
    }

    @Override
    protected void onDestroy() {
        // Interrupt the countdown first so it stops posting, then clear the queue so no pending
        // tick or page-data message reaches views after destroy.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        callback.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus gain runs InitData, which may finish the screen or start the details
        // fetch; isload keeps later focus changes from refetching.
        if (hasFocus && isload) {
            isload = false;
            this.InitData();
        }
    }
}
