package com.teldatro.server.event;

/**
 * A WebSocket failed: type 1 is the intercom socket, type 2 the listening socket.
 */
public class WebSocketClosedEvent {
    public int type;

    public WebSocketClosedEvent(int type) {
        this.type = type;
    }
}
