/*
 * Downloads whole books into the local chapter cache, one book at a time, inside an Android
 * service. Requests arrive as DownloadQueue events on the main thread. addToDownloadQueue either
 * queues a request while another download runs or passes it to downloadBook. downloadBook picks
 * one of three paths by download type: a zip archive fetched by DownLoaderTask and unpacked
 * through upZipToString and ZipCacheChapter, chapter URLs fetched through RequestUrl, or chapter
 * IDs fetched from BookDataService. Every chapter that passes its validity check is stored in
 * chaptercache under the current bookId, and progress and status go out as EventBus events. The
 * busy flag, current book and progress are kept on the application object, and the callback
 * handler closes each book and starts the next one through DownloadNext.
 */
package com.ralbezo.core.booklib.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.ChapterListItem;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.entity.book.BookChapterList;
import com.ralbezo.core.booklib.entity.book.BookDownDataInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.service.support.DownloadMessage;
import com.ralbezo.core.booklib.service.support.DownloadProgress;
import com.ralbezo.core.booklib.service.support.DownloadQueue;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FileUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.webservice.BookDataService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 下载服务
 *
 */

public class BookDownloadService extends Service {

    /**
     * The handler is built with the looper of the thread that creates the service, so it runs on
     * the main thread, where the toasts are shown. Workers send it 10000041 when a book finishes,
     * 40000019 when the network is lost and 40000018 when the zip download or unpacking fails.
     */
    private Handler callback = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Reached from UrlCacheChapterDirectoryList and ZipCacheChapter after they have
                // cleared the busy flag. The retry count is zeroed, the folder that zipdownload
                // last stored in bookzipfold is deleted when it exists, the server is told, and
                // the next waiting book starts.
                case Constant.Msg_BookDownload_DownSuccess:
                    retrycountzip = 0;
                    // Deletion and the report share one try, so a failure in either still lets the
                    // toast show and the next book start.
                    try {
                        if (StringUtility.isNotNull(bookzipfold)) {
                            File pathFile = new File(bookzipfold);
                            if (pathFile.exists()) {
                                FileUtility.deleteFile(pathFile);
                            }
                        }
                        // 上报服务器已下载完成。
                        ReportUserDownBookSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CustomToAst.ShowToast(BookDownloadService.this, bookName
                            + "已下载完成");
                    DownloadNext();
                    break;
                // Sent by a chapter worker that found no network; that worker has already marked
                // its entry cancelled. Its onPostExecute then reports the partial progress through
                // UrlCacheChapterDirectoryList, which moves on to the next book.
                case Constant.Msg_NoNet:
                    CustomToAst.ShowToast(BookDownloadService.this, "网络异常，已取消下载");
                    application.setIsOnLineBookDownloadBusy(false);
                    application.setOnLineDownloadBookId(null);
                    application.setOnLineDownloadBookName(null);
                    application.setOnLineDownloadProgress(0);
                    break;
                // The zip is tried at most twice. The first error raises the count to 1 and calls
                // zipdownload again. The second raises it to 2 and gives up, clearing the download
                // state and starting the next book.
                case Constant.Msg_BookDownload_DownZipError:// 压缩包下载失败，重试一次
                    retrycountzip++;
                    if (retrycountzip <= 1) {
                        zipdownload();
                    } else {
                        retrycountzip = 0;
                        application.setIsOnLineBookDownloadBusy(false);
                        application.setOnLineDownloadBookId(null);
                        application.setOnLineDownloadBookName(null);
                        application.setOnLineDownloadProgress(0);
                        DownloadNext();
                    }
                    break;
            }

        }
    };

    /**
     * For download type 2 each element is one chapter URL. For type 3 only the first element is
     * read, as a comma-separated string of chapter IDs.
     */
    private List<String> chapteridlist = new ArrayList<String>();// 下载的章节集合
    private List<DownloadQueue> waitingqueue = new ArrayList<DownloadQueue>();// 等待下载的书籍
    // 1:zip包下载 2:单章节URL下载 3:单章节ID下载
    private int DownType;
    /**
     * Counts failed attempts on the chapter at the current loop index and is shared by the URL and
     * ID loops. It returns to 0 on a success or when the chapter is given up.
     */
    private int retrycount = 0;// 重试次数
    /**
     * ID and name of the book now downloading; set by downloadBook and read by every worker and by
     * the handler.
     */
    private String bookId = "";
    private String bookName = "";
    private String DownFile = "";// 压缩包下载路径
    /**
     * Set by cancel() and checked at the top of each chapter loop pass; each chapter worker's
     * onPostExecute sets it back to false. The zip path does not read it.
     */
    public static boolean canceled = false;
    /**
     * Holds each valid chapter keyed by book ID and chapter ID; created in onCreate.
     */
    private IndexDataCache<BookChapter> chaptercache = null;
    private CustumApplication application = null;
    private String bookzipfold = "";// 压缩包存放路径
    private BookChapterList bookchapterlist = null;// 章节列表
    /**
     * Content-Length of the zip, set in download() and used both to scale transfer progress and to
     * check the copied byte count.
     */
    private int ziplength = 0;
    /**
     * Zip failures for the current book; see the DownZipError case.
     */
    private int retrycountzip = 0;
    /**
     * Chapters from the zip that passed their check and were cached; compared with the chapter
     * count to decide success.
     */
    private int progressvalue = 0;

    /**
     * application and chaptercache are set before registering, because once registered EventBus
     * may deliver a DownloadQueue that needs both.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        application = (CustumApplication) getApplicationContext();
        chaptercache = new IndexDataCache<BookChapter>(this, "book");
        // 注册
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Unregistering stops EventBus from delivering further events to this instance once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binding is not offered; work arrives only as EventBus events.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // 上报服务器已下载完成
    private void ReportUserDownBookSuccess() {
        // The book is taken now: the next book in the queue may start before the report is sent.
        final String downbookid = bookId;
        // The server reply is not inspected; onPostExecute does nothing beyond the base call.
        new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
            @Override
            protected ObjectParsing<BaseParsing> doInBackground(Object... params) {
                return BookDataService.UserReportDownBookSuccess(BookDownloadService.this, downbookid);
            }

            @Override
            protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                super.onPostExecute(result);
            }
        }.execute();
    }

    /********************************************************************************************************************************
     * EventBus Methed
     */

    //发送下载列表通知
    public static void postDownloadQueue(DownloadQueue info) {
        // Static so any caller can request a download. It reaches addToDownloadQueue only while a
        // service instance is registered.
        EventBus.getDefault().post(info);
    }

    //发送下载进度通知
    public void postDownloadProgress(DownloadProgress progress) {
        // Progress goes out as a percentage string. The zip path reports 0-30 for the transfer and
        // 30-100 for unpacking, and the chapter paths report 0-100.
        EventBus.getDefault().post(progress);
    }

    //发送下载通知
    private void postDownloadMessage(DownloadMessage msg) {
        EventBus.getDefault().post(msg);
    }


    //接收下载到下载队列通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void addToDownloadQueue(DownloadQueue info) {
        // One book downloads at a time: a book posted meanwhile waits for the ones before it.
        if (application.getIsOnLineBookDownloadBusy()) {
            // Requests that come in while busy are appended, and DownloadNext later takes them in
            // arrival order.
            waitingqueue.add(info);
            postDownloadMessage(new DownloadMessage(info.bookId, info.bookName, "已加入下载队列，等待下载", false));
            return;
        }
        postDownloadMessage(new DownloadMessage(info.bookId, info.bookName, "正在下载章节内容", false));

        // downloadBook sets the busy flag before it returns, so later events on the main thread
        // queue up.
        downloadBook(info);
    }

    /**
     * Starts the first waiting book; called once the download before it has ended.
     */
    private void DownloadNext() {
        // remove(0) keeps first-in, first-out order. Every shown caller clears the busy flag
        // first, so the taken book starts at once instead of going back into the queue.
        if (!waitingqueue.isEmpty()) {
            addToDownloadQueue(waitingqueue.remove(0));
        }
    }

    /**
     * Copies type, zip URL and chapter list from downinfo into the fields, the same as the first
     * step of downloadBook; a null downinfo leaves them as they were.
     */
    private void checkDownType(BookDownDataInfo downinfo){
        if (downinfo != null) {
            chapteridlist = new ArrayList<String>();
            DownType = downinfo.getDownType();
            DownFile = downinfo.getDownFile();
            chapteridlist = downinfo.getChapterList();// 章节集合
        }
    }

    /**
     * Records the book as current on the service and on the application, then starts the path for
     * its download type. The work runs on worker threads, so this returns at once.
     */
    public synchronized void downloadBook(DownloadQueue info) {
        BookDownDataInfo downinfo = info.downinfo;
        // When downinfo is null, the type, URL and list already held in the fields are used.
        if (downinfo != null) {
            chapteridlist = new ArrayList<String>();
            DownType = downinfo.getDownType();
            DownFile = downinfo.getDownFile();
            chapteridlist = downinfo.getChapterList();// 章节集合
        }
        bookId = info.bookId;
        bookName = info.bookName;
        application.setIsOnLineBookDownloadBusy(true);
        application.setOnLineDownloadBookId(bookId);
        application.setOnLineDownloadBookName(bookName);
        // A type other than 1, 2 or 3 starts no worker.
        if (DownType == 1) {
            zipdownload();
        } else if (DownType == 2) {
            urldownload(info);
        } else if (DownType == 3) {
            get_bookchapterinfo(info);
        }
    }

    /**
     * Written by RequestUrl's thread and read after join; holds 0 for a cached chapter and -1
     * otherwise.
     */
    int result = -1;
    /**
     * Chapters cached successfully for the current book by the URL or ID loop; reset when either
     * loop starts.
     */
    int downprogress = 0;

    /**
     * Fetches one chapter URL on a new thread and blocks until that thread ends. It returns 0 if
     * UrlCacheChapter cached the chapter, and -1 on an empty response, a rejected chapter or an
     * exception. It is called from the URL worker's background thread, so the wait does not block
     * the main thread.
     */
    public int RequestUrl(final String url) {
        Thread requestThread = new Thread() {
            @Override
            public void run() {

                try {
                    String respon = NetUtility.request_get(url);

                    if (!TextUtils.isEmpty(respon)) {
                        if (UrlCacheChapter(respon)) {
                            result = 0;
                        } else {
                            result = -1;
                        }
                    } else {
                        result = -1;
                    }

                } catch (Exception e) {
                    result = -1;
                }
            }
        };
        requestThread.start();
        // 等待请求结束后再返回结果
        try {
            // join also makes the thread's write to result visible here. If the wait is
            // interrupted, whatever result holds at that moment is returned.
            requestThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void cancel() {
        canceled = true;
    }

    /**
     * Returns true only when the response parses to a chapter whose decoded content passes
     * CheckChapterValid; parse or decode exceptions give false. Accepted chapters are marked
     * bought and cached under the current bookId.
     */
    private Boolean UrlCacheChapter(String returnData) {
        Boolean result = false;
        try {
            ObjectParsing<BookChapter> mparsing = new ObjectParsing<BookChapter>();
            mparsing.loadjson(returnData, BookChapter.class);
            BookChapter mChapter = mparsing.getData();
            if (mChapter != null) {
                // A downloaded chapter comes encrypted for this user on this device.
                mChapter.setChapterContent(BookChapter.DecodeDownloadChapter(this,
                        mChapter.getChapterContent(), application.GetUserInfo(this).getUserPass()));
                if (mChapter.CheckChapterValid()) {
                    mChapter.setHasBuy("1");
                    chaptercache.CacheIndexData(bookId, mChapter.getChapterID(), mChapter, 0);
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only a progress of 100 or more counts as success; anything lower shows the failure toast and
     * clears the download state. In both cases the book's chapter list is fetched and, when not
     * empty, cached in the background, so that the book's list shows offline.
     */
    private void UrlCacheChapterDirectoryList(int progress) {
        // The application progress is set before the branch, and both branches then reset it to 0.
        application.setOnLineDownloadProgress(progress);
        postDownloadProgress(new DownloadProgress(bookId, bookName, String.valueOf(progress), true, true));
        // For example, 200 of 200 chapters gives 100 and the success path, while 199 gives 99 and
        // the failure path. On success the handler, not this method, starts the next book.
        if (progress >= 100) {
            //写入已下载
            TagBooksInfo.SetBookDownSuccess(BookDownloadService.this, bookId);
            application.setIsOnLineBookDownloadBusy(false);
            application.setOnLineDownloadBookId(null);
            application.setOnLineDownloadBookName(null);
            application.setBookshelfneedrefresh(true);
            application.setOnLineDownloadProgress(0);
            callback.sendEmptyMessage(Constant.Msg_BookDownload_DownSuccess);
        } else {
            CustomToAst.ShowToast(BookDownloadService.this, bookName + "下载失败，请稍候重试！");
            application.setIsOnLineBookDownloadBusy(false);
            application.setOnLineDownloadBookId(null);
            application.setOnLineDownloadBookName(null);
            application.setOnLineDownloadProgress(0);
            DownloadNext();
        }
        // ---异步缓存目录
        final String bookId = this.bookId;
        // The list request runs after the branch above, whichever way it went.
        new AsyncTask<Object, Object, BookChapterList>() {
            @Override
            protected BookChapterList doInBackground(Object... params) {
                ObjectParsing<BookChapterList> list = BookDataService.GetBookChapterList(BookDownloadService.this,
                        bookId, false);
                BookChapterList result = list == null ? null : list.getData();
                if (result != null) {
                    if (result.getChapterList() != null) {
                        if (result.getChapterList().size() > 0) {
                            BookChapterList.CacheBookChapterList(BookDownloadService.this,
                                    bookId, result);
                        }
                    }
                }
                return result;
            }
        }.execute();

    }

    // 以单章节ID下载
    private void get_bookchapterinfo(final DownloadQueue info) {
        // Only the first list element is used; a list with no elements makes get(0) throw before
        // any worker starts.
        final String[] idlist = chapteridlist.get(0).toString().split(",");
        downprogress = 0;
        AsyncTask<Integer, Integer, Integer> downRemoteChapterTask = new AsyncTask<Integer, Integer, Integer>() {
            @Override
            protected Integer doInBackground(Integer... integers) {
                // 错误章节的ID
                String chapterid = "";
                // 错误章节的总数
                int chapterErrorNum = 0;
                // Retries work by stepping i back, so the same index comes round again. A chapter
                // failing every time is tried with retrycount 0, 1, 2 and 3; the fourth failure
                // takes it to 4, and it is dropped with chapterErrorNum one higher. A chapter that
                // fails and then succeeds gets its count taken back, so it ends with no error.
                for (int i = 0; i < idlist.length; i++) {
                    System.out.println("i======" + i);
                    if (canceled) {
                        break;
                    }
                    // Once the entry is finished or cancelled nothing is fetched, but the loop
                    // still walks the remaining indices and checks the network on each.
                    if (info.isFinish || info.isCancel) {

                    } else {
                        ObjectParsing<BookChapter> mparsing = BookDataService.GetBookChapterInfo(
                                BookDownloadService.this, bookId, idlist[i], null);
                        if (mparsing != null) {
                            if (mparsing.getCode() == 0) {
                                BookChapter mChapter = mparsing.getData();
                                if (mChapter != null) {
                                    if (mChapter.CheckChapterValid()) {
                                        mChapter.setHasBuy("1");
                                        chaptercache.CacheIndexData(bookId,
                                                mChapter.getChapterID(), mChapter, 0);
                                        //只有章节下载成功才+1
                                        downprogress++;
                                        retrycount = 0;
                                        // chapterid holds the ID of the chapter being retried, so
                                        // a match means an earlier failure on it is undone.
                                        if (!TextUtils.isEmpty(chapterid) && idlist[i].equalsIgnoreCase(chapterid)) {
                                            //上一次下载失败的章节，本次下载成功~
                                            chapterErrorNum--;
                                        }
                                        // Progress counts indices passed minus chapters still
                                        // counted as failed. With 200 IDs, one chapter dropped
                                        // earlier and a success at i = 100, (100 - 1) * 100 / 200
                                        // = 49.
                                        application.setOnLineDownloadProgress((i - chapterErrorNum) * 100 / idlist.length);
                                        postDownloadProgress(new DownloadProgress(bookId, bookName,
                                                String.valueOf((i - chapterErrorNum) * 100 / idlist.length), true, false));
                                    } else {
                                        // Covers a chapter that fails CheckChapterValid. The
                                        // branches below cover an empty result, a nonzero code and
                                        // no reply, all with the same retry rule.
                                        chapterid = idlist[i];
                                        if (retrycount == 0) {
                                            chapterErrorNum++;
                                        }
                                        retrycount++;
                                        if (retrycount > 3) {
                                            chapterid = "";
                                            retrycount = 0;
                                        } else {
                                            i--;
                                        }
                                    }
                                } else {
                                    chapterid = idlist[i];
                                    if (retrycount == 0) {
                                        chapterErrorNum++;
                                    }
                                    retrycount++;
                                    if (retrycount <= 3) {
                                        i--;
                                    } else {
                                        chapterid = "";
                                        retrycount = 0;
                                    }
                                }
                            } else {
                                // 请求数据失败。
                                chapterid = idlist[i];
                                if (retrycount == 0) {
                                    chapterErrorNum++;
                                }
                                retrycount++;
                                if (retrycount <= 3) {
                                    i--;
                                } else {
                                    chapterid = "";
                                    retrycount = 0;
                                }
                            }
                        } else {
                            chapterid = idlist[i];
                            if (retrycount == 0) {
                                chapterErrorNum++;
                            }
                            retrycount++;
                            if (retrycount <= 3) {
                                i--;
                            } else {
                                chapterid = "";
                                retrycount = 0;
                            }
                        }
                    }
                    // Checked after every pass, retries included. On loss the entry is cancelled,
                    // a message event is posted, the handler is told, and the loop stops.
                    if (!NetUtility.isNetworkAvailable(BookDownloadService.this)) {
                        // 无网络，暂不下载
                        info.isCancel = true;
                        postDownloadMessage(new DownloadMessage(bookId, bookName, "网络异常，已取消下载", true));
                        callback.sendEmptyMessage(Constant.Msg_NoNet);
                        break;
                    }
                }
                // The count of chapters finally given up.
                return chapterErrorNum;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                info.isFinish = true;
                // A cancelled download counts only the chapters actually cached, so it reaches 100
                // only if every chapter was stored before the stop.
                if (info.isCancel) {// 取消下载
                    //下载进度
                    postDownloadProgress(new DownloadProgress(bookId, bookName,
                            String.valueOf(downprogress * 100 / idlist.length), true, false));
                    UrlCacheChapterDirectoryList(downprogress * 100 / idlist.length);
                } else {// 下载完成
                    // 根据失败章节数给出下载结果。
                    if (result > 0) {
                        // Up to 2.5 percent of chapters may fail and the book still counts as
                        // complete. With 200 IDs, 5 failures give 0.025, not above the limit, so
                        // 100 is passed and the book succeeds. 6 failures give 0.03, so (200 - 6)
                        // * 100 / 200 = 97 is passed and the book fails.
                        if ((float) result / (float) idlist.length > 0.025) {
                            // 下载失败较多（超过2.5%），请稍后重试。
                            UrlCacheChapterDirectoryList((idlist.length - result) * 100 / idlist.length);
                        } else {
                            // 部分失败，正常刷新
                            UrlCacheChapterDirectoryList(idlist.length * 100 / idlist.length);
                        }
                    } else {
                        //下载进度
                        postDownloadProgress(new DownloadProgress(bookId, bookName,
                                String.valueOf(downprogress * 100 / idlist.length), true, false));
                        // With no failures downprogress normally equals the ID count and gives
                        // 100. A stop through the static canceled flag leaves it short and so
                        // reports failure.
                        UrlCacheChapterDirectoryList(downprogress * 100 / idlist.length);
                    }
                }
                // Cleared here so that an earlier cancel() does not stop the next download.
                canceled = false;
            }
        };

        // From API 11 on, plain execute runs tasks one after another on a single thread, so the
        // long chapter loop goes to the thread pool and does not hold up tasks started with
        // execute, such as the report.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            downRemoteChapterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            downRemoteChapterTask.execute();
        }
    }

    // 以单章节URL下载
    private void urldownload(DownloadQueue info) {
        // Same loop and retry rules as get_bookchapterinfo, except that each list element is a
        // chapter URL fetched through RequestUrl and progress divides by the list size. The list
        // must not be empty, since every progress figure divides by its size.
        final DownloadQueue curinfo = info;
        downprogress = 0;
        AsyncTask<Integer, Integer, Integer> downRemoteChapterTask = new AsyncTask<Integer, Integer, Integer>() {
            @Override
            protected Integer doInBackground(Integer... integers) {
                // 错误章节的ID
                String chapterid = "";
                // 错误章节的总数
                int chapterErrorNum = 0;
                for (int i = 0; i < chapteridlist.size(); i++) {
                    if (canceled) {
                        break;
                    }
                    if (curinfo.isFinish || curinfo.isCancel) {

                    } else {
                        String chapterRemoteUrl = chapteridlist.get(i);
                        // Blocks this background thread until the fetch thread ends.
                        int loadChapterSuccess = RequestUrl(chapterRemoteUrl);
                        if (loadChapterSuccess != 0) {
                            // 错误次数累加
                            if (retrycount == 0) {
                                chapterErrorNum++;
                            }

                            retrycount++;
                            // 如果重试次数大于3次，则放弃。
                            if (retrycount > 3) {
                                chapterid = "";
                                retrycount = 0;
                            } else {
                                i--;
                                // chapterid is set only while a retry is pending, so a chapter
                                // given up never matches a later success.
                                chapterid = chapterRemoteUrl;
                            }
                        } else {
                            // 章节下载成功，下载进度累加
                            downprogress++;
                            retrycount = 0;
                            if (!TextUtils.isEmpty(chapterid) && chapteridlist.get(i).equalsIgnoreCase(chapterid)) {
                                // 如果当前下载的卷章节，是错误章节，对chapterErrorNum减一。
                                chapterErrorNum--;
                            }

                            // Same formula as the ID path: with 50 URLs, no failures and a success
                            // at i = 10, 10 * 100 / 50 = 20.
                            application.setOnLineDownloadProgress(
                                    (i - chapterErrorNum) * 100 / chapteridlist.size());
                            // 实际下载进度
                            postDownloadProgress(new DownloadProgress(bookId, bookName,
                                    String.valueOf((i - chapterErrorNum) * 100 / chapteridlist.size()), true, false));
                        }
                    }
                    if (!NetUtility.isNetworkAvailable(BookDownloadService.this)) {
                        // 无网络，暂不下载
                        curinfo.isCancel = true;
                        postDownloadMessage(new DownloadMessage(bookId, bookName, "网络异常，已取消下载", true));
                        callback.sendEmptyMessage(Constant.Msg_NoNet);
                        break;
                    }
                }
                return chapterErrorNum;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                curinfo.isFinish = true;
                // As in the ID path, cancellation counts cached chapters, up to 2.5 percent
                // failures count as complete, and above that the success share decides.
                if (curinfo.isCancel) {// 取消下载
                    //下载进度
                    postDownloadProgress(new DownloadProgress(bookId, bookName,
                            String.valueOf(downprogress * 100 / chapteridlist.size()), true, false));
                    UrlCacheChapterDirectoryList(downprogress * 100 / chapteridlist.size());
                } else {// 下载完成
                    // 根据失败章节数给出下载结果。
                    if (result > 0) {
                        if ((float) result / (float) chapteridlist.size() > 0.025) {
                            // 下载失败较多（超过2.5%），请稍后重试。
                            UrlCacheChapterDirectoryList((chapteridlist.size() - result) * 100 / chapteridlist.size());
                        } else {
                            // 部分失败，正常刷新
                            UrlCacheChapterDirectoryList(chapteridlist.size() * 100 / chapteridlist.size());
                        }
                    } else {
                        //下载进度
                        postDownloadProgress(new DownloadProgress(bookId, bookName,
                                String.valueOf(downprogress * 100 / chapteridlist.size()), true, false));
                        UrlCacheChapterDirectoryList(downprogress * 100 / chapteridlist.size());
                    }
                }
                canceled = false;
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            downRemoteChapterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            downRemoteChapterTask.execute();
        }
    }

    // 压缩包下载
    private void zipdownload() {
        // Each zip attempt starts a fresh chapter list and count, so a retry after DownZipError
        // begins from zero.
        bookchapterlist = new BookChapterList();
        progressvalue = 0;
        // The archive is kept in cache/book/, then the book ID, then zip/, under the app folder;
        // the handler deletes this folder after success.
        bookzipfold = FileUtility.GetAppFold(this) + "cache/book/" + bookId + "/zip/";// 最终存放文件夹
        File filefolder = new File(bookzipfold);
        if (!filefolder.exists()) {
            filefolder.mkdirs();
        }
        // The file is named after bookId with .zip appended, the same path that onPostExecute
        // rebuilds from bookId.
        DownLoaderTask task = new DownLoaderTask(DownFile, bookzipfold, bookId
                + ".zip");
        // Uses the default execute, so this task waits behind any other task queued that way.
        task.execute();
    }

    /**
     * zip压缩包下载方式
     */
    class DownLoaderTask extends AsyncTask<Void, Integer, Long> {

        /**
         * mUrl and mFile stay null when the URL is malformed. download() then throws at
         * openConnection, which sets mFailed and leads to the retry handler.
         */
        private URL mUrl;
        private File mFile;
        private ProgressReportingOutputStream mOutputStream;
        private int mProgress = 0;
        /**
         * Set when the connection, stream or file step throws; onPostExecute treats it as a failed
         * download.
         */
        private boolean mFailed = false;

        public DownLoaderTask(String urlString, String filePath,
                              String fileName) {

            try {
                mUrl = new URL(urlString);
                mFile = new File(filePath + fileName);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Long doInBackground(Void... path) {
            return download();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // The first publishProgress carries two values and is skipped. Each later call from
            // the stream carries the running byte count, scaled to 0-30: 400,000 of 1,000,000
            // bytes gives 400000 * 30 / 1000000 = 12.
            if (progress.length <= 1) {
                application.setOnLineDownloadProgress(
                        (progress[0] * 30) / ziplength);
                postDownloadProgress(new DownloadProgress(bookId, bookName,
                        String.valueOf((progress[0] * 30) / ziplength), true, false));
            }
        }

        @Override
        protected void onPostExecute(Long result) {
            // The copied byte count must equal the Content-Length the server reported. A short
            // transfer fails this check and goes to the retry handler, and so does a response
            // without a length, because getContentLength then returns -1, and so does a failed
            // connection.
            if (mFailed || result != ziplength) {
                callback.sendEmptyMessage(Constant.Msg_BookDownload_DownZipError);
            } else {
                // 如果找到下载好的文件解压
                if (
                        new File(bookzipfold + bookId + ".zip").exists()
                                && new File(bookzipfold + bookId + ".zip").exists()) {
                    // Unpacking runs on a plain thread, off the main thread; its outcome reaches
                    // the handler as a success or error message.
                    new Thread() {
                        @Override
                        public void run() {

                            try {
                                upZipToString(new File(
                                        bookzipfold + bookId + ".zip"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            }
        }

        /**
         * Returns the number of bytes written to the file, or 0 when the connection fails before
         * copying. ziplength is set from the response header before any byte is read, since
         * onProgressUpdate divides by it.
         */
        private long download() {
            URLConnection connection = null;
            int bytesCopied = 0;
            try {

                connection = mUrl.openConnection();
                ziplength = connection.getContentLength();
                InputStream input = connection.getInputStream();
                mOutputStream = new ProgressReportingOutputStream(mFile);
                // Two values mark the start; onProgressUpdate skips calls with more than one
                // value.
                publishProgress(0, ziplength);
                // 返回总长度
                bytesCopied = copy(input, mOutputStream);
                // copy has already closed the buffered stream wrapping this one; closing a
                // FileOutputStream again has no effect.
                mOutputStream.close();
            } catch (Exception e) {
                mFailed = true;
                e.printStackTrace();
            }

            return bytesCopied;
        }

        /**
         * Copies in 8 KB blocks and returns the bytes copied. A read or write error stops the copy
         * and returns the partial count, which then fails the length check. Both streams are
         * closed in every case.
         */
        private int copy(InputStream input, OutputStream output) {
            byte[] buffer = new byte[1024 * 8];
            BufferedInputStream in = new BufferedInputStream(input, 1024 * 8);
            BufferedOutputStream out = new BufferedOutputStream(output,
                    1024 * 8);
            int count = 0, n = 0;
            try {
                while ((n = in.read(buffer, 0, 1024 * 8)) != -1) {
                    out.write(buffer, 0, n);
                    count += n;
                }
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 返回下载到的总长度
            return count;
        }

        /**
         * Each write that reaches the file adds its byte count to mProgress and publishes the
         * running total, once per block passed down by the buffered stream.
         */
        private final class ProgressReportingOutputStream extends
                FileOutputStream {

            public ProgressReportingOutputStream(File file)
                    throws FileNotFoundException {
                super(file);
            }

            @Override
            public void write(byte[] buffer, int byteOffset, int byteCount)
                    throws IOException {
                super.write(buffer, byteOffset, byteCount);
                mProgress += byteCount;
                publishProgress(mProgress);
            }
        }
    }

    /**
     * Reads every entry as text and hands each non-empty one to ZipCacheChapter. One entry is the
     * chapter list, so chapterlength is the entry count less one, and all remaining entries must
     * be cached for success. For example, 101 entries give 100, and 98 valid chapters leave
     * progressvalue at 98, so the error message goes out and the zip is retried or given up. If
     * the zip cannot be opened, chapterlength stays -1 and the check fails too. Returns the text
     * of the last entry read.
     */
    public String upZipToString(File zipfile) {
        String result = "";
        ZipFile zfile = null;
        int chapterlength = -1;
        try {
            zfile = new ZipFile(zipfile);
            Enumeration zList = zfile.entries();
            ZipEntry ze = null;
            chapterlength = zfile.size() - 1;
            while (zList.hasMoreElements()) {
                ze = (ZipEntry) zList.nextElement();
                InputStream is = zfile.getInputStream(ze);
                String filename = ze.getName();
                result = convertStreamToString(is);
                //1.全本章节 2.单章节
                if (!TextUtils.isEmpty(result)) {
                    // replace removes every .txt in the name. The name matters only for spotting
                    // the list entry, since chapter entries take their ID from the JSON.
                    ZipCacheChapter(result, filename.replace(".txt", ""), chapterlength);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (zfile != null) {
                try {
                    zfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (progressvalue != chapterlength) {
            callback.sendEmptyMessage(Constant.Msg_BookDownload_DownZipError);
        }
        return result;
    }

    /**
     * Decodes with the platform default charset and rebuilds the text line by line, so every line,
     * the last included, ends with a single \n whatever its original ending.
     */
    public String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;

        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * An entry named list, in any case, holds the book's chapter list; any other entry holds one
     * chapter. Only chapter entries move progressvalue and can end the download.
     */
    private void ZipCacheChapter(String content, String chapterid, int chapterlength) {
        try {
            if (chapterid.equalsIgnoreCase("list")) {
                JSONObject obj = new JSONObject(content);
                JSONArray jsonarr = obj.getJSONArray("chapters");
                int i = 0;
                List<ChapterListItem> mlist = new ArrayList<ChapterListItem>();
                for (i = 0; i < jsonarr.length(); i++) {
                    JSONObject jsonobj = jsonarr.getJSONObject(i);
                    ChapterListItem chapteritem = new ChapterListItem();
                    String bookname = "", bookimgurl = "", chapterid_str = "", chaptertitle = "", isvip = "";

                    // Missing keys in a list item become empty strings instead of failing the
                    // whole list.
                    bookname = jsonobj.has("bookname") == true ? jsonobj.getString("bookname") : "";
                    bookimgurl = jsonobj.has("bookimg") == true ? jsonobj.getString("bookimg") : "";
                    chapterid_str = jsonobj.has("chapterid") == true ? jsonobj.getString("chapterid")
                            : "";
                    chaptertitle = jsonobj.has("chaptertitle") == true ? jsonobj
                            .getString("chaptertitle") : "";
                    isvip = jsonobj.has("isvip") == true ? jsonobj.getString("isvip") : "";

                    // Book ID, name and image are set on every item, so the last item's values are
                    // the ones kept.
                    bookchapterlist.setBookID(bookId);
                    bookchapterlist.setBookName(bookname);
                    bookchapterlist.setBookImg(bookimgurl);
                    chapteritem.setChapterID(chapterid_str);
                    // Titles lose full-width double spaces and CRLF pairs.
                    chapteritem.setChapterTitle(chaptertitle.replace("　　", "").replace("\r\n", ""));
                    chapteritem.setIsVip(isvip);

                    mlist.add(chapteritem);
                }
                bookchapterlist.setChapterList(mlist);
                BookChapterList.CacheBookChapterList(BookDownloadService.this,
                        bookId, bookchapterlist);
            } else {
                JSONObject jsonobj = new JSONObject(content);
                String chapterid_str = "", chaptertitle = "", chaptercontent = "", isvip = "", prechapterid = "", nextchapterid = "";
                // Unlike the list branch, every key here is required: a missing one throws
                // JSONException, which is caught below, and the chapter is not counted.
                chapterid_str = jsonobj.getString("chapterid");
                chaptertitle = jsonobj.getString("chaptertitle");
                chaptercontent = jsonobj.getString("chaptercontent");
                isvip = jsonobj.getString("isvip");
                prechapterid = jsonobj.getString("prechapterid");
                nextchapterid = jsonobj.getString("nextchapterid");
                BookChapter bookchapter = new BookChapter();
                bookchapter.setChapterID(chapterid_str);
                bookchapter.setChapterTitle(chaptertitle);
                bookchapter.setChapterContent(chaptercontent);
                bookchapter.setIsVip(isvip);
                bookchapter.setPrechapterid(prechapterid);
                bookchapter.setNextchapterid(nextchapterid);
                // A chapter failing its check is skipped without counting, which later makes
                // upZipToString report an error.
                if (bookchapter.CheckChapterValid()) {
                    bookchapter.setHasBuy("1");
                    chaptercache.CacheIndexData(bookId, bookchapter.getChapterID(), bookchapter, 0);
                    progressvalue++;
                }
                // Success is decided on the chapter that brings the count to chapterlength; state
                // is cleared and the success message sent from this unpacking thread.
                if (progressvalue == chapterlength) {
                    application.setOnLineDownloadProgress(chapterlength * 100 / chapterlength);
                    postDownloadProgress(new DownloadProgress(bookId,
                            bookName, String.valueOf((chapterlength * 100) / chapterlength), true, false));
                    application.setIsOnLineBookDownloadBusy(false);
                    application.setOnLineDownloadBookId(null);
                    application.setOnLineDownloadBookName(null);
                    application.setOnLineDownloadProgress(0);
                    //写入已下载
                    TagBooksInfo.SetBookDownSuccess(BookDownloadService.this, bookId);
                    application.setBookshelfneedrefresh(true);
                    callback.sendEmptyMessage(Constant.Msg_BookDownload_DownSuccess);
                } else {
                    // Unpacking fills 30 to 100 after the transfer's 0 to 30: 40 of 100 chapters
                    // gives 30 + 40 * 70 / 100 = 58.
                    application.setOnLineDownloadProgress(30 + (progressvalue * 70 / chapterlength));
                    postDownloadProgress(new DownloadProgress(bookId,
                            bookName, String.valueOf(30 + (progressvalue * 70 / chapterlength)), true, false));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
