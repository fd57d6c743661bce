/*
 * Data-free class; instances differ from each other only by identity.
 */
package com.teldatro.server.event;

/**
 * 停止录像
 */
public class StopRecordEvent {
    public StopRecordEvent() {
    }
}
