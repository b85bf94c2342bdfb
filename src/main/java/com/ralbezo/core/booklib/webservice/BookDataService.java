/*
 * Static wrappers for the book endpoints of the app's book API. Each method checks connectivity
 * and builds a query string. It passes that string, an action name and a path to
 * SignUtility.GetRequestUrl, sends a GET to the resulting URL and loads the JSON reply into a new
 * ObjectParsing or ListObjectParsing. When offline, the unfilled parser is returned, and any
 * exception gives null, so callers must handle both cases. The only shared state is the
 * application's changdu end time and URL: GetBookChapterInfo reads them and can overwrite them, so
 * one reply can reroute later chapter requests until that time passes.
 */
package com.ralbezo.core.booklib.webservice;

import android.content.Context;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.entity.book.BookChapterList;
import com.ralbezo.core.booklib.entity.book.BookDownDataInfo;
import com.ralbezo.core.booklib.entity.book.BookDownInfo;
import com.ralbezo.core.booklib.entity.book.BookPriceInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ListObjectParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.booklib.utility.StringUtility;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 书籍Api接口
 *
 */
public class BookDataService {

    /**
     * 获取章节计费信息
     *
     * @param context
     * @param bookID
     * @param chapterID
     * @param scene
     * @return
     */
    public static ObjectParsing<BookPriceInfo> GetBookPriceInfo(
            Context context, String bookID, String chapterID, String scene) {
        // The parser is created before the try so that the caller gets this unfilled object, not
        // null, when isNetworkAvailable reports no connection; only a thrown exception turns into
        // null.
        ObjectParsing<BookPriceInfo> ojp = new ObjectParsing<BookPriceInfo>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                // The cast requires the application object to be a CustumApplication; any other
                // type throws ClassCastException, which the catch turns into a null result, as in
                // every method below.
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // Values are joined as given, e.g. bookID "88", chapterID "5" and scene "read"
                // give "bookid=88&chapterid=5&scene=read".
                String param = "bookid=" + bookID + "&chapterid=" + chapterID
                        + "&scene=" + scene;
                // The path is the book API base followed by the book ID and a slash, e.g. base +
                // "88/", and the action name picks the endpoint; true is passed here, as in most
                // methods of this class.
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetBookAPi(context) + bookID + "/",
                        "getbookpriceinfo", param);
                String reslt = NetUtility.request_get(url);
                // loadjson fills ojp from the reply body, with BookPriceInfo given as the class of
                // the data it holds.
                ojp.loadjson(reslt, BookPriceInfo.class);
            }
        } catch (Exception e) {
            // Network, signing and parsing failures all end here as null, so the caller cannot
            // tell them apart.
            return null;
        }
        return ojp;
    }

    /**
     * 用户购买图书
     *
     * @param context
     * @param bookID
     * @param chapterIDs
     * @param buyType
     * @return
     */
    public static ObjectParsing<BaseParsing> UserBuyBook(Context context,
                                                         String bookID, String chapterIDs, String buyType) {
        ObjectParsing<BaseParsing> ojp = new ObjectParsing<BaseParsing>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // The chapterIDs string is sent under the same chapterid key that the
                // single-chapter calls use, and buyType goes under buytype.
                String param = "bookid=" + bookID + "&chapterid=" + chapterIDs
                        + "&buytype=" + buyType;
                // The purchase goes to the userbuybook action under the book's own path, built the
                // same way as the price lookup above.
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetBookAPi(context) + bookID + "/", "userbuybook",
                        param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, BaseParsing.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 获取章节信息
     *
     * @param context
     * @param bookID
     * @param chapterID
     * @return
     */
    public static ObjectParsing<BookChapter> GetBookChapterInfo(
            Context context, String bookID, String chapterID, String vipUrl) {
        ObjectParsing<BookChapter> ojp = new ObjectParsing<BookChapter>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // The same query string serves both GetRequestUrl branches; the changdu branch
                // rebuilds identical text inline.
                String param = "bookid=" + bookID + "&chapterid=" + chapterID;
                String url = "";
                // Chapter "0" is treated as the first chapter and always uses the false-flag URL,
                // ignoring vipUrl and the changdu window. A null chapterID throws here, and the
                // method returns null.
                if (chapterID.equalsIgnoreCase("0"))// 首章
                {
                    url = SignUtility
                            .GetRequestUrl(context, false,
                                    app.GetBookAPi(context) + bookID + "/",
                                    "getbookchapterinfo", param);
                } else {
                    // A non-empty vipUrl from the caller is fetched exactly as given, which skips
                    // signing, the book path and the changdu check.
                    if (StringUtility.isNotNull(vipUrl)) {
                        url = vipUrl;
                    } else {
                        url = SignUtility.GetRequestUrl(context, true,
                                app.GetBookAPi(context) + bookID + "/",
                                "getbookchapterinfo", param);
                        // While the stored end time is still ahead of the clock and a changdu URL
                        // is stored, the URL built just above is discarded and the request goes to
                        // that URL with the getbookchapterdowninfo action. Example: with an end
                        // time of 1,000,000 ms, a clock of 999,000 switches the URL and a clock of
                        // 1,000,001 keeps the normal one.
                        if (System.currentTimeMillis() < app.getChangDuEndTime()
                                && StringUtility.isNotNull(app.getChangDuURL())) {
                            url = SignUtility.GetVipRequestUrl(context, app.getChangDuURL(), "getbookchapterdowninfo",
                                    "bookid=" + bookID + "&chapterid=" + chapterID);
                        }
                    }
                }
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, BookChapter.class);
                // The null check skips the state update when no data object was parsed from the
                // reply.
                BookChapter tmp = ojp.getData();
                // Only a VIP chapter whose reply carries a positive duration and a non-empty URL
                // refreshes the changdu state. Later non-first chapters without a vipUrl are then
                // routed through that URL; for example, 300 seconds keeps them rerouted for
                // 300,000 ms.
                if (tmp != null && tmp.isVip() && tmp.getChangduSeconds() > 0 && StringUtility.isNotNull(tmp.getChangduURL())) {
                    // The new end time is the current millisecond clock plus getChangduSeconds() seconds.
                    app.setChangDuEndTime(System.currentTimeMillis() + tmp.getChangduSeconds() * 1000L);
                    // The end time and the URL are stored together and read together by the window
                    // check above on the next call.
                    app.setChangDuURL(tmp.getChangduURL());
                }
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 获取章节信息
     *
     * @param context
     * @param bookID
     * @param chapterID
     * @return
     */
    public static ObjectParsing<BookChapter> GetBookChapterDownInfo(
            Context context, String bookID, String chapterID) {
        ObjectParsing<BookChapter> ojp = new ObjectParsing<BookChapter>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context.getApplicationContext());
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                String param = "bookid=" + bookID + "&chapterid=" + chapterID;
                // The false flag here matches the first-chapter case of GetBookChapterInfo, while
                // most other calls pass true.
                String url = SignUtility.GetRequestUrl(context, false,
                        app.GetBookAPi(context) + bookID + "/",
                        "getbookchapterdowninfo", param);
                String reslt = NetUtility.request_get(url);
                // A successful download-info reply is parsed into the same BookChapter type that
                // GetBookChapterInfo uses.
                ojp.loadjson(reslt, BookChapter.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 获取书籍章节列表
     *
     * @param context
     * @param bookID
     * @return
     */
    public static ObjectParsing<BookChapterList> GetBookChapterList(
            Context context, String bookID, Boolean isVip) {
        ObjectParsing<BookChapterList> ojp = new ObjectParsing<BookChapterList>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                String param = "bookid=" + bookID;

                String url = "";
                // isVip changes only the boolean given to GetRequestUrl; the path, action and
                // query are the same in both branches. A null isVip fails when it is unboxed, and
                // the method returns null.
                if (isVip) {
                    url = SignUtility.GetRequestUrl(context, true,
                            app.GetBookAPi(context) + bookID + "/", "getbookchapterlist", param);
                } else {
                    url = SignUtility.GetRequestUrl(context, false,
                            app.GetBookAPi(context) + bookID + "/", "getbookchapterlist", param);
                }
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, BookChapterList.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 获取下载数据
     *
     * @param context
     * @param bookID
     * @return
     */
    public static ObjectParsing<BookDownInfo> GetBookDownInfo(Context context,
                                                              String bookID) {
        ObjectParsing<BookDownInfo> ojp = new ObjectParsing<BookDownInfo>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // The only query value is the book ID, which also forms the path segment.
                String param = "bookid=" + bookID;
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetBookAPi(context) + bookID + "/",
                        "getbookdowninfo", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, BookDownInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 用户购买图书
     *
     * @param context
     * @return
     */
    public static ObjectParsing<BaseParsing> UserBuyBookDownload(
            Context context, String bookID, String freeDataID) {
        ObjectParsing<BaseParsing> ojp = new ObjectParsing<BaseParsing>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // freeDataID is sent under the buytype key, e.g. book "88" with "2" gives
                // "bookid=88&buytype=2".
                String param = "bookid=" + bookID + "&buytype=" + freeDataID;
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetBookAPi(context) + bookID + "/",
                        "userbuybookdownload", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, BookDownInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 获取下载书籍数据
     *
     * @param context
     * @param bookID
     * @return
     */
    public static ObjectParsing<BookDownDataInfo> GetBookDownData(
            Context context, String bookID) {
        ObjectParsing<BookDownDataInfo> ojp = new ObjectParsing<BookDownDataInfo>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // As in GetBookDownInfo, the book ID appears both in the path and in the query,
                // here for the getbookdowndata action.
                String param = "bookid=" + bookID;
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetBookAPi(context) + bookID + "/",
                        "getbookdowndata", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, BookDownDataInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 获取推荐图书列表
     *
     * @param context
     * @return
     */
    public static ListObjectParsing<TagBooksInfo> GetUserRecommendBook(
            Context context, String recomType, String recomPara,
            String recommendCnt) {
        ListObjectParsing<TagBooksInfo> ojp = new ListObjectParsing<TagBooksInfo>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // The three strings are joined as given, e.g. "tag", "7" and "10" give
                // "recomtype=tag&recompara=7&cnt=10".
                String param = "recomtype=" + recomType + "&recompara="
                        + recomPara + "&cnt=" + recommendCnt;
                // This call is not tied to one book, so the path segment is the fixed "0/" rather
                // than a book ID.
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetBookAPi(context) + "0/",
                        "getuserrecommendbook", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, TagBooksInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 获取书架图书列表
     *
     * @param context
     * @return
     */
    public static ListObjectParsing<TagBooksInfo> GetBookShelfData(
            Context context, String shelfVersion) {
        ListObjectParsing<TagBooksInfo> ojp = new ListObjectParsing<TagBooksInfo>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // Every "dxb" occurrence is removed from the version, e.g. "dxb12" becomes "12"; a
                // null or empty version becomes "0".
                if (StringUtility.isNotNull(shelfVersion)) {
                    shelfVersion = shelfVersion.replace("dxb", "");
                } else {
                    shelfVersion = "0";
                }

                // Single-book apps send the stripped version as clientpara. Otherwise the type
                // becomes readsex and the reader's readsex value replaces it. Example: "dxb12" in
                // a single-book app gives "clienttype=dxb&clientpara=12".
                String clientType = "dxb";
                String clientValue = shelfVersion;
                if (!app.IsSingleBook(context)) {
                    clientType = "readsex";
                    clientValue = app.getReadsex(context);
                }

                String param = "clienttype=" + clientType + "&clientpara="
                        + clientValue;
                // The stripped version, not a book ID, forms the path segment, e.g. base + "12/"
                // or base + "0/", and false is passed as the flag.
                String url = SignUtility.GetRequestUrl(context, false,
                        app.GetBookAPi(context) + shelfVersion + "/",
                        "getbookshelfdata", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, TagBooksInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 阅读书籍章节报告
     *
     * @param context
     * @return
     */
    public static ObjectParsing<BaseParsing> ReportBookChapterRead(
            Context context, String bookID, String chapterID) {
        ObjectParsing<BaseParsing> ojp = new ObjectParsing<BaseParsing>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // The book ID and chapter ID are sent under the same keys as the chapter lookups,
                // to the userreportreadchapter action.
                String param = "bookid=" + bookID + "&chapterid=" + chapterID;
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetBookAPi(context) + bookID + "/",
                        "userreportreadchapter", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, TagBooksInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 阅读书籍时间报告
     *
     * @param context
     * @return
     */
    public static ObjectParsing<BaseParsing> UserReportReadTime(
            Context context, String bookID, int readTime) {
        ObjectParsing<BaseParsing> ojp = new ObjectParsing<BaseParsing>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // readTime is added as a plain int, e.g. 90 gives "bookid=88&readtime=90".
                String param = "bookid=" + bookID + "&readtime=" + readTime;
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetBookAPi(context) + bookID + "/",
                        "userreportreadtime", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, TagBooksInfo.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }

    /**
     * 添加评论
     *
     * @param context
     * @return
     */
    public static ObjectParsing<BaseParsing> AddBookComment(Context context,
                                                            String bookID, String parentID, String bookComment) {
        ObjectParsing<BaseParsing> ojp = new ObjectParsing<BaseParsing>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                // parentID and the comment text are added as given, after the book ID.
                String param = "bookid=" + bookID + "&parentid=" + parentID
                        + "&bookcomment=" + bookComment;
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetBookAPi(context) + bookID + "/",
                        "addbookcomment", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, TagBooksInfo.class);
            }
        } catch (Exception e) {
            return null;
        }

        return ojp;
    }

    /**
     * 检测书籍章节更新情况
     *
     * @param context
     * @return
     */
    public static ObjectParsing<BaseParsing> CheckBookChapterUpdate(
            Context context) {
        ObjectParsing<BaseParsing> ojp = new ObjectParsing<BaseParsing>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());

                List<TagBooksInfo> booklist;
                String bookInfo = "";
                try {
                    // The list is fetched with argument 2. Any exception from the lookup or the
                    // loop is swallowed here, so the empty check below covers it.
                    booklist = TagBooksInfo.GetBookInfoList(context, 2);
                    for (int i = 0; i < booklist.size(); i++) {
                        // Each book ID is followed by ";", e.g. IDs 101 and 102 give "101;102;".
                        bookInfo += booklist.get(i).getBookID() + ";";
                    }
                } catch (Exception e) {
                }

                // With no books, or when the lookup threw, no request is sent and the unfilled
                // parser is returned instead of null.
                if (StringUtility.isNullOrEmpty(bookInfo)) {
                    return ojp;
                }

                String param = "booksinfo=" + bookInfo;
                // The update check spans several books, so it uses the fixed "0/" path segment,
                // like the recommendation call.
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetBookAPi(context) + "0/",
                        "checkbookchapterupdate", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, null);
            }
        } catch (Exception e) {
            return null;
        }

        return ojp;
    }

    /**
     * 书籍下载完成上报
     *
     * @param context
     * @return
     */
    public static ObjectParsing<BaseParsing> UserReportDownBookSuccess(
            Context context, String bookID) {
        ObjectParsing<BaseParsing> ojp = new ObjectParsing<BaseParsing>();
        try {
            if (NetUtility.isNetworkAvailable(context)) {
                CustumApplication app = ((CustumApplication) context
                        .getApplicationContext());
                String param = "bookid=" + bookID;
                // Here the path is the bare book API base with no book segment, so the book ID
                // travels only in the query.
                String url = SignUtility.GetRequestUrl(context, true,
                        app.GetBookAPi(context),
                        "userreportdownbooksuccess", param);
                String reslt = NetUtility.request_get(url);
                ojp.loadjson(reslt, BaseParsing.class);
            }
        } catch (Exception e) {
            return null;
        }
        return ojp;
    }
}
