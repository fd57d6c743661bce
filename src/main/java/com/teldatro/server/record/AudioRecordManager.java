/*
 * Captures microphone audio on one background thread and streams it over the intercom WebSocket.
 * startRecord stores the handler and runs the capture loop on a new single-thread executor. The
 * loop polls the handler until it reports a nonzero encoding type, then opens an 8000 Hz mono
 * 16-bit recorder, attaches echo cancelling to its session and publishes that session id in the
 * static audioSession for the handler's players. Each buffer read is boosted by about 8 dB and
 * sent as raw PCM for type 19, or G711-encoded for type 6. The loop ends when onDestroy clears
 * isRecording or the socket is no longer Open, and it then stops and releases the recorder.
 */
package com.teldatro.server.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.util.Log;

import com.teldatro.server.tcp.ConnectStatus;
import com.teldatro.server.tcp.G711Converter;
import com.teldatro.server.tcp.WebSocketIntercomHandler;
import com.teldatro.server.utils.L;
import com.teldatro.server.utils.MyAudioTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.ByteString;

public class AudioRecordManager {
    private static final String TAG = AudioRecordManager.class.getName();
    private AudioRecord audioRecord;
    /*是否开始音频采集的标记*/
    private volatile boolean isRecording = false;

    private int encodingType = 0;
    /**
     * Holds the current recorder's session id, or -1 when none exists yet;
     * WebSocketIntercomHandler reads it to build its players on the same session.
     */
    public static int audioSession = -1;
    AacEncode aacEncode;
    AudioEncoder audioEncoder = null;
    File file;
    FileOutputStream outputStream;
    private AcousticEchoCanceler canceler;
    private MyAudioTrack mPlayer;
    private int pkgNo;
    private String simNo;
    private WebSocketIntercomHandler webSocket;
    int db = 8;
    /**
     * 10^(8/20) ≈ 2.512, the linear gain for +8 dB, passed as a float to amplifyPCMData.
     */
    private double factor = Math.pow(10, 8 / 20.0);

