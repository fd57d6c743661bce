package com.teldatro.server.record;

/**
 * Audio encoder of the recorder. AudioRecordManager only declares a field of this type and never
 * creates one.
 */
public class AudioEncoder {
}
