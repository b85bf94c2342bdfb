/*
 * Runs the book reading screen. It builds a PageFactory over the PageWidget and hands it the
 * opened book, the page provider, the reader config and the ad utility. Touches, key presses,
 * broadcasts and setting-bar clicks become page and chapter moves. The Handler named callback is
 * given to the page widget, page factory, provider, command helper, pay and ad utilities and
 * dialogs, so their results come back as messages handled on the main thread. A background
 * ThreadProgress counts reading seconds into three reward rings of minutes * 60 seconds each; the
 * ring values are saved in onDestroy, restored in InitData, and claimed by tapping the ring
 * container. onCreate must resolve the book info, helper, provider and tint manager before
 * InitData, because InitData and the page factory read them.
 */
package com.ralbezo.core.booklib.read;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.activity.FontManageActivity;
import com.ralbezo.core.booklib.activity.LightClickAwardActivity;
import com.ralbezo.core.booklib.activity.ReadMoreSettingActivity;
import com.ralbezo.core.booklib.base.BasePushActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.dialog.PicTipDialog;
import com.ralbezo.core.booklib.dialog.ReadSettingDialog;
import com.ralbezo.core.booklib.entity.BookMark;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.ReportActionInfo;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.ad.AdInfo;
import com.ralbezo.core.booklib.entity.ad.AppAdInfo;
import com.ralbezo.core.booklib.entity.ad.AppSettingAdInfo;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.popup.ReadSettingPopUp;
import com.ralbezo.core.booklib.read.provider.ChapterReadPageProvider;
import com.ralbezo.core.booklib.read.provider.IPageProvider;
import com.ralbezo.core.booklib.utility.AndroidWorkaround;
import com.ralbezo.core.booklib.utility.BrightnessUtility;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DateUtility;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.FontsUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.ThirdAdUtility;
import com.ralbezo.core.booklib.utility.TurnToActivityUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.BookDataService;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.ralbezo.core.booklib.widget.progress.CustomProgress;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * Implements OnGlobalLayoutListener so that onGlobalLayout can notice when the page widget's
 * height changes, for example when system bars appear, and re-lay out the pages.
 */
public class ReadActivity extends BasePushActivity implements IActivityInterface, ViewTreeObserver.OnGlobalLayoutListener {


    private LinearLayout setting_setting;
    private LinearLayout setting_download;
    private LinearLayout setting_daoju;
    private LinearLayout setting_chapterlist;
    private LinearLayout setting_changdu;
    /**
     * Opens the book's detail page through helper.HandleOp with the book type and id.
     */
    private ImageView readsetting_bookpage;
    /**
     * Shows the RightAd image; it starts hidden and InitAdData makes it visible only when a
     * RightAd exists.
     */
    private ImageView readsetting_luckybtn;


    private RelativeLayout rl_back;
    private RelativeLayout rl_top;
    private RelativeLayout rl_bottom;
    private RelativeLayout rl_kefu;

    private TextView tv_progress;
    private RelativeLayout rl_bookmark;
    private RelativeLayout rl_buy;
    private TextView tv_pre;
    private TextView tv_next;
    /**
     * Holds the reading position scaled by 10000, so a seek value of 4567 stands for 0.4567 of the
     * book and is shown as "45.7%".
     */
    private SeekBar sb_progress;
    /**
     * Holds chapter banner ads; the hide and show ad broadcasts toggle it, and handleMessage
     * refreshes it through adUtility.ad_chapterbanner.
     */
    private RelativeLayout bannercontainer;
    private TextView tv_chaptername;
    private FrameLayout readtopad_fl;
    private ImageView readtopad_iv;
    private TextView readtopad_tv;
    private ImageView read_footad;
    /**
     * Passed into PageFactory for chapter-end content, and hidden or shown together with
     * bannercontainer by the ad broadcasts.
     */
    private ViewGroup chapterend_container;

    /**
     * The three reward rings, each holding 0..minutes * 60 seconds. progress_1 fills first, then
     * progress_2, then progress_3, following the running count sent by ThreadProgress.
     */
    private CustomProgress progress_1;
    private CustomProgress progress_2;
    private CustomProgress progress_3;
    private PageWidget bookpage;
    private PageFactory pageFactory;
    private static final String EXTRA_BOOK = "bookList";
    /**
     * Length of one reward ring in minutes. Every ring threshold is minutes * 60 seconds, so 5
     * gives 300 seconds per ring.
     */
    private int minutes = 5;
    /**
     * The count at which ThreadProgress stops: 5 * 60 * 3 = 900 seconds, i.e. all three rings
     * full. It is computed once from minutes' initial value when the field is set up.
     */
    private int totalProgress = minutes * 60 * 3;
    private Animation enterAnimation, exitAnimation;
    private Context ctx;
    private Config config;
    private CustumApplication application;
    private static final String TAG = "ReadActivity";
    protected CommandHelper helper = null;
    /**
     * True while the top and bottom setting bars are visible. While it is set, touch page turns
     * are refused and Back only closes the bars.
     */
    private Boolean isShow = false;
    private static final int MESSAGE_CHANGEPROGRESS = 1;
    /**
     * The chapter currently on screen, taken from pageFactory.GetCurrentDisplay just before a
     * whole-book download or purchase is requested.
     */
    private BookChapter chapter = null;
    private PayUtility paytool = null;
    /**
     * Seconds left on the top-ad countdown, updated on each MyCount tick. showReadSetting resumes
     * from it after the bars were hidden mid-countdown.
     */
    private long curTime;
    /**
     * Foreground reading seconds summed across onPause calls. onDestroy reports the total only
     * when it is at least 30.
     */
    private Integer readtime = 0;
    private ReadSettingDialog readSettingDialog = null;
    private ImageLoader loader = null;
    private AppAdInfo TopAd = null;
    private AppAdInfo RightAd = null;
    private AppAdInfo FootAd = null;
    /**
     * Set when hideReadSetting cancels a running top-ad countdown, so the next showReadSetting
     * continues from curTime instead of restarting.
     */
    private boolean isPause = false;
    /**
     * Time of the last page turn or book open. ThreadProgress only counts reading seconds while
     * DateUtility.calLastedTime(startdate) is below 10, so a reader who stops turning pages stops
     * earning.
     */
    private Date startdate;
    private ThreadProgress threadProgress;
    /**
     * Countdown length in seconds for the top ad, parsed from its "displaytime" parameter by
     * InitAdData. 0 means no countdown and the counter text is not shown.
     */
    private int displaytime;
    public AudioManager mAudioManager;
    private TagBooksInfo bookinfo;
    /**
     * Defaults to "1" unless the launching intent carries a "readcover" extra, and is handed
     * unchanged to PageFactory.InitPageFactory.
     */
    private String readcover = "1";
    /**
     * Marks that a chapter was just opened or changed. The new-chapter banner refresh consumes and
     * clears it, and while it is set the per-page refresh is skipped.
     */
    private boolean isbannernewchapter = false;
    /**
     * Screen wake lock held only while the config asks to keep the screen bright. readsetting
     * replaces it and onDestroy releases it.
     */
    private PowerManager.WakeLock mWakeLock;
    private PowerManager pm;
    private SystemBarTintManager tintManager;
    private RelativeLayout rootlayout;
    /**
     * Last seen height of the page widget. It is seeded with the display height, so the first
     * layout that measures a different page height triggers PageFactory.UpdateFactory.
     */
    private int usableHeightPrevious;
    /**
     * Stays null when bookinfo is null or the book type is 2000, because
     * initChapterReadPageProvider creates a ChapterReadPageProvider only for other types.
     */
    private IPageProvider provider;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, including the soft-key
        // workaround on rootlayout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        Log.e(TAG, "ReadActivity==================================================" + System.currentTimeMillis());

