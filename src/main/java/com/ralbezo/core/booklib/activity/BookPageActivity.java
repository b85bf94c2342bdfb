/*
 * Shows one book's detail page: it builds a request string from the launching intent, renders the
 * page data into a pull-to-refresh scroll view, and offers add-to-shelf, read and download
 * buttons. InitData runs from the first window focus and again from a refresh message. It takes a
 * non-empty cached IndexData when it can; otherwise GetCommonPage fetches in the background and
 * posts Msg_SC_PageData_DataLoad to the callback Handler. HandlePageData then moves temppagedata
 * into pagedata and rebuilds the views. The same Handler receives results from CommandHelper,
 * PayUtility, the chapter and bookmark lists, and nested book clicks, so all UI changes happen on
 * the main thread. The back key can require a double press, depending on the backfinish extra.
 */
package com.ralbezo.core.booklib.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookMark;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.sc.IndexData;
import com.ralbezo.core.booklib.handleindexdata.IndexDataHandleHelper;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.pay.PayUtility;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.utility.uihelper.FloatingButton;
import com.ralbezo.core.booklib.webservice.SCDataService;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshBase;
import com.ralbezo.core.booklib.widget.pullrefresh.PullToRefreshScrollView;

import java.net.URLDecoder;
import java.util.HashMap;

public class BookPageActivity extends BaseActivity {
    /**
     * 主数据刷新界面
     */
    private RelativeLayout header;//头部
    private PullToRefreshScrollView scrollview;//滚动界面
    private TextView center_title;
    private IndexDataCache<IndexData> cachehelper;

    /**
     * Cleared on the first focus gain, so onWindowFocusChanged starts InitData at most once.
     */
    private Boolean isload = true;//是否尚未首次获取焦点
    private LayoutInflater inflater = null;

    /**
     * Starts as the intent's "oppara" extra and is prefixed in dealLogicBeforeInitUI. The final
     * string is also the cache key for this page.
     */
    private String oppara = "";//操作的数据参数
    /**
     * Nothing in this class sets it back to false. After one pull-down, every later load also
     * calls onPullDownRefreshComplete.
     */
    private Boolean ispulldownrefresh = false;//当前的刷新是否为下拉刷新
    /**
     * Loaded data is staged in temppagedata and moved here only when HandlePageData accepts it.
     * Every button action reads this field.
     */
    private IndexData pagedata = null;//主显示的数据
    private IndexData temppagedata = null;//刚获取、尚未显示的数据
    private ViewGroup rootview = null;//父RootView
    /**
     * Starts at construction time, so a back press within two seconds of opening counts as a
     * repeat press.
     */
    private long lastbacktime = System.currentTimeMillis();//上一次点击并执行返回键的实际
    private long timeMark;//测试用计时
    private long inflateStartTime;//测试用计时开始
    private long inflateEndTime;//测试用计时结束
    private Boolean exitmode = false;//退出模式，false则不弹退出提示，true则弹出退出提示
    private Boolean backfinish = true;//是否允许点击回退直接关闭当前Activity
    private ImageView bookpage_addbookshelf;//加入书架
    private ImageView bookpage_down;//缓存图标
    private ImageView bookpage_read;//进入书籍阅读界面图标
    private Boolean isbookcached = false;//书籍是否已经是缓存状态
    /**
     * Set when a DataLoad message is handled, so a later first focus does not start a second load.
     */
    private Boolean ispagedataload=false;
    private FloatingButton fbutil;
    /**
     * 操作参数
     */
    private int booktype = 2;//书籍类型
    private int bookid = 0;//书籍id
    /**
     * Once a pull-down clears this, InitData ignores the cache for the rest of this activity's
     * life.
     */
    private Boolean cache = true;

