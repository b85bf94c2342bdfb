package bookserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The book server stand-in's book functions: chapters of the catalogue in data.json.
 */
class BookFunctions {

    static void register(final BookServer server) {
        server.add("getbookchapterinfo", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                return chapter(server, request.get("bookid"), request.get("chapterid"));
            }
        });
    }

    static JSONObject book(BookServer server, String bookId) throws BookServer.Refused {
        for (Object item : server.list("books")) {
            JSONObject book = (JSONObject) item;
            if (book.getString("bookID").equals(bookId)) {
                return book;
            }
        }
        throw new BookServer.Refused(2, "书籍不存在");
    }

    /** A chapter with its neighbours; chapter "0" is the book's first. A VIP chapter's text goes only to a buyer. */
    static JSONObject chapter(BookServer server, String bookId, String chapterId) throws BookServer.Refused {
        JSONArray chapters = book(server, bookId).getJSONArray("chapters");
        for (int i = 0; i < chapters.size(); i++) {
            JSONObject c = chapters.getJSONObject(i);
            if (chapterId.equals("0") ? i == 0 : c.getString("chapterID").equals(chapterId)) {
                JSONObject reply = new JSONObject(true);
                boolean vip = "1".equals(c.getString("isVip"));
                String content = c.getString("chapterContent");
                reply.put("chapterID", c.getString("chapterID"));
                reply.put("chapterTitle", c.getString("chapterTitle"));
                reply.put("chapterContent", vip ? "" : content);
                reply.put("chapterWordNum", String.valueOf(content.length()));
                reply.put("isVip", vip ? "1" : "0");
                reply.put("hasBuy", vip ? "0" : "1");
                reply.put("prechapterid", i > 0 ? chapters.getJSONObject(i - 1).getString("chapterID") : "0");
                reply.put("nextchapterid", i + 1 < chapters.size() ? chapters.getJSONObject(i + 1).getString("chapterID") : "0");
                return reply;
            }
        }
        throw new BookServer.Refused(3, "章节不存在");
    }
}
