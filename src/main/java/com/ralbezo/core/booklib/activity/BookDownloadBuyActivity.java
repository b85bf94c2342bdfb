/*
 * Works out, from a server reply for one book, how the user may download it, and shows the
 * matching screen. On first window focus InitUI fetches a BookDownInfo on a worker thread and
 * posts to the callback Handler, whose HandlePageData branches on its DownType: open the pay
 * screen, show a discounted-pay or download-pack offer, offer pack-or-coins, sell by chapter
 * ranges, or start BookDownloadActivity at once. Buying, price and statistics requests run in
 * AsyncTasks that report back on the main thread. The info field and the chapter-buy fields
 * BuyType, usermoney and hasenoughmoney carry state between these steps.
 */
package com.ralbezo.core.booklib.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.ChapterBuyAdapter;
import com.ralbezo.core.booklib.base.BasePushActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.ChapterPriceList;
import com.ralbezo.core.booklib.entity.book.BookDownInfo;
import com.ralbezo.core.booklib.entity.book.BookPriceInfo;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.BookDataService;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollGridView;

import java.util.List;

/**
 * Of the IActivityInterface methods, only InitUI does work, and it is started from
 * onWindowFocusChanged. This class sets no layout in onCreate; a layout is chosen only once the
 * download info arrives.
 */
