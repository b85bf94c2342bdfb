/*
 * Signs a user in, either with an account and an MD5-hashed password sent through UserDataService
 * on a background task, or through third-party buttons that are shown only when the matching app
 * id is configured. The base-class hooks register mReceiver for the login-success broadcast, find
 * the views, create the configured ILoginProvider and wire every click listener. The QQ path runs
 * loginListener, then initOpenidAndToken, updateUserInfo, the callback Handler and getUnionId, and
 * ends in QuickLoginReceiver.LoginApp. The static mTencent session is shared across all of these
 * steps. A successful password login, or any login-success broadcast, closes the activity.
 */
package com.ralbezo.core.booklib.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.user.UserLoginResult;
import com.ralbezo.core.booklib.interfaces.ILoginProvider;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.receiver.QuickLoginReceiver;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.PushUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.utility.encrypt.Md5Utility;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 用户登录
 */

public class UserLoginActivity extends BaseActivity {
    private RelativeLayout header_close;
    private Button login,register;//登录,注册
    private EditText et_account,et_pwd;//账户,密码
    private TextView tv_old_account,tv_forget_pwd;//老的登录方式 ,电话,昵称 忘记密码
    /**
     * Boxed flag that starts true and is cleared on the first window focus, so InitData runs only
     * once.
     */
    private Boolean isload = true;
    //logintype在登陆的时候需要传
    //1,为手机号登陆
    //2,为昵称登陆
    private int logintype = 1;
    //命令帮助类
    private CommandHelper helper;

    //第三方登陆booklib的几个按钮
    private LinearLayout user_login_bottom;
    /**
     * InitUI makes each of these buttons visible only when its app id is non-null. Their click
     * handlers are registered unconditionally in InitListener.
     */
    private LinearLayout user_thirdlogin_weixin, user_thirdlogin_qq, user_thirdlogin_weibo, user_thirdlogin_baidu;

