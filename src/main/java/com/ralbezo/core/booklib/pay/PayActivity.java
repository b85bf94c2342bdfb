/*
 * Builds a recharge screen whose form is chosen by the server: the activity fetches a gift-info
 * record, picks one of several layouts from its gift type, and wires every pay tap to
 * PayUtility.UserPay with a channel code, an amount, a special pay type, the book id and an extra
 * parameter string. Control runs from the first window focus to InitUI, then GetUserPayGiftInfo on
 * a background thread, then the callback Handler on the main thread, then HandlePayInfo, which
 * calls one Init*UI method. The screens share state through fields: the four channel codes derived
 * in HandlePayInfo, the selected amount and special type, and the price arrays parsed by the three
 * tabbed screens. Tab switches and the switch from the changdu offer to normal pay go back through
 * the Handler, and each later setContentView replaces the earlier layout together with its
 * listeners.
 */
package com.ralbezo.core.booklib.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.PayListAdapter;
import com.ralbezo.core.booklib.base.BasePushActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.user.CommonPayDataInfo;
import com.ralbezo.core.booklib.entity.user.PayListInfo;
import com.ralbezo.core.booklib.entity.user.UserPayGiftInfo;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.popup.SelectPayTypePopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.SettingValue;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.SettingHelper;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.ralbezo.core.booklib.widget.imageview.RoundedImageView;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HandlerLeak is suppressed because callback is an anonymous Handler subclass stored in an
 * instance field, so it keeps a reference to this activity. It is created while the activity is
 * constructed, so its messages run on the thread that built the activity, and they touch views and
 * fields directly.
 */
@SuppressLint("HandlerLeak")
public class PayActivity extends BasePushActivity implements IActivityInterface {

    /**
     * Set to this activity in onCreate. Every service call, settings write, popup and image load
     * in this class passes it, and the layout code casts it back to Activity.
     */
    private Context ctx;
    /**
     * The application object, cast from getApplication() in onCreate. The two service-terms rows
     * and the lifecycle callbacks read it.
     */
    private CustumApplication application = null;
    /**
     * Payment helper. onCreate binds it to callback and onDestroy releases it. Every pay button on
     * every screen calls its UserPay, so it has to exist before any Init*UI runs. That holds
     * because those methods only run after onCreate, unless the constructor or InitUtility throws
     * there.
     */
    private PayUtility paytool = null;
    private RelativeLayout backgroundrl = null;
    private RelativeLayout yuedubi_pay_head;
    private RelativeLayout yuedubi_weixin_pay500;
    private RelativeLayout yuedubi_weixin_pay100;
    private RelativeLayout yuedubi_weixin_pay50;
    private RelativeLayout yuedubi_weixin_pay30;
    private RelativeLayout yuedubi_weixin_pay_read12;
    private RelativeLayout yuedubi_weixin_pay_read6;
    private RelativeLayout yuedubi_ali_pay500;
    private RelativeLayout yuedubi_ali_pay100;
    private RelativeLayout yuedubi_ali_pay50;
    private RelativeLayout yuedubi_ali_pay30;
    private RelativeLayout yuedubi_ali_pay_read12;
    private RelativeLayout yuedubi_ali_pay_read6;
    private RelativeLayout yuedubi_mobile_pay10;
    private RelativeLayout yuedubi_mobile_pay_read2;
    private RelativeLayout yuedubi_union_pay500;
    private RelativeLayout yuedubi_union_pay100;
    private RelativeLayout yuedubi_union_pay50;
    private RelativeLayout yuedubi_union_pay30;
    private RelativeLayout yuedubi_union_pay_read12;
    private RelativeLayout yuedubi_union_pay_read6;
    private LinearLayout ll_pay_yuedubi_serviceterms;
    public Boolean ispaypanelpaymode = false;
    /**
     * Latest gift-info record from the server. The background thread in GetUserPayGiftInfo writes
     * it, and the main thread reads it in HandlePayInfo and in most Init*UI methods and click
     * handlers. It is replaced only on a response with code 0. A failed reload therefore keeps the
     * previous record, and HandlePayInfo rebuilds the previous gift type.
     */
    private UserPayGiftInfo giftInfo = null;
    /**
     * True until the window first gains focus. onWindowFocusChanged clears it before calling
     * InitUI, so the loading popup and the first request happen once and not on every later focus
     * change.
     */
    private Boolean isload = true;
    private TextView center_title;
    /**
     * Raw request string from the intent extra "paypara". onCreate copies it into userpaygifppara,
     * which is the string the gift-info requests send.
     */
    private String paypara = "";
    /**
     * Current amount, shared by the yuedubi tiles, the common-pay grid and submit button, and the
     * select-pay-type screen. Each screen writes it before paying. The common-pay submit button
     * sends whatever the last grid tap or default match left here.
     */
    private int paymoney = 0;
    /**
     * These four channel codes are passed as the first argument of UserPay. HandlePayInfo fills
     * all four from the gift info and uses a fixed default when the server sends 0. On the path
     * where the gift info is null they are not assigned, so on a first load they stay 0.
     */
    private int directpaytype;
    private int weixinpaytype;
    private int alipaytype;
    private int bankpaytype;
    /**
     * Special pay type sent together with paymoney. It starts at 0, which is also the value sent
     * by the 30 tiles and the first mobile tile.
     */
    private int specialpaytype = 0;
    /**
     * Extra parameter string used by the yuedubi screen. It stays empty unless the gift info
     * carries a non-empty plus-para. The other screens read giftInfo.getPlusPara() directly
     * instead.
     */
    private String paypluspara = "";
    /**
     * Shared image loader created in onCreate. The changdu, tabbed, pic and common screens use it;
     * the yuedubi screen creates its own.
     */
    private ImageLoader loader = null;
    /**
     * Public flag set to true each time the yuedubi screen is built. Nothing here resets it, so it
     * stays true after a later switch to another screen.
     */
    public Boolean IsNormalPay = false;
    /**
     * Value of the payscene parameter, parsed once in onCreate. It stays null when the intent
     * carried no paypara, and in that case ChangePayScene appends a payscene pair instead of
     * replacing one.
     */
    private String payscene;
    /**
     * Runs operations described by BookShelfTopRecom objects. Here it opens the service terms, the
     * contact page and the common screen's top recommendation.
     */
    private CommandHelper helper = null;
    private CheckBox changdupay_autopay;
    private TextView changdupay_text;
    private Button changdupay_commonpay;
    private Button changdupay_submit;
    private ImageView changdupay_cancel;
    private LinearLayout changdupay;
    private LinearLayout jicheng_paybutton;
    private TextView jicheng_alipay;
    private TextView jicheng_cardpay;
    private TextView jicheng_weixinpay;
    private RoundedImageView jicheng_quickpay;
    private LinearLayout jicheng_otherpay;
    /**
     * Amount and special type sent by the three tabbed screens (changdu, xiazai, putong). The
     * initial values apply only until a default row or a checkbox tap sets them from the price
     * arrays. They are not reset when the tab changes, so a tab whose price string is empty keeps
     * the previous tab's values.
     */
    private Integer jicheng_paymoney = 90;
    private Integer jicheng_specialpaytype = 18;
    /**
     * Columns of the current tab's price table. counts, price and specialpaytypes hold one entry
     * per row, and addbis, used only by putong, holds the bonus per row. Each tabbed screen nulls
     * all five before parsing, so a tab without a price string leaves them null and the checkbox
     * listeners return early.
     */
    private String[] pricearray;
    private String[] counts;
    private String[] price;
    private String[] specialpaytypes;
    private String[] addbis;
    private CheckBox jicheng_cb_1;
    private CheckBox jicheng_cb_2;
    private CheckBox jicheng_cb_3;
    private CheckBox jicheng_cb_4;
    private CheckBox jicheng_cb_5;
    private LinearLayout pay_tab_tab_ll;
    private Button jicheng_tab_changdu;
    private Button jicheng_tab_xiazai;
    private Button jicheng_tab_putong;
    private LinearLayout pay_jicheng_cb_1_ll; // 畅读、下载、普通
    private TextView pay_jicheng_cb_1_price; // 畅读、下载、普通
    private TextView pay_jicheng_cb_1_description; // 下载、普通
    private LinearLayout pay_jicheng_cb_2_ll;
    private TextView pay_jicheng_cb_2_price;
    private TextView pay_jicheng_cb_2_description;
    private LinearLayout pay_jicheng_cb_3_ll;
    private TextView pay_jicheng_cb_3_price;
    private TextView pay_jicheng_cb_3_description;
    private LinearLayout pay_jicheng_cb_4_ll;
    private TextView pay_jicheng_cb_4_price;
    private TextView pay_jicheng_cb_4_description;
    private LinearLayout pay_jicheng_cb_5_ll;
    private TextView pay_jicheng_cb_5_price;
    private TextView pay_jicheng_cb_5_description;
    private LinearLayout pay_changdu_kefu;
    private ImageView jicheng_cancel;
    private RelativeLayout giftpay_normalpay;
    private ImageButton giftpay_cancel;
    private Button giftpay_submit;
    private TextView pay_chapter_chaptertitle;
    private TextView pay_chapter_wordcnt;
    private TextView pay_chapter_chapterprice;
    private TextView pay_chapter_UserMoney;
    private TextView pay_chapter_PayTip;
    private ImageView pay_chapter_cancel;
    private TextView pay_chapter_submit;
    private ImageView jicheng_pic_icon;
    private ImageView jicheng_pic_close;
    /**
     * Book id parsed from the intent parameters (default 0) and passed to every UserPay call. The
     * select-pay-type screen overwrites it with the book id from the gift info.
     */
    private int bookid = 0;
    private NoScrollGridView gridView;
    /**
     * Request string sent by GetUserPayGiftInfo. It starts as a copy of paypara, and
     * ChangePayScene rewrites it before the reload to normal pay.
     */
    private String userpaygifppara = "";
    private ImageView pay_common_topimage;
    private LinearLayout pay_common_user_account;
    private TextView pay_common_gold;
    private TextView pay_common_changdutime;
    private TextView pay_common_wechat;
    private TextView pay_common_alipay;
    private TextView tv_tips_content;
    private TextView ChangduLine1;
    private TextView ChangduLine2;
    private TextView ChangduLine3;
    /**
     * Channel code chosen on the common-pay and select-pay-type screens. It is set from the
     * default pay type or from the tapped label, and every pay call on those screens reads it.
     */
    private int paytype;
    private Button pay_common_submit;
    private RelativeLayout pay_common_changdu;
    private TextView pay_selectpaytype_weixin;
    private TextView pay_selectpaytype_alipay;
    private TextView pay_selectpaytype_cancel;

    /**
     * Only starts the gift-info request. The screen is built later, when the request's Handler
     * message arrives.
     */
    @Override
    public void InitData() {
        GetUserPayGiftInfo();
    }

    /**
     * Called once, from the first window focus. The loading popup is shown before the request
     * starts, and the static LoadingPopUp.HidePopup in HandlePayInfo hides it once the response,
     * or its failure, has been handled.
     */
    @Override
    public void InitUI() {
        LoadingPopUp loadpop = new LoadingPopUp(ctx);
        loadpop.ShowPopupFromCenter(ctx);
        InitData();
    }

    /**
     * Nothing to attach here. Each Init*UI method sets its own listeners after inflating its
     * layout, because a new layout brings new views.
     */
    @Override
    public void InitListener() {
    }

    /**
     * No content view is set here; HandlePayInfo chooses the layout later. The callback field is
     * already initialized when this runs, because field initializers run at construction, so
     * InitUtility receives a non-null Handler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        application = (CustumApplication) getApplication();
        // Any exception in this block is printed and swallowed, and onCreate continues. Fields
        // assigned after the failing call (loader, helper, paypara) then keep their defaults.
        try {
            paytool = new PayUtility();
            paytool.InitUtility(ctx, callback);
            loader = new ImageLoader(ctx, true);
            helper = new CommandHelper(ctx, null);
            Intent intent = getIntent();
            if ((intent != null) && intent.hasExtra("paypara")) {
                paypara = intent.getStringExtra("paypara");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Parameters are parsed as &-separated key=value pairs. Example: paypara
        // "payscene=chapter&bookid=12" gives payscene "chapter" and a bookid read under the key
        // "bookid", with 0 passed as the default when that key is missing.
        if (StringUtility.isNotNull(paypara)) {
            userpaygifppara = paypara;
            HashMap<String, String> paramap = LeDuUtility.GetPara(userpaygifppara, "&");
            payscene = LeDuUtility.GetParaValue(paramap, "payscene", "");
            bookid = LeDuUtility.GetParaValue(paramap, "bookid", 0);
        }
    }

    /**
     * Replaces every occurrence of the current payscene in the request string, treating the old
     * value as a regular expression pattern. The payscene field is not updated, so a second call
     * still searches for the original value. Example: "payscene=chapter&bookid=12" with
     * "paytonormalpay" becomes "payscene=paytonormalpay&bookid=12". When no payscene was given,
     * a payscene pair with the new value is appended instead.
     */
    private void ChangePayScene(String newpayscene) {
        if (StringUtility.isNotNull(payscene)) {
            userpaygifppara = userpaygifppara.replaceAll(payscene, newpayscene);
        } else {
            // The & separator is added only when the request string already has content. An empty
            // request becomes just "payscene=paytonormalpay", with no leading separator.
            userpaygifppara = (StringUtility.isNotNull(userpaygifppara) ? userpaygifppara + "&" : "") + "payscene=" + newpayscene;
        }
    }

    /**
     * Fetches the gift info on a new thread, then posts Msg_User_Pay_PayInfoLoad to callback so
     * the UI work runs on the main thread. Each call starts its own thread. Two quick calls run
     * two requests, each ends with its own message, and HandlePayInfo may run twice and rebuild
     * the screen twice.
     */
    private void GetUserPayGiftInfo() {
        new Thread(new Runnable() {
            public void run() {
                // The request blocks this worker thread, not the main thread. It sends
                // userpaygifppara as it stands when the thread runs.
                final ObjectParsing<UserPayGiftInfo> p = UserDataService.GetUserPayGiftInfo(ctx, userpaygifppara);
                // A null result or a non-zero code leaves giftInfo unchanged instead of clearing
                // it.
                if (p != null) {
                    if (p.getCode() == 0) {
                        giftInfo = p.getData();
                    }
                }
                // Sent on every outcome, so HandlePayInfo always runs and the loading popup is
                // always hidden, even when the request failed.
                callback.sendEmptyMessage(Constant.Msg_User_Pay_PayInfoLoad);
            }
        }).start();
    }

