/*
 * Wraps an OkHttp WebSocket as a process-wide singleton that records connection state in status
 * and plays the audio it receives. connect has to run first, because send, cancel, close and
 * reConnect do nothing until a socket exists. Each binary frame drops its first byte and
 * G711-decodes the rest to 16-bit PCM, and calculateVolume decides whether the frame is loud
 * enough to play. A failure marks the state Canceled and posts WebSocketClosedEvent(2) on the
 * default EventBus.
 */
package com.teldatro.server.tcp;

import com.teldatro.server.event.WebSocketClosedEvent;
import com.teldatro.server.record.AACDecoderUtil;
import com.teldatro.server.record.AudioRecordManager;
import com.teldatro.server.utils.L;
import com.teldatro.server.utils.MyAudioTrack;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class WebSocketHandler extends WebSocketListener {
    private static final String TAG = "WebSocketHandler ";
    private String wsUrl;
    private WebSocket webSocket;
    private ConnectStatus status;
    private static WebSocketHandler INST = null;
    private OkHttpClient client = new OkHttpClient.Builder()
                .build();;
    private AACDecoderUtil aacDecoderUtil;
    private MyAudioTrack mPlayer;
    File file;
    FileOutputStream outputStream; // 写入文件的字节流

    private WebSocketHandler(String url) {
        wsUrl = url;
        L.i("url=" + wsUrl);
    }

    /**
     * The url is used only when the instance is first created; later calls return the existing
     * instance with its first URL.
     */
    public static WebSocketHandler getInstance(String url){
        if(INST == null)
        {
            synchronized(WebSocketHandler.class){
                INST = new WebSocketHandler(url);
            }
        }

        return INST;
    }

    /**
     * Null until connect is called.
     */
    public ConnectStatus getStatus(){ return status;}

    public void connect(){
        Request request = new Request.Builder()
                .url(wsUrl)
                .build();
        // newWebSocket returns at once; status moves to Open only when onOpen fires.
        webSocket = client.newWebSocket(request,this);
        status = ConnectStatus.Connecting;
    }

    public void reConnect(){
        if(webSocket != null) {
            // Reuses the previous request; status is left as the last callback set it until new
            // callbacks arrive.
            webSocket = client.newWebSocket(webSocket.request(), this);
        }
    }

    public void send(String msgs){
        if(webSocket != null) {
            L.i("send： " + msgs);
            webSocket.send(msgs);
        }
    }

    public void send(ByteString data){
        if(webSocket != null) {
            L.i("send： " + data);
            webSocket.send(data);
        }
    }

    public void cancel(){
        if(webSocket != null) {
            webSocket.cancel();
            // Marked Closed right away instead of waiting for a callback.
            status = ConnectStatus.Closed;
        }
    }

    public void close(){
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure code; status is set now, and onClosing or
            // onClosed may set it again later.
            webSocket.close(1000, null);
            status = ConnectStatus.Closed;
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        L.i("onOpen");
        status = ConnectStatus.Open;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        L.i("onMessage: text=" + text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        byte[] bytesAcc = bytes.toByteArray();
        L.i("onMessage:bytesLen=" + bytesAcc.length);
        try {
            // The player is created lazily on the first binary frame and reused for every later
            // one.
            if (mPlayer == null) {
                mPlayer = new MyAudioTrack(16000,4, 2);
                mPlayer.init();
            }

            // Every payload byte decodes to two PCM bytes, so a 161-byte frame gives 320 bytes. An
            // empty frame makes the size -2, which throws and is caught below.
            byte[] outdata = new byte[(bytesAcc.length - 1)*2];
            G711Converter.decode(bytesAcc,1,bytesAcc.length -1,outdata);
            int ff = AudioRecordManager.calculateVolume(outdata,16);

            L.i("音量=" + ff);

            // Frames scoring 0 or 1 are dropped, so near-silence is not played.
            if(ff > 1) {
                mPlayer.playAudioTrack(outdata, 0, outdata.length);
            }
        }
        catch(Exception e){
            try {
                e.printStackTrace();
            }
            catch (Exception ex) {
                L.e("audioTrackErr=" + ex.getMessage());
            }
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        status = ConnectStatus.Closing;
        L.i("onClosing");
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        L.i("onClosed");
        status = ConnectStatus.Closed;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        L.i("onFailure: " + t.toString());
        t.printStackTrace();
        // Canceled keeps a failure distinct from an orderly Closed. The event carries 2, where the
        // intercom handler posts 1.
        status = ConnectStatus.Canceled;
        EventBus.getDefault().post(new WebSocketClosedEvent(2));
    }
}
