package bookserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The book server stand-in's functions for the bookshelf, chapter lists, fonts, update checks and reading reports.
 * <p>
 * Data: the "bookshelf" section (shelf seed and recommendations by read sex, the shelf's top recommendations,
 * the reading award, the fonts) and the catalogue's "books". What readers do is kept per user while the server
 * runs: the chapter last read of each book (the books a user can recover), the chapter counts seen by the last
 * update check, today's reading time (the user's "todayreadminutes") and the reading awards of the day, whose
 * gold goes to the user's welfare account (FuLiFunctions). Fonts are zips built from the machine's font files,
 * served among the server's files.
 */
public class ShelfFunctions {

    static void register(final BookServer server) {
        // user id -> book id -> chapter id: the chapter each user last reported reading, latest book last
        final Map<String, Map<String, String>> reads = new ConcurrentHashMap<String, Map<String, String>>();
        // user id -> book id -> chapter count seen by the user's last update check
        final Map<String, Map<String, Integer>> seen = new ConcurrentHashMap<String, Map<String, Integer>>();

        server.add("getbookshelfdata", r -> idsToBooks(server, listFor(config(server).getJSONObject("seed"), r.get("clientpara"))));
        server.add("getbookshelftoprecom", r -> config(server).getJSONArray("toprecoms"));
        server.add("getuserrecommendbook", r -> recommend(server, r));
        server.add("getbookchapterlist", r -> chapterList(BookFunctions.book(server, r.get("bookid"))));

        // The reader reports each chapter it shows; the last one of a book is its reading record.
        server.add("userreportreadchapter", r -> {
            JSONObject user = server.user(r);
            JSONObject book = BookFunctions.book(server, r.get("bookid"));
            BookFunctions.chapter(server, user, r.get("bookid"), r.get("chapterid"));
            Map<String, String> mine = reads.computeIfAbsent(user.getString("userID"), k -> new LinkedHashMap<String, String>());
            synchronized (mine) {
                mine.remove(book.getString("bookID"));
                mine.put(book.getString("bookID"), r.get("chapterid"));
            }
            return null;
        });
        // The books a user has read, latest first, each at the chapter last read.
        server.add("getuserrecoverbooks", r -> {
            JSONObject user = server.user(r);
            Map<String, String> mine = reads.get(user.getString("userID"));
            if (mine == null || mine.isEmpty()) {
                throw new BookServer.Refused(2, "没有找到您的阅读记录");
            }
            JSONArray list = new JSONArray();
            synchronized (mine) {
                for (Map.Entry<String, String> e : mine.entrySet()) {
                    JSONObject info = bookInfo(BookFunctions.book(server, e.getKey()));
                    info.put("lastReadChapterID", e.getValue());
                    list.add(0, info);
                }
            }
            return new BookServer.Told("已找回" + list.size() + "本书的阅读记录", list);
        });
        // Reading time of a closed reader, in seconds: today's total goes on the user as whole minutes.
        server.add("userreportreadtime", r -> {
            JSONObject user = server.user(r);
            BookFunctions.book(server, r.get("bookid"));
            int seconds = Integer.parseInt(r.get("readtime"));
            if (seconds <= 0) {
                throw new BookServer.Refused(2, "阅读时长有误");
            }
            synchronized (user) {
                String today = LocalDate.now().toString();
                if (!today.equals(user.getString("readday"))) {
                    user.put("readday", today);
                    user.put("todayreadseconds", 0);
                }
                int total = user.getIntValue("todayreadseconds") + seconds;
                user.put("todayreadseconds", total);
                user.put("todayreadminutes", total / 60);
            }
            return null;
        });
        // Action 1: a full reading ring, its gold at most "perday" times a day; action 2: a watched video after one.
        server.add("reportaction", r -> readAward(server, server.user(r), r.get("actiontype")));
        // Books among "booksinfo" (ids each followed by ";") with more chapters than at the user's last check.
        server.add("checkbookchapterupdate", r -> {
            JSONObject user = server.user(r);
            Map<String, Integer> mine = seen.computeIfAbsent(user.getString("userID"), k -> new ConcurrentHashMap<String, Integer>());
            StringBuilder updated = new StringBuilder();
            for (String id : r.get("booksinfo").split(";")) {
                JSONObject book;
                try {
                    book = BookFunctions.book(server, id.trim());
                } catch (BookServer.Refused unknown) {
                    continue;
                }
                int count = book.getJSONArray("chapters").size();
                Integer before = mine.put(id.trim(), count);
                if (before != null && count > before) {
                    updated.append(id.trim()).append(';');
                }
            }
            return updated.toString();
        });
        server.add("getfontlist", r -> {
            JSONArray list = new JSONArray();
            for (Object item : config(server).getJSONArray("fonts")) {
                list.add(font(server, (JSONObject) item));
            }
            return list;
        });
        server.add("getdefaultfont", r -> {
            for (Object item : config(server).getJSONArray("fonts")) {
                if (((JSONObject) item).getString("fontName").equals(config(server).getString("defaultfont"))) {
                    return font(server, (JSONObject) item);
                }
            }
            throw new BookServer.Refused(2, "没有默认字体");
        });
    }

