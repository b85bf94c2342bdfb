/*
 * Lays out and paints a paged book reader onto the two bitmaps of a PageWidget: the current page
 * and the next page that a turn reveals. It measures the screen and the text paint and asks a
 * BookChapterUtil for the page at a character offset. It then draws that page's lines, a footer
 * with chapter progress, clock and battery, the chapter title and an optional chapter-end ad.
 * Chapter loading is handed to an IPageProvider, whose callbacks (openbooksuccess, the turn and
 * click success methods, JumpToChpter) replace the chapter, re-paginate it and redraw.
 * InitPageFactory must run before anything else, and setPageWidget before drawing. Each page turn
 * saves the page and chapter first, so cancelPage can restore them when a turn is abandoned.
 */
package com.ralbezo.core.booklib.read;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.dialog.ReadGuideDialog;
import com.ralbezo.core.booklib.entity.BookMark;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.ad.AdInfo;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.read.provider.IPageProvider;
import com.ralbezo.core.booklib.utility.BitmapUtility;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DateUtility;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.FontsUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.ThirdAdUtility;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PageFactory {
    private static final String TAG = "PageFactory";
    /**
     * Cast from the application context in InitPageFactory; supplies the publisher name, ad
     * settings, the guide-page flag and the reading-profile value used by initBg.
     */
    private CustumApplication application=null;
    private TagBooksInfo mBookInfo;
    private Context mContext;
    private IPageProvider mProvider;
    private BookChapter chapterinfo;
    /**
     * Page on screen; its begin offset is the reading position that is kept across re-layouts,
     * bookmarks and last-read logging.
     */
    private TRPage currentPage;
    /**
     * Page saved just before a turn moves currentPage, so cancelPage can put it back.
     */
    private TRPage cancelPage;
    /**
     * Cover mode: the book cover page is drawn only when this equals "1", ignoring case.
     */
    private String readcover="1";
    /**
     * While this and isnextpage are both true, the cover is on screen and the next forward turn
     * must reveal the first text page instead of calling nextPage.
     */
    private boolean isshowcover;
    private boolean isnextpage;
    private BookChapterUtil mBookChapterUtil;
    private Config config;
    private DecimalFormat df;
    private SimpleDateFormat sdf;

    /**
     * Static, so it is shared by every PageFactory instance; OpenBook sets OPENING and
     * openbooksuccess sets FINISH.
     */
    private static Status mStatus = Status.OPENING;

    private String date;

    private float mVisibleHeight;
    private float mVisibleWidth;

    // 行间距
    private float lineSpace;
    // 左右与边缘的距离
    private float marginWidth;
    // 上下与边缘的距离
    private float marginHeight;

    /**
     * Left x of every text line: marginWidth plus half the width left over after fitting whole
     * full-width characters, computed in measureMarginWidth.
     */
    private float measureMarginWidth;
    // 状态栏与底部的margin
    private float statusMarginBottom;

    private float mBorderWidth;
    private float mBatterryFontSize;

    /**
     * Starting text colour only; setBookBg replaces it with the theme's font colour.
     */
    private int m_textColor = Color.rgb(50, 65, 78);


    private Paint mPaint,waitPaint;
    private Paint mBatterryPaint;
    private Typeface typeface;
    private Bitmap m_book_bg = null;

    private int mWidth;
    private int mHeight;
    private float m_fontSize;

    /**
     * Reused by the battery icon drawing in onDraw, so each frame does not allocate new
     * rectangles.
     */
    private RectF rect1 = new RectF();
    private RectF rect2 = new RectF();

    /**
     * Battery level last read from the sticky intent; updateBattery compares an incoming level
     * with it to decide whether to re-read.
     */
    private int level = 0 ;
    private float mBatteryPercentage;
    /**
     * Sticky battery broadcast captured without a receiver; its extras are read in onDraw and it
     * is replaced only in updateBattery.
     */
    private Intent batteryInfoIntent;
    private Handler handler;
    private PageEvent mPageEvent;
    private String totalMemory="";
    private CommandHelper helper=null;
    private UpdateChapterNameEvent updateChapterNameEvent;
    private String booktitle="";
    private ThirdAdUtility adutility;
    private ViewGroup group;
    private AdInfo adinfo=null;
    /**
     * Count of chapters opened since the book opened: openbooksuccess sets 1 and the next-chapter
     * success callbacks add 1. nextChapter tests it against the ad interval.
     */
    private int index=0;


    /**
     * Paints the themed background onto both widget bitmaps before the provider starts loading, so
     * the reader shows a blank themed page until openbooksuccess draws text. It needs
     * InitPageFactory and setPageWidget to have run, because initBg and drawStatus use the config,
     * the application and the widget.
     */
    public void OpenBook() {
        Log.e("readlog:OpenBook",""+System.currentTimeMillis());
        //先绘制背景
        initBg();
        //然后更新提示信息
        mStatus = Status.OPENING;
        drawStatus(mBookPageWidget.getCurPage());
        drawStatus(mBookPageWidget.getNextPage());
        if(mProvider!=null)
            mProvider.OpenBook();
    }

    /**
     * Stores the collaborators and derives every layout value from the full display size. Order
     * matters: the margins and visible area come before the paints, and mPaint must exist before
     * calculateLineCount and measureMarginWidth use its size.
     */
    public void InitPageFactory(Context context,
                                TagBooksInfo bookinfo,
                                IPageProvider provider,
                                Config readconfig,
                                Handler msghandler,
                                ThirdAdUtility adutility_t,
                                ViewGroup group_t,
                                String readcover_c){
        mContext=context;
        mBookInfo=bookinfo;
        mProvider=provider;
        config=readconfig;
        handler=msghandler;
        adutility=adutility_t;
        group=group_t;
        readcover=readcover_c;
        application =(CustumApplication) mContext.getApplicationContext();
        helper=new CommandHelper(context,handler);
        totalMemory= LeDuUtility.getTotalMemory();
        if(mBookInfo!=null)
            booktitle=mBookInfo.getBookTitle();
        // Uses the full display height as the page height until UpdateFactory passes the real
        // widget height.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        // 初始化时间
        sdf = new SimpleDateFormat("HH:mm");
        // Seeds the footer clock; updateTime refreshes it later.
        date = sdf.format(new java.util.Date());

        // One decimal place, used for both the reading and the battery percentages, e.g. 0.4567 *
        // 100 becomes "45.7".
        df = new DecimalFormat("#0.0");

        marginWidth= DisplayUtility.dip2px(mContext,15); // 左右与边缘的距离
        marginHeight= DisplayUtility.dip2px(mContext,30); // 上下与边缘的距离

        statusMarginBottom= DisplayUtility.dip2px(mContext,3); // 状态栏与底部的margin

        lineSpace=config.getLinespace();
        // Example: a 720 px wide screen at density 2 has a 30 px marginWidth, so the visible width
        // is 720 - 60 = 660 px.
        mVisibleWidth = mWidth - marginWidth * 2;
        mVisibleHeight = mHeight - marginHeight * 2;
        typeface= FontsUtility.getTypeface(mContext,config.getTypefacePath());
        m_fontSize=config.getFontSize();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(m_fontSize);
        mPaint.setColor(m_textColor);
        mPaint.setTypeface(typeface);
        mPaint.setSubpixelText(true);//设置该项为true，将有助于文本在LCD屏幕上的显示效果
        waitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        waitPaint.setTextAlign(Paint.Align.LEFT);
        waitPaint.setTextSize(context.getResources().getDimension(R.dimen.reading_max_text_size));
        waitPaint.setColor(m_textColor);
        waitPaint.setTypeface(typeface);
        waitPaint.setSubpixelText(true);//设置该项为true，将有助于文本在LCD屏幕上的显示效果
        calculateLineCount();
        mBorderWidth = mContext.getResources().getDimension(R.dimen.reading_board_battery_border_width);
        // 绘制电池画笔
        mBatterryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBatterryFontSize = DisplayUtility.sp2px(context, 12);
        mBatterryPaint.setTextSize(mBatterryFontSize);
        mBatterryPaint.setTypeface(typeface);
        mBatterryPaint.setTextAlign(Paint.Align.LEFT);
        mBatterryPaint.setColor(m_textColor);
        // 读取当前电量的粘性广播
        batteryInfoIntent = context.getApplicationContext().registerReceiver(null,  new    IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        measureMarginWidth();
    }
    /**
     * Re-paginates for a new page height while keeping the reading position, by fetching the page
     * that starts at the old begin offset. It does nothing until a chapter is open.
     */
    public void UpdateFactory(int pageHeight) {
        if(mBookChapterUtil==null || currentPage==null)
            return;
        mHeight = pageHeight;
        // Only the height changes here; the width and margins keep their InitPageFactory values.
        mVisibleHeight = mHeight - marginHeight * 2;
        calculateLineCount();
        if (null != mBookPageWidget) {
            mBookPageWidget.UpdatePageWidget(mHeight);
        }
        // The background is reloaded because setBookBg scales it to the new mHeight.
        initBg();
        mBookChapterUtil.UpdateChapterInfo(mVisibleWidth,mLineCount);
        // The long offset goes through String to int, so an offset beyond int range throws
        // NumberFormatException; the same conversion appears wherever a begin offset is parsed.
        currentPage=mBookChapterUtil.getCurrentPage(Integer.parseInt(String.valueOf(currentPage.getBegin())));
        currentPage();
    }
    /**
     * Centres the grid of full-width characters horizontally. Example: visible width 660 and an
     * ideographic space measuring 40 give 660 % 40 = 20. Half of that, 10, is added to a 30 px
     * margin, so text starts at x = 40.
     */
    private void measureMarginWidth() {
        // 计算文字可显示的空格
        float wordWidth = mPaint.measureText("　");
        float offsetX = mVisibleWidth % wordWidth;
        measureMarginWidth = marginWidth + offsetX / 2;
    }

    private int mLineCount; // 每页可以显示的行数
    /**
     * Truncates to whole lines. Example: visible height 1160 with font 40 and line space 20 gives
     * 1160 / 60 = 19.33, so 19 lines.
     */
    private void calculateLineCount() {
        mLineCount = (int) (mVisibleHeight / (m_fontSize + lineSpace));
    }
    private PageWidget mBookPageWidget;
    /**
     * Paints only the background; getBgBitmap must already be loaded by initBg, or drawBitmap gets
     * a null bitmap.
     */
    private void drawStatus(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(getBgBitmap(), 0, 0,null);
        mBookPageWidget.postInvalidate();
    }
    private Canvas canvas;
    private Paint mBitPaint,mBorderPaint,mBorderPaint2,mTitlePaint;
    private Rect mSrcRect, mDestRect,mTextSrcRect,mTextDestRect;
    /**
     * Paints the book cover page. All positions are scaled from a 720 x 1280 reference layout, so
     * the cover keeps its proportions on other screens. The frame, title, decoration and publisher
     * lines are drawn at once; the cover image is drawn later by the image loader callback.
     */
    private void onDrawCover(final String title, final Bitmap bitmap) {

        canvas  = new Canvas(bitmap);
        canvas.drawBitmap(getBgBitmap(), 0, 0,null);// 1.画背景

        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //位图过滤
        mBitPaint.setFilterBitmap(true);
        //防抖动
        mBitPaint.setDither(true);

        mBorderPaint = new Paint();
        mBorderPaint.setColor(mContext.getResources().getColor(R.color.black_color));
        mBorderPaint.setAlpha(10);
        mBorderPaint.setStrokeWidth(3);
        mBorderPaint.setStyle(Paint.Style.STROKE);//设置空心

        mBorderPaint2 = new Paint();
        mBorderPaint2.setColor(mContext.getResources().getColor(R.color.black_color));
        mBorderPaint2.setAlpha(10);
        mBorderPaint2.setStrokeWidth(2);
        mBorderPaint2.setStyle(Paint.Style.STROKE);//设置空心

        mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTitlePaint.setTextSize(DisplayUtility.sp2px(mContext,17));//设置画笔的字体大小
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTitlePaint.setSubpixelText(true);
        mTitlePaint.setColor(getTextColor());
        mTitlePaint.setTextAlign(Paint.Align.CENTER);

        // Decode size for the cover image. Example: a 1080 x 1920 screen gives 1080*232/720 = 348
        // by 1920*320/1280 = 480.
        ImageSize targetSize = new ImageSize(mWidth*232/720, mHeight*320/1280);

        // The load finishes later and draws through a local copy of the canvas, so each call's
        // cover image lands on the bitmap that call was given.
        final Canvas coverCanvas = canvas;
        // Universal Image Loader loads the cover image from the book's image URI asynchronously,
        // so this call returns before the image is drawn.
        ImageLoader.getInstance().loadImage(mBookInfo.getBookImg(),targetSize,new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                if(loadedImage!=null){

                    mSrcRect = new Rect(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    // Centres the loaded image horizontally and puts its top at 174/1280 of the
                    // screen height, e.g. 174 px on a 1280 px high screen.
                    int mLeft = mWidth/2-loadedImage.getWidth()/2;
                    int mTop = mHeight*174/1280;
                    mDestRect = new Rect(mLeft, mTop, mLeft + loadedImage.getWidth(), mTop + loadedImage.getHeight());

                    coverCanvas.drawBitmap(loadedImage, mSrcRect, mDestRect,mBitPaint);
                    // Redraws the widget after the late image lands, since the earlier invalidate
                    // ran before it existed.
                    if(mBookPageWidget!=null)
                        mBookPageWidget.postInvalidate();
                }
            }
        });
        // Outer frame. Its left and top offsets scale with the height while its width scales with
        // the width. Example on 720 x 1280: left 30, top 50, right 657 + 30 = 687, bottom 1180 +
        // 50 = 1230.
        canvas.drawRect(mHeight*30/1280,mHeight*50/1280,
                mWidth*657/720+mHeight*30/1280,
                mHeight*1180/1280+mHeight*50/1280,
                mBorderPaint);
        // Inner frame, inset 10 px on the reference layout and drawn with a thinner 2 px stroke.
        canvas.drawRect(mHeight*40/1280,
                mHeight*60/1280,
                mWidth*636/720+mHeight*40/1280,
                mHeight*1158/1280+mHeight*60/1280,
                mBorderPaint2);

        Rect rect = new Rect(0, 0, mWidth, mHeight);
        Paint.FontMetricsInt metricsInt = mTitlePaint.getFontMetricsInt();
        // The x is the screen centre because mTitlePaint is centre-aligned; the baseline sits at
        // 600/1280 of the height.
        canvas.drawText(title,rect.centerX(),mHeight*600/1280,mTitlePaint);

        // Decoration image matching the background type. choosetextpic has images for types 0 to
        // 11 only and returns null for any other type.
        Bitmap bitmaptext= choosetextpic(config.getBookBgType());
        mTextSrcRect = new Rect(0, 0, bitmaptext.getWidth(), bitmaptext.getHeight());
        int mLeft = mWidth/2-bitmaptext.getWidth()/2;
        int mTop = mHeight*745/1280;
        mTextDestRect = new Rect(mLeft, mTop, mLeft + bitmaptext.getWidth(), mTop + bitmaptext.getHeight());
        canvas.drawBitmap(bitmaptext, mTextSrcRect, mTextDestRect,mBitPaint);
        // mTitlePaint is reused for the next two lines, so its size is changed before each line:
        // 15 sp here, then 14 sp.
        mTitlePaint.setTextSize(DisplayUtility.sp2px(mContext,15));//设置画笔的字体大小
        canvas.drawText("本书由"+application.GetPublisher(mContext)+"进行电子制作与发行",
                rect.centerX(),
                mHeight*1080/1280,
                mTitlePaint);
        mTitlePaint.setTextSize(DisplayUtility.sp2px(mContext,14));//设置画笔的字体大小
        canvas.drawText("版权所有·侵权必究",
                rect.centerX(),
                mHeight*1138/1280,
                mTitlePaint);

        mBookPageWidget.postInvalidate();
    }
    /**
     * Main page renderer, called once per target bitmap. It paints the background and text,
     * positions or hides the chapter-end ad, then draws the footer and header. When isnotify is
     * true the provider is told which chapter and offset are displayed. Callers pass true on only
     * one of the two bitmaps, so each display is reported once.
     */
    public void onDraw(Bitmap bitmap, List<String> lines,boolean isnotify) {
        //通知章节被加载显示
        if(isnotify){
            mProvider.OnBookChapterDisplay(mBookInfo,chapterinfo,Integer.parseInt(String.valueOf(currentPage.getBegin())));
        }
        Canvas canvas = new Canvas(bitmap);
        // The background goes first, so the text and footer are painted over it.
        canvas.drawBitmap(getBgBitmap(), 0, 0,null);// 1.画背景
        // 文字设置
        mPaint.setTextSize(getFontSize());
        mPaint.setColor(getTextColor());
        mBatterryPaint.setColor(getTextColor());

        // An empty or missing page keeps only the background; the footer, header and invalidate
        // below are skipped.
        if( lines == null || lines.size() == 0)
            return;

        if(null != lines && lines.size() > 0){
            // Each line's baseline moves down by one font size plus line space. Example: margin
            // 60, font 40, space 20 put baselines at 120, 180, 240 and so on. After the loop,
            // height holds the last baseline.
            float height = marginHeight;
            for (String line : lines) {
                    height += m_fontSize + lineSpace;
                    canvas.drawText(line, measureMarginWidth, height, mPaint);
            }

            //章末广告
            adinfo=application.GetThirdAdInfo(mContext);
            if(adinfo!=null &&
                    StringUtility.isNotNull(adinfo.getShowad())&&
                    adinfo.getShowad().equalsIgnoreCase("1")&&
                    StringUtility.isNotNull(adinfo.getShowchapterend())&&
                    adinfo.getShowchapterend().equalsIgnoreCase("1")){
                // Bitmap identity check: the ad is placed only while the next-page bitmap is being
                // drawn. Drawing into the current bitmap hides the ad container.
                if(bitmap==mBookPageWidget.mNextPageBitmap){
                    // The ad is shown only if more than 300 dp are free below the last line.
                    // Example at density 2: visible height 1160 with the last line ending at 500
                    // leaves 660 px, more than 600, so the ad shows.
                    if((mVisibleHeight-(height+m_fontSize))>DisplayUtility.dip2px(mContext, 300)){

                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) group.getLayoutParams();
                        // Places the ad container just below the last text line, with a 16 dp gap.
                        params.topMargin= (int) (height+lineSpace+DisplayUtility.dip2px(mContext,16));
                        params.bottomMargin= DisplayUtility.dip2px(mContext,16);
                        group.setLayoutParams(params);
                        group.removeAllViews();
                        adutility.ad_chapterend(group,340,300);
                        group.setVisibility(View.VISIBLE);
                    }
                    else{
                        group.setVisibility(View.GONE);
                    }
                }
                else{
                    group.setVisibility(View.GONE);
                }

            }
        }
        if(config.getDisplayFootReadInfo()){
            int mg = (int) (mBatterryPaint.measureText(date) + mBorderWidth);
            float mCurrentPageProgress=0.00f;
            // On the last page the end offset is used, so the last page reads 100%; other pages
            // use their begin offset. Example: chapter length 5000 and begin 2500 give 0.5, shown
            // as "50.0%".
            if(currentPage.getEnd()==mBookChapterUtil.getChapterLen()){
                mCurrentPageProgress = (float) ( (currentPage.getEnd() * 1.0) / (mBookChapterUtil.getChapterLen()) );
            }
            else{
                mCurrentPageProgress = (float) ( (currentPage.getBegin() * 1.0) / (mBookChapterUtil.getChapterLen()) );
            }
            if(mPageEvent!=null)
                mPageEvent.changeProgress(mCurrentPageProgress);
            String percent=df.format(mCurrentPageProgress * 100) + "%";
            // Width reserved for the widest possible label, "999.9%". The percentage starts at a
            // fixed x, so changing digits do not shift its left edge.
            int trWidth = (int)mBatterryPaint.measureText("999.9%") + 1;// 这里我考虑1边距

            // Read from the sticky intent, refreshed in updateBattery, not from a live receiver. A
            // missing scale defaults to 100, so the division never uses zero; a missing level
            // gives 0%.
            level = batteryInfoIntent.getIntExtra("level", 0);
            int scale = batteryInfoIntent.getIntExtra("scale", 100);
            mBatteryPercentage = ((float) level) / ((float) scale);
            // 绘制百分比
            float tr_x = mWidth - trWidth;
            // Footer baseline: statusMarginBottom above the bottom edge of the page.
            float tr_y = mHeight - statusMarginBottom;
            canvas.drawText(percent, tr_x, tr_y, mBatterryPaint);
            //绘制时间 电量

            if(config.getDisplayBatteryByPercent()){
                String batteryPercentage=df.format(mBatteryPercentage * 100) + "%";
                canvas.drawText(date+ " | " + batteryPercentage, marginWidth, mHeight - statusMarginBottom, mBatterryPaint);
            }
            else{
                canvas.drawText(date, marginWidth, mHeight - statusMarginBottom, mBatterryPaint);
                // 电池位置与尺寸
                float dd_y = marginWidth + mg + statusMarginBottom;
                float dd_left = DisplayUtility.convertDpToPixel(mContext,20)- mBorderWidth;
                float dd_top = DisplayUtility.convertDpToPixel(mContext,10);

                // Outer battery body: 20 dp wide minus one border and 10 dp tall, sitting on the
                // footer baseline.
                rect1.set(dd_y, mHeight - dd_top - statusMarginBottom, dd_y + dd_left, mHeight - statusMarginBottom);
                // 绘制电池
                rect2.set(dd_y + mBorderWidth, mHeight - dd_top + mBorderWidth  - statusMarginBottom, dd_y + dd_left - mBorderWidth, mHeight
                        - mBorderWidth - statusMarginBottom);
                // Clipping away the inner rectangle leaves only a frame mBorderWidth thick when
                // the outer rectangle is filled. restore removes the clip before the fill is
                // drawn.
                canvas.save(Canvas.CLIP_SAVE_FLAG);
                canvas.clipRect(rect2, Region.Op.DIFFERENCE);
                canvas.drawRect(rect1, mBatterryPaint);
                canvas.restore();

                // The fill is inset one more border on each side, then its width is scaled by the
                // battery fraction. Example: a 30 px inner width at 0.5 becomes a 15 px fill.
                rect2.left += mBorderWidth;
                rect2.right -= mBorderWidth;
                rect2.right = rect2.left + rect2.width() * mBatteryPercentage;

                rect2.top += mBorderWidth;
                rect2.bottom -= mBorderWidth;
                canvas.drawRect(rect2, mBatterryPaint);
                // rect2 is reused as the terminal nub right of the body, one border wide and inset
                // vertically by store / 4. Example: 10 dp at density 2 is 20 px, so store is 10
                // and the inset is 2 px with integer division.
                int store = (int)DisplayUtility.convertDpToPixel(mContext,10) / 2;
                rect2.left = rect1.right;
                rect2.top += store / 4;
                rect2.right = rect1.right + mBorderWidth;
                rect2.bottom -= store / 4;
                canvas.drawRect(rect2, mBatterryPaint);
            }

        }
        if(config.getDisplayTopReadInfo()) {
            // 绘制标题
            final String title = chapterinfo.getChapterTitle();
            canvas.drawText(title, marginWidth, statusMarginBottom + mBatterryFontSize, mBatterryPaint);

            if(updateChapterNameEvent!=null)
                updateChapterNameEvent.changechaptername(title);
        }
        mBookPageWidget.postInvalidate();
    }

    /**
     * Prepares a backward turn. The page and chapter are saved for cancelPage, and the current
     * page is redrawn into the current bitmap. The previous page then goes into the next bitmap,
     * which the turn animation reveals. At the first page (begin <= 0) it asks for the previous
     * chapter instead; turnprechaptersuccess later fills the next bitmap with that chapter's last
     * page.
     */
    public void prePage() {
        if (chapterinfo == null || currentPage==null)
            return;
        if(currentPage.getBegin()<=0){
            Log.e(TAG,"当前是第一页");
            cancelPage=currentPage;
            mCancelChapter=chapterinfo;
            if(mBookPageWidget!=null){
                onDraw(mBookPageWidget.getCurPage(),currentPage.getLines(),false);
            }
            preChapter();
            return;
        }
        mCancelChapter=chapterinfo;
        cancelPage=currentPage;
        if(mBookPageWidget!=null){
            onDraw(mBookPageWidget.getCurPage(),currentPage.getLines(),false);
        }

        currentPage=mBookChapterUtil.getPrePage(Integer.parseInt(String.valueOf(currentPage.getBegin())));
        if(mBookPageWidget!=null){
            onDraw(mBookPageWidget.getNextPage(),currentPage.getLines(),false);
        }
    }

    /**
     * Forward twin of prePage. The chapter utility is asked for the page after the current end
     * offset. When the end has reached the chapter length, nextChapter is called instead and
     * turnnextchaptersuccess later supplies the first page.
     */
    public void nextPage() {
        if (chapterinfo == null || currentPage==null)
            return;
        if(currentPage.getEnd()>=mBookChapterUtil.getChapterLen()){
            Log.e(TAG,"已经是最后一页了");
            Log.e("PageFactory:","nextChapterstart===="+System.currentTimeMillis());
            cancelPage=currentPage;
            mCancelChapter=chapterinfo;
            if(mBookPageWidget!=null){
                onDraw(mBookPageWidget.getCurPage(),currentPage.getLines(),false);
            }
            nextChapter();
            return;
        }
        Log.e("nextPage","nextpagestart===="+System.currentTimeMillis());
        cancelPage=currentPage;
        mCancelChapter=chapterinfo;
        if(mBookPageWidget!=null){
            onDraw(mBookPageWidget.getCurPage(),currentPage.getLines(),false);
        }

        currentPage=mBookChapterUtil.getNextPage(Integer.parseInt(String.valueOf(currentPage.getEnd())));
        if(mBookPageWidget!=null){
            onDraw(mBookPageWidget.getNextPage(),currentPage.getLines(),false);
        }
        Log.e("nextPage","nextPagenext===="+System.currentTimeMillis());
    }
    /**
     * Text key of the current page, used to find and delete bookmarks. Example: lines "", "abc",
     * "def", "", "ghi" give "abcdef".
     */
    public String getTagStr(){
        if(currentPage==null || currentPage.getLines()==null)
            return "";
        String taginfo="";
        // 拼接到第一个空行为止（首行为空时跳过）
        for(int i=0;i<currentPage.getLines().size()
                && (!currentPage.getLines().get(i).equalsIgnoreCase("") || i<=0);i++){
            if(!currentPage.getLines().get(i).equalsIgnoreCase(""))
                taginfo=taginfo+currentPage.getLines().get(i);
        }
        return taginfo;
    }
    /**
     * Undoes a turn that did not complete. The chapter is re-paginated because a chapter turn may
     * have loaded other content into the shared chapter utility. chapterinfo takes mCancelChapter
     * even when that is null, and the cover flag is set again.
     */
    public void cancelPage(){
        if(cancelPage!=null)
            currentPage=cancelPage;
        chapterinfo=mCancelChapter;
        if(chapterinfo!=null)
            mBookChapterUtil.InitChapterInfo(mContext,chapterinfo,mPaint,mVisibleWidth,mLineCount);
        if(updateChapterNameEvent!=null && chapterinfo!=null)
            updateChapterNameEvent.changechaptername(chapterinfo.getChapterTitle());
        isshowcover=true;
    }

    private BookChapter mCancelChapter;
    /**
     * The fast double-click guard drops repeated requests. The provider loads the previous chapter
     * (false) asynchronously and answers through one of the success callbacks.
     */
    public void preChapter() {
        if (FastClickUtility.isFastDoubleClick()) {
            return;
        }
        if(chapterinfo!=null)
            mProvider.ReadNextorPreChapter(chapterinfo,false);
        else{
            CustomToAst.ShowToast(mContext,"获取上一章失败，请稍候重试。");
        }
    }
    /**
     * Acts only when the argument equals "0": it resets the chapter counter and requests the next
     * chapter directly, skipping the ad check in nextChapter.
     */
    public void resetindex(String bookID){
        if(bookID.equalsIgnoreCase("0")){
            index=0;
            if(chapterinfo!=null)
                mProvider.ReadNextorPreChapter(chapterinfo,true);
            else{
                CustomToAst.ShowToast(mContext,"获取下一章失败，请稍候重试。");
            }

        }
    }
    /**
     * Every N-th chapter turn opens the chapter-turn screen instead of loading, where N is the ad
     * interval. Example: interval "3" and index 3 give 3 % 3 == 0, so the turn screen opens; at
     * index 4 the provider loads the chapter. Interval "0" is excluded, so the modulo never
     * divides by zero; a non-numeric interval makes parseInt throw.
     */
    public void nextChapter() {
        if (FastClickUtility.isFastDoubleClick()) {
            return;
        }

        adinfo=application.GetThirdAdInfo(mContext);
        if(adinfo!=null && StringUtility.isNotNull(adinfo.getShowad())&&
                adinfo.getShowad().equalsIgnoreCase("1")&&
                StringUtility.isNotNull(adinfo.getShowchapterturn())&&
                adinfo.getShowchapterturn().equalsIgnoreCase("1")&&
                StringUtility.isNotNull(adinfo.getChapterturninterval())&&
                !adinfo.getChapterturninterval().equalsIgnoreCase("0")&&
                index%Integer.parseInt(adinfo.getChapterturninterval())==0){
            helper.ToChapterTurnActivity(mBookInfo.getBookID(),booktitle,chapterinfo.getChapterTitle(),"");
        }
        else{
            if(chapterinfo!=null)
                mProvider.ReadNextorPreChapter(chapterinfo,true);
            else{
                CustomToAst.ShowToast(mContext,"获取下一章失败，请稍候重试。");
            }
        }
    }
    /**
     * Replaces only the chapter reference, with no re-pagination or redraw.
     */
    public void changelastChapter(BookChapter chapterinfo_t) {
        chapterinfo=chapterinfo_t;
    }

    //在点击了去看下一章之后
    public void clicknonextchapter(){
        // Clearing both cover flags makes currentPage draw the text page rather than the cover.
        isshowcover=false;
        isnextpage=false;
        currentPage();
    }
    //当前显示的章节
    public void currentPage(){
        if(isshowcover && isnextpage && readcover.equalsIgnoreCase("1")){
            onDrawCover(booktitle,mBookPageWidget.getNextPage());
            Message msg=new Message();
            msg.what= Constant.Msg_Read_IsShowProgress;
            msg.obj=false;
            handler.sendMessage(msg);
            return;
        }
        if(currentPage==null || mBookPageWidget==null)
            return;

        onDraw(mBookPageWidget.getCurPage(),currentPage.getLines(),false);
        Message msg=new Message();
        msg.what= Constant.Msg_Read_IsShowProgress;
        msg.obj=true;
        handler.sendMessage(msg);
        onDraw(mBookPageWidget.getNextPage(),currentPage.getLines(),false);
    }

    /**
     * First chapter after opening the book. It creates the chapter utility, which UpdateFactory
     * and the change methods need, and resumes at the last read offset, or 0 when there is none.
     * The guide dialog needs mContext to be an Activity, because of the cast.
     */
    public void openbooksuccess(BookChapter chapter){
        chapterinfo=chapter;
        index=1;
        mBookChapterUtil=new BookChapterUtil();
        mBookChapterUtil.InitChapterInfo(mContext,chapterinfo,mPaint,mVisibleWidth,mLineCount);
        int chapterstart=0;
        if(mBookInfo!=null && StringUtility.isNotNull(mBookInfo.getLastReadPostion()))
            chapterstart=Integer.parseInt(mBookInfo.getLastReadPostion());
        // The guide is shown only when the install-date difference from DateUtility is at most 2,
        // the activity is not finishing, both guide flags are on and cover mode is enabled.
        if(Integer.parseInt(DateUtility.getTimeDifference(LocalData.getInstance(mContext).GetInstallDate()))<=2 && !((Activity) mContext).isFinishing() && LocalData.getInstance(mContext).getIsShowGuidePage() && application.isShowguidepage()&& readcover.equalsIgnoreCase("1")){
            ReadGuideDialog guideDialog=new ReadGuideDialog(mContext,handler);
            guideDialog.show();
        }
        mStatus = Status.FINISH;

        currentPage = mBookChapterUtil.getCurrentPage(chapterstart);

        // The cover is shown only for a chapter whose prechapterid is at most 0, opened at offset
        // 0 with cover mode on. Both bitmaps get the cover and both flags are set, so the next
        // forward turn reveals the first text page.
        if(Integer.parseInt(chapter.getPrechapterid())<=0 && chapterstart==0 && readcover.equalsIgnoreCase("1")){
            if(mBookPageWidget!=null){
                onDrawCover(booktitle,mBookPageWidget.getCurPage());
                onDrawCover(booktitle,mBookPageWidget.getNextPage());

                isshowcover=true;
                isnextpage=true;
                Message msg=new Message();
                msg.what= Constant.Msg_Read_IsShowProgress;
                msg.obj=false;
                handler.sendMessage(msg);
            }
        }
        else{
            if(mBookPageWidget!=null){
                onDraw(mBookPageWidget.getCurPage(),currentPage.getLines(),false);
                Message msg=new Message();
                msg.what= Constant.Msg_Read_IsShowProgress;
                msg.obj=true;
                handler.sendMessage(msg);
                // Only this second draw notifies the provider, so the display is reported once.
                onDraw(mBookPageWidget.getNextPage(),currentPage.getLines(),true);

                isshowcover=false;
                isnextpage=false;
            }
        }

    }
    /**
     * Forward turn entry point. While the cover shows, the cover stays in the current bitmap and
     * the first text page goes into the next one. Only isshowcover is cleared, so the following
     * turn takes the nextPage path. The progress UI is shown afterwards in both cases.
     */
    public void ChooseTurnNextPageType() {
        if(isshowcover && isnextpage && readcover.equalsIgnoreCase("1")){
            cancelPage=currentPage;
            mCancelChapter=chapterinfo;
            onDrawCover(booktitle,mBookPageWidget.getCurPage());
            onDraw(mBookPageWidget.getNextPage(),currentPage.getLines(),true);
            isshowcover=false;
        }
        else{
            isshowcover=false;
            isnextpage=false;
            nextPage();
        }

        Message msg=new Message();
        msg.what=Constant.Msg_Read_IsShowProgress;
        msg.obj=true;
        handler.sendMessage(msg);
    }

    /**
     * true puts the widget back into cover mode and redraws the cover; false redraws the text
     * page.
     */
    public void ChooseTurnPrePageType(Boolean isinfo) {
        isshowcover=isinfo;
        isnextpage=isinfo;
        currentPage();
    }


    /**
     * Completes a backward chapter turn: the previous chapter's last page goes into the next
     * bitmap, which the running turn reveals. The current bitmap is left as it is.
     */
    public void turnprechaptersuccess(BookChapter chapter){
        chapterinfo=chapter;
        mBookChapterUtil.InitChapterInfo(mContext,chapterinfo,mPaint,mVisibleWidth,mLineCount);
        currentPage = mBookChapterUtil.getLastPage(mBookChapterUtil.getChapterLen());
        if(mBookPageWidget!=null){
            onDraw(mBookPageWidget.getNextPage(),currentPage.getLines(),true);
        }
    }

    /**
     * Completes a forward chapter turn with the new chapter's first page in the next bitmap, and
     * counts the chapter for the ad interval in nextChapter.
     */
    public void turnnextchaptersuccess(BookChapter chapter){
        chapterinfo=chapter;
        index=index+1;
        mBookChapterUtil.InitChapterInfo(mContext,chapterinfo,mPaint,mVisibleWidth,mLineCount);
        Log.e("PageFactory:", "nextChapterInitChapterInfo====" + System.currentTimeMillis());
        currentPage = mBookChapterUtil.getCurrentPage(0);
        Log.e("PageFactory:", "nextChaptercurrentPage====" + System.currentTimeMillis());
        if(mBookPageWidget!=null){
            onDraw(mBookPageWidget.getNextPage(),currentPage.getLines(),true);
        }
        Log.e("PageFactory:", "nextChapterend====" + System.currentTimeMillis());
    }

    /**
     * Explicit previous-chapter jump: the chapter opens at offset 0, not at its last page as in
     * turnprechaptersuccess. Both bitmaps are redrawn and index is not incremented.
     */
    public void clickprechaptersuccess(BookChapter chapter){
        chapterinfo=chapter;
        mBookChapterUtil.InitChapterInfo(mContext,chapterinfo,mPaint,mVisibleWidth,mLineCount);
        currentPage = mBookChapterUtil.getCurrentPage(0);
        if(mBookPageWidget!=null){
            onDraw(mBookPageWidget.getCurPage(),currentPage.getLines(),false);
            onDraw(mBookPageWidget.getNextPage(),currentPage.getLines(),true);
        }
    }

    /**
     * Explicit next-chapter jump: both bitmaps show the first page, and the chapter is counted
     * like a turn.
     */
    public void clicknextchaptersuccess(BookChapter chapter){
        chapterinfo=chapter;
        index=index+1;
        mBookChapterUtil.InitChapterInfo(mContext,chapterinfo,mPaint,mVisibleWidth,mLineCount);
        currentPage = mBookChapterUtil.getCurrentPage(0);
        if(mBookPageWidget!=null){
            onDraw(mBookPageWidget.getCurPage(),currentPage.getLines(),false);
            onDraw(mBookPageWidget.getNextPage(),currentPage.getLines(),true);
        }
    }
    public interface UpdateChapterNameEvent{
        void changechaptername(String chaptername);
    }

    /**
     * Skipped while nothing is open or the widget is animating. The sticky intent is re-read only
     * when the reported level differs from the stored one. No redraw happens here; the next onDraw
     * picks up the new value.
     */
    public void updateBattery(final int lel) {
        if(currentPage==null || mBookPageWidget==null)
            return;
        if(mBookPageWidget.isRunning()){
            return;
        }
        if (level != lel) {
            level = lel;
            batteryInfoIntent = mContext.getApplicationContext().registerReceiver(null,  new    IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } else {
            return;
        }
    }

    /**
     * progress is a fraction of the chapter length. Example: length 5000 and progress 0.5 give
     * begin 2500 and the page at 2500. Progress 1.0 gives begin 5000, equal to the length, so the
     * last page is used. A toast is shown when no chapter is open.
     */
    public void changeProgress(float progress) {
        // 计算当前的页数
        if(mBookChapterUtil!=null){
            long begin = (long) (mBookChapterUtil.getChapterLen() * progress);
            if(begin==mBookChapterUtil.chapterLen){
                currentPage = mBookChapterUtil.getLastPage(mBookChapterUtil.getChapterLen());
                currentPage();
            }
            else{
                currentPage = mBookChapterUtil.getCurrentPage(Integer.parseInt(String.valueOf(begin)));
                currentPage();
            }
        }
        else{
            CustomToAst.ShowToast(mContext,"获取章节信息出错，请稍后重试。");
        }
    }
    /**
     * Refreshes the cached clock text used by the footer. It is skipped during a turn animation
     * and does not redraw; the next onDraw shows the new time.
     */
    public void updateTime() {
        if(currentPage==null || mBookPageWidget==null)
            return;
        if(mBookPageWidget.isRunning()){
            return;
        }
        String dateNow  = sdf.format(new java.util.Date());
        if (date != dateNow) {
            date = dateNow;
        } else {
            return;
        }
    }
    /**
     * Re-paginates with the new spacing and keeps the position by re-fetching the page that starts
     * at the same begin offset. mBookChapterUtil must exist, which means openbooksuccess has run.
     */
    public void changeLineSpacing(int linespace) {
        lineSpace=linespace;
        calculateLineCount();
        measureMarginWidth();
        mBookChapterUtil.setMlinecount(mLineCount);
        if(currentPage!=null){
            Long begen=currentPage.getBegin();
            currentPage = mBookChapterUtil.getCurrentPage(Integer.parseInt(begen.toString()));
            currentPage();
        }
    }

    public void changeFontSize(int fontSize) {
        m_fontSize=fontSize;
        // The paint size must change before measureMarginWidth, which measures with mPaint;
        // calculateLineCount uses m_fontSize.
        mPaint.setTextSize(m_fontSize);
        calculateLineCount();
        measureMarginWidth();
        mBookChapterUtil.setMlinecount(mLineCount);
        if(currentPage!=null){
            Long begen=currentPage.getBegin();
            currentPage = mBookChapterUtil.getCurrentPage(Integer.parseInt(begen.toString()));
            currentPage();
        }
    }

    /**
     * Same re-layout as the other change methods, but currentPage is used without a null check, so
     * a chapter must already be displayed.
     */
    public void changeTypeface(Typeface tf) {
        typeface = tf;
        mPaint.setTypeface(typeface);
        mBatterryPaint.setTypeface(typeface);
        calculateLineCount();
        measureMarginWidth();
        mBookChapterUtil.setMlinecount(mLineCount);
        Long begen=currentPage.getBegin();
        currentPage = mBookChapterUtil.getCurrentPage(Integer.parseInt(begen.toString()));
        currentPage();
    }

    public void changeBookBg(int type) {
        // Type 3 falls back to type 1 when the total memory value from LeDuUtility is below 1024 *
        // 1024; an empty value keeps type 3.
        if(type==3){
            if(StringUtility.isNotNull(totalMemory)){
                if(Long.parseLong(totalMemory)<1024 * 1024){
                    setBookBg(1);
                }
                else{
                    setBookBg(3);
                }
            }
            else{
                setBookBg(3);
            }
        }
        else{
            setBookBg(type);
        }
        currentPage();
    }

    /**
     * Config types 3 and 0 are resolved from the application's getReadsex value: "1" picks
     * background 3, "2" picks 4, and anything else uses the memory rule from changeBookBg. Other
     * config types are used as they are.
     */
    private void initBg() {
        String sex=application.getReadsex(mContext);
        if(config.getBookBgType()==3||config.getBookBgType()==0){
            if(sex.equalsIgnoreCase("1")){
                setBookBg(3);
            }
            else if(sex.equalsIgnoreCase("2")){
                setBookBg(4);
            }
            else{
                if(StringUtility.isNotNull(totalMemory)){
                    if(Long.parseLong(totalMemory)<1024 * 1024){
                        setBookBg(1);
                    }
                    else{
                        setBookBg(3);
                    }
                }
                else{
                    setBookBg(3);
                }
            }
        }
        else{
            setBookBg(config.getBookBgType());
        }

    }

    /**
     * Recycles the current background before loading the next one, so no caller may keep drawing
     * the old bitmap. Each case loads a theme image scaled to mWidth by mHeight, the matching font
     * colour and the widget's backing colour. Case 0 uses the theme_bg3 image with the default
     * colours.
     */
    public void setBookBg(int type) {
        Bitmap bit_default= Bitmap.createBitmap(mWidth,
                mHeight, Bitmap.Config.RGB_565);
        bit_default.recycle();

        if(getBgBitmap()!=null)
            getBgBitmap().recycle();
        int tempcolor=0;

        switch (type) {
            case 0:
                bit_default = BitmapUtility.loadBitmap(mContext, mWidth,mHeight, R.mipmap.theme_bg3);
                tempcolor=mContext.getResources().getColor(R.color.read_font_default);
                setBookPageBg(mContext.getResources().getColor(R.color.read_bg_default));
                break;
            case 1:
                bit_default = BitmapUtility.loadBitmap(mContext, mWidth,mHeight, R.mipmap.theme_bg1);
                tempcolor=mContext.getResources().getColor(R.color.read_font_1);
                setBookPageBg(mContext.getResources().getColor(R.color.read_bg_1));
                break;
            case 2:
                bit_default = BitmapUtility.loadBitmap(mContext, mWidth,mHeight, R.mipmap.theme_bg2);
                tempcolor=mContext.getResources().getColor(R.color.read_font_2);
                setBookPageBg(mContext.getResources().getColor(R.color.read_bg_2));
                break;
            case 3:
                bit_default = BitmapUtility.loadBitmap(mContext, mWidth,mHeight, R.mipmap.theme_bg3);
                tempcolor=mContext.getResources().getColor(R.color.read_font_3);
                setBookPageBg(mContext.getResources().getColor(R.color.read_bg_3));
                break;
            case 4:
                bit_default = BitmapUtility.loadBitmap(mContext, mWidth,mHeight, R.mipmap.theme_bg4);
                tempcolor=mContext.getResources().getColor(R.color.read_font_4);
                setBookPageBg(mContext.getResources().getColor(R.color.read_bg_4));
                break;
            case 5:
                bit_default = BitmapUtility.loadBitmap(mContext, mWidth,mHeight, R.mipmap.theme_bg5);
                tempcolor=mContext.getResources().getColor(R.color.read_font_5);
                setBookPageBg(mContext.getResources().getColor(R.color.read_bg_5));
                break;
            case 6:
                bit_default = BitmapUtility.loadBitmap(mContext, mWidth,mHeight, R.mipmap.theme_bg6);
                tempcolor=mContext.getResources().getColor(R.color.read_font_6);
                setBookPageBg(mContext.getResources().getColor(R.color.read_bg_6));
                break;
            case 7:
                bit_default = BitmapUtility.loadBitmap(mContext, mWidth,mHeight, R.mipmap.theme_bg7);
                tempcolor=mContext.getResources().getColor(R.color.read_font_7);
                setBookPageBg(mContext.getResources().getColor(R.color.read_bg_7));
                break;
            case 8:
                bit_default = BitmapUtility.loadBitmap(mContext, mWidth,mHeight, R.mipmap.theme_bg8);
                tempcolor=mContext.getResources().getColor(R.color.read_font_8);
                setBookPageBg(mContext.getResources().getColor(R.color.read_bg_8));
                break;
            case 9:
                bit_default = BitmapUtility.loadBitmap(mContext, mWidth,mHeight, R.mipmap.theme_bg9);
                tempcolor=mContext.getResources().getColor(R.color.read_font_9);
                setBookPageBg(mContext.getResources().getColor(R.color.read_bg_9));
                break;
            case 10:
                bit_default = BitmapUtility.loadBitmap(mContext, mWidth,mHeight, R.mipmap.theme_bg10);
                tempcolor=mContext.getResources().getColor(R.color.read_font_10);
                setBookPageBg(mContext.getResources().getColor(R.color.read_bg_10));
                break;
            case 11:
                bit_default = BitmapUtility.loadBitmap(mContext, mWidth,mHeight, R.mipmap.theme_bg11);
                tempcolor=mContext.getResources().getColor(R.color.read_font_11);
                setBookPageBg(mContext.getResources().getColor(R.color.white_color));
                break;
            default:
                break;

        }
        // The new text colour takes effect on the next onDraw, which reads it through
        // getTextColor.
        setBgBitmap(bit_default);
        setM_textColor(tempcolor);
    }

    /**
     * Has no effect until setPageWidget has attached a widget.
     */
    public void setBookPageBg(int color) {
        if (mBookPageWidget != null)
            mBookPageWidget.setBgColor(color);
    }

    public BookChapter GetCurrentDisplay(){
        return chapterinfo;
    }
    public static Status getStatus() {
        return mStatus;
    }
    public void setBgBitmap(Bitmap bg) {
        m_book_bg = bg;
    }
    public Bitmap getBgBitmap() {
        return m_book_bg;
    }

    public void setM_textColor(int color) {
        this.m_textColor = color;
    }

    public int getTextColor() {
        return this.m_textColor;
    }

    public float getFontSize() {
        return m_fontSize;
    }
    public void setPageWidget(PageWidget pageWidget) {
        mBookPageWidget = pageWidget;
    }

    /**
     * Stores the chapter and the current page's begin offset through the provider; a page with no
     * lines is skipped and any exception is only printed.
     */
    public void LogBookLastReadInfo(TagBooksInfo bookinfo){
        try {
            if(bookinfo==null|| chapterinfo==null || currentPage==null)
                return;
            if(currentPage.getLines()!=null && currentPage.getLines().size()>0)
                mProvider.LogBookLastReadInfo(bookinfo,chapterinfo,Integer.parseInt(String.valueOf(currentPage.getBegin())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the book, chapter, widget and page references and recycles the background. Drawing
     * again needs a new background from initBg or setBookBg and a widget set through
     * setPageWidget.
     */
    public void clear(){
        mBookInfo=null;
        chapterinfo=null;
        mBookPageWidget=null;
        cancelPage=null;
        currentPage=null;
        if(m_book_bg!=null){
            m_book_bg.recycle();
            m_book_bg=null;
        }
    }

    public interface PageEvent {
        void changeProgress(float progress);
    }

    public void setPageEvent(PageEvent mPageEvent) {
        this.mPageEvent = mPageEvent;
    }
    public void setUpdateChapterNameEvent(UpdateChapterNameEvent updateChapterNameEvent){
        this.updateChapterNameEvent = updateChapterNameEvent;
    }

    public void BookBuy(){
        // Purchase details for the whole book come from the provider; a toast is shown when no
        // chapter is loaded.
        if(chapterinfo!=null)
            mProvider.GetBookBuyInfo(chapterinfo);
        else{
            CustomToAst.ShowToast(mContext,"获取购买信息失败，请稍后重试。");
        }

    }

    public void ChapterBuy(){
        if(chapterinfo!=null)
            mProvider.GetChapterBuyInfo(chapterinfo);
        else{
            CustomToAst.ShowToast(mContext,"获取购买信息失败，请稍后重试。");
        }
    }

    /**
     * Toggles a bookmark keyed by the page text from getTagStr. An existing mark is deleted, with
     * a toast on success; otherwise the provider adds one with the page's begin offset.
     */
    public void AddBookMark(){
        if(chapterinfo==null||currentPage==null){
            CustomToAst.ShowToast(mContext,"书签添加失败，请稍后再试。");
            return;
        }
        if(BookMark.isBookMarkExist(mContext,getTagStr())){
            if(BookMark.DeleteBookMarksByKeywold(mContext,mBookInfo.getBookID(),getTagStr()))
                CustomToAst.showCentreToast(mContext,"取消书签成功。",0);
        }
        else{
            mProvider.AddBookMarkList(chapterinfo,String.valueOf(currentPage.getBegin()),getTagStr());
        }
    }

    public void OnclickPreChapter(){
        // Delegates to the provider, which finds and loads the neighbouring chapter.
        if(chapterinfo!=null)
            mProvider.OnclickPreChapter(chapterinfo);
        else{
            CustomToAst.ShowToast(mContext,mContext.getResources().getString(R.string.chapter_failure));
        }
    }
    public void OnclickNextChapter(){
        if(chapterinfo!=null)
            mProvider.OnclickNextChapter(chapterinfo);
        else{
            CustomToAst.ShowToast(mContext,mContext.getResources().getString(R.string.chapter_failure));
        }

    }
    /**
     * Opens a chapter at a stored offset, where an empty position means 0. The offset goes to
     * getNextPage, the same call nextPage makes with a page's end offset. A non-numeric position
     * makes parseInt throw.
     */
    public void JumpToChpter(BookChapter chpterInfo,String position){
        LoadingPopUp.HidePopup();
        chapterinfo=chpterInfo;
        int chapterstart=0;
        if(StringUtility.isNotNull(position))
            chapterstart=Integer.parseInt(position);
        mBookChapterUtil.InitChapterInfo(mContext,chapterinfo,mPaint,mVisibleWidth,mLineCount);
        currentPage = mBookChapterUtil.getNextPage(chapterstart);
        if(mBookPageWidget!=null){
            onDraw(mBookPageWidget.getCurPage(),currentPage.getLines(),false);
            onDraw(mBookPageWidget.getNextPage(),currentPage.getLines(),true);
        }
    }
    public enum Status {
        /**
         * OPENING is set by OpenBook and FINISH by openbooksuccess.
         */
        OPENING, FINISH, FAIL;
    }

    /**
     * Cover decoration per background type. Types 0 and 3 share one image, as do 1 and 11. Each
     * call decodes the resource again.
     */
    private Bitmap choosetextpic(int type) {
        Bitmap temp = null;
        switch (type) {
            case 0:
                temp=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.textyangpizhi);
                break;
            case 1:
                temp=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.textpaper);
                break;
            case 2:
                temp=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.texthuyan);
                break;
            case 3:
                temp=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.textyangpizhi);
                break;
            case 4:
                temp=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.textgirl);
                break;
            case 5:
                temp=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.textningjing);
                break;
            case 6:
                temp=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.textblue);
                break;
            case 7:
                temp=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.textqingse);
                break;
            case 8:
                temp=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.textpurple);
                break;
            case 9:
                temp=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.textgreen);
                break;
            case 10:
                temp=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.textfugu);
                break;
            case 11:
                temp=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.textpaper);
                break;
            default:
                break;
        }
        return temp;
    }
}
