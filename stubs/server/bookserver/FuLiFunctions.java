package bookserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The book server stand-in's functions for the welfare tab: tasks, sign-in, luck draw, points store, coupons, followed accounts.
 * <p>
 * Data: the "fuli" section (stubs/server/data/fuli.json). What a user earns and spends here is this
 * stand-in's own bookkeeping, kept per user in memory: gold (the welfare points, "金币"), VIP days, draw
 * tickets, sign-in days, coupons and followed accounts. None of it adds coins: only a payment does.
 */
class FuLiFunctions {

    private static final Random RANDOM = new Random();

    static void register(final BookServer server) {
        server.add("getfuliindex", r -> fuliIndex(server, server.user(r)));
        server.add("getuserqiandaoinfo", r -> qianDaoInfo(server, server.user(r), false));
        server.add("getuserqiandaodata", r -> qianDaoInfo(server, server.user(r), true));
        server.add("getuserqiandaoresult", r -> qianDao(server, server.user(r)));
        server.add("getluckinfo", r -> luckInfo(server, server.user(r), r.get("lucktype")));
        server.add("userluckresult", r -> luckDraw(server, server.user(r), r.get("lucktype")));
        server.add("getstoreindex", r -> storeIndex(server));
        server.add("getstoredetail", r -> storeDetail(server, r.get("productid")));
        server.add("storeexchange", r -> storeExchange(server, server.user(r), r.get("productid"), r.get("account")));
        server.add("usergetshubiquan", r -> claimQuan(server, server.user(r), r.get("quanno").trim()));
        server.add("getusershubiquaninfo", r -> quanInfo(server, server.user(r), r.get("quanid")));
        server.add("useractiveshubiquan", r -> activeQuan(server, server.user(r), r.get("quanid")));
        server.add("getusergzhtask", r -> gzhTask(server, server.user(r), r.get("pageindex")));
        server.add("getgzhsubscribeinfo", r -> gzhSubscribeInfo(server, r.get("wxappid")));
        server.add("reportgzhtraceinfo", r -> gzhFollow(server, server.user(r), r.get("wxappid")));
        JSONObject gzh = config(server).getJSONObject("gzh");
        for (Object o : gzh.getJSONArray("accounts")) {
            picture(server, ((JSONObject) o).getString("poster"), 0xFF2E9AFE);
        }
        picture(server, gzh.getJSONObject("toprecom").getString("opPara").replaceAll(".*image=([^&]*).*", "$1"), 0xFFFF6600);
    }

    /** A poster the app saves to the gallery: a plain picture in one colour, served at its address's path. */
    private static void picture(BookServer server, String url, int argb) {
        if (url == null || url.isEmpty()) {
            return;
        }
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.files.put(URI.create(url).getRawPath(), png.toByteArray());
    }

    /** A success that the app shows to the user: a message and no data. */
    private static BookServer.Told told(String message) {
        return new BookServer.Told(message, null);
    }

    private static JSONObject config(BookServer server) {
        return server.data.getJSONObject("fuli");
    }

    /** A user's welfare account, made on first use: no gold, the new user's draw tickets. */
    static JSONObject account(BookServer server, JSONObject user) {
        JSONObject all = BookServer.kept(server.data, "fuliaccounts", new JSONObject(true));
        String id = user.getString("userID");
        JSONObject account = all.getJSONObject(id);
        if (account == null) {
            account = new JSONObject(true);
            account.put("gold", 0);
            account.put("goldday", "");
            account.put("todaygold", 0);
            account.put("vipdays", 0);
            account.put("tickets", config(server).getIntValue("newusertickets"));
            account.put("signed", new JSONArray());
            account.put("quans", new JSONObject(true));
            account.put("followed", new JSONArray());
            account.put("orders", new JSONArray());
            all.put(id, account);
        }
        return account;
    }

    /** Adds gold to the account and to today's gold. */
    static void addGold(JSONObject account, int gold) {
        String today = LocalDate.now().toString();
        if (!today.equals(account.getString("goldday"))) {
            account.put("goldday", today);
            account.put("todaygold", 0);
        }
        account.put("gold", account.getIntValue("gold") + gold);
        account.put("todaygold", account.getIntValue("todaygold") + gold);
    }

    private static int todayGold(JSONObject account) {
        return LocalDate.now().toString().equals(account.getString("goldday")) ? account.getIntValue("todaygold") : 0;
    }

    // ---- the welfare index

