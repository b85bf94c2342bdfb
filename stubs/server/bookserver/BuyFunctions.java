package bookserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The book server stand-in's functions for prices, buying chapters and books, download data and ChangDu.
 * <p>
 * Books ("books" in the data files): "priceType" "1" sells VIP chapters at each chapter's "price", "2" the
 * whole book at "bookPrice". "downMoney" (and the list price "bookMoney") sells the download of the whole
 * book for coins or a download pack; "payMoney" (yuan, with "directPayType") offers it for a direct
 * payment when the user can't afford it. A book without "downMoney" is bought for download chapter by chapter.
 * <p>
 * What a user owns is kept on the account, in memory: "daibi" (coins), "buys" (book id to its bought
 * chapter ids), "downs" (books bought for download), "downTicket" (download packs) and "changduEnd" (when
 * the ChangDu pass ends, ms). Only a payment adds coins, packs or a pass; nothing here does.
 * <p>
 * Download data is encrypted for the user's device: AES/ECB/PKCS5Padding, Base64, with the UTF-8 bytes of
 * md5(md5(readPwd) + md5(deviceid)) as key, where readPwd is the account's "userPass" and "deviceid" the
 * device id that the login recorded (the app keeps the same userPass and knows its own device id).
 */
class BuyFunctions {

    private static final String GOLD = "阅读币";
    /** Sizes of the batch options offered besides "all that follow". */
    private static final int[] BATCHES = {1, 3};

    static void register(final BookServer server) {
        server.add("getbookpriceinfo", request -> priceInfo(server, server.user(request), request.get("bookid"),
                request.get("chapterid")));
        server.add("userbuybook", request -> new BookServer.Told("订阅成功，消费" + buy(server, server.user(request),
                request.get("bookid"), request.get("chapterid"), request.get("buytype")) + GOLD, null));
        server.add("getbookdowninfo", request -> downInfo(server, server.user(request), request.get("bookid")));
        server.add("userbuybookdownload", request -> {
            buyDownload(server, server.user(request), request.get("bookid"), request.get("buytype"));
            return new BookServer.Told("购买成功，开始下载", null);
        });
        server.add("getbookdowndata", request -> downData(server, server.user(request), request.get("bookid")));
        // Reached through the URLs handed out above: /api/down/<ticket>/... and <changduURL>/.../api/book/...
        server.add("getbookchapterdowninfo", request -> {
            String bookId = request.get("bookid");
            JSONObject user = server.users.get(ticketUser(server, request.pathId, request.api + "/"
                    + (request.api.equals("down") ? bookId : "")));
            if (user == null || !(request.api.equals("down") || request.api.equals("changdu"))) {
                throw new BookServer.Refused(1, "链接已失效");
            }
            JSONObject chapter = BookFunctions.chapter(server, user, bookId, request.get("chapterid"));
            if (request.api.equals("down")) {
                if (!mayDownload(server, user, bookId) || !"1".equals(chapter.getString("hasBuy"))) {
                    throw new BookServer.Refused(1, "请先购买本书下载");
                }
                chapter.put("chapterContent", encrypt(chapter.getString("chapterContent"), readKey(user)));
                chapter.remove("changduSeconds");
                chapter.remove("changduURL");
            }
            return chapter;
        });
        server.add("userreportdownbooksuccess", request -> {
            server.user(request);
            return null;
        });
    }

    // ------------------------------ owning ------------------------------

    static int coins(JSONObject user) {
        return Integer.parseInt(user.getString("daibi"));
    }

    static boolean bought(JSONObject user, String bookId, String chapterId) {
        JSONObject buys = user == null ? null : user.getJSONObject("buys");
        JSONArray chapters = buys == null ? null : buys.getJSONArray(bookId);
        return chapters != null && chapters.contains(chapterId);
    }

    /** Seconds left of the user's ChangDu pass, 0 when none runs (or nobody is signed in). */
    static long changduSeconds(JSONObject user) {
        long left = user == null ? 0 : user.getLongValue("changduEnd") - System.currentTimeMillis();
        return left > 0 ? (left + 999) / 1000 : 0;
    }

    /** The URL through which a pass holder's app asks for the chapters that follow. */
    static String changduURL(BookServer server, JSONObject user) {
        return server.base() + "/api/changdu/" + ticket(server, user.getString("userID"), "changdu/");
    }

    private static void markBought(JSONObject user, String bookId, JSONArray chapters) {
        JSONObject buys = BookServer.kept(user, "buys", new JSONObject(true));
        JSONArray owned = BookServer.kept(buys, bookId, new JSONArray());
        for (Object c : chapters) {
            String id = ((JSONObject) c).getString("chapterID");
            if (!owned.contains(id)) {
                owned.add(id);
            }
        }
    }