    //第三方登陆相关的provider
    private ILoginProvider provider;
    /**
     * Created in dealLogicBeforeInitUI and used only by getUnionId to finish a QQ union-id
     * sign-in.
     */
    private QuickLoginReceiver quickloginreceiver;
    /*-----QQ登陆相关------*/
    public static Tencent mTencent;
    //用于获取用户信息的类
    private UserInfo mInfo;
    /*----QQ相关-----*/
    //QQ第三方登陆用于获取openid
    IUiListener loginListener = new BaseUiListener() {
        // BaseUiListener.onComplete calls this only with a non-empty JSONObject.
        @Override
        protected void doComplete(JSONObject values) {
            // The token and open id must be stored first, because updateUserInfo does nothing
            // unless mTencent reports a valid session.
            initOpenidAndToken(values);
            updateUserInfo();
        }
    };
    /**
     * Receives the QQ profile that updateUserInfo posts as what 0. It is also handed to
     * CommandHelper, but only what 0 is handled here.
     */
    private Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                JSONObject response;
                try {
                    response = (JSONObject) msg.obj;
                    String nickName = "";
                    if (response.has("nickname")) {
                        nickName = response.getString("nickname");
                    }

                    String gender = "";
                    if (response.has("gender")) {
                        gender = response.getString("gender");
                    }

                    String headimg = "";
                    if (response.has("figureurl_qq_2")) {
                        headimg = response.getString("figureurl_qq_2");
                    }

                    // Maps the profile gender to the code passed on: "男" gives "1", "女" gives "0",
                    // and anything else, including a missing field, gives "2".
                    String sex = "2";
                    if (gender.equalsIgnoreCase("男")) {
                        sex = "1";
                    } else if (gender.equalsIgnoreCase("女")) {
                        sex = "0";
                    } else {
                        sex = "2";
                    }
                    // Any exception above, including a failed cast of msg.obj, is printed and QQ
                    // sign-in stops without a message to the user.
                    getUnionId(nickName,headimg,sex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /*-----QQ登陆相关------*/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in dealLogicBeforeInitUI.
        unregisterReceiver(mReceiver);
        if(application != null )
        {
            // Sets the application flag on every destroy, whether or not sign-in succeeded.
            application.setIstologin(true);
        }
    }

    @Override
    public void initParam(Bundle arguments) {
        //设置全屏
        isAllowFullScreen = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_login;
    }

    @Override
    public void dealLogicBeforeInitUI() {
        quickloginreceiver =new QuickLoginReceiver();
        // Ops that the helper handles after login report back through the same callback Handler.
        helper = new CommandHelper(this, callback);
        // This action string must match the one broadcast after a password login and the one
        // checked in mReceiver.
        IntentFilter intentFilter = new IntentFilter();
        // 添加Action:登录成功后的Action
        intentFilter.addAction("android.intent.action.user_userloginsuccess");
        // 注册广播
        registerReceiver(mReceiver, intentFilter);

    }

    @Override
    public void InitUI() {
        header_close = (RelativeLayout) findViewById(R.id.header_close);
        login = (Button)findViewById(R.id.user_login);
        register = (Button)findViewById(R.id.user_register);

        et_account = (EditText)findViewById(R.id.user_account);
        et_pwd = (EditText)findViewById(R.id.user_pwd);

        tv_old_account = (TextView)findViewById(R.id.user_old_account);
        tv_forget_pwd = (TextView)findViewById(R.id.user_forget_pwd);

        //第三方登陆相关控件
        user_login_bottom = (LinearLayout)findViewById(R.id.user_login_bottom);
        user_thirdlogin_weixin = (LinearLayout)findViewById(R.id.user_thirdlogin_weixin);
        user_thirdlogin_qq = (LinearLayout)findViewById(R.id.user_thirdlogin_qq);
        user_thirdlogin_weibo = (LinearLayout)findViewById(R.id.user_thirdlogin_weibo);
        user_thirdlogin_baidu = (LinearLayout)findViewById(R.id.user_thirdlogin_baidu);

        try {
            // INVISIBLE hides the mode toggle but keeps its layout space.
            if (application.HasNicknameLogin(this)) {
                tv_old_account.setVisibility(View.VISIBLE);
            } else {
                tv_old_account.setVisibility(View.INVISIBLE);
            }

            //如果没有配置qq，微信，微博，百度的key，则不显示第三方登陆图标
            if (StringUtility.isNotNull(application.GetWXAppId(this))
                    || StringUtility.isNotNull(application.GetQQAppId(this))
                    || StringUtility.isNotNull(application.GetWBAppId(this))
                    || StringUtility.isNotNull(application.GetBDAppId(this))) {
                // The bar is shown if any of the four app ids is set. The checks below only turn
                // things on, never off.
                user_login_bottom.setVisibility(View.VISIBLE);
            } else {
                user_login_bottom.setVisibility(View.GONE);
            }

            //微信
            if (StringUtility.isNotNull(application.GetWXAppId(this))) {
                user_thirdlogin_weixin.setVisibility(View.VISIBLE);
            }
            //qq
            if (StringUtility.isNotNull(application.GetQQAppId(this))) {
                user_thirdlogin_qq.setVisibility(View.VISIBLE);
                user_login_bottom.setVisibility(View.VISIBLE);
            }

            //微博
            if (StringUtility.isNotNull(application.GetWBAppId(this))) {
                user_thirdlogin_weibo.setVisibility(View.VISIBLE);
                user_login_bottom.setVisibility(View.VISIBLE);
            }

            //百度
            if (StringUtility.isNotNull(application.GetBDAppId(this))) {
                user_login_bottom.setVisibility(View.VISIBLE);
                user_thirdlogin_baidu.setVisibility(View.VISIBLE);
            }

            //第三方登录provider由配置提供
            provider = (ILoginProvider) application.GetThirdLoginProvider(this).newInstance();
            if (provider instanceof ILoginProvider) {
                // The ids are passed in the order GetWXAppId, GetBDAppId, GetQQAppId.
                provider.InitLoginProvider(this, application.GetWXAppId(this), application.GetBDAppId(this), application.GetQQAppId(this));
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void InitListener() {
        header_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hides the keyboard before the window goes away.
                    hideSoftInput();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               final String account = et_account.getText().toString();
                final String pwd = et_pwd.getText().toString();
                // The password is hashed to lowercase 32-character MD5 before validation runs.
                // Only the hash is sent, while the raw text is still used for the emptiness check
                // below.
                final String pwdmd5 = Md5Utility.md5_32_lower(pwd);
                if (StringUtility.isNullOrEmpty(account)) {
                    CustomToAst.ShowToast(UserLoginActivity.this, "帐号不能为空");
                    return;
                }

                //如果是通过手机号登陆的，则正则验证
                //如果是通过昵称或者邮箱登陆的，则非空验证
                if (et_account.getInputType() == InputType.TYPE_CLASS_PHONE) {
                    if (!LeDuUtility.isMobile(account)) {
                        CustomToAst.ShowToast(UserLoginActivity.this, "请输入正确的手机号");
                        return;
                    }
                }

                // Only an empty string is rejected, so a password made only of spaces passes.
                if (pwd.equalsIgnoreCase("")) {
                    CustomToAst.ShowToast(UserLoginActivity.this, "请输入密码");
                    return;
                }

                // The request runs off the main thread, and onPostExecute runs on it. A null
                // result is treated as a network or login failure, code 0 as success, and any
                // other code shows the server's message.
                new AsyncTask<Object, Object, ObjectParsing<UserLoginResult>>() {
                    protected void onPostExecute(ObjectParsing<UserLoginResult> result) {
                        super.onPostExecute(result);
                        if (result != null) {
                            if (result.getCode() == 0) {
                                hideSoftInput();
                                /*---清除缓存首页的缓存数据---*/
                                IndexDataCache indexdatacache =new IndexDataCache(UserLoginActivity.this, "indexdata");
                                //清空个人中心数据
                                String indexkey = "commonpage";
                                String indexvalue = "listtype=v4.usercenter&cache=false";

                                // Overwrites the "commonpage" entry of the "indexdata" cache with
                                // a user-center request marked cache=false, so the signed-in
                                // user's center is not served from earlier data.
                                indexdatacache.CacheIndexData(indexkey, indexvalue, null, 1);

                                application.SetUserInfo(result.getData().getUserInfo());
                                application.setUsercenterneedrefresh(true);

                                // Converts the remaining seconds into an absolute end time. For
                                // example, 3600 seconds gives now plus 3,600,000 ms. The 1000L
                                // keeps the product in long arithmetic.
                                long changDuEndTime =  System.currentTimeMillis()+result.getData().getChangduSeconds()*1000L;

                                application.setChangDuEndTime(changDuEndTime);

                                //畅读URL
                                application.setChangDuURL(result.getData().getChangduURL());

                                PushUtility.getpushconfig(UserLoginActivity.this);
                                /*----添加登陆成功的事件统计----*/
                                //登录
                                MobclickAgent.onProfileSignIn(String.valueOf(result.getData().getUserInfo().getUserID()));
                                //处理登陆后的逻辑
                                if (result.getData().getUserRecom() != null && StringUtility.isNotNull(result.getData().getUserRecom().getRecomOp())) {
                                    helper.HandleOp(result.getData().getUserRecom());
                                } else {
                                    //发送登陆成功广播
                                    Intent intent = new Intent("android.intent.action.user_userloginsuccess");
                                    sendBroadcast(intent);
                                    finish();
                                }
                            } else {
                                CustomToAst.ShowToast(UserLoginActivity.this, result.getMessage());
                            }
                        } else {
                            CustomToAst.ShowToast(UserLoginActivity.this, "用户登录失败，请输入正确的账户和密码或者检查您的网络");
                        }
                    }

                    @Override
                    protected ObjectParsing<UserLoginResult> doInBackground(Object... arg0) {
                        // Sends logintype (1 for phone, 2 for nickname or email) as it is when the
                        // task runs.
                        return UserDataService.UserLogin(UserLoginActivity.this, logintype, account, pwdmd5);
                    }
                }.execute();
            }
        });

        //注册
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*---走注册流程---*/
                Intent intent = new Intent(UserLoginActivity.this, UserRegisterActivity.class);
                startActivity(intent);
            }
        });

        et_account.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                int len = et_account.getText().toString().length();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        et_pwd.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                int len = et_pwd.getText().toString().length();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        //老用户登陆
        tv_old_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is driven by the link's current text. "昵称或者邮箱登录" switches to nickname
                // or email mode, "手机号登录" switches back, and any other text does nothing. Both
                // branches clear the fields so input typed in one mode is not submitted in the
                // other.
                if(tv_old_account.getText().toString().equalsIgnoreCase("昵称或者邮箱登录"))
                {
                    logintype = 2;
                    et_account.setHint("请输入昵称或者注册邮箱");
                    et_account.setInputType(InputType.TYPE_CLASS_TEXT);
                    //清空用户输入的账号密码
                    et_account.setText(null);
                    et_pwd.setText(null);

                    tv_old_account.setText("手机号登录");
                }
                else if (tv_old_account.getText().toString().equalsIgnoreCase("手机号登录"))
                {
                    logintype = 1;
                    et_account.setHint("请输入手机号码");
                    et_account.setInputType(InputType.TYPE_CLASS_PHONE);
                    //清空用户输入的账号密码
                    et_account.setText(null);
                    et_pwd.setText(null);

                    tv_old_account.setText("昵称或者邮箱登录");
                }

            }
        });

        tv_forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到用户忘记密码界面 ,这里只是提供一一个入口
                Intent intent = new Intent(UserLoginActivity.this, UserForgetPswActivity.class);
                startActivity(intent);

            }
        });

        //微信登陆
        user_thirdlogin_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops repeated taps so the external login flow is not started twice.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                //先判断是否安装了微信，如果安装了微信，则执行
                if (LeDuUtility.isAppInstalled(UserLoginActivity.this, "com.tencent.mm")) {
                    if (provider != null) {
                        provider.WXLogin("login");
                    }
                } else {
                    CustomToAst.ShowToast(UserLoginActivity.this, "您还未安装微信，请安装微信后在调用此功能");
                }
            }
        });

        //qq登陆
        user_thirdlogin_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                //首次点击时创建一个Tencent实例
                if (mTencent == null) {
                    mTencent = Tencent.createInstance(application.GetQQAppId(UserLoginActivity.this), UserLoginActivity.this);
                }
                // Requests the "all" scope. The result comes back through onActivityResult, which
                // forwards it to loginListener.
                mTencent.login(UserLoginActivity.this, "all", loginListener);
            }
        });

        //微博第三方登录
        user_thirdlogin_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the double-tap guard runs for this button.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
            }
        });

        //百度
        user_thirdlogin_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }

                if (provider != null) {
                    provider.BDLogin("login");
                }
            }
        });
    }

    @Override
    public void InitData() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs InitData on the first focus gain only, since later focus changes find isload false.
        if (hasFocus && isload) {
            isload = false;
            InitData();
        }
    }

    //登录成功后关闭本页面
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Closes this screen on the login-success action from any sender, compared ignoring
            // case.
            if (action.equalsIgnoreCase("android.intent.action.user_userloginsuccess")) {
                finish();
            }
        }
    };

    /*---------QQ第三方登陆------*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ登录及应用吧的请求码
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // Null or empty responses end here, so doComplete only ever sees a non-empty
            // JSONObject.
            if (null == response) {
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {
            // The default only logs, and loginListener overrides it to continue the QQ flow.
            Log.e("UserLoginActivity", "doComplete");
        }

        @Override
        public void onError(UiError e) {
            Log.e("UserLoginActivity", "onError");
        }

        @Override
        public void onCancel() {
            // A cancelled authorization shows a centered short toast, while errors are only
            // logged.
            CustomToAst.showCentreToast(UserLoginActivity.this, "取消授权", Toast.LENGTH_SHORT);

            Log.e("UserLoginActivity", "onCancel");
        }
    }

    /**
     * getString throws when a key is missing, and the empty catch then leaves the session unset,
     * so updateUserInfo does nothing. The session is also left unset when any value is empty.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString(com.tencent.connect.common.Constants.PARAM_ACCESS_TOKEN);
            String expires = jsonObject.getString(com.tencent.connect.common.Constants.PARAM_EXPIRES_IN);
            String openId = jsonObject.getString(com.tencent.connect.common.Constants.PARAM_OPEN_ID);
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    private void updateUserInfo() {
        // The profile is fetched only with a valid session, and its JSON is posted to the callback
        // Handler as what 0. Cancel and error are ignored, so the flow just stops.
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onComplete(final Object response) {
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 0;
                    callback.sendMessage(msg);
                }

                @Override
                public void onError(UiError e) {

                }
            };
            mInfo = new UserInfo(this, mTencent.getQQToken());
            mInfo.getUserInfo(listener);

        }
    }

    /**
     * Fetches the QQ union id with the same token, then signs into the app through
     * QuickLoginReceiver.LoginApp with the type "qqunion".
     */
    private void getUnionId(final String nickname, final String headimg, final String sex) {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onError(UiError e) {
                    Toast.makeText(UserLoginActivity.this, "onError", Toast.LENGTH_LONG).show();

                }

                @Override
                public void onComplete(final Object response) {
                    if (response != null) {
                        JSONObject jsonObject = (JSONObject) response;

                        try {
                            String unionid = jsonObject.getString("unionid");
                            // The avatar URL is URL-encoded as UTF-8 before being passed on, and a
                            // missing "unionid" key throws into the catch below.
                            String loginheadimg = URLEncoder.encode(headimg, "UTF-8");
                            quickloginreceiver.LoginApp(UserLoginActivity.this, "qqunion", unionid, nickname, loginheadimg, sex);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On failure, the raw SDK response is shown as a toast.
                            CustomToAst.ShowToast(UserLoginActivity.this, response.toString());
                        }
                    }
                }

                @Override
                public void onCancel() {
                    Toast.makeText(UserLoginActivity.this, "onCancel", Toast.LENGTH_LONG).show();
                }
            };
            UnionInfo mUnionInfo = new UnionInfo(this, mTencent.getQQToken());
            mUnionInfo.getUnionId(listener);

        } else {
            // Reached when initOpenidAndToken did not set a usable session.
            Toast.makeText(this, "please login frist!", Toast.LENGTH_LONG).show();
        }
    }

    /*---------QQ第三方登陆------*/
}