    private static JSONObject fuliIndex(BookServer server, JSONObject user) {
        JSONObject account = account(server, user);
        JSONObject info = new JSONObject(true);
        info.put("userID", user.getString("userID"));
        info.put("nickname", user.getString("nickName"));
        info.put("headimg", user.getString("headImg"));
        info.put("daibi", String.valueOf(account.getIntValue("gold")));
        info.put("daibirate", config(server).getString("daibirate"));
        info.put("todaydaibi", String.valueOf(todayGold(account)));
        info.put("readtime", LocalDate.now().toString().equals(user.getString("readday"))
                ? String.valueOf(user.getIntValue("todayreadminutes")) : "0");
        info.put("adfreedays", String.valueOf(account.getIntValue("vipdays")));
        JSONObject reply = new JSONObject(true);
        reply.put("userinfo", info);
        reply.put("taskinfo", config(server).getJSONObject("taskinfo"));
        return reply;
    }

    // ---- sign-in: one a day; the streak runs over consecutive days of the current month

    /** Days signed in a row up to today (or up to yesterday when today is not signed yet), within this month. */
    private static int streak(JSONObject account) {
        JSONArray signed = account.getJSONArray("signed");
        LocalDate day = LocalDate.now();
        if (!signed.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int month = LocalDate.now().getMonthValue();
        int n = 0;
        while (day.getMonthValue() == month && signed.contains(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private static boolean signedToday(JSONObject account) {
        return account.getJSONArray("signed").contains(LocalDate.now().toString());
    }

    private static int monthDays() {
        return LocalDate.now().lengthOfMonth();
    }

    /** The gold of the n-th day of a streak: the week's rewards in turn, the month's last day the month gift. */
    private static int dayGold(JSONObject signin, int n) {
        if (n == monthDays()) {
            return signin.getIntValue("monthgift");
        }
        JSONArray rewards = signin.getJSONArray("rewards");
        return rewards.getIntValue((n - 1) % rewards.size());
    }

    /** Every 7th day and the month's last day hold a gift box whose gold shows once it is signed. */
    private static boolean secretDay(int n) {
        return n % 7 == 0 || n == monthDays();
    }

    private static String dayGift(JSONObject config, int n) {
        if (n > monthDays()) {
            n = 1;
        }
        return secretDay(n) ? "神秘礼包" : dayGold(config.getJSONObject("signin"), n) + config.getString("goldname");
    }

    private static JSONObject qianDaoInfo(BookServer server, JSONObject user, boolean withDays) {
        JSONObject config = config(server);
        JSONObject account = account(server, user);
        int signdays = streak(account);
        boolean today = signedToday(account);
        JSONObject info = new JSONObject(true);
        info.put("signdays", String.valueOf(signdays));
        info.put("todaysign", today ? "1" : "0");
        info.put("bigdays", String.valueOf(monthDays()));
        info.put("todaygift", dayGift(config, today ? signdays : signdays + 1));
        info.put("tomorrowgift", dayGift(config, today ? signdays + 1 : signdays + 2));
        if (withDays) {
            JSONArray days = new JSONArray();
            for (int n = 1; n <= monthDays(); n++) {
                JSONObject day = new JSONObject(true);
                day.put("day", String.valueOf(n));
                day.put("number", dayGold(config.getJSONObject("signin"), n) + config.getString("goldname"));
                day.put("issecret", secretDay(n) ? "1" : "0");
                days.add(day);
            }
            info.put("daydata", days);
            info.put("rule", config.getJSONObject("signin").getString("rule"));
        }
        return info;
    }

    private static JSONObject qianDao(BookServer server, JSONObject user) throws BookServer.Refused {
        JSONObject config = config(server);
        JSONObject account = account(server, user);
        if (signedToday(account)) {
            throw new BookServer.Refused(2, "今天已经签过到了，明天再来吧");
        }
        account.getJSONArray("signed").add(LocalDate.now().toString());
        int n = streak(account);
        int gold = dayGold(config.getJSONObject("signin"), n);
        addGold(account, gold);
        JSONObject result = new JSONObject(true);
        result.put("qiandaoresult", gold + config.getString("goldname"));
        result.put("tomorrowgift", dayGift(config, n + 1));
        result.put("usermoney", String.valueOf(account.getIntValue("gold")));
        result.put("goldname", config.getString("goldname"));
        return result;
    }

    // ---- luck draw: a ticket a draw, the prize picked by its weight

    /** The draw of a luck type: the same prizes for each type, a history for each. */
    private static JSONObject luck(BookServer server, String luckType) throws BookServer.Refused {
        JSONObject luck = config(server).getJSONObject("luck");
        if (!luck.getJSONArray("types").contains(luckType)) {
            throw new BookServer.Refused(2, "抽奖活动不存在");
        }
        return luck;
    }

    /** Every draw of every user, latest first; the draw's page shows the latest 20. */
    private static JSONArray luckHistory(BookServer server) {
        return BookServer.kept(server.data, "fuliluckhistory", new JSONArray());
    }

    private static JSONObject luckInfo(BookServer server, JSONObject user, String luckType) throws BookServer.Refused {
        JSONObject luck = luck(server, luckType);
        JSONArray items = new JSONArray();
        for (Object o : luck.getJSONArray("items")) {
            JSONObject item = new JSONObject(true);
            item.put("luckName", ((JSONObject) o).getString("luckName"));
            item.put("luckImage", ((JSONObject) o).getString("luckImage"));
            items.add(item);
        }
        Set<String> players = new HashSet<String>();
        JSONArray history = new JSONArray();
        for (Object o : luckHistory(server)) {
            JSONObject draw = (JSONObject) o;
            if (draw.getString("lucktype").equals(luckType)) {
                players.add(draw.getString("userID"));
                if (history.size() == 20) {
                    continue;
                }
                JSONObject line = new JSONObject(true);
                line.put("nickName", draw.getString("nickName"));
                line.put("luckResult", draw.getString("luckResult"));
                history.add(line);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("userLuckTickets", account(server, user).getIntValue("tickets"));
        info.put("userCount", players.size());
        info.put("luckMoney", luck.getString("luckMoney"));
        info.put("userLuckItems", items);
        info.put("luckHistory", history);
        return info;
    }

    private static JSONObject luckDraw(BookServer server, JSONObject user, String luckType) throws BookServer.Refused {
        JSONObject luck = luck(server, luckType);
        JSONObject account = account(server, user);
        if (account.getIntValue("tickets") <= 0) {
            BookServer.Refused refused = new BookServer.Refused(888, "抽奖券不足，做任务或去福利商城兑换抽奖券吧");
            refused.recomop = luck.get("noticketop");
            throw refused;
        }
        account.put("tickets", account.getIntValue("tickets") - 1);
        JSONArray items = luck.getJSONArray("items");
        int total = 0;
        for (int i = 0; i < items.size(); i++) {
            total += items.getJSONObject(i).getIntValue("weight");
        }
        int pick = RANDOM.nextInt(total);
        int index = 0;
        while (pick >= items.getJSONObject(index).getIntValue("weight")) {
            pick -= items.getJSONObject(index).getIntValue("weight");
            index++;
        }
        JSONObject item = items.getJSONObject(index);
        give(account, item.getString("kind"), item.getIntValue("amount"));
        JSONObject draw = new JSONObject(true);
        draw.put("lucktype", luckType);
        draw.put("userID", user.getString("userID"));
        draw.put("nickName", user.getString("nickName"));
        draw.put("luckResult", item.getString("luckName"));
        luckHistory(server).add(0, draw);
        JSONObject result = new JSONObject(true);
        result.put("luckItemIndex", index + 1);
        result.put("luckItemName", item.getString("luckName"));
        result.put("luckItemIntro", item.getString("luckItemIntro"));
        result.put("userLuckTickets", account.getIntValue("tickets"));
        return result;
    }

    /** A prize or an exchanged item goes into the account: gold, VIP days or draw tickets. */
    private static void give(JSONObject account, String kind, int amount) {
        if ("gold".equals(kind)) {
            addGold(account, amount);
        } else if ("vipdays".equals(kind)) {
            account.put("vipdays", account.getIntValue("vipdays") + amount);
        } else if ("tickets".equals(kind)) {
            account.put("tickets", account.getIntValue("tickets") + amount);
        }
    }

    // ---- the points store: items bought with gold

    private static String price(BookServer server, JSONObject product) {
        return product.getIntValue("price") + config(server).getString("goldname");
    }

    private static JSONArray storeIndex(BookServer server) {
        JSONArray sections = new JSONArray();
        for (Object o : config(server).getJSONArray("store")) {
            JSONObject section = (JSONObject) o;
            JSONArray list = new JSONArray();
            for (Object p : section.getJSONArray("list")) {
                JSONObject product = (JSONObject) p;
                JSONObject item = new JSONObject(true);
                item.put("id", product.getString("id"));
                item.put("productname", product.getString("productname"));
                item.put("productimg", product.getString("productimg"));
                item.put("money", price(server, product));
                list.add(item);
            }
            JSONObject reply = new JSONObject(true);
            reply.put("name", section.getString("name"));
            reply.put("displaycolumn", section.getString("displaycolumn"));
            reply.put("list", list);
            sections.add(reply);
        }
        return sections;
    }

    private static JSONObject product(BookServer server, String id) throws BookServer.Refused {
        for (Object o : config(server).getJSONArray("store")) {
            for (Object p : ((JSONObject) o).getJSONArray("list")) {
                if (((JSONObject) p).getString("id").equals(id)) {
                    return (JSONObject) p;
                }
            }
        }
        throw new BookServer.Refused(2, "商品不存在");
    }

    private static JSONObject storeDetail(BookServer server, String id) throws BookServer.Refused {
        JSONObject product = product(server, id);
        JSONObject detail = new JSONObject(true);
        detail.put("id", product.getString("id"));
        detail.put("productname", product.getString("productname"));
        detail.put("detailimage", product.getString("detailimage"));
        detail.put("needaccount", product.getString("needaccount"));
        detail.put("exchangedetail", product.getString("exchangedetail"));
        detail.put("money", price(server, product));
        detail.put("verifyphone", product.getString("verifyphone"));
        return detail;
    }

    private static Object storeExchange(BookServer server, JSONObject user, String id, String account)
            throws BookServer.Refused {
        JSONObject product = product(server, id);
        account = account.trim();
        if (!"0".equals(product.getString("needaccount")) && account.isEmpty()) {
            throw new BookServer.Refused(2, "请输入帐号！");
        }
        if ("1".equals(product.getString("verifyphone")) && !account.matches("1\\d{10}")) {
            throw new BookServer.Refused(2, "请输入正确的手机号");
        }
        JSONObject welfare = account(server, user);
        int gold = welfare.getIntValue("gold");
        int price = product.getIntValue("price");
        if (gold < price) {
            throw new BookServer.Refused(3, "金币不足，还差" + (price - gold) + config(server).getString("goldname"));
        }
        welfare.put("gold", gold - price);
        give(welfare, product.getString("kind"), product.getIntValue("amount"));
        if ("order".equals(product.getString("kind"))) {
            JSONObject order = new JSONObject(true);
            order.put("productid", id);
            order.put("account", account);
            order.put("day", LocalDate.now().toString());
            welfare.getJSONArray("orders").add(order);
        }
        return told("兑换成功，" + product.getString("productname") + ("order".equals(product.getString("kind"))
                ? "将在3个工作日内充到" + account : "已放入你的账户"));
    }

    // ---- coupons: a code claims its coupon once; a claimed coupon is activated once

    private static JSONObject quan(BookServer server, String quanId) throws BookServer.Refused {
        for (Object o : config(server).getJSONArray("quans")) {
            if (((JSONObject) o).getString("quanID").equals(quanId)) {
                return (JSONObject) o;
            }
        }
        throw new BookServer.Refused(2, "书币券不存在");
    }

    private static Object claimQuan(BookServer server, JSONObject user, String code) throws BookServer.Refused {
        JSONObject used = BookServer.kept(server.data, "fuliquancodes", new JSONObject(true));
        for (Object o : config(server).getJSONArray("quans")) {
            JSONObject quan = (JSONObject) o;
            if (quan.getJSONArray("codes").contains(code)) {
                if (used.containsKey(code)) {
                    throw new BookServer.Refused(3, "该书币券号已被使用");
                }
                JSONObject mine = account(server, user).getJSONObject("quans");
                if (mine.containsKey(quan.getString("quanID"))) {
                    throw new BookServer.Refused(3, "你已经领取过" + quan.getString("quanName"));
                }
                used.put(code, user.getString("userID"));
                JSONObject state = new JSONObject(true);
                state.put("status", 0);
                mine.put(quan.getString("quanID"), state);
                return told("领取成功，" + quan.getString("quanName") + "已放入你的账户");
            }
        }
        throw new BookServer.Refused(2, "书币券号不存在，请核对后再输入");
    }

    private static JSONObject ownQuan(BookServer server, JSONObject user, String quanId) throws BookServer.Refused {
        JSONObject state = account(server, user).getJSONObject("quans").getJSONObject(quanId);
        if (state == null) {
            throw new BookServer.Refused(2, "你还没有领取这张书币券");
        }
        return state;
    }

    private static JSONObject quanInfo(BookServer server, JSONObject user, String quanId) throws BookServer.Refused {
        JSONObject quan = quan(server, quanId);
        boolean active = ownQuan(server, user, quanId).getIntValue("status") == 1;
        JSONObject info = new JSONObject(true);
        for (String name : new String[] {"quanID", "quanName", "quanMoney", "quanUnit", "quanColor", "quanTime",
                "quanIntro", "quanCondition", "quanDescription"}) {
            info.put(name, quan.get(name));
        }
        info.put("quanStatus", active ? 1 : 0);
        info.put("progress", active ? 100 : 0);
        info.put("progressText", active ? "已激活，充值时自动使用" : "待激活");
        JSONObject action = new JSONObject(true);
        action.put("recomOp", "topay");
        action.put("opPara", "");
        action.put("recomText", "去充值");
        info.put("quanAction", action);
        return info;
    }

    private static Object activeQuan(BookServer server, JSONObject user, String quanId) throws BookServer.Refused {
        JSONObject quan = quan(server, quanId);
        JSONObject state = ownQuan(server, user, quanId);
        if (state.getIntValue("status") == 1) {
            throw new BookServer.Refused(3, "这张书币券已经激活过了");
        }
        state.put("status", 1);
        return told("激活成功，" + quan.getString("quanIntro") + "（" + quan.getString("quanCondition") + "）");
    }

    // ---- followed accounts: following one gives its gold once, while the account has places

    private static JSONObject gzh(BookServer server, String gzhId) throws BookServer.Refused {
        for (Object o : config(server).getJSONObject("gzh").getJSONArray("accounts")) {
            if (((JSONObject) o).getString("gzhid").equals(gzhId)) {
                return (JSONObject) o;
            }
        }
        throw new BookServer.Refused(1, "公众号不存在");
    }

    private static JSONObject gzhTask(BookServer server, JSONObject user, String pageIndex) {
        JSONObject gzh = config(server).getJSONObject("gzh");
        JSONArray followed = account(server, user).getJSONArray("followed");
        JSONArray accounts = gzh.getJSONArray("accounts");
        int size = gzh.getIntValue("pagesize");
        int page;
        try {
            page = Math.max(1, Integer.parseInt(pageIndex));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(accounts.size(), page * size); i++) {
            JSONObject a = accounts.getJSONObject(i);
            int quota = a.getIntValue("quota");
            int taken = a.getIntValue("taken");
            JSONObject item = new JSONObject(true);
            item.put("gzhid", a.getString("gzhid"));
            item.put("gzhname", a.getString("gzhname"));
            item.put("gzhimage", a.getString("gzhimage"));
            item.put("gzhintro", a.getString("gzhintro"));
            item.put("gzhgift", "+" + a.getIntValue("gold") + config(server).getString("goldname"));
            item.put("gzhstatus", followed.contains(a.getString("gzhid")) ? "1" : taken >= quota ? "2" : "0");
            item.put("gzhrate", String.valueOf(Math.min(100, taken * 100 / quota)));
            item.put("subscribetype", a.getString("subscribetype"));
            item.put("subscribelink", a.getString("subscribelink"));
            list.add(item);
        }
        JSONObject reply = new JSONObject(true);
        reply.put("topbanner", gzh.getString("topbanner"));
        reply.put("toprecom", gzh.getJSONObject("toprecom"));
        reply.put("gzhdata", list);
        return reply;
    }

    private static JSONObject gzhSubscribeInfo(BookServer server, String gzhId) throws BookServer.Refused {
        JSONObject a = gzh(server, gzhId);
        JSONObject info = new JSONObject(true);
        info.put("banner", a.getString("banner"));
        info.put("poster", a.getString("poster"));
        info.put("guide", a.getJSONArray("guide"));
        return info;
    }

    private static Object gzhFollow(BookServer server, JSONObject user, String gzhId) throws BookServer.Refused {
        JSONObject a = gzh(server, gzhId);
        JSONObject account = account(server, user);
        JSONArray followed = account.getJSONArray("followed");
        if (followed.contains(gzhId)) {
            throw new BookServer.Refused(3, "你已经关注过" + a.getString("gzhname"));
        }
        if (a.getIntValue("taken") >= a.getIntValue("quota")) {
            throw new BookServer.Refused(3, "名额已抢光");
        }
        followed.add(gzhId);
        a.put("taken", a.getIntValue("taken") + 1);
        addGold(account, a.getIntValue("gold"));
        return told("关注成功，获得" + a.getIntValue("gold") + config(server).getString("goldname"));
    }
}
