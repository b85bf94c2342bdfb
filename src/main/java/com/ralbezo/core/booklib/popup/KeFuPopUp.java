/*
 * Shows a full-screen customer-service panel listing phone, WeChat, QQ group, QQ, working hours
 * and a message, each filled from an AppKefuInfo. InitPopupData picks the source. With no network
 * it reads the cached copy; otherwise it fetches from UserDataService on a background AsyncTask,
 * caches a successful result and renders it on the UI thread. HandlePageData writes the values
 * into the text views, keeps the phone number, WeChat id and QQ group key in fields, and hides
 * rows whose value is missing. The row listeners then use those fields to dial, copy or join, each
 * behind a fast-click guard.
 */
package com.ralbezo.core.booklib.popup;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.user.AppKefuInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.UserDataService;

public class KeFuPopUp extends BasePopUp {
    /*TitleBar*/
    private RelativeLayout header;
    private RelativeLayout cs_call;
    private RelativeLayout cs_wechat;
    private RelativeLayout cs_qqqun;
    /*客服信息*/
    private TextView kefu_tel;
    private TextView kefu_weixin;
    private TextView kefu_qqqun;
    private TextView kefu_qq;
    private TextView kefu_worktime;
    private TextView kefu_holidayworktime;
    private TextView kefu_message;
    /**
     * Set only by HandlePageData from values that pass StringUtility.isNotNull; both stay null
     * until data has been rendered.
     */
    private String KefuTel;
    private String KefuWeixin;
    /*查询QQ 群需要的Key 信息*/
    private String kefuQQGroupKey = "";
    /**
     * Built once in the constructor, with null as its second argument, and reused by the QQ-group
     * row.
     */
    private CommandHelper helper = null;
    /*当前对象*/
    public static KeFuPopUp instance;