    private static JSONObject config(BookServer server) {
        return server.data.getJSONObject("bookshelf");
    }

    /** The list of a read sex, or of read sex "1" when there is none for it. */
    private static JSONArray listFor(JSONObject bySex, String readsex) {
        JSONArray ids = bySex.getJSONArray(readsex);
        return ids != null ? ids : bySex.getJSONArray("1");
    }

    private static JSONArray idsToBooks(BookServer server, JSONArray ids) throws BookServer.Refused {
        JSONArray list = new JSONArray();
        for (Object id : ids) {
            list.add(bookInfo(BookFunctions.book(server, id.toString())));
        }
        return list;
    }

    /** A catalogue book as the app's TagBooksInfo: an online book (type 2) not read yet. */
    private static JSONObject bookInfo(JSONObject book) {
        JSONObject info = new JSONObject(true);
        info.put("bookID", book.getString("bookID"));
        info.put("bookType", 2);
        info.put("bookTitle", book.getString("bookTitle"));
        info.put("bookImg", book.getString("bookImg") == null ? "" : book.getString("bookImg"));
        info.put("bookWriter", book.getString("author"));
        info.put("bookIntro", book.getString("bookIntro"));
        info.put("className", book.getString("className") == null ? "" : book.getString("className"));
        info.put("endStatus", book.getString("endStatus") == null ? "正在连载" : book.getString("endStatus"));
        info.put("lastReadChapterID", "0");
        info.put("lastReadPostion", "0");
        return info;
    }

    /** Batch "cnt" (1, 2, ...) of the read sex's recommendations, going round the list. */
    private static JSONArray recommend(BookServer server, BookServer.Request r) throws BookServer.Refused {
        if (!"readsex".equals(r.get("recomtype"))) {
            throw new BookServer.Refused(2, "不支持的推荐方式");
        }
        JSONArray ids = listFor(config(server).getJSONObject("recommend"), r.get("recompara"));
        int size = Math.min(config(server).getIntValue("recommendsize"), ids.size());
        int batch = r.get("cnt").isEmpty() ? 0 : Math.max(Integer.parseInt(r.get("cnt")) - 1, 0);
        JSONArray chosen = new JSONArray();
        for (int i = 0; i < size; i++) {
            chosen.add(ids.get((batch * size + i) % ids.size()));
        }
        return idsToBooks(server, chosen);
    }

