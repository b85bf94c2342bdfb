/*
 * Shows a feedback form together with optional contact details fetched from UserDataService, and
 * submits the user's feedback through the same service. Contact details come from a local
 * AppKefuInfo cache when there is no network, and from the server otherwise, where a successful
 * reply also refreshes that cache. HandlePageData fills the contact labels and stores the values
 * that the row click handlers later use for dialing, joining a QQ group or copying to the
 * clipboard. Loading starts only on the first window-focus gain, through onWindowFocusChanged
 * calling InitData.
 */
package com.ralbezo.core.booklib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.AlertDialogInfo;
import com.ralbezo.core.booklib.entity.user.AppKefuInfo;
import com.ralbezo.core.booklib.interfaces.IAlertDialogListener;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.AlertDialogPopUp;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.UserDataService;

public class FeedBackActivity extends BaseActivity {
    private TextView center_title;
    private RelativeLayout header;
    private EditText et_tel;
    private EditText et_weixin;
    private EditText et_feedback;
    private Button btn;
    /**
     * Starts true so that the first focus gain triggers InitData; it is cleared before that call,
     * so later focus changes never reload.
     */
    protected Boolean isload = true;

    private TextView feedback_kefu_tel;
    private TextView feedback_kefu_qqqun;
    private TextView feedback_kefu_wechat;
    private RelativeLayout feedback_kefu_tel_rl;
    private RelativeLayout feedback_kefu_qqqun_rl;
    private RelativeLayout feedback_kefu_wechat_rl;
    private LinearLayout feedback_kefu_container;


    /**
     * Created in dealLogicBeforeInitUI and used only by the QQ-group row click handler.
     */
    private CommandHelper helper = null;
    /**
     * KefuTel and KefuWeixin stay null until HandlePageData finds non-empty values for them; the
     * phone and WeChat row click handlers pass them on as they are.
     */
    private String KefuTel;
    private String KefuWeixin;
    private String kefuQQGroupKey = "";