    private static void pay(JSONObject user, int price) throws BookServer.Refused {
        if (coins(user) < price) {
            throw new BookServer.Refused(1, "余额不足，请先充值");
        }
        user.put("daibi", String.valueOf(coins(user) - price));
    }

    // ------------------------------ chapters ------------------------------

    private static boolean vipUnbought(JSONObject user, String bookId, JSONObject chapter) {
        return "1".equals(chapter.getString("isVip")) && !bought(user, bookId, chapter.getString("chapterID"));
    }

    /** Index of the first VIP chapter the user hasn't bought, from chapterId on ("0": the book's start). */
    private static int firstToBuy(JSONObject user, String bookId, JSONArray chapters, String chapterId)
            throws BookServer.Refused {
        int from = 0;
        for (int i = 0; i < chapters.size() && !chapterId.equals("0"); i++) {
            if (chapters.getJSONObject(i).getString("chapterID").equals(chapterId)) {
                from = i;
            }
        }
        for (int i = from; i < chapters.size(); i++) {
            if (vipUnbought(user, bookId, chapters.getJSONObject(i))) {
                return i;
            }
        }
        throw new BookServer.Refused(1, "本书章节已全部订阅");
    }

    /** The price of n chapters from start: what the VIP chapters among them that the user lacks cost. */
    static int price(JSONObject user, String bookId, JSONArray chapters, int start, int n) {
        int sum = 0;
        for (int i = start; i < Math.min(start + n, chapters.size()); i++) {
            if (vipUnbought(user, bookId, chapters.getJSONObject(i))) {
                sum += chapters.getJSONObject(i).getIntValue("price");
            }
        }
        return sum;
    }

    /** BookPriceInfo: a whole-book book's one price, or batches of the chapters from the first one to buy. */
    private static JSONObject priceInfo(BookServer server, JSONObject user, String bookId, String chapterId)
            throws BookServer.Refused {
        JSONObject book = BookFunctions.book(server, bookId);
        JSONArray chapters = book.getJSONArray("chapters");
        int start = firstToBuy(user, bookId, chapters, chapterId);
        JSONObject info = new JSONObject(true);
        JSONArray options = new JSONArray();
        if ("2".equals(book.getString("priceType"))) {
            options.add(option("book", "全本", book.getIntValue("bookPrice")));
        } else {
            int rest = chapters.size() - start;
            for (int n : BATCHES) {
                if (n < rest) {
                    options.add(option(String.valueOf(n), n == 1 ? "本章" : "后" + n + "章",
                            price(user, bookId, chapters, start, n)));
                }
            }
            options.add(option(String.valueOf(rest), rest == 1 ? "本章" : "后续全部" + rest + "章",
                    price(user, bookId, chapters, start, rest)));
        }
        info.put("priceType", "2".equals(book.getString("priceType")) ? "2" : "1");
        info.put("userMoney", String.valueOf(coins(user)));
        info.put("goldName", GOLD);
        info.put("beginChapterName", chapters.getJSONObject(start).getString("chapterTitle"));
        info.put("chapterPriceList", options);
        return info;
    }

    private static JSONObject option(String buyType, String name, int price) {
        JSONObject option = new JSONObject(true);
        option.put("buyType", buyType);
        option.put("priceName", name);
        option.put("originPrice", "");
        option.put("chapterPrice", String.valueOf(price));
        option.put("discount", "");
        return option;
    }

