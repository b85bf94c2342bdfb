/*
 * A confirmation step before a temporary account switches to another one. onCreate sends any other
 * account straight to the login page; otherwise three listeners drive the page. Sending a code
 * runs a background request and, if it succeeds, starts a countdown thread. That thread posts
 * ticks to the callback handler, which updates the send button, and both share the seconds field.
 * Binding runs a second background request that fetches the nickname and then updates the account.
 * Closing, switching directly and a successful bind all end on the login page through ToLogin.
 */
package com.ralbezo.core.booklib.popup;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.user.ChangeAccountInfo;
import com.ralbezo.core.booklib.entity.user.UserInfo;
import com.ralbezo.core.booklib.entity.user.UserUpdateInfo;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.encrypt.Md5Utility;
import com.ralbezo.core.booklib.webservice.UserDataService;

/**
 * Confirmation shown before a temporary account switches to another account, opened as an
 * activity with the ChangeAccountInfo extra "info". A temporary account can only be found again
 * through a phone number, so the user may first bind a phone and password to it, or switch
 * straight away. Both paths end on the login page.
 */
public class ChangeAccountPopUp extends Activity implements IActivityInterface {
    /**
     * View references are filled by InitUI and exist only when the confirmation layout was set in
     * onCreate.
     */
    private EditText changeaccount_phone_et;
    private EditText changeaccount_verifycode_et;
    private EditText changeaccount_pw_et;
    private TextView changeaccount_code_send;
    private Button btn_submit;
    private Button btn_change;
    private TextView btn_close;

    /**
     * Read from the intent extra in onCreate; a missing extra counts as "no confirmation needed".
     */
    private ChangeAccountInfo info = null;
    /**
     * Built with the callback handler below; ToLogin uses it to open the login page.
     */
    private CommandHelper helper = null;
    protected CustumApplication application;
    /*验证码倒计时*/
    private int seconds = 60;

