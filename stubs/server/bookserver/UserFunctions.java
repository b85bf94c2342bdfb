/*
 * Registers request handlers on a BookServer for sign-up, login, profile edits, phone and open-id
 * binding, feedback, update checks, notice reports, gifts and pay orders; each is a Function that
 * reads request parameters, throws Refused with a code and message on bad input, and otherwise
 * returns a JSON reply, a Told message or null. Verification codes live in server.data:
 * getphoneverifycode stores a six-digit code and its type per phone, and checkCode consumes it, so
 * the code must be requested with the type the later handler checks (1 register, 2 reset, 3 update
 * or bind) and works only once. Accounts are found by linear scans of server.users on one field's
 * value, and the login paths copy the stored password into userPass before replying through
 * userInfo. Orders, feedbacks, notice actions and compare points are appended to lists in
 * server.data, which the public test helpers read back.
 */
package bookserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * The book server stand-in's functions for accounts, profiles, settings, notices and pay orders.
 * <p>
 * Accounts are the users of BookServer; besides UserInfo's names each keeps its "phone", its
 * "password" (md5 as the app sends it) and its third-party bindings ("weixin", "qqunion": the open id).
 * An account without a phone is a temporary one. Data: "kefu" (AppKefuInfo), "appupdate" (the newest
 * version with its package), "paygifts" (UserPayGiftInfo by payscene, "" for any other), "paypackages"
 * (what an order may buy: payMoney, specialPayType, coins or changduDays), "freegifts" (by giftNo),
 * "notices" (the push messages the app is sent). What users do is kept while the server runs: the
 * codes sent, "orders", "feedbacks", "notifyactions" and "comparepoints" (the pay offers' reports). Nothing here pays an
 * order: only test code, in the billing service's place, marks one paid.
 */
public class UserFunctions {

    private static final Random RANDOM = new Random();
    /** md5 of an empty password, what the app sends when the user typed none. */
    private static final String NO_PASSWORD = BookServer.md5("");

    static void register(final BookServer server) {
        server.add("getphoneverifycode", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                String phone = phone(request);
                String type = request.get("codetype");
                JSONObject owner = byPhone(server, phone);
                if (type.equals("1") && owner != null) {
                    throw new BookServer.Refused(3, "该手机号已注册，请直接登录");
                }
                if (type.equals("2") && owner == null) {
                    throw new BookServer.Refused(3, "该手机号尚未注册");
                }
                if (type.equals("3") && owner != null && !owner.getString("userID").equals(request.userId)) {
                    throw new BookServer.Refused(3, "该手机号已绑定其他账号");
                }
                JSONObject sent = new JSONObject(true);
                sent.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
                sent.put("type", type);
                BookServer.kept(server.data, "verifycodes", new JSONObject(true)).put(phone, sent);
                return new BookServer.Told("验证码已发送，请注意查收", null);
            }
        });
        server.add("userregister", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                if (!request.get("regtype").equals("1")) {
                    throw new BookServer.Refused(2, "请使用手机号注册");
                }
                String phone = phone(request);
                if (byPhone(server, phone) != null) {
                    throw new BookServer.Refused(3, "该手机号已注册，请直接登录");
                }
                checkCode(server, phone, "1", request.get("verifycode"));
                String pass = password(request);
                JSONObject user = server.addUser(phone, "");
                setPassword(user, pass);
                return new BookServer.Told("注册成功", signedIn(user, request));
            }
        });
        server.add("userlogin", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject user = null;
                if (request.get("logintype").equals("1")) {
                    user = byPhone(server, request.get("phone"));
                } else if (request.get("logintype").equals("2")) {
                    user = by(server, "nickName", request.get("nickname"));
                }
                if (user == null) {
                    throw new BookServer.Refused(3, "该账号不存在，请先注册");
                }
                if (user.getString("password").isEmpty()
                        || !user.getString("password").equals(request.get("userpass"))) {
                    throw new BookServer.Refused(3, "密码错误，请重新输入");
                }
                JSONObject result = new JSONObject(true);
                result.put("userInfo", signedIn(user, request));
                result.put("changduSeconds", BuyFunctions.changduSeconds(user));
                result.put("changduURL", BuyFunctions.changduSeconds(user) > 0 ? BuyFunctions.changduURL(server, user) : "");
                return result;
            }
        });
        server.add("userautologin", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject user;
                if (request.get("quicklogin").equals("1")) {
                    user = quickLogin(server, request);
                } else {
                    // the start's login: the user the app kept, if its pass still holds
                    user = server.users.get(request.userId);
                    if (user == null || user.getString("password").isEmpty()
                            || !user.getString("password").equals(request.get("userpass"))) {
                        throw new BookServer.Refused(1, "请登录");
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("userInfo", signedIn(user, request));
                result.put("changduSeconds", String.valueOf(BuyFunctions.changduSeconds(user)));
                result.put("changduURL", BuyFunctions.changduSeconds(user) > 0 ? BuyFunctions.changduURL(server, user) : "");
                return result;
            }
        });
        server.add("userchangeaccount", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                int temp = server.user(request).getString("phone").isEmpty() ? 1 : 0;
                JSONObject info = new JSONObject(true);
                info.put("needComfirm", temp);
                info.put("isTempUser", temp);
                return info;
            }
        });
        server.add("getuserupdateinfo", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject user = server.user(request);
                JSONObject info = new JSONObject(true);
                info.put("nickName", user.getString("nickName"));
                info.put("phone", user.getString("phone"));
                return info;
            }
        });
        server.add("userupdateinfo", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject user = server.user(request);
                String nickname = request.get("nickname").trim();
                if (nickname.isEmpty()) {
                    throw new BookServer.Refused(2, "昵称不能为空");
                }
                JSONObject other = by(server, "nickName", nickname);
                if (other != null && other != user) {
                    throw new BookServer.Refused(3, "该昵称已被使用");
                }
                String phone = bindablePhone(server, request, user);
                checkCode(server, phone, "3", request.get("verifycode"));
                user.put("nickName", nickname);
                user.put("phone", phone);
                String pass = request.get("userpass");
                if (!pass.isEmpty() && !pass.equals(NO_PASSWORD)) {
                    setPassword(user, pass);
                }
                return new BookServer.Told("资料已更新", userInfo(user));
            }
        });
        server.add("userbindphone", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject user = server.user(request);
                String phone = bindablePhone(server, request, user);
                checkCode(server, phone, "3", request.get("verifycode"));
                user.put("phone", phone);
                return new BookServer.Told("手机号绑定成功", null);
            }
        });
        server.add("userresetpassword", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                String phone = phone(request);
                JSONObject user = byPhone(server, phone);
                if (user == null) {
                    throw new BookServer.Refused(3, "该手机号尚未注册");
                }
                checkCode(server, phone, "2", request.get("verifycode"));
                setPassword(user, password(request));
                return new BookServer.Told("密码已重置，请用新密码登录", null);
            }
        });
        server.add("getuserquicklogininfo", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject user = server.user(request);
                JSONObject info = new JSONObject(true);
                info.put("weixin", user.containsKey("weixin") ? "1" : "0");
                info.put("qq", user.containsKey("qqunion") ? "1" : "0");
                // weibo and baidu sign-in are not offered
                info.put("weibo", "-1");
                info.put("baidu", "-1");
                return info;
            }
        });
        server.add("userbindquicklogin", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject user = server.user(request);
                String site = site(request);
                String openId = request.get("openid");
                JSONObject owner = by(server, site, openId);
                if (owner != null && owner != user) {
                    throw new BookServer.Refused(3, "该账号已绑定其他用户");
                }
                if (user.containsKey(site) && !user.getString(site).equals(openId)) {
                    throw new BookServer.Refused(3, "您已绑定过其他账号");
                }
                user.put(site, openId);
                return new BookServer.Told("绑定成功", null);
            }
        });
        server.add("userfeedback", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                String text = request.get("feedback").trim();
                if (request.get("phone").isEmpty() && request.get("weixin").isEmpty()) {
                    throw new BookServer.Refused(2, "手机或微信号必须至少填写一个，方便我们联系您");
                }
                if (text.isEmpty()) {
                    throw new BookServer.Refused(2, "需要填写有效的反馈信息");
                }
                JSONObject feedback = new JSONObject(true);
                feedback.put("userID", request.userId);
                feedback.put("phone", request.get("phone"));
                feedback.put("weixin", request.get("weixin"));
                feedback.put("feedback", text);
                feedback.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                BookServer.kept(server.data, "feedbacks", new JSONArray()).add(feedback);
                return new BookServer.Told("反馈已提交", null);
            }
        });
        server.add("getappkefuinfo", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                return section(server, "kefu");
            }
        });
        final JSONObject update = section(server, "appupdate");
        server.files.put(update.getString("package"), ("stand-in package of version "
                + update.getString("versionName")).getBytes(StandardCharsets.UTF_8));
        server.add("getappupdateinfo", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject info = new JSONObject(true);
                if (newer(update.getString("versionName"), request.version)) {
                    info.put("hasUpdate", 1);
                    info.put("updateMessage", update.getString("updateMessage"));
                    info.put("updateURL", server.base() + update.getString("package"));
                } else {
                    info.put("hasUpdate", 0);
                    info.put("updateMessage", "当前已是最新版本");
                    info.put("updateURL", "");
                }
                return info;
            }
        });
        server.add("reportnotifydisplay", notifyAction(server, "display", "notifyno"));
        server.add("reportnotifyclick", notifyAction(server, "click", "notifyno"));
        server.add("userignorenotify", notifyAction(server, "ignore", "notifytype"));
        server.add("usergetfreegift", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject user = server.user(request);
                String giftNo = request.get("giftno");
                JSONObject gift = section(server, "freegifts").getJSONObject(giftNo);
                if (gift == null) {
                    throw new BookServer.Refused(2, "礼品不存在或已过期");
                }
                JSONArray claimed = BookServer.kept(user, "freegifts", new JSONArray());
                if (claimed.contains(giftNo)) {
                    throw new BookServer.Refused(3, "您已经领取过该礼品了");
                }
                claimed.add(giftNo);
                user.put("adfreedays", String.valueOf(number(user, "adfreedays") + gift.getIntValue("adFreeDays")));
                return new BookServer.Told("领取成功，获得" + gift.getString("name"), null);
            }
        });
        server.add("getuserpaygiftinfo", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject gifts = section(server, "paygifts");
                JSONObject gift = gifts.getJSONObject(request.get("payscene"));
                JSONObject reply = (JSONObject) (gift == null ? gifts.getJSONObject("") : gift).clone();
                JSONObject user = server.users.get(request.userId);
                reply.put("gold", user == null ? "0" : user.getString("daibi"));
                reply.put("goldname", "阅读币");
                return reply;
            }
        });
        server.add("userpay", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) throws BookServer.Refused {
                JSONObject user = server.user(request);
                String tradeNo = request.get("tradeno");
                if (tradeNo.isEmpty() || order(server, tradeNo) != null) {
                    throw new BookServer.Refused(2, "订单号有误，请重新下单");
                }
                if (number(request.para, "paytype") <= 0) {
                    throw new BookServer.Refused(2, "请选择支付方式");
                }
                JSONObject bought = null;
                for (Object item : server.list("paypackages")) {
                    JSONObject p = (JSONObject) item;
                    if (p.getString("payMoney").equals(request.get("paymoney"))
                            && p.getString("specialPayType").equals(request.get("specialpaytype"))) {
                        bought = p;
                    }
                }
                if (bought == null) {
                    throw new BookServer.Refused(2, "充值金额有误，请重新选择");
                }
                JSONObject order = new JSONObject(true);
                order.put("tradeNo", tradeNo);
                order.put("userID", user.getString("userID"));
                order.put("payType", request.get("paytype"));
                order.put("payMoney", bought.getIntValue("payMoney"));
                order.put("specialPayType", bought.getIntValue("specialPayType"));
                order.put("coins", bought.getIntValue("coins"));
                order.put("changduDays", bought.getIntValue("changduDays"));
                order.put("bookID", request.get("bookid"));
                order.put("paid", false);
                BookServer.kept(server.data, "orders", new JSONArray()).add(order);
                JSONObject result = new JSONObject(true);
                result.put("tradeNo", tradeNo);
                return result;
            }
        });
        server.add("reportappcomparepoint", new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) {
                JSONObject point = new JSONObject(true);
                point.put("userID", request.userId);
                point.put("pointName", request.get("pointname"));
                BookServer.kept(server.data, "comparepoints", new JSONArray()).add(point);
                return null;
            }
        });
    }

    /**
     * The account page (pages["v4.usercenter"]) with the signed-in user's values in place of its
     * {nickName}, {headImg}, {daibi}, {adfreedays} and {changdudays}.
     */
    static JSONObject userPage(BookServer server, BookServer.Request request, JSONObject page) {
        if (!request.get("listtype").equals("v4.usercenter")) {
            return page;
        }
        JSONObject user = server.users.get(request.userId);
        Map<String, String> values = new LinkedHashMap<String, String>();
        values.put("{nickName}", user == null ? "未登录" : user.getString("nickName"));
        values.put("{headImg}", user == null ? "" : user.getString("headImg"));
        values.put("{daibi}", user == null ? "0" : user.getString("daibi"));
        values.put("{adfreedays}", user == null ? "0" : String.valueOf(number(user, "adfreedays")));
        values.put("{changdudays}", String.valueOf(BuyFunctions.changduSeconds(user) / 86400));
        return (JSONObject) fill(page, values);
    }

    /** A copy of a page's value with the placeholders in its texts filled. */
    private static Object fill(Object value, Map<String, String> values) {
        if (value instanceof String) {
            String text = (String) value;
            for (Map.Entry<String, String> v : values.entrySet()) {
                text = text.replace(v.getKey(), v.getValue());
            }
            return text;
        }
        if (value instanceof JSONObject) {
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<String, Object> e : ((JSONObject) value).entrySet()) {
                copy.put(e.getKey(), fill(e.getValue(), values));
            }
            return copy;
        }
        if (value instanceof JSONArray) {
            JSONArray copy = new JSONArray();
            for (Object item : (JSONArray) value) {
                copy.add(fill(item, values));
            }
            return copy;
        }
        return value;
    }

    /** For tests: the account with this phone, made with this password (as typed) when there is none. */
    public static JSONObject account(BookServer server, String phone, String password) {
        JSONObject user = byPhone(server, phone);
        return user != null ? user : server.addUser(phone, password);
    }

    /** For tests: the verification code last sent to a phone, as the user reads it in the message. */
    public static String sentCode(BookServer server, String phone) {
        JSONObject sent = BookServer.kept(server.data, "verifycodes", new JSONObject(true)).getJSONObject(phone);
        return sent == null ? null : sent.getString("code");
    }

    /** For tests: the push message of a notice ("notices", by its notifyNO) as the push service sends it. */
    public static String pushMessage(BookServer server, String notifyNo) {
        for (Object item : server.list("notices")) {
            if (((JSONObject) item).getString("notifyNO").equals(notifyNo)) {
                return ((JSONObject) item).toJSONString();
            }
        }
        return null;
    }

    /** For tests: what the server keeps of what users did ("orders", "feedbacks", "notifyactions"). */
    public static JSONArray kept(BookServer server, String name) {
        return BookServer.kept(server.data, name, new JSONArray());
    }

    /** The account's password (md5, as the app sends it), also the pass the app keeps ("userPass"). */
    private static void setPassword(JSONObject user, String pass) {
        user.put("password", pass);
        user.put("userPass", pass);
    }

    /** The user a login answers with; the account records the device it signed in on. */
    private static JSONObject signedIn(JSONObject user, BookServer.Request request) {
        if (!request.get("deviceid").isEmpty()) {
            user.put("deviceid", request.get("deviceid"));
        }
        user.put("userPass", user.getString("password"));
        return userInfo(user);
    }

    /** A user's reply as UserInfo, with the pass the app keeps for the start's login. */
    private static JSONObject userInfo(JSONObject user) {
        JSONObject info = new JSONObject(true);
        for (String name : new String[] {"userID", "nickName", "headImg", "isVIP", "daibi"}) {
            info.put(name, user.get(name));
        }
        info.put("userPass", user.getString("password"));
        info.put("adfreedays", String.valueOf(number(user, "adfreedays")));
        return info;
    }

    /** Sign-in through WeChat or QQ: the account bound to the open id, or a new temporary one bound to it. */
    private static JSONObject quickLogin(BookServer server, BookServer.Request request) throws BookServer.Refused {
        String site = site(request);
        String openId = request.get("openid");
        if (openId.isEmpty()) {
            throw new BookServer.Refused(2, "登录失败，请重新授权");
        }
        JSONObject user = by(server, site, openId);
        if (user == null) {
            user = server.addUser("", "");
            // the app keeps this pass for the start's login of an account that has no password
            setPassword(user, BookServer.md5(openId + RANDOM.nextLong()));
            if (!request.get("nickname").isEmpty()) {
                user.put("nickName", request.get("nickname"));
            }
            user.put("headImg", request.get("headimg"));
            user.put(site, openId);
        }
        return user;
    }

    private static String site(BookServer.Request request) throws BookServer.Refused {
        String site = request.get("opensite");
        if (!site.equals("weixin") && !site.equals("qqunion")) {
            throw new BookServer.Refused(2, "暂不支持该登录方式");
        }
        return site;
    }

    private static BookServer.Function notifyAction(final BookServer server, final String action, final String name) {
        return new BookServer.Function() {
            @Override
            public Object handle(BookServer.Request request) {
                JSONObject record = new JSONObject(true);
                record.put("userID", request.userId);
                record.put("action", action);
                record.put(name, request.get(name));
                BookServer.kept(server.data, "notifyactions", new JSONArray()).add(record);
                return action.equals("ignore") ? new BookServer.Told("设置成功，以后不再提醒", null) : null;
            }
        };
    }

    private static String phone(BookServer.Request request) throws BookServer.Refused {
        String phone = request.get("phone");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new BookServer.Refused(2, "请输入正确的手机号");
        }
        return phone;
    }

    /** The request's phone, if no other account has it. */
    private static String bindablePhone(BookServer server, BookServer.Request request, JSONObject user)
            throws BookServer.Refused {
        String phone = phone(request);
        JSONObject owner = byPhone(server, phone);
        if (owner != null && owner != user) {
            throw new BookServer.Refused(3, "该手机号已绑定其他账号");
        }
        return phone;
    }

    private static String password(BookServer.Request request) throws BookServer.Refused {
        String pass = request.get("userpass");
        if (pass.isEmpty() || pass.equals(NO_PASSWORD)) {
            throw new BookServer.Refused(2, "密码不能为空");
        }
        return pass;
    }

    /** The code sent to the phone for this use must be the one given; it is used up. */
    private static void checkCode(BookServer server, String phone, String type, String code) throws BookServer.Refused {
        JSONObject codes = BookServer.kept(server.data, "verifycodes", new JSONObject(true));
        JSONObject sent = codes.getJSONObject(phone);
        if (sent == null || !sent.getString("type").equals(type) || !sent.getString("code").equals(code.trim())) {
            throw new BookServer.Refused(4, "验证码错误，请重新输入");
        }
        codes.remove(phone);
    }

    private static JSONObject byPhone(BookServer server, String phone) {
        return phone.isEmpty() ? null : by(server, "phone", phone);
    }

    private static JSONObject by(BookServer server, String name, String value) {
        for (JSONObject user : server.users.values()) {
            if (value.equals(user.getString(name))) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject order(BookServer server, String tradeNo) {
        for (Object item : BookServer.kept(server.data, "orders", new JSONArray())) {
            if (((JSONObject) item).getString("tradeNo").equals(tradeNo)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static int number(Map<String, ?> map, String name) {
        try {
            return Integer.parseInt(String.valueOf(map.get(name)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether version a is newer than b ("1.10.0" &gt; "1.9.2"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static JSONObject section(BookServer server, String name) {
        JSONObject section = server.data.getJSONObject(name);
        return section == null ? new JSONObject(true) : section;
    }
}