    public AudioRecordManager(){
        encodingType = 0;
        audioSession = -1;
        audioRecord = null;
        isRecording = false;
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    /**
     * Returns false if a canceler already exists or create returns null; otherwise it enables the
     * canceler and reports whether enabling took effect. The parameter shadows the static field of
     * the same name.
     */
    public boolean initAEC(int audioSession) {
        boolean support = false;
        if (canceler != null) {
            return false;
        }
        canceler = AcousticEchoCanceler.create(audioSession);
        if (canceler == null) {
            return false;
        }
        canceler.setEnabled(true);
        support = canceler.getEnabled();
        return support;
    }

    public static boolean isDeviceSupport() {
        return AcousticEchoCanceler.isAvailable();
    }

    /**
     * shutdown lets a task that is already running finish and does not interrupt it; isRecording
     * is what ends the loop.
     */
    public void startRecord(WebSocketIntercomHandler webSocket, String simNo) {
        this.webSocket = webSocket;
        this.simNo = simNo;
        if (mExecutorService != null) {
            mExecutorService.shutdown();
        }
        mExecutorService = Executors.newSingleThreadExecutor();
        mExecutorService.execute(recordAudioRun);
    }

    private Runnable recordAudioRun = new Runnable() {
        @Override
        public void run() {
            // Packet numbering restarts for every recording session.
            pkgNo = 0;
            startRecording();
        }
    };

    /*开始录制*/
    private void startRecording() {
        isRecording = true;
        byte[] buffer = null;
        while (isRecording) {
            if(audioRecord == null) {
                encodingType = webSocket.getEncodingType();
                // Zero means the handler has not seen its first frame yet, so the loop retries
                // immediately without sleeping.
                if(encodingType == 0){
                    continue;
                }
                int sourceType =MediaRecorder.AudioSource.MIC;
                // The voice-communication source is chosen whenever the platform reports echo
                // cancelling as available.
                if(isDeviceSupport()){
                    sourceType = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
                }
                // 调用计算最小录制字节流方法
                if(encodingType == 19) {
                    // 10240 bytes is 5120 samples, or 640 ms at 8000 Hz, per read and per sent
                    // frame.
                    audioRecord = new AudioRecord(sourceType, 8000, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, 10240);
                    buffer = new byte[10240];
                    audioRecord.startRecording();
                }
                else if(encodingType == 6) {
                    // The recorder's internal buffer is twice the minimum, while each read takes
                    // exactly one minimum-sized chunk.
                    int BUFFER_SIZE = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                    audioRecord = new AudioRecord(sourceType, 8000, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT,BUFFER_SIZE * 2);
                    buffer = new byte[BUFFER_SIZE];
                    audioRecord.startRecording();
                }
                // For any nonzero type other than 19 or 6 no recorder is created, and the setup is
                // retried on the next pass.
                if(audioRecord != null) {
                    audioSession = audioRecord.getAudioSessionId();
                    initAEC(audioSession);
                }
            }
            /*采集数据*/
            AudioRecord record = audioRecord;
            if (record == null) {
                continue;
            }
            record.read(buffer, 0, buffer.length);
            WebSocketIntercomHandler webSocket = this.webSocket;
            // Stopping here, rather than only in onDestroy, ends capture once the connection
            // leaves Open.
            if(webSocket == null || webSocket.getStatus() != ConnectStatus.Open) {
                isRecording = false;
                continue;
            }

            try {
                if(this.encodingType == 19) {
                    // Turning on playback in the handler means incoming audio is played only after
                    // capture has started sending.
                    if(!webSocket.isPlay()) {
                        webSocket.setPlay(true);
                    }
                    // A fresh output array each time leaves buffer free to be reused by the next
                    // read.
                    byte[] buf = new byte[buffer.length];
                    amplifyPCMData(buffer,buffer.length,buf, 8,(float)factor);
                    webSocket.send(ByteString.of(buf));

                }
                else if(this.encodingType == 6) {
                    if(!webSocket.isPlay()) {
                        webSocket.setPlay(true);
                    }
                    byte[] buf = new byte[buffer.length];
                    amplifyPCMData(buffer,buffer.length,buf, 8,(float)factor);
                    // G711 packs each 2-byte sample into one byte: a 640-byte read gives 320
                    // samples and 320 output bytes.
                    int outLength = buffer.length /2;
                    byte[] outData = new byte[outLength];
                    G711Converter.encode(buf,0,buffer.length,outData);
                    webSocket.send(ByteString.of(outData));
                }
            }
            catch (Exception ex)
            {
                // A failed send is logged and the loop carries on with the next read.
                L.e(ex.getMessage());
            }
        }
        /*退出录制，释放缓存*/
        try {
            if (audioRecord != null) {
                audioRecord.stop();
                if (null != audioRecord) {
                    audioRecord.release();
                }
            }
        }
        catch (Exception ex){
            L.e(ex.getMessage());
        }
        // Clearing the field makes the next startRecord build a recorder for whatever encoding
        // type is current then.
        audioRecord = null;
        isRecording = false;
    }

    /**
     * Scales each little-endian 16-bit sample by fGain into amplifyBuf. len must be even and both
     * buffers at least len long. Only nBPS 8 writes anything, and the method always returns 0.
     * Results beyond the 16-bit range are clamped: 20000 × 2.51 = 50200 becomes 32767.
     */
    public int amplifyPCMData( byte[] rawBuf,int len,  byte[]  amplifyBuf,int nBPS, float fGain){
        int  i = 0;
        switch(nBPS){
            case 8:
                for(i=0; i < len; i += 2)
                {
                    short nValue = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, fGain * (getShort(rawBuf, i))));
                    // Low byte first, matching the little-endian order getShort reads.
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
     * Masks the low byte to stop sign extension, then adds the high byte: bytes 0x34, 0xF2 give
     * 0xF234, which is -3532 as a short.
     */
    private short getShort(byte[] buf, int offset){
        int  value = (buf[offset]&0xff);

        value   |=   ((buf[offset + 1] << 8) & 0xff00);

        return (short) value;
    }

    /**
     * Turns the bytes into samples, takes the standard deviation from the mean of squares minus
     * the squared mean, scales it by 10·√2 over the peak, and returns 10·log10(1 + rms) truncated
     * to 0..10. For example, 16-bit audio with a standard deviation of 3277 gives rms ≈ 1.414 and
     * 10·log10(2.414) ≈ 3.83, so it returns 3. A constant signal returns 0, as do an empty buffer
     * and any bit depth other than 8 or 16.
     */
    public static int calculateVolume(byte[] buffer, int bitsPerSample) {
        int maxVolume = 10;
        int sample[] = null;
        if (bitsPerSample == 8) {
            sample = new int[buffer.length];
            for (int i = 0; i < buffer.length; i++) {
                sample[i] = buffer[i];
            }
        } else if (bitsPerSample == 16) {
            int sampleLength = buffer.length / 2;
            sample = new int[sampleLength];
            for (int i = 0; i < sampleLength; i++) {
                short real = 0;
                int aa = (int) buffer[i * 2];
                if ((int) buffer[i * 2] < 0) {
                    // Adding 256 to a negative byte gives its unsigned value, the same as masking
                    // with 0xff.
                    aa = buffer[i * 2] + 256;
                }
                real = (short) (real + aa);
                aa = (int) buffer[i * 2 + 1];
                if ((int) buffer[i * 2 + 1] < 0) {
                    aa = buffer[i * 2 + 1] + 256;
                }
                real = (short) (real + (aa << 8));
                sample[i] = real;
            }
        }
        if (sample == null || sample.length == 0) {
            return 0;
        }
        float mean = 0.0F;
        float gainMean = 0.0F;
        for (int i = 0; i < sample.length; i++) {
            // Each 16-bit square is at most 32768² ≈ 1.07e9, which still fits in an int before it
            // is added to the float.
            gainMean += sample[i] * sample[i];
        }
        gainMean = gainMean / sample.length;
        for (int i = 0; i < sample.length; i++) {
            mean = mean + sample[i];
        }
        mean = mean / sample.length;
        float variance  = gainMean - (mean * mean);
        // 32767 for 16-bit samples and 127 for 8-bit samples.
        int peak = (int) (Math.pow(2, bitsPerSample - 1) - 1);
        double rms = Math.sqrt(variance) * 10 * Math.sqrt(2) / peak;
        double db = 10* Math.log10(1 + rms);
        int volume = (int) db;
        volume = volume > 0 ? volume : 0;
        volume = volume > maxVolume ? maxVolume : volume;;
        return volume;
    }

    private ExecutorService mExecutorService;

    /**
     * Clears the flags so the loop exits, and interrupts the worker. The field is nulled before
     * stop and release, so the loop's own cleanup finds null and does not stop the recorder again.
     */
    public void onDestroy() {
        try {
            encodingType = 0;
            isRecording = false;
            mExecutorService.shutdownNow();
            AudioRecord record = audioRecord;
            if (record != null) {
                audioRecord = null;
                record.stop();
                record.release();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
