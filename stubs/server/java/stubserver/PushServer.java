// Stand-in for the platform's WebSocket service on 20015: vehicle status pushes and the intercom with a vehicle's terminal.
package stubserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * /vehicleStatusPushWs/{user}/{tokenHead+token} and /vehicleOnlineStatusPushWs/... send one JSON
 * text per vehicle when it connects and then one for each vehicle whose state changes; the
 * client's heartbeat (a text of epoch ms) gets no answer. /intercom/{deviceNum}/{channel} first
 * sends a binary frame whose byte 0 is the terminal's audio encoding (6 G.711A, 19 PCM) followed by
 * 20 ms of silence, then takes the app's audio; G.711 frames come back as the terminal's echo.
 */
final class PushServer extends WebSocketServer {
    static final String STATUS = "vehicleStatusPushWs", ONLINE = "vehicleOnlineStatusPushWs", INTERCOM = "intercom";
    static final long TICK_MS = 5_000;

    private final StubServer server;
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-push");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Map<Integer, String>> sent = new HashMap<>();
    private volatile Exception startError;

    /** What a connection is for; heartbeat and audio counts for the log. */
    static final class Client {
        final String kind;
        final Fleet.Vehicle vehicle;
        int encoding;
        long lastHeartbeat, audioBytes;

        Client(String kind, Fleet.Vehicle vehicle) {
            this.kind = kind;
            this.vehicle = vehicle;
        }
    }

    PushServer(StubServer server) {
        super(new InetSocketAddress(StubServer.HOST, StubServer.PUSH_PORT));
        this.server = server;
        setReuseAddr(true);
    }

    void begin() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || startError != null)
                throw new IllegalStateException("WebSocket server did not start on " + StubServer.PUSH_PORT, startError);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ticker.scheduleWithFixedDelay(this::tick, TICK_MS, TICK_MS, TimeUnit.MILLISECONDS);
    }

    void end() {
        ticker.shutdownNow();
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String[] p = Arrays.stream(handshake.getResourceDescriptor().split("\\?")[0].split("/"))
                .map(s -> URLDecoder.decode(s, StandardCharsets.UTF_8)).toArray(String[]::new);
        String kind = p.length > 1 ? p[1] : "";
        synchronized (server) {
            if ((kind.equals(STATUS) || kind.equals(ONLINE)) && p.length == 4 && loggedIn(p[2], p[3])) {
                conn.setAttachment(new Client(kind, null));
                for (Fleet.Vehicle v : server.fleet.vehicles.values()) conn.send(message(kind, v, System.currentTimeMillis()));
            } else if (kind.equals(INTERCOM) && p.length == 4 && talkable(p[2], p[3])) {
                Client c = new Client(kind, device(p[2]));
                c.encoding = c.vehicle.json.get("audioType").getAsInt();
                conn.setAttachment(c);
                byte[] first = new byte[161];
                Arrays.fill(first, (byte) 0xD5);
                first[0] = (byte) c.encoding;
                conn.send(first);
            } else {
                conn.close(1008, "Not allowed: " + handshake.getResourceDescriptor());
                return;
            }
        }
        log("ws open " + handshake.getResourceDescriptor());
    }

    private boolean loggedIn(String user, String regKey) {
        try {
            return server.session(regKey).user().get("username").getAsString().equals(user);
        } catch (StubServer.Fail e) {
            return false;
        }
    }

    private Fleet.Vehicle device(String deviceNum) {
        return server.fleet.vehicles.values().stream().filter(v -> v.deviceNum.equals(deviceNum)).findFirst().orElse(null);
    }

    private boolean talkable(String deviceNum, String channel) {
        Fleet.Vehicle v = device(deviceNum);
        return v != null && channel.matches("\\d+") && Fleet.channel(v, Integer.parseInt(channel)) != null && server.fleet.fix(v, System.currentTimeMillis()).online;
    }

    private String message(String kind, Fleet.Vehicle v, long now) {
        return StubServer.GSON.toJson(kind.equals(STATUS) ? server.fleet.status(v, now) : server.fleet.onlineStatus(v, now));
    }

    /** Pushes every vehicle whose state changed since the last tick. */
    private void tick() {
        long now = System.currentTimeMillis();
        synchronized (server) {
            for (String kind : new String[] {STATUS, ONLINE}) {
                Map<Integer, String> last = sent.computeIfAbsent(kind, k -> new HashMap<>());
                for (Fleet.Vehicle v : server.fleet.vehicles.values()) {
                    String m = message(kind, v, now);
                    String before = last.put(v.id, m);
                    if (before == null || before.equals(m)) continue;
                    for (WebSocket conn : getConnections()) {
                        Client c = conn.getAttachment();
                        if (c != null && c.kind.equals(kind) && conn.isOpen()) conn.send(m);
                    }
                    log("push " + m);
                }
            }
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Client c = conn.getAttachment();
        if (c != null && message.matches("\\d+")) c.lastHeartbeat = Long.parseLong(message);
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        Client c = conn.getAttachment();
        if (c == null || !c.kind.equals(INTERCOM)) return;
        c.audioBytes += message.remaining();
        if (c.encoding == 6) {
            ByteBuffer echo = ByteBuffer.allocate(message.remaining() + 1);
            echo.put((byte) 6).put(message).flip();
            conn.send(echo);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Client c = conn.getAttachment();
        log("ws close " + code + " " + reason + (c != null && c.kind.equals(INTERCOM) ? " after " + c.audioBytes + " audio bytes" : ""));
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        log("ws error " + ex);
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    private void log(String s) {
        if (server.verbose) System.out.println(s);
    }
}