    @Override
    public void initParam(Bundle param) {
        isSetStatusBar = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    public void dealLogicBeforeInitUI() {
        // The second constructor argument is passed as null here.
        helper = new CommandHelper(this, null);
    }

    @Override
    public void InitUI() {
        center_title = (TextView) findViewById(R.id.center_title);
        header = (RelativeLayout) findViewById(R.id.header);

        et_tel = (EditText) findViewById(R.id.feedback_tel);
        et_weixin = (EditText) findViewById(R.id.feedback_weixin);
        et_feedback = (EditText) findViewById(R.id.feedback_text);
        btn = (Button) findViewById(R.id.submit);
        feedback_kefu_tel = (TextView) findViewById(R.id.feedback_kefu_tel);
        feedback_kefu_qqqun = (TextView) findViewById(R.id.feedback_kefu_qqqun);
        feedback_kefu_wechat = (TextView) findViewById(R.id.feedback_kefu_wechat);
        feedback_kefu_tel_rl = (RelativeLayout) findViewById(R.id.feedback_kefu_tel_rl);
        feedback_kefu_wechat_rl = (RelativeLayout) findViewById(R.id.feedback_kefu_wechat_rl);
        feedback_kefu_qqqun_rl = (RelativeLayout) findViewById(R.id.feedback_kefu_qqqun_rl);
        feedback_kefu_container = (LinearLayout) findViewById(R.id.feedback_kefu_container);

    }

    @Override
    public void InitData() {
        center_title.setText(getResources().getString(R.string.activity_feedback_title));
        // The cache is read on every call, but it is used only on the offline branch; the online
        // branch ignores it and relies on the server reply.
        AppKefuInfo tempinfo = AppKefuInfo.GetAppKefuInfoFromCache(this);
        // Offline with no cached info leaves the contact container in its layout default state and
        // shows no message.
        if (!NetUtility.isNetworkAvailable(this)) {
            if (tempinfo != null) {
                HandlePageData(tempinfo);
            }
        } else {
            // The network call runs in doInBackground, and onPostExecute touches views on the UI
            // thread.
            new AsyncTask<Object, Object, ObjectParsing<AppKefuInfo>>() {
                @Override
                protected ObjectParsing<AppKefuInfo> doInBackground(Object... params) {
                    return UserDataService.GetAppKefuInfo(FeedBackActivity.this);
                }

                @Override
                protected void onPostExecute(ObjectParsing<AppKefuInfo> result) {
                    super.onPostExecute(result);
                    // A null result is dropped silently, and a non-zero code shows the server's
                    // message without falling back to the cache.
                    if (result != null) {
                        if (result.getCode() == 0) {
                            AppKefuInfo.CacheAppKefuInfo(FeedBackActivity.this, result.getData());
                            HandlePageData(result.getData());
                        } else {
                            CustomToAst.ShowToast(FeedBackActivity.this, result.getMessage());
                        }
                    }
                }
            }.execute();
        }
    }

    /**
     * The same method handles both cached and fetched info, so the labels look the same whichever
     * source supplied them.
     */
    private void HandlePageData(AppKefuInfo appKefuInfo) {
        // The container is made visible when any one of the four fields is non-empty, and it is
        // never hidden again here.
        if (StringUtility.isNotNull(appKefuInfo.getKefuTel()) ||
                StringUtility.isNotNull(appKefuInfo.getKefuWeixin()) ||
                StringUtility.isNotNull(appKefuInfo.getKefuQQGroup()) ||
                StringUtility.isNotNull(appKefuInfo.getKefuQQGroupKey())) {
            feedback_kefu_container.setVisibility(View.VISIBLE);
        }

        // Each label and stored value is set only for a non-empty field, so missing fields keep
        // their layout text and the stored values keep their defaults.
        if (StringUtility.isNotNull(appKefuInfo.getKefuTel())) {
            KefuTel = appKefuInfo.getKefuTel();
            feedback_kefu_tel.setText("1.客服电话：" + KefuTel);
        }
        if (StringUtility.isNotNull(appKefuInfo.getKefuWeixin())) {
            KefuWeixin = appKefuInfo.getKefuWeixin();
            feedback_kefu_wechat.setText("2.客服微信号：" + KefuWeixin);
        }
        if (StringUtility.isNotNull(appKefuInfo.getKefuQQGroup())) {
            feedback_kefu_qqqun.setText("3.客服QQ群：" + appKefuInfo.getKefuQQGroup());
        }
        // kefuQQGroupKey starts as "" and is replaced only by a non-empty key before joinQQGroup
        // receives it.
        if (StringUtility.isNotNull(appKefuInfo.getKefuQQGroupKey())) {
            kefuQQGroupKey = appKefuInfo.getKefuQQGroupKey();
        }
    }

    @Override
    public void InitListener() {
        // Validation runs in a fixed order and stops at the first failure, so only one toast is
        // shown per click.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String wei = et_weixin.getText().toString();
                final String tel = et_tel.getText().toString();
                final String fe = et_feedback.getText().toString();
                // Only exact empty strings count as missing here. For example tel "" with wei
                // "abc" passes this check, while both empty stops the click.
                if (wei.equalsIgnoreCase("") && tel.equalsIgnoreCase("")) {
                    CustomToAst.ShowToast(FeedBackActivity.this, "手机或微信号必须至少填写一个，方便我们联系您");
                    return;
                }
                // The feedback text is tested with StringUtility.isNotNull instead of a plain
                // empty-string comparison.
                if (!StringUtility.isNotNull(fe)) {
                    CustomToAst.ShowToast(FeedBackActivity.this, "需要填写有效的反馈信息");
                    return;
                }
                // the phone number is optional when a WeChat id was given
                if (!tel.equalsIgnoreCase("") && !LeDuUtility.isMobile(tel)) {
                    CustomToAst.ShowToast(FeedBackActivity.this, "请输入正确的手机号");
                    return;
                }
                // tel, wei and fe are final locals so the background task sends exactly the values
                // that passed validation.
                new AsyncTask<Object, Object, ObjectParsing<Object>>() {
                    @Override
                    protected ObjectParsing<Object> doInBackground(Object... params) {
                        return UserDataService.UserFeedBack(FeedBackActivity.this, tel, wei, fe);
                    }

                    @Override
                    protected void onPostExecute(ObjectParsing<Object> result) {
                        super.onPostExecute(result);
                        if (result != null) {
                            // A zero code means success; the notice dialog closes the activity
                            // only when it is confirmed, and its cancel callback does nothing.
                            if (result.getCode() == 0) {
                                AlertDialogInfo alertDialogInfo = AlertDialogInfo.BuildNoticeAlertDialog("提示", "您的反馈信息已经提交，非常感谢您的参与，我们会在第一时间进行处理。");
                                alertDialogInfo.setDialogListener(new IAlertDialogListener() {
                                    @Override
                                    public void onAlertDialogSubmit() {
                                        // 点击确定时，处理提交事件
                                        finish();
                                    }

                                    @Override
                                    public void onAlertDialogCancel() {
                                    }
                                });
                                // Any popup already held by AlertDialogPopUp is hidden before a
                                // new one is built and shown through AlertDialogPopUp.instance.
                                AlertDialogPopUp.HidePopup();
                                new AlertDialogPopUp(FeedBackActivity.this, alertDialogInfo);
                                AlertDialogPopUp.instance.ShowPopupFromButton(FeedBackActivity.this);
                            } else {
                                CustomToAst.ShowToast(FeedBackActivity.this, result.getMessage());
                            }
                        } else {
                            // A null result takes this branch and shows a generic error toast,
                            // unlike InitData, which ignores a null result.
                            CustomToAst.ShowToast(FeedBackActivity.this, "发送反馈信息出现错误，请稍后再试");
                        }
                    }
                }.execute();
            }
        });
        // The whole header acts as the back control.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        feedback_kefu_tel_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each contact row ignores a click that FastClickUtility reports as a fast double
                // click.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                LeDuUtility.CallPhoneAction(FeedBackActivity.this, KefuTel);
            }
        });
        feedback_kefu_qqqun_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // Until data arrives, the key passed here is "".
                helper.joinQQGroup(FeedBackActivity.this, kefuQQGroupKey);
            }
        });
        feedback_kefu_wechat_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                LeDuUtility.Copystr(FeedBackActivity.this, KefuWeixin);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The data load is tied to the first time the window gains focus, not to onCreate.
        if (hasFocus) {
            if (isload) {
                isload = false;
                InitData();
            }
        }
    }
}
