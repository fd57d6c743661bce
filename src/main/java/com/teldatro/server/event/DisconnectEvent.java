/*
 * Fieldless marker class; an instance carries nothing beyond its type.
 */
package com.teldatro.server.event;

/**
 * 断开链接事件
 */
public class DisconnectEvent {
    public DisconnectEvent() {
    }
}