public class BookDownloadBuyActivity extends BasePushActivity implements
        IActivityInterface {
    /**
     * ctx is this activity itself, which is why the casts of ctx to Activity further down hold.
     */
    private Context ctx = null;
    /**
     * Boxed flag guarding the one-time InitUI call in onWindowFocusChanged; it is true until the
     * first focus gain.
     */
    private Boolean isload = true;
    private CustumApplication application = null;
    /**
     * Both "0" and "" count as missing, and onCreate then closes the activity. The id is sent as a
     * string to the services and parsed with Integer.parseInt as the web id for payment.
     */
    private String BookID = "0";
    private String BookName = "";
    /**
     * Chapter to start from when buying by chapter; it is sent to GetBookPriceInfo and
     * UserBuyBook, and stays "0" when the extra is absent.
     */
    private String chapterid = "0";
    private boolean hideopenbook = false;
    private boolean isreadactivity = false;

    private CommandHelper helper = null;
    private PayUtility paytool = null;
    private RelativeLayout backgroundrl = null;
    private ImageLoader loader = null;
    /**
     * Written once by the InitUI worker thread and read afterwards on the main thread by
     * HandlePageData and the layout methods. It stays null if the fetch failed or returned no
     * data.
     */
    private BookDownInfo info = null;


    private ImageView pay10down_btn1_img;
    private TextView pay10down_btn1_text;

    private RelativeLayout header;
    private RelativeLayout popup_header;

    private TextView center_title;
    private TextView selectdown_libao;

    private TextView selectdown_downinfo;

    private RelativeLayout selectdown_usebao;
    private RelativeLayout selectdown_usemoney;

    private TextView selectdown_usebao_info;
    private TextView selectdown_usemoney_info;


    private TextView chapterbuy_startchapter;
    private TextView chapterbuy_usermoney;
    private NoScrollGridView chapterbuy_gridview;
    private Button chapterbuy_btn;

    /**
     * Set by the chapter-buy screen. It is false by default, so pressing the chapter-buy button
     * before prices load takes the top-up path.
     */
    private boolean hasenoughmoney;
    /**
     * Balance string from the chapter price reply, kept so that grid clicks can compare it with
     * each option's price.
     */
    private String usermoney;
    /**
     * Buy type of the chapter-price option currently selected; sent with userbuybook.
     */
    private String BuyType = "";
    /**
     * Created during field initialisation on the main thread, so it runs on the main looper.
     * Messages from the InitUI worker, from button clicks and from onActivityResult all land here
     * for UI work.
     */
    private Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.Msg_Activity_PageDataLoad:
                    HandlePageData();
                    break;
                case Constant.Msg_Down_ChangeToDownTicketView:
                    // Opens the pay screen with a query-style parameter string naming the
                    // book-download scene and this book's id.
                    helper.ShowUserPay("payscene=bookdown&bookid=" + BookID);
                    break;
                case Constant.Msg_Pay_WeiXin_GetPayResult:
                    // A pay result with no payload is dropped and never reaches PayUtility.
                    if (msg.obj == null) {
                        return;
                    }
                    paytool.HandleWeiXinPayResult(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };


    private Button pay10down_btn2;
    private LinearLayout pay10down_bookinfo;
    private ImageView pay10down_bookinfo_img;
    private TextView pay10down_bookinfo_title;
    private TextView pay10down_bookinfo_hotprice;
    private TextView pay10down_bookinfo_price;


    private LinearLayout pay10down_btn1;
    private ImageView pay10down_cancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the helpers below, since each of them receives ctx.
        ctx = this;
        application = (CustumApplication) ctx.getApplicationContext();
        // CommandHelper and PayUtility both get the callback Handler, so their messages come back
        // through handleMessage.
        helper = new CommandHelper(ctx, callback);
        paytool = new PayUtility();
        paytool.InitUtility(ctx, callback);
        loader = new ImageLoader(ctx, true);
        // Each extra is read only if it is present, so absent keys keep the field defaults.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("BookID")) {
                    BookID = bundle.getString("BookID");
                }
                if (bundle.containsKey("BookName")) {
                    BookName = bundle.getString("BookName");
                }
                if (bundle.containsKey("HideOpenBook")) {
                    hideopenbook = bundle.getBoolean("HideOpenBook", false);
                }
                if (bundle.containsKey("isreadactivity")) {
                    isreadactivity = bundle.getBoolean("isreadactivity", false);
                }

                if (bundle.containsKey("chapterid")) {
                    chapterid = bundle.getString("chapterid");
                }
            }
        }
        // Without a usable book id nothing can be fetched, so the activity shows an error toast
        // and closes.
        if (BookID.equalsIgnoreCase("") || BookID.equalsIgnoreCase("0")) {
            CustomToAst.ShowToast(ctx, "下载书籍参数错误，请重试");
            finish();
        }
    }

    /**
     * Runs on the main thread after InitUI's worker posts 10000019, so info is read only after the
     * worker has finished writing it. The loading popup is hidden first on every path. DownType
     * matching ignores case. "tobuydownticket" shows the download-pack layout. Any other value
     * sets no layout and leaves the activity open.
     */
    private void HandlePageData() {
        LoadingPopUp.HidePopup();
        if (info == null) {
            CustomToAst.ShowToast(ctx, "下载书籍参数错误，请重试");
            finish();
        } else {
            if (info.getDownType().equalsIgnoreCase("topay")) {
                // "topay" sets no layout here: the pay screen opens and this activity closes at
                // once.
                helper.ShowUserPay();
                finish();
            } else if (info.getDownType().equalsIgnoreCase("topay10")) {
                InitToPay10UI();
            } else if (info.getDownType().equalsIgnoreCase("todown")) {
                ToDownload();
            } else if (info.getDownType().equalsIgnoreCase("toselectbuytype")) {
                InitToSelectBuyType();
            } else if (info.getDownType().equalsIgnoreCase("tobuydownticket")) {
                InitToPay10UI2();

            }else if (info.getDownType().equalsIgnoreCase("tochapterbuy")) {
                InitToChapterBuyUI();
            }
        }
    }

    @Override
    public void InitUI() {
        // The popup is hidden again at the start of HandlePageData, which runs every time the
        // worker posts.
        LoadingPopUp loading = new LoadingPopUp(ctx);
        loading.ShowPopupFromCenter(ctx);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking network call, hence the separate thread. On failure info keeps its
                // previous value, which is null on the first run.
                ObjectParsing<BookDownInfo> parsing = BookDataService
                        .GetBookDownInfo(ctx, BookID);
                if (parsing != null && parsing.getData() != null) {
                    info = parsing.getData();
                }
                // The message is sent whether or not data arrived, so HandlePageData alone decides
                // between the error path and a layout.
                callback.sendEmptyMessage(Constant.Msg_Activity_PageDataLoad);
            }
        }).start();
    }

    /**
     * Empty; all setup happens in InitUI and in the layout method that HandlePageData picks.
     */
    @Override
    public void InitData() {
    }

    @Override
    public void InitListener() {
    }

    /**
     * **************************活动弹出付费下载***********************************
     */
    private void InitToPay10UI() {
        // Replaces the whole content view, so every view field below has to be looked up again
        // after this setContentView.
        setContentView(R.layout.activity_down_pay10down);
        pay10down_cancel = (ImageView) findViewById(R.id.pay10down_cancel);
        pay10down_btn1 =  (LinearLayout) findViewById(R.id.pay10down_btn1);
        pay10down_btn1_img = (ImageView) findViewById(R.id.pay10down_btn1_img);
        pay10down_btn1_text = (TextView) findViewById(R.id.pay10down_btn1_text);
        pay10down_btn2 = (Button) findViewById(R.id.pay10down_btn2);
        pay10down_bookinfo = (LinearLayout) findViewById(R.id.pay10down_bookinfo);
        pay10down_bookinfo_img = (ImageView) findViewById(R.id.pay10down_bookinfo_img);
        pay10down_bookinfo_title = (TextView) findViewById(R.id.pay10down_bookinfo_title);
        pay10down_bookinfo_hotprice = (TextView) findViewById(R.id.pay10down_bookinfo_hotprice);
        pay10down_bookinfo_price = (TextView) findViewById(R.id.pay10down_bookinfo_price);
        backgroundrl = (RelativeLayout) findViewById(R.id.pay10down);

        // The bitmap loaded into backgroundrl here is the one onDestroy later detaches and
        // recycles.
        loader.loadBackground(R.mipmap.down_paydown10_bg, backgroundrl);


        // Each text is set only when its value is non-empty; otherwise the layout's own default
        // text stays.
        if (info != null) {
            if (StringUtility.isNotNull(info.getBookImg())) {
                loader.loadImage(info.getBookImg(), pay10down_bookinfo_img);
            }
            if (StringUtility.isNotNull(info.getBookName())) {
                pay10down_bookinfo_title.setText(info.getBookName());
            }
            if (StringUtility.isNotNull(info.getPayMoney())) {
                pay10down_bookinfo_hotprice.setText("劲爆价格：仅" + info.getPayMoney() + "元");
            }
            if (StringUtility.isNotNull(info.getDownMoney())) {
                pay10down_bookinfo_price.setText("原价："
                        + info.getDownMoney().toString() + "阅读币");
            }
            if (info.getLibaoRecom()!=null&&StringUtility.isNotNull(info.getLibaoRecom().getRecomText())) {
                pay10down_btn2.setText(info.getLibaoRecom().getRecomText());
            }

        }
        int dialogwidth = ((Activity) ctx).getWindowManager()
                .getDefaultDisplay().getWidth();
        int dialogheight = ((Activity) ctx).getWindowManager()
                .getDefaultDisplay().getHeight();

        // The visible display frame leaves out the system bars, so the sizes below scale to the
        // space the window can actually draw in.
        Rect outRect1 = new Rect();

        ((Activity) ctx).getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(outRect1);

        int width = outRect1.width();
        int height = outRect1.height();


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pay10down_cancel.getLayoutParams();
        // Margins and heights scale from a 720×1280 reference design. With a 1080×1920 frame, the
        // top margin is 1920*97/1280 = 145 (145.5 cut by integer division) and the right margin is
        // 1080*43/720 = 64.
        layoutParams.topMargin = height * 97 / 1280;
        layoutParams.rightMargin = width * 43 / 720;
        pay10down_cancel.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) pay10down_btn1.getLayoutParams();
        layoutParams.topMargin = height * 871 / 1280;
        layoutParams.height = height * 110 / 1280;
        layoutParams.leftMargin = width * 95 / 720;
        layoutParams.rightMargin = width * 91 / 720;

        pay10down_btn1.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) pay10down_bookinfo.getLayoutParams();
        layoutParams.topMargin = height * 570 / 1280;
        layoutParams.height = height * 266 / 1280;
        // The chained assignment gives equal left and right margins, for example 1080*82/720 = 123
        // px each on a 1080-wide frame.
        layoutParams.rightMargin = layoutParams.leftMargin = width * 82 / 720;

        pay10down_bookinfo.setLayoutParams(layoutParams);


        // The icon sits inside a LinearLayout, so its params are LinearLayout.LayoutParams. The
        // icon is kept square, with width and height both derived from the frame height.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) pay10down_btn1_img
                .getLayoutParams();

        linearLayoutParams.height = linearLayoutParams.width = height * 48 / 1280;
        pay10down_btn1_img.setLayoutParams(linearLayoutParams);

        // Fake bold draws bolder strokes on whatever typeface the text already uses.
        pay10down_btn1_text.getPaint().setFakeBoldText(true);


        layoutParams = (RelativeLayout.LayoutParams) pay10down_btn2.getLayoutParams();
        layoutParams.topMargin = height * 1103 / 1280;
        layoutParams.height = height * 90 / 1280;
        pay10down_btn2.setLayoutParams(layoutParams);

        pay10down_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        pay10down_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Pay type, price and book id are parsed as decimal integers only at click time;
                // Integer.parseInt throws NumberFormatException for any non-numeric string.
                int payparentid = Integer.parseInt(info.getDirectPayType());
                int paychildid = Integer.parseInt(info.getPayMoney());
                int webid = Integer.parseInt(BookID);
                paytool.UserPay(payparentid, paychildid, 11, webid, "");
            }
        });
        pay10down_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // info and its recommendation are checked again at click time, because either may
                // have been null when the layout was built.
                if (info != null && info.getLibaoRecom() != null) {
                    helper.HandleOp(info.getLibaoRecom());
                }
            }
        });

        /**-----------------数据统计---------------**/
        try {
            // Fire-and-forget statistics report off the main thread. onPostExecute only calls
            // super, so the reply is ignored. The "a6" point is sent when this offer layout is
            // built.
            new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
                @Override
                protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                    super.onPostExecute(result);
                }

                @Override
                protected ObjectParsing<BaseParsing> doInBackground(Object... arg0) {
                    return UserDataService.ReportAppComparePoint(ctx, "a6");
                }
            }.execute();

        } catch (Exception e) {
            // Only exceptions thrown while creating or starting the task land here; failures
            // inside doInBackground do not.
            e.printStackTrace();

        }
    }

    private void InitToPay10UI2() {
        // This is a different layout from InitToPay10UI that reuses the same field names for its
        // matching views; no margin scaling is applied here.
        setContentView(R.layout.activity_down_pay10down2);

        pay10down_cancel =  (ImageView) findViewById(R.id.pay10down_cancel);
        pay10down_btn1 = (LinearLayout) findViewById(R.id.pay10down_btn1);
        pay10down_btn1_text = (TextView) findViewById(R.id.pay10down_btn1_text);
        pay10down_bookinfo = (LinearLayout) findViewById(R.id.pay10down_bookinfo);
        pay10down_bookinfo_img = (ImageView) findViewById(R.id.pay10down_bookinfo_img);
        pay10down_bookinfo_title = (TextView) findViewById(R.id.pay10down_bookinfo_title);
        pay10down_bookinfo_price = (TextView) findViewById(R.id.pay10down_bookinfo_price);
        TextView pay10down_btn1_text2 = (TextView) findViewById(R.id.tv_tip);
        TextView pay10down_Ticket = (TextView) findViewById(R.id.pay10down_Ticket);

        if (info != null) {
            if (info.getBookImg() != null) {
                // A local ImageLoader shadows the loader field. The image, title and price inside
                // this block are set only when the book image is non-null.
                ImageLoader loader = new ImageLoader(ctx, true);
                loader.loadImage(info.getBookImg(), pay10down_bookinfo_img);

                pay10down_bookinfo_title.setText(info.getBookName());
                pay10down_bookinfo_price.setText("原价：" + info.getDownMoney().toString() + "阅读币");
                // 中划线
                pay10down_bookinfo_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // setFlags replaces every paint flag, which also clears anti-aliasing; this line
                // turns anti-aliasing back on while keeping the strike-through.
                pay10down_bookinfo_price.getPaint().setAntiAlias(true);
            }

        }
        // This line reads info outside the null check above. HandlePageData reaches this method
        // only with a non-null info.
        pay10down_Ticket.setText("我的下载包数量：" + info.getDownTicket());
        if (StringUtility.isNotNull(info.getPayTip())) {
            pay10down_btn1_text2.setText(info.getPayTip());
        }
        if (StringUtility.isNotNull(info.getPayBTNText())) {
            pay10down_btn1_text.setText(info.getPayBTNText());
        }

        pay10down_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The click listener sits on the button's text view, not on the pay10down_btn1 container.
        pay10down_btn1_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                /**-----------------数据统计---------------**/
                try {
                    new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
                        @Override
                        protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                            super.onPostExecute(result);
                        }

                        @Override
                        protected ObjectParsing<BaseParsing> doInBackground(Object... arg0) {
                            // The "a7" point is reported when the pay text is tapped, just before
                            // the pay screen opens.
                            return UserDataService.ReportAppComparePoint(ctx, "a7");

                        }
                    }.execute();

                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Builds a "topay" operation with the reading-coin pay scene and hands it to
                // CommandHelper in the same way as a server-sent recommendation.
                BookShelfTopRecom recom = new BookShelfTopRecom("topay", "payscene=yuedubipay&bookid=" + BookID);
                helper.HandleOp(recom);
            }
        })
        ;
        /**-----------------数据统计---------------**/
        try {
            new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
                @Override
                protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                    super.onPostExecute(result);
                }

                @Override
                protected ObjectParsing<BaseParsing> doInBackground(Object... arg0) {
                    return UserDataService.ReportAppComparePoint(ctx, "a6");
                }
            }.execute();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * **************************弹出选择***********************************
     */
    private void InitToSelectBuyType() {
        // Chooser between paying with a download pack and paying with reading coins. Both buy
        // paths go through UserBuyBookDownload and HandleBuyResult.
        setContentView(R.layout.activity_down_selectbuy);

        center_title = (TextView) findViewById(R.id.center_title);
        header = (RelativeLayout) findViewById(R.id.header);
        selectdown_libao = (TextView) findViewById(R.id.selectdown_libao);
        selectdown_downinfo = (TextView) findViewById(R.id.selectdown_downinfo);
        selectdown_usebao = (RelativeLayout) findViewById(R.id.selectdown_usebao);
        selectdown_usemoney = (RelativeLayout) findViewById(R.id.selectdown_usemoney);

        selectdown_usebao_info = (TextView) findViewById(R.id.selectdown_usebao_info);
        selectdown_usemoney_info = (TextView) findViewById(R.id.selectdown_usemoney_info);

        center_title.setText("选择下载方式");
        // The counts are shown exactly as the server sends them; no parsing happens here.
        selectdown_usebao_info.setText("您还有" + info.getDownTicket() + "个下载包");
        selectdown_usemoney_info.setText("您还有" + info.getUserMoney()
                + "阅读币");
        selectdown_downinfo.setText("下载本书，仅需" + info.getDownMoney()
                + "阅读币,原价" + info.getBookMoney()
                + "阅读币，使用下载包下载更优惠，下载即可畅享阅读，随时随地阅读本书。");

        // A ticket count of exactly "0" hides the pack option; GONE also frees the space it took.
        if(info.getDownTicket().equalsIgnoreCase("0")){
            selectdown_usebao.setVisibility(View.GONE);
        }
        // Both strings are parsed as ints. For example, UserMoney "30" against DownMoney "50"
        // gives 30 < 50, so the coin option becomes INVISIBLE: its space is kept, but it is
        // neither drawn nor clickable. Equal values such as 50 and 50 leave it visible.
        if (Integer.parseInt(info.getUserMoney()) < Integer.parseInt(info
                .getDownMoney())) {
            // 阅读币不够
            selectdown_usemoney.setVisibility(View.INVISIBLE);
        }

        header.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        selectdown_libao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Routed through the Handler instead of being called directly; handleMessage then
                // opens the pay screen with the book-download scene.
                callback.sendEmptyMessage(Constant.Msg_Down_ChangeToDownTicketView);
            }
        });
        selectdown_usebao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {

                    @Override
                    protected void onPostExecute(
                            ObjectParsing<BaseParsing> result) {
                        super.onPostExecute(result);
                        HandleBuyResult(result);
                    }

                    @Override
                    protected ObjectParsing<BaseParsing> doInBackground(
                            Object... params) {
                        // "1" is sent for the pack option here and "2" for the coin option below.
                        // Both replies reach HandleBuyResult on the main thread.
                        return BookDataService.UserBuyBookDownload(ctx, BookID,
                                "1");
                    }
                }.execute();
            }
        });

        selectdown_usemoney.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {

                    @Override
                    protected void onPostExecute(
                            ObjectParsing<BaseParsing> result) {
                        super.onPostExecute(result);
                        HandleBuyResult(result);
                    }

                    @Override
                    protected ObjectParsing<BaseParsing> doInBackground(
                            Object... params) {
                        return BookDataService.UserBuyBookDownload(ctx, BookID,
                                "2");
                    }
                }.execute();
            }
        });
    }

    /**
     * ***********************以章购买****************************
     */
    private void InitToChapterBuyUI() {
        // Fullscreen is requested before the content view is inflated.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_down_chapterbuy);

        popup_header = (RelativeLayout) findViewById(R.id.popup_header);
        chapterbuy_startchapter = (TextView) findViewById(R.id.chapterbuy_startchapter);
        chapterbuy_usermoney = (TextView) findViewById(R.id.chapterbuy_usermoney);
        chapterbuy_gridview = (NoScrollGridView) findViewById(R.id.chapterbuy_gridview);
        chapterbuy_btn = (Button) findViewById(R.id.chapterbuy_btn);

        popup_header.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Price options load asynchronously. Until onPostExecute runs, the grid is empty and
        // hasenoughmoney stays false.
        new AsyncTask<Object, Object, ObjectParsing<BookPriceInfo>>(){

            @Override
            protected void onPostExecute(ObjectParsing<BookPriceInfo> result) {
                super.onPostExecute(result);

                // A null reply means the request failed: a toast is shown and any loading popup is
                // hidden.
                if (result == null) {
                    CustomToAst.ShowToast(ctx, "订阅章节失败，请稍后再试");
                    LoadingPopUp.HidePopup();
                } else {
                    // Code 0 is success; 888 carries a follow-up operation that is passed to
                    // CommandHelper; any other code is ignored without a message.
                    if (result.getCode() == 0) {
                        if (result.getData() != null) {
                            if (StringUtility.isNotNull(result.getData().getBeginChapterName())) {
                                chapterbuy_startchapter.setText("开始章节："+result.getData().getBeginChapterName());
                            }
                            if (StringUtility.isNotNull(result.getData().getUserMoney())) {
                                usermoney = result.getData().getUserMoney();
                                chapterbuy_usermoney.setText("账户余额："+usermoney+result.getData().getGoldName());
                                // The balance is compared with the last option's price, because
                                // that option is selected by default. The test is strictly
                                // greater: a balance of 100 against a price of 100 counts as not
                                // enough.
                                if (Integer.parseInt(result.getData().getUserMoney()) > Integer.parseInt(result.getData().getChapterPriceList().get(result.getData().getChapterPriceList().size()-1).getChapterPrice())) {
                                    // 金额足够
                                    chapterbuy_btn.setText("确定下载");
                                    hasenoughmoney = true;
                                } else {
                                    // 金额不足
                                    chapterbuy_btn.setText("余额不足，请充值");
                                    hasenoughmoney = false;
                                }
                            }
                            //默认选择最后一个
                            BuyType = result.getData().getChapterPriceList().get(result.getData().getChapterPriceList().size()-1).getBuyType();

                            List<ChapterPriceList> list = result.getData().getChapterPriceList();
                            adapter=new ChapterBuyAdapter(ctx, null);
                            adapter.setList(list);
                            adapter.setGoldname(result.getData().getGoldName());
                            // The selected option is 1-based and stored as a string: with four
                            // options the default is "4", the last one.
                            adapter.setSelectedoption(result.getData().getChapterPriceList().size()+"");
                            // The adapter field is assigned before the grid receives it; the item
                            // click listener below reads that field.
                            chapterbuy_gridview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (result.getCode() == 888) {
                            helper.HandleOp(result.getRecomop());
                        }
                    }
                }
            }

            @Override
            protected ObjectParsing<BookPriceInfo> doInBackground(Object... params) {
                return BookDataService.GetBookPriceInfo(ctx,BookID,chapterid,"bookdown");

            }

        }.execute();


        chapterbuy_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checks the balance saved in usermoney by the price load, with the same
                // strictly-greater rule used for the default.
                ChapterPriceList item = (ChapterPriceList)adapter.getItem(position);
                if (Integer.parseInt(usermoney) > Integer.parseInt(item.getChapterPrice())) {
                    // 金额足够
                    chapterbuy_btn.setText("确定下载");
                    hasenoughmoney = true;
                } else {
                    // 金额不足
                    chapterbuy_btn.setText("余额不足，请充值");
                    hasenoughmoney = false;
                }
                BuyType =item.getBuyType();
                // position is 0-based while the adapter's selected option is 1-based, so tapping
                // the first cell (position 0) stores "1".
                adapter.setSelectedoption(String.valueOf(position + 1));
                adapter.notifyDataSetChanged();
            }
        });
        chapterbuy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With enough balance it buys from chapterid using the chosen BuyType. Otherwise
                // it opens the pay screen with the book-download scene so the user can top up.
                if (hasenoughmoney) {
                    userbuybook(chapterid,BuyType);
                } else {
                    BookShelfTopRecom recom = new BookShelfTopRecom("topay", "payscene=bookdown&bookid=" + BookID);
                    helper.HandleOp(recom);
                }
            }
        });



    }
    /**
     * ***********************用户处理购书结果***********************************
     */
    private void HandleBuyResult(ObjectParsing<BaseParsing> result) {
        // A missing info and a null reply lead to the same toast, and the activity stays open in
        // both cases.
        if (info == null) {
            CustomToAst.ShowToast(ctx, "书籍下载信息获取失败，无法下载，请稍后再试");
        } else {
            if (result == null) {
                CustomToAst.ShowToast(ctx, "书籍下载信息获取失败，无法下载，请稍后再试");
            } else {
                // Code 0 starts the download; codes 1 and 777 only show the server's message; 888
                // shows it, runs the attached operation and closes; any other code does nothing.
                if (result.getCode() == 0) {
                    ToDownload();
                } else if (result.getCode() == 1) {
                    CustomToAst.ShowToast(ctx, result.getMessage());
                } else if (result.getCode() == 777) {
                    CustomToAst.ShowToast(ctx, result.getMessage());
                } else if (result.getCode() == 888) {
                    CustomToAst.ShowToast(ctx, result.getMessage());
                    helper.HandleOp(result.getRecomop());
                    finish();

                }
            }
        }

    }

    /**
     * Passes on the four extras this activity received (not chapterid) to BookDownloadActivity,
     * then finishes itself so that back does not return to the purchase screen.
     */
    private void ToDownload() {
        Intent intent = new Intent(ctx, BookDownloadActivity.class);
        intent.putExtra("BookID", BookID);
        intent.putExtra("BookName", BookName);
        intent.putExtra("HideOpenBook", hideopenbook);
        intent.putExtra("isreadactivity", isreadactivity);
        ctx.startActivity(intent);
        // overridePendingTransition has to come right after startActivity to apply to that
        // transition.
        ShowActivityAnmi((Activity) ctx);
        finish();
    }

    /**
     * overridePendingTransition exists from API level 5, hence the annotation.
     */
    @TargetApi(5)
    private void ShowActivityAnmi(Activity mContext) {
        mContext.overridePendingTransition(R.anim.popupshow,
                android.R.anim.fade_out);
    }


    /**
     * ***********************全局初始化***********************************
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The page loads once, on the first focus gain. Later gains, such as coming back from a
        // pay screen, leave the current layout as it is.
        if (hasFocus) {
            if (isload) {
                isload = false;
                InitUI();
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 with data carries a pay result; its "pay_result" string goes through
        // the Handler to PayUtility. A null getExtras() or any other exception is caught, and the
        // result is dropped.
        if (resultCode == 1) {
            if (data != null) {
                try {
                    String retrunstring = data.getExtras().getString("pay_result");
                    Message msg = new Message();
                    msg.what = Constant.Msg_Pay_WeiXin_GetPayResult;
                    msg.obj = retrunstring;
                    callback.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ***********************界面销毁***********************************
     */
    @Override
    protected void onDestroy() {
        try {
            if (backgroundrl != null) {
                if (backgroundrl.getBackground() != null) {
                    // The cast expects a BitmapDrawable; any other drawable throws
                    // ClassCastException, which the catch below handles.
                    BitmapDrawable bitmapDrawable = ((BitmapDrawable) backgroundrl.getBackground());
                    // The bitmap is detached from the view before recycling, so the view never
                    // draws a recycled bitmap. setCallback(null) drops the drawable's reference
                    // back to the view.
                    backgroundrl.setBackgroundResource(0);
                    if (bitmapDrawable != null) {
                        bitmapDrawable.setCallback(null);
                        bitmapDrawable.getBitmap().recycle();
                    }
                }
            }
            if (paytool != null) {
                // Pairs with the InitUtility call in onCreate.
                paytool.UnInitUtility(ctx);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Created by the chapter price load and read by the grid click listener; it is null until that
     * load succeeds.
     */
    private ChapterBuyAdapter adapter;
    private void userbuybook(final String chapterid, final String buytype){
        // Buys from the given chapter with the given buy type. A null reply is ignored without any
        // message.
        new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>(){
            @Override
            protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                super.onPostExecute(result);
                if (result == null) {
                    return;
                }
                if(result.getCode()==0){
                    ToDownload();
                    application.setUsercenterneedrefresh(true);
                    CustomToAst.ShowToast(BookDownloadBuyActivity.this, result.getMessage());
                    BookDownloadBuyActivity.this.finish();
                }else{
                    // Code 888 shows the message and runs the attached operation but, unlike
                    // HandleBuyResult, keeps this activity open. Code 1 only shows the message.
                    if(result.getCode()==888){
                        CustomToAst.ShowToast(BookDownloadBuyActivity.this, result.getMessage());
                        helper.HandleOp(result.getRecomop());
                    }else{
                        if(result.getCode()==1){
                            CustomToAst.ShowToast(BookDownloadBuyActivity.this, result.getMessage());
                        }
                    }
                }
            }

            @Override
            protected ObjectParsing<BaseParsing> doInBackground(Object... params) {
                return BookDataService.UserBuyBook(BookDownloadBuyActivity.this, BookID, chapterid, buytype);
            }
        }.execute();
    }
}
