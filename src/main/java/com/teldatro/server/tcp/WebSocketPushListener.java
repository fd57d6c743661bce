/*
 * Receives text and binary push frames along with the endpoint type they came from.
 */
package com.teldatro.server.tcp;

import okio.ByteString;

public interface WebSocketPushListener {
    void onMessage(String type, String text);
    void onMessage(String type, ByteString bytes);
}