        ctx = this;
        Log.e("readlog:start", String.valueOf(System.currentTimeMillis()));
        application = (CustumApplication) getApplication();
        // The "readcover" extra overrides the field default only when it is present, so a missing
        // extra keeps "1".
        if (getIntent().hasExtra("readcover")) {
            readcover = getIntent().getStringExtra("readcover");
        }
        // Applies AndroidWorkaround.assistActivity to the root layout only on devices reporting
        // on-screen navigation keys.
        if (DisplayUtility.hasSoftKeys((WindowManager) this.getSystemService(Context.WINDOW_SERVICE))) {
            AndroidWorkaround.assistActivity(findViewById(R.id.rootlayout));
        }
        // An exception here is printed and ends the block early, so any field after the failing
        // call, such as adinfo or adUtility, keeps its null value and later code must tolerate
        // that.
        try {
            // The book to open is read from the application object rather than the intent, so the
            // caller must store it there before starting this activity.
            bookinfo = application.getToopenbookinfo();
            helper = new CommandHelper(ctx, callback);
            paytool = new PayUtility();
            paytool.InitUtility(this, callback);
            adinfo = application.GetThirdAdInfo(ctx);
            adUtility = new ThirdAdUtility(this, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Starts the foreground reading timer that onPause converts into readtime seconds.
        beginreadtime = System.currentTimeMillis();
        config = Config.createConfig(ctx);
        pageFactory = new PageFactory();
        loader = new ImageLoader(ctx, true);
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.dialog_top_enter);
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.dialog_top_exit);

        // The receiver uses pageFactory and config, which already exist here.
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so a battery update can arrive soon after
        // registering.
        RegisterReceiver();

        Log.e("readlog:startUI", String.valueOf(System.currentTimeMillis()));
        InitUI();
        Log.e("readlog:endUI", String.valueOf(System.currentTimeMillis()));

        // The provider must exist before InitData, because InitPageFactory receives it.
        initChapterReadPageProvider();

        // initWindow creates tintManager, which hideSystemUI in InitData uses, and applies the
        // screen-bright setting, so it has to run before InitData.
        initWindow();


        // InitData opens the book and starts the reward thread, and InitListener then attaches
        // handlers to the views and page factory.
        InitData();
        InitListener();

