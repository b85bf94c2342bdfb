package bookserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the book server, which can't be had here. It answers the URLs that the app's
 * SignUtility builds, checks their token as SignUtility.Gettoken makes it, reads its content from
 * the data files in stubs/server/data and keeps what users do in memory while it runs. Replies use the one
 * envelope that the app's parsers read: {"code":0,"message":"","data":...}.
 *
 * Settings (port, app key and secret) are the app's own: src/main/res/values/strings.xml.
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=bookserver.BookServer
 */
public class BookServer {

    /** One server function: what it answers for a parsed request. */
    interface Function {
        Object handle(Request request) throws Refused;
    }

    /** A refusal: the reply carries this code and message and no data. */
    static class Refused extends Exception {
        final int code;
        /** The op the reply carries for the user to go on with (the envelope's recomop), or null. */
        Object recomop;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A success that tells the user something: the reply carries code 0, this message and the data. */
    static class Told {
        final String message;
        final Object data;

        Told(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** A request as SignUtility builds it. */
    static class Request {
        String api;
        String pathId;
        /** The app's version name, as the URL carries it. */
        String version;
        String function;
        String userId = "0";
        Map<String, String> para = new LinkedHashMap<String, String>();

        String get(String name) {
            String value = para.get(name);
            return value == null ? "" : value;
        }
    }

    private final Map<String, Function> functions = new HashMap<String, Function>();
    /** Accounts by user id (UserInfo's JSON names), kept in memory while the server runs. */
    final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();
    /** Plain files served as they are, by path (e.g. an app package to download). */
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    final JSONObject data;
    final String appKey;
    final String appSecret;
    final int port;
    private HttpServer http;

    public BookServer(File projectDir) throws IOException {
        String strings = new String(Files.readAllBytes(
                new File(projectDir, "src/main/res/values/strings.xml").toPath()), StandardCharsets.UTF_8);
        appKey = setting(strings, "wwy_appkey");
        appSecret = setting(strings, "wwy_appsecret");
        port = URI.create(setting(strings, "BookApi")).getPort();
        data = new JSONObject(true);
        File[] files = new File(projectDir, "stubs/server/data").listFiles();
        java.util.Arrays.sort(files);
        for (File file : files) {
            merge(JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        }
        BookFunctions.register(this);
        PageFunctions.register(this);
        ShelfFunctions.register(this);
        BuyFunctions.register(this);
        UserFunctions.register(this);
        FuLiFunctions.register(this);
        FeedFunctions.register(this);
    }

    /** A data file's sections join those of the files before it: lists are appended, maps joined. */
    private void merge(JSONObject file) {
        for (Map.Entry<String, Object> section : file.entrySet()) {
            Object old = data.get(section.getKey());
            if (old instanceof JSONArray && section.getValue() instanceof JSONArray) {
                ((JSONArray) old).addAll((JSONArray) section.getValue());
            } else if (old instanceof JSONObject && section.getValue() instanceof JSONObject) {
                ((JSONObject) old).putAll((JSONObject) section.getValue());
            } else {
                data.put(section.getKey(), section.getValue());
            }
        }
    }

    void add(String name, Function function) {
        functions.put(name, function);
    }

    private static String setting(String strings, String name) {
        Matcher m = Pattern.compile("<string name=\"" + name + "\">([^<]*)</string>").matcher(strings);
        if (!m.find()) {
            throw new IllegalStateException("no setting " + name);
        }
        return m.group(1);
    }

    public BookServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] file = files.get(exchange.getRequestURI().getRawPath());
        if (file != null) {
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        JSONObject reply = new JSONObject(true);
        try {
            Request request = parse(exchange.getRequestURI().getRawPath());
            Function function = functions.get(request.function);
            if (function == null) {
                throw new Refused(404, "unknown function " + request.function);
            }
            Object result = function.handle(request);
            reply.put("code", 0);
            reply.put("message", result instanceof Told ? ((Told) result).message : "");
            reply.put("data", result instanceof Told ? ((Told) result).data : result);
        } catch (Refused refused) {
            reply.put("code", refused.code);
            reply.put("message", refused.getMessage());
            reply.put("recomop", refused.recomop);
        } catch (RuntimeException e) {
            reply.put("code", 500);
            reply.put("message", String.valueOf(e));
        }
        byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * /api/&lt;api&gt;/[&lt;id&gt;/]&lt;version&gt;/&lt;mediacode&gt;/&lt;function&gt;/&lt;para&gt;, and when signed
     * /&lt;userid&gt;/&lt;appkey&gt;/&lt;timestamp&gt;/&lt;token&gt; after it.
     */
    Request parse(String rawPath) throws Refused {
        String[] s = rawPath.replaceFirst("^/+", "").split("/");
        int n = s.length;
        boolean signed = n >= 10 && s[n - 3].equals(appKey);
        int end = signed ? n - 4 : n;
        if (end < 6 || !s[0].equals("api")) {
            throw new Refused(404, "bad request");
        }
        Request request = new Request();
        request.api = s[1];
        request.pathId = end - 4 > 2 ? s[2] : "";
        String version = s[end - 4];
        request.version = version;
        String mediaCode = s[end - 3];
        request.function = s[end - 2];
        String paraEncode = s[end - 1];
        if (signed) {
            String token = token(mediaCode, request.function, paraEncode, version,
                    Long.parseLong(s[n - 2]), appSecret);
            if (!token.equalsIgnoreCase(s[n - 1])) {
                throw new Refused(1, "签名验证失败");
            }
            request.userId = s[n - 4];
        }
        String para = decode(decode(paraEncode));
        if (!para.equals("blank")) {
            for (String pair : para.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.para.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return request;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The token as the app makes it: md5(mediacode + md5(mediacode+function+para+version) + md5(timestamp-2) + secret). */
    static String token(String mediaCode, String function, String paraEncode, String version,
                        long timestamp, String secret) {
        String pre = md5(mediaCode + function + paraEncode + version);
        String time = md5(String.valueOf(timestamp - 2));
        return md5(mediaCode + pre + time + secret);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new account: its id, a nickname, no coins. The password is kept beside it for the login check as the
     * app sends it, md5 of what the user typed (an empty one for an account without a password).
     */
    JSONObject addUser(String phone, String password) {
        String id = String.valueOf(10001 + users.size());
        JSONObject user = new JSONObject(true);
        user.put("userID", id);
        user.put("nickName", "书友" + id);
        user.put("headImg", "");
        user.put("isVIP", 0);
        user.put("daibi", "0");
        user.put("phone", phone);
        user.put("password", password.isEmpty() ? "" : md5(password));
        users.put(id, user);
        return user;
    }

    /** The signed-in user of a request; refused when the request carries no known user. */
    JSONObject user(Request request) throws Refused {
        JSONObject user = users.get(request.userId);
        if (user == null) {
            throw new Refused(1, "请先登录");
        }
        return user;
    }

    /** What owner keeps under key, put there as empty when it has nothing yet. */
    @SuppressWarnings("unchecked")
    static <T> T kept(JSONObject owner, String key, T empty) {
        synchronized (owner) {
            Object kept = owner.get(key);
            if (kept == null) {
                owner.put(key, empty);
                return empty;
            }
            return (T) kept;
        }
    }

    /** Where the app reaches this server: its address and port. */
    String base() {
        return "http://127.0.0.1:" + port;
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        return list == null ? new JSONArray() : list;
    }

    public static void main(String[] args) throws Exception {
        BookServer server = new BookServer(new File(".")).start();
        System.out.println("book server stand-in on " + server.base() + "/api/");
    }
}
