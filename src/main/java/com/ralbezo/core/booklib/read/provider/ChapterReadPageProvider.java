/*
 * Supplies the chapters of an online book to the reader screen and saves reading position,
 * bookmarks and purchase requests. Every chapter fetch goes through LoadChapter, an AsyncTask that
 * prefers a cached bought chapter and otherwise asks the server, caching bought results. It calls
 * back on the main thread, where each public method turns the outcome into a message on the host
 * Handler. LoadChapter also remembers the latest unbought chapter in buyChapter, which
 * GetChapterBuyInfo can fall back to. InitPageProvider must run before any other call, because
 * every method uses the context, handler and book it stores.
 */
package com.ralbezo.core.booklib.read.provider;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.activity.ChapterBuyActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.BookMark;
import com.ralbezo.core.booklib.entity.ChapterListItem;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.entity.book.BookChapterList;
import com.ralbezo.core.booklib.entity.book.BookPriceInfo;
import com.ralbezo.core.booklib.interfaces.IASKListener;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.BookBuyPopUp2;
import com.ralbezo.core.booklib.popup.LoadingPopUp;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.BookDataService;

import java.util.Date;
import java.util.List;

/**
 * 在线书籍（按章节从服务器读取）的阅读内容提供者。
 * 章节先从本地缓存读取（下载或读过的已订阅章节），没有时向服务器请求，已订阅的有效章节存入缓存。
 * 结果通过 InitPageProvider 传入的 Handler 发给阅读界面。
 */
public class ChapterReadPageProvider implements IPageProvider {

    private Context ctx;
    private Handler handler;
    private TagBooksInfo bookinfo;
    private CommandHelper helper;
    private CustumApplication application;

    /**
     * 最近取到的未订阅章节。阅读界面订阅时传入的是当前显示的章节，那一章已订阅时订阅这一章。
     */
    private BookChapter buyChapter = null;

    /**
     * 已上报阅读的章节，同一章节只上报一次
     */
    private String reportedChapterID = "";

    /**
     * 章节请求的结果
     */
    private static class ChapterResult {
        /**
         * LoadChapter sets exactly one of these fields; a non-null chapter means success.
         */
        BookChapter chapter;
        String message;
    }

    /**
     * 章节请求完成后的处理，在主线程调用
     */
    private interface ChapterCallback {
        void OnSuccess(BookChapter chapter);

        void OnError(String message);
    }

    @Override
    public void InitPageProvider(Context context, Handler handler, TagBooksInfo bookinfo, CommandHelper helper) {
        this.ctx = context;
        this.handler = handler;
        this.bookinfo = bookinfo;
        this.helper = helper;
        // The application object must be a CustumApplication, or this cast throws.
        this.application = (CustumApplication) context.getApplicationContext();
    }

    /**
     * 打开上次阅读的章节（没有时为第一章）。成功发 10000024（obj 为章节），失败发 10000025。
     * 未订阅的章节照常打开，再弹出订阅。
     */
    @Override
    public void OpenBook() {
        // A missing or invalid saved ID becomes "0", which LoadChapter resolves to the first
        // cached chapter or leaves for the server to choose.
        final String chapterid = ValidChapterID(bookinfo.getLastReadChapterID()) ? bookinfo.getLastReadChapterID() : "0";
        LoadChapter(chapterid, "", new ChapterCallback() {
            @Override
            public void OnSuccess(BookChapter chapter) {
                // 打开的不是上次阅读的章节时，从章节开头读起
                if (!chapterid.equalsIgnoreCase(chapter.getChapterID())) {
                    bookinfo.setLastReadPostion("0");
                } else {
                    // ToOffset cleans the stored value: " 120 " becomes "120", while "-5", "abc"
                    // or null become "0".
                    bookinfo.setLastReadPostion(ToOffset(bookinfo.getLastReadPostion()));
                }
                SendMessage(Constant.Msg_Read_OpenReadBookSuccess, chapter);
                // The chapter message is sent first, so the buy prompt appears over a chapter that
                // is already open.
                if (!BookChapter.CheckHasBuy(chapter) && helper != null) {
                    helper.ShowChapterBuy(chapter);
                }
            }

            @Override
            public void OnError(String message) {
                SendMessage(Constant.Msg_Read_OpenReadBookError, message);
            }
        });
    }