    /** A book's chapters as the app's BookChapterList; VIP chapters keep their mark. */
    private static JSONObject chapterList(JSONObject book) {
        JSONObject list = new JSONObject(true);
        list.put("bookID", book.getString("bookID"));
        list.put("bookName", book.getString("bookTitle"));
        list.put("bookImg", book.getString("bookImg") == null ? "" : book.getString("bookImg"));
        JSONArray items = new JSONArray();
        for (Object c : book.getJSONArray("chapters")) {
            JSONObject chapter = (JSONObject) c;
            JSONObject item = new JSONObject(true);
            item.put("chapterID", chapter.getString("chapterID"));
            item.put("chapterTitle", chapter.getString("chapterTitle"));
            item.put("isVip", "1".equals(chapter.getString("isVip")) ? "1" : "0");
            items.add(item);
        }
        list.put("chapterList", items);
        list.put("updateTime", book.getString("updateTime") != null ? book.getString("updateTime")
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return list;
    }

    /**
     * A new chapter of a catalogue book, as its author publishes it (test code only): update checks
     * find the book afterwards, and its chapter list holds the chapter.
     */
    public static void publishChapter(BookServer server, String bookId, String chapterId, String title, String content)
            throws Exception {
        JSONObject book = BookFunctions.book(server, bookId);
        JSONObject chapter = new JSONObject(true);
        chapter.put("chapterID", chapterId);
        chapter.put("chapterTitle", title);
        chapter.put("isVip", "0");
        chapter.put("price", 0);
        chapter.put("chapterContent", content);
        book.getJSONArray("chapters").add(chapter);
        book.put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /** The reading award: its gold goes to the user's welfare gold, as ReportActionInfo. */
    private static JSONObject readAward(BookServer server, JSONObject user, String actionType) throws BookServer.Refused {
        JSONObject award = config(server).getJSONObject("readaward");
        JSONObject account = FuLiFunctions.account(server, user);
        String today = LocalDate.now().toString();
        int gold;
        synchronized (account) {
            if (!today.equals(account.getString("readawardday"))) {
                account.put("readawardday", today);
                account.put("readawards", 0);
                account.put("videoawards", 0);
            }
            if ("1".equals(actionType)) {
                if (account.getIntValue("readawards") >= award.getIntValue("perday")) {
                    throw new BookServer.Refused(3, "今天的阅读奖励已经领完了，明天再来吧");
                }
                account.put("readawards", account.getIntValue("readawards") + 1);
                gold = award.getIntValue("gold");
            } else if ("2".equals(actionType)) {
                if (account.getIntValue("videoawards") >= account.getIntValue("readawards")) {
                    throw new BookServer.Refused(3, "请先领取阅读奖励");
                }
                account.put("videoawards", account.getIntValue("videoawards") + 1);
                gold = award.getIntValue("videogold");
            } else {
                throw new BookServer.Refused(2, "未知的操作");
            }
            FuLiFunctions.addGold(account, gold);
        }
        JSONObject info = new JSONObject(true);
        info.put("daibi", String.valueOf(gold));
        info.put("userdaili", String.valueOf(account.getIntValue("gold")));
        info.put("daibirate", server.data.getJSONObject("fuli").getString("daibirate"));
        info.put("resultstyle", award.getString("resultstyle"));
        info.put("openvideoad", award.getString("openvideoad"));
        return info;
    }

    /** A font as the app's FontItem: its zip among the server's files, its size the zip's bytes. */
    private static JSONObject font(BookServer server, JSONObject item) throws BookServer.Refused {
        String name = item.getString("fontName");
        String path = "/font/" + name.substring(0, name.lastIndexOf('.')) + ".zip";
        byte[] zip = server.files.get(path);
        if (zip == null) {
            zip = fontZip(name, new File(item.getString("file")));
            server.files.put(path, zip);
        }
        JSONObject font = new JSONObject(true);
        font.put("displayName", item.getString("displayName"));
        font.put("fontName", name);
        font.put("fontSize", String.valueOf(zip.length));
        font.put("fontImg", "");
        font.put("fontUrl", server.base() + path);
        font.put("originName", name);
        return font;
    }

    /** A zip holding one font file under its font name. */
    private static byte[] fontZip(String fontName, File file) throws BookServer.Refused {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(bytes)) {
                out.putNextEntry(new ZipEntry(fontName));
                out.write(Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new BookServer.Refused(2, "字体文件不存在");
        }
    }
}
