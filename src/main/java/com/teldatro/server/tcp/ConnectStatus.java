/*
 * Connection states that the WebSocket handlers set from their own calls and callbacks.
 */
package com.teldatro.server.tcp;

public enum  ConnectStatus {
    Connecting,
    Open,
    Closing,
    Closed,
    Canceled,
}