    /**
     * 章节列表：先取服务器数据并缓存，取不到时用缓存。
     * 成功时 OnComplete 的 result 为 List&lt;ChapterListItem&gt;。
     */
    @Override
    public void GetThirdProviderBookChapters(final String bookid, final IASKListener listener) {
        new AsyncTask<Object, Object, Object[]>() {
            @Override
            protected Object[] doInBackground(Object... params) {
                // Runs on a background thread; the cached list is replaced only when the server
                // returns a non-empty one.
                ObjectParsing<BookChapterList> result = BookDataService.GetBookChapterList(ctx, bookid, false);
                if (result != null && result.getCode() == 0 && result.getData() != null
                        && result.getData().getChapterList() != null && result.getData().getChapterList().size() > 0) {
                    BookChapterList.CacheBookChapterList(ctx, bookid, result.getData());
                    // Result arrays are {0, list} from the server, {1, list} from the cache and
                    // {-1, code, message} on failure, where code is -1 when there was no response
                    // at all.
                    return new Object[]{0, result.getData().getChapterList()};
                }
                BookChapterList cache = BookChapterList.GetBookChapterListFromCache(ctx, bookid);
                if (cache != null && cache.getChapterList() != null && cache.getChapterList().size() > 0) {
                    return new Object[]{1, cache.getChapterList()};
                }
                String message = (result != null && StringUtility.isNotNull(result.getMessage()))
                        ? result.getMessage() : FailureMessage();
                int code = result != null ? result.getCode() : -1;
                return new Object[]{-1, code, message};
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(Object[] result) {
                super.onPostExecute(result);
                if (listener == null) {
                    return;
                }
                int iscache = (Integer) result[0];
                if (iscache >= 0) {
                    // The first OnComplete argument tells the listener whether the list came from
                    // the cache (1) or from the server (0).
                    listener.OnComplete(iscache, 0, (List<ChapterListItem>) result[1]);
                } else {
                    listener.OnError((Integer) result[1], (String) result[2]);
                }
            }
        }.execute();
    }

    /**
     * 章节显示时：记录阅读位置，每章向服务器上报一次阅读，并通知界面刷新章节广告（40000023）
     */
    @Override
    public void OnBookChapterDisplay(final TagBooksInfo bookinfo, final BookChapter chapter, int offset) {
        if (bookinfo == null || chapter == null) {
            return;
        }
        // Updates the passed book object on the calling thread, then writes it to the database on
        // a separate thread.
        SetLastRead(bookinfo, chapter, offset);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SaveLastRead(bookinfo);
            }
        }).start();

        final String chapterid = chapter.getChapterID();
        // A report needs a positive chapter ID, a change from the last reported chapter and a
        // logged-in user; the field is set before the request, and the request's result is
        // ignored.
        if (ValidChapterID(chapterid) && !chapterid.equalsIgnoreCase(reportedChapterID)
                && IsLogin()) {
            reportedChapterID = chapterid;
            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object... params) {
                    return BookDataService.ReportBookChapterRead(ctx, bookinfo.getBookID(), chapterid);
                }
            }.execute();
        }
        // Sent whether or not a report was made.
        handler.sendEmptyMessage(Constant.Msg_Read_NewChapterDisplayFinished);
    }

    /**
     * 翻页翻到章节首尾时读取上一章或下一章。
     * 下一章：成功 40000004，没有下一章 10000065，失败 10000064；
     * 上一章：成功 40000003，没有上一章 10000058，失败 10000055。
     */
    @Override
    public void ReadNextorPreChapter(BookChapter chapter, final boolean isnext) {
        String chapterid = isnext ? chapter.getNextchapterid() : chapter.getPrechapterid();
        // An ID that is "0", blank or non-numeric means there is no chapter in that direction.
        if (!ValidChapterID(chapterid)) {
            handler.sendEmptyMessage(isnext ? Constant.Msg_Read_TurnNextPage_NoNext : Constant.Msg_Read_TurnPrePage_NoPre);
            return;
        }
        // The neighbor's URL goes unchanged to the server request.
        String vipurl = isnext ? chapter.getNextURL() : chapter.getPreURL();
        LoadChapter(chapterid, vipurl, new ChapterCallback() {
            @Override
            public void OnSuccess(BookChapter newchapter) {
                SendMessage(isnext ? Constant.Msg_Read_TurnNextChapter : Constant.Msg_Read_TurnPreChapter, newchapter);
            }

            @Override
            public void OnError(String message) {
                SendMessage(isnext ? Constant.Msg_Read_TurnNextPageError : Constant.Msg_Read_TurnPrePageError, message);
            }
        });
    }

    /**
     * 保存最后阅读的章节和位置
     */
    @Override
    public void LogBookLastReadInfo(TagBooksInfo bookinfo, BookChapter chapter, int offset) {
        if (bookinfo == null || chapter == null) {
            return;
        }
        SetLastRead(bookinfo, chapter, offset);
        // Unlike OnBookChapterDisplay, the database write runs on the caller's thread.
        SaveLastRead(bookinfo);
    }

    /**
     * 整本订阅：取价格信息后打开订阅界面
     */
    @Override
    public void GetBookBuyInfo(BookChapter chapter) {
        GetPriceInfo(chapter, "bookpay");
    }

    /**
     * 章节订阅：取价格信息后打开订阅界面
     */
    @Override
    public void GetChapterBuyInfo(BookChapter chapter) {
        BookChapter target = chapter;
        // 当前章节已订阅时，订阅最近取到的未订阅章节（翻页或跳转时遇到的那一章）
        if (buyChapter != null && (chapter == null || BookChapter.CheckHasBuy(chapter))) {
            target = buyChapter;
        }
        // The target can be null only if both are null; GetPriceInfo then shows a failure toast.
        GetPriceInfo(target, "chapterpay");
    }

    /**
     * 添加书签，成功发 10000050，失败发 10000051
     */
    @Override
    public void AddBookMarkList(final BookChapter chapter, final String offset, final String keywords) {
        // The insert runs in the background, and the result message is sent from onPostExecute on
        // the main thread.
        new AsyncTask<Object, Object, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... params) {
                return SaveBookMark(chapter, offset, keywords);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                handler.sendEmptyMessage(result ? Constant.Msg_Read_BookMark_Success : Constant.Msg_Read_BookMark_Error);
            }
        }.execute();
    }

    /**
     * 点击“上一章”：成功 40000011，没有上一章或失败 40000012（obj 为提示）
     */
    @Override
    public void OnclickPreChapter(BookChapter chapter) {
        // The previous and next buttons share ClickChapter and differ only in the ID, URL, message
        // codes and no-chapter tip.
        ClickChapter(chapter.getPrechapterid(), chapter.getPreURL(), Constant.Msg_Read_OnclickPreChapterSuccess, Constant.Msg_Read_OnclickPreChapterError,
                ctx.getResources().getString(R.string.chapter_nopre));
    }

    /**
     * 点击“下一章”：成功 40000013，没有下一章或失败 40000014（obj 为提示）
     */
    @Override
    public void OnclickNextChapter(BookChapter chapter) {
        ClickChapter(chapter.getNextchapterid(), chapter.getNextURL(), Constant.Msg_Read_OnclickNextChapterSuccess, Constant.Msg_Read_OnclickNextChapterError,
                ctx.getResources().getString(R.string.chapter_nonext));
    }

    /**
     * 跳到书签所在章节。成功发 10000053，Bundle 中 "chapter" 为章节、"offset" 为位置；失败发 10000052。
     */
    @Override
    public void JumpToBookMark(BookMark bookmark) {
        if (bookmark == null) {
            handler.sendEmptyMessage(Constant.Msg_Read_JumpToBookMark_Error);
            return;
        }
        // The offset is cleaned before loading, and the loading popup shown here is hidden by
        // LoadChapter when it finishes.
        final String chapterid = ValidChapterID(bookmark.getChapterID()) ? bookmark.getChapterID() : "0";
        final String offset = ToOffset(bookmark.getOffset());
        ShowLoading();
        LoadChapter(chapterid, "", new ChapterCallback() {
            @Override
            public void OnSuccess(BookChapter chapter) {
                Message msg = new Message();
                msg.what = Constant.Msg_Read_JumpToBookMark_Success;
                Bundle bundle = new Bundle();
                bundle.putSerializable("chapter", chapter);
                // 取到的不是书签所在章节时从章节开头读起
                bundle.putString("offset", chapterid.equalsIgnoreCase(chapter.getChapterID()) ? offset : "0");
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

            @Override
            public void OnError(String message) {
                // Every load failure gives the same message, and the server's text is dropped.
                handler.sendEmptyMessage(Constant.Msg_Read_JumpToBookMark_Error);
            }
        });
    }

    // ------------------------------ 内部方法 ------------------------------

    private void ClickChapter(String chapterid, String vipurl, final int successwhat, final int errorwhat, String nochaptertip) {
        // With no valid ID the tip is sent at once and no loading popup is shown, so nothing needs
        // hiding.
        if (!ValidChapterID(chapterid)) {
            SendMessage(errorwhat, nochaptertip);
            return;
        }
        ShowLoading();
        LoadChapter(chapterid, vipurl, new ChapterCallback() {
            @Override
            public void OnSuccess(BookChapter chapter) {
                SendMessage(successwhat, chapter);
            }

            @Override
            public void OnError(String message) {
                SendMessage(errorwhat, message);
            }
        });
    }

    /**
     * 读取章节：缓存中有已订阅的有效章节时直接使用，否则向服务器请求；已订阅的有效章节存入缓存，
     * 已订阅却无效的章节按失败处理（chapter_failure）。未订阅的章节记为待订阅章节。结果在主线程回调，并关闭加载提示。
     * 章节 "0"（第一章）在缓存有目录时按目录的第一章读取，下载过的书离线也能打开。
     */
    private void LoadChapter(final String wantedid, final String vipurl, final ChapterCallback callback) {
        final String bookid = bookinfo.getBookID();
        new AsyncTask<Object, Object, ChapterResult>() {
            @Override
            protected ChapterResult doInBackground(Object... params) {
                ChapterResult ret = new ChapterResult();
                // Without a cached list the ID stays "0" and the server chooses the chapter.
                String chapterid = ValidChapterID(wantedid) ? wantedid : FirstChapterID(bookid);
                BookChapter cache = BookChapter.GetChapterInfoFromCache(ctx, bookid, chapterid);
                // Cached copies are used only when bought and valid; an unbought or invalid cached
                // chapter falls through to the server request.
                if (cache != null && IsValid(cache) && BookChapter.CheckHasBuy(cache)) {
                    ret.chapter = cache;
                    return ret;
                }
                ObjectParsing<BookChapter> result = BookDataService.GetBookChapterInfo(ctx, bookid, chapterid, vipurl);
                if (result != null && result.getCode() == 0 && result.getData() != null) {
                    BookChapter chapter = result.getData();
                    // Normalize runs before the checks below, so missing flags are "0" rather than
                    // null when CheckHasBuy reads them.
                    Normalize(chapter, chapterid);
                    if (BookChapter.CheckHasBuy(chapter) && !IsValid(chapter)) {
                        // 已订阅却没有有效正文（CheckChapterValid）的章节按获取失败处理
                        ret.message = ctx.getResources().getString(R.string.chapter_failure);
                        return ret;
                    }
                    if (BookChapter.CheckHasBuy(chapter)) {
                        // Cached under the ID the server returned, which can differ from a
                        // requested "0".
                        BookChapter.CacheBookChapterInfo(ctx, bookid, chapter.getChapterID(), chapter);
                    }
                    ret.chapter = chapter;
                } else if (result != null && StringUtility.isNotNull(result.getMessage())) {
                    ret.message = result.getMessage();
                } else {
                    ret.message = FailureMessage();
                }
                return ret;
            }

            @Override
            protected void onPostExecute(ChapterResult result) {
                super.onPostExecute(result);
                // Hidden on every outcome, even for callers such as OpenBook that never showed it.
                LoadingPopUp.HidePopup();
                if (result.chapter != null) {
                    BookChapter chapter = result.chapter;
                    // This runs on the main thread, so buyChapter is changed only there; a bought
                    // chapter matching the remembered one clears it, since that chapter no longer
                    // needs buying.
                    if (!BookChapter.CheckHasBuy(chapter)) {
                        buyChapter = chapter;
                    } else if (buyChapter != null && chapter.getChapterID().equalsIgnoreCase(buyChapter.getChapterID())) {
                        buyChapter = null;
                    }
                    callback.OnSuccess(chapter);
                } else {
                    callback.OnError(result.message);
                }
            }
        }.execute();
    }

    /**
     * 服务器未给出的标志按“否”处理；未订阅章节没有正文时显示订阅提示
     */
    private void Normalize(BookChapter chapter, String chapterid) {
        if (chapter.getChapterID() == null) {
            // A missing ID takes the requested one, and a missing neighbor ID becomes "0", which
            // ValidChapterID treats as no such chapter.
            chapter.setChapterID(chapterid);
        }
        if (chapter.getPrechapterid() == null) {
            chapter.setPrechapterid("0");
        }
        if (chapter.getNextchapterid() == null) {
            chapter.setNextchapterid("0");
        }
        if (chapter.getIsVip() == null) {
            chapter.setIsVip("0");
        }
        if (chapter.getHasBuy() == null) {
            chapter.setHasBuy("0");
        }
        if (chapter.getChapterTitle() == null) {
            chapter.setChapterTitle("");
        }
        if (!StringUtility.isNotNull(chapter.getChapterContent())) {
            // A bought chapter with no text gets an empty body, which then faces the validity
            // check in LoadChapter.
            chapter.setChapterContent(BookChapter.CheckHasBuy(chapter) ? "" : "本章为VIP章节，订阅后即可阅读。");
        }
    }

    private boolean IsValid(BookChapter chapter) {
        try {
            // Any exception from the check counts as invalid.
            return chapter.CheckChapterValid();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 取价格信息：价格类型 "1" 打开章节订阅，"2" 打开整本订阅，888 执行返回的操作
     */
    private void GetPriceInfo(final BookChapter chapter, final String scene) {
        if (chapter == null) {
            LoadingPopUp.HidePopup();
            CustomToAst.ShowToast(ctx, "获取购买信息失败，请稍后重试。");
            return;
        }
        ShowLoading();
        final String bookid = bookinfo.getBookID();
        new AsyncTask<Object, Object, ObjectParsing<BookPriceInfo>>() {
            @Override
            protected ObjectParsing<BookPriceInfo> doInBackground(Object... params) {
                return BookDataService.GetBookPriceInfo(ctx, bookid, chapter.getChapterID(), scene);
            }

            @Override
            protected void onPostExecute(ObjectParsing<BookPriceInfo> result) {
                super.onPostExecute(result);
                LoadingPopUp.HidePopup();
                // Code 0 is success and 888 carries an operation for the helper; any other code,
                // or no response, shows the server's message or a default text.
                if (result == null || (result.getCode() != 0 && result.getCode() != 888)) {
                    String message = (result != null && StringUtility.isNotNull(result.getMessage()))
                            ? result.getMessage() : "订阅章节失败，请稍后再试";
                    CustomToAst.ShowToast(ctx, message);
                    return;
                }
                if (result.getCode() == 888) {
                    if (helper != null) {
                        helper.HandleOp(result.getRecomop());
                    }
                    return;
                }
                BookPriceInfo info = result.getData();
                // Price type "1" opens the chapter screen with the given chapter, "2" opens the
                // whole-book screen with no chapter, and other types or missing data give a toast.
                if (info != null && "1".equalsIgnoreCase(info.getPriceType())) {
                    Intent intent = new Intent(ctx, ChapterBuyActivity.class);
                    intent.putExtra("bookid", bookid);
                    intent.putExtra("chapter", chapter);
                    intent.putExtra("BookPriceInfo", info);
                    ctx.startActivity(intent);
                } else if (info != null && "2".equalsIgnoreCase(info.getPriceType())) {
                    Intent intent = new Intent(ctx, BookBuyPopUp2.class);
                    intent.putExtra("bookid", bookid);
                    intent.putExtra("BookPriceInfo", info);
                    ctx.startActivity(intent);
                } else {
                    CustomToAst.ShowToast(ctx, "获取购买信息失败，请稍后重试。");
                }
            }
        }.execute();
    }

    private void SetLastRead(TagBooksInfo info, BookChapter chapter, int offset) {
        info.setLastReadChapterID(chapter.getChapterID());
        // Changes only the passed object; SaveLastRead is what persists it.
        info.setLastReadPostion(String.valueOf(offset));
        info.setLastReadDate(new Date());
    }

    /**
     * 书籍在书架（数据库）中时保存阅读位置，并让书架刷新
     */
    private void SaveLastRead(TagBooksInfo info) {
        try {
            // Only a book with a positive database ID is written; any other book keeps its
            // position in memory only.
            if (info.getObjectid() != null && info.getObjectid() > 0) {
                info.UpdateElement(ctx);
                application.setBookshelfneedrefresh(true);
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so callers never see a save error.
            e.printStackTrace();
        }
    }

    /**
     * 书签存入 ASK_BookMark 表（BookMark.UpdateElement 插入新行）
     */
    private boolean SaveBookMark(BookChapter chapter, String offset, String keywords) {
        if (chapter == null) {
            return false;
        }
        BookMark mark = new BookMark();
        mark.setBookInfoID(String.valueOf(bookinfo.getObjectid()));
        mark.setBookID(bookinfo.getBookID());
        mark.setBookTitle(bookinfo.getBookTitle());
        mark.setChapterID(chapter.getChapterID());
        mark.setChapterTitle(chapter.getChapterTitle());
        // The offset is cleaned the same way as elsewhere, and a null keyword becomes an empty
        // string.
        mark.setOffset(ToOffset(offset));
        mark.setOffset_keywords(keywords == null ? "" : keywords);
        return mark.UpdateElement(ctx);
    }

    private void ShowLoading() {
        try {
            // If the popup cannot be shown, the exception is printed and skipped, so the load
            // still runs.
            new LoadingPopUp(ctx).ShowPopupFromCenter(ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void SendMessage(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    private String FailureMessage() {
        // With no network connection, the network message is used in place of the generic failure
        // text.
        if (!NetUtility.isNetworkAvailable(ctx)) {
            return "没有连接到网络或者网络信号不好，请稍后再试";
        }
        return ctx.getResources().getString(R.string.chapter_failure);
    }

    private boolean IsLogin() {
        try {
            // User ID "0" means not logged in, and any exception, such as missing user info, also
            // counts as not logged in.
            return !application.GetUserInfo(ctx).getUserID().equalsIgnoreCase("0");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 缓存目录的第一章，没有缓存目录时为 "0"（由服务器给出第一章）
     */
    private String FirstChapterID(String bookid) {
        // Called from LoadChapter's background thread, so this cache read stays off the main
        // thread.
        BookChapterList list = BookChapterList.GetBookChapterListFromCache(ctx, bookid);
        if (list != null && list.getChapterList() != null && list.getChapterList().size() > 0) {
            return list.getChapterList().get(0).getChapterID();
        }
        return "0";
    }

    /**
     * 章节号为正整数
     */
    private static boolean ValidChapterID(String chapterid) {
        try {
            // " 12 " is valid, while "0", "-3", "abc", null and numbers beyond the int range are
            // not.
            return chapterid != null && Integer.parseInt(chapterid.trim()) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 章节内位置：非负整数原样返回，其他值为 "0"
     */
    private static String ToOffset(String offset) {
        try {
            int value = Integer.parseInt(offset.trim());
            return value >= 0 ? String.valueOf(value) : "0";
        } catch (Exception e) {
            return "0";
        }
    }
}