    /**
     * Runs on the main thread from the Handler. It hides the loading popup, writes the server's
     * pay settings, derives the four channel codes and then dispatches on the gift type to build
     * exactly one screen. All string settings are written only when non-empty. The four codes are
     * always written after a non-null response.
     */
    @SuppressLint("DefaultLocale")
    private void HandlePayInfo() {
        // Reads the shared field once. InitNormalPayUI, InitYueDuBiPayUI and InitCommonPayUI
        // receive this snapshot, while the other screens read the field directly; both refer to
        // the same object here.
        UserPayGiftInfo giftInfo = this.giftInfo;
        LoadingPopUp.HidePopup();

        // With no gift info, for example when the first load failed, the yuedubi screen is built
        // with null. The channel-code block below is skipped, so that screen's taps send whatever
        // the four code fields already hold.
        if (giftInfo == null) {
            InitNormalPayUI(giftInfo);
        } else {
            // App id and key are written only when non-empty, so an empty value from the server
            // keeps whatever was stored under "appid" and "key" before.
            if (StringUtility.isNotNull(giftInfo.getIPayNowAppID())) {
                SettingHelper.SetSettingValue(ctx, "appid", giftInfo.getIPayNowAppID());
            }
            if (StringUtility.isNotNull(giftInfo.getIPayNowAppKey())) {
                SettingHelper.SetSettingValue(ctx, "key", giftInfo.getIPayNowAppKey());
            }
            // A value of 0 is replaced by a fixed default code; any other value is used as is.
            // Example: getWeixinPayType() returning 0 gives 1019, while 1020 stays 1020. The three
            // blocks below follow the same rule with their own defaults.
            if (giftInfo.getWeixinPayType() == 0) {
                weixinpaytype = 1019;
            } else {
                weixinpaytype = giftInfo.getWeixinPayType();
            }
            if (giftInfo.getAliPayType() == 0) {
                alipaytype = 1001;
            } else {
                alipaytype = giftInfo.getAliPayType();
            }
            if (giftInfo.getDirectPayType() == 0) {
                directpaytype = 3001;
            } else {
                directpaytype = giftInfo.getDirectPayType();
            }
            if (giftInfo.getBankPayType() == 0) {
                bankpaytype = 3051;
            } else {
                bankpaytype = giftInfo.getBankPayType();
            }

            // The referer and gate strings are written under "PayReferer" and "paygate" only when
            // present, just like the app id and key.
            if (StringUtility.isNotNull(giftInfo.getPayReferer())) {
                SettingHelper.SetSettingValue(ctx, "PayReferer", giftInfo.getPayReferer());
            }

            if (StringUtility.isNotNull(giftInfo.getPayGate())) {
                SettingHelper.SetSettingValue(ctx, "paygate", giftInfo.getPayGate());
            }

            // The four codes are written every time, unlike the optional strings above. After a
            // non-null response the stored values therefore always match the fields.
            SettingHelper.SetSettingValue(ctx, "weixinpaytype", weixinpaytype);
            SettingHelper.SetSettingValue(ctx, "alipaytype", alipaytype);
            SettingHelper.SetSettingValue(ctx, "directpaytype", directpaytype);
            SettingHelper.SetSettingValue(ctx, "bankpaytype", bankpaytype);

            // getGiftType() must not be null, because equalsIgnoreCase is called on it. Matching
            // ignores case, so "ChangduPay" and "changdupay" pick the same screen. "none" and any
            // unrecognized type fall back to the normal screen.
            if (giftInfo.getGiftType().equalsIgnoreCase("none")) {
                InitNormalPayUI(giftInfo);
            } else if (giftInfo.getGiftType().equalsIgnoreCase("changdupay")) {
                InitChangDuPay();
            } else if (giftInfo.getGiftType().equalsIgnoreCase("jichengpay")) {
                InitJiChengPayUI();
            } else if (giftInfo.getGiftType().equalsIgnoreCase("jichengxiazaipay")) {
                InitJiChengXiaZaiPayUI();
            } else if (giftInfo.getGiftType().equalsIgnoreCase("jichengputongpay")) {
                InitJiChengPuTongPayUI();
            } else if (giftInfo.getGiftType().equalsIgnoreCase("yuedubipay")) {
                InitYueDuBiPayUI(giftInfo);
            } else if (giftInfo.getGiftType().equalsIgnoreCase("chapterpay")) {
                InitChapterPayUI();
            } else if (giftInfo.getGiftType().equalsIgnoreCase("picpay")) {
                InitPicPayUI();
            } else if (giftInfo.getGiftType().equalsIgnoreCase("commonpay")) {
                InitCommonPayUI(giftInfo);
            } else if (giftInfo.getGiftType().equalsIgnoreCase("selectpaytype")) {
                InitSelectPayTypeUI();
            } else {
                InitNormalPayUI(giftInfo);
            }
        }
    }

    /**
     * Normal pay builds the yuedubi screen with the same gift info, which may be null.
     */
    private void InitNormalPayUI(UserPayGiftInfo giftInfo) {
        InitYueDuBiPayUI(giftInfo);
    }

