package bookserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The book server stand-in's functions for server-described pages (commonpage, tablist), search and comments.
 * <p>
 * Data: "pages" maps a listtype to a page (IndexData JSON names). A key "listtype&amp;name=value" holds the
 * page for one value of a parameter (e.g. "v4.index&amp;readsex=2") and is preferred to the plain listtype.
 * A page's "more" array holds its next parts: pageindex 2 is more[0], and so on; past the end a part is empty.
 * "tablists" maps a tab's data key (tabtype) to its parts, pageindex 1 first. "comments" maps a book id to
 * its comments ({nickName, content, time}), newest first.
 * The search result and the book page are built from the catalogue ("books"), with the blocks of
 * pages["v4.searchresult"] / pages["v4.bookpage"] around them.
 */
public class PageFunctions {

    static void register(final BookServer server) {
        server.add("commonpage", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                return commonPage(server, request);
            }
        });
        server.add("tablist", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject tablists = server.data.getJSONObject("tablists");
                JSONArray parts = tablists == null ? null : tablists.getJSONArray(request.get("tabtype"));
                if (parts == null) {
                    throw new BookServer.Refused(2, "列表不存在");
                }
                return part(parts, pageIndex(request) - 1);
            }
        });
        server.add("addbookcomment", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject user = server.user(request);
                String bookId = request.get("bookid");
                JSONObject book = BookFunctions.book(server, bookId);
                String text = request.get("bookcomment").trim();
                if (text.isEmpty()) {
                    throw new BookServer.Refused(2, "请输入评论内容");
                }
                JSONObject comment = new JSONObject(true);
                comment.put("nickName", user.getString("nickName"));
                comment.put("content", text);
                comment.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                comments(server, bookId).add(0, comment);
                JSONObject reply = new JSONObject(true);
                reply.put("bookID", book.getString("bookID"));
                reply.put("bookTitle", book.getString("bookTitle"));
                return reply;
            }
        });
    }

    /** For tests: the page kept under this key of "pages"; what is changed in it the server gives from then on. */
    public static JSONObject page(BookServer server, String key) {
        return server.data.getJSONObject("pages").getJSONObject(key);
    }

    /** For tests: the keys of a map section of the data ("pages", "tablists"), from every data file. */
    public static Set<String> keys(BookServer server, String section) {
        JSONObject map = server.data.getJSONObject(section);
        return map == null ? new HashSet<String>() : new HashSet<String>(map.keySet());
    }

    private static Object commonPage(BookServer server, BookServer.Request request) throws BookServer.Refused {
        String listtype = request.get("listtype");
        int pageindex = pageIndex(request);
        JSONObject page = page(server, request);
        if (listtype.equals("v4.searchresult")) {
            page = search(server, request.get("keyword").trim(), page);
        } else if (listtype.equals("v4.bookpage")) {
            page = bookPage(server, request.get("bookid"), page);
        } else if (page == null) {
            throw new BookServer.Refused(2, "页面不存在");
        }
        if (pageindex > 1) {
            JSONArray more = page.getJSONArray("more");
            return part(more == null ? new JSONArray() : more, pageindex - 2);
        }
        JSONObject reply = (JSONObject) page.clone();
        reply.remove("more");
        return UserFunctions.userPage(server, request, reply);
    }

    /** The page for the request's listtype: a key with one of its parameters first, then the listtype alone. */
    private static JSONObject page(BookServer server, BookServer.Request request) {
        JSONObject pages = server.data.getJSONObject("pages");
        if (pages == null) {
            return null;
        }
        String listtype = request.get("listtype");
        for (Map.Entry<String, String> p : request.para.entrySet()) {
            JSONObject page = pages.getJSONObject(listtype + "&" + p.getKey() + "=" + p.getValue());
            if (page != null) {
                return page;
            }
        }
        return pages.getJSONObject(listtype);
    }

    private static int pageIndex(BookServer.Request request) {
        try {
            return Math.max(1, Integer.parseInt(request.get("pageindex")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Part i of a list of parts; an empty part past the end. */
    private static JSONObject part(JSONArray parts, int i) {
        if (i >= 0 && i < parts.size()) {
            return parts.getJSONObject(i);
        }
        JSONObject empty = new JSONObject(true);
        empty.put("books", new JSONArray());
        empty.put("links", new JSONArray());
        return empty;
    }

    /** The books of the catalogue whose title or author contain the keyword, under the search page's blocks. */
    private static JSONObject search(BookServer server, String keyword, JSONObject template) {
        JSONArray found = new JSONArray();
        if (!keyword.isEmpty()) {
            for (Object item : server.list("books")) {
                JSONObject book = (JSONObject) item;
                if (book.getString("bookTitle").contains(keyword) || author(book).contains(keyword)) {
                    found.add(bookInfo(server, book));
                }
            }
        }
        JSONObject page = base(template, "搜索结果");
        if (found.isEmpty()) {
            JSONObject nodata = new JSONObject(true);
            nodata.put("displayModule", "v4.nodata");
            nodata.put("displayOrder", 10);
            nodata.put("tagIntro", "没有找到与“" + keyword + "”相关的书籍");
            page.getJSONArray("links").add(nodata);
        } else {
            JSONObject list = new JSONObject(true);
            list.put("displayModule", "v4.bookliststyle1");
            list.put("displayOrder", 10);
            list.put("tagName", "“" + keyword + "”的搜索结果（" + found.size() + "）");
            list.put("tagBooks", found);
            page.getJSONArray("books").add(list);
        }
        return page;
    }

    /** A book's page: its info, its chapters' update, its comments, then the blocks of pages["v4.bookpage"]. */
    private static JSONObject bookPage(BookServer server, String bookId, JSONObject template) throws BookServer.Refused {
        JSONObject book = BookFunctions.book(server, bookId);
        JSONObject info = bookInfo(server, book);
        String title = book.getString("bookTitle");
        JSONObject page = base(template, title);
        page.put("pagePlusData", "booktype=2&bookid=" + bookId + "&bookname=" + BookServer.encode(title)
                + "&bookimg=" + BookServer.encode(info.getString("bookImg")));

        JSONObject infoBlock = new JSONObject(true);
        infoBlock.put("displayModule", "v4.bookinfo");
        infoBlock.put("displayOrder", 1);
        JSONArray books = new JSONArray();
        books.add(info);
        infoBlock.put("tagBooks", books);
        page.getJSONArray("books").add(infoBlock);

        JSONArray chapters = book.getJSONArray("chapters");
        if (chapters == null) {
            chapters = new JSONArray();
        }
        JSONObject update = new JSONObject(true);
        update.put("displayModule", "v4.chapterupdateinfo");
        update.put("displayOrder", 2);
        update.put("tagName", "目录（共" + chapters.size() + "章）");
        if (!chapters.isEmpty()) {
            update.put("tagIntro", "最新：" + chapters.getJSONObject(chapters.size() - 1).getString("chapterTitle"));
        }
        update.put("moreOP", op("openscchapterlist", "bookid=" + bookId, ""));
        page.getJSONArray("links").add(update);

        JSONArray links = new JSONArray();
        for (Object item : comments(server, bookId)) {
            JSONObject c = (JSONObject) item;
            JSONObject link = new JSONObject(true);
            link.put("linkTitle", c.getString("nickName"));
            link.put("linkIntro", c.getString("content"));
            link.put("linkImage", "");
            link.put("linkPlusData", "time=" + c.getString("time"));
            links.add(link);
        }
        JSONObject comment = new JSONObject(true);
        comment.put("displayModule", "v4.comment");
        comment.put("displayOrder", 3);
        comment.put("tagName", "书友评论（" + links.size() + "）");
        comment.put("tagLinks", links);
        comment.put("moreOP", op("tocomment", "bookid=" + bookId + "&bookname=" + title, "写评论"));
        page.getJSONArray("links").add(comment);
        return page;
    }

    /** A new page with the template's title, flags and blocks (copied), or an empty one with the given title. */
    private static JSONObject base(JSONObject template, String title) {
        JSONObject page = new JSONObject(true);
        page.put("title", title);
        page.put("pagePlusData", "");
        page.put("books", new JSONArray());
        page.put("links", new JSONArray());
        if (template != null) {
            for (Map.Entry<String, Object> e : template.entrySet()) {
                if (e.getValue() instanceof JSONArray) {
                    page.put(e.getKey(), ((JSONArray) e.getValue()).clone());
                } else if (!e.getKey().equals("title")) {
                    page.put(e.getKey(), e.getValue());
                }
            }
        }
        return page;
    }

    /** A catalogue book as TagBooksInfo; a book without a cover gets the stand-in's cover address. */
    static JSONObject bookInfo(BookServer server, JSONObject book) {
        JSONObject info = new JSONObject(true);
        String id = book.getString("bookID");
        info.put("bookID", id);
        info.put("bookType", 2);
        info.put("bookTitle", book.getString("bookTitle"));
        info.put("bookWriter", author(book));
        info.put("bookIntro", book.getString("bookIntro"));
        String img = book.getString("bookImg");
        info.put("bookImg", img == null || img.isEmpty()
                ? server.base() + "/cover/" + id + ".jpg" : img);
        for (String name : new String[] {"className", "endStatus", "textNum"}) {
            if (book.containsKey(name)) {
                info.put(name, book.getString(name));
            }
        }
        return info;
    }

    private static String author(JSONObject book) {
        String author = book.getString("author");
        if (author == null) {
            author = book.getString("bookWriter");
        }
        return author == null ? "" : author;
    }

    /** The comments of a book, kept in the data while the server runs. */
    private static JSONArray comments(BookServer server, String bookId) {
        JSONObject all = BookServer.kept(server.data, "comments", new JSONObject(true));
        return BookServer.kept(all, bookId, new JSONArray());
    }

    private static JSONObject op(String op, String para, String text) {
        JSONObject recom = new JSONObject(true);
        recom.put("recomOp", op);
        recom.put("opPara", para);
        recom.put("recomText", text);
        return recom;
    }
}
