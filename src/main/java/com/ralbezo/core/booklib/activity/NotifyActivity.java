/*
 * Shows one popup screen for a notification, using the notify type in the Serializable "info"
 * extra to choose its layout and buttons. The screens cover gift results, the changduend and
 * changduexpiring screens, download-pack usage and a red packet. onCreate creates the pay tool,
 * image loader and command helper before InitUI, because the click handlers call into them. InitUI
 * matches the type ignoring case and calls one InIt...UI builder, which sets the layout, binds its
 * own view fields, fills them from the notify data and wires listeners. Pay results from
 * onActivityResult go through the shared callback Handler to the pay tool, while ignore and
 * gift-claim requests run on AsyncTasks.
 */
package com.ralbezo.core.booklib.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePushActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.AppNotifyInfo;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.SettingHelper;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.UserDataService;

import java.util.HashMap;

/**
 * onCreate calls IActivityInterface's InitUI, InitData and InitListener in that order, and only
 * InitUI does any work here.
 */
public class NotifyActivity extends BasePushActivity implements IActivityInterface{


    /**
     * Read once in onCreate and then used by every builder and click handler at tap time, so it
     * has to stay set for the whole life of the activity.
     */
    private AppNotifyInfo info=null;
    /**
     * Alias of this activity, passed to the pay tool, loader, helper, settings lookup and display
     * report.
     */
    private Context ctx=null;

    /**
     * Initialised with the callback Handler. The banner taps and the month and year buttons start
     * payments through it.
     */
    private PayUtility paytool=null;

    /**
     * Loads banner and red-packet images from URL strings into ImageViews, and is constructed with
     * true as its second argument.
     */
    private ImageLoader loader=null;

    /**
     * Built with the same callback Handler. It runs BookShelfTopRecom ops, such as the "tokefu" op
     * bound to each kefu view, and opens the pay screen for the download-pack buy button.
     */
    private CommandHelper helper=null;

    /**
     * Filled in InitUI from the "directpaytype" setting, with "3001" as the default. The month and
     * year buttons pass it through Integer.parseInt, so the stored setting must hold an integer.
     */
    private String paytype;


    /**
     * The order matters: ctx and info must be set, and paytool, loader and helper created, before
     * InitUI runs, because the builders and their listeners capture them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ctx=this;
        // The extra is cast to AppNotifyInfo. If it is absent, info stays null and InitUI finishes
        // the activity.
        info=(AppNotifyInfo)getIntent().getSerializableExtra("info");

        paytool=new PayUtility();
        // Registers the callback Handler with the pay tool before any screen can start a payment.
        paytool.InitUtility(ctx,callback);

        loader=new ImageLoader(ctx,true);
        helper=new CommandHelper(ctx,callback);

        // InitUI is the first code to set content, which lets the gift-result builders call
        // requestWindowFeature before setContentView, as Android requires.
        InitUI();

        InitData();

        InitListener();

    }




    @Override
    public void InitUI() {

        // A missing extra or empty type closes the activity before any setContentView, and
        // nothing is reported.
        if(info==null || !StringUtility.isNotNull(info.getNotifyType()))
        {
            finish();
            return;
        }

        // Read only after the guard, so the setting is fetched only when a screen will actually be
        // built.
        paytype=SettingHelper.GetSettingValue(ctx,"directpaytype", "3001");

        // Only the gift-result type checks a banner flag. It picks between the layout with two
        // payable banners and the plain layout.
        if(info.getNotifyType().equalsIgnoreCase("daojuresult")) //道具赠送结果
        {

            if(info.getNotifyData()!=null)
            {
                // The banner layout is used only when showbanner equals "1", ignoring case. Any
                // other value, for example "0", gives the plain layout.
                if(info.getNotifyData().getShowbanner().equalsIgnoreCase("1"))
                    InItDaoJuResultUI();
                else
                    InItDaoJuResultUI2();
            }
            else
            {
                // With no notify data at all, the plain layout is shown and its counters keep the
                // layout's own default texts.
                InItDaoJuResultUI2();
            }
            // Sets the application's usercenter refresh flag after either gift layout is built. A
            // red-packet claim that gets a result sets the same flag.
            application.setUsercenterneedrefresh(true);
        }
        else if(info.getNotifyType().equalsIgnoreCase("changduend1")) //畅读期结束
        {
            InItChangDuEnd1UI();
        }
        else if(info.getNotifyType().equalsIgnoreCase("changduend2")) //畅读期结束
        {
            InItChangDuEnd2UI();
        }
        else if(info.getNotifyType().equalsIgnoreCase("changduend3")) //畅读期结束
        {
            InItChangDuEnd3UI();
        }
        else if(info.getNotifyType().equalsIgnoreCase("changduexpiring")) //畅读期即将到期
        {
            InItChangDuExpiringUI();
        }
        else if(info.getNotifyType().equalsIgnoreCase("xiazaibaoused")) //下载包使用结果
        {
            InItXiaZaiBaoUsedUI();
        }
        else if(info.getNotifyType().equalsIgnoreCase("xiazaibaoout")) //下载包使用完毕
        {
            InItXiaZaiBaoOutUI();
        }
        else if(info.getNotifyType().equalsIgnoreCase("hongbao")) //红包
        {
            InItHongBaoUI();
        }
        else
        {
            // An unknown type finishes the activity without calling the display report below.
            finish();
            return;
        }
        // The display is reported with the notification number only after a layout has been built.
        // Both early returns skip the report.
        AppNotifyInfo.ReportNotificationDisplay(ctx,info.getNotifyNO());
    }


    /**
     * Left empty: data binding happens inside the per-type builders that InitUI calls.
     */
    @Override
    public void InitData() {



    }

