package bookserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The book server stand-in's functions for discover feeds, news, push binding, splash and ads,
 * from feed.json: "splashes", "adinfo", "rightfloatad", "settingad", "readbannerads",
 * "commonrecoms", "feeds", "newsindex" and "news". What users do (ad clicks, shares, push
 * bindings) is kept on the server while it runs: clicks in its "adclicks" map by ad number,
 * shares and the push binding on the user.
 */
public class FeedFunctions {

    /** Feeds in one page of getbookfeeds. */
    static final int FEED_PAGE_SIZE = 4;
    /** News items in one page of getnewsdata. */
    static final int NEWS_PAGE_SIZE = 3;
    /** The push channels the app binds (AsyncTaskPushAccountBind's names). */
    static final List<String> PUSH_NAMES = Arrays.asList("getuiv2", "xiaomiv2", "huaweiv2", "vivov2", "oppov2");

    static void register(final BookServer server) {
        for (String section : Arrays.asList("splashes", "rightfloatad", "settingad", "readbannerads", "feeds",
                "newsindex", "news")) {
            images(server, server.data.get(section));
        }
        // The splash whose time window holds now; none scheduled is refused (the app then asks for ad settings).
        server.add("getsplashinfo", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                long now = System.currentTimeMillis();
                for (Object item : server.list("splashes")) {
                    JSONObject splash = (JSONObject) item;
                    if (time(splash.getString("beginTime")) <= now && now <= time(splash.getString("endTime"))) {
                        return splash;
                    }
                }
                throw new BookServer.Refused(2, "暂无闪屏");
            }
        });
        server.add("getadinfo", answer(server, "adinfo"));
        server.add("getrightfloatad", answer(server, "rightfloatad"));
        server.add("getsettingad", answer(server, "settingad"));
        server.add("getreadbannerad", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) {
                return server.list("readbannerads");
            }
        });
        // A click counts for an ad the server handed out.
        server.add("reportadclick", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                String adNo = request.get("adno");
                if (!adNumbers(server).contains(adNo)) {
                    throw new BookServer.Refused(2, "广告不存在");
                }
                JSONObject clicks = BookServer.kept(server.data, "adclicks", new JSONObject(true));
                clicks.put(adNo, clicks.getIntValue(adNo) + 1);
                return null;
            }
        });
        // The op behind a "commonrecom": oppara recomid=<key of "commonrecoms">.
        server.add("usercommonrecom", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject recoms = server.data.getJSONObject("commonrecoms");
                JSONObject recom = recoms == null ? null : recoms.getJSONObject(request.get("recomid"));
                if (recom == null) {
                    throw new BookServer.Refused(2, "推荐不存在");
                }
                return recom;
            }
        });
        // Binds the id a push channel gave this device to the signed-in user.
        server.add("userbindpushaccount", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject user = server.user(request);
                String name = request.get("pushname");
                String id = request.get("pushid");
                if (!PUSH_NAMES.contains(name) || id.isEmpty() || id.equals("null")) {
                    throw new BookServer.Refused(2, "推送账号参数错误");
                }
                user.put("pushname", name);
                user.put("pushid", id);
                return null;
            }
        });
        // A share of a news item (shareitemtype 1) by the signed-in user, kept in the user's "shares".
        server.add("reportshare", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject user = server.user(request);
                if (!request.get("shareitemtype").equals("1") || newsItem(server, request.get("shareitemid")) == null) {
                    throw new BookServer.Refused(2, "分享内容不存在");
                }
                JSONArray shares = BookServer.kept(user, "shares", new JSONArray());
                JSONObject share = new JSONObject(true);
                share.put("sharemode", request.get("sharemode"));
                share.put("sharetype", request.get("sharetype"));
                share.put("shareitemid", request.get("shareitemid"));
                shares.add(share);
                return null;
            }
        });
        // Feeds of a channel (readsex 0 all, else the feed's "channel"), a page at a time.
        server.add("getbookfeeds", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                String readSex = request.get("readsex");
                JSONArray feeds = new JSONArray();
                for (Object item : server.list("feeds")) {
                    JSONObject feed = (JSONObject) item;
                    if (readSex.equals("0") || readSex.equals(feed.getString("channel"))) {
                        feeds.add(feed);
                    }
                }
                return page(feeds, request, FEED_PAGE_SIZE);
            }
        });
        server.add("getnewsindex", answer(server, "newsindex"));
        // One page of a news class's items.
        server.add("getnewsdata", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                String classId = request.get("classid");
                boolean known = false;
                JSONObject index = server.data.getJSONObject("newsindex");
                for (Object item : index.getJSONArray("newsclass")) {
                    known |= ((JSONObject) item).getString("id").equals(classId);
                }
                if (!known) {
                    throw new BookServer.Refused(2, "新闻类别不存在");
                }
                JSONArray items = new JSONArray();
                for (Object item : server.list("news")) {
                    if (((JSONObject) item).getString("classid").equals(classId)) {
                        items.add(item);
                    }
                }
                JSONObject reply = new JSONObject(true);
                reply.put("newsdata", page(items, request, NEWS_PAGE_SIZE));
                return reply;
            }
        });
    }

    /** For tests: the scheduled splashes; what is changed in them the server gives from then on. */
    public static JSONArray splashes(BookServer server) {
        return server.list("splashes");
    }

    /** For tests: the ad settings (getadinfo); what is changed in them the server gives from then on. */
    public static JSONObject adInfo(BookServer server) {
        return server.data.getJSONObject("adinfo");
    }

    /** For tests: how many clicks of the ad have been reported. */
    public static int adClicks(BookServer server, String adNo) {
        JSONObject clicks = server.data.getJSONObject("adclicks");
        return clicks == null ? 0 : clicks.getIntValue(adNo);
    }

    /** A function answering with a whole object section of the data files. */
    private static BookServer.Function answer(final BookServer server, final String name) {
        return new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject section = server.data.getJSONObject(name);
                if (section == null) {
                    throw new BookServer.Refused(2, "暂无数据");
                }
                return section;
            }
        };
    }

    /** Page "pageindex" (from 1) of the list; past the end it is empty. */
    private static JSONArray page(JSONArray list, BookServer.Request request, int size) throws BookServer.Refused {
        int index;
        try {
            index = Integer.parseInt(request.get("pageindex"));
        } catch (NumberFormatException e) {
            throw new BookServer.Refused(2, "页码错误");
        }
        if (index < 1) {
            throw new BookServer.Refused(2, "页码错误");
        }
        JSONArray page = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    static JSONObject newsItem(BookServer server, String newsId) {
        for (Object item : server.list("news")) {
            if (((JSONObject) item).getString("newsid").equals(newsId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** The numbers of the ads the server hands out: the floating ad, the read page ads and the banners. */
    private static List<String> adNumbers(BookServer server) {
        JSONArray ads = new JSONArray();
        ads.add(server.data.getJSONObject("rightfloatad"));
        JSONObject setting = server.data.getJSONObject("settingad");
        if (setting != null) {
            ads.addAll(setting.values());
        }
        ads.addAll(server.list("readbannerads"));
        List<String> numbers = new ArrayList<String>();
        for (Object ad : ads) {
            if (ad instanceof JSONObject) {
                numbers.add(((JSONObject) ad).getString("adNO"));
            }
        }
        return numbers;
    }

    /** Serves a small solid picture at each of the stand-in's own image addresses ("/img/...") in the data. */
    private static void images(BookServer server, Object node) {
        String base = server.base();
        if (node instanceof JSONObject) {
            for (Object value : ((JSONObject) node).values()) {
                images(server, value);
            }
        } else if (node instanceof JSONArray) {
            for (Object value : (JSONArray) node) {
                images(server, value);
            }
        } else if (node instanceof String && ((String) node).startsWith(base + "/img/")) {
            String path = ((String) node).substring(base.length());
            BufferedImage picture = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = picture.getGraphics();
            graphics.setColor(new Color(0x808080 | (path.hashCode() & 0x7f7f7f)));
            graphics.fillRect(0, 0, 90, 120);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(picture, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.files.put(path, png.toByteArray());
        }
    }

    private static long time(String text) throws BookServer.Refused {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new BookServer.Refused(500, "闪屏时间错误");
        }
    }
}