    /**
     * Created with the activity, so it runs on the thread that created the activity. The countdown
     * thread sends its ticks here rather than touching views itself.
     */
    private Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // countdown tick
                case 1010:
                    // arg1 holds the seconds left, counting down from 60 to 1.
                    changeaccount_code_send.setText("(" + msg.arg1 + ")");
                    break;
                // countdown finished
                case 1011:
                    // Message 1011 arrives once the countdown loop ends, whether it ran out, was
                    // interrupted or was stopped by onDestroy.
                    changeaccount_code_send.setEnabled(true);
                    changeaccount_code_send.setText("重新发送");
                    seconds = 60;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (CustumApplication) getApplicationContext();
        info = (ChangeAccountInfo) getIntent().getSerializableExtra("info");
        // The helper is made before the check below because ToLogin needs it even on the early
        // exit.
        helper = new CommandHelper(this, callback);
        // Only a temporary account that needs confirming has anything to lose; any other account
        // goes straight to the login page.
        if (info == null || info.getNeedComfirm() != 1 || info.getIsTempUser() != 1) {
            // The activity finishes before any layout is set, so the early path never shows this
            // page.
            ToLogin();
            return;
        }
        setContentView(R.layout.dialog_changeaccount);
        // Views must be found before InitListener attaches click handlers to them.
        InitUI();
        InitData();
        InitListener();
    }

    @Override
    protected void onDestroy() {
        // Ends the countdown thread with the page.
        seconds = 0;
        super.onDestroy();
    }

    @Override
    public void InitUI() {
        changeaccount_phone_et = (EditText) findViewById(R.id.changeaccount_phone_et);
        changeaccount_verifycode_et = (EditText) findViewById(R.id.changeaccount_verifycode_et);
        changeaccount_pw_et = (EditText) findViewById(R.id.changeaccount_pw_et);
        changeaccount_code_send = (TextView) findViewById(R.id.changeaccount_code_send);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_change = (Button) findViewById(R.id.btn_change);
        btn_close = (TextView) findViewById(R.id.btn_close);
    }

    /**
     * Nothing to load; the page starts with empty fields.
     */
    @Override
    public void InitData() {

    }

    @Override
    public void InitListener() {
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing neither changes the account nor opens the login page.
                finish();
            }
        });
        /*直接切换*/
        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // Switching directly leaves the temporary account without a phone bound to it.
                ToLogin();
            }
        });
        /*发送验证码*/
        changeaccount_code_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                String phone = changeaccount_phone_et.getText().toString().trim();
                if (!CheckPhone(phone)) {
                    return;
                }
                // The send button is disabled inside GetVerifyCode, so a second tap while the
                // request is pending is not possible.
                GetVerifyCode(phone);
            }
        });
        /*绑定手机并切换*/
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                String phone = changeaccount_phone_et.getText().toString().trim();
                String verifycode = changeaccount_verifycode_et.getText().toString().trim();
                // The password is not trimmed, so spaces count toward the six-character minimum;
                // for example, "abc12" is rejected and "abc123" passes.
                String pwd = changeaccount_pw_et.getText().toString();
                if (!CheckPhone(phone)) {
                    return;
                }
                // Only emptiness is checked here; the code is passed on as typed.
                if (verifycode.equalsIgnoreCase("")) {
                    CustomToAst.ShowToast(ChangeAccountPopUp.this, "验证码不能为空");
                    return;
                }
                if (pwd.length() < 6) {
                    CustomToAst.ShowToast(ChangeAccountPopUp.this, "密码至少需要6位");
                    return;
                }
                BindAndChange(phone, verifycode, pwd);
            }
        });
    }

    /**
     * The user center is refreshed on return, since the account is about to change.
     */
    private void ToLogin() {
        // The refresh flag is set before the login page opens, so it is already in place when the
        // user comes back.
        application.setUsercenterneedrefresh(true);
        helper.ShowUserLoginActivity();
        // Finishing keeps the back button from returning to this confirmation.
        finish();
    }

    /**
     * The phone number is given and well formed; otherwise the user is told why not.
     */
    private boolean CheckPhone(String phone) {
        // The empty case is tested first so it gets its own message instead of the format message.
        if (phone.equalsIgnoreCase("")) {
            CustomToAst.ShowToast(ChangeAccountPopUp.this, "手机号不能为空");
            return false;
        } else if (!LeDuUtility.isMobile(phone)) {
            CustomToAst.ShowToast(ChangeAccountPopUp.this, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Code type "3" is the one the account pages use for binding a phone.
     */
    private void GetVerifyCode(final String phone) {
        // Disabled before the request starts; on success it stays disabled until the countdown
        // ends with message 1011.
        changeaccount_code_send.setEnabled(false);
        new AsyncTask<Object, Object, ObjectParsing<Object>>() {
            @Override
            protected ObjectParsing<Object> doInBackground(Object... params) {
                return UserDataService.GetPhoneVerifyCode(ChangeAccountPopUp.this, phone, "3");
            }

            @Override
            protected void onPostExecute(ObjectParsing<Object> result) {
                super.onPostExecute(result);
                if (result != null) {
                    // The server's message is shown whether the code was sent or refused.
                    CustomToAst.ShowToast(ChangeAccountPopUp.this, result.getMessage());
                    if (result.getCode() == 0) {
                        StartCountDown();
                        return;
                    }
                } else {
                    CustomToAst.ShowToast(ChangeAccountPopUp.this, "验证码获取失败，请稍后再试或者重新提交");
                }
                // Reached only on failure, so the user can ask again at once.
                changeaccount_code_send.setEnabled(true);
            }
        }.execute();
    }

    /**
     * Ticks once a second with the seconds left in arg1, then sends 1011 to enable resending.
     */
    private void StartCountDown() {
        // Reset here as well as in the handler, so each countdown starts from 60.
        seconds = 60;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each pass sends the current value and then sleeps. Starting from 60, the
                    // ticks run "(60)" to "(1)" and message 1011 follows about 60 seconds later.
                    while (seconds > 0) {
                        Message message = Message.obtain();
                        message.what = 1010;
                        message.arg1 = seconds;
                        callback.sendMessage(message);
                        Thread.sleep(1000);
                        // The decrement comes after the sleep, so setting seconds to 0 elsewhere
                        // ends the loop at its next check.
                        seconds--;
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                callback.sendEmptyMessage(1011);
            }
        }).start();
    }

    /**
     * Binds the phone and password to the current temporary account, keeping its nickname, then
     * opens the login page. The nickname is fetched first because the update needs one.
     */
    private void BindAndChange(final String phone, final String verifycode, final String pwd) {
        // Disabled until the request returns, so a bind cannot be submitted twice at once.
        btn_submit.setEnabled(false);
        new AsyncTask<Object, Object, ObjectParsing<UserInfo>>() {
            @Override
            protected ObjectParsing<UserInfo> doInBackground(Object... params) {
                String nickname = "";
                ObjectParsing<UserUpdateInfo> current = UserDataService.GetUserUpdateInfo(ChangeAccountPopUp.this);
                // A failed lookup returns null, which onPostExecute reports with the same
                // binding-failed message as a failed update.
                if (current == null || current.getCode() != 0 || current.getData() == null) {
                    return null;
                }
                if (StringUtility.isNotNull(current.getData().getNickName())) {
                    nickname = current.getData().getNickName();
                }
                // Only the 32-character lower-case MD5 of the password is sent, never the raw
                // text.
                return UserDataService.UserUpdateInfo(ChangeAccountPopUp.this, nickname, phone, verifycode,
                        Md5Utility.md5_32_lower(pwd));
            }

            @Override
            protected void onPostExecute(ObjectParsing<UserInfo> result) {
                super.onPostExecute(result);
                // Re-enabled on every outcome, so the user can retry after an error.
                btn_submit.setEnabled(true);
                if (result == null) {
                    CustomToAst.ShowToast(ChangeAccountPopUp.this, "绑定手机失败，请检查后重试");
                    return;
                }
                if (result.getCode() == 0) {
                    if (result.getData() != null) {
                        // The returned user replaces the stored one before the login page opens.
                        application.SetUserInfo(result.getData());
                    }
                    CustomToAst.ShowToast(ChangeAccountPopUp.this, "手机号绑定成功，以后可以用该手机号登录本账号");
                    ToLogin();
                } else {
                    CustomToAst.ShowToast(ChangeAccountPopUp.this, result.getMessage());
                }
            }
        }.execute();
    }
}
