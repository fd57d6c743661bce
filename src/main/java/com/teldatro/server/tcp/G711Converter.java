package com.teldatro.server.tcp;

/**
 * G.711 A-law codec for the intercom: one byte per sample on the wire, 16-bit little-endian PCM
 * on the phone.
 */
public class G711Converter {

    /**
     * Encodes len bytes of PCM from in[offset] (len / 2 samples) into len / 2 A-law bytes of out.
     */
    public static void encode(byte[] in, int offset, int len, byte[] out) {
        for (int i = 0; i < len / 2; i++) {
            int p = offset + 2 * i;
            short sample = (short) ((in[p] & 0xff) | (in[p + 1] << 8));
            out[i] = linearToALaw(sample);
        }
    }

    /**
     * Decodes len A-law bytes from in[offset] into 2 * len bytes of PCM in out.
     */
    public static void decode(byte[] in, int offset, int len, byte[] out) {
        for (int i = 0; i < len; i++) {
            short sample = aLawToLinear(in[offset + i]);
            out[2 * i] = (byte) sample;
            out[2 * i + 1] = (byte) (sample >> 8);
        }
    }

    /** ITU-T G.711: 13-bit magnitude into sign, 3-bit segment and 4-bit step, even bits inverted. */
    private static byte linearToALaw(short sample) {
        int pcm = sample >> 3;
        int sign = 0x80;
        if (pcm < 0) {
            sign = 0;
            pcm = -pcm - 1;
        }
        int segment = 0;
        while (segment < 8 && pcm >= (0x20 << segment)) {
            segment++;
        }
        int aLaw;
        if (segment >= 8) {
            aLaw = 0x7f;
        } else {
            int shift = segment < 2 ? 1 : segment;
            aLaw = (segment << 4) | ((pcm >> shift) & 0x0f);
        }
        return (byte) ((aLaw | sign) ^ 0x55);
    }

    private static short aLawToLinear(byte aLaw) {
        int value = (aLaw ^ 0x55) & 0xff;
        int step = (value & 0x0f) << 4;
        int segment = (value & 0x70) >> 4;
        if (segment == 0) {
            step += 8;
        } else {
            step = (step + 0x108) << (segment - 1);
        }
        return (short) ((value & 0x80) != 0 ? step : -step);
    }
}
