/*
 * Wraps a streaming AudioTrack. The constructors only store the format, init builds and starts the
 * track, and playAudioTrack writes PCM into it, so init must run before the first write. Callers
 * can pass a session id, or the three-argument constructor asks the system to generate one.
 */
package com.teldatro.server.utils;

import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Streams PCM to the speaker. channelConfig and audioFormat are AudioFormat constants; a session
 * id ties the track to the recorder's echo canceller.
 */
public class MyAudioTrack {
    private final int sampleRate;
    private final int channelConfig;
    private final int audioFormat;
    private final int sessionId;
    private AudioTrack audioTrack;

    public MyAudioTrack(int sampleRate, int channelConfig, int audioFormat) {
        this(sampleRate, channelConfig, audioFormat, AudioManager.AUDIO_SESSION_ID_GENERATE);
    }

    public MyAudioTrack(int sampleRate, int channelConfig, int audioFormat, int sessionId) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        this.sessionId = sessionId;
    }

    @SuppressWarnings("deprecation")
    public void init() {
        // Calling init again releases the previous track before replacing it.
        if (audioTrack != null) {
            audioTrack.release();
        }
        // The smallest buffer AudioTrack accepts for this rate, channel layout and sample format.
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat,
                bufferSize, AudioTrack.MODE_STREAM, sessionId);
        audioTrack.play();
    }

    public void playAudioTrack(byte[] data, int offset, int length) {
        // In stream mode, write blocks until the bytes are queued for playback.
        audioTrack.write(data, offset, length);
    }
}
