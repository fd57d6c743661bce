package com.teldatro.server.event;

/**
 * The login token was refused (a reply with code 401); msg is the server's message.
 */
public class TokenInvalidEvent {
    public String msg;

    public TokenInvalidEvent(String msg) {
        this.msg = msg;
    }
}