    public KeFuPopUp(Context ctx) {
        super(ctx);
        super.Init();
        this.ctx = ctx;
        inflater = LayoutInflater.from(this.ctx);
        popupview = inflater.inflate(R.layout.popup_kefu, null);
        setContentView(popupview);
        instance = this;
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ctx.getResources().getDrawable(R.color.bantouming_background));
        helper = new CommandHelper(ctx,null);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim);
        InitUI();
        InitData();
        InitListener();
    }

    @Override
    public void InitPopupUI() {
       header = (RelativeLayout) popupview.findViewById(R.id.popup_header);
       cs_call = (RelativeLayout) popupview.findViewById(R.id.popup_cs_call_rl);
       cs_wechat = (RelativeLayout) popupview.findViewById(R.id.popup_cs_wechat_rl);
       cs_qqqun = (RelativeLayout) popupview.findViewById(R.id.popup_cs_qqqun_rl);
       kefu_tel = (TextView)popupview.findViewById(R.id.kefu_tel);
       kefu_weixin = (TextView)popupview.findViewById(R.id.kefu_weixin);
       kefu_qqqun = (TextView)popupview.findViewById(R.id.kefu_qqqun);
       kefu_qq = (TextView)popupview.findViewById(R.id.kefu_qq);
       kefu_worktime = (TextView)popupview.findViewById(R.id.kefu_worktime);
       kefu_holidayworktime = (TextView)popupview.findViewById(R.id.kefu_holidayworktime);
       kefu_message = (TextView)popupview.findViewById(R.id.kefu_message);
    }

    @Override
    public void InitPopupData() {
        // Offline path: the cached info is rendered without any request. If nothing was cached,
        // the user gets a toast and the views keep their layout defaults.
        if (!NetUtility.isNetworkAvailable(ctx)) {
            /*获取【缓存】数据,处理页面显示*/
            AppKefuInfo cache = AppKefuInfo.GetAppKefuInfoFromCache(ctx);
            if (cache == null) {
                CustomToAst.ShowToast(KeFuPopUp.this.ctx, "没有连接到网络或者网络信号不好，请稍后再试");
                return;
            }
            HandlePageData(cache);
        } else {
            // doInBackground runs the service call off the UI thread, and onPostExecute runs back
            // on it, so HandlePageData can touch views there.
            new AsyncTask<Object, Object, ObjectParsing<AppKefuInfo>>() {
                @Override
                protected ObjectParsing<AppKefuInfo> doInBackground(Object... params) {
                    return UserDataService.GetAppKefuInfo(KeFuPopUp.this.ctx);
                }

                @Override
                protected void onPostExecute(ObjectParsing<AppKefuInfo> result) {
                    super.onPostExecute(result);
                    // A null result is dropped silently. Code 0 marks success, and only then is
                    // the data cached, so the offline path can show it next time. Any other code
                    // shows the server's message as a toast.
                    if (result != null) {
                        /*网络返回OK*/
                        if (result.getCode() == 0) {
                            /*数据缓存*/
                            AppKefuInfo.CacheAppKefuInfo(ctx, result.getData());
                            /*处理页面显示*/
                            HandlePageData(result.getData());
                        } else {
                            /*网络返回错误，给出错误提示*/
                            CustomToAst.ShowToast(ctx, result.getMessage());
                        }
                    }
                }
            }.execute();
        }
    }

    @Override
    public void InitPopupListener() {
        // Tapping the header strip closes the panel.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideCurrentPopup();
            }
        });
        /**打电话*/
        cs_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that FastClickUtility flags as too quick are ignored, so a rapid double tap
                // starts one action rather than two.
                if(FastClickUtility.isFastDoubleClick()){
                    return;
                }
                // The cast requires ctx to be an Activity; any other Context throws
                // ClassCastException here.
                LeDuUtility.CallPhoneAction((Activity)ctx,KefuTel);
            }
        });
        /*挂载微信*/
        cs_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()){
                    return;
                }
                // Passes the stored WeChat id to LeDuUtility.Copystr.
                LeDuUtility.Copystr(ctx, KefuWeixin);
            }
        });
        /*挂载QQ群*/
        cs_qqqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()){
                    return;
                }
                helper.joinQQGroup(ctx,kefuQQGroupKey);
            }
        });
    }

    /**
     * For phone, WeChat and QQ group, a value rejected by StringUtility.isNotNull hides the whole
     * row, click area included. For QQ, only its text line is hidden. The two time lines and the
     * message are overwritten only when present; otherwise their layout text stays. For example,
     * data with a phone but no WeChat id shows "客服电话：" plus the number and removes the WeChat row.
     */
    private void HandlePageData(AppKefuInfo data) {
         /*电话*/
        if (StringUtility.isNotNull(data.getKefuTel())) {
            KefuTel = data.getKefuTel();
            kefu_tel.setText("客服电话："+KefuTel);
        } else {
            cs_call.setVisibility(View.GONE);
        }
        /*客服微信*/
        if (StringUtility.isNotNull(data.getKefuWeixin())) {
            KefuWeixin = data.getKefuWeixin();
            kefu_weixin.setText("客服微信号："+KefuWeixin);
        } else {
            cs_wechat.setVisibility(View.GONE);
        }
        /*客服QQ 群*/
        if (StringUtility.isNotNull(data.getKefuQQGroup())) {
            kefu_qqqun.setText("客服QQ群："+data.getKefuQQGroup());
        } else {
            cs_qqqun.setVisibility(View.GONE);
        }
        /*客服QQ*/
        if (StringUtility.isNotNull(data.getKefuQQ())) {
            kefu_qq.setText("客服QQ："+data.getKefuQQ());
        } else {
            kefu_qq.setVisibility(View.GONE);
        }
        /*工作日时间*/
        if (StringUtility.isNotNull(data.getWorkTime())) {
            kefu_worktime.setText("工作日："+data.getWorkTime());
        }
        /*假日时间*/
        if (StringUtility.isNotNull(data.getHolidayWorkTime())) {
            kefu_holidayworktime.setText("节假日："+data.getHolidayWorkTime());
        }
        /*客服消息*/
        if (StringUtility.isNotNull(data.getKefuMessage())) {
            kefu_message.setText(data.getKefuMessage());
        }
        /*QQKey*/
        if (StringUtility.isNotNull(data.getKefuQQGroupKey())) {
            kefuQQGroupKey = data.getKefuQQGroupKey();
        }
    }

    @Override
    public BasePopUp GetInstance() {
        return instance;
    }

    @Override
    public void ClearInstance() {
        instance = null;
    }

    @Override
    public void HideCurrentPopup() {
        KeFuPopUp.HidePopup();
    }

    /**
     * Dismisses and releases the current panel only when it is showing; errors from dismiss are
     * printed, not thrown.
     */
    public static void HidePopup() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
                instance = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
