/*
 * Marker class without fields; its type alone is the signal.
 */
package com.teldatro.server.event;

/**
 * 刷新日志的Fragment事件
 */
public class RefreshLogFragmentEvent {
    public RefreshLogFragmentEvent() {
    }
}
