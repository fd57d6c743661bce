/*
 * Keeps one OkHttp WebSocket connection to a push endpoint chosen by type, and passes every
 * incoming text or binary frame to a WebSocketPushListener, tagged with that type. connect()
 * builds the socket from the URL fixed in the constructor. The listener callbacks below then move
 * the shared status field through Connecting, Open, Closing, Closed and Canceled. The first onOpen
 * starts a repeating heartbeat that sends the current time as text. After a failure the handler
 * waits and reconnects with the same request, unless cancel() or close() has set isActiveShutdown
 * first.
 */
package com.teldatro.server.tcp;

import com.teldatro.server.App;
import com.teldatro.server.utils.L;
import com.teldatro.server.utils.ScheduledExecutorHelper;
import com.teldatro.server.utils.SpUtils;

import java.util.concurrent.ScheduledFuture;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketPushHandler extends WebSocketListener {
    /**
     * Each of these three values can be passed as type, where it becomes the path segment right
     * after host and port.
     */
    public static final String VEHICLE_STATUS = "vehicleStatusPushWs";
    public static final String VEHICLE_ONLINE_STATUS = "vehicleOnlineStatusPushWs";
    public static final String HOME_STATUS = "vehicleStatisticsWs";
    private WebSocket webSocket;
    private OkHttpClient client = new OkHttpClient
            .Builder()
            .build();
    private String wsUrl;
    private ConnectStatus status;
    private String ip;
    private int port;
    private String type;
    /**
     * Set by cancel() and close() and cleared only by connect(); onFailure reads it to decide
     * whether to reconnect.
     */
    private boolean isActiveShutdown;
    /**
     * Created by the first onOpen and cleared only by cancel() or close(), so reconnects keep the
     * running heartbeat instead of stacking new ones.
     */
    private ScheduledFuture heartFuture;
    private static WebSocketPushHandler INST;
    private WebSocketPushListener webSocketPushListener;

    public WebSocketPushHandler(String ip, int port, String type, WebSocketPushListener webSocketPushListener) {
        this.ip = ip;
        this.port = port;
        this.type = type;
        this.webSocketPushListener = webSocketPushListener;
        Object token = SpUtils.get("username", "");
        String regKey = App.regKey;
        wsUrl = "ws://" + ip + ":" + port + "/" + type + "/" + token + "/" + regKey;
        L.i("TAG : url=ws://" + ip + ":" + port + "/" + type);
    }

    public ConnectStatus getStatus() {
        return status;
    }

    public void connect() {
        Request request = new Request.Builder()
                .url(wsUrl)
                .build();
        webSocket = client.newWebSocket(request, this);
        status = ConnectStatus.Connecting;
        isActiveShutdown = false;
    }

    public void reConnect() {
        if (webSocket != null) {
            // Reuses the old socket's request, so the URL stays the one built in the constructor;
            // nothing happens if connect() was never called.
            webSocket = client.newWebSocket(webSocket.request(), this);
            status = ConnectStatus.Connecting;
        }
    }

    public void send(String text) {
        // Text is dropped while the status is Canceled, which holds between a failure and the next
        // reconnect; the ByteString overload below has no such check.
        if (webSocket != null && status != ConnectStatus.Canceled) {
            L.i("send： " + text);
            webSocket.send(text);
        }
    }

    public void send(ByteString byteString) {
        if (webSocket != null) {
            L.i("send： " + byteString);
            webSocket.send(byteString);
        }
    }

    public void cancel() {
        if (webSocket != null) {
            webSocket.cancel();
            if (heartFuture != null) {
                heartFuture.cancel(false);
                heartFuture = null;
            }
            isActiveShutdown = true;
            status = ConnectStatus.Closed;
        }
    }

    public void close() {
        if (webSocket != null) {
            // 1000 is the normal-closure code, so the server gets a close handshake, whereas
            // cancel() drops the connection at once.
            webSocket.close(1000, null);
            if (heartFuture != null) {
                heartFuture.cancel(false);
                heartFuture = null;
            }
            isActiveShutdown = true;
            status = ConnectStatus.Closed;
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        L.i("onOpen" );
        status = ConnectStatus.Open;
        if(heartFuture == null) {
            heartFuture = ScheduledExecutorHelper.execute(() -> {
                try {
                    //心跳
                    String time = String.valueOf(System.currentTimeMillis());
                    // Goes through send(String), so heartbeats are skipped while the status is
                    // Canceled.
                    send(time);
                }catch (Exception e){
                    L.e("send heart error:" + e.getMessage());
                }
            }, 30,30);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        // Passes this handler's type so one listener can tell several handlers apart; the listener
        // must be non-null.
        webSocketPushListener.onMessage(type, text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        webSocketPushListener.onMessage(type, bytes);
        L.i("onMessage:bytesLen=" + bytes.toByteArray().length);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        status = ConnectStatus.Closing;
        L.i("onClosing=" + reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        L.i("onClosed=" + reason);

        status = ConnectStatus.Closed;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        L.i("onFailure: " + t.toString());
        t.printStackTrace();
        status = ConnectStatus.Canceled;
        try {
            // Blocks the callback thread for 5000 ms before the reconnect attempt.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if(!isActiveShutdown) reConnect();
    }
}