    /**
     * Forwards each resume to the application object, with this activity as the context. It is
     * paired with OnActivityPause below.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (application != null && ctx != null) {
            application.OnActivityResume(ctx);
        }
    }

    /**
     * Forwards each pause to the application object, mirroring onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (application != null && ctx != null) {
            application.OnActivityPause(ctx);
        }
    }

    /**
     * Releases resources before super.onDestroy(). Each step has its own try block, so a failure
     * in one step does not skip the rest.
     */
    @Override
    protected void onDestroy() {

        try {
            if ((backgroundrl != null) && (backgroundrl.getBackground() != null)) {
                BitmapDrawable bmd = (BitmapDrawable) backgroundrl.getBackground();
                backgroundrl.setBackgroundResource(0);
                if (bmd != null) {
                    bmd.setCallback(null);
                    bmd.getBitmap().recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (loader != null) {
            }
        } catch (Exception e) {
        }

        try {
            // UnInitUtility undoes the InitUtility call from onCreate with the same context. It is
            // skipped if paytool was never created.
            if (paytool != null) {
                paytool.UnInitUtility(ctx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The first time the window gains focus, isload is cleared and InitUI shows the loading popup
     * and starts the request. Later focus changes only reach the superclass, so returning to this
     * screen does not reload it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && isload) {
            isload = false;
            InitUI();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Builds the coin recharge screen: four channel rows (weixin, ali, mobile, union), each with
     * amount tiles. Tapping a tile highlights it, records it in the selection map, sets paymoney
     * and specialpaytype and calls UserPay immediately. The three submit buttons keep listeners
     * that repeat the selected tile's payment. giftInfo may be null; then no tip image or
     * plus-para is applied.
     */
    private void InitYueDuBiPayUI(UserPayGiftInfo giftInfo) {
        IsNormalPay = true;
        // Replaces any earlier screen. Every view field below is looked up again in this layout,
        // so the fields point at this layout's views.
        setContentView(R.layout.activity_pay_yuedubi);
        ImageView pay_tipimage = (ImageView) findViewById(R.id.pay_tipimage);
        center_title = (TextView) findViewById(R.id.center_title);
        yuedubi_pay_head = (RelativeLayout) findViewById(R.id.header);
        yuedubi_weixin_pay500 = (RelativeLayout) findViewById(R.id.pay_weixin_500);
        yuedubi_weixin_pay100 = (RelativeLayout) findViewById(R.id.pay_weixin_100);
        yuedubi_weixin_pay50 = (RelativeLayout) findViewById(R.id.pay_weixin_50);
        yuedubi_weixin_pay30 = (RelativeLayout) findViewById(R.id.pay_weixin_30);
        yuedubi_weixin_pay_read12 = (RelativeLayout) findViewById(R.id.pay_weixin_12read);
        yuedubi_weixin_pay_read6 = (RelativeLayout) findViewById(R.id.pay_weixin_6read);
        yuedubi_ali_pay500 = (RelativeLayout) findViewById(R.id.pay_ali_500);
        yuedubi_ali_pay100 = (RelativeLayout) findViewById(R.id.pay_ali_100);
        yuedubi_ali_pay50 = (RelativeLayout) findViewById(R.id.pay_ali_50);
        yuedubi_ali_pay30 = (RelativeLayout) findViewById(R.id.pay_ali_30);
        yuedubi_ali_pay_read12 = (RelativeLayout) findViewById(R.id.pay_ali_12read);
        yuedubi_ali_pay_read6 = (RelativeLayout) findViewById(R.id.pay_ali_6read);
        yuedubi_mobile_pay10 = (RelativeLayout) findViewById(R.id.pay_mobile_10);
        yuedubi_mobile_pay_read2 = (RelativeLayout) findViewById(R.id.pay_mobile_2read);
        yuedubi_union_pay500 = (RelativeLayout) findViewById(R.id.pay_union_500);
        yuedubi_union_pay100 = (RelativeLayout) findViewById(R.id.pay_union_100);
        yuedubi_union_pay50 = (RelativeLayout) findViewById(R.id.pay_union_50);
        yuedubi_union_pay30 = (RelativeLayout) findViewById(R.id.pay_union_30);
        yuedubi_union_pay_read12 = (RelativeLayout) findViewById(R.id.pay_union_12read);
        yuedubi_union_pay_read6 = (RelativeLayout) findViewById(R.id.pay_union_6read);
        final Button pay_weixin_submit = (Button) findViewById(R.id.pay_weixin_submit);
        final Button pay_ali_submit = (Button) findViewById(R.id.pay_ali_submit);
        final Button pay_union_submit = (Button) findViewById(R.id.pay_union_submit);
        ll_pay_yuedubi_serviceterms = (LinearLayout) findViewById(R.id.ll_pay_yuedubi_serviceterms);
        // The three submit buttons start hidden and nothing here shows them again, so payments on
        // this screen start from the tile taps.
        pay_weixin_submit.setVisibility(View.GONE);
        pay_ali_submit.setVisibility(View.GONE);
        pay_union_submit.setVisibility(View.GONE);

        center_title.setText("阅读币充值");

        if (giftInfo != null) {
            // A new ImageLoader local to this method is used here instead of the loader field, and
            // only when gift info exists.
            ImageLoader loader = new ImageLoader(ctx, true);
            if (StringUtility.isNotNull(giftInfo.getPayTipImage())) {
                loader.loadImage(giftInfo.getPayTipImage(), pay_tipimage);
            }

            if (StringUtility.isNotNull(giftInfo.getPlusPara())) {
                paypluspara = giftInfo.getPlusPara();
            }
        }

        // The second child of the service-terms row must be a TextView. Its text becomes the
        // publisher name plus the terms label, wrapped in book-title brackets. Tapping anywhere on
        // the row opens SettingValue.servicetermsurl through CommandHelper.
        TextView linktextview = (TextView) ll_pay_yuedubi_serviceterms.getChildAt(1);
        linktextview.setText("《" + application.GetPublisher(ctx) + "支付条款" + "》");
        ll_pay_yuedubi_serviceterms.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.HandleOp(new BookShelfTopRecom("openweb", SettingValue.servicetermsurl));
            }
        });

        // Selection state per tile, read by the submit handlers. Every key those handlers read is
        // put here up front, so map.get never returns null and unboxing in if (repay500) cannot
        // throw. A new tile needs its key added here as well. The 30 tiles start selected,
        // matching the submit buttons' initial 30 text.
        final Map<String, Boolean> map = new HashMap<String, Boolean>();
        map.put("yuedubi_weixin_pay500", false);
        map.put("yuedubi_weixin_pay100", false);
        map.put("yuedubi_weixin_pay50", false);
        map.put("yuedubi_weixin_pay30", true);
        map.put("yuedubi_weixin_pay_read12", false);
        map.put("yuedubi_weixin_pay_read6", false);
        map.put("yuedubi_ali_pay500", false);
        map.put("yuedubi_ali_pay100", false);
        map.put("yuedubi_ali_pay50", false);
        map.put("yuedubi_ali_pay30", true);
        map.put("yuedubi_ali_pay_read12", false);
        map.put("yuedubi_ali_pay_read6", false);
        map.put("yuedubi_mobile_pay10", true);
        map.put("yuedubi_mobile_pay_read2", false);
        map.put("yuedubi_union_pay500", false);
        map.put("yuedubi_union_pay100", false);
        map.put("yuedubi_union_pay50", false);
        map.put("yuedubi_union_pay30", true);
        map.put("yuedubi_union_pay_read12", false);
        map.put("yuedubi_union_pay_read6", false);

        // Tapping the header closes the screen without paying.
        yuedubi_pay_head.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pay_weixin_submit.setText("立即充值:30元");
        // Each weixin tile follows the same steps. It sets its own key to true and the other five
        // to false, gives itself the yellow border and the others a white background, updates the
        // submit text, then sets paymoney and specialpaytype and pays at once with weixinpaytype.
        // Example: the 30 tile sends UserPay(weixinpaytype, 30, 0, bookid, paypluspara).
        yuedubi_weixin_pay30.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_weixin_pay500", false);
                map.put("yuedubi_weixin_pay100", false);
                map.put("yuedubi_weixin_pay50", false);
                map.put("yuedubi_weixin_pay30", true);
                map.put("yuedubi_weixin_pay_read12", false);
                map.put("yuedubi_weixin_pay_read6", false);
                yuedubi_weixin_pay30.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_weixin_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_weixin_submit.setText("立即充值:30元");
                paymoney = 30;
                specialpaytype = 0;
                paytool.UserPay(weixinpaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        // The 50 tile sends special type 63, the 100 tile 64 and the 500 tile 65. The submit
        // handler below repeats these exact pairs, so an amount change needs editing in both
        // places.
        yuedubi_weixin_pay50.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_weixin_pay500", false);
                map.put("yuedubi_weixin_pay100", false);
                map.put("yuedubi_weixin_pay50", true);
                map.put("yuedubi_weixin_pay30", false);
                map.put("yuedubi_weixin_pay_read12", false);
                map.put("yuedubi_weixin_pay_read6", false);
                yuedubi_weixin_pay50.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_weixin_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_weixin_submit.setText("立即充值:50元");
                paymoney = 50;
                specialpaytype = 63;
                paytool.UserPay(weixinpaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        yuedubi_weixin_pay100.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_weixin_pay500", false);
                map.put("yuedubi_weixin_pay100", true);
                map.put("yuedubi_weixin_pay50", false);
                map.put("yuedubi_weixin_pay30", false);
                map.put("yuedubi_weixin_pay_read12", false);
                map.put("yuedubi_weixin_pay_read6", false);
                yuedubi_weixin_pay100.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_weixin_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_weixin_submit.setText("立即充值:100元");
                paymoney = 100;
                specialpaytype = 64;
                // This call passes the literal 100 rather than paymoney; both hold 100 only
                // because both are written as 100 above.
                paytool.UserPay(weixinpaytype, 100, specialpaytype, bookid, paypluspara);
            }
        });
        yuedubi_weixin_pay500.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_weixin_pay500", true);
                map.put("yuedubi_weixin_pay100", false);
                map.put("yuedubi_weixin_pay50", false);
                map.put("yuedubi_weixin_pay30", false);
                map.put("yuedubi_weixin_pay_read12", false);
                map.put("yuedubi_weixin_pay_read6", false);
                yuedubi_weixin_pay500.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_weixin_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_weixin_submit.setText("立即充值:500元");
                paymoney = 500;
                specialpaytype = 65;
                paytool.UserPay(weixinpaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        // The read6 and read12 tiles charge 90 and 120 with special types 50 and 51. Their submit
        // text names the reading period instead of a price.
        yuedubi_weixin_pay_read6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_weixin_pay500", false);
                map.put("yuedubi_weixin_pay100", false);
                map.put("yuedubi_weixin_pay50", false);
                map.put("yuedubi_weixin_pay30", false);
                map.put("yuedubi_weixin_pay_read12", false);
                map.put("yuedubi_weixin_pay_read6", true);
                yuedubi_weixin_pay_read6.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_weixin_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_weixin_submit.setText("立即充值:全场免费畅读6个月");
                paymoney = 90;
                specialpaytype = 50;
                paytool.UserPay(weixinpaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        yuedubi_weixin_pay_read12.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_weixin_pay500", false);
                map.put("yuedubi_weixin_pay100", false);
                map.put("yuedubi_weixin_pay50", false);
                map.put("yuedubi_weixin_pay30", false);
                map.put("yuedubi_weixin_pay_read12", true);
                map.put("yuedubi_weixin_pay_read6", false);
                yuedubi_weixin_pay_read12.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_weixin_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_weixin_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_weixin_submit.setText("立即充值:全场免费畅读12个月");
                paymoney = 120;
                specialpaytype = 51;
                paytool.UserPay(weixinpaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });

        // Repeats the payment for the selected weixin tile, looked up from the map. Checks run in
        // the order 500, 100, 30, 50, read12, read6. Each tile tap leaves exactly one of the six
        // keys true, and the initial state also has exactly one, so only one branch can match.
        pay_weixin_submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Boolean repay500 = map.get("yuedubi_weixin_pay500");
                Boolean repay100 = map.get("yuedubi_weixin_pay100");
                Boolean repay50 = map.get("yuedubi_weixin_pay50");
                Boolean repay30 = map.get("yuedubi_weixin_pay30");
                Boolean repayreadyear = map.get("yuedubi_weixin_pay_read12");
                Boolean repayreadhalfyear = map.get("yuedubi_weixin_pay_read6");

                if (repay500) {
                    paymoney = 500;
                    specialpaytype = 65;
                    paytool.UserPay(weixinpaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repay100) {
                    paymoney = 100;
                    specialpaytype = 64;
                    paytool.UserPay(weixinpaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repay30) {
                    paymoney = 30;
                    specialpaytype = 0;
                    paytool.UserPay(weixinpaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repay50) {
                    paymoney = 50;
                    specialpaytype = 63;
                    paytool.UserPay(weixinpaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repayreadyear) {
                    paymoney = 120;
                    specialpaytype = 51;
                    paytool.UserPay(weixinpaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repayreadhalfyear) { // 全场免费畅读6个月
                    paymoney = 90;
                    specialpaytype = 50;
                    paytool.UserPay(weixinpaytype, paymoney, specialpaytype, bookid, paypluspara);
                }
            }
        });
        // The ali row mirrors the weixin row, with alipaytype as the channel and its own six map
        // keys. Its tiles send the same amount and special-type pairs.
        pay_ali_submit.setText("立即充值:30元");
        yuedubi_ali_pay30.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_ali_pay500", false);
                map.put("yuedubi_ali_pay100", false);
                map.put("yuedubi_ali_pay50", false);
                map.put("yuedubi_ali_pay30", true);
                map.put("yuedubi_ali_pay_read12", false);
                map.put("yuedubi_ali_pay_read6", false);
                yuedubi_ali_pay30.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_ali_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_ali_submit.setText("立即充值:30元");
                paymoney = 30;
                specialpaytype = 0;
                paytool.UserPay(alipaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        yuedubi_ali_pay50.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_ali_pay500", false);
                map.put("yuedubi_ali_pay100", false);
                map.put("yuedubi_ali_pay50", true);
                map.put("yuedubi_ali_pay30", false);
                map.put("yuedubi_ali_pay_read12", false);
                map.put("yuedubi_ali_pay_read6", false);
                yuedubi_ali_pay50.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_ali_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));

                pay_ali_submit.setText("立即充值:50元");
                paymoney = 50;
                specialpaytype = 63;
                paytool.UserPay(alipaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });

        yuedubi_ali_pay100.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_ali_pay500", false);
                map.put("yuedubi_ali_pay100", true);
                map.put("yuedubi_ali_pay50", false);
                map.put("yuedubi_ali_pay30", false);
                map.put("yuedubi_ali_pay_read12", false);
                map.put("yuedubi_ali_pay_read6", false);
                yuedubi_ali_pay100.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_ali_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_ali_submit.setText("立即充值:100元");
                paymoney = 100;
                specialpaytype = 64;
                paytool.UserPay(alipaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });

        yuedubi_ali_pay500.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_ali_pay500", true);
                map.put("yuedubi_ali_pay100", false);
                map.put("yuedubi_ali_pay50", false);
                map.put("yuedubi_ali_pay30", false);
                map.put("yuedubi_ali_pay_read12", false);
                map.put("yuedubi_ali_pay_read6", false);
                yuedubi_ali_pay500.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_ali_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_ali_submit.setText("立即充值:500元");
                paymoney = 500;
                specialpaytype = 65;
                paytool.UserPay(alipaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        yuedubi_ali_pay_read6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_ali_pay500", false);
                map.put("yuedubi_ali_pay100", false);
                map.put("yuedubi_ali_pay50", false);
                map.put("yuedubi_ali_pay30", false);
                map.put("yuedubi_ali_pay_read12", false);
                map.put("yuedubi_ali_pay_read6", true);
                yuedubi_ali_pay_read6.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_ali_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_ali_submit.setText("立即充值:全场免费畅读6个月");
                paymoney = 90;
                specialpaytype = 50;
                paytool.UserPay(alipaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        yuedubi_ali_pay_read12.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_ali_pay500", false);
                map.put("yuedubi_ali_pay100", false);
                map.put("yuedubi_ali_pay50", false);
                map.put("yuedubi_ali_pay30", false);
                map.put("yuedubi_ali_pay_read12", true);
                map.put("yuedubi_ali_pay_read6", false);
                yuedubi_ali_pay_read12.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_ali_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_ali_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_ali_submit.setText("立即充值:全场免费畅读12个月");
                paymoney = 120;
                specialpaytype = 51;
                paytool.UserPay(alipaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        // Same lookup order and pairs as the weixin submit handler, over the ali keys, paying with
        // alipaytype.
        pay_ali_submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Boolean repay500 = map.get("yuedubi_ali_pay500");
                Boolean repay100 = map.get("yuedubi_ali_pay100");
                Boolean repay50 = map.get("yuedubi_ali_pay50");
                Boolean repay30 = map.get("yuedubi_ali_pay30");
                Boolean repayreadyear = map.get("yuedubi_ali_pay_read12");
                Boolean repayreadhalfyear = map.get("yuedubi_ali_pay_read6");
                if (repay500) {
                    paymoney = 500;
                    specialpaytype = 65;
                    paytool.UserPay(alipaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repay100) {
                    paymoney = 100;
                    specialpaytype = 64;
                    paytool.UserPay(alipaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repay30) {
                    paymoney = 30;
                    specialpaytype = 0;
                    paytool.UserPay(alipaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repay50) {
                    paymoney = 50;
                    specialpaytype = 63;
                    paytool.UserPay(alipaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repayreadyear) {
                    paymoney = 120;
                    specialpaytype = 51;
                    paytool.UserPay(alipaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repayreadhalfyear) { // 全场免费畅读6个月
                    paymoney = 90;
                    specialpaytype = 50;
                    paytool.UserPay(alipaytype, paymoney, specialpaytype, bookid, paypluspara);
                }
            }
        });
        // The mobile row has two tiles. Both charge 10 and send the fixed channel code 1031
        // instead of one of the four configurable codes, and they differ only in special type (0
        // versus 59). Each tile switches the highlight between the two.
        yuedubi_mobile_pay10.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_mobile_pay10", true);
                map.put("yuedubi_mobile_pay_read2", false);
                yuedubi_mobile_pay10.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_mobile_pay_read2.setBackgroundColor(getResources().getColor(R.color.white_color));
                paymoney = 10;
                specialpaytype = 0;
                paytool.UserPay(1031, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        yuedubi_mobile_pay_read2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_mobile_pay10", false);
                map.put("yuedubi_mobile_pay_read2", true);
                yuedubi_mobile_pay_read2.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_mobile_pay10.setBackgroundColor(getResources().getColor(R.color.white_color));
                paymoney = 10;
                specialpaytype = 59;
                paytool.UserPay(1031, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        pay_union_submit.setText("立即充值:30元");
        // The union row mirrors the weixin row, with bankpaytype as the channel. Its tiles reset
        // the other five union backgrounds in a different order, with the same end result.
        yuedubi_union_pay30.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_union_pay500", false);
                map.put("yuedubi_union_pay100", false);
                map.put("yuedubi_union_pay50", false);
                map.put("yuedubi_union_pay30", true);
                map.put("yuedubi_union_pay_read12", false);
                map.put("yuedubi_union_pay_read6", false);
                yuedubi_union_pay30.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_union_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_union_submit.setText("立即充值:30元");
                paymoney = 30;
                specialpaytype = 0;
                paytool.UserPay(bankpaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        yuedubi_union_pay50.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_union_pay500", false);
                map.put("yuedubi_union_pay100", false);
                map.put("yuedubi_union_pay50", true);
                map.put("yuedubi_union_pay30", false);
                map.put("yuedubi_union_pay_read12", false);
                map.put("yuedubi_union_pay_read6", false);
                yuedubi_union_pay50.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_union_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_union_submit.setText("立即充值:50元");
                paymoney = 50;
                specialpaytype = 63;
                paytool.UserPay(bankpaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        yuedubi_union_pay100.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_union_pay500", false);
                map.put("yuedubi_union_pay100", true);
                map.put("yuedubi_union_pay50", false);
                map.put("yuedubi_union_pay30", false);
                map.put("yuedubi_union_pay_read12", false);
                map.put("yuedubi_union_pay_read6", false);
                yuedubi_union_pay100.setBackgroundResource(R.drawable.border_yellow);

                yuedubi_union_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_union_submit.setText("立即充值:100元");
                paymoney = 100;
                specialpaytype = 64;
                paytool.UserPay(bankpaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });

        yuedubi_union_pay500.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_union_pay500", true);
                map.put("yuedubi_union_pay100", false);
                map.put("yuedubi_union_pay50", false);
                map.put("yuedubi_union_pay30", false);
                map.put("yuedubi_union_pay_read12", false);
                map.put("yuedubi_union_pay_read6", false);
                yuedubi_union_pay500.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_union_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_union_submit.setText("立即充值:500元");
                paymoney = 500;
                specialpaytype = 65;
                paytool.UserPay(bankpaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        yuedubi_union_pay_read6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_union_pay500", false);
                map.put("yuedubi_union_pay100", false);
                map.put("yuedubi_union_pay50", false);
                map.put("yuedubi_union_pay30", false);
                map.put("yuedubi_union_pay_read12", false);
                map.put("yuedubi_union_pay_read6", true);
                yuedubi_union_pay_read6.setBackgroundResource(R.drawable.border_yellow);

                yuedubi_union_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay_read12.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_union_submit.setText("立即充值:全场免费畅读6个月");
                paymoney = 90;
                specialpaytype = 50;
                paytool.UserPay(bankpaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        yuedubi_union_pay_read12.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                map.put("yuedubi_union_pay500", false);
                map.put("yuedubi_union_pay100", false);
                map.put("yuedubi_union_pay50", false);
                map.put("yuedubi_union_pay30", false);
                map.put("yuedubi_union_pay_read12", true);
                map.put("yuedubi_union_pay_read6", false);
                yuedubi_union_pay_read12.setBackgroundResource(R.drawable.border_yellow);
                yuedubi_union_pay50.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay30.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay_read6.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay500.setBackgroundColor(getResources().getColor(R.color.white_color));
                yuedubi_union_pay100.setBackgroundColor(getResources().getColor(R.color.white_color));
                pay_union_submit.setText("立即充值:全场免费畅读12个月");
                paymoney = 120;
                specialpaytype = 51;
                paytool.UserPay(bankpaytype, paymoney, specialpaytype, bookid, paypluspara);
            }
        });
        // Same lookup order and pairs as the weixin submit handler, over the union keys, paying
        // with bankpaytype.
        pay_union_submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Boolean repay500 = map.get("yuedubi_union_pay500");
                Boolean repay100 = map.get("yuedubi_union_pay100");
                Boolean repay50 = map.get("yuedubi_union_pay50");
                Boolean repay30 = map.get("yuedubi_union_pay30");
                Boolean repayreadyear = map.get("yuedubi_union_pay_read12");
                Boolean repayreadhalfyear = map.get("yuedubi_union_pay_read6");
                if (repay500) {
                    paymoney = 500;
                    specialpaytype = 65;
                    paytool.UserPay(bankpaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repay100) {
                    paymoney = 100;
                    specialpaytype = 64;
                    paytool.UserPay(bankpaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repay30) {
                    paymoney = 30;
                    specialpaytype = 0;
                    paytool.UserPay(bankpaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repay50) {
                    paymoney = 50;
                    specialpaytype = 63;
                    paytool.UserPay(bankpaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repayreadyear) {
                    paymoney = 120;
                    specialpaytype = 51;
                    paytool.UserPay(bankpaytype, paymoney, specialpaytype, bookid, paypluspara);
                } else if (repayreadhalfyear) { // 全场免费畅读6个月
                    paymoney = 90;
                    specialpaytype = 50;
                    paytool.UserPay(bankpaytype, paymoney, specialpaytype, bookid, paypluspara);
                }
            }
        });
        // Reports the marker "a5" each time this screen is built. The task result is ignored, and
        // an exception while starting the task is printed rather than thrown, so the screen stays
        // usable.
        try {
            AsyncTask<Object, Object, ObjectParsing<BaseParsing>> tast = new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
                @Override
                protected ObjectParsing<BaseParsing> doInBackground(Object... arg0) {
                    return UserDataService.ReportAppComparePoint(ctx, "a5");
                }

                @Override
                protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                    super.onPostExecute(result);
                }
            };
            tast.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the single-offer screen: a background image, the server's tip text and one submit
     * button that pays the gift info's own amount and special type through directpaytype. It also
     * offers a switch to normal pay and a contact link. It reads the giftInfo field, which
     * HandlePayInfo has just checked is non-null.
     */
    private void InitChangDuPay() {
        setContentView(R.layout.activity_pay_changdu);
        changdupay = (LinearLayout) findViewById(R.id.pay_changdu);
        changdupay_submit = (Button) findViewById(R.id.pay_changdu_submit);
        changdupay_cancel = (ImageView) findViewById(R.id.pay_changdu_cancel);
        changdupay_commonpay = (Button) findViewById(R.id.pay_changdu_commonpay);
        changdupay_autopay = (CheckBox) findViewById(R.id.pay_changdu_autopay);
        changdupay_text = (TextView) findViewById(R.id.pay_changdu_text);
        pay_changdu_kefu = (LinearLayout) findViewById(R.id.pay_changdu_kefu);
        // The background comes from an app resource and is loaded through the shared loader into
        // the outer layout.
        loader.loadBackground(R.mipmap.pay_changdu_bg, changdupay);
        Display currentDisplay = ((Activity) ctx).getWindowManager().getDefaultDisplay();
        int dw = currentDisplay.getWidth();
        int dh = currentDisplay.getHeight();
        // Margins are scaled from a 720 by 1280 reference. Each value is multiplied by the visible
        // frame's width or height and divided by 720 or 1280. The visible frame leaves out the
        // area covered by system bars, so it can be smaller than the display size.
        Rect outRect = new Rect();
        ((Activity) ctx).getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int currentscreenwidth = outRect.width();
        int currentscreenheight = outRect.height();
        int chabieautopaymargintop = 596;
        // Example with a visible frame of 1080 by 1920: top margin 596 * 1920 / 1280 = 894, side
        // margins 75 * 1080 / 720 = 112 (integer division drops the .5), and button gap 35 * 1920
        // / 1280 = 52. Multiplying before dividing keeps the integer result close to the exact
        // value.
        int currentchabieautopaymargintop = (currentscreenheight * chabieautopaymargintop) / 1280;
        int chabieautopaymargin = 75;
        int currentchabieautopaymargin = (currentscreenwidth * chabieautopaymargin) / 720;
        // The auto-pay checkbox is hidden on this screen, so its state never reaches the payment.
        changdupay_autopay.setVisibility(View.GONE);
        LinearLayout.LayoutParams changdupay_text_Params = (LinearLayout.LayoutParams) changdupay_text.getLayoutParams();
        changdupay_text_Params.topMargin = currentchabieautopaymargintop;
        changdupay_text_Params.leftMargin = currentchabieautopaymargin;
        changdupay_text_Params.rightMargin = currentchabieautopaymargin;
        changdupay_text.setLayoutParams(changdupay_text_Params);
        int chabieautopayfunbuttontop = 35;
        LinearLayout.LayoutParams changdupay_submit_Params = (LinearLayout.LayoutParams) changdupay_submit.getLayoutParams();
        int currentchabieautopayfunbuttontop = (currentscreenheight * chabieautopayfunbuttontop) / 1280;
        changdupay_submit_Params.topMargin = currentchabieautopayfunbuttontop;
        changdupay_submit.setLayoutParams(changdupay_submit_Params);
        LinearLayout.LayoutParams changdupay_commonpay_Params = (LinearLayout.LayoutParams) changdupay_commonpay.getLayoutParams();
        changdupay_commonpay_Params.topMargin = currentchabieautopayfunbuttontop;
        changdupay_commonpay.setLayoutParams(changdupay_commonpay_Params);

        // The tip text replaces the layout's text only when non-empty.
        if (StringUtility.isNotNull(giftInfo.getPayTip())) {
            changdupay_text.setText(giftInfo.getPayTip());
        }

        changdupay_submit.setText("立即领取免费畅读包");
        changdupay_submit.getPaint().setFakeBoldText(true);

        changdupay_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Switching to normal pay goes through the Handler, which rewrites the payscene and
        // fetches the gift info again. The next screen depends on the gift type in that new
        // response.
        changdupay_commonpay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.sendEmptyMessage(Constant.Msg_Pay_Changdu_ChangeNormalpayView);
            }
        });
        // Starts the "a9" report in the background and then pays on the same tap without waiting
        // for the report. A failure to start the report is printed and the payment still runs.
        changdupay_submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    AsyncTask<Object, Object, ObjectParsing<BaseParsing>> tast = new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
                        @Override
                        protected ObjectParsing<BaseParsing> doInBackground(Object... arg0) {
                            return UserDataService.ReportAppComparePoint(ctx, "a9");
                        }

                        @Override
                        protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                            super.onPostExecute(result);
                        }
                    };
                    tast.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Amount, special type and plus-para come from the gift info itself rather than
                // from the fields other screens use, and the channel is directpaytype.
                paytool.UserPay(directpaytype, giftInfo.getPayMoney(), giftInfo.getSpecialPayType(), bookid, giftInfo.getPlusPara());
            }
        });

        // Opens the contact page through CommandHelper with the "tokefu" operation.
        pay_changdu_kefu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });
        // Reports "a8" each time this screen is built, separately from the "a9" report on submit.
        try {
            AsyncTask<Object, Object, ObjectParsing<BaseParsing>> tast = new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
                @Override
                protected ObjectParsing<BaseParsing> doInBackground(Object... arg0) {
                    return UserDataService.ReportAppComparePoint(ctx, "a8");
                }

                @Override
                protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                    super.onPostExecute(result);
                }
            };
            tast.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the changdu tab of the three-tab screen: five checkbox rows priced from
     * getChangdubaoprice(), three pay buttons, and tabs that rebuild the screen through the
     * Handler. The checked row's amount and special type go into jicheng_paymoney and
     * jicheng_specialpaytype. The pay buttons send those values with alipaytype, bankpaytype or
     * weixinpaytype. It reads the giftInfo field, which must be non-null.
     */
    private void InitJiChengPayUI() {
        setContentView(R.layout.activity_pay_jicheng_changdu);
        jicheng_cancel = (ImageView) findViewById(R.id.pay_jicheng_cancel);
        jicheng_alipay = (TextView) findViewById(R.id.pay_jicheng_alipay);
        jicheng_cardpay = (TextView) findViewById(R.id.pay_jicheng_cardpay);
        jicheng_weixinpay = (TextView) findViewById(R.id.pay_jicheng_weixinpay);
        jicheng_paybutton = (LinearLayout) findViewById(R.id.pay_jicheng_paybutton);
        jicheng_otherpay = (LinearLayout) findViewById(R.id.pay_jicheng_otherpay);
        jicheng_quickpay = (RoundedImageView) findViewById(R.id.pay_jicheng_quickpay);
        jicheng_cb_1 = (CheckBox) findViewById(R.id.pay_jicheng_cb_1);
        jicheng_cb_2 = (CheckBox) findViewById(R.id.pay_jicheng_cb_2);
        jicheng_cb_3 = (CheckBox) findViewById(R.id.pay_jicheng_cb_3);
        jicheng_cb_4 = (CheckBox) findViewById(R.id.pay_jicheng_cb_4);
        jicheng_cb_5 = (CheckBox) findViewById(R.id.pay_jicheng_cb_5);
        // One shared listener serves all five boxes. It is attached before the default row is
        // checked below, so checking the default also runs the listener; price and specialpaytypes
        // are already set by then.
        jicheng_cb_1.setOnCheckedChangeListener(jicheng_changduOnCheckedChangeListener);
        jicheng_cb_2.setOnCheckedChangeListener(jicheng_changduOnCheckedChangeListener);
        jicheng_cb_3.setOnCheckedChangeListener(jicheng_changduOnCheckedChangeListener);
        jicheng_cb_4.setOnCheckedChangeListener(jicheng_changduOnCheckedChangeListener);
        jicheng_cb_5.setOnCheckedChangeListener(jicheng_changduOnCheckedChangeListener);
        pay_tab_tab_ll = (LinearLayout) findViewById(R.id.pay_tab_tab_ll);
        jicheng_tab_changdu = (Button) findViewById(R.id.pay_jicheng_tab_changdu);
        jicheng_tab_xiazai = (Button) findViewById(R.id.pay_jicheng_tab_xiazai);
        jicheng_tab_putong = (Button) findViewById(R.id.pay_jicheng_tab_putong);
        pay_jicheng_cb_1_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_1_ll);
        pay_jicheng_cb_2_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_2_ll);
        pay_jicheng_cb_3_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_3_ll);
        pay_jicheng_cb_4_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_4_ll);
        pay_jicheng_cb_5_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_5_ll);
        pay_jicheng_cb_1_price = (TextView) findViewById(R.id.pay_jicheng_cb_1_price);
        pay_jicheng_cb_2_price = (TextView) findViewById(R.id.pay_jicheng_cb_2_price);
        pay_jicheng_cb_3_price = (TextView) findViewById(R.id.pay_jicheng_cb_3_price);
        pay_jicheng_cb_4_price = (TextView) findViewById(R.id.pay_jicheng_cb_4_price);
        pay_jicheng_cb_5_price = (TextView) findViewById(R.id.pay_jicheng_cb_5_price);
        Display currentDisplay = ((Activity) ctx).getWindowManager().getDefaultDisplay();
        int dw = currentDisplay.getWidth();
        int dh = currentDisplay.getHeight();
        Rect outRect = new Rect();
        ((Activity) ctx).getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int currentscreenwidth = outRect.width();
        int currentscreenheight = outRect.height();

        // Same 720 by 1280 scaling as the changdu offer. Example at 1080 by 1920: pay-button row
        // top 1022 * 1920 / 1280 = 1533 and height 120 * 1920 / 1280 = 180; quick-pay image top
        // 215 * 1920 / 1280 = 322 after integer division, and height 270 * 1920 / 1280 = 405.
        int chabiepaybuttontop = 1022;
        int currentchabiepaybuttontop = (currentscreenheight * chabiepaybuttontop) / 1280;
        int chabiepaybuttonheight = 120;
        int currentchabiepaybuttonheight = (currentscreenheight * chabiepaybuttonheight) / 1280;
        RelativeLayout.LayoutParams paybutton_Params = (RelativeLayout.LayoutParams) jicheng_paybutton.getLayoutParams();
        paybutton_Params.topMargin = currentchabiepaybuttontop;
        paybutton_Params.height = currentchabiepaybuttonheight;
        jicheng_paybutton.setLayoutParams(paybutton_Params);

        int chabiequickpaytop = 215;
        int chabiequickpayheight = 270;
        int currentchabiequickpaytop = (currentscreenheight * chabiequickpaytop) / 1280;
        int currentchabiequickpayheight = (currentscreenheight * chabiequickpayheight) / 1280;
        RelativeLayout.LayoutParams quickpay_Params = (RelativeLayout.LayoutParams) jicheng_quickpay.getLayoutParams();
        quickpay_Params.topMargin = currentchabiequickpaytop;
        quickpay_Params.height = currentchabiequickpayheight;
        jicheng_quickpay.setLayoutParams(quickpay_Params);

        int chabieotherpaytop = 1152;
        int currentchabieotherpaytop = (currentscreenheight * chabieotherpaytop) / 1280;
        int chabieotherpayheight = 98;
        int currentchabieotherpayheight = (currentscreenheight * chabieotherpayheight) / 1280;
        RelativeLayout.LayoutParams otherpay_Params = (RelativeLayout.LayoutParams) jicheng_otherpay.getLayoutParams();
        otherpay_Params.topMargin = currentchabieotherpaytop;
        otherpay_Params.height = currentchabieotherpayheight;
        jicheng_otherpay.setLayoutParams(otherpay_Params);

        // The cancel button is square, with its side scaled from the height (80 gives 120 at a
        // height of 1920). Its top margin reuses the width-scaled right margin, 10 * 1080 / 720 =
        // 15.
        int chabiecancelbutton = 80;
        int chabiecancelbuttonmarginright = 10;
        int currentchabiecancelbutton = (currentscreenheight * chabiecancelbutton) / 1280;
        int currentchabiecancelbuttonmarginright = (currentscreenwidth * chabiecancelbuttonmarginright) / 720;
        RelativeLayout.LayoutParams cancelbutton_Params = (RelativeLayout.LayoutParams) jicheng_cancel.getLayoutParams();
        cancelbutton_Params.width = currentchabiecancelbutton;
        cancelbutton_Params.height = currentchabiecancelbutton;
        cancelbutton_Params.topMargin = currentchabiecancelbuttonmarginright;
        cancelbutton_Params.rightMargin = currentchabiecancelbuttonmarginright;
        jicheng_cancel.setLayoutParams(cancelbutton_Params);

        // The five checkbox rows sit at reference tops 638, 711, 785, 859 and 932, with a left
        // margin of 63, scaled the same way. At 1080 by 1920, row 1 gets top 957 and left margin
        // 94.
        int chabiejichenbutton1top = 638;
        int chabiejichenbutton1right = 63;
        int currentchabiejichenbutton1top = (currentscreenheight * chabiejichenbutton1top) / 1280;
        int currentchabiejichenbutton1right = (currentscreenwidth * chabiejichenbutton1right) / 720;
        RelativeLayout.LayoutParams button1_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_1_ll.getLayoutParams();
        button1_Params.topMargin = currentchabiejichenbutton1top;
        button1_Params.leftMargin = currentchabiejichenbutton1right;
        pay_jicheng_cb_1_ll.setLayoutParams(button1_Params);

        int chabiejichenbutton2top = 711;
        int chabiejichenbutton2right = 63;
        int currentchabiejichenbutton2top = (currentscreenheight * chabiejichenbutton2top) / 1280;
        int currentchabiejichenbutton2right = (currentscreenwidth * chabiejichenbutton2right) / 720;
        RelativeLayout.LayoutParams button2_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_2_ll.getLayoutParams();
        button2_Params.topMargin = currentchabiejichenbutton2top;
        button2_Params.leftMargin = currentchabiejichenbutton2right;
        pay_jicheng_cb_2_ll.setLayoutParams(button2_Params);

        int chabiejichenbutton3top = 785;
        int chabiejichenbutton3right = 63;
        int currentchabiejichenbutton3top = (currentscreenheight * chabiejichenbutton3top) / 1280;
        int currentchabiejichenbutton3right = (currentscreenwidth * chabiejichenbutton3right) / 720;
        RelativeLayout.LayoutParams button3_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_3_ll.getLayoutParams();
        button3_Params.topMargin = currentchabiejichenbutton3top;
        button3_Params.leftMargin = currentchabiejichenbutton3right;
        pay_jicheng_cb_3_ll.setLayoutParams(button3_Params);

        int chabiejichenbutton4top = 859;
        int chabiejichenbutton4right = 63;
        int currentchabiejichenbutton4top = (currentscreenheight * chabiejichenbutton4top) / 1280;
        int currentchabiejichenbutton4right = (currentscreenwidth * chabiejichenbutton4right) / 720;
        RelativeLayout.LayoutParams button4_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_4_ll.getLayoutParams();
        button4_Params.topMargin = currentchabiejichenbutton4top;
        button4_Params.leftMargin = currentchabiejichenbutton4right;
        pay_jicheng_cb_4_ll.setLayoutParams(button4_Params);

        int chabiejichenbutton5top = 932;
        int chabiejichenbutton5right = 63;
        int currentchabiejichenbutton5top = (currentscreenheight * chabiejichenbutton5top) / 1280;
        int currentchabiejichenbutton5right = (currentscreenwidth * chabiejichenbutton5right) / 720;
        RelativeLayout.LayoutParams button5_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_5_ll.getLayoutParams();
        button5_Params.topMargin = currentchabiejichenbutton5top;
        button5_Params.leftMargin = currentchabiejichenbutton5right;
        pay_jicheng_cb_5_ll.setLayoutParams(button5_Params);

        // The tab bar top of 80 scales to 120 at a height of 1920.
        int chabietabtop = 80;
        int currentchabietabtop = (currentscreenheight * chabietabtop) / 1280;
        RelativeLayout.LayoutParams tab_Params = (RelativeLayout.LayoutParams) pay_tab_tab_ll.getLayoutParams();
        tab_Params.topMargin = currentchabietabtop;
        pay_tab_tab_ll.setLayoutParams(tab_Params);

        // The quick-pay image URL comes from the changduimg key of the &-separated plus data. If
        // that key is missing, the empty default is passed to the loader.
        if (StringUtility.isNotNull(giftInfo.getPayPlusData())) {
            HashMap<String, String> pluspara = LeDuUtility.GetPara(giftInfo.getPayPlusData(), "&");
            String pic = LeDuUtility.GetParaValue(pluspara, "changduimg", "");
            loader.loadImage(pic, jicheng_quickpay);
        }

        // Clears the arrays left by a previous tab. A missing price string then leaves them null,
        // and the checkbox listener returns before touching the amounts.
        pricearray = null;
        counts = null;
        price = null;
        specialpaytypes = null;
        addbis = null;
        // The price string needs at least three ;-separated segments (counts, prices, special
        // types), each with at least five comma-separated entries; fewer throw
        // ArrayIndexOutOfBoundsException. Example: "7,1,3,6,1;5,12,30,55,100;31,32,33,34,35" gives
        // row 1 count 7 and price 5, and row 5 count 1 and price 100.
        if (StringUtility.isNotNull(giftInfo.getChangdubaoprice())) {
            pricearray = giftInfo.getChangdubaoprice().split(";");
            counts = pricearray[0].split(",");
            price = pricearray[1].split(",");
            specialpaytypes = pricearray[2].split(",");

            // The unit words are fixed per row in these labels: a day unit on row 1, a month unit
            // on rows 2 to 4 and a year unit on row 5. The server's counts must follow that order.
            pay_jicheng_cb_1_price.setText(counts[0] + "天仅" + price[0] + "元");
            pay_jicheng_cb_2_price.setText(counts[1] + "个月仅" + price[1] + "元");
            pay_jicheng_cb_3_price.setText(counts[2] + "个月仅" + price[2] + "元");
            pay_jicheng_cb_4_price.setText(counts[3] + "个月仅" + price[3] + "元");
            pay_jicheng_cb_5_price.setText(counts[4] + "年仅" + price[4] + "元");

            // Checks the row named by getChangdubaoDefault(), "1" to "5", and takes the amount and
            // type from its column. Any other value leaves all boxes unchecked and the amounts as
            // they were. Prices and types must be plain integers, since Integer.parseInt throws on
            // text such as "9.9".
            if (giftInfo.getChangdubaoDefault().equalsIgnoreCase("1")) {
                jicheng_cb_1.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[0].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[0].toString());
            } else if (giftInfo.getChangdubaoDefault().equalsIgnoreCase("2")) {
                jicheng_cb_2.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[1].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[1].toString());
            } else if (giftInfo.getChangdubaoDefault().equalsIgnoreCase("3")) {
                jicheng_cb_3.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[2].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[2].toString());
            } else if (giftInfo.getChangdubaoDefault().equalsIgnoreCase("4")) {
                jicheng_cb_4.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[3].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[3].toString());
            } else if (giftInfo.getChangdubaoDefault().equalsIgnoreCase("5")) {
                jicheng_cb_5.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[4].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[4].toString());
            }
        }

        // All three tab buttons post a Handler message instead of calling an Init method directly.
        // Tapping the current tab rebuilds the same screen and resets the checkboxes to the
        // default row.
        jicheng_tab_changdu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.sendEmptyMessage(Constant.Msg_Pay_ChangeJiChengChangDuPayView);
            }
        });
        jicheng_tab_putong.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.sendEmptyMessage(Constant.Msg_Pay_ChangeJiChengPuTongPayView);
            }
        });
        jicheng_tab_xiazai.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.sendEmptyMessage(Constant.Msg_Pay_ChangeJiChengXiaZaiPayView);
            }
        });

        jicheng_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        jicheng_otherpay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });
        // The three pay buttons differ only in channel code. Each sends the current jicheng
        // selection and the gift info's plus-para.
        jicheng_alipay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                paytool.UserPay(alipaytype, jicheng_paymoney, jicheng_specialpaytype, bookid, giftInfo.getPlusPara());
            }
        });
        jicheng_cardpay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                paytool.UserPay(bankpaytype, jicheng_paymoney, jicheng_specialpaytype, bookid, giftInfo.getPlusPara());
            }
        });
        jicheng_weixinpay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                paytool.UserPay(weixinpaytype, jicheng_paymoney, jicheng_specialpaytype, bookid, giftInfo.getPlusPara());
            }
        });
    }

    /**
     * 计程下载包充值页面
     */
    private void InitJiChengXiaZaiPayUI() {
        // Same structure as the changdu tab, but with description labels, its own listener, the
        // xiazaiimg image key and getXiazaibaoprice(). Here the layout sizes are computed after
        // the prices and the default row.
        setContentView(R.layout.activity_pay_jicheng_xiazai);
        jicheng_cancel = (ImageView) findViewById(R.id.pay_jicheng_cancel);
        jicheng_alipay = (TextView) findViewById(R.id.pay_jicheng_alipay);
        jicheng_cardpay = (TextView) findViewById(R.id.pay_jicheng_cardpay);
        jicheng_weixinpay = (TextView) findViewById(R.id.pay_jicheng_weixinpay);
        jicheng_paybutton = (LinearLayout) findViewById(R.id.pay_jicheng_paybutton);
        jicheng_otherpay = (LinearLayout) findViewById(R.id.pay_jicheng_otherpay);
        jicheng_quickpay = (RoundedImageView) findViewById(R.id.pay_jicheng_quickpay);
        jicheng_cb_1 = (CheckBox) findViewById(R.id.pay_jicheng_cb_1);
        jicheng_cb_2 = (CheckBox) findViewById(R.id.pay_jicheng_cb_2);
        jicheng_cb_3 = (CheckBox) findViewById(R.id.pay_jicheng_cb_3);
        jicheng_cb_4 = (CheckBox) findViewById(R.id.pay_jicheng_cb_4);
        jicheng_cb_5 = (CheckBox) findViewById(R.id.pay_jicheng_cb_5);
        pay_jicheng_cb_1_description = (TextView) findViewById(R.id.pay_jicheng_cb_1_description);
        pay_jicheng_cb_2_description = (TextView) findViewById(R.id.pay_jicheng_cb_2_description);
        pay_jicheng_cb_3_description = (TextView) findViewById(R.id.pay_jicheng_cb_3_description);
        pay_jicheng_cb_4_description = (TextView) findViewById(R.id.pay_jicheng_cb_4_description);
        pay_jicheng_cb_5_description = (TextView) findViewById(R.id.pay_jicheng_cb_5_description);
        // The xiazai listener is attached before the default row is checked below, so the default
        // check runs it too.
        jicheng_cb_1.setOnCheckedChangeListener(jicheng_xiazaiOnCheckedChangeListener);
        jicheng_cb_2.setOnCheckedChangeListener(jicheng_xiazaiOnCheckedChangeListener);
        jicheng_cb_3.setOnCheckedChangeListener(jicheng_xiazaiOnCheckedChangeListener);
        jicheng_cb_4.setOnCheckedChangeListener(jicheng_xiazaiOnCheckedChangeListener);
        jicheng_cb_5.setOnCheckedChangeListener(jicheng_xiazaiOnCheckedChangeListener);
        pay_tab_tab_ll = (LinearLayout) findViewById(R.id.pay_tab_tab_ll);
        jicheng_tab_changdu = (Button) findViewById(R.id.pay_jicheng_tab_changdu);
        jicheng_tab_xiazai = (Button) findViewById(R.id.pay_jicheng_tab_xiazai);
        jicheng_tab_putong = (Button) findViewById(R.id.pay_jicheng_tab_putong);
        pay_jicheng_cb_1_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_1_ll);
        pay_jicheng_cb_2_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_2_ll);
        pay_jicheng_cb_3_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_3_ll);
        pay_jicheng_cb_4_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_4_ll);
        pay_jicheng_cb_5_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_5_ll);
        pay_jicheng_cb_1_price = (TextView) findViewById(R.id.pay_jicheng_cb_1_price);
        pay_jicheng_cb_2_price = (TextView) findViewById(R.id.pay_jicheng_cb_2_price);
        pay_jicheng_cb_3_price = (TextView) findViewById(R.id.pay_jicheng_cb_3_price);
        pay_jicheng_cb_4_price = (TextView) findViewById(R.id.pay_jicheng_cb_4_price);
        pay_jicheng_cb_5_price = (TextView) findViewById(R.id.pay_jicheng_cb_5_price);

        // The image URL is read from the xiazaiimg key of the same &-separated plus data.
        if (StringUtility.isNotNull(giftInfo.getPayPlusData())) {
            HashMap<String, String> pluspara = LeDuUtility.GetPara(giftInfo.getPayPlusData(), "&");
            String pic = LeDuUtility.GetParaValue(pluspara, "xiazaiimg", "");
            loader.loadImage(pic, jicheng_quickpay);
        }

        pricearray = null;
        counts = null;
        price = null;
        specialpaytypes = null;
        addbis = null;
        // Same three-segment format as the changdu prices. Counts fill the description labels, and
        // prices fill the price labels with a currency suffix.
        if (StringUtility.isNotNull(giftInfo.getXiazaibaoprice())) {
            pricearray = giftInfo.getXiazaibaoprice().split(";");
            counts = pricearray[0].split(",");
            price = pricearray[1].split(",");
            specialpaytypes = pricearray[2].split(",");

            pay_jicheng_cb_1_description.setText(counts[0] + "个畅读下载包");
            pay_jicheng_cb_2_description.setText(counts[1] + "个畅读下载包");
            pay_jicheng_cb_3_description.setText(counts[2] + "个畅读下载包");
            pay_jicheng_cb_4_description.setText(counts[3] + "个畅读下载包");
            pay_jicheng_cb_5_description.setText(counts[4] + "个畅读下载包");

            pay_jicheng_cb_1_price.setText(price[0] + "元");
            pay_jicheng_cb_2_price.setText(price[1] + "元");
            pay_jicheng_cb_3_price.setText(price[2] + "元");
            pay_jicheng_cb_4_price.setText(price[3] + "元");
            pay_jicheng_cb_5_price.setText(price[4] + "元");

            // The default row comes from getXiazaibaoDefault(), with the same "1" to "5" rule and
            // integer-parse requirement as the changdu tab.
            if (giftInfo.getXiazaibaoDefault().equalsIgnoreCase("1")) {
                jicheng_cb_1.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[0].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[0].toString());
            } else if (giftInfo.getXiazaibaoDefault().equalsIgnoreCase("2")) {
                jicheng_cb_2.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[1].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[1].toString());
            } else if (giftInfo.getXiazaibaoDefault().equalsIgnoreCase("3")) {
                jicheng_cb_3.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[2].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[2].toString());
            } else if (giftInfo.getXiazaibaoDefault().equalsIgnoreCase("4")) {
                jicheng_cb_4.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[3].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[3].toString());
            } else if (giftInfo.getXiazaibaoDefault().equalsIgnoreCase("5")) {
                jicheng_cb_5.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[4].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[4].toString());
            }
        }

        // Layout scaling is identical to the changdu tab; the worked numbers there apply here too.
        Display currentDisplay = ((Activity) ctx).getWindowManager().getDefaultDisplay();
        int dw = currentDisplay.getWidth();
        int dh = currentDisplay.getHeight();
        Rect outRect = new Rect();
        ((Activity) ctx).getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int currentscreenwidth = outRect.width();
        int currentscreenheight = outRect.height();

        int chabiepaybuttontop = 1022;
        int currentchabiepaybuttontop = (currentscreenheight * chabiepaybuttontop) / 1280;
        int chabiepaybuttonheight = 120;
        int currentchabiepaybuttonheight = (currentscreenheight * chabiepaybuttonheight) / 1280;
        RelativeLayout.LayoutParams paybutton_Params = (RelativeLayout.LayoutParams) jicheng_paybutton.getLayoutParams();
        paybutton_Params.topMargin = currentchabiepaybuttontop;
        paybutton_Params.height = currentchabiepaybuttonheight;
        jicheng_paybutton.setLayoutParams(paybutton_Params);

        int chabiequickpaytop = 215;
        int chabiequickpayheight = 270;
        int currentchabiequickpaytop = (currentscreenheight * chabiequickpaytop) / 1280;
        int currentchabiequickpayheight = (currentscreenheight * chabiequickpayheight) / 1280;
        RelativeLayout.LayoutParams quickpay_Params = (RelativeLayout.LayoutParams) jicheng_quickpay.getLayoutParams();
        quickpay_Params.topMargin = currentchabiequickpaytop;
        quickpay_Params.height = currentchabiequickpayheight;
        jicheng_quickpay.setLayoutParams(quickpay_Params);

        int chabieotherpaytop = 1152;
        int currentchabieotherpaytop = (currentscreenheight * chabieotherpaytop) / 1280;
        int chabieotherpayheight = 98;
        int currentchabieotherpayheight = (currentscreenheight * chabieotherpayheight) / 1280;
        RelativeLayout.LayoutParams otherpay_Params = (RelativeLayout.LayoutParams) jicheng_otherpay.getLayoutParams();
        otherpay_Params.topMargin = currentchabieotherpaytop;
        otherpay_Params.height = currentchabieotherpayheight;
        jicheng_otherpay.setLayoutParams(otherpay_Params);

        int chabiecancelbutton = 80;
        int chabiecancelbuttonmarginright = 10;
        int currentchabiecancelbutton = (currentscreenheight * chabiecancelbutton) / 1280;
        int currentchabiecancelbuttonmarginright = (currentscreenwidth * chabiecancelbuttonmarginright) / 720;
        RelativeLayout.LayoutParams cancelbutton_Params = (RelativeLayout.LayoutParams) jicheng_cancel.getLayoutParams();
        cancelbutton_Params.width = currentchabiecancelbutton;
        cancelbutton_Params.height = currentchabiecancelbutton;
        cancelbutton_Params.topMargin = currentchabiecancelbuttonmarginright;
        cancelbutton_Params.rightMargin = currentchabiecancelbuttonmarginright;
        jicheng_cancel.setLayoutParams(cancelbutton_Params);

        int chabiejichenbutton1top = 638;
        int chabiejichenbutton1right = 63;
        int currentchabiejichenbutton1top = (currentscreenheight * chabiejichenbutton1top) / 1280;
        int currentchabiejichenbutton1right = (currentscreenwidth * chabiejichenbutton1right) / 720;
        RelativeLayout.LayoutParams button1_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_1_ll.getLayoutParams();
        button1_Params.topMargin = currentchabiejichenbutton1top;
        button1_Params.leftMargin = currentchabiejichenbutton1right;
        pay_jicheng_cb_1_ll.setLayoutParams(button1_Params);

        int chabiejichenbutton2top = 711;
        int chabiejichenbutton2right = 63;
        int currentchabiejichenbutton2top = (currentscreenheight * chabiejichenbutton2top) / 1280;
        int currentchabiejichenbutton2right = (currentscreenwidth * chabiejichenbutton2right) / 720;
        RelativeLayout.LayoutParams button2_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_2_ll.getLayoutParams();
        button2_Params.topMargin = currentchabiejichenbutton2top;
        button2_Params.leftMargin = currentchabiejichenbutton2right;
        pay_jicheng_cb_2_ll.setLayoutParams(button2_Params);

        int chabiejichenbutton3top = 785;
        int chabiejichenbutton3right = 63;
        int currentchabiejichenbutton3top = (currentscreenheight * chabiejichenbutton3top) / 1280;
        int currentchabiejichenbutton3right = (currentscreenwidth * chabiejichenbutton3right) / 720;
        RelativeLayout.LayoutParams button3_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_3_ll.getLayoutParams();
        button3_Params.topMargin = currentchabiejichenbutton3top;
        button3_Params.leftMargin = currentchabiejichenbutton3right;
        pay_jicheng_cb_3_ll.setLayoutParams(button3_Params);

        int chabiejichenbutton4top = 859;
        int chabiejichenbutton4right = 63;
        int currentchabiejichenbutton4top = (currentscreenheight * chabiejichenbutton4top) / 1280;
        int currentchabiejichenbutton4right = (currentscreenwidth * chabiejichenbutton4right) / 720;
        RelativeLayout.LayoutParams button4_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_4_ll.getLayoutParams();
        button4_Params.topMargin = currentchabiejichenbutton4top;
        button4_Params.leftMargin = currentchabiejichenbutton4right;
        pay_jicheng_cb_4_ll.setLayoutParams(button4_Params);

        int chabiejichenbutton5top = 932;
        int chabiejichenbutton5right = 63;
        int currentchabiejichenbutton5top = (currentscreenheight * chabiejichenbutton5top) / 1280;
        int currentchabiejichenbutton5right = (currentscreenwidth * chabiejichenbutton5right) / 720;
        RelativeLayout.LayoutParams button5_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_5_ll.getLayoutParams();
        button5_Params.topMargin = currentchabiejichenbutton5top;
        button5_Params.leftMargin = currentchabiejichenbutton5right;
        pay_jicheng_cb_5_ll.setLayoutParams(button5_Params);

        int chabietabtop = 80;
        int currentchabietabtop = (currentscreenheight * chabietabtop) / 1280;
        RelativeLayout.LayoutParams tab_Params = (RelativeLayout.LayoutParams) pay_tab_tab_ll.getLayoutParams();
        tab_Params.topMargin = currentchabietabtop;
        pay_tab_tab_ll.setLayoutParams(tab_Params);

        jicheng_tab_changdu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.sendEmptyMessage(Constant.Msg_Pay_ChangeJiChengChangDuPayView);
            }
        });
        jicheng_tab_putong.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.sendEmptyMessage(Constant.Msg_Pay_ChangeJiChengPuTongPayView);
            }
        });
        jicheng_tab_xiazai.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.sendEmptyMessage(Constant.Msg_Pay_ChangeJiChengXiaZaiPayView);
            }
        });

        jicheng_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        jicheng_otherpay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });
        // Same pay calls as the changdu tab, sending the xiazai selection held in jicheng_paymoney
        // and jicheng_specialpaytype.
        jicheng_alipay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                paytool.UserPay(alipaytype, jicheng_paymoney, jicheng_specialpaytype, bookid, giftInfo.getPlusPara());
            }
        });
        jicheng_cardpay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                paytool.UserPay(bankpaytype, jicheng_paymoney, jicheng_specialpaytype, bookid, giftInfo.getPlusPara());
            }
        });
        jicheng_weixinpay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                paytool.UserPay(weixinpaytype, jicheng_paymoney, jicheng_specialpaytype, bookid, giftInfo.getPlusPara());
            }
        });
    }

    /**
     * Keeps at most one of the five boxes checked. It first unchecks all five, which fires this
     * listener again for each box whose state changes, then re-checks the tapped box. The result
     * is that only the tapped box is checked and the amount and special type come from its column.
     * Unchecking a checked box leaves none checked and the amounts unchanged.
     */
    private OnCheckedChangeListener jicheng_changduOnCheckedChangeListener = new OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            jicheng_cb_1.setChecked(false);
            jicheng_cb_2.setChecked(false);
            jicheng_cb_3.setChecked(false);
            jicheng_cb_4.setChecked(false);
            jicheng_cb_5.setChecked(false);
            if (isChecked) {
                CheckBox twl = (CheckBox) buttonView;
                // Re-checks the tapped box, which the loop above just cleared.
                twl.setChecked(true);
                int id = twl.getId();
                // Without a price string the boxes still toggle, but the amounts keep their
                // earlier values.
                if (price == null || specialpaytypes == null) {
                    return;
                }
                // Box ids map to columns 0 to 4. Example: a tap on box 3 with prices
                // "5,12,30,55,100" sets jicheng_paymoney to 30.
                if (id == R.id.pay_jicheng_cb_1) {
                    jicheng_paymoney = Integer.parseInt(price[0].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[0].toString());
                } else if (id == R.id.pay_jicheng_cb_2) {
                    jicheng_paymoney = Integer.parseInt(price[1].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[1].toString());
                } else if (id == R.id.pay_jicheng_cb_3) {
                    jicheng_paymoney = Integer.parseInt(price[2].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[2].toString());
                } else if (id == R.id.pay_jicheng_cb_4) {
                    jicheng_paymoney = Integer.parseInt(price[3].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[3].toString());
                } else if (id == R.id.pay_jicheng_cb_5) {
                    jicheng_paymoney = Integer.parseInt(price[4].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[4].toString());
                }
            }
        }
    };
    /**
     * Same body as the changdu listener. Only the xiazai tab attaches it, so price and
     * specialpaytypes hold the xiazai columns when it runs.
     */
    private OnCheckedChangeListener jicheng_xiazaiOnCheckedChangeListener = new OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            jicheng_cb_1.setChecked(false);
            jicheng_cb_2.setChecked(false);
            jicheng_cb_3.setChecked(false);
            jicheng_cb_4.setChecked(false);
            jicheng_cb_5.setChecked(false);
            if (isChecked) {
                CheckBox twl = (CheckBox) buttonView;
                twl.setChecked(true);
                int id = twl.getId();
                if (price == null || specialpaytypes == null) {
                    return;
                }
                if (id == R.id.pay_jicheng_cb_1) {
                    jicheng_paymoney = Integer.parseInt(price[0].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[0].toString());
                } else if (id == R.id.pay_jicheng_cb_2) {
                    jicheng_paymoney = Integer.parseInt(price[1].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[1].toString());
                } else if (id == R.id.pay_jicheng_cb_3) {
                    jicheng_paymoney = Integer.parseInt(price[2].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[2].toString());
                } else if (id == R.id.pay_jicheng_cb_4) {
                    jicheng_paymoney = Integer.parseInt(price[3].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[3].toString());
                } else if (id == R.id.pay_jicheng_cb_5) {
                    jicheng_paymoney = Integer.parseInt(price[4].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[4].toString());
                }
            }
        }
    };
    /**
     * Same body again. Only the putong tab attaches it, so the arrays hold the putong columns when
     * it runs.
     */
    private OnCheckedChangeListener jicheng_putongOnCheckedChangeListener = new OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            jicheng_cb_1.setChecked(false);
            jicheng_cb_2.setChecked(false);
            jicheng_cb_3.setChecked(false);
            jicheng_cb_4.setChecked(false);
            jicheng_cb_5.setChecked(false);
            if (isChecked) {
                CheckBox twl = (CheckBox) buttonView;
                twl.setChecked(true);
                int id = twl.getId();
                if (price == null || specialpaytypes == null) {
                    return;
                }
                if (id == R.id.pay_jicheng_cb_1) {
                    jicheng_paymoney = Integer.parseInt(price[0].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[0].toString());
                } else if (id == R.id.pay_jicheng_cb_2) {
                    jicheng_paymoney = Integer.parseInt(price[1].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[1].toString());
                } else if (id == R.id.pay_jicheng_cb_3) {
                    jicheng_paymoney = Integer.parseInt(price[2].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[2].toString());
                } else if (id == R.id.pay_jicheng_cb_4) {
                    jicheng_paymoney = Integer.parseInt(price[3].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[3].toString());
                } else if (id == R.id.pay_jicheng_cb_5) {
                    jicheng_paymoney = Integer.parseInt(price[4].toString());
                    jicheng_specialpaytype = Integer.parseInt(specialpaytypes[4].toString());
                }
            }
        }
    };

    /**
     * Putong tab: coin packages with an optional bonus per row, priced from getYuedubiprice() with
     * a fourth bonus segment, and using the yuedubiimg image key. Its pay buttons send
     * jicheng_paymoney with special type 0.
     */
    private void InitJiChengPuTongPayUI() {
        setContentView(R.layout.activity_pay_jicheng_putong);
        jicheng_cancel = (ImageView) findViewById(R.id.pay_jicheng_cancel);
        jicheng_alipay = (TextView) findViewById(R.id.pay_jicheng_alipay);
        jicheng_cardpay = (TextView) findViewById(R.id.pay_jicheng_cardpay);
        jicheng_weixinpay = (TextView) findViewById(R.id.pay_jicheng_weixinpay);
        jicheng_paybutton = (LinearLayout) findViewById(R.id.pay_jicheng_paybutton);
        jicheng_otherpay = (LinearLayout) findViewById(R.id.pay_jicheng_otherpay);
        jicheng_quickpay = (RoundedImageView) findViewById(R.id.pay_jicheng_quickpay);
        jicheng_cb_1 = (CheckBox) findViewById(R.id.pay_jicheng_cb_1);
        jicheng_cb_2 = (CheckBox) findViewById(R.id.pay_jicheng_cb_2);
        jicheng_cb_3 = (CheckBox) findViewById(R.id.pay_jicheng_cb_3);
        jicheng_cb_4 = (CheckBox) findViewById(R.id.pay_jicheng_cb_4);
        jicheng_cb_5 = (CheckBox) findViewById(R.id.pay_jicheng_cb_5);

        pay_jicheng_cb_1_description = (TextView) findViewById(R.id.pay_jicheng_cb_1_description);
        pay_jicheng_cb_2_description = (TextView) findViewById(R.id.pay_jicheng_cb_2_description);
        pay_jicheng_cb_3_description = (TextView) findViewById(R.id.pay_jicheng_cb_3_description);
        pay_jicheng_cb_4_description = (TextView) findViewById(R.id.pay_jicheng_cb_4_description);
        pay_jicheng_cb_5_description = (TextView) findViewById(R.id.pay_jicheng_cb_5_description);
        jicheng_cb_1.setOnCheckedChangeListener(jicheng_putongOnCheckedChangeListener);
        jicheng_cb_2.setOnCheckedChangeListener(jicheng_putongOnCheckedChangeListener);
        jicheng_cb_3.setOnCheckedChangeListener(jicheng_putongOnCheckedChangeListener);
        jicheng_cb_4.setOnCheckedChangeListener(jicheng_putongOnCheckedChangeListener);
        jicheng_cb_5.setOnCheckedChangeListener(jicheng_putongOnCheckedChangeListener);
        pay_tab_tab_ll = (LinearLayout) findViewById(R.id.pay_tab_tab_ll);
        jicheng_tab_changdu = (Button) findViewById(R.id.pay_jicheng_tab_changdu);
        jicheng_tab_xiazai = (Button) findViewById(R.id.pay_jicheng_tab_xiazai);
        jicheng_tab_putong = (Button) findViewById(R.id.pay_jicheng_tab_putong);
        pay_jicheng_cb_1_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_1_ll);
        pay_jicheng_cb_2_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_2_ll);
        pay_jicheng_cb_3_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_3_ll);
        pay_jicheng_cb_4_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_4_ll);
        pay_jicheng_cb_5_ll = (LinearLayout) findViewById(R.id.pay_jicheng_cb_5_ll);
        pay_jicheng_cb_1_price = (TextView) findViewById(R.id.pay_jicheng_cb_1_price);
        pay_jicheng_cb_2_price = (TextView) findViewById(R.id.pay_jicheng_cb_2_price);
        pay_jicheng_cb_3_price = (TextView) findViewById(R.id.pay_jicheng_cb_3_price);
        pay_jicheng_cb_4_price = (TextView) findViewById(R.id.pay_jicheng_cb_4_price);
        pay_jicheng_cb_5_price = (TextView) findViewById(R.id.pay_jicheng_cb_5_price);

        if (StringUtility.isNotNull(giftInfo.getPayPlusData())) {
            HashMap<String, String> pluspara = LeDuUtility.GetPara(giftInfo.getPayPlusData(), "&");
            String pic = LeDuUtility.GetParaValue(pluspara, "yuedubiimg", "");
            loader.loadImage(pic, jicheng_quickpay);
        }

        pricearray = null;
        counts = null;
        price = null;
        specialpaytypes = null;
        addbis = null;
        // This tab needs four ;-separated segments; the fourth holds the bonus per row. Example:
        // "300,600,1000,2000,5000;3,6,10,20,50;0,0,0,0,0;0,50,100,300,800" gives row 1 count 300
        // with no bonus text, and row 2 count 600 with a bonus of 50.
        if (StringUtility.isNotNull(giftInfo.getYuedubiprice())) {
            pricearray = giftInfo.getYuedubiprice().split(";");
            counts = pricearray[0].split(",");
            price = pricearray[1].split(",");
            specialpaytypes = pricearray[2].split(",");
            addbis = pricearray[3].split(",");
            // Only row 1 drops the bonus text when its bonus is "0". Rows 2 to 5 always show the
            // count-plus-bonus form, even for a bonus of 0.
            if (addbis[0].toString().equalsIgnoreCase("0")) {
                pay_jicheng_cb_1_description.setText(counts[0] + "阅读币");
            } else {
                pay_jicheng_cb_1_description.setText(counts[0] + "+送" + addbis[0] + "阅读币");
            }
            pay_jicheng_cb_2_description.setText(counts[1] + "+送" + addbis[1] + "阅读币");
            pay_jicheng_cb_3_description.setText(counts[2] + "+送" + addbis[2] + "阅读币");
            pay_jicheng_cb_4_description.setText(counts[3] + "+送" + addbis[3] + "阅读币");
            pay_jicheng_cb_5_description.setText(counts[4] + "+送" + addbis[4] + "阅读币");

            pay_jicheng_cb_1_price.setText(price[0] + "元");
            pay_jicheng_cb_2_price.setText(price[1] + "元");
            pay_jicheng_cb_3_price.setText(price[2] + "元");
            pay_jicheng_cb_4_price.setText(price[3] + "元");
            pay_jicheng_cb_5_price.setText(price[4] + "元");
            // The default row comes from getYuedubiDefault(), with the same "1" to "5" rule as the
            // other tabs.
            if (giftInfo.getYuedubiDefault().equalsIgnoreCase("1")) {
                jicheng_cb_1.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[0].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[0].toString());
            } else if (giftInfo.getYuedubiDefault().equalsIgnoreCase("2")) {
                jicheng_cb_2.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[1].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[1].toString());
            } else if (giftInfo.getYuedubiDefault().equalsIgnoreCase("3")) {
                jicheng_cb_3.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[2].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[2].toString());
            } else if (giftInfo.getYuedubiDefault().equalsIgnoreCase("4")) {
                jicheng_cb_4.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[3].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[3].toString());
            } else if (giftInfo.getYuedubiDefault().equalsIgnoreCase("5")) {
                jicheng_cb_5.setChecked(true);
                jicheng_paymoney = Integer.parseInt(price[4].toString());
                jicheng_specialpaytype = Integer.parseInt(specialpaytypes[4].toString());
            }
        }

        Display currentDisplay = ((Activity) ctx).getWindowManager().getDefaultDisplay();
        int dw = currentDisplay.getWidth();
        int dh = currentDisplay.getHeight();
        Rect outRect = new Rect();
        ((Activity) ctx).getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int currentscreenwidth = outRect.width();
        int currentscreenheight = outRect.height();

        int chabiepaybuttontop = 1022;
        int currentchabiepaybuttontop = (currentscreenheight * chabiepaybuttontop) / 1280;
        int chabiepaybuttonheight = 120;
        int currentchabiepaybuttonheight = (currentscreenheight * chabiepaybuttonheight) / 1280;
        RelativeLayout.LayoutParams paybutton_Params = (RelativeLayout.LayoutParams) jicheng_paybutton.getLayoutParams();
        paybutton_Params.topMargin = currentchabiepaybuttontop;
        paybutton_Params.height = currentchabiepaybuttonheight;
        jicheng_paybutton.setLayoutParams(paybutton_Params);

        int chabiequickpaytop = 215;
        int chabiequickpayheight = 270;
        int currentchabiequickpaytop = (currentscreenheight * chabiequickpaytop) / 1280;
        int currentchabiequickpayheight = (currentscreenheight * chabiequickpayheight) / 1280;
        RelativeLayout.LayoutParams quickpay_Params = (RelativeLayout.LayoutParams) jicheng_quickpay.getLayoutParams();
        quickpay_Params.topMargin = currentchabiequickpaytop;
        quickpay_Params.height = currentchabiequickpayheight;
        jicheng_quickpay.setLayoutParams(quickpay_Params);

        int chabieotherpaytop = 1152;
        int currentchabieotherpaytop = (currentscreenheight * chabieotherpaytop) / 1280;
        int chabieotherpayheight = 98;
        int currentchabieotherpayheight = (currentscreenheight * chabieotherpayheight) / 1280;
        RelativeLayout.LayoutParams otherpay_Params = (RelativeLayout.LayoutParams) jicheng_otherpay.getLayoutParams();
        otherpay_Params.topMargin = currentchabieotherpaytop;
        otherpay_Params.height = currentchabieotherpayheight;
        jicheng_otherpay.setLayoutParams(otherpay_Params);

        int chabiecancelbutton = 80;
        int chabiecancelbuttonmarginright = 10;
        int currentchabiecancelbutton = (currentscreenheight * chabiecancelbutton) / 1280;
        int currentchabiecancelbuttonmarginright = (currentscreenwidth * chabiecancelbuttonmarginright) / 720;
        RelativeLayout.LayoutParams cancelbutton_Params = (RelativeLayout.LayoutParams) jicheng_cancel.getLayoutParams();
        cancelbutton_Params.width = currentchabiecancelbutton;
        cancelbutton_Params.height = currentchabiecancelbutton;
        cancelbutton_Params.topMargin = currentchabiecancelbuttonmarginright;
        cancelbutton_Params.rightMargin = currentchabiecancelbuttonmarginright;
        jicheng_cancel.setLayoutParams(cancelbutton_Params);

        int chabiejichenbutton1top = 638;
        int chabiejichenbutton1right = 63;
        int currentchabiejichenbutton1top = (currentscreenheight * chabiejichenbutton1top) / 1280;
        int currentchabiejichenbutton1right = (currentscreenwidth * chabiejichenbutton1right) / 720;
        RelativeLayout.LayoutParams button1_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_1_ll.getLayoutParams();
        button1_Params.topMargin = currentchabiejichenbutton1top;
        button1_Params.leftMargin = currentchabiejichenbutton1right;
        pay_jicheng_cb_1_ll.setLayoutParams(button1_Params);

        int chabiejichenbutton2top = 711;
        int chabiejichenbutton2right = 63;
        int currentchabiejichenbutton2top = (currentscreenheight * chabiejichenbutton2top) / 1280;
        int currentchabiejichenbutton2right = (currentscreenwidth * chabiejichenbutton2right) / 720;
        RelativeLayout.LayoutParams button2_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_2_ll.getLayoutParams();
        button2_Params.topMargin = currentchabiejichenbutton2top;
        button2_Params.leftMargin = currentchabiejichenbutton2right;
        pay_jicheng_cb_2_ll.setLayoutParams(button2_Params);

        int chabiejichenbutton3top = 785;
        int chabiejichenbutton3right = 63;
        int currentchabiejichenbutton3top = (currentscreenheight * chabiejichenbutton3top) / 1280;
        int currentchabiejichenbutton3right = (currentscreenwidth * chabiejichenbutton3right) / 720;
        RelativeLayout.LayoutParams button3_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_3_ll.getLayoutParams();
        button3_Params.topMargin = currentchabiejichenbutton3top;
        button3_Params.leftMargin = currentchabiejichenbutton3right;
        pay_jicheng_cb_3_ll.setLayoutParams(button3_Params);

        int chabiejichenbutton4top = 859;
        int chabiejichenbutton4right = 63;
        int currentchabiejichenbutton4top = (currentscreenheight * chabiejichenbutton4top) / 1280;
        int currentchabiejichenbutton4right = (currentscreenwidth * chabiejichenbutton4right) / 720;
        RelativeLayout.LayoutParams button4_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_4_ll.getLayoutParams();
        button4_Params.topMargin = currentchabiejichenbutton4top;
        button4_Params.leftMargin = currentchabiejichenbutton4right;
        pay_jicheng_cb_4_ll.setLayoutParams(button4_Params);

        int chabiejichenbutton5top = 932;
        int chabiejichenbutton5right = 63;
        int currentchabiejichenbutton5top = (currentscreenheight * chabiejichenbutton5top) / 1280;
        int currentchabiejichenbutton5right = (currentscreenwidth * chabiejichenbutton5right) / 720;
        RelativeLayout.LayoutParams button5_Params = (RelativeLayout.LayoutParams) pay_jicheng_cb_5_ll.getLayoutParams();
        button5_Params.topMargin = currentchabiejichenbutton5top;
        button5_Params.leftMargin = currentchabiejichenbutton5right;
        pay_jicheng_cb_5_ll.setLayoutParams(button5_Params);

        int chabietabtop = 80;
        int currentchabietabtop = (currentscreenheight * chabietabtop) / 1280;
        RelativeLayout.LayoutParams tab_Params = (RelativeLayout.LayoutParams) pay_tab_tab_ll.getLayoutParams();
        tab_Params.topMargin = currentchabietabtop;
        pay_tab_tab_ll.setLayoutParams(tab_Params);

        jicheng_tab_changdu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.sendEmptyMessage(Constant.Msg_Pay_ChangeJiChengChangDuPayView);
            }
        });
        jicheng_tab_putong.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.sendEmptyMessage(Constant.Msg_Pay_ChangeJiChengPuTongPayView);
            }
        });
        jicheng_tab_xiazai.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.sendEmptyMessage(Constant.Msg_Pay_ChangeJiChengXiaZaiPayView);
            }
        });

        jicheng_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        jicheng_otherpay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });
        // Unlike on the other two tabs, these calls pass 0 as the special type, so only the
        // selected amount changes between rows.
        jicheng_alipay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                paytool.UserPay(alipaytype, jicheng_paymoney, 0, bookid, giftInfo.getPlusPara());
            }
        });
        jicheng_cardpay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                paytool.UserPay(bankpaytype, jicheng_paymoney, 0, bookid, giftInfo.getPlusPara());
            }
        });
        jicheng_weixinpay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                paytool.UserPay(weixinpaytype, jicheng_paymoney, 0, bookid, giftInfo.getPlusPara());
            }
        });
    }

    /**
     * Builds the chapter subscription prompt from the gift info: the tip text and a JSON plus-data
     * object with optional chaptertitle, wordcnt and chapterprice keys. Submitting does not pay
     * directly. It fetches the gift info again, and the next screen is whatever gift type the
     * server then returns.
     */
    private void InitChapterPayUI() {
        setContentView(R.layout.activity_pay_chapter);
        pay_chapter_chaptertitle = (TextView) findViewById(R.id.pay_chapter_chaptertitle);
        pay_chapter_wordcnt = (TextView) findViewById(R.id.pay_chapter_wordcnt);
        pay_chapter_chapterprice = (TextView) findViewById(R.id.pay_chapter_chapterprice);
        pay_chapter_UserMoney = (TextView) findViewById(R.id.pay_chapter_UserMoney);
        pay_chapter_PayTip = (TextView) findViewById(R.id.pay_chapter_PayTip);
        pay_chapter_cancel = (ImageView) findViewById(R.id.pay_chapter_cancel);
        pay_chapter_submit = (TextView) findViewById(R.id.pay_chapter_submit);
        pay_chapter_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (StringUtility.isNotNull(giftInfo.getPayTip())) {
            pay_chapter_PayTip.setText(giftInfo.getPayTip());
        }
        // Plus data must be a JSON object here, unlike the &-separated plus data the tabbed
        // screens read. Invalid JSON is printed, and the labels keep their layout text. Example:
        // {"chaptertitle":"Ch 3","wordcnt":"3200","chapterprice":"15"} fills all three labels.
        if (StringUtility.isNotNull(giftInfo.getPayPlusData())) {
            try {
                JSONObject obj = new JSONObject(giftInfo.getPayPlusData());
                if (obj.has("chaptertitle")) {
                    String chaptertitle = obj.getString("chaptertitle");
                    pay_chapter_chaptertitle.setText(chaptertitle + "：精彩章节订阅");
                }
                if (obj.has("wordcnt")) {
                    String wordcnt = obj.getString("wordcnt");
                    pay_chapter_wordcnt.setText("字数：" + wordcnt);
                }
                if (obj.has("chapterprice")) {
                    String chapterprice = obj.getString("chapterprice");
                    pay_chapter_chapterprice.setText("价格：" + chapterprice + "阅读币");
                }
                if (obj.has("payscene")) {
                    paypara = "payscene=" + obj.getString("payscene");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The reload sends userpaygifppara; this screen does not change that string.
        pay_chapter_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GetUserPayGiftInfo();
            }
        });
    }

    /**
     * Shows a full-screen image from getPayTipImage(). Tapping it opens SelectPayTypePopUp with
     * the callback, the gift info and paytool, and the close icon finishes the activity.
     */
    private void InitPicPayUI() {
        setContentView(R.layout.popup_notify_pic);
        jicheng_pic_icon = (ImageView) findViewById(R.id.picnotify_pic);
        jicheng_pic_close = (ImageView) findViewById(R.id.picnotify_close);
        // Without an image URL the image view keeps its layout content and can still be tapped.
        if (StringUtility.isNotNull(giftInfo.getPayTipImage())) {
            loader.loadImage(giftInfo.getPayTipImage(), jicheng_pic_icon);
        }
        jicheng_pic_icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created on every tap of the image.
                SelectPayTypePopUp selectpop = new SelectPayTypePopUp(ctx, callback, giftInfo, paytool);
                selectpop.ShowPopupFromButton(ctx);
            }
        });

        jicheng_pic_close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the configurable pay screen from info.getAttachData().getCommonpaydata(), both of
     * which must be non-null: optional account info, two channel labels, a package grid, an
     * optional changdu offer and a submit button. paytype, paymoney and specialpaytype hold the
     * current choice. Grid taps pay at once, while the submit and changdu buttons pay with the
     * stored channel.
     */
    private void InitCommonPayUI(UserPayGiftInfo info) {
        CommonPayDataInfo commonpaydatainfo = info.getAttachData().getCommonpaydata();
        boolean IsShowAccountInfo = commonpaydatainfo.isShowAccountInfo();
        boolean IsOpenWeixinPay = commonpaydatainfo.isOpenWeixinPay();
        boolean IsOpenAlipay = commonpaydatainfo.isOpenAlipay();
        boolean IsOpenChangduPay = commonpaydatainfo.isOpenChangduPay();
        List<PayListInfo> PayList = commonpaydatainfo.getPayList();
        String DefaultPayType = commonpaydatainfo.getDefaultPayType();
        setContentView(R.layout.activity_pay_common);
        center_title = (TextView) findViewById(R.id.center_title);
        yuedubi_pay_head = (RelativeLayout) findViewById(R.id.header);
        pay_common_topimage = (ImageView) findViewById(R.id.pay_common_topimage);
        pay_common_user_account = (LinearLayout) findViewById(R.id.user_account_container);
        pay_common_gold = (TextView) findViewById(R.id.pay_common_gold);
        pay_common_changdutime = (TextView) findViewById(R.id.pay_common_changdutime);
        pay_common_wechat = (TextView) findViewById(R.id.pay_common_wechat);
        pay_common_alipay = (TextView) findViewById(R.id.pay_common_alipay);
        gridView = (NoScrollGridView) findViewById(R.id.pay_common_paylist_gridview);
        ChangduLine1 = (TextView) findViewById(R.id.ChangduLine1);
        ChangduLine2 = (TextView) findViewById(R.id.ChangduLine2);
        ChangduLine3 = (TextView) findViewById(R.id.ChangduLine3);
        pay_common_changdu = (RelativeLayout) findViewById(R.id.pay_common_changdu);
        pay_common_submit = (Button) findViewById(R.id.pay_common_submit);
        tv_tips_content = (TextView) findViewById(R.id.tv_tips_content);
        ll_pay_yuedubi_serviceterms = (LinearLayout) findViewById(R.id.ll_pay_yuedubi_serviceterms);
        // The tip text fits the server's unit price and coin name into a fixed template. It reads
        // the giftInfo field, which is the same object as info when HandlePayInfo calls this
        // method.
        tv_tips_content.setText("1. 尊敬的读者，小说即将进入VIP收费章节，当前VIP收费章节定价，每阅读1000字仅需" + commonpaydatainfo.getUnitPrice() + giftInfo.getGoldname()
                + "。30元即可兑换3000" + giftInfo.getGoldname() + "，可至少阅读60万字，需要作者至少4个月时间才能创作完成。\n2. 我们真诚期待您支持正版阅读，您的每一"
                + giftInfo.getGoldname() + "的订阅购买，都是对作者的莫大鼓励，代表您对创作者的最大认可。");
        center_title.setText(giftInfo.getPaytitle());
        // The default type sets both paytype and the text of each label. With "Alipay" the first
        // label gets the ali text and the second the weixin text. Any other value, including an
        // empty one, selects weixinpaytype, and unless it is "Weixinpay" the labels keep their
        // layout text.
        if (StringUtility.isNotNull(DefaultPayType)) {
            if (DefaultPayType.equalsIgnoreCase("Weixinpay")) {
                paytype = weixinpaytype;
                pay_common_wechat.setText("微信");
                pay_common_alipay.setText("支付宝");
            } else if (DefaultPayType.equalsIgnoreCase("Alipay")) {
                paytype = alipaytype;
                pay_common_wechat.setText("支付宝");
                pay_common_alipay.setText("微信");
            } else {
                paytype = weixinpaytype;
            }
        } else {
            paytype = weixinpaytype;
        }
        if (StringUtility.isNotNull(commonpaydatainfo.getTopImage())) {
            loader.loadImage(commonpaydatainfo.getTopImage(), pay_common_topimage);
        }
        if (StringUtility.isNotNull(giftInfo.getGold())) {
            pay_common_gold.setText("账户余额：" + giftInfo.getGold() + giftInfo.getGoldname());
        }
        if (StringUtility.isNotNull(giftInfo.getChangdutime())) {
            pay_common_changdutime.setText("畅读截至时间：" + giftInfo.getChangdutime());
        }
        // Each false flag hides its view; a true flag leaves the layout's visibility as it is.
        if (!IsShowAccountInfo) {
            pay_common_user_account.setVisibility(View.GONE);
        }
        if (!IsOpenWeixinPay) {
            pay_common_wechat.setVisibility(View.GONE);
        }
        if (!IsOpenAlipay) {
            pay_common_alipay.setVisibility(View.GONE);
        }
        if (!IsOpenChangduPay) {
            pay_common_changdu.setVisibility(View.GONE);
        }
        // The adapter starts with getDefaultPay() as its marked entry. Grid taps below replace
        // that with the tapped entry's special type and refresh the grid.
        final PayListAdapter adapter = new PayListAdapter(PayActivity.this, callback);
        adapter.setList(PayList);
        adapter.setDefaultpay(commonpaydatainfo.getDefaultPay());
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (StringUtility.isNotNull(commonpaydatainfo.getChangduLine1())) {
            ChangduLine1.setText(commonpaydatainfo.getChangduLine1());
        }
        if (StringUtility.isNotNull(commonpaydatainfo.getChangduLine2())) {
            ChangduLine2.setText(commonpaydatainfo.getChangduLine2());
        }
        if (StringUtility.isNotNull(commonpaydatainfo.getChangduLine3())) {
            ChangduLine3.setText(commonpaydatainfo.getChangduLine3());
        }

        yuedubi_pay_head.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pay_common_topimage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(commonpaydatainfo.getTopRecom() != null){
                    helper.HandleOp(commonpaydatainfo.getTopRecom());
                }
            }
        });
        // The labels may have swapped texts (see the default-type branch), so each click handler
        // picks the channel from the label's current text rather than from which view was tapped.
        // The tapped label then gets the filled style and the other label the transparent one.
        pay_common_wechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_common_wechat.getText().toString().equalsIgnoreCase("微信")) {
                    paytype = weixinpaytype;
                } else if (pay_common_wechat.getText().toString().equalsIgnoreCase("支付宝")) {
                    paytype = alipaytype;
                }
                pay_common_wechat.setBackgroundColor(getResources().getColor(R.color.color_ff7e2a));
                pay_common_alipay.setBackgroundColor(getResources().getColor(R.color.touming_background));
                pay_common_wechat.setTextColor(getResources().getColor(R.color.white_color));
                pay_common_alipay.setTextColor(getResources().getColor(R.color.color_ff7e2a));
            }
        });
        pay_common_alipay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_common_alipay.getText().toString().equalsIgnoreCase("微信")) {
                    paytype = weixinpaytype;
                } else if (pay_common_alipay.getText().toString().equalsIgnoreCase("支付宝")) {
                    paytype = alipaytype;
                }
                pay_common_alipay.setBackgroundColor(getResources().getColor(R.color.color_ff7e2a));
                pay_common_wechat.setBackgroundColor(getResources().getColor(R.color.touming_background));
                pay_common_alipay.setTextColor(getResources().getColor(R.color.white_color));
                pay_common_wechat.setTextColor(getResources().getColor(R.color.color_ff7e2a));
            }
        });
        // Pays immediately with the tapped package. Its special type and money strings must parse
        // as integers. The values stored here also serve the submit button afterwards.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PayListInfo data = (PayListInfo) adapter.getItem(position);
                specialpaytype = Integer.parseInt(data.getSpecialpaytype());
                paymoney = Integer.parseInt(data.getPayMoney());
                adapter.setDefaultpay(data.getSpecialpaytype());
                adapter.notifyDataSetChanged();
                paytool.UserPay(paytype, paymoney, specialpaytype, bookid, giftInfo.getPlusPara());
            }
        });
        // Preselects the package whose special type equals getDefaultPay(), ignoring case. If
        // several match, the last one wins; if none matches, paymoney and specialpaytype keep
        // their previous values (0 on a first build). Example: default "64" and an entry with
        // special type "64" and money "100" set 64 and 100.
        for (PayListInfo data : PayList) {
            if (data.getSpecialpaytype().equalsIgnoreCase(commonpaydatainfo.getDefaultPay())) {
                specialpaytype = Integer.parseInt(data.getSpecialpaytype());
                paymoney = Integer.parseInt(data.getPayMoney());
            }
        }

        // The changdu offer parses its own money and special type on every tap and leaves the
        // stored selection unchanged.
        pay_common_changdu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                paytool.UserPay(paytype, Integer.parseInt(commonpaydatainfo.getChangduPayMoney()),
                        Integer.parseInt(commonpaydatainfo.getChangduSpecialpaytype()), bookid, giftInfo.getPlusPara());
            }
        });

        // Sends the stored channel and selection, which come from the default match above or the
        // last grid tap.
        pay_common_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                paytool.UserPay(paytype, paymoney, specialpaytype, bookid, giftInfo.getPlusPara());
            }
        });
        // Same service-terms row as the yuedubi screen, but here the link opens
        // application.GetAppAgreement(ctx) instead of SettingValue.servicetermsurl.
        TextView linktextview = (TextView) ll_pay_yuedubi_serviceterms.getChildAt(1);
        linktextview.setText("《" + application.GetPublisher(ctx) + "支付条款" + "》");
        ll_pay_yuedubi_serviceterms.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.HandleOp(new BookShelfTopRecom("openweb", application.GetAppAgreement(ctx)));
            }
        });
    }

    /**
     * Two buttons pay the gift info's own amount and special type, one through weixinpaytype and
     * one through alipaytype. bookid is overwritten with the gift info's book id, replacing the
     * one from the intent.
     */
    private void InitSelectPayTypeUI() {
        setContentView(R.layout.activity_pay_selectpaytype);
        pay_selectpaytype_weixin = (TextView) findViewById(R.id.pay_selectpaytype_weixin);
        pay_selectpaytype_alipay = (TextView) findViewById(R.id.pay_selectpaytype_alipay);
        pay_selectpaytype_cancel = (TextView) findViewById(R.id.pay_selectpaytype_cancel);
        paymoney = giftInfo.getPayMoney();
        specialpaytype = giftInfo.getSpecialPayType();
        bookid = giftInfo.getBookID();
        pay_selectpaytype_weixin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which isFastDoubleClick() returns true is ignored, so only the taps it
                // lets through reach UserPay.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                paytype = weixinpaytype;
                paytool.UserPay(paytype, paymoney, specialpaytype, bookid, giftInfo.getPlusPara());
            }
        });
        pay_selectpaytype_alipay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                paytype = alipaytype;
                paytool.UserPay(paytype, paymoney, specialpaytype, bookid, giftInfo.getPlusPara());
            }
        });
        pay_selectpaytype_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Any request code with result code 1 and non-null data is treated as a weixin pay result, and
     * the "pay_result" extra is forwarded to the Handler. Missing extras make getString throw
     * inside the try, and the exception is printed. A missing "pay_result" reaches the Handler as
     * null and is dropped there. super is called in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == 1 && intent != null) {
            try {
                Bundle bundle_data = intent.getExtras();
                String weixinpayresult = bundle_data.getString("pay_result");
                Message msg1 = new Message();
                msg1.what = Constant.Msg_Pay_WeiXin_GetPayResult;
                msg1.obj = weixinpayresult;
                callback.sendMessage(msg1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Created while the activity is constructed, so it handles messages on that thread. The
     * post-request dispatch and every screen switch run here, which lets the background thread
     * hand its result to the UI.
     */
    private Handler callback = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case Constant.Msg_Pay_Changdu_ChangeNormalpayView: // switch from the changdu offer to normal pay
                    // The payscene has to be rewritten before the request starts, because the
                    // worker thread reads userpaygifppara when it runs.
                    ChangePayScene("paytonormalpay");
                    GetUserPayGiftInfo();
                    break;
                // The three tab messages rebuild the matching tab from scratch, including a fresh
                // setContentView and newly attached listeners.
                case Constant.Msg_Pay_ChangeJiChengChangDuPayView:
                    InitJiChengPayUI();
                    break;
                case Constant.Msg_Pay_ChangeJiChengXiaZaiPayView:
                    InitJiChengXiaZaiPayUI();
                    break;
                case Constant.Msg_Pay_ChangeJiChengPuTongPayView:
                    InitJiChengPuTongPayUI();
                    break;
                case Constant.Msg_User_Pay_PayInfoLoad: // pay gift info loaded
                    HandlePayInfo();
                    break;
                case Constant.Msg_Pay_WeiXin_GetPayResult: // WeChat pay result
                	// A null result is dropped without calling paytool; any other object is passed
                	// on as a string.
                	if(msg.obj == null){
                		return;
                	}
                    paytool.HandleWeiXinPayResult(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };
}