    /** Buys the option: the whole book ("book"), or n chapters from the first to buy; refused without coins. */
    private static int buy(BookServer server, JSONObject user, String bookId, String chapterId, String buyType)
            throws BookServer.Refused {
        JSONObject book = BookFunctions.book(server, bookId);
        JSONArray chapters = book.getJSONArray("chapters");
        int start = firstToBuy(user, bookId, chapters, chapterId);
        if ("2".equals(book.getString("priceType"))) {
            if (!buyType.equals("book")) {
                throw new BookServer.Refused(1, "请选择订阅方式");
            }
            pay(user, book.getIntValue("bookPrice"));
            markBought(user, bookId, chapters);
            return book.getIntValue("bookPrice");
        }
        int n;
        try {
            n = Integer.parseInt(buyType);
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (n < 1) {
            throw new BookServer.Refused(1, "请选择订阅章节");
        }
        int price = price(user, bookId, chapters, start, n);
        pay(user, price);
        markBought(user, bookId, new JSONArray(chapters.subList(start, Math.min(start + n, chapters.size()))));
        return price;
    }

    // ------------------------------ download ------------------------------

    /** A book may be downloaded by one who bought its download, or every VIP chapter of it. */
    static boolean mayDownload(BookServer server, JSONObject user, String bookId) throws BookServer.Refused {
        JSONArray downs = user.getJSONArray("downs");
        if (downs != null && downs.contains(bookId)) {
            return true;
        }
        for (Object c : BookFunctions.book(server, bookId).getJSONArray("chapters")) {
            if (vipUnbought(user, bookId, (JSONObject) c)) {
                return false;
            }
        }
        return true;
    }

    /** BookDownInfo: download at once, or which way to buy it (choose coins/pack, pay, buy chapters). */
    private static JSONObject downInfo(BookServer server, JSONObject user, String bookId) throws BookServer.Refused {
        JSONObject book = BookFunctions.book(server, bookId);
        int packs = user.getIntValue("downTicket");
        JSONObject info = new JSONObject(true);
        String type;
        if (mayDownload(server, user, bookId)) {
            type = "todown";
        } else if (book.getString("downMoney") == null) {
            type = "tochapterbuy";
        } else if (coins(user) >= book.getIntValue("downMoney") || packs > 0) {
            type = "toselectbuytype";
        } else {
            type = book.getString("payMoney") != null ? "topay10" : "tobuydownticket";
        }
        info.put("downType", type);
        info.put("bookName", book.getString("bookTitle"));
        info.put("bookImg", book.getString("bookImg") == null ? "" : book.getString("bookImg"));
        info.put("bookMoney", book.getString("bookMoney"));
        info.put("downMoney", book.getString("downMoney"));
        info.put("downTicket", String.valueOf(packs));
        info.put("userMoney", String.valueOf(coins(user)));
        info.put("payMoney", book.getString("payMoney"));
        info.put("directPayType", book.getString("directPayType"));
        if (type.equals("tobuydownticket")) {
            info.put("payTip", "余额不足，充值后即可下载本书");
            info.put("payBTNText", "去充值");
        }
        return info;
    }

    /** Buys the whole book's download with a pack ("1") or coins ("2"); its chapters become the user's. */
    private static void buyDownload(BookServer server, JSONObject user, String bookId, String buyType)
            throws BookServer.Refused {
        JSONObject book = BookFunctions.book(server, bookId);
        if (mayDownload(server, user, bookId)) {
            throw new BookServer.Refused(1, "本书已购买，可直接下载");
        }
        if (book.getString("downMoney") == null) {
            throw new BookServer.Refused(1, "本书需按章订阅后下载");
        }
        if (buyType.equals("1")) {
            if (user.getIntValue("downTicket") < 1) {
                throw new BookServer.Refused(1, "您没有下载包了");
            }
            user.put("downTicket", user.getIntValue("downTicket") - 1);
        } else if (buyType.equals("2")) {
            pay(user, book.getIntValue("downMoney"));
        } else {
            throw new BookServer.Refused(1, "请选择下载方式");
        }
        JSONArray downs = BookServer.kept(user, "downs", new JSONArray());
        downs.add(bookId);
        markBought(user, bookId, book.getJSONArray("chapters"));
    }

    /** BookDownDataInfo: one URL a chapter (down type 2), for a user who may download the book. */
    private static JSONObject downData(BookServer server, JSONObject user, String bookId) throws BookServer.Refused {
        JSONArray chapters = BookFunctions.book(server, bookId).getJSONArray("chapters");
        if (!mayDownload(server, user, bookId)) {
            throw new BookServer.Refused(1, "请先购买本书下载");
        }
        if (user.getString("deviceid") == null) {
            throw new BookServer.Refused(1, "请重新登录后下载");
        }
        JSONArray urls = new JSONArray();
        String base = server.base() + "/api/down/"
                + ticket(server, user.getString("userID"), "down/" + bookId) + "/1/0/getbookchapterdowninfo/";
        for (Object c : chapters) {
            urls.add(base + BookServer.encode(BookServer.encode("bookid=" + bookId + "&chapterid=" + ((JSONObject) c).getString("chapterID"))));
        }
        JSONObject data = new JSONObject(true);
        data.put("downType", 2);
        data.put("downFile", "");
        data.put("chapterList", urls);
        return data;
    }

    // ------------------------------ tickets and keys ------------------------------

    /** A path segment naming the user, signed for one purpose ("changdu/", "down/<bookid>"). */
    private static String ticket(BookServer server, String userId, String purpose) {
        return userId + "-" + BookServer.md5(userId + "/" + purpose + "/" + server.appSecret);
    }

    /** The user a ticket names, or "" when it isn't signed for the purpose. */
    private static String ticketUser(BookServer server, String ticket, String purpose) {
        int dash = ticket.indexOf('-');
        String userId = dash > 0 ? ticket.substring(0, dash) : "";
        return ticket.equals(ticket(server, userId, purpose)) ? userId : "";
    }

    static String readKey(JSONObject user) {
        String readPwd = user.getString("userPass") == null ? "" : user.getString("userPass");
        return BookServer.md5(BookServer.md5(readPwd) + BookServer.md5(user.getString("deviceid")));
    }

    static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
