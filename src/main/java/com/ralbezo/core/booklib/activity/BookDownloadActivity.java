/*
 * Starts or resumes the download of one book and shows its progress. Intent extras supply the book
 * id, name and two flags. The first time the window gains focus, the screen either shows the
 * ongoing download or a confirmation panel, or fetches the download data on a background task and
 * posts it to the download service's queue. Progress and message events, delivered on the main
 * thread to the methods annotated @Subscribe, update the bar and status text. Application-wide
 * fields record whether an online download is busy, for which book and at what percentage, so a
 * reopened screen can restore the progress or refuse a different book.
 */
package com.ralbezo.core.booklib.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.book.BookDownDataInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.service.BookDownloadService;
import com.ralbezo.core.booklib.service.support.DownloadMessage;
import com.ralbezo.core.booklib.service.support.DownloadProgress;
import com.ralbezo.core.booklib.service.support.DownloadQueue;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.BookDataService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookDownloadActivity extends BaseActivity {
    private RelativeLayout header, popup_header;

    private LinearLayout bookdowmload_ll; //下载进度条
    private LinearLayout bookdowmload_ll_1; //提示下载

    private TextView downloadinfo, downloadtext;
    private TextView textprogress;
    private ProgressBar downloadprogress;
    private Button btnok, openbook;

    private TextView btn_service, btn_submit, btn_cancel; //客服 确定是否下载 取消

    /**
     * Makes InitData run only on the first focus gain; onWindowFocusChanged clears it before
     * calling.
     */
    private Boolean isload = true;
    /**
     * The "0" default marks a missing id; initParam closes the screen when the id is still "0".
     */
    private String BookID = "0", BookName = "";

    private boolean hideopenbook = false;
    private boolean isreadactivity = false;
    /**
     * Only the command handler below writes this field, and it sets 2 on success or 3 on error.
     */
    public Integer DownState = 1;  //0没下载 1 下载中 2 下载完成 3 下载错误

    /**
     * Created in dealLogicBeforeInitUI with the activity's handler, so it exists before
     * InitListener's click handlers can use it.
     */
    private CommandHelper helper = null;

    @Override
    public void initParam(Bundle bundle) {
        try {
            Bundle bundles = getIntent().getExtras();

            if (bundles.containsKey("BookID")) {
                BookID = bundles.getString("BookID");
            }
            if (bundles.containsKey("BookName")) {
                BookName = bundles.getString("BookName");
            }

            if (bundles.containsKey("HideOpenBook")) {
                hideopenbook = bundles.getBoolean("HideOpenBook", false);
            }

            if (bundles.containsKey("isreadactivity")) {
                isreadactivity = bundles.getBoolean("isreadactivity", false);
            }

            // finish() does not return from this method, so the id check below still runs after
            // the network check.
            if (!NetUtility.isNetworkAvailable(BookDownloadActivity.this)) {
                CustomToAst.ShowToast(BookDownloadActivity.this, "当前网络条件较差，无法下载本书，请稍后再试。");
                finish();
            }

            if (BookID.equalsIgnoreCase("0")) {
                CustomToAst.ShowToast(BookDownloadActivity.this, "下载书籍信息错误，无法下载本书，请稍后再试。");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bookdownload;
    }

    @Override
    public void dealLogicBeforeInitUI() {
        //初始化命令分析帮助类
        helper = new CommandHelper(this, handler);
    }

    @Override
    public void InitUI() {
        bookdowmload_ll = findViewById(R.id.bookdowmload_ll);
        bookdowmload_ll_1 = findViewById(R.id.bookdowmload_ll_1);

        popup_header = findViewById(R.id.popup_header);
        header = findViewById(R.id.header);

        downloadprogress = findViewById(R.id.bookdownload_progress);
        downloadprogress.setMax(100);
        downloadinfo = findViewById(R.id.bookdownload_info);
        downloadtext = findViewById(R.id.bookdownload_text);
        openbook = findViewById(R.id.bookdownload_openbook);
        btnok = findViewById(R.id.bookdownload_cancel);
        btn_submit = findViewById(R.id.btn_submit);
        btn_cancel = findViewById(R.id.btn_cancel);

        textprogress = findViewById(R.id.bookdownload_textprogress);

        btn_service = findViewById(R.id.btn_service);

        // When the shared state says a download is already running for a known book, the bar and
        // text are restored from the stored percentage, for example 40 shows a bar at 40 and
        // "40%".
        if (application.getIsOnLineBookDownloadBusy() && StringUtility.isNotNull(application.getOnLineDownloadBookId())) {
            downloadtext.setText("正在下载章节内容");
            downloadprogress.setProgress(application.getOnLineDownloadProgress());
            textprogress.setText(application.getOnLineDownloadProgress() + "%");
        } else {
            downloadtext.setText("正在等待开始下载...");
            textprogress.setText("0%");
        }
    }

    private void stopService() {
        try {
            Intent intent = new Intent(this, BookDownloadService.class);
            stopService(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void InitData() {
        LoadingPopUp.HidePopup();

        // If a download is busy for another book, the screen shows that book's name and closes. If
        // it is busy for this book, nothing new starts and the restored progress stays visible. If
        // nothing is busy, the saved book record decides what happens next.
        if (application.getIsOnLineBookDownloadBusy()) {
            if (!BookID.equalsIgnoreCase(application.getOnLineDownloadBookId())) {
                CustomToAst.ShowToast(BookDownloadActivity.this, application.getOnLineDownloadBookName() + "正在下载，请稍后重试！");
                finish();
            }
        } else {
            TagBooksInfo bookInfo = TagBooksInfo.GetBookInfoByBookID(BookDownloadActivity.this, BookID);

            // A stored downstatus of 1 shows the confirmation panel, whose submit button starts
            // the download. No record, or any other status, shows the progress panel and starts
            // the fetch at once.
            if (bookInfo != null && bookInfo.getDownstatus() == 1) {
                bookdowmload_ll.setVisibility(View.GONE);
                bookdowmload_ll_1.setVisibility(View.VISIBLE);
            } else {
                bookdowmload_ll.setVisibility(View.VISIBLE);
                bookdowmload_ll_1.setVisibility(View.GONE);
                GetBookDown();
            }
        }
    }

    @Override
    public void InitListener() {
        popup_header.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                SetOutAnmi();
            }
        });

        header.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                SetOutAnmi();
            }
        });

        btnok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                SetOutAnmi();
            }
        });


        // When opened from the reading screen, closing is enough to return to the book. Otherwise
        // a readbook command is built from the stored record before closing. If there is no
        // record, the screen only closes.
        openbook.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isreadactivity) {
                    finish();
                    SetOutAnmi();
                } else {
                    TagBooksInfo bookinfo = TagBooksInfo.GetBookInfoByBookID(BookDownloadActivity.this, BookID);

                    if (bookinfo != null) {
                        // The values go into the query string as they are, without encoding. For
                        // example, type 1 and id 42 give
                        // "booktype=1&bookid=42&bookname=...&bookimg=...".
                        helper.HandleOp(new BookShelfTopRecom("readbook", "booktype=" + bookinfo.getBookType() + "&bookid=" + bookinfo.getBookID() + "&bookname=" + bookinfo.getBookTitle() + "&bookimg=" + bookinfo.getBookImg()));
                    }
                    finish();
                    SetOutAnmi();
                }
            }
        });

        //下载按钮
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetBookDown();

                bookdowmload_ll.setVisibility(View.VISIBLE);
                bookdowmload_ll_1.setVisibility(View.GONE);
            }
        });

        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //客服按钮
        btn_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the support command is not fired twice.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });
    }


    @TargetApi(5)
    private void SetOutAnmi() {
        // Uses a fade-in for the screen underneath and activityout for this one. It is called
        // right after finish() so the close plays this transition.
        overridePendingTransition(android.R.anim.fade_in, R.anim.activityout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            SetOutAnmi();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 执行下载书籍，放入后台服务中
     *
     * @param downinfo 下载信息
     */
    private void ToDownloadBook(BookDownDataInfo downinfo) {
        // BookName comes from the extras and may still be its empty default. The queue entry
        // carries the id, the name and the fetched download data.
        BookDownloadService.postDownloadQueue(new DownloadQueue(BookID, BookName, downinfo));
    }

    /**
     * Fetches the download data off the main thread. Code 0 queues the download. Codes 1 and 777
     * show the server message. A null result or any other code does nothing, so the progress panel
     * keeps its waiting text.
     */
    private void GetBookDown() {
        new AsyncTask<Object, Object, ObjectParsing<BookDownDataInfo>>() {
            @Override
            protected void onPostExecute(ObjectParsing<BookDownDataInfo> result) {
                if (result != null) {
                    if (result.getCode() == 0) {
                        ToDownloadBook(result.getData());
                    } else if (result.getCode() == 1) {
                        CustomToAst.ShowToast(BookDownloadActivity.this, result.getMessage());
                    } else if (result.getCode() == 777) {
                        CustomToAst.ShowToast(BookDownloadActivity.this, result.getMessage());
                    }
                }
            }

            @Override
            protected ObjectParsing<BookDownDataInfo> doInBackground(Object... arg0) {
                return BookDataService.GetBookDownData(BookDownloadActivity.this, BookID);
            }
        }.execute();
    }

    /**
     * 处理下载进度条
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDownProgress(DownloadProgress progress) {
        // The event's message is a percentage string. "37" sets the bar to 37 and the label to
        // "37%". A non-numeric message makes parseInt throw.
        downloadprogress.setProgress(Integer.parseInt(progress.message));
        textprogress.setText(Integer.parseInt(progress.message) + "%");

        if (progress != null) {
            // The id and name are kept only when present, so the completion toast names the book
            // from the most recent event that supplied one.
            if (StringUtility.isNotNull(progress.bookId))
                downBookId = progress.bookId;

            if (StringUtility.isNotNull(progress.bookName))
                downBookName = progress.bookName;
        }

        // On an error stop, the shared busy flag, book id, name and progress are reset, so another
        // download can start later.
        if (Boolean.valueOf(progress.iserrorfinish)) {
            if (downloadtext != null) {
                downloadtext.setText("下载遇到错误，已经停止下载，请稍后重试");

                application.setIsOnLineBookDownloadBusy(false);
                application.setOnLineDownloadBookId(null);
                application.setOnLineDownloadBookName(null);
                application.setOnLineDownloadProgress(0);
            }
        } else {
            downloadtext.setText("正在下载章节内容");
        }

        // A value of 100 or more counts as finished. The success text and a toast appear, the book
        // is marked downloaded and the bookshelf is flagged for refresh. This can happen again if
        // further events at 100 arrive.
        if (Integer.parseInt(progress.message) >= 100) {
            if (downloadtext != null)
                downloadtext.setText("本书已经下载成功，您可以离线阅读了");

            CustomToAst.ShowToast(BookDownloadActivity.this, downBookName + "已下载完成");

            TagBooksInfo.SetBookDownSuccess(this, BookID);

            application.setBookshelfneedrefresh(true);
        }
    }

    /**
     * 下载消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadMessage(DownloadMessage downloadmessage) {
        if (downloadmessage.message.equalsIgnoreCase("网络异常，已取消下载"))
            downloadtext.setText("网络异常，已取消下载");
        else
            downloadtext.setText(downloadmessage.message);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Deferring InitData until the window has focus lets the layout appear before any toast,
        // finish or background fetch. Later focus changes skip it.
        if (hasFocus && isload) {
            isload = false;
            InitData();
        }
    }

    /**
     * Filled from progress events and used in the completion toast. Both start empty until an
     * event supplies them.
     */
    private String downBookId = "", downBookName = "";
    /**
     * Receives the messages that CommandHelper sends back. The success and error codes update
     * DownState and clear the shared busy flag. Any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success also marks the book downloaded and requests a bookshelf refresh. The
                // error case below only clears the busy flag and leaves the stored id and progress
                // unchanged.
                case Constant.Msg_BookDownload_DownSuccess: // 下载完成
                    DownState = 2;
                    TagBooksInfo.SetBookDownSuccess(BookDownloadActivity.this, BookID);
                    application.setBookshelfneedrefresh(true);
                    application.setIsOnLineBookDownloadBusy(false);
                    break;
                case Constant.Msg_BookDownload_DownError: // 下载错误
                    DownState = 3;
                    application.setIsOnLineBookDownloadBusy(false);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
