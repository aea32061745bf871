/*
 * Plain stand-in for the app's API server, which runs the claw game and commands the claw machines
 * (not rebuilt here), and for the two calls of WeChat's web API that the app makes. It keeps its
 * state in memory, seeded from a data file (seed.json beside this file), so what one screen sends a
 * later screen reads back. Every answer has the server's envelope: {"state":0,"data":...}, or another
 * state with a message. Run alone:
 *   java -cp target/classes standin.server.StandInServer [port] [data file] [tls port] [keystore]
 * Tests start it in-process: new StandInServer(data).start(port).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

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

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    private final JsonObject data;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String> wechatTokens = new HashMap<>();
    private HttpServer api;
    private HttpsServer wechat;

    public StandInServer(Path dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Paths.get(args.length > 1 ? args[1] : "stubs/standin/server/seed.json"));
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in on http://127.0.0.1:" + port + "/");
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
        return api.getAddress().getPort();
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

    public void stop() {
        if (api != null) api.stop(0);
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

    /** One call: its parameters (query and form fields) and its session. */
    class Call {
        final HttpExchange exchange;
        final Map<String, String> params = new HashMap<>();
        String setCookie;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(text);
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
            try {
                answer.add("data", route(path, call));
                answer.addProperty("state", 0);
            } catch (Refusal refusal) {
                answer.addProperty("state", refusal.state);
                answer.addProperty("message", refusal.getMessage());
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString(), call.setCookie);
    }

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
            picture.addProperty("url", call.param("picture"));
            user.add("avatar_picture", picture);
            user.addProperty("inviteCode", String.format("T%05d", id));
            user.addProperty("vip_receive", 0);
            user.addProperty("success_counter", 0);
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

    JsonObject userById(int id) {
        for (JsonElement each : data.getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("id").getAsInt() == id) return each.getAsJsonObject();
        }
        throw new Refusal(404, "用户不存在");
    }

    private JsonObject loginEntity(JsonObject user, boolean newUser) {
        JsonObject login = new JsonObject();
        JsonObject shown = user.deepCopy();
        shown.remove("accounts");
        login.add("user", shown);
        login.addProperty("cur_time", System.currentTimeMillis());
        login.addProperty("newUser", newUser);
        return login;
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
                    String code = call.param("code");
                    if (!wechatData.get("appid").getAsString().equals(call.param("appid"))
                            || !wechatData.get("secret").getAsString().equals(call.param("secret"))) {
                        error(answer, 40125, "invalid appsecret");
                    } else if (code == null || !usedCodes.add(code)) {
                        error(answer, 40163, "code been used");
                    } else {
                        String token = UUID.randomUUID().toString().replace("-", "");
                        wechatTokens.put(token, user.get("openid").getAsString());
                        answer.addProperty("access_token", token);
                        answer.addProperty("expires_in", 7200);
                        answer.addProperty("openid", user.get("openid").getAsString());
                        answer.addProperty("scope", "snsapi_userinfo");
                    }
                    break;
                case "/sns/userinfo":
                    String openid = wechatTokens.get(call.param("access_token"));
                    if (openid == null || !openid.equals(call.param("openid"))) error(answer, 40001, "invalid credential");
                    else answer = user.deepCopy();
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