        // Watches layout passes so page height changes reach resetLayoutByUsableHeight, and is
        // removed again in onDestroy.
        rootlayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Seeds the height comparison with the display height. The page widget is usually shorter,
        // which forces one UpdateFactory on the first layout.
        usableHeightPrevious = getWindowManager().getDefaultDisplay().getHeight();
    }


    /**
     * Looks up all views and sets the initial visibility of setting-bar entries from the book
     * type.
     */
    @Override
    public void InitUI() {
        read_progresscontainer = (LinearLayout) findViewById(R.id.read_progresscontainer);
        progress_1 = (CustomProgress) findViewById(R.id.progress_1);
        progress_2 = (CustomProgress) findViewById(R.id.progress_2);
        progress_3 = (CustomProgress) findViewById(R.id.progress_3);
        tv_chaptername = (TextView) findViewById(R.id.tv_chaptername);
        rootlayout = (RelativeLayout) findViewById(R.id.rootlayout);
        rl_back = (RelativeLayout) findViewById(R.id.ll_back);
        rl_bookmark = (RelativeLayout) findViewById(R.id.rl_bookmark);
        rl_buy = (RelativeLayout) findViewById(R.id.rl_buy);
        bookpage = (PageWidget) findViewById(R.id.bookpage);

        setting_chapterlist = (LinearLayout) findViewById(R.id.setting_chapterlist);
        setting_setting = (LinearLayout) findViewById(R.id.setting_setting);
        setting_daoju = (LinearLayout) findViewById(R.id.setting_daoju);
        setting_download = (LinearLayout) findViewById(R.id.setting_download);
        setting_changdu = (LinearLayout) findViewById(R.id.setting_changdu);
        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        readsetting_luckybtn = (ImageView) findViewById(R.id.readsetting_luckybtn);
        tv_pre = (TextView) findViewById(R.id.tv_pre);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        sb_progress = (SeekBar) findViewById(R.id.sb_progress);
        rl_kefu = (RelativeLayout) findViewById(R.id.rl_kefu);


        readtopad_fl = (FrameLayout) findViewById(R.id.readtopad_fl);
        readtopad_iv = (ImageView) findViewById(R.id.readtopad_iv);
        readtopad_tv = (TextView) findViewById(R.id.readtopad_tv);
        read_footad = (ImageView) findViewById(R.id.read_footad);

        readsetting_bookpage = (ImageView) findViewById(R.id.setting_bookpage);
        bannercontainer = (RelativeLayout) findViewById(R.id.bannercontainer);
        chapterend_container = (ViewGroup) findViewById(R.id.chapterend_container);

        // The draw entry and the lucky button start hidden. InitAdData later shows the lucky
        // button only when a RightAd is configured.
        setting_daoju.setVisibility(View.GONE);
        readsetting_luckybtn.setVisibility(View.GONE);

        // The widget receives the shared callback so its events come back through handleMessage.
        bookpage.InitPageWidget(callback);

        // Book type 1 and any type of 2000 or more hide the download entry and make the buy button
        // invisible; other types keep the defaults.
        if (bookinfo != null) {
            if (bookinfo.getBookType() == 1) {
                setting_daoju.setVisibility(View.GONE);
                setting_download.setVisibility(View.GONE);
                rl_buy.setVisibility(View.INVISIBLE);
            } else if (bookinfo.getBookType() >= 2000) {
                setting_daoju.setVisibility(View.GONE);
                setting_download.setVisibility(View.GONE);
                rl_buy.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Applies display settings, opens the book through the page factory, and restores and starts
     * the reward counter.
     */
    @Override
    public void InitData() {
        // Page drawing uses a software layer only on API levels 14 through 18 and keeps the
        // default layer elsewhere.
        if (Build.VERSION.SDK_INT >= 14
                && Build.VERSION.SDK_INT<19) {
            bookpage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

            // Needs tintManager, so initWindow has to run before this method.
            hideSystemUI();

        // When the config does not follow the system brightness, the stored brightness is applied
        // to this window.
        if (!config.isSystemLight()) {
            BrightnessUtility.setBrightness(this, config.getLight());
        }

        bookpage.setPageMode(config.getPageMode());

        // Everything the factory needs is passed in one call. The provider may be null for book
        // type 2000, and the widget is attached before OpenBook so the first page has somewhere to
        // draw.
        pageFactory.InitPageFactory(ctx, bookinfo, provider, config, callback, adUtility, chapterend_container, readcover);
        pageFactory.setPageWidget(bookpage);
        Log.e("readlog:beginopenbook", String.valueOf(System.currentTimeMillis()));

        // Resets the idle window before the book opens, so the reward thread counts from the
        // start.
        startdate = new Date();
        pageFactory.OpenBook();
        // Each ring's total is minutes * 60 = 300 seconds, matching the thresholds used in the
        // Msg_Read_Time case.
        progress_1.setTotalProgress(minutes * 60);
        progress_2.setTotalProgress(minutes * 60);
        progress_3.setTotalProgress(minutes * 60);
        threadProgress = new ThreadProgress();
        // Restores each ring's saved value; InItProgress also applies the full or empty look.
        InItProgress(progress_1, LocalData.getInstance(this).getProgress1());
        InItProgress(progress_2, LocalData.getInstance(this).getProgress2());
        InItProgress(progress_3, LocalData.getInstance(this).getProgress3());
        // Continues the running count from the saved rings. For example, saved values 300, 120 and
        // 0 give seconds = 420, and the next tick places 420 - 300 = 120 on ring 2. A zero sum
        // leaves the thread's initial value of 1.
        if (LocalData.getInstance(this).getProgress1() + LocalData.getInstance(this).getProgress2() + LocalData.getInstance(this).getProgress3() != 0) {
            threadProgress.seconds = LocalData.getInstance(this).getProgress1() + LocalData.getInstance(this).getProgress2() + LocalData.getInstance(this).getProgress3();
        }
        // Starts counting; the thread posts Msg_Read_Time about once a second while counting is
        // active.
        threadProgress.start();
    }

    /**
     * Attaches click, seek and page-turn handlers. Most click handlers first drop rapid repeat
     * taps through FastClickUtility.
     */
    @Override
    public void InitListener() {
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the setting bars before finishing, which also restores the hidden system
                // UI and pauses the top-ad countdown.
                hideReadSetting();
                finish();
            }
        });

        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds the latest dragged fraction between onProgressChanged and onStopTrackingTouch.
            float pro;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Converts the 0..10000 seek value to a fraction, e.g. 2500 becomes 0.25 and shows
                // "25.0%", while dragging updates only the label.
                pro = (float) (progress / 10000.0);
                showProgress(pro);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The book is repositioned once, when the finger lifts, not on every drag step.
                pageFactory.changeProgress(pro);
            }
        });
        bookpage.setTouchListener(new PageWidget.TouchListener() {
            @Override
            public void center() {
                // A tap in the page centre toggles the setting bars.
                if (isShow) {
                    hideReadSetting();
                } else {
                    showReadSetting();
                }
            }

            @Override
            public Boolean prePage() {
                // Returning false while the bars are shown tells the widget the turn was refused.
                if (isShow) {
                    return false;
                }
                // A page turn resets the idle window, so reward counting continues.
                startdate = new Date();
                pageFactory.prePage();
                // Lets the handler refresh the per-page banner ad after each turn.
                callback.sendEmptyMessage(Constant.Msg_Read_ChapterPageDisplayFinished);
                return true;
            }

            @Override
            public Boolean nextPage() {
                Log.e("setTouchListener", "nextPage");
                if (isShow) {
                    return false;
                }
                startdate = new Date();
                // Forward turns go through ChooseTurnNextPageType, which picks how to advance. The
                // volume key path in onKeyDown calls nextPage directly.
                pageFactory.ChooseTurnNextPageType();
                callback.sendEmptyMessage(Constant.Msg_Read_ChapterPageDisplayFinished);
                return true;
            }

            @Override
            public void cancel() {
                // Undoes a turn gesture that was started but not completed.
                pageFactory.cancelPage();
            }
        });

        pageFactory.setPageEvent(new PageFactory.PageEvent() {
            @Override
            public void changeProgress(float pro) {
                // The position change is routed through callback, so the label and seek bar are
                // updated inside handleMessage.
                Message msg = new Message();
                msg.what = MESSAGE_CHANGEPROGRESS;
                msg.obj = pro;
                callback.sendMessage(msg);
            }
        });

        pageFactory.setUpdateChapterNameEvent(new PageFactory.UpdateChapterNameEvent() {

            @Override
            public void changechaptername(String name) {
               //调整长度
                String chapterName = LeDuUtility.subString(name, 10);
                // Shows the chapter name after LeDuUtility.subString cuts it to 10.
                tv_chaptername.setText(chapterName);
            }
        });

        tv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // Moves to the previous chapter. Success and error cases are handled by the
                // Msg_Read_OnclickPreChapter messages in handleMessage.
                pageFactory.OnclickPreChapter();
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                pageFactory.OnclickNextChapter();
            }
        });

        setting_chapterlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                hideReadSetting();
                // Opens the chapter list through the helper, passing the book id and a flag saying
                // the request comes from the reader.
                helper.HandleOp(new BookShelfTopRecom("openscchapterlist", "bookid=" +
                        bookinfo.getBookID() + "&isfromreadactivity=true"));
            }
        });

        setting_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                hideReadSetting();
                // A new dialog is created on every tap and given the widget and factory so it can
                // apply changes directly.
                readSettingDialog = new ReadSettingDialog(ctx, callback, bookpage, pageFactory);
                readSettingDialog.show();
            }
        });

        setting_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                hideReadSetting();
                // Download goes through the handler, so the network check and loading popup in the
                // Msg_Read_Download case apply. The same message is sent after login from
                // HandleBroadCast.
                callback.sendEmptyMessage(Constant.Msg_Read_Download);
            }
        });

        setting_changdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // Opens the user pay screen with a "readsetting" scene and the book id.
                // Msg_User_Pay builds the same string.
                helper.ShowUserPay("payscene=readsetting&" + "bookid=" + bookinfo.getBookID());
            }
        });

        rl_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                //打开客服界面
                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });
        rl_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // Adding a bookmark runs through the Msg_Read_BookMark case, which calls
                // pageFactory.AddBookMark.
                callback.sendEmptyMessage(Constant.Msg_Read_BookMark);
            }
        });

        rl_buy.setVisibility(View.VISIBLE);

        rl_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                hideReadSetting();
                //弹出整本购买
                callback.sendEmptyMessage(Constant.Msg_Read_BuyBook);
            }
        });
        rl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // Tapping the top bar itself closes the bars.
                hideReadSetting();
            }
        });

        setting_daoju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                callback.sendEmptyMessage(Constant.Msg_Read_DaoJu);
            }
        });
        readsetting_luckybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // Uses RightAd's recommendation when it exists; otherwise it shows a failure
                // toast.
                if (RightAd != null && RightAd.getAdRecom() != null) {

                    helper.HandleOp(RightAd.getAdRecom());
                } else {
                    CustomToAst.showCentreToast(ctx, "获取内容失败，请稍后再试", 0);
                }
            }
        });
        readtopad_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                //做跳转处理
                if (TopAd != null && TopAd.getAdRecom() != null) {

                    // Opens the top ad's target through the helper. Nothing happens when TopAd or
                    // its recommendation is null.
                    helper.HandleOp(TopAd.getAdRecom());
                }
            }
        });

        read_footad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                //做跳转处理
                if (FootAd != null && FootAd.getAdRecom() != null) {

                    helper.HandleOp(FootAd.getAdRecom());
                }
            }
        });
        readsetting_bookpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // Opens the book page with the book type and id as parameters.
                helper.HandleOp(new BookShelfTopRecom("bookpage",
                        "booktype=" + bookinfo.getBookType() +
                                "&bookid=" + bookinfo.getBookID()));
            }
        });


        // Claims a full ring and shifts the later rings down. For example, with rings 300, 120, 0
        // the old thread is stopped, ring 1 gets 120 and ring 2 gets 0, and a new thread continues
        // from 120 so further seconds land in ring 1 again. Each claim ends with ReportAction.
        read_progresscontainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks ring 1 first, so a full ring 1 is claimed before a full ring 2 or 3.
                if (progress_1.getProgress() == minutes * 60) {
                    // Interrupting ends the old thread while it is inside wait(1000), so two
                    // threads do not both post counts.
                    threadProgress.interrupt();
                    InItProgress(progress_1, progress_2.getProgress());
                    Log.e("devlog", "需要重新开启线程");
                    threadProgress = new ThreadProgress();
                    // The new count is taken from rings 2 and 3 before they are shifted below, so
                    // it equals the amount that moves into rings 1 and 2.
                    threadProgress.seconds = progress_2.getProgress() + progress_3.getProgress();
                    threadProgress.start();
                    InItProgress(progress_2, progress_3.getProgress());
                    InItProgress(progress_3, 0);
                    ReportAction();
                } else {
                    // Ring 2 is full while ring 1 is not. Ring 3 moves into ring 2, and the new
                    // count is ring 1 plus ring 3.
                    if (progress_2.getProgress() == minutes * 60) {
                        threadProgress.interrupt();
                        InItProgress(progress_2, progress_3.getProgress());
                        Log.e("devlog", "需要重新开启线程");
                        threadProgress = new ThreadProgress();
                        threadProgress.seconds = progress_1.getProgress() + progress_3.getProgress();
                        threadProgress.start();
                        InItProgress(progress_3, 0);
                        ReportAction();
                    } else {
                        // Only ring 3 is full. It is emptied, and counting resumes from rings 1
                        // and 2 combined.
                        if (progress_3.getProgress() == minutes * 60) {
                            threadProgress.interrupt();
                            InItProgress(progress_3, 0);
                            Log.e("devlog", "需要重新开启线程");
                            threadProgress = new ThreadProgress();
                            threadProgress.seconds = progress_1.getProgress() + progress_2.getProgress();
                            threadProgress.start();
                            ReportAction();
                        } else {
                            // No ring is full, so a tip dialog is shown instead of a claim.
                            PicTipDialog picTipDialog = new PicTipDialog(ReadActivity.this, callback);
                            picTipDialog.show();
                        }
                    }
                }

            }
        });

    }

    /**
     * Chooses the page provider from the book type. Type 2000 and a null bookinfo leave provider
     * null.
     */
    private void initChapterReadPageProvider() {
        if (bookinfo != null) {
            switch (bookinfo.getBookType()) {
                case 2000:
                    break;
                default:
                    provider = new ChapterReadPageProvider();
                    // The provider shares the callback and helper, so its results come back as
                    // handler messages.
                    provider.InitPageProvider(ctx, callback, bookinfo, helper);
                    break;
            }
        }
    }

    /**
     * Applies the current config to the window. It is called at startup and again by the settings
     * broadcasts, so it must work when called repeatedly.
     */
    private void readsetting() {
        // Saves the current ring volume into config, so onKeyDown can later restore it.
        config.setSystemVolume(mAudioManager.getStreamVolume(AudioManager.STREAM_RING));
        if (config.getIsBrightWhenRead()) {
            Log.e("bright", "开始配置亮度");
            pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // An existing lock is released before a new one is acquired, so repeated calls hold
            // only one lock.
            if (mWakeLock != null) {
                mWakeLock.release();
            }
            // Uses a dim screen wake lock and also sets FLAG_KEEP_SCREEN_ON on the window.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
            mWakeLock.acquire();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // Turning the option off releases and forgets the lock, so onDestroy finds nothing to
            // release.
            if (mWakeLock != null) {
                mWakeLock.release();
                mWakeLock = null;
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Creates the status bar tint manager used by hideSystemUI and showSystemUI, then applies the
     * screen settings.
     */
    private void initWindow() {
        tintManager = new SystemBarTintManager(this);

        readsetting();
    }

    /**
     * Enters sticky immersive fullscreen, hiding the status and navigation bars, and turns off the
     * status bar tint so nothing is drawn over the page.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        tintManager.setStatusBarTintEnabled(false);
    }

    /**
     * Shows the status bar as translucent, tinted with read_dialog_bg, while the setting bars are
     * open. The navigation bar stays hidden by the layout flags.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(
                R.color.read_dialog_bg));

    }


    /**
     * Registers for battery, clock tick and app-defined reader, login and ad actions; onDestroy
     * unregisters the same receiver.
     */
    private void RegisterReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        myIntentFilter.addAction(Intent.ACTION_TIME_TICK);
        myIntentFilter.addAction("android.intent.action.read_updatereadsetting");
        myIntentFilter.addAction("android.intent.action.user_userloginsuccess");
        myIntentFilter.addAction("android.intent.action.read_settingsetdefault");
        myIntentFilter.addAction("android.intent.action.read_hidesystemui");
        myIntentFilter.addAction("android.intent.action.ad.chaptertrun.back.received");
        myIntentFilter.addAction("android.intent.action.hidead.received");
        myIntentFilter.addAction("android.intent.action.showad.received");
        registerReceiver(myReceiver, myIntentFilter);
    }


    /**
     * Dispatches each action to the page factory or the views. The actions are compared with
     * equalsIgnoreCase, except the battery and time actions.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                Log.e(TAG, Intent.ACTION_BATTERY_CHANGED);
                // A missing "level" extra is read as 0.
                int level = intent.getIntExtra("level", 0);
                pageFactory.updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                Log.e(TAG, Intent.ACTION_TIME_TICK);
                // The clock tick refreshes the time drawn on the page each minute.
                pageFactory.updateTime();
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.user_userloginsuccess")) {
                // After login, HandleBroadCast resumes the action that required it.
                HandleBroadCast(intent);
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.read_updatereadsetting")) {
                try {
                    // Reapplies the screen settings first, then loads the typeface from the
                    // configured path. A failure in either is printed and does not stop the
                    // receiver.
                    readsetting();
                    //更换字体
                    pageFactory.changeTypeface(
                            FontsUtility.getTypeface(context, config.getTypefacePath()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.read_settingsetdefault")) {
                // 隐藏PopupDialog,重新应用阅读设置
                ReadSettingPopUp.HidePopup();
                // After settings are reset to defaults, readsetting reapplies them and currentPage
                // redraws the visible page with them.
                readsetting();
                pageFactory.currentPage();
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.read_hidesystemui")) {
                // Hides the system UI through the handler instead of calling it here.
                callback.sendEmptyMessage(Constant.Msg_Read_HideSystemUI);
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.ad.chaptertrun.back.received")) {
                String seconds = intent.getStringExtra("seconds");
                // Passes the "seconds" string extra to pageFactory.resetindex.
                pageFactory.resetindex(seconds);
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.hidead.received")) {
                // Hiding ads removes both the chapter banner and the chapter-end container from
                // the layout.
                bannercontainer.setVisibility(View.GONE);
                chapterend_container.setVisibility(View.GONE);
            } else if (intent.getAction().equalsIgnoreCase("android.intent.action.showad.received")) {
                // Ads are shown again only when the third-party ad info exists and its showad
                // value is "1".
                if (adinfo != null) {
                    if (StringUtility.isNotNull(adinfo.getShowad())) {
                        if (adinfo.getShowad().equalsIgnoreCase("1")) {
                            bannercontainer.setVisibility(View.VISIBLE);
                            chapterend_container.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    };

    /**
     * Switched by Msg_Read_IsShowProgress. While false, ThreadProgress keeps looping but stops
     * counting and posting seconds.
     */
    private boolean isstartthread = true;

    /**
     * Counts reading seconds on a background thread and posts each count to callback as
     * Msg_Read_Time. It is replaced, not reused, when a ring is claimed.
     */
    class ThreadProgress extends Thread {
        /**
         * Running count of earned seconds across all three rings, starting at 1 unless InitData or
         * a ring claim sets it first.
         */
        private int seconds = 1;

        @Override
        public void run() {
            System.out.println(this.getName() + " is running");
            try {
                // Stops once the count reaches totalProgress, 900 seconds for 5-minute rings.
                while (seconds < totalProgress) {
                    if (isstartthread) {
                        // A second is counted only while rewards are enabled and the last page
                        // turn is recent, as measured by DateUtility.calLastedTime(startdate)
                        // below 10.
                        if (DateUtility.calLastedTime(startdate) < 10) {
                            synchronized (this) {
                                // Waiting on the thread's own monitor gives a one-second tick.
                                // interrupt() throws InterruptedException here, which exits the
                                // loop.
                                this.wait(1000);
                            }
                            Message msg = Message.obtain();
                            msg.what = Constant.Msg_Read_Time;
                            msg.obj = seconds;
                            callback.sendMessage(msg);
                            // The count is sent before it is increased. Starting from 420, the
                            // handler sees 420 and the next tick sends 421.
                            seconds++;
                        }
                    }
                }
                // Posts the final count, so the handler can mark the last ring full once the loop
                // ends.
                Message msg = Message.obtain();
                msg.what = Constant.Msg_Read_Time;
                msg.obj = seconds;
                callback.sendMessage(msg);
            } catch (InterruptedException e) {
                // Interrupting only logs and ends the thread; the rings keep their values.
                System.out.println("week up from blcok...");
            }
            System.out.println(this.getName() + " is exiting...");
        }

    }

    /**
     * Opens the setting bars. It refreshes ad data first, so displaytime is current before the
     * top-ad countdown starts.
     */
    private void showReadSetting() {
        InitAdData();
        isShow = true;
        showSystemUI();
        rl_bottom.startAnimation(enterAnimation);
        rl_top.startAnimation(enterAnimation);
        rl_bottom.setVisibility(View.VISIBLE);
        rl_top.setVisibility(View.VISIBLE);
        // Opening the bars clears the flag that requests the guide page.
        LocalData.getInstance(this).setIsShowGuidePage(false);
        if (displaytime != 0) {
            readtopad_tv.setVisibility(View.VISIBLE);
            // Resumes a paused countdown from the remaining seconds. For example, with displaytime
            // 5 and the bars closed at 3 seconds left, a new MyCount(3000, 1000) starts; otherwise
            // the full displaytime * 1000 is used.
            if (!(curTime == 0) && isPause) {
                count = new MyCount(curTime * 1000, 1000);
                count.start();
                isPause = false;
            } else {
                count = new MyCount(displaytime * 1000, 1000);
                count.start();
                isPause = false;
            }
        }

    }

    /**
     * Closes the bars and all setting-screen ads and returns to immersive mode.
     */
    private void hideReadSetting() {
        isShow = false;
        rl_bottom.startAnimation(exitAnimation);
        rl_top.startAnimation(exitAnimation);
        rl_bottom.setVisibility(View.GONE);
        rl_top.setVisibility(View.GONE);
        readtopad_fl.setVisibility(View.GONE);
        readsetting_luckybtn.setVisibility(View.GONE);
        read_footad.setVisibility(View.GONE);
        hideSystemUI();
        // Pauses only a countdown that exists and is not already paused, so curTime keeps the
        // seconds left for the next showReadSetting.
        if (!(displaytime == 0) && !(count == null) && !isPause) {
            isPause = true;
            count.cancel();
        }
    }

    /**
     * Loads the top, right and foot ads from the locally stored setting ad info. When none is
     * stored, the ad fields and views are left as they were.
     */
    private void InitAdData() {
        if (LocalData.getInstance(ctx).GetSettingAdInfo() != null) {
            AppSettingAdInfo appSettingAdInfo = LocalData.getInstance(ctx).GetSettingAdInfo();
            TopAd = appSettingAdInfo.getTopAd();
            RightAd = appSettingAdInfo.getRightAd();
            FootAd = appSettingAdInfo.getFootAd();
            //加载阅读页顶部广告
            if (TopAd != null) {
                readtopad_fl.setVisibility(View.VISIBLE);
                loader.loadImage(TopAd.getAdImage(), readtopad_iv);
                if (StringUtility.isNotNull(TopAd.getAdPlusData())) {
                    // Reads the "displaytime" parameter from the top ad's '&' separated data, with
                    // 0 as default. When the data is empty, displaytime keeps its previous value.
                    displaytime = LeDuUtility.GetParaValue(LeDuUtility.GetPara(TopAd.getAdPlusData(), "&"), "displaytime", 0);
                }
            } else {
                readtopad_fl.setVisibility(View.GONE);
            }
            if (RightAd != null) {
                readsetting_luckybtn.setVisibility(View.VISIBLE);
                loader.loadImage(RightAd.getAdImage(), readsetting_luckybtn);
            } else {
                readsetting_luckybtn.setVisibility(View.GONE);
            }
            if (FootAd != null) {
                read_footad.setVisibility(View.VISIBLE);
                loader.loadImage(FootAd.getAdImage(), read_footad);
            } else {
                read_footad.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets a ring's value and its look. A ring at exactly minutes * 60 gets the full colours and
     * the money_s bitmap, and any other value gets the empty colours and money_n.
     */
    private void InItProgress(CustomProgress customProgress, int progress) {
        customProgress.setProgress(progress);
        if (progress == minutes * 60) {
            customProgress.setBigCircleColor(Color.parseColor("#f7e848"));
            customProgress.setCircleColor(Color.parseColor("#fec72e"));
            //蒙版背景图
            Bitmap bmBackground = BitmapFactory.decodeResource(getResources(), R.mipmap.money_s);
            customProgress.setBitmap(bmBackground);
        } else {
            customProgress.setBigCircleColor(Color.parseColor("#e7e7e7"));
            customProgress.setCircleColor(Color.parseColor("#d0d0ce"));
            Bitmap bmBackground = BitmapFactory.decodeResource(getResources(), R.mipmap.money_n);
            customProgress.setBitmap(bmBackground);
        }
    }

    /**
     * Updates only the percentage label. setSeekBarProgress moves the bar separately.
     */
    public void showProgress(float pro) {
        setProgress(pro);
    }

    private void setProgress(float pro) {
        // One decimal place with at least one integer digit: 0.4567 becomes 45.67 and is shown as
        // "45.7%", while 0 shows "0.0%".
        DecimalFormat df = new DecimalFormat("#0.0");
        String strformat = df.format(pro * 100.0);
        tv_progress.setText(strformat + "%");
    }

    public void setSeekBarProgress(float pro) {
        // Inverse of the seek listener's scaling; 0.4567 becomes 4567, and any further fraction is
        // dropped by the int cast.
        sb_progress.setProgress((int) (pro * 10000));
    }

    /**
     * Start of the current foreground stretch, reset in onCreate and onResume and read in onPause.
     */
    private Long beginreadtime = System.currentTimeMillis();

    @Override
    protected void onResume() {
        super.onResume();
        // While the setting bars are open the system UI stays visible; otherwise immersive mode is
        // restored on return.
        if (!isShow) {
            hideSystemUI();
        }
        beginreadtime = System.currentTimeMillis();
        if (application != null && ctx != null) {
            application.OnActivityResume(ctx);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Stores the last read position for the book, and any exception from it is ignored so the
        // pause continues.
        try {
            if (pageFactory != null) {
                pageFactory.LogBookLastReadInfo(bookinfo);
            }
        } catch (Exception e) {
        }
        Long curtime = System.currentTimeMillis();
        // Adds whole seconds of this foreground stretch, e.g. 95,400 ms adds 95. The millisecond
        // difference is cast to int before dividing.
        readtime += (int) (curtime - beginreadtime) / 1000;

        if (application != null && ctx != null) {
            application.OnActivityPause(ctx);
        }
    }

    private MyCount count;

    /**
     * Tears down in an order that drops queued handler work first, so no pending message runs
     * against the released page widget.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callback != null) {
            // Passing null removes every pending message and callback on the handler.
            callback.removeCallbacksAndMessages(null);
        }
        rootlayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Clears the page factory before the receiver is removed.
        pageFactory.clear();
        unregisterReceiver(myReceiver);
        try {
            // 上报阅读时长
            if (!application.GetUserInfo(ctx).getUserID().equalsIgnoreCase("0") &&
                    bookinfo != null && !bookinfo.getBookID().equalsIgnoreCase("0") && readtime >= 30) {
                AsyncTask reporttask = new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        // The report runs on a background task that the activity does not wait
                        // for.
                        return BookDataService.UserReportReadTime(ctx, bookinfo.getBookID(), readtime);
                    }
                };
                reporttask.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bookpage != null) {

            // Releases the widget's page resources and drops the reference.
            bookpage.releasePage();
            bookpage = null;
        }
        if (paytool != null) {
            paytool.UnInitUtility(this);
        }
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
            mWakeLock = null;
        }

        if (threadProgress != null) {
            // Stops the reward thread while it waits. The ring values are saved right after so
            // InitData can resume them next time.
            threadProgress.interrupt();
        }
        LocalData.getInstance(this).setProgress1(progress_1.getProgress());
        LocalData.getInstance(this).setProgress2(progress_2.getProgress());
        LocalData.getInstance(this).setProgress3(progress_3.getProgress());
    }

    /**
     * Handles Back, volume page turns and ring volume. Any non-zero ring volume seen on a key
     * press is first recorded in config.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int systemcurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
        // 记录当前系统音量
        if (systemcurrentVolume > 0) {
            config.setSystemVolume(systemcurrentVolume);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes open setting bars and consumes the key; otherwise it finishes the
            // activity and still passes the key on.
            if (isShow) {
                hideReadSetting();
                return true;
            }
            finish();
        } else if (null!=config.getIsTurnPageByVolume()&&config.getIsTurnPageByVolume()) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                pageFactory.nextPage();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                pageFactory.prePage();
                return true;
            }
        }else{
            // For any other key, when page turning by volume is off, the ring volume is set back
            // to the value saved in config.
            mAudioManager.setStreamVolume(AudioManager.STREAM_RING, config.getSystemVolume(),AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Both volume key releases are consumed whatever the page-turn setting.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Main-thread dispatcher for every collaborator that was given this handler. Each case maps
     * one message code to factory, helper or view updates.
     */
    private Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_CHANGEPROGRESS: // 阅读进度变化
                    // msg.obj carries a Float fraction from the page event; the label and seek bar
                    // are both updated from it.
                    float pro = (Float) msg.obj;
                    showProgress(pro);
                    setSeekBarProgress(pro);
                    break;
                case Constant.Msg_Read_Download: // 整本下载
                    // Without a network a toast is shown and no loading popup opens.
                    if (!NetUtility.isNetworkAvailable(ctx)) {
                        CustomToAst.showCentreToast(ctx, "没有连接到网络或者网络信号不好，请稍后再试", 0);
                        return;
                    }
                    new LoadingPopUp(ctx).ShowPopupFromCenter(ctx);
                    ReadActivity.this.chapter = pageFactory.GetCurrentDisplay();
                    // Builds the download request from the book id, title, image and the id of the
                    // chapter on screen.
                    helper.HandleOp(new BookShelfTopRecom("downbook", "bookid=" + bookinfo.getBookID()
                            + "&bookname=" + bookinfo.getBookTitle() + "&bookimg=" + bookinfo.getBookImg()
                            + "&chapterid=" + ReadActivity.this.chapter.getChapterID()));
                    break;
                case Constant.Msg_Read_BookMark: // 添加书签
                    pageFactory.AddBookMark();
                    break;
                case Constant.Msg_Read_DaoJu: // 打开抽奖
                    hideReadSetting();
                    helper.HandleOp(new BookShelfTopRecom("toluck", "lucktype=6"));
                    break;
                case Constant.Msg_Read_ShowSetting:
                    // Refreshes ad data before the toggle; showReadSetting loads it again.
                    InitAdData();
                    if (isShow) {
                        hideReadSetting();
                    } else {
                        showReadSetting();
                    }
                    break;
                case Constant.Msg_Read_Time: // 阅读奖励进度
                    if (msg.obj != null) {

                        // Spreads the running count over the rings. For example, value 450 is
                        // above 300 and not above 600, so ring 2 gets 450 - 300 = 150; value 900
                        // sets ring 3 to 300.
                        int value = (int) msg.obj;
                        if (value <= minutes * 60) {
                            progress_1.setProgress(value);
                        }
                        if (minutes * 60 < value && value <= minutes * 60 * 2) {
                            progress_2.setProgress(value - minutes * 60);
                        }
                        if (minutes * 60 * 2 < value && value <= minutes * 60 * 3) {
                            progress_3.setProgress(value - minutes * 60 * 2);
                        }
                        // The full look is applied only at the exact values 300, 600 and 900, so
                        // each ring changes once when its threshold is reached.
                        if (value == minutes * 60) {
                            progress_1.setBigCircleColor(Color.parseColor("#f7e848"));
                            progress_1.setCircleColor(Color.parseColor("#fec72e"));
                            //蒙版背景图
                            Bitmap bmBackground = BitmapFactory.decodeResource(getResources(), R.mipmap.money_s);
                            progress_1.setBitmap(bmBackground);
                        } else {
                            if (value == minutes * 60 * 2) {
                                progress_2.setBigCircleColor(Color.parseColor("#f7e848"));
                                progress_2.setCircleColor(Color.parseColor("#fec72e"));
                                //蒙版背景图
                                Bitmap bmBackground = BitmapFactory.decodeResource(getResources(), R.mipmap.money_s);
                                progress_2.setBitmap(bmBackground);
                            } else {
                                if (value == minutes * 60 * 3) {
                                    progress_3.setBigCircleColor(Color.parseColor("#f7e848"));
                                    progress_3.setCircleColor(Color.parseColor("#fec72e"));
                                    //蒙版背景图
                                    Bitmap bmBackground = BitmapFactory.decodeResource(getResources(), R.mipmap.money_s);
                                    progress_3.setBitmap(bmBackground);
                                }
                            }
                        }
                    }
                    break;
                case Constant.Msg_Read_IsShowProgress: // 显示或隐藏阅读奖励进度
                    if (msg.obj != null) {
                        // Shows or hides the ring container and pauses or resumes counting with
                        // it; a null obj changes nothing.
                        if ((Boolean) msg.obj) {
                            read_progresscontainer.setVisibility(View.VISIBLE);
                            isstartthread = true;
                        } else {
                            read_progresscontainer.setVisibility(View.GONE);
                            isstartthread = false;
                        }
                    }
                    break;
                case Constant.Msg_Read_OpenReadBookSuccess: // 打开书籍成功
                    isbannernewchapter = true;
                    BookChapter chapter = null;
                    // A missing chapter shows a failure toast, yet openbooksuccess is still
                    // called, with null.
                    if (msg.obj != null) {
                        chapter = (BookChapter) msg.obj;
                    } else {
                        CustomToAst.showCentreToast(ctx,
                                getResources().getString(R.string.chapter_failure), 0);
                    }
                    pageFactory.openbooksuccess(chapter);
                    break;
                case Constant.Msg_Read_OpenReadBookError: // 打开书籍失败
                    CustomToAst.showCentreToast(ctx,
                            getResources().getString(R.string.chapter_failure), 0);
                    finish();
                    break;
                case Constant.Msg_Read_JumpToBookMark_Success:
                    // The bundle carries the target chapter and an offset string. A chapter that
                    // CheckHasBuy rejects opens chapter purchase instead of jumping.
                    Bundle bundle = msg.getData();
                    BookChapter catalog = (BookChapter) bundle.getSerializable("chapter");
                    String offset = bundle.getString("offset");
                    if (!BookChapter.CheckHasBuy(catalog)) {
                        pageFactory.ChapterBuy();
                    } else {
                        pageFactory.JumpToChpter(catalog, offset);
                    }
                    break;
                case Constant.Msg_Read_TurnPrePageError:
                    if (msg.obj != null) {
                        // Shows the error string from msg.obj, or the generic chapter failure text
                        // when none was given.
                        String errorString = (String) msg.obj;
                        CustomToAst.showCentreToast(ctx, errorString, 0);
                    } else {
                        CustomToAst.showCentreToast(ctx,
                                getResources().getString(R.string.chapter_failure), 0);
                    }
                    break;
                case Constant.Msg_Read_TurnPrePage_NoPre: // 提示无上章
                    CustomToAst.showCentreToast(ctx,
                            getResources().getString(R.string.chapter_nopre), 0);
                    // After the "no previous chapter" toast, the factory is told to handle a turn
                    // with nothing before it.
                    pageFactory.ChooseTurnPrePageType(true);
                    break;
                case Constant.Msg_Read_TurnNextPageError:
                    if (msg.obj != null) {
                        String errorString5 = (String) msg.obj;
                        CustomToAst.showCentreToast(ctx, errorString5, 0);
                    } else {
                        CustomToAst.showCentreToast(ctx,
                                getResources().getString(R.string.chapter_failure), 0);
                    }
                    // After a forward turn fails, the current page is redrawn so the screen
                    // matches the factory's position.
                    pageFactory.currentPage();
                    break;
                case Constant.Msg_Read_TurnNextChapter: // 翻到下一章成功
                    isbannernewchapter = true;
                    BookChapter chapter1 = null;
                    if (msg.obj != null) {
                        chapter1 = (BookChapter) msg.obj;
                    } else {
                        CustomToAst.showCentreToast(ctx,
                                getResources().getString(R.string.chapter_failure), 0);
                    }
                    // Unbought chapters keep the current page on screen and open the
                    // single-chapter purchase. Bought ones complete the turn. The same pattern
                    // follows for the previous-chapter and click-chapter cases.
                    if (!BookChapter.CheckHasBuy(chapter1)) {
                        pageFactory.currentPage();
                        helper.ShowChapterBuy(chapter1);
                    } else {
                        pageFactory.turnnextchaptersuccess(chapter1);
                    }
                    break;
                case Constant.Msg_Read_TurnPreChapter: // 翻到上一章成功
                    isbannernewchapter = true;
                    BookChapter chapter2 = null;
                    if (msg.obj != null) {
                        chapter2 = (BookChapter) msg.obj;
                    } else {
                        CustomToAst.showCentreToast(ctx,
                                getResources().getString(R.string.chapter_failure), 0);
                    }
                    if (!BookChapter.CheckHasBuy(chapter2)) {
                        pageFactory.currentPage();
                        helper.ShowChapterBuy(chapter2);
                    } else {
                        pageFactory.turnprechaptersuccess(chapter2);
                    }
                    break;
                case Constant.Result_Read_Book_Buy: // 整本购买
                    // Purchase results from outside the reader are forwarded to the factory: whole
                    // book here, single chapter in the next case.
                    pageFactory.BookBuy();
                    break;
                case Constant.Result_Read_Chapter_Buy: // 单章购买
                    pageFactory.ChapterBuy();
                    break;
                case Constant.Msg_Read_OnclickPreChapterSuccess: // 点击上一章成功
                    isbannernewchapter = true;
                    BookChapter chapter3 = null;
                    // Unlike the turn cases, a null chapter here shows no toast before CheckHasBuy
                    // is called.
                    if (msg.obj != null) {
                        chapter3 = (BookChapter) msg.obj;
                    }
                    if (!BookChapter.CheckHasBuy(chapter3)) {
                        pageFactory.currentPage();
                        helper.ShowChapterBuy(chapter3);
                    } else {
                        pageFactory.clickprechaptersuccess(chapter3);
                    }
                    break;
                case Constant.Msg_Read_OnclickPreChapterError:
                    if (msg.obj != null) {
                        String errorString3 = (String) msg.obj;
                        CustomToAst.showCentreToast(ctx, errorString3, 0);
                    } else {
                        CustomToAst.showCentreToast(ctx,
                                getResources().getString(R.string.chapter_failure), 0);
                    }
                    break;
                case Constant.Msg_Change_LastChapter: // 更新最后一章
                    if (msg.obj != null) {
                        BookChapter lastCatalog = (BookChapter) msg.obj;
                        // Passes the updated last chapter to the factory only when one was sent.
                        pageFactory.changelastChapter(lastCatalog);
                    }
                    break;
                case Constant.Msg_Read_TurnNextPage_NoNext: // 提示无下章
                    CustomToAst.showCentreToast(ctx,
                            getResources().getString(R.string.chapter_nonext), 0);
                    // After the "no next chapter" toast, the factory runs its end-of-book
                    // handling.
                    pageFactory.clicknonextchapter();
                    break;
                case Constant.Msg_Read_OnclickNextChapterSuccess: // 点击下一章成功
                    isbannernewchapter = true;
                    BookChapter chapter4 = null;
                    if (msg.obj != null) {
                        chapter4 = (BookChapter) msg.obj;
                    }
                    if (!BookChapter.CheckHasBuy(chapter4)) {
                        pageFactory.currentPage();
                        helper.ShowChapterBuy(chapter4);
                    } else {
                        pageFactory.clicknextchaptersuccess(chapter4);
                    }
                    break;
                case Constant.Msg_Read_OnclickNextChapterError:
                    if (msg.obj != null) {
                        String errorString4 = (String) msg.obj;
                        CustomToAst.showCentreToast(ctx, errorString4, 0);
                    } else {
                        CustomToAst.showCentreToast(ctx,
                                getResources().getString(R.string.chapter_failure), 0);
                    }
                    break;

                case Constant.Msg_Read_NewChapterDisplayFinished: // 更新广告
                    // Refreshes the chapter banner on a new chapter display only when showad and
                    // showreadbanner are both "1". Refresh type "2" refreshes on every such
                    // display, and other types refresh only after a chapter change flagged
                    // isbannernewchapter. The flag is cleared after use.
                    if (!(adinfo == null)) {
                        if (StringUtility.isNotNull(adinfo.getShowad()) &&
                                StringUtility.isNotNull(adinfo.getShowreadbanner()) &&
                                StringUtility.isNotNull(adinfo.getChapterbannerrefreshtype())) {
                            if (adinfo.getShowad().equalsIgnoreCase("1")) {
                                if (adinfo.getShowreadbanner().equalsIgnoreCase("1")) {
                                    if (adinfo.getChapterbannerrefreshtype().equalsIgnoreCase("2") || isbannernewchapter) {
                                        adUtility.ad_chapterbanner(bannercontainer, true);
                                        isbannernewchapter = false;
                                    }
                                }
                            }
                        }
                    }
                    break;

                case Constant.Msg_Read_ChapterPageDisplayFinished:// 翻页时刷新广告
                    if (!(adinfo == null)) {
                        if (StringUtility.isNotNull(adinfo.getShowad()) &&
                                StringUtility.isNotNull(adinfo.getShowreadbanner()) &&
                                StringUtility.isNotNull(adinfo.getChapterbannerrefreshtype())) {
                            if (adinfo.getShowad().equalsIgnoreCase("1")) {
                                if (adinfo.getShowreadbanner().equalsIgnoreCase("1")) {
                                    // Refresh type "1" refreshes the banner on every page turn,
                                    // but not while a new-chapter refresh is still pending.
                                    if (adinfo.getChapterbannerrefreshtype().equalsIgnoreCase("1") && !isbannernewchapter) {
                                        adUtility.ad_chapterbanner(bannercontainer, false);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case Constant.Msg_Pay_WeiXin_GetPayResult: // 微信支付结果处理
                    // A missing result is dropped; otherwise its string form goes to paytool.
                    if (msg.obj == null) {
                        return;
                    }
                    String ret = msg.obj.toString();
                    paytool.HandleWeiXinPayResult(ret);
                    break;
                case Constant.Msg_Read_ReadMoreSetting: // 更多阅读设置
                    // Opens the extra reading settings screen through TurnToActivityUtility.
                    TurnToActivityUtility.turnToActivty((Activity) ctx, new Intent(), ReadMoreSettingActivity.class);
                    break;

                case Constant.Msg_Read_BuyBook: // 显示整本购买窗口

                    //当前显示的章节
                    ReadActivity.this.chapter = pageFactory.GetCurrentDisplay();
                    // The loading popup opens before the network check, so the offline path has to
                    // hide it again before returning.
                    new LoadingPopUp(ctx).ShowPopupFromCenter(ctx);
                    if (!NetUtility.isNetworkAvailable(ctx)) {
                        CustomToAst.showCentreToast(ctx, "没有连接到网络或者网络信号不好，请稍后再试", 0);
                        LoadingPopUp.HidePopup();
                        return;
                    }
                    helper.ShowBookBuy(ReadActivity.this.chapter);
                    break;
                case Constant.Msg_Read_SetFont:

                    TurnToActivityUtility.turnToActivty((Activity) ctx, new Intent(), FontManageActivity.class);
                    break;

                case Constant.Msg_Read_JumpToBookMark_Error:
                    // Hides the loading popup left from the bookmark jump before showing the
                    // failure toast.
                    LoadingPopUp.HidePopup();
                    CustomToAst.showCentreToast(ctx,
                            getResources().getString(R.string.chapter_failure), 0);
                    break;

                case Constant.Msg_Read_BookMark_Success: // 添加书签成功
                    CustomToAst.showCentreToast(ctx, "添加书签成功。", 1);
                    break;

                case Constant.Msg_Read_BookMark_Error: // 添加书签失败
                    CustomToAst.showCentreToast(ctx, "书签添加失败，请稍后再试。", 1);
                    break;

                case Constant.Msg_Read_HideSystemUI:
                    hideSystemUI();
                    break;
                case Constant.Msg_User_Need_ToLogin:
                    helper.ShowUserLoginActivity();
                    break;
                case Constant.Msg_User_Pay:
                    // Same pay request as the setting_changdu button, reached here after login
                    // through HandleBroadCast.
                    helper.ShowUserPay("payscene=readsetting&" + "bookid=" + bookinfo.getBookID());
                    break;
            }
        }
    };
    /**
     * Assigned in onCreate. They stay null when the earlier setup block fails, which is why the ad
     * broadcast and banner cases check adinfo for null.
     */
    private ThirdAdUtility adUtility = null;
    private AdInfo adinfo = null;
    private LinearLayout read_progresscontainer;

    /**
     * Countdown for the top ad's on-screen counter. Each tick stores whole seconds left in
     * curTime, and finishing hides the ad with the exit animation.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // At the end the counter shows "0s", the top ad is animated out and hidden, and
            // curTime is reset so the next showing uses the full displaytime.
            readtopad_tv.setText("0s");
            readtopad_fl.startAnimation(exitAnimation);
            readtopad_fl.setVisibility(View.GONE);
            curTime = 0L;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 2,999 ms left shows "2s".
            curTime = millisUntilFinished / 1000;
            readtopad_tv.setText(curTime + "s");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bookmark-list request is handled. The bookmark result jumps to the saved
        // offset, and the chapter-list result jumps to the chapter start.
        if (requestCode == Constant.Result_ChapterBookMarkList) {
            switch (resultCode) {
                case Constant.Result_ChapterBookMarkList_JumpToBookMark:
                    try {
                        BookMark bookmark = (BookMark) data.getSerializableExtra("BookMark");
                        // Needs a provider; any exception, including a missing extra, is printed
                        // and the jump is skipped.
                        provider.JumpToBookMark(bookmark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case Constant.Result_ChapterBookList_JumpToBookMark:
                    try {
                        BookMark bookmark = (BookMark) data.getSerializableExtra("BookMark");
                        // Offset "0" makes the jump open the chosen chapter at its first position.
                        bookmark.setOffset("0");
                        provider.JumpToBookMark(bookmark);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Resumes the action that required a login, according to application.getLogintodo(). The
     * action runs as a handler message, so it goes through the same checks as a direct tap.
     */
    public void HandleBroadCast(Intent intent) {
        if (intent.getAction().equalsIgnoreCase("android.intent.action.user_userloginsuccess")) {
            // An empty pending action means the login was not started from this reader, and
            // nothing is resumed.
            if (!application.getLogintodo().equalsIgnoreCase("")) {
                if (application.getLogintodo().equalsIgnoreCase("showuserpay")) {
                    application.setLogintodo("");
                    application.setLogintodo(null);
                    callback.sendEmptyMessage(Constant.Msg_User_Pay);
                } else if (application.getLogintodo().equalsIgnoreCase("showbuypop")) {
                    application.setLogintodo("");
                    application.setLogintodo(null);
                    callback.sendEmptyMessage(Constant.Msg_Read_BuyBook);
                } else if (application.getLogintodo().equalsIgnoreCase("showbookdownload")) {
                    application.setLogintodo("");
                    application.setLogintodo(null);
                    callback.sendEmptyMessage(Constant.Msg_Read_Download);
                }
            }
        } else if (intent.getAction().equalsIgnoreCase("android.intent.action.read_settingsetdefault")) {
            // For the settings-default action this sends Msg_Read_Setting_SetDefault.
            callback.sendEmptyMessage(Constant.Msg_Read_Setting_SetDefault);
        }
    }

    @Override
    public void onGlobalLayout() {
        getWindowManager().getDefaultDisplay().getHeight();
        int usableHeightNow = bookpage.getHeight();
        resetLayoutByUsableHeight(usableHeightNow);
    }

    private void resetLayoutByUsableHeight(int usableHeightNow) {
        // UpdateFactory runs only when the height differs from the last one. For example, a page
        // of 1,700 after a stored display height of 1,920 triggers one update, and the stored
        // value becomes 1,700.
        if (usableHeightNow != usableHeightPrevious) {
            pageFactory.UpdateFactory(usableHeightNow);
            usableHeightPrevious = usableHeightNow;
        }
    }

    /*
           领取阅读奖励时上报，成功则打开奖励界面
    */
    private void ReportAction() {
        // Reports a reward claim (action 1) in the background, then reacts on the main thread in
        // onPostExecute.
        AsyncTask reporttask = new AsyncTask<Object, Object, ObjectParsing<ReportActionInfo>>() {
            @Override
            protected void onPostExecute(ObjectParsing<ReportActionInfo> issuc) {
                super.onPostExecute(issuc);
                try {
                    // Code 0 with data opens LightClickAwardActivity with the returned info. Any
                    // other code shows the server's message, and any exception, including a null
                    // result, is only printed.
                    if (issuc.getCode() == 0) {
                        if (issuc.getData() != null) {
                            Intent intent = new Intent(ReadActivity.this, LightClickAwardActivity.class);
                            intent.putExtra("info", issuc.getData());
                            startActivity(intent);
                        }
                    } else {
                        CustomToAst.ShowToast(ReadActivity.this,issuc.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected ObjectParsing<ReportActionInfo> doInBackground(Object[] params) {
                return UserDataService.ReportAction(ReadActivity.this,1);
            }
        };
        reporttask.execute();
    }
}
