/*
 * Runs the two-way intercom WebSocket as a singleton shared with AudioRecordManager. Call setUrl
 * and then connect. The first byte of the first binary frame becomes encodingType, which the
 * recorder polls to choose its capture format, and setUrl resets it to 0 for the next session.
 * Frames are played only after the recorder calls setPlay(true) once it begins sending, and cancel
 * clears that flag again. Each frame drops its first byte, is G711-decoded, and goes to a 16000 Hz
 * player for type 19 or an 8000 Hz player otherwise. Failure posts WebSocketClosedEvent(1).
 */
package com.teldatro.server.tcp;

import android.media.AudioManager;

import com.teldatro.server.event.WebSocketClosedEvent;
import com.teldatro.server.record.AACDecoderUtil;
import com.teldatro.server.record.AudioRecordManager;
import com.teldatro.server.utils.L;
import com.teldatro.server.utils.MyAudioTrack;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class WebSocketIntercomHandler extends WebSocketListener {
    private String wsUrl;
    private WebSocket webSocket;
    private ConnectStatus status;
    private static WebSocketIntercomHandler INST = null;
    /**
     * Zero means unknown; it is set from the first received frame.
     */
    private int encodingType = 0;
    /**
     * Gate for playing received frames; set by the recorder and cleared by cancel.
     */
    private boolean isPlay = false;
    private OkHttpClient client = new OkHttpClient.Builder()
            .build();

    private MyAudioTrack mPlayer = null;
    private MyAudioTrack mPlayerG711A;
    private AACDecoderUtil aacDecoderUtil;
    private static AudioManager audioManager = null;

    private WebSocketIntercomHandler() {
        isPlay = false;
        mPlayer = null;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public static WebSocketIntercomHandler getInstance(){
        if(INST == null)
        {
            synchronized(WebSocketIntercomHandler.class){
                INST = new WebSocketIntercomHandler();
            }
        }
        return INST;
    }

    /**
     * Resetting the encoding type lets the next session's first frame set it again, and it keeps
     * the recorder waiting until that frame arrives.
     */
    public void setUrl(String url){
        this.wsUrl = url;
        this.encodingType = 0;
        L.i("TAG : url=" + wsUrl);
    }

    public int getEncodingType(){ return encodingType;}

    public ConnectStatus getStatus(){ return status;}

    public void connect(){
        Request request = new Request.Builder()
                .url(wsUrl)
                .build();
        webSocket = client.newWebSocket(request,this);
        status = ConnectStatus.Connecting;
    }

    public void reConnect(){
        if(webSocket != null) {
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
            L.i("send： success");
            webSocket.send(data);
        }
    }

    public void cancel(){
        // Playback is turned off before the socket is dropped, so no frames are played until the
        // recorder enables it again.
        isPlay = false;
        if(webSocket != null) {
            webSocket.cancel();
            status = ConnectStatus.Closed;
        }
    }

    public void close(){
        if (webSocket != null) {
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
            if(encodingType == 0) {
                // Only the first frame's leading byte is taken as the type; later frames skip that
                // byte without reading it.
                encodingType = bytesAcc[0];
            }
            // The type is captured before this gate, so frames received before playback is enabled
            // still tell the recorder which format to use.
            if (!isPlay)
                return;
            // If either player is missing, both are rebuilt together.
            if (mPlayer == null || mPlayerG711A == null) {
                // When a recorder session exists, the players use the same session id that initAEC
                // attached the echo canceller to.
                if(AudioRecordManager.audioSession != -1) {
                    mPlayer = new MyAudioTrack(16000,4, 2,AudioRecordManager.audioSession);
                    mPlayerG711A = new MyAudioTrack(8000,4, 2,AudioRecordManager.audioSession);

                }else {
                    mPlayer = new MyAudioTrack(16000, 4, 2);
                    mPlayerG711A = new MyAudioTrack(8000,4, 2);
                }
                mPlayer.init();
                mPlayerG711A.init();
            }
            // Two PCM bytes per payload byte, the same sizing as in WebSocketHandler.
            byte[] outdata = new byte[(bytesAcc.length - 1)*2];
            G711Converter.decode(bytesAcc,1,bytesAcc.length -1,outdata);
            // Type 6 and every type other than 19 go to the 8000 Hz player.
            if(encodingType == 19) {
                mPlayer.playAudioTrack(outdata, 0, outdata.length);
            }
            else {

                mPlayerG711A.playAudioTrack(outdata, 0, outdata.length);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // 分贝转换为倍数
    }

    int db = -16;
    /**
     * 10^(-16/20) ≈ 0.158, the linear factor for -16 dB.
     */
    private double factor = Math.pow(10, db / 20.0);
    /**
     * Unlike the recorder's version this does not clamp; with this class's factor of about 0.158,
     * every product stays inside the 16-bit range. Only nBPS 8 writes anything.
     */
    public int amplifyPCMData( byte[] rawBuf,int len,  byte[]  amplifyBuf,int nBPS, float fGain){
        int  i = 0;
        switch(nBPS){
            case 8:
                for(i=0; i < len; i += 2)
                {
                    short nValue = (short) (fGain * (getShort(rawBuf, i)));
                    amplifyBuf[i] = (byte) (nValue & 0xff);
                    amplifyBuf[i + 1] = (byte) ((nValue >> 8) & 0xff);
                }
                break;
            default:
                break;
        }

        return 0;
    }

    /**
     * Same little-endian decode as in AudioRecordManager: the low byte is masked, and the high
     * byte is shifted into bits 8 to 15.
     */
    private short getShort(byte[] buf, int offset){
        int  value = (buf[offset]&0xff);

        value   |=   ((buf[offset + 1] << 8) & 0xff00);

        return (short) value;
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
        // The event carries 1, where WebSocketHandler posts 2.
        status = ConnectStatus.Canceled;
        EventBus.getDefault().post(new WebSocketClosedEvent(1));
    }
}
