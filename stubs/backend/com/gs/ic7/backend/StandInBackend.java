package com.gs.ic7.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's server, which can't be had here: okhttp's MockWebServer on loopback with a Dispatcher
 * that answers the paths the app calls in the envelope ResponseParser reads, {code, msg, data}, computed from the
 * request. Accounts live in memory (register, log in, a UUID token; a token it did not issue gets HTTP 403);
 * content comes from backend-data.json beside this class. The routes of each area are in the *Routes classes.
 */
public class StandInBackend extends Dispatcher {
    public static final String SOCKET_PATH = "/api/ewrwfwegergqer";

    /** One request: its path, its parameters and the account its UUID names, if any. */
    public static final class Req {
        public final String path;
        public final Map<String, String> params;
        public final Account account;
        public final byte[] file;

        Req(String path, Map<String, String> params, Account account, byte[] file) {
            this.path = path;
            this.params = params;
            this.account = account;
            this.file = file;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public long getLong(String key, long def) {
            try {
                return Long.parseLong(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double getDouble(String key, double def) {
            try {
                return Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public interface Handler {
        MockResponse handle(Req req) throws Exception;
    }

    public final Gson gson = new Gson();
    public final JsonObject data;
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Account> tokens = new ConcurrentHashMap<>();
    /** Start-up settings (api/guest/init) that a test changes before the app starts, over backend-data.json's. */
    public final Map<String, String> settings = new ConcurrentHashMap<>();
    /** Every request's path and parameters, in order of arrival. */
    public final List<Map<String, String>> log = new CopyOnWriteArrayList<>();
    final Map<String, Handler> guest = new ConcurrentHashMap<>();
    final Map<String, Handler> logged = new ConcurrentHashMap<>();
    final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    /** The cricket routes, through which tests move odds and settle matches. */
    public final CricketRoutes cricket = new CricketRoutes();
    private final MockWebServer server = new MockWebServer();

    public StandInBackend() {
        data = JsonParser.parseReader(new InputStreamReader(
                StandInBackend.class.getResourceAsStream("backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server.setDispatcher(this);
        new AccountRoutes().register(this);
        cricket.register(this);
        new GameRoutes().register(this);
        new LotteryRoutes().register(this);
        new WalletRoutes().register(this);
        new ProfileRoutes().register(this);
        new AccountSecurityRoutes().register(this);
        new TeamRoutes().register(this);
    }

    public StandInBackend start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /**
     * Closes the server and every connection. A client still connecting (the app's socket reconnects on
     * its own) can keep MockWebServer from finishing within its 5 s wait; the server is closed all the same.
     */
    public void stop() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public String webSocketUrl() {
        return "ws://127.0.0.1:" + server.getPort() + SOCKET_PATH;
    }

    /** A route open to everyone. */
    public void route(String path, Handler handler) {
        guest.put(path, handler);
    }

    /** A route that needs a logged-in account. */
    public void loggedRoute(String path, Handler handler) {
        logged.put(path, handler);
    }

    /** The last logged request to path, or null. */
    public Map<String, String> lastRequest(String path) {
        for (int i = log.size() - 1; i >= 0; i--) {
            if (path.equals(log.get(i).get("path"))) {
                return log.get(i);
            }
        }
        return null;
    }

    /** Sends text to every open web socket. */
    public void broadcast(String text) {
        for (WebSocket socket : sockets) {
            socket.send(text);
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        try {
            HttpUrl url = request.getRequestUrl();
            String path = url.encodedPath().replaceAll("^/+", "");
            if (("/" + path).equals(SOCKET_PATH)) {
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        sockets.add(webSocket);
                        webSocket.send("连接成功");
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        sockets.remove(webSocket);
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        sockets.remove(webSocket);
                    }
                });
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            byte[] file = readBody(request, params);
            Map<String, String> entry = new LinkedHashMap<>(params);
            entry.put("path", path);
            log.add(entry);

            String token = params.get("UUID");
            Account account = null;
            if (token != null && !token.isEmpty()) {
                account = tokens.get(token);
                if (account == null) {
                    return new MockResponse().setResponseCode(403).setBody("{\"code\":403,\"msg\":\"Login expired\"}");
                }
            }
            Req req = new Req(path, params, account, file);
            Handler handler = guest.get(path);
            if (handler == null) {
                handler = logged.get(path);
                if (handler != null && account == null) {
                    return fail(401, "Please log in");
                }
            }
            if (handler == null) {
                if (path.startsWith("img/") || (path.startsWith("team/") && path.endsWith(".png")) || path.startsWith("banks/")) {
                    return image(0xFF3F51B5);
                }
                return new MockResponse().setResponseCode(404).setBody("{\"code\":404,\"msg\":\"Not found\"}");
            }
            return handler.handle(req);
        } catch (Exception e) {
            return fail(500, String.valueOf(e.getMessage()));
        }
    }

    private static byte[] readBody(RecordedRequest request, Map<String, String> params) throws IOException {
        String type = request.getHeader("Content-Type");
        Buffer body = request.getBody();
        if (type == null || body.size() == 0) {
            return null;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.get("http://form/?" + body.readUtf8());
            for (String name : form.queryParameterNames()) {
                params.put(name, form.queryParameter(name));
            }
            return null;
        }
        if (type.startsWith("multipart/")) {
            byte[] file = null;
            try (MultipartReader reader = new MultipartReader(body, MediaType.get(type).parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    Headers headers = part.headers();
                    String disposition = headers.get("Content-Disposition");
                    String name = disposition.replaceAll(".*name=\"([^\"]*)\".*", "$1");
                    if (disposition.contains("filename=")) {
                        file = part.body().readByteArray();
                    } else {
                        params.put(name, part.body().readUtf8());
                    }
                }
            }
            return file;
        }
        return null;
    }

    // ---- replies ----

    public MockResponse ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("msg", "success");
        envelope.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return json(envelope.toString());
    }

    /** A list result; an empty list is answered as "no data", since the client takes an empty list as a failure. */
    public MockResponse okList(List<?> list) {
        return list.isEmpty() ? fail(201, "No data") : ok(list);
    }

    public MockResponse fail(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        return json(envelope.toString());
    }

    public MockResponse raw(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain").setBody(body);
    }

    public MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** One page of list: {list, total, hasNextPage}, from pageNo (or pageIndex) and pageSize. */
    public JsonObject page(List<?> list, Req req) {
        int pageNo = Math.max(1, req.getInt("pageNo", req.getInt("pageIndex", 1)));
        int pageSize = Math.max(1, req.getInt("pageSize", 10));
        int from = Math.min(list.size(), (pageNo - 1) * pageSize);
        int to = Math.min(list.size(), from + pageSize);
        JsonObject page = new JsonObject();
        page.add("list", gson.toJsonTree(new ArrayList<>(list.subList(from, to))));
        page.addProperty("total", list.size());
        page.addProperty("hasNextPage", to < list.size());
        return page;
    }

    /** A copy of a content entry from backend-data.json, with "{base}" replaced by this server's address. */
    public JsonElement content(String key) {
        return JsonParser.parseString(data.get(key).toString().replace("{base}", baseUrl()));
    }

    /** A copy of an area's section of backend-data.json. */
    public JsonObject section(String area) {
        return content(area).getAsJsonObject();
    }

    /** A start-up setting, as the app gets it from api/guest/init. */
    public String setting(String key) {
        return settings.getOrDefault(key, data.getAsJsonObject("init").get(key).getAsString());
    }

    public List<JsonObject> contentList(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : content(key).getAsJsonArray()) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** A solid-colour PNG image (for image links). */
    public MockResponse image(int argb) {
        return image(argb, "");
    }

    /** A solid-colour PNG image with text written across it in white (the captcha's code). */
    public MockResponse image(int argb, String text) {
        try {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png(argb, 96, 40, text)));
        } catch (IOException e) {
            return fail(500, e.getMessage());
        }
    }

    static byte[] png(int argb, int width, int height, String text) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(argb));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.drawString(text, (width - g.getFontMetrics().stringWidth(text)) / 2, height - 11);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- accounts ----

    /** The captcha code of a timestamp: its last four digits. */
    public static String captchaCode(String timestamp) {
        return timestamp.length() <= 4 ? timestamp : timestamp.substring(timestamp.length() - 4);
    }

    public Account createAccount(String username, String password) {
        Account account = new Account(accounts.size() + 1, username, password);
        accounts.put(username, account);
        return account;
    }

    public String issueToken(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return token;
    }

    /** Registers an account (if new) and logs it in; the token, for tests and the start. */
    public String login(String username, String password) {
        Account account = accounts.get(username);
        if (account == null) {
            account = createAccount(username, password);
        }
        return issueToken(account);
    }
}