    /**
     * Left empty: each per-type builder wires its own listeners right after binding its views.
     */
    @Override
    public void InitListener() {


    }


    /**
     * These fields are shared by both gift-result layouts. The layouts use the same view ids, so
     * whichever builder runs binds them.
     */
    private ImageView notify_close;

    private TextView notify_yuedubi;
    private TextView notify_changdu;
    private TextView notify_xiazai;
    private TextView notify_choujiang;
    private TextView notify_jifen;

    /**
     * Bound only by InItDaoJuResultUI, so they stay null when the plain gift layout is shown.
     */
    private ImageView notify_banner1;
    private ImageView notify_banner2;



    /**
     * Builds the full-screen gift-result layout with two banners. It fills five counters from the
     * notify data, loads each banner image whose URL is non-empty, and turns a banner tap into a
     * payment described by that banner's pay string.
     */
    private void InItDaoJuResultUI()
    {
        // Only the gift-result builders remove the title and go full screen, and both do it before
        // setContentView. Calling requestWindowFeature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams. FLAG_FULLSCREEN);

        setContentView(R.layout.activity_daojuresult);

        notify_close=(ImageView)findViewById(R.id.pay_succeed_iv_close);
        notify_yuedubi=(TextView)findViewById(R.id.pay_succeed_addyuedubi_tv);
        notify_changdu=(TextView)findViewById(R.id.pay_succeed_addchangdu_tv);
        notify_xiazai=(TextView)findViewById(R.id.pay_succeed_addxiazai_tv);
        notify_choujiang=(TextView)findViewById(R.id.pay_succeed_addchoujiang_tv);
        notify_jifen=(TextView)findViewById(R.id.pay_succeed_addjifen_tv);

        notify_banner1=(ImageView) findViewById(R.id.pay_succeed_lianchong1_iv);
        notify_banner2=(ImageView) findViewById(R.id.pay_succeed_lianchong2_iv);

        notify_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if(info.getNotifyData()!=null)
        {
            notify_yuedubi.setText(info.getNotifyData().getYuedubi());
            notify_changdu.setText(info.getNotifyData().getChangdu());
            notify_xiazai.setText(info.getNotifyData().getXiazaibao());
            notify_choujiang.setText(info.getNotifyData().getLuckticket());
            notify_jifen.setText(info.getNotifyData().getJifen());

            // A banner with an empty image URL keeps whatever image the layout gives it.
            if(StringUtility.isNotNull(info.getNotifyData().getBanner1().getBannerimg()))
                loader.loadImage(info.getNotifyData().getBanner1().getBannerimg(),notify_banner1);
            if(StringUtility.isNotNull(info.getNotifyData().getBanner2().getBannerimg()))
                loader.loadImage(info.getNotifyData().getBanner2().getBannerimg(),notify_banner2);

        }

        // The notify data and banner are read when the tap happens. Nothing happens on a tap when
        // the banner's pay string is empty.
        notify_banner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(StringUtility.isNotNull(info.getNotifyData().getBanner1().getBannerpaypara()))
                {
                    // GetPara receives the pay string with "&" as the separator. The three values
                    // are then looked up by key with "" as the default.
                    HashMap<String,String> paras=LeDuUtility.GetPara(info.getNotifyData().getBanner1().getBannerpaypara(),"&");
                    // This local shadows the paytype field, so banner payments use the pay type in
                    // the banner string instead of the directpaytype setting.
                    String paytype=LeDuUtility.GetParaValue(paras,"paytype","");
                    String paymoney=LeDuUtility.GetParaValue(paras,"paymoney","");
                    String specialpaytype=LeDuUtility.GetParaValue(paras,"specialpaytype","");

                    // All three looked-up values go through Integer.parseInt, so the pay string
                    // must contain paytype, paymoney and specialpaytype with integer values.
                    paytool.UserPay(Integer.parseInt(paytype),Integer.parseInt(paymoney)
                            ,Integer.parseInt(specialpaytype),0,"");
                }

            }
        });

        // Same handling as banner 1, but reading banner 2's pay string.
        notify_banner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(StringUtility.isNotNull(info.getNotifyData().getBanner2().getBannerpaypara()))
                {
                    HashMap<String,String> paras=LeDuUtility.GetPara(info.getNotifyData().getBanner2().getBannerpaypara(),"&");

                    String paytype=LeDuUtility.GetParaValue(paras,"paytype","");
                    String paymoney=LeDuUtility.GetParaValue(paras,"paymoney","");
                    String specialpaytype=LeDuUtility.GetParaValue(paras,"specialpaytype","");

                    paytool.UserPay(Integer.parseInt(paytype),Integer.parseInt(paymoney)
                            ,Integer.parseInt(specialpaytype),0,"");
                }

            }
        });
    }


    /**
     * Builds the plain gift-result layout. It uses the same full-screen window, view ids and
     * counters as the banner version, but has no banner views or payments, only a close button.
     */
    private void InItDaoJuResultUI2()
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams. FLAG_FULLSCREEN);

        setContentView(R.layout.activity_daojuresult2);

        notify_close=(ImageView)findViewById(R.id.pay_succeed_iv_close);
        notify_yuedubi=(TextView)findViewById(R.id.pay_succeed_addyuedubi_tv);
        notify_changdu=(TextView)findViewById(R.id.pay_succeed_addchangdu_tv);
        notify_xiazai=(TextView)findViewById(R.id.pay_succeed_addxiazai_tv);
        notify_choujiang=(TextView)findViewById(R.id.pay_succeed_addchoujiang_tv);
        notify_jifen=(TextView)findViewById(R.id.pay_succeed_addjifen_tv);


        notify_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if(info.getNotifyData()!=null)
        {
            notify_yuedubi.setText(info.getNotifyData().getYuedubi());
            notify_changdu.setText(info.getNotifyData().getChangdu());
            notify_xiazai.setText(info.getNotifyData().getXiazaibao());
            notify_choujiang.setText(info.getNotifyData().getLuckticket());
            notify_jifen.setText(info.getNotifyData().getJifen());
        }

    }



    private TextView changduend1_chapters;
    private TextView changduend1_content;
    private TextView changduend1_readwords;
    private TextView changduend1_get;
    private TextView changduend1_unremind;
    private TextView changduend1_kefu;
    private ImageView changduend1_close;



    /**
     * Builds the changduend1 screen. It shows the chapters and words read, colours part of the
     * layout's fixed text, and wires a free-gift claim, the unremind request, the kefu op and
     * close.
     */
    private void InItChangDuEnd1UI()
    {

        setContentView(R.layout.activity_changduend1);

        changduend1_chapters=(TextView)findViewById(R.id.changduend1_chapters);
        changduend1_content=(TextView)findViewById(R.id.changduend1_content);
        changduend1_readwords=(TextView)findViewById(R.id.changduend1_readwords);
        changduend1_get=(TextView)findViewById(R.id.changduend1_get);
        changduend1_unremind=(TextView)findViewById(R.id.changduend1_unremind);
        changduend1_kefu=(TextView)findViewById(R.id.changduend1_kefu);
        changduend1_close=(ImageView)findViewById(R.id.changduend1_close);


        // highlight characters 17..25 of the layout text in red
        SpannableStringBuilder style=new SpannableStringBuilder(changduend1_content.getText().toString());

        // The span end is exclusive, so characters at indexes 17 to 24 turn red. The layout text
        // must be at least 25 characters long, or setSpan throws.
        style.setSpan(new ForegroundColorSpan(Color.RED),17,25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        changduend1_content.setText(style);


        if(info!=null && info.getNotifyData()!=null)
        {
            // Appending "" makes the value a String, so setText shows it as text. An int passed to
            // setText directly would be looked up as a string resource id.
            changduend1_chapters.setText(info.getNotifyData().getReadchapters()+"");
            changduend1_readwords.setText(info.getNotifyData().getReadwords()+"");
        }

        changduend1_unremind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the ignore request for this notify type. The screen stays open, and the
                // result is shown as a toast.
                UserIgnoreNotifyRequest(info.getNotifyType());
            }
        });

        changduend1_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        changduend1_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Claims the gift on a background thread and shows the outcome on the main thread
                // through onPostExecute.
                new AsyncTask<Object,Object,ObjectParsing<BaseParsing>> (){

                    @Override
                    protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                        super.onPostExecute(result);


                        if(result!=null)
                        {

                            // Both branches show the server's own message, so success and failure
                            // differ only in the text the server sends. A null result shows the
                            // fixed local text instead.
                            if(result.getCode()==0)
                            {
                                CustomToAst.showCentreToast(NotifyActivity.this,result.getMessage(), Toast.LENGTH_SHORT);
                            }
                            else {

                                CustomToAst.showCentreToast(NotifyActivity.this,result.getMessage(), Toast.LENGTH_SHORT);
                            }
                        }
                        else
                            CustomToAst.showCentreToast(NotifyActivity.this, "领取失败,请稍后再试或者重新领取", Toast.LENGTH_SHORT);

                    }

                    @Override
                    protected ObjectParsing<BaseParsing> doInBackground(Object... params) {

                        // The gift number is read from the notify data when the task runs, on the
                        // background thread, not when the screen is built.
                        return UserDataService.UserGetFreeGift(NotifyActivity.this,info.getNotifyData().getGiftno());
                    }
                }.execute();
            }
        });

        changduend1_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Wraps the op string "tokefu" in a BookShelfTopRecom and hands it to the command
                // helper. Every kefu view in this class uses this same call.
                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });

    }


    private TextView changduend2_chapters;
    private TextView changduend2_words;
    private TextView changduend2_unremind;
    private ImageView changduend2_close;
    private TextView changdu2_changdu1month;
    private TextView changdu2_changdu1year;
    private TextView changdu2_kefu;

    /**
     * Builds the changduend2 screen. It shows the chapters and words read and offers a month
     * payment, a year payment, unremind, kefu and close.
     */
    private void InItChangDuEnd2UI()
    {

        setContentView(R.layout.activity_changduend2);

        changduend2_chapters=(TextView)findViewById(R.id.changduend2_chapters);
        changduend2_words=(TextView)findViewById(R.id.changduend2_words);
        changduend2_close=(ImageView) findViewById(R.id.changduend2_close);
        changdu2_changdu1month=(TextView)findViewById(R.id.changdu2_changdu1month);
        changdu2_changdu1year=(TextView)findViewById(R.id.changdu2_changdu1year);
        changdu2_kefu=(TextView)findViewById(R.id.changdu2_kefu);
        changduend2_unremind=(TextView)findViewById(R.id.changduend2_unremind);


        if(info!=null && info.getNotifyData()!=null)
        {
            changduend2_chapters.setText(info.getNotifyData().getReadchapters()+"");
            changduend2_words.setText(info.getNotifyData().getReadwords()+"");
        }

        changdu2_changdu1month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The payment is tagged with the notify type, plus "_" and the notify number when
                // a number is set. For example, type "changduend2" with number "42" gives
                // "changduend2_42", and an empty number gives just "changduend2".
                String para=StringUtility.isNotNull(info.getNotifyNO())?(info.getNotifyType()+"_"+info.getNotifyNO()):(info.getNotifyType());
                // Uses the directpaytype setting as the pay type. The month button passes 30 and
                // 48 and the year button passes 120 and 51; changduend3 and changduexpiring use
                // the same pairs.
                paytool.UserPay(Integer.parseInt(paytype),30,48,0,para);
            }
        });

        changdu2_changdu1year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String para=StringUtility.isNotNull(info.getNotifyNO())?(info.getNotifyType()+"_"+info.getNotifyNO()):(info.getNotifyType());
                paytool.UserPay(Integer.parseInt(paytype),120,51,0,para);
            }
        });

        changduend2_unremind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserIgnoreNotifyRequest(info.getNotifyType());
            }
        });

        changduend2_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        changdu2_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });

    }


    private TextView changduend3_chapters;
    private TextView changduend3_words;
    private TextView changduend3_savemoney;
    private ImageView changduend3_close;
    private TextView changdu3_changdu1month;
    private  TextView changdu3_changdu1year;
    private  TextView changdu3_kefu;
    private TextView changduend3_unremind;

    /**
     * Builds the changduend3 screen. It is the changduend2 screen plus a savemoney value, with the
     * same month and year payments, unremind, kefu and close.
     */
    private void InItChangDuEnd3UI()
    {

        setContentView(R.layout.activity_changduend3);

        changduend3_chapters=(TextView)findViewById(R.id.changduend3_chapters);
        changduend3_words=(TextView)findViewById(R.id.changduend3_words);
        changduend3_savemoney=(TextView)findViewById(R.id.changduend3_savemoney);
        changduend3_close=(ImageView) findViewById(R.id.changduend3_close);
        changdu3_changdu1month=(TextView)findViewById(R.id.changdu3_changdu1month);
        changdu3_changdu1year=(TextView)findViewById(R.id.changdu3_changdu1year);
        changdu3_kefu=(TextView)findViewById(R.id.changdu3_kefu);
        changduend3_unremind=(TextView)findViewById(R.id.changduend3_unremind);


        if(info!=null && info.getNotifyData()!=null)
        {
            changduend3_chapters.setText(info.getNotifyData().getReadchapters()+"");
            changduend3_words.setText(info.getNotifyData().getReadwords()+"");
            changduend3_savemoney.setText(info.getNotifyData().getSavemoney()+"");
        }

        changdu3_changdu1month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String para=StringUtility.isNotNull(info.getNotifyNO())?(info.getNotifyType()+"_"+info.getNotifyNO()):(info.getNotifyType());
                paytool.UserPay(Integer.parseInt(paytype),30,48,0,para);
            }
        });

        changdu3_changdu1year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String para=StringUtility.isNotNull(info.getNotifyNO())?(info.getNotifyType()+"_"+info.getNotifyNO()):(info.getNotifyType());
                paytool.UserPay(Integer.parseInt(paytype),120,51,0,para);
            }
        });

        changduend3_unremind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserIgnoreNotifyRequest(info.getNotifyType());
            }
        });

        changduend3_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        changdu3_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });
    }


    private TextView changduexpiring_chapters;
    private TextView changduexpiring_words;
    private TextView changduexpiring_savemoney;
    private TextView changduexpiring_close;
    private TextView changduexpiring_changdu1month;
    private  TextView changduexpiring_changdu1year;
    private  TextView changduexpiring_kefu;
    private TextView changduexpiring_date;
    private TextView changduexpiring_unremind;

    /**
     * Builds the changduexpiring screen. It shows chapters, words, savemoney and the end time,
     * with the same month and year payment pairs as the changduend screens.
     */
    private void InItChangDuExpiringUI()
    {

        setContentView(R.layout.activity_changduexpiring);

        changduexpiring_chapters=(TextView)findViewById(R.id.changduexpiring_chapters);
        changduexpiring_words=(TextView)findViewById(R.id.changduexpiring_words);
        changduexpiring_savemoney=(TextView)findViewById(R.id.changduexpiring_savemoney);
        // In this layout the close control is cast to TextView, not the ImageView used elsewhere,
        // so the cast has to match the view type in activity_changduexpiring.
        changduexpiring_close=(TextView) findViewById(R.id.changduexpiring_close);
        changduexpiring_changdu1month=(TextView)findViewById(R.id.changduexpiring_changdu1month);
        changduexpiring_changdu1year=(TextView)findViewById(R.id.changduexpiring_changdu1year);
        changduexpiring_kefu=(TextView)findViewById(R.id.changduexpiring_kefu);
        changduexpiring_unremind=(TextView)findViewById(R.id.changduexpiring_unremind);
        changduexpiring_date=(TextView)findViewById(R.id.changduexpiring_date);


        if(info!=null && info.getNotifyData()!=null)
        {
            changduexpiring_chapters.setText(info.getNotifyData().getReadchapters()+"");
            changduexpiring_words.setText(info.getNotifyData().getReadwords()+"");
            changduexpiring_savemoney.setText(info.getNotifyData().getSavemoney()+"");
            // Adds the fixed label prefix in front of the end time exactly as the notify data
            // returns it.
            changduexpiring_date.setText("畅读截至日期:"+info.getNotifyData().getChangduendtime());
        }

        changduexpiring_changdu1month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String para=StringUtility.isNotNull(info.getNotifyNO())?(info.getNotifyType()+"_"+info.getNotifyNO()):(info.getNotifyType());
                paytool.UserPay(Integer.parseInt(paytype),30,48,0,para);
            }
        });

        changduexpiring_changdu1year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String para=StringUtility.isNotNull(info.getNotifyNO())?(info.getNotifyType()+"_"+info.getNotifyNO()):(info.getNotifyType());
                paytool.UserPay(Integer.parseInt(paytype),120,51,0,para);
            }
        });

        changduexpiring_unremind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserIgnoreNotifyRequest(info.getNotifyType());
            }
        });

        changduexpiring_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        changduexpiring_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });
    }


    private TextView xiazaibaoused_words;
    private TextView xiazaibaoused_savemoney;
    private TextView xiazaibaoused_xiazaibao;
    private TextView xiazaibaoused_kefu;
    private ImageView xiazaibaoused_close;
    private TextView xiazaibaoused_readbook;
    private TextView xiazaibaoused_bookname;
    private TextView xiazaibaoused_unremind;

    /**
     * Builds the xiazaibaoused screen. It shows the book name line, the download-pack count, total
     * words and savemoney, and an optional recommendation link, plus unremind, kefu and close.
     */
    private void InItXiaZaiBaoUsedUI()
    {
        setContentView(R.layout.activity_xiazaibaoused);

        xiazaibaoused_words=(TextView)findViewById(R.id.xiazaibaoused_words);
        xiazaibaoused_savemoney=(TextView)findViewById(R.id.xiazaibaoused_savemoney);
        xiazaibaoused_xiazaibao=(TextView)findViewById(R.id.xiazaibaoused_xiazaibao);
        xiazaibaoused_kefu=(TextView)findViewById(R.id.xiazaibaoused_kefu);
        xiazaibaoused_close=(ImageView)findViewById(R.id.xiazaibaoused_close);
        xiazaibaoused_readbook=(TextView)findViewById(R.id.xiazaibaoused_readbook);
        xiazaibaoused_unremind=(TextView)findViewById(R.id.xiazaibaoused_unremind);
        xiazaibaoused_bookname=(TextView)findViewById(R.id.xiazaibaoused_bookname);

        if(info!=null)
        {
            // The book-name sentence is built only when the name is non-empty. Otherwise the
            // layout's own text stays.
            if(info.getNotifyData()!=null && StringUtility.isNotNull(info.getNotifyData().getBookname()))
                xiazaibaoused_bookname.setText("您使用1个下载包下载了《"+info.getNotifyData().getBookname()+"》,下载情况如下");

            if(info.getNotifyData()!=null)
            {
                xiazaibaoused_xiazaibao.setText(info.getNotifyData().getXiazaibao()+"");
                xiazaibaoused_words.setText(info.getNotifyData().getTotalwords()+"");
                xiazaibaoused_savemoney.setText(info.getNotifyData().getSavemoney()+"");

            }

            // With a recommendation present, its text replaces the link's default text when
            // non-empty. Without one, the link is hidden.
            if(info.getNotifyRecom()!=null)
            {
                if(StringUtility.isNotNull(info.getNotifyRecom().getRecomText()))
                    xiazaibaoused_readbook.setText(info.getNotifyRecom().getRecomText());

                xiazaibaoused_readbook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        helper.HandleOp(info.getNotifyRecom());
                    }
                });
            }
            else
                xiazaibaoused_readbook.setVisibility(View.GONE);
            // This handler is set in every case and is the one that runs on taps. It re-applies
            // the recommendation text and runs its op, or hides the view when there is no
            // recommendation.
            xiazaibaoused_readbook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(info.getNotifyRecom()!=null) {
                        if (StringUtility.isNotNull(info.getNotifyRecom().getRecomText()))
                            xiazaibaoused_readbook.setText(info.getNotifyRecom().getRecomText());

                        helper.HandleOp(info.getNotifyRecom());
                    }
                    else
                    {
                        xiazaibaoused_readbook.setVisibility(View.GONE);
                    }
                }
            });


            xiazaibaoused_unremind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    UserIgnoreNotifyRequest(info.getNotifyType());
                }
            });

        }


        xiazaibaoused_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        xiazaibaoused_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });
    }

    private  TextView xiazaibaoout_downbooks;
    private TextView xiazaibaoout_words;
    private TextView xiazaibaoout_savemoney;
    private TextView xiazaibaoout_buy;
    private TextView xiazaibaoout_kefu;
    private ImageView xiazaibaoout_close;
    private TextView xiazaibaoout_unremind;

    /**
     * Builds the xiazaibaoout screen. It shows books downloaded, total words and savemoney, and a
     * buy button that opens the helper's pay screen, plus unremind, kefu and close.
     */
    private void InItXiaZaiBaoOutUI()
    {

        setContentView(R.layout.activity_xiazaibaoout);

        xiazaibaoout_downbooks=(TextView)findViewById(R.id.xiazaibaoout_downbooks);
        xiazaibaoout_words=(TextView)findViewById(R.id.xiazaibaoout_words);
        xiazaibaoout_savemoney=(TextView)findViewById(R.id.xiazaibaoout_savemoney);
        xiazaibaoout_buy=(TextView)findViewById(R.id.xiazaibaoout_buy);
        xiazaibaoout_kefu=(TextView)findViewById(R.id.xiazaibaoout_kefu);
        xiazaibaoout_close=(ImageView)findViewById(R.id.xiazaibaoout_close);
        xiazaibaoout_unremind=(TextView)findViewById(R.id.xiazaibaoout_unremind);

        if(info!=null && info.getNotifyData()!=null)
        {
            xiazaibaoout_downbooks.setText(info.getNotifyData().getDownbooks()+"");
            xiazaibaoout_words.setText(info.getNotifyData().getTotalwords()+"");
            xiazaibaoout_savemoney.setText(info.getNotifyData().getSavemoney()+"");
        }

        xiazaibaoout_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same tagging rule as the reading-period payments: type, then "_" and number when
                // a number is set.
                String para=StringUtility.isNotNull(info.getNotifyNO())?(info.getNotifyType()+"_"+info.getNotifyNO()):(info.getNotifyType());

                // For type "xiazaibaoout" and number "42", the helper receives
                // "payscene=bookdown&bookid=0&pluspara=xiazaibaoout_42". The tag is appended
                // without encoding.
                helper.ShowUserPay("payscene=bookdown&bookid=0&pluspara="+para);
            }
        });

        xiazaibaoout_unremind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserIgnoreNotifyRequest(info.getNotifyType());
            }
        });

        xiazaibaoout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        xiazaibaoout_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });
    }



    /**
     * Red-packet views. After a claim returns, UserGetFreeGift changes the open button, title,
     * content and both result views.
     */
    private ImageView hongbao_avatar_n;

    private TextView hongbao_title;

    private TextView hongbao_content;

    private TextView hongbao_result01;

    private TextView hongbao_result02;

    private ImageView hongbao_btn_open;

    private ImageView hongbao_icon_close;

    /**
     * Builds the red-packet screen. Title and content come from the notification when non-empty,
     * the avatar is loaded from the data's image URL, and the open button either claims the packet
     * or runs the recommendation op.
     */
    private void InItHongBaoUI() {
        setContentView(R.layout.activity_hongbao);

        hongbao_avatar_n=(ImageView)findViewById(R.id.hongbao_avatar_n);
        hongbao_title=(TextView)findViewById(R.id.hongbao_title);
        hongbao_content=(TextView)findViewById(R.id.hongbao_content);
        hongbao_result01=(TextView)findViewById(R.id.hongbao_result01);
        hongbao_result02=(TextView)findViewById(R.id.hongbao_result02);
        hongbao_btn_open=(ImageView)findViewById(R.id.hongbao_btn_open);
        hongbao_icon_close=(ImageView) findViewById(R.id.hongbao_icon_close);

        if(info!=null)
        {
            if(StringUtility.isNotNull(info.getNotifyTitle()))
                hongbao_title.setText(info.getNotifyTitle());
            if(StringUtility.isNotNull(info.getNotifyContent()))
                hongbao_content.setText(info.getNotifyContent());

            if(info.getNotifyData()!=null)
            {
                // Falls back to the launcher icon when no image URL is given, so the avatar never
                // shows the layout's default.
                if(StringUtility.isNotNull(info.getNotifyData().getHongbaoimage()))
                {
                    loader.loadImage(info.getNotifyData().getHongbaoimage(),hongbao_avatar_n);
                }
                else {
                    hongbao_avatar_n.setImageResource(R.mipmap.ic_launcher);
                }

            }

            hongbao_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                     // Hongbaotype 1 claims the packet by its number, and does nothing when the
                     // number is empty. Any other type, or missing data, runs the recommendation
                     // op when one exists.
                     if(info.getNotifyData()!=null && info.getNotifyData().getHongbaotype()==1)
                     {
                        if(StringUtility.isNotNull(info.getNotifyData().getHongbaono())) {
                            UserGetFreeGift(info.getNotifyData().getHongbaono());
                        }
                    }
                    else
                    {
                        if(info.getNotifyRecom()!=null)
                            helper.HandleOp(info.getNotifyRecom());

                     }
                }
            });
        }

        hongbao_icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }


    /**
     * Result code 1 with data carries a pay result, which is forwarded to the pay tool. super is
     * called for every code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(resultCode==1 && data!=null) //如果是处理支付请求的
        {

            // Any exception while reading the extras, for example a null bundle, is caught and
            // dropped, so no result is forwarded.
            try
            {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("pay_result");

                Message msg=new Message();
                msg.what=Constant.Msg_Pay_WeiXin_GetPayResult;
                msg.obj=result;

                // The result is queued on the callback Handler, not handled inline, so the pay
                // tool processes it after this method returns.
                callback.sendMessage(msg);

            }catch (Exception ex)
            {

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Created as a field initialiser while the activity is constructed on the main thread, so it
     * runs on the main looper. The same instance is given to the pay tool and the command helper
     * in onCreate.
     */
    private Handler callback =new Handler()
    {

        @Override
        public void handleMessage(Message msg) {

            int what=msg.what;

            // Messages without an obj are dropped. Any other message, whatever its what value,
            // goes to the pay tool as a string.
            if(msg.obj==null)
                return;



            //通过微信app直接支付是统一在这个界面回调结果的
            paytool.HandleWeiXinPayResult(msg.obj.toString());
        }

    };


    /**
     * Sends the ignore request for a notify type on a background AsyncTask. On return it toasts
     * the server message, or a fixed local text when the service returns null, and the activity
     * stays open either way.
     */
    private void UserIgnoreNotifyRequest(final String notifytype)
    {
        new AsyncTask<Object,Object,ObjectParsing<BaseParsing>> (){

            @Override
            protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                super.onPostExecute(result);

                if(result!=null)
                {

                    // Both codes show the server message, so the toast text alone tells success
                    // from failure.
                    if(result.getCode()==0)
                    {
                        CustomToAst.showCentreToast(NotifyActivity.this, result.getMessage(), Toast.LENGTH_SHORT);
                    }
                    else {

                        CustomToAst.showCentreToast(NotifyActivity.this, result.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
                else
                    CustomToAst.showCentreToast(NotifyActivity.this, "设置失败,请稍后再试或者重新设置", Toast.LENGTH_SHORT);

            }

            @Override
            protected ObjectParsing<BaseParsing> doInBackground(Object... params) {

                return UserDataService.UserIgnoreNotify(NotifyActivity.this,notifytype);
            }

        }.execute();
    }



    /**
     * Claims a red packet by number and switches the screen to its result state. It runs only from
     * the red-packet open button, which is the only path where hongbao_btn_open is bound.
     */
    private void UserGetFreeGift(final String giftno)
    {
        // The button stays disabled while the request runs, so repeated taps cannot start a second
        // claim. It is enabled again when any result arrives.
        hongbao_btn_open.setEnabled(false);
        new AsyncTask<Object,Object,ObjectParsing<BaseParsing>> (){

            @Override
            protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                super.onPostExecute(result);

                hongbao_btn_open.setEnabled(true);

                if(result!=null)
                {

                    // Any non-null result shows both result lines, hides the open button and
                    // title, and replaces the content with the server message.
                    hongbao_result01.setVisibility(View.VISIBLE);
                    hongbao_result02.setVisibility(View.VISIBLE);
                    hongbao_btn_open.setVisibility(View.INVISIBLE);
                    hongbao_title.setVisibility(View.INVISIBLE);

                    // Code 0 keeps both result lines. Any other code hides the first line and
                    // replaces the second line's text with the fixed encouragement line.
                    if(result.getCode()==0)
                    {
                        hongbao_result01.setVisibility(View.VISIBLE);
                        hongbao_result02.setVisibility(View.VISIBLE);
                    }
                    else {
                        hongbao_result01.setVisibility(View.GONE);
                        hongbao_result02.setText("别灰心，下次有活动早早来参加哟!");
                    }
                    // Set for both success and failure codes, but not when the service returns
                    // null.
                    application.setUsercenterneedrefresh(true);
                    hongbao_content.setText(result.getMessage());

                }
                else
                    CustomToAst.showCentreToast(NotifyActivity.this, "领取失败,请稍后再试或者重新领取", Toast.LENGTH_SHORT);

            }

            @Override
            protected ObjectParsing<BaseParsing> doInBackground(Object... params) {

                // The gift number arrives as a final parameter, so the background thread never
                // reads the notify data.
                return UserDataService.UserGetFreeGift(NotifyActivity.this,giftno);
            }
        }.execute();
    }
}