    private CommandHelper helper = null;
    private PayUtility paytool = null;
    private String readsex = "";
    @Override
    public void initParam(Bundle parms) {
        isSetStatusBar = false;
        // finish() only schedules the close. Setup continues afterwards with oppara left empty.
        if (getIntent() == null) {
            CustomToAst.ShowToast(BookPageActivity.this, "书籍参数缺失，请重试");
            finish();
        } else {
            if (getIntent().hasExtra("oppara")) {
                oppara = getIntent().getStringExtra("oppara");
            } else {
                CustomToAst.ShowToast(BookPageActivity.this, "书籍参数缺失，请重试");
                finish();
            }
            if (getIntent().hasExtra("backfinish")) {
                backfinish = getIntent().getBooleanExtra("backfinish", true);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bookpage;
    }

    @Override
    public void dealLogicBeforeInitUI() {
        readsex = application.getReadsex(this);
        // With an extra of "booktype=2&bookid=15" and a readsex of "1", oppara becomes
        // "listtype=v4.bookpage&booktype=2&bookid=15&readsex=1".
        oppara = "listtype=v4.bookpage&" + oppara+"&readsex="+readsex;
        if (StringUtility.isNotNull(oppara)) {
            // The string is split on "&" into a map. Missing keys fall back to 2 for booktype and
            // 0 for bookid.
            HashMap<String, String> params = LeDuUtility.GetPara(oppara, "&");
            booktype = LeDuUtility.GetParaValue(params, "booktype", 2);
            bookid = LeDuUtility.GetParaValue(params, "bookid", 0);
        }
        // Both helpers get the same callback Handler, so their results arrive as messages below.
        // If construction throws, the trace is printed and the fields may stay null.
        try {
            helper = new CommandHelper(this, callback);
            paytool = new PayUtility();
            paytool.InitUtility(this, callback);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        inflater = this.getLayoutInflater();
        indexdatahelper = new IndexDataHandleHelper();

    }

    @Override
    public void InitUI() {
        center_title = (TextView) findViewById(R.id.center_title);
        scrollview = (PullToRefreshScrollView) findViewById(R.id.scrollview);
        header = (RelativeLayout) findViewById(R.id.header);
        scrollview.setPullLoadEnabled(false);
        bookpage_addbookshelf = (ImageView) findViewById(R.id.bookpage_addbookshelf);
        bookpage_read = (ImageView) findViewById(R.id.bookpage_read);
        bookpage_down = (ImageView) findViewById(R.id.bookpage_down);
        scrollview.setPullLoadEnabled(false);
        center_title.setText("正在加载...");
    }


    private IndexDataHandleHelper indexdatahelper;//首页界面的加载辅助

    /**
     * Accepts the staged data if its book list or its link list is non-null; empty lists still
     * pass. Otherwise it shows a toast and posts LoadFinish ahead of queued messages, so the
     * loading popup and the pull-down indicator close at once.
     */
    private void HandlePageData() {
        if (temppagedata != null && (temppagedata.getBooks() != null || temppagedata.getLinks() != null)) {
            pagedata = temppagedata;
            temppagedata = null;
            center_title.setText(pagedata.getTitle());
            inflateStartTime = System.currentTimeMillis();
            // A fresh root is inflated on each accepted load, and IndexDataHandleHelper fills it
            // from pagedata.
            rootview = (LinearLayout) inflater.inflate(R.layout.part_sc_part_rootview, null);
            inflateEndTime = System.currentTimeMillis();
            indexdatahelper.HandleView(this, helper, rootview, pagedata, callback);
            // Old content is removed before the new root is added, because a ScrollView takes only
            // one direct child.
            scrollview.getRefreshableView().removeAllViews();
            scrollview.getRefreshableView().addView(rootview);
            scrollview.getRefreshableView().setVerticalScrollBarEnabled(false);
            if (ispulldownrefresh) {
                scrollview.onPullDownRefreshComplete();
            }
            LoadingPopUp.HidePopup();
            // The scroll is posted so it runs after the new children are laid out. Called
            // directly, it could act on the old height.
            scrollview.post(new Runnable() {
                @Override
                public void run() {
                    scrollview.getRefreshableView().smoothScrollTo(0, 0);
                }
            });
        } else {
            CustomToAst.ShowToast(BookPageActivity.this, "获取数据失败，请稍后再试");
            temppagedata = null;
            Message mes = new Message();
            mes.what = Constant.Msg_SC_PageData_LoadFinish;
            callback.sendMessageAtFrontOfQueue(mes);
        }
    }

    @Override
    public void InitData() {
        // The popup stays up until HandlePageData succeeds or a LoadFinish message hides it.
        new LoadingPopUp(BookPageActivity.this).ShowPopupFromCenter(BookPageActivity.this);
        // If the book is already on the shelf, the add button is disabled and both icons switch to
        // the on-shelf state.
        TagBooksInfo bookinfo=TagBooksInfo.GetBookInfoByBookID(this,String.valueOf(bookid));
        if(bookinfo!=null){
            bookpage_addbookshelf.setEnabled(false);
            bookpage_addbookshelf.setImageResource(R.mipmap.btn_joinbookshelf_s);
            bookpage_read.setImageResource(R.mipmap.btn_continue);
        }else{
            bookpage_addbookshelf.setEnabled(true);
        }
        cachehelper = new IndexDataCache<IndexData>(this, "indexdata");
        IndexData cache_indexdata = cachehelper.GetCacheData("bookpage", oppara);
        // The fetch runs when cache is off or nothing is stored. A stored entry is used only if it
        // has at least one book or one link. For example, an empty book list with null links still
        // triggers GetCommonPage.
        if (!cache || cache_indexdata == null) {//不允许缓存或者已经被销毁
            GetCommonPage(oppara);
        } else if (cache_indexdata != null && cache) {//允许缓存，优先使用缓存获取数据
            if ((cache_indexdata.getBooks() == null || cache_indexdata.getBooks().size() == 0) &&
                    (cache_indexdata.getLinks() == null || cache_indexdata.getLinks().size() == 0)) {//不使用缓存
                GetCommonPage(oppara);
            } else {//使用缓存
                temppagedata = cache_indexdata;
                HandlePageData();
            }
        }
        // The floating button is created once while ad info exists, and removed and released when
        // ad info is gone.
        if(application.GetAppAdInfo(this)!=null){
            if(fbutil==null) {
                fbutil = new FloatingButton(this, helper, application.GetAppAdInfo(this));
                // The vertical offset scales 300 on a 1280-pixel screen. A 1920-pixel screen gives
                // 1920 * 300 / 1280 = 450.
                fbutil.createFloatView(DisplayUtility.getSceenHeight(this) * 300 / 1280);
            }
        }else{
            if(fbutil!=null){
                fbutil.removeFloatView();
                fbutil = null;
            }
        }
    }

    /**
     * The request uses the string it is given, which may carry "&cache=false". The result is
     * always cached under plain oppara, so a pull-down refresh replaces the entry that InitData
     * reads later.
     */
    private void GetCommonPage(final String commonpageoppara) {
        AsyncTask<Object, Object, ObjectParsing<IndexData>> task = new AsyncTask<Object, Object, ObjectParsing<IndexData>>() {
            @Override
            protected void onPostExecute(ObjectParsing<IndexData> result) {
                // Only a result with code 0 and non-null data is cached. temppagedata is still set
                // on failure, and HandlePageData then rejects it.
                if (result != null && result.getCode() == 0 && result.getData() != null) {
                    cachehelper.CacheIndexData("bookpage", oppara, result.getData(), 1);
                }
                temppagedata = result != null ? result.getData() : null;
                // The result goes through the Handler instead of calling HandlePageData directly.
                // This keeps it in order with other queued messages.
                Message mess = new Message();
                mess.what = Constant.Msg_SC_PageData_DataLoad;
                callback.sendMessage(mess);
            }

            @Override
            protected ObjectParsing<IndexData> doInBackground(Object... params) {
                return SCDataService.GetCommonPage(BookPageActivity.this, commonpageoppara);
            }
        };
        task.execute();
    }

    @Override
    public void InitListener() {
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                ispulldownrefresh = true;
                cache = false;
                String cachepara = "";
                // For example, "...&readsex=1" becomes "...&readsex=1&cache=false". The check
                // stops the flag being appended twice when oppara already carries it.
                if (!oppara.contains("&cache=false")) {//避免带有参数重复调用
                    cachepara = oppara + "&cache=false";
                } else {
                    cachepara = oppara;
                }
                GetCommonPage(cachepara);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        bookpage_addbookshelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each button drops clicks that FastClickUtility reports as too quick. This keeps
                // one tap from starting an action twice.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                BookPageAction("addbookshelf", "0","");
            }
        });
        bookpage_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                BookPageAction("read", "0","");
            }
        });
        bookpage_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                BookPageAction("down", "0","");
            }
        });
    }

    /**
     * Needs loaded page data. It re-reads booktype, bookid, name and image from the page's plus
     * data, replacing the values parsed from oppara. chapterdi and ofset are placed into the read
     * command as given.
     */
    private void BookPageAction(String opType, String chapterdi,String ofset) {
        if (pagedata == null) {
            CustomToAst.ShowToast(BookPageActivity.this, "书籍数据尚未加载，无法开始阅读");
            return;
        }
        if (!pagedata.getPagePlusData().equalsIgnoreCase("")) {
            HashMap<String, String> pluspara = LeDuUtility.GetPara(pagedata.getPagePlusData(), "&");
            booktype = LeDuUtility.GetParaValue(pluspara, "booktype", 2);
            bookid = LeDuUtility.GetParaValue(pluspara, "bookid", 0);
            String bookname = LeDuUtility.GetParaValue(pluspara, "bookname", "");
            String bookimg = LeDuUtility.GetParaValue(pluspara, "bookimg", "");
            // A booktype of 2000 or more is a third-party book, and download is refused before any
            // other checks.
            if(booktype>=2000&&opType=="down"){
                CustomToAst.ShowToast(BookPageActivity.this, "当前书籍为第三方书籍，无法离线下载");
                return;
            }
            // A zero type or id, or an empty name or image, stops every action. If decoding fails,
            // the encoded values are used as they are.
            if (booktype == 0 || bookid == 0 || bookname.equalsIgnoreCase("") || bookimg.equalsIgnoreCase("")) {
                CustomToAst.ShowToast(BookPageActivity.this, "书籍数据加载错误，无法开始阅读");
                return;
            } else {
                try {
                    bookname = URLDecoder.decode(bookname, "utf-8");
                    bookimg = URLDecoder.decode(bookimg, "utf-8");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Only booktype 2 supports read, download and add-to-shelf. Types of 2000 and above
            // support read only, always from chapter 0. Any other type does nothing.
            if (booktype == 2) {
                if (opType=="read") {
                    // Reading also adds the book to the shelf. The button icons change only when
                    // AddBookToBookShelf returns true.
                    helper.HandleOp(new BookShelfTopRecom("readbook", "booktype=" + String.valueOf(booktype) + "&bookid=" + String.valueOf(bookid) + "&bookname=" + bookname + "&bookimg=" + bookimg + "&chapterid=" + chapterdi+ "&offset=" + ofset));
                    if (helper.AddBookToBookShelf(String.valueOf(booktype), String.valueOf(bookid), bookname, bookimg, chapterdi)) {
                        bookpage_addbookshelf.setEnabled(false);
                        bookpage_addbookshelf.setImageResource(R.mipmap.btn_joinbookshelf_s);
                        bookpage_read.setImageResource(R.mipmap.btn_continue);
                    }
                } else if (opType=="down") {
                    // The loading popup is shown before the download command is passed to the
                    // helper.
                    new LoadingPopUp(BookPageActivity.this).ShowPopupFromCenter(BookPageActivity.this);
                    helper.HandleOp(new BookShelfTopRecom("downbook", "bookid=" + String.valueOf(bookid) + "&bookname=" + bookname + "&bookimg=" + bookimg + "&chapterid=" + chapterdi));
                } else if (opType.equalsIgnoreCase("addbookshelf")) {
                    if (helper.AddBookToBookShelf(String.valueOf(booktype), String.valueOf(bookid), bookname, bookimg, chapterdi)) {
                        bookpage_addbookshelf.setEnabled(false);
                        bookpage_addbookshelf.setImageResource(R.mipmap.btn_joinbookshelf_s);
                        bookpage_read.setImageResource(R.mipmap.btn_continue);
                        CustomToAst.showCentreToast(BookPageActivity.this, "加入书架成功！",0);
                    } else {
                        CustomToAst.showCentreToast(BookPageActivity.this, "加入书架失败，请稍候重试！",0);
                    }
                }
            } else if (booktype >= 2000) {//第三方书籍
                if (opType=="read") {
                    helper.HandleOp(new BookShelfTopRecom("readbook", "booktype=" + String.valueOf(booktype) + "&bookid=" + String.valueOf(bookid) + "&bookname=" + bookname + "&bookimg=" + bookimg + "&chapterid=0"));
                }
            }
        } else {
            CustomToAst.ShowToast(BookPageActivity.this, "书籍数据加载错误，无法开始阅读");
            return;
        }
    }

    /**
     * Every asynchronous result in this activity ends here, on the main thread, with msg.what
     * choosing the branch.
     */
    private Handler callback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.Msg_SC_PageData_DataLoad: {
                    ispagedataload=true;
                    HandlePageData();
                    break;
                }
                // Rebuilds oppara from the clicked book in the same format as
                // dealLogicBeforeInitUI. InitData then looks up the cache or fetches under the new
                // key.
                case Constant.Msg_BookPage_Refresh: {
                    TagBooksInfo book = (TagBooksInfo) msg.obj;
                    oppara = "booktype=" + book.getBookType().toString() + "&bookid=" + book.getBookID().toString();
                    oppara = "listtype=v4.bookpage&" + oppara + "&readsex=" + readsex;
                    InitData();
                    break;
                }
                // A book tapped inside this page opens through the helper as a new "bookpage"
                // command rather than reloading this activity.
                case Constant.Msg_CommonBookList_BookClick: {
                    try {
                        TagBooksInfo book = (TagBooksInfo) msg.obj;
                        if (book == null) {
                            CustomToAst.ShowToast(BookPageActivity.this, "打开书籍参数错误，请重试");
                        } else {
                            BookShelfTopRecom recom = new BookShelfTopRecom();
                            recom.setRecomOp("bookpage");
                            recom.setOpPara("booktype=" + book.getBookType().toString() + "&bookid=" + book.getBookID().toString());
                            helper.HandleOp(recom);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    break;
                }

                // msg.obj must be a numeric string. A non-numeric value throws from
                // Integer.parseInt, and a null value returns without loading.
                case Constant.Msg_SC_PageData_LoadNextView:{//加载当前页面的下一页
                    if (indexdatahelper == null) return;
                    if (msg.obj == null) return;
                    int parentinflatebackid = Integer.parseInt(msg.obj.toString());
                    indexdatahelper.LoadNextView(BookPageActivity.this,parentinflatebackid,callback);
                    break;
                }
                case Constant.Msg_SC_PageData_LoadFinish: {//结束下拉刷新，隐藏加载框
                    if (ispulldownrefresh) {
                        scrollview.onPullDownRefreshComplete();
                    }
                    scrollview.setLastUpdateTime();
                    LoadingPopUp.HidePopup();
                    break;
                }
                // A bookmark jump keeps the bookmark's saved offset. A chapter-list jump below
                // always starts at offset "0".
                case Constant.Result_ChapterBookMarkList_JumpToBookMark: {
                    try {
                        BookMark bm = (BookMark) msg.obj;
                        String chapterdi = bm.getChapterID();
                        BookPageAction("read", chapterdi,bm.getOffset());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                }
                case Constant.Result_ChapterBookList_JumpToBookMark: {//跳转到书籍阅读界面
                    try {
                        BookMark mark = (BookMark) msg.obj;
                        String chapterid = mark.getChapterID();
                        BookPageAction("read", chapterid,"0");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                }
                case Constant.Msg_Pay_WeiXin_GetPayResult:{
                    if (msg.obj == null) return;
                    paytool.HandleWeiXinPayResult(msg.obj.toString());
                    break;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Chapter and bookmark selections are sent back through the Handler so BookPageAction runs
        // in message order. If data is null or has the wrong extra type, the exception is caught
        // and printed.
        if (requestCode == Constant.Result_ChapterBookMarkList) {//获取从章节界面选择指定章节内容的后的返回值，并通知阅读界面
            if (resultCode == Constant.Result_ChapterBookList_JumpToBookMark) {
                try {
                    Message mess = new Message();
                    mess.what = Constant.Result_ChapterBookList_JumpToBookMark;
                    mess.obj = (BookMark) data.getSerializableExtra("BookMark");
                    callback.sendMessage(mess);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (resultCode == Constant.Result_ChapterBookMarkList_JumpToBookMark) {
                try {
                    Message mess = new Message();
                    mess.what = Constant.Result_ChapterBookMarkList_JumpToBookMark;
                    mess.obj = (BookMark) data.getSerializableExtra("BookMark");
                    callback.sendMessage(mess);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }else if(resultCode==Constant.Command_ToPay){
            try{
                if(data!=null&&data.hasExtra("reason")){
                    String reason=data.getStringExtra("reason");
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            if (helper != null) helper.HandleOp(new BookShelfTopRecom("topay"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // -1 is RESULT_OK, and it is set on every key press, not only on the back key.
        setResult(-1);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With backfinish false, back presses are consumed as follows. A press at 0 s, more
            // than 2 s after the last, only records the time. A press at 1.5 s shows the toast and
            // sets exitmode. A press at 2.5 s, within 2 s of 1.5 s, sends "exit". A gap longer
            // than 2 s resets the sequence.
            if(!backfinish){
                if (System.currentTimeMillis() - lastbacktime > 2000) {
                    lastbacktime = System.currentTimeMillis();
                    exitmode = false;
                } else {
                    if (exitmode) {//弹出过退出提示
                        exitmode = false;
                        if (helper != null) {
                            BookShelfTopRecom recom = new BookShelfTopRecom();
                            recom.setRecomOp("exit");
                            helper.HandleOp(recom);
                        }
                    } else {//未弹出过退出提示
                        CustomToAst.ShowToast(this, "再次点击返回键退出");
                        exitmode = true;
                        lastbacktime = System.currentTimeMillis();
                    }
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Loading waits for the first focus so the centered popup has a window to attach to.
        if (hasFocus && isload) {
            isload = false;
            if(!ispagedataload) {
                InitData();
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ad info is checked again on each resume. Without ad info the button is only hidden here,
        // while InitData removes it.
        if(application.GetAppAdInfo(this)!=null){
            if(fbutil==null) {
                fbutil = new FloatingButton(this, helper, application.GetAppAdInfo(this));
                fbutil.createFloatView(DisplayUtility.getSceenHeight(this) * 300 / 1280);
            }
        }else{
            if(fbutil!=null)fbutil.hideFloatView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the floating view and unregisters the pay tool created in dealLogicBeforeInitUI.
        if(fbutil!=null){
            fbutil.removeFloatView();
        }
        if(paytool!=null){
            paytool.UnInitUtility(BookPageActivity.this);
        }
    }
}
