package com.teldatro.server.record;

/**
 * AAC encoder of the recorder. AudioRecordManager only declares a field of this type; the
 * intercom sends PCM or G.711, so nothing is encoded here.
 */
public class AacEncode {
}
