package bookserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The book server stand-in's book functions: chapters of the catalogue in the data files.
 */
class BookFunctions {

    static void register(final BookServer server) {
        server.add("getbookchapterinfo", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                return chapter(server, server.users.get(request.userId), request.get("bookid"), request.get("chapterid"));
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

    /**
     * A chapter with its neighbours; chapter "0" is the book's first. A VIP chapter's whole text goes
     * only to a user who bought it or holds a running ChangDu pass (user may be null: nobody signed
     * in), anyone else gets its opening paragraph; to a pass holder the reply also carries the pass's
     * seconds left and its URL.
     */
    static JSONObject chapter(BookServer server, JSONObject user, String bookId, String chapterId)
            throws BookServer.Refused {
        JSONArray chapters = book(server, bookId).getJSONArray("chapters");
        for (int i = 0; i < chapters.size(); i++) {
            JSONObject c = chapters.getJSONObject(i);
            if (chapterId.equals("0") ? i == 0 : c.getString("chapterID").equals(chapterId)) {
                JSONObject reply = new JSONObject(true);
                boolean vip = "1".equals(c.getString("isVip"));
                long changdu = BuyFunctions.changduSeconds(user);
                boolean readable = !vip || BuyFunctions.bought(user, bookId, c.getString("chapterID")) || changdu > 0;
                String content = c.getString("chapterContent");
                reply.put("chapterID", c.getString("chapterID"));
                reply.put("chapterTitle", c.getString("chapterTitle"));
                reply.put("chapterContent", readable ? content : content.split("\n")[0]);
                reply.put("chapterWordNum", String.valueOf(content.length()));
                reply.put("isVip", vip ? "1" : "0");
                reply.put("hasBuy", readable ? "1" : "0");
                reply.put("prechapterid", i > 0 ? chapters.getJSONObject(i - 1).getString("chapterID") : "0");
                reply.put("nextchapterid", i + 1 < chapters.size() ? chapters.getJSONObject(i + 1).getString("chapterID") : "0");
                if (vip && changdu > 0) {
                    reply.put("changduSeconds", changdu);
                    reply.put("changduURL", BuyFunctions.changduURL(server, user));
                }
                return reply;
            }
        }
        throw new BookServer.Refused(3, "章节不存在");
    }
}
