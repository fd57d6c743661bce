package com.teldatro.server.record;

/**
 * AAC decoder of the listening and intercom sockets. The handlers only declare a field of this
 * type; the audio that arrives is G.711 (see G711Converter), so nothing is decoded here.
 */
public class AACDecoderUtil {
}
