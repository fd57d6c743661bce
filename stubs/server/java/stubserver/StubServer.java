// Stand-in for the vehicle-monitoring platform server (HTTP API on 20011, file server on 20003, pushes on 20015), answering from stubs/server/data/fleet.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.zip.GZIPOutputStream;

/**
 * Start: {@code mvn -B -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer
 * -Dexec.classpathScope=test}; tests call {@link #start()} and {@link #stop()}.
 */
public final class StubServer {
    public static final String HOST = "127.0.0.1";
    public static final int API_PORT = 20011, FILE_PORT = 20003, PUSH_PORT = 20015;
    static final String API = "/vehicle-operation/api/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static StubServer running;

    final Path home;
    final Fleet fleet;
    final Path uploads;
    final String tokenHead;
    /** Issued token (without the head) → session. */
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    /** Every API call as "METHOD /path?query body", in the order they came. */
    final List<String> calls = java.util.Collections.synchronizedList(new ArrayList<>());
    final AtomicInteger loginIds = new AtomicInteger(1000);
    private final Map<String, Api> apis = new HashMap<>();
    private HttpServer http, files;
    private ExecutorService pool;
    private PushServer push;
    boolean verbose;

    record Session(JsonObject user, String loginId) {}

    interface Api {
        Object answer(Call c) throws Fail;
    }

    /** A reply with a code other than 200. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The data of a reply that the app runs through EncryptUtil.unZip. */
    record Zipped(Object data) {}

    /** A successful reply with its own message. */
    record Said(String message, Object data) {}

    static final class Call {
        HttpExchange ex;
        String body;
        Map<String, String> query = new HashMap<>();
        boolean english;
        Session session;
        long now;

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        JsonArray array() {
            return JsonParser.parseString(body).getAsJsonArray();
        }
    }

    StubServer(Path home) throws IOException {
        this.home = home;
        fleet = new Fleet(home.resolve("data/fleet.json"), System.currentTimeMillis() / 1000 * 1000);
        uploads = Files.createTempDirectory("stubserver-upload");
        tokenHead = fleet.data.get("tokenHead").getAsString();
        for (JsonElement u : fleet.data.getAsJsonArray("users")) passwords.put(u.getAsJsonObject().get("username").getAsString(), u.getAsJsonObject().get("password").getAsString());
        Apis.register(this, apis);
    }

    /** Starts all three servers on loopback; does nothing if they already run. */
    public static synchronized void start() throws IOException {
        if (running != null) return;
        StubServer s = new StubServer(Path.of(System.getProperty("stubserver.home", "stubs/server")));
        s.open();
        running = s;
    }

    /** The API calls the running server got so far (what a test checks the app sent). */
    public static synchronized List<String> calls() {
        return running == null ? List.of() : new ArrayList<>(running.calls);
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.close();
        running = null;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        start();
        running.verbose = true;
        JsonObject user = running.fleet.data.getAsJsonArray("users").get(0).getAsJsonObject();
        System.out.println("Stand-in platform server on " + HOST + ": API http " + API_PORT + ", files http " + FILE_PORT + ", push ws " + PUSH_PORT);
        System.out.println("Sample user: " + user.get("username").getAsString() + " / " + user.get("password").getAsString()
                + " (log in with server address " + HOST + "); data: " + running.home.resolve("data/fleet.json"));
        Thread.currentThread().join();
    }

    void open() throws IOException {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver-http");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(HOST, API_PORT), 0);
        http.createContext("/", this::api);
        http.setExecutor(pool);
        files = HttpServer.create(new InetSocketAddress(HOST, FILE_PORT), 0);
        files.createContext("/", this::file);
        files.setExecutor(pool);
        push = new PushServer(this);
        http.start();
        files.start();
        push.begin();
    }

    void close() {
        http.stop(0);
        files.stop(0);
        push.end();
        pool.shutdownNow();
    }

    String fileServer() {
        return "http://" + HOST + ":" + FILE_PORT;
    }

    private void api(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.ex = ex;
        c.now = System.currentTimeMillis();
        byte[] raw = ex.getRequestBody().readAllBytes();
        c.body = new String(raw, StandardCharsets.UTF_8);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) c.query = form(q);
        String lang = ex.getRequestHeaders().getFirst("Accept-Language");
        c.english = lang == null || lang.startsWith("en");
        String path = ex.getRequestURI().getPath();
        calls.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + c.body);
        Api api = apis.get(ex.getRequestMethod() + " " + (path.startsWith(API + "vehicle/") ? API + "vehicle/" : path));
        Map<String, Object> reply = new LinkedHashMap<>();
        int status = 200;
        if (api == null) {
            status = 404;
            reply.put("code", 404);
            reply.put("message", "No such endpoint: " + ex.getRequestMethod() + " " + path);
        } else {
            try {
                if (!path.equals(API + "login")) c.session = session(ex.getRequestHeaders().getFirst("Authorization"));
                if (path.equals(Apis.UPLOAD)) c.body = new String(raw, StandardCharsets.ISO_8859_1);
                Object data;
                synchronized (this) {
                    data = api.answer(c);
                }
                reply.put("code", 200);
                reply.put("message", data instanceof Said said ? said.message() : "success");
                if (data instanceof Said said) data = said.data();
                reply.put("data", data instanceof Zipped z ? zip(z.data()) : data);
            } catch (Fail f) {
                reply.put("code", f.code);
                reply.put("message", f.getMessage());
                reply.put("data", null);
            } catch (RuntimeException e) {
                reply.put("code", 400);
                reply.put("message", "Bad request: " + e);
                reply.put("data", null);
            }
        }
        String text = GSON.toJson(reply);
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + c.body.length() + "B -> " + reply.get("code") + " " + reply.get("message"));
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    Session session(String authorization) throws Fail {
        if (authorization != null && authorization.startsWith(tokenHead)) {
            Session s = sessions.get(authorization.substring(tokenHead.length()));
            if (s != null) return s;
        }
        throw new Fail(401, "Login expired or token invalid, please log in again");
    }

    /** The file server: data files, uploads, and the live and recorded streams (one sample clip). */
    private void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Path root = home.resolve("files");
        Path f = path.startsWith("/live/") || path.startsWith("/replay/") ? root.resolve("video/sample.mp4")
                : path.startsWith("/upload/") ? uploads.resolve(path.substring(8)) : root.resolve(path.substring(1));
        f = f.normalize();
        boolean inside = f.startsWith(root.normalize()) || f.startsWith(uploads);
        if (verbose) System.out.println("file " + path + " -> " + (inside && Files.isRegularFile(f) ? f : "404"));
        if (!inside || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = f.getFileName().toString();
        String type = name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    /** Base64 (no line breaks) of the GZIP of the UTF-8 JSON: what EncryptUtil.unZip undoes. */
    static String zip(Object data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    static Map<String, String> form(String text) {
        return java.util.Arrays.stream(text.split("&")).filter(s -> !s.isEmpty()).map(s -> s.split("=", 2))
                .collect(Collectors.toMap(p -> URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                        p -> p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "", (a, b) -> b));
    }

    String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(user, String.valueOf(loginIds.incrementAndGet())));
        return token;
    }
}
