/*
 * Plain stand-in for the app's API server, which runs the claw game and commands the claw machines
 * (not rebuilt here), and for the two calls of WeChat's web API that the app makes. It keeps its
 * state in memory, seeded from a data file (seed.json beside this file), so what one screen sends a
 * later screen reads back. Every answer has the server's envelope: {"state":0,"data":...}, or another
 * state with a message. Pictures are plain images of one colour each, served at img/<name>.png; the
 * URLs it hands out are absolute, on itself. Beside the HTTP API it serves the game's web socket,
 * which pushes JSON messages to the app. Run alone:
 *   java -cp target/classes standin.server.StandInServer [port] [data file] [tls port] [keystore]
 * (the socket on the next port). Tests start it in-process: new StandInServer(data).start(port),
 * then startSocket(port).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    private final JsonObject data;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String> wechatTokens = new HashMap<>();
    /** Uploaded pictures by the path they are served at. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer api;
    private HttpsServer wechat;
    GameSocket socket;
    private final Game game = new Game(this);
    private final Billing billing = new Billing(this);
    private final Dolls dolls = new Dolls(this);
    private String base;

    public StandInServer(Path dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        // a seeded card runs for its days from the server's start; seeded rounds and payments were so
        // many days before it
        long now = System.currentTimeMillis();
        for (JsonElement each : data.getAsJsonArray("users")) {
            JsonObject user = each.getAsJsonObject();
            if (user.has("vip_days")) user.addProperty("vip_until", now + user.remove("vip_days").getAsLong() * 86_400_000L);
        }
        for (String list : new String[] {"grab_records", "orders"}) {
            for (JsonElement each : data.getAsJsonArray(list)) {
                JsonObject entry = each.getAsJsonObject();
                if (entry.has("days_ago")) {
                    entry.addProperty(list.equals("orders") ? "paid_time" : "create_time", now - entry.remove("days_ago").getAsLong() * 86_400_000L);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Paths.get(args.length > 1 ? args[1] : "stubs/standin/server/seed.json"));
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in on http://127.0.0.1:" + port + "/");
        System.out.println("Game socket on ws://127.0.0.1:" + server.startSocket(port + 1) + "/");
        if (args.length > 3) {
            server.startWechat(Integer.parseInt(args[2]), Paths.get(args[3]), "changeit".toCharArray());
            System.out.println("WeChat web API stand-in on https://127.0.0.1:" + args[2] + "/");
        }
    }

    /** Serves the API on 127.0.0.1; port 0 takes any free port. Returns the port. */
    public int start(int port) throws IOException {
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api.createContext("/", this::serveApi);
        api.start();
        base = "http://127.0.0.1:" + api.getAddress().getPort() + "/";
        return api.getAddress().getPort();
    }

    /** Serves the game's web socket on 127.0.0.1; port 0 takes any free port. Returns the port. */
    public int startSocket(int port) throws InterruptedException {
        socket = new GameSocket(new InetSocketAddress("127.0.0.1", port));
        socket.setReuseAddr(true);
        socket.start();
        socket.started.await();
        return socket.getPort();
    }

    /** The state the server keeps, as seed.json gives it and the calls change it. */
    public JsonObject data() {
        return data;
    }

    /** Serves WeChat's web API over TLS on 127.0.0.1, with the key in a PKCS12 keystore. */
    public void startWechat(int port, Path keystore, char[] password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        wechat = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        wechat.setHttpsConfigurator(new HttpsConfigurator(tls));
        wechat.createContext("/", this::serveWechat);
        wechat.start();
    }

    public void stop() throws InterruptedException {
        if (api != null) api.stop(0);
        if (socket != null) socket.stop(1000);
        stopWechat();
    }

    public void stopWechat() {
        if (wechat != null) wechat.stop(0);
        wechat = null;
    }

    /** Thrown by an endpoint to answer with a state other than 0. */
    static class Refusal extends RuntimeException {
        final int state;

        Refusal(int state, String message) {
            super(message);
            this.state = state;
        }
    }

    /** One call: its parameters (query and form fields), its JSON body if any, and its session. */
    class Call {
        final HttpExchange exchange;
        final Map<String, String> params = new HashMap<>();
        JsonElement json;
        /** A multipart body's file part, if any. */
        byte[] file;
        String setCookie;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(text);
            if (type != null && type.startsWith("application/json")) json = new JsonParser().parse(text);
            if (type != null && type.startsWith("multipart/form-data")) file = filePart(body, type.substring(type.indexOf("boundary=") + 9));
        }

        /** The bytes of the part named "file" in a multipart body. */
        private byte[] filePart(byte[] body, String boundary) {
            String latin = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : latin.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"file\"")) continue;
                String content = part.substring(headersEnd + 4, part.length() - 2);
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
            return null;
        }

        private void parse(String encoded) throws IOException {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        }

        String session() {
            String cookies = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookies == null) return null;
            for (String cookie : cookies.split(";\\s*")) {
                if (cookie.startsWith("SESSION=")) return cookie.substring("SESSION=".length());
            }
            return null;
        }

        /** The signed-in user, or a refusal when there is none. */
        JsonObject user() {
            Integer id = sessions.get(session());
            if (id == null) throw new Refusal(401, "请先登录");
            return userById(id);
        }
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject answer = new JsonObject();
        Call call = new Call(exchange);
        synchronized (this) {
            JsonElement page = data.getAsJsonObject("pages").get(path);
            if (page != null) {
                send(exchange, 200, "text/html; charset=utf-8", page.getAsString(), null);
                return;
            }
            if (path.startsWith("img/") && path.endsWith(".png")) {
                sendPicture(exchange, path);
                return;
            }
            if (path.startsWith("upload/") && uploads.containsKey(path)) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, uploads.get(path).length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(uploads.get(path));
                }
                return;
            }
            if (path.equals("share")) {
                send(exchange, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>娃娃抓抓</title></head><body><h1>来娃娃抓抓一起抓娃娃吧</h1><p>邀请码："
                        + call.param("code") + "</p></body></html>", null);
                return;
            }
            if (path.equals("goods/detail.html")) {
                send(exchange, 200, "text/html; charset=utf-8", game.detailPage(call.intParam("id")), null);
                return;
            }
            try {
                JsonElement result = absolute(route(path, call));
                if (BARE.contains(path)) {
                    answer = result.getAsJsonObject();
                } else {
                    answer.add("data", result);
                    answer.addProperty("state", 0);
                }
            } catch (Refusal refusal) {
                if (BARE.contains(path)) {
                    answer.addProperty("state", String.valueOf(refusal.state));
                    answer.addProperty("msg", refusal.getMessage());
                } else {
                    answer.addProperty("state", refusal.state);
                    answer.addProperty("message", refusal.getMessage());
                }
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString(), call.setCookie);
    }

    /** The calls whose answer is not in the envelope. */
    private static final Set<String> BARE = new HashSet<>(java.util.Arrays.asList("grab/start", "user/get_onlookers", "user/upload", "user/billboard"));

    private JsonElement route(String path, Call call) {
        switch (path) {
            case "account/wx_login":
                return login(call, "wx");
            case "account/qq_login":
                return login(call, "qq");
            case "account/get":
                return loginEntity(call.user(), false);
            case "account/logout":
                sessions.remove(call.session());
                return null;
            case "user/updateInfo":
                return loginEntity(updateInfo(call.user(), call.param("nickname"), call.param("picture_id")), false);
            case "user/upload":
                return upload(call);
            case "user/active_invitation_code":
                return invited(call.user(), call.param("code"));
            case "user/checkGrabRecords":
                return newestFirst(call.user(), data.getAsJsonArray("grab_records"));
            case "user/checkBills":
                return newestFirst(call.user(), data.getAsJsonArray("bills"));
            case "user/billboard":
                return billboard(call.user(), call.param("billboard"));
            case "user/feedback":
                return feedback(call.user(), call.param("message"), call.param("phone"));
            case "account/version":
                return status(data.get("app_version").getAsInt() > call.intParam("id") ? 1 : 0);
            case "goods/category_list":
                return listModel(data.getAsJsonArray("categories"));
            case "goods/goods_list":
                return listModel(rooms(call.intParam("id"), ""));
            case "goods/search_goods":
                return listModel(rooms(0, call.param("doll_name")));
            case "goods/get_goods":
                return game.room(call.intParam("id"));
            case "socket/joinRoom":
                return game.join(call.user(), call.intParam("room"));
            case "socket/exitRoom":
                return game.leave(call.user(), call.intParam("room"));
            case "grab/start":
                return game.start(call.user(), call.intParam("machine_id"), call.intParam("goods_id"));
            case "grab/move":
                return game.move(call.user(), call.intParam("machine_id"), call.json.getAsJsonObject());
            case "grab/endPlay":
                return game.endPlay(call.user(), call.intParam("machine_id"));
            case "grab/talk":
                return game.talk(call.user(), call.intParam("machine_id"), call.param("content"));
            case "user/get_onlookers":
                return listModel(game.onlookers(call.user()));
            case "user/checkDolls":
                return newestFirst(call.user(), data.getAsJsonArray("user_dolls"));
            case "recharge/list":
                return billing.packages(call.user());
            case "user/ali_pay":
                return billing.aliPay(call.user(), call.intParam("price"), call.param("billType"));
            case "pay/wx_pay2":
                return billing.wxPay(call.user(), call.intParam("price"), call.param("billType"));
            case "pay/ali_notify":
                return billing.paid(call.param("out_trade_no"));
            case "pay/wx_notify":
                return billing.paid(call.param("prepayid"));
            case "user/userLevel":
                return billing.level(call.user());
            case "user/userLevelPresent":
                return data.get("level_rules");
            case "user/userWealList":
                return data.getAsJsonArray("gifts");
            case "user/receiveUserWeal":
                return billing.receiveGift(call.user(), call.intParam("goodsId"));
            case "user/changeDollList":
                return data.getAsJsonArray("exchange_dolls");
            case "user/generateChange":
                return dolls.exchange(call.user(), call.intParam("goodsId"), call.json);
            case "user/getOrderTransport":
                return dolls.postage(call.user(), call.json);
            case "user/generateOrder":
                return dolls.order(call.user(), call.intParam("addressId"), call.json);
            case "user/checkOrders":
                return dolls.shipments(call.user());
            case "address/list":
                return dolls.addresses(call.user());
            case "address/selector":
                return data.getAsJsonArray("regions");
            case "address/saveOrUpdate":
                return dolls.saveAddress(call.user(), call.json);
            case "address/remove":
                return dolls.removeAddress(call.user(), call.intParam("id"));
            case "address/sort":
                return dolls.sortAddresses(call.user(), call.json);
            case "carousel/list":
                return data.getAsJsonArray("banners");
            case "user/getVipCard":
                return new JsonPrimitive(vipCard(call.user()));
            case "user/receive":
                return receiveVipCoins(call.user());
            default:
                throw new Refusal(404, "没有这个接口: " + path);
        }
    }

    /** Finds the user with this provider's account (the code field carries its openid), or creates one. */
    private JsonElement login(Call call, String provider) {
        String openid = call.param("code");
        if (openid == null || openid.isEmpty()) throw new Refusal(1, "登录失败");
        JsonObject user = null;
        for (JsonElement each : data.getAsJsonArray("users")) {
            JsonObject accounts = each.getAsJsonObject().getAsJsonObject("accounts");
            if (accounts.has(provider) && accounts.get(provider).getAsString().equals(openid)) user = each.getAsJsonObject();
        }
        boolean created = user == null;
        if (created) {
            JsonArray users = data.getAsJsonArray("users");
            int id = 1;
            for (JsonElement each : users) id = Math.max(id, each.getAsJsonObject().get("id").getAsInt() + 1);
            user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("nickname", call.param("nickname"));
            user.addProperty("balance", data.get("new_user_balance").getAsInt());
            JsonObject picture = new JsonObject();
            String url = call.param("picture");
            picture.addProperty("url", url == null || url.isEmpty() ? "img/avatar-" + id + ".png" : url);
            user.add("avatar_picture", picture);
            user.addProperty("inviteCode", String.format("T%05d", id));
            user.addProperty("vip_receive", 0);
            user.addProperty("success_counter", 0);
            addBill(user, "FREE_SIGNUP", data.get("new_user_balance").getAsInt());
            JsonObject accounts = new JsonObject();
            accounts.addProperty(provider, openid);
            user.add("accounts", accounts);
            users.add(user);
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, user.get("id").getAsInt());
        call.setCookie = "SESSION=" + session + "; Path=/; Max-Age=2592000; HttpOnly";
        return loginEntity(user, created);
    }

    public JsonObject userById(int id) {
        for (JsonElement each : data.getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("id").getAsInt() == id) return each.getAsJsonObject();
        }
        throw new Refusal(404, "用户不存在");
    }

    private JsonObject loginEntity(JsonObject user, boolean newUser) {
        JsonObject login = new JsonObject();
        JsonObject shown = user.deepCopy();
        shown.remove("accounts");
        shown.remove("vip_card");
        shown.remove("vip_until");
        login.add("user", shown);
        login.addProperty("cur_time", System.currentTimeMillis());
        login.addProperty("newUser", newUser);
        return login;
    }

    static JsonObject status(int status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    /** A list as the app's ListModel holds it: under data once more. */
    static JsonObject listModel(JsonArray list) {
        JsonObject model = new JsonObject();
        model.add("data", list);
        return model;
    }

    /** The rooms of a category (0 = every category) whose doll's name holds the given text. */
    private JsonArray rooms(int category, String name) {
        JsonArray found = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("rooms")) {
            JsonObject room = each.getAsJsonObject();
            if ((category == 0 || room.getAsJsonObject("category").get("id").getAsInt() == category)
                    && room.get("doll_name").getAsString().contains(name == null ? "" : name)) found.add(room);
        }
        return found;
    }

    /** A new name (when not empty) and picture (an uploaded one, by its id). */
    private JsonObject updateInfo(JsonObject user, String nickname, String pictureId) {
        if (nickname != null && !nickname.trim().isEmpty()) user.addProperty("nickname", nickname);
        if (pictureId != null && !pictureId.isEmpty()) {
            if (!uploads.containsKey("upload/" + pictureId)) throw new Refusal(404, "图片不存在");
            JsonObject picture = new JsonObject();
            picture.addProperty("url", "upload/" + pictureId);
            user.add("avatar_picture", picture);
        }
        return user;
    }

    /** Keeps the uploaded file; answers, outside the envelope, the id it is kept under. */
    private JsonObject upload(Call call) {
        call.user();
        if (call.file == null || call.file.length == 0) throw new Refusal(1, "没有文件");
        int id = uploads.size() + 1;
        uploads.put("upload/" + id, call.file);
        JsonObject answer = new JsonObject();
        answer.addProperty("state", "0");
        answer.addProperty("picture_id", id);
        return answer;
    }

    /** A friend's invite code, once: its owner gets the reward (an INVITATION_REWARD bill). */
    private JsonElement invited(JsonObject user, String code) {
        JsonObject owner = null;
        for (JsonElement each : data.getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("inviteCode").getAsString().equals(code)) owner = each.getAsJsonObject();
        }
        if (owner == null) throw new Refusal(1, "邀请码不存在");
        if (owner == user) throw new Refusal(2, "不能输入自己的邀请码");
        if (user.has("invited_by")) throw new Refusal(3, "您已经输入过邀请码");
        user.addProperty("invited_by", owner.get("id").getAsInt());
        int reward = data.get("invitation_reward").getAsInt();
        owner.addProperty("balance", owner.get("balance").getAsInt() + reward);
        addBill(owner, "INVITATION_REWARD", reward);
        return null;
    }

    /** The user's entries of a list (dolls, rounds, bills, shipments), newest first. */
    static JsonArray newestFirst(JsonObject user, JsonArray all) {
        JsonArray found = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("user").getAsInt() == user.get("id").getAsInt()) found.add(all.get(i));
        }
        return found;
    }

    /**
     * A leaderboard, outside the envelope: GRAB_* counts the rounds each user won, PAY_* what each
     * paid (yuan), within the day, the last seven days or all time; users with nothing are left out.
     * The asking user is always there, with rank 0 when not on the board.
     */
    private JsonObject billboard(JsonObject me, String board) {
        if (board == null || !board.matches("(GRAB|PAY)_(DAY|WEEK|ALL)")) throw new Refusal(1, "没有这个榜单");
        boolean grab = board.startsWith("GRAB");
        long now = System.currentTimeMillis();
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        long from = board.endsWith("ALL") ? Long.MIN_VALUE : board.endsWith("WEEK") ? now - 7 * 86_400_000L
                : java.time.LocalDate.now(zone).atStartOfDay(zone).toInstant().toEpochMilli();
        Map<Integer, Long> scores = new HashMap<>();
        for (JsonElement each : data.getAsJsonArray(grab ? "grab_records" : "orders")) {
            JsonObject entry = each.getAsJsonObject();
            boolean counts = grab ? entry.get("success").getAsBoolean() : entry.get("paid").getAsBoolean();
            long time = entry.has(grab ? "create_time" : "paid_time") ? entry.get(grab ? "create_time" : "paid_time").getAsLong() : 0;
            if (!counts || time < from) continue;
            scores.merge(entry.get("user").getAsInt(), grab ? 1L : entry.get("price").getAsLong() / 100, Long::sum);
        }
        java.util.List<Map.Entry<Integer, Long>> ranked = new java.util.ArrayList<>(scores.entrySet());
        ranked.removeIf(entry -> entry.getValue() <= 0);
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        JsonObject mine = new JsonObject();
        mine.addProperty("rank", 0);
        mine.addProperty("param", "0");
        for (int i = 0; i < ranked.size() && i < 100; i++) {
            JsonObject user = userById(ranked.get(i).getKey());
            JsonObject row = new JsonObject();
            row.add("nickname", user.get("nickname"));
            row.add("icon", user.getAsJsonObject("avatar_picture").get("url"));
            row.addProperty("param", String.valueOf(ranked.get(i).getValue()));
            list.add(row);
            if (user == me) {
                mine.addProperty("rank", i + 1);
                mine.addProperty("param", String.valueOf(ranked.get(i).getValue()));
            }
        }
        mine.add("nickname", me.get("nickname"));
        mine.add("icon", me.getAsJsonObject("avatar_picture").get("url"));
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("user", mine);
        return answer;
    }

    /** Keeps what the user says about the app, with a phone number to call back. */
    private JsonElement feedback(JsonObject user, String message, String phone) {
        if (message == null || message.trim().isEmpty() || phone == null || phone.trim().isEmpty()) throw new Refusal(1, "请填写反馈信息和手机号");
        JsonObject said = new JsonObject();
        said.addProperty("user", user.get("id").getAsInt());
        said.addProperty("message", message);
        said.addProperty("phone", phone);
        said.addProperty("create_time", System.currentTimeMillis());
        data.getAsJsonArray("feedback").add(said);
        return new JsonPrimitive("");
    }

    /** This server's own address, which the URLs it hands out start with. */
    String base() {
        return base;
    }

    /** A doll for the user's dolls (won, given, got by exchange), not yet sent. */
    synchronized JsonObject addDoll(JsonObject user, String name, JsonObject picture, int goodsId, int price) {
        JsonArray dolls = data.getAsJsonArray("user_dolls");
        JsonObject doll = new JsonObject();
        doll.addProperty("id", nextId(dolls));
        doll.addProperty("user", user.get("id").getAsInt());
        doll.addProperty("name", name);
        doll.add("picture", picture.deepCopy());
        doll.addProperty("create_time", System.currentTimeMillis());
        doll.addProperty("in_order", false);
        doll.addProperty("in_invalid", false);
        JsonObject goods = new JsonObject();
        goods.addProperty("id", goodsId);
        goods.addProperty("price", price);
        doll.add("goods", goods);
        dolls.add(doll);
        return doll;
    }

    /** The next id in a list of objects that each have one. */
    static int nextId(JsonArray list) {
        int id = 1;
        for (JsonElement each : list) id = Math.max(id, each.getAsJsonObject().get("id").getAsInt() + 1);
        return id;
    }

    /** A user as other users see them: name and picture. */
    static JsonObject shown(JsonObject user) {
        JsonObject shown = new JsonObject();
        shown.addProperty("id", user.get("id").getAsInt());
        shown.addProperty("nickname", user.get("nickname").getAsString());
        shown.add("avatar_picture", user.get("avatar_picture").deepCopy());
        return shown;
    }

    /** The VIP card the user holds today (WEEK or MONTH), or "" when none. */
    private static String vipCard(JsonObject user) {
        if (!user.has("vip_card") || user.get("vip_until").getAsLong() < System.currentTimeMillis()) return "";
        return user.get("vip_card").getAsString();
    }

    /** A card holder's coins for today, once a day: status 0, or 2 when there is nothing to receive. */
    private JsonObject receiveVipCoins(JsonObject user) {
        String card = vipCard(user);
        long now = System.currentTimeMillis();
        if (card.isEmpty() || sameDay(user.get("vip_receive").getAsLong(), now)) return status(2);
        int coins = data.getAsJsonObject("vip_cards").getAsJsonObject(card).get("daily_coins").getAsInt();
        user.addProperty("balance", user.get("balance").getAsInt() + coins);
        user.addProperty("vip_receive", now);
        addBill(user, card + "_VIP_REWARD", coins);
        return status(0);
    }

    private static boolean sameDay(long first, long second) {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        return java.time.Instant.ofEpochMilli(first).atZone(zone).toLocalDate()
                .equals(java.time.Instant.ofEpochMilli(second).atZone(zone).toLocalDate());
    }

    /** A line in the user's coin ledger: money in tenths of a coin, positive when credited. */
    synchronized void addBill(JsonObject user, String billType, int money) {
        JsonObject bill = new JsonObject();
        bill.addProperty("user", user.get("id").getAsInt());
        bill.addProperty("billType", billType);
        bill.addProperty("money", money);
        bill.addProperty("create_time", System.currentTimeMillis());
        data.getAsJsonArray("bills").add(bill);
    }

    /** Makes the answer's own URLs (url, headimgurl) absolute, on this server. */
    JsonElement absolute(JsonElement element) {
        if (element != null && element.isJsonArray()) {
            for (JsonElement each : element.getAsJsonArray()) absolute(each);
        } else if (element != null && element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if ((entry.getKey().equals("url") || entry.getKey().equals("headimgurl") || entry.getKey().equals("icon")) && value.isJsonPrimitive()
                        && !value.getAsString().isEmpty() && !value.getAsString().contains("://")) {
                    entry.setValue(new JsonPrimitive(base + value.getAsString()));
                } else {
                    absolute(value);
                }
            }
        }
        return element;
    }

    /** A small picture of one colour, the colour given by the name. */
    private static void sendPicture(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** Sends a message to the open sockets in a machine's room (0 = the news sockets), or to one user's there. */
    synchronized int push(int machine, Integer user, JsonObject message) {
        int told = 0;
        for (Map.Entry<WebSocket, Integer> peer : socket.rooms.entrySet()) {
            if (peer.getValue() == machine && (user == null || user.equals(socket.users.get(peer.getKey())))
                    && peer.getKey().isOpen()) {
                peer.getKey().send(absolute(message.deepCopy()).toString());
                told++;
            }
        }
        return told;
    }

    /**
     * Tells every app on the news socket (a token, no room) that a user caught a doll: a type 3
     * message, which the home page's ticker shows. Returns how many were told.
     */
    public int announceCatch(String nickname, String dollName) {
        JsonObject message = new JsonObject();
        message.addProperty("type", 3);
        JsonObject user = new JsonObject();
        user.addProperty("nickname", nickname);
        message.add("user", user);
        JsonObject doll = new JsonObject();
        doll.addProperty("name", dollName);
        message.add("doll", doll);
        return push(0, null, message);
    }

    /**
     * The game's web socket: ws://host:port/?token=<SESSION>[&machineId=<machine>]. A socket with a
     * machine is in that room; one without hears the news of every catch. An unknown token is
     * refused.
     */
    class GameSocket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        /** Each open socket's machine (0 = none) and user. */
        final Map<WebSocket, Integer> rooms = new HashMap<>();
        final Map<WebSocket, Integer> users = new HashMap<>();

        GameSocket(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            Map<String, String> query = new HashMap<>();
            String resource = handshake.getResourceDescriptor();
            for (String pair : resource.substring(resource.indexOf('?') + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
            synchronized (StandInServer.this) {
                Integer user = sessions.get(query.get("token"));
                if (user == null) {
                    conn.close(4001, "请先登录");
                    return;
                }
                String machine = query.get("machineId");
                rooms.put(conn, machine == null ? 0 : Integer.parseInt(machine));
                users.put(conn, user);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            synchronized (StandInServer.this) {
                rooms.remove(conn);
                users.remove(conn);
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            started.countDown();
        }
    }

    /** WeChat's web API: a sign-in code for a token (once), and a token for the user's profile. */
    private void serveWechat(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange);
        JsonObject wechatData = data.getAsJsonObject("wechat");
        JsonObject user = wechatData.getAsJsonObject("user");
        JsonObject answer = new JsonObject();
        synchronized (this) {
            switch (exchange.getRequestURI().getPath()) {
                case "/sns/oauth2/access_token":
                    // Any code not yet used is accepted here, and the grant_type parameter is not
                    // read; WeChat itself refuses a code it did not issue (errcode 40029) and
                    // expects grant_type=authorization_code.
                    String code = call.param("code");
                    if (!wechatData.get("appid").getAsString().equals(call.param("appid"))
                            || !wechatData.get("secret").getAsString().equals(call.param("secret"))) {
                        error(answer, 40125, "invalid appsecret");
                    } else if (code == null || !usedCodes.add(code)) {
                        error(answer, 40163, "code been used");
                    } else {
                        // The token answered here never expires, although expires_in says 7200
                        // seconds; WeChat's access token lasts that long, after which it is
                        // refused.
                        String token = UUID.randomUUID().toString().replace("-", "");
                        wechatTokens.put(token, user.get("openid").getAsString());
                        // No refresh_token (and no unionid) is in this answer; WeChat's answer to
                        // this call also carries a refresh_token.
                        answer.addProperty("access_token", token);
                        answer.addProperty("expires_in", 7200);
                        answer.addProperty("openid", user.get("openid").getAsString());
                        answer.addProperty("scope", "snsapi_userinfo");
                    }
                    break;
                case "/sns/userinfo":
                    String openid = wechatTokens.get(call.param("access_token"));
                    if (openid == null || !openid.equals(call.param("openid"))) error(answer, 40001, "invalid credential");
                    else answer = absolute(user.deepCopy()).getAsJsonObject();
                    break;
                default:
                    error(answer, 40066, "invalid url");
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString(), null);
    }

    private static void error(JsonObject answer, int code, String message) {
        answer.addProperty("errcode", code);
        answer.addProperty("errmsg", message);
    }

    private static void send(HttpExchange exchange, int status, String type, String body, String setCookie) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        if (setCookie != null) exchange.getResponseHeaders().add("Set-Cookie", setCookie);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }
}
